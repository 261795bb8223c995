/*
 * Lists membership privileges in a ListView-style adapter, each row showing an icon, a title and
 * details from a VipTqItemBean. A row is inflated, and its ItemView holder injected by xUtils,
 * only when convertView is null. The holder is kept on the view's tag, so recycled rows reuse it
 * without another lookup.
 */
package dorlevel.tongbuxue.ui.ModuleMember.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.ui.ModuleMember.bean.VipTqItemBean;
import dorlevel.tongbuxue.ui.base.BaseFastAdapter;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class VipTqAdapter extends BaseFastAdapter<VipTqItemBean> {
    public VipTqAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemView itemView;
        if (convertView == null) {
            itemView = new ItemView();
            convertView = getLayoutView(R.layout.adapter_vip_tq_item, parent);
            x.view().inject(itemView, convertView);
            convertView.setTag(itemView);
        } else {
            itemView = (ItemView) convertView.getTag();
        }

        // getIcon must return a drawable resource id, since it is passed straight to
        // setImageResource.
        itemView.imgTqIcon.setImageResource(getItem(position).getIcon());
        itemView.tvTqPluginTitle.setText(getItem(position).getTitle());
        itemView.tvTqDetails.setText(getItem(position).getDetails());
        return convertView;
    }


    public class ItemView {
        @ViewInject(R.id.imgTqIcon)
        private ImageView imgTqIcon;

        @ViewInject(R.id.tvTqPluginTitle)
        private TextView tvTqPluginTitle;

        @ViewInject(R.id.tvTqDetails)
        private TextView tvTqDetails;

    }
}
