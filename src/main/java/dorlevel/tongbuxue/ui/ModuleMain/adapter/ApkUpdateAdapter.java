/*
 * Shows each string of a fixed array as one list row. Each row is built from item_apk_update, and
 * its TextView is kept in a tag holder so that a recycled row skips the view lookup.
 */
package dorlevel.tongbuxue.ui.ModuleMain.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.utils.UiUtils;

public class ApkUpdateAdapter extends BaseAdapter {
    private Context context;            // 上下文对象
    private String[] data;              // 数据

    public ApkUpdateAdapter(Context context, String[] data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.length;
    }

    @Override
    public String getItem(int i) {
        return data[i];

    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ItemView itemView;
        if (view == null) {
            itemView = new ItemView();
            view = UiUtils.getXml(context, R.layout.item_apk_update, viewGroup);
            itemView.tvDetails = view.findViewById(R.id.tvDetails);

            view.setTag(itemView);
        } else {
            itemView = (ItemView) view.getTag();
        }

        itemView.tvDetails.setText(data[i]);

        return view;
    }

    class ItemView {
        TextView tvDetails;
    }
}
