/*
 * Lists textbooks from the book_list endpoint in pages of 20, with pull-to-refresh, load-more and
 * three filter popups. The subject options are a fixed local list sent as category_id. The grade
 * and press options arrive in each response's attr list and are sent back as a JSON attr string
 * built by attrStr. Refresh, load-more, filter picks and onRestart all change page and then call
 * httpGetLists. Its callback replaces or appends rows, sets whether more pages may load and
 * reloads the grade and press options. onFinished rolls page back after a failed load-more and
 * closes the refresh header or footer.
 */
package dorlevel.tongbuxue.ui.ModuleReadVideo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import dorlevel.tongbuxue.Api;
import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.databinding.ActivityReadBookListBinding;
import dorlevel.tongbuxue.http.XCallBack;
import dorlevel.tongbuxue.manager.ReadManager;
import dorlevel.tongbuxue.ui.ModuleReadVideo.adapter.BookReadVideoAdapter;
import dorlevel.tongbuxue.ui.ModuleReadVideo.bean.BookBean;
import dorlevel.tongbuxue.ui.ModuleWords.adapter.ScreenAttrAdapter;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.ui.bean.AttrItemModel;
import dorlevel.tongbuxue.ui.bean.AttrModel;
import dorlevel.tongbuxue.ui.bean.AttrParameterModel;
import dorlevel.tongbuxue.ui.dialog.XPopupScreen;
import dorlevel.tongbuxue.utils.LogUtil;
import dorlevel.tongbuxue.utils.UserInfoManager;
import dorlevel.tongbuxue.weight.CustomToast;
import dorlevel.tongbuxue.weight.RecycleViewDivider;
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

/**
 * 电子课本
 */
public class ReadListActivity extends BaseActivity implements OnRefreshLoadMoreListener, View.OnClickListener {
    /**
     * Takes no extras. The starting filters come entirely from onCreate.
     */
    public static void launch(Context mContext) {
        mContext.startActivity(new Intent(mContext, ReadListActivity.class));
    }

    private ActivityReadBookListBinding binding;
    private BookReadVideoAdapter bookAdapter;
    private XPopupScreen screenSubject;
    private ScreenAttrAdapter screenSubjectAdapter;
    private ReadManager CLICK_READ_MANAGER;

    /**
     * Stays null until the first successful response, so tapping the grade tab before then only
     * shows a toast.
     */
    private AttrModel gradeAttrModel = null;
    /**
     * Stays empty until the user picks a grade. Until then attrStr leaves grade out of the attr
     * parameter.
     */
    private String gradeAttrId = "";
    private String gradeAttrValueId = "";
    private XPopupScreen screenGrade;
    private ScreenAttrAdapter screenGradeAdapter;

    /**
     * Filled only when a response carries a second attr entry. Until then the press tab shows a
     * toast.
     */
    private AttrModel pressAttrModel = null;
    private String pressAttrId = "";
    private String pressAttrValueId = "";
    private XPopupScreen screenPress;
    private ScreenAttrAdapter screenPressAdapter;

    private AttrModel subjectAttrModel = null;
    /**
     * Sent as category_id. onCreate sets it to the first subject's id, so even the first request
     * is filtered by subject.
     */
    private String categoryId = "";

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
            public void rightClick() {

            }
        });

        binding.reAllSubjects.setOnClickListener(this);
        binding.reAllPress.setOnClickListener(this);
        binding.reAllGrade.setOnClickListener(this);

        // The badge is set once here and is not re-checked in onRestart.
        if (UserInfoManager.isClickReadFree()) {
            binding.tvFree.setVisibility(View.VISIBLE);
        } else {
            binding.tvFree.setVisibility(View.GONE);
        }


        CLICK_READ_MANAGER = new ReadManager(this);

        // Must exist before the first httpGetLists, because attrStr clears and refills this list
        // on every request.
        attrList = new ArrayList<>();

        bookAdapter = new BookReadVideoAdapter(this);
        bookAdapter.setReadManager(CLICK_READ_MANAGER);
        //默认，将RecyclerView设置为ListView效果
        binding.recyclerView.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL, 12));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(bookAdapter);

        binding.refreshLayout.setOnRefreshLoadMoreListener(this);
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(this));

        // The subject model has an empty id because subjects are sent through category_id, never
        // through attr.
        subjectAttrModel = new AttrModel();
        subjectAttrModel.setId("");
        subjectAttrModel.setName("");
        List<AttrItemModel> values = new ArrayList<>();
        values.add(new AttrItemModel("16", "初中语文", false));
        values.add(new AttrItemModel("18", "初中英语", false));
        values.add(new AttrItemModel("17", "初中数学", false));
        values.add(new AttrItemModel("27", "初中政治", false));
        values.add(new AttrItemModel("26", "初中物理", false));
        values.add(new AttrItemModel("25", "初中生物", false));
        values.add(new AttrItemModel("24", "初中历史", false));
        values.add(new AttrItemModel("23", "初中化学", false));
        values.add(new AttrItemModel("22", "初中地理", false));
        subjectAttrModel.setValues(values);
        screenSubjectAdapter = new ScreenAttrAdapter(this);
        screenSubjectAdapter.setNewData(subjectAttrModel.getValues());
        // With the list above this selects id "16" and its label, so the first request sends
        // category_id=16.
        categoryId = values.get(0).getId();
        binding.tvAllSubjects.setText(values.get(0).getValue());

        screenGradeAdapter = new ScreenAttrAdapter(this);
        screenPressAdapter = new ScreenAttrAdapter(this);

        // true only here: the first load shows the loading dialog, and every later reload does
        // not.
        httpGetLists(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 1-based page index. Load-more raises it before the request, and onFinished lowers it again
     * if that request fails.
     */
    private int page = 1;
    /**
     * Page size sent to the server. A page with fewer rows than this is treated as the last one.
     */
    private int limit = 20;
    // 0 初始化,1 下拉刷新,2 上拉加载
    private int refreshState = 0;

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshState = 1;
        page = 1;
        httpGetLists(false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        refreshState = 2;
        // The page moves ahead optimistically. For example, going from page 2 to 3 and then
        // failing makes onFinished restore 2.
        page += 1;
        httpGetLists(false);
    }

    /**
     * Sent unchanged as s_type with every request.
     */
    private String type = "2";

    /**
     * Returning to the screen reloads from the first page with the current filters, without the
     * loading dialog.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Keeps all filters and refreshState. Only the page goes back to 1, so the list is
        // replaced, not appended.
        page = 1;
        httpGetLists(false);
    }

    private List<AttrParameterModel> attrList = null;

    /**
     * Clears all three tabs first, so any state other than 1, 2 or 3 leaves none selected. The tab
     * is unselected again by the popup's onDismiss.
     */
    private void uiChange(int state) {
        binding.tvAllSubjects.setSelected(false);
        binding.tvAllPress.setSelected(false);
        binding.tvAllGrade.setSelected(false);
        switch (state) {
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
        finish();
    }

    @Override
    public void onClick(View v) {
        // Each tab highlights itself and stops with a toast if its options are not loaded yet. It
        // builds its popup once, anchored under llSelect. Later taps reuse the popup and re-mark
        // the current value with selectPosition.
        switch (v.getId()) {
            case R.id.reAllGrade:
                uiChange(3);
                if (gradeAttrModel == null) {
                    CustomToast.show("暂无年级");
                    return;
                }
                if (screenGrade == null) {
                    screenGrade = (XPopupScreen) new XPopup.Builder(ReadListActivity.this)
                        .atView(binding.llSelect)
                        .hasStatusBarShadow(false)
                        .asCustom(new XPopupScreen(ReadListActivity.this, screenGradeAdapter, new XPopupScreen.OnItemClickBeanListener() {
                            @Override
                            public void onItemClick(AttrItemModel item) {
                                binding.tvAllGrade.setText(item.getValue());
                                page = 1;
                                // Setting the attr id here is what makes attrStr start including
                                // grade. A single pick keeps grade in every later request.
                                gradeAttrId = gradeAttrModel.getId();
                                gradeAttrValueId = item.getId();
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
                    // The selection is re-applied after show, because setNewData in each response
                    // may have reset the adapter's marks.
                    screenGradeAdapter.selectPosition(gradeAttrValueId);
                }
                break;
            case R.id.reAllPress:
                uiChange(2);
                if (pressAttrModel == null) {
                    CustomToast.show("暂无出版社");
                    return;
                }
                if (screenPress == null) {
                    screenPress = (XPopupScreen) new XPopup.Builder(ReadListActivity.this)
                        .atView(binding.llSelect)
                        .hasStatusBarShadow(false)
                        .asCustom(new XPopupScreen(ReadListActivity.this, screenPressAdapter, new XPopupScreen.OnItemClickBeanListener() {
                            @Override
                            public void onItemClick(AttrItemModel item) {
                                binding.tvAllPress.setText(item.getValue());
                                page = 1;
                                pressAttrId = pressAttrModel.getId();
                                pressAttrValueId = item.getId();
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
                break;
            case R.id.reAllSubjects:
                uiChange(1);
                if (subjectAttrModel == null) {
                    CustomToast.show("暂无科目分类");
                    return;
                }
                if (screenSubject == null) {
                    screenSubject = (XPopupScreen) new XPopup.Builder(ReadListActivity.this)
                        .atView(binding.llSelect)
                        .hasStatusBarShadow(false)
                        .asCustom(new XPopupScreen(ReadListActivity.this, screenSubjectAdapter, new XPopupScreen.OnItemClickBeanListener() {
                            @Override
                            public void onItemClick(AttrItemModel item) {
                                binding.tvAllSubjects.setText(item.getValue());
                                page = 1;
                                // Changing subject resets the press and grade labels and sets
                                // their value ids to "0". pressAttrId and gradeAttrId are left as
                                // they are, so a grade picked earlier is still sent, now with
                                // value "0".
                                categoryId = item.getId();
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
                } else {
                    screenSubject.show();
                    screenSubjectAdapter.selectPosition(categoryId);
                }
                break;
        }
    }

    /**
     * Rebuilds the attr parameter from scratch on each call, with press before grade. An entry is
     * added only when its attr id is non-empty. For example, after only a grade pick this gives a
     * one-element JSON array, and with no picks it gives "".
     */
    private String attrStr() {
        attrList.clear();
        if (!TextUtils.isEmpty(pressAttrId)) {
            attrList.add(new AttrParameterModel(pressAttrId, pressAttrValueId));
        }
        if (!TextUtils.isEmpty(gradeAttrId)) {
            attrList.add(new AttrParameterModel(gradeAttrId, gradeAttrValueId));
        }
        if (attrList.size() == 0) {
            return "";
        } else {
            return gson().toJson(attrList);
        }
    }

    private void httpGetLists(boolean isCache) {
        if (isCache)showLoading("加载中..");
        // attrStr() is evaluated while the parameters are built, so the request carries the filter
        // state at send time.
        RequestParams params = new RequestParams(Api.book_list);
        setParams(params, new String[]{"category_id", "page", "limit", "attr","s_type"}
            , new String[]{categoryId, String.valueOf(page), String.valueOf(limit), attrStr(),type});
        // Captures the page this request asked for, because the page field may be changed by
        // another refresh or load-more before the callback runs.
        final int requestPage = page;
        x.http().post(params, new XCallBack<BookBean>(ReadListActivity.this, params.getUri()) {
            // Each request gets its own flag. It is set only on success, so onFinished can tell a
            // failed request apart.
            private boolean loaded;

            @Override
            public void onSuccessDecrypt(String result) {
                super.onSuccessDecrypt(result);
                LogUtil.d("LogUtil", LogUtil.character(result));
            }

            @Override
            public void onRequestSuccess(BookBean bean) {
                super.onRequestSuccess(bean);
                loaded = true;
                // Reads the current page field, not requestPage. Page 1 replaces the rows, and any
                // other page appends.
                if (page == 1) {
                    bookAdapter.setNewData(bean.getLists());
                    // For example, 15 rows against a limit of 20 disables load-more, and exactly
                    // 20 keeps it enabled.
                    if (bean.getLists().size() < limit) {
                        binding.refreshLayout.setEnableLoadMore(false);
                    } else {
                        binding.refreshLayout.setEnableLoadMore(true);
                    }
                    if (bean.getLists().size() == 0) {
                        binding.tvEmpty.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvEmpty.setVisibility(View.GONE);
                    }
                } else {
                    bookAdapter.addData(bean.getLists());
                    if (bean.getLists().size() < limit) {
                        binding.refreshLayout.setEnableLoadMore(false);
                        // Shown only when appending, so a short first page gives no toast.
                        CustomToast.show("已加载至最后一页");
                    }
                }
                // 年级
                gradeAttrModel = bean.getAttr().get(0);
                screenGradeAdapter.setNewData(gradeAttrModel.getValues());

                // The press options are replaced only when exactly two attr entries arrive.
                // Otherwise the previous press model and options stay.
                if (bean.getAttr().size() == 2) {
                    // 出版社
                    pressAttrModel = bean.getAttr().get(1);
                    screenPressAdapter.setNewData(pressAttrModel.getValues());
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Rolls back only a failed page above 1, and only if no other call has moved page
                // since. For example, if a refresh reset page to 1 meanwhile, the failed page-3
                // request leaves it at 1.
                if (!loaded && requestPage > 1 && page == requestPage) {
                    page = requestPage - 1;
                }
                // With refreshState 0, as on the first load, finishLoadMore is called.
                if (refreshState == 1) {
                    binding.refreshLayout.finishRefresh();
                } else {
                    binding.refreshLayout.finishLoadMore();
                }
            }
        });
    }
}
