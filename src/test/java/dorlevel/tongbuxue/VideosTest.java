/*
 * Tests video courses and the home page's recommend tab through AppDriver, with an account signed
 * in fresh for each test. openCourse is the shared path: it opens VideoListActivity, waits for the
 * first category's books, picks a category until its first book is the wanted one, and taps that
 * row into VideoPlayActivity. screen reaches the VideoView inside a player layout so tests can
 * read its shadow's URI and state. The gate tests check that locked episodes offer membership
 * while the free episode keeps what it plays.
 */
package dorlevel.tongbuxue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

import dorlevel.tongbuxue.ui.ModuleBrushQuestions.VideoToQuestionActivity;
import dorlevel.tongbuxue.ui.ModuleMain.MainActivity;
import dorlevel.tongbuxue.ui.ModuleMain.RecommendVideoAdapter;
import dorlevel.tongbuxue.ui.ModuleMember.OpenVipActivity2;
import dorlevel.tongbuxue.ui.ModuleSearch.SearchKeyWordsActivity;
import dorlevel.tongbuxue.ui.ModuleVideo.HeightenBookActivity;
import dorlevel.tongbuxue.ui.ModuleVideo.VideoListActivity;
import dorlevel.tongbuxue.ui.ModuleVideo.VideoPlayActivity;
import dorlevel.tongbuxue.ui.ModuleVideo.adapter.CategoryBookAdapter;
import dorlevel.tongbuxue.ui.ModuleVideo.bean.VideoCourseQuestionsBean;
import dorlevel.tongbuxue.ui.bean.RecommendedVideoBean;

/** Video courses by category, playing, the VIP gate, collecting, exercises; the recommend tab; raise-scores books. */
@RunWith(RobolectricTestRunner.class)
public class VideosTest {
    private static int phone = 0;
    @Rule
    public final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        AppDriver.backend();
        // ++phone runs before the addition, so each test signs in with the base plus its own
        // count.
        AppDriver.signIn(String.valueOf(13620000000L + ++phone));
    }

    private RecyclerView list(String id) {
        return (RecyclerView) app.find(id);
    }

    /** The recommend tab's list (the home page has a list of that id too). */
    private RecyclerView recommended() {
        View tab = app.find("smartRefreshLayout");
        // Null while the tab's layout is absent, which lets waitFor poll it before the tab opens.
        return tab == null ? null : tab.findViewById(R.id.recyclerView);
    }

    /** Taps the row at that position of a list, once the list shows it. */
    private void tapRow(String listId, int position) {
        // A view holder exists only for a laid-out row, so the wait polls until that position has
        // one. The list is looked up afresh on each call.
        assertTrue(app.waitFor(() -> list(listId) != null && list(listId).findViewHolderForAdapterPosition(position) != null, 5000));
        list(listId).findViewHolderForAdapterPosition(position).itemView.performClick();
        app.idle(300);
    }

    /** The name of the first book that the video list shows. */
    private String firstBook() {
        RecyclerView books = list("rvRight");
        // Null for a missing or empty list, so waitFor can poll it before any data arrives.
        return books == null || books.getAdapter().getItemCount() == 0 ? null : ((CategoryBookAdapter) books.getAdapter()).getItem(0).getName();
    }

    /** The video list, one category's course opened. */
    private VideoPlayActivity openCourse(String category, String book) {
        // Reuses the list when the test already reached it from the home page.
        if (!(app.current() instanceof VideoListActivity)) app.start(VideoListActivity.class);
        // the first category's books come first; the picked category's books then take their place
        assertTrue(app.waitFor(() -> firstBook() != null, 5000));
        app.tap(category);
        // Waiting for the wanted book, not just any book, tells the picked category's data from
        // the first category's.
        assertTrue(app.waitFor(() -> book.equals(firstBook()), 5000));
        tapRow("rvRight", 0);
        assertTrue(app.waitFor(() -> app.current() instanceof VideoPlayActivity && book.equals(app.text("tv_book_name")), 5000));
        return (VideoPlayActivity) app.current();
    }

    private static ShadowVideoView screen(View player) {
        // Only direct children are checked. The first VideoView wins, and a player with none fails
        // the test.
        for (int i = 0; i < ((ViewGroup) player).getChildCount(); i++) {
            if (((ViewGroup) player).getChildAt(i) instanceof VideoView) return shadowOf((VideoView) ((ViewGroup) player).getChildAt(i));
        }
        throw new AssertionError("no video view");
    }

    @Test
    public void pickACategoryOpenACourseAndPlayTheFreeEpisode() {
        app.start(MainActivity.class);
        app.tap("tvConfirm");
        app.tap("imgTbSy");
        assertTrue(app.current() instanceof VideoListActivity);
        openCourse("初中英语", "初中人教版英语七年级上册《同步视频》");
        assertEquals("共9集", app.text("tvSumCountCourse"));
        View player = app.find("videoPlayer");
        assertTrue(app.waitFor(() -> screen(player).getVideoURIString() != null, 5000));
        // The free episode's URI is served from the API's base URL under /files/.
        assertTrue(screen(player).getVideoURIString().startsWith(Api.BASE_URL + "/files/"));
        assertEquals(ShadowVideoView.START, screen(player).getCurrentVideoState());
        assertTrue(ReadBooksTest.texts(player).contains("Good morning!"));
    }

    @Test
    public void lockedEpisodesAskForMembership() {
        openCourse("初中数学", "初中人教版数学七年级上册《同步视频》");
        View player = app.find("videoPlayer");
        // This wait is not asserted. free is read either way and is only compared below.
        app.waitFor(() -> screen(player).getVideoURIString() != null, 5000);
        String free = screen(player).getVideoURIString();
        // Row 1 of the course list is a locked episode.
        tapRow("re_course", 1);
        assertEquals("开通会员畅享全部资源", app.text("tv_hint_context"));
        app.tap("tv_confirm"); // 立即开通
        assertTrue(app.current() instanceof OpenVipActivity2);
        // The locked tap leaves the player on the free episode's URI.
        assertEquals(free, screen(player).getVideoURIString());
    }

    @Test
    public void collectTheCourse() throws Exception {
        openCourse("初中语文", "初中人教版语文七年级上册《同步视频》");
        app.tap("添加到书架");
        assertTrue(app.waitFor(() -> "已加入书架".equals(app.text("tv_join")), 5000));
        // The same button toggles collecting. The shelf query with s_type 1 lists video courses,
        // while the books use s_type 0.
        assertTrue(AppDriver.post(Api.VIDEO_READ_AUDIO_BOOKSHELF, "s_type", "1", "type", "1").contains("七年级上册《同步视频》"));
        app.tap("已加入书架");
        assertTrue(app.waitFor(() -> "添加到书架".equals(app.text("tv_join")), 5000));
        assertFalse(AppDriver.post(Api.VIDEO_READ_AUDIO_BOOKSHELF, "s_type", "1", "type", "1").contains("七年级上册《同步视频》"));
    }

    @Test
    public void courseExercisesOpenQuestionPractice() {
        openCourse("初中语文", "初中人教版语文七年级上册《同步视频》");
        app.tap("tvCourseExercises");
        assertTrue(app.waitFor(() -> app.current() instanceof VideoToQuestionActivity, 3000));
        VideoCourseQuestionsBean one = (VideoCourseQuestionsBean) app.current().getIntent().getSerializableExtra("data");
        // The exercise parameters arrive as a serialized data extra. Period, course, publish and
        // grade ids are joined with slashes for a single comparison.
        assertEquals("2/21/201/71", one.getPeriod_id() + "/" + one.getCourse_id() + "/" + one.getPublish_id() + "/" + one.getGrade_id());
        assertEquals("七年级上册", one.getGrade_name());
    }

    @Test
    public void aCourseWithSeveralExerciseSetsOffersThem() {
        openCourse("初中英语", "初中人教版英语七年级上册《同步视频》");
        app.tap("tvCourseExercises");
        // A course with more than one exercise set offers a choice. The tabs in the label are part
        // of the text that is matched.
        app.tap("(练习题)\t\t七年级下册\t\t(人教版)");
        assertTrue(app.waitFor(() -> app.current() instanceof VideoToQuestionActivity, 3000));
        VideoCourseQuestionsBean set = (VideoCourseQuestionsBean) app.current().getIntent().getSerializableExtra("data");
        assertEquals("23/231/74", set.getCourse_id() + "/" + set.getPublish_id() + "/" + set.getGrade_id());
    }

    @Test
    public void theRecommendTabScrollsThroughVideos() {
        app.start(MainActivity.class);
        app.tap("tvConfirm");
        app.tap("tvRecommend");
        // The first page holds 20 videos, and loading more adds another 20 to make 40.
        assertTrue(app.waitFor(() -> recommended() != null && recommended().getAdapter().getItemCount() == 20, 5000));
        RecyclerView videos = recommended();
        // a tap on a cover plays it in the list; only the free first episodes come with their media
        RecommendedVideoBean first = ((RecommendVideoAdapter) videos.getAdapter()).getItem(0);
        View player = videos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.detail_player);
        ((ViewGroup) player).getChildAt(1).performClick(); // the cover
        assertEquals("1".equals(first.getIs_free()), screen(player).getVideoURIString() != null);
        videos.scrollToPosition(19);
        app.idle(300);
        // Scrolling to the last row gives it a view holder, which the title tap below needs.
        assertTrue(videos.findViewHolderForAdapterPosition(19) != null);
        ((SmartRefreshLayout) app.find("smartRefreshLayout")).autoLoadMore();
        assertTrue(app.waitFor(() -> videos.getAdapter().getItemCount() == 40, 5000));

        RecommendedVideoBean video = ((RecommendVideoAdapter) videos.getAdapter()).getItem(19);
        // A tap on the title, not the cover, opens VideoPlayActivity with that video's course id.
        videos.findViewHolderForAdapterPosition(19).itemView.findViewById(R.id.tvTitle).performClick();
        app.idle(300);
        assertTrue(app.current() instanceof VideoPlayActivity);
        assertEquals(video.getCourse_id(), app.current().getIntent().getStringExtra("courseId"));
        assertTrue(app.waitFor(() -> video.getBook_name().equals(app.text("tv_book_name")), 5000));
    }

    @Test
    public void raiseScoresBooksOpenTheirCourses() {
        app.start(SearchKeyWordsActivity.class);
        assertTrue(app.waitFor(() -> "更多推荐".equals(app.text("tv_heighten_more")), 5000));
        // The more-recommendations link on the search screen opens HeightenBookActivity.
        app.tap("tv_heighten_more");
        assertTrue(app.current() instanceof HeightenBookActivity);
        assertTrue(app.waitFor(() -> app.find("中考冲刺英语") != null, 5000));
        assertTrue(app.find("压轴题的常见题型与解题思路") != null);
        app.tap("中考数学压轴题（林晓舟）");
        // Tapping a book opens its course, whose title matches the book's name.
        assertTrue(app.waitFor(() -> "中考数学压轴题（林晓舟）".equals(app.text("tv_book_name")), 5000));
    }
}
