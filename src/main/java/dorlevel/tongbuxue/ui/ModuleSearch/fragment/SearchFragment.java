/*
 * Shows one batch of search results passed in as a JSON string and opens the matching screen when
 * a row is tapped. newInstance stores the string in the fragment arguments. onViewCreated builds
 * the adapter and list, decodes the string into ItemBean objects, and hands them to the adapter.
 * Instances must come from newInstance, because onViewCreated reads the arguments directly.
 */
package dorlevel.tongbuxue.ui.ModuleSearch.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import dorlevel.tongbuxue.databinding.FragmentSearchBinding;
import dorlevel.tongbuxue.http.HttpQueryPurchaseStatus;
import dorlevel.tongbuxue.manager.EBookManager;
import dorlevel.tongbuxue.ui.ModuleAnswer.AnswerDetailsActivity;
import dorlevel.tongbuxue.ui.ModuleSearch.adapter.SearchDataAdapter;
import dorlevel.tongbuxue.ui.ModuleSearch.bean.SearchBean;
import dorlevel.tongbuxue.ui.ModuleVideo.VideoPlayActivity;
import dorlevel.tongbuxue.ui.base.BaseFragment;
import dorlevel.tongbuxue.utils.LogUtil;
import dorlevel.tongbuxue.weight.RecycleViewDivider;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class SearchFragment extends BaseFragment {
    private FragmentSearchBinding binding;
    private SearchDataAdapter searchDataAdapter;
    private HttpQueryPurchaseStatus httpQueryPurchaseStatus;
    private String jsonStr = "";
    private EBookManager eBookManager;


    /**
     * Keeping the JSON in the arguments bundle rather than in a field lets the system restore it
     * when it recreates the fragment.
     */
    public static SearchFragment newInstance(String jsonStr) {
        SearchFragment fragment = new SearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("jsonStr", jsonStr);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSearchBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        httpQueryPurchaseStatus = new HttpQueryPurchaseStatus(getActivity());
        eBookManager = new EBookManager(getActivity());
        searchDataAdapter = new SearchDataAdapter();
        searchDataAdapter.setOnItemClickListener((adapter, view12, position) -> {
            SearchBean.ItemBean itemBean = searchDataAdapter.getItem(position);
            // Routes by item type. "1" opens the video player with the item id. "2" first fetches
            // book info by id and then opens the returned book through EBookManager. "4" opens the
            // answer page. Any other type, including "5", does nothing on tap.
            switch (itemBean.getType()) {
                case "1"://视频
                    //播放视频
                    VideoPlayActivity.launcher(requireActivity(), itemBean.getId(), "");
                    break;
                case "2"://点读
                    httpQueryPurchaseStatus.httpBookInfo(itemBean.getId(), "2", bookBean -> eBookManager.startEBook(bookBean));
                    break;
                case "4"://答案
                    //显示答案
                    AnswerDetailsActivity.newInstance(requireActivity(), itemBean.getId());
                    break;
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.recyclerView.addItemDecoration(new RecycleViewDivider(requireActivity(), 0, 1, "#F5F5F5"));
        binding.recyclerView.setAdapter(searchDataAdapter);
        //获取结果
        jsonStr = getArguments().getString("jsonStr");
        // The TypeToken keeps the generic list type at runtime, so Gson builds ItemBean objects
        // instead of maps.
        List<SearchBean.ItemBean> data = new Gson().fromJson(jsonStr, new TypeToken<List<SearchBean.ItemBean>>() {
        }.getType());
        LogUtil.d("LogUtil", LogUtil.character(jsonStr));

        searchDataAdapter.setNewInstance(data);

    }
}
