package dorlevel.tongbuxue.weight;

import android.content.Context;
import android.widget.Toast;

import dorlevel.tongbuxue.App;

/**
 * Short toasts. The one-argument form uses the application context, so it can be called from any
 * main-thread callback.
 */
public class CustomToast {

    public static void show(String text) {
        show(App.getInstance(), text);
    }

    public static void show(Context context, String text) {
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }
}
