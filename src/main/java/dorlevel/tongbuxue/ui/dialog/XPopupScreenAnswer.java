/*
 * A part-shadow popup that lists one subject attribute's values in a three-column grid and reports
 * the chosen value. It builds its own SubjectAdapter from the given Attr and highlights the first
 * value. A tap marks the item, sends the attribute id with the child's id and value to the
 * listener, and closes the popup.
 */
package dorlevel.tongbuxue.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.ui.ModuleAnswer.adapter.SubjectAdapter;
import dorlevel.tongbuxue.ui.ModuleAnswer.bean.AnswerBookBean;
import dorlevel.tongbuxue.ui.base.BaseActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.impl.PartShadowPopupView;

/**
 * Description:筛选课本
 */
public class XPopupScreenAnswer extends PartShadowPopupView {


    private RecyclerView recyclerView;
    private AnswerBookBean.Attr subject;
    private SubjectAdapter subjectAdapter;
    public OnCallBackListener listener;

    public XPopupScreenAnswer(@NonNull Context context, AnswerBookBean.Attr subject, OnCallBackListener listener) {
        super(context);
        this.subject = subject;
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.recyclerView);
        subjectAdapter = new SubjectAdapter();

        // The cast requires the popup's context to be a BaseActivity, which supplies the grid
        // spacing decoration. Any other context throws ClassCastException here.
        recyclerView.addItemDecoration(((BaseActivity) getContext())
                .getGridItemDecoration(R.dimen.dp_size_16
                        , R.dimen.dp_size_16
                        , R.color.color_FFFFFF
                        , false));

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(subjectAdapter);

        subjectAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                subjectAdapter.selectPosition(position);
                if (listener != null) {
                    AnswerBookBean.AttrChild attrChild = subjectAdapter.getItem(position);
                    // The parent attribute id comes from the constructor's subject, not from the
                    // tapped item, so every callback from one popup carries the same first
                    // argument.
                    listener.callBack(subject.getId(), attrChild.getId(),attrChild.getValue());
                }
                // Closes whether or not a listener is set.
                dismiss();
            }
        });

        subjectAdapter.setNewInstance(subject.getValues());

        // getValues() must not return null. An empty list shows an empty grid with nothing
        // selected.
        if (subject.getValues().size() > 0)
            subjectAdapter.selectPosition(0);

    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_subject;
    }

    public interface OnCallBackListener {
        void callBack(String id, String childID, String name);
    }

}
