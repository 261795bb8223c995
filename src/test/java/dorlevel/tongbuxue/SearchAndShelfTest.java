/*
 * Exercises search and the bookshelf through AppDriver. Typing or a hot key leads from
 * SearchKeyWordsActivity to SearchDataActivity, and that screen's result tabs and pages are read
 * back as view text. find locates a shown TextView by its exact text inside the results pager, and
 * tapResult climbs from it to the nearest clickable ancestor. The user_model preference decides
 * whether e-book results appear. Bookshelf changes are checked both in the UI and by posting to
 * the shelf API.
 */
package dorlevel.tongbuxue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

import dorlevel.tongbuxue.manager.DirectoryManager;
import dorlevel.tongbuxue.ui.ModuleMain.MainActivity;
import dorlevel.tongbuxue.ui.ModuleMine.BookshelfActivity;
import dorlevel.tongbuxue.ui.ModuleReadBook.EBookDetailsActivity;
import dorlevel.tongbuxue.ui.ModuleSearch.SearchDataActivity;
import dorlevel.tongbuxue.ui.ModuleSearch.SearchKeyWordsActivity;
import dorlevel.tongbuxue.ui.ModuleVideo.VideoPlayActivity;

/** Search (suggestions, hot keys, results by type, opening one) and the bookshelf. */
@RunWith(RobolectricTestRunner.class)
public class SearchAndShelfTest {
    /**
     * Static counter like the other test classes'. Its base differs from theirs, so accounts
     * differ across classes too.
     */
    private static int phone = 0;
    @Rule
    public final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        AppDriver.backend();
        // The first test uses the base plus one, since ++phone runs before the addition.
        AppDriver.signIn(String.valueOf(13630000000L + ++phone));
        DirectoryManager.deleteDir(new File(DirectoryManager.PATH_READ));
    }

    /** The result tabs shown. */
    private List<String> tabs() {
        // In layout order, so a test can compare it with an ordered List of tab names.
        return ReadBooksTest.texts(app.find("linear_title"));
    }

    /** Taps a result on the shown results page (the search box above shows the words too). */
    private boolean tapResult(String name) {
        // Searching only inside view_pager keeps the search box's copy of the words from matching.
        View found = find(app.find("view_pager"), name);
        while (found != null && !found.isClickable()) found = (View) found.getParent();
        if (found != null) {
            found.performClick();
            app.idle(300);
        }
        return found != null;
    }

    private static View find(View v, String text) {
        // isShown fails if the view or any ancestor is not visible. The match must be exact, so a
        // longer title that merely contains the text is skipped.
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    private void search(String words) {
        app.start(SearchKeyWordsActivity.class);
        app.type("edtSearch", words);
        ((EditText) app.find("edtSearch")).onEditorAction(EditorInfo.IME_ACTION_SEARCH); // the keyboard's search key
        app.idle(300);
        // The search key must have switched to the results screen within the 300 ms idle.
        assertTrue(app.current() instanceof SearchDataActivity);
    }

    @Test
    public void suggestionsAndHotKeysLeadToResults() {
        app.start(SearchKeyWordsActivity.class);
        ViewGroup hot = (ViewGroup) app.find("flow_layout");
        // The hot-key area holds ten keys. The first key's text becomes the results screen's
        // search key.
        assertEquals(10, hot.getChildCount());
        String hotKey = ((TextView) hot.getChildAt(0)).getText().toString();
        hot.getChildAt(0).performClick();
        app.idle(300);
        assertTrue(app.current() instanceof SearchDataActivity);
        assertEquals(hotKey, app.text("tvSearchKey"));

        app.tap("linearLayoutSearch"); // back to typing
        assertTrue(app.current() instanceof SearchKeyWordsActivity);
        app.type("edtSearch", "初中人教版语文七");
        // Suggestions appear while typing, without pressing search.
        assertTrue(app.waitFor(() -> ReadBooksTest.texts(app.find("recyclerView")).contains("初中人教版语文七年级上册《同步视频》"), 2000));
        app.tap("初中人教版语文七年级上册《同步视频》");
        assertTrue(app.waitFor(() -> find(app.find("view_pager"), "初中人教版语文七年级上册《同步视频》") != null, 5000));

        app.tap("linearLayoutSearch"); // a new search from the results page takes its place
        app.type("edtSearch", "初中人教版英语七");
        assertTrue(app.waitFor(() -> ReadBooksTest.texts(app.find("recyclerView")).contains("初中人教版英语七年级上册《同步视频》"), 2000));
        app.tap("初中人教版英语七年级上册《同步视频》");
        assertTrue(app.current() instanceof SearchDataActivity);
        assertTrue(app.waitFor(() -> tabs().equals(List.of("视频课程")) && find(app.find("view_pager"), "初中人教版英语七年级上册《同步视频》") != null, 5000));
        // The results now hold only the English course under a single 视频课程 tab, and the earlier
        // Chinese result is gone.
        assertNull(find(app.find("view_pager"), "初中人教版语文七年级上册《同步视频》"));
        assertTrue(tapResult("初中人教版英语七年级上册《同步视频》"));
        assertTrue(app.current() instanceof VideoPlayActivity);
        assertTrue(app.waitFor(() -> "初中人教版英语七年级上册《同步视频》".equals(app.text("tv_book_name")), 5000));
        app.back();
        app.back(); // the second search took the first one's results page: back leaves the search
        // No activity is left after the second back.
        assertNull(app.current());
    }

    @Test
    public void eBooksAreFoundOnlyInTheFullModeAndOpen() {
        SPUtils.getInstance().put("user_model", false); // as the home page leaves it for reviewers
        search("七年级");
        assertTrue(app.waitFor(() -> tabs().equals(List.of("视频课程")), 5000));

        SPUtils.getInstance().put("user_model", true); // as the home page sets it for users
        search("七年级");
        assertTrue(app.waitFor(() -> tabs().equals(List.of("视频课程", "电子课程")), 5000));
        app.tap("电子课程");
        assertTrue(app.waitFor(() -> find(app.find("view_pager"), "初中英语（七年级上册）") != null, 3000));
        // The e-book results hold only 七年级 matches, so the 8th-grade book is absent.
        assertTrue(find(app.find("view_pager"), "初中人教版语文（8年级上册）") == null);
        assertTrue(tapResult("初中英语（七年级上册）"));
        // Opening a result first shows a dialog whose confirm button downloads the book and opens
        // it as an e-book.
        assertTrue(app.waitFor(() -> "下载或更新".equals(app.text("tv_confirm")), 5000));
        app.tap("tv_confirm");
        assertTrue(app.waitFor(() -> app.current() instanceof EBookDetailsActivity && "1/6".equals(app.text("tv_page")), 10000));
        app.tap("添加到书架");
        assertTrue(app.waitFor(() -> "已加入书架".equals(app.text("tvIsBookshelf")), 5000));
    }

    @Test
    public void theBookshelfOpensAndRemovesBooks() throws Exception {
        AppDriver.post(Api.BOOKSHELF_ADD, "book_id", "301", "type", "1");
        // Book 301 is a video course and 104 the English click-read book.
        AppDriver.post(Api.BOOKSHELF_ADD, "book_id", "104", "type", "1");
        app.start(MainActivity.class);
        app.tap("tvConfirm");
        app.tap("tvWd");
        app.tap("tv_my_bookshelf");
        assertTrue(app.current() instanceof BookshelfActivity);
        assertTrue(app.waitFor(() -> app.find("初中英语（七年级上册）") != null, 5000));
        app.tap("初中人教版语文七年级上册《同步视频》");
        assertTrue(app.current() instanceof VideoPlayActivity);
        // The shelf hands the book id to the player as the bookId string extra.
        assertEquals("301", app.current().getIntent().getStringExtra("bookId"));
        app.back();

        RecyclerView shelf = (RecyclerView) app.find("re_bookshelf");
        // Position 1 holds the English book here, and a long press on it asks whether to remove
        // it.
        shelf.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        app.idle(200);
        assertEquals("是否移除该课本?", app.text("tv_hint_context"));
        app.tap("tv_confirm");
        // Removal shrinks the list to one row and is stored: the shelf API still lists the video
        // course but no longer lists the English book.
        assertTrue(app.waitFor(() -> shelf.getAdapter().getItemCount() == 1, 5000));
        String left = AppDriver.post(Api.VIDEO_READ_AUDIO_BOOKSHELF, "s_type", "0", "type", "1");
        assertTrue(left.contains("初中人教版语文七年级上册《同步视频》"));
        assertFalse(left.contains("初中英语（七年级上册）"));
    }
}
