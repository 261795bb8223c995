package dorlevel.tongbuxue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.Shelf;
import dorlevel.tongbuxue.ui.ModuleAnswer.AnswerBookshelfActivity;
import dorlevel.tongbuxue.ui.ModuleAnswer.AnswerDetailsActivity;
import dorlevel.tongbuxue.ui.ModuleAnswer.adapter.AnswerBookListAdapter;
import dorlevel.tongbuxue.ui.ModuleAnswer.bean.AnswerBookItemBean;
import dorlevel.tongbuxue.ui.ModuleMain.MainActivity;
import dorlevel.tongbuxue.ui.StartActivity;
import dorlevel.tongbuxue.utils.UserInfoManager;

/** The answers tab (filters, collect, paging, pages of a book) and my answer books. */
@RunWith(RobolectricTestRunner.class)
public class AnswerBooksTest {
    @Rule
    public final AppDriver app = new AppDriver();

    @Before
    public void backend() {
        AppDriver.backend();
    }

    /** Main5 (started with the signed-in user's token), privacy popup agreed, answers tab open. */
    private void answersTab() throws InterruptedException {
        app.start(StartActivity.class);
        assertTrue(app.waitFor(() -> app.current() instanceof MainActivity, 8000));
        if (app.find("tvAgreement") != null && app.find("tvAgreement").isShown()) {
            app.tap("tvAgreement"); // the privacy popup, until it is agreed once
            app.tap("tvConfirm");
        }
        tapEvent("tvAnswer");
    }

    /** Taps a view wired with xUtils' @Event, which drops a click that comes within 300 ms of the last. */
    private void tapEvent(String idOrText) throws InterruptedException {
        Thread.sleep(300);
        app.tap(idOrText);
    }

    /** The books the shown list holds (the answers tab or my answer books). */
    private List<AnswerBookItemBean> rows() {
        return rows(app.current().getWindow().getDecorView());
    }

    private static List<AnswerBookItemBean> rows(View v) {
        if (v instanceof RecyclerView && v.isShown() && ((RecyclerView) v).getAdapter() instanceof AnswerBookListAdapter) {
            return ((AnswerBookListAdapter) ((RecyclerView) v).getAdapter()).getData();
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            List<AnswerBookItemBean> found = rows(((ViewGroup) v).getChildAt(i));
            if (!found.isEmpty()) return found;
        }
        return List.of();
    }

    private List<Shelf.Entry> shelf() {
        return AppDriver.backend().shelf.entries(AppDriver.backend().accounts.byToken(UserInfoManager.getToken()), "4");
    }

    /** Lets time pass and draws the screen as the display would, so scroll animations run. */
    private void frames(long ms) {
        Bitmap b = Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888);
        for (long t = 0; t < ms; t += 50) {
            app.idle(50);
            app.current().getWindow().getDecorView().draw(new Canvas(b));
        }
    }

    @Test
    public void filterCollectAndPageThroughABook() throws Exception {
        AppDriver.signIn("13911100001");
        answersTab();
        assertTrue(app.waitFor(() -> rows().size() == 20, 5000));
        tapEvent("全部科目");
        app.tap("数学");
        assertTrue(app.waitFor(() -> rows().size() == 12, 5000));
        tapEvent("全部年级");
        app.tap("八年级");
        assertTrue(app.waitFor(() -> rows().size() == 4, 5000));
        for (AnswerBookItemBean b : rows()) assertTrue(b.getName(), b.getName().startsWith("八年级数学"));

        String book = rows().get(0).getId();
        app.tapAt(app.find("tvCollection"));
        assertTrue(app.waitFor(() -> "已收藏".equals(app.text("tvCollection")), 5000));
        assertEquals(book, shelf().get(0).bookId);

        app.tap("tvTitle");
        assertTrue(app.waitFor(() -> app.current() instanceof AnswerDetailsActivity && "1/4".equals(app.text("tvPage")), 5000));
        app.tap("tvPage"); // opens the page list
        frames(1000);
        app.tap("3");
        frames(1000);
        assertEquals("3/4", app.text("tvPage"));
        ViewPager pager = (ViewPager) app.find("viewPager");
        assertEquals(2, pager.getCurrentItem());
        assertTrue(app.waitFor(() -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                if (((ImageView) pager.getChildAt(i).findViewById(R.id.img)).getDrawable() == null) return false;
            }
            return pager.getChildCount() == 3; // the page shown and its neighbours
        }, 5000));
    }

    @Test
    public void loadMoreAppendsTheNextPage() throws Exception {
        AppDriver.signIn("13911100002");
        answersTab();
        assertTrue(app.waitFor(() -> rows().size() == 20, 5000));
        ((SmartRefreshLayout) app.find("sr_book")).autoLoadMore();
        assertTrue(app.waitFor(() -> rows().size() == 24, 5000));
        assertEquals("24", rows().get(23).getId());
    }

    @Test
    public void collectedBookShowsCollectedAndUncollectsByRackId() throws Exception {
        AppDriver.signIn("13911100003");
        AppDriver.post(Api.BOOKSHELF_ADD, "book_id", "2", "type", "4");
        AppDriver.post(Api.BOOKSHELF_ADD, "book_id", "1", "type", "4");
        answersTab();
        assertTrue(app.waitFor(() -> rows().size() == 20, 5000));
        assertEquals("已收藏", app.text("tvCollection"));
        app.tapAt(app.find("tvCollection"));
        assertTrue(app.waitFor(() -> "收藏".equals(app.text("tvCollection")), 5000));
        assertEquals(1, shelf().size());
        assertEquals("2", shelf().get(0).bookId);
    }

    @Test
    public void myAnswerBooksListsAndRemoves() throws Exception {
        AppDriver.signIn("13911100004");
        answersTab();
        assertTrue(app.waitFor(() -> rows().size() == 20, 5000));
        String name = rows().get(0).getName();
        app.tapAt(app.find("tvCollection"));
        assertTrue(app.waitFor(() -> shelf().size() == 1, 5000));

        tapEvent("tvWd");
        app.tap("tv_answer_manager");
        assertTrue(app.waitFor(() -> app.current() instanceof AnswerBookshelfActivity && rows().size() == 1, 5000));
        assertEquals(name, rows().get(0).getName());
        assertEquals("取消收藏", app.text("tvCollection"));
        app.tap("tvCollection");
        assertTrue(app.waitFor(() -> rows().isEmpty(), 5000));
        assertTrue(app.find("tvNoData").isShown());
        assertTrue(shelf().isEmpty());
    }
}
