/*
 * Lets the learner pick words from one unit of a word book before practising them. The book's
 * details are fetched on every onStart from the TING_XIE or BEI_SONG endpoint, depending on the
 * mode passed in. Every unit's words are gathered into listAllWords, while the unit at
 * unitPosition fills the grid and starts fully selected. Confirming checks that data has loaded
 * and that at least one word is chosen, then opens BsActivity for BEI_SONG or SpellActivity for
 * TING_XIE.
 */
package dorlevel.tongbuxue.ui.ModuleWords;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import dorlevel.tongbuxue.Api;
import dorlevel.tongbuxue.C;
import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.databinding.ActivityWordsBookUnitBinding;
import dorlevel.tongbuxue.http.XCallBack;
import dorlevel.tongbuxue.ui.ModuleWords.adapter.UnitWordsAdapter;
import dorlevel.tongbuxue.ui.ModuleWords.bean.WordsBookDetailsBean;
import dorlevel.tongbuxue.ui.ModuleWords.bean.WordsBookDetailsWordsBean;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.weight.CustomToast;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class UnitActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Compared against C.WordsModel.TING_XIE and BEI_SONG to pick both the endpoint and the next
     * screen; it is -1 when the extra is absent.
     */
    private int model;
    private String bookId;
    private int unitPosition;
    private ActivityWordsBookUnitBinding binding;
    private UnitWordsAdapter unitWordsAdapter;
    /**
     * listUnitWords holds only the chosen unit's words and backs the grid, while listAllWords
     * holds every unit's words in order and is passed whole to BsActivity.
     */
    private List<WordsBookDetailsWordsBean> listUnitWords, listAllWords;

    public static void launch(Context context, String bookId, int model, int unitPosition) {
        Intent intent = new Intent(context, UnitActivity.class);
        intent.putExtra("model", model);
        intent.putExtra("bookId", bookId);
        intent.putExtra("unitPosition", unitPosition);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWordsBookUnitBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initBarWithView(binding.view);
        initUi();
    }

    private void initUi() {
        binding.imgBack.setOnClickListener(this);
        binding.tvSelect.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
        unitWordsAdapter = new UnitWordsAdapter(this);
        binding.grWords.setAdapter(unitWordsAdapter);
        listUnitWords = new ArrayList<>();
        listAllWords = new ArrayList<>();
        Intent intent = getIntent();
        model = intent.getIntExtra("model", -1);
        bookId = intent.getStringExtra("bookId");
        // Index into the book's unit list, defaulting to 0; it must be in range when the response
        // arrives, since it is used with get.
        unitPosition = intent.getIntExtra("unitPosition", 0);
        httpStatisticsPage("初中-单词选择单元界面");
    }

    @Override
    protected void onStart() {
        // Refetches on every onStart, including on return from a practice screen, so the grid and
        // its selection are rebuilt each time. The request goes out 300 ms later through a Handler
        // on the main thread.
        super.onStart();
        showLoading();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                httpBookInfo(bookId);
            }
        },300);
    }

    private void httpBookInfo(String bookId) {
        // When model matches neither constant, the request URI stays the empty string; the book id
        // is sent as the words_id parameter.
        String fixedUri = "";
        if (model == C.WordsModel.TING_XIE) {
            fixedUri = Api.WORDS_TX;
        } else if (model == C.WordsModel.BEI_SONG) {
            fixedUri = Api.WORDS_BS;
        }
        RequestParams params = new RequestParams(fixedUri);
        setParams(params, new String[]{"words_id"}, new String[]{bookId});
        x.http().post(params, new XCallBack<WordsBookDetailsBean>(this, params.getUri()) {
            @Override
            public void onSuccessDecrypt(String successDecrypt) {
                super.onSuccessDecrypt(successDecrypt);
            }

            @Override
            public void onRequestSuccess(WordsBookDetailsBean bean) {
                // Both lists are cleared before they are filled, so repeated fetches do not
                // duplicate words.
                listAllWords.clear();
                for (int i = 0; i < bean.getLists().size(); i++) {
                    listAllWords.addAll(bean.getLists().get(i).getWords());
                }
                listUnitWords.clear();
                listUnitWords.addAll(bean.getLists().get(unitPosition).getWords());
                binding.tvUnitTitle.setText(bean.getLists().get(unitPosition).getName());
                unitWordsAdapter.setNewData(listUnitWords);
                // Every word starts selected and tvSelect's selected state is set to match, which
                // the toggle in onClick relies on.
                unitWordsAdapter.selectAll();
                binding.tvSelect.setSelected(true);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.tvSelect:
                // tvSelect's selected state stands for "all selected": tapping it while set clears
                // every selection, otherwise it selects all.
                if (binding.tvSelect.isSelected()) {
                    unitWordsAdapter.unSelectAll();
                    binding.tvSelect.setSelected(false);
                } else {
                    unitWordsAdapter.selectAll();
                    binding.tvSelect.setSelected(true);
                }
                break;
            case R.id.tvConfirm:
                // Both modes reject an empty book and an empty selection with a toast before
                // launching anything.
                if (model == C.WordsModel.BEI_SONG) {
                    if (null == listAllWords || listAllWords.size() == 0) {
                        CustomToast.show("单词数据异常");
                        return;
                    }
                    if (unitWordsAdapter.getSelectWords().size() == 0) {
                        CustomToast.show("请选择要练习的单词");
                        return;
                    }
                    //把当前书的全部单词一并传过去
                    BsActivity.launch(context,bookId,binding.tvUnitTitle.getText().toString(),unitWordsAdapter.getSelectWords(),listAllWords);
                } else if (model == C.WordsModel.TING_XIE) {
                    if (null == listAllWords || listAllWords.size() == 0) {
                        CustomToast.show("单词数据异常");
                        return;
                    }
                    if (unitWordsAdapter.getSelectWords().size() == 0) {
                        CustomToast.show("请选择要练习的单词");
                        return;
                    }
                    // SpellActivity receives only the selected words and the unit title shown in
                    // tvUnitTitle, with bookId passed along as an extra.
                    SpellActivity.launch(context,bookId,binding.tvUnitTitle.getText().toString(),unitWordsAdapter.getSelectWords());
                }
                break;
        }
    }
}
