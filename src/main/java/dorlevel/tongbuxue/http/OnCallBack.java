package dorlevel.tongbuxue.http;

/**
 * 网络回调
 */
public class OnCallBack<T>{
    //成功请求后回调
    public void onSuccess(T t){}
    //请求结束(无论成功或者失败)
    public void onFinished(){}
    //请求失败
    public void onFail(int code, String msg){}
}
