/*
 * Backs a plain Android list of selectable text rows with a single-choice marker. It keeps its own
 * list of rows: setNewData replaces the contents, and both selectPosition overloads rewrite every
 * row's selected flag before redrawing. getView reuses row views through a holder whose fields
 * xUtils injects once per inflated view. The selected row shows a check drawable, and the other
 * rows show a plain shape drawable instead.
 */
package dorlevel.tongbuxue.ui.ModuleWords.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.ui.bean.AttrItemModel;
import dorlevel.tongbuxue.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class ScreenAttrAdapter extends BaseAdapter {

    private Context context;
    // 集合
    private List<AttrItemModel> listData;

    public ScreenAttrAdapter(Context context) {
        this.context = context;
        // The adapter owns this list. setNewData copies the caller's items into it, so later
        // changes to the caller's list object do not change what is shown.
        listData = new ArrayList<>();
    }

    public void setNewData(List<AttrItemModel> list) {
        this.listData.clear();
        this.listData.addAll(list);

        notifyDataSetChanged();
    }

    public void selectPosition(int position) {
        for (int i = 0; i < listData.size(); i++) {
            listData.get(i).setSelected(false);
        }
        // Position must be from 0 to count-1. Flags are cleared first, so exactly one row ends up
        // selected.
        listData.get(position).setSelected(true);

        notifyDataSetChanged();
    }

    /** Selects the row with the given id. */
    public void selectPosition(String id) {
        for (AttrItemModel item : listData) {
            // Each row is selected only if its id equals the given id, so no row is selected when
            // nothing matches, and several are when ids repeat. Every item's id must be non-null,
            // because equals is called on it.
            item.setSelected(item.getId().equals(id));
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public AttrItemModel getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay attached to items across setNewData.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemView vh;
        if (convertView == null) {
            vh = new ItemView();
            convertView = UiUtils.getXml(context, R.layout.item_select_text);
            // Injection runs only for a freshly inflated view; recycled views get their holder
            // back from the tag.
            x.view().inject(vh, convertView);
            convertView.setTag(vh);
        } else {
            vh = (ItemView) convertView.getTag();
        }

        vh.tv_text.setText(listData.get(position).getValue());
        if (listData.get(position).isSelected()) {
            // Both branches set the selected state and a drawable, because a recycled view may
            // still carry another row's look.
            vh.tv_text.setSelected(true);
            UiUtils.textDrawableRight(vh.tv_text, context.getDrawable(R.mipmap.img_angle_ok));
        } else {
            vh.tv_text.setSelected(false);
            UiUtils.textDrawableRight(vh.tv_text, context.getDrawable(R.drawable.shape_corners_0_solid_00000000));
        }
        return convertView;
    }

    class ItemView {

        @ViewInject(R.id.tv_text)
        private TextView tv_text;//文字
    }
}
