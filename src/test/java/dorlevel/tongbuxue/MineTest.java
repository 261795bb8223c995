/*
 * Drives the mine tab and the pages it reaches, checking each result both on screen and on the
 * backend AppDriver prepares. Before each test, the user protocol is marked as shown for this app
 * version, a photo is put in the gallery and image access is granted. Picking a picture then lands
 * on the picture selector's own screen. Some entries are checked with opens(), which clicks a view
 * and reads the intent Robolectric recorded. Other steps tap through with app.tap and check the
 * screen that appears. Uploaded files, reports, nickname, password and cancellation are confirmed
 * by posting to the API or by reading the backend's records.
 */
package dorlevel.tongbuxue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Environment;
import android.widget.CompoundButton;
import android.widget.GridView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.zip.ZipFile;

import dorlevel.tongbuxue.ui.MainActivity;
import dorlevel.tongbuxue.ui.ModuleAnswer.AnswerBookshelfActivity;
import dorlevel.tongbuxue.ui.ModuleLogin.LoginActivity;
import dorlevel.tongbuxue.ui.ModuleLogin.QuickLoginActivity;
import dorlevel.tongbuxue.ui.ModuleMember.OpenSuperVipActivity;
import dorlevel.tongbuxue.ui.ModuleMine.AboutActivity;
import dorlevel.tongbuxue.ui.ModuleMine.BookshelfActivity;
import dorlevel.tongbuxue.ui.ModuleMine.FiveStarPraiseActivity;
import dorlevel.tongbuxue.ui.ModuleMine.GeiXinTuiJActivity;
import dorlevel.tongbuxue.ui.ModuleMine.ReportActivity;
import dorlevel.tongbuxue.ui.ModuleMine.SetActivity;
import dorlevel.tongbuxue.ui.ModuleMine.UpdateNameActivity;
import dorlevel.tongbuxue.ui.ModuleOrder.UcOrderActivity;
import dorlevel.tongbuxue.ui.ModuleWords.WordsManagerActivity;
import dorlevel.tongbuxue.ui.WebActivity;
import dorlevel.tongbuxue.utils.UserInfoManager;
import dorlevel.tongbuxue.utils.kf.CustomerServiceManager;

/** The mine tab and the pages it opens. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    @Rule
    public final AppDriver app = new AppDriver();

    @Before
    public void backend() throws Exception {
        AppDriver.backend();
        // The key is the flag name followed by the version code, so version 12 would use
        // USER_PROTOCOL_IS_SHOW12. It is set only for the running version.
        SPUtils.getInstance().put("USER_PROTOCOL_IS_SHOW" + AppUtils.getAppVersionCode(), true);
        // The photo the picker tests select.
        AppDriver.galleryWithPicture("photo.png");
        // Granted up front, so the app's check for image read permission passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    }

    /** The mine tab of the main screen a login opens. */
    private void openMine() {
        // This is the MainActivity in the ui package, not the one under ModuleMain.
        app.start(MainActivity.class);
        app.tap("tvWd");
        // The version line fills once the version check answers. The wait's result is not
        // asserted, since the tests' own assertions follow.
        app.waitFor(() -> app.text("tvVersionCodeOrHintTxt").length() > 0, 5000);
    }

    private Intent nextStarted() {
        // Robolectric records started intents in order. This takes the oldest one not yet taken,
        // or null when there is none.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Taps an entry and answers the screen it starts, without opening it. */
    private String opens(String id) {
        // performClick runs the view's listener directly. The intent it starts is then read back
        // from Robolectric's record. The result is null if nothing was started, or else the target
        // class name.
        app.find(id).performClick();
        Intent next = nextStarted();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** The picture selector's own screen: the user ticks the gallery's photo and confirms. */
    private void pickGalleryPhoto() {
        // Waits up to 2 s for the selector's screen. btnCheck ticks the photo and ps_tv_complete
        // confirms the choice.
        assertTrue(app.waitFor(() -> app.current() instanceof PictureSelectorSupporterActivity, 2000));
        app.tap("btnCheck");
        app.tap("ps_tv_complete");
    }

    /** Puts a file that is no picture (2 KB of zeros) in the gallery as its photo. */
    private static void galleryWithUnreadablePhoto(String name) throws Exception {
        // galleryWithPicture gives back the gallery file, whose contents are then replaced by 2048
        // zero bytes that no image decoder reads as a picture.
        Files.write(AppDriver.galleryWithPicture(name).toPath(), new byte[2048]);
    }

    @Test
    public void mineShowsUserAndOpensItsPages() throws Exception {
        AppDriver.signIn("13922220001");
        openMine();
        // With no nickname set, the name line shows the phone number used to sign in.
        assertEquals("13922220001", app.text("tv_name"));
        assertEquals("开通会员畅享全部资源", app.text("tvMemberTime"));
        assertEquals("去开通", app.text("tv_open_vip"));
        assertEquals("暂未发现新版本", app.text("tvVersionCodeOrHintTxt"));
        assertFalse(app.shown("tvNew"));
        // Each pair holds an entry's view id and the activity class it must start.
        String[][] entries = {{"tv_open_vip", OpenSuperVipActivity.class.getName()}, {"tv_about_us", AboutActivity.class.getName()},
                {"tv_my_bookshelf", BookshelfActivity.class.getName()}, {"tv_set", SetActivity.class.getName()},
                {"tvMyOrder", UcOrderActivity.class.getName()}, {"tv_answer_manager", AnswerBookshelfActivity.class.getName()},
                {"tv_words_manager", WordsManagerActivity.class.getName()}, {"tv_tou_su", ReportActivity.class.getName()}};
        for (String[] entry : entries) {
            // The id is the assertion message, so a failure names the entry.
            assertEquals(entry[0], entry[1], opens(entry[0]));
        }
        // tv_copy_wx is tapped only after img_server.
        app.tap("img_server");
        // "com.tencent.mm" is 14 characters long, so substring(0, 14) compares just the package
        // prefix of the started class.
        assertEquals("com.tencent.mm", opens("tv_copy_wx").substring(0, 14));
        ClipboardManager cm = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
        // Copying also puts the service's id on the clipboard.
        assertEquals("TBX-0001", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void grayReleaseIsDownloadedAndInstalled() throws Exception {
        // The apk goes under the app's external files folder, which needs storage reported as
        // mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppDriver.signIn("13955550011"); // a gray-release tester in shell.json
        openMine();
        assertEquals("发现新版本v1.1.0", app.text("tvVersionCodeOrHintTxt"));
        assertTrue(app.shown("tvNew"));
        app.tap("reVersion");
        assertEquals("是否现在下载？", app.text("tv_hint_context"));
        app.tap("tv_confirm");
        // Waits up to 8 s for the download, after which the same dialog asks to install.
        assertTrue(app.waitFor(() -> app.shown("tv_hint_context") && "是否现在安装?".equals(app.text("tv_hint_context")), 8000));
        // performClick, so the install intent is recorded and read back here.
        app.find("tv_confirm").performClick();
        Intent install = nextStarted();
        // An install request is ACTION_VIEW with the Android package archive MIME type.
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "apk/middle_2.apk");
        // The saved file opens as a zip holding AndroidManifest.xml, so a real apk was written
        // rather than an error page.
        try (ZipFile zip = new ZipFile(apk)) {
            assertTrue(zip.getEntry("AndroidManifest.xml") != null);
        }

        // the next visit offers to install the downloaded apk rather than download again
        app.start(MainActivity.class);
        app.tap("tvWd");
        assertTrue(app.waitFor(() -> "最新版本已下载，立即安装".equals(app.text("tvVersionCodeOrHintTxt")), 5000));
        app.tap("reVersion");
        // The dialog asks to install at once and skips the download question.
        assertEquals("是否现在安装?", app.text("tv_hint_context"));
    }

    @Test
    public void praiseScreenshotsAreUploadedThenReviewed() throws Exception {
        AppDriver.signIn("13922220002");
        SPUtils.getInstance().put("praise", "1"); // the account's praise flag, as the login answer gives it
        openMine();
        app.tap("tv_hao_pin");
        assertTrue(app.waitFor(() -> app.current() instanceof FiveStarPraiseActivity, 5000));
        // A fresh praise screen shows no error.
        assertFalse(app.shown("tvErrorMsg"));
        app.tap("tvSubmit");
        // Submitting with no screenshot only gives this toast.
        assertEquals("请选择好评截图", app.lastToast());
        galleryWithUnreadablePhoto("wrong.png");
        app.tap("img_feedback");
        pickGalleryPhoto();
        app.tap("img_feedback_del"); // the wrong one goes: it is not uploaded
        assertEquals(1, ((GridView) app.find("gr_praise")).getAdapter().getCount()); // the add cell
        AppDriver.galleryWithPicture("a.png");
        app.tap("img_feedback");
        pickGalleryPhoto();
        assertEquals(2, ((GridView) app.find("gr_praise")).getAdapter().getCount()); // a.png and the add cell
        app.tap("tvSubmit");
        // Submitting uploads a.png, and this backend answers with the membership-granted toast.
        // The app then returns to the main screen.
        assertTrue(app.waitFor(() -> "会员开通成功".equals(app.lastToast()), 8000));
        assertTrue(app.waitFor(() -> app.current() instanceof MainActivity, 2000));
        app.tap("tv_hao_pin");
        // A second visit gets the under-review toast instead of the praise screen.
        assertTrue(app.waitFor(() -> "正在审核中..请耐心等待或联系客服".equals(app.lastToast()), 5000));
    }

    @Test
    public void praiseWithUnreadableScreenshotIsSentBack() throws Exception {
        AppDriver.signIn("13922220003");
        SPUtils.getInstance().put("praise", "1");
        openMine();
        app.tap("tv_hao_pin");
        assertTrue(app.waitFor(() -> app.current() instanceof FiveStarPraiseActivity, 5000));
        galleryWithUnreadablePhoto("notes.png");
        app.tap("img_feedback");
        pickGalleryPhoto();
        app.tap("tvSubmit");
        // The upload of the zero-filled picture is accepted, and the app returns to the main
        // screen.
        assertTrue(app.waitFor(() -> app.current() instanceof MainActivity, 8000));
        app.tap("tv_hao_pin");
        assertTrue(app.waitFor(() -> app.current() instanceof FiveStarPraiseActivity, 5000));
        // The next visit opens the praise screen again, now showing the server's message that the
        // screenshot could not be read.
        assertEquals("截图无法识别，请重新上传好评截图", app.text("tvErrorMsg"));
    }

    @Test
    public void feedbackWithPickedImages() throws Exception {
        AppDriver.signIn("13922220004");
        openMine();
        app.tap("tv_tou_su");
        app.tap("tv_submit");
        app.idle(1000);
        assertTrue(app.current() instanceof ReportActivity); // the server refuses an empty report
        app.tap("img_feedback");
        // The first image tap shows the app's own dialog asking for storage and camera access.
        // tv_confirm leads on to the picker.
        assertEquals("访问本地图库以及拍照需要授权存储权限和相机权限是否允许？", app.text("tv_hint_context"));
        app.tap("tv_confirm");
        pickGalleryPhoto();
        assertEquals(2, ((GridView) app.find("gr_feedback")).getAdapter().getCount()); // the photo and the add cell
        app.type("edt_feedback", "听写页面的单词发音偏快");
        app.tap("tv_submit");
        assertTrue(app.waitFor(() -> "投诉/反馈成功".equals(app.lastToast()), 5000));
        assertTrue(app.waitFor(() -> app.current() instanceof MainActivity, 2000));
        // the picked picture went up first, the report carries its address
        String[] report = AppDriver.backend().shell.feedback(AppDriver.backend().accounts.byToken(UserInfoManager.getToken())).get(0);
        // report[0] is the typed text and report[1] the uploaded picture's address.
        assertEquals("听写页面的单词发音偏快", report[0]);
        // The address is the message, so a failure shows what was stored.
        assertTrue(report[1], report[1].startsWith(AppDriver.backend().baseUrl() + "/files/"));
    }

    @Test
    public void settingsUploadAvatarThenLogOut() throws Exception {
        AppDriver.signIn("13922220005");
        openMine();
        app.tap("tv_set");
        app.tap("reAvatar");
        // reAvatar's dialog is confirmed with tv_confirm before the picker opens.
        app.tap("tv_confirm");
        pickGalleryPhoto();
        assertTrue(app.waitFor(() -> "修改成功".equals(app.lastToast()), 5000));
        String avatar = UserInfoManager.getAvatar();
        // The stored avatar is the uploaded file's address under the backend's /files/ path, and
        // the server's user info holds the same address.
        assertTrue(avatar, avatar.startsWith(AppDriver.backend().baseUrl() + "/files/"));
        assertTrue(AppDriver.post(Api.info).contains(avatar));

        app.tap("tv_logout");
        assertEquals("是否退出登录？", app.text("tv_hint_context"));
        app.tap("tv_confirm");
        assertTrue(app.waitFor(() -> app.current() instanceof QuickLoginActivity, 5000));
        // Logging out clears the local login as well as leaving the screen.
        assertFalse(UserInfoManager.isLogin());
    }

    @Test
    public void nicknameIsChanged() throws Exception {
        AppDriver.signIn("13922220006");
        openMine();
        app.tap("tv_set");
        app.tap("re_name");
        assertTrue(app.current() instanceof UpdateNameActivity);
        app.tap("tv_confirm");
        // An empty nickname is refused with a toast.
        assertEquals("请输入要修改的昵称", app.lastToast());
        app.type("edt_name", "小明同学");
        app.tap("tv_confirm");
        assertTrue(app.waitFor(() -> app.current() instanceof SetActivity, 5000));
        assertEquals("小明同学", app.text("tv_user_name"));
        // The server keeps the new name too, and the mine tab shows it after going back.
        assertTrue(AppDriver.post(Api.info).contains("小明同学"));
        app.back();
        assertEquals("小明同学", app.text("tv_name"));
    }

    @Test
    public void forgottenPasswordIsReset() throws Exception {
        AppDriver.signIn("13922220007");
        // Signs in and then clears only the local user info, so the phone is known to the backend
        // while the app starts logged out.
        UserInfoManager.clearUserInfo();
        app.start(LoginActivity.class);
        app.tap("tv_forget_password");
        app.type("edt_mobile", "13922220007");
        app.tap("tv_code");
        // The backend records the code sent to each phone. Waiting for it confirms the request
        // arrived, and the code is then typed into the form.
        assertTrue(app.waitFor(() -> AppDriver.backend().accounts.sentCode("13922220007") != null, 5000));
        app.type("edt_code", AppDriver.backend().accounts.sentCode("13922220007"));
        app.type("edt_pwd", "abc12345");
        app.tap("tv_confirm");
        assertTrue(app.waitFor(() -> "密码已重置成功,请重新登录".equals(app.lastToast()), 5000));
        assertTrue(app.waitFor(() -> app.current() instanceof LoginActivity, 2000));
        // A password login with the new password answers code 200.
        assertTrue(AppDriver.post(Api.login, "type", "1", "phone", "13922220007", "passwd", "abc12345").contains("\"code\":200"));
    }

    @Test
    public void accountIsCancelled() throws Exception {
        AppDriver.signIn("13922220008");
        openMine();
        app.tap("tv_set");
        app.tap("tv_zhang_hu_zhu_xiao");
        assertEquals("确认注销", app.text("tv_confirm"));
        app.tap("tv_confirm");
        assertEquals("是否继续注销账户？", app.text("tv_hint_context"));
        // Read before confirming, since cancelling clears the stored login.
        String token = UserInfoManager.getToken();
        app.tap("tv_confirm");
        assertTrue(app.waitFor(() -> app.current() instanceof QuickLoginActivity, 5000));
        assertFalse(UserInfoManager.isLogin());
        // The old token now gets code 10003 from the info endpoint instead of user data.
        assertTrue(AppDriver.post(Api.info, "userkey", token).contains("\"code\":10003"));
    }

    @Test
    public void aboutLinksAndRecommendationSwitch() throws Exception {
        AppDriver.signIn("13922220009");
        openMine();
        app.tap("tv_about_us");
        app.tap("tv_user_agreement");
        assertTrue(app.current() instanceof WebActivity);
        assertTrue(app.screen().contains("用户协议"));
        app.back();
        // Two backs leave the agreement page and then the about page.
        app.back();

        app.tap("tv_set");
        app.tap("tv_tj");
        assertTrue(app.current() instanceof GeiXinTuiJActivity);
        CompoundButton sw = (CompoundButton) app.find("switch01");
        // The recommendation switch starts off. After one tap and a reopen of the page it is still
        // on, so the choice was kept.
        assertFalse(sw.isChecked());
        app.tap("switch01");
        app.back();
        app.tap("tv_tj");
        assertTrue(((CompoundButton) app.find("switch01")).isChecked());
    }

    @Test
    public void customerServiceListOpensTheChosenAgent() throws Exception {
        AppDriver.signIn("13922220010");
        openMine();
        // The service list is requested directly through a CustomerServiceManager bound to the
        // current activity, and its agents show in recyclerView.
        new CustomerServiceManager(app.current()).httpKfList();
        assertTrue(app.waitFor(() -> app.shown("recyclerView") && app.screen().contains("订单售后客服"), 5000));
        app.tap("订单售后客服");
        // This test registers no WeChat package, and choosing an agent answers with the
        // install-WeChat toast.
        assertEquals("请安装微信", app.lastToast());
    }
}
