/*
 * Switches between a bookshelf fragment and a purchase fragment inside one container, driven by
 * two tab views. Each fragment is created on its first selection and afterwards only hidden and
 * shown, so each keeps its state while the other is visible. The selected flags of the tabs follow
 * the same choice.
 */
package dorlevel.tongbuxue.ui.ModuleHb;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.databinding.ActivityHbManagerBinding;
import dorlevel.tongbuxue.ui.ModuleHb.fragment.HbBookShelfFragment;
import dorlevel.tongbuxue.ui.ModuleHb.fragment.HbPurchaseFragment;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.weight.TitleBarView;

/***
 * 绘本管理--已购买
 * --未购买
 */
@Deprecated
public class HbManagerActivity extends BaseActivity implements View.OnClickListener {
    private ActivityHbManagerBinding binding;
    private FragmentManager manager;
    private HbBookShelfFragment hbBookShelfFragment;//绘本书架
    private HbPurchaseFragment hbPurchaseFragment;//绘本购买

    public static void startHbManagerActivity(Context context) {
        context.startActivity(new Intent(context, HbManagerActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHbManagerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvHbBuy.setOnClickListener(this);
        binding.tvHbBookshelf.setOnClickListener(this);
        initBarWithView(binding.view);
        binding.titleBarView.setTitle("绘本管理");
        binding.titleBarView.setOnViewClick(new TitleBarView.OnViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });

        manager = getSupportFragmentManager();
        // After the activity is recreated, the fragment manager already holds fragments under
        // these tags; looking them up here reuses them instead of adding a second copy, so these
        // tags must match the ones used in setFrag.
        hbBookShelfFragment = (HbBookShelfFragment) manager.findFragmentByTag("hb_bookshelf");
        hbPurchaseFragment = (HbPurchaseFragment) manager.findFragmentByTag("hb_purchase");
        // The bookshelf tab is selected by default on every create.
        binding.tvHbBookshelf.setSelected(true);
        binding.tvHbBuy.setSelected(false);
        setFrag(1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_hb_bookshelf://绘本书架
                binding.tvHbBookshelf.setSelected(true);
                binding.tvHbBuy.setSelected(false);
                setFrag(1);
                break;
            case R.id.tv_hb_buy://绘本购买
                binding.tvHbBookshelf.setSelected(false);
                binding.tvHbBuy.setSelected(true);
                setFrag(2);
                break;
        }
    }


    /**
     * 显示隐藏Fragment
     */
    private void setFrag(int index) {
        // Both known fragments are hidden first and then the chosen one is shown or added, so only
        // one is visible after commit.
        FragmentTransaction transaction = manager.beginTransaction();
        if (hbBookShelfFragment != null) {
            transaction.hide(hbBookShelfFragment);
        }
        if (hbPurchaseFragment != null) {
            transaction.hide(hbPurchaseFragment);
        }
        // Any index other than 1 or 2 hides both fragments and shows nothing.
        switch (index) {
            case 1://绘本书架
                // Example: on a first create both fragments are null, so index 1 adds the
                // bookshelf; tapping buy then hides it and adds the purchase fragment; tapping
                // bookshelf again hides purchase and shows the existing bookshelf.
                if (hbBookShelfFragment == null) {
                    hbBookShelfFragment = new HbBookShelfFragment();
                    transaction.add(R.id.fl_hb_container, hbBookShelfFragment, "hb_bookshelf");
                } else {
                    transaction.show(hbBookShelfFragment);
                }
                break;
            case 2://绘本购买
                if (hbPurchaseFragment == null) {
                    hbPurchaseFragment = new HbPurchaseFragment();
                    transaction.add(R.id.fl_hb_container, hbPurchaseFragment, "hb_purchase");
                } else {
                    transaction.show(hbPurchaseFragment);
                }
                break;
        }
        transaction.commit();
    }
}
