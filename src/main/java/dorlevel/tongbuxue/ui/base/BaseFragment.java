/*
 * Fragment base that forwards keyboard, request-building, loading popup, grid decoration, window,
 * connectivity and statistics helpers to its hosting activity. This way a fragment's requests and
 * popups share the activity's headers, encryption and loading popup. Every method casts
 * requireActivity() to BaseActivity. Calling one while the fragment is detached throws
 * IllegalStateException, and a host that is not a BaseActivity throws ClassCastException. From
 * here only the popup that the back key can close is reachable, and the map-based setParams
 * overload is not forwarded.
 */
package dorlevel.tongbuxue.ui.base;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import dorlevel.tongbuxue.weight.GridItemDecoration;

import com.gyf.immersionbar.ImmersionBar;

import org.xutils.http.RequestParams;

public class BaseFragment extends Fragment {
    /**
     * Binds ImmersionBar to the fragment itself rather than to the activity.
     */
    public void initBarWithView(View statusBarView) {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2F).statusBarView(statusBarView).init();
    }

    public void showSoftInput(EditText editText) {
        BaseActivity activity = (BaseActivity) requireActivity();
        activity.showSoftInput(editText);
    }

    public void closeKeyboard() {
        BaseActivity activity = (BaseActivity) requireActivity();
        activity.closeKeyboard();
    }

    /**
     * The request gets the activity's headers and user token, and the fields are encrypted into
     * "data".
     */
    public void setParams(RequestParams requestParams, String[] name, String[] values) {
        BaseActivity activity = (BaseActivity) requireActivity();
        activity.setParams(requestParams, name, values);
    }

    /**
     * Follows the activity overload: the first array is used as the names and the second as the
     * values.
     */
    public void setParams(RequestParams requestParams, String[] values, String[] params, String filepath) {
        BaseActivity activity = (BaseActivity) requireActivity();
        activity.setParams(requestParams, values, params, filepath);
    }

    public void showLoading() {
        BaseActivity activity = (BaseActivity) requireActivity();
        activity.showLoading();
    }

    public void showLoading(String title) {
        BaseActivity activity = (BaseActivity) requireActivity();
        activity.showLoading(title);
    }

    public void showLoadingChangeTitle(String title) {
        BaseActivity activity = (BaseActivity) requireActivity();
        activity.showLoadingChangeTitle(title);
    }

    /**
     * Dismisses the activity's shared popup, which may have been opened by the activity or by
     * another fragment.
     */
    public void dismissLoading() {
        BaseActivity activity = (BaseActivity) requireActivity();
        activity.dismissLoading();
    }

    public void dismissLoadingDelay() {
        BaseActivity activity = (BaseActivity) requireActivity();
        activity.dismissLoadingDelay();
    }

    public GridItemDecoration getGridItemDecoration(int horizontal, int vertical) {
        BaseActivity activity = (BaseActivity) requireActivity();
        return activity.getGridItemDecoration(horizontal, vertical);
    }

    public GridItemDecoration getGridItemDecoration(int horizontal, int vertical, int colorResource, boolean showLastLine) {
        BaseActivity activity = (BaseActivity) requireActivity();
        return activity.getGridItemDecoration(horizontal, vertical, colorResource, showLastLine);
    }

    /**
     * Ends the whole app process, not just this fragment.
     */
    public void killApp() {
        BaseActivity activity = (BaseActivity) requireActivity();
        activity.killApp();
    }

    public void backgroundAlpha(float bgAlpha) {
        BaseActivity activity = (BaseActivity) requireActivity();
        activity.backgroundAlpha(bgAlpha);
    }

    /**
     * The given context is the one checked; the activity only supplies the check.
     */
    public boolean isNetConnection(Context context) {
        BaseActivity activity = (BaseActivity) requireActivity();
        return activity.isNetConnection(context);
    }

    public void httpStatistics(String tag) {
        BaseActivity activity = (BaseActivity) requireActivity();
        activity.httpStatistics(tag);
    }

    public void httpStatisticsPage(String tag) {
        BaseActivity activity = (BaseActivity) requireActivity();
        activity.httpStatisticsPage(tag);
    }

}
