/*
 * Generic ListView adapter that keeps its items in a list it owns. setNewData replaces the
 * contents and addData appends, and each change calls notifyDataSetChanged so the list redraws.
 * Helpers inflate layouts with the stored context, format durations, and check connectivity
 * through the host BaseActivity.
 */
package dorlevel.tongbuxue.ui.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;

public class BaseFastAdapter<T> extends BaseAdapter {
    private Context context;
    private List<T> list;

    public BaseFastAdapter(Context context) {
        this.context = context;
        this.list = new ArrayList<>();
    }

    /**
     * Copies the items into the adapter's own list, so later changes to the argument are not
     * reflected here.
     */
    public void setNewData(List<T> t) {
        this.list.clear();
        this.list.addAll(t);
        notifyDataSetChanged();
    }

    public void addData(List<T> t) {
        this.list.addAll(t);
        notifyDataSetChanged();
    }

    public void addData(T t) {
        this.list.add(t);
        notifyDataSetChanged();
    }

    /**
     * Returns the internal list itself; edits made through it skip notifyDataSetChanged.
     */
    public List<T> getData() {
        return list;
    }

    /**
     * Shallow copy widened to List<Object>.
     */
    public List<Object> getDataObj() {
        List<Object> mdl_set_1 = new ArrayList<>();
        mdl_set_1.addAll(list);
        return mdl_set_1;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return convertView;
    }

    public Context getContext() {
        return context;
    }

    /**
     * The context must be a BaseActivity, or the cast throws ClassCastException.
     */
    public boolean isNetConnection() {
        BaseActivity baseActivity = (BaseActivity) context;
        return baseActivity.isNetConnection(getContext());
    }

    /**
     * Takes seconds. 3725 gives "01:02:05"; hours do not wrap at 24, so 90000 gives "25:00:00".
     */
    public String stringForTime(long timeS) {
        long seconds;
        long minutes;
        long hours;

        seconds = timeS % 60;
        minutes = (timeS / 60) % 60;
        hours = timeS / 3600;
        Formatter f = new Formatter();
        return f.format("%02d:%02d:%02d", hours, minutes, seconds).toString();
    }

    /**
     * With no parent, the root view's layout parameters from the XML are not applied.
     */
    public View getLayoutView(int layoutView) {
        return LayoutInflater.from(context).inflate(layoutView, null);
    }

    public View getLayoutView(int layoutView, ViewGroup viewGroup) {
        return LayoutInflater.from(context).inflate(layoutView, viewGroup, false);
    }

}
