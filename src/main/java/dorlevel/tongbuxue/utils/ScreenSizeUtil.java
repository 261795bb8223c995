package dorlevel.tongbuxue.utils;

import android.content.Context;

/**
 * Screen sizes in px and item sizes for grids.
 */
public class ScreenSizeUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Throws Resources.NotFoundException when the system has no status bar height.
     */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return context.getResources().getDimensionPixelSize(id);
    }

    public static int Dp2Px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(float sp, Context context) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /**
     * Item {width, height} in px for columns items across the screen width less marginDp dp,
     * where ratio is width / height.
     */
    public static int[] getWH(Context context, int marginDp, int columns, double ratio) {
        return getWH(context, getScreenWidth(context), marginDp, columns, ratio);
    }

    /**
     * Same as above over totalWidth px instead of the screen width.
     */
    public static int[] getWH(Context context, int totalWidth, int marginDp, int columns, double ratio) {
        int width = (totalWidth - Dp2Px(context, marginDp)) / columns;
        return new int[]{width, (int) (width / ratio)};
    }
}
