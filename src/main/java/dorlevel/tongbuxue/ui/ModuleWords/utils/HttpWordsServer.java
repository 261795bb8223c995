/*
 * Uploads a single word-practice result to the server, with one method per practice endpoint,
 * using xUtils POST requests. Each call fills the "id" and "error" fields through the host
 * activity's setParams. The outcome is only logged, so callers get nothing back and failures are
 * not retried.
 */
package dorlevel.tongbuxue.ui.ModuleWords.utils;

import android.content.Context;

import dorlevel.tongbuxue.Api;
import dorlevel.tongbuxue.http.XCallBack;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.ui.bean.TBean;
import dorlevel.tongbuxue.utils.LogUtil;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class HttpWordsServer {
    /**
     * Must be a BaseActivity, because both upload methods cast it to reach setParams; any other
     * Context throws ClassCastException.
     */
    private Context context;

    public HttpWordsServer(Context context) {
        this.context = context;
    }

    public static final String TYPE_ERROR = "1"; //错误
    public static final String TYPE_RIGHT = "2"; //正确

    //单词听写上传
    public void wordsTxResultUpload(String errorId, String type) {
        // The request runs asynchronously, so this method returns before the server replies.
        RequestParams requestParams = new RequestParams(Api.WORDS_TX_RESULT);
        ((BaseActivity)context).setParams(requestParams, new String[]{"id", "error"}, new String[]{errorId, type});

        x.http().post(requestParams, new XCallBack<TBean>(context, requestParams.getUri()) {
            @Override
            public void onRequestSuccess(TBean result) {
                LogUtil.d("LogUtil", "单词听写结果上传成功");
            }

            // Both failure callbacks only write a debug log; nothing reaches the user or the
            // caller.
            @Override
            public void onRequestError(String msg) {
                LogUtil.d("LogUtil", "单词听写结果上传失败：" + msg);
            }

            @Override
            public void onError(Throwable ex, boolean b) {
                LogUtil.d("LogUtil", "单词听写结果上传失败：" + ex.getMessage());
            }
        });
    }

    //单词背诵上传
    public void wordsBsResultUpload(String errorId, String type) {
        // Same flow as the dictation upload, except for the endpoint Api.WORDS_BS_RESULT and the
        // log text.
        RequestParams requestParams = new RequestParams(Api.WORDS_BS_RESULT);
        ((BaseActivity)context).setParams(requestParams, new String[]{"id", "error"}, new String[]{errorId, type});

        x.http().post(requestParams, new XCallBack<TBean>(context, requestParams.getUri()) {
            @Override
            public void onRequestSuccess(TBean result) {
                LogUtil.d("LogUtil", "单词背诵结果上传成功");
            }

            @Override
            public void onRequestError(String msg) {
                LogUtil.d("LogUtil", "单词背诵结果上传失败：" + msg);
            }

            @Override
            public void onError(Throwable ex, boolean b) {
                LogUtil.d("LogUtil", "单词背诵结果上传失败：" + ex.getMessage());
            }
        });
    }

}
