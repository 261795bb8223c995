/*
 * Shows the chapter tree of one textbook and opens the exercise page for a tapped chapter.
 * onCreate wires the title bar and adapter, then requests the chapters. The reply is parsed into
 * ZjBean groups, which fill the adapter and are then all expanded. Unlike XkwBookChapterActivity1,
 * it checks no membership before opening a chapter.
 */
package dorlevel.tongbuxue.ui.ModuleShuaTi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import dorlevel.tongbuxue.Api;
import dorlevel.tongbuxue.databinding.ActivityStZjBinding;
import dorlevel.tongbuxue.http.XCallBack;
import dorlevel.tongbuxue.ui.ModuleMain.adapter.ZjExpandableListAdapter;
import dorlevel.tongbuxue.ui.ModuleMain.bean.ZjBean;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.utils.LogUtil;
import dorlevel.tongbuxue.utils.VipUtils;
import dorlevel.tongbuxue.weight.TitleBarView;

import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

@Deprecated
public class XkwBookChapterActivity extends BaseActivity {
    private ActivityStZjBinding binding;
    private ZjExpandableListAdapter adapter;
    private String textbookId;

    public static void launch(Context context, String textbookId) {
        Intent intent = new Intent(context, XkwBookChapterActivity.class);
        intent.putExtra("textbookId", textbookId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStZjBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initBarWithView(binding.view);
        // Only the left title-bar button acts, and it closes the screen.
        binding.titleBar.setOnViewClick(new TitleBarView.OnViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        Intent intent = getIntent();
        textbookId = intent.getStringExtra("textbookId");
        // The super VIP flag is read once here and is not refreshed while the screen stays open.
        adapter = new ZjExpandableListAdapter(this, VipUtils.isSuperVip());
        adapter.setOnChildItemOnClickListener(new ZjExpandableListAdapter.OnChildItemOnClickListener() {
            @Override
            public void OnChildItem(int groupPosition, int childPosition, ZjBean childBean) {
                LogUtil.d("LogUtil", LogUtil.character(childBean));

                // The chapter id becomes catalogId for WebAnswerQuestionsActivity, and the session
                // id is left empty.
                WebAnswerQuestionsActivity.launch(context, textbookId, childBean.getId(), "");
            }
        });
        binding.expandableListView.setAdapter(adapter);
        httpXkWGrades(textbookId);
    }

    private void httpXkWGrades(String textbookId) {
        RequestParams params = new RequestParams(Api.HTTP_XKW_ZJ);
        setParams(params, new String[]{"textbook_id"}, new String[]{textbookId});

        x.http().post(params, new XCallBack<List<ZjBean>>(this, params.getUri()) {
            @Override
            public void onSuccessDecrypt(String result) {
                // super runs first so the base handling still happens; this override only adds
                // logging of the decrypted text.
                super.onSuccessDecrypt(result);
                LogUtil.d("LogUtil", LogUtil.character(result));
            }

            @Override
            public void onRequestSuccess(List<ZjBean> result) {
                LogUtil.d("LogUtil", LogUtil.character(result));
                adapter.setNewData(result);
                // Expanding runs after setNewData so getGroupCount reflects the new chapters.
                // Every group is opened, so all chapters show without extra taps.
                for (int i = 0; i < adapter.getGroupCount(); i++) {
                    binding.expandableListView.expandGroup(i);
                }
            }
        });
    }

}
