/*
 * Edits the nickname: it checks that the text is not blank and posts it to update_user_info with
 * the other three fields empty. On success it stores the name, posts UpdateInfoEvent and closes;
 * on error it shows the message and stays open.
 */
package dorlevel.tongbuxue.ui.ModuleMine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import dorlevel.tongbuxue.Api;
import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.databinding.ActivityUpdateNameBinding;
import dorlevel.tongbuxue.event.UpdateInfoEvent;
import dorlevel.tongbuxue.http.XCallBack;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.ui.bean.TBean;
import dorlevel.tongbuxue.utils.UserInfoManager;
import dorlevel.tongbuxue.weight.CustomToast;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class UpdateNameActivity extends BaseActivity implements View.OnClickListener {
    private ActivityUpdateNameBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUpdateNameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvConfirm.setOnClickListener(this);
        initBarWithView(binding.view);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                // The blank check uses the trimmed text, but the untrimmed text is what gets sent.
                // For example, "  Tom " passes and is posted with its spaces. requireNonNull
                // throws if the field returns null text.
                if (TextUtils.isEmpty(Objects.requireNonNull(binding.edtName.getText()).toString().trim())) {
                    binding.edtName.requestFocus();
                    CustomToast.show("请输入要修改的昵称");
                    return;
                }
                httpLogin(binding.edtName.getText().toString());
                break;
        }
    }

    /**
     * Shows loading, then sends the given name as nick_name with image, sex and grade as empty
     * strings.
     */
    public void httpLogin(String name) {
        showLoading();
        RequestParams params = new RequestParams(Api.update_user_info);
        setParams(params, new String[]{"nick_name", "image", "sex", "grade"}, new String[]{name, "", "", ""});
        x.http().post(params, new XCallBack<TBean>(this, params.getUri()) {
            @Override
            public void onRequestSuccess(TBean bean) {
                super.onRequestSuccess(bean);
                // The name is stored before finish(), so SetActivity's onRestart reads the new
                // value when it comes back to the front.
                UserInfoManager.setNickName(name);
                EventBus.getDefault().post(new UpdateInfoEvent());
                finish();
            }

            @Override
            public void onRequestError(String msg) {
                super.onRequestError(msg);
                CustomToast.show(msg);
            }
        });
    }
}
