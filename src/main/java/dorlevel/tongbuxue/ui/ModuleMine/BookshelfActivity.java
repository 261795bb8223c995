/*
 * Shows the user's bookshelf in a three-column grid, loaded through CollectServer when the screen
 * is created. Tapping a book stores it in currentBookBean and then either opens it as an e-book
 * through EBookManager or launches VideoPlayActivity, depending on its has_click value. A long
 * press asks for confirmation in a DialogHint, then posts a delete by the item's rack id and
 * removes the item from the adapter once the server accepts. The tvNoData label shows when the
 * loaded list is empty, or when the last item has been deleted.
 */
package dorlevel.tongbuxue.ui.ModuleMine;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import dorlevel.tongbuxue.Api;
import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.databinding.ActivityBookshelfBinding;
import dorlevel.tongbuxue.http.CollectServer;
import dorlevel.tongbuxue.http.OnCallBack;
import dorlevel.tongbuxue.http.XCallBack;
import dorlevel.tongbuxue.manager.EBookManager;
import dorlevel.tongbuxue.ui.ModuleMine.adapter.BookshelfAdapter;
import dorlevel.tongbuxue.ui.ModuleVideo.VideoPlayActivity;
import dorlevel.tongbuxue.ui.ModuleVideo.bean.BookBean;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.ui.bean.CollectionResultBean;
import dorlevel.tongbuxue.ui.dialog.DialogHint;
import dorlevel.tongbuxue.utils.ScreenSizeUtil;
import dorlevel.tongbuxue.weight.CustomToast;
import dorlevel.tongbuxue.weight.TitleBarView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 我的书架
 */
public class BookshelfActivity extends BaseActivity implements TitleBarView.OnViewClick {

    private ActivityBookshelfBinding binding;
    private BookshelfAdapter bookshelfAdapter = null;
    private CollectServer collectServer;
    private EBookManager eBookManager;
    private BookBean.ItemBean currentBookBean = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBookshelfBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initBarWithView(binding.view);
        binding.titleBarView.setOnViewClick(this);

        eBookManager = new EBookManager(this);
        collectServer = new CollectServer(this);
        // 计算条目宽高
        int[] ints = ScreenSizeUtil.getWH(this, 64, 3, 0.74);
        // The adapter receives index 0 as the item width and index 1 as the item height.
        bookshelfAdapter = new BookshelfAdapter(ints[0], ints[1]);
        bookshelfAdapter.setOnItemClickListener((adapter, view, position) -> {
            currentBookBean = bookshelfAdapter.getItem(position);
            // Only the string "1" sends the book to the e-book reader. "0", any other value, or
            // null goes to video playback with the book id and an empty second argument.
            if ("1".equals(currentBookBean.getHas_click())){
                eBookManager.startEBook(currentBookBean);
            }else {
                VideoPlayActivity.launcher(this,currentBookBean.getId(),"");
            }

        });

        // 设置 item 长按事件监听器
        bookshelfAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                DialogHint dialogHint = new DialogHint(context, DialogHint.TYPE_ON_LONG_CLICK_DELETE_BOOKSHELF, new DialogHint.OnCallBackListener() {
                    @Override
                    public void callBack(int buttonType) {
                        // The position used is the one captured at the long press. The id sent is
                        // that item's rack id, not its book id.
                        if (buttonType == DialogHint.ACTION_BTN_RIGHT) {
                            // 执行删除操作
                            httpRemoveBookshelf(position, bookshelfAdapter.getItem(position).getRack_id());
                        }
                    }
                });
                dialogHint.show();
                // Returning true marks the long press as handled, so the ordinary item click does
                // not also fire.
                return true;
            }
        });
        // The grid has three columns, and the spacing between cells comes from the horizontal_span
        // and vertical_span dimensions.
        binding.reBookshelf.setLayoutManager(new GridLayoutManager(this, 3));
        binding.reBookshelf.addItemDecoration(getGridItemDecoration(R.dimen.horizontal_span, R.dimen.vertical_span));
        binding.reBookshelf.setAdapter(bookshelfAdapter);

        //查询接口
        httpMyBookshelf();
    }

    /**
     * 获取我的书架书籍
     */
    public void httpMyBookshelf() {
        collectServer.collectListVideoEbookBook("0", "1", new OnCallBack<BookBean>() {
            @Override
            public void onSuccess(BookBean o) {
                //当列表为空时，列表显示为空消息界面
                if (o.getLists().size() == 0) {
                    binding.tvNoData.setVisibility(View.VISIBLE);
                } else {
                    binding.tvNoData.setVisibility(View.GONE);
                }
                // setNewInstance replaces the adapter's list with the response list, so a reload
                // does not append to the old items.
                bookshelfAdapter.setNewInstance(o.getLists());
            }

            @Override
            public void onFail(int code, String msg) {
                // On failure the grid keeps whatever it showed before, and tvNoData is left
                // unchanged.
                CustomToast.show(msg);
            }
        });
    }

    /**
     * 删除我的书架书籍
     */
    public void httpRemoveBookshelf(int position, String id) {
        showLoading();
        RequestParams params = new RequestParams(Api.BOOKSHELF_DELETE);
        // The rack id goes in "ids" and type is fixed at "1", so each request deletes exactly one
        // item.
        setParams(params, new String[]{"ids", "type"}, new String[]{id, "1"});
        x.http().post(params, new XCallBack<CollectionResultBean>(this, params.getUri()) {
            @Override
            public void onRequestSuccess(CollectionResultBean bean) {
                super.onRequestSuccess(bean);
                // The item is removed only after the server confirms. On error the grid stays as
                // it was, and the message is toasted.
                bookshelfAdapter.removeItemBook(position);
                // Only the empty case needs handling here, because the label was already hidden
                // when the list was loaded with items.
                if (bookshelfAdapter.getData().isEmpty()) {
                    binding.tvNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onRequestError(String msg) {
                super.onRequestError(msg);
                CustomToast.show(msg);
            }
        });
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {

    }
}
