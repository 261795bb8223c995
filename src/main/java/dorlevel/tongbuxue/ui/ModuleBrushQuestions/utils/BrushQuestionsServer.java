/*
 * Wraps the brush-questions HTTP endpoints. Each public method builds xUtils RequestParams for one
 * Api URL and hands its arguments to the hosting BaseActivity's setParams. It then posts the
 * request asynchronously through x.http() and relays the parsed bean or error text to the caller's
 * OnCallBack. The constructor's Context is shared by every request and is cast to BaseActivity on
 * each call, so any other Context throws ClassCastException before anything is sent. Results
 * arrive later on XCallBack overrides, never as return values, and the methods keep no state
 * between calls, so they can be called in any order.
 */
package dorlevel.tongbuxue.ui.ModuleBrushQuestions.utils;

import android.content.Context;

import dorlevel.tongbuxue.Api;
import dorlevel.tongbuxue.http.OnCallBack;
import dorlevel.tongbuxue.http.XCallBack;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.bean.BQClassifyBean;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.bean.BQGradeBean;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.bean.BQPressBean;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.bean.BQSubjectBean;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.bean.BQUnitAndVideoBean;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.bean.BQUnitBean;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.bean.BQUnitClassifyBean;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.bean.BanksListBean;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.bean.QuestionsItemBean;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.bean.QuestionsListBean;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.utils.LogUtil;
import dorlevel.tongbuxue.weight.CustomToast;

import java.util.HashMap;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class BrushQuestionsServer {

    /**
     * Set once by the constructor and used by every method twice: it is cast to BaseActivity to
     * fill in the parameters, and it is passed to each XCallBack.
     */
    private Context context;

    public BrushQuestionsServer(Context context) {
        this.context = context;
    }

    /**
     * 获取期别
     *
     * @param onCallBack
     */
    public void httpClassify(final OnCallBack<List<BQClassifyBean>> onCallBack) {
        // The key and value arrays are empty, so this request carries no caller-supplied fields.
        RequestParams params = new RequestParams(Api.BRUSH_QUESTION_CLASSIFY);
        ((BaseActivity) context).setParams(params, new String[0], new String[0]);
        // post returns at once; the overrides below run only when a response or error comes back,
        // so the caller must wait for OnCallBack rather than read anything after this call.
        x.http().post(params, new XCallBack<List<BQClassifyBean>>(context, params.getUri()) {
            @Override
            public void onSuccessDecrypt(String resultDecrypt) {
                // super runs first so that the base class still handles the response string; the
                // logging below is only added on top of that.
                super.onSuccessDecrypt(resultDecrypt);
                LogUtil.d("LogUtil", LogUtil.character(resultDecrypt));
            }

            @Override
            public void onRequestSuccess(List<BQClassifyBean> result) {
                // Hands the parsed list through unchanged; any emptiness or null checks are left
                // to the caller.
                onCallBack.onSuccess(result);
            }

            @Override
            public void onRequestError(String errorMessage) {
                LogUtil.e("LogUtil", errorMessage, "");
                // Code 0 marks errors that come through onRequestError; only httpUnitAndVideo also
                // reports a separate code, -1, from onError.
                onCallBack.onFail(0, errorMessage);
            }
        });
    }

    /**
     * 获取科目
     *
     * @param onCallBack
     */
    public void httpSubject(String period_id, final OnCallBack<List<BQSubjectBean>> onCallBack) {
        // The key period_id is paired by array position with the period_id argument, and a null
        // argument is placed in the array unchanged.
        RequestParams params = new RequestParams(Api.BRUSH_QUESTION_SUBJECT);
        ((BaseActivity) context).setParams(params, new String[]{"period_id"}, new String[]{period_id});
        x.http().post(params, new XCallBack<List<BQSubjectBean>>(context, params.getUri()) {

            @Override
            public void onRequestSuccess(List<BQSubjectBean> result) {
                // Unlike most methods here, this one does not override onSuccessDecrypt and logs
                // the parsed list instead of the response string.
                LogUtil.d("LogUtil", LogUtil.character(result));
                onCallBack.onSuccess(result);
            }

            @Override
            public void onRequestError(String errorMessage) {
                LogUtil.e("LogUtil", errorMessage, "");
                onCallBack.onFail(0, errorMessage);
            }
        });
    }

    /**
     * 获取出版社
     *
     * @param courseId
     * @param onCallBack
     */
    public void httpPress(String courseId, final OnCallBack<List<BQPressBean>> onCallBack) {
        // The key course_id is paired by position with courseId.
        RequestParams params = new RequestParams(Api.BRUSH_QUESTION_PRESS);
        ((BaseActivity) context).setParams(params, new String[]{"course_id"}, new String[]{courseId});
        x.http().post(params, new XCallBack<List<BQPressBean>>(context, params.getUri()) {
            @Override
            public void onSuccessDecrypt(String resultDecrypt) {
                super.onSuccessDecrypt(resultDecrypt);
                LogUtil.d("LogUtil", LogUtil.character(resultDecrypt));
            }

            @Override
            public void onRequestSuccess(List<BQPressBean> result) {
                onCallBack.onSuccess(result);
            }

            @Override
            public void onRequestError(String errorMessage) {
                LogUtil.e("LogUtil", errorMessage, "");
                onCallBack.onFail(0, errorMessage);
            }
        });
    }

    /**
     * 获取年级
     *
     * @param courseId  科目id
     * @param publishId 出版社id
     * @param onCallBack
     */
    public void httpGrade(String courseId, String publishId, final OnCallBack<BQGradeBean> onCallBack) {
        // The keys course_id and publish_id take courseId and publishId in that order, so swapping
        // the arrays' order would send each ID under the other's name. The result is a single
        // BQGradeBean, not a list.
        RequestParams params = new RequestParams(Api.BRUSH_QUESTION_GRADE);
        ((BaseActivity) context).setParams(params, new String[]{"course_id", "publish_id"}, new String[]{courseId, publishId});
        x.http().post(params, new XCallBack<BQGradeBean>(context, params.getUri()) {
            @Override
            public void onSuccessDecrypt(String resultDecrypt) {
                super.onSuccessDecrypt(resultDecrypt);
                LogUtil.d("LogUtil", LogUtil.character(resultDecrypt));
            }

            @Override
            public void onRequestSuccess(BQGradeBean result) {
                LogUtil.d("LogUtil", LogUtil.character(result));
                onCallBack.onSuccess(result);
            }

            @Override
            public void onRequestError(String errorMessage) {
                LogUtil.e("LogUtil", errorMessage, "");
                onCallBack.onFail(0, errorMessage);
            }

            // This is the only method that tells the caller when the request has ended. xUtils
            // calls onFinished after success or error, so callers can clear loading state here on
            // either path.
            @Override
            public void onFinished() {
                super.onFinished();
                onCallBack.onFinished();
            }
        });
    }

    /**
     * 单元或者单元下的分类
     *
     * @param gradeId 年级id
     * @param practiseId 练习id
     * @param parentId 单元id
     * @param onCallBack 回调
     */
    public void httpUnit(String gradeId, String practiseId, String parentId, final OnCallBack<List<BQUnitBean>> onCallBack) {
        // grade_id, practise_id and parent_id take gradeId, practiseId and parentId by position.
        // parentId selects whether units or a unit's sub-categories are returned, as the doc
        // comment above describes.
        RequestParams params = new RequestParams(Api.BRUSH_QUESTION_UNIT);
        ((BaseActivity) context).setParams(params, new String[]{"grade_id", "practise_id", "parent_id"}, new String[]{gradeId, practiseId, parentId});
        x.http().post(params, new XCallBack<List<BQUnitBean>>(context, params.getUri()) {
            @Override
            public void onSuccessDecrypt(String resultDecrypt) {
                super.onSuccessDecrypt(resultDecrypt);
                LogUtil.d("LogUtil", LogUtil.character(resultDecrypt));
            }

            @Override
            public void onRequestSuccess(List<BQUnitBean> result) {
                onCallBack.onSuccess(result);
            }

            @Override
            public void onRequestError(String errorMessage) {
                LogUtil.e("LogUtil", errorMessage, "");
                onCallBack.onFail(0, errorMessage);
            }
        });
    }

    /**
     * Sends the same three fields as httpUnit to a different endpoint, and it returns one
     * BQUnitAndVideoBean instead of a list.
     */
    public void httpUnitAndVideo(String gradeId, String practiseId, String parentId, final OnCallBack<BQUnitAndVideoBean> onCallBack) {
        RequestParams params = new RequestParams(Api.BRUSH_QUESTION_UNIT_VIDEO);
        ((BaseActivity) context).setParams(params, new String[]{"grade_id", "practise_id", "parent_id"}, new String[]{gradeId, practiseId, parentId});
        x.http().post(params, new XCallBack<BQUnitAndVideoBean>(context, params.getUri()) {
            @Override
            public void onSuccessDecrypt(String resultDecrypt) {
                // Only defers to the base class; unlike its neighbours it does not log the
                // response.
                super.onSuccessDecrypt(resultDecrypt);
            }

            @Override
            public void onRequestSuccess(BQUnitAndVideoBean result) {
                onCallBack.onSuccess(result);
            }

            @Override
            public void onRequestError(String errorMessage) {
                LogUtil.e("LogUtil", errorMessage, "");
                onCallBack.onFail(0, errorMessage);
            }

            // This is the only method that also forwards lower-level failures, using code -1 so
            // that callers can tell them apart from onRequestError's code 0. getMessage may return
            // null, so onFail can receive a null message.
            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                super.onError(throwable, isOnCallback);
                onCallBack.onFail(-1, throwable.getMessage());
            }
        });
    }

    /**
     * 单元或者单元下的分类
     *
     * @param gradeId 年级id
     * @param practiseId 练习id
     * @param parentId 单元id
     * @param onCallBack 回调
     */
    public void httpUnitChild(String gradeId, String practiseId, String parentId, final OnCallBack<List<BQUnitBean>> onCallBack) {
        // Builds exactly the same request as httpUnit, with the same endpoint, fields and
        // callbacks; only the method name differs.
        RequestParams params = new RequestParams(Api.BRUSH_QUESTION_UNIT);
        ((BaseActivity) context).setParams(params, new String[]{"grade_id", "practise_id", "parent_id"}, new String[]{gradeId, practiseId, parentId});
        x.http().post(params, new XCallBack<List<BQUnitBean>>(context, params.getUri()) {
            @Override
            public void onSuccessDecrypt(String resultDecrypt) {
                super.onSuccessDecrypt(resultDecrypt);
                LogUtil.d("LogUtil", LogUtil.character(resultDecrypt));
            }

            @Override
            public void onRequestSuccess(List<BQUnitBean> result) {
                onCallBack.onSuccess(result);
            }

            @Override
            public void onRequestError(String errorMessage) {
                LogUtil.e("LogUtil", errorMessage, "");
                onCallBack.onFail(0, errorMessage);
            }
        });
    }

    /**
     * 根据unitId获取单元题单分类
     *
     * @param unitId 单元Id
     * @param onCallBack 回调
     */
    public void httpUnitClassify(String unitId, String practiseId, final OnCallBack<List<BQUnitClassifyBean>> onCallBack) {
        // unit_id and practise_id are paired by position with unitId and practiseId.
        RequestParams params = new RequestParams(Api.BRUSH_QUESTION_UNIT_CATEGORY);
        ((BaseActivity) context).setParams(params, new String[]{"unit_id", "practise_id"}, new String[]{unitId, practiseId});
        x.http().post(params, new XCallBack<List<BQUnitClassifyBean>>(context, params.getUri()) {
            @Override
            public void onSuccessDecrypt(String resultDecrypt) {
                super.onSuccessDecrypt(resultDecrypt);
                LogUtil.d("LogUtil", LogUtil.character(resultDecrypt));
            }

            @Override
            public void onRequestSuccess(List<BQUnitClassifyBean> result) {
                onCallBack.onSuccess(result);
            }

            @Override
            public void onRequestError(String errorMessage) {
                LogUtil.e("LogUtil", errorMessage, "");
                onCallBack.onFail(0, errorMessage);
            }
        });
    }

    /**
     * 根据unitId获取题目列表
     *
     * @param unitId 单元Id
     * @param onCallBack 回调
     */
    public void httpQuestions(String unitId, List<BanksListBean> banksListBeans, final OnCallBack<QuestionsListBean> onCallBack) {
        RequestParams params = new RequestParams(Api.BRUSH_QUESTION_LIST);
        // The map form of setParams is used because banks holds a List of BanksListBean rather
        // than a string, which the string-array form could not carry.
        HashMap<String, Object> map = new HashMap<>();
        map.put("unit_id", unitId);
        // practise_id is always the string "2" here; callers cannot choose it, unlike in the unit
        // and classify requests.
        map.put("practise_id", "2");
        map.put("banks", banksListBeans);
        ((BaseActivity) context).setParams(params, map);
        x.http().post(params, new XCallBack<QuestionsListBean>(context, params.getUri()) {
            @Override
            public void onSuccessDecrypt(String resultDecrypt) {
                super.onSuccessDecrypt(resultDecrypt);
                LogUtil.d("LogUtil", LogUtil.character(resultDecrypt));
            }

            @Override
            public void onRequestSuccess(QuestionsListBean result) {
                onCallBack.onSuccess(result);
            }

            @Override
            public void onRequestError(String errorMessage) {
                LogUtil.e("LogUtil", errorMessage, "");
                onCallBack.onFail(0, errorMessage);
            }

            // The empty body skips super, so the base class's finish handling does not run for
            // this request. OnCallBack.onFinished is not called either.
            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 提交答案
     *
     * @param rangeKey 范围key
     * @param questionNo 题目编号
     * @param answer 答案
     * @param onCallBack 回调
     */
    public void httpSubmitAnswer(String rangeKey, String questionNo, String answer, final OnCallBack<QuestionsItemBean> onCallBack) {
        RequestParams params = new RequestParams(Api.BRUSH_QUESTION_SUBMIT_ANSWER);
        // Fields go in by key, so the order of the puts does not matter.
        HashMap<String, Object> map = new HashMap<>();
        map.put("range_key", rangeKey);
        map.put("question_no", questionNo);
        map.put("answer", answer);
        ((BaseActivity) context).setParams(params, map);
        x.http().post(params, new XCallBack<QuestionsItemBean>(context, params.getUri()) {
            @Override
            public void onSuccessDecrypt(String resultDecrypt) {
                super.onSuccessDecrypt(resultDecrypt);
                LogUtil.d("LogUtil", LogUtil.character(resultDecrypt));
            }

            @Override
            public void onRequestSuccess(QuestionsItemBean result) {
                LogUtil.d("LogUtil", LogUtil.character(result));
                onCallBack.onSuccess(result);
            }

            @Override
            public void onRequestError(String errorMessage) {
                LogUtil.e("LogUtil", errorMessage, "");
                onCallBack.onFail(0, errorMessage);
                // After onFail has run, the error text is also shown to the user as a toast.
                // Callers should therefore not show the same message again.
                CustomToast.show(errorMessage);
            }
        });
    }

    /**
     * 获取答题记录
     *
     * @param startDate 开始时间
     * @param endTime 结束时间
     * @param page 第几页
     * @param limit 每页显示条数
     * @param onCallBack 回调
     */
    public void httpAnswerRecord(String startDate, String endTime, String page, String limit, final OnCallBack<QuestionsItemBean> onCallBack) {
        RequestParams params = new RequestParams(Api.BRUSH_ANSWER_RECORD);
        HashMap<String, Object> map = new HashMap<>();
        map.put("start_date", startDate);
        // The endTime argument is sent under the key end_date, alongside start_date.
        map.put("end_date", endTime);
        // page and limit travel as strings, for example page "1" with limit "20" for the first
        // page of twenty records.
        map.put("page", page);
        map.put("limit", limit);
        ((BaseActivity) context).setParams(params, map);
        x.http().post(params, new XCallBack<QuestionsItemBean>(context, params.getUri()) {
            @Override
            public void onSuccessDecrypt(String resultDecrypt) {
                super.onSuccessDecrypt(resultDecrypt);
                LogUtil.d("LogUtil", LogUtil.character(resultDecrypt));
            }

            @Override
            public void onRequestSuccess(QuestionsItemBean result) {
                LogUtil.d("LogUtil", LogUtil.character(result));
                onCallBack.onSuccess(result);
            }

            @Override
            public void onRequestError(String errorMessage) {
                LogUtil.e("LogUtil", errorMessage, "");
                onCallBack.onFail(0, errorMessage);
                // As in httpSubmitAnswer, a failure is reported both to the caller and to the user
                // by toast.
                CustomToast.show(errorMessage);
            }
        });
    }
}
