/*
 * Shows a question whose options may be picked several at a time and submits the chosen set. The
 * subject HTML is rendered with a script that shrinks wide images, options are parsed from the
 * question's options text by OtherUtils, and each tap updates the adapter's multiple selection
 * until a submit succeeds. Confirm needs at least one selected option, sends the adapter's answer
 * string, and on success shows the result and records it on the host AnswerActivity.
 */
package dorlevel.tongbuxue.ui.ModuleBrushQuestions.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.databinding.FragMultipleChoiceBinding;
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

/**
 * @类名 选择题
 */
public class MultipleChoiceFrag extends BaseFragment implements View.OnClickListener {

    private FragMultipleChoiceBinding binding;
    private OptionTextWebRecycAdapter optionTextWebRecycAdapter; //选择文字+富文本的选择题
    private QuestionsItemBean bean;
    private String rangeKey;
    /**
     * Set only in onSuccess; once true, option taps are ignored.
     */
    private boolean answered;

    /**
     * onViewCreated reads these arguments back under "data" and "rangeKey", so the fragment must
     * be created here.
     */
    public static MultipleChoiceFrag launchFrag(QuestionsItemBean bean, String rangeKey) {
        MultipleChoiceFrag frag = new MultipleChoiceFrag();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", bean);
        bundle.putString("rangeKey", rangeKey);
        frag.setArguments(bundle);
        return frag;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragMultipleChoiceBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.tvConfirm.setOnClickListener(this);
        bean = getArguments().getParcelable("data");
        rangeKey = getArguments().getString("rangeKey");
        binding.tvCategoryName.setText(bean.getCategory_name());
        binding.web.loadData(bean.getSubject(), "text/html;charset=UTF-8", null);
        // onPageFinished runs after the subject HTML loads; the injected script caps each img at
        // 100% of its container width so large images fit the WebView.
        binding.web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // 注入JavaScript代码，修改HTML以控制图片大小为适合屏幕宽度
                String js =
                        "(function() {" +
                                "    var images = document.getElementsByTagName('img');" +
                                "    for (var i = 0; i < images.length; i++) {" +
                                "        images[i].style.maxWidth = '100%';" +
                                "    }" +
                                " })();";
                view.evaluateJavascript(js, null);
            }
        });
        optionTextWebRecycAdapter = new OptionTextWebRecycAdapter();
        optionTextWebRecycAdapter.setOnClickListener(new OptionTextWebRecycAdapter.OnClickListener() {
            @Override
            public void onClick(int position, OptionsBean item) {
                // Taps after a successful submit are ignored, so the selection cannot change under
                // the shown result; otherwise the adapter updates its selection and the confirm
                // button is shown.
                if (answered) {
                    return;
                }
                optionTextWebRecycAdapter.multipleSelectPosition(position);
                binding.tvConfirm.setVisibility(View.VISIBLE);
            }
        });
        binding.rvOptions.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.rvOptions.setAdapter(optionTextWebRecycAdapter);
        List<OptionsBean> listOptions = OtherUtils.getOptionsBeanList(bean.getOptions());
        // When the parsed list is empty the adapter gets no data and only a log line is written.
        if (listOptions.size() > 0) {
            optionTextWebRecycAdapter.setNewInstance(listOptions);
        } else {
            LogUtil.e("LogUtil", "选项字段options为null或者不存在", "");
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm) {
            // With nothing selected a toast asks for a choice and nothing is sent.
            if (optionTextWebRecycAdapter.checkSelectCount() == 0) {
                CustomToast.show("请选择选项");
                return;
            }
            // getAnswer is read once for the request and again for the result view, so each use
            // reflects the adapter's selection at that moment; only onSuccess is overridden here.
            new BrushQuestionsServer(requireActivity()).httpSubmitAnswer(rangeKey, bean.getQuestion_no(), optionTextWebRecycAdapter.getAnswer(), new OnCallBack<QuestionsItemBean>() {
                @Override
                public void onSuccess(QuestionsItemBean response) {
                    // The record counts as correct only when the response result is "1"; the host
                    // must be an AnswerActivity for the casts below, and endT is called after the
                    // record is added.
                    answered = true;
                    binding.answerResultView.showAnswerResult(response, optionTextWebRecycAdapter.getAnswer());
                    binding.tvConfirm.setVisibility(View.GONE);
                    ((AnswerActivity) requireActivity()).getListAnswerRecord().add(new AnswerRecordBean("1".equals(response.getResult()), response.getSubject()));
                    ((AnswerActivity) requireActivity()).endT();
                }
            });
        }
    }
}
