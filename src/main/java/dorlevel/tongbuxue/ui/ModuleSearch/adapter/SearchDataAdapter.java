/*
 * Binds search result items into list rows, showing an image and title for each and a downloaded
 * marker for some item types. The adapter starts with an empty list; the search screen supplies
 * data through setNewInstance, and convert runs each time a row is bound.
 */
package dorlevel.tongbuxue.ui.ModuleSearch.adapter;

import android.view.View;
import android.widget.ImageView;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.manager.DirectoryManager;
import dorlevel.tongbuxue.ui.ModuleSearch.bean.SearchBean;
import dorlevel.tongbuxue.utils.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

public class SearchDataAdapter extends BaseQuickAdapter<SearchBean.ItemBean, BaseViewHolder> {


    public SearchDataAdapter() {
        super(R.layout.item_search, new ArrayList<>());

    }

    @Override
    protected void convert(BaseViewHolder holder, SearchBean.ItemBean item) {
        // Type "5" items take their image and title from the cover URL and book name fields; every
        // other type uses the thumb and name fields.
        if ("5".equals(item.getType())) {
            GlideUtils.loadImage(getContext(), item.getCoverUrl(), (ImageView) holder.getView(R.id.img_book_icon));
            holder.setText(R.id.tv_book_name, item.getBookName());
        } else {
            GlideUtils.loadImage(getContext(), item.getThumb(), (ImageView) holder.getView(R.id.img_book_icon));
            holder.setText(R.id.tv_book_name, item.getName());
        }
        // Types other than "1", "2", "4" and "5" match no case and leave the marker's visibility
        // unchanged.
        switch (item.getType()) {
            case "1": //视频
            case "4": //答案
            case "5": //电子书
                holder.setGone(R.id.img_is_downloaded, true);
                break;
            case "2"://点读
                // For type "2" the marker shows only if the folder named by
                // getLocalUnzipFolderRead exists on disk.
                boolean isExists = DirectoryManager.isExistsReadBookFile(item.getLocalUnzipFolderRead());
                if (isExists) {
                    holder.getView(R.id.img_is_downloaded).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.img_is_downloaded).setVisibility(View.GONE);
                }
                break;
        }
    }


}
