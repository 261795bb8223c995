/*
 * Backs an ExpandableListView with a tree of ZjBean groups, each holding child ZjBeans that may
 * hold a further list of their own. Group rows show a name. Each child row shows its name, a lock
 * icon that is visible only when isVip is false, and a nested RecyclerView that lists its own
 * children through a fresh ZjAdapter. Clicks on a child row and clicks on a nested entry both go
 * through the single OnChildItemOnClickListener, which receives the clicked ZjBean. Data enters
 * only through setNewData, which refills the adapter's own group list and redraws.
 */
package dorlevel.tongbuxue.ui.ModuleMain.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.ui.ModuleMain.bean.ZjBean;
import dorlevel.tongbuxue.utils.LogUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ZjExpandableListAdapter extends BaseExpandableListAdapter {
    private Context context;
    /**
     * The adapter's own list: setNewData copies entries into it and never swaps in the caller's
     * list, so later changes to the caller's list don't reach the adapter.
     */
    private List<ZjBean> groupList = null;
    /**
     * Read on every getChildView call and also passed into each nested ZjAdapter.
     */
    private boolean isVip;

    public ZjExpandableListAdapter(Context context, boolean isVip) {
        this.context = context;
        this.groupList = new ArrayList<>();
        this.isVip = isVip;
    }

    public boolean isVip() {
        return isVip;
    }

    /**
     * Does not notify; the new value shows only when rows are next built, for example after
     * setNewData.
     */
    public void setVip(boolean vip) {
        isVip = vip;
    }

    public void setNewData(List<ZjBean> listBeans) {
        groupList.clear();
        groupList.addAll(listBeans);
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return groupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Expects each group's getChildren() to return a list; an empty list gives a group with no
        // rows.
        return groupList.get(groupPosition).getChildren().size();
    }

    @Override
    public ZjBean getGroup(int groupPosition) {
        return groupList.get(groupPosition);
    }

    @Override
    public ZjBean getChild(int groupPosition, int childPosition) {
        return groupList.get(groupPosition).getChildren().get(childPosition);
    }

    /**
     * Ids are the positions themselves, so they change whenever the data changes; hasStableIds
     * reports false to match.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        // A recycled view carries its holder in its tag, so inflation and the findViewById lookups
        // happen once per view.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_item_group, parent, false);
            groupViewHolder = new GroupViewHolder(convertView);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        groupViewHolder.tvGroup.setText(groupList.get(groupPosition).getName());

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_item_child, parent, false);
            childViewHolder = new ChildViewHolder(convertView);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }

        childViewHolder.tvChild.setText(groupList.get(groupPosition).getChildren().get(childPosition).getName());
        // The listener is set again on each bind so that it captures this bind's positions rather
        // than those of the row the view was recycled from.
        childViewHolder.llChild.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onChildItemOnClickListener != null) {
                    onChildItemOnClickListener.OnChildItem(groupPosition, childPosition, groupList.get(groupPosition).getChildren().get(childPosition));
                    LogUtil.d("LogUtil", LogUtil.character(groupList.get(groupPosition).getChildren().get(childPosition)));
                }
            }
        });

        // A new nested adapter is built on every bind and receives the VIP flag and this child's
        // coordinates.
        ZjAdapter adapter = new ZjAdapter(isVip, groupPosition, childPosition);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A nested click reports the grandchild at the tapped position, with the same
                // group and child indices that a click on the child row itself would give.
                if (onChildItemOnClickListener != null) {
                    onChildItemOnClickListener.OnChildItem(groupPosition, childPosition,
                            groupList.get(groupPosition).getChildren().get(childPosition).getChildren().get(position));
                }
            }
        });

        childViewHolder.recyclerView.setAdapter(adapter);
        childViewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        childViewHolder.recyclerView.setFocusable(false);
        // A child with no nested entries gets a null list, which BaseQuickAdapter's setNewInstance
        // turns into an empty one.
        if (groupList.get(groupPosition).getChildren().get(childPosition).getChildren().size() > 0) {
            adapter.setNewInstance(groupList.get(groupPosition).getChildren().get(childPosition).getChildren());
        } else {
            adapter.setNewInstance(null);
        }

        // Both branches set visibility because a recycled view may still show the previous row's
        // state.
        if (isVip) {
            childViewHolder.imgSuo.setVisibility(View.GONE);
        } else {
            childViewHolder.imgSuo.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    class ChildViewHolder {
        RelativeLayout llChild;
        TextView tvChild;
        ImageView imgSuo;
        RecyclerView recyclerView;

        ChildViewHolder(View view) {
            llChild = view.findViewById(R.id.llChild);
            tvChild = view.findViewById(R.id.tvChild);
            recyclerView = view.findViewById(R.id.recyclerView);
            imgSuo = view.findViewById(R.id.imgSuo);
        }
    }

    class GroupViewHolder {
        TextView tvGroup;

        GroupViewHolder(View view) {
            tvGroup = view.findViewById(R.id.tvGroup);
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Receives either a child or a grandchild ZjBean with the same group and child indices, so a
     * caller tells the two apart only by the bean.
     */
    public interface OnChildItemOnClickListener {
        void OnChildItem(int groupPosition, int childPosition, ZjBean listbeans);
    }

    /**
     * May be null; both click handlers check it before calling it.
     */
    public OnChildItemOnClickListener onChildItemOnClickListener;

    public void setOnChildItemOnClickListener(OnChildItemOnClickListener onChildItemOnClickListener) {
        this.onChildItemOnClickListener = onChildItemOnClickListener;
    }
}
