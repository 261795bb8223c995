/*
 * Shows the chapter list for a grade under a chosen practice type, starting from the period,
 * course, press and grade carried in the VideoCourseQuestionsBean given to launch. On create,
 * refreshQuestions updates the header, fetches the grade's practice types, picks the sync practice
 * where the adapter finds one, and then loads units for that grade and practice. A practice-tab
 * tap reloads units. A unit with is_leaf "0" expands by fetching its children once and afterwards
 * only toggles their visibility. Answer taps on a unit or child open CustomQuestionTypeActivity
 * with the unit id, the current practise_id and a label built by allClassify.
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
import dorlevel.tongbuxue.databinding.ActivityVideoToQuestionsBinding;
import dorlevel.tongbuxue.http.OnCallBack;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.adapter.BQGradeAdapter;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.adapter.BQUnitAdapter;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.bean.BQGradeBean;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.bean.BQUnitAndVideoBean;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.bean.BQUnitBean;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.bean.BQVideoBean;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.fragment.adapter.PracticeTypeAdapter;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.utils.BrushQuestionsServer;
import dorlevel.tongbuxue.ui.ModuleVideo.bean.VideoCourseQuestionsBean;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.utils.LogUtil;
import dorlevel.tongbuxue.weight.CustomToast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class VideoToQuestionActivity extends BaseActivity implements View.OnClickListener {

    public static void launch(Context context, VideoCourseQuestionsBean videoCourseQuestionsBean) {
        Intent intent = new Intent(context, VideoToQuestionActivity.class);
        intent.putExtra("data", videoCourseQuestionsBean);
        context.startActivity(intent);
    }

    private ActivityVideoToQuestionsBinding binding;
    private VideoCourseQuestionsBean videoCourseQuestionsBean;
    private PracticeTypeAdapter practiceTypeAdapter;
    private BQUnitAdapter bQUnitAdapter;
    private BQGradeAdapter bQGradeAdapter;
    /**
     * These initial values are replaced in onCreate by the values from the intent bean.
     */
    private String period_id = "2";
    private String period_name = "初中";
    private String course_id = "21";
    private String course_name = "语文";
    private String publish_id = "201";
    private String publish_name = "部编版";
    private String grade_id;
    private String grade_name;
    private String practise_id;
    private String practise_name;
    private List<BQVideoBean> listVideo;

    private BrushQuestionsServer brushQuestionsServer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVideoToQuestionsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.bar.imgBack.setOnClickListener(this);
        binding.tvSwitch.setOnClickListener(this);
        binding.tvGrade.setOnClickListener(this);
        initBarWithView(binding.view);
        binding.bar.tvTitle.setText("章节练习");

        // Requires the "data" extra put by launch. The getters below are called on it directly.
        videoCourseQuestionsBean = (VideoCourseQuestionsBean) getIntent().getSerializableExtra("data");
        period_id = videoCourseQuestionsBean.getPeriod_id();
        period_name = videoCourseQuestionsBean.getPeriod_name();
        course_id = videoCourseQuestionsBean.getCourse_id();
        course_name = videoCourseQuestionsBean.getCourse_name();
        publish_id = videoCourseQuestionsBean.getPublish_id();
        publish_name = videoCourseQuestionsBean.getPublish_name();
        grade_id = videoCourseQuestionsBean.getGrade_id();
        grade_name = videoCourseQuestionsBean.getGrade_name();
        binding.tvGrade.setText(grade_name);
        // Default practice used when httpGrade cannot find a sync practice among the returned
        // types.
        practise_id = "2";
        practise_name = "同步练习";

        listVideo = new ArrayList<>();

        brushQuestionsServer = new BrushQuestionsServer(this);

        bQGradeAdapter = new BQGradeAdapter();

        practiceTypeAdapter = new PracticeTypeAdapter();
        practiceTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Switching practice keeps the grade from the intent and reloads the unit list for
                // the new practise_id.
                practiceTypeAdapter.selectPosition(position);
                BQGradeBean.Practises practises = practiceTypeAdapter.getItem(position);
                practise_id = practises.getPractise_id();
                practise_name = practises.getPractise_name();
                httpUnit(grade_id, practise_id);
            }
        });
        binding.recyclerView.setAdapter(practiceTypeAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.addItemDecoration(getGridItemDecoration(R.dimen.dp_0, R.dimen.dp_2, R.color.CFFFFFF, false));

        bQUnitAdapter = new BQUnitAdapter();
        bQUnitAdapter.setOnClickAnswerListener(new BQUnitAdapter.OnClickAnswerListener() {
            @Override
            public void onClickAnswer(int position, BQUnitBean data) {
                String unit_id = data.getUnit_id();
                // The label is the concatenated names plus the unit name. For example, "初中", "语文",
                // "部编版" with an empty grade and a unit "U" gives "初中语文部编版U".
                CustomQuestionTypeActivity.launch(context, unit_id, practise_id, allClassify().concat(data.getUnit_name()));
            }

            @Override
            public void onClickItem(int parentPosition, BQUnitBean data) {
                // Only units whose is_leaf is "0" can expand. Any other value shows the toast
                // saying the chapter has no sub-chapters.
                if ("0".equals(data.getIs_leaf())) {
                    if (data.getChild() == null) {
                        // Children not loaded yet: fetch them
                        httpUnitChild(parentPosition, grade_id, practise_id, data.getUnit_id(), data.getUnit_name());
                    } else {
                        // Once children are cached on the bean, further taps only flip showChild
                        // without another request.
                        if (data.isShowChild()) {
                            data.setShowChild(false);
                        } else {
                            data.setShowChild(true);
                        }
                        // A non-null payload lets the adapter rebind just part of the row instead
                        // of rebinding the whole item.
                        bQUnitAdapter.notifyItemChanged(parentPosition, "局部刷新子级数据");
                    }
                } else {
                    CustomToast.show("该章节暂无子章节");
                }
            }

            @Override
            public void onClickAnswerChild(int position, BQUnitBean data) {
                String unit_id = data.getUnit_id();
                CustomQuestionTypeActivity.launch(context, unit_id, practise_id, allClassify().concat(data.getUnit_name()));
            }
        });
        binding.lvUnit.setAdapter(bQUnitAdapter);
        binding.lvUnit.setLayoutManager(new LinearLayoutManager(this));

        refreshQuestions();
    }

    /**
     * Order matters. The header text is set from the current names before the grade request, whose
     * callback in turn starts the unit request.
     */
    private void refreshQuestions() {
        setPeriodNameCourseNamePublishName();
        showLoading();
        httpGrade(course_id, publish_id);
    }

    /**
     * Names are joined with no separator. For example, "初中", "语文" and "部编版" show as "初中语文部编版".
     */
    private void setPeriodNameCourseNamePublishName() {
        binding.tvSwitch.setText(period_name
                .concat(course_name)
                .concat(publish_name));
    }

    private void httpGrade(String course_id, String publish_id) {
        // The grade response supplies only the practice tabs. grade_id still comes from the intent
        // bean.
        brushQuestionsServer.httpGrade(course_id, publish_id, new OnCallBack<BQGradeBean>() {

            @Override
            public void onSuccess(BQGradeBean data) {
                practiceTypeAdapter.setNewInstance(data.getPractises());
                if(practiceTypeAdapter.getItemCount() > 0) {
                    // If no sync practice is found, the returned position is below zero, and
                    // practise_id keeps its earlier value, such as the default "2". Units are
                    // loaded in every case.
                    int position = practiceTypeAdapter.selectSyncPractice();
                    if (position > -1) {
                        practise_id = practiceTypeAdapter.getItem(position).getPractise_id();
                        practise_name = practiceTypeAdapter.getItem(position).getPractise_name();
                    }
                }
                httpUnit(grade_id, practise_id);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    private void httpUnit(String grade_id, String practise_id) {
        // Success always hides the no-data view. An empty list is still set on the adapter, so the
        // old rows disappear and only a toast reports it.
        brushQuestionsServer.httpUnitAndVideo(grade_id, practise_id, "", new OnCallBack<BQUnitAndVideoBean>() {

            @Override
            public void onSuccess(BQUnitAndVideoBean data) {
                binding.tvNoData.setVisibility(View.GONE);
                if (data.getLists().isEmpty()) {
                    CustomToast.show("暂无数据");
                }
                bQUnitAdapter.setNewInstance(data.getLists());
                listVideo.clear();
            }

            @Override
            public void onFail(int code, String msg) {
                // The adapter's backing list is cleared in place, so notifyDataSetChanged is
                // needed for the view to drop the old rows.
                super.onFail(code, msg);
                LogUtil.e("LogUtil", msg, "");
                binding.tvNoData.setVisibility(View.VISIBLE);
                binding.tvNoData.setText("服务器异常");
                bQUnitAdapter.getData().clear();
                bQUnitAdapter.notifyDataSetChanged();
            }
        });
    }

    private void httpUnitChild(int parentPosition, String gradeId, String practiseId, String unitId, String unitName) {
        brushQuestionsServer.httpUnitChild(gradeId, practiseId, unitId, new OnCallBack<List<BQUnitBean>>() {
            @Override
            public void onSuccess(List<BQUnitBean> data) {
                // parentPosition was captured at tap time and is used again when the response
                // arrives. The children are cached on that item and shown expanded.
                bQUnitAdapter.getItem(parentPosition).setChild(data);
                bQUnitAdapter.getItem(parentPosition).setShowChild(true);
                bQUnitAdapter.notifyItemChanged(parentPosition, "局部刷新子级数据");
            }

            @Override
            public void onFail(int code, String msg) {
                CustomToast.show(msg);
            }
        });
    }

    /**
     * Returns an empty string when there is no period name. Otherwise it appends each later name
     * only if it is non-empty. For example, "初中", null, "部编版", null gives "初中部编版".
     */
    private String allClassify() {
        return TextUtils.isEmpty(period_name)
                ? ""
                : period_name
                .concat(TextUtils.isEmpty(course_name) ? "" : course_name)
                .concat(TextUtils.isEmpty(publish_name) ? "" : publish_name)
                .concat(TextUtils.isEmpty(grade_name) ? "" : grade_name);
    }

    @Override
    public void onClick(View view) {
        // Only the back image's id is acted on here.
        if (view.getId() == R.id.img_back) {
            finish();
        }
    }
}
