/*
 * Covers question practice from several entry points. Each test starts a chapter flow by launching
 * VideoToQuestionActivity with a course bean or CustomQuestionTypeActivity with unit extras, or
 * goes through the main screen's question-bank tab. Local helpers find views by id name or exact
 * text, tap a control inside a RecyclerView row, and answer the current ViewPager2 question page
 * before reading its verdict. Answering ends on AnswerResultActivity, whose totals are checked.
 * Other tests check the category count limits, the listening player's clock, the SVIP gate on
 * chapters, and the web practice page's JavaScript bridge.
 */
package dorlevel.tongbuxue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import dorlevel.tongbuxue.ui.MainActivity;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.AnswerActivity;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.AnswerResultActivity;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.CustomQuestionTypeActivity;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.VideoToQuestionActivity;
import dorlevel.tongbuxue.ui.ModuleMember.OpenSuperVipActivity;
import dorlevel.tongbuxue.ui.ModuleShuaTi.WebAnswerQuestionsActivity;
import dorlevel.tongbuxue.ui.ModuleShuaTi.XkwBookChapterActivity1;
import dorlevel.tongbuxue.ui.ModuleVideo.bean.VideoCourseQuestionsBean;
import dorlevel.tongbuxue.utils.UserInfoManager;

/** Chapter practice of a video course, categories, answering, results, the question-bank tab. */
@RunWith(RobolectricTestRunner.class)
public class QuestionsTest {
    @Rule
    public final AppDriver app = new AppDriver();

    @Before
    public void signIn() throws Exception {
        AppDriver.backend();
        // The number is 1370000 followed by a value from 1000 to 9999 (Math.random()*9000
        // truncates to 0–8999), giving an 11-digit phone for each test.
        AppDriver.signIn("1370000" + (1000 + (int) (Math.random() * 9000)));
    }

    /** A video course's "course exercises", started as VideoPlayActivity does (its xt entry as "data"). */
    private void courseExercises(String gradeId) {
        // Gson's fromJson reads this relaxed JSON with single quotes and unquoted keys; gradeId 73
        // leads to a unit list, while 99 makes the backend fail.
        VideoCourseQuestionsBean xt = new Gson().fromJson("{period_id:'2',period_name:'初中',course_id:'23',course_name:'英语',"
                + "publish_id:'231',publish_name:'人教版',grade_id:'" + gradeId + "',grade_name:'七年级上册'}", VideoCourseQuestionsBean.class);
        app.start(new Intent(RuntimeEnvironment.getApplication(), VideoToQuestionActivity.class).putExtra("data", xt));
    }

    /** The categories of unit 7321 (Section A), as its answer icon opens them. */
    private void sectionA() {
        app.start(new Intent(RuntimeEnvironment.getApplication(), CustomQuestionTypeActivity.class)
                .putExtra("unitId", "7321").putExtra("practise_id", "2").putExtra("msg", "Section A"));
        // 单选题 showing means the category list has loaded.
        assertTrue(app.waitFor(() -> app.find("单选题") != null, 5000));
    }

    private static View find(View root, String idOrText) {
        // Tries the string as an id name first; getIdentifier returns 0 for an unknown name, and
        // then the text match is used.
        int id = root.getResources().getIdentifier(idOrText, "id", root.getContext().getPackageName());
        // When the id exists under root, that view is returned even if another view carries the
        // same text.
        if (id != 0 && root.findViewById(id) != null) return root.findViewById(id);
        // Needs exact text equality, and unlike PhonicsTest's helper it also matches views that
        // are not shown.
        if (root instanceof TextView && idOrText.contentEquals(((TextView) root).getText())) return root;
        // Searches children depth-first in order; the first match wins, and null means nothing
        // under root matched.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = find(((ViewGroup) root).getChildAt(i), idOrText);
            if (v != null) return v;
        }
        return null;
    }

    /** Taps the view with that id in the list row that shows the text, scrolling the list to it. */
    private void tapInRow(String text, String id) {
        RecyclerView list = (RecyclerView) app.find("lv_question_type");
        // Scrolls one position at a time until the row's text is bound, stopping at the item
        // count, because rows off screen have no views.
        for (int i = 0; app.find(text) == null && list != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            app.idle(100);
        }
        // The row's text must sit inside the list: the climb stops at the direct child of the
        // RecyclerView, and the id is then looked up only within that row.
        View row = app.find(text);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        find(row, id).performClick();
        app.idle(200);
    }

    /** The question page on show. */
    private View page() {
        // The pager's current item chooses the fragment tag "f" plus the index, so this is the
        // page on show.
        int current = ((ViewPager2) app.find("page2")).getCurrentItem();
        return ((AnswerActivity) app.current()).getSupportFragmentManager().findFragmentByTag("f" + current).getView();
    }

    /** Answers the question on show (option keys, or one text a blank) and answers its verdict. */
    private String answer(String... answers) {
        // The page is fetched once, so the waits and lookups below stay on the answered question
        // even if the pager moves.
        View page = page();
        // Blanks come first, then a single text box, then option rows, matching the view each
        // question type has.
        if (find(page, "multipleEdittextView") != null) {
            ViewGroup blanks = (ViewGroup) find(page, "multipleEdittextView");
            // Answers fill the blanks in order, so there must be no more answers than blanks.
            for (int i = 0; i < answers.length; i++) ((EditText) blanks.getChildAt(i)).setText(answers[i]);
        } else if (find(page, "edt_answer") != null) {
            ((EditText) find(page, "edt_answer")).setText(answers[0]);
        } else {
            for (String key : answers) {
                // Each key is an option's shown text; clicking its row selects it, and the keys
                // may come in any order.
                View row = find(page, key);
                while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
                row.performClick();
                app.idle(100);
            }
        }
        find(page, "tv_confirm").performClick();
        // The verdict shows once answerResultView is visible, and the confirm button is then
        // hidden.
        assertTrue(app.waitFor(() -> find(page, "answerResultView").isShown(), 5000));
        assertEquals(View.GONE, find(page, "tv_confirm").getVisibility());
        // Returns the verdict and the right answer joined by one space, for example 回答正确 B.
        return ((TextView) find(page, "tv_my_answer_result")).getText() + " " + ((TextView) find(page, "tv_right_answer_value")).getText();
    }

    /** The main screen a login opens, past the privacy popup. */
    private void openMain() {
        app.start(MainActivity.class);
        // The privacy popup shows only on the first start, so its agree box and confirm are tapped
        // only if present.
        if (app.find("tvAgreement") != null) {
            app.tap("tvAgreement");
            app.tap("tvConfirm");
        }
    }

    @Test
    public void practiseTwoCategoriesOfAUnitAndSeeTheResult() {
        courseExercises("73");
        assertTrue(app.waitFor(() -> app.find("Unit 1 My name's Gina") != null, 5000));
        app.tap("Unit 1 My name's Gina");
        assertTrue(app.waitFor(() -> app.find("Section A") != null, 5000));
        tapInRow("Section A", "img_answer");
        assertTrue(app.waitFor(() -> app.find("单选题") != null, 5000));
        assertEquals("初中英语人教版七年级上册Section A", app.text("tv_big_title"));

        // Tapping img_select on these five leaves 单选题 and 填空题 selected, which matches the three
        // questions answered below.
        for (String category : new String[]{"多选题", "判断题", "翻译", "听力题", "听音拼词"}) tapInRow(category, "img_select");
        app.tap("tv_start_answering_questions");
        // A hidden tv_hint marks the questions as loaded.
        assertTrue(app.waitFor(() -> app.current() instanceof AnswerActivity && !app.find("tv_hint").isShown(), 5000));
        assertTrue(app.screen().contains("章节练习(共3题)"));

        assertEquals("回答正确 B", answer("B"));
        app.tap("tvNext");
        assertEquals("回答错误 A", answer("C"));
        app.tap("tvNext");
        assertEquals("第3题", app.text("tv_current_position"));
        // Phone with a capital letter counts as right against phone, so case is ignored.
        assertEquals("回答正确 1、phone\n2、five", answer("Phone", "five"));

        assertTrue(app.waitFor(() -> app.current() instanceof AnswerResultActivity, 5000));
        assertEquals("3", app.text("tv_total"));
        assertEquals("2", app.text("tv_right"));
        assertEquals("1", app.text("tv_error"));
        // 2 right out of 3 is 66.7%, shown rounded as 67%.
        assertEquals("正确率67%", app.text("tv_accuracy"));
    }

    @Test
    public void everyQuestionTypeIsAnsweredAndChecked() {
        sectionA();
        app.tap("tv_start_answering_questions");
        assertTrue(app.waitFor(() -> app.current() instanceof AnswerActivity && !app.find("tv_hint").isShown(), 5000));
        // Unit 7321 with every category selected gives 8 questions.
        assertTrue(app.screen().contains("章节练习(共8题)"));
        app.tap("tvNext");
        app.tap("tvNext");
        assertEquals("多选题", ((TextView) find(page(), "tv_category_name")).getText().toString());
        // C then A is graded as A、C, so the order of selection does not matter.
        assertEquals("回答正确 A、C", answer("C", "A"));
        app.tap("tvNext");
        assertEquals("回答错误 T", answer("F"));
        app.tap("tvNext");
        app.tap("tvNext");
        assertEquals("翻译", ((TextView) find(page(), "tv_category_name")).getText().toString());
        // A lower-case start and no full stop still match My name is Gina.
        assertEquals("回答正确 My name is Gina.", answer("my name is Gina"));
        app.tap("tvNext");
        assertEquals("听力题", ((TextView) find(page(), "tv_category_name")).getText().toString());
        assertEquals("回答正确 B", answer("B"));
        app.tap("tvNext");
        assertEquals("听音拼词", ((TextView) find(page(), "tv_category_name")).getText().toString());
        assertEquals("回答错误 ruler", answer("rular"));

        assertTrue(app.waitFor(() -> app.current() instanceof AnswerResultActivity, 5000));
        // Only the 5 answered questions count, not the 3 skipped; 3 right of 5 gives 60%.
        assertEquals("5", app.text("tv_total"));
        assertEquals("3", app.text("tv_right"));
        assertEquals("正确率60%", app.text("tv_accuracy"));
    }

    @Test
    public void listeningPlayerShowsPositionAgainstLength() {
        // Every source reports 2000 ms, which the player shows as 00:02.0.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        sectionA();
        app.tap("tv_start_answering_questions");
        assertTrue(app.waitFor(() -> app.current() instanceof AnswerActivity && !app.find("tv_hint").isShown(), 5000));
        // Seven taps move from question 1 to the eighth, the 听音拼词 question.
        for (int i = 0; i < 7; i++) app.tap("tvNext");
        View page = page();
        assertEquals("听音拼词", ((TextView) find(page, "tv_category_name")).getText().toString());
        assertEquals("00:02.0", ((TextView) find(page, "tv_total_time")).getText().toString());
        find(page, "imgOpenClose").performClick();
        app.idle(1200);
        assertEquals("00:02.0", ((TextView) find(page, "tv_total_time")).getText().toString());
        // After about 1.2 s of playback the clock reads 00:01 and the progress has passed 1000.
        assertTrue(((TextView) find(page, "tv_current_time")).getText().toString().startsWith("00:01."));
        assertTrue(((android.widget.ProgressBar) find(page, "progress_loading")).getProgress() >= 1000);
        app.idle(1200);
        // By 2.4 s the 2 s clip has ended, so the clock resets and the play button is no longer
        // selected.
        assertEquals("00:00.00", ((TextView) find(page, "tv_current_time")).getText().toString());
        assertFalse(find(page, "imgOpenClose").isSelected());
    }

    @Test
    public void categoryCountsStayWithinTheirTotals() {
        sectionA();
        tapInRow("单选题", "tv_add");
        // 单选题 holds 2 questions here, so adding past the total is refused with a toast.
        assertEquals("最多只有2题", app.lastToast());
        tapInRow("单选题", "tv_quantity");
        app.type("edt_content", "3");
        app.tap("tv_confirm_count");
        // Typing 3 exceeds the total of 2 and is refused.
        assertEquals("不能超过2", app.lastToast());
        app.type("edt_content", "1");
        app.tap("tv_confirm_count");
        assertEquals("1", ((TextView) find(app.find("单选题").getRootView(), "tv_quantity")).getText().toString());
        tapInRow("单选题", "tv_reduce");
        // Reducing below 1 is refused, so each selected category keeps at least one question.
        assertEquals("最少需要保留1道题", app.lastToast());
        // Deselecting the other six leaves only 单选题, set to 1, hence 1 question.
        for (String category : new String[]{"多选题", "判断题", "填空题", "翻译", "听力题", "听音拼词"}) tapInRow(category, "img_select");
        app.tap("tv_start_answering_questions");
        assertTrue(app.waitFor(() -> app.current() instanceof AnswerActivity && !app.find("tv_hint").isShown(), 5000));
        assertTrue(app.screen().contains("章节练习(共1题)"));
    }

    @Test
    public void unitsThatFailToLoadShowTheError() {
        courseExercises("99");
        // The backend error message replaces the unit list, and the user stays on the screen.
        assertTrue(app.waitFor(() -> "服务器异常".equals(app.text("tvNoData")), 5000));
        assertEquals(VideoToQuestionActivity.class, app.current().getClass());
    }

    @Test
    public void questionBankTabReachesChaptersBehindTheSvipGate() {
        openMain();
        app.tap("tvSt");
        // The tab starts on the Chinese books; the subject picker switches it to the English ones.
        assertTrue(app.waitFor(() -> app.find("语文七年级上册") != null, 5000));
        app.tap("tvSubject");
        assertTrue(app.waitFor(() -> app.find("初中英语") != null, 5000));
        app.tap("初中英语");
        assertTrue(app.waitFor(() -> app.find("英语七年级上册") != null, 5000));
        app.tap("英语七年级上册");
        assertTrue(app.waitFor(() -> app.current() instanceof XkwBookChapterActivity1 && app.find("Good morning!") != null, 5000));
        app.tap("Good morning!");
        // A chapter tap by a user without SVIP opens OpenSuperVipActivity, synchronously.
        assertEquals(OpenSuperVipActivity.class, app.current().getClass());
    }

    @Test
    public void homePageEntryOpensTheQuestionBank() {
        openMain();
        app.tap("imgTbSt");
        assertTrue(app.waitFor(() -> app.find("语文七年级上册") != null, 5000));
        app.tap("语文七年级上册");
        assertTrue(app.waitFor(() -> app.find("第1课时") != null, 5000));
        app.tap("第1课时");
        assertEquals(OpenSuperVipActivity.class, app.current().getClass());
    }

    @Test
    public void webPracticeLoadsTheChapterAndClosesFromThePage() throws Exception {
        PrintStream out = System.out;
        // System.out is captured so the wait can watch for the printed 200 response of
        // http_xkw_xt.
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        try {
            app.start(new Intent(RuntimeEnvironment.getApplication(), WebAnswerQuestionsActivity.class)
                    .putExtra("textbookId", "101").putExtra("catalogId", 10111).putExtra("sessionId", ""));
            assertTrue(app.waitFor(() -> log.toString().contains("http_xkw_xt -> 200"), 5000));
        } finally {
            // Restored in finally, so a failed wait does not leave output captured for later
            // tests.
            System.setOut(out);
        }
        WebView web = (WebView) app.find("web");
        // The URL carries the token and the three extras as query values; the empty sessionId
        // yields an empty session_id at the end.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("?userkey=" + UserInfoManager.getToken() + "&textbook_id=101&catalog_id=10111&session_id="));
        Object bridge = shadowOf(web).getJavascriptInterface("callNative");
        // The bridge object is found under the name callNative and its finishCurrentPage method is
        // called through reflection, as the page's script would call it.
        java.lang.reflect.Method finish = bridge.getClass().getMethod("finishCurrentPage");
        // setAccessible lets the call succeed even when the bridge class is not public.
        finish.setAccessible(true);
        finish.invoke(bridge);
        // Either no activity remains or another one is on top, so the web page has closed.
        assertTrue(app.current() == null || !(app.current() instanceof WebAnswerQuestionsActivity));
    }

    @Test
    public void aCountTooLongForANumberIsRefused() {
        sectionA();
        tapInRow("单选题", "tv_quantity");
        // 99999999999 is larger than the int maximum of 2147483647, yet it gets the same refusal
        // as any count above 2.
        app.type("edt_content", "99999999999");
        app.tap("tv_confirm_count");
        assertEquals("不能超过2", app.lastToast());
    }

    @Test
    public void aSubjectWithoutTextbooksShowsNoBooksOfTheLastOne() {
        openMain();
        app.tap("tvSt");
        assertTrue(app.waitFor(() -> app.find("语文七年级上册") != null, 5000));
        app.tap("tvSubject");
        assertTrue(app.waitFor(() -> app.find("初中数学") != null, 5000));
        app.tap("初中数学");
        // A subject with no textbooks lists no publishers, and the last subject's books are gone
        // too.
        assertTrue(app.waitFor(() -> app.find("部编版") == null && app.find("人教版") == null, 5000));
        assertFalse(app.shown("语文七年级上册"));
    }
}
