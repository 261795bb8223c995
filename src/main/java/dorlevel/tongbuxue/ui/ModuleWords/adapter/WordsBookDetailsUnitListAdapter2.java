/*
 * Renders the units of a word book as ListView rows and forwards row taps to one listener. getView
 * reuses rows through a holder whose views xUtils injects, titles each row, tints the open button
 * by the current model, and shows either a lock icon or the open button from the lock flag. After
 * a call, selectCourse leaves exactly one word across all units marked as selected. setLock
 * redraws every row when the flag changes.
 */
package dorlevel.tongbuxue.ui.ModuleWords.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dorlevel.tongbuxue.C;
import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.ui.ModuleWords.bean.WordsBookDetailsUnitBean;
import dorlevel.tongbuxue.ui.base.BaseFastAdapter;
import dorlevel.tongbuxue.utils.UiUtils;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class WordsBookDetailsUnitListAdapter2 extends BaseFastAdapter<WordsBookDetailsUnitBean> {

    public OnClickItemListener onClickItemListener;
    private String bookId;
    private boolean lock = false;
    private String bookTag;
    /**
     * Compared against C.WordsModel.BEI_SONG and TING_XIE to pick the open button background.
     * setModel does not redraw, so rows already shown keep their old background until their next
     * getView.
     */
    private int model;

    public WordsBookDetailsUnitListAdapter2(Context context) {
        super(context);

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ItemView holder;
        // A new row is inflated and injected once, and the holder is stored in the view's tag so
        // recycled rows skip both steps.
        if (convertView == null) {
            holder = new ItemView();
            convertView = UiUtils.getXml(getContext(), R.layout.item_book_words_details_unit2, parent);
            x.view().inject(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemView) convertView.getTag();
        }

        // An empty or null name falls back to a fixed placeholder title.
        holder.tvTitle.setText(TextUtils.isEmpty(getItem(position).getName()) ? "暂无标题" : getItem(position).getName());
        // A fresh OnClick bound to this position replaces any listener left on a recycled view, so
        // taps report the row now shown.
        holder.relativeLayout.setOnClickListener(new OnClick(position));
        holder.tvOpenBook.setOnClickListener(new OnClick(position));


        if (model == C.WordsModel.BEI_SONG) {
            holder.tvOpenBook.setBackgroundResource(R.drawable.shape_12_ff6fa2_80ff6fa2);
        } else if (model == C.WordsModel.TING_XIE) {
            holder.tvOpenBook.setBackgroundResource(R.drawable.shape_12_ebab3a_ffcf7a);
        }

        // Example with lock true and three units: row 0 shows the open button, and rows 1 and 2
        // show only the lock icon. With lock false, all three show the button.
        if (position == 0) {
            holder.imgLock.setVisibility(View.GONE);
            holder.tvOpenBook.setVisibility(View.VISIBLE);
        } else {
            if (lock) {
                holder.imgLock.setVisibility(View.VISIBLE);
                holder.tvOpenBook.setVisibility(View.GONE);
            } else {
                holder.imgLock.setVisibility(View.GONE);
                holder.tvOpenBook.setVisibility(View.VISIBLE);

            }
        }

        return convertView;
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }


    //取消所以选择
    public void selectCourse(int position, int positionWords) {
        // Assumes each unit's getWords() returns a list and that position and positionWords are in
        // range; otherwise the calls below throw.
        for (int i = 0; i < this.getCount(); i++) {
            for (int u = 0; u < this.getItem(i).getWords().size(); u++) {
                this.getItem(i).getWords().get(u).setSelect(false);
            }
        }

        this.getItem(position).getWords().get(positionWords).setSelect(true);
        notifyDataSetChanged();
    }


    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public boolean isLock() {
        return lock;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
        this.notifyDataSetChanged();
    }

    public String getBookTag() {
        return bookTag;
    }

    public void setBookTag(String bookTag) {
        this.bookTag = bookTag;
    }


    class ItemView {
        @ViewInject(R.id.tvTitle)
        private TextView tvTitle;
        @ViewInject(R.id.imgLock)
        private ImageView imgLock;
        @ViewInject(R.id.relativeLayout)
        private RelativeLayout relativeLayout;

        @ViewInject(R.id.tvOpenBook)
        private TextView tvOpenBook;

    }


    class OnClick implements View.OnClickListener {

        private int position;

        public OnClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {

            // Both views report the same callback with the bound position, and nothing happens
            // while no listener is set.
            if (v.getId() == R.id.relativeLayout) {
                if (onClickItemListener != null) {
                    onClickItemListener.onItemOnClick(position);
                }
            } else if (v.getId() == R.id.tvOpenBook) {
                if (onClickItemListener != null) {
                    onClickItemListener.onItemOnClick(position);
                }
            }
        }
    }

    public interface OnClickItemListener {
        void onItemOnClick(int position);
    }

    public int getModel() {
        return model;
    }

    public void setModel(int model) {
        this.model = model;
    }
}
