/*
 * Looks up book items by id and s_type and reports the first returned item to a listener. An empty
 * result calls nothing, and failures appear as a toast. The context must be a BaseActivity because
 * the request casts it.
 */
package dorlevel.tongbuxue.http;

import android.content.Context;

import dorlevel.tongbuxue.Api;
import dorlevel.tongbuxue.ui.ModuleVideo.bean.BookBean;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.weight.CustomToast;

import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 根据id查看是否已购买
 */
public class HttpQueryPurchaseStatus {
    private Context context;

    public HttpQueryPurchaseStatus(Context context) {
        this.context = context;
    }


    public void httpBookInfo(String id, String type, OnCallBackListener onCallBackListener) {
        RequestParams params = new RequestParams(Api.BOOK_INFO_BUY_ID);
        ((BaseActivity) context).setParams(params, new String[]{"ids", "s_type"},
                new String[]{id, type});
        x.http().post(params, new XCallBack<List<BookBean.ItemBean>>(context, params.getUri()) {
            @Override
            public void onRequestSuccess(List<BookBean.ItemBean> bean) {
                super.onRequestSuccess(bean);
                // Only index 0 is passed on, so any further items in the response are dropped.
                if (bean.size() > 0) {
                    if (onCallBackListener != null)
                        onCallBackListener.onCallBack(bean.get(0));
                }
            }

            @Override
            public void onRequestError(String errMessage) {
                super.onRequestError(errMessage);
                CustomToast.show(errMessage);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // The throwable's message can be null, and it is passed to the toast unchanged.
                CustomToast.show(ex.getMessage());
            }
        });


    }

    public interface OnCallBackListener {
        void onCallBack(BookBean.ItemBean item);
    }

}
