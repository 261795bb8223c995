package dorlevel.tongbuxue;

import static org.robolectric.annotation.GraphicsMode.Mode.NATIVE;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import dorlevel.tongbuxue.ui.StartActivity;

/**
 * Starts the app the way a phone would, under Robolectric: the backend stand-in, then StartActivity,
 * following each screen the app opens. Reads commands from standard input, one a line:
 * tap ID|TEXT, type ID TEXT, back, wait MS, shot FILE.png, screen, quit.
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
            app.start(StartActivity.class);
            app.idle(2500);
            System.out.println(app.screen());
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
            for (String line; (line = in.readLine()) != null; ) {
                String[] w = line.trim().split("\\s+", 3);
                try {
                    switch (w[0]) {
                        case "tap": app.tap(line.trim().substring(4).trim()); break;
                        case "type": app.type(w[1], w.length > 2 ? w[2] : ""); break;
                        case "back": app.back(); break;
                        case "wait": app.idle(Long.parseLong(w[1])); break;
                        case "shot": app.screenshot(w[1]); System.out.println("saved " + w[1]); break;
                        case "quit": return;
                        case "screen": case "": break;
                        default: System.out.println("commands: tap ID|TEXT, type ID TEXT, back, wait MS, shot FILE, screen, quit");
                    }
                } catch (Throwable e) {
                    System.out.println("error: " + e);
                }
                app.idle(300);
                System.out.println(app.screen());
            }
        }
    }
}
