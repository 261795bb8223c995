/*
 * Shows a bottom sheet listing customer service contacts and hands the tapped one back through
 * OnCallBackListener. The constructor only stores its arguments. onCreate inflates the view
 * binding, sets the window to full width at the bottom, wires the close icon and list clicks, and
 * then loads the data into the adapter. A tap reports the item and dismisses. The close icon, back
 * key and outside taps dismiss without a callback.
 */
package dorlevel.tongbuxue.utils.kf;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.databinding.DialogKfListBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

/**
 * 客服列表弹框
 */
public class DialogKfList extends Dialog {
    //**********一 定义接口开始**********
    public interface OnCallBackListener {
        void callBackItem(KfItemBean kfItemBean);
    }

    private OnCallBackListener onCallBackListener;
    //**********一 定义接口结束**********

    //**********二 定义上下文对象开始**********
    private Context context;
    //**********二 定义上下文对象结束**********

    //**********三 定义数据结构开始**********
    private List<KfItemBean> data;
    //**********三 定义数据结构结束**********

    //**********四 定义适配器开始**********
    private KfListAdapter kfListAdapter;
    //**********四 定义适配器结束**********

    //**********五 定义viewbingding开始**********
    private DialogKfListBinding dialogKfListBinding;
    //**********五 定义viewbingding结束**********

    public DialogKfList(Context context, List<KfItemBean> data, OnCallBackListener onCallBackListener) {
        // 自定义样式的 Dialog (蒙层透明)
        super(context, R.style.CustomProgressDialog);
        this.context = context;
        this.onCallBackListener = onCallBackListener;
        this.data = data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated before setContentView because its root becomes the content and
        // its fields are used below.
        dialogKfListBinding = DialogKfListBinding.inflate(getLayoutInflater());
        setContentView(dialogKfListBinding.getRoot());
        // 设置内容
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Window attributes are set after the content so the sheet spans the width, wraps its
        // height and sits at the bottom under a 0.7 dim.
        getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().getAttributes().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        getWindow().getAttributes().dimAmount = 0.7f;//黑暗度
        getWindow().setWindowAnimations(R.style.dialogWindowAnimButtonToTop);
        //初始化数据
        dialogKfListBinding.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        kfListAdapter = new KfListAdapter();
        kfListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (onCallBackListener != null) {
                    // getItem uses the position the adapter reports, so the bean matches the
                    // tapped row. A null listener only skips the callback; the dialog still
                    // closes.
                    onCallBackListener.callBackItem(kfListAdapter.getItem(position));
                }
                dismiss();
            }
        });
        dialogKfListBinding.recyclerView.setAdapter(kfListAdapter);
        dialogKfListBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The data is loaded last, after the click listener and the layout manager are in place.
        kfListAdapter.setNewInstance(data);
    }
}
