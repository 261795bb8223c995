/*
 * Relays a WeChat Pay result to the one listener held in a static field, which is shared across
 * the process. A later registration replaces the earlier one, and unregistering clears it.
 */
package dorlevel.tongbuxue.ui.ModuleMember;

public class WxPayCallBack {

    public static void registerOnWxPayCallBackListener(OnWxPayCallBackListener listener) {
        WxPayCallBack.listener = listener;
    }

    public static void setWxPayCallBack(boolean isSuccess) {
        // Reading the field once into a local means an unregister between the null check and the
        // call cannot null it.
        OnWxPayCallBackListener listener = WxPayCallBack.listener;
        if (listener != null) {
            listener.onWxPayCallBack(isSuccess);
        }
    }

    public static void unRegisterOnWxPayCallBackListener() {
        WxPayCallBack.listener = null;
    }

    public interface OnWxPayCallBackListener {
        void onWxPayCallBack(boolean isSuccess);
    }

    public static OnWxPayCallBackListener listener = null;
}
