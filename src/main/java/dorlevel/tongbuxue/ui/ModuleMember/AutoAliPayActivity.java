/*
 * Shows a fixed agreement page: launch starts the activity, and onCreate inflates the layout,
 * passes its top view to initBarWithView, sets the title text and wires the title bar so its left
 * button closes the screen.
 */
package dorlevel.tongbuxue.ui.ModuleMember;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.weight.TitleBarView;

/**
 * Twin of UnAutoAliPayActivity for the auto-renew service agreement: a title bar over the text
 * of its layout.
 */
public class AutoAliPayActivity extends BaseActivity {

    public static void launch(Context context) {
        context.startActivity(new Intent(context, AutoAliPayActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_ali_pay);
        initBarWithView(findViewById(R.id.view));
        TitleBarView titleBarView = findViewById(R.id.title_bar_view);
        titleBarView.setOnViewClick(new TitleBarView.OnViewClick() {
            @Override
            public void leftClick() {
                // The left button acts as back; finish returns to the previous screen.
                finish();
            }

            // This screen has no right-button action.
            @Override
            public void rightClick() {

            }
        });
        titleBarView.setTitle("自动续费服务协议");
    }
}
