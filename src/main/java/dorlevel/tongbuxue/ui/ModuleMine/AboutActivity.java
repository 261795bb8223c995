/*
 * Shows the app's about screen: the version name from AppUtils with a "v" prefix, an emptied debug
 * label, and two text links that each open WebActivity for the user agreement or the privacy
 * statement. The title bar's left button closes the screen and its right button does nothing.
 */
package dorlevel.tongbuxue.ui.ModuleMine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.databinding.ActivityAboultBinding;
import dorlevel.tongbuxue.ui.WebActivity;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.weight.TitleBarView;

import com.blankj.utilcode.util.AppUtils;

public class AboutActivity extends BaseActivity implements View.OnClickListener {

    private ActivityAboultBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAboultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initBarWithView(binding.view);
        binding.tvUserAgreement.setOnClickListener(this);
        binding.tvPrivacyStatement.setOnClickListener(this);

        // A version name of 1.2.0 is shown as v1.2.0.
        binding.tvVersion.setText("v" + AppUtils.getAppVersionName());
        binding.tvDebug.setText("");

        binding.titleBarView.setOnViewClick(new TitleBarView.OnViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Both cases build the same kind of Intent and differ only in the "title" and "url"
        // extras. Any other clicked id falls through, and nothing is started.
        switch (v.getId()) {
            case R.id.tv_user_agreement:
                intent = new Intent(this, WebActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("url", "http://www.learnapp.example/index/index/user_agreement");
                startActivity(intent);
                break;
            case R.id.tv_privacy_statement:
                intent = new Intent(this, WebActivity.class);
                intent.putExtra("title", "隐私声明");
                intent.putExtra("url", "https://learnapp.example/index/index/privacy_policy_middle_school");
                startActivity(intent);
                break;
        }
    }
}
