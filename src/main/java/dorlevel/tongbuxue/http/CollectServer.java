/*
 * Wraps the bookshelf endpoints: removing and adding books, and fetching several kinds of shelf
 * list. Each method passes parallel key and value arrays to the hosting BaseActivity's setParams,
 * sends the request with xUtils, and forwards the typed result to an optional OnCallBack. The
 * context must be a BaseActivity because every method casts it. All methods except collectListHb
 * show a loading indicator before sending. Where a method overrides the error hooks, failures
 * reach onFail with code 0.
 */
package dorlevel.tongbuxue.http;

import android.content.Context;

import dorlevel.tongbuxue.Api;
import dorlevel.tongbuxue.ui.ModuleHb.bean.PictureBookBean;
import dorlevel.tongbuxue.ui.ModuleVideo.bean.BookBean;
import dorlevel.tongbuxue.ui.ModuleWords.bean.WordsBookListItemBean;
import dorlevel.tongbuxue.ui.ModuleWords.bean.WordsCollectBookListBean;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.ui.bean.CollectionResultBean;
import dorlevel.tongbuxue.utils.LogUtil;

import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class CollectServer {

    /**
     * Serves both as the BaseActivity that shows loading and fills parameters and as the callback
     * context; it is held for the object's lifetime.
     */
    private Context context;

    public CollectServer(Context context) {
        this.context = context;
    }

    //移出书架
    public void removeBookShelf(String shelf_id_list, String type, OnCallBack<CollectionResultBean> onCallBack) {
        ((BaseActivity) context).showLoading("加载中..");
        // shelf_id_list is sent unchanged under "ids", so the caller must already have joined
        // several ids into one string.
        RequestParams params = new RequestParams(Api.BOOKSHELF_DELETE);
        ((BaseActivity) context).setParams(params, new String[]{"ids","type"}, new String[]{shelf_id_list,type});
        // Only success is forwarded; error paths are left to XCallBack's own handling and never
        // reach onCallBack.onFail.
        x.http().post(params, new XCallBack<CollectionResultBean>(context, params.getUri()) {
            @Override
            public void onSuccessDecrypt(String json) {
                super.onSuccessDecrypt(json);
                // Logs the response text through LogUtil after the base handling has run.
                LogUtil.d("LogUtil", LogUtil.character(json));
            }

            @Override
            public void onRequestSuccess(CollectionResultBean headImageBean) {
                if (onCallBack != null)
                    onCallBack.onSuccess(headImageBean);
            }
        });
    }

    public void addBookShelf(String book_id, String type, OnCallBack<CollectionResultBean> onCallBack) {
        ((BaseActivity) context).showLoading("加载中..");
        // Sends book_id and type. The response is forwarded unchanged, while request errors and
        // network failures both become onFail with code 0.
        RequestParams params = new RequestParams(Api.BOOKSHELF_ADD);
        ((BaseActivity) context).setParams(params, new String[]{"book_id","type"}, new String[]{book_id,type});
        x.http().post(params, new XCallBack<CollectionResultBean>(context, params.getUri()) {
            @Override
            public void onRequestSuccess(CollectionResultBean headImageBean) {
                if (onCallBack != null)
                    onCallBack.onSuccess(headImageBean);
            }

            @Override
            public void onRequestError(String errMessage) {
                if (onCallBack != null)
                    onCallBack.onFail(0, errMessage);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The throwable's message can be null, and that null is passed on as the fail
                // message.
                if (onCallBack != null)
                    onCallBack.onFail(0, ex.getMessage());
            }
        });
    }

    //文字类列表
    public void collectListWords(String type, OnCallBack<List<WordsBookListItemBean>> onCallBack) {
        ((BaseActivity) context).showLoading("加载中..");
        RequestParams params = new RequestParams(Api.WORDS_BOOKSHELF);
        ((BaseActivity) context).setParams(params, new String[]{"type"}, new String[]{type});
        x.http().post(params, new XCallBack<WordsCollectBookListBean>(context, params.getUri()) {
            @Override
            public void onSuccessDecrypt(String json) {
                super.onSuccessDecrypt(json);
                LogUtil.d("LogUtil", LogUtil.character(json));
            }

            @Override
            public void onRequestSuccess(WordsCollectBookListBean headImageBean) {
                // Unwraps the bean so callers get only its list, not the wrapper object.
                if (onCallBack != null)
                    onCallBack.onSuccess(headImageBean.getLists());
            }

            @Override
            public void onRequestError(String errMessage) {
                // Unlike the other methods here, the base handling runs first and onFail follows
                // it.
                super.onRequestError(errMessage);
                if (onCallBack != null)
                    onCallBack.onFail(0, errMessage);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (onCallBack != null)
                    onCallBack.onFail(0, ex.getMessage());
            }
        });
    }

    public void collectListVideoEbookBook(String s_type, String type, OnCallBack<BookBean> onCallBack) {
        ((BaseActivity) context).showLoading("加载中..");
        RequestParams params = new RequestParams(Api.VIDEO_READ_AUDIO_BOOKSHELF);
        ((BaseActivity) context).setParams(params, new String[]{"s_type","type"}, new String[]{s_type,type});
        // Neither error override calls super, so XCallBack's own error handling is skipped for
        // this request.
        x.http().post(params, new XCallBack<BookBean>(context, params.getUri()) {
            @Override
            public void onRequestSuccess(BookBean videoListBean) {
                if (onCallBack != null)
                    onCallBack.onSuccess(videoListBean);
            }

            @Override
            public void onRequestError(String errMessage) {
                if (onCallBack != null)
                    onCallBack.onFail(0, errMessage);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (onCallBack != null)
                    onCallBack.onFail(0, ex.getMessage());
            }
        });
    }

    //绘本
    public void collectListHb(OnCallBack<PictureBookBean> onCallBack) {
        // No loading indicator is shown here, and the type is fixed at "3" instead of coming from
        // the caller.
        RequestParams params = new RequestParams(Api.HB_BOOKSHELF);
        ((BaseActivity) context).setParams(params, new String[]{"type"}, new String[]{"3"});
        x.http().post(params, new XCallBack<PictureBookBean>(context, params.getUri()) {
            @Override
            public void onSuccessDecrypt(String json) {
                super.onSuccessDecrypt(json);
                LogUtil.d("LogUtil", LogUtil.character(json));
            }

            @Override
            public void onRequestSuccess(PictureBookBean pictureBookBean) {
                if (onCallBack != null)
                    onCallBack.onSuccess(pictureBookBean);
            }

            @Override
            public void onRequestError(String errMessage) {
                if (onCallBack != null)
                    onCallBack.onFail(0, errMessage);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (onCallBack != null)
                    onCallBack.onFail(0, ex.getMessage());
            }
        });
    }


}
