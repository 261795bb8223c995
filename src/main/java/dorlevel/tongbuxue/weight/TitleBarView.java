package dorlevel.tongbuxue.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Title bar: back arrow on the left, centred title, optional text item on the right. In XML the
 * title is android:text and the right item is android:hint (no right item when empty).
 */
public class TitleBarView extends LinearLayout {

    public interface OnViewClick {
        void leftClick();

        void rightClick();
    }

    private final TextView tvTitle;
    private OnViewClick onViewClick;

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        // Sorted ascending, as obtainStyledAttributes requires.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text, android.R.attr.hint});

        ImageView back = new ImageView(context);
        back.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        back.setPadding(pad, pad, pad, pad);
        back.setOnClickListener(v -> {
            if (onViewClick != null) onViewClick.leftClick();
        });
        addView(back, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        tvTitle = new TextView(context);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setTextSize(18);
        tvTitle.setTextColor(Color.BLACK);
        tvTitle.setSingleLine(true);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        tvTitle.setText(a.getText(0));
        addView(tvTitle, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));

        // As wide as the back arrow at least, so the title stays centred.
        TextView tvRight = new TextView(context);
        tvRight.setGravity(Gravity.CENTER);
        tvRight.setMinWidth(pad * 2 + (int) (24 * getResources().getDisplayMetrics().density));
        tvRight.setPadding(pad, 0, pad, 0);
        tvRight.setText(a.getText(1));
        tvRight.setOnClickListener(v -> {
            if (onViewClick != null) onViewClick.rightClick();
        });
        addView(tvRight, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        a.recycle();
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setOnViewClick(OnViewClick onViewClick) {
        this.onViewClick = onViewClick;
    }
}
