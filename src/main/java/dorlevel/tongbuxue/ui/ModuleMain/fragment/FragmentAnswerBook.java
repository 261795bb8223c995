/*
 * Shows a paged list of answer books in a pull-to-refresh RecyclerView, which can be filtered by
 * subject and grade. onViewCreated wires the refresh layout and the adapter, then httpData posts
 * the page, the limit and a JSON attr filter. Each accepted response replaces the list on page 1
 * or appends to it on later pages. It also supplies the subject and grade option groups that the
 * two filter popups are built from. Picking a filter stores it and reloads from page 1. Tapping a
 * row opens its detail screen, and tapping its collection button adds or removes it through
 * CollectServer with type "4", then updates that row in place.
 */
package dorlevel.tongbuxue.ui.ModuleMain.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dorlevel.tongbuxue.Api;
import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.http.CollectServer;
import dorlevel.tongbuxue.http.OnCallBack;
import dorlevel.tongbuxue.http.XSuperCallBack;
import dorlevel.tongbuxue.ui.ModuleAnswer.AnswerDetailsActivity;
import dorlevel.tongbuxue.ui.ModuleAnswer.adapter.AnswerBookListAdapter;
import dorlevel.tongbuxue.ui.ModuleAnswer.bean.AnswerBookBean;
import dorlevel.tongbuxue.ui.ModuleAnswer.bean.AnswerBookItemBean;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.ui.base.BaseFragment;
import dorlevel.tongbuxue.ui.bean.CollectionResultBean;
import dorlevel.tongbuxue.ui.bean.AttrParameterBean;
import dorlevel.tongbuxue.ui.bean.BaseResponse;
import dorlevel.tongbuxue.ui.dialog.XPopupScreenAnswer;
import dorlevel.tongbuxue.utils.LogUtil;
import dorlevel.tongbuxue.weight.CustomToast;
import dorlevel.tongbuxue.weight.RecycleViewDivider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 *  答疑
 *
 */
@ContentView(R.layout.fragment_answer_book)
public class FragmentAnswerBook extends BaseFragment implements OnRefreshLoadMoreListener {
    @ViewInject(R.id.view)
    View view;
    @ViewInject(R.id.tvSubject)
    TextView tvSubject;//删选科目
    @ViewInject(R.id.tvGrade)
    TextView tvGrade;//删选年级
    @ViewInject(R.id.line)
    View line;
    @ViewInject(R.id.linearLayout)
    LinearLayout linearLayout;
    @ViewInject(R.id.sr_book)
    SmartRefreshLayout sr_book;
    @ViewInject(R.id.recyclerView)
    RecyclerView recyclerView;
    @ViewInject(R.id.tvNoData)
    TextView tvNoData;

    /**
     * Each popup is built on the first tap of its filter and then reused.
     */
    private XPopupScreenAnswer xPopupScreenAnswer, xPopupGrade;

    /**
     * page is 1-based and is the page being requested. limit fixes each request at 20 rows.
     */
    private int page = 1, limit = 20;

    private AnswerBookListAdapter adapter = null;

    private CollectServer collectServer;//收藏
    /**
     * These are entries 0 and 1 of the attr list from the latest accepted response. They stay null
     * until one arrives, and OnClickView refuses to open a popup while they are null.
     */
    private AnswerBookBean.Attr subject, grade;
    /**
     * These are the current filter choices. Null means no filter on that dimension, and
     * attrParameter then leaves it out.
     */
    private AttrParameterBean subjectSelectAttr/*科目选择*/, gradeSelectAttr/*年级选择*/;

    public static FragmentAnswerBook newInstance() {
        Bundle args = new Bundle();
        FragmentAnswerBook fragment = new FragmentAnswerBook();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // xUtils inflates the @ContentView layout and fills every @ViewInject field here, so no
        // injected field can be used before this returns.
        return x.view().inject(FragmentAnswerBook.this, inflater, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The injected field with id view is passed, not the root view given as the parameter,
        // both here and to initBarWithView.
        super.onViewCreated(this.view, savedInstanceState);
        initBarWithView(this.view);
        sr_book.setRefreshHeader(new ClassicsHeader(getActivity()));
        sr_book.setRefreshFooter(new ClassicsFooter(getActivity()));
        sr_book.setOnRefreshLoadMoreListener(this);

        collectServer = new CollectServer(getActivity());
        adapter = new AnswerBookListAdapter();
        // The listener's adapter parameter shadows the field, hence
        // FragmentAnswerBook.this.adapter. The row's id is handed to the detail screen.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                //答疑主页预览跳答疑详情页
                AnswerDetailsActivity.newInstance(getActivity(), FragmentAnswerBook.this.adapter.getItem(position).getId());

            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View childView, int position) {
                switch (childView.getId()) {
                    case R.id.tvCollection:
                        ((BaseActivity) getActivity()).showLoading();
                        // A collected row is removed by its bookrack_id, and any other row is
                        // added by its item id. Both calls use collection type "4".
                        if (FragmentAnswerBook.this.adapter.getItem(position).isAddBookshelf()) {//已收藏
                            collectServer.removeBookShelf(FragmentAnswerBook.this.adapter.getItem(position).getBookrack_id(), "4", new OnCallBack<CollectionResultBean>() {
                                @Override
                                public void onSuccess(CollectionResultBean bean) {
                                    ((BaseActivity) getActivity()).dismissLoadingDelay();
                                    // When removal fails, the row keeps its collected state and
                                    // only a toast is shown.
                                    if (bean.isSuccess()) {
                                        FragmentAnswerBook.this.adapter.setBookshelfUnAdd(position);
                                    } else {
                                        CustomToast.show("取消收藏失败");
                                    }
                                }
                            });
                        } else {//未收藏
                            collectServer.addBookShelf(FragmentAnswerBook.this.adapter.getItem(position).getId(), "4", new OnCallBack<CollectionResultBean>() {
                                @Override
                                public void onSuccess(CollectionResultBean bean) {
                                    ((BaseActivity) getActivity()).dismissLoadingDelay();
                                    // Marks the row as collected and stores on it the id returned
                                    // by the server.
                                    FragmentAnswerBook.this.adapter.setBookshelfAdd(position, bean.getId());
                                }
                            });
                        }
                        break;
                }
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 1, "#F5F5F5"));
        recyclerView.setAdapter(adapter);
        ((BaseActivity) getActivity()).showLoading();
        // Only this first load and filter reloads show the loading dialog. Pull gestures rely on
        // the refresh header and footer instead.
        httpData();
    }

    private void httpData() {
        RequestParams params = new RequestParams(Api.ANSWER_LIST);
        // requestPage keeps the page this request was sent for. For example, page 3 is loading
        // when the user pulls to refresh, which sets page to 1. The late page-3 reply then has
        // requestPage 3 != page 1, so it is dropped at the check below and only the footer spinner
        // is stopped.
        final int requestPage = page;
        ((BaseActivity) getActivity()).setParams(params, new String[]{"page", "limit", "attr"}, new String[]{String.valueOf(page), String.valueOf(limit), attrParameter()});
        x.http().post(params, new XSuperCallBack<AnswerBookBean>(getActivity(),
                new TypeToken<BaseResponse<AnswerBookBean>>() {
                }) {
            @Override
            public void onRequestSuccess(AnswerBookBean bean) {
                super.onRequestSuccess(bean);
                LogUtil.d("LogUtil", LogUtil.jsonObject(bean));
                ((BaseActivity) getActivity()).dismissLoadingDelay();
                if (requestPage != page) {
                    sr_book.finishLoadMore();
                    return;
                }
                // get(1) requires the response to carry at least two attr groups: subject first,
                // then grade. Both are overwritten on every accepted reply.
                subject = bean.getAttr().get(0);
                grade = bean.getAttr().get(1);

                // Page 1 replaces the whole list and shows or hides the empty-state label. Later
                // pages append and leave that label as it is.
                if (page == 1) {
                    adapter.setNewInstance(bean.getLists());
                    sr_book.finishRefresh();
                    if (bean.getLists().size() == 0) {
                        tvNoData.setVisibility(View.VISIBLE);
                    } else {
                        tvNoData.setVisibility(View.GONE);
                    }
                } else {
                    adapter.addData(bean.getLists());
                    sr_book.finishLoadMore();
                }
            }
        });
    }

    private void refreshData() {
        // Going back to page 1 makes the reply replace the list instead of appending to it.
        page = 1;
        ((BaseActivity) getActivity()).showLoading();
        httpData();
    }

    //请求参数
    private String attrParameter() {
        // Subject is added before grade. If only a grade is chosen, Gson yields a JSON array with
        // one object. If neither is chosen, the empty string is sent as attr.
        List<AttrParameterBean> gdParamDataList = new ArrayList<>();
        if (subjectSelectAttr != null) {
            gdParamDataList.add(subjectSelectAttr);
        }
        if (gradeSelectAttr != null) {
            gdParamDataList.add(gradeSelectAttr);
        }
        if (gdParamDataList.size() == 0) {
            return "";
        } else {
            return new Gson().toJson(gdParamDataList);
        }
    }

    @Event({R.id.linearLayoutSubject, R.id.linearLayoutGrade})
    private void OnClickView(View view) {
        switch (view.getId()) {
            case R.id.linearLayoutSubject:
                // subject is null until a response has been accepted, so a tap before that, or
                // after every request has failed, only shows a toast.
                if (subject == null) {
                    CustomToast.show("未能成功加载到科目分类数据");
                    return;
                }
                // The popup is built once with the subject group held at that moment. Later
                // responses that change subject do not rebuild it.
                if (xPopupScreenAnswer == null) {
                    xPopupScreenAnswer = (XPopupScreenAnswer) new XPopup.Builder(getActivity())
                            .atView(line)
                            .hasStatusBarShadow(false)
                            .asCustom(new XPopupScreenAnswer(getActivity(), subject, new XPopupScreenAnswer.OnCallBackListener() {
                                @Override
                                public void callBack(String attrKey, String attrValue, String attrName) {
                                    // The new choice replaces the old one, the list reloads from
                                    // page 1 with both current filters, and the label shows the
                                    // chosen name.
                                    subjectSelectAttr = new AttrParameterBean(attrKey, attrValue);
                                    refreshData();
                                    tvSubject.setText(attrName);
                                }
                            }));
                    xPopupScreenAnswer.show();
                } else {
                    xPopupScreenAnswer.show();
                }
                break;
            case R.id.linearLayoutGrade:
                // The grade filter follows the same flow as the subject filter, using the grade
                // group, xPopupGrade and gradeSelectAttr.
                if (grade == null) {
                    CustomToast.show("未能成功加载到年级分类数据");
                    return;
                }
                if (xPopupGrade == null) {
                    // Like the subject popup, this one keeps the grade group it was first built
                    // with.
                    xPopupGrade = (XPopupScreenAnswer) new XPopup.Builder(getActivity())
                            .atView(line)
                            .hasStatusBarShadow(false)
                            .asCustom(new XPopupScreenAnswer(getActivity(), grade, new XPopupScreenAnswer.OnCallBackListener() {
                                @Override
                                public void callBack(String attrKey, String attrValue, String attrName) {
                                    // Only the grade choice changes here, so any subject filter
                                    // already chosen still applies to the reload.
                                    gradeSelectAttr = new AttrParameterBean(attrKey, attrValue);
                                    refreshData();
                                    tvGrade.setText(attrName);
                                }
                            }));
                    xPopupGrade.show();
                } else {
                    xPopupGrade.show();
                }
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pull to refresh restarts at page 1 and keeps the current filters. It shows no loading
        // dialog.
        page = 1;
        httpData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page is advanced before the request, so the reply's requestPage matches it and the rows
        // are appended.
        page++;
        httpData();
    }
}
