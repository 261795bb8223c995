/*
 * Shows a paged list of e-textbooks from Api.book_list, filtered by subject, publisher and grade.
 * The subject choices are a fixed local list. The grade and publisher choices are taken from the
 * attr part of each list response and loaded into their popup adapters. The first load, refresh,
 * load-more, a return to the screen and every filter pick all go through httpGetLists. It posts
 * category_id, page, limit, attr (JSON built from the chosen publisher and grade) and s_type. The
 * shared page field, compared with each request's own copy, decides whether a response replaces
 * the list, is appended or is dropped. Tapping an item of click type 2 hands the book's fields to
 * ReadManager to open it.
 */
package dorlevel.tongbuxue.ui.ModuleReadBook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import dorlevel.tongbuxue.Api;
import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.databinding.ActivityReadBookListBinding;
import dorlevel.tongbuxue.http.XCallBack;
import dorlevel.tongbuxue.manager.ReadManager;
import dorlevel.tongbuxue.ui.ModuleReadBook.adapter.BookReadVideoListAdapter;
import dorlevel.tongbuxue.ui.ModuleVideo.bean.BookBean;
import dorlevel.tongbuxue.ui.ModuleWords.adapter.ScreenAttrAdapter;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.ui.bean.AttrItemModel;
import dorlevel.tongbuxue.ui.bean.AttrModel;
import dorlevel.tongbuxue.ui.bean.AttrParameterModel;
import dorlevel.tongbuxue.ui.dialog.XPopupScreen;
import dorlevel.tongbuxue.utils.LogUtil;
import dorlevel.tongbuxue.utils.UserInfoManager;
import dorlevel.tongbuxue.weight.CustomToast;
import dorlevel.tongbuxue.weight.TitleBarView;

import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class BookReadListActivity extends BaseActivity implements OnRefreshLoadMoreListener, View.OnClickListener {

    private ActivityReadBookListBinding binding;
    private BookReadVideoListAdapter bookAdapter;
    /**
     * Built once in onCreate; the adapter's click callback calls start() on it with the tapped
     * book's fields.
     */
    private ReadManager CLICK_READ_MANAGER;

    private XPopupScreen screenGrade;
    private ScreenAttrAdapter screenGradeAdapter;
    /**
     * Stays null until the first successful response supplies the grade attribute, so the grade
     * popup shows a toast until then.
     */
    private AttrModel gradeAttrModel =null;
    /**
     * Stays empty until the user picks a grade; while it is empty, attrStr leaves grade out of the
     * request.
     */
    private String gradeAttrId = "";
    private String gradeAttrValueId = "";

    private XPopupScreen screenPress;
    private ScreenAttrAdapter screenPressAdapter;
    private AttrModel pressAttrModel = null;
    /**
     * Like gradeAttrId: it is set only by a publisher pick and stays set afterwards, even when a
     * subject change resets the value id.
     */
    private String pressAttrId = "";
    private String pressAttrValueId = "";

    private XPopupScreen screenSubject;
    private ScreenAttrAdapter screenSubjectAdapter;
    private AttrModel subjectAttrModel = null;
    /**
     * Sent as category_id; it starts as the first fixed subject's id and is replaced by each
     * subject pick.
     */
    private String categoryId = "";


    //分页
    private int page = 1;
    /**
     * Also used as the last-page test: any response with fewer items than this turns load-more
     * off.
     */
    private int limit = 20;
    //刷新状态 1：下拉刷新 2：上拉加载
    private int refreshState = 0;
    //类型
    private String type = "2";

    /**
     * Reused buffer that attrStr clears and refills on every request.
     */
    private List<AttrParameterModel> attrList = null;

    /**
     * Starts the screen with no extras, so every filter begins from its field defaults.
     */
    public static void launch(Context context){
        Intent intent = new Intent(context, BookReadListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReadBookListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initBarWithView(binding.view);
        binding.titleAarView.setTitle("初中电子课本");
        binding.titleAarView.setOnViewClick(new TitleBarView.OnViewClick() {
            @Override
            public void leftClick() {
                finish();
            }
            @Override
            public void rightClick() {}
        });
        binding.reAllSubjects.setOnClickListener(this);
        binding.reAllPress.setOnClickListener(this);
        binding.reAllGrade.setOnClickListener(this);

        // Checked once at creation, so the free tag does not follow later changes in
        // UserInfoManager while the screen is open.
        if (UserInfoManager.isClickReadFree()){
            //进来设置标签对应的显示和隐藏
            binding.tvFree.setVisibility(View.VISIBLE);
        }else {
            binding.tvFree.setVisibility(View.GONE);
        }

        CLICK_READ_MANAGER = new ReadManager(this);
        attrList = new ArrayList<>();
        // Only clickType 2 opens a book; the adapter's other click types do nothing here.
        bookAdapter = new BookReadVideoListAdapter(this, (clickType, bean) -> {
            if (clickType == 2){
                //电子课本：点击开启课本浏览
                CLICK_READ_MANAGER.start(bean.getId(),bean.getIs_buy(),bean.getZipFileName(),bean.getUnzipFolder(),bean.getClick_book_version(),bean.getName());
            }
        });
        binding.lvList.setAdapter(bookAdapter);
        binding.refreshLayout.setOnRefreshLoadMoreListener(this);

        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(this));

        // The subject model's own id and name stay empty. The subject handler only null-checks the
        // model and takes categoryId from the picked item's id.
        subjectAttrModel = new AttrModel();
        subjectAttrModel.setId("");
        subjectAttrModel.setName("");
        ArrayList<AttrItemModel> subjects = new ArrayList<>();
        subjects.add(new AttrItemModel("16","初中语文",false));
        subjects.add(new AttrItemModel("18","初中英语",false));
        subjects.add(new AttrItemModel("17","初中数学",false));
        subjects.add(new AttrItemModel("27","初中政治",false));
        subjects.add(new AttrItemModel("26","初中物理",false));
        subjects.add(new AttrItemModel("25","初中生物",false));
        subjects.add(new AttrItemModel("24","初中历史",false));
        subjects.add(new AttrItemModel("23","初中化学",false));
        subjects.add(new AttrItemModel("22","初中地理",false));
        subjectAttrModel.setValues(subjects);

        screenSubjectAdapter = new ScreenAttrAdapter(this);
        screenSubjectAdapter.setNewData(subjectAttrModel.getValues());
        // Preselects the first subject so the very first request already has a non-empty
        // category_id and the label matches it.
        categoryId = subjects.get(0).getId();
        binding.tvAllSubjects.setText(subjects.get(0).getValue());

        // Both adapters start empty and are filled from result.getAttr() on each successful
        // response.
        screenGradeAdapter = new ScreenAttrAdapter(this);
        screenPressAdapter = new ScreenAttrAdapter(this);
        // Only this initial load shows the loading dialog; every later reload passes false.
        httpGetLists(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets to page 1 so the response replaces the list; refreshState tells onFinished to end
        // the refresh animation.
        refreshState = 1;
        page = 1;
        httpGetLists(false);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        refreshState = 2;
        // The page is advanced before the request is sent; onError steps it back if that page
        // fails.
        page++;
        httpGetLists(false);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        //返回本页面时刷新一次列表
        page = 1;
        httpGetLists(false);
    }


    /**
     * @param index 1：选中科目 2：选中出版社 3：选中年级
     */
    private void uiChange(int index){
        // All three tabs are cleared first, so any index other than 1 to 3 leaves none
        // highlighted.
        binding.tvAllSubjects.setSelected(false);
        binding.tvAllPress.setSelected(false);
        binding.tvAllGrade.setSelected(false);
        switch (index) {
            case 1:
                binding.tvAllSubjects.setSelected(true);
                binding.tvAllPress.setSelected(false);
                binding.tvAllGrade.setSelected(false);
                break;
            case 2:
                binding.tvAllSubjects.setSelected(false);
                binding.tvAllPress.setSelected(true);
                binding.tvAllGrade.setSelected(false);
                break;
            case 3:
                binding.tvAllSubjects.setSelected(false);
                binding.tvAllPress.setSelected(false);
                binding.tvAllGrade.setSelected(true);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Closes the screen directly rather than calling super.
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reAllGrade:
                uiChange(3);
                // Grade options exist only after a response has set gradeAttrModel.
                if (gradeAttrModel == null){
                    CustomToast.show("暂无年级");
                }else {
                    // The popup is built on the first tap and reused. Later taps re-mark the
                    // current choice with selectPosition, which the first show does not do.
                    if (screenGrade == null) {
                        screenGrade = (XPopupScreen) new XPopup.Builder(this)
                            .atView(binding.llSelect)
                            .hasStatusBarShadow(false)
                            .asCustom(new XPopupScreen(this, screenGradeAdapter, new XPopupScreen.OnItemClickBeanListener() {
                                @Override
                                public void onItemClick(AttrItemModel bean) {
                                    binding.tvAllGrade.setText(bean.getValue());
                                    page = 1;
                                    // The attribute id is copied from the model at pick time, so
                                    // grade enters attr only once a grade has been picked.
                                    gradeAttrId = gradeAttrModel.getId();
                                    gradeAttrValueId = bean.getId();
                                    httpGetLists(false);
                                }

                                @Override
                                public void onDismiss() {
                                    // Clears the tab highlight that uiChange set when the popup
                                    // opened.
                                    binding.tvAllGrade.setSelected(false);
                                }
                            }));
                        screenGrade.show();
                    }else {
                        screenGrade.show();
                        screenGradeAdapter.selectPosition(gradeAttrValueId);
                    }
                }
                break;
            case R.id.reAllPress:
                uiChange(2);
                // Publisher options exist only when a response carried exactly two attr entries.
                if (pressAttrModel == null){
                    CustomToast.show("暂无出版社");
                }else {
                    if (screenPress == null) {
                        screenPress = (XPopupScreen) new XPopup.Builder(this)
                            .atView(binding.llSelect)
                            .hasStatusBarShadow(false)
                            .asCustom(new XPopupScreen(this, screenPressAdapter, new XPopupScreen.OnItemClickBeanListener() {
                                @Override
                                public void onItemClick(AttrItemModel bean) {
                                    binding.tvAllPress.setText(bean.getValue());
                                    page = 1;
                                    // Same pattern as grade: picking a publisher makes attrStr
                                    // include it from now on.
                                    pressAttrId = pressAttrModel.getId();
                                    pressAttrValueId = bean.getId();
                                    httpGetLists(false);
                                }

                                @Override
                                public void onDismiss() {
                                    binding.tvAllPress.setSelected(false);
                                }
                            }));
                        screenPress.show();
                    } else {
                        screenPress.show();
                        screenPressAdapter.selectPosition(pressAttrValueId);
                    }
                }
                break;
            case R.id.reAllSubjects:
                uiChange(1);
                if (subjectAttrModel == null){
                    CustomToast.show("暂无科目分类");
                }else {
                    if (screenSubject == null) {
                        screenSubject = (XPopupScreen) new XPopup.Builder(this)
                            .atView(binding.llSelect)
                            .hasStatusBarShadow(false)
                            .asCustom(new XPopupScreen(this, screenSubjectAdapter, new XPopupScreen.OnItemClickBeanListener() {
                                @Override
                                public void onItemClick(AttrItemModel bean) {
                                    binding.tvAllSubjects.setText(bean.getValue());
                                    page = 1;
                                    // A new subject resets publisher and grade to the value id "0"
                                    // and their labels. pressAttrId and gradeAttrId stay set, so
                                    // after an earlier pick attr still sends those attribute ids,
                                    // now paired with "0".
                                    categoryId = bean.getId();

                                    binding.tvAllPress.setText("全部出版社");
                                    pressAttrValueId = "0";

                                    binding.tvAllGrade.setText("全部年级");
                                    gradeAttrValueId = "0";

                                    httpGetLists(false);
                                }

                                @Override
                                public void onDismiss() {
                                    binding.tvAllSubjects.setSelected(false);
                                }
                            }));
                        screenSubject.show();
                    }else {
                        screenSubject.show();
                        // Re-marks the current subject, which the first show does not do.
                        screenSubjectAdapter.selectPosition(categoryId);
                    }
                }
                break;
        }
    }


    private String attrStr(){
        // Builds publisher and grade pairs in that order. For example, with only a grade picked,
        // the list holds one pair. It returns "" when neither attribute id has been set.
        attrList.clear();
        if (!TextUtils.isEmpty(pressAttrId)){
            attrList.add(new AttrParameterModel(pressAttrId,pressAttrValueId));
        }
        if (!TextUtils.isEmpty(gradeAttrId)){
            attrList.add(new AttrParameterModel(gradeAttrId,gradeAttrValueId));
        }
        if (attrList.size() == 0){
            return "";
        }else {
            return gson().toJson(attrList);
        }
    }

    private void httpGetLists(boolean isShowLoading){
        if (isShowLoading){
            showLoading("加载中..");
        }
        RequestParams params = new RequestParams(Api.book_list);
        // Keys and values are paired by index, so both arrays must stay the same length and order.
        String[] keys = {"category_id","page", "limit", "attr","s_type"};
        String[] values = {categoryId,String.valueOf(page), String.valueOf(limit), attrStr(),type};
        setParams(params,keys,values);
        // A per-request copy of the page, so the callbacks can tell whether the shared page has
        // moved on since this request was sent.
        final int requestPage = page;
        x.http().post(params, new XCallBack<BookBean>(this,params.getUri()) {
            @Override
            public void onSuccessDecrypt(String res) {
                super.onSuccessDecrypt(res);
                LogUtil.d("LogUtil",LogUtil.character(res));
            }

            @Override
            public void onRequestSuccess(BookBean result) {
                super.onRequestSuccess(result);
                // A later page's response that arrives after a filter change went back to page 1
                // is dropped.
                if (requestPage > page) return;
                // Page 1 replaces the list. Load-more stays on only for a full page: 20 items keep
                // it on, while 13 turn it off and mark this as the last page.
                if (requestPage == 1){
                    bookAdapter.setNewData(result.getLists());
                    if (result.getLists().size() < limit ){
                        binding.refreshLayout.setEnableLoadMore(false);
                    }else {
                        binding.refreshLayout.setEnableLoadMore(true);
                    }
                    // An empty first page shows the empty-state view instead of the list.
                    if (result.getLists().size() == 0 ){
                        binding.tvEmpty.setVisibility(View.VISIBLE);
                    }else {
                        binding.tvEmpty.setVisibility(View.GONE);
                    }
                }else {
                    // Later pages append. A short page turns load-more off and shows the last-page
                    // toast; a full page leaves load-more as it was.
                    bookAdapter.addData(result.getLists());
                    if (result.getLists().size() < limit ){
                        binding.refreshLayout.setEnableLoadMore(false);
                        CustomToast.show("已加载至最后一页");
                    }
                }
                // The first attr entry is used as grade on every success. The second is used as
                // publisher only when there are exactly two, so popup choices follow the latest
                // response.
                gradeAttrModel = result.getAttr().get(0);
                screenGradeAdapter.setNewData(gradeAttrModel.getValues());
                if (result.getAttr().size() == 2){
                    pressAttrModel = result.getAttr().get(1);
                    screenPressAdapter.setNewData(pressAttrModel.getValues());
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                super.onError(throwable, b);
                // A failed later page steps the counter back, so the next load-more asks for it again.
                if (requestPage > 1 && page == requestPage) page--;
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Picks which animation to end from the last gesture. The initial load has state
                // 0, so it ends load-more. Filter picks and onRestart keep whatever value was set
                // last.
                if (refreshState == 1){
                    binding.refreshLayout.finishRefresh();
                } else {
                    binding.refreshLayout.finishLoadMore();
                }
            }
        });
    }
}
