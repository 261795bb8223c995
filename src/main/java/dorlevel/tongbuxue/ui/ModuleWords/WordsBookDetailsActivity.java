/*
 * Shows the units of one word book, fetched by the book id and mode passed in through launch, and
 * gates every unit after the first behind VIP status. onCreate wires the unit list adapter and its
 * click rule, then httpBookInfo posts the book id to the endpoint for the current mode and fills
 * the adapter, title and cover from the reply. The activity registers with EventBus in onCreate
 * and unregisters in onDestroy. In between, an OpenVipSuccessEvent re-runs httpBookInfo so the
 * adapter's lock flag is recomputed after a purchase.
 */
package dorlevel.tongbuxue.ui.ModuleWords;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import dorlevel.tongbuxue.Api;
import dorlevel.tongbuxue.C;
import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.databinding.ActivityWordsBookDetailsBinding;
import dorlevel.tongbuxue.event.OpenVipSuccessEvent;
import dorlevel.tongbuxue.http.XCallBack;
import dorlevel.tongbuxue.ui.ModuleMember.OpenVipActivity2;
import dorlevel.tongbuxue.ui.ModuleWords.adapter.WordsBookDetailsUnitListAdapter2;
import dorlevel.tongbuxue.ui.ModuleWords.bean.WordsBookDetailsBean;
import dorlevel.tongbuxue.ui.ModuleWords.bean.WordsBookDetailsWordsBean;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.utils.GlideUtils;
import dorlevel.tongbuxue.utils.VipUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class WordsBookDetailsActivity extends BaseActivity {
    private ActivityWordsBookDetailsBinding binding;
    private WordsBookDetailsUnitListAdapter2 wordsBookDetailsUnitListAdapter;
    private String bookId ;
    private int model;
    //所有单词
    private List<WordsBookDetailsWordsBean> listAllWords;

    /**
     * The extra keys written here must match the ones read in onCreate, or bookId arrives null and
     * model falls back to -1.
     */
    public static void launch(Context context, String bookId,int model) {
        Intent intent = new Intent(context, WordsBookDetailsActivity.class);
        intent.putExtra("bookId", bookId);
        intent.putExtra("model", model);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWordsBookDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initBarWithView(binding.view);
        EventBus.getDefault().register(this);
        binding.imgBack.setOnClickListener(view -> finish());

        Intent intent = getIntent();
        bookId = intent.getStringExtra("bookId");
        // A missing extra gives -1, which matches neither mode constant that httpBookInfo checks
        // when it picks a URL.
        model = intent.getIntExtra("model",-1);


        listAllWords = new ArrayList<>();
        wordsBookDetailsUnitListAdapter = new WordsBookDetailsUnitListAdapter2(this);
        // Unit 0 opens for everyone; any other position opens only for a VIP or super VIP user,
        // otherwise the VIP purchase screen is started.
        wordsBookDetailsUnitListAdapter.setOnClickItemListener(position -> {
            //判断是否单元0
            if (position ==0){
                UnitActivity.launch(WordsBookDetailsActivity.this, bookId, model, position);
            }else {
                // VIP status is read at tap time, so a purchase made after the list loaded takes
                // effect on the next tap without a reload.
                if (!VipUtils.isVip()&&!VipUtils.isSuperVip()){
                    showVipOrBuyOneDialog();
                }else {
                    UnitActivity.launch(WordsBookDetailsActivity.this, bookId, model, position);
                }
            }
        });
        binding.listView.setAdapter(wordsBookDetailsUnitListAdapter);

        showLoading("加载中..");
        httpBookInfo(bookId);
        httpStatisticsPage("初中-单词课本详情界面");

    }

    private void showVipOrBuyOneDialog() {
        startActivity(new Intent(context, OpenVipActivity2.class));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openVipSuccess(OpenVipSuccessEvent event) {
        // Refetching reruns the lock decision in onRequestSuccess, so the list unlocks once the
        // VIP event arrives.
        httpBookInfo(bookId);
    }

    private void httpBookInfo(String bookId) {
        String httpUrl = "";
        // The mode picks the endpoint: dictation uses WORDS_TX, recitation uses WORDS_BS.
        if (model ==C.WordsModel.TING_XIE){
            httpUrl = Api.WORDS_TX;
        }else if (model==C.WordsModel.BEI_SONG){
            httpUrl = Api.WORDS_BS;
        }
        RequestParams params = new RequestParams(httpUrl);
        setParams(params,new String[]{"words_id"},new String[]{bookId});
        x.http().post(params, new XCallBack<WordsBookDetailsBean>(this,params.getUri()) {
            @Override
            public void onSuccessDecrypt(String decrypt) {
                super.onSuccessDecrypt(decrypt);
            }

            @Override
            public void onRequestSuccess(WordsBookDetailsBean bean) {
                super.onRequestSuccess(bean);

                // The lock flag is set on every successful reply, so it follows the VIP state at
                // the time of the latest fetch.
                if (VipUtils.isVip()||VipUtils.isSuperVip()){
                    wordsBookDetailsUnitListAdapter.setLock(false);
                }else {
                    wordsBookDetailsUnitListAdapter.setLock(true);
                }

                // Clearing first keeps repeated fetches from stacking words; two units with 10 and
                // 12 words leave exactly 22 entries.
                listAllWords.clear();
                for (int i=0;i<bean.getLists().size();i++){
                    listAllWords.addAll(bean.getLists().get(i).getWords());
                }
                 wordsBookDetailsUnitListAdapter.setNewData(bean.getLists());
                 wordsBookDetailsUnitListAdapter.setBookId(bookId);
                wordsBookDetailsUnitListAdapter.setModel(model);
                binding.tvTitle.setText(bean.getName());
                // A null or empty thumb URL shows a plain colour resource instead of calling
                // Glide.
                if (TextUtils.isEmpty(bean.getThumb())){
                    binding.icon.setImageResource(R.color.CF5F5F5);
                }else {
                    GlideUtils.loadImage(WordsBookDetailsActivity.this.context,bean.getThumb(), binding.icon);
                }

            }



        });
    }



}
