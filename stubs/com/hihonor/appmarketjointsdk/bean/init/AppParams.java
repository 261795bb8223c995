// Stand-in for Honor app-market joint SDK: init parameters.
package com.hihonor.appmarketjointsdk.bean.init;

public class AppParams {
    public String appId;
    public boolean userPrivacyState;

    public static class Builder {
        private final AppParams p = new AppParams();

        public Builder appId(String appId) {
            p.appId = appId;
            return this;
        }

        public Builder setUserPrivacyState(boolean state) {
            p.userPrivacyState = state;
            return this;
        }

        public AppParams build() {
            return p;
        }
    }
}
