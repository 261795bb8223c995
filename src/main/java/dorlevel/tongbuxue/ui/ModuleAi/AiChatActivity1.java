/*
 * Runs an AI chat screen in which each question is answered by a reply streamed from a
 * server-sent-events endpoint. The send click adds the user message and fetches a fresh token, and
 * only after the token arrives does a background thread open the stream. Every stream callback
 * posts a message to SseAiChatHandle, which does all list, adapter and view work on the main
 * thread. The stringBuilder and the last list item are shared across those messages: the builder
 * gathers the streamed reply and is written into that item. The conversation id is read from
 * UserInfoManager, and the new-chat button creates and stores a fresh one.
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
import dorlevel.tongbuxue.databinding.ActivityAiChat1Binding;
import dorlevel.tongbuxue.http.OnCallBack;
import dorlevel.tongbuxue.ui.ModuleAi.adapter.AiChatAdapter1;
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

public class AiChatActivity1 extends BaseActivity implements View.OnClickListener {

    private ActivityAiChat1Binding binding;
    private HomePageFragmentServer homePageFragmentServer;
    /**
     * Conversation id sent with every question; while it is empty, the send click refuses to start
     * a chat.
     */
    private String aiContextId;

    private OkHttpClient okHttpClient;
    /**
     * Stream for the current reply; it is assigned on the background thread and cancelled by the
     * close message and in onDestroy.
     */
    private RealEventSource realEventSource;
    private SseAiChatHandle sseAiChatHandle;
    /**
     * Text of the reply streamed so far; a length of zero means the next chunk starts a new AI
     * message.
     */
    private StringBuilder stringBuilder;
    private AiChatAdapter1 aiChatAdapter;
    private List<ChatMsgBean> listChatAi;

    /**
     * Message codes sent to SseAiChatHandle: WHAT_CLOSE ends the current reply and WHAT_MSG
     * carries one JSON data chunk.
     */
    private int WHAT_CLOSE = 1000;
    private int WHAT_MSG = 1001;

    public static void launch(Context context) {
        Intent intent = new Intent(context, AiChatActivity1.class);
        context.startActivity(intent);
    }

    /**
     * Markdown renderer with inline and block LaTeX support, built once per activity.
     */
    public Markwon markMath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAiChat1Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setStatusBarColorWhite();

        binding.imgSend.setOnClickListener(this);
        binding.imgBack.setOnClickListener(this);
        binding.tvOpenNewChat.setOnClickListener(this);


        // Formula size is 16sp converted to pixels, so rendered math matches 16sp body text.
        int textSize = ScreenSizeUtil.sp2px(16, this);
        markMath = Markwon.builder(this)
                .usePlugin(MarkwonInlineParserPlugin.create())
                .usePlugin(JLatexMathPlugin.create(textSize, new JLatexMathPlugin.BuilderConfigure() {
                    @Override
                    public void configureBuilder(JLatexMathPlugin.Builder builder) {
                        builder.inlinesEnabled(true);

                        builder.blocksEnabled(true);
                        builder.blocksLegacy(true);

                        // A formula that fails to render yields no drawable instead of raising an
                        // error.
                        builder.errorHandler(new JLatexMathPlugin.ErrorHandler() {
                            @Override
                            public Drawable handleError(String latex, Throwable error) {
                                return null;
                            }
                        });

                        // LaTeX rendering runs on its own cached thread pool, off the main thread.
                        builder.executorService(Executors.newCachedThreadPool());
                    }
                }))
                .build();

        listChatAi = new ArrayList<>();
        // The adapter is given this same list instance, so later adds to listChatAi are followed
        // only by notify calls.
        aiChatAdapter = new AiChatAdapter1(listChatAi);
        binding.recyclerView.setAdapter(aiChatAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        stringBuilder = new StringBuilder();

        // The read timeout applies to each read on the open stream, so a gap of more than 20
        // seconds between events fails the stream, and the listener's onFailure then posts a close
        // message.
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS).build();
        // The handler is created on the main thread, so its handleMessage runs there.
        sseAiChatHandle = new SseAiChatHandle(this);
        homePageFragmentServer = new HomePageFragmentServer(this);
        aiContextId = UserInfoManager.getAiContextId();
        // With no stored id, one is created without clearing messages; until that call succeeds,
        // sending is refused.
        if (TextUtils.isEmpty(aiContextId)) {
            refreshAiToken(false);
            LogUtil.e("LogUtil", "会话ID为null", "");
        } else {
            LogUtil.e("LogUtil", "会话ID存在：" + aiContextId, "");
        }
    }

    @Override
    protected void onDestroy() {
        // Pending chunk and close messages are dropped first so none of them touches views after
        // destruction.
        sseAiChatHandle.removeCallbacksAndMessages(null);

        if (realEventSource != null) {
            realEventSource.cancel();
        }

        super.onDestroy();
    }

    /**
     * Creates a new conversation id and saves it both in UserInfoManager and in the field. With
     * isClearChatMsg true, it also empties the chat list and the reply builder and hands the list
     * to the adapter again. No onFail is overridden here, so a failed call leaves the old id in
     * place.
     */
    private void refreshAiToken(boolean isClearChatMsg) {
        homePageFragmentServer.httpCreateAiContextId(new OnCallBack<CreateAiContextIdBean>() {
            @Override
            public void onSuccess(CreateAiContextIdBean t) {
                UserInfoManager.setAiContextId(t.getContext_id());
                aiContextId = t.getContext_id();
                LogUtil.e("LogUtil", "获取会话id:" + aiContextId, "");

                if (isClearChatMsg) {
                    CustomToast.show("新对话创建成功,您可以开始对话");
                    if (listChatAi != null) {
                        listChatAi.clear();
                    }
                    // Emptying the builder means a reply still streaming starts a new AI message
                    // instead of appending to a removed one.
                    stringBuilder.setLength(0);

                    if (aiChatAdapter != null) {
                        aiChatAdapter.setList(listChatAi);
                    }
                }
            }
        });
    }


    /**
     * A fresh token is fetched for every question before the stream opens. On failure a log line
     * is written and sending is enabled again.
     */
    private void getAiToken(String aiContextId, String question) {
        homePageFragmentServer.httpCreateAiToken(new OnCallBack<CreateAiTokenBean>() {
            @Override
            public void onSuccess(CreateAiTokenBean t) {
                // The token is used once, for the stream of this single question.
                aiSseChat(t.getToken(), aiContextId, question);
            }

            @Override
            public void onFail(int code, String msg) {
                LogUtil.e("LogUtil", msg, "");
                binding.imgSend.setEnabled(true);
            }
        });
    }

    /**
     * Opens the reply stream on a new thread. The question is URL-encoded with Uri.encode, so "a
     * b" is sent as "a%20b"; token and context_id are concatenated as given.
     */
    private void aiSseChat(String token, String context_id, String content) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                String url = Api.BASE_URL_SSE.concat("/sse/ai/chat?token=" + token + "&context_id=" + context_id + "&content=" + Uri.encode(content));
                Request request = new Request.Builder()
                        .url(url)
                        .addHeader("Authorization", "Bearer ")
                        .addHeader("Accept", "text/event-stream")
                        .build();
                // These listener callbacks run off the main thread, so each one only posts a
                // message to the handler.
                realEventSource = new RealEventSource(request, new EventSourceListener() {
                    @Override
                    public void onEvent(EventSource eventSource, String id, String type, String data) {
                        super.onEvent(eventSource, id, type, data);

                        // An event of type "close" marks the end of the reply; every other event's
                        // data is treated as a JSON chunk.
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
                // Starts the request on okHttpClient, so the timeouts set in onCreate apply to the
                // stream.
                realEventSource.connect(okHttpClient);
            }
        });
        thread.start();
    }

    @Override
    public void onClick(View v) {
        // Send path: blank input or a missing conversation id shows a toast and stops. Otherwise
        // the user message is shown at once, and the AI reply is requested through getAiToken and
        // then aiSseChat.
        if (v.getId() == R.id.imgSend) {
            if (TextUtils.isEmpty(binding.edtMsg.getText().toString().trim())) {
                CustomToast.show("请输入问题");
                return;
            }

            if (TextUtils.isEmpty(aiContextId)) {
                CustomToast.show("对话token创建失败,无法发起对话");
                return;
            }

            String content = binding.edtMsg.getText().toString().trim();

            ChatMsgBean chatMsgBean = new ChatMsgBean();
            chatMsgBean.setUser(true);
            chatMsgBean.setMsg(content);
            listChatAi.add(chatMsgBean);
            aiChatAdapter.notifyItemInserted(listChatAi.size() - 1);

            getAiToken(aiContextId, content);

            // Sending stays disabled until a close message or a token failure, so two replies
            // never share stringBuilder.
            binding.imgSend.setEnabled(false);
            binding.edtMsg.setText("");
            closeKeyboard();

        } else if (v.getId() == R.id.tvOpenNewChat) {
            // An empty list is already a fresh chat, so no new id is requested.
            if (aiChatAdapter.getItemCount() == 0) {
                CustomToast.show("已经是最新对话");
                return;
            }
            refreshAiToken(true);
            // The button reappears when the handler processes the next close message.
            binding.tvOpenNewChat.setVisibility(View.GONE);

        } else if (v.getId() == R.id.imgBack) {
            finish();
        }
    }

    /**
     * Holds the activity weakly, so queued messages do not keep a finished activity in memory.
     */
    public static class SseAiChatHandle extends Handler {
        private WeakReference<AiChatActivity1> activityRef;

        public SseAiChatHandle(AiChatActivity1 fragment) {
            activityRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Close path: the stream is cancelled, the builder is cleared so the next reply gets
            // its own message, and sending and the new-chat button are restored.
            if (msg.what == activityRef.get().WHAT_CLOSE) {
                activityRef.get().realEventSource.cancel();
                LogUtil.d("LogUtil", "realEventSource.cancel()");

                activityRef.get().stringBuilder.delete(0, activityRef.get().stringBuilder.length());
                activityRef.get().binding.imgSend.setEnabled(true);
                activityRef.get().binding.tvOpenNewChat.setVisibility(View.VISIBLE);

                // A new chat may have emptied the list while the reply was streaming.
                if (activityRef.get().aiChatAdapter.getItemCount() > 0) {
                    LogUtil.log(activityRef.get().aiChatAdapter.getItem(activityRef.get().aiChatAdapter.getItemCount() - 1).getMsg());
                    // The final update is sent as a partial change with a payload, so the adapter
                    // can treat it apart from the per-chunk updates.
                    activityRef.get().aiChatAdapter.notifyItemChanged(activityRef.get().aiChatAdapter.getItemCount() - 1, "最后刷新");
                }
                activityRef.get().binding.nestedScrollView.fullScroll(View.FOCUS_DOWN);

            } else if (msg.what == activityRef.get().WHAT_MSG) {
                // The chunk is parsed with the app's Gson instance, and only the delta content of
                // the first choice is used.
                String data = (String) msg.obj;

                SseDataBean sseDataBean = App.getInstance().gson().fromJson(data, new TypeToken<SseDataBean>() {
                }.getType());
                LogUtil.log(sseDataBean.getChoices().get(0).getDelta().getContent());
                String content = sseDataBean.getChoices().get(0).getDelta().getContent();


                // 首段内容新建一条AI消息，后续内容追加到该消息
                if (activityRef.get().stringBuilder.length() == 0) {
                    ChatMsgBean chatMsgBean = new ChatMsgBean();
                    chatMsgBean.setUser(false);

                    activityRef.get().stringBuilder.append(content);
                    chatMsgBean.setMsg(activityRef.get().stringBuilder.toString());
                    activityRef.get().listChatAi.add(chatMsgBean);
                    activityRef.get().aiChatAdapter.notifyItemInserted(activityRef.get().listChatAi.size() - 1);
                } else {
                    activityRef.get().stringBuilder.append(content);

                    // The reply is taken to be the last list item, since the user message was
                    // added before it and sending stays disabled until the reply closes.
                    int position = activityRef.get().listChatAi.size() - 1;
                    ChatMsgBean chatMsgBean = activityRef.get().aiChatAdapter.getItem(position);
                    chatMsgBean.setMsg(activityRef.get().stringBuilder.toString());
                    activityRef.get().aiChatAdapter.notifyItemChanged(position, "局部刷新");
                }

                // Each chunk scrolls the view to the bottom so the growing reply stays visible.
                activityRef.get().binding.nestedScrollView.fullScroll(View.FOCUS_DOWN);
            }
        }
    }
}
