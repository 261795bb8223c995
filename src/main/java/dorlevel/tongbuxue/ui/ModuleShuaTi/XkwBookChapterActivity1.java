/*
 * Shows the chapter tree of one textbook under its book name. It opens a chapter's exercise page
 * only for super VIP users and sends everyone else to the membership screen. onCreate registers
 * with EventBus, reads the extras, builds the adapter and requests the chapters; the reply fills
 * the adapter and every group is expanded. A later membership-success event updates the adapter's
 * VIP flag so rows redraw without reloading.
 */
package dorlevel.tongbuxue.ui.ModuleShuaTi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import dorlevel.tongbuxue.Api;
import dorlevel.tongbuxue.databinding.ActivityStZj1Binding;
import dorlevel.tongbuxue.event.OpenVipSuccessEvent;
import dorlevel.tongbuxue.http.XCallBack;
import dorlevel.tongbuxue.ui.ModuleMain.adapter.ZjExpandableListAdapter;
import dorlevel.tongbuxue.ui.ModuleMain.bean.ZjBean;
import dorlevel.tongbuxue.ui.ModuleMember.OpenSuperVipActivity;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.utils.LogUtil;
import dorlevel.tongbuxue.utils.VipUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class XkwBookChapterActivity1 extends BaseActivity {
    private ActivityStZj1Binding binding;
    private ZjExpandableListAdapter adapter;
    private String textbookId;
    private String bookName;

    public static void launch(Context context, String bookName, String textbookId) {
        Intent intent = new Intent(context, XkwBookChapterActivity1.class);
        intent.putExtra("textbookId", textbookId);
        intent.putExtra("bookName", bookName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStZj1Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // This registration is paired with unregister in onDestroy; without that pairing the bus
        // would keep delivering events to a destroyed activity.
        EventBus.getDefault().register(this);

        initBarWithView(binding.view);
        Intent intent = getIntent();
        textbookId = intent.getStringExtra("textbookId");
        bookName = intent.getStringExtra("bookName");
        binding.tvUnitTitle.setText(bookName);
        binding.imgBack.setOnClickListener(v -> finish());
        adapter = new ZjExpandableListAdapter(this, VipUtils.isSuperVip());
        adapter.setOnChildItemOnClickListener(new ZjExpandableListAdapter.OnChildItemOnClickListener() {
            @Override
            public void OnChildItem(int groupPosition, int childPosition, ZjBean childBean) {
                LogUtil.d("LogUtil", "groupPosition:" + groupPosition + "\n" +
                        "childPosition:" + childPosition);

                //判断是否vip
                if (VipUtils.isSuperVip()) {
                    WebAnswerQuestionsActivity.launch(context, textbookId, childBean.getId(), "");
                } else {
                    OpenSuperVipActivity.launch(context, 2);
                }
            }
        });
        binding.expandableListView.setAdapter(adapter);
        httpXkWGrades(textbookId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void httpXkWGrades(String textbookId) {
        RequestParams params = new RequestParams(Api.HTTP_XKW_ZJ);
        setParams(params, new String[]{"textbook_id"}, new String[]{textbookId});

        x.http().post(params, new XCallBack<List<ZjBean>>(this, params.getUri()) {

            @Override
            public void onRequestSuccess(List<ZjBean> result) {
                LogUtil.d("LogUtil", LogUtil.character(result));
                adapter.setNewData(result);
                // Runs after setNewData so the count covers the new groups, and opens each one so
                // every chapter shows.
                for (int i = 0; i < adapter.getGroupCount(); i++) {
                    binding.expandableListView.expandGroup(i);
                }
            }
        });
    }

    /**
     * Delivered on the main thread because it touches the adapter. The null check covers an event
     * that arrives before onCreate assigns the adapter, since registration comes first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openVipSuccess(OpenVipSuccessEvent event) {
        LogUtil.d("LogUtil", "-------------------------------开通会员成功的回调");
        if (adapter != null) {
            // The flag is read again from VipUtils rather than from the event.
            adapter.setVip(VipUtils.isSuperVip());
            adapter.notifyDataSetChanged();
        }
    }
}
