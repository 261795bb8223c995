/*
 * Holds a dp-to-pixel conversion and Log wrappers. Debug and info output depend on the private
 * Debug flag, which starts true; errors always log.
 */
package dorlevel.tongbuxue.utils;

import android.content.Context;
import android.util.Log;
import android.util.TypedValue;

public class ReaderUtils {

	private static boolean Debug = true;

	public static int dip2px(Context context, float dpValue) {
		// Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10 dp at
		// density 2.75 gives 27.5 + 0.5 = 28.0, cast to 28.
		return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				dpValue, context.getResources().getDisplayMetrics()) + 0.5f);
	}

	public static void LogD(String tag, String text) {
		if(Debug)
			Log.d(tag, text);
	}
	
	public static void LogI(String tag, String text) {
		if(Debug)
			Log.i(tag, text);
	}
	
	public static void LogE(String tag, String text) {
		Log.e(tag, text);
	}
}
