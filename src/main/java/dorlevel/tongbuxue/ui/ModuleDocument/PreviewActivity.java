/*
 * Shows a document file inside a container view through TbsFileInterfaceImpl, taking the file path
 * and extension from the launching Intent. openFile waits until the container is laid out so it
 * can pass the container's height to the reader, and a callback closes the screen on one reader
 * action. closeReader releases the reader once, either from onPause while finishing or from
 * onDestroy. Configuration changes forward the container's new size to the reader after relayout.
 */
package dorlevel.tongbuxue.ui.ModuleDocument;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.ViewTreeObserver;

import dorlevel.tongbuxue.databinding.ActivityPreviewBinding;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.weight.TitleBarView;

import com.tencent.tbs.reader.ITbsReaderCallback;
import com.tencent.tbs.reader.TbsFileInterfaceImpl;

/**
 * doc预览界面
 */

public class PreviewActivity extends BaseActivity {

    private ActivityPreviewBinding binding;
    /**
     * Set by closeReader() so the reader is closed only once, even though both onPause and onDestroy
     * call it.
     */
    private boolean isDestroyed = false;

    public static void launch(Context context, String filePath, String fileExt) {
        Intent intent = new Intent(context, PreviewActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a context that is not an
        // Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("filePath", filePath);
        intent.putExtra("fileExt", fileExt);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Opening is only scheduled here. The reader attaches after the first layout pass, through
        // the post in openFile.
        openFile(getIntent().getStringExtra("filePath"), getIntent().getStringExtra("fileExt"));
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

    private void openFile(final String path, String fileExt) {
        ITbsReaderCallback callback = new ITbsReaderCallback() {
            @Override
            public void onCallBackAction(Integer integer, Object o, Object o1) {
                // The screen closes only on action code 7000 carrying a Bundle whose typeId is 1.
                // Every other action is ignored.
                if (7000 == integer) {
                    if (o instanceof Bundle) {
                        int typeId = ((Bundle) o).getInt("typeId");
                        if (1 == typeId) {
                            finish();
                        }
                    }
                }
            }
        };

        // 主要设置以下参数
        final Bundle param = new Bundle();
        param.putString("filePath", path);
        param.putString("fileExt", fileExt);

        // The reader is given a scratch directory named temp under this app's external files
        // folder.
        param.putString("tempPath", getExternalFilesDir("temp").getAbsolutePath());

        // post runs after the container has been laid out, so getHeight returns its real height
        // instead of 0.
        binding.content.post(new Runnable() {
            @Override
            public void run() {
                // 设置contentview的高度，在布局完成后才能取到
                int height = binding.content.getHeight();
                param.putInt("set_content_view_height", height);
                TbsFileInterfaceImpl.getInstance().openFileReader(PreviewActivity.this, param, callback, binding.content);
            }
        });
    }

    private void closeReader() {
        if (isDestroyed) {// 避免多次调用
            return;
        }
        // Clears the reader's views from the container, then releases the shared reader instance.
        binding.content.removeAllViews();
        TbsFileInterfaceImpl.getInstance().closeFileReader();
        isDestroyed = true;
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Closing here when finishing releases the reader as soon as the screen leaves. onDestroy
        // then sees the flag set and skips the close.
        if (isFinishing()) closeReader();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Covers destruction where onPause ran while isFinishing was false.
        closeReader();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The new size is known only after the next layout, so a one-shot global layout listener
        // reads it then. It removes itself, so it reports once per configuration change.
        binding.content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int newWidth = binding.content.getWidth();
                int newHeight = binding.content.getHeight();
                TbsFileInterfaceImpl.getInstance().onSizeChanged(newWidth, newHeight);
            }
        });
    }
}
