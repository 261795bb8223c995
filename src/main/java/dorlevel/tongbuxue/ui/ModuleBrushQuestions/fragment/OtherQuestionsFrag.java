/*
 * Displays a question that has no answer input: only its category name and HTML subject are shown,
 * and nothing is submitted.
 */
package dorlevel.tongbuxue.ui.ModuleBrushQuestions.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dorlevel.tongbuxue.databinding.FragOtherQuestionsBinding;
import dorlevel.tongbuxue.ui.ModuleBrushQuestions.bean.QuestionsItemBean;
import dorlevel.tongbuxue.ui.base.BaseFragment;

/**
 * @类名 其他
 */
public class OtherQuestionsFrag extends BaseFragment {

    private FragOtherQuestionsBinding binding;
    private QuestionsItemBean bean;
    private String rangeKey;

    /**
     * Stores the question and range key in the arguments, which onViewCreated reads back under
     * "data" and "rangeKey".
     */
    public static OtherQuestionsFrag launchFrag(QuestionsItemBean bean, String rangeKey) {
        OtherQuestionsFrag frag = new OtherQuestionsFrag();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", bean);
        bundle.putString("rangeKey", rangeKey);
        frag.setArguments(bundle);
        return frag;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragOtherQuestionsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bean = getArguments().getParcelable("data");
        rangeKey = getArguments().getString("rangeKey");
        binding.tvCategoryName.setText(bean.getCategory_name());
        // The subject string is loaded as a UTF-8 HTML page, so any markup in it is rendered
        // rather than shown as text.
        binding.web.loadData(bean.getSubject(), "text/html;charset=UTF-8", null);
    }
}
