/*
 * Lists the books the user has saved to the bookshelf and lets each one be removed. On create it
 * posts one unpaged request with type "4" and shows every returned item. Tapping a row opens its
 * answer details. Tapping the collection control sends a delete keyed by the row's rack id and
 * removes that row from the adapter once the reply arrives. The empty-state label follows the list
 * size after the load and after each removal.
 */
package dorlevel.tongbuxue.ui.ModuleAnswer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import dorlevel.tongbuxue.Api;
import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.databinding.ActivityAnswerBookshelfBinding;
import dorlevel.tongbuxue.http.XCallBack;
import dorlevel.tongbuxue.ui.ModuleAnswer.adapter.AnswerBookListAdapter;
import dorlevel.tongbuxue.ui.ModuleAnswer.bean.AnswerBookItemBean;
import dorlevel.tongbuxue.ui.ModuleAnswer.bean.AnswerBookshelfBean;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.ui.bean.CollectionResultBean;
import dorlevel.tongbuxue.utils.LogUtil;
import dorlevel.tongbuxue.weight.RecycleViewDivider;
import dorlevel.tongbuxue.weight.TitleBarView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import org.xutils.http.RequestParams;
import org.xutils.x;

@Deprecated
public class AnswerBookshelfActivity extends BaseActivity {

    private ActivityAnswerBookshelfBinding binding;
    private AnswerBookListAdapter adapter = null;

    public static void newInstance(Context context) {
        context.startActivity(new Intent(context, AnswerBookshelfActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAnswerBookshelfBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initBarWithView(binding.view);

        binding.titleBarView.setOnViewClick(new TitleBarView.OnViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });

        adapter = new AnswerBookListAdapter();
        // 设置监听回调
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                AnswerDetailsActivity.newInstance(context, AnswerBookshelfActivity.this.adapter.getItem(position).getId());
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tvCollection) {
                    showLoading();
                    // 取消收藏
                    httpBookShelfDelete(AnswerBookshelfActivity.this.adapter.getItem(position).getRack_id(), position);
                }
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.addItemDecoration(new RecycleViewDivider(context, 0, 1, "#F5F5F5"));
        binding.recyclerView.setAdapter(adapter);

        showLoading();
        httpBookShelf();
    }

    private void httpBookShelf() {
        RequestParams params = new RequestParams(Api.ANSWER_BOOKSHELF);
        // Type "4" matches the value the answer list passes for its own bookshelf add and remove
        // calls.
        setParams(params,
                new String[]{"type"},
                new String[]{"4"});
        x.http().post(params, new XCallBack<AnswerBookshelfBean>(context, params.getUri()) {
            @Override
            public void onSuccessDecrypt(String str) {
                super.onSuccessDecrypt(str);
                LogUtil.d("LogUtil", LogUtil.character(str));
            }

            @Override
            public void onRequestSuccess(AnswerBookshelfBean bean) {
                super.onRequestSuccess(bean);
                dismissLoadingDelay();
                // Replaces all rows with the returned list; there is no paging here.
                adapter.setNewInstance(bean.getLists());
                if (bean.getLists().size() == 0) {
                    binding.tvNoData.setVisibility(View.VISIBLE);
                } else {
                    binding.tvNoData.setVisibility(View.GONE);
                }
            }
        });
    }

    private void httpBookShelfDelete(String id, int position) {
        RequestParams params = new RequestParams(Api.BOOKSHELF_DELETE);
        setParams(params,
                new String[]{"ids", "type"},
                new String[]{id, "4"});
        x.http().post(params, new XCallBack<CollectionResultBean>(context, params.getUri()) {
            @Override
            public void onRequestSuccess(CollectionResultBean bean) {
                super.onRequestSuccess(bean);
                dismissLoadingDelay();
                // Removes the row at the position captured when the user tapped.
                adapter.removeBookshelf(position);
                // The label is only ever shown here, because removal can only shrink the list.
                if (adapter.getData().size() == 0) {
                    binding.tvNoData.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
