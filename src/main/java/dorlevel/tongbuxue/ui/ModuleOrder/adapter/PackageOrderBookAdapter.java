/*
 * Renders the books of a package order as rows of thumbnail, name and a type tag, serving as the
 * nested adapter of a package row. getView inflates a row or reuses one, reads its holder from the
 * tag and binds the BookItemModel at that position.
 */
package dorlevel.tongbuxue.ui.ModuleOrder.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.ui.ModuleReadVideo.bean.BookItemModel;
import dorlevel.tongbuxue.ui.base.BaseFastAdapter;
import dorlevel.tongbuxue.utils.GlideUtils;
import dorlevel.tongbuxue.weight.RoundImageView;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class PackageOrderBookAdapter extends BaseFastAdapter<BookItemModel> {
    public PackageOrderBookAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ItemView itemView;
        if (view == null) {
            itemView = new ItemView();
            view = getLayoutView(R.layout.item_order_type_book_item);
            x.view().inject(itemView, view);
            view.setTag(itemView);
        } else {
            itemView = (ItemView) view.getTag();
        }

        BookItemModel item = getItem(i);
        itemView.tv_order_details_title.setText(item.getName());
        // An empty thumb falls back to a plain color resource, which also clears an image left on
        // a recycled row.
        if (TextUtils.isEmpty(item.getThumb())) {
            itemView.img_order_icon.setImageResource(R.color.CF5F5F5);
        } else {
            GlideUtils.loadImage(getContext(), item.getThumb(), itemView.img_order_icon);
        }
        // Only types "1" and "2" set a tag; any other type leaves the tag text as it was, and a
        // null type throws NullPointerException.
        switch (getItem(i).getType()) {
            case "1":
                itemView.tv_order_term_of_validity.setText("(视频课本)");
                break;
            case "2":
                itemView.tv_order_term_of_validity.setText("(点读课本)");
                break;
        }
        return view;
    }

    /**
     * Holder whose fields xUtils fills from the row layout by id.
     */
    class ItemView {
        @ViewInject(R.id.img_order_icon)
        private RoundImageView img_order_icon;

        @ViewInject(R.id.tv_order_details_title)
        private TextView tv_order_details_title;

        @ViewInject(R.id.tv_order_term_of_validity)
        private TextView tv_order_term_of_validity;
    }
}
