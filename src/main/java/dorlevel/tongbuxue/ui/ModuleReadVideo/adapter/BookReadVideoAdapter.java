/*
 * Shows textbook cards in a grid or list and lets the user add or remove each book from the
 * bookshelf. `convert` binds a card and sets click handlers. A tap on the card opens the video
 * player or the click-reading flow, depending on the book's flags. A tap on the collect button
 * calls `CollectServer`, then either flips the item's bookshelf fields and rebinds only that
 * button through a payload, or removes the row when the host is `BookshelfVideoReadActivity`.
 * `readManager` is supplied from outside through `setReadManager` and must be set before a reading
 * book is tapped.
 */
package dorlevel.tongbuxue.ui.ModuleReadVideo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.http.CollectServer;
import dorlevel.tongbuxue.http.OnCallBack;
import dorlevel.tongbuxue.manager.DirectoryManager;
import dorlevel.tongbuxue.manager.ReadManager;
import dorlevel.tongbuxue.ui.ModuleReadVideo.BookshelfVideoReadActivity;
import dorlevel.tongbuxue.ui.ModuleReadVideo.VideoPlayActivity;
import dorlevel.tongbuxue.ui.ModuleReadVideo.bean.BookItemModel;
import dorlevel.tongbuxue.ui.bean.CollectionResultBean;
import dorlevel.tongbuxue.utils.ClickTotalUtils;
import dorlevel.tongbuxue.utils.GlideUtils;
import dorlevel.tongbuxue.weight.CustomToast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class BookReadVideoAdapter extends BaseQuickAdapter<BookItemModel, BaseViewHolder> {
    /**
     * Used both to start activities and to tell, with `instanceof`, whether the host screen is
     * `BookshelfVideoReadActivity`; that test changes which id is sent on cancel and whether the
     * row is removed or just updated.
     */
    private Context context;
    private CollectServer collectServer;
    private OnNoDataListener onNoDataListener;
    private ReadManager readManager;

    public ReadManager getReadManager() {
        return readManager;
    }

    public void setReadManager(ReadManager readManager) {
        this.readManager = readManager;
    }

    public BookReadVideoAdapter(Context context) {
        super(R.layout.item_book_tbx_list);
        this.context = context;
        collectServer = new CollectServer(this.context);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full bind through `convert`. Any payload, such as the
        // string passed by `addBookshelfSuccess` and `cancelBookshelfSuccess`, rebinds only the
        // collect button, so the cover image is not reloaded.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            holder.getView(R.id.tvAddBookshelf).setSelected(getItem(position).isAddBookshelf());
            if (getItem(position).isAddBookshelf()) {
                holder.setText(R.id.tvAddBookshelf, "取消收藏");
            } else {
                holder.setText(R.id.tvAddBookshelf, "收藏课本");
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, BookItemModel item) {
        // 课本图片
        if (TextUtils.isEmpty(item.getThumb())) {
            holder.setImageResource(R.id.imgBookIcon, R.color.CF5F5F5);
        } else {
            GlideUtils.loadImage(getContext(), item.getThumb(), (ImageView) holder.getView(R.id.imgBookIcon));
        }
        // 收藏
        holder.getView(R.id.tvAddBookshelf).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.isAddBookshelf()) {
                    // The position is read at click time with `getLayoutPosition`, not captured at
                    // bind time, so it stays correct after earlier rows are removed.
                    httpCancelBookshelf(holder.getLayoutPosition());
                } else {
                    httpAddBookShelf(holder.getLayoutPosition());
                }
            }
        });
        holder.getView(R.id.reParent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The video check and the reading check are separate `if`s, not `if`/`else`. A
                // book with both flags set to "1" opens the video player and also starts
                // `readManager`.
                if(!TextUtils.isEmpty(item.getHas_video()) && "1".equals(item.getHas_video())){
                    VideoPlayActivity.launcher(context, item.getBookId(), "");
                }
                if(!TextUtils.isEmpty(item.getHas_click()) && "1".equals(item.getHas_click())){
                    readManager.start(item.getBookId(), item.getIs_buy(), item.getZipFileName(), item.getUnzipFolder(), item.getClick_book_version(), item.getName());
                }
            }
        });
        // 名称
        holder.setText(R.id.tvBookName, item.getName());
        // 点击率
        if (TextUtils.isEmpty(item.getClick_total())) {
            // An empty click total shows "0" rather than passing an empty string to
            // `ClickTotalUtils`.
            holder.setText(R.id.tvPlayCount, "0");
        } else {
            holder.setText(R.id.tvPlayCount, ClickTotalUtils.showClickTotalType(item.getClick_total()));
        }
        // 区分点读和 视频 设置左下角图标
        if ("1".equals(item.getHas_video())) { // 视频
            holder.setImageResource(R.id.imgVideoOrRead, R.mipmap.img_course);
            holder.getView(R.id.imgIsDownloaded).setVisibility(View.GONE); // 已下载图标
        } else { // 点读
            holder.setImageResource(R.id.imgVideoOrRead, R.mipmap.img_diandu);


            //已下载图标 START
            String bookName = item.getUnzipFolder();
            // A reading book counts as downloaded when the folder `PATH_READ` + `unzipFolder`
            // exists on disk. The icon is hidden in the `else` branch because recycled holders may
            // still show it from an earlier book.
            String unzipBookPath = DirectoryManager.PATH_READ + bookName;
            boolean isDownloaded = DirectoryManager.isFolderExists(unzipBookPath);
            if (isDownloaded) {
                holder.getView(R.id.imgIsDownloaded).setVisibility(View.VISIBLE); // 已下载图标
                holder.setImageResource(R.id.imgIsDownloaded, R.mipmap.icon_download_success1);
            }else {
                holder.getView(R.id.imgIsDownloaded).setVisibility(View.GONE); // 已下载图标
            }
        }
        // 是否收藏课本
        holder.getView(R.id.tvAddBookshelf).setSelected(item.isAddBookshelf());
        if (item.isAddBookshelf()) {
            holder.setText(R.id.tvAddBookshelf, "取消收藏");
        } else {
            holder.setText(R.id.tvAddBookshelf, "收藏课本");
        }
        // The buy tag follows `is_buy` exactly: "1" shows it, and any other value, including null,
        // hides it.
        if ("1".equals(item.getIs_buy())) {
            holder.getView(R.id.tvBuy).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tvBuy).setVisibility(View.GONE);
        }
    }

    public void httpAddBookShelf(int position) {
        // 课本 1
        collectServer.addBookShelf(getItem(position).getBookId(), "1", new OnCallBack<CollectionResultBean>() {
            @Override
            public void onSuccess(CollectionResultBean collectionResultBean) {
                if (collectionResultBean.isSuccess()) {
                    addBookshelfSuccess(position, collectionResultBean.getId());
                    CustomToast.show("收藏成功");
                } else {
                    CustomToast.show("收藏失败");
                }
            }
        });
    }

    public void httpCancelBookshelf(int position) {
        // The id depends on the host. On the bookshelf screen the item's own id is sent; elsewhere
        // the `bookrack_id` is sent, which `addBookshelfSuccess` fills from the server response.
        String id = "";
        if (context instanceof BookshelfVideoReadActivity) {
            id = getItem(position).getId();
        } else {
            id = getItem(position).getBookrack_id();
        }
        // The item is captured before the request so that its current index can be found again
        // when the response arrives, since rows may have moved meanwhile.
        final BookItemModel cancelItem = getItem(position);
        // 课本 1
        collectServer.removeBookShelf(id, "1", new OnCallBack<CollectionResultBean>() {
            @Override
            public void onSuccess(CollectionResultBean collectionResultBean) {
                if (collectionResultBean.isSuccess()) {
                    if (context instanceof BookshelfVideoReadActivity) {
                        // `indexOf` relocates the item. If it is no longer in the list (index -1),
                        // nothing is removed, but the toast and the listener still run.
                        int currentPosition = getData().indexOf(cancelItem);
                        if (currentPosition >= 0) {
                            removeBookshelfSuccess(currentPosition);
                        }
                        CustomToast.show("移除收藏成功");
                        // Lets the host react after a removal, for example to check whether the
                        // shelf is now empty.
                        if (onNoDataListener != null) {
                            onNoDataListener.onCallBack();
                        }
                    } else {
                        // Off the bookshelf screen the row stays in place and only its collect
                        // state is reset, using the position from the time of the click.
                        cancelBookshelfSuccess(position);
                        CustomToast.show("取消收藏成功");
                    }
                } else {
                    if (context instanceof BookshelfVideoReadActivity) {
                        CustomToast.show("移除收藏失败");
                    } else {
                        CustomToast.show("取消收藏失败");
                    }
                }
            }
        });
    }

    /**
     * 局部刷新:
     *  收藏
     * @param position
     * @param id
     */
    public void addBookshelfSuccess(int position, String id) {
        // Skips the update when the list is empty. The returned id is stored so that a later
        // cancel from a non-shelf screen sends it.
        if (getItemCount() > 0) {
            getItem(position).setIs_bookrack("1");
            getItem(position).setBookrack_id(id);
            notifyItemChanged(position, "局部刷新");
        }
    }

    /**
     * 局部刷新:
     *  取消收藏
     */
    public void cancelBookshelfSuccess(int position) {
        // Resets the shelf flag to "0" and the shelf id to "0", then rebinds only the button
        // through the payload path.
        if (getItemCount() > 0) {
            getItem(position).setIs_bookrack("0");
            getItem(position).setBookrack_id("0");
            notifyItemChanged(position, "局部刷新");
        }
    }
    /**
     * Removes the row with an animation. The guard skips the call when the list is empty.
     */
    public void removeBookshelfSuccess(int position) {
        if (getItemCount() > 0) {
            removeAt(position);
        }
    }

    public void setOnNoDataListener(OnNoDataListener onNoDataListener) {
        this.onNoDataListener = onNoDataListener;
    }

    /**
     * Called after a successful removal on the bookshelf screen.
     */
    public interface OnNoDataListener {
        void onCallBack();
    }

    /**
     * Callback shape that takes a row position and its book model.
     */
    public interface OnClickLister {
        void onClick(int position, BookItemModel item);
    }
}
