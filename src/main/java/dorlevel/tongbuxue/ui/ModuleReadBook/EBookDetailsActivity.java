/*
 * Shows a book's pages as a swipeable image pager, with a drawer listing its sections and a button
 * that adds the book to the bookshelf. onCreate reads the intent extras, builds the book's folder
 * path under DirectoryManager.PATH_READ, and parses data.json on a background thread. The parsed
 * model is posted to CustomHandle, which runs on the main thread because it is created in
 * onCreate. The handler works out the total page count and each section's first page, fills the
 * section list, creates one ImageFragment per image and collects the same image paths in listBig.
 * Section clicks, the page label and showBigPic all rely on these page positions matching.
 */
package dorlevel.tongbuxue.ui.ModuleReadBook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.databinding.ActivityEBookDetailsBinding;
import dorlevel.tongbuxue.http.CollectServer;
import dorlevel.tongbuxue.http.OnCallBack;
import dorlevel.tongbuxue.manager.DirectoryManager;
import dorlevel.tongbuxue.manager.EbookLocalUnzipFolderManager;
import dorlevel.tongbuxue.ui.ModuleReadBook.adapter.TopicAdapter;
import dorlevel.tongbuxue.ui.ModuleReadBook.bean.EBookModel;
import dorlevel.tongbuxue.ui.ModuleReadBook.fragment.ImageFragment;
import dorlevel.tongbuxue.ui.MyFragmentPagerAdapter;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.ui.bean.CollectionResultBean;
import dorlevel.tongbuxue.utils.GlideImageEngine;
import dorlevel.tongbuxue.weight.CustomToast;
import dorlevel.tongbuxue.weight.RecycleViewDivider;

import com.google.gson.Gson;
import com.maning.imagebrowserlibrary.MNImageBrowser;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

@Deprecated
public class EBookDetailsActivity extends BaseActivity implements View.OnClickListener {
    private ActivityEBookDetailsBinding binding;
    /**
     * Folder name of the book under DirectoryManager.PATH_READ; each page image path is built from
     * it.
     */
    private String fileName = "";
    private String basePath = "";
    private String jsonFilePath = "";
    private TopicAdapter topicAdapter = null;
    private List<Fragment> fragments = null;
    /**
     * Sum of all sections' image counts, filled in by CustomHandle; it stays 0 until the JSON has
     * been parsed.
     */
    private int totalPage = 0;
    private CustomHandle customHandle;
    private ArrayList<String> listBig;
    private CollectServer collectServer;
    private String is_add_bookshelf = "";
    private String book_id = "";

    /**
     * The extra keys written here must match the ones onCreate reads back.
     */
    public static void startEBookDetailsActivity(Context context, String is_add_bookshelf, String fileName, String book_id) {
        Intent intent = new Intent(context, EBookDetailsActivity.class);
        intent.putExtra("is_add_bookshelf", is_add_bookshelf);
        intent.putExtra("file_name", fileName);
        intent.putExtra("book_id", book_id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEBookDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.tvTopic.setOnClickListener(this);
        binding.imgBack.setOnClickListener(this);
        binding.tvIsBookshelf.setOnClickListener(this);

        initBarWithView(binding.view);
        customHandle = new CustomHandle(this);
        collectServer = new CollectServer(this);
        listBig = new ArrayList<>();

        Intent intent = getIntent();
        fileName = intent.getStringExtra("file_name");
        is_add_bookshelf = intent.getStringExtra("is_add_bookshelf");
        book_id = intent.getStringExtra("book_id");

        // Only the exact string "1" counts as already on the shelf; null or any other value shows
        // the add label.
        if ("1".equals(is_add_bookshelf)) {
            binding.tvIsBookshelf.setText("已加入书架");
            binding.tvIsBookshelf.setSelected(true);
        } else {
            binding.tvIsBookshelf.setText("添加到书架");
            binding.tvIsBookshelf.setSelected(false);
        }

        // For a fileName of "abc", basePath is PATH_READ + "abc/" and the JSON is read from
        // PATH_READ + "abc/data.json".
        basePath = DirectoryManager.PATH_READ.concat(fileName).concat("/");
        jsonFilePath = basePath + "data.json";
        topicAdapter = new TopicAdapter();
        topicAdapter.setOnItemClickListener((adapter, view, position) -> {
            topicAdapter.selectIndex(position);
            // courseFirstPage is 1-based and pager items are 0-based, so a section starting on
            // page 4 opens pager item 3.
            binding.vp.setCurrentItem(topicAdapter.getItem(position).getCourseFirstPage() - 1);
            binding.drawerLayout.closeDrawer(binding.rlTitle);
        });
        binding.rlTitle.setLayoutManager(new LinearLayoutManager(context));
        binding.rlTitle.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL, 0));
        binding.rlTitle.setAdapter(topicAdapter);
        binding.vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Shows the 1-based page over the total, e.g. pager item 3 of 9 pages reads "4/9".
                binding.tvPage.setText(String.valueOf(position + 1).concat("/").concat(String.valueOf(totalPage)));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        fragments = new ArrayList<>();
        // The loading view stays up until CustomHandle calls dismissLoadingDelay after the pager
        // adapter is set.
        showLoading();
        // The file read and the Gson parse run off the main thread, and the model reaches the
        // views only through the handler message.
        new Thread(() -> {
            String data = DirectoryManager.getFileFromSD(jsonFilePath);
            EBookModel eBookModel = new Gson().fromJson(data, EBookModel.class);
            Message message = new Message();
            message.obj = eBookModel;
            customHandle.sendMessage(message);
        }).start();

        // Runs on its own thread, and nothing orders it against the JSON load.
        new Thread(() -> {
            EbookLocalUnzipFolderManager.deleteEBookUnzipFolder(book_id);
        }).start();
    }

    @Override
    protected void onDestroy() {
        // Drops a still-queued parse result so the handler cannot touch views of a destroyed
        // activity.
        customHandle.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imgBack) {
            finish();
        } else if (id == R.id.tv_topic) {
            if (binding.drawerLayout.isDrawerOpen(binding.rlTitle)) {
                binding.drawerLayout.closeDrawer(binding.rlTitle);
            } else {
                binding.drawerLayout.openDrawer(binding.rlTitle);
            }

        } else if (id == R.id.tvIsBookshelf) {
            // Once the book is on the shelf, a tap only shows a toast. The success callback sets
            // the field to "1", so later taps take this path too.
            if ("1".equals(is_add_bookshelf)) {
                CustomToast.show("已加入书架");
                return;
            }
            collectServer.addBookShelf(book_id, "1", new OnCallBack<CollectionResultBean>() {
                @Override
                public void onSuccess(CollectionResultBean data) {
                    binding.tvIsBookshelf.setText("已加入书架");
                    binding.tvIsBookshelf.setSelected(true);
                    is_add_bookshelf = "1";
                }

                @Override
                public void onFail(int code, String msg) {
                    CustomToast.show(msg);
                }
            });

        }
    }

    /**
     * Static, and holds the activity only weakly, so a queued message does not keep the activity
     * alive.
     */
    private static class CustomHandle extends Handler {
        private WeakReference<EBookDetailsActivity> reference;

        public CustomHandle(EBookDetailsActivity activity) {
            reference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (reference.get() == null) return;
            EBookModel eBookModel = (EBookModel) msg.obj;

            // A section's first page is 1 plus the images of all earlier sections. For sections of
            // 3, 2 and 4 images this gives first pages 1, 4 and 6, and totalPage becomes 9.
            for (int i = 0; i < eBookModel.getLists().size(); i++) {
                reference.get().totalPage += eBookModel.getLists().get(i).getImages().size();

                int total = 0;
                for (int j = 0; j < i; j++) {
                    total += eBookModel.getLists().get(j).getImages().size();
                }
                eBookModel.getLists().get(i).setCourseFirstPage(total + 1);
            }
            reference.get().topicAdapter.setNewInstance(eBookModel.getLists());
            reference.get().topicAdapter.selectIndex(0);

            reference.get().binding.tvPage.setText("1/".concat(String.valueOf(reference.get().totalPage)));

            // index counts across all sections, so each fragment's index equals its pager position
            // and its position in listBig.
            int index = 0;
            for (int i = 0; i < eBookModel.getLists().size(); i++) {
                for (int j = 0; j < eBookModel.getLists().get(i).getImages().size(); j++) {
                    String path = DirectoryManager.PATH_READ.concat(reference.get().fileName).concat("/").concat(eBookModel.getLists().get(i).getImages().get(j).getImage_url());
                    reference.get().fragments.add(ImageFragment.newInstance(path, index));//这里一个fragment就是一页
                    index++;
                    reference.get().listBig.add(path);
                }
            }
            // The adapter is set only after every page fragment has been created.
            reference.get().binding.vp.setAdapter(new MyFragmentPagerAdapter(reference.get().getSupportFragmentManager(), reference.get().fragments));
            reference.get().dismissLoadingDelay();
        }
    }

    /**
     * Opens a full-screen browser over all page images, starting at index. index must be a
     * position in listBig, which matches the pager position.
     */
    public void showBigPic(int index) {
        MNImageBrowser.with(this)
                .setCurrentPosition(index)//设置默认显示的位置
                .setImageEngine(new GlideImageEngine())//设置图片加载引擎，这里使用Glide
                .setImageList(listBig)//设置图片地址
                .show(binding.linearLayoutParent);//展示大图
    }
}
