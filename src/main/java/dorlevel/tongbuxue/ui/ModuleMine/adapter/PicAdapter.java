/*
 * Backs a picture-picker grid with the selected media items plus one trailing add tile, shown
 * while fewer than the maximum are chosen. getView decodes each item's compressed file into a
 * bitmap and shows a delete icon on it, while the add tile shows a plus image instead. Clicks go
 * through OnClick, which compares its stored position with the current list size. It then routes
 * to the add or preview callback, or deletes the item and refreshes the grid.
 */
package dorlevel.tongbuxue.ui.ModuleMine.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.weight.CustomToast;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PicAdapter extends BaseAdapter {
    /**
     * Starts as an empty list so getCount works before any data is set. setNewData swaps in the
     * caller's list reference, and later addData calls and deletes modify that list.
     */
    private List<LocalMedia> localMediaList = new ArrayList<>();
    private int maxPicSize;
    private Context context;
    private OnClickCallBackListener onClickCallBackListener;
    public PicAdapter(Context context, int maxPicSize){
        this.maxPicSize=maxPicSize;
        this.context=context;
    }
    /**
     * Host hooks: onClickAddPic fires for the trailing add tile, and onClickPreviewPic receives
     * the tapped item's index.
     */
    public interface OnClickCallBackListener{
        void onClickAddPic();
        void onClickPreviewPic(int pos);
    }

    public void setNewData(List<LocalMedia> localMediaList){
        this.localMediaList=localMediaList;
        notifyDataSetChanged();
    }
    public void addData(List<LocalMedia> localMediaList){
        this.localMediaList.addAll(localMediaList);
        notifyDataSetChanged();
    }
    public List<LocalMedia> getData(){
        return localMediaList;
    }

    public void deleteItemPic(int pos){
        if (localMediaList==null){
            CustomToast.show("操作对象未初始化");
            return;
        }
        localMediaList.remove(pos);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // With maxPicSize 3 and two items, the count is 3 and position 2 is the add tile. With
        // three items, the count stays 3 and no add tile appears.
        return localMediaList.size()<maxPicSize?localMediaList.size()+1:localMediaList.size();//多加一个
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemLayout il;
        if (convertView == null) {
            il = new ItemLayout();
            convertView = LayoutInflater.from(context).inflate(R.layout.new_item_feedback, parent, false);
            il.img_feedback = (ImageView) convertView.findViewById(R.id.img_feedback);
            il.img_feedback_del = (ImageView) convertView.findViewById(R.id.img_feedback_del);
            convertView.setTag(il);
        } else {
            il = (ItemLayout) convertView.getTag();
        }
        // Positions below the size are picked images. The position equal to the size is the add
        // tile, which hides the delete icon and stretches the plus image.
        if (position < localMediaList.size()) {
            il.img_feedback_del.setVisibility(View.VISIBLE);
            il.img_feedback.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Decoded from the compressed path. If decoding fails, the helper returns null and the
            // view gets a null bitmap.
            Bitmap bitmap = getBitmapFromUri(Uri.fromFile(new File(localMediaList.get(position).getCompressPath())),context);
            il.img_feedback.setImageBitmap(bitmap);
        } else if (position == localMediaList.size()) {
            il.img_feedback.setScaleType(ImageView.ScaleType.FIT_XY);
            il.img_feedback_del.setVisibility(View.GONE);
            il.img_feedback.setImageResource(R.mipmap.addimg);
        }
        // Listeners are reattached on every bind, so a recycled view carries the position of its
        // current row.
        il.img_feedback.setOnClickListener(new OnClick(position));
        il.img_feedback_del.setOnClickListener(new OnClick(position));
        return convertView;
    }

    class ItemLayout {
        private ImageView img_feedback;
        private ImageView img_feedback_del;
    }

    class OnClick implements View.OnClickListener {

        int position;

        public OnClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.img_feedback:
                    //当选中的图片position等于size的时候，也就是按加号时
                    if (position == localMediaList.size()) {
                        if(onClickCallBackListener!=null){
                            onClickCallBackListener.onClickAddPic();
                        }
                    } else {
                        if(onClickCallBackListener!=null){
                            onClickCallBackListener.onClickPreviewPic(position);
                        }
                    }
                    break;
                // Removes the item at the bound position and refreshes the grid, which brings back
                // the add tile once the count drops below the maximum.
                case R.id.img_feedback_del:
                    //移除选中的图片
                    deleteItemPic(position);
                    break;
            }
        }
    }
    public void setOnClickCallBackListener(OnClickCallBackListener listener){
        this.onClickCallBackListener=listener;
    }
    //根据URI的文件路径转换为BitMap
    public static Bitmap  getBitmapFromUri(Uri uri,Context context){
        try
        {
            // Reads the full image through the content resolver. Any exception is logged with the
            // URI and turned into a null return.
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
            return  bitmap;
        }
        catch (Exception e)
        {
            Log.e("[Android]", e.getMessage());
            Log.e("[Android]", "目录为：" + uri);
            e.printStackTrace();
            return  null;
        }
    }
}
