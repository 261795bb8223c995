/*
 * Builds the error book for one word book by downloading every unit's words from the recite or
 * dictation endpoint that model selects. It keeps all the words as a pool and the ones whose error
 * code is "1" as the practice list. The error words fill a selectable grid and all start selected;
 * tvSelect toggles the whole selection. tvConfirm sends the selected words to BsActivity in recite
 * mode, together with the full pool for wrong options, or to SpellActivity in dictation mode. The
 * book name from the response is passed along as the unit title.
 */
package dorlevel.tongbuxue.ui.ModuleWords;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import dorlevel.tongbuxue.Api;
import dorlevel.tongbuxue.C;
import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.databinding.ActivityWordsErrorBinding;
import dorlevel.tongbuxue.http.XCallBack;
import dorlevel.tongbuxue.ui.ModuleWords.adapter.UnitWordsAdapter;
import dorlevel.tongbuxue.ui.ModuleWords.bean.WordsBookDetailsBean;
import dorlevel.tongbuxue.ui.ModuleWords.bean.WordsBookDetailsUnitBean;
import dorlevel.tongbuxue.ui.ModuleWords.bean.WordsBookDetailsWordsBean;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.utils.LogUtil;
import dorlevel.tongbuxue.weight.CustomToast;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class ErrorWordsActivity extends BaseActivity implements View.OnClickListener {
    private ActivityWordsErrorBinding binding;
    /**
     * Read from the intent, with -1 when absent, and compared with C.WordsModel.BEI_SONG and
     * TING_XIE to choose the endpoint, the header text and the target screen.
     */
    private int model;
    private String bookId;
    private List<WordsBookDetailsWordsBean> listErrorWords;//错误单词的集合
    private List<WordsBookDetailsWordsBean> listAllWords;//书册所有单词
    private UnitWordsAdapter unitWordsAdapter;

    /**
     * Only bookId and model are sent; the words themselves are fetched by this screen.
     */
    public static void launch(Context context, String bookId, int model) {
        Intent intent = new Intent(context, ErrorWordsActivity.class);
        intent.putExtra("model", model);//0背诵  1听写
        intent.putExtra("bookId", bookId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWordsErrorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initBarWithView(binding.view);
        binding.imgBack.setOnClickListener(this);
        binding.tvSelect.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
        unitWordsAdapter = new UnitWordsAdapter(this);
        binding.grWords.setAdapter(unitWordsAdapter);

        model = getIntent().getIntExtra("model", -1);
        bookId = getIntent().getStringExtra("bookId");
        // Created before the request so the callback can clear and refill them.
        listErrorWords = new ArrayList<>();
        listAllWords = new ArrayList<>();

        showLoading();
        httpBookInfo(bookId);

        httpStatisticsPage("初中-单词错词界面");
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.tvSelect:
                // The button's selected state mirrors whether all words are selected, so each tap
                // flips both.
                if (binding.tvSelect.isSelected()) {
                    unitWordsAdapter.unSelectAll();
                    binding.tvSelect.setSelected(false);
                } else {
                    unitWordsAdapter.selectAll();
                    binding.tvSelect.setSelected(true);
                }
                break;
            case R.id.tvConfirm:
                //开始答题
                if (unitWordsAdapter.getSelectWords().size() == 0) {
                    CustomToast.show("请选择要练习的单词");
                    return;
                }
                if (model == C.WordsModel.BEI_SONG) {//0背诵  1听写
                    // Recite mode draws its wrong options from listAllWords, so an empty pool is
                    // refused here; dictation needs only the selected words.
                    if (listAllWords == null || listAllWords.size() == 0) {
                        CustomToast.show("单词数据异常");
                        return;
                    }
                    // The book name set into tvUnitTitle by the request callback is passed on as
                    // the unit title.
                    BsActivity.launch(context, bookId, binding.tvUnitTitle.getText().toString(), unitWordsAdapter.getSelectWords(), listAllWords);
                } else if (model == C.WordsModel.TING_XIE) {
                    SpellActivity.launch(context, bookId, binding.tvUnitTitle.getText().toString(), unitWordsAdapter.getSelectWords());
                }
                break;
        }
    }


    //请求书册单元列表
    private void httpBookInfo(String bookId) {
        String bookInfo = "";
        if (model == C.WordsModel.TING_XIE) {//0背诵  1听写
            bookInfo = Api.WORDS_TX;
            binding.tvErrorBookTypeName.setText("单词听写错题本");
        } else if (model == C.WordsModel.BEI_SONG) {
            bookInfo = Api.WORDS_BS;
            binding.tvErrorBookTypeName.setText("单词背诵错题本");
        }
        RequestParams params = new RequestParams(bookInfo);
        // The book id is posted under the key words_id.
        setParams(params, new String[]{"words_id"}, new String[]{bookId});
        x.http().post(params, new XCallBack<WordsBookDetailsBean>(this, params.getUri()) {

            @Override
            public void onSuccessDecrypt(String s) {
                super.onSuccessDecrypt(s);
                LogUtil.d("LogUtil", LogUtil.character(s));
            }

            @Override
            public void onRequestSuccess(WordsBookDetailsBean listBeanList) {
                binding.tvUnitTitle.setText(listBeanList.getName());
                // Both lists are cleared first, so a repeated callback replaces their contents
                // instead of appending.
                listAllWords.clear();
                listErrorWords.clear();

                for (int i = 0; i < listBeanList.getLists().size(); i++) {
                    // Every unit's words join the pool, whether marked as errors or not.
                    listAllWords.addAll(listBeanList.getLists().get(i).getWords());

                    for (int j = 0; j < listBeanList.getLists().get(i).getWords().size(); j++) {
                        // Only the code "1", which BsActivity uploads for a wrong recite answer,
                        // counts as an error; any other code is skipped.
                        if (listBeanList.getLists().get(i).getWords().get(j).getError().equals("1")) {
                            listErrorWords.add(listBeanList.getLists().get(i).getWords().get(j));
                        }
                    }
                }
                unitWordsAdapter.setNewData(listErrorWords);

                LogUtil.d("LogUtil", "总单词：" + listAllWords.size() + "错误单词数：" + listErrorWords.size());
                // Selection is applied after the new data is set, so every error word starts
                // selected and tvSelect is marked to match.
                unitWordsAdapter.selectAll();
                binding.tvSelect.setSelected(true);
            }
        });
    }


}
