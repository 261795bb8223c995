/*
 * Lists word books for the recitation or dictation mode given at launch, with pull-to-refresh,
 * paging and two filter popups for grade and press. Every load goes through httpGetLists. That
 * method posts the current page, the page size and the JSON from attrStr. It then either replaces
 * or appends adapter data, depending on whether page is 1. The first reply that carries attributes
 * also fills both filter adapters. page is shared by onStart, refresh, load-more and filter picks.
 * Each request captures its page so that late replies are dropped and a failed load-more rolls
 * page back. refreshState records which refresh gesture is pending so that closeRefresh can end
 * the matching animation.
 */
package dorlevel.tongbuxue.ui.ModuleWords;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import dorlevel.tongbuxue.Api;
import dorlevel.tongbuxue.C;
import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.databinding.ActivityBookWordsListBinding;
import dorlevel.tongbuxue.http.CollectServer;
import dorlevel.tongbuxue.http.XCallBack;
import dorlevel.tongbuxue.ui.ModuleWords.adapter.ScreenAttrAdapter;
import dorlevel.tongbuxue.ui.ModuleWords.adapter.WordsBookListAdapter;
import dorlevel.tongbuxue.ui.ModuleWords.bean.WordsBookListBean;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.ui.bean.AttrItemModel;
import dorlevel.tongbuxue.ui.bean.AttrModel;
import dorlevel.tongbuxue.ui.bean.AttrParameterModel;
import dorlevel.tongbuxue.ui.dialog.XPopupScreen;
import dorlevel.tongbuxue.utils.LogUtil;
import dorlevel.tongbuxue.weight.CustomToast;
import dorlevel.tongbuxue.weight.RecycleViewDivider;
import dorlevel.tongbuxue.weight.TitleBarView;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class WordsBookListActivity extends BaseActivity implements OnRefreshLoadMoreListener, View.OnClickListener {
    private ActivityBookWordsListBinding binding;

    private WordsBookListAdapter wordsBookListAdapter;
    private XPopupScreen screenGrade;
    private ScreenAttrAdapter screenGradeAdapter;
    private XPopupScreen screenPress;
    private ScreenAttrAdapter screenPressAdapter;

    /**
     * Stays null until a reply's first attribute is read; while null, tapping the grade tab shows
     * a toast instead of a popup.
     */
    private AttrModel gradeAttrModel = null;
    /**
     * Both ids stay empty until the user picks a grade, and attrStr leaves out any filter whose
     * attr id is empty.
     */
    private String grade_attr_id = "";
    private String grade_attr_value_id = "";

    private AttrModel pressAttrModel = null;
    private String press_attr_id = "";
    private String press_attr_value_id = "";

    /**
     * 1-based page number. Every request sends it, and onRequestSuccess compares it with the page
     * captured at send time.
     */
    private int page = 1;
    /**
     * Page size sent to the server, also used as the end-of-list test: a page with fewer than 20
     * books disables load-more.
     */
    private int limit = 20;
    /**
     * 0 means no gesture pending, 1 means pull-to-refresh, 2 means load-more; closeRefresh reads
     * it and then resets it to 0.
     */
    private int refreshState = 0;
    private List<AttrParameterModel> attrList = null;
    private int model;
    private String httpUrl;

    private CollectServer collectServer;

    public static void launch(Context context, int model) {
        Intent intent = new Intent(context, WordsBookListActivity.class);
        intent.putExtra("model", model);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBookWordsListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.reAllPress.setOnClickListener(this);
        binding.reAllGrade.setOnClickListener(this);
        initBarWithView(binding.view);
        // A missing extra gives -1, which matches neither branch below, so httpUrl is left unset.
        int model = getIntent().getIntExtra("model",-1);
        this.model = model;
        if (model ==C.WordsModel.BEI_SONG){
            httpUrl = Api.WORDS_BOOK_LIST_BS;
            LogUtil.d("LogUtil","背诵模式"+Api.WORDS_BOOK_LIST_BS);
        }else if (model==C.WordsModel.TING_XIE){
            httpUrl = Api.WORDS_BOOK_LIST_TX;
            LogUtil.d("LogUtil","听写模式"+Api.WORDS_BOOK_LIST_TX);
        }

        binding.refreshLayout.setOnRefreshLoadMoreListener(this);
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(this));

        // The filter adapters start empty and get their values from the first reply in
        // httpGetLists.
        screenGradeAdapter = new ScreenAttrAdapter(this);
        screenPressAdapter = new ScreenAttrAdapter(this);
        attrList = new ArrayList<>();
        collectServer = new CollectServer(this);
        wordsBookListAdapter = new WordsBookListAdapter(this.model,collectServer);


        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new RecycleViewDivider(this,0, 10));
        binding.recyclerView.setAdapter(wordsBookListAdapter);

        if (model ==C.WordsModel.BEI_SONG){
            binding.titleBarView.setTitle("单词背诵");
        }else if (model==C.WordsModel.TING_XIE){
            binding.titleBarView.setTitle("单词听写");
        }

        binding.titleBarView.setOnViewClick(new TitleBarView.OnViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        httpStatisticsPage("初中-课本列表界面");
    }


    /**
     * Requests page 1 each time the screen becomes visible, with the loading dialog. Pull and
     * load-more requests pass false instead.
     */
    @Override
    protected void onStart() {
        super.onStart();
        page = 1;
        httpGetLists(true);

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        this.refreshState = 1;
        // Refresh restarts at page 1 without the loading dialog; the header animation is ended by
        // closeRefresh in onFinished.
        this.page = 1;
        httpGetLists(false);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        this.refreshState = 2;
        // The page is advanced before the request. If that request fails and page has not moved
        // since, onFinished steps it back so the next load-more asks for the same page again.
        this.page = this.page + 1;
        httpGetLists(false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.re_all_grade:
                uiChange(2);
                if (gradeAttrModel == null) {
                    CustomToast.show("暂无年级");
                } else {
                    // The popup is built once, on the first tap after grade values arrive, and the
                    // same instance is shown on later taps.
                    if (screenGrade == null) {
                        screenGrade =(XPopupScreen) new XPopup.Builder(this)
                                .atView(binding.llSelect)
                                .hasStatusBarShadow(false)
                                .asCustom(new XPopupScreen(this, screenGradeAdapter, new XPopupScreen.OnItemClickBeanListener() {
                                    @Override
                                    public void onItemClick(AttrItemModel model) {
                                        binding.tvAllGrade.setText(model.getValue());
                                        // A pick resets to page 1 and stores both the attribute id
                                        // and the chosen value id, so the new filter goes out in
                                        // attrStr. refreshState is not changed, so closeRefresh
                                        // only ends an animation if a gesture is still pending.
                                        page = 1;
                                        grade_attr_id = gradeAttrModel.getId();
                                        grade_attr_value_id = model.getId();
                                        httpGetLists(false);
                                    }

                                    @Override
                                    public void onDismiss() {
                                        binding.tvAllGrade.setSelected(false);
                                    }
                                }));
                        screenGrade.show();
                    } else {
                        screenGrade.show();
                    }
                }
                break;
            case R.id.re_all_press:
                uiChange(1);
                if (pressAttrModel == null) {
                    CustomToast.show("暂无出版社");
                } else {
                    if (screenPress == null) {
                        screenPress = (XPopupScreen)new XPopup.Builder(this)
                                .atView(binding.llSelect)
                                .hasStatusBarShadow(false)
                                .asCustom(new XPopupScreen(this, screenPressAdapter, new XPopupScreen.OnItemClickBeanListener() {
                                    @Override
                                    public void onItemClick(AttrItemModel model) {
                                        binding.tvAllPress.setText(model.getValue());
                                        // Same flow as the grade pick, but for the press
                                        // attribute.
                                        page = 1;
                                        press_attr_id = pressAttrModel.getId();
                                        press_attr_value_id = model.getId();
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
                    }
                }
                break;
        }
    }

    /**
     * 1 highlights the press tab, 2 highlights the grade tab; any other value leaves both
     * unselected after the reset above.
     */
    private void uiChange(int tabSelected) {
        binding.tvAllGrade.setSelected(false);
        binding.tvAllPress.setSelected(false);
        switch (tabSelected) {
            case 1:
                binding.tvAllPress.setSelected(true);
                binding.tvAllGrade.setSelected(false);
                break;
            case 2:
                binding.tvAllPress.setSelected(false);
                binding.tvAllGrade.setSelected(true);
                break;
        }
    }

    /**
     * Rebuilds the filter list from scratch on each call. With only a grade picked it returns a
     * JSON array holding one AttrParameterModel; with both picked, two entries, grade first; with
     * none, an empty string.
     */
    private String attrStr(){
        attrList.clear();

        if (!TextUtils.isEmpty(grade_attr_id)){
            attrList.add(new AttrParameterModel(grade_attr_id, grade_attr_value_id));
        }
        if (!TextUtils.isEmpty(press_attr_id)){
            attrList.add(new AttrParameterModel(press_attr_id, press_attr_value_id));
        }
        if (attrList.size()==0){
            return "";
        }
        return new Gson().toJson(attrList);
    }

    private void httpGetLists(boolean isShowDialog){
        if (isShowDialog){
            showLoading("加载中..");
        }

        RequestParams params = new RequestParams(httpUrl);
        // category_id is a fixed string, and attr may be empty when no filter is set.
        setParams(params,new String[]{"category_id","page","limit","attr"},new String[]{"18", String.valueOf(page),String.valueOf(limit),attrStr()});
        // Captured at send time so the callbacks can tell whether page has moved on since this
        // request went out.
        final int requestPage = page;
        x.http().post(params, new XCallBack<WordsBookListBean>(this,params.getUri()) {
            // Set on any successful reply, including one that is dropped as stale, so onFinished
            // can tell success from failure.
            private boolean loaded = false;
            @Override
            public void onRequestSuccess(WordsBookListBean bean) {
                loaded = true;
                // A reply for a page that is no longer the current one is dropped.
                if (requestPage != page) {
                    return;
                }
                // Page 1 replaces the list. With limit 20, a reply of 20 books keeps load-more
                // enabled, while a reply of 7 disables it.
                if (page==1){
                    wordsBookListAdapter.setNewInstance(bean.getLists());
                    if (bean.getLists().size()<limit){
                        binding.refreshLayout.setEnableLoadMore(false);
                    }else {
                        binding.refreshLayout.setEnableLoadMore(true);
                    }

                    if (bean.getLists().size()==0){
                        binding.tvEmpty.setVisibility(View.VISIBLE);
                    }else {
                        binding.tvEmpty.setVisibility(View.GONE);
                    }
                }else {
                    // Later pages append. A short page both disables load-more and shows the
                    // last-page toast.
                    wordsBookListAdapter.addData(bean.getLists());
                    if (bean.getLists().size()<limit){
                        binding.refreshLayout.setEnableLoadMore(false);
                        CustomToast.show("已加载至最后一页");
                    }
                }

                try {
                    // Attributes are read only until gradeAttrModel is set. Entry 0 is taken as
                    // grade, and entry 1 is taken as press only when exactly two entries come
                    // back.
                    if (gradeAttrModel == null){
                        gradeAttrModel =bean.getAttr().get(0);
                        screenGradeAdapter.setNewData(gradeAttrModel.getValues());
                        if (bean.getAttr().size()==2){
                            pressAttrModel =bean.getAttr().get(1);
                            screenPressAdapter.setNewData(pressAttrModel.getValues());
                        }
                    }
                }catch (Exception e){
                    // An empty or missing attribute list throws here and is only logged;
                    // gradeAttrModel stays null, so the next reply tries again.
                    LogUtil.e("LogUtil",e.getMessage(),"Exception");
                }

            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Example: a load-more for page 3 fails while page is still 3, so page becomes 2.
                // A failed page-1 request, or one that a newer request has overtaken, leaves page
                // alone.
                if (!loaded && requestPage > 1 && page == requestPage) {
                    page = requestPage - 1;
                }
                closeRefresh();
            }
        });
    }

    /**
     * This runs after every request, success or failure, so the refresh header or footer never
     * keeps spinning.
     */
    private void closeRefresh(){
        if (refreshState ==1){
            binding.refreshLayout.finishRefresh();
        }else if (refreshState==2){
            binding.refreshLayout.finishLoadMore();
        }
        refreshState = 0;
    }
}
