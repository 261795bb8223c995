/*
 * Shows a paged, filterable list of answer books and lets the user add each book to the bookshelf
 * or remove it. Every list load goes through httpData, which posts the current page, the page size
 * and a JSON filter built from the chosen subject and grade. A page 1 reply replaces the adapter's
 * rows, and later pages append to them. Each reply also carries the subject and grade option sets,
 * which are kept so the two filter popups can be built on first tap; picking an option stores it
 * and reloads from page 1. Pull-to-refresh and load-more move the page counter, and tapping a row
 * opens its answer details.
 */
package dorlevel.tongbuxue.ui.ModuleAnswer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import dorlevel.tongbuxue.Api;
import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.databinding.FragmentAnswerBookBinding;
import dorlevel.tongbuxue.http.CollectServer;
import dorlevel.tongbuxue.http.OnCallBack;
import dorlevel.tongbuxue.http.XCallBack;
import dorlevel.tongbuxue.ui.ModuleAnswer.adapter.AnswerBookListAdapter;
import dorlevel.tongbuxue.ui.ModuleAnswer.bean.AnswerBookBean;
import dorlevel.tongbuxue.ui.ModuleAnswer.bean.AnswerBookItemBean;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.ui.bean.AttrParameterBean;
import dorlevel.tongbuxue.ui.bean.CollectionResultBean;
import dorlevel.tongbuxue.ui.dialog.XPopupScreenAnswer;
import dorlevel.tongbuxue.utils.LogUtil;
import dorlevel.tongbuxue.weight.CustomToast;
import dorlevel.tongbuxue.weight.RecycleViewDivider;
import dorlevel.tongbuxue.weight.TitleBarView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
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

@Deprecated
public class AnswerBookActivity extends BaseActivity implements OnRefreshLoadMoreListener, View.OnClickListener {

    private FragmentAnswerBookBinding binding;
    /**
     * 1-based page sent with each request. Refresh and filter changes reset it to 1, and load-more
     * increments it. httpData compares it against the page captured at request time to drop stale
     * replies.
     */
    private int page = 1;
    /**
     * Page size sent as "limit" on every request.
     */
    private int limit = 20;
    /**
     * Both popups are created on the first tap and then reused, so each keeps the option set it
     * was built with.
     */
    private XPopupScreenAnswer xPopupScreenAnswer;// 科目
    private XPopupScreenAnswer xPopupGrade;// 年级
    /**
     * Both selections stay null until the user picks an option; attrParameter leaves out whichever
     * is null.
     */
    private AttrParameterBean gradeSelectAttr;// 年级
    private AttrParameterBean subjectSelectAttr;// 科目
    private AnswerBookListAdapter adapter = null;
    /**
     * Stays null until the first current reply arrives, so a filter tap before then only shows a
     * toast.
     */
    private AnswerBookBean.Attr subject;//主页学科
    private AnswerBookBean.Attr grade;//主页年级
    private CollectServer collectServer;//添加移除书架

    public static void launch(Context context) {
        context.startActivity(new Intent(context, AnswerBookActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FragmentAnswerBookBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.titleBar.setOnViewClick(new TitleBarView.OnViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
        binding.linearLayoutGrade.setOnClickListener(this);
        binding.linearLayoutSubject.setOnClickListener(this);

        initBarWithView(binding.view);
        binding.srBook.setRefreshHeader(new ClassicsHeader(context));
        binding.srBook.setRefreshFooter(new ClassicsFooter(context));
        binding.srBook.setOnRefreshLoadMoreListener(this);
        // Handles bookshelf add and remove; every call from this screen passes type "4".
        collectServer = new CollectServer(context);

        adapter = new AnswerBookListAdapter();
        // 设置监听回调
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Opens the details screen with the tapped row's own id.
                AnswerDetailsActivity.newInstance(context, AnswerBookActivity.this.adapter.getItem(position).getId());
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tvCollection) {
                    showLoading();
                    // The row's bookshelf flag decides the action. Removal is keyed by the row's
                    // bookrack id and addition by the book's id. A successful add stores the
                    // returned id in the row, so a later tap can remove it.
                    if (AnswerBookActivity.this.adapter.getItem(position).isAddBookshelf()) {
                        collectServer.removeBookShelf(
                                AnswerBookActivity.this.adapter.getItem(position).getBookrack_id(),
                                "4",
                                new OnCallBack<CollectionResultBean>() {
                                    @Override
                                    public void onSuccess(CollectionResultBean bean) {
                                        dismissLoadingDelay();
                                        if (bean.isSuccess()) {
                                            AnswerBookActivity.this.adapter.setBookshelfUnAdd(position);
                                        } else {
                                            // Only a failed removal shows a toast; a failed add
                                            // just dismisses the loading indicator.
                                            CustomToast.show("取消收藏失败");
                                        }
                                    }
                                });
                    } else {
                        collectServer.addBookShelf(AnswerBookActivity.this.adapter.getItem(position).getId(), "4", new OnCallBack<CollectionResultBean>() {
                            @Override
                            public void onSuccess(CollectionResultBean bean) {
                                LogUtil.d("LogUtil", LogUtil.character(bean));
                                dismissLoadingDelay();
                                if (bean.isSuccess()) {
                                    AnswerBookActivity.this.adapter.setBookshelfAdd(position, bean.getId());
                                }
                            }
                        });
                    }
                }
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.addItemDecoration(new RecycleViewDivider(context, 0, 1, "#F5F5F5"));
        binding.recyclerView.setAdapter(adapter);
        // The first load uses page 1 with no filter, so the attr parameter is the empty string.
        showLoading();
        httpData();
    }

    private void httpData() {
        RequestParams params = new RequestParams(Api.ANSWER_LIST);
        setParams(params,
                new String[]{"page", "limit", "attr"},
                new String[]{String.valueOf(page), String.valueOf(limit), attrParameter()});
        // Captures the page this request was sent for. Example: the user loads more (page becomes
        // 2), then pulls to refresh (page goes back to 1) before page 2 returns. That page 2 reply
        // sees 2 != 1 and only stops the load-more animation.
        final int requestPage = page;
        x.http().post(params, new XCallBack<AnswerBookBean>(context, params.getUri()) {
            @Override
            public void onRequestSuccess(AnswerBookBean bean) {
                super.onRequestSuccess(bean);
                // A reply for a page that is no longer the current one is dropped.
                if (requestPage != page) {
                    binding.srBook.finishLoadMore();
                    return;
                }
                LogUtil.d("LogUtil", LogUtil.character(bean));
                dismissLoadingDelay();

                // The response's attr list is read by position: index 0 is the subject options and
                // index 1 the grade options. It must hold at least two entries. These values are
                // overwritten by every current reply, including load-more pages.
                subject = bean.getAttr().get(0);
                grade = bean.getAttr().get(1);

                // A page 1 reply replaces the rows and sets the empty label from its size. Later
                // pages append and leave the label unchanged.
                if (page == 1) {
                    adapter.setNewInstance(bean.getLists());
                    binding.srBook.finishRefresh();
                    if (bean.getLists().size() == 0) {
                        binding.tvNoData.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvNoData.setVisibility(View.GONE);
                    }
                } else {
                    adapter.addData(bean.getLists());
                    binding.srBook.finishLoadMore();
                }
            }
        });
    }

    private void refreshData() {
        page = 1;
        showLoading();
        httpData();
    }

    /**
     * Builds the filter as a JSON array of up to two entries, subject first and then grade.
     * Example: if only a grade was picked, the array has one entry. If neither was picked, the
     * method returns the empty string instead of an array.
     */
    private String attrParameter() {
        List list = new ArrayList<AttrParameterBean>();
        if (subjectSelectAttr != null) {
            list.add(subjectSelectAttr);
        }
        if (gradeSelectAttr != null) {
            list.add(gradeSelectAttr);
        }
        if (list.size() == 0) {
            return "";
        }
        Gson gson = new Gson();
        String str = gson.toJson(list);
        return str;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linearLayoutGrade:
                if (grade != null) {
                    if (xPopupGrade != null) {
                        xPopupGrade.show();
                    } else {
                        // Anchored at binding.line. On each pick the callback replaces the grade
                        // selection, reloads from page 1 and shows the picked label.
                        xPopupGrade = (XPopupScreenAnswer) new XPopup.Builder(context)
                                .atView(binding.line)
                                .hasStatusBarShadow(false)
                                .asCustom(new XPopupScreenAnswer(context, grade, (key, value, label) -> {
                                    gradeSelectAttr = new AttrParameterBean(key, value);
                                    refreshData();
                                    binding.tvGrade.setText(label);
                                }))
                                .show();
                    }
                } else {
                    CustomToast.show("未能成功加载到年级分类数据");
                }
                break;
            case R.id.linearLayoutSubject:
                if (subject != null) {
                    if (xPopupScreenAnswer != null) {
                        xPopupScreenAnswer.show();
                    } else {
                        // Works the same way as the grade popup, but for the subject selection and
                        // label.
                        xPopupScreenAnswer = (XPopupScreenAnswer) new XPopup.Builder(context)
                                .atView(binding.line)
                                .hasStatusBarShadow(false)
                                .asCustom(new XPopupScreenAnswer(context, subject, (key, value, label) -> {
                                    subjectSelectAttr = new AttrParameterBean(key, value);
                                    refreshData();
                                    binding.tvSubject.setText(label);
                                }))
                                .show();
                    }
                } else {
                    CustomToast.show("未能成功加载到科目分类数据");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets to page 1 without calling showLoading; refreshData does the same reset and does
        // show it.
        page = 1;
        httpData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Increments before the request, so the first load-more asks for page 2.
        page++;
        httpData();
    }
}
