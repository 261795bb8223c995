/*
 * Shows a list of textbooks, some with video courses and some for point-reading, backed by
 * BookBean.ItemBean rows. getView binds each row: cover, name, play count, a course or read icon,
 * a download mark, the collect button, the purchase tag, the SVIP hint and the checkbox. Each row
 * gets OnClick listeners that capture its position. A row tap either toggles selection (check
 * mode) or goes to OnClickLister with an action code. The collect button runs add or remove
 * requests through CollectServer, and their callbacks update the row's bookrack fields and refresh
 * the list.
 */
package dorlevel.tongbuxue.ui.ModuleReadBook.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.http.CollectServer;
import dorlevel.tongbuxue.http.OnCallBack;
import dorlevel.tongbuxue.manager.DirectoryManager;
import dorlevel.tongbuxue.ui.ModuleVideo.bean.BookBean;
import dorlevel.tongbuxue.ui.base.BaseFastAdapter;
import dorlevel.tongbuxue.ui.bean.CollectionResultBean;
import dorlevel.tongbuxue.utils.ClickTotalUtils;
import dorlevel.tongbuxue.utils.GlideUtils;
import dorlevel.tongbuxue.weight.CustomToast;
import dorlevel.tongbuxue.weight.RoundImageView;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 微课本 含视频列表
 */

public class BookReadVideoListAdapter extends BaseFastAdapter<BookBean.ItemBean> {

    /**
     * 微课本 含视频列表：点击视频
     */
    public final static int CLICK_ACTION_VIDEO = 1;

    /**
     * 微课本 含视频列表：点读
     */
    public final static int CLICK_ACTION_READ = 2;

    /**
     * Keeps the row-tap listener and builds the CollectServer that is used for every bookshelf add
     * or remove request from this adapter.
     */
    public BookReadVideoListAdapter(Context context, OnClickLister onClickLister) {
        super(context);
        this.onClickLister = onClickLister;
        collectServer = new CollectServer(context);
    }

    /**
     * 点击Item跳转
     */
    public OnClickLister onClickLister;

    /**
     * 当前fragment是否是微课本下载页面
     */
    private boolean isReadDownloadFragment = false;

    /**
     * Read only inside getView, so set it before the list first draws, or refresh the list
     * afterwards.
     */
    public void setReadDownloadFragment(boolean readDownloadFragment) {
        isReadDownloadFragment = readDownloadFragment;
    }

    /**
     * When true, each row shows its checkbox and a row tap toggles selection instead of opening
     * the book.
     */
    private boolean isAllowCheck = false;

    /**
     * Set only by checkAllBook and unCheckAllBook; toggling single rows through checkPosition
     * leaves it unchanged.
     */
    private boolean isCheckAll = false;

    /**
     * Fields are filled by xUtils injection from item_book_tbx_list when a row view is first
     * inflated; the holder then rides on the view's tag.
     */
    class ItemView {
        @ViewInject(R.id.img_book_icon)
        private RoundImageView img_book_icon;

        @ViewInject(R.id.tv_book_name)
        private TextView tv_book_name;

        @ViewInject(R.id.tv_play_count)
        private TextView tv_play_count;

        @ViewInject(R.id.tv_add_bookshelf)
        private TextView tv_add_bookshelf;

        @ViewInject(R.id.re_parent)
        RelativeLayout re_parent;

        @ViewInject(R.id.imgCheckbox)
        private ImageView imgCheckbox;

        @ViewInject(R.id.imgVideoOrRead)
        private ImageView imgVideoOrRead;

        @ViewInject(R.id.tvBuy)
        private TextView tvBuy;

        @ViewInject(R.id.img_is_downloaded)
        private ImageView img_is_downloaded;

        @ViewInject(R.id.tvHintSVip)
        private TextView tvHintSVip;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemView holder;
        // Only a new row is inflated and injected; a recycled row reuses the holder stored in its
        // tag.
        if (convertView == null) {
            holder = new ItemView();
            convertView = getLayoutView(R.layout.item_book_tbx_list, parent);
            x.view().inject(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemView) convertView.getTag();
        }

        // With no thumbnail the cover shows a flat placeholder color, so a recycled row does not
        // keep the previous book's image.
        if (TextUtils.isEmpty(getItem(position).getThumb())) {
            holder.img_book_icon.setImageResource(R.color.CF5F5F5);
        } else {
            GlideUtils.loadImage(getContext(), getItem(position).getThumb(), holder.img_book_icon);
        }
        // Listeners are rebuilt on every bind so the captured position follows the book the
        // recycled view now shows.
        holder.tv_add_bookshelf.setOnClickListener(new OnClick(position));
        holder.re_parent.setOnClickListener(new OnClick(position));

        holder.tv_book_name.setText(getItem(position).getName());

        holder.tv_add_bookshelf.setOnClickListener(new OnClick(position));

        // An empty click total is formatted as "0"; otherwise the raw value goes through
        // showClickTotalType before getClickTotal.
        if (TextUtils.isEmpty(getItem(position).getClick_total())) {
            holder.tv_play_count.setText(ClickTotalUtils.getClickTotal("0"));
        } else {
            holder.tv_play_count.setText(ClickTotalUtils.getClickTotal(ClickTotalUtils.showClickTotalType(getItem(position).getClick_total())));
        }

        // has_video "1" marks a video course, which never shows a download mark; any other value
        // is a point-reading book.
        if ("1".equals(getItem(position).getHas_video())) {
            holder.imgVideoOrRead.setImageResource(R.mipmap.img_course);
            //根据当前fragment 是微课本 还是微课本下载  再判断是否显示标记
            holder.img_is_downloaded.setVisibility(View.GONE);
        } else {
            holder.imgVideoOrRead.setImageResource(R.mipmap.img_diandu);
            // On the download page the mark is always shown. For example, if PATH_READ plus
            // unzipFolder exists it shows the success icon, otherwise the to-update icon.
            if (isReadDownloadFragment){
                holder.img_is_downloaded.setVisibility(View.VISIBLE);
                if (DirectoryManager.isFolderExists(DirectoryManager.PATH_READ.concat(getItem(position).getUnzipFolder()))) {
                    holder.img_is_downloaded.setImageResource(R.mipmap.icon_download_success);
                } else {
                    holder.img_is_downloaded.setImageResource(R.mipmap.icon_to_update);
                }
            }else {
                // Elsewhere the mark appears only once the book's unzipped folder exists.
                if (DirectoryManager.isFolderExists(DirectoryManager.PATH_READ.concat(getItem(position).getUnzipFolder()))) {
                    holder.img_is_downloaded.setVisibility(View.VISIBLE);
                    holder.img_is_downloaded.setImageResource(R.mipmap.icon_download_success1);
                } else {
                    holder.img_is_downloaded.setVisibility(View.GONE);
                }
            }
        }

        if (getItem(position).isAddBookshelf()) {
            holder.tv_add_bookshelf.setText("已收藏");
            holder.tv_add_bookshelf.setTextColor(Color.parseColor("#999999"));
        } else {
            holder.tv_add_bookshelf.setText("收藏课本");
            holder.tv_add_bookshelf.setTextColor(Color.parseColor("#58BFFF"));
        }

        if ("1".equals(getItem(position).getIs_buy())) {
            holder.tvBuy.setVisibility(View.VISIBLE);
        } else {
            holder.tvBuy.setVisibility(View.GONE);
        }

        if (isAllowCheck) {
            holder.imgCheckbox.setVisibility(View.VISIBLE);
        } else {
            holder.imgCheckbox.setVisibility(View.GONE);
        }

        // The selected state follows the item's flag even while the checkbox is hidden, so picks
        // come back when check mode is turned on again.
        if (getItem(position).isSelect()) {
            holder.imgCheckbox.setSelected(true);
        } else {
            holder.imgCheckbox.setSelected(false);
        }

        // Only vip "2" shows the SVIP hint.
        if ("2".equals(getItem(position).getVip())){
            holder.tvHintSVip.setVisibility(View.VISIBLE);
        }else {
            holder.tvHintSVip.setVisibility(View.GONE);
        }

        return convertView;
    }

    public boolean isAllowCheck() {
        return isAllowCheck;
    }

    /**
     * Does not refresh the list; call notifyDataSetChanged so the checkboxes appear or hide.
     */
    public void setAllowCheck(boolean allowCheck) {
        isAllowCheck = allowCheck;
    }

    public boolean isCheckAll() {
        return isCheckAll;
    }

    /**
     * Flips one item's select flag and redraws the whole list.
     */
    public void checkPosition(int position) {
        if (getItem(position).isSelect()) {
            getItem(position).setSelect(false);
        } else {
            getItem(position).setSelect(true);
        }
        notifyDataSetChanged();
    }

    public void checkAllBook() {
        for (int i = 0; i < getCount(); i++) {
            getItem(i).setSelect(true);
        }
        isCheckAll = true;
        notifyDataSetChanged();
    }

    public void unCheckAllBook() {
        for (int i = 0; i < getCount(); i++) {
            getItem(i).setSelect(false);
        }
        isCheckAll = false;
        notifyDataSetChanged();
    }

    /**
     * Counts items whose select flag is set; an empty list gives 0.
     */
    public int checkCount() {
        int result = 0;
        if (getCount() > 0) {
            for (int i = 0; i < getCount(); i++) {
                if (getItem(i).isSelect()) {
                    result++;
                }
            }
        }
        return result;
    }

    /**
     * Joins selected ids, each followed by a comma. For example, ids 12 and 30 give "12,30,", and
     * no selection gives an empty string.
     */
    public String getCheckBookIds() {
        StringBuffer stringBuffer = new StringBuffer();
        if (getCount() > 0) {
            for (int i = 0; i < getCount(); i++) {
                if (getItem(i).isSelect()) {
                    stringBuffer.append(getItem(i).getId()).append(",");
                }
            }
        }
        return stringBuffer.toString();
    }

    private CollectServer collectServer;

    class OnClick implements View.OnClickListener {
        private int position;

        public OnClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            BookBean.ItemBean itemBean = getItem(position);
            switch (v.getId()) {
                case R.id.re_parent://整个大的Item
                    // In check mode a tap only toggles selection and never reaches onClickLister.
                    if (isAllowCheck) {
                        checkPosition(position);
                    } else {
                        if (onClickLister != null) {
                            // has_video "1" sends CLICK_ACTION_VIDEO (1); anything else sends
                            // CLICK_ACTION_READ (2).
                            onClickLister.onClick("1".equals(itemBean.getHas_video()) ? 1 : 2, itemBean);
                        }
                    }
                    break;
                case R.id.tv_add_bookshelf:
                    // The same button adds or removes, depending on whether the row is already
                    // collected.
                    if (itemBean.isAddBookshelf()) {
                        httpCancelBookshelf(position);
                    } else {
                        httpAddBookShelf(position);
                    }
                    break;
            }

        }
    }

    //添加收藏
    public void httpAddBookShelf(final int pos) {
        // On success the id returned by the server is stored on the row so a later cancel can send
        // it back as the bookrack id. A reply marked unsuccessful only shows a toast.
        collectServer.addBookShelf(getItem(pos).getBookId(), "1", new OnCallBack<CollectionResultBean>() {
            @Override
            public void onSuccess(CollectionResultBean bean) {
                if (bean.isSuccess()) {
                    addBookshelfSuccess(pos, bean.getId());
                    CustomToast.show("收藏成功");
                } else {
                    CustomToast.show("收藏失败");
                }
            }
        });
    }

    //取消收藏
    public void httpCancelBookshelf(final int pos) {
        // Sends the bookrack id that was loaded with the data or saved by addBookshelfSuccess.
        String bookrackId = getItem(pos).getBookrack_id();
        collectServer.removeBookShelf(bookrackId, "1", new OnCallBack<CollectionResultBean>() {
            @Override
            public void onSuccess(CollectionResultBean bean) {
                if (bean.isSuccess()) {
                    cancelBookshelfSuccess(pos);
                    CustomToast.show("取消收藏成功");
                } else {
                    CustomToast.show("取消收藏失败");
                }
            }
        });
    }

    private OnNoDataListener onNoDataListener;

    public void setOnNoDataListener(OnNoDataListener onNoDataListener) {
        this.onNoDataListener = onNoDataListener;
    }

    /**
     * The guard only rejects a null or empty list; position must still be in range.
     */
    public void addBookshelfSuccess(int position, String rackId) {
        if (getData() != null && getCount() > 0) {
            getItem(position).setIs_bookrack("1");
            getItem(position).setBookrack_id(rackId);
            notifyDataSetChanged();
        }
    }

    /**
     * Resets both is_bookrack and bookrack_id to "0" after a successful removal.
     */
    public void cancelBookshelfSuccess(int position) {
        if (getData() != null && getCount() > 0) {
            getItem(position).setIs_bookrack("0");
            getItem(position).setBookrack_id("0");
            notifyDataSetChanged();
        }
    }

    /**
     * Removing shifts every later row up by one. The full refresh rebinds rows, so each OnClick is
     * rebuilt with its new position.
     */
    public void removeBookshelfSuccess(int position) {
        if (getData() != null && getCount() > 0) {
            getData().remove(position);
            notifyDataSetChanged();
        }
    }

    public interface OnNoDataListener {
        void onCallBack();
    }

    /**
     * action is CLICK_ACTION_VIDEO or CLICK_ACTION_READ, as chosen from the item's has_video.
     */
    public interface OnClickLister {
        void onClick(int action, BookBean.ItemBean bookItemBean);
    }

}
