/*
 * A bottom sheet offering take photo, local album or cancel. Each button calls the matching
 * listener method when a listener exists and then dismisses the sheet. The onShow and onDismiss
 * overrides only defer to the base class.
 */
package dorlevel.tongbuxue.ui.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import dorlevel.tongbuxue.R;

import com.lxj.xpopup.core.BottomPopupView;

/**
 * 选择获取图片的方式
 */
public class XPopupSelectGetPic extends BottomPopupView {


    public OnCallBackListener listener;

    public XPopupSelectGetPic(@NonNull Context context,OnCallBackListener listener) {
        super(context);
        this.listener=listener;

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.ll_take_picture).setOnClickListener(v -> {
            // The callback runs before dismiss, so the listener acts while the sheet is still
            // showing. With a null listener the tap just closes the sheet.
            if(listener!=null) listener.takePic();
            dismiss();
        });

        findViewById(R.id.ll_local_photo).setOnClickListener(v -> {
            if(listener!=null) listener.localPhoto();
            dismiss();
        });

        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            if(listener!=null) listener.cancel();
            dismiss();
        });


    }

    @Override
    protected void onShow() {
        super.onShow();

    }

    @Override
    protected void onDismiss() {
        super.onDismiss();

    }




    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_select_get_pic_type;
    }


    public interface OnCallBackListener {

        void takePic();

        void localPhoto();

        void cancel();
    }

}
