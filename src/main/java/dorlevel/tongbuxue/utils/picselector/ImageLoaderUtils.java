/*
 * Decides whether a context can still take an image load request.
 */
package dorlevel.tongbuxue.utils.picselector;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ImageLoaderUtils {

  public static boolean assertValidRequest(Context context) {
    if (context instanceof Activity) {
      // An Activity is valid unless it is finishing or destroyed.
      return !isDestroy((Activity) context);
    } else if (context instanceof ContextWrapper) {
      ContextWrapper contextWrapper = (ContextWrapper) context;
      // Only one level of wrapping is unwrapped; any other context, including the application
      // context, returns true.
      if (contextWrapper.getBaseContext() instanceof Activity) {
        Activity activity = (Activity) contextWrapper.getBaseContext();
        return !isDestroy(activity);
      }
    }
    return true;
  }

  private static boolean isDestroy(Activity activity){
    // A null activity counts as destroyed, so the request is refused.
    if (activity==null){
      return true;
    }
    if (activity.isFinishing()){
      return true;
    }
    if (activity.isDestroyed()){
      return true;
    }
    return false;
  }
}
