package dorlevel.tongbuxue;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.annotation.GraphicsMode.Mode.NATIVE;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import dorlevel.tongbuxue.ui.ModuleMain.MainActivity;
import dorlevel.tongbuxue.ui.StartActivity;

/**
 * Starts the app the way a phone would, under Robolectric: the backend stand-in, then StartActivity,
 * following each screen the app opens. Reads commands from standard input, one a line:
 * tap ID|TEXT, tapat X Y (a touch at that point of the screen), swipe X1 Y1 X2 Y2 (a finger dragged), type ID TEXT, back, wait MS, restart (the app again, as after closing it),
 * grant PERMISSION (the user allows it in the system settings), open URI (a share link),
 * start CLASS (opens that screen, as `adb shell am start` does),
 * wxpay CODE (the WeChat app answers a payment: -1 failed, -2 cancelled; never paid),
 * webfile (the shown web page's file input asks for a picture; the phone's gallery holds one photo), shot FILE.png, screen, quit.
 * After each command it prints the screen's visible texts and the last toast.
 */
public class AppLauncher {
    public static void main(String[] args) {
        Result result = new JUnitCore().run(Session.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(NATIVE)
    public static class Session {
        @Test
        public void run() throws Exception {
            AppDriver.backend();
            AppDriver app = new AppDriver();
            PackageInfo alipay = new PackageInfo(); // a phone with Alipay on it (WeChat is not)
            alipay.packageName = "com.eg.android.AlipayGphone";
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
            AppDriver.galleryWithPicture("photo.png");
            app.start(StartActivity.class);
            app.idle(2500);
            System.out.println(app.screen());
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
            for (String line; (line = in.readLine()) != null; ) {
                String[] w = line.trim().split("\\s+", 3);
                try {
                    switch (w[0]) {
                        case "tap": app.tap(line.trim().substring(4).trim()); break;
                        case "tapat": app.tapAt(Float.parseFloat(w[1]), Float.parseFloat(w[2])); break;
                        case "swipe": {
                            String[] xy = line.trim().split("\\s+");
                            app.swipe(Float.parseFloat(xy[1]), Float.parseFloat(xy[2]), Float.parseFloat(xy[3]), Float.parseFloat(xy[4]));
                            break;
                        }
                        case "type": app.type(w[1], w.length > 2 ? w[2] : ""); break;
                        case "back": app.back(); break;
                        case "wait": app.idle(Long.parseLong(w[1])); break;
                        case "restart": app.start(StartActivity.class); app.idle(2500); break;
                        case "start": app.start(new Intent(RuntimeEnvironment.getApplication(), Class.forName(w[1]))); break;
                        case "open": app.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).setData(Uri.parse(w[1]))); break;
                        case "wxpay":
                            // the billing stand-in answers unpaid: only a test may play a paid answer
                            if (Integer.parseInt(w[1]) == 0) System.out.println("refused: WeChat answers -1 (failed) or -2 (cancelled) here, never paid");
                            else app.weChatAnswers(Integer.parseInt(w[1]));
                            break;
                        case "webfile": app.webFileInput(uris -> System.out.println("[web] file input got " + (uris == null ? "nothing" : Arrays.toString(uris)))); break;
                        case "grant": shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(w[1]); break;
                        case "shot": app.screenshot(w[1]); System.out.println("saved " + w[1]); break;
                        case "quit": return;
                        case "screen": case "": break;
                        default: System.out.println("commands: tap ID|TEXT, tapat X Y, swipe X1 Y1 X2 Y2, type ID TEXT, back, wait MS, restart, grant PERMISSION, start CLASS, open URI, wxpay CODE, webfile, shot FILE, screen, quit");
                    }
                } catch (Throwable e) {
                    System.out.println("error: " + e);
                }
                try {
                    app.idle(300);
                    System.out.println(app.screen());
                } catch (Throwable e) {
                    System.out.println("error: " + e);
                }
            }
        }
    }
}
