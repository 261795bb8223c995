/*
 * Sends two parameterless POST requests about the user's renewal contract: one asks whether the
 * user has signed it and one ends it. Each parsed SignAContractResultBean or error text goes to
 * the caller's OnCallBack. Both methods follow the same steps: build parameters through the host
 * activity, post with an XCallBack, log the decrypted reply, then forward the outcome.
 */
package dorlevel.tongbuxue.manager;

import android.content.Context;

import dorlevel.tongbuxue.Api;
import dorlevel.tongbuxue.http.OnCallBack;
import dorlevel.tongbuxue.http.XCallBack;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.ui.bean.SignAContractResultBean;
import dorlevel.tongbuxue.utils.LogUtil;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 续费管理器
 */
public class AutoRenewalManager {

    /**
     * Must be a BaseActivity, because both requests cast it to call setParams; any other Context
     * throws ClassCastException.
     */
    private Context context;

    public AutoRenewalManager(Context context) {
        this.context = context;
    }

    /**
     * 查询当前用户是否已签约
     */
    public void httpIsSignAContract(OnCallBack<SignAContractResultBean> onCallBack) {
        RequestParams params = new RequestParams(Api.HTTP_IS_SIGN_A_CONTRACT);
        ((BaseActivity) context).setParams(params, new String[]{}, new String[]{});
        x.http().post(params, new XCallBack<SignAContractResultBean>(context, params.getUri()) {
            @Override
            public void onSuccessDecrypt(String s) {
                super.onSuccessDecrypt(s);
                // The decrypted reply text is only logged here; the typed bean reaches
                // onRequestSuccess separately.
                LogUtil.d("LogUtil", LogUtil.character(s));
            }

            @Override
            public void onRequestSuccess(SignAContractResultBean signAContractResultBean) {
                onCallBack.onSuccess(signAContractResultBean);
            }

            @Override
            public void onRequestError(String desc) {
                super.onRequestError(desc);
                // The error path carries no server code, so a fixed -1 is passed along with the
                // description.
                onCallBack.onFail(-1, desc);
            }
        });
    }


    /**
     * 解约
     */
    public void httpTerminationOfContract(OnCallBack<SignAContractResultBean> onCallBack) {
        // Same flow as httpIsSignAContract, aimed at the termination endpoint, and it reports
        // through the same result bean type.
        RequestParams params = new RequestParams(Api.HTTP_TERMINATION_OF_CONTRACT);
        ((BaseActivity) context).setParams(params, new String[]{}, new String[]{});
        x.http().post(params, new XCallBack<SignAContractResultBean>(context, params.getUri()) {
            @Override
            public void onSuccessDecrypt(String s) {
                super.onSuccessDecrypt(s);
                LogUtil.d("LogUtil", LogUtil.character(s));
            }

            @Override
            public void onRequestSuccess(SignAContractResultBean signAContractResultBean) {
                onCallBack.onSuccess(signAContractResultBean);
            }

            @Override
            public void onRequestError(String desc) {
                super.onRequestError(desc);
                onCallBack.onFail(-1, desc);
            }
        });
    }


}
