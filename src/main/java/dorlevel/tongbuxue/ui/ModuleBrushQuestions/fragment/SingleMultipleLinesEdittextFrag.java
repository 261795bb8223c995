/*
 * Shows one question that is answered by typing free text, then submits that text. It uses the
 * same launchFrag argument keys as the choice fragment, and onViewCreated reads them back to fill
 * the title and the question WebView. Confirm takes the trimmed field text, refuses it when empty,
 * and sends it through BrushQuestionsServer with the range key and question number. Only the
 * success path is handled here: it shows the result, hides confirm and reports to the host
 * AnswerActivity.
 */
package dorlevel.tongbuxue.ui.ModuleBrushQuestions.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.databinding.FragSingleMultipleLinesEdittextBinding;
import dorlevel.tongbuxue.http.OnCallBack;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.AnswerActivity;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.bean.AnswerRecordBean;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.bean.QuestionsItemBean;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.utils.BrushQuestionsServer;
import dorlevel.tongbuxue.ui.base.BaseFragment;
import dorlevel.tongbuxue.weight.CustomToast;

import org.xutils.view.annotation.Event;

public class SingleMultipleLinesEdittextFrag extends BaseFragment {
    private QuestionsItemBean bean;
    private FragSingleMultipleLinesEdittextBinding binding;
    private String rangeKey;

    public static SingleMultipleLinesEdittextFrag launchFrag(QuestionsItemBean bean, String rangeKey) {
        SingleMultipleLinesEdittextFrag fragment = new SingleMultipleLinesEdittextFrag();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", bean);
        bundle.putString("rangeKey", rangeKey);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return (binding = FragSingleMultipleLinesEdittextBinding
                .inflate(inflater, container, false)).getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments is assumed non-null, so the fragment must be created through launchFrag.
        bean = getArguments().getParcelable("data");
        rangeKey = getArguments().getString("rangeKey");

        binding.tvCategoryName.setText(bean.getCategory_name());
        binding.web.loadData(bean.getSubject(), "text/html;charset=UTF-8", null);
        // The confirm click reaches onClickView through this method reference.
        binding.tvConfirm.setOnClickListener(this::onClickView);
    }

    @Event(R.id.tv_confirm)
    private void onClickView(View v) {
        if (v.getId() == R.id.tv_confirm) {
            // Whitespace-only input counts as empty. Focus moves back to the field and no request
            // is sent.
            if (TextUtils.isEmpty(binding.edtAnswer.getText().toString().trim())) {
                binding.edtAnswer.requestFocus();
                CustomToast.show("请输入答案");
                return;
            }
            // Trimmed before sending, so "  42 " is submitted as "42". It is final so the callback
            // can capture it.
            final String answer = binding.edtAnswer.getText().toString().trim();
            new BrushQuestionsServer(requireActivity())
                    .httpSubmitAnswer(rangeKey
                            , bean.getQuestion_no()
                            , answer
                            , new OnCallBack<QuestionsItemBean>() {
                                @Override
                                public void onSuccess(QuestionsItemBean result) {
                                    // The submitted text is shown, not whatever the field holds
                                    // when the response arrives. The
                                    // host must be AnswerActivity, and a result of "1" is recorded
                                    // as correct.
                                    binding.answerResultView.showAnswerResult(result, answer);
                                    // Hiding confirm after success stops the same answer from
                                    // being submitted again through this button.
                                    binding.tvConfirm.setVisibility(View.GONE);
                                    ((AnswerActivity) requireActivity()).getListAnswerRecord()
                                            .add(new AnswerRecordBean("1".equals(result.getResult())
                                                    , result.getSubject()));
                                    ((AnswerActivity) requireActivity()).endT();
                                }
                            });
        }
    }
}
