/*
 * Runs a chat screen that sends a typed question to a streaming AI endpoint and shows the reply as
 * it arrives. A tap on send adds the user's message and asks HomePageFragmentServer for a token.
 * It then opens a server-sent-events connection on a background thread, and each event is posted
 * to SseAiChatHandle, which either grows the last reply or ends the turn. The reply text builds up
 * in stringBuilder, and an empty builder means the next chunk starts a new reply bubble. A
 * conversation id comes from UserInfoManager or is requested on start, and it must exist before a
 * question can be sent.
 */
package dorlevel.tongbuxue.ui.ModuleAi;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import dorlevel.tongbuxue.Api;
import dorlevel.tongbuxue.App;
import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.databinding.ActivityAiChatBinding;
import dorlevel.tongbuxue.http.OnCallBack;
import dorlevel.tongbuxue.ui.ModuleAi.adapter.AiChatAdapter;
import dorlevel.tongbuxue.ui.ModuleAi.bean.ChatMsgBean;
import dorlevel.tongbuxue.ui.ModuleAi.bean.CreateAiContextIdBean;
import dorlevel.tongbuxue.ui.ModuleAi.bean.CreateAiTokenBean;
import dorlevel.tongbuxue.ui.ModuleAi.bean.SseDataBean;
import io.noties.markwon.ext.latex.JLatexMathPlugin;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.utils.LogUtil;
import dorlevel.tongbuxue.utils.ScreenSizeUtil;
import dorlevel.tongbuxue.utils.UserInfoManager;
import dorlevel.tongbuxue.weight.CustomToast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.reflect.TypeToken;

import io.noties.markwon.Markwon;
import io.noties.markwon.inlineparser.MarkwonInlineParserPlugin;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.sse.RealEventSource;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;

@Deprecated
public class AiChatActivity extends BaseActivity implements View.OnClickListener {

    private ActivityAiChatBinding binding;

    private LinearLayoutManager linearLayoutManager;
    private AiChatAdapter aiChatAdapter;
    /**
     * The adapter is built on this list, and it is changed in place here with a notify call after
     * each change.
     */
    private List<ChatMsgBean> listChatAi;
    /**
     * Holds the text of the reply being streamed. A length of zero means the current turn has no
     * reply bubble yet. It is cleared on close and when a new chat starts.
     */
    private StringBuilder stringBuilder;

    private OkHttpClient okHttpClient;
    /**
     * Assigned on the background thread in aiSseChat, and cancelled when the close message arrives
     * and in onDestroy.
     */
    private RealEventSource realEventSource;
    private SseAiChatHandle sseAiChatHandle;

    /**
     * Message codes that the handler reads back through its activity reference.
     */
    private int WHAT_CLOSE = 1000;
    private int WHAT_MSG = 1001;

    private HomePageFragmentServer homePageFragmentServer;
    private String aiContextId;

    public Markwon markMath;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, AiChatActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAiChatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.imgSend.setOnClickListener(this);
        binding.imgBack.setOnClickListener(this);
        binding.tvOpenNewChat.setOnClickListener(this);
        // Converts 15sp to pixels, which becomes the text size for rendered LaTeX.
        int px = ScreenSizeUtil.sp2px(15, this);
        markMath = Markwon.builder(this)
                .usePlugin(MarkwonInlineParserPlugin.create())
                .usePlugin(JLatexMathPlugin.create(px, new JLatexMathPlugin.BuilderConfigure() {
                    @Override
                    public void configureBuilder(JLatexMathPlugin.Builder builder) {
                        builder.inlinesEnabled(true);
                        builder.blocksEnabled(true);
                        builder.blocksLegacy(true);
                        // Returning null supplies no replacement drawable for a formula that fails
                        // to render.
                        builder.errorHandler(new JLatexMathPlugin.ErrorHandler() {
                            @Override
                            public Drawable handleError(String latex, Throwable error) {
                                return null;
                            }
                        });
                        // Formulas are rendered on a cached thread pool rather than the calling
                        // thread.
                        builder.executorService(Executors.newCachedThreadPool());
                    }
                }))
                .build();

        listChatAi = new ArrayList<>();
        aiChatAdapter = new AiChatAdapter(listChatAi);
        aiChatAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                view.getId();
            }
        });
        binding.recyclerView.setAdapter(aiChatAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The manager is read back from the view so the field refers to the instance actually in
        // use.
        linearLayoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
        stringBuilder = new StringBuilder();
        // For an SSE stream, the 20 second read timeout means a gap longer than that between
        // events ends in onFailure, which closes the turn.
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .build();
        // Created on the main thread, so handleMessage runs there and can touch views.
        sseAiChatHandle = new SseAiChatHandle(this);

        homePageFragmentServer = new HomePageFragmentServer(this);

        aiContextId = UserInfoManager.getAiContextId();
        // With no stored id, one is requested without clearing the chat. Until it arrives, the
        // check in onClick blocks sending.
        if (TextUtils.isEmpty(aiContextId)) {
            refreshAiToken(false);
            LogUtil.e("LogUtil","会话ID为null","");

        } else {
            LogUtil.e("LogUtil","会话ID存在："+aiContextId,"");
        }

    }

    @Override
    protected void onDestroy() {
        // Pending messages are dropped before cancelling, so queued chunks are not handled after
        // the activity is destroyed.
        sseAiChatHandle.removeCallbacksAndMessages(null);
        if (null != realEventSource) realEventSource.cancel();
        super.onDestroy();
    }

    /**
     * Requests a new conversation id and stores it both persistently and in the field. When
     * isClearChatMsg is true, it also empties the list, the builder and the adapter. Only success
     * is handled, so a failed request leaves aiContextId unchanged.
     */
    private void refreshAiToken(boolean isClearChatMsg) {
        homePageFragmentServer.httpCreateAiContextId(new OnCallBack<CreateAiContextIdBean>() {
            @Override
            public void onSuccess(CreateAiContextIdBean data) {
                UserInfoManager.setAiContextId(data.getContext_id());
                aiContextId = data.getContext_id();
                LogUtil.e("LogUtil","获取会话id:"+aiContextId,"");
                if (isClearChatMsg) {
                    CustomToast.show("新对话创建成功,您可以开始对话");
                    if (null != listChatAi){
                        listChatAi.clear();
                    }
                    // Resetting the builder makes the next streamed chunk start a fresh bubble
                    // instead of appending to an old one.
                    stringBuilder.setLength(0);
                    if (null != aiChatAdapter){
                        aiChatAdapter.setList(listChatAi);
                    }
                }
            }
        });
    }


    /**
     * Fetches a fresh token for each question. On failure the send button is enabled again,
     * because no stream will ever post a close message.
     */
    private void getAiToken(final String aiContextId,final String question){
        homePageFragmentServer.httpCreateAiToken(new OnCallBack<CreateAiTokenBean>() {
            @Override
            public void onSuccess(CreateAiTokenBean data) {
                aiSseChat(data.getToken(),aiContextId,question);
            }

            @Override
            public void onFail(int code, String msg) {
                LogUtil.e("LogUtil",msg,"");
                binding.imgSend.setEnabled(true);
            }
        });
    }


    private void aiSseChat(final String token,final String contextId,final String question) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The question is URL-encoded, so for example "a b" is sent as content=a%20b.
                String url = Api.BASE_URL_SSE+"/sse/ai/chat?token=" + token+"&context_id="+contextId +"&content=" + Uri.encode(question);
                Request request = new Request.Builder().url(url)
                        .addHeader("Authorization", "Bearer ")
                        .addHeader("Accept", "text/event-stream")
                        .build();
                // These callbacks run on OkHttp threads, so all UI work is posted to the handler.
                // An event typed "close" ends the turn, and the data of any other event is
                // forwarded as a JSON chunk.
                realEventSource = new RealEventSource(request, new EventSourceListener() {
                    @Override
                    public void onEvent(EventSource eventSource, String id, String type, String data) {
                        super.onEvent(eventSource, id, type, data);
                        if ("close".equals(type)) {
                            LogUtil.d("LogUtil", "------------------------------监测到close");
                            sseAiChatHandle.sendEmptyMessage(WHAT_CLOSE);
                        } else {
                            Message message = new Message();
                            message.what = WHAT_MSG;
                            message.obj = data;
                            sseAiChatHandle.sendMessage(message);
                        }
                    }

                    @Override
                    public void onClosed(EventSource eventSource) {
                        sseAiChatHandle.sendEmptyMessage(WHAT_CLOSE);
                    }

                    @Override
                    public void onFailure(EventSource eventSource, Throwable t, Response response) {
                        sseAiChatHandle.sendEmptyMessage(WHAT_CLOSE);
                    }
                });
                // Starts the request with the shared client and its timeouts.
                realEventSource.connect(okHttpClient);

            }
        }).start();
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgSend) {
            // Blank input is rejected and a conversation id is required. Only then is the user
            // bubble added and a token requested.
            if (TextUtils.isEmpty(binding.edtMsg.getText().toString().trim())) {
                CustomToast.show("请输入问题");
                return;
            }
            if (TextUtils.isEmpty(aiContextId)) {
                CustomToast.show("对话token创建失败,无法发起对话");
                return;
            }
            String msg = binding.edtMsg.getText().toString().trim();
            final ChatMsgBean chatMsgBean = new ChatMsgBean();
            chatMsgBean.setUser(true);
            chatMsgBean.setMsg(msg);
            listChatAi.add(chatMsgBean);
            aiChatAdapter.notifyItemInserted(listChatAi.size()-1);
            getAiToken(aiContextId,msg);
            // Send stays disabled until a close message arrives, which keeps a second question
            // from streaming into the same shared builder.
            binding.imgSend.setEnabled(false);
            binding.edtMsg.setText("");
            closeKeyboard();
        } else if (v.getId() == R.id.tvOpenNewChat) {
            // With nothing on screen, a new chat is refused. Otherwise the new id replaces the old
            // one, and the list is cleared only once that id arrives. The button stays hidden
            // until the next close shows it again.
            if (aiChatAdapter.getItemCount() == 0) {
                CustomToast.show("已经是最新对话");
                return;
            }
            refreshAiToken(true);
            binding.tvOpenNewChat.setVisibility(View.GONE);
        }else if(v.getId() == R.id.imgBack){
            finish();
        }
    }

    /**
     * Static, holding the activity only through a weak reference, so queued messages do not keep
     * the activity alive by themselves.
     */
    public static class SseAiChatHandle extends Handler {

        private WeakReference<AiChatActivity> activityRef;

        public SseAiChatHandle(AiChatActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Close cancels the stream and empties the builder, so the next reply gets its own
            // bubble. It then re-enables send, shows the new-chat button and refreshes the last
            // row.
            if (msg.what == activityRef.get().WHAT_CLOSE) {
                activityRef.get().realEventSource.cancel();
                LogUtil.d("LogUtil", "realEventSource.cancel()");
                activityRef.get().stringBuilder.delete(0, activityRef.get().stringBuilder.length());
                activityRef.get().binding.imgSend.setEnabled(true);
                activityRef.get().binding.tvOpenNewChat.setVisibility(View.VISIBLE);
                // A new chat may have emptied the list while the reply was streaming.
                if (activityRef.get().aiChatAdapter.getItemCount() > 0) {
                    LogUtil.log(activityRef.get().aiChatAdapter.getItem(activityRef.get().aiChatAdapter.getItemCount() - 1).getMsg());
                    // The payload lets an adapter that reads payloads rebind only part of the row.
                    activityRef.get().aiChatAdapter.notifyItemChanged(activityRef.get().aiChatAdapter.getItemCount() - 1,"最后刷新");
                }
            } else if (msg.what == activityRef.get().WHAT_MSG) {
                String data = (String) msg.obj;
                // Each chunk is parsed as JSON, and the text piece is the delta content of the
                // first choice.
                SseDataBean sseDataBean = App.getInstance().gson().fromJson(data, new TypeToken<SseDataBean>() {
                }.getType());
                LogUtil.log(sseDataBean.getChoices().get(0).getDelta().getContent());
                String splitData = sseDataBean.getChoices().get(0).getDelta().getContent();
                //只要是处理收到的消息，不管是什么都先执行刷新
                if (activityRef.get().stringBuilder.length() == 0) {//第一次插入数据
                    ChatMsgBean chatMsgBean = new ChatMsgBean();
                    chatMsgBean.setUser(false);
                    activityRef.get().stringBuilder.append(splitData);
                    chatMsgBean.setMsg(activityRef.get().stringBuilder.toString());
                    activityRef.get().listChatAi.add(chatMsgBean);
                    activityRef.get().aiChatAdapter.notifyItemInserted(activityRef.get().listChatAi.size() - 1);
                } else {
                    activityRef.get().stringBuilder.append(splitData);
                    int postion = activityRef.get().listChatAi.size() - 1;
                    activityRef.get().aiChatAdapter.getItem(postion).setMsg(activityRef.get().stringBuilder.toString());
                    activityRef.get().aiChatAdapter.notifyItemChanged(postion,"局部刷新");
                }
                // Scrolls to the bottom after every chunk so the growing reply stays in view.
                activityRef.get().binding.nestedScrollView.fullScroll(View.FOCUS_DOWN);
            }
        }
    }


}
