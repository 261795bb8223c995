/*
 * Turns the encrypted string replies from xUtils HTTP requests into typed BaseResponse objects and
 * routes them to overridable hooks. Callers create one instance per request, passing the screen's
 * Context and the exact Api address, and override only the hooks they need. onSuccess decrypts the
 * body with AESTools and picks a Gson payload type by matching the URL against Api constants. It
 * then parses the body and branches on the response code: success hooks, a forced return to login,
 * or onRequestError. Network failures show a toast and log the URL, and onFinished always
 * dismisses the BaseActivity loading indicator.
 */
package dorlevel.tongbuxue.http;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import dorlevel.tongbuxue.Api;
import dorlevel.tongbuxue.App;
import dorlevel.tongbuxue.C;
import dorlevel.tongbuxue.ui.ModuleAi.bean.ChatBean;
import dorlevel.tongbuxue.ui.ModuleAi.bean.CreateAiContextIdBean;
import dorlevel.tongbuxue.ui.ModuleAi.bean.CreateAiTokenBean;
import dorlevel.tongbuxue.ui.ModuleAnswer.bean.AnswerBookBean;
import dorlevel.tongbuxue.ui.ModuleAnswer.bean.AnswerBookDetailsBean;
import dorlevel.tongbuxue.ui.ModuleAnswer.bean.AnswerBookshelfBean;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.bean.BQClassifyBean;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.bean.BQGradeBean;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.bean.BQPressBean;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.bean.BQSubjectBean;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.bean.BQUnitAndVideoBean;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.bean.BQUnitBean;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.bean.BQUnitClassifyBean;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.bean.QuestionsItemBean;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.bean.QuestionsListBean;
import dorlevel.tongbuxue.ui.ModuleDocument.bean.MaterialFileModel;
import dorlevel.tongbuxue.ui.ModuleDocument.bean.MaterialListModel;
import dorlevel.tongbuxue.ui.ModuleGroupWork.bean.GroupWorkGoodsBean;
import dorlevel.tongbuxue.ui.ModuleGroupWork.bean.KtInfoBean;
import dorlevel.tongbuxue.ui.ModuleGroupWork.bean.OrderBean;
import dorlevel.tongbuxue.ui.ModuleGroupWork.bean.PtOrderDetails;
import dorlevel.tongbuxue.ui.ModuleH5.bean.XianSheanTokenBean;
import dorlevel.tongbuxue.ui.ModuleHb.bean.PictureBookBean;
import dorlevel.tongbuxue.ui.ModuleHb.bean.PictureBookClassifyItemBean;
import dorlevel.tongbuxue.ui.ModuleLogin.QuickLoginActivity;
import dorlevel.tongbuxue.ui.ModuleMain.bean.IdNameBean;
import dorlevel.tongbuxue.ui.ModuleMain.bean.IdStrNameBean;
import dorlevel.tongbuxue.ui.ModuleMain.bean.XkWBookBean;
import dorlevel.tongbuxue.ui.ModuleMain.bean.ZjBean;
import dorlevel.tongbuxue.ui.ModuleOrder.bean.OrderModel;
import dorlevel.tongbuxue.ui.ModuleReadBook.bean.DownLoadBookModel;
import dorlevel.tongbuxue.ui.ModuleSearch.bean.SearchBean;
import dorlevel.tongbuxue.ui.ModuleVideo.bean.BookBean;
import dorlevel.tongbuxue.ui.ModuleVideo.bean.CourseBean;
import dorlevel.tongbuxue.ui.ModuleWords.bean.WordsBookDetailsBean;
import dorlevel.tongbuxue.ui.ModuleWords.bean.WordsBookListBean;
import dorlevel.tongbuxue.ui.ModuleWords.bean.WordsCollectBookListBean;
import dorlevel.tongbuxue.ui.ModuleZrPd.data.BookDetailResponse;
import dorlevel.tongbuxue.ui.ModuleZrPd.data.PhonicsCategoryResponse;
import dorlevel.tongbuxue.ui.ModuleZrPd.data.PublishInfoResponse;
import dorlevel.tongbuxue.ui.ModuleZrPd.data.SpellListResponse;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.ui.bean.BannerBean;
import dorlevel.tongbuxue.ui.bean.BaseResponse;
import dorlevel.tongbuxue.ui.bean.CollectionResultBean;
import dorlevel.tongbuxue.ui.bean.Composition.CompositionClassifyBean;
import dorlevel.tongbuxue.ui.bean.Composition.CompositionDetailsBean;
import dorlevel.tongbuxue.ui.bean.Composition.CompositionListBean;
import dorlevel.tongbuxue.ui.bean.ConfigureShowBean;
import dorlevel.tongbuxue.ui.bean.OrderPayModel;
import dorlevel.tongbuxue.ui.bean.OrderStateInfoModel;
import dorlevel.tongbuxue.ui.bean.ProductsModel;
import dorlevel.tongbuxue.ui.bean.RecommendedVideoBean;
import dorlevel.tongbuxue.ui.bean.SendMemberResultBean;
import dorlevel.tongbuxue.ui.bean.SignAContractResultBean;
import dorlevel.tongbuxue.ui.bean.TBean;
import dorlevel.tongbuxue.ui.bean.UploadAvatarModel;
import dorlevel.tongbuxue.ui.bean.UserBean;
import dorlevel.tongbuxue.ui.bean.VersionModel;
import dorlevel.tongbuxue.ui.bean.VideoUrlModel;
import dorlevel.tongbuxue.utils.LogUtil;
import dorlevel.tongbuxue.utils.UserInfoManager;
import dorlevel.tongbuxue.utils.kf.KfItemBean;
import dorlevel.tongbuxue.weight.CustomToast;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.xutils.common.Callback;

/**
 * T is the payload type the caller expects in data; nothing checks it against the type chosen for
 * the URL, so the two must agree by convention.
 */
public class XCallBack<T> implements Callback.CommonCallback<String> {

    /**
     * Set on each onSuccess from the URL. It is a field rather than a local, so on a reused
     * instance an unmatched URL would keep the previous value.
     */
    private Type jsonType;

    /**
     * Used to open the login screen on NOT_LOGGED and cast to BaseActivity in onFinished, so
     * callers must pass a BaseActivity.
     */
    private Context context;

    /**
     * Serves both as the key for choosing the payload type and as the label in error logs. It is
     * compared with equals, so it must be the Api constant itself, not a variant with extra query
     * text.
     */
    private String URL;


    /**
     * Keeps both values as given, with no validation. A null URL would fail at the first equals
     * call in onSuccess.
     */
    public XCallBack(Context c, String u) {
        this.context = c;
        this.URL = u;
    }

    /**
     * Turns transport failures into user-facing toasts, checking the message text from most
     * specific to most general.
     */
    @Override
    public void onError(Throwable throwable, boolean b) {
        // The timeout case needs the message to be exactly "timeout". The literal sits on the
        // left, so a null message is simply not a match and falls to the next test.
        if ("timeout".equals(throwable.getMessage())) {
            CustomToast.show("请求超时");
        } else if (throwable.getMessage() != null && (throwable.getMessage().contains("Unable to resolve host")
                || throwable.getMessage().contains("No address associated with hostname"))) {
            // Both substrings are host-resolution failures, which usually mean no network or no
            // DNS, so they share one hint. The null check in the condition keeps contains from
            // being called on null.
            CustomToast.show("连接服务器异常，请检查网络");
        } else {
            // Any other failure shows the raw exception message unchanged.
            CustomToast.show(throwable.getMessage());
        }
        // String.concat throws on null, so an empty or null message is replaced by "" before
        // joining. The log then always names the failing URL.
        LogUtil.e("LogUtil", "报错接口：".concat(URL)
                .concat("错误信息：").concat(TextUtils.isEmpty(throwable.getMessage()) ? "" : throwable.getMessage()), "");
    }

    /**
     * Called by xUtils with the raw body. Decryption, type selection, parsing and dispatch happen
     * in that order, and every later step works on the decrypted text.
     */
    @Override
    public void onSuccess(String res) {

        //解密
        String s = AESTools.decryptByAES(res);

        // Runs before parsing, so a subclass sees the decrypted JSON even when no branch below
        // matches the URL or the payload shape differs.
        onSuccessDecrypt(s);

        // First match wins in this if/else chain, and URLs that share a payload shape are grouped
        // with ||. Example: login, register and info all yield a UserBean payload.
        if (URL.equals(Api.login)
                || URL.equals(Api.register)
                || URL.equals(Api.info)
        ) {
            // The anonymous TypeToken subclass keeps the full generic type BaseResponse<UserBean>
            // at runtime. Gson can then build the nested data object, which a plain class literal
            // could not describe.
            jsonType = new TypeToken<BaseResponse<UserBean>>() {
            }.getType();//token和用户信息
        } else if (URL.equals(Api.get_code)
                || URL.equals(Api.chpwd)
                || URL.equals(Api.user_delete)
                || URL.equals(Api.update_user_info)) {
            // TBean is the shared type for endpoints whose data callers do not read. The same
            // choice is made again for HB_DOWNLOAD_RECORD, the two pay-success URLs, FIVE_STARS,
            // the words results, FEED_BACK and BOOK_CLICK_COUNT.
            jsonType = new TypeToken<BaseResponse<TBean>>() {
            }.getType();//空
        } else if (URL.equals(Api.banner)) {
            jsonType = new TypeToken<BaseResponse<List<BannerBean>>>() {
            }.getType();//首页banner
        } else if (URL.equals(Api.book_list) || URL.equals(Api.lists_top_cate)) {
            // BookBean is shared by these two lists and by VIDEO_READ_AUDIO_BOOKSHELF further
            // down, so a change to BookBean affects all three.
            jsonType = new TypeToken<BaseResponse<BookBean>>() {
            }.getType();//教材
        } else if (URL.equals(Api.course_list)) {
            jsonType = new TypeToken<BaseResponse<CourseBean>>() {
            }.getType();//网课教材
        } else if (URL.equals(Api.products)) {
            jsonType = new TypeToken<BaseResponse<ProductsModel>>() {
            }.getType();//商品
        } else if (URL.equals(Api.add_order)) {
            jsonType = new TypeToken<BaseResponse<OrderPayModel>>() {
            }.getType();//添加订单
        } else if (URL.equals(Api.order_status)) {
            jsonType = new TypeToken<BaseResponse<OrderStateInfoModel>>() {
            }.getType();//订单状态
        } else if (URL.equals(Api.version_update)) {
            jsonType = new TypeToken<BaseResponse<VersionModel>>() {
            }.getType();//版本检查
        } else if (URL.equals(Api.down_click_book)) {
            jsonType = new TypeToken<BaseResponse<DownLoadBookModel>>() {
            }.getType();//下载点读书
        } else if (URL.equals(Api.is_show)) {
            jsonType = new TypeToken<BaseResponse<ConfigureShowBean>>() {
            }.getType();//配置
        } else if (URL.equals(Api.oss)) {
            jsonType = new TypeToken<BaseResponse<UploadAvatarModel>>() {
            }.getType();//上传头像
        } else if (URL.equals(Api.group_work_goods)) {
            // For a bare list payload, the list itself is the data, so data is a List rather than
            // a wrapper bean.
            jsonType = new TypeToken<BaseResponse<List<GroupWorkGoodsBean>>>() {
            }.getType();//拼团首页商品列表
        } else if (URL.equals(Api.my_group_work)) {
            jsonType = new TypeToken<BaseResponse<OrderBean>>() {
            }.getType();//我的拼团订单列表
        } else if (URL.equals(Api.pt_order_info)) {
            jsonType = new TypeToken<BaseResponse<PtOrderDetails>>() {
            }.getType();//拼团订单详情
        } else if (URL.equals(Api.kt_info)) {
            jsonType = new TypeToken<BaseResponse<KtInfoBean>>() {
            }.getType();//开团信息
        } else if (URL.equals(Api.VIDEO_URL)) {
            jsonType = new TypeToken<BaseResponse<VideoUrlModel>>() {
            }.getType();//视频地址
        } else if (URL.equals(Api.HB_CLASSIFY)) {
            jsonType = new TypeToken<BaseResponse<List<PictureBookClassifyItemBean>>>() {
            }.getType();//绘本分类
        } else if (URL.equals(Api.HB_BOOK_LIST)) {
            jsonType = new TypeToken<BaseResponse<PictureBookBean>>() {
            }.getType();//绘本列表
        } else if (URL.equals(Api.HB_BOOK_DETAILS)) {
            // Details use the nested item type on its own, while the list and the picture-book
            // shelf parse the outer PictureBookBean.
            jsonType = new TypeToken<BaseResponse<PictureBookBean.PictureBookItemBean>>() {
            }.getType();//绘本详情
        } else if (URL.equals(Api.HTTP_ORDER_LIST)) {
            jsonType = new TypeToken<BaseResponse<OrderModel>>() {
            }.getType();//订单列表
        } else if (URL.equals(Api.HB_DOWNLOAD_RECORD)) {
            jsonType = new TypeToken<BaseResponse<TBean>>() {
            }.getType();//记录下载绘本
        } else if (URL.equals(Api.ANSWER_LIST)) {
            jsonType = new TypeToken<BaseResponse<AnswerBookBean>>() {
            }.getType();//解答列表
        } else if (URL.equals(Api.ANSWER_DETAILS)) {
            jsonType = new TypeToken<BaseResponse<AnswerBookDetailsBean>>() {
            }.getType();//解答详情
        } else if (URL.equals(Api.HUAWEI_PAY_SUCCESS) || URL.equals(Api.HONOR_PAY_SUCCESS)) {
            jsonType = new TypeToken<BaseResponse<TBean>>() {
            }.getType();//空
        } else if (URL.equals(Api.RECOMMEND_BY_CLASSIFY)) {
            jsonType = new TypeToken<BaseResponse<List<RecommendedVideoBean>>>() {
            }.getType();//分类下视频
        } else if (URL.equals(Api.SEARCH)) {
            jsonType = new TypeToken<BaseResponse<SearchBean>>() {
            }.getType();//搜索
        } else if (URL.equals(Api.BOOK_INFO_BUY_ID)) {
            // Returns a list of the same item type that BookBean nests, rather than a BookBean
            // wrapper.
            jsonType = new TypeToken<BaseResponse<List<BookBean.ItemBean>>>() {
            }.getType();//价格
        } else if (URL.equals(Api.UPLOAD_IMAGE)) {
            jsonType = new TypeToken<BaseResponse<UploadAvatarModel>>() {
            }.getType();//上传图片
        } else if (URL.equals(Api.FIVE_STARS)) {
            jsonType = new TypeToken<BaseResponse<TBean>>() {
            }.getType();//评价
        } else if (URL.equals(Api.HAO_PIN_INFO)) {
            jsonType = new TypeToken<BaseResponse<SendMemberResultBean>>() {
            }.getType();//领取会员
        } else if (URL.equals(Api.WORDS_TX_RESULT) ||
                URL.equals(Api.WORDS_BS_RESULT)) {
            jsonType = new TypeToken<BaseResponse<TBean>>() {
            }.getType();//提交记忆测试结果
        } else if (URL.equals(Api.BOOKSHELF_ADD) || URL.equals(Api.BOOKSHELF_DELETE)) {
            // Adding and deleting a shelf entry share one result type, so the caller cannot tell
            // which action ran from the type alone.
            jsonType = new TypeToken<BaseResponse<CollectionResultBean>>() {
            }.getType();//添加/取消收藏
        } else if (URL.equals(Api.WORDS_BOOKSHELF)) {
            jsonType = new TypeToken<BaseResponse<WordsCollectBookListBean>>() {
            }.getType();//单词书架查询
        } else if (URL.equals(Api.VIDEO_READ_AUDIO_BOOKSHELF)) {
            jsonType = new TypeToken<BaseResponse<BookBean>>() {
            }.getType();//点读听读书架查询
        } else if (URL.equals(Api.HB_BOOKSHELF)) {
            jsonType = new TypeToken<BaseResponse<PictureBookBean>>() {
            }.getType();//绘本书架查询
        } else if (URL.equals(Api.ANSWER_BOOKSHELF)) {
            jsonType = new TypeToken<BaseResponse<AnswerBookshelfBean>>() {
            }.getType();//我的解答书架查询
        } else if (URL.equals(Api.WORDS_BOOK_LIST_BS) || URL.equals(Api.WORDS_BOOK_LIST_TX)) {
            jsonType = new TypeToken<BaseResponse<WordsBookListBean>>() {
            }.getType();//课本列表
        } else if (URL.equals(Api.WORDS_TX) || URL.equals(Api.WORDS_BS)) {
            jsonType = new TypeToken<BaseResponse<WordsBookDetailsBean>>() {
            }.getType();//测试/预习中单词列表
        } else if (URL.equals(Api.COMPOSITION_CLASSIFY)) {
            jsonType = new TypeToken<BaseResponse<List<CompositionClassifyBean>>>() {
            }.getType();//作文分类
        } else if (URL.equals(Api.COMPOSITION_LIST)) {
            jsonType = new TypeToken<BaseResponse<CompositionListBean>>() {
            }.getType();//作文列表
        } else if (URL.equals(Api.COMPOSITION_DETAILS)) {
            jsonType = new TypeToken<BaseResponse<CompositionDetailsBean>>() {
            }.getType();//作文详情
        } else if (URL.equals(Api.COMPOSITION_COLLECT)) {
            // The favourites query reuses the composition list type, so the list and favourites
            // screens can share parsing.
            jsonType = new TypeToken<BaseResponse<CompositionListBean>>() {
            }.getType();//查询作文收藏
        } else if (URL.equals(Api.document_list)) {
            jsonType = new TypeToken<BaseResponse<MaterialListModel>>() {
            }.getType();//资料列表
        } else if (URL.equals(Api.get_document_files)) {
            jsonType = new TypeToken<BaseResponse<MaterialFileModel>>() {
            }.getType();//点击资料获取下载地址
        } else if (URL.equals(Api.FEED_BACK)) {
            jsonType = new TypeToken<BaseResponse<TBean>>() {
            }.getType();//意见反馈
        } else if (URL.equals(Api.BRUSH_QUESTION_CLASSIFY)) {
            jsonType = new TypeToken<BaseResponse<List<BQClassifyBean>>>() {
            }.getType();//刷题分类
        } else if (URL.equals(Api.BRUSH_QUESTION_SUBJECT)) {
            jsonType = new TypeToken<BaseResponse<List<BQSubjectBean>>>() {
            }.getType();//刷题学科
        } else if (URL.equals(Api.BRUSH_QUESTION_PRESS)) {
            jsonType = new TypeToken<BaseResponse<List<BQPressBean>>>() {
            }.getType();//刷题教材版本
        } else if (URL.equals(Api.BRUSH_QUESTION_GRADE)) {
            jsonType = new TypeToken<BaseResponse<BQGradeBean>>() {
            }.getType();//刷题可选年级
        } else if (URL.equals(Api.BRUSH_QUESTION_UNIT)) {
            jsonType = new TypeToken<BaseResponse<List<BQUnitBean>>>() {
            }.getType();//刷题可选单元
        } else if (URL.equals(Api.BRUSH_QUESTION_UNIT_CATEGORY)) {
            jsonType = new TypeToken<BaseResponse<List<BQUnitClassifyBean>>>() {
            }.getType();//刷题专项分类
        } else if (URL.equals(Api.BRUSH_QUESTION_LIST)) {
            jsonType = new TypeToken<BaseResponse<QuestionsListBean>>() {
            }.getType();//刷题-题目
        } else if (URL.equals(Api.BRUSH_QUESTION_SUBMIT_ANSWER)) {
            jsonType = new TypeToken<BaseResponse<QuestionsItemBean>>() {
            }.getType();//刷题-提交答案
        } else if (URL.equals(Api.BRUSH_ANSWER_RECORD)) {
            // Submitting an answer and reading the answer record both return a QuestionsItemBean.
            jsonType = new TypeToken<BaseResponse<QuestionsItemBean>>() {
            }.getType();//刷题-答案记录
        } else if (URL.equals(Api.BRUSH_QUESTION_UNIT_VIDEO)) {
            jsonType = new TypeToken<BaseResponse<BQUnitAndVideoBean>>() {
            }.getType();//刷题-分类视频和点读书
        } else if (URL.equals(Api.BOOK_CLICK_COUNT)) {
            jsonType = new TypeToken<BaseResponse<TBean>>() {
            }.getType();//点读书计数
        } else if (URL.equals(Api.HTTP_XKW_XZ)) {
            jsonType = new TypeToken<BaseResponse<List<IdStrNameBean>>>() {
            }.getType();//新课标-学制
        } else if (URL.equals(Api.HTTP_XKW_XD)
                || URL.equals(Api.HTTP_XKW_GRADES)
                || URL.equals(Api.HTTP_XKW_SUBJECT)
                || URL.equals(Api.HTTP_XKW_CBC)) {
            // These four lookups share List<IdNameBean>, while the school-system lookup just above
            // uses IdStrNameBean. Moving a URL between the groups changes the element type that
            // callers receive.
            jsonType = new TypeToken<BaseResponse<List<IdNameBean>>>() {
            }.getType();//新课标-学段/年级/学科/版本
        } else if (URL.equals(Api.HTTP_XKW_BOOK)) {
            jsonType = new TypeToken<BaseResponse<XkWBookBean>>() {
            }.getType();//新课标-教材
        } else if (URL.equals(Api.HTTP_XKW_ZJ)) {
            jsonType = new TypeToken<BaseResponse<List<ZjBean>>>() {
            }.getType();//新课标-章节/课
        } else if (URL.equals(Api.HTTP_AI_CREATE_CHAT)) {
            jsonType = new TypeToken<BaseResponse<CreateAiContextIdBean>>() {
            }.getType();//ai上下文id
        } else if (URL.equals(Api.HTTP_AI_CHAT)) {
            jsonType = new TypeToken<BaseResponse<ChatBean>>() {
            }.getType();//ai回答
        } else if (URL.equals(Api.HTTP_AI_TOKEN)) {
            jsonType = new TypeToken<BaseResponse<CreateAiTokenBean>>() {
            }.getType();//ai token
        } else if (URL.equals(Api.XS_TOKEN)) {
            jsonType = new TypeToken<BaseResponse<XianSheanTokenBean>>() {
            }.getType();//获取token
        } else if (URL.equals(Api.HTTP_GET_PUBLISH)) {
            jsonType = new TypeToken<BaseResponse<PublishInfoResponse>>() {
            }.getType();// 获取出版社
        } else if (URL.equals(Api.HTTP_GET_SPELLLIST)) {
            jsonType = new TypeToken<BaseResponse<SpellListResponse>>() {
            }.getType();//获取拼读列表
        } else if (URL.equals(Api.HTTP_GET_BOOKDETAIL)) {
            jsonType = new TypeToken<BaseResponse<BookDetailResponse>>() {
            }.getType();//获取拼读内容
        } else if (URL.equals(Api.HTTP_GET_CATEGORY)) {
            jsonType = new TypeToken<BaseResponse<List<PhonicsCategoryResponse>>>() {
            }.getType();// 获取拼读二级目录
        } else if (URL.equals(Api.HTTP_KF_LIST)) {
            jsonType = new TypeToken<BaseResponse<Lists<KfItemBean>>>() {
            }.getType();//客服列表
        } else if (URL.equals(Api.HTTP_IS_SIGN_A_CONTRACT) ||
                URL.equals(Api.HTTP_TERMINATION_OF_CONTRACT)) {
            // Checking the contract state and ending the contract both yield a
            // SignAContractResultBean.
            jsonType = new TypeToken<BaseResponse<SignAContractResultBean>>() {
            }.getType();//签约状态和解约结果
        }

        // The result is assigned to BaseResponse<T> without a check. Example: an
        // XCallBack<UserBean> for Api.login matches, but an XCallBack<TBean> for Api.login fails
        // only when the subclass uses data as a TBean.
        BaseResponse<T> response = App.getInstance().gson().fromJson(s, jsonType);


        // Codes other than SUCCESS and NOT_LOGGED, whatever their value, go to onRequestError with
        // the server's message.
        if (response.getCode() == C.HttpCode.SUCCESS) {
            //成功回调
            onRequestSuccess(response.getData());
            // All three overloads run in order for every successful reply, and each has an empty
            // default body. A subclass that overrides more than one of them handles the same data
            // more than once.
            onRequestSuccess(response.getCity(), response.getData());
            // city and mobile_city are top-level response fields beside data, passed through as
            // parsed.
            onRequestSuccess(response.getCity(), response.getMobile_city(), response.getData());
        } else if (response.getCode() == C.HttpCode.NOT_LOGGED) {
            //token过期

            UserInfoManager.clearUserInfo();

            // Stored user data is cleared before exiting, so no screen that is still closing can
            // read stale login state.
            App.getInstance().exitApp();

            // The login screen is started from this callback's own context after the app-wide exit
            // call.
            Intent intent = new Intent(context, QuickLoginActivity.class);
            context.startActivity(intent);
        } else {
            //请求失败
            onRequestError(response.getMessage());
        }
    }

    /**
     * Cancellation needs no handling here; the loading indicator is still dismissed in onFinished.
     */
    @Override
    public void onCancelled(Callback.CancelledException e) {

    }

    /**
     * xUtils calls this after the success, error or cancel path. The cast throws
     * ClassCastException unless the constructor received a BaseActivity.
     */
    @Override
    public void onFinished() {
        ((BaseActivity) context).dismissLoadingDelay();
    }

    /**
     * Empty by default; override it to see the decrypted body before the code is checked.
     */
    public void onSuccessDecrypt(String s) {

    }

    /**
     * Empty by default; override it to receive only data when the code is SUCCESS.
     */
    public void onRequestSuccess(T t) {

    }

    /**
     * Empty by default; the same data as the one-argument hook, plus the city field.
     */
    public void onRequestSuccess(String city, T t) {

    }
    /**
     * Empty by default; adds mobile_city to the two-argument hook's values.
     */
    public void onRequestSuccess(String city,String mobileCity, T t) {

    }

    /**
     * The default only logs the URL and does not show the message. A subclass that wants to show
     * it must override this method.
     */
    public void onRequestError(String msg) {
        LogUtil.e("LogUtil", URL, "");
    }
}
