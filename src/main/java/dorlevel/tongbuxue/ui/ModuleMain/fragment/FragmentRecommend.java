/*
 * Shows a feed of recommended videos from one fixed-category request. The full response is kept,
 * and the list shows 20 random picks from it. Pull-to-refresh replaces the list with a new draw
 * and load-more appends another 20, both from the kept response without a new request. Playback is
 * paused, resumed and released through GSYVideoManager along with the fragment lifecycle. Tapping
 * a title opens the video screen at that course, and tapping the book name opens it with no
 * course.
 */
package dorlevel.tongbuxue.ui.ModuleMain.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import dorlevel.tongbuxue.Api;
import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.databinding.FragmentRecommendBinding;
import dorlevel.tongbuxue.http.XCallBack;
import dorlevel.tongbuxue.ui.ModuleMain.RecommendVideoAdapter;
import dorlevel.tongbuxue.ui.ModuleVideo.VideoPlayActivity;
import dorlevel.tongbuxue.ui.base.BaseFragment;
import dorlevel.tongbuxue.ui.bean.RecommendedVideoBean;
import dorlevel.tongbuxue.utils.AccurateCalculation;
import dorlevel.tongbuxue.utils.LogUtil;
import dorlevel.tongbuxue.utils.ScreenSizeUtil;
import dorlevel.tongbuxue.weight.RecycleViewDivider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class FragmentRecommend extends BaseFragment implements OnRefreshLoadMoreListener {
    private FragmentRecommendBinding binding;
    private RecommendVideoAdapter recommendVideoAdapter;
    /**
     * Holds the full server response and is read by onRefresh and onLoadMore; it stays null until
     * the first response arrives.
     */
    private List<RecommendedVideoBean> allVideoList;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentRecommendBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initBarWithView(binding.view);
        showLoading();
        //开始初始化页面代码
        int recycleWidth=ScreenSizeUtil.getScreenWidth(requireActivity()) - ScreenSizeUtil.Dp2Px(requireActivity(), 30.0F);
        int recycleHeight=(int) AccurateCalculation.div(recycleWidth,1.78, 0);

        binding.smartRefreshLayout.setRefreshHeader(new ClassicsHeader(requireActivity()));
        binding.smartRefreshLayout.setRefreshFooter(new ClassicsFooter(requireActivity()));
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Both gestures stay disabled until a non-empty response arrives, so
        // onRefresh and onLoadMore only run after allVideoList is set.
        binding.smartRefreshLayout.setEnableRefresh(false);
        binding.smartRefreshLayout.setEnableLoadMore(false);
        recommendVideoAdapter = new RecommendVideoAdapter(recycleWidth,recycleHeight);
        recommendVideoAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // getItem reads the adapter's current list, which can hold the same video more
                // than once.
                RecommendedVideoBean recommendedVideoBean = recommendVideoAdapter.getItem(position);
                switch (view.getId()){
                    //标题跳转到对应课程
                    case R.id.tvTitle:
                        VideoPlayActivity.launcher(requireActivity(),recommendedVideoBean.getBook_id(),recommendedVideoBean.getCourse_id());
                        break;
                    //书名跳转到书本
                    case R.id.tvBooKName:
                        VideoPlayActivity.launcher(requireActivity(), recommendedVideoBean.getBook_id(), "");
                        break;
                }
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.recyclerView.addItemDecoration(new RecycleViewDivider(requireActivity(), 0, 15));
        binding.recyclerView.setAdapter(recommendVideoAdapter);
        httpVideoList();
    }

    /**
     * 请求推荐视频
     */
    public void httpVideoList() {
        RequestParams params = new RequestParams(Api.RECOMMEND_BY_CLASSIFY);
        // No page parameter is sent, so paging is done locally by drawing again from the returned
        // list.
        setParams(params, new String[]{"category_type", "category_id"}, new String[]{"1", "15"});
        x.http().post(params, new XCallBack<List<RecommendedVideoBean>>(requireActivity(),params.getUri()) {
            @Override
            public void onRequestSuccess(List<RecommendedVideoBean> list) {
                super.onRequestSuccess(list);
                LogUtil.d("LogUtil", "返回的数据长度" + list.size());
                allVideoList = list;
                // With no items nothing is added to the adapter, and refresh and
                // load-more stay disabled.
                if (!list.isEmpty()) {
                    binding.smartRefreshLayout.setEnableRefresh(true);
                    binding.smartRefreshLayout.setEnableLoadMore(true);
                    // Picks are made with replacement: with 5 videos, all 20 indices fall in 0..4,
                    // so each video appears about four times on average.
                    List<Integer> randomList = getRandom(0, list.size());
                    List<RecommendedVideoBean> mlist = new ArrayList<>();
                    for (int i = 0; i < randomList.size(); i++) {
                        int random = randomList.get(i);
                        mlist.add(list.get(random));
                    }
                    // setNewInstance replaces the adapter's list rather than appending to it.
                    recommendVideoAdapter.setNewInstance(mlist);
                }
            }

            @Override
            public void onFinished() {
                // Runs after success or failure, so a pending refresh or load-more spinner stops
                // whichever way the request ends.
                super.onFinished();
                closeRefresh();
            }
        });
    }

    /**
     * 停止播放
     */
    public void stopVideoPlay() {
        // Releases all GSY players, not only those in this list.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the current player while the fragment is paused; onResume resumes it.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Draws again from the kept list without a request, and finishes its own spinner instead
        // of relying on closeRefresh.
        List<Integer> randomList = getRandom(0, allVideoList.size());
        List<RecommendedVideoBean> mlist = new ArrayList<>();
        for (int i = 0; i < randomList.size(); i++) {
            int random = randomList.get(i);
            mlist.add(allVideoList.get(random));
        }
        recommendVideoAdapter.setNewInstance(mlist);
        binding.smartRefreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        List<Integer> randomList = getRandom(0, allVideoList.size());
        List<RecommendedVideoBean> mlist = new ArrayList<>();
        for (int i = 0; i < randomList.size(); i++) {
            int random = randomList.get(i);
            mlist.add(allVideoList.get(random));
        }
        // addData appends, so each load-more adds 20 more rows and the list has no end.
        recommendVideoAdapter.addData(mlist);
        binding.smartRefreshLayout.finishLoadMore();
    }
    private void closeRefresh() {
        //关闭刷新,加载更多
        if (binding.smartRefreshLayout.isRefreshing()) {
            binding.smartRefreshLayout.finishRefresh();
        }
        if (binding.smartRefreshLayout.isLoading()) {
            binding.smartRefreshLayout.finishLoadMore();
        }
    }
    /**
     * 生成20个随机数,取值在min-max
     *
     * @param min 最小值
     * @param max 最大值(达不到)
     */
    private List<Integer> getRandom(int min, int max) {
        List<Integer> list = new ArrayList<>();
        Random random = new Random();
        for (int i = 0; i < 20; i++) {
            // With min 0 the divisor is max + 1, which is larger than any nextInt(max) result, so
            // each value is just nextInt(max) in 0..max-1: for max 5, a draw of 3 stays 3. max
            // must be positive, and the non-empty check in httpVideoList keeps refresh and
            // load-more disabled until it is.
            int s = random.nextInt(max) % (max - min + 1) + min;
            list.add(s);
        }
        LogUtil.d("LogUtil", LogUtil.character(list));
        return list;
    }
}
