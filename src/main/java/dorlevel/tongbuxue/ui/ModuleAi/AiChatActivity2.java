/*
 * Runs a streamed AI chat screen. A typed question is shown as a user item, a token is fetched,
 * and the answer is read over a server-sent-events connection opened on a background thread. Each
 * event is posted as a Message to a main-thread Handler, which grows one StringBuilder and
 * rewrites the last list item, so the reply appears while it arrives. A close event, a closed
 * stream and a failure all post the same close message, which empties the builder and re-enables
 * sending. A conversation id read from UserInfoManager must be present before sending; it is
 * requested on start when missing and replaced when a new chat is opened.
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

import dorlevel.tongbuxue.App;
import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.databinding.ActivityAiChat2Binding;
import dorlevel.tongbuxue.http.OnCallBack;
import dorlevel.tongbuxue.ui.ModuleAi.adapter.AiChatAdapter2;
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

/**
 * Ai聊天
 * 已作废
 */
@Deprecated
public class AiChatActivity2 extends BaseActivity implements View.OnClickListener {
    private ActivityAiChat2Binding binding;

    /**
     * Backing list shared with the adapter: questions and replies are appended in order, and the
     * streaming handler rewrites only the last entry.
     */
    private List<ChatMsgBean> listChatAi;
    private AiChatAdapter2 aiChatAdapter;

    /**
     * Markdown renderer with inline and block LaTeX enabled, built once in onCreate.
     */
    public Markwon markMath;

    public static void launch(Context context) {
        Intent intent = new Intent(context, AiChatActivity2.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityAiChat2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setStatusBarColorWhite();
        binding.imgSend.setOnClickListener(this);
        binding.imgBack.setOnClickListener(this);
        binding.tvOpenNewChat.setOnClickListener(this);

        // Formulas are drawn at 15sp converted to pixels for this screen's density.
        int mathTextSize = ScreenSizeUtil.sp2px(15, this);
        markMath = Markwon.builder(this).usePlugin(MarkwonInlineParserPlugin.create())
                .usePlugin(JLatexMathPlugin.create(mathTextSize, new JLatexMathPlugin.BuilderConfigure() {
                    @Override
                    public void configureBuilder(JLatexMathPlugin.Builder builder) {
                        builder.inlinesEnabled(true);
                        builder.blocksEnabled(true);
                        builder.blocksLegacy(true);
                        // A formula that fails to parse gets no drawable instead of raising an
                        // error.
                        builder.errorHandler(new JLatexMathPlugin.ErrorHandler() {
                            @Override
                            public Drawable handleError(String latex, Throwable error) {
                                return null;
                            }
                        });
                        // Formula rendering runs on a cached thread pool rather than on the main
                        // thread.
                        builder.executorService(Executors.newCachedThreadPool());
                    }
                })).build();

        listChatAi = new ArrayList<>();
        aiChatAdapter = new AiChatAdapter2(listChatAi);
        binding.recyclerView.setAdapter(aiChatAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps the list anchored at the bottom, so the newest message stays
        // in view.
        layoutManager.setStackFromEnd(true);
        binding.recyclerView.setLayoutManager(layoutManager);

        // Holds the reply being streamed; an empty builder marks that the next chunk starts a new
        // reply item.
        stringBuilder = new StringBuilder();

        //sse监听
        //Accept: text/event-stream
        //调用SSE接口要自定义客户端
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)//设置连接超时时间
                .readTimeout(20, TimeUnit.SECONDS)//设置读取超时时间
                .writeTimeout(20, TimeUnit.SECONDS)//设置写入超时时间
                .build();

        // The handler is created on the main thread, so messages posted from the network thread
        // are handled there; it holds this activity only weakly.
        sseAiChatHandle = new SseAiChatHandle(this);
        aiChatActivityServer = new AiChatActivityServer(this);

        //判断会话是否存在
        aiContextId = UserInfoManager.getAiContextId();
        // With no stored id a new one is requested without clearing messages; until it arrives,
        // tapping send shows a toast and returns.
        if (TextUtils.isEmpty(aiContextId)) {
            refreshAiToken(false);
            LogUtil.e("LogUtil", "会话ID为null", "");
        } else {
            LogUtil.e("LogUtil", "会话ID存在：" + aiContextId, "");
        }
    }

    @Override
    protected void onDestroy() {
        // Pending stream messages are dropped and the stream is cancelled before teardown, so no
        // queued chunk reaches the views afterwards.
        sseAiChatHandle.removeCallbacksAndMessages(null);
        if (realEventSource != null) {
            realEventSource.cancel();
        }
        super.onDestroy();
    }

    private String aiContextId;
    private StringBuilder stringBuilder;
    private AiChatActivityServer aiChatActivityServer;

    //创建新的Ai会话ID
    private void refreshAiToken(boolean isClearChatMsg) {
        aiChatActivityServer.httpCreateAiContextId(new OnCallBack<CreateAiContextIdBean>() {
            @Override
            public void onSuccess(CreateAiContextIdBean obj) {
                // The id is kept both in UserInfoManager and in the field that the send check
                // reads; when starting a new chat, the list and the partial reply are also emptied
                // so the next chunk opens a fresh item.
                UserInfoManager.setAiContextId(obj.getContext_id());
                aiContextId = obj.getContext_id();
                LogUtil.e("LogUtil", "获取会话id:" + aiContextId, "");
                if (isClearChatMsg) {//清空聊天
                    CustomToast.show("新对话创建成功,您可以开始对话");
                    if (listChatAi != null) {
                        listChatAi.clear();
                    }
                    stringBuilder.setLength(0);
                    if (aiChatAdapter != null) {
                        aiChatAdapter.setList(listChatAi);
                    }
                }
            }
        });
    }

    //获取token然后开始对话
    private void getAiToken(String aiContextId, String question) {
        // A fresh token is fetched for every question and the stream starts only on success; on
        // failure no close message will ever come, so the send button is re-enabled here.
        aiChatActivityServer.httpCreateAiToken(new OnCallBack<CreateAiTokenBean>() {
            @Override
            public void onSuccess(CreateAiTokenBean obj) {
                aiSseChat(obj.getToken(), aiContextId, question);
            }

            @Override
            public void onFail(int code, String errMsg) {
                LogUtil.e("LogUtil", errMsg, "");
                binding.imgSend.setEnabled(true);
            }
        });
    }

    private SseAiChatHandle sseAiChatHandle;
    /**
     * Main-thread side of the stream: WHAT_CLOSE ends the current reply and WHAT_MSG appends one
     * chunk to it.
     */
    public static class SseAiChatHandle extends Handler {
        private WeakReference<AiChatActivity2> activityRef;

        public SseAiChatHandle(AiChatActivity2 activity) {
            super();
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == activityRef.get().WHAT_CLOSE) {
                //关闭了连接
                activityRef.get().realEventSource.cancel();
                LogUtil.d("LogUtil", "realEventSource.cancel()");
                activityRef.get().stringBuilder.delete(0, activityRef.get().stringBuilder.length());//清空
                //允许继续聊天
                activityRef.get().binding.imgSend.setEnabled(true);
                // The new-chat link, hidden when a new chat is requested, returns once a reply
                // ends.
                activityRef.get().binding.tvOpenNewChat.setVisibility(View.VISIBLE);

                // A new chat may have emptied the list while the reply was streaming.
                if (activityRef.get().aiChatAdapter.getItemCount() > 0) {
                    //日志打印聊天返回全文
                    LogUtil.log(activityRef.get().aiChatAdapter.getItem(activityRef.get().aiChatAdapter.getItemCount() - 1).getMsg());
                    // A non-null payload asks the adapter for a partial rebind of the last item
                    // instead of a full one.
                    activityRef.get().aiChatAdapter.notifyItemChanged(activityRef.get().aiChatAdapter.getItemCount() - 1, "最后刷新");
                }
            } else if (msg.what == activityRef.get().WHAT_MSG) {
                //SSE回传消息
                String data = (String) msg.obj;
                // Each data payload is parsed as JSON and only the first choice's delta content is
                // used.
                SseDataBean sseDataBean = App.getInstance().gson().fromJson(data, new TypeToken<SseDataBean>() {
                }.getType());
                LogUtil.log(sseDataBean.getChoices().get(0).getDelta().getContent());

                String aiChatMsg = sseDataBean.getChoices().get(0).getDelta().getContent();
                // First chunk of a reply: a non-user item is appended. With chunks "Hel" then
                // "lo", the item is added as "Hel", then set to "Hello" and refreshed at index
                // size - 1.
                if (activityRef.get().stringBuilder.length() == 0) {
                    //第一次放入
                    ChatMsgBean chatMsgBean = new ChatMsgBean();
                    chatMsgBean.setUser(false);
                    activityRef.get().stringBuilder.append(aiChatMsg);
                    chatMsgBean.setMsg(activityRef.get().stringBuilder.toString());
                    activityRef.get().listChatAi.add(chatMsgBean);
                    activityRef.get().aiChatAdapter.notifyItemInserted(activityRef.get().listChatAi.size() - 1);
                } else {
                    activityRef.get().stringBuilder.append(aiChatMsg);

                    // Later chunks replace the last item's text with the whole accumulated reply,
                    // not only the new delta.
                    int lastIndex = activityRef.get().listChatAi.size() - 1;
                    ChatMsgBean item = activityRef.get().aiChatAdapter.getItem(lastIndex);
                    item.setMsg(activityRef.get().stringBuilder.toString());

                    activityRef.get().aiChatAdapter.notifyItemChanged(lastIndex, "局部刷新");
                }
            }
        }
    }

    private OkHttpClient okHttpClient;
    /**
     * Current stream, assigned on the worker thread and cancelled by the close message and by
     * onDestroy.
     */
    private RealEventSource realEventSource;

    //标记
    private int WHAT_CLOSE = 1000;
    /**
     * Message codes posted by the stream listener and matched by the handler.
     */
    private int WHAT_MSG = 1001;

    private void aiSseChat(String token, String context_id, String question) {
        // The stream is opened on a new thread; its callbacks only post messages, so views are
        // touched on the main thread alone.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The question is URL encoded; token and id are appended as they are.
                String sseUrl = "https://pro.service.example/".concat("api/sse/ai/chat?token=" + token + "&context_id=" + context_id + "&content=" + Uri.encode(question));
                Request request = new Request.Builder()
                        .url(sseUrl)
                        .addHeader("Authorization", "Bearer ")
                        .addHeader("Accept", "text/event-stream")
                        .build();
                realEventSource = new RealEventSource(request, new EventSourceListener() {
                    @Override
                    public void onEvent(EventSource eventSource, String id, String type, String data) {
                        super.onEvent(eventSource, id, type, data);
                        // An event of type close ends the reply; the data of every other event is
                        // one chunk.
                        if ("close".equals(type)) {
                            LogUtil.d("LogUtil", "------------------------------监测到close");//SSE监听收到关闭

                            //关闭连接
                            sseAiChatHandle.sendEmptyMessage(WHAT_CLOSE);
                        } else {
                            Message message = new Message();
                            message.what = WHAT_MSG;
                            message.obj = data;//SSE数据
                            sseAiChatHandle.sendMessage(message);
                        }

                    }

                    @Override
                    public void onClosed(EventSource eventSource) {
                        // onClosed and onFailure post the same close message, so sending is
                        // re-enabled however the stream ends.
                        sseAiChatHandle.sendEmptyMessage(WHAT_CLOSE);
                    }

                    @Override
                    public void onFailure(EventSource eventSource, Throwable t, Response response) {
                        sseAiChatHandle.sendEmptyMessage(WHAT_CLOSE);
                    }
                });
                realEventSource.connect(okHttpClient);
            }
        }).start();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgSend) {
            // Blank input after trimming, or a missing conversation id, stops here with a toast.
            if (TextUtils.isEmpty(binding.edtMsg.getText().toString().trim())) {
                CustomToast.show("请输入问题");
                return;
            }
            if (TextUtils.isEmpty(aiContextId)) {
                CustomToast.show("对话token创建失败,无法发起对话");
                return;
            }
            String edtMsgString = binding.edtMsg.getText().toString().trim();
            ChatMsgBean chatMsgBean = new ChatMsgBean();
            chatMsgBean.setUser(true);
            chatMsgBean.setMsg(edtMsgString);
            // The question is shown before the token request, and sending stays disabled until the
            // close message or a token failure.
            listChatAi.add(chatMsgBean);

            aiChatAdapter.notifyItemInserted(listChatAi.size() - 1);

            getAiToken(aiContextId, edtMsgString);

            binding.imgSend.setEnabled(false);
            binding.edtMsg.setText("");
            closeKeyboard();
        } else if (v.getId() == R.id.tvOpenNewChat) {
            // An empty list means there is nothing to reset.
            if (aiChatAdapter.getItemCount() == 0) {
                CustomToast.show("已经是最新对话");
                return;
            }
            refreshAiToken(true);
            // The link stays hidden until the next reply finishes.
            binding.tvOpenNewChat.setVisibility(View.GONE);
        } else if (v.getId() == R.id.imgBack) {
            finish();
        }
    }
}
