/*
 * Wraps the composition endpoints as POST requests through xUtils. Each request builds
 * RequestParams from an Api URL and fills them through the hosting BaseActivity's setParams, which
 * takes parallel key and value arrays. The parsed bean comes back through an XCallBack subclass
 * that passes it to the caller's OnCallBack. The stored Context is cast to BaseActivity on every
 * call, so the server must be built with such an activity or the cast throws. Only the list and
 * search requests also forward onFinished; the others report success alone.
 */
package dorlevel.tongbuxue.ui.ModuleComposition;

import android.content.Context;

import dorlevel.tongbuxue.Api;
import dorlevel.tongbuxue.http.OnCallBack;
import dorlevel.tongbuxue.http.XCallBack;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.ui.bean.Composition.CompositionClassifyBean;
import dorlevel.tongbuxue.ui.bean.Composition.CompositionDetailsBean;
import dorlevel.tongbuxue.ui.bean.Composition.CompositionListBean;

import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class CompositionServer {

    /**
     * Serves both as the BaseActivity that fills parameters and as the context handed to each
     * XCallBack.
     */
    private final Context context;

    public CompositionServer(Context context) {
        this.context = context;
    }

    // 作文分类
    public void httpCompositionClassify(OnCallBack<List<CompositionClassifyBean>> onCallBack) {
        // The classify request sends no extra keys, but the empty arrays still go through
        // setParams.
        RequestParams params = new RequestParams(Api.COMPOSITION_CLASSIFY);
        ((BaseActivity) context).setParams(params, new String[]{}, new String[]{});
        x.http().post(params, new XCallBack<List<CompositionClassifyBean>>(context, params.getUri()) {
            @Override
            public void onRequestSuccess(List<CompositionClassifyBean> results) {
                // Drops at most one category, because the loop breaks at the first name containing
                // 小学. The break also keeps the index from skipping the element that shifts into
                // position i after the removal. The list is changed in place before it reaches the
                // caller, and a null or empty result is passed on unchanged.
                if (results != null && results.size() > 0) {
                    for (int i = 0; i < results.size(); i++) {
                        if (results.get(i).getName().contains("小学")) {
                            results.remove(i);
                            break;
                        }
                    }
                }
                // With a null onCallBack the request still runs, but its result is discarded.
                if (onCallBack != null) onCallBack.onSuccess(results);
            }
        });
    }

    // 作文列表
    public void httpCompositionList(String id, int page, int limit, OnCallBack<CompositionListBean> onCallBack) {
        // Keys and values are matched by position: category_id gets id, type is always 1, and page
        // and limit are sent as decimal strings, e.g. page 2 with limit 10 sends "2" and "10".
        RequestParams params = new RequestParams(Api.COMPOSITION_LIST);
        ((BaseActivity) context).setParams(params, new String[]{"category_id", "type", "page", "limit"}, new String[]{id, "1", String.valueOf(page), String.valueOf(limit)});
        x.http().post(params, new XCallBack<CompositionListBean>(context, params.getUri()) {
            @Override
            public void onRequestSuccess(CompositionListBean result) {
                if (onCallBack != null) onCallBack.onSuccess(result);
            }

            // onFinished is forwarded so the caller can end its refresh or load-more state once
            // the request is over. super runs first so XCallBack's own finishing still happens.
            @Override
            public void onFinished() {
                super.onFinished();
                if (onCallBack != null) {
                    onCallBack.onFinished();
                }
            }
        });
    }

    // 作文搜索列表
    public void httpCompositionListSearch(String search, int page, int limit, OnCallBack<CompositionListBean> onCallBack) {
        // Posts to the same list endpoint as httpCompositionList, but sends search in place of
        // category_id, with the same fixed type and the same paging keys.
        RequestParams params = new RequestParams(Api.COMPOSITION_LIST);
        ((BaseActivity) context).setParams(params, new String[]{"search", "type", "page", "limit"}, new String[]{search, "1", String.valueOf(page), String.valueOf(limit)});
        x.http().post(params, new XCallBack<CompositionListBean>(context, params.getUri()) {
            @Override
            public void onRequestSuccess(CompositionListBean result) {
                if (onCallBack != null) onCallBack.onSuccess(result);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                if (onCallBack != null) {
                    onCallBack.onFinished();
                }
            }
        });
    }

    // 作文详情
    public void httpCompositionDetails(String id, OnCallBack<CompositionDetailsBean> onCallBack) {
        // Sends the composition id plus the same fixed type value. No onFinished is forwarded
        // here, so callers hear only about success.
        RequestParams params = new RequestParams(Api.COMPOSITION_DETAILS);
        ((BaseActivity) context).setParams(params, new String[]{"id", "type"}, new String[]{id, "1"});
        x.http().post(params, new XCallBack<CompositionDetailsBean>(context, params.getUri()) {
            @Override
            public void onRequestSuccess(CompositionDetailsBean result) {
                if (onCallBack != null) onCallBack.onSuccess(result);
            }
        });
    }

    // 作文收藏
    public void httpCompositionCollect(int page, int limit, OnCallBack<CompositionListBean> onCallBack) {
        // Collected compositions are paged by page and limit alone, with no type or category key.
        RequestParams params = new RequestParams(Api.COMPOSITION_COLLECT);
        ((BaseActivity) context).setParams(params, new String[]{"page", "limit"}, new String[]{String.valueOf(page), String.valueOf(limit)});
        x.http().post(params, new XCallBack<CompositionListBean>(context, params.getUri()) {
            @Override
            public void onRequestSuccess(CompositionListBean result) {
                if (onCallBack != null) onCallBack.onSuccess(result);
            }
        });
    }
}
