/*
 * Shows a drop-down popup with a partial shadow holding a grid of attribute options, drawn by an
 * adapter the caller supplies. Tapping a cell marks it as selected in the adapter, reports the
 * item and closes the popup; every dismissal also notifies the same listener through onDismiss.
 */
package dorlevel.tongbuxue.ui.dialog;

import android.content.Context;
import android.widget.GridView;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.ui.ModuleWords.adapter.ScreenAttrAdapter;
import dorlevel.tongbuxue.ui.bean.AttrItemModel;

import com.lxj.xpopup.impl.PartShadowPopupView;

public class XPopupScreenZlGradeSy extends PartShadowPopupView {

    private ScreenAttrAdapter screenAttrAdapter;
    private OnItemClickBeanListener listener;

    private GridView listView;

    public XPopupScreenZlGradeSy(Context context, ScreenAttrAdapter screenAttrAdapter, OnItemClickBeanListener listener) {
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
            // The selection is marked before the listener check, so the highlight updates even
            // when no listener is set; in that case the popup stays open.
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
        if (listener != null) {
            // This runs on every close, including one that follows a selection.
            listener.onDismiss();
        }
    }

    @Override
    protected int getImplLayoutId() {
        // The layout must contain a GridView with the id listView, which onCreate looks up.
        return R.layout.xpop_screen_zl_grade_sy;
    }

    public interface OnItemClickBeanListener {
        void onItemClick(AttrItemModel attrItemModel);

        void onDismiss();
    }
}
