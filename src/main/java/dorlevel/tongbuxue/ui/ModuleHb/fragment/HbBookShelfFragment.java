/*
 * Shows the user's collected picture books in a three-column grid and lets a long press remove one
 * from the shelf. onCreateView inflates the view binding. onViewCreated then builds the
 * CollectServer client and the adapter, wires the long-press delete flow, attaches the grid and
 * requests the list. The list response replaces the adapter data and toggles the empty hint. A
 * removal goes through a confirmation dialog and then a server call, and the adapter is changed
 * only after the server reports success.
 */
package dorlevel.tongbuxue.ui.ModuleHb.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.databinding.FragmentHbManagerBookshelfBinding;
import dorlevel.tongbuxue.http.CollectServer;
import dorlevel.tongbuxue.http.OnCallBack;
import dorlevel.tongbuxue.ui.ModuleHb.adapter.HbBookListAdapter;
import dorlevel.tongbuxue.ui.ModuleHb.bean.PictureBookBean;
import dorlevel.tongbuxue.ui.base.BaseFragment;
import dorlevel.tongbuxue.ui.bean.CollectionResultBean;
import dorlevel.tongbuxue.ui.dialog.DialogHint;
import dorlevel.tongbuxue.utils.ScreenSizeUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;

/**
 * description 书架管理 书籍
 */
@Deprecated
public class HbBookShelfFragment extends BaseFragment {

    /**
     * Created in onCreateView. onViewCreated and the request callbacks reach recyclerView and
     * tvHint through it.
     */
    private FragmentHbManagerBookshelfBinding binding;
    /**
     * Holds the shelf items. The long-press handler reads the rack id of the pressed item from it
     * and removes that row from it.
     */
    private HbBookListAdapter hbBookListAdapter = null;
    private CollectServer collectServer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHbManagerBookshelfBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Built here rather than in a field initializer because requireActivity() throws until the
        // fragment is attached.
        collectServer = new CollectServer(requireActivity());
        //按屏幕宽度计算条目宽高
        int[] mWH = ScreenSizeUtil.getWH(requireActivity(), 60, 3, 0.73);

        hbBookListAdapter = new HbBookListAdapter(mWH[0], mWH[1]);
        hbBookListAdapter.setOnItemClickListener((adapter, view1, position) -> {
        });
        hbBookListAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the right-hand dialog button starts a removal; any other dialog action
                // sends no request.
                new DialogHint(requireActivity(), DialogHint.TYPE_ON_LONG_CLICK_DELETE_BOOKSHELF, value -> {
                    if (value == DialogHint.ACTION_BTN_RIGHT) {
                        // The rack id of the pressed item identifies the shelf entry in the
                        // request.
                        collectServer.removeBookShelf(hbBookListAdapter.getItem(position).getRack_id(), "3", new OnCallBack<CollectionResultBean>() {
                            @Override
                            public void onSuccess(CollectionResultBean data) {
                                if (data.isSuccess()) {
                                    // The row is removed locally only when the response reports
                                    // success, so a failed request leaves the grid as it was.
                                    hbBookListAdapter.removeAt(position);
                                }
                            }
                        });
                    }
                }).show();
                // Returning false tells the adapter the long press was not consumed.
                return false;
            }
        });

        binding.recyclerView.setLayoutManager(new GridLayoutManager(requireActivity(), 3));
        binding.recyclerView.addItemDecoration(getGridItemDecoration(R.dimen.horizontal_span, R.dimen.vertical_span));
        binding.recyclerView.setAdapter(hbBookListAdapter);

        // The request starts after the adapter is attached, so onSuccess can fill it directly.
        // setNewInstance replaces whatever the adapter held before.
        collectServer.collectListHb(new OnCallBack<PictureBookBean>() {
            @Override
            public void onSuccess(PictureBookBean data) {
                hbBookListAdapter.setNewInstance(data.getLists());
                // An empty list shows tvHint and a non-empty one hides it, so the hint matches the
                // latest load.
                if (data.getLists().size() == 0) {
                    binding.tvHint.setVisibility(View.VISIBLE);
                } else {
                    binding.tvHint.setVisibility(View.GONE);
                }
            }
        });
    }
}
