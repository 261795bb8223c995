/*
 * Shows a list of image strings as thumbnails, each loaded with GlideUtils.loadImage and paired
 * with a delete icon. Row views are reused through convertView. Tapping delete removes that entry
 * from the backing data, refreshes the list and then calls the optional OnDeleteCallBackListener.
 */
package dorlevel.tongbuxue.ui.ModuleAi.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.ui.base.BaseFastAdapter;
import dorlevel.tongbuxue.utils.GlideUtils;

public class DisplayUploadImageAdapter extends BaseFastAdapter<String> {

    public interface OnDeleteCallBackListener{
        void delete();
    }
    public OnDeleteCallBackListener onDeleteCallBackListener;

    public DisplayUploadImageAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemView holder = null;
        // Inflates a row only when no recycled view is given, and caches its views in an ItemView
        // tag so recycled rows skip findViewById.
        if (convertView == null) {
            convertView = getLayoutView(R.layout.item_upload_image);
            holder = new ItemView(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemView) convertView.getTag();
        }


        GlideUtils.loadImage(getContext(),getItem(position),holder.img);

        // The listener is reset on every bind, so it removes the index of the row as last bound.
        // notifyDataSetChanged then rebinds the rows with their shifted positions.
        holder.imgDelete.setOnClickListener(v -> {
            getData().remove(position);
            notifyDataSetChanged();
            if (onDeleteCallBackListener != null) {
                onDeleteCallBackListener.delete();
            }
        });

        return convertView;
    }

    class ItemView {
        View con;
        private ImageView img;
        private ImageView imgDelete;

        public ItemView(View convertView) {
            this.con = convertView;
            img = (ImageView) con.findViewById(R.id.img);
            imgDelete = (ImageView) con.findViewById(R.id.imgDelete);
        }
    }

    /**
     * Empties the backing list without calling the delete callback.
     */
    public void clear(){
        getData().clear();
        notifyDataSetChanged();
    }
    public void setOnDeleteCallBackListener(OnDeleteCallBackListener onDeleteCallBackListener) {
        this.onDeleteCallBackListener = onDeleteCallBackListener;
    }
}
