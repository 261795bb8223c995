/*
 * Shows a set of exercise questions as swipeable pages and records when answering began. onCreate
 * reads the title, unit id and question banks from the intent and asks BrushQuestionsServer for
 * the questions. A worker thread then turns each question into one of six fragment types, chosen
 * by its category name, and builds the pager adapter. ThisHandle attaches that adapter on the main
 * thread and hides the loading hint, and the previous/next buttons move between pages. endT opens
 * the result screen only when the last page is showing, passing it the answer records and the
 * start time.
 */
package dorlevel.tongbuxue.ui.ModuleBrushQuestions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.databinding.ActivityQuestionsListBinding;
import dorlevel.tongbuxue.http.OnCallBack;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.adapter.FragmentStateFragmentAdapter;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.bean.AnswerRecordBean;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.bean.BanksListBean;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.bean.QuestionsListBean;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.fragment.HearingMultipleSingLineEdittextFrag;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.fragment.HearingSingleChoiceFrag;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.fragment.MultipleChoiceFrag;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.fragment.MultipleSingleLineEdittextFrag;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.fragment.SingleChoiceFrag;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.fragment.SingleMultipleLinesEdittextFrag;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.utils.BrushQuestionsServer;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.utils.LogUtil;
import dorlevel.tongbuxue.weight.CustomToast;
import dorlevel.tongbuxue.weight.TitleBarView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 做题
 */
public class AnswerActivity extends BaseActivity implements View.OnClickListener {

    /**
     * View binding, inflated first in onCreate; every later UI step and the handler read views
     * through it.
     */
    private ActivityQuestionsListBinding binding;

    /** 习题集ID */
    private String unitId;
    private String title;
    /**
     * 练习类型ID及名称
     */
    private String practise_id = "2";
    private String practise_name = "同步学习";
    private List<BanksListBean> banks;

    /**
     * One fragment per question whose category is recognised, filled on the worker thread and
     * handed to the adapter.
     */
    private List<Fragment> fragments = null;
    /**
     * Stays null until the worker thread finishes, so onClick checks it before using the pager.
     */
    public FragmentStateFragmentAdapter adapter;

    private BrushQuestionsServer brushQuestionsServer;

    /**
     * The banks list is cast to ArrayList, so callers must pass an ArrayList of Parcelable items
     * or the cast throws.
     */
    public static void launch(Context c, String title, String unitId, List<BanksListBean> banks) {
        Intent intent = new Intent(c, AnswerActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("unitId", unitId);
        intent.putParcelableArrayListExtra("banks", (ArrayList<? extends Parcelable>) banks);
        c.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityQuestionsListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvLeft.setOnClickListener(this);
        binding.tvNext.setOnClickListener(this);
        initBarWithView(binding.view);
        binding.titleBarView.setOnViewClick(new TitleBarView.OnViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });

        // Created before the request so the record list and start time exist before any page
        // appears; the time is counted from screen creation, not from when the questions finish
        // loading.
        listAnswerRecord = new ArrayList<>();
        answerStartTime = System.currentTimeMillis();

        fragments = new ArrayList<>();
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        unitId = intent.getStringExtra("unitId");
        banks = intent.getParcelableArrayListExtra("banks");
        LogUtil.d("LogUtil", LogUtil.character(banks));

        brushQuestionsServer = new BrushQuestionsServer(this);


        // Created before the request starts, so the worker thread's sendEmptyMessage always finds
        // a handler.
        handle = new ThisHandle(this);


        brushQuestionsServer.httpQuestions(unitId, banks, new OnCallBack<QuestionsListBean>() {
            @Override
            public void onSuccess(QuestionsListBean bean) {
                // With no questions, a toast is shown and the adapter stays null, so the buttons
                // keep showing the "still generating questions" toast.
                if (bean.getLists().size() == 0) {
                    CustomToast.show("暂无题集数据");
                    return;
                }
                // Fragments and the adapter are built off the main thread; the view work is handed
                // back to the main thread through message 1.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < bean.getLists().size(); i++) {
                            // Categories not listed fall to default and get no page, so the pager
                            // can hold fewer pages than the title counts; for example, 10
                            // questions with 2 unknown categories give a title of 10 but only 8
                            // pages.
                            switch (bean.getLists().get(i).getCategory_name()) {
                                case "听力题":
                                case "听音择义":
                                case "听音选词":
                                    fragments.add(HearingSingleChoiceFrag.launchFrag(bean.getLists().get(i), bean.getRange_key()));
                                    break;
                                case "单选题":
                                case "选择填空":
                                case "判断题":
                                case "情景交际":
                                case "看义选词":
                                case "看词择义":
                                case "词汇分类":
                                    fragments.add(SingleChoiceFrag.launchFrag(bean.getLists().get(i), bean.getRange_key()));
                                    break;
                                case "多选题":
                                    fragments.add(MultipleChoiceFrag.launchFrag(bean.getLists().get(i), bean.getRange_key()));
                                    break;
                                case "听音拼词":
                                    fragments.add(HearingMultipleSingLineEdittextFrag.launchFrag(bean.getLists().get(i), bean.getRange_key()));
                                    break;
                                case "选词填空":
                                case "单词拼写":
                                case "填空题":
                                case "英汉互译":// 单行的多用词
                                case "看义拼词":
                                case "排序题":
                                case "补全对话":
                                case "语法填空":
                                case "语言表达":
                                    fragments.add(MultipleSingleLineEdittextFrag.launchFrag(bean.getLists().get(i), bean.getRange_key()));
                                    break;
                                case "翻译":// 多行单词
                                case "书写":// 多行单词
                                case "书面表达":
                                case "连词成句":
                                    fragments.add(SingleMultipleLinesEdittextFrag.launchFrag(bean.getLists().get(i), bean.getRange_key()));
                                    break;
                                default:
                            }

                        }
                        adapter = new FragmentStateFragmentAdapter(getSupportFragmentManager(), getLifecycle(), fragments);
                        handle.sendEmptyMessage(1);
                    }
                }).start();
                // The count in the title is the raw list size, not the number of fragments built.
                binding.titleBarView.setTitle("章节练习(共".concat(String.valueOf(bean.getLists().size())).concat("题)"));
            }

            @Override
            public void onFail(int code, String msg) {
                // On failure the error is only logged; no pages are built and the hint stays
                // visible.
                LogUtil.e("LogUtil", msg, "");
            }
        });

    }

    public List<AnswerRecordBean> listAnswerRecord;
    public long answerStartTime;

    public List<AnswerRecordBean> getListAnswerRecord() {
        return listAnswerRecord;
    }

    public void setListAnswerRecord(List<AnswerRecordBean> listAnswerRecord) {
        this.listAnswerRecord = listAnswerRecord;
    }


    /**
     * Compares the current page index with the last index; with 5 pages, index 4 launches the
     * result screen, while any earlier page does nothing. It reads adapter, so it relies on the
     * pages already being built.
     */
    public void endT() {
        if (binding.page2.getCurrentItem() == adapter.getItemCount() - 1) {
            AnswerResultActivity.launch(this, title, getListAnswerRecord(), answerStartTime);
        }
    }


    private ThisHandle handle;

    /**
     * A static class holding only a weak reference, so queued messages do not keep a closed
     * activity in memory.
     */
    private static class ThisHandle extends Handler {
        private WeakReference<AnswerActivity> weakReference;

        public ThisHandle(AnswerActivity answerActivity) {
            weakReference = new WeakReference<>(answerActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            AnswerActivity activity = weakReference.get();
            // Drops the message if the activity has been collected, is finishing or is destroyed,
            // so nothing touches views that are gone.
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                return;
            }

            // Message 1: attaches the adapter, sets horizontal paging and registers the page
            // callback, then posts a follow-up step.
            if (msg.what == 1) {
                weakReference.get().binding.page2.setAdapter(weakReference.get().adapter);
                weakReference.get().binding.page2.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
                // Keeps the "question N" label and the button texts in step with the selected
                // page; position 0 shows as question 1.
                weakReference.get().binding.page2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        if (weakReference.get().adapter.getItemCount() > 0) {
                            weakReference.get().binding.tvCurrentPosition.setText("第".concat(String.valueOf(position + 1)).concat("题"));
                            weakReference.get().binding.tvLeft.setText("上一题");
                            weakReference.get().binding.tvNext.setText("下一题");
                        }
                    }
                });
                // Posted so it runs after this message finishes. It keeps every other page loaded
                // by setting the offscreen limit to count minus 1 (8 pages give 7). A single page
                // is skipped because a limit of 0 is not accepted by ViewPager2.
                ThisHandle.this.post(new Runnable() {
                    @Override
                    public void run() {
                        if (weakReference.get().adapter.getItemCount() > 1) {
                            weakReference.get().binding.page2.setOffscreenPageLimit(weakReference.get().adapter.getItemCount() - 1);
                        }
                        // The hint is hidden only after the offscreen limit is set, through
                        // message 2.
                        ThisHandle.this.sendEmptyMessage(2);
                    }
                });
            } else if (msg.what == 2) {
                // Message 2 only hides the loading hint.
                weakReference.get().binding.tvHint.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void finish() {
        // Clears queued messages and posted runnables so no handler work reaches the views after
        // finishing.
        if (handle != null) {
            handle.removeCallbacksAndMessages(null);
        }
        super.finish();
    }

    @Override
    public void onClick(View v) {
        // Both buttons first check that the adapter exists and has pages; otherwise they show the
        // "still generating questions" toast instead of moving.
        switch (v.getId()) {
            case R.id.tvLeft:
                if (adapter != null && adapter.getItemCount() > 0) {
                    // On the first page (index 0), going back is refused with a toast rather than
                    // left to the pager.
                    if (binding.page2.getCurrentItem() == 0) {
                        CustomToast.show("当前已经是第一题");
                        return;
                    }
                    binding.page2.setCurrentItem(binding.page2.getCurrentItem() - 1);
                } else {
                    CustomToast.show("当前还在出题中...");
                }
                break;
            case R.id.tvNext:
                if (adapter != null && adapter.getItemCount() > 0) {
                    // The last index is the count minus 1; with 8 pages, index 7 shows the
                    // "already the last question" toast instead of advancing.
                    if (binding.page2.getCurrentItem() == adapter.getItemCount() - 1) {
                        // 已经是最后一条数据了
                        CustomToast.show("当前已经是最后一题");
                        return;
                    }
                    binding.page2.setCurrentItem(binding.page2.getCurrentItem() + 1);
                } else {
                    CustomToast.show("当前还在出题中...");
                }
                break;
            default:
        }
    }
}
