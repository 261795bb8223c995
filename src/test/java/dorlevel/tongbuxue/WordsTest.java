/*
 * Robolectric tests that drive the word-book screens end to end against the backend reached
 * through AppDriver: book lists with filters and collecting, my word books, unit locks, word
 * picking, the recite quiz, dictation and the error book. Each test signs in with its own phone
 * number and may seed the backend with AppDriver.post. It then opens a screen either from the main
 * screen or directly by intent with extras. The helpers read the screen by walking the view tree
 * from app.root() and matching ids looked up by name, or by reading an adapter's data, and some
 * checks go straight to the backend's shelf.
 */
package dorlevel.tongbuxue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import backend.Shelf;
import dorlevel.tongbuxue.ui.ModuleMember.OpenVipActivity2;
import dorlevel.tongbuxue.ui.ModuleWords.BsActivity;
import dorlevel.tongbuxue.ui.ModuleWords.ErrorWordsActivity;
import dorlevel.tongbuxue.ui.ModuleWords.SpellActivity;
import dorlevel.tongbuxue.ui.ModuleWords.SummarizeActivity;
import dorlevel.tongbuxue.ui.ModuleWords.UnitActivity;
import dorlevel.tongbuxue.ui.ModuleWords.WordsBookDetailsActivity;
import dorlevel.tongbuxue.ui.ModuleWords.WordsBookListActivity;
import dorlevel.tongbuxue.ui.ModuleWords.WordsManagerActivity;
import dorlevel.tongbuxue.ui.ModuleWords.adapter.ExplainAdapter;
import dorlevel.tongbuxue.ui.ModuleWords.adapter.WordsBookListAdapter;
import dorlevel.tongbuxue.ui.ModuleWords.bean.ExplainBean;
import dorlevel.tongbuxue.ui.ModuleWords.bean.WordsBookDetailsBean;
import dorlevel.tongbuxue.ui.ModuleWords.bean.WordsBookDetailsWordsBean;
import dorlevel.tongbuxue.ui.StartActivity;
import dorlevel.tongbuxue.ui.bean.AttrItemModel;
import dorlevel.tongbuxue.utils.UserInfoManager;

/** Word books, my word books, units and the VIP lock, recite, dictation, error book. */
@RunWith(RobolectricTestRunner.class)
public class WordsTest {
    @Rule
    public final AppDriver app = new AppDriver();

    /**
     * Runs before each test, inside the rule; MediaInfo(100, 0) gives every data source the app
     * hands to MediaPlayer a 100 ms duration and no preparation delay.
     */
    @Before
    public void backend() {
        AppDriver.backend();
        // the phone's player: every source plays for a moment
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    // ---- helpers ----

    private static List<View> views(View v) {
        // Collects the view and all its descendants depth first, each parent ahead of its children
        // and the children in index order: a root with children A (holding a1) and B gives [root,
        // A, a1, B]. Hidden views are included, so callers filter with isShown.
        List<View> all = new ArrayList<>();
        all.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all.addAll(views(((ViewGroup) v).getChildAt(i)));
        }
        return all;
    }

    /** Texts of the shown views with that id, top to bottom. */
    private List<String> texts(String id) {
        // getIdentifier turns the id name into the resource id within the current activity's
        // package, so the same name works on every screen the tests open.
        int res = app.current().getResources().getIdentifier(id, "id", app.current().getPackageName());
        List<String> out = new ArrayList<>();
        for (View v : views(app.root())) {
            // isShown is false when the view or any ancestor is not visible, so rows of a hidden
            // tab or dialog drop out; the order is that of views().
            if (v.getId() == res && v.isShown() && v instanceof TextView) out.add(((TextView) v).getText().toString());
        }
        return out;
    }

    /** The shown view with that id inside the list row whose tvTitle reads title. */
    private View inRow(String title, String id) {
        int res = app.current().getResources().getIdentifier(id, "id", app.current().getPackageName());
        for (View v : views(app.root())) {
            // contentEquals compares the CharSequence as text, so styled text still matches the
            // plain title.
            if (v instanceof TextView && v.isShown() && title.contentEquals(((TextView) v).getText())) {
                // Climbs from the title view one parent at a time and searches each ancestor's
                // subtree, so the nearest ancestor holding a shown match wins: for inRow("nice",
                // "imgSelect") that is the row of "nice", not another row. If that row has no
                // shown view with the id, the climb goes on and can return one from a neighbouring
                // row; when several views read the title, the first in tree order is tried first.
                for (View p = v; p.getParent() instanceof View; p = (View) p.getParent()) {
                    View f = p.findViewById(res);
                    if (f != null && f.isShown()) return f;
                }
            }
        }
        throw new AssertionError("no " + id + " in row " + title + "\n" + app.screen());
    }

    private void click(View v) {
        // performClick calls the view's click listener directly, without touch events. It is used
        // for views found by reference, such as a control inside one row, where a tap by name
        // could hit another row.
        v.performClick();
        app.idle(200);
    }

    /** Picks a value in the open filter popup. */
    private void pick(String value) {
        // The popup's grid holds AttrItemModel items, matched on getValue.
        GridView grid = (GridView) app.find("listView");
        for (int i = 0; i < grid.getCount(); i++) {
            if (value.equals(((AttrItemModel) grid.getItemAtPosition(i)).getValue())) {
                // performItemClick wants the child view, and child indexes count from the first
                // visible item: with first visible position 0, the value at position 2 uses
                // getChildAt(2). An item scrolled out of sight would give a null child here.
                grid.performItemClick(grid.getChildAt(i - grid.getFirstVisiblePosition()), i, i);
                app.idle(300);
                return;
            }
        }
        throw new AssertionError("no filter value " + value);
    }

    /** Start with a stored token opens the main screen; agree to the privacy terms when asked. */
    private void openMain() {
        app.start(StartActivity.class);
        app.idle(2500);
        // The privacy dialog is handled only when tvAgreement is found and shown, so the helper
        // serves both runs where the app asks and runs where it does not.
        View agree = app.find("tvAgreement");
        if (agree != null && agree.isShown()) {
            app.tap("tvAgreement");
            app.tap("tvConfirm");
        }
    }

    private Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    /**
     * The model extra picks the mode: in these tests 0 gives the recite list and units that drill
     * in BsActivity, and 1 gives the dictation list and SpellActivity. The helper then waits until
     * a tvTitle row is shown.
     */
    private void openList(int model) {
        app.start(intent(WordsBookListActivity.class).putExtra("model", model));
        assertTrue(app.waitFor(() -> !texts("tvTitle").isEmpty(), 5000));
    }

    private void openUnit(String bookId, int model) {
        // Opens the first unit (unitPosition 0) of bookId directly and waits until its words are
        // shown.
        app.start(intent(UnitActivity.class).putExtra("bookId", bookId).putExtra("model", model).putExtra("unitPosition", 0));
        assertTrue(app.waitFor(() -> !texts("tvWords").isEmpty(), 5000));
    }

    /** The books the list holds. */
    private List<String> books() {
        // Reads the adapter's data rather than the views, so books scrolled out of sight count
        // too, and the order is the adapter's.
        List<String> names = new ArrayList<>();
        ((WordsBookListAdapter) ((RecyclerView) app.find("recyclerView")).getAdapter()).getData().forEach(b -> names.add(b.getName()));
        return names;
    }

    private Shelf.Entry[] shelf(String type) {
        // Reads the signed-in user's shelf entries of one type straight from the backend, finding
        // the user by the token the app stores. In these tests collecting from the recite list
        // writes type "6", and the tv_words_tx tab of my word books lists type "5".
        return AppDriver.backend().shelf.entries(AppDriver.backend().accounts.byToken(UserInfoManager.getToken()), type).toArray(new Shelf.Entry[0]);
    }

    private List<ExplainBean> options() {
        // The recite options in adapter order, which the tests compare with the positions shown.
        return ((ExplainAdapter) ((RecyclerView) app.find("recyclerView")).getAdapter()).getData();
    }

    /** Taps the recite option that is right, or else one that is wrong. */
    private void answer(boolean right) {
        // Taps the first option whose isRight equals right, by its text; with one right option per
        // word, answer(false) taps the first wrong one. If none matches, nothing is tapped.
        for (ExplainBean o : options()) {
            if (o.isRight() == right) {
                app.tap(o.getContent());
                return;
            }
        }
    }

    /** Types on the dictation keyboard. */
    private void type(String letters) {
        // For "frin" this clicks f, r, i and n in turn, each followed by click's idle.
        for (char c : letters.toCharArray()) {
            View key = null;
            // A later matching key overwrites an earlier one, so when a letter shows twice, the
            // last in tree order is clicked.
            for (View v : views(app.find("recyclerView"))) {
                if (v instanceof TextView && String.valueOf(c).contentEquals(((TextView) v).getText())) key = v;
            }
            if (key == null) throw new AssertionError("no key " + c + "\n" + app.screen());
            click(key);
        }
    }

    private void assertSummary(String total, String wrong, String rate) {
        // The three figures are compared as shown text: total words, wrong words and the right
        // rate, e.g. 4 words with 2 wrong read "4", "2" and "50%".
        assertTrue(app.waitFor(() -> app.current() instanceof SummarizeActivity, 5000));
        assertEquals(total, app.text("tvLxTNum"));
        assertEquals(wrong, app.text("tvCwTNum"));
        assertEquals(rate, app.text("tvZqLNum"));
    }

    // ---- jobs ----

    /** From home, the recite book list, filtered by grade and press; collect and uncollect. */
    @Test
    public void reciteBookListFromHomeFiltersAndCollects() throws Exception {
        // Goes through the main screen's tvWordsBs entry, then checks the list by its title text.
        AppDriver.signIn("13922221001");
        openMain();
        app.tap("tvWordsBs");
        assertTrue(app.waitFor(() -> app.current() instanceof WordsBookListActivity && !texts("tvTitle").isEmpty(), 5000));
        assertTrue(app.find("单词背诵") != null);
        // recite books of the category (junior high) only
        assertEquals(List.of("人教版七年级上册", "人教版八年级上册", "外研版七年级上册"), books());
        // Polls until the first row's ImageView holds a BitmapDrawable, that is, until its cover
        // bitmap is set.
        assertTrue(app.waitFor(() -> ((ImageView) inRow("人教版七年级上册", "icon")).getDrawable() instanceof BitmapDrawable, 5000)); // its cover

        // The filters stack: grade 七年级 drops the 八年级 book, then press 外研版 leaves one of the two
        // remaining books.
        app.tap("re_all_grade");
        pick("七年级");
        assertTrue(app.waitFor(() -> books().equals(List.of("人教版七年级上册", "外研版七年级上册")), 5000));
        app.tap("re_all_press");
        pick("外研版");
        assertTrue(app.waitFor(() -> books().equals(List.of("外研版七年级上册")), 5000));
        // With one row left, tvSumWordsCount is that book's word count.
        assertEquals("6词", app.text("tvSumWordsCount"));

        // Collecting from the recite list stores book 103 under type "6" only; a second tap
        // uncollects it and the entry is gone.
        app.tap("tvAddBookshelf");
        assertTrue(app.waitFor(() -> "已收藏".equals(app.text("tvAddBookshelf")), 5000));
        assertEquals("103", shelf("6")[0].bookId);
        assertEquals(0, shelf("5").length);
        app.tap("tvAddBookshelf");
        assertTrue(app.waitFor(() -> "收藏".equals(app.text("tvAddBookshelf")), 5000));
        assertEquals(0, shelf("6").length);
    }

    /** The dictation list holds dictation books; a filter nothing matches shows the empty note. */
    @Test
    public void dictationListFiltersToEmpty() throws Exception {
        AppDriver.signIn("13922221002");
        openList(1);
        // Dictation mode lists another set: 外研版九年级上册 appears here and 外研版七年级上册 does not.
        assertEquals(List.of("人教版七年级上册", "人教版八年级上册", "外研版九年级上册"), books());
        // Grade 九年级 leaves only a 外研版 book, so adding press 人教版 matches nothing; tv_empty shows
        // and the adapter holds no books.
        app.tap("re_all_grade");
        pick("九年级");
        app.tap("re_all_press");
        pick("人教版");
        assertTrue(app.waitFor(() -> app.find("tv_empty").isShown(), 5000));
        assertTrue(books().isEmpty());
    }

    /** Mine -> my word books, by mode; uncollecting removes the row. */
    @Test
    public void myWordBooksFromMineByMode() throws Exception {
        AppDriver.signIn("13922221003");
        // Seeds the shelf through the API before the app opens: book 101 under type "6" and book
        // 104 under type "5".
        AppDriver.post(Api.BOOKSHELF_ADD, "book_id", "101", "type", "6");
        AppDriver.post(Api.BOOKSHELF_ADD, "book_id", "104", "type", "5");
        openMain();
        app.tap("tvWd");
        app.tap("tv_words_manager");
        // The first tab lists only the type "6" book, marked as collected.
        assertTrue(app.waitFor(() -> app.current() instanceof WordsManagerActivity && !texts("tvTitle").isEmpty(), 5000));
        assertEquals(List.of("人教版七年级上册"), texts("tvTitle"));
        assertEquals(List.of("已收藏"), texts("tvAddBookshelf"));

        app.tap("tv_words_tx");
        assertTrue(app.waitFor(() -> texts("tvTitle").equals(List.of("外研版九年级上册")), 5000));
        // Each row has its own tvAddBookshelf, so it is found through the row's title and clicked
        // by reference.
        click(inRow("外研版九年级上册", "tvAddBookshelf"));
        assertTrue(app.waitFor(() -> texts("tvTitle").isEmpty(), 5000));
        // Uncollecting removes only the type "5" entry; book 101 stays under type "6".
        assertEquals(0, shelf("5").length);
        assertEquals("101", shelf("6")[0].bookId);
    }

    /** A book's units; unit 0 opens, the others are locked for a non-VIP user. */
    @Test
    public void bookDetailsOpensFirstUnitAndLocksTheRest() throws Exception {
        AppDriver.signIn("13922221004");
        openList(0);
        click(inRow("人教版七年级上册", "tvOpenBook"));
        // Four titles appear: the book heading followed by its three units. Only one tvOpenBook is
        // shown on this screen.
        assertTrue(app.waitFor(() -> app.current() instanceof WordsBookDetailsActivity && texts("tvTitle").size() == 4, 5000));
        assertEquals(List.of("人教版七年级上册", "Unit 1 My name's Gina", "Unit 2 This is my sister", "Unit 3 Is this your pencil"), texts("tvTitle"));
        assertEquals(1, texts("tvOpenBook").size());
        // imgLock shows in unit 3's row for this user.
        assertTrue(inRow("Unit 3 Is this your pencil", "imgLock").isShown());

        // A locked unit opens the VIP page instead of the unit; after going back, unit 1 opens
        // UnitActivity with its four words in unit order.
        app.tap("Unit 2 This is my sister");
        assertTrue(app.waitFor(() -> app.current() instanceof OpenVipActivity2, 5000));
        app.back();
        app.tap("Unit 1 My name's Gina");
        assertTrue(app.waitFor(() -> app.current() instanceof UnitActivity && !texts("tvWords").isEmpty(), 5000));
        assertEquals("Unit 1 My name's Gina", app.text("tvUnitTitle"));
        assertEquals(List.of("name", "nice", "meet", "friend"), texts("tvWords"));
    }

    /** Pick words of a unit; none picked is refused, the picked ones go to the drill. */
    @Test
    public void unitPicksWordsForTheDrill() throws Exception {
        AppDriver.signIn("13922221005");
        openUnit("101", 0);
        // All words start selected, so the first tap of tvSelect clears the choice, and confirming
        // is refused with a toast while the unit stays open.
        assertTrue(app.find("tvSelect").isSelected());
        app.tap("tvSelect");
        app.tap("tvConfirm");
        assertEquals("请选择要练习的单词", app.lastToast());
        assertTrue(app.current() instanceof UnitActivity);

        // Picking nice and friend gives a two-word drill that starts at friend, the later of the
        // two in the unit, just as the recite test shows the words in reverse unit order.
        click(inRow("nice", "imgSelect"));
        click(inRow("friend", "imgSelect"));
        app.tap("tvConfirm");
        assertTrue(app.waitFor(() -> app.current() instanceof BsActivity, 5000));
        assertEquals("1/2", app.text("tvProgress"));
        assertEquals("friend", app.text("tvWords"));
    }

    /** Recite quiz, the meanings of each word, answers recorded, summary. */
    @Test
    public void reciteQuizRecordsAnswersAndSummarizes() throws Exception {
        AppDriver.signIn("13922221006");
        openUnit("101", 0);
        // Confirming with the default selection drills all four words.
        app.tap("tvConfirm");
        assertTrue(app.waitFor(() -> app.current() instanceof BsActivity, 5000));
        // The words come in reverse of the unit order name, nice, meet, friend.
        String[][] words = {{"friend", "n. 朋友"}, {"meet", "v. 遇见"}, {"nice", "adj. 令人愉快的"}, {"name", "n. 名字"}};
        for (int i = 0; i < 4; i++) {
            assertEquals(words[i][0], app.text("tvWords"));
            assertEquals((i + 1) + "/4", app.text("tvProgress"));
            // four options drawn for this word, shown as they are, the right one its meaning
            assertEquals(4, options().size());
            List<String> shown = texts("tvExplain");
            assertEquals(4, shown.size());
            for (ExplainBean o : options()) {
                assertTrue(shown.contains(o.getContent()));
                assertEquals(0, o.getState());
                assertEquals(o.isRight(), words[i][1].equals(o.getContent()));
            }
            // tvNext stays hidden until the word is answered, and the last answer leads to the
            // summary without it.
            assertFalse(app.find("tvNext").isShown());
            // Answers are right on i = 0 and 2 and wrong on 1 and 3, so 2 of 4 are wrong and the
            // rate is 50%.
            answer(i % 2 == 0);
            if (i < 3) {
                assertTrue(app.find("tvNext").isShown());
                app.tap("tvNext");
            }
        }
        assertSummary("4", "2", "50%");

        // The wrong words, meet and name, reach the book's error count and the error book, which
        // lists them as name then meet.
        openList(0);
        assertEquals("错题(2)", ((TextView) inRow("人教版七年级上册", "tvErrorWords")).getText().toString());
        click(inRow("人教版七年级上册", "tvErrorWords"));
        assertTrue(app.waitFor(() -> app.current() instanceof ErrorWordsActivity && !texts("tvWords").isEmpty(), 5000));
        assertEquals(List.of("name", "meet"), texts("tvWords"));
    }

    /** Dictation on the letter keyboard, judged at full length, summary. */
    @Test
    public void dictationJudgesSpellingAndSummarizes() throws Exception {
        AppDriver.signIn("13922221007");
        // Mode 1 drills by spelling: the meaning is shown and the word is typed.
        openUnit("101", 1);
        app.tap("tvConfirm");
        assertTrue(app.waitFor(() -> app.current() instanceof SpellActivity, 5000));
        assertEquals("n. 朋友", app.text("tvWordsCh"));
        type("frin");
        // imgDelete removes the last letter, so "frin" becomes "fri", and "end" completes
        // "friend".
        app.tap("imgDelete");
        type("end");
        assertEquals("friend", app.text("tvShowInputChar"));
        // At the word's full length the answer is judged; when it is right, imgState shows and the
        // word in tvWords stays hidden.
        assertTrue(app.find("imgState").isShown());
        assertFalse(app.find("tvWords").isShown());
        app.tap("tvNext");

        assertEquals("v. 遇见", app.text("tvWordsCh"));
        assertEquals("", app.text("tvShowInputChar"));
        // "mete" has meet's length, so it is judged wrong and tvWords shows meet; the input was
        // cleared when the new word came.
        type("mete");
        assertTrue(app.find("tvWords").isShown());
        assertEquals("meet", app.text("tvWords"));
        app.tap("tvNext");
        type("nice");
        app.tap("tvNext");
        // "nmae" is the fourth word at full length and wrong, and it opens the summary with 2 of 4
        // wrong.
        type("nmae");
        assertSummary("4", "2", "50%");

        // Dictation errors count in mode 1 only; the recite list of the same book shows none.
        openList(1);
        assertEquals("错题(2)", ((TextView) inRow("人教版七年级上册", "tvErrorWords")).getText().toString());
        openList(0);
        assertEquals("错题(0)", ((TextView) inRow("人教版七年级上册", "tvErrorWords")).getText().toString());
    }

    /** The error book holds the wrong words; drilling them right empties it. */
    @Test
    public void errorBookDrillsTheWrongWords() throws Exception {
        AppDriver.signIn("13922221008");
        // Seeds recite results: 1011 and 1021 are posted with error "1" and 1012 with error "2".
        // The error book then lists two words, name and sister.
        AppDriver.post(Api.WORDS_BS_RESULT, "id", "1011", "error", "1");
        AppDriver.post(Api.WORDS_BS_RESULT, "id", "1021", "error", "1");
        AppDriver.post(Api.WORDS_BS_RESULT, "id", "1012", "error", "2");
        openList(0);
        click(inRow("人教版七年级上册", "tvErrorWords"));
        assertTrue(app.waitFor(() -> app.current() instanceof ErrorWordsActivity && !texts("tvWords").isEmpty(), 5000));
        assertEquals("单词背诵错题本", app.text("tvErrorBookTypeName"));
        assertEquals(List.of("name", "sister"), texts("tvWords"));

        // tvSelect starts on, so the first tap clears it and confirming is refused; the second tap
        // selects both words again.
        app.tap("tvSelect");
        app.tap("tvConfirm");
        assertEquals("请选择要练习的单词", app.lastToast());
        app.tap("tvSelect");
        app.tap("tvConfirm");
        assertTrue(app.waitFor(() -> app.current() instanceof BsActivity, 5000));
        // Both words are answered right: 2 words, 0 wrong, 100%.
        answer(true);
        app.tap("tvNext");
        answer(true);
        assertSummary("2", "0", "100%");

        // Right answers take the words out of the error book. With none left, tvErrorWords only
        // shows a toast and the list stays open.
        openList(0);
        click(inRow("人教版七年级上册", "tvErrorWords"));
        assertEquals("暂无错题", app.lastToast());
        assertTrue(app.current() instanceof WordsBookListActivity);
    }

    /** Four different meanings; the right one takes any of the four places. */
    @Test
    public void reciteOptionsDifferAndRightOneTakesEveryPlace() throws Exception {
        AppDriver.signIn("13922221009");
        // Reads book 102 from the API response's data field and flattens its units into one word
        // pool.
        WordsBookDetailsBean book = new Gson().fromJson(JsonParser.parseString(AppDriver.post(Api.WORDS_BS, "words_id", "102"))
                .getAsJsonObject().get("data"), WordsBookDetailsBean.class);
        ArrayList<WordsBookDetailsWordsBean> all = new ArrayList<>();
        book.getLists().forEach(u -> all.addAll(u.getWords()));
        // Copied into a new ArrayList, since putParcelableArrayListExtra takes an ArrayList and
        // subList gives only a List.
        ArrayList<WordsBookDetailsWordsBean> one = new ArrayList<>(all.subList(0, 1));
        Set<Integer> places = new HashSet<>();
        // Runs forty times, drilling the first word against the whole pool. Each run must show
        // four distinct meanings, and the index of the right one is collected. If that index were
        // uniform, the chance that some place never turns up in 40 runs is under 4 × 0.75^40,
        // about 4 in 100000.
        for (int run = 0; run < 40; run++) {
            BsActivity quiz = app.start(intent(BsActivity.class).putParcelableArrayListExtra("list", one)
                    .putParcelableArrayListExtra("listAll", all).putExtra("unitTitle", "Unit 1"));
            List<ExplainBean> options = options();
            assertEquals(4, options.stream().map(ExplainBean::getContent).distinct().count());
            for (int i = 0; i < options.size(); i++) {
                if (options.get(i).isRight()) places.add(i);
            }
            quiz.finish();
            app.idle(50);
        }
        assertEquals(Set.of(0, 1, 2, 3), places);
    }
}
