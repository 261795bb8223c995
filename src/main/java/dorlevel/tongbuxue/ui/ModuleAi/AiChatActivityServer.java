/*
 * Wraps the AI chat server calls: creating a conversation id, creating a token and sending a
 * question, each as an xUtils POST whose parameters are filled in by the hosting BaseActivity and
 * whose decrypted reply is logged and passed to an OnCallBack. A streamed variant opens its own
 * OkHttp server-sent-events connection and only logs what arrives. The context given to the
 * constructor must be a BaseActivity, since every xUtils request casts it to one.
 */
package dorlevel.tongbuxue.ui.ModuleAi;

import android.content.Context;
import android.net.Uri;

import dorlevel.tongbuxue.Api;
import dorlevel.tongbuxue.http.AESTools;
import dorlevel.tongbuxue.http.OnCallBack;
import dorlevel.tongbuxue.http.XCallBack;
import dorlevel.tongbuxue.ui.ModuleAi.bean.ChatBean;
import dorlevel.tongbuxue.ui.ModuleAi.bean.CreateAiContextIdBean;
import dorlevel.tongbuxue.ui.ModuleAi.bean.CreateAiTokenBean;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.utils.LogUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.internal.sse.RealEventSource;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class AiChatActivityServer {
    /**
     * Cast to BaseActivity for setParams and passed to each XCallBack.
     */
    private Context context;

    public AiChatActivityServer(Context context) {
        this.context = context;
    }

    //创建AI会话ID
    public void httpCreateAiContextId(OnCallBack<CreateAiContextIdBean> onCallBack) {
        // No extra fields are sent: setParams gets two empty arrays.
        RequestParams params = new RequestParams(Api.HTTP_AI_CREATE_CHAT);
        ((BaseActivity) context).setParams(params, new String[]{}, new String[]{});
        x.http().post(params, new XCallBack<CreateAiContextIdBean>(context, params.getUri()) {
            @Override
            public void onSuccessDecrypt(String decrypt) {
                super.onSuccessDecrypt(decrypt);
                LogUtil.d("LogUtil", LogUtil.character(decrypt));
            }

            @Override
            public void onRequestSuccess(CreateAiContextIdBean bean) {
                // A null callback means the result is dropped.
                if (onCallBack != null) {
                    onCallBack.onSuccess(bean);
                }
            }

            @Override
            public void onRequestError(String errMsg) {
                LogUtil.e("LogUtil", errMsg, "");
                if (onCallBack != null) {
                    // Errors reach the caller with code -1 and the message text.
                    onCallBack.onFail(-1, errMsg);
                }
            }
        });
    }

    //创建AI Token
    public void httpCreateAiToken(OnCallBack<CreateAiTokenBean> onCallBack) {
        RequestParams params = new RequestParams(Api.HTTP_AI_TOKEN);
        ((BaseActivity) context).setParams(params, new String[]{}, new String[]{});
        x.http().post(params, new XCallBack<CreateAiTokenBean>(context, params.getUri()) {
            @Override
            public void onSuccessDecrypt(String decrypt) {
                super.onSuccessDecrypt(decrypt);
                LogUtil.d("LogUtil", LogUtil.character(decrypt));
            }

            @Override
            public void onRequestSuccess(CreateAiTokenBean bean) {
                // Same pattern as the conversation id request: a null callback drops the result.
                if (onCallBack != null) {
                    onCallBack.onSuccess(bean);
                }
            }

            @Override
            public void onRequestError(String errMsg) {
                LogUtil.e("LogUtil", errMsg, "");
                if (onCallBack != null) {
                    onCallBack.onFail(-1, errMsg);
                }
            }
        });
    }

    //对话
    public void httpChat(String context_id, String content, OnCallBack<ChatBean> onCallBack) {
        // Keys and values are parallel arrays, so each key pairs with the value at the same index.
        RequestParams params = new RequestParams(Api.HTTP_AI_CHAT);
        ((BaseActivity) context).setParams(params, new String[]{"context_id", "content"}, new String[]{context_id, content});

        // Decrypts the first body parameter back to plain text for the log, which shows what
        // setParams placed there.
        LogUtil.d("LogUtil", LogUtil.character(AESTools.decryptByAES(params.getBodyParams().get(0).getValueStrOrEmpty())));

        x.http().post(params, new XCallBack<ChatBean>(context, params.getUri()) {
            @Override
            public void onSuccessDecrypt(String decrypt) {
                super.onSuccessDecrypt(decrypt);
                LogUtil.d("LogUtil", LogUtil.character(decrypt));
            }

            @Override
            public void onRequestSuccess(ChatBean bean) {
                if (onCallBack != null) {
                    onCallBack.onSuccess(bean);
                }
            }

            @Override
            public void onRequestError(String errMsg) {
                if (onCallBack != null) {
                    onCallBack.onFail(-1, errMsg);
                }
            }
        });
    }

    //SSE对话
    @Deprecated
    public void httpSse(String token, String context_id, String question) {
        // The question is URL encoded; token and id are appended as they are.
        String sseUrl = "https://pro.service.example/".concat("api/sse/ai/chat?token=" + token + "&context_id=" + context_id + "&content=" + Uri.encode(question));
        // A new client is built for every call, and its threads and pooled connections are
        // released when the close event arrives.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)//设置连接超时时间
                .readTimeout(20, TimeUnit.SECONDS)//设置读取超时时间
                .writeTimeout(20, TimeUnit.SECONDS)//设置写入超时时间
                .build();

        Request request = new Request.Builder()
                .url(sseUrl)
                .addHeader("Authorization", "Bearer ")
                .addHeader("Accept", "text/event-stream")
                .build();
        // 创建 EventSource 监听器
        RealEventSource realEventSource = new RealEventSource(request, new EventSourceListener() {

            @Override
            public void onEvent(EventSource eventSource, String id, String type, String data) {
                super.onEvent(eventSource, id, type, data);
                LogUtil.d("LogUtil", LogUtil.character(data));
                // On the close event the stream is cancelled and the client's threads and connections are released.
                if ("close".equals(type)) {
                    LogUtil.d("LogUtil", "------------------------------监测到close");
                    eventSource.cancel();
                    okHttpClient.dispatcher().executorService().shutdown();
                    okHttpClient.connectionPool().evictAll();
                }
            }
        });
        // connect enqueues the call on the client's dispatcher, so this method returns before any
        // event arrives.
        realEventSource.connect(okHttpClient);
    }

}
