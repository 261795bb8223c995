package dorlevel.tongbuxue.manager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import dorlevel.tongbuxue.utils.LogUtil;
import dorlevel.tongbuxue.utils.MobileSystemInfoUtils;

/**
 * @Description: 第三方应用商店下载 管理类
 */
public class AppStoreManager {

    public static void launchAppDetail(Context ctx, String appName) {
        try {
            // A null or empty appName returns without starting anything.
            if (TextUtils.isEmpty(appName)) {
                return;
            }
            Uri uri = Uri.parse("market://details?id=" + appName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            String brand = MobileSystemInfoUtils.getDeviceBrand();
            // Brand checks are exact, case-sensitive string matches. An unmatched brand leaves the
            // package null, so the system may pick any market handler.
            if (brand.equals("HUAWEI")) {
                intent.setPackage("com.huawei.appmarket");
            } else if (brand.equals("Xiaomi") || brand.equals("Redmi")) {
                intent.setPackage("com.xiaomi.market");
            } else if (brand.equals("OPPO") || brand.equals("OnePlus")) {
                intent.setPackage("com.heytap.market");
            } else if (brand.equals("vivo")) {
                intent.setPackage("com.bbk.appstore");
            } else if (brand.equals("Meizu")) {
                intent.setPackage("com.meizu.mstore");
            } else {
                intent.setPackage(null);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(intent);
            LogUtil.d("LogUtil", "当前所在的品牌：" + brand);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("LogUtil", e.getMessage(), "");
        }
    }
}
