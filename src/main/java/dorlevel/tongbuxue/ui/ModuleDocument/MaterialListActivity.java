/*
 * Shows a paged list of downloadable study materials for one subject, which can be narrowed by a
 * grade attribute. onCreate seeds a fixed subject list, picks its first entry and requests page 1.
 * The two header buttons open popups that are built on first use, and a pick in either one resets
 * page to 1 and reloads. httpGetLists builds each request from the shared fields category_id, page
 * and the grade id pair, and its callback replaces or appends adapter data depending on page.
 * Pull-to-refresh and load-more set page and refreshState before calling the same request, and
 * onFinished stops whichever indicator refreshState names.
 */
package dorlevel.tongbuxue.ui.ModuleDocument;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import dorlevel.tongbuxue.Api;
import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.databinding.ActivityBookMaterialDownloadBinding;
import dorlevel.tongbuxue.http.XCallBack;
import dorlevel.tongbuxue.ui.ModuleDocument.adapter.MaterialParentAdapter;
import dorlevel.tongbuxue.ui.ModuleDocument.bean.MaterialListModel;
import dorlevel.tongbuxue.ui.ModuleWords.adapter.ScreenAttrAdapter;
import dorlevel.tongbuxue.ui.bean.AttrItemModel;
import dorlevel.tongbuxue.ui.bean.AttrModel;
import dorlevel.tongbuxue.ui.bean.AttrParameterModel;
import dorlevel.tongbuxue.ui.dialog.XPopupScreen;
import dorlevel.tongbuxue.utils.LogUtil;
import dorlevel.tongbuxue.weight.CustomToast;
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

/**
 * 资料下载列表界面
 */

public class MaterialListActivity extends BaseDocumentActivity implements OnRefreshLoadMoreListener, View.OnClickListener {

    private ActivityBookMaterialDownloadBinding binding;

    //科目筛选器
    private XPopupScreen screenSubject;
    private ScreenAttrAdapter screenSubjectAdapter;

    //年级筛选器
    private AttrModel gradeAttrModel = null;
    /**
     * Both stay empty until a grade is picked, and attrStr sends a grade filter only when
     * grade_attr_id is non-empty.
     */
    private String grade_attr_id = "";
    private String grade_attr_value_id = "";
    private XPopupScreen screenGrade;
    private ScreenAttrAdapter screenGradeAdapter;

    /**
     * Page number sent to the server, starting at 1. onLoadMore advances it before the request,
     * and onFinished steps it back if that request never succeeds.
     */
    private int page = 1;
    private MaterialParentAdapter materialParentAdapter = null;
    private String category_id = "";
    /**
     * Any value other than 1, including the initial 0 in effect for the first load and for filter
     * picks, makes onFinished call finishLoadMore.
     */
    private int refreshState = 0;//1,下拉刷新；2,加载更多
    private ArrayList<AttrParameterModel> attrList = null;

    public static void startBookMaterialListActivity(Context context) {
        context.startActivity(new Intent(context, MaterialListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBookMaterialDownloadBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.reAllSubjects.setOnClickListener(this);
        binding.reAllGrade.setOnClickListener(this);
        initBarWithView(binding.view);
        binding.titleBarView.setTitle("资料下载");
        binding.titleBarView.setOnViewClick(new TitleBarView.OnViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                MaterialDownloadActivity.launch(context);
            }
        });
        binding.refreshLayout.setOnRefreshLoadMoreListener(this);
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        attrList = new ArrayList<>();
        materialParentAdapter = new MaterialParentAdapter(this);
        binding.lvList.setAdapter(materialParentAdapter);
        List<AttrItemModel> arrList = new ArrayList<>();
        // Subject choices are fixed here rather than fetched. The add order below, not the
        // variable numbering, sets the order shown in the popup.
        AttrItemModel attrItemModel1 = new AttrItemModel("16", "初中语文", false);
        AttrItemModel attrItemModel3 = new AttrItemModel("18", "初中英语", false);
        AttrItemModel attrItemModel2 = new AttrItemModel("17", "初中数学", false);
        AttrItemModel attrItemModel5 = new AttrItemModel("27", "初中政治", false);
        AttrItemModel attrItemModel4 = new AttrItemModel("26", "初中物理", false);
        arrList.add(attrItemModel1);
        arrList.add(attrItemModel3);
        arrList.add(attrItemModel2);
        arrList.add(attrItemModel5);
        arrList.add(attrItemModel4);
        screenSubjectAdapter = new ScreenAttrAdapter(this);
        screenSubjectAdapter.setNewData(arrList);
        // The first added entry becomes the starting filter, so the very first request already
        // carries a category_id.
        category_id = arrList.get(0).getId();
        binding.tvAllSubjects.setText(arrList.get(0).getValue());
        // The grade adapter stays empty until the first successful reply supplies grade values.
        screenGradeAdapter = new ScreenAttrAdapter(this);
        // Only this first load shows the loading indicator. Later reloads pass false.
        httpGetLists(true);
        httpStatisticsPage("初中-资料集列表界面");//统计
    }

    /**
     * Highlights only the tapped header label. Each popup's onDismiss clears the highlight again.
     */
    private void uiChange(TextView tv) {
        binding.tvAllGrade.setSelected(false);
        binding.tvAllSubjects.setSelected(false);
        tv.setSelected(true);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Grade values come from the server, so this popup cannot open until a reply has filled
        // gradeAttrModel.
        if (id == R.id.re_all_grade) {//全部年级
            uiChange(binding.tvAllGrade);
            if (gradeAttrModel == null) {
                CustomToast.show("暂无年级分类");
                return;
            }
            // Each popup is built once and reused, keeping the same adapter and its data across
            // opens.
            if (screenGrade == null) {
                screenGrade = (XPopupScreen) new XPopup.Builder(this)
                        .atView(binding.llSelect)
                        .hasStatusBarShadow(false)
                        .asCustom(new XPopupScreen(this, screenGradeAdapter, new XPopupScreen.OnItemClickBeanListener() {
                            @Override
                            public void onItemClick(AttrItemModel item) {
                                binding.tvAllGrade.setText(item.getValue());
                                // Resetting page to 1 makes the reply replace the list instead of
                                // appending to it. A reply still pending for a later page is then
                                // dropped by the page check in the callback.
                                page = 1;
                                grade_attr_id = gradeAttrModel.getId();
                                grade_attr_value_id = item.getId();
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
        } else if (id == R.id.re_all_subjects) {//全部科目
            uiChange(binding.tvAllSubjects);
            if (screenSubject == null) {
                screenSubject = (XPopupScreen) new XPopup.Builder(this)
                        .atView(binding.llSelect)
                        .hasStatusBarShadow(false)
                        .asCustom(new XPopupScreen(this, screenSubjectAdapter, new XPopupScreen.OnItemClickBeanListener() {
                            @Override
                            public void onItemClick(AttrItemModel item) {
                                binding.tvAllSubjects.setText(item.getValue());
                                page = 1;
                                // Changing the subject keeps any grade already chosen, so both
                                // filters apply to the reload.
                                category_id = item.getId();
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
            }
        }
    }

    /**
     * Rebuilds attrList on every call and serialises it with Gson. With no grade chosen it returns
     * an empty string; otherwise it returns a JSON array holding one AttrParameterModel built from
     * the grade id pair.
     */
    private String attrStr() {
        attrList.clear();
        if (!TextUtils.isEmpty(grade_attr_id)) {
            attrList.add(new AttrParameterModel(grade_attr_id, grade_attr_value_id));
        }
        if (attrList.size() == 0) {
            return "";
        }
        Gson json = new Gson();
        String requsetJson = json.toJson(attrList);
        return requsetJson;
    }

    private void httpGetLists(boolean isShow) {
        if (isShow) {
            showLoading("加载中..");
        }
        RequestParams mRequestParams = new RequestParams(Api.document_list);
        // Keys and values pair up by position, so both arrays must keep the same order. The limit
        // asks for 20 items per page.
        String[] keys = new String[]{"category_id", "page", "limit", "attr"};
        String[] values = new String[]{
                category_id,
                String.valueOf(page),
                "20",
                attrStr()
        };
        setParams(mRequestParams, keys, values);
        // Captures the page this request is for, because page can change before the reply arrives.
        final int requestPage = page;
        x.http().post(mRequestParams, new XCallBack<MaterialListModel>(this, mRequestParams.getUri()) {
            private boolean loaded = false;
            @Override
            public void onSuccessDecrypt(String data) {
                super.onSuccessDecrypt(data);
                LogUtil.d("LogUtil", LogUtil.character(data));
            }

            @Override
            public void onRequestSuccess(MaterialListModel res) {
                super.onRequestSuccess(res);
                // Marks the request as answered, so onFinished leaves page alone.
                loaded = true;
                // A reply for a page that is no longer the current one is dropped.
                if (requestPage != page) {
                    return;
                }
                // Page 1 replaces the adapter data, and any later page appends to it. Example:
                // after two pages are shown, load-more sends page 3 and its up to 20 items are
                // added below the first 40.
                if (page == 1) {
                    materialParentAdapter.setNewDate(res.getLists());
                } else {
                    materialParentAdapter.addData(res.getLists());
                }
                try {
                    // Grade values are taken once, from the first attr entry of the first reply
                    // that has one. If getAttr is null or empty, the exception is ignored,
                    // gradeAttrModel stays null, and the next reply tries again.
                    if (null == gradeAttrModel) {
                        gradeAttrModel = res.getAttr().get(0);
                        screenGradeAdapter.setNewData(gradeAttrModel.getValues());
                    }
                } catch (Exception ex) {

                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // A failed load-more gives back its page number, so the next pull asks for that
                // page again. Example: page 2 is shown, load-more sets page to 3, the request
                // fails, loaded stays false and page returns to 2. If a filter pick has since
                // reset page to 1, nothing changes.
                if (!loaded && requestPage > 1 && page == requestPage) {
                    page = requestPage - 1;
                }
                // refreshState decides which indicator to stop. It is not reset here, so it keeps
                // the last gesture's value for later requests.
                if (refreshState == 1) {
                    binding.refreshLayout.finishRefresh();
                } else {
                    binding.refreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Starts over from page 1, so the reply replaces the whole list.
        refreshState = 1;
        page = 1;
        httpGetLists(false);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        refreshState = 2;
        // Advanced before the request. onFinished undoes this if the request does not succeed.
        page += 1;
        httpGetLists(false);
    }
}
