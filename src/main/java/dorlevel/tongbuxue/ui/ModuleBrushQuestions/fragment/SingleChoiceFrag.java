/*
 * Shows one single-choice question and submits the picked option. The question HTML goes into a
 * WebView and the options go into a list. launchFrag packs the question bean and range key into
 * the arguments, and onViewCreated reads them back. Tapping an option stores its key in
 * answerOption and reveals the confirm button. On a successful submit, the fragment sets answered
 * so later option taps are ignored, shows the result, appends a record to the host
 * AnswerActivity's list and calls its endT, so the host must be an AnswerActivity.
 */
package dorlevel.tongbuxue.ui.ModuleBrushQuestions.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.databinding.FragSingleChoiceBinding;
import dorlevel.tongbuxue.http.OnCallBack;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.AnswerActivity;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.bean.AnswerRecordBean;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.bean.OptionsBean;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.bean.QuestionsItemBean;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.fragment.adapter.OptionTextWebRecycAdapter;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.utils.BrushQuestionsServer;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.utils.OtherUtils;
import dorlevel.tongbuxue.ui.base.BaseFragment;
import dorlevel.tongbuxue.utils.LogUtil;
import dorlevel.tongbuxue.weight.CustomToast;

import java.util.List;

public class SingleChoiceFrag extends BaseFragment implements View.OnClickListener {
    private QuestionsItemBean bean;
    private FragSingleChoiceBinding binding;
    private String rangeKey;

    /**
     * The argument keys "data" and "rangeKey" must match the keys onViewCreated reads, so any
     * rename has to change both places.
     */
    public static SingleChoiceFrag launchFrag(QuestionsItemBean bean, String rangeKey) {
        SingleChoiceFrag fragment = new SingleChoiceFrag();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", bean);
        bundle.putString("rangeKey", rangeKey);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return (binding = FragSingleChoiceBinding.inflate(inflater, container, false)).getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.tvConfirm.setOnClickListener(this);
        // getArguments is assumed non-null here, so the fragment must be built through launchFrag
        // or be given the same arguments.
        bean = getArguments().getParcelable("data");
        rangeKey = getArguments().getString("rangeKey");

        binding.tvCategoryName.setText(bean.getCategory_name());
        // The subject is rendered as HTML; the charset is carried in the mime type string.
        binding.web.loadData(bean.getSubject(), "text/html;charset=UTF-8", null);

        optionTextWebRecycAdapter = new OptionTextWebRecycAdapter();
        optionTextWebRecycAdapter.setOnClickListener(new OptionTextWebRecycAdapter.OnClickListener() {
            @Override
            public void onClick(int position, OptionsBean option) {
                // After a successful submit the choice is frozen. Before that, each tap replaces
                // the earlier selection.
                if (answered) {
                    return;
                }
                optionTextWebRecycAdapter.selectPosition(position);
                binding.tvConfirm.setVisibility(View.VISIBLE);
                // The option key, not its displayed HTML, is what gets submitted.
                answerOption = optionTextWebRecycAdapter.getItem(position).getKey();
            }
        });
        binding.rvOptions.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.rvOptions.setAdapter(optionTextWebRecycAdapter);
        List<OptionsBean> list = OtherUtils.getOptionsBeanList(bean.getOptions());
        // With no options the adapter stays empty and only a log line is written, so the question
        // shows with nothing to pick.
        if (list.size() > 0) {
            optionTextWebRecycAdapter.setNewInstance(list);
        } else {
            LogUtil.e("LogUtil", "选项字段options为null或者不存在", "");
        }
    }

    private OptionTextWebRecycAdapter optionTextWebRecycAdapter;
    /**
     * Stays null until the first option tap, and the confirm handler refuses to submit while it is
     * empty.
     */
    private String answerOption;
    /**
     * Set only in onSuccess and never cleared, so one successful answer locks the options.
     */
    private boolean answered;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm) {
            // Guard against a confirm with no selection: a toast is shown and nothing is sent.
            if (TextUtils.isEmpty(answerOption)) {
                CustomToast.show("请选择答案");
                return;
            }
            new BrushQuestionsServer(requireActivity())
                    .httpSubmitAnswer(rangeKey
                            , bean.getQuestion_no()
                            , answerOption
                            , new OnCallBack<QuestionsItemBean>() {
                                @Override
                                public void onSuccess(QuestionsItemBean result) {
                                    // Set first so that any option tap arriving after this point
                                    // is ignored.
                                    answered = true;
                                    binding.answerResultView.showAnswerResult(result, answerOption);
                                    binding.tvConfirm.setVisibility(View.GONE);
                                    ((AnswerActivity) requireActivity()).getListAnswerRecord()
                                            .add(new AnswerRecordBean("1".equals(result.getResult())
                                                    , result.getSubject()));
                                    ((AnswerActivity) requireActivity()).endT();
                                }

                                @Override
                                public void onFail(int code, String msg) {
                                    // answered stays false here, so tapping an option shows the
                                    // confirm button again and allows another submit.
                                    binding.tvConfirm.setVisibility(View.GONE);
                                }
                            });
        }
    }

}
