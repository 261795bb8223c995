/*
 * Displays a downloaded e-book as a swipeable run of page images, with a drawer that lists its
 * chapters. onCreate builds the book's folder path from the file_name extra. It then reads
 * data.json on a background thread, parses it with Gson into an EBookModel and posts it to
 * CustomHandle. On the main thread, the handler numbers each chapter's first page, fills the
 * chapter list and builds one ImageFragment per image for the ViewPager. The same image paths, in
 * the same order, feed the full-screen browser opened by showBigPic. A separate thread deletes the
 * unzip folder for the book id, and the bookshelf button flips to "added" once CollectServer
 * reports success.
 */
package dorlevel.tongbuxue.ui.ModuleEBook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.http.CollectServer;
import dorlevel.tongbuxue.http.OnCallBack;
import dorlevel.tongbuxue.manager.DownloadLocalManager;
import dorlevel.tongbuxue.manager.EbookLocalUnzipFolderManager;
import dorlevel.tongbuxue.ui.ModuleEBook.adapter.TopicAdapter;
import dorlevel.tongbuxue.ui.ModuleEBook.bean.EBookModel;
import dorlevel.tongbuxue.ui.ModuleEBook.fragment.ImageFragment;
import dorlevel.tongbuxue.ui.MyFragmentPagerAdapter;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.ui.bean.AddBookshelfSuccessBean;
import dorlevel.tongbuxue.utils.GlideImageEngine;
import dorlevel.tongbuxue.weight.CustomToast;
import dorlevel.tongbuxue.weight.RecycleViewDivider;

import com.google.gson.Gson;
import com.maning.imagebrowserlibrary.MNImageBrowser;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

//打开电子书详情
@ContentView(R.layout.activity_e_book_details)
public class EBookDetailsActivity extends BaseActivity {

    @ViewInject(R.id.view)
    private View view;
    @ViewInject(R.id.tv_page)
    private TextView tv_page;
    @ViewInject(R.id.linearLayoutParent)
    private LinearLayout linearLayoutParent;
    @ViewInject(R.id.vp)
    private ViewPager vp;
    @ViewInject(R.id.rl_title)
    private RecyclerView rl_title;
    @ViewInject(R.id.drawerLayout)
    private DrawerLayout drawerLayout;
    @ViewInject(R.id.tvIsBookshelf)
    private TextView tvIsBookshelf;
    /**
     * Created in onCreate on the main thread, so its messages are handled on the main looper; it
     * holds the activity only through a weak reference.
     */
    private CustomHandle customHandle;
    private String fileName = "", basePath = "", jsonFilePath = "";
    /**
     * One path per page, in pager order, so a fragment's index and its image's index in this list
     * are the same.
     */
    private ArrayList<String> listBig;

    private TopicAdapter topicAdapter = null;
    private List<Fragment> fragments = null;

    /**
     * Sum of the image counts of every chapter; CustomHandle accumulates it once per parsed model.
     */
    private int totalPage = 0;
    /**
     * "1" means the book is already on the shelf; any other value, including null, shows the add
     * option.
     */
    private String is_add_bookshelf = "";
    private String book_id = "";
    private CollectServer collectServer;

    /**
     * The extra keys here must match the ones read back in onCreate.
     */
    public static void startEBookDetailsActivity(Context context, String is_add_bookshelf, String fileName, String bookId) {
        Intent intent = new Intent(context, EBookDetailsActivity.class);
        intent.putExtra("is_add_bookshelf", is_add_bookshelf);
        intent.putExtra("file_name", fileName);
        intent.putExtra("book_id", bookId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        initBarWithView(view);
        customHandle = new CustomHandle(this);
        collectServer = new CollectServer(this);
        listBig = new ArrayList<>();
        Intent intent = getIntent();
        fileName = intent.getStringExtra("file_name");
        is_add_bookshelf = intent.getStringExtra("is_add_bookshelf");
        book_id = intent.getStringExtra("book_id");
        if ("1".equals(is_add_bookshelf)) {
            tvIsBookshelf.setText("已加入书架");
            tvIsBookshelf.setSelected(true);
        } else {
            tvIsBookshelf.setText("添加到书架");
            tvIsBookshelf.setSelected(false);
        }
        // Needs the file_name extra, since String.concat throws NullPointerException on a null
        // argument. The result is the book folder under PATH_READ with a trailing slash, so file
        // names can be appended directly.
        basePath = DownloadLocalManager.PATH_READ.concat(fileName).concat("/");
        jsonFilePath = basePath + "data.json";
        topicAdapter = new TopicAdapter();
        //切换
        topicAdapter.setOnItemClickListener((adapter, view, position) -> {
            topicAdapter.selectIndex(position);
            // Chapter first pages are 1-based while pager items are 0-based; a chapter starting on
            // page 6 opens item 5.
            vp.setCurrentItem(topicAdapter.getItem(position).getCourseFirstPage() - 1);
            drawerLayout.closeDrawer(rl_title);
        });

        rl_title.setLayoutManager(new LinearLayoutManager(context));
        rl_title.addItemDecoration(new RecycleViewDivider(context, 0, 0));
        rl_title.setAdapter(topicAdapter);

        //设置页码从1开始
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Shows the 0-based pager position as a 1-based page over the total.
                tv_page.setText(position + 1 + "/" + totalPage);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        fragments = new ArrayList<>();
        showLoading();
        // File reading and JSON parsing run off the main thread; the result travels as the message
        // object to CustomHandle.
        new Thread(() -> {
            String jsonPics = DownloadLocalManager.getFileFromSD(jsonFilePath);
            EBookModel eBookModel = new Gson().fromJson(jsonPics, EBookModel.class);
            Message message = new Message();
            message.obj = eBookModel;
            customHandle.sendMessage(message);
        }).start();
        //本地临时文件夹删除,放子线程删除
        new Thread(() -> {
            EbookLocalUnzipFolderManager.deleteEBookUnzipFolder(book_id);
        }).start();
    }

    //在主线程中处理解析结果并刷新界面
    private static class CustomHandle extends Handler {

        private WeakReference<EBookDetailsActivity> reference;

        public CustomHandle(EBookDetailsActivity eBookDetailsActivity) {
            reference = new WeakReference<>(eBookDetailsActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Drops the message if the activity has already been collected.
            if (reference.get() == null) return;
            EBookModel eBookModel = (EBookModel) msg.obj;

            // Running page index across all chapters, passed to each ImageFragment so it knows its
            // position in listBig.
            int currentPage = 0;
            // For chapters with 3, 4 and 2 images, this sets the first pages to 1, 4 and 8, and
            // totalPage ends at 9. The inner loop re-sums all earlier chapters for each chapter.
            for (int i = 0; i < eBookModel.getLists().size(); i++) {
                reference.get().totalPage += eBookModel.getLists().get(i).getImages().size();

                int firstPage = 0;
                //计算本章首页页码
                for (int index = 0; index < i; index++) {
                    firstPage += eBookModel.getLists().get(index).getImages().size();
                }
                eBookModel.getLists().get(i).setCourseFirstPage(firstPage + 1);
            }
            reference.get().topicAdapter.setNewInstance(eBookModel.getLists());
            // Highlights the first chapter to match the pager, which starts at item 0.
            reference.get().topicAdapter.selectIndex(0);
            reference.get().tv_page.setText("1/".concat(String.valueOf(reference.get().totalPage)));
            for (int i = 0; i < eBookModel.getLists().size(); i++) {
                for (int j = 0; j < eBookModel.getLists().get(i).getImages().size(); j++) {
                    // Builds the same path as basePath followed by the image's relative URL from
                    // data.json.
                    String imgPath = DownloadLocalManager.PATH_READ.concat(reference.get().fileName).concat("/").concat(eBookModel.getLists().get(i).getImages().get(j).getImage_url());
                    reference.get().fragments.add(ImageFragment.newInstance(imgPath, currentPage));
                    currentPage++;
                    reference.get().listBig.add(imgPath);
                }
            }
            // The adapter is set only after every fragment is collected, so the pager sees the
            // full page count at once.
            reference.get().vp.setAdapter(new MyFragmentPagerAdapter(reference.get().getSupportFragmentManager(),
                    reference.get().fragments));
            reference.get().dismissLoadingDelay();
        }
    }

    @Event(value = {R.id.imgBack, R.id.tvIsBookshelf, R.id.tv_topic})
    private void onClickView(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.tvIsBookshelf:
                // When the book is already on the shelf, only a toast is shown and no request is
                // sent.
                if ("1".equals(is_add_bookshelf)) {
                    CustomToast.show("已加入书架");
                } else {
                    collectServer.addBookShelf(book_id, "1", new OnCallBack<AddBookshelfSuccessBean>() {
                        @Override
                        public void onSuccess(AddBookshelfSuccessBean bean) {
                            tvIsBookshelf.setText("已加入书架");
                            tvIsBookshelf.setSelected(true);
                            // Updating the field makes later taps take the toast branch instead of
                            // sending the request again.
                            is_add_bookshelf = "1";
                        }

                        @Override
                        public void onFail(int code, String desc) {
                            CustomToast.show(desc);
                        }
                    });
                }
                break;
            case R.id.tv_topic:
                if (drawerLayout.isDrawerOpen(rl_title)) {
                    drawerLayout.closeDrawer(rl_title);
                } else {
                    drawerLayout.openDrawer(rl_title);
                }
                break;
        }
    }

    /**
     * Passing null removes every pending callback and message, so a parse result that arrives late
     * is not applied to a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        //避免内存泄漏
        customHandle.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * The index is 0-based into listBig, the same numbering given to each ImageFragment, so the
     * browser opens on the matching page.
     */
    public void showBigPic(int index) {
        MNImageBrowser.with(this)
                .setCurrentPosition(index)
                .setImageEngine(new GlideImageEngine())
                .setImageList(listBig)
                .show(linearLayoutParent);
    }
}
