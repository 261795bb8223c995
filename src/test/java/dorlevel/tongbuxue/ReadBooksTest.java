/*
 * Drives the click-read book flow end to end under Robolectric. Each test signs in with a fresh
 * number, clears the read folder and then steers the UI through AppDriver taps and waits. The
 * helpers build on one another: openList reaches the book list and narrows it to one subject,
 * download takes a listed book into ReadPlayActivity and waits for page 1 of 6, and playAllFrom
 * starts continuous play from one sentence. Assertions check the files under PATH_READ, the shadow
 * media player's data source and state, and which activity is current.
 */
package dorlevel.tongbuxue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import dorlevel.tongbuxue.manager.DirectoryManager;
import dorlevel.tongbuxue.manager.DownloadLocalManager;
import dorlevel.tongbuxue.ui.ModuleMain.MainActivity;
import dorlevel.tongbuxue.ui.ModuleMember.OpenSuperVipActivity;
import dorlevel.tongbuxue.ui.ModuleMember.OpenVipActivity;
import dorlevel.tongbuxue.ui.ModuleMine.BookshelfActivity;
import dorlevel.tongbuxue.ui.ModuleReadBook.BookReadListActivity;
import dorlevel.tongbuxue.ui.ModuleReadBook.EBookDetailsActivity;
import dorlevel.tongbuxue.ui.ModuleReadBook.ReadPlayActivity;

/** The click-read list and its filters, download and read a book, e-books, and the non-member limits. */
@RunWith(RobolectricTestRunner.class)
public class ReadBooksTest {
    /**
     * Static, so it outlives the new instance JUnit makes for each test and keeps counting across
     * the whole class.
     */
    private static int phone = 0;
    @Rule
    public final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        AppDriver.backend();
        // ++phone runs before the addition, so the first test signs in as the base plus one and
        // the second as the base plus two. No two tests of this class share an account.
        AppDriver.signIn(String.valueOf(13610000000L + ++phone));
        // Removes every downloaded or unpacked book, so each test starts with no .1_ or .2_
        // folders and no books counted against the download limit.
        DirectoryManager.deleteDir(new File(DirectoryManager.PATH_READ));
        // Every file the shadow player opens reports a 500 ms duration with no preparation delay.
        // The idles and waits below therefore span whole sentences.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0)); // half-second sentences
    }

    /**
     * Reads the name of each row the list has laid out as a view. getChildCount counts those
     * views, not all adapter items. A missing list yields an empty list, which openList treats as
     * not loaded yet.
     */
    private List<String> bookNames() {
        ListView list = (ListView) app.find("lvList");
        List<String> names = new ArrayList<>();
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_book_name)).getText().toString());
        }
        return names;
    }

    /** The texts a view shows, its children's included. */
    static List<String> texts(View v) {
        List<String> all = new ArrayList<>();
        if (v instanceof TextView) all.add(((TextView) v).getText().toString());
        // Depth-first: a view's own text comes before its children's, in child order, so callers
        // can compare the result with an ordered List.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) all.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return all;
    }

    /** Home page (Main5) -> 同步电子点读, showing one subject's books. */
    private void openList(String subject, String book) {
        app.start(MainActivity.class);
        app.tap("tvConfirm");
        app.tap("imgTbDd");
        // Waits for both the activity switch and at least one row, since the rows only appear once
        // the list's data has arrived.
        assertTrue(app.waitFor(() -> app.current() instanceof BookReadListActivity && !bookNames().isEmpty(), 5000));
        // A null subject keeps the unfiltered list that filterTheClickReadList checks. Otherwise
        // the picked subject must leave exactly the one given book.
        if (subject != null) {
            app.tap("reAllSubjects");
            app.tap(subject);
            assertTrue(app.waitFor(() -> bookNames().equals(List.of(book)), 5000));
        }
    }

    /**
     * Opens a listed book, confirms the download dialog and returns the reading screen. The 10 s
     * wait covers fetching and unpacking.
     */
    private ReadPlayActivity download(String book) {
        app.tap(book);
        app.tap("tv_confirm"); // 下载或更新
        assertTrue(app.waitFor(() -> app.current() instanceof ReadPlayActivity, 10000));
        // This wait is not asserted. The 2.5 s idle after it lets the page images and their
        // sentence areas be laid out, and the allImageView lookups in the tests depend on that.
        app.waitFor(() -> "1/6".contentEquals(((TextView) app.find("tvPageNum")).getText()), 5000);
        app.idle(2500); // the book's pages are laid out
        return (ReadPlayActivity) app.current();
    }

    /** Earlier downloads take room on the phone: one folder per unpacked book. */
    private static void downloaded(int books) {
        // Makes folders named .1_90, .1_91 and so on, in the .1_<book id> form that a real
        // download gets (.1_104 below). nonMemberLimits counts them as books already on the phone.
        for (int i = 0; i < books; i++) new File(DirectoryManager.PATH_READ, ".1_9" + i).mkdirs();
    }

    @Test
    public void filterTheClickReadList() {
        openList(null, null);
        // With no filter only these three books show, in this order. The English and maths books
        // appear only after their subject is picked.
        assertEquals(List.of("初中人教版语文（7年级上册）", "初中人教版语文（8年级上册）", "初中部编版语文（7年级下册）"), bookNames());
        app.tap("reAllPress");
        app.tap("部编版");
        assertTrue(app.waitFor(() -> bookNames().equals(List.of("初中部编版语文（7年级下册）")), 5000));
        app.tap("reAllPress");
        // Press and grade filters combine: switching back to 人教版 and then picking 八年级 leaves only
        // the 8th-grade book.
        app.tap("人教版");
        app.tap("reAllGrade");
        app.tap("八年级");
        assertTrue(app.waitFor(() -> bookNames().equals(List.of("初中人教版语文（8年级上册）")), 5000));
        app.tap("reAllSubjects");
        app.tap("初中英语");
        assertTrue(app.waitFor(() -> bookNames().equals(List.of("初中英语（七年级上册）")), 5000));
        // Changing the subject resets the press filter to its all-presses label.
        assertEquals("全部出版社", app.text("tvAllPress"));
    }

    @Test
    public void downloadTurnPagesAndHearAnArea() throws Exception {
        openList("初中英语", "初中英语（七年级上册）");
        ReadPlayActivity read = download("初中英语（七年级上册）");
        // A downloaded book unpacks into a hidden folder named .1_ plus its id, holding data.json
        // and an audio folder.
        File book = new File(DirectoryManager.PATH_READ, ".1_104");
        assertTrue(new File(book, "data.json").isFile());

        // allImageView is indexed by page, then by sentence area. Sentence 1 of page 0 plays
        // audio/2.wav and sentence 0 of page 1 plays 3.wav, so the audio files are numbered from 1
        // through the book.
        app.tapAt(read.allImageView.get(0).get(1)); // the page's second sentence, touched where it shows
        ShadowMediaPlayer player = shadowOf(read.mediaPlayer);
        assertEquals(DataSource.toDataSource(new File(book, "audio/2.wav").getPath()), player.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        assertEquals("这个用英语怎么说？", app.text("tvTranslationContent"));

        ((ViewPager) app.find("viewPager")).setCurrentItem(1);
        app.idle(300);
        assertEquals("2/6", app.text("tvPageNum"));
        // Turning the page clears the previous sentence's translation.
        assertEquals(null, app.text("tvTranslationContent"));
        read.allImageView.get(1).get(0).performClick();
        app.idle(300);
        assertEquals(DataSource.toDataSource(new File(book, "audio/3.wav").getPath()), player.getDataSource());

        app.back();
        app.tap("tv_confirm"); // 我要休息
        // Back first asks for confirmation. Once the reader closes, the list row must show its
        // downloaded mark.
        assertTrue(app.waitFor(() -> app.current() instanceof BookReadListActivity && app.find("img_is_downloaded").isShown(), 3000));
        app.tap("初中英语（七年级上册）"); // on the phone now: it opens at once
        assertTrue(app.current() instanceof ReadPlayActivity);
    }

    /** Taps a sentence of a page, then 全书连续 from there. */
    private void playAllFrom(ReadPlayActivity read, int page, int sentence) {
        ((ViewPager) app.find("viewPager")).setCurrentItem(page);
        // The page is set first so that the tapped area belongs to the page on screen.
        read.allImageView.get(page).get(sentence).performClick();
        app.tap("tvPlayAllAudios");
    }

    @Test
    public void continuousPlayStopsAtTheFreePages() {
        openList("初中英语", "初中英语（七年级上册）");
        ReadPlayActivity read = download("初中英语（七年级上册）");
        playAllFrom(read, 3, 1); // the last sentence of the last free page
        ShadowMediaPlayer player = shadowOf(read.mediaPlayer);
        // Non-members get pages 0 to 3. When continuous play moves on to page index 4, the app
        // opens the member screen and leaves the player neither started nor preparing.
        assertTrue(app.waitFor(() -> app.current() instanceof OpenSuperVipActivity, 5000));
        assertEquals(4, read.PAGE_INDEX);
        assertTrue(player.getState() != ShadowMediaPlayer.State.STARTED && player.getState() != ShadowMediaPlayer.State.PREPARING);
    }

    @Test
    public void continuousPlayEndsWithTheBook() {
        openList("初中英语", "初中英语（七年级上册）");
        com.blankj.utilcode.util.SPUtils.getInstance().put("click_read_free", "1"); // the server made click-read free
        ReadPlayActivity read = download("初中英语（七年级上册）");
        // Index 5 is the sixth and last page, so after its last sentence (index 1) continuous play
        // runs out and shows the finished toast instead of a member screen.
        playAllFrom(read, 5, 1);
        assertTrue(app.waitFor(() -> "全书已经读完".equals(app.lastToast()), 5000));
        assertTrue(app.current() instanceof ReadPlayActivity);
        app.tap("imgOpenClose"); // pause
        app.tap("imgOpenClose"); // play again: nothing is left to play
        assertTrue(app.current() instanceof ReadPlayActivity);
        // Playing again neither wraps back to page 1 nor leaves the reader.
        assertEquals("6/6", app.text("tvPageNum"));
        assertTrue(shadowOf(read.mediaPlayer).getState() != ShadowMediaPlayer.State.STARTED);
    }

    @Test
    public void abRepeatLoopsBetweenTwoSentencesUntilReset() {
        openList("初中英语", "初中英语（七年级上册）");
        ReadPlayActivity read = download("初中英语（七年级上册）");
        ShadowMediaPlayer player = shadowOf(read.mediaPlayer);
        File book = new File(DirectoryManager.PATH_READ, ".1_104");
        // In AB mode the next two sentence taps mark the loop's start and end instead of playing
        // one sentence.
        app.tap("imgReadModeAb");
        read.allImageView.get(0).get(0).performClick(); // A
        read.allImageView.get(0).get(1).performClick(); // B: the loop starts at A
        app.idle(300);
        assertEquals(DataSource.toDataSource(new File(book, "audio/1.wav").getPath()), player.getDataSource());
        // Each 2600 ms step is longer than a 500 ms sentence, so the player has moved on: first to
        // B's 2.wav, then back to A's 1.wav.
        app.idle(2600);
        assertEquals(DataSource.toDataSource(new File(book, "audio/2.wav").getPath()), player.getDataSource());
        app.idle(2600);
        assertEquals(DataSource.toDataSource(new File(book, "audio/1.wav").getPath()), player.getDataSource());

        read.allImageView.get(0).get(1).performClick();
        // Tapping a sentence while the loop runs asks whether to reset the A and B points instead
        // of playing it.
        assertEquals("是否重置AB点", app.text("tv_hint_context"));
        app.tap("tv_confirm");
        assertTrue(app.find("llMenuMain").isShown()); // back to reading one sentence at a time
        // Three seconds, six sentence lengths, is long enough that a loop still running would have
        // restarted the player.
        app.idle(3000);
        assertTrue(player.getState() != ShadowMediaPlayer.State.STARTED);
    }

    @Test
    public void unzippedFilesKeepTheirChineseNames() throws Exception {
        File zip = new File(DirectoryManager.PATH_READ, "课本.zip");
        zip.getParentFile().mkdirs();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("第一课/课文.mp3"));
            // One byte is enough for the entry to be written out as a file.
            out.write(1);
        }
        // Both unzip helpers put each entry under the target folder, inside a hidden folder named
        // dot, the given prefix and an underscore before the entry's first directory. Prefix 1
        // gives 7/.1_第一课 and prefix 2 gives 7/.2_第一课, with the Chinese names kept.
        assertEquals(DirectoryManager.SUCCESS, DirectoryManager.unZipFile(zip, DirectoryManager.PATH_READ + "7", "1"));
        assertEquals(DownloadLocalManager.SUCCESS, DownloadLocalManager.unZipFile(zip, DirectoryManager.PATH_READ + "7", "2"));
        assertTrue(new File(DirectoryManager.PATH_READ + "7/.1_第一课/课文.mp3").isFile());
        assertTrue(new File(DirectoryManager.PATH_READ + "7/.2_第一课/课文.mp3").isFile());
    }

    @Test
    public void nonMemberLimits() throws Exception {
        openList("初中英语", "初中英语（七年级上册）");
        ReadPlayActivity read = download("初中英语（七年级上册）");
        app.tap("imgTopicCatalog");
        app.tap("Unit 1 My name's Gina.");
        // Opening a chapter from the catalogue is locked for non-members.
        assertTrue(app.waitFor(() -> app.current() instanceof OpenSuperVipActivity, 3000));
        app.back();
        app.back(); // the catalogue drawer closes
        ((ViewPager) read.findViewById(R.id.viewPager)).setCurrentItem(4);
        assertTrue(app.waitFor(() -> app.current() instanceof OpenSuperVipActivity, 3000));
        app.back();

        // three books on the phone: a fourth one is for members
        downloaded(2);
        app.back();
        // Back asks for confirmation, and confirming leaves the reader for the list.
        app.tap("tv_confirm");
        app.tap("reAllSubjects");
        app.tap("初中数学");
        app.waitFor(() -> bookNames().equals(List.of("初中数学（七年级上册）")), 5000);
        app.tap("初中数学（七年级上册）");
        assertTrue(app.waitFor(() -> app.current() instanceof OpenSuperVipActivity, 3000));
        // The maths book was not downloaded: no .1_105 folder exists.
        assertFalse(new File(DirectoryManager.PATH_READ, ".1_105").exists());
    }

    @Test
    public void collectABookAndReadItAsAnEBook() throws Exception {
        openList("初中英语", "初中英语（七年级上册）");
        app.tap("收藏课本");
        // Collecting shows a toast, relabels the button and is stored on the server. The shelf
        // query with s_type 0 and type 1 lists the book.
        assertTrue(app.waitFor(() -> "收藏成功".equals(app.lastToast()), 5000));
        assertEquals("已收藏", app.text("tv_add_bookshelf"));
        assertTrue(AppDriver.post(Api.VIDEO_READ_AUDIO_BOOKSHELF, "s_type", "0", "type", "1").contains("初中英语（七年级上册）"));

        app.back();
        app.tap("tvWd");
        app.tap("tv_my_bookshelf");
        // Back on the home page, tvWd and then tv_my_bookshelf reach the shelf.
        assertTrue(app.waitFor(() -> app.current() instanceof BookshelfActivity && app.find("初中英语（七年级上册）") != null, 5000));
        app.tap("初中英语（七年级上册）");
        app.tap("tv_confirm"); // 下载或更新
        // Opened from the shelf, the same book becomes an e-book in EBookDetailsActivity rather
        // than the click-read player.
        assertTrue(app.waitFor(() -> app.current() instanceof EBookDetailsActivity, 10000));
        assertTrue(app.waitFor(() -> "1/6".equals(app.text("tv_page")), 5000));
        assertEquals("已加入书架", app.text("tvIsBookshelf"));
        ((ViewPager) app.find("vp")).setCurrentItem(1);
        assertEquals("2/6", app.text("tv_page"));
        app.tap("tv_topic");
        app.tap("第3课");
        // The catalogue jumps pages: 第3课 lands on page 5 of 6.
        assertEquals("5/6", app.text("tv_page"));
    }

    @Test
    public void eBookLimitForNonMembers() throws Exception {
        // The book is shelved through the API, so the test can begin at the shelf.
        AppDriver.post(Api.BOOKSHELF_ADD, "book_id", "102", "type", "1");
        // Three books are already on the phone, so opening a further e-book brings up the
        // membership prompt instead of a download.
        downloaded(3);
        app.start(BookshelfActivity.class);
        assertTrue(app.waitFor(() -> app.find("初中人教版语文（8年级上册）") != null, 5000));
        app.tap("初中人教版语文（8年级上册）");
        assertEquals("开通会员畅享全部资源", app.text("tv_hint_context"));
        app.tap("tv_confirm");
        assertTrue(app.waitFor(() -> app.current() instanceof OpenVipActivity, 3000));
        // E-books use the .2_ prefix, and nothing was downloaded for book 102.
        assertFalse(new File(DirectoryManager.PATH_READ, ".2_102").exists());
    }
}
