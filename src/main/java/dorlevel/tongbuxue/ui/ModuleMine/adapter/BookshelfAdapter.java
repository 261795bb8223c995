/*
 * Binds book items into bookshelf grid cells, sizing each cell to a fixed width and height and
 * loading its cover thumbnail and title. A download-success badge shows only for items that have
 * been clicked and whose unzipped book file exists locally.
 */
package dorlevel.tongbuxue.ui.ModuleMine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.manager.DownloadLocalManager;
import dorlevel.tongbuxue.ui.ModuleVideo.bean.BookBean;
import dorlevel.tongbuxue.utils.GlideUtils;
import dorlevel.tongbuxue.utils.UiUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class BookshelfAdapter extends BaseQuickAdapter<BookBean.ItemBean, BaseViewHolder> {
    /**
     * Cell width and height are given at construction and applied to every bound item's container.
     */
    private int w;
    private int h;
    public BookshelfAdapter(int w, int h) {
        super(R.layout.item_bookshelf);
        this.w=w;
        this.h=h;
    }

    @Override
    protected void convert(BaseViewHolder helper, BookBean.ItemBean item) {
        UiUtils.setGroupWH((RelativeLayout) helper.getView(R.id.relativeLayout),w,h);
        GlideUtils.loadImage(getContext(),item.getThumb(),(ImageView) helper.getView(R.id.img_book));
        helper.setText(R.id.tv_title,item.getName());
        // The badge needs both conditions. In every other case it is hidden explicitly, because a
        // recycled holder may still show it from a previous item.
        if("1".equals(item.getHas_click())){
            if (DownloadLocalManager.isExistsReadBookFile(item.getUnzipFolder())){
                helper.getView(R.id.img_download_success).setVisibility(View.VISIBLE);
            }else{
                helper.getView(R.id.img_download_success).setVisibility(View.GONE);
            }
        }else{
            helper.getView(R.id.img_download_success).setVisibility(View.GONE);
        }
    }
    //移除选中的项
    public void removeItemBook(int pos) {
        this.getData().remove(pos);
        notifyDataSetChanged();
    }

}
