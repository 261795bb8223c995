/*
 * Exercises the picture-book tab and the book details screen. openTab signs in, gets past the
 * startup privacy popup and switches to the tab. openBook enters a book and dismisses its 取消
 * dialog. The tests then drive shelf, download, reader and purchase by visible text or view-id
 * name. Taps on the details screen go through tapDetails, and button() reads the download button's
 * label to follow each state. The last test posts to the book-list endpoint directly to check
 * filtering, sorting and paging.
 */
package dorlevel.tongbuxue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quanozo.saassdk.EllaReaderApi;
import com.quanozo.saassdk.EllaReaderActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import dorlevel.tongbuxue.ui.ModuleHb.HbDetailsActivity;
import dorlevel.tongbuxue.ui.StartActivity;

/** The picture-book tab, picture-book details: shelf, download, reader, buy. */
@RunWith(RobolectricTestRunner.class)
public class PictureBooksTest {
    @Rule
    public final AppDriver app = new AppDriver();

    @Before
    public void backend() {
        AppDriver.backend();
    }

    /** Signs in, starts the app (Main5), agrees to the privacy terms if asked and opens the picture-book tab. */
    private void openTab(String phone) throws Exception {
        AppDriver.signIn(phone);
        app.start(StartActivity.class);
        app.idle(2500);
        if (app.shown("tvConfirm")) { // the privacy popup, once
            app.tap("tvAgreement");
            app.tap("tvConfirm");
        }
        app.tap("tvAudio");
        // Little Fox Goes Home is in the tab's default category, so seeing it means the list has
        // loaded.
        assertTrue(app.waitFor(() -> app.shown("Little Fox Goes Home"), 5000));
    }

    private void openBook(String name) {
        app.tap(name);
        // The details screen counts as loaded once its dialog's 取消 button shows.
        assertTrue(app.waitFor(() -> app.current() instanceof HbDetailsActivity && app.shown("取消"), 5000));
        app.tap("取消"); // the host reports a background-process limit of 0
        // Seeing the book's own title again confirms the dialog is gone.
        assertTrue(app.waitFor(() -> app.shown(name), 5000));
    }

    /** Taps a view of the details screen, whose clicks xUtils drops within 300 ms of the last one. */
    private void tapDetails(String id) throws InterruptedException {
        // 350 ms clears the 300 ms window with 50 ms to spare.
        Thread.sleep(350);
        app.tap(id);
    }

    private String button() {
        return ((TextView) app.find("tv_open_download_hb")).getText().toString();
    }

    @Test
    public void tabSwitchesCategories() throws Exception {
        openTab("13911111101");
        assertTrue(app.shown("英文绘本") && app.shown("The Busy Bee"));
        app.tap("中文绘本");
        assertTrue(app.waitFor(() -> app.shown("小熊的雨伞"), 5000));
        assertTrue(app.shown("月亮船"));
        // Switching category replaces the list, so the English book is gone once the Chinese books
        // load.
        assertFalse(app.shown("Little Fox Goes Home"));
    }

    @Test
    public void freeBookGoesOnShelfDownloadsAndReads() throws Exception {
        openTab("13911111102");
        openBook("Little Fox Goes Home");
        // A BitmapDrawable in the preview means the first page's image has loaded.
        assertTrue(app.waitFor(() -> ((ImageView) app.find("img_preview")).getDrawable() instanceof BitmapDrawable, 5000)); // the first page
        assertEquals("立即下载", button());
        tapDetails("img_bookshelf");
        assertTrue(app.waitFor(() -> app.find("img_bookshelf").isSelected(), 5000));
        // Reads the shelf back from the backend with type 3, so the tap is proven saved, not only
        // shown selected.
        assertTrue(AppDriver.post(Api.HB_BOOKSHELF, "type", "3").contains("Little Fox Goes Home"));

        // the user allows storage access when asked
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        // The permission is granted before this tap, so the download starts without waiting on a
        // prompt.
        tapDetails("tv_open_download_hb");
        // The label turns to 立即观看 only after the download ends, hence the longer 10 s wait.
        assertTrue(app.waitFor(() -> "立即观看".equals(button()), 10000));
        assertTrue(EllaReaderApi.getInstance().checkIsDownloaded("EL1001", 1));

        tapDetails("tv_open_download_hb");
        assertTrue(app.waitFor(() -> app.current() instanceof EllaReaderActivity, 5000));
        // The counters 1/3 and then 2/3 show the reader opening at the first of three pages, with
        // 下一页 advancing by one.
        assertTrue(app.shown("The sun is low. Little Fox is far from home.") && app.shown("1/3"));
        app.tap("下一页");
        assertTrue(app.shown("He follows the river and the tall tree.") && app.shown("2/3"));
        app.tap("退出");
        assertTrue(app.current() instanceof HbDetailsActivity);
    }

    @Test
    public void pricedBookOffersBuyThatStaysUnpaid() throws Exception {
        openTab("13911111103");
        openBook("The Busy Bee");
        assertEquals("单买¥9.90", button());
        // The price label and the linear_s_vip block appear together for a priced book.
        assertTrue(app.find("linear_s_vip").isShown());
        tapDetails("tv_open_download_hb");
        assertTrue(app.shown("9.90") && app.shown("立即支付"));
        app.tap("tv_pay");
        // The tap on tv_pay must end in the failure toast; 15 s allow for the payment round trip.
        assertTrue(app.waitFor(() -> "支付失败！请重试".equals(app.lastToast()), 15000));
        assertEquals("单买¥9.90", button());
        // After the failed payment the label is unchanged and the reader reports EL1002 as not
        // downloaded.
        assertFalse(EllaReaderApi.getInstance().checkIsDownloaded("EL1002", 1));
    }

    @Test
    public void bookListFiltersSortsAndPages() throws Exception {
        String english = AppDriver.post(Api.HB_BOOK_LIST, "language", "ENGLISH", "sort", "click", "sortBy", "DESC", "page", "1", "limit", "2");
        // total is a quoted string and counts all three English books, although limit 2 returns
        // only two of them.
        assertTrue(english.contains("\"total\":\"3\""));
        // Sorted by clicks descending, The Busy Bee comes before Little Fox Goes Home on page 1,
        // and the third book moves to page 2.
        assertTrue(english.indexOf("The Busy Bee") < english.indexOf("Little Fox Goes Home"));
        assertFalse(english.contains("Rainy Day Frog"));
        String page2 = AppDriver.post(Api.HB_BOOK_LIST, "language", "ENGLISH", "sort", "click", "sortBy", "DESC", "page", "2", "limit", "2");
        assertTrue(page2.contains("Rainy Day Frog") && !page2.contains("The Busy Bee"));
        // An empty language with category_id 3 filters by category alone, which leaves one book.
        String science = AppDriver.post(Api.HB_BOOK_LIST, "category_id", "3", "language", "");
        assertTrue(science.contains("我们的身体") && science.contains("\"total\":\"1\""));
    }
}
