/*
 * Shows chapter practice: a grade picker, a horizontal row of practice types, a unit list for the
 * chosen period, course and textbook edition, and a button for matching videos. The current
 * selection lives in the string fields. They start from hard-coded defaults, are replaced by a
 * JSON copy stored through SpUtils, and later by the result from SwitchSubjectPressActivity.
 * refreshQuestions sets the switch label and requests grades. The grade reply takes the first
 * grade and a practice type, saves the selection and requests units; the unit reply fills the unit
 * list and the video list. Tapping a unit loads its children once and then toggles them, while
 * answer taps open CustomQuestionTypeActivity.
 */
package dorlevel.tongbuxue.ui.ModuleBrushQuestions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.databinding.ActivityBrushQuestionsBinding;
import dorlevel.tongbuxue.http.OnCallBack;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.adapter.BQGradeAdapter;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.adapter.BQUnitAdapter;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.bean.BQGradeBean;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.bean.BQParameterBean;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.bean.BQUnitAndVideoBean;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.bean.BQUnitBean;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.bean.BQVideoBean;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.fragment.adapter.PracticeTypeAdapter;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.utils.BrushQuestionsServer;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.weight.XPopupScreenGrade;
import dorlevel.tongbuxue.ui.ModuleVideo.VideoPlayActivity;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.ui.dialog.DialogBottomQuestionsVideo;
import dorlevel.tongbuxue.utils.LogUtil;
import dorlevel.tongbuxue.utils.SpUtils;
import dorlevel.tongbuxue.weight.CustomToast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：图库练习的Activity（章节练习）
 */
public class QuestionsListMainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * View binding inflated in onCreate; every view access below goes through it, so it must be
     * set before any listener or server callback can run.
     */
    private ActivityBrushQuestionsBinding binding;
    //参数
    private String period_id = "2", period_name = "初中", course_id = "21", course_name = "语文", publish_id = "201", publish_name = "部编版",grade_id, grade_name,
            practise_id, practise_name;
    //adapter
    private BQGradeAdapter bQGradeAdapter;
    /**
     * Unit list adapter; its items are changed in place when children are fetched or toggled, so
     * positions always refer to its current data list.
     */
    private BQUnitAdapter bQUnitAdapter;
    /**
     * Practice-type chips; the chosen chip sets practise_id, which every unit and child-unit
     * request sends.
     */
    private PracticeTypeAdapter practiceTypeAdapter;

    //请求
    private BrushQuestionsServer brushQuestionsServer;
    //popup
    private XPopupScreenGrade xPopupScreenGrade;

    //同步视频数据
    private List<BQVideoBean> listVideo;

    /**
     * Registered in onCreate, since the Activity Result API requires registration before the
     * activity starts; onClick uses it to open the subject switcher.
     */
    private ActivityResultLauncher<Intent> launcher;

    //跳转
    public static void launch(Context context) {
        // Sends no extras; the screen gets its selection from the defaults or from stored
        // parameters.
        context.startActivity(new Intent(  context, QuestionsListMainActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBrushQuestionsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        //设置监听
        binding.bar.imgBack.setOnClickListener(this);
        // All four clickable views share onClick, which dispatches on the view id.
        binding.tvSwitch.setOnClickListener(this);
        binding.tvGrade.setOnClickListener(this);
        binding.btnVideo.setOnClickListener(this);

        //隐藏系统顶栏
        initBarWithView(binding.view);

        //标题
        binding.bar.tvTitle.setText("章节练习");

        //同步视频数据
        listVideo = new ArrayList<>();
        //请求
        brushQuestionsServer = new BrushQuestionsServer(this);

        //////////////////////adapter
        //grade
        bQGradeAdapter = new BQGradeAdapter();

        //练习方式
        practiceTypeAdapter = new PracticeTypeAdapter();
        // Picking a chip keeps the current grade and reloads units for the new practice type; the
        // new choice reaches storage only at the next successful grade reply.
        practiceTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                //选择标签设置为选中状态
                practiceTypeAdapter.selectPosition(position);
                //练习类型机构
                BQGradeBean.Practises item = practiceTypeAdapter.getItem(position);
                practise_id = item.getPractise_id();
                practise_name = item.getPractise_name();
                //请求单元数据
                httpUnit(grade_id, practise_id);
            }
        });
        binding.recyclerView.setAdapter(practiceTypeAdapter);
        // Horizontal layout so the practice types scroll sideways in a single row.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.addItemDecoration(getGridItemDecoration(R.dimen.dp_0, R.dimen.dp_2, R.color.CFFFFFF, false));

        //练习单元
        bQUnitAdapter = new BQUnitAdapter();
        // Both answer callbacks do the same thing: they pass the unit id, the current practise_id
        // and a title built from allClassify plus the unit name, e.g. default names with grade "G"
        // and unit "U" give "初中语文部编版GU".
        bQUnitAdapter.setOnClickAnswerListener(new BQUnitAdapter.OnClickAnswerListener() {
            @Override
            public void onClickAnswer(int position, BQUnitBean bean) {
                //单元id
                String unit_id = bean.getUnit_id();
                CustomQuestionTypeActivity.launch(context, unit_id, practise_id, allClassify().concat(bean.getUnit_name()));
            }

            @Override
            public void onClickAnswerChild(int position, BQUnitBean bean) {
                //单元id
                String unit_id = bean.getUnit_id();
                CustomQuestionTypeActivity.launch(context, unit_id, practise_id, allClassify().concat(bean.getUnit_name()));
            }

            @Override
            public void onClickItem(int position, BQUnitBean bean) {
                // An is_leaf of "0" marks a unit that has children. On the first tap child is
                // still null, so the children are fetched; later taps only flip showChild. Leaf
                // units just get a toast.
                if ("0".equals(bean.getIs_leaf())) {
                    if (bean.getChild() == null) {
                        httpUnitChild(position,grade_id, practise_id, bean.getUnit_id(), bean.getUnit_name());
                    } else {
                        if (bean.isShowChild()) {
                            bean.setShowChild(false);
                        } else {
                            bean.setShowChild(true);
                        }
                        // The string payload lets the adapter do a partial bind of this row
                        // instead of rebinding the whole item.
                        bQUnitAdapter.notifyItemChanged(position, "局部刷新子级数据");
                    }
                } else {
                    CustomToast.show("该章节暂无子章节");
                }
            }
        });
        binding.lvUnit.setAdapter(bQUnitAdapter);
        binding.lvUnit.setLayoutManager(new LinearLayoutManager(this));

        // Extras are read only on RESULT_OK. Grade and practice fields are not touched here; the
        // grade reply triggered by refreshQuestions replaces the grade, and replaces the practice
        // only if a sync practice is found.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent intent = result.getData();
                    period_id = intent.getStringExtra("period_id");

                    period_name = intent.getStringExtra("period_name");

                    course_id = intent.getStringExtra("course_id");

                    course_name = intent.getStringExtra("course_name");

                    publish_id = intent.getStringExtra("publish_id");

                    publish_name = intent.getStringExtra("publish_name");
                    //刷新数据
                    refreshQuestions();
                }


            }
        });
        //判读本地存储数据
        if (!TextUtils.isEmpty(SpUtils.getBrushQuestionsParameter())) {
            // When stored JSON exists it overrides all ten fields. The restored grade lasts only
            // until the grade reply, which switches to the first grade. The restored practise_id
            // survives only if that reply finds no sync practice.
            String brushQuestionsParameter = SpUtils.getBrushQuestionsParameter();
            BQParameterBean bQParameterBean = gson().fromJson(brushQuestionsParameter, new TypeToken<BQParameterBean>() {
            }.getType());
            //参数
            period_id = bQParameterBean.getPeriodId();

            period_name = bQParameterBean.getPeriodName();

            course_id = bQParameterBean.getCourseId();

            course_name = bQParameterBean.getCourseName();

            publish_id = bQParameterBean.getPublishId();

            publish_name = bQParameterBean.getPublishName();

            grade_id = bQParameterBean.getGradeId();
            grade_name = bQParameterBean.getGradeName();
            practise_id = bQParameterBean.getPractiseId();
            practise_name = bQParameterBean.getPractiseName();
        }
        // Runs after restoring, so the first grade request uses the stored course and publisher
        // ids rather than the defaults.
        refreshQuestions();
        httpStatisticsPage("初中-图库练习单元界面");
    }

    /**
     * 刷新数据
     */
    private void refreshQuestions() {
        //设置学科 年级各类型的标签
        setPeriodNameCourseNamePublishName();
        // Only the course and publisher ids are sent; period_id is used only for saving and for
        // the label.
        httpGrade(course_id, publish_id);
    }

    /**
     * 保存刷题的参数
     */
    private void putBrushQuestionsParameter() {
        // Its only caller is the grade reply. A grade picked from the popup or a chip tapped
        // afterwards is therefore saved only when grades load again.
        LogUtil.d("LogUtil", "period_id：" + period_id
                + "\nperiod_name：" + period_name
                + "\ncourse_id：" + course_id
                + "\ncourse_name：" + course_name
                + "\npublish_id：" + publish_id
                + "\npublish_name：" + publish_name
                + "\ngrade_id：" + grade_id
                + "\ngrade_name：" + grade_name
                + "\npractise_id：" + practise_id
                + "\npractise_name：" + practise_name);
        //转换成json
        BQParameterBean bQParameterBean = new BQParameterBean();
        bQParameterBean.setPeriodId(period_id);
        bQParameterBean.setPeriodName(period_name);
        bQParameterBean.setCourseId(course_id);
        bQParameterBean.setCourseName(course_name);
        bQParameterBean.setPublishId(publish_id);
        bQParameterBean.setPublishName(publish_name);
        bQParameterBean.setGradeId(grade_id);
        bQParameterBean.setGradeName(grade_name);
        bQParameterBean.setPractiseId(practise_id);
        bQParameterBean.setPractiseName(practise_name);
        //保存数据到本地
        SpUtils.putBrushQuestionsParameter(gson().toJson(bQParameterBean));
    }

    /**
     * 设置学科 年级各类型的标签
     */
    private void setPeriodNameCourseNamePublishName() {
        // Plain concatenation with no separators, e.g. the defaults give "初中语文部编版".
        binding.tvSwitch.setText(period_name.concat(course_name).concat(publish_name));//设置学段、学科、教材切换
        // The drawable arguments are left, top, right and bottom, so the arrow sits at the right
        // end of the label.
        binding.tvSwitch.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_points_all_task, 0);
    }

    /**
     * 获取年级数据
     */
    private void httpGrade(String courseId, String publishId) {
        brushQuestionsServer.httpGrade(courseId, publishId, new OnCallBack<BQGradeBean>() {
            @Override
            public void onSuccess(BQGradeBean bQGradeBean) {
                // The first grade in the reply becomes current, overriding any restored or
                // previously picked grade; its name fills the label that onClick later checks
                // before opening the popup.
                binding.tvGrade.setText(bQGradeBean.getGrades().get(0).getGrade_name());//设置年级
                binding.tvGrade.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_points_all_task, 0);

                //首次进入界面获取第一条数据
                grade_id = bQGradeBean.getGrades().get(0).getGrade_id();
                grade_name = bQGradeBean.getGrades().get(0).getGrade_name();

                //年级
                bQGradeAdapter.setNewInstance(bQGradeBean.getGrades());
                //练习方式
                practiceTypeAdapter.setNewInstance(bQGradeBean.getPractises());

                //判断是否有同步章节
                if (practiceTypeAdapter.getItemCount() > 0) {
                    // The returned value is used as a chip index, and -1 means no sync practice
                    // was found. In that case practise_id keeps its earlier value: the stored one,
                    // or null if nothing was ever stored or picked.
                    int i = practiceTypeAdapter.selectSyncPractice();
                    if (i > -1) {
                        practise_id = practiceTypeAdapter.getItem(i).getPractise_id();
                        practise_name = practiceTypeAdapter.getItem(i).getPractise_name();
                    }
                }

                //获取单元数据
                httpUnit(grade_id, practise_id);
                //保存参数
                putBrushQuestionsParameter();
            }
        });
    }

    /**
     * 获取单元数据
     */
    private void httpUnit(String gradeId, String practiseId) {
        // Each successful reply replaces both the unit list and the video list, so both always
        // match the last grade and practice type that loaded.
        brushQuestionsServer.httpUnitAndVideo(gradeId, practiseId, "", new OnCallBack<BQUnitAndVideoBean>() {
            @Override
            public void onSuccess(BQUnitAndVideoBean bQUnitAndVideoBean) {
                //隐藏无数据的Tv
                binding.tvNoData.setVisibility(View.GONE);
                // An empty list still hides the no-data text and installs the empty list; the
                // toast is the only notice.
                if (bQUnitAndVideoBean.getLists().isEmpty()) {
                    CustomToast.show("暂无数据");
                }
                bQUnitAdapter.setNewInstance(bQUnitAndVideoBean.getLists());
                //重新获取同步视频数据
                listVideo.clear();
                //判断是否有同步视频数据
                if (bQUnitAndVideoBean.getShipin().size() > 0) {
                    LogUtil.d("LogUtil", "有视频数据");
                    //有视频数据
                    listVideo.addAll(bQUnitAndVideoBean.getShipin());
                    if (listVideo.size() > 0) {
                        binding.btnVideo.setVisibility(View.VISIBLE);
                    } else {
                        binding.btnVideo.setVisibility(View.GONE);
                    }
                } else {
                    LogUtil.d("LogUtil", "没有视频数据");
                    //第一次直接隐藏掉显示同步的按钮
                    binding.btnVideo.setVisibility(View.GONE);
                }
            }

            // Calls the base handler first. It then clears the adapter's list in place and
            // notifies, so units from an earlier grade or practice are not left on screen under
            // the error text.
            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                //打印错误日志
                LogUtil.e("LogUtil", msg, "");
                //显示无数据的Tv
                binding.tvNoData.setVisibility(View.VISIBLE);
                binding.tvNoData.setText("服务器异常");
                //清除旧数据
                bQUnitAdapter.getData().clear();
                //更新数据
                bQUnitAdapter.notifyDataSetChanged();
                //第一次直接隐藏掉显示同步的按钮
                binding.btnVideo.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 获取单元子级数据
     */
    private void httpUnitChild(int parentPosition, String gradeId, String practiseId, String unitId, String unitName) {
        // The parent is captured by reference before the request. The reply looks it up again with
        // indexOf, because a newer unit request may have replaced the list meanwhile. If it is
        // gone, the index is negative and the children are dropped.
        final BQUnitBean parentBean = bQUnitAdapter.getItem(parentPosition);
        brushQuestionsServer.httpUnitChild(gradeId,practiseId,unitId, new OnCallBack<List<BQUnitBean>>() {
            @Override
            public void onSuccess(List<BQUnitBean> unitBeans) {
                int position = bQUnitAdapter.getData().indexOf(parentBean);
                if (position < 0) {
                    return;
                }
                //获取子级数据
                parentBean.setChild(unitBeans);
                //展开子级数据
                parentBean.setShowChild(true);
                //更新数据
                bQUnitAdapter.notifyItemChanged(position, "局部刷新子级数据");
            }

            @Override
            public void onFail(int code, String msg) {
                // On failure child stays null, so the next tap on the same unit tries the request
                // again.
                CustomToast.show(msg);
            }
        });
    }

    //拼接学段、学科、教材、年级名称
    private String allClassify() {
        // Empty course, publisher or grade names add nothing to the result; e.g. the defaults plus
        // grade "G" give "初中语文部编版G".
        return (TextUtils.isEmpty(period_name) ? "" : period_name
                .concat(TextUtils.isEmpty(course_name) ? "" : course_name)
                .concat(TextUtils.isEmpty(publish_name) ? "" : publish_name)
                .concat(TextUtils.isEmpty(grade_name) ? "" : grade_name));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_switch://切换学段学科
                // The chosen period, course and publisher come back through the launcher callback
                // registered in onCreate.
                Intent intent = new Intent(this, SwitchSubjectPressActivity.class);
                launcher.launch(intent);
                break;
            case R.id.tv_grade: {//切换年级
                // The label is filled only by a successful grade reply, so an empty label is
                // treated as grades not loaded.
                if (TextUtils.isEmpty(binding.tvGrade.getText().toString().trim())) {
                    CustomToast.show("获取年级数据异常");
                    return;
                }
                // The popup is built once and reused. It holds bQGradeAdapter itself, so grades
                // from later replies show up in the same popup.
                if (null == xPopupScreenGrade) {
                    xPopupScreenGrade = (XPopupScreenGrade) new XPopup.Builder(this)
                            .atView(binding.linearLayout)
                            .hasStatusBarShadow(false)
                            .asCustom(new XPopupScreenGrade(this, bQGradeAdapter, new XPopupScreenGrade.OnItemClickBeanListener() {

                                @Override
                                public void onItemClick(BQGradeBean.Grades bean) {
                                    binding.tvGrade.setText(bean.getGrade_name());
                                    binding.tvGrade.setTag(bean.getGrade_id());
                                    grade_name = bean.getGrade_name();
                                    grade_id = bean.getGrade_id();
                                    // Picking a grade reloads units with the current practice
                                    // type; the choice is not written to storage here.
                                    showLoading();
                                    //请求单元数据
                                    httpUnit(grade_id, practise_id);
                                }

                                @Override
                                public void onDismiss() {

                                }
                            }));
                    xPopupScreenGrade.show();
                } else {
                    xPopupScreenGrade.show();
                }
                // Runs on every open, after show, so the highlighted row follows grade_id even
                // when it was changed by a grade reply.
                bQGradeAdapter.selectPosition(grade_id);
            }
            break;
            case R.id.btnVideo://同步视频
                //判断是否有数据
                if (listVideo.size() > 0) {
                    if (listVideo.size() == 1) {
                        String videoId = listVideo.get(0).getId();
                        //调用播放器
                        VideoPlayActivity.launcher(context, videoId,"");
                    } else {
                        //多个视频
                        new DialogBottomQuestionsVideo(context, listVideo, new DialogBottomQuestionsVideo.OnCallBackListener() {
                            @Override
                            public void callBack(BQVideoBean bean) {
                                //调用播放器
                                VideoPlayActivity.launcher(context, bean.getId(),"");
                            }
                        }).show();
                    }
                } else {
                    CustomToast.show("未匹配到同步视频课程");
                }
                break;
        }
    }


}
