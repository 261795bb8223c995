/*
 * Reserves size px after each item in getItemOffsets and paints that same strip in onDraw. The
 * three constructors differ only in how the colour is given, and the last two chain to the first
 * before setting their own colour.
 */
package dorlevel.tongbuxue.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider between list items. Orientation 0 (HORIZONTAL) means a horizontal line of size px below
 * each row; any other value a vertical line of size px right of each item. Without a colour the
 * divider is a transparent gap.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final int size;
    private final Paint paint = new Paint();

    public RecycleViewDivider(Context context, int orientation, int size) {
        this.orientation = orientation;
        this.size = size;
        paint.setColor(Color.TRANSPARENT);
    }

    public RecycleViewDivider(Context context, int orientation, int size, String color) {
        this(context, orientation, size);
        // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException on
        // text it cannot parse.
        paint.setColor(Color.parseColor(color));
    }

    public RecycleViewDivider(Context context, int orientation, int size, int colorRes) {
        this(context, orientation, size);
        paint.setColor(ContextCompat.getColor(context, colorRes));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (orientation == 0) {
            // Every item, the last one included, gets the offset, so the list ends with one extra
            // gap.
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == 0) {
                // The line runs across the parent's width inside its padding rather than only the
                // child's width, so it spans the whole row.
                c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + size, paint);
            } else {
                // The vertical line covers only the child's own height.
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom(), paint);
            }
        }
    }
}
