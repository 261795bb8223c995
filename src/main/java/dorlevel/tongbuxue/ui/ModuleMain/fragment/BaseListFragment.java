/*
 * Abstract base for list screens: xUtils inflates the layout named by @ContentView and fills the
 * annotated refresh-layout and recycler fields in onCreateView. onViewCreated then gives the
 * refresh layout a classic header and footer and registers this fragment as its refresh and
 * load-more listener. Subclasses reach the views through the getters and can switch either gesture
 * on or off.
 */
package dorlevel.tongbuxue.ui.ModuleMain.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.ui.base.BaseFragment;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.layout_base_list_fragment)
public abstract class BaseListFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    @ViewInject(R.id.smartRefreshLayout)
    private SmartRefreshLayout smartRefreshLayout;

    @ViewInject(R.id.recyclerView)
    private RecyclerView recyclerView;

    // 1 = refreshing, 2 = loading more
    private int refreshState = 0;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflates the @ContentView layout and assigns the @ViewInject fields; onViewCreated
        // relies on smartRefreshLayout having been set here, so this must run first.
        return x.view().inject(this, inflater, container);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        // Sends pull-down and pull-up gestures to onRefresh and onLoadMore below, whose bodies are
        // empty in this class.
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);

    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    private void dismissRefresh() {
        // Ends only the gesture recorded in refreshState; with the initial value 0 neither branch
        // runs and nothing is finished.
        if (refreshState == 1) {
            smartRefreshLayout.finishRefresh();
        } else if (refreshState == 2) {
            smartRefreshLayout.finishLoadMore();
        }
    }


    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void enableLoadMore(boolean bool) {
        // Before injection the field is still null, so a call made that early is ignored instead
        // of throwing.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.setEnableLoadMore(bool);
        }
    }

    public void enableRefresh(boolean bool) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.setEnableRefresh(bool);
        }
    }

    public abstract int layoutId();
}
