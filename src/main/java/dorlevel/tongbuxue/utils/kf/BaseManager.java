/*
 * Gives helper classes built on an activity context shared access to the app's Gson, toasts,
 * loading indicators, request parameter setup and the network check.
 */
package dorlevel.tongbuxue.utils.kf;

import android.content.Context;

import dorlevel.tongbuxue.App;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.weight.CustomToast;

import com.google.gson.Gson;

import org.xutils.http.RequestParams;

public class BaseManager {
    private Context context;

    public Context getContext() {
        return context;
    }

    /**
     * Every method except gson and toaStr casts the stored context to BaseActivity. The manager
     * must be created with a BaseActivity, or those calls throw ClassCastException.
     */
    public BaseManager(Context context) {
        this.context = context;
    }


    public Gson gson(){
        return App.getInstance().gson();
    }

    public void toaStr(String msg) {
        CustomToast.show(msg);
    }

    public void showLoading(){
        ((BaseActivity)context).showLoading();;
    }

    public void showLoading(String msg) {
        ((BaseActivity)context).showLoading(msg);
    }

    public void showLoadingChangeTitle(String msg) {
        ((BaseActivity)context).showLoadingChangeTitle(msg);
    }

    public void dismissLoading(){
        ((BaseActivity)context).dismissLoading();
    }

    public void dismissLoadingDelay() {
        ((BaseActivity)context).dismissLoadingDelay();
    }

    public void setParams(RequestParams params, String[] k, String[] v) {
        ((BaseActivity)context).setParams(params,k,v);
    }

    public void setParams(RequestParams params, String[] k, String[] v, String addParams) {
        ((BaseActivity)context).setParams(params,k,v,addParams);
    }

    public boolean isNetConnection(Context context){
        // The cast applies to the stored context; the parameter is only passed through to the
        // activity's check.
        return ((BaseActivity)this.context).isNetConnection(context);
    }
}
