/*
 * Builds a practice screen with a drawer grid of fixed subjects, a list of textbook versions and a
 * list of books. Choosing a subject stores courseId, resets page and calls httpXkWCbc. Its result
 * fills the version list, selects the first version, stores versionId and calls httpXKWBook, which
 * posts courseId, versionId, page and limit and fills the book list. httpXKWBook reads these
 * fields and takes no parameters, so courseId and versionId must be set before it runs. Tapping a
 * book opens its chapter screen, and the first display starts the chain with course 10.
 */
package dorlevel.tongbuxue.ui.ModuleMain.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import dorlevel.tongbuxue.Api;
import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.databinding.FragmentStBinding;
import dorlevel.tongbuxue.http.XCallBack;
import dorlevel.tongbuxue.ui.ModuleMain.adapter.BookReadAloudPressAdapter;
import dorlevel.tongbuxue.ui.ModuleMain.adapter.IdNameCbcAdapter;
import dorlevel.tongbuxue.ui.ModuleMain.adapter.XkWBookAdapter;
import dorlevel.tongbuxue.ui.ModuleMain.bean.IdNameBean;
import dorlevel.tongbuxue.ui.ModuleMain.bean.XkBean;
import dorlevel.tongbuxue.ui.ModuleMain.bean.XkWBookBean;
import dorlevel.tongbuxue.ui.ModuleMain.bean.XkWBookItemBean;
import dorlevel.tongbuxue.ui.ModuleShuaTi.XkwBookChapterActivity1;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.ui.base.BaseFragment;
import dorlevel.tongbuxue.utils.LogUtil;
import dorlevel.tongbuxue.weight.RecycleViewDivider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 刷题
 */
public class FragmentSuaT extends BaseFragment {
    private FragmentStBinding binding;
    private BookReadAloudPressAdapter bookReadAloudPressAdapter;
    private IdNameCbcAdapter chuBcAdapter;
    private XkWBookAdapter xkWBookAdapter;
    private List<IdNameBean> listXd;
    /**
     * Page number sent with each book request; it is set to 1 before every subject load and
     * nothing here advances it.
     */
    private int page = 1;
    /**
     * Number of books requested per page.
     */
    private int limit = 20;
    private int courseId;
    private int stageId = 3;
    private int versionId;
    private String divisionId = "G63";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentStBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initBarWithView(binding.view);
        // Tapping the subject label toggles the drawer that holds the subject grid.
        binding.tvSubject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.drawerLayout.isDrawerOpen(binding.llPress)) {
                    binding.drawerLayout.closeDrawer(binding.llPress);
                } else {
                    binding.drawerLayout.openDrawer(binding.llPress);
                }
            }
        });
        listXd = new ArrayList<>();
        List<XkBean> listSub = new ArrayList<>();
        // Each entry pairs the id sent as course_id with the label shown in the grid and in the
        // title text.
        listSub.add(new XkBean(10, "初中语文"));
        listSub.add(new XkBean(11, "初中数学"));
        listSub.add(new XkBean(12, "初中英语"));
        listSub.add(new XkBean(13, "初中物理"));
        listSub.add(new XkBean(14, "初中化学"));
        listSub.add(new XkBean(15, "初中生物"));
        listSub.add(new XkBean(17, "初中历史"));
        listSub.add(new XkBean(18, "初中地理"));
        listSub.add(new XkBean(19, "初中科学"));
        listSub.add(new XkBean(26, "高中语文"));
        listSub.add(new XkBean(27, "高中数学"));
        listSub.add(new XkBean(28, "高中英语"));
        listSub.add(new XkBean(29, "高中物理"));
        listSub.add(new XkBean(30, "高中化学"));
        listSub.add(new XkBean(31, "高中生物"));
        listSub.add(new XkBean(32, "高中政治"));
        listSub.add(new XkBean(33, "高中历史"));
        listSub.add(new XkBean(34, "高中地理"));
        bookReadAloudPressAdapter = new BookReadAloudPressAdapter();
        bookReadAloudPressAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                bookReadAloudPressAdapter.selectPosition(position);
                XkBean listsX = bookReadAloudPressAdapter.getItem(position);
                binding.tvSubject.setText(listsX.getName());
                page = 1;
                // httpXkWCbc takes the id only as an argument, while the later httpXKWBook call
                // reads this field, so the field must be set here first.
                courseId = listsX.getId();
                httpXkWCbc(String.valueOf(listsX.getId()));
                //延迟关闭抽屉
                new Handler().postDelayed(() -> binding.drawerLayout.closeDrawer(binding.llPress), 100);
            }
        });
        binding.rvPress.setAdapter(bookReadAloudPressAdapter);
        // Three subjects per row, with 12dp of transparent spacing between them.
        binding.rvPress.setLayoutManager(new GridLayoutManager(requireActivity(), 3));
        binding.rvPress.addItemDecoration(((BaseActivity) requireActivity()).getGridItemDecoration(R.dimen.dp_12, R.dimen.dp_12, R.color.color_00000000, false));
        bookReadAloudPressAdapter.setNewInstance(listSub);


        chuBcAdapter = new IdNameCbcAdapter();
        chuBcAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A version tap keeps the current courseId and reloads books for the new
                // versionId; page is not reset here.
                chuBcAdapter.selectPosition(position);
                versionId = chuBcAdapter.getItem(position).getId();
                httpXKWBook();
            }
        });
        binding.recyclerViewCbS.setAdapter(chuBcAdapter);
        binding.recyclerViewCbS.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.recyclerViewCbS.addItemDecoration(new RecycleViewDivider(requireActivity(), 0, 10));
        xkWBookAdapter = new XkWBookAdapter();
        xkWBookAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                XkWBookItemBean listsBean = xkWBookAdapter.getItem(position);
                // The chapter screen receives the book's name and its id as a string.
                XkwBookChapterActivity1.launch(requireActivity(), listsBean.getName(), String.valueOf(listsBean.getId()));
            }
        });
        binding.recyclerViewBook.setAdapter(xkWBookAdapter);
        binding.recyclerViewBook.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.recyclerViewBook.addItemDecoration(new RecycleViewDivider(requireActivity(), 0, 10));
        // The first load uses course 10, the first subject in the grid, but the grid shows no
        // selection until a subject is tapped.
        page = 1;
        courseId = 10;
        httpXkWCbc(String.valueOf(10));
    }

    //查询教材版本
    private void httpXkWCbc(String courseId) {
        // The parameter shadows the courseId field; only course_id is sent.
        RequestParams params = new RequestParams(Api.HTTP_XKW_CBC);
        ((BaseActivity) requireActivity()).setParams(params, new String[]{"course_id"}, new String[]{courseId});
        x.http().post(params, new XCallBack<List<IdNameBean>>(requireActivity(), params.getUri()) {
            @Override
            public void onRequestSuccess(List<IdNameBean> bean) {
                // Replacing the versions drops the old selection. Selecting index 0 then marks it
                // and chains the book request. With no versions the book list is emptied, so books
                // from the previous subject don't stay on screen.
                chuBcAdapter.setNewInstance(bean);
                if (bean.size() > 0) {
                    chuBcAdapter.selectPosition(0);
                    versionId = bean.get(0).getId();
                    httpXKWBook();
                } else {
                    xkWBookAdapter.setNewInstance(new ArrayList<>());
                }
            }
        });
    }

    /**
     * 书本查询
     */
    private void httpXKWBook() {
        RequestParams params = new RequestParams(Api.HTTP_XKW_BOOK);
        // Sends the current field values; for the first load that is course_id 10, the first
        // version's id, page 1 and limit 20.
        HashMap<String, Object> map = new HashMap<>();
        map.put("course_id", courseId);
        map.put("version_id", versionId);
        map.put("page", page);
        map.put("limit", limit);
        ((BaseActivity) requireActivity()).setParams(params, map);
        LogUtil.d("LogUtil", "course_id：" + courseId + "\nversion_id：" + versionId);
        x.http().post(params, new XCallBack<XkWBookBean>(requireActivity(), params.getUri()) {
            @Override
            public void onSuccessDecrypt(String decrypt) {
                super.onSuccessDecrypt(decrypt);
                LogUtil.d("LogUtil", LogUtil.character(decrypt));
            }

            @Override
            public void onRequestSuccess(XkWBookBean bean) {
                // Each response replaces the book list instead of appending to it, which fits with
                // page staying at 1.
                xkWBookAdapter.setNewInstance(bean.getLists());
            }
        });
    }
}
