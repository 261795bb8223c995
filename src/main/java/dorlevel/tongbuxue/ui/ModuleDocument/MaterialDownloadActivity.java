/*
 * Lists the material files already saved under DirectoryManager.PATH_MATERIAL. A
 * DownloadMaterialAdapter is filled once in onCreate. An empty-state text is shown instead when
 * the folder has no files or cannot be read.
 */
package dorlevel.tongbuxue.ui.ModuleDocument;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import dorlevel.tongbuxue.databinding.ActivityMyMaterialBinding;
import dorlevel.tongbuxue.manager.DirectoryManager;
import dorlevel.tongbuxue.ui.ModuleDocument.adapter.DownloadMaterialAdapter;
import dorlevel.tongbuxue.weight.TitleBarView;

/**
 * 已下载资料
 */
public class MaterialDownloadActivity extends BaseDocumentActivity {

    private ActivityMyMaterialBinding binding;
    private DownloadMaterialAdapter adapter;

    public static void launch(Context context) {
        Intent intent = new Intent(context, MaterialDownloadActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyMaterialBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initBarWithView(binding.view);

        binding.titleBarView.setTitle("已下载资料");


        // Only the left button does anything, closing the screen; the right click is left empty.
        binding.titleBarView.setOnViewClick(new TitleBarView.OnViewClick() {


            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });

        adapter = new DownloadMaterialAdapter(this);
        binding.lvList.setAdapter(adapter);

        // The directory is listed twice, once to test whether it is empty and once to fill the
        // adapter. Any exception from either call falls through to the empty-state view instead of
        // ending the activity.
        try {
            if (DirectoryManager.getFilesAllName(DirectoryManager.PATH_MATERIAL).size() == 0) {
                binding.tvNoData.setVisibility(View.VISIBLE);
            } else {
                binding.tvNoData.setVisibility(View.GONE);
                adapter.setNewData(DirectoryManager.getFilesAllName(DirectoryManager.PATH_MATERIAL));
            }
        } catch (Exception e) {
            binding.tvNoData.setVisibility(View.VISIBLE);
        }
    }
}
