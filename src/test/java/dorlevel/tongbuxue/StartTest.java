/*
 * Checks that, with the backend prepared and nobody signed in, the splash screen moves on to
 * QuickLoginActivity within 2.5 s.
 */
package dorlevel.tongbuxue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dorlevel.tongbuxue.ui.ModuleLogin.QuickLoginActivity;
import dorlevel.tongbuxue.ui.StartActivity;

/** The splash fades in, then opens the login screen when no token is stored. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public final AppDriver app = new AppDriver();

    @Before
    public void backend() throws Exception {
        AppDriver.backend();
    }

    @Test
    public void splashOpensLoginWithoutToken() {
        app.start(StartActivity.class);
        app.idle(2500);
        assertEquals(QuickLoginActivity.class, app.current().getClass());
        // Each of these login controls must be found and shown. The id in the failure message
        // names the one that is missing.
        for (String id : new String[]{"edt_mobile", "edt_code", "tv_code", "tv_login", "tvLoginTypeYzm", "tvLoginTypeWx"}) {
            View v = app.find(id);
            assertTrue(id + " shown", v != null && v.isShown());
        }
    }
}
