/*
 * Shows membership benefit tiles in a RecyclerView, each tile a single TextView carrying both its
 * title and an icon above it. The two list builders return lists for the caller to hand to the
 * adapter. The SVIP list holds the same five benefits as the VIP list, in the same order, plus one
 * more at the end.
 */
package dorlevel.tongbuxue.ui.ModuleMember.adapter;

import android.widget.TextView;

import dorlevel.tongbuxue.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class EquityAdapter extends BaseQuickAdapter<EquityBean, BaseViewHolder> {
    public EquityAdapter() {
        // Every row inflates item_equity, whose tv_equity view holds both the label and the icon.
        super(R.layout.item_equity);
    }

    @Override
    protected void convert(BaseViewHolder helper, EquityBean item) {
      TextView tv= helper.getView(R.id.tv_equity);
      tv.setText(item.getTitle());
      // The icon goes in the top slot (the order is left, top, right, bottom) at its intrinsic
      // size, and 0 leaves the other three sides without a drawable.
      tv.setCompoundDrawablesWithIntrinsicBounds(0,item.getIconRes(),0,0 );
    }

    /**
     * A new list is built on each call, so a caller may change it without affecting later calls.
     */
    public List<EquityBean> getSVipData(){
        List<EquityBean> equityBeans = new ArrayList<>();
        equityBeans.add(new EquityBean(R.mipmap.icon_tbsp,"同步视频"));
        equityBeans.add(new EquityBean(R.mipmap.icon_tbzw,"同步作文"));
        equityBeans.add(new EquityBean(R.mipmap.icon_dan_chi_bei_s,"单词背诵"));
        equityBeans.add(new EquityBean(R.mipmap.icon_dan_chi_tin_xie,"单词听写"));
        equityBeans.add(new EquityBean(R.mipmap.icon_zi_liao_xia,"资料下载"));
        equityBeans.add(new EquityBean(R.mipmap.icon_hui_ben,"动画绘本"));
        return equityBeans;
    }
    public List<EquityBean> getVipData(){
        List<EquityBean> equityBeans = new ArrayList<>();
        equityBeans.add(new EquityBean(R.mipmap.icon_tbsp,"同步视频"));
        equityBeans.add(new EquityBean(R.mipmap.icon_tbzw,"同步作文"));
        equityBeans.add(new EquityBean(R.mipmap.icon_dan_chi_bei_s,"单词背诵"));
        equityBeans.add(new EquityBean(R.mipmap.icon_dan_chi_tin_xie,"单词听写"));
        equityBeans.add(new EquityBean(R.mipmap.icon_zi_liao_xia,"资料下载"));
        return equityBeans;
    }
}
