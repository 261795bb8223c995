/*
 * Binds question-and-answer pairs into rows of a ListView-style adapter built on BaseFastAdapter.
 * getView inflates a row only when no recycled view is given, fills an ItemView holder through
 * xUtils field injection, and stores the holder as the view's tag. Reused rows therefore skip both
 * inflation and view lookup.
 */
package dorlevel.tongbuxue.ui.ModuleMember.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.ui.ModuleMember.bean.ProblemBean;
import dorlevel.tongbuxue.ui.base.BaseFastAdapter;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class ProblemAdapter extends BaseFastAdapter<ProblemBean> {
    public ProblemAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemView itemView;
        if (convertView == null) {
            itemView = new ItemView();
            convertView = getLayoutView(R.layout.adapter_problem_item, parent);
            // Fills the holder's @ViewInject fields from the matching views inside convertView.
            x.view().inject(itemView, convertView);
            convertView.setTag(itemView);
        } else {
            itemView = (ItemView) convertView.getTag();
        }
        itemView.tvQ.setText(getItem(position).getQ());
        itemView.tvA.setText(getItem(position).getA());
        return convertView;
    }

    public class ItemView {

        @ViewInject(R.id.tvQ)
        private TextView tvQ;

        @ViewInject(R.id.tvA)
        private TextView tvA;

    }
}
