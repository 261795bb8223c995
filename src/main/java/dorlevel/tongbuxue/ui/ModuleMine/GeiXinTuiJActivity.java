/*
 * Shows a fixed notice about personalised recommendations and a switch bound to the boolean
 * preference "GEI_XIN_HUA" in SPUtils. The switch starts from the stored value, or off if the key
 * has never been written, and every toggle writes straight back to that key.
 */
package dorlevel.tongbuxue.ui.ModuleMine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import dorlevel.tongbuxue.databinding.ActivityGexinTuijianBinding;
import dorlevel.tongbuxue.ui.base.BaseActivity;

import com.blankj.utilcode.util.SPUtils;

public class GeiXinTuiJActivity extends BaseActivity {
    private ActivityGexinTuijianBinding binding;
    private String content="为向您提供更更健康、更优质、个性化的商品及服务，提升您的使用体验，我们会基于如下必要的信息向您提供商品的个性化推荐和展示;您在访问或使用同步学应用时的服务日志，包括收藏、加入书架、交易。您所使用的设备相关信息包括设备型号、操作系统版本、设备设置、MAC地址及IMEI等设备标识符、设备环境、移动应用列表等软件硬件特征信息。我们会基于以上信息提取您的偏好特征，并向您推荐可能感兴趣的商品\n" +
            "\n" +
            "如果您不想看我们为您推荐的商品，您可以关闭下方个性化推荐服务功能";

    /**
     * Starts this screen from the caller's context; no extras are passed, because all state comes
     * from the preference.
     */
    public static void newInstance(Context context) {
        Intent intent = new Intent(context, GeiXinTuiJActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGexinTuijianBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBarView.setTitle("个性推荐");
        binding.tvTxt.setText(content);
        boolean isGeiXiang = SPUtils.getInstance().getBoolean("GEI_XIN_HUA", false);
        // The state is set before the listener is attached, so loading the stored value does not
        // trigger a write.
        binding.switch01.setChecked(isGeiXiang);
        binding.switch01.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SPUtils.getInstance().put("GEI_XIN_HUA",isChecked);
        });

    }
}
