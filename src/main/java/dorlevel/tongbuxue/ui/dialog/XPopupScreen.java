/*
 * A part-shadow filter popup that shows a caller-provided ScreenAttrAdapter in a grid, marks the
 * tapped entry and passes its model to the listener before closing. The listener also hears every
 * dismissal through onDismiss.
 */
package dorlevel.tongbuxue.ui.dialog;

import android.content.Context;
import android.widget.GridView;

import androidx.annotation.NonNull;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.ui.ModuleWords.adapter.ScreenAttrAdapter;
import dorlevel.tongbuxue.ui.bean.AttrItemModel;

import com.lxj.xpopup.impl.PartShadowPopupView;

/**
 * 筛选
 */
public class XPopupScreen extends PartShadowPopupView {

    private ScreenAttrAdapter screenAttrAdapter;
    private OnItemClickBeanListener listener;
    private GridView listView;

    public XPopupScreen(@NonNull Context context, ScreenAttrAdapter screenAttrAdapter, OnItemClickBeanListener listener) {
        super(context);
        this.screenAttrAdapter = screenAttrAdapter;
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        listView = findViewById(R.id.listView);
        listView.setAdapter(screenAttrAdapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The tapped entry is marked on the shared adapter even without a listener. The popup
            // closes only when a listener exists, so with none it stays open.
            screenAttrAdapter.selectPosition(position);
            if (listener != null) {
                listener.onItemClick(screenAttrAdapter.getItem(position));
                dismiss();
            }
        });
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // This also runs after an item pick, so the listener gets onItemClick and then onDismiss.
        if (listener != null) listener.onDismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpop_screen;
    }


    public interface OnItemClickBeanListener {

        void onItemClick(AttrItemModel itemModel);

        void onDismiss();
    }
}
