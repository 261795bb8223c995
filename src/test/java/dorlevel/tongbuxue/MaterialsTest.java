/*
 * Drives the study-materials screens through the AppDriver rule. Before each test the backend is
 * prepared, a new phone number signs in and the download folder is emptied. Tests reach the
 * material list from the home tab or by starting an activity directly, then read state back from
 * views. names() collects the rows of whichever list is shown, and pick() and filter() work the
 * grade and subject popups. printed() looks at the PDF viewer's rendered page bitmaps to tell
 * drawn text from blank pages. Download, the downloaded list and the member checks are followed
 * across screens.
 */
package dorlevel.tongbuxue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.model.PagePart;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import dorlevel.tongbuxue.manager.DownloadLocalManager;
import dorlevel.tongbuxue.ui.ModuleDocument.MaterialDownloadActivity;
import dorlevel.tongbuxue.ui.ModuleDocument.MaterialFileActivity;
import dorlevel.tongbuxue.ui.ModuleDocument.MaterialListActivity;
import dorlevel.tongbuxue.ui.ModuleDocument.PdfViewActivity;
import dorlevel.tongbuxue.ui.ModuleMain.MainActivity;
import dorlevel.tongbuxue.ui.ModuleMember.OpenVipActivity;
import dorlevel.tongbuxue.ui.StartActivity;

/** Study materials filtered by subject and grade, their files, download, downloaded list, opening; VIP checks. */
@RunWith(RobolectricTestRunner.class)
public class MaterialsTest {
    /**
     * Static, so the count carries on across the tests of one run and is raised before each use:
     * the first test signs in as 13955500001, the next as 13955500002, so no two tests share a
     * number.
     */
    private static int phone = 0;
    @Rule
    public final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        AppDriver.backend();
        AppDriver.signIn(String.valueOf(13955500000L + ++phone));
        // External storage is reported as mounted for the download test, which writes under
        // PATH_MATERIAL.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // listFiles() gives null while the folder does not exist yet, which the loop's null check
        // covers. Files an earlier test downloaded are removed, so the downloaded list and the
        // file-size check start from nothing.
        File[] old = new File(DownloadLocalManager.PATH_MATERIAL).listFiles();
        for (int i = 0; old != null && i < old.length; i++) old[i].delete();
    }

    /** Main5's home page (a stored token), its materials list loaded. */
    private void home() {
        app.start(StartActivity.class);
        // Allows 8 s for the start screen to hand over to the main screen.
        assertTrue(app.waitFor(() -> app.current() instanceof MainActivity, 8000));
        // The popup's view may be absent, or hidden once agreed, so it is tapped only when shown.
        if (app.find("tvAgreement") != null && app.find("tvAgreement").isShown()) {
            app.tap("tvAgreement"); // the privacy popup, until it is agreed once
            app.tap("tvConfirm");
        }
        // The first home material appears only once its list has loaded, so later taps can find
        // the row.
        assertTrue(app.waitFor(() -> app.find("七年级英语单词表") != null, 5000));
    }

    /** The names in the shown material list or file list. */
    private List<String> names() {
        List<String> names = new ArrayList<>();
        // The material list and the file list give their ListView different ids. Whichever one is
        // found is read, and with neither the result is empty.
        View list = app.find("lv_list") != null ? app.find("lv_list") : app.find("lvList");
        // Only laid-out child rows are read, so a row scrolled out of view is missing. Each row's
        // name comes from its tv_material text.
        for (int i = 0; list != null && i < ((ListView) list).getChildCount(); i++) {
            names.add(((TextView) ((ListView) list).getChildAt(i).findViewById(R.id.tv_material)).getText().toString());
        }
        return names;
    }

    /** Whether the PDF viewer has drawn pages with print on them: light pages with dark pixels. */
    private boolean printed() {
        try {
            // PDFView keeps its rendered parts in a private cacheManager field, reached by
            // reflection, whose getPageParts() lists them. An empty list gives false.
            Field cache = PDFView.class.getDeclaredField("cacheManager"); // the page parts it draws
            cache.setAccessible(true);
            Method parts = cache.getType().getMethod("getPageParts");
            parts.setAccessible(true);
            for (Object part : (List<?>) parts.invoke(cache.get(app.find("pdfView")))) {
                Bitmap b = ((PagePart) part).getRenderedBitmap();
                int[] px = new int[b.getWidth() * b.getHeight()];
                b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
                // (p & 0xff) is the lowest byte of the ARGB pixel, the blue channel. Black
                // 0xFF000000 gives 0, under 0x80, and white 0xFFFFFFFF gives 0xff, over 0xc0. A
                // part counts only if it has both, so an all-white or all-dark page fails.
                if (Arrays.stream(px).anyMatch(p -> (p & 0xff) < 0x80) && Arrays.stream(px).anyMatch(p -> (p & 0xff) > 0xc0)) return true;
            }
            return false;
        } catch (ReflectiveOperationException e) {
            // Reflection failures become unchecked so the method can serve as the condition passed
            // to waitFor.
            throw new IllegalStateException(e);
        }
    }

    /** Picks a value in the shown filter popup, as a tap on it does. */
    private void pick(String text) {
        AdapterView<?> grid = (AdapterView<?>) app.find("listView");
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView tv = grid.getChildAt(i).findViewById(R.id.tv_text);
            if (text.contentEquals(tv.getText())) {
                // performItemClick with the row's index as both position and id runs the popup's
                // item listener as a tap would. The 300 ms idle lets the list reload begin.
                grid.performItemClick(grid.getChildAt(i), i, i);
                app.idle(300);
                return;
            }
        }
        // The screen dump shows which values the popup did offer.
        throw new AssertionError("no " + text + "\n" + app.screen());
    }

    /**
     * Only the first row is awaited, so callers assert the rest of the list themselves.
     */
    private void filter(String popup, String value, String expectedFirst) {
        app.tap(popup);
        pick(value);
        assertTrue(app.waitFor(() -> !names().isEmpty() && names().get(0).equals(expectedFirst), 5000));
    }

    /** The file list of one material set, as the set's row opens it. */
    private void files(String id, String name) {
        // MaterialFileActivity reads the set's id and name from these two extras.
        app.start(new Intent(RuntimeEnvironment.getApplication(), MaterialFileActivity.class).putExtra("id", id).putExtra("name", name));
        assertTrue(app.waitFor(() -> !names().isEmpty(), 5000));
    }

    @Test
    public void filterMaterialsAndOpenTheirFiles() {
        home();
        app.tap("tvInformation");
        assertTrue(app.waitFor(() -> app.current() instanceof MaterialListActivity && names().size() == 2, 5000));
        assertEquals(List.of("七年级语文上册期中复习", "八年级语文文言文专项"), names());

        // After the grade filter only one set remains.
        filter("re_all_grade", "八年级", "八年级语文文言文专项");
        assertEquals(1, names().size());
        filter("re_all_subjects", "初中数学", "八年级数学几何专题");
        assertEquals(List.of("八年级数学几何专题"), names());

        app.tap("八年级数学几何专题");
        assertTrue(app.waitFor(() -> app.current() instanceof MaterialFileActivity && !names().isEmpty(), 5000));
        assertEquals(List.of("全等三角形.pdf"), names());
        assertEquals("PDF", ((TextView) app.find("tvTypeValue")).getText().toString());
        // The download marker is hidden because setUp emptied the download folder.
        assertFalse(app.shown("img_is_download"));
    }

    @Test
    public void loadingMoreAddsNoRepeats() {
        app.start(MaterialListActivity.class);
        assertTrue(app.waitFor(() -> names().size() == 2, 5000));
        ((MaterialListActivity) app.current()).onLoadMore((SmartRefreshLayout) app.find("refreshLayout"));
        app.idle(1500);
        assertEquals(List.of("七年级语文上册期中复习", "八年级语文文言文专项"), names());
    }

    @Test
    public void downloadFromHomePageThenOpenAmongDownloaded() {
        home();
        app.tap("七年级英语单词表");
        assertTrue(app.waitFor(() -> app.current() instanceof MaterialFileActivity && names().size() == 2, 5000));
        assertEquals(List.of("Unit1-6单词.pdf", "语法练习.doc"), names());

        app.tap("Unit1-6单词.pdf");
        assertTrue(app.waitFor(() -> app.current() instanceof PdfViewActivity, 8000));
        // The download is saved under PATH_MATERIAL with 5031 in front of the file name, the same
        // name the downloaded list shows later. A length above zero shows that bytes were written.
        assertTrue(new File(DownloadLocalManager.PATH_MATERIAL + "5031Unit1-6单词.pdf").length() > 0);
        assertTrue(app.find("Unit1-6单词.pdf").isShown());
        // Waits for a page with print on it, not just for the viewer to open.
        assertTrue(app.waitFor(this::printed, 5000));
        assertEquals(5, ((PDFView) app.find("pdfView")).getPageCount());
        // a non-member scrolling on to the fourth page meets the member dialog; closing it ends the viewer
        for (int i = 0; i < 4; i++) app.swipe(180, 500, 180, 100);
        assertTrue(app.shown("tv_pay"));
        app.tap("img_close");
        assertTrue(app.waitFor(() -> app.current() instanceof MaterialFileActivity, 3000));
        // Back on the file screen, the download marker and the share button now show for the saved
        // file.
        assertTrue(app.shown("img_is_download"));
        assertTrue(app.shown("tv_share"));

        app.back();
        app.tap("tvInformation");
        app.tap("已下载");
        assertTrue(app.current() instanceof MaterialDownloadActivity);
        assertFalse(app.shown("tvNoData"));
        // After setUp's cleanup, the only file in the folder is the one just downloaded.
        assertEquals(List.of("5031Unit1-6单词.pdf"), names());
        app.tap("5031Unit1-6单词.pdf");
        assertTrue(app.waitFor(() -> app.current() instanceof PdfViewActivity, 3000));
        assertTrue(app.find("5031Unit1-6单词.pdf").isShown());
    }

    @Test
    public void nonMemberMeetsVipChecksOnSharingAndCopyingLinks() {
        // The set is opened directly, without the home page.
        files("504", "九年级英语中考听力");
        app.tap("tv_copy_link");
        assertTrue(app.shown("开通会员后，才能复制下载链接"));
        app.tap("取消");
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Cancelling the member dialog leaves the clipboard with no clip, so no link was copied.
        assertNull(clip.getPrimaryClip());

        app.tap("听力原文.pdf");
        assertTrue(app.waitFor(() -> app.current() instanceof PdfViewActivity && printed(), 8000));
        // all three pages can be read without membership
        for (int i = 0; i < 4; i++) app.swipe(180, 500, 180, 100);
        // Four swipes run past the end of a three-page file, so the page stops at index 2, the
        // last page counted from zero, and no member dialog appears.
        assertEquals(2, ((PDFView) app.find("pdfView")).getCurrentPage());
        assertFalse(app.shown("tv_pay"));
        app.back();
        // The screen is kept so that, once the membership page is open, it can be checked as
        // finishing.
        android.app.Activity fileScreen = app.current();
        app.tap("tv_share");
        assertTrue(app.shown("开通会员后，才能分享资料文件"));
        app.tap("去开通");
        assertTrue(app.waitFor(() -> app.current() instanceof OpenVipActivity, 3000));
        assertTrue(fileScreen.isFinishing());
    }
}
