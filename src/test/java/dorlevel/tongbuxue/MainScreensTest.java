/*
 * Checks the privacy popup, tab switching on both main activities, the home page's entries and the
 * server config it stores. Two activities share the name MainActivity here. The imported one from
 * ui shows four tabs. The fully qualified one from ui.ModuleMain is reached from StartActivity and
 * shows five. consented() writes the stored consent flag so the popup stays away. shownTab() finds
 * the visible fragment in fl_main. opens() clicks an entry and reads the Intent it fired from the
 * Robolectric application shadow, so no target screen is actually built.
 */
package dorlevel.tongbuxue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import dorlevel.tongbuxue.ui.MainActivity;
import dorlevel.tongbuxue.ui.ModuleAi.AiChatH5PictureSelectorFragment;
import dorlevel.tongbuxue.ui.ModuleComposition.CompositionListActivity;
import dorlevel.tongbuxue.ui.ModuleDocument.MaterialListActivity;
import dorlevel.tongbuxue.ui.ModuleMain.fragment.FragmentAnswerBook;
import dorlevel.tongbuxue.ui.ModuleMain.fragment.FragmentHb;
import dorlevel.tongbuxue.ui.ModuleMain.fragment.FragmentHomePage;
import dorlevel.tongbuxue.ui.ModuleMain.fragment.FragmentMine;
import dorlevel.tongbuxue.ui.ModuleMain.fragment.FragmentRecommend;
import dorlevel.tongbuxue.ui.ModuleMain.fragment.FragmentSuaT;
import dorlevel.tongbuxue.ui.ModuleMember.OpenSuperVipActivity;
import dorlevel.tongbuxue.ui.ModuleReadBook.BookReadListActivity;
import dorlevel.tongbuxue.ui.ModuleVideo.VideoListActivity;
import dorlevel.tongbuxue.ui.ModuleWords.WordsBookListActivity;
import dorlevel.tongbuxue.ui.ModuleZrPd.PhonicsCategoryActivity;
import dorlevel.tongbuxue.ui.StartActivity;

/** The privacy popup, the tabs of both main screens, the home page's entries and config. */
@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {
    @Rule
    public final AppDriver app = new AppDriver();

    @Before
    public void backend() {
        AppDriver.backend();
    }

    /** The main screen of a user who agreed to the privacy terms before. */
    private void consented() {
        // The key ends with the app's version code, so consent is kept per version; version code
        // 12 gives "USER_PROTOCOL_IS_SHOW12".
        SPUtils.getInstance().put("USER_PROTOCOL_IS_SHOW" + AppUtils.getAppVersionCode(), true);
    }

    /** The tab's fragment the user sees. */
    private Fragment shownTab() {
        // Tabs live as fragments in the fl_main container and are switched by hiding and showing,
        // so the first one in fl_main that is not hidden is the visible tab; null if none is.
        for (Fragment f : ((FragmentActivity) app.current()).getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fl_main && !f.isHidden()) return f;
        }
        return null;
    }

    /** Taps an entry and answers the screen it starts, without opening it. */
    private Intent opens(String id) {
        // performClick calls the click handler directly instead of going through app.tap.
        app.find(id).performClick();
        // getNextStartedActivity returns the oldest recorded Intent and removes it, so consecutive
        // opens() calls each see their own click's Intent, or null if none started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void privacyPopupMustBeAgreedToOnFirstStart() throws Exception {
        AppDriver.signIn("13911110001");
        app.start(StartActivity.class);
        assertTrue(app.waitFor(() -> app.shown("tvConfirm"), 8000));
        app.tap("tvConfirm");
        // Confirming without ticking tvAgreement only toasts and keeps the popup up.
        assertEquals("请阅读并同意《隐私条款》", app.lastToast());
        assertTrue(app.shown("tvConfirm"));
        app.tap("tvAgreement");
        app.tap("tvConfirm");
        assertFalse(app.shown("tvConfirm"));

        // agreed once for this version: the next start goes on without asking
        app.start(MainActivity.class);
        // MainActivity is started directly here, without StartActivity, and still reads the stored
        // consent.
        assertFalse(app.shown("tvConfirm"));
    }

    @Test
    public void startWithTokenOpensFiveTabsEachWithItsFragment() throws Exception {
        AppDriver.signIn("13911110002");
        consented();
        app.start(StartActivity.class);
        // The wait's result is not asserted; the next assertEquals reports the actual class if the
        // handover did not happen.
        app.waitFor(() -> app.current() instanceof dorlevel.tongbuxue.ui.ModuleMain.MainActivity, 8000);
        assertEquals(dorlevel.tongbuxue.ui.ModuleMain.MainActivity.class, app.current().getClass());
        assertTrue(shownTab() instanceof FragmentHomePage);
        // tvAi and tvSt belong to the four-tab main screen and stay hidden on this one.
        assertFalse(app.shown("tvAi"));
        assertFalse(app.shown("tvSt"));
        // Each pair is a tab id and the fragment class it must show; ending on tvSy checks that
        // switching back to home also works.
        Object[][] tabs = {{"tvRecommend", FragmentRecommend.class}, {"tvAnswer", FragmentAnswerBook.class},
                {"tvAudio", FragmentHb.class}, {"tvWd", FragmentMine.class}, {"tvSy", FragmentHomePage.class}};
        for (Object[] tab : tabs) {
            app.tap((String) tab[0]);
            assertEquals(tab[1], shownTab().getClass());
        }
    }

    @Test
    public void loggedInMainOpensFourTabsEachWithItsFragment() throws Exception {
        AppDriver.signIn("13911110003");
        consented();
        app.start(MainActivity.class); // where every login goes
        assertTrue(shownTab() instanceof FragmentHomePage);
        // tvRecommend is a five-tab-screen tab and stays hidden here.
        assertFalse(app.shown("tvRecommend"));
        Object[][] tabs = {{"tvAi", AiChatH5PictureSelectorFragment.class}, {"tvSt", FragmentSuaT.class},
                {"tvWd", FragmentMine.class}, {"tvSy", FragmentHomePage.class}};
        for (Object[] tab : tabs) {
            app.tap((String) tab[0]);
            assertEquals(tab[1], shownTab().getClass());
        }
        // the home page's question-bank entry switches to that tab
        app.tap("imgTbSt");
        // The entry switches tabs within the activity rather than starting a new screen.
        assertTrue(shownTab() instanceof FragmentSuaT);
    }

    @Test
    public void offlineTabTapOnlyTellsSo() throws Exception {
        AppDriver.signIn("13911110004");
        consented();
        app.start(MainActivity.class);
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A null active network makes the app treat the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        app.tap("tvWd");
        assertTrue(ShadowToast.showedToast("网络连接异常，请检查网络"));
        // The offline tap must not switch away from the home tab.
        assertTrue(shownTab() instanceof FragmentHomePage);
    }

    @Test
    public void homePageEntriesOpenTheirScreens() throws Exception {
        AppDriver.signIn("13911110005");
        consented();
        app.start(dorlevel.tongbuxue.ui.ModuleMain.MainActivity.class);
        // Gives the home page time to fill in the user's name before it is read.
        app.idle(500);
        assertEquals("13911110005", ((android.widget.TextView) app.find("tvName")).getText().toString());
        Object[][] entries = {{"tvInformation", MaterialListActivity.class}, {"tvComposition", CompositionListActivity.class},
                {"tvZrPd", PhonicsCategoryActivity.class}, {"tvHyZx", OpenSuperVipActivity.class},
                {"imgTbSy", VideoListActivity.class}, {"imgTbDd", BookReadListActivity.class}};
        for (Object[] entry : entries) {
            // The entry id is the assertion message, so a failure names which entry opened the
            // wrong screen.
            assertEquals((String) entry[0], ((Class<?>) entry[1]).getName(), opens((String) entry[0]).getComponent().getClassName());
        }
        // the word books in recite (0) or dictation (1) mode
        Intent words = opens("tvWordsBs");
        assertEquals(WordsBookListActivity.class.getName(), words.getComponent().getClassName());
        // The default of -1 makes a missing "model" extra fail instead of passing as 0.
        assertEquals(0, words.getIntExtra("model", -1));
        assertEquals(1, opens("tvWordsTx").getIntExtra("model", -1));
    }

    @Test
    public void homePageStoresTheServersConfig() throws Exception {
        AppDriver.signIn("13911110006");
        consented();
        app.start(MainActivity.class);
        // The stored user_model key shows the config has been saved before its values are read.
        assertTrue(app.waitFor(() -> SPUtils.getInstance().contains("user_model"), 5000));
        // shell.json's config for 初中语数英同步学: the praise activity is on, click-reading is not
        // free, and this channel is not one held back for review
        assertEquals("1", SPUtils.getInstance().getString("give_member"));
        assertEquals("0", SPUtils.getInstance().getString("click_read_free"));
        // user_model is true only for a channel not held back for review, so it stays true for
        // this one.
        assertTrue(SPUtils.getInstance().getBoolean("user_model"));
    }
}
