/*
 * Lists material groups by name, keeping its own ArrayList and context in the same way as
 * MaterialAdapter but without extending it. Rows are bound through an xUtils-injected holder that
 * is reused by way of the view tag. Tapping a name opens MaterialFileActivity with that group's id
 * and name.
 */
package dorlevel.tongbuxue.ui.ModuleDocument.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.ui.ModuleDocument.MaterialFileActivity;
import dorlevel.tongbuxue.ui.ModuleDocument.bean.MaterialListModel;
import dorlevel.tongbuxue.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class MaterialParentAdapter extends BaseAdapter {

    private Context context;
    private List<MaterialListModel.ListsModel> list;

    public MaterialParentAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Clears the list and then calls addData, so the contents are replaced with one
     * notifyDataSetChanged.
     */
    public void setNewDate(List<MaterialListModel.ListsModel> list) {
        this.list.clear();
        addData(list);
    }

    public void addData(List<MaterialListModel.ListsModel> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public MaterialListModel.ListsModel getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        ItemView holder = null;

        if (rowView == null) {
            holder = new ItemView();
            rowView = UiUtils.getXml(context, R.layout.item_material_parent, parent);
            x.view().inject(holder, rowView);
            rowView.setTag(holder);
        } else {
            holder = (ItemView) rowView.getTag();
        }

        holder.tv_material.setText(getItem(position).getName());
        // A new listener on each bind keeps a recycled row tied to the position it now shows.
        holder.tv_material.setOnClickListener(new OnClick(position));

        return rowView;
    }

    class OnClick implements View.OnClickListener {

        private int position = 0;

        public OnClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // Only tv_material is handled, and clicks from any other id do nothing.
            switch (view.getId()) {
                case R.id.tv_material:
                    MaterialFileActivity.launch(context, getItem(position).getId(), getItem(position).getName());
                    break;
            }
        }
    }

    class ItemView {
        @ViewInject(R.id.tv_material)
        private TextView tv_material;
    }
}
