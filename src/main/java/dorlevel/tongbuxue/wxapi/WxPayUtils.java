package dorlevel.tongbuxue.wxapi;

import dorlevel.tongbuxue.App;
import dorlevel.tongbuxue.weight.CustomToast;

import com.tencent.mm.opensdk.modelpay.PayReq;

import org.json.JSONException;
import org.json.JSONObject;

public class WxPayUtils {

    /**
     * Starts WeChat Pay with the server's paymentInfo JSON (keys appid, partnerid, prepayid,
     * package, noncestr, timestamp, sign). The result arrives in WXPayEntryActivity.
     */
    public static void startWxPay(String paymentInfo) {
        try {
            JSONObject json = new JSONObject(paymentInfo);
            PayReq req = new PayReq();
            req.appId = json.getString("appid");
            req.partnerId = json.getString("partnerid");
            req.prepayId = json.getString("prepayid");
            req.packageValue = json.getString("package");
            req.nonceStr = json.getString("noncestr");
            req.timeStamp = json.getString("timestamp");
            req.sign = json.getString("sign");
            App.getInstance().getWxAPI().sendReq(req);
        } catch (JSONException e) {
            CustomToast.show("支付信息有误");
        }
    }
}
