/*
 * Shows a static screen that is opened through launch with a plain explicit intent. onCreate
 * inflates its view-bound layout and sets a fixed title. It wires the title bar so the left button
 * finishes the activity and the right one does nothing.
 */
package dorlevel.tongbuxue.ui.ModuleMember;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import dorlevel.tongbuxue.databinding.ActivityUnAutoAliPayBinding;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.weight.TitleBarView;

public class UnAutoAliPayActivity extends BaseActivity {

    private ActivityUnAutoAliPayBinding binding;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, UnAutoAliPayActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflation has to come before setContentView and before any of the binding's views are
        // used below.
        binding = ActivityUnAutoAliPayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initBarWithView(binding.view);
        binding.titleBarView.setOnViewClick(new TitleBarView.OnViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        binding.titleBarView.setTitle("解除自动续费服务");
    }
}
