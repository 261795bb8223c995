/*
 * Displays a PDF from a file path passed in the launching Intent, under a title also passed there.
 * Page-change events gate reading: from page index 3 on, a user who is neither VIP nor super VIP
 * sees a dialog, and both of its choices close this screen, one after first starting the
 * membership screen. Load errors and page errors are only logged.
 */
package dorlevel.tongbuxue.ui.ModuleDocument;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import dorlevel.tongbuxue.databinding.ActivityPdfViewBinding;
import dorlevel.tongbuxue.ui.ModuleMember.OpenVipActivity2;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.ui.dialog.DialogMaterialCheckVip;
import dorlevel.tongbuxue.utils.LogUtil;
import dorlevel.tongbuxue.utils.VipUtils;
import dorlevel.tongbuxue.weight.TitleBarView;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;

import java.io.File;

/**
 * PDF预览界面
 */
public class PdfViewActivity extends BaseActivity {

    private ActivityPdfViewBinding binding;
    private String path;//下载好的文件绝对路径
    private DialogMaterialCheckVip dialogMaterialCheckVip;

    /**
     * onCreate reads both extras back under these same keys. filePath must not be null, because it
     * is wrapped in a File there and a null path makes the File constructor throw.
     */
    public static void launch(Context context, String filePath, String title) {
        Intent intent = new Intent(context, PdfViewActivity.class);
        intent.putExtra("path", filePath);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPdfViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initBarWithView(binding.view);
        String title = getIntent().getStringExtra("title");
        binding.titleBarView.setTitle(title);
        binding.titleBarView.setOnViewClick(new TitleBarView.OnViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        path = getIntent().getStringExtra("path");

        // Built up front so the page listener can check isShowing and avoid showing the dialog
        // twice while the user keeps paging.
        dialogMaterialCheckVip = new DialogMaterialCheckVip(context, new DialogMaterialCheckVip.OnCallBackListener() {
            @Override
            public void callBackCloseDialog() {
                finish();
            }

            @Override
            public void callBackOpenVip() {
                startActivity(new Intent(context, OpenVipActivity2.class));
                finish();
            }
        });

        // Rendering starts at page index 0. All listeners are attached before load(), so the first
        // page change already reaches the VIP check.
        binding.pdfView.fromFile(new File(path))
                .defaultPage(0)
                .onError(new OnErrorListener() {
                    @Override
                    public void onError(Throwable t) {
                        // Errors are only logged; they do not close the screen.
                        LogUtil.e("LogUtil", t.getMessage(), "");
                    }
                })
                .onPageChange(new OnPageChangeListener() {
                    @Override
                    public void onPageChanged(int page, int pageCount) {
                        LogUtil.d("LogUtil", "onPageChange-page:" + page + "||pageCount:" + pageCount);
                        // Pages with an index below 3 open for everyone. From 3 on, the VIP check
                        // runs again on each page change.
                        if (page >= 3) {
                            if (VipUtils.isVip() || VipUtils.isSuperVip()) {
                                LogUtil.d("LogUtil", "当前是会员，可以查看资料");
                            } else {
                                // Page changes keep arriving while the dialog is up, and this
                                // check stops a second show.
                                if (!dialogMaterialCheckVip.isShowing()) {
                                    dialogMaterialCheckVip.show();
                                }
                            }
                        }
                    }
                })
                .onPageScroll(new OnPageScrollListener() {
                    @Override
                    public void onPageScrolled(int page, float positionOffset) {

                    }
                })
                .onPageError(new OnPageErrorListener() {
                    @Override
                    public void onPageError(int page, Throwable t) {
                        LogUtil.e("LogUtil", "onPageError-page:" + page + "||" + t.getMessage(), "");
                    }
                })
                .load();
        httpStatisticsPage("初中-资料文件加载界面");//统计
    }
}
