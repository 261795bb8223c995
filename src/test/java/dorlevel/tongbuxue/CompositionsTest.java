/*
 * Drives the composition screens of the ModuleMain main screen end to end through AppDriver. Each
 * test signs in a different phone number so it works on its own account, starts StartActivity,
 * taps through the privacy popup if it is visible, and opens 同步作文. It checks results in two
 * places. On screen, titles() reads the list adapter's data and the collect icon's selected state
 * shows whether a composition is collected. On the backend, shelf() reads the signed-in account's
 * shelf entries under "7". This lets a collect or uncollect be checked both on screen and in what
 * the server recorded.
 */
package dorlevel.tongbuxue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.Shelf;
import dorlevel.tongbuxue.ui.ModuleComposition.CompositionCollectActivity;
import dorlevel.tongbuxue.ui.ModuleComposition.CompositionDetailsActivity;
import dorlevel.tongbuxue.ui.ModuleComposition.CompositionListActivity;
import dorlevel.tongbuxue.ui.ModuleComposition.CompositionSearchActivity;
import dorlevel.tongbuxue.ui.ModuleComposition.adapter.CompositionListAdapter;
import dorlevel.tongbuxue.ui.ModuleMain.MainActivity;
import dorlevel.tongbuxue.ui.StartActivity;
import dorlevel.tongbuxue.ui.bean.Composition.CompositionListItemBean;
import dorlevel.tongbuxue.utils.UserInfoManager;

/** Compositions by category, details and collect, search, collected compositions. */
@RunWith(RobolectricTestRunner.class)
public class CompositionsTest {
    /**
     * A JUnit rule wraps every test; screens, taps, typing, toasts and waits all go through this
     * one driver.
     */
    @Rule
    public final AppDriver app = new AppDriver();

    @Before
    public void backend() {
        // Runs before each test and before any activity starts, so the backend exists when the app
        // first calls the server.
        AppDriver.backend();
    }

    /** Main5's home page (a stored token) -> 同步作文. */
    private void compositions(String phone) throws Exception {
        AppDriver.signIn(phone);
        app.start(StartActivity.class);
        // waitFor polls the condition until it holds or 8000 ms pass and returns whether it held;
        // assertTrue turns a timeout into a failure.
        assertTrue(app.waitFor(() -> app.current() instanceof MainActivity, 8000));
        // find returns null when no view matches, so the null check must come before isShown; the
        // popup is tapped through only while it is visible.
        if (app.find("tvAgreement") != null && app.find("tvAgreement").isShown()) {
            app.tap("tvAgreement"); // the privacy popup, until it is agreed once
            app.tap("tvConfirm");
        }
        app.tap("tvComposition");
        // Waiting for a non-empty list as well as the activity makes sure the first category's
        // data has arrived before any test compares titles.
        assertTrue(app.waitFor(() -> app.current() instanceof CompositionListActivity && !titles().isEmpty(), 5000));
    }

    /** Titles in the shown composition list. */
    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        // An absent list or a different adapter gives an empty list instead of an exception, so
        // waitFor conditions on titles() just stay false, or match isEmpty().
        RecyclerView list = (RecyclerView) app.find("recyclerView_composition_list");
        if (list != null && list.getAdapter() instanceof CompositionListAdapter) {
            for (CompositionListItemBean b : ((CompositionListAdapter) list.getAdapter()).getData()) titles.add(b.getTitle());
        }
        return titles;
    }

    private List<Shelf.Entry> shelf() {
        // Finds the account by the token UserInfoManager holds after sign-in and returns its shelf
        // entries under "7"; collecting here should add exactly one entry.
        return AppDriver.backend().shelf.entries(AppDriver.backend().accounts.byToken(UserInfoManager.getToken()), "7");
    }

    private boolean collected() {
        // Valid only on the details screen, where img_collect exists; its selected flag is the
        // UI's collected state.
        return app.find("img_collect").isSelected();
    }

    @Test
    public void browseByCategory() throws Exception {
        compositions("13922200001");
        // The first list shown is the 七年级 category, whose title label reads 初中作文/七年级 on the
        // details screen.
        assertEquals(List.of("走进初中的第一天", "我的语文老师", "那一次，我读懂了父亲"), titles());
        assertEquals(null, app.find("小学作文")); // the app drops the primary-school category
        app.tap("八年级");
        assertTrue(app.waitFor(() -> titles().equals(List.of("秋天的校园")), 5000));
        app.tap("话题作文"); // selects its first child, 写人
        assertTrue(app.waitFor(() -> titles().equals(List.of("我的好朋友")), 5000));
    }

    @Test
    public void openCollectAndUncollectAComposition() throws Exception {
        compositions("13922200002");
        app.tap("我的语文老师");
        assertTrue(app.waitFor(() -> app.current() instanceof CompositionDetailsActivity && !app.text("tv_composition_title").isEmpty(), 5000));
        assertEquals("初中作文/七年级", app.text("tv_title"));
        assertEquals("我的语文老师", app.text("tv_composition_title"));
        String content = app.text("tv_composition_details");
        assertTrue(content.endsWith("也爱上了写作。"));
        // The label counts the Java string length of the shown content, so a 300-character text
        // gives "字数：300".
        assertEquals("字数：" + content.length(), app.text("tv_text_size"));
        assertFalse(collected());
        app.tap("img_collect");
        assertTrue(app.waitFor(this::collected, 5000));
        // One shelf entry shows the collect reached the backend, not only the icon.
        assertEquals(1, shelf().size());

        app.back(); // reopened, it shows as collected and is removed by its rack id
        app.tap("我的语文老师");
        // Waiting on collected() checks that the details screen reads the stored state when it
        // reopens.
        assertTrue(app.waitFor(() -> app.current() instanceof CompositionDetailsActivity && collected(), 5000));
        app.tap("img_collect");
        assertTrue(app.waitFor(() -> !collected(), 5000));
        // An empty shelf confirms the uncollect removed the entry on the server side.
        assertTrue(shelf().isEmpty());
    }

    @Test
    public void searchOpenCollectThenFindInCollection() throws Exception {
        compositions("13922200003");
        app.tap("tv_search");
        assertTrue(app.current() instanceof CompositionSearchActivity);
        app.type("edt_search", "雨夜");
        // Each type call replaces the field's text, and results arrive asynchronously, so each
        // search waits for its exact title list.
        assertTrue(app.waitFor(() -> titles().equals(List.of("那一次，我读懂了父亲")), 5000));
        app.type("edt_search", "没有这样的作文");
        assertTrue(app.waitFor(() -> titles().isEmpty(), 5000));
        app.type("edt_search", "秋");
        assertTrue(app.waitFor(() -> titles().equals(List.of("秋天的校园")), 5000));

        app.tap("秋天的校园");
        assertTrue(app.waitFor(() -> app.current() instanceof CompositionDetailsActivity && "秋天的校园".equals(app.text("tv_composition_title")), 5000));
        app.tap("img_collect");
        assertTrue(app.waitFor(this::collected, 5000));
        app.back();
        // The collection screen must list only what this account collected, here the one
        // composition.
        app.tap("tv_composition_collect");
        assertTrue(app.waitFor(() -> app.current() instanceof CompositionCollectActivity && titles().equals(List.of("秋天的校园")), 5000));
    }
}
