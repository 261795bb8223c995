// Stand-in for flowlayoutlibrary: one TextView per string, laid out left to right, wrapping lines.
package com.yang.flowlayoutlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class FlowLayout extends ViewGroup {
    private final int gap = (int) (getResources().getDisplayMetrics().density * 8);

    public interface OnItemClickListener {
        void onItemClick(String content);
    }

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViews(List<String> items, OnItemClickListener listener) {
        removeAllViews();
        for (String item : items) {
            TextView tv = new TextView(getContext());
            tv.setText(item);
            tv.setPadding(gap, gap / 2, gap, gap / 2);
            tv.setBackgroundColor(0xFFF2F2F2);
            tv.setTextColor(0xFF333333);
            tv.setOnClickListener(v -> {
                if (listener != null) listener.onItemClick(item);
            });
            addView(tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /** Places the children from (0,0) wrapping at width; returns the height used. */
    private int place(int width, boolean layout) {
        int x = gap, y = gap, line = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            int w = c.getMeasuredWidth(), h = c.getMeasuredHeight();
            if (x > gap && x + w + gap > width) {
                x = gap;
                y += line + gap;
                line = 0;
            }
            if (layout) c.layout(x, y, x + w, y + h);
            x += w + gap;
            line = Math.max(line, h);
        }
        return y + line + gap;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getSize(widthSpec);
        measureChildren(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        setMeasuredDimension(width, resolveSize(place(width, false), heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        place(r - l, true);
    }
}
