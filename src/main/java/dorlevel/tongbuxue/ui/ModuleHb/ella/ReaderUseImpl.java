package dorlevel.tongbuxue.ui.ModuleHb.ella;

import android.app.Activity;

import com.quanozo.saassdk.IEllaReaderUse;

import dorlevel.tongbuxue.utils.LogUtil;
import dorlevel.tongbuxue.weight.CustomToast;

/**
 * Default reader listener for one picture book: logs the reader's state and shows its errors.
 * formal is true for a full read, false for a trial read.
 */
public class ReaderUseImpl implements IEllaReaderUse {
    protected final Activity activity;
    protected final String bookCode;
    protected final boolean formal;

    public ReaderUseImpl(Activity activity, String bookCode, boolean formal) {
        this.activity = activity;
        this.bookCode = bookCode;
        this.formal = formal;
    }

    @Override
    public void onSuccess() {
        LogUtil.d("LogUtil", "reader ready: " + bookCode + (formal ? "" : " (trial)"));
    }

    @Override
    public void onError(int code, String msg) {
        LogUtil.e("LogUtil", bookCode + " reader error " + code, msg);
        CustomToast.show(msg);
    }

    @Override
    public void onExit() {
        LogUtil.d("LogUtil", "reader closed: " + bookCode);
    }
}
