package dorlevel.tongbuxue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonParser;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import dorlevel.tongbuxue.ui.MainActivity;

/** The AI tab of the main screen: the chat page for the signed-in user, pictures for its file inputs. */
@RunWith(RobolectricTestRunner.class)
public class AiTest {
    @Rule
    public final AppDriver app = new AppDriver();

    private final List<Uri[]> answers = new ArrayList<>();
    private WebView web;
    private File picture;

    @Before
    public void backend() throws Exception {
        AppDriver.backend();
    }

    /** Signs in, opens the AI tab and lets its page ask for a picture through a file input. */
    private void openChatAndChoosePicture(String phone) throws Exception {
        picture = AppDriver.galleryWithPicture("question.png");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE);
        AppDriver.signIn(phone);
        app.start(MainActivity.class);
        app.tap("tvAi");
        web = (WebView) app.find("x5");
        app.idle(1000);
        app.webFileInput(answers::add);
        assertEquals(PictureSelectorSupporterActivity.class, app.current().getClass());
    }

    @Test
    public void chatPageOfTheUserGetsThePickedPicture() throws Exception {
        openChatAndChoosePicture("13920000001");
        String id = JsonParser.parseString(AppDriver.post(Api.info)).getAsJsonObject().getAsJsonObject("data").get("id").getAsString();
        assertTrue(shadowOf(web).getLastLoadedUrl(),
                shadowOf(web).getLastLoadedUrl().startsWith(Api.BASE_URL + "/webview/chat.html?userId=" + id + "&"));

        app.tap("btnCheck");
        app.tap("ps_tv_complete");
        assertEquals(MainActivity.class, app.current().getClass());
        assertEquals(1, answers.size());
        Uri uri = answers.get(0)[0];
        assertEquals(C.AUTHORITY, uri.getAuthority());
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals("question.png", c.getString(c.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)));
            assertEquals(picture.length(), c.getLong(c.getColumnIndexOrThrow(OpenableColumns.SIZE)));
        }
    }

    @Test
    public void cancelledChoiceAnswersThePageWithNothing() throws Exception {
        openChatAndChoosePicture("13920000002");
        app.tap("ps_tv_cancel");
        assertEquals(MainActivity.class, app.current().getClass());
        assertEquals(1, answers.size());
        assertNull(answers.get(0));
    }
}
