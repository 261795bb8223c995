/*
 * Sends the picture-book requests: category list, paged and popularity-sorted book lists, book
 * details, order creation, purchased-order lookup and download recording. Each call builds
 * RequestParams for an Api endpoint and fills them with parallel key and value arrays through the
 * hosting BaseActivity's setParams. It then posts them with xUtils and passes the parsed result to
 * an optional OnCallBack. None of the methods shows a loading indicator, and none forwards
 * failures to onFail. Only the two list requests forward onFinished.
 */
package dorlevel.tongbuxue.http;

import android.content.Context;

import dorlevel.tongbuxue.Api;
import dorlevel.tongbuxue.ui.ModuleHb.bean.PictureBookBean;
import dorlevel.tongbuxue.ui.ModuleHb.bean.PictureBookClassifyItemBean;
import dorlevel.tongbuxue.ui.ModuleOrder.bean.OrderModel;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.ui.bean.OrderPayModel;
import dorlevel.tongbuxue.ui.bean.SubmitOrderParamsModel;
import dorlevel.tongbuxue.utils.LogUtil;
import dorlevel.tongbuxue.weight.CustomToast;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class HttpHbServer {
    /**
     * Must be a BaseActivity, since every request casts it to fill parameters.
     */
    private Context context;

    public HttpHbServer(Context context) {
        this.context = context;
    }

    // 绘本分类
    public void httpHbClassifyList(OnCallBack<List<PictureBookClassifyItemBean>> onCallBack) {
        // Empty key and value arrays: the request sets no fields of its own.
        RequestParams params = new RequestParams(Api.HB_CLASSIFY);
        ((BaseActivity) context).setParams(params, new String[]{}, new String[]{});
        x.http().post(params, new XCallBack<List<PictureBookClassifyItemBean>>(context, params.getUri()) {
            @Override
            public void onRequestSuccess(List<PictureBookClassifyItemBean> bean) {
                if (onCallBack != null)
                    onCallBack.onSuccess(bean);
            }
        });
    }

    //  绘本列表
    public void httpHbBookList(int page, int pageSize, String typeId, String language, OnCallBack<PictureBookBean> onCallBack) {
        // page and pageSize are sent as decimal strings under "page" and "limit"; for example,
        // page 2 with size 20 sends "2" and "20".
        RequestParams params = new RequestParams(Api.HB_BOOK_LIST);
        ((BaseActivity) context).setParams(params, new String[]{"page", "limit", "category_id", "language"},
                new String[]{String.valueOf(page), String.valueOf(pageSize), typeId, language});
        x.http().post(params, new XCallBack<PictureBookBean>(context, params.getUri()) {
            @Override
            public void onSuccessDecrypt(String json) {
                super.onSuccessDecrypt(json);
            }

            @Override
            public void onRequestSuccess(PictureBookBean bean) {
                if (onCallBack != null)
                    onCallBack.onSuccess(bean);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Forwarded after the base handling, so callers learn that the request ended
                // whether it succeeded or failed.
                if (onCallBack != null)
                    onCallBack.onFinished();
            }
        });
    }

    //  绘本详情  bookId
    public void httpHbBookDetails(String bookId, OnCallBack<PictureBookBean.PictureBookItemBean> onCallBack) {
        RequestParams params = new RequestParams(Api.HB_BOOK_DETAILS);
        ((BaseActivity) context).setParams(params, new String[]{"id"},
                new String[]{String.valueOf(bookId)});
        x.http().post(params, new XCallBack<PictureBookBean.PictureBookItemBean>(context, params.getUri()) {
            @Override
            public void onSuccessDecrypt(String json) {
                super.onSuccessDecrypt(json);
                LogUtil.d("LogUtil", LogUtil.character(json));
            }

            @Override
            public void onRequestSuccess(PictureBookBean.PictureBookItemBean bean) {
                if (onCallBack != null)
                    onCallBack.onSuccess(bean);
            }
        });
    }

    //  绘本购买接口 bookId
    public void httpCreateOrderByHbBook(String payType, String bookId, OnCallBack<OrderPayModel> onCallBack) {
        RequestParams params = new RequestParams(Api.add_order);
        // The order always holds one product built from bookId and "1". Gson serializes it to a
        // JSON array string, which is sent with order type "4".
        List<SubmitOrderParamsModel> products = new ArrayList<>();
        SubmitOrderParamsModel paramsModel = new SubmitOrderParamsModel(bookId, "1");
        products.add(paramsModel);
        ((BaseActivity) context).setParams(params, new String[]{"payment_code", "products", "type"},
                new String[]{payType, new Gson().toJson(products), "4"});
        x.http().post(params, new XCallBack<OrderPayModel>(context, params.getUri()) {
            @Override
            public void onRequestSuccess(OrderPayModel orderPayModel) {
                if (onCallBack != null)
                    onCallBack.onSuccess(orderPayModel);
            }

            @Override
            public void onRequestError(String errMessage) {
                // Errors are shown as a toast and never reach onCallBack.
                CustomToast.show(errMessage);
            }
        });
    }


    //  绘本已购
    public void httpHbBuy( OnCallBack<OrderModel> onCallBack) {
        // Fixed query: order_status "2", order type "4", and only the first page of at most 50
        // orders, so orders beyond the fiftieth are not returned.
        RequestParams params = new RequestParams(Api.HTTP_ORDER_LIST);
        ((BaseActivity) context).setParams(params, new String[]{"order_status", "page", "limit", "type"},
                new String[]{"2", String.valueOf(1), String.valueOf(50), "4"});
        x.http().post(params, new XCallBack<OrderModel>(context, params.getUri()) {
            @Override
            public void onRequestSuccess(OrderModel bean) {
                if (onCallBack != null)
                    onCallBack.onSuccess(bean);
            }
        });
    }

    //下载记录 type 3 绘本
    public void httpHbDownloadRecord(String bookId) {
        RequestParams params = new RequestParams(Api.HB_DOWNLOAD_RECORD);
        ((BaseActivity) context).setParams(params, new String[]{"bookCode", "type"},
                new String[]{bookId, "3"});
        // Sent with a bare XCallBack and no caller callback, so the caller learns nothing about
        // the outcome.
        x.http().post(params, new XCallBack<>(context, params.getUri()));
    }

    //绘本热度
    public void httpHbBookRankList(int page, int pageSize, OnCallBack<PictureBookBean> onCallBack) {
        // Same endpoint as httpHbBookList, with an empty category, language "ENGLISH", and the
        // extra fields "sortBy" = "DESC" and "sort" = "click".
        RequestParams params = new RequestParams(Api.HB_BOOK_LIST);
        ((BaseActivity) context).setParams(params, new String[]{"page", "limit", "category_id", "sortBy", "sort", "language"},
                new String[]{String.valueOf(page), String.valueOf(pageSize), "", "DESC", "click", "ENGLISH"});
        x.http().post(params, new XCallBack<PictureBookBean>(context, params.getUri()) {
            @Override
            public void onRequestSuccess(PictureBookBean bean) {
                if (onCallBack != null)
                    onCallBack.onSuccess(bean);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                if (onCallBack != null)
                    onCallBack.onFinished();
            }
        });
    }

}
