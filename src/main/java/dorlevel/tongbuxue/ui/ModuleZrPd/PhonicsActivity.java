/*
 * Shows one phonics book as a horizontal row of units above a vertical list of that unit's
 * spelling items. newInstance starts the screen with the book id saved in SpUtils, and onCreate
 * sets up both lists before posting a request for the book detail. When the reply arrives,
 * getBookDetail keeps it, selects the first unit and fills both lists. unitIndex is the shared
 * state: a unit click updates it and refills the item list, and an item click opens
 * PhonicsDetailsActivity with the unit at unitIndex and the clicked item's index. The switch-book
 * button opens PhonicsCategoryActivity in place of this screen.
 */
package dorlevel.tongbuxue.ui.ModuleZrPd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import dorlevel.tongbuxue.Api;
import dorlevel.tongbuxue.databinding.ActivityPhonicsBinding;
import dorlevel.tongbuxue.http.XCallBack;
import dorlevel.tongbuxue.ui.ModuleZrPd.adapter.ContentAdapter;
import dorlevel.tongbuxue.ui.ModuleZrPd.adapter.UnitAdapter;
import dorlevel.tongbuxue.ui.ModuleZrPd.data.BookDetailResponse;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.utils.SpUtils;
import dorlevel.tongbuxue.utils.UserInfoManager;
import dorlevel.tongbuxue.weight.TitleBarView;

import java.util.HashMap;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class PhonicsActivity extends BaseActivity {
    /**
     * Intent extra key that carries the book id from newInstance to the request made at the end of
     * onCreate.
     */
    private static String BOOK_Id = "BOOK_Id";
    private ActivityPhonicsBinding binding;
    private UnitAdapter adapter;
    private ContentAdapter contentAdapter;
    private BookDetailResponse bookDetailResponse;
    /**
     * Position of the selected unit in the response's course list. It stays -1 until getBookDetail
     * sets it to 0, then changes on unit clicks and is read when an item opens the details screen.
     */
    private int unitIndex = -1;

    /**
     * Keys read through SpUtils to build the "school publisher" label in getBookDetail.
     * PhonicsCategoryActivity writes SCHOOL_NAME when a grade tab is clicked.
     */
    public static final String SCHOOL_NAME = "SCHOOL_NAME";

    public static final String PUBLISH_NAME = "PUBLISH_NAME";
    /**
     * Key of the saved book id, read here by newInstance and by
     * PhonicsCategoryActivity.newInstance to choose which screen to open.
     */
    public static final String PHONICS_BOOK_ID = "PHONICS_BOOK_ID";
    public static void newInstance(Context context) {
        Intent intent = new Intent(context, PhonicsActivity.class);
        intent.putExtra(BOOK_Id, SpUtils.getString(PHONICS_BOOK_ID));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPhonicsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setStatusBarColorWhite();
        binding.titleBarView.setOnViewClick(new TitleBarView.OnViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        //设置布局管理器为水平排列
        binding.mRecyclerView.setLayoutManager(new LinearLayoutManager(
                this,
                LinearLayoutManager.HORIZONTAL,
                false));
        //设置布局管理器为垂直排列
        binding.contentRecycleView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new UnitAdapter();
        contentAdapter = new ContentAdapter();
        binding.mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new UnitAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //获取 mRecyclerView 的宽度
                int recyclerViewWidth = binding.mRecyclerView.getWidth();
                //获取被选中的 item 位置
                View itemView = binding.mRecyclerView.getLayoutManager().findViewByPosition(position);
                // findViewByPosition returns null for an item that is not laid out. In that case
                // scrolling is skipped, but the unit is still selected below.
                if (itemView != null) {
                    int itemWidth = itemView.getWidth(); // 获取 item 的宽度
                    int itemLeft = itemView.getLeft(); // 获取 item 的左边距

                    // 计算目标滚动位置
                    int scrollX = itemLeft + itemWidth / 2 - recyclerViewWidth / 2;

                    // 实现平滑滚动
                    binding.mRecyclerView.smoothScrollBy(scrollX, 0);
                }
                unitIndex = position;
                // The unit adapter marks the selection by course id, not by position.
                adapter.setId(bookDetailResponse.getCourse().get(position).getId());
                contentAdapter.setList(bookDetailResponse.getCourse().get(position).getSpell());

            }
        });

        binding.mRecyclerView.setAdapter(adapter);
        binding.contentRecycleView.setAdapter(contentAdapter);
        //点击进行跳转
        contentAdapter.setOnItemClickListener(new ContentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int currentIndex) {
                // The whole unit at unitIndex is passed along with the item's position inside its
                // spell list, so the details screen can step through the unit's other items.
                PhonicsDetailsActivity.newInstance(PhonicsActivity.this,bookDetailResponse.getCourse().get(unitIndex),currentIndex);
            }
        });
        binding.cutBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PhonicsActivity.this,PhonicsCategoryActivity.class));
                // Finishing here leaves the category screen in place of this one, so going back
                // from it does not return to the old book.
                finish();
            }
        });
        // Stays visible until the book detail arrives; getBookDetail dismisses it.
        loading.show();
        String bookId = getIntent().getStringExtra(BOOK_Id);
        httpGetBookDetail(bookId);
    }
    /**
     * Posts the user token and book id through setParams. XCallBack turns the reply into a
     * BookDetailResponse and passes it to onRequestSuccess.
     */
    private void httpGetBookDetail(String bookId) {
        RequestParams params = new RequestParams(Api.HTTP_GET_BOOKDETAIL);
        HashMap<String, Object> map = new HashMap<>();
        map.put("userkey", UserInfoManager.getToken());
        map.put("book_id", bookId);
        setParams(params, map);
        x.http().post(params, new XCallBack<BookDetailResponse>(context, params.getUri()) {
            @Override
            public void onSuccessDecrypt(String result) {
                super.onSuccessDecrypt(result);

            }

            @Override
            public void onRequestSuccess(BookDetailResponse bookDetailResponse) {
                super.onRequestSuccess(bookDetailResponse);
                dismissLoadingDelay();
                getBookDetail(bookDetailResponse);
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Fills the screen only when the course list is non-null and non-empty. Otherwise nothing is
     * shown, and unitIndex keeps its earlier value.
     */
    public void getBookDetail(BookDetailResponse bookDetailResponse) {
        loading.dismiss();
        this.bookDetailResponse = bookDetailResponse;
        Log.i("BookDetailResponse", "getBookDetail: "+SpUtils.getString(SCHOOL_NAME)+" "+SpUtils.getString(PUBLISH_NAME));
        if(bookDetailResponse.getCourse()!=null&&bookDetailResponse.getCourse().size()>0){
            unitIndex = 0;
            binding.tvUnitName.setText(bookDetailResponse.getName());
            binding.tvCategoryName.setText(SpUtils.getString(SCHOOL_NAME)+" "+SpUtils.getString(PUBLISH_NAME));
            // Selects unit 0 and loads its spell items, matching unitIndex = 0 above.
            adapter.setId(bookDetailResponse.getCourse().get(unitIndex).getId());
            adapter.setList(bookDetailResponse.getCourse());
            contentAdapter.setList(bookDetailResponse.getCourse().get(unitIndex).getSpell());
        }

    }
}
