/*
 * Lets the user pick a question bank by period, then subject, then press, each level loaded from
 * the server only after a choice on the level above. A tap on a period or subject clears the lower
 * level by requesting its list with isInitializeCall false, which auto-selects and stores the
 * first entry of each list. At startup any previously saved parameter is restored, and the chain
 * runs with isInitializeCall true so the saved ids are reselected instead of the first items. The
 * six id and name fields are the shared selection: item clicks and the response callbacks write
 * them, and the confirm button checks them and returns them as result extras.
 */
package dorlevel.tongbuxue.ui.ModuleBrushQuestions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.databinding.ActivitySwitchQuestionsBinding;
import dorlevel.tongbuxue.http.OnCallBack;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.adapter.BQClassifyAdapter;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.adapter.BQPressAdapter;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.adapter.BQSubjectAdapter;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.bean.BQClassifyBean;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.bean.BQParameterBean;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.bean.BQPressBean;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.bean.BQSubjectBean;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.utils.BrushQuestionsServer;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.utils.LogUtil;
import dorlevel.tongbuxue.utils.SpUtils;
import dorlevel.tongbuxue.weight.CustomToast;
import dorlevel.tongbuxue.weight.RecycleViewDivider;
import dorlevel.tongbuxue.weight.TitleBarView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class SwitchSubjectPressActivity extends BaseActivity implements View.OnClickListener {

    public static void launch(Context context) {
        Intent intent = new Intent(context, SwitchSubjectPressActivity.class);
        context.startActivity(intent);
    }

    private ActivitySwitchQuestionsBinding binding;
    private BQClassifyAdapter bQClassifyAdapter;
    private BQSubjectAdapter bQSubjectAdapter;
    private BQPressAdapter bQPressAdapter;
    /**
     * Current selection, kept as id and name pairs that are always written together. They are set
     * by a clicked bean, by a first-item default in a callback, or by the saved parameter, and are
     * read by onClick and by the init-path reselection.
     */
    private String period_id;
    private String period_name;
    private String course_id;
    private String course_name;
    private String publish_id;
    private String publish_name;

    private BrushQuestionsServer brushQuestionsServer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySwitchQuestionsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initBarWithView(binding.view);
        binding.tvConfirm.setOnClickListener(this);
        binding.titleBarView.setTitle("切换题库");
        binding.titleBarView.setOnViewClick(new TitleBarView.OnViewClick(){
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });

        brushQuestionsServer = new BrushQuestionsServer(this);

        bQClassifyAdapter = new BQClassifyAdapter();
        binding.lv1.setAdapter(bQClassifyAdapter);
        binding.lv1.setLayoutManager(new LinearLayoutManager(this));
        binding.lv1.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL, 10, "#00000000"));
        bQClassifyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Tapping a period stores it and reloads subjects in non-init mode. When that
                // response arrives, subject 0 and then press 0 are selected and stored, so the old
                // course and press choices are replaced.
                bQClassifyAdapter.selectPosition(position);
                BQClassifyBean bean = bQClassifyAdapter.getItem(position);
                period_id = bean.getPeriod_id();
                period_name = bean.getPeriod_name();
                httpSubject(false, bean.getPeriod_id());
            }
        });

        bQSubjectAdapter = new BQSubjectAdapter();
        binding.lv2.setAdapter(bQSubjectAdapter);
        binding.lv2.setLayoutManager(new LinearLayoutManager(this));
        binding.lv2.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL, 10, "#00000000"));
        bQSubjectAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Same cascade one level down: the tap replaces course_id and course_name, and
                // httpPress(false) then overwrites publish_id and publish_name with the first
                // press, or clears them if there is none.
                bQSubjectAdapter.selectPosition(position);
                BQSubjectBean bean = bQSubjectAdapter.getItem(position);
                course_id = bean.getCourse_id();
                course_name = bean.getCourse_name();
                httpPress(false, bean.getCourse_id());
            }
        });

        bQPressAdapter = new BQPressAdapter();
        binding.lv3.setAdapter(bQPressAdapter);
        binding.lv3.setLayoutManager(new LinearLayoutManager(this));
        binding.lv3.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL, 10, "#00000000"));
        bQPressAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A press is the last level, so a tap only records it and sends no request.
                bQPressAdapter.selectPosition(position);
                BQPressBean bean = bQPressAdapter.getItem(position);
                publish_id = bean.getPublish_id();
                publish_name = bean.getPublish_name();
            }
        });


        // The saved parameter is JSON. When it is empty, every selection field stays null, and the
        // check below takes the first-item path.
        String brushQuestionsParameter = SpUtils.getBrushQuestionsParameter();
        if (!TextUtils.isEmpty(brushQuestionsParameter)) {
            BQParameterBean bean = gson().fromJson(brushQuestionsParameter, new TypeToken<BQParameterBean>() {
            }.getType());
            period_id = bean.getPeriodId();
            period_name = bean.getPeriodName();
            course_id = bean.getCourseId();
            course_name = bean.getCourseName();
            publish_id = bean.getPublishId();
            publish_name = bean.getPublishName();
            LogUtil.d("LogUtil", "period_id：" + period_id
                    + "\nperiod_name：" + period_name
                    + "\ncourse_id：" + course_id
                    + "\ncourse_name：" + course_name
                    + "\npublish_id：" + publish_id
                    + "\npublish_name：" + publish_name);
        }

        // No saved period means there is nothing to reselect. Passing false makes each level
        // default to its first entry, for example period 0, then that period's subject 0, then its
        // press 0.
        if(TextUtils.isEmpty(period_id)) {
            httpClassify(false);
        } else {
            httpClassify(true);
        }
    }

    /**
     * Only onSuccess is overridden, so this method handles just the success case. The response is
     * filtered first, and the adapter gets the filtered copy rather than the raw data.
     */
    private void httpClassify(boolean isInitializeCall) {
        brushQuestionsServer.httpClassify(new OnCallBack<List<BQClassifyBean>>() {
            @Override
            public void onSuccess(List<BQClassifyBean> data) {
                List<BQClassifyBean> list = new ArrayList<>();
                // Primary-school periods are left out
                for (int i = 0; i < data.size(); i++) {
                    if(!"小学".equals (data.get(i).getPeriod_name())) {
                        list.add(data.get(i));
                    }
                }
                bQClassifyAdapter.setNewInstance(list);
                // Init path: the adapter is asked to highlight the restored period_id, and
                // subjects are requested for it whether or not the filtered list is empty.
                if(isInitializeCall) {
                    bQClassifyAdapter.selectPosition(period_id);
                    httpSubject(true, period_id);
                } else {
                    // With an empty list nothing is selected, and the subject and press lists keep
                    // whatever they showed before.
                    if(list.size() > 0) {
                        bQClassifyAdapter.selectPosition(0);
                        period_id = list.get(0).getPeriod_id();
                        period_name = list.get(0).getPeriod_name();
                        httpSubject(false, list.get(0).getPeriod_id());
                    }
                }
            }
        });
    }

    /**
     * The period_id parameter shadows the field of the same name. Inside the callback, course_id,
     * course_name, publish_id and publish_name refer to the fields.
     */
    private void httpSubject(boolean isInitializeCall, String period_id) {
        brushQuestionsServer.httpSubject(period_id, new OnCallBack<List<BQSubjectBean>>() {
            @Override
            public void onSuccess(List<BQSubjectBean> data) {
                bQSubjectAdapter.setNewInstance(data);
                if (isInitializeCall) {
                    // Restored course_id is reselected. Presses are only requested when the
                    // subject list has entries, so an empty list on this path leaves the press
                    // list and publish fields untouched.
                    bQSubjectAdapter.selectPosition(course_id);
                    if (data.size() > 0) {
                        httpPress(true, course_id);
                    }
                } else {
                    if (data.size() > 0) {
                        bQSubjectAdapter.selectPosition(0);
                        course_id = data.get(0).getCourse_id();
                        course_name = data.get(0).getCourse_name();
                        httpPress(false, data.get(0).getCourse_id());
                    } else {
                        // With no subjects, the lower selection is cleared and the press list is
                        // emptied. A later confirm then stops at the subject check.
                        course_id = null;
                        course_name = null;
                        publish_id = null;
                        publish_name = null;
                        bQPressAdapter.setNewInstance(new ArrayList<>());
                    }
                }
            }
        });
    }

    /**
     * The course_id parameter shadows the field. publish_id inside the callback is the field,
     * restored or previously chosen.
     */
    private void httpPress(boolean isInitializeCall, String course_id) {
        brushQuestionsServer.httpPress(course_id, new OnCallBack<List<BQPressBean>>() {
            @Override
            public void onSuccess(List<BQPressBean> data) {
                bQPressAdapter.setNewInstance(data);
                // With no press for the course, the hint shows and publish_id and publish_name
                // are cleared.
                if (data.size() > 0) {
                    binding.tvHintNoPress.setVisibility(View.GONE);
                    // On the init path the stored publish_id is kept and only highlighted.
                    // Otherwise the first press becomes the selection.
                    if (isInitializeCall) {
                        bQPressAdapter.selectPosition(publish_id);
                    } else {
                        bQPressAdapter.selectPosition(0);
                        publish_id = data.get(0).getPublish_id();
                        publish_name = data.get(0).getPublish_name();
                    }
                } else {
                    binding.tvHintNoPress.setVisibility(View.VISIBLE);
                    publish_id = null;
                    publish_name = null;
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_confirm) {
            // Checks run top-down, so only the first missing level is reported. For example, a
            // course with no presses leaves publish_id null, and confirm shows the press prompt.
            if(TextUtils.isEmpty(period_id) || TextUtils.isEmpty(period_name)) {
                CustomToast.show("请选择大分类");
                return;
            }
            if(TextUtils.isEmpty(course_id) || TextUtils.isEmpty(course_name)) {
                CustomToast.show("请选择学科");
                return;
            }
            if(TextUtils.isEmpty(publish_id) || TextUtils.isEmpty(publish_name)) {
                CustomToast.show("请选择出版社");
                return;
            }
            // Extras use the same keys as the field names. The caller receives them with
            // RESULT_OK, and backing out through the title bar finishes without setting a result
            // here.
            Intent intent = new Intent();
            intent.putExtra("period_id", period_id);
            intent.putExtra("period_name", period_name);
            intent.putExtra("course_id", course_id);
            intent.putExtra("course_name", course_name);
            intent.putExtra("publish_id", publish_id);
            intent.putExtra("publish_name", publish_name);
            setResult(RESULT_OK, intent);

            finish();
        }
    }
}
