/*
 * Renders each string as a fixed-size key on an on-screen character keyboard and reports taps to
 * one listener. Each key's click handler compares its own label with "确定": that key calls
 * onClickOnConfirm, and every other key passes its text to onClickChar. When no listener is set,
 * taps do nothing.
 */
package dorlevel.tongbuxue.ui.ModuleWords.adapter;

import android.view.View;
import android.widget.TextView;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.utils.UiUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CharKeyboardAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Size applied to every key's TextView through UiUtils.setViewWH on each bind; fixed when the
     * adapter is constructed.
     */
    private int width, height;
    private OnItemClickListener onItemClickListener;


    public CharKeyboardAdapter(int width, int height) {
        super(R.layout.layout_char_key_board);
        this.width = width;
        this.height = height;
    }

    @Override
    protected void convert(BaseViewHolder holder, String s) {
        TextView tvBtn = holder.getView(R.id.tvBtn);
        UiUtils.setViewWH(tvBtn, width, height);

        tvBtn.setText(s);
        tvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The match is on the exact label text, so any data item equal to "确定" acts as the
                // confirm key rather than as a character.
                if (s.equals("确定")) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onClickOnConfirm();
                    }
                } else {
                    if (onItemClickListener != null) {
                        onItemClickListener.onClickChar(s);
                    }
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onClickChar(String data);

        void onClickOnConfirm();
    }

    /**
     * 设置item点击事件
     *
     * @param onItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // A later call replaces the previous listener; passing null silences all keys.
        this.onItemClickListener = onItemClickListener;
    }
}
