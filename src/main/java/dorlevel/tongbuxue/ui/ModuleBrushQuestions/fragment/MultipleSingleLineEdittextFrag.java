/*
 * Shows a question answered by filling several one-line inputs and submits the combined text.
 * onViewCreated renders the subject HTML and passes the question's answer field to the input
 * view's initUi. Confirm first asks the input view whether anything is missing, then submits the
 * view's answer string and, on success, shows the result and records it on the host
 * AnswerActivity.
 */
package dorlevel.tongbuxue.ui.ModuleBrushQuestions.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.databinding.FragMultipleSingleLineEdittextBinding;
import dorlevel.tongbuxue.http.OnCallBack;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.AnswerActivity;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.bean.AnswerRecordBean;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.bean.QuestionsItemBean;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.utils.BrushQuestionsServer;
import dorlevel.tongbuxue.ui.base.BaseFragment;
import dorlevel.tongbuxue.weight.CustomToast;

/**
 * @类名 多个单行填空题
 */
public class MultipleSingleLineEdittextFrag extends BaseFragment implements View.OnClickListener {

    private FragMultipleSingleLineEdittextBinding binding;
    private QuestionsItemBean bean;
    private String rangeKey;

    /**
     * onViewCreated reads the arguments back under "data" and "rangeKey", so the fragment has to
     * be created through this method.
     */
    public static MultipleSingleLineEdittextFrag launchFrag(QuestionsItemBean bean, String rangeKey) {
        MultipleSingleLineEdittextFrag frag = new MultipleSingleLineEdittextFrag();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", bean);
        bundle.putString("rangeKey", rangeKey);
        frag.setArguments(bundle);
        return frag;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragMultipleSingleLineEdittextBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.tvConfirm.setOnClickListener(this);
        bean = getArguments().getParcelable("data");
        rangeKey = getArguments().getString("rangeKey");
        binding.tvCategoryName.setText(bean.getCategory_name());
        binding.web.loadData(bean.getSubject(), "text/html;charset=UTF-8", null);
        binding.multipleEdittextView.initUi(bean.getAnswer());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm) {
            // When checkNoInput reports missing input the click ends here and nothing is sent.
            if (binding.multipleEdittextView.checkNoInput()) return;
            // The answer string is taken from the input view at submit time, and the same string
            // is shown with the result.
            final String answer = binding.multipleEdittextView.getAnswerStr();
            // No flag locks the inputs after submit; the confirm button is hidden on both success
            // and failure, and nothing in this class shows it again.
            new BrushQuestionsServer(requireActivity()).httpSubmitAnswer(rangeKey, bean.getQuestion_no(), answer, new OnCallBack<QuestionsItemBean>() {
                @Override
                public void onSuccess(QuestionsItemBean response) {
                    // Shows the response alongside the captured answer; the record added next
                    // counts as correct only when the result is "1", and the host must be an
                    // AnswerActivity.
                    binding.answerResultView.showAnswerResult(response, answer);
                    binding.tvConfirm.setVisibility(View.GONE);
                    ((AnswerActivity) requireActivity()).getListAnswerRecord().add(new AnswerRecordBean("1".equals(response.getResult()), response.getSubject()));
                    ((AnswerActivity) requireActivity()).endT();
                }

                @Override
                public void onFail(int code, String msg) {
                    binding.tvConfirm.setVisibility(View.GONE);
                    CustomToast.show(msg);
                }
            });
        }
    }
}
