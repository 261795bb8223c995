/*
 * Covers SMS login, registration followed by password login, password reset, unavailable sign-in
 * services and a stored token the backend does not know. Each test starts its screen directly,
 * types into fields by id, taps, then checks the last toast, the current activity and
 * UserInfoManager.isLogin(). Verification codes are read from the backend's accounts.sentCode, so
 * a correct code always matches what the server issued.
 */
package dorlevel.tongbuxue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dorlevel.tongbuxue.ui.MainActivity;
import dorlevel.tongbuxue.ui.ModuleLogin.LoginActivity;
import dorlevel.tongbuxue.ui.ModuleLogin.QuickLoginActivity;
import dorlevel.tongbuxue.ui.ModuleLogin.RegisterActivity;
import dorlevel.tongbuxue.ui.ModuleLogin.ResetPwdActivity;
import dorlevel.tongbuxue.ui.StartActivity;
import dorlevel.tongbuxue.utils.UserInfoManager;

/** Logins, registration, password reset, unavailable sign-in services, session expiry. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Rule
    public final AppDriver app = new AppDriver();

    @Before
    public void backend() {
        AppDriver.backend();
    }

    /**
     * Opens the quick-login screen and taps the privacy popup's confirm before any other tap.
     */
    private void quickLogin() {
        app.start(QuickLoginActivity.class);
        app.tap("tvConfirm"); // the privacy popup
    }

    private String sentCode(String phone) {
        return AppDriver.backend().accounts.sentCode(phone);
    }

    @Test
    public void smsLoginChecksPhoneAndCode() throws Exception {
        quickLogin();
        app.tap("tv_code");
        // With no phone number typed, the toast comes at once, so it is asserted without waitFor.
        assertEquals("请输入正确的手机号码", app.lastToast());

        app.type("edt_mobile", "13900000001");
        app.tap("tv_code");
        assertTrue(app.waitFor(() -> "验证码发送中".equals(app.lastToast()), 5000));
        app.tap("tv_agreement");
        // Types a code that cannot match the one sent: "111111" if the sent code is "000000",
        // otherwise "000000", which also differs when no code is recorded yet.
        app.type("edt_code", "000000".equals(sentCode("13900000001")) ? "111111" : "000000");
        app.tap("tv_login");
        assertTrue(app.waitFor(() -> "验证码错误".equals(app.lastToast()), 5000));
        // A refused code must leave the user signed out.
        assertFalse(UserInfoManager.isLogin());

        app.tap("tv_code");
        // The wait's result is not checked; the next line types whatever code the backend holds by
        // then.
        app.waitFor(() -> sentCode("13900000001") != null, 5000);
        app.type("edt_code", sentCode("13900000001"));
        app.tap("tv_login");
        assertTrue(app.waitFor(() -> app.current() instanceof MainActivity, 5000));
        assertTrue(UserInfoManager.isLogin());
    }

    @Test
    public void registerThenPasswordLogin() throws Exception {
        app.start(RegisterActivity.class);
        app.type("edt_mobile", "13900000002");
        app.tap("tv_code");
        app.waitFor(() -> sentCode("13900000002") != null, 5000);
        app.type("edt_code", sentCode("13900000002"));
        app.type("edt_pwd", "abc12");
        app.tap("tv_agreement");
        app.tap("tv_register");
        // "abc12" has five characters, one short of the six-character minimum, so registration is
        // refused.
        assertTrue(app.waitFor(() -> "密码至少6位".equals(app.lastToast()), 5000));
        app.type("edt_code", sentCode("13900000002")); // the refused try used no code
        app.type("edt_pwd", "secret1");
        app.tap("tv_register");
        assertTrue(app.waitFor(() -> "注册成功,快去登录吧".equals(app.lastToast()), 5000));
        // Clearing the stored user makes the password login below start from a signed-out state.
        UserInfoManager.clearUserInfo();

        app.start(LoginActivity.class);
        app.type("edt_mobile", "13900000002");
        app.type("edt_pwd", "wrong1");
        app.tap("tv_agreement");
        app.tap("tv_login");
        assertTrue(app.waitFor(() -> "账号或密码错误".equals(app.lastToast()), 5000));
        app.type("edt_pwd", "secret1");
        app.tap("tv_login");
        assertTrue(app.waitFor(() -> app.current() instanceof MainActivity, 5000));
    }

    @Test
    public void resetPasswordLogsOut() throws Exception {
        AppDriver.signIn("13900000003");
        app.start(ResetPwdActivity.class);
        app.type("edt_mobile", "13900000003");
        app.tap("tv_code");
        app.waitFor(() -> sentCode("13900000003") != null, 5000);
        app.type("edt_code", sentCode("13900000003"));
        app.type("edt_pwd", "newpass1");
        app.tap("tv_confirm");
        assertTrue(app.waitFor(() -> app.current() instanceof LoginActivity, 5000));
        assertFalse(UserInfoManager.isLogin());
        // Posts the login form straight to Api.login; "code":200 in the reply shows the new
        // password took effect on the server.
        assertTrue(AppDriver.post(Api.login, "type", "1", "phone", "13900000003", "passwd", "newpass1").contains("\"code\":200"));
    }

    @Test
    public void unavailableSignInServicesLeaveTheScreenUsable() {
        quickLogin();
        app.tap("tvLoginTypeKey");
        assertEquals("极光一键登录初始化失败", app.lastToast());
        app.tap("tvLoginTypeWx");
        // The agreement check comes before the WeChat install check, so the install toast appears
        // only after tv_agreement is ticked.
        assertEquals("请阅读并同意《用户协议》和《隐私声明》", app.lastToast());
        app.tap("tv_agreement");
        app.tap("tvLoginTypeWx");
        assertEquals("请安装微信APP", app.lastToast());
        assertEquals(QuickLoginActivity.class, app.current().getClass());
    }

    @Test
    public void unknownTokenOpensLogin() {
        // A stored user whose key "expired" the backend does not recognise, so StartActivity must
        // drop it and send the user to log in.
        UserInfoManager.saveUserInfo(new com.google.gson.Gson().fromJson("{\"userkey\":\"expired\"}", dorlevel.tongbuxue.ui.bean.UserBean.class));
        app.start(StartActivity.class);
        assertTrue(app.waitFor(() -> app.current() instanceof QuickLoginActivity, 8000));
        assertFalse(UserInfoManager.isLogin());
    }
}
