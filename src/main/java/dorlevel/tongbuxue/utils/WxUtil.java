/*
 * Builds WeChat SDK request objects and hands them to the app-wide API instance from App. Nothing
 * in this class waits for an answer or returns one.
 */
package dorlevel.tongbuxue.utils;

import android.content.Context;

import dorlevel.tongbuxue.App;
import dorlevel.tongbuxue.wxapi.WxPayUtils;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

/**
 * WeChat requests. Answers come back through wxapi.WXEntryActivity / WXPayEntryActivity.
 */
public class WxUtil {

    public static void startWxLogin(Context context) {
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks for a code that can also be exchanged for profile data, not only
        // the openid. state is sent back with the response, so the response can be checked against
        // it.
        req.scope = "snsapi_userinfo";
        req.state = "tongbuxue_login";
        App.getInstance().getWxAPI().sendReq(req);
    }

    public static void startWxPay(Context context, String paymentInfo) {
        WxPayUtils.startWxPay(paymentInfo);
    }

    /**
     * Shares a web page link to a WeChat chat.
     */
    public static void sharePage(Context context, String url, String title, String description) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The timestamp makes each transaction tag distinct, so an answer can be matched to this
        // share.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // WXSceneSession sends the page to a chat, not to Moments or favourites.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        App.getInstance().getWxAPI().sendReq(req);
    }
}
