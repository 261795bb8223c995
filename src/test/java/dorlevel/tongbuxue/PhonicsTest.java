/*
 * Drives the phonics module end to end under Robolectric. Each test signs in and may first store a
 * book id in SpUtils, so the home entry opens that book directly. It then moves through screens by
 * visible text or view-id name through AppDriver. Practice pages are fragments of the details
 * screen's ViewPager2, looked up by tag. The local find, tapIn and hold helpers act inside one
 * page, so the same word on another page is never hit. Recording tests install a fake microphone
 * with voice() and press the record button with real-time sleeps.
 */
package dorlevel.tongbuxue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import dorlevel.tongbuxue.ui.ModuleMain.MainActivity;
import dorlevel.tongbuxue.ui.ModuleZrPd.PhonicsActivity;
import dorlevel.tongbuxue.ui.ModuleZrPd.PhonicsCategoryActivity;
import dorlevel.tongbuxue.ui.ModuleZrPd.PhonicsDetailsActivity;
import dorlevel.tongbuxue.utils.SpUtils;

/** Natural phonics from the home page: publisher and book, units, the word's practice pages. */
@RunWith(RobolectricTestRunner.class)
public class PhonicsTest {
    @Rule
    public final AppDriver app = new AppDriver();

    @Before
    public void backend() throws Exception {
        AppDriver.backend();
    }

    @After
    public void silence() {
        // Removes the audio source voice() installs, so the tone cannot carry into a later test.
        ShadowAudioRecord.clearSource();
    }

    /** Signs in and opens the home page's phonics entry. */
    private void openPhonics(String phone) throws Exception {
        AppDriver.signIn(phone);
        app.start(MainActivity.class);
        app.tap("tvZrPd");
        // Half a second lets the phonics screen start before the tests poll for their first text.
        app.idle(500);
    }

    @Test
    public void pickPublisherAndBook() throws Exception {
        openPhonics("13910000001");
        // With no stored book id, the category list shows only the default publisher's books; the
        // other publisher's books appear once its tab is tapped, as the paired null checks
        // require.
        assertTrue(app.waitFor(() -> app.find("人教版 七年级下册") != null, 5000));
        assertEquals(null, app.find("外研版 七年级上册"));
        app.tap("外研版");
        assertTrue(app.waitFor(() -> app.find("外研版 七年级上册") != null, 5000));
        assertEquals(null, app.find("人教版 七年级下册"));
        app.tap("外研版 七年级上册");
        assertTrue(app.waitFor(() -> app.find("rabbit") != null, 5000));
        assertEquals(PhonicsActivity.class, app.current().getClass());
        assertEquals("初中 外研版", app.text("tv_category_name"));
        // Choosing a book stores its id, and the stored id is what the next test's setup uses to
        // skip the category screen.
        assertEquals("3", SpUtils.getString(PhonicsActivity.PHONICS_BOOK_ID));
    }

    @Test
    public void storedBookOpensDirectlyAndCanBeSwitched() throws Exception {
        // A stored id makes the entry open the book page directly, without the category list.
        SpUtils.putString(PhonicsActivity.PHONICS_BOOK_ID, "2");
        openPhonics("13910000002");
        assertTrue(app.waitFor(() -> app.find("人教版 七年级下册") != null, 5000));
        assertEquals(PhonicsActivity.class, app.current().getClass());
        app.tap("cutBook");
        // cutBook leads back to choosing a book, and the screen changes within the tap itself,
        // with no wait.
        assertEquals(PhonicsCategoryActivity.class, app.current().getClass());
    }

    @Test
    public void unitsListTheirWords() throws Exception {
        SpUtils.putString(PhonicsActivity.PHONICS_BOOK_ID, "1");
        openPhonics("13910000003");
        assertTrue(app.waitFor(() -> app.find("rabbit") != null, 5000));
        assertEquals("人教版 七年级上册", app.text("tvUnitName"));
        // Switching unit replaces the word list, so the Unit 1 word rabbit is gone at once.
        app.tap("Unit 2");
        assertEquals(null, app.find("rabbit"));
        app.tap("banana");
        assertEquals(PhonicsDetailsActivity.class, app.current().getClass());
        assertEquals("banana", text(page(0), "tvWord"));
        assertEquals("返回", app.text("btnForward"));
    }

    @Test
    public void practiseAWord() throws Exception {
        voice();
        // Every media source reports a 2000 ms duration with no preparation delay, so playback can
        // prepare and finish within test time.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        SpUtils.putString(PhonicsActivity.PHONICS_BOOK_ID, "3");
        openPhonics("13910000004");
        assertTrue(app.waitFor(() -> app.find("window") != null, 5000));
        app.tap("window");
        PhonicsDetailsActivity details = (PhonicsDetailsActivity) app.current();
        // Waits until the details activity has set its mEngine field; all recording below happens
        // after that point.
        assertTrue(app.waitFor(() -> details.mEngine != null, 5000));

        // study: read the example sentence aloud and get its score
        assertEquals("window", text(page(0), "tvWord"));
        // The 300 px upward drag brings the buttons on screen, because the local find only matches
        // shown views.
        app.swipe(180, 600, 180, 300); // up to the page's buttons
        tapIn(page(0), "跟读");
        // A 1200 ms hold records about 1.2 s of the fake tone; the dialog then shows the example
        // sentence and a score line.
        hold(find(app.root(), "按住录音"), 1200);
        assertTrue(find(app.root(), "Please open the window.") != null);
        String score = scoreLine();
        // A line that begins with 完整度 0.0 would mean a zero score, so only a nonzero score passes.
        assertTrue(score, score.startsWith("完整度 ") && !score.startsWith("完整度 0.0"));
        // Closes the read-aloud dialog with a back press before the tabbed pages are used.
        ShadowDialog.getLatestDialog().onBackPressed();
        app.idle(200);

        // read: hold the button to say the word, the scores come from the recording
        app.tap("跟读");
        // The 跟读 tab is the second page, index 1.
        assertEquals(1, pager().getCurrentItem());
        // Resolving R.id.llTest on page 1 makes the hold target that page's record button, not a
        // same-id view on another page.
        hold(page(1).findViewById(R.id.llTest), 700);
        assertNotEquals("0.0", text(page(1), "tvIntegrity"));
        assertNotEquals("0.0", text(page(1), "tvOverall"));

        // choose: a wrong meaning keeps the page, the right one moves on to dismantle
        app.tap("选择");
        tapIn(page(2), "兔子");
        assertEquals(2, pager().getCurrentItem());
        // The 1200 ms idle lets the wrong answer's feedback finish before the right meaning is
        // tapped.
        app.idle(1200);
        tapIn(page(2), "窗户");
        app.idle(800);
        // 800 ms is enough for the pager to move to page 3 after the right answer.
        assertEquals(3, pager().getCurrentItem());

        // dismantle: syllables in the wrong order, undo, then the right order while the wrong-answer sound plays
        tapIn(tags(3), "dow");
        tapIn(tags(3), "win");
        // ivStatus shows for the wrong order, while the pager stays on page 3.
        assertEquals(View.VISIBLE, page(3).findViewById(R.id.ivStatus).getVisibility());
        assertEquals(3, pager().getCurrentItem());
        // Each ivDelete tap removes one placed syllable, so two taps empty the answer.
        page(3).findViewById(R.id.ivDelete).performClick();
        page(3).findViewById(R.id.ivDelete).performClick();
        tapIn(tags(3), "win");
        tapIn(tags(3), "dow");
        app.idle(800);
        assertEquals(4, pager().getCurrentItem());

        // spell: the letters of each sound in the wrong order, undo, then in order while the wrong-answer sound plays
        for (String piece : new String[]{"ow", "i", "n", "d", "w"}) tapIn(tags(4), piece);
        // Five deletes undo the five pieces placed above, one each.
        for (int i = 0; i < 5; i++) page(4).findViewById(R.id.ivDelete).performClick();
        for (String piece : new String[]{"w", "i", "n", "d", "ow"}) tapIn(tags(4), piece);
        assertEquals(View.VISIBLE, page(4).findViewById(R.id.ivStatus).getVisibility());
        // Comparing the drawable's source resource id tells the right-answer icon apart from any
        // other image on the same ivStatus view.
        assertEquals(R.mipmap.icon_phonics_right, shadowOf(((ImageView) page(4).findViewById(R.id.ivStatus)).getDrawable()).getCreatedFromResId());
        // Two seconds let the page finish before the next word is requested.
        app.idle(2000);

        // the next word of the unit
        app.tap("btnForward");
        // The unit's next word opens on its study page, index 0 again.
        assertEquals("tiger", text(page(0), "tvWord"));
        assertEquals("返回", app.text("btnForward"));
    }

    @Test
    public void readDialogClosesWhenThePageIsRecreated() throws Exception {
        SpUtils.putString(PhonicsActivity.PHONICS_BOOK_ID, "3");
        openPhonics("13910000007");
        assertTrue(app.waitFor(() -> app.find("window") != null, 5000));
        app.tap("window");
        app.swipe(180, 600, 180, 300);
        tapIn(page(0), "跟读");
        // 原音 is found among shown views only while the read dialog is open.
        assertTrue(find(app.root(), "原音") != null);
        app.recreate();
        // After recreate, the new view tree shows no dialog, so find returns null.
        assertEquals(null, find(app.root(), "原音"));
    }

    @Test
    public void recordingWithoutPermissionOpensSettings() throws Exception {
        // No voice() call here, so RECORD_AUDIO stays denied.
        followReadTiger("13910000005");
        View button = page(1).findViewById(R.id.llTest);
        // Touches go straight to the button at its local 0,0, so no screen position is needed.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // With the permission denied, pressing starts the app-details settings screen;
        // peekNextStartedActivity reads that intent without consuming it.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getAction());
        button.dispatchTouchEvent(MotionEvent.obtain(0, 300, MotionEvent.ACTION_UP, 0, 0, 0));
        app.idle(300);
        // Empty integrity text shows that no score was produced.
        assertEquals("", text(page(1), "tvIntegrity"));
    }

    @Test
    public void cancelledPressOnTheRecordButtonStopsTheRecording() throws Exception {
        voice();
        followReadTiger("13910000006");
        // the press is cancelled (a parent takes the touch): the recording ends and is scored
        View button = page(1).findViewById(R.id.llTest);
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // The 50 ms idle lets the main looper handle the down event, and the real 700 ms sleep
        // lets audio be captured before the cancel arrives.
        app.idle(50);
        Thread.sleep(700);
        button.dispatchTouchEvent(MotionEvent.obtain(0, 700, MotionEvent.ACTION_CANCEL, 0, 0, 0));
        app.idle(200);
        // Non-empty integrity text shows that the cancelled press was scored as a release would
        // be.
        assertNotEquals("", text(page(1), "tvIntegrity"));
    }

    /** The phone's microphone hears a tone, and recording is allowed. */
    private static void voice() {
        // Recording is allowed only after this grant; tests that skip voice() see it denied.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                // Fills each requested slot with a sine of amplitude 8000, inside the short range
                // of ±32767. With a step of 0.3 rad, one cycle spans about 21 samples (2π/0.3 ≈
                // 20.9), so every buffer holds a steady nonzero tone.
                for (int i = 0; i < size; i++) data[offset + i] = (short) (8000 * Math.sin(i * 0.3));
                // Reports the whole request as read, so reads never come back short.
                return size;
            }
        });
    }

    /** Opens book 3's word tiger and its follow-reading page. */
    private void followReadTiger(String phone) throws Exception {
        SpUtils.putString(PhonicsActivity.PHONICS_BOOK_ID, "3");
        openPhonics(phone);
        assertTrue(app.waitFor(() -> app.find("tiger") != null, 5000));
        app.tap("tiger");
        PhonicsDetailsActivity details = (PhonicsDetailsActivity) app.current();
        // Same wait for mEngine as in practiseAWord, before the 跟读 tab is opened.
        assertTrue(app.waitFor(() -> details.mEngine != null, 5000));
        app.tap("跟读");
    }

    private ViewPager2 pager() {
        return app.current().findViewById(R.id.mViewPager2);
    }

    /** The view of the practice page at that position. */
    private View page(int position) {
        // Finds the fragment by tag "f" plus the position, so the pager must already have created
        // that page; if it has not, the lookup yields null and getView throws.
        return ((FragmentActivity) app.current()).getSupportFragmentManager().findFragmentByTag("f" + position).getView();
    }

    /** The shuffled pieces of the dismantle or spell page. */
    private View tags(int position) {
        return page(position).findViewById(R.id.flexbox_layout);
    }

    private String text(View root, String id) {
        // Resolves the id name at run time so tests can name views by string; a name with no
        // matching view under root throws rather than returning an empty text.
        return ((TextView) root.findViewById(root.getResources().getIdentifier(id, "id", root.getContext().getPackageName()))).getText().toString();
    }

    private String scoreLine() {
        // Matches by prefix because the score follows 完整度 on the same line; returns empty text
        // when no such line is shown.
        TextView t = find(app.root(), "完整度", true);
        return t == null ? "" : t.getText().toString();
    }

    private static TextView find(View root, String words) {
        return find(root, words, false);
    }

    /** The shown text view in root whose text equals (or starts with) the words. */
    private static TextView find(View root, String words, boolean prefix) {
        // Only shown text views count, so hidden copies on other pages or in closed dialogs are
        // skipped.
        if (root instanceof TextView && root.isShown()) {
            String t = ((TextView) root).getText().toString();
            if (prefix ? t.startsWith(words) : t.equals(words)) return (TextView) root;
        }
        // Searches depth-first in child order, so the first match wins; null means no shown view
        // under root matched.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = find(((ViewGroup) root).getChildAt(i), words, prefix);
                if (t != null) return t;
            }
        }
        return null;
    }

    private void tapIn(View root, String words) {
        View v = find(root, words);
        // The failure carries the screen dump, so the missing text can be checked against what was
        // shown.
        if (v == null) throw new AssertionError("nothing to tap: " + words + "\n" + app.screen());
        app.tapAt(v);
    }

    /** Holds a finger on the view where it shows for that long (real time: the recording runs meanwhile). */
    private void hold(View v, long millis) throws InterruptedException {
        View screen = app.root();
        // Events go to the root at the view's centre, so the touch reaches whatever is drawn
        // there, as a finger would.
        float[] at = AppDriver.centre(v);
        screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
        // The 50 ms idle processes the down event before the real-time sleep starts.
        app.idle(50);
        Thread.sleep(millis);
        // The up event's time equals millis, so the press also lasts that long in event time.
        screen.dispatchTouchEvent(MotionEvent.obtain(0, millis, MotionEvent.ACTION_UP, at[0], at[1], 0));
        // 200 ms let the release and the callbacks it triggers run before the caller asserts.
        app.idle(200);
    }
}
