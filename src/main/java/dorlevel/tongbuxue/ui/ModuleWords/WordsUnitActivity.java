/*
 * Lists a book's units from the same WORDS_TX request that the spelling screen uses, and hands the
 * adapter the book id and the model value from the intent. The adapter shows every unit as locked
 * for non-VIP users. A tap always selects the first unit; any other position needs VIP and
 * otherwise opens the VIP purchase screen. The response also sets the header title and cover
 * image.
 */
package dorlevel.tongbuxue.ui.ModuleWords;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import dorlevel.tongbuxue.Api;
import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.databinding.ActivityBookWordsUnitBinding;
import dorlevel.tongbuxue.http.XCallBack;
import dorlevel.tongbuxue.ui.ModuleMember.OpenVipActivity2;
import dorlevel.tongbuxue.ui.ModuleWords.adapter.WordsBookDetailsUnitListAdapter;
import dorlevel.tongbuxue.ui.ModuleWords.bean.WordsBookDetailsBean;
import dorlevel.tongbuxue.ui.ModuleWords.bean.WordsBookDetailsWordsBean;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.utils.GlideUtils;
import dorlevel.tongbuxue.utils.LogUtil;
import dorlevel.tongbuxue.utils.VipUtils;
import dorlevel.tongbuxue.weight.RecycleViewDivider;

import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

@Deprecated
public class WordsUnitActivity extends BaseActivity implements View.OnClickListener {
    private ActivityBookWordsUnitBinding binding;
    private String bookId;
    private int model;
    private WordsBookDetailsUnitListAdapter wordsBookDetailsUnitListAdapter;

    public static void launch(Context context, String bookId, int model) {
        Intent intent = new Intent(context, WordsUnitActivity.class);
        intent.putExtra("bookId", bookId);
        intent.putExtra("model", model);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBookWordsUnitBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.imgBack.setOnClickListener(this);
        initBarWithView(binding.view);
        bookId = getIntent().getStringExtra("bookId");
        // Defaults to -1 when the launcher passed no model; the value is forwarded unchanged to
        // the adapter after loading.
        model = getIntent().getIntExtra("model", -1);
        wordsBookDetailsUnitListAdapter = new WordsBookDetailsUnitListAdapter();
        wordsBookDetailsUnitListAdapter.setOnClickItemListener(position -> {
            // Position 0 bypasses the VIP check, so the first unit stays open even while the
            // adapter is in its locked state.
            if (position == 0) {
                //总归免费看第一个的
                wordsBookDetailsUnitListAdapter.selectPosition(position);
            } else {
                if (VipUtils.isVip() || VipUtils.isSuperVip()) {
                    wordsBookDetailsUnitListAdapter.selectPosition(position);
                } else {
                    showVipOrBuyOneDialog();
                }
            }
        });
        binding.recyclerView.setAdapter(wordsBookDetailsUnitListAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL, 10));
        showLoading("加载中..");
        httpBookInfo(bookId);
    }

    private void showVipOrBuyOneDialog() {
        startActivity(new Intent(context, OpenVipActivity2.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }


    private void httpBookInfo(String bookId) {
        RequestParams params = new RequestParams(Api.WORDS_TX);
        setParams(params, new String[]{"words_id"}, new String[]{bookId});
        x.http().post(params, new XCallBack<WordsBookDetailsBean>(this, params.getUri()) {
            @Override
            public void onRequestSuccess(WordsBookDetailsBean result) {
                super.onRequestSuccess(result);
                // Logs only the first unit's words, and only when at least one unit exists.
                if (!result.getLists().isEmpty()) {
                    List<WordsBookDetailsWordsBean> words = result.getLists().get(0).getWords();
                    LogUtil.d("LogUtil", LogUtil.character(words));
                }
                // The lock flag is set before the data arrives, so the rows are bound with the
                // current VIP state.
                if (VipUtils.isVip() || VipUtils.isSuperVip()) {
                    wordsBookDetailsUnitListAdapter.setLock(false);
                } else {
                    wordsBookDetailsUnitListAdapter.setLock(true);
                }
                wordsBookDetailsUnitListAdapter.setNewInstance(result.getLists());
                wordsBookDetailsUnitListAdapter.setBookId(bookId);
                wordsBookDetailsUnitListAdapter.setModel(model);
                binding.tvTitle.setText(result.getName());
                // An empty thumb URL shows a flat colour resource instead of starting an image
                // load.
                if (TextUtils.isEmpty(result.getThumb())) {
                    binding.icon.setImageResource(R.color.CF5F5F5);
                } else {
                    GlideUtils.loadImage(context, result.getThumb(), binding.icon);
                }
            }
        });
    }
}
