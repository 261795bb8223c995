package dorlevel.tongbuxue.ui.ModuleMember;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.weight.TitleBarView;

/**
 * Twin of UnAutoAliPayActivity for the auto-renew service agreement: same screen, own title.
 */
public class AutoAliPayActivity extends UnAutoAliPayActivity {

    public static void launch(Context context) {
        context.startActivity(new Intent(context, AutoAliPayActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TitleBarView) findViewById(R.id.title_bar_view)).setTitle("自动续费服务协议");
    }
}
