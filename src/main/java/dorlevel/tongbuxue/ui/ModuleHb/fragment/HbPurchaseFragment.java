/*
 * Shows the user's purchased picture-book orders in a three-column grid. onViewCreated creates the
 * HttpHbServer client, sizes the items from the screen, attaches the adapter and grid, then
 * requests the purchases. The response replaces the adapter data, and the empty hint is shown only
 * when the returned list is empty.
 */
package dorlevel.tongbuxue.ui.ModuleHb.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.databinding.FragmentHbManagerPurchaseBinding;
import dorlevel.tongbuxue.http.HttpHbServer;
import dorlevel.tongbuxue.http.OnCallBack;
import dorlevel.tongbuxue.ui.ModuleHb.adapter.HbBookListBuyAdapter;
import dorlevel.tongbuxue.ui.ModuleOrder.bean.OrderItemModel;
import dorlevel.tongbuxue.ui.ModuleOrder.bean.OrderItemProductsModel;
import dorlevel.tongbuxue.ui.ModuleOrder.bean.OrderModel;
import dorlevel.tongbuxue.ui.base.BaseFragment;
import dorlevel.tongbuxue.utils.ScreenSizeUtil;

/**
 * description 已购买
 */
@Deprecated
public class HbPurchaseFragment extends BaseFragment {

    private FragmentHbManagerPurchaseBinding binding;
    /**
     * Built in onViewCreated, once the fragment is attached, because its constructor takes the
     * activity.
     */
    private HttpHbServer HTTP_SERVER = null;
    private HbBookListBuyAdapter hbBookListBuyAdapter = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHbManagerPurchaseBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        HTTP_SERVER = new HttpHbServer(requireActivity());

        //按屏幕宽度计算条目宽高
        int[] mWH = ScreenSizeUtil.getWH(requireActivity(), 60, 3, 0.73);

        // Each row of this adapter is one order (OrderItemModel), not a single book.
        hbBookListBuyAdapter = new HbBookListBuyAdapter(mWH[0], mWH[1]);
        hbBookListBuyAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // A tap looks up the order at that position and reads the book info of its first
            // product, so the order must hold at least one product for get(0) to succeed.
            OrderItemModel item = hbBookListBuyAdapter.getItem(position);
            OrderItemProductsModel mOrderItemProductsModel = item.getProducts().get(0);
            mOrderItemProductsModel.getBookinfo();
        });

        binding.recyclerView.setAdapter(hbBookListBuyAdapter);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(requireActivity(), 3));
        binding.recyclerView.addItemDecoration(getGridItemDecoration(R.dimen.horizontal_span, R.dimen.vertical_span));

        // Each response replaces the adapter's data through setNewInstance. An empty list shows
        // tvHint; otherwise the hint is hidden.
        HTTP_SERVER.httpHbBuy(new OnCallBack<OrderModel>() {
            @Override
            public void onSuccess(OrderModel data) {
                hbBookListBuyAdapter.setNewInstance(data.getLists());
                if (data.getLists().size() == 0) {
                    binding.tvHint.setVisibility(View.VISIBLE);
                } else {
                    binding.tvHint.setVisibility(View.GONE);
                }
            }
        });
    }
}
