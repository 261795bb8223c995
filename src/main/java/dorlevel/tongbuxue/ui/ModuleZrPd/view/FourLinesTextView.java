/*
 * Draws four evenly spaced orange lines across the padded height, then lets the text view draw the
 * word over them.
 */
package dorlevel.tongbuxue.ui.ModuleZrPd.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A word written on the four-line grid of English exercise books.
 */
public class FourLinesTextView extends AppCompatTextView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FourLinesTextView(Context context) {
        this(context, null);
    }

    public FourLinesTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#F4A316"));
        paint.setStrokeWidth(2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int top = getPaddingTop(), h = getHeight() - top - getPaddingBottom();
        for (int i = 0; i < 4; i++) {
            // The padded height is cut into five equal bands, with a line at each inner boundary.
            // Example: padding top 10 and h 100 give lines at y 30, 50, 70 and 90.
            float y = top + h * (i + 1) / 5f;
            canvas.drawLine(0, y, getWidth(), y, paint);
        }
        // Drawing the text after the lines keeps the letters on top of them.
        super.onDraw(canvas);
    }
}
