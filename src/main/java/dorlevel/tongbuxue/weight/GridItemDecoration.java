/*
 * Gives each grid cell left, right and bottom offsets and paints those gaps. getItemOffsets is the
 * single source of the sizes, and onDraw calls it again for every visible child, so the painted
 * areas match the layout. Column gaps are split between neighbouring cells so that every column
 * loses the same width.
 */
package dorlevel.tongbuxue.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps for a grid: horizontalSpan is the height of the line below each row, verticalSpan the
 * width of the gap between columns, both painted in the given colour. The last row gets its line
 * only with showLastLine. Builder values are resource ids (dimen, color).
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontalSpan;
    private final int verticalSpan;
    private final boolean showLastLine;
    /**
     * The single paint holds the colour passed to build.
     */
    private final Paint paint = new Paint();

    private GridItemDecoration(int horizontalSpan, int verticalSpan, int color, boolean showLastLine) {
        this.horizontalSpan = horizontalSpan;
        this.verticalSpan = verticalSpan;
        this.showLastLine = showLastLine;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // A layout manager that is not a GridLayoutManager counts as one column, and the
        // decoration then behaves as a plain bottom divider.
        int spanCount = lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position, reported as -1 while it is being removed, gets no
        // offsets.
        if (position < 0) return;
        int column = position % spanCount;
        int count = state.getItemCount();
        // A cell is in the last row when its row index equals that of the last item. For example,
        // with 7 items in 3 columns, (7-1)/3 = 2, so position 6 is in the last row and position 5
        // (row 1) is not.
        boolean lastRow = position / spanCount == (count - 1) / spanCount;
        // Left is column*vs/spanCount and right is vs-(column+1)*vs/spanCount. Every cell
        // therefore loses the same width, and a right offset plus the next left offset equals vs.
        // With vs 30 and 3 columns, column 0 gets 0/20, column 1 gets 10/10 and column 2 gets
        // 20/0.
        outRect.set(column * verticalSpan / spanCount, 0,
                verticalSpan - (column + 1) * verticalSpan / spanCount,
                lastRow && !showLastLine ? 0 : horizontalSpan);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // One Rect is reused for all children to avoid allocating inside the draw loop.
        Rect r = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            getItemOffsets(r, child, parent, state);
            // The bottom strip spans the cell plus its side offsets so the crossings between gaps
            // are filled. The next two calls fill the left and right offsets.
            c.drawRect(child.getLeft() - r.left, child.getBottom(), child.getRight() + r.right, child.getBottom() + r.bottom, paint);
            c.drawRect(child.getLeft() - r.left, child.getTop(), child.getLeft(), child.getBottom(), paint);
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + r.right, child.getBottom(), paint);
        }
    }

    public static class Builder {
        private final Context context;
        private int horizontalSpan;
        private int verticalSpan;
        private int color;
        private boolean showLastLine;

        /**
         * Values that are never set stay 0, so by default there are no gaps and the colour is
         * fully transparent.
         */
        public Builder(Context context) {
            this.context = context;
        }

        public Builder setHorizontalSpan(int dimenRes) {
            // getDimensionPixelSize rounds the dimension to whole px, and a non-zero value gives
            // at least 1 px.
            horizontalSpan = context.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        public Builder setVerticalSpan(int dimenRes) {
            verticalSpan = context.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        public Builder setColorResource(int colorRes) {
            color = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public Builder setShowLastLine(boolean showLastLine) {
            this.showLastLine = showLastLine;
            return this;
        }

        public GridItemDecoration build() {
            return new GridItemDecoration(horizontalSpan, verticalSpan, color, showLastLine);
        }
    }
}
