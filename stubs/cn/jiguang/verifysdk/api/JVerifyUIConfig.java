// Stand-in for JVerification SDK: auth page UI config (values are ignored).
package cn.jiguang.verifysdk.api;

import android.view.View;

import java.util.List;

public class JVerifyUIConfig {
    /**
     * Every setter here drops its argument and returns the same builder, so build gives a config
     * that customises nothing, unlike the real SDK, whose builder keeps each value for the one-key
     * login page.
     */
    public static class Builder {
        public Builder setAuthBGImgPath(String v) { return this; }
        public Builder setNavColor(int v) { return this; }
        public Builder setNavText(String v) { return this; }
        public Builder setNavTextColor(int v) { return this; }
        public Builder setNavReturnImgPath(String v) { return this; }
        public Builder setNavTransparent(boolean v) { return this; }
        public Builder setNeedCloseAnim(boolean v) { return this; }
        public Builder setNeedStartAnim(boolean v) { return this; }
        public Builder setLogoWidth(int v) { return this; }
        public Builder setLogoHeight(int v) { return this; }
        public Builder setLogoHidden(boolean v) { return this; }
        public Builder setLogoImgPath(String v) { return this; }
        public Builder setNumberSize(int v) { return this; }
        public Builder setNumberColor(int v) { return this; }
        public Builder setNumFieldOffsetY(int v) { return this; }
        public Builder setSloganTextColor(int v) { return this; }
        public Builder setSloganOffsetY(int v) { return this; }
        public Builder setSloganTextSize(int v) { return this; }
        public Builder setLogBtnText(String v) { return this; }
        public Builder setLogBtnTextColor(int v) { return this; }
        public Builder setLogBtnImgPath(String v) { return this; }
        public Builder setLogBtnOffsetY(int v) { return this; }
        public Builder setLogBtnWidth(int v) { return this; }
        public Builder setLogBtnHeight(int v) { return this; }
        public Builder setUncheckedImgPath(String v) { return this; }
        public Builder setCheckedImgPath(String v) { return this; }
        public Builder setPrivacyWithBookTitleMark(boolean v) { return this; }
        public Builder setPrivacyUnderlineText(boolean v) { return this; }
        public Builder setPrivacyCheckboxSize(int v) { return this; }
        public Builder setPrivacyCheckboxInCenter(boolean v) { return this; }
        public Builder setPrivacyOffsetX(int v) { return this; }
        public Builder setPrivacyCheckboxHidden(boolean v) { return this; }
        public Builder setPrivacyTextSize(int v) { return this; }
        public Builder setPrivacyState(boolean v) { return this; }
        public Builder setPrivacyNavColor(int v) { return this; }
        public Builder setPrivacyNavTitleTextColor(int v) { return this; }
        public Builder setPrivacyNavReturnBtnPath(String v) { return this; }
        public Builder setPrivacyStatusBarColorWithNav(boolean v) { return this; }
        public Builder setStatusBarHidden(boolean v) { return this; }
        public Builder setStatusBarTransparent(boolean v) { return this; }
        public Builder setStatusBarDarkMode(boolean v) { return this; }
        public Builder setVirtualButtonTransparent(boolean v) { return this; }
        public Builder setVirtualButtonColor(int v) { return this; }
        public Builder setPrivacyVirtualButtonTransparent(boolean v) { return this; }
        public Builder setPrivacyVirtualButtonColor(int v) { return this; }
        public Builder setAppPrivacyColor(int base, int clause) { return this; }
        public Builder setPrivacyNameAndUrlBeanList(List<PrivacyBean> list) { return this; }
        public Builder setPrivacyText(String begin, String end) { return this; }
        public Builder addCustomView(View view, boolean finish, JVerifyUIClickCallback callback) { return this; }
        public JVerifyUIConfig build() { return new JVerifyUIConfig(); }
    }
}
