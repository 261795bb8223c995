/*
 * Drop-down popup with a partial shadow that lists grades in a two-column grid from an adapter the
 * caller supplies. Tapping a grade marks it selected in the adapter, reports the bean to the
 * listener and closes the popup. Any close then triggers the listener's onDismiss.
 */
package dorlevel.tongbuxue.ui.ModuleBrushQuestions.weight;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.adapter.BQGradeAdapter;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.bean.BQGradeBean;
import dorlevel.tongbuxue.ui.base.BaseActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.impl.PartShadowPopupView;

public class XPopupScreenGrade extends PartShadowPopupView {
    private RecyclerView recyclerView;
    private BQGradeAdapter bQGradeAdapter;
    private OnItemClickBeanListener listener;


    /**
     * The adapter is kept as given, and its click listener is replaced in onCreate, so a listener
     * set on it earlier stops firing.
     */
    public XPopupScreenGrade(@NonNull Context context, BQGradeAdapter bQGradeAdapter,OnItemClickBeanListener listener) {
        super(context);
        this.bQGradeAdapter=bQGradeAdapter;
        this.listener=listener;
    }

    public interface OnItemClickBeanListener{
        void onItemClick(BQGradeBean.Grades bean);
        void onDismiss();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setAdapter(bQGradeAdapter);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // getContext must be a BaseActivity, which supplies the grid spacing from the two
        // dimension resources.
        recyclerView.addItemDecoration(((BaseActivity) getContext()).getGridItemDecoration(R.dimen.horizontal_span, R.dimen.vertical_span));
        bQGradeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // The selection is stored before the callback, so it holds even when no listener
                // is set, though the popup then stays open.
                bQGradeAdapter.selectPosition(i);
                if (listener!=null){
                    listener.onItemClick(bQGradeAdapter.getItem(i));
                    dismiss();
                }
            }
        });
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Runs on any close, so an item tap reaches the listener as onItemClick followed by
        // onDismiss.
        if (listener != null) {
            listener.onDismiss();
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpop_screen_grade;
    }


}
