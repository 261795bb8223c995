/*
 * Shows the user's saved bookshelf as a vertical list. launch passes a type string as an extra,
 * and onCreate reads it back and wires the title bar, a ReadManager, the list adapter and its
 * empty-state listener. onCreate then fetches the list once through CollectServer. A successful
 * response replaces the adapter's contents and toggles the "no data" label, and a failure only
 * shows a toast.
 */
package dorlevel.tongbuxue.ui.ModuleReadVideo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import dorlevel.tongbuxue.databinding.ActivityBookshelfVideoReadBinding;
import dorlevel.tongbuxue.http.CollectServer;
import dorlevel.tongbuxue.http.OnCallBack;
import dorlevel.tongbuxue.manager.ReadManager;
import dorlevel.tongbuxue.ui.ModuleReadVideo.adapter.BookReadVideoAdapter;
import dorlevel.tongbuxue.ui.ModuleReadVideo.bean.BookBean;
import dorlevel.tongbuxue.ui.ModuleReadVideo.bean.BookItemModel;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.weight.CustomToast;
import dorlevel.tongbuxue.weight.RecycleViewDivider;
import dorlevel.tongbuxue.weight.TitleBarView;

/**
 * 电子书架
 */
public class BookshelfVideoReadActivity extends BaseActivity {
    private ActivityBookshelfVideoReadBinding binding;

    /**
     * The only way the type reaches the screen is the "sType" extra, which onCreate reads back
     * under the same key.
     */
    public static void launch(Context mContext, String sType) {
        Intent intent = new Intent(mContext, BookshelfVideoReadActivity.class);
        intent.putExtra("sType",sType);
        mContext.startActivity(intent);
    }

    private ReadManager CLICK_READ_MANAGER;
    private BookReadVideoAdapter bookReadVideoAdapter;
    private CollectServer collectServer;
    private BookItemModel currentBookBean = null;
    /**
     * Starts as "" but onCreate overwrites it with getStringExtra. That gives null if the activity
     * was started without the "sType" extra.
     */
    private String sType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBookshelfVideoReadBinding.inflate(getLayoutInflater());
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
        // The adapter uses this same ReadManager instance, so it is created before being handed to
        // the adapter below.
        CLICK_READ_MANAGER = new ReadManager(this);
        sType = getIntent().getStringExtra("sType");
        collectServer = new CollectServer(this);
        bookReadVideoAdapter = new BookReadVideoAdapter(this);
        bookReadVideoAdapter.setReadManager(CLICK_READ_MANAGER);
        // The adapter fires this callback itself, for example after its items change. The label is
        // driven from the adapter's live item count, not from the last server response.
        bookReadVideoAdapter.setOnNoDataListener(new BookReadVideoAdapter.OnNoDataListener() {
            @Override
            public void onCallBack() {
                if (bookReadVideoAdapter.getItemCount() == 0) {
                    binding.tvNoData.setVisibility(View.VISIBLE);
                } else {
                    binding.tvNoData.setVisibility(View.GONE);
                }
            }
        });
        //默认，将RecyclerView设置为ListView效果
        binding.recyclerView.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL, 12));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));

        binding.recyclerView.setAdapter(bookReadVideoAdapter);

        // Runs after the adapter is attached, so the response can be applied to the RecyclerView
        // directly.
        httpMyBookshelf();
    }

    public void httpMyBookshelf() {
        // sType and the fixed "1" are passed through unchanged. The list is loaded in a single
        // request with no paging or refresh here.
        collectServer.collectListVideoEbookBook(sType, "1", new OnCallBack<BookBean>() {
            @Override
            public void onSuccess(BookBean bean) {
                // The label is set from the response before the adapter is filled. An empty list
                // shows "no data" and also clears the adapter.
                if (bean.getLists().isEmpty()) {
                    binding.tvNoData.setVisibility(View.VISIBLE);
                } else {
                    binding.tvNoData.setVisibility(View.GONE);
                }
                // setNewInstance replaces the whole list rather than appending.
                bookReadVideoAdapter.setNewInstance(bean.getLists());
            }

            @Override
            public void onFail(int code, String msg) {
                // On failure the server message is shown and the current list and label stay as
                // they were.
                CustomToast.show(msg);
            }
        });
    }
}
