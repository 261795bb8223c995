/*
 * Wraps the AI module's HTTP calls: three xUtils POSTs, for a new conversation id, a stream token
 * and a non-streaming chat answer, plus a deprecated direct SSE connection. Each POST has its
 * parameters filled by the hosting BaseActivity's setParams, so the Context must be a BaseActivity
 * or the cast throws ClassCastException. In each callback, onSuccessDecrypt only logs the
 * decrypted body after calling super. onRequestSuccess forwards the parsed bean to the listener,
 * and errors become onFail(-1, msg). A null listener simply drops the result.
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

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.internal.sse.RealEventSource;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;

import org.xutils.common.util.KeyValue;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class HomePageFragmentServer {


    /**
     * Serves both as the BaseActivity whose setParams builds the request and as the context given
     * to XCallBack.
     */
    private Context context;


    public HomePageFragmentServer(Context context) {
        this.context = context;
    }

    /**
     * 创建新会话的id
     *
     * @param listener
     */
    public void httpCreateAiContextId(OnCallBack<CreateAiContextIdBean> listener) {
        RequestParams params = new RequestParams(Api.HTTP_AI_CREATE_CHAT);
        ((BaseActivity) context).setParams(params, new String[]{}, new String[]{});

        x.http().post(params, new XCallBack<CreateAiContextIdBean>(context, params.getUri()) {

            @Override
            public void onSuccessDecrypt(String decryStr) {
                super.onSuccessDecrypt(decryStr);
                LogUtil.d("LogUtil", LogUtil.character(decryStr));
            }

            @Override
            public void onRequestSuccess(CreateAiContextIdBean info) {
                if (listener != null) {
                    listener.onSuccess(info);
                }
            }

            @Override
            public void onRequestError(String msg) {
                LogUtil.e("LogUtil", msg, "");
                if (listener != null) {
                    // Every failure is reported with code -1 whatever its cause, so callers can
                    // distinguish failures only by the message.
                    listener.onFail(-1, msg);
                }
            }
        });
    }


    /**
     * 获取实时聊天的 token
     *
     * @param listener
     */
    public void httpCreateAiToken(OnCallBack<CreateAiTokenBean> listener) {
        // Uses the same empty-parameter pattern as httpCreateAiContextId, differing only in
        // endpoint and result bean.
        RequestParams params = new RequestParams(Api.HTTP_AI_TOKEN);
        ((BaseActivity) context).setParams(params, new String[]{}, new String[]{});

        x.http().post(params, new XCallBack<CreateAiTokenBean>(context, params.getUri()) {

            @Override
            public void onSuccessDecrypt(String decryStr) {
                super.onSuccessDecrypt(decryStr);
                LogUtil.d("LogUtil", LogUtil.character(decryStr));
            }


            @Override
            public void onRequestSuccess(CreateAiTokenBean info) {
                if (listener != null) {
                    listener.onSuccess(info);
                }
            }

            @Override
            public void onRequestError(String msg) {
                LogUtil.e("LogUtil", msg, "");
                if (listener != null) {
                    listener.onFail(-1, msg);
                }
            }
        });
    }


    /**
     * 聊天问答 非实时输出
     *
     * @param context_id 会话ID
     * @param content    发送内容
     * @param listener   回调
     */
    public void httpChat(String context_id, String content, OnCallBack<ChatBean> listener) {
        RequestParams params = new RequestParams(Api.HTTP_AI_CHAT);
        ((BaseActivity) context).setParams(params,
                new String[]{"context_id", "content"},
                new String[]{context_id, content});

        List<KeyValue> bodyParams = params.getBodyParams();
        // Decrypts the first body parameter only to log the plain request. setParams must leave at
        // least one body parameter, or get(0) throws.
        String valueStrOrEmpty = AESTools.decryptByAES(bodyParams.get(0).getValueStrOrEmpty());
        LogUtil.d("LogUtil", LogUtil.character(valueStrOrEmpty));

        x.http().post(params, new XCallBack<ChatBean>(context, params.getUri()) {

            @Override
            public void onSuccessDecrypt(String decryStr) {
                super.onSuccessDecrypt(decryStr);
                LogUtil.d("LogUtil", LogUtil.character(decryStr));
            }

            @Override
            public void onRequestSuccess(ChatBean info) {
                if (listener != null) {
                    listener.onSuccess(info);
                }
            }

            @Override
            public void onRequestError(String msg) {
                // Unlike the other two calls, this error path does not log before notifying the
                // listener.
                if (listener != null) {
                    listener.onFail(-1, msg);
                }
            }
        });
    }


    /**
     * 实时聊天 SSE endpoint: /sse/ai/chat
     * 参数：token（必填）、context_id（必填）、content（必填）
     */
    @Deprecated
    public void httpSse(String token, String context_id, String content) {
        // Only content is URL-encoded. Token and context_id go into the query as they are.
        String BASE_URL = Api.BASE_URL_SSE;
        String PATH_CHAT = "/sse/ai/chat";
        // The URL is built by plain concatenation. For example, content "a b" becomes "a%20b" in
        // the query.
        String chatUrl = BASE_URL + PATH_CHAT + "?token=" + token + "&context_id=" + context_id + "&content=" + Uri.encode(content);
        LogUtil.d("LogUtil", "" + BASE_URL + PATH_CHAT);

        // A new client is built on every call. The 20-second read timeout applies to stream reads,
        // so a stream silent longer than that fails.
        OkHttpClient client = new OkHttpClient.Builder()
                //配置SSE连接相关参数
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .build();

        Request request = new Request.Builder()
                .url(chatUrl)
                .addHeader("Authorization", "Bearer ")
                .addHeader("Accept", "text/event-stream")//表示服务端会返回流式数据
                .build();

        // Events are only logged; on the close event the stream is cancelled and the client's threads
        // and connections are released. The source is not stored, so this method gives the caller
        // no way to cancel it.
        RealEventSource realEventSource = new RealEventSource(request, new EventSourceListener() {

            @Override
            public void onEvent(EventSource eventSource, String id, String type, String data) {
                super.onEvent(eventSource, id, type, data);
                LogUtil.d("LogUtil", LogUtil.character(data));
                // Only an event whose type is "close" ends the stream; every other event is just
                // logged.
                if ("close".equals(type)) {
                    LogUtil.d("LogUtil", "------------------------------监测到close");
                    eventSource.cancel();
                    client.dispatcher().executorService().shutdown();
                    client.connectionPool().evictAll();
                }
            }
        });
        // Starts the asynchronous call on the client's dispatcher; events arrive on its threads,
        // not the main thread.
        realEventSource.connect(client);

    }


}
