/*
 * Hosts two instances of WordsBookCollectFragment, one for recitation and one for dictation,
 * switched by two tabs in a single frame layout. Each fragment gets its mode through its
 * arguments. Switching tabs hides both fragments and then shows or adds the selected one, so each
 * fragment keeps its state while hidden. onCreate first looks the fragments up by tag so that
 * instances the FragmentManager restored are reused instead of added twice. It then opens the
 * recitation tab.
 */
package dorlevel.tongbuxue.ui.ModuleWords;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import dorlevel.tongbuxue.C;
import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.databinding.ActivityManagerWordsBinding;
import dorlevel.tongbuxue.ui.ModuleWords.fragment.WordsBookCollectFragment;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.weight.TitleBarView;

public class WordsManagerActivity extends BaseActivity implements View.OnClickListener {
    private ActivityManagerWordsBinding binding;

    private FragmentManager manager;
    /**
     * Recitation fragment, tagged words_left.
     */
    private WordsBookCollectFragment fragmentLeft;
    /**
     * Dictation fragment, tagged words_right.
     */
    private WordsBookCollectFragment fragmentRight;

    public static void launch(Context context) {
        Intent intent = new Intent(context, WordsManagerActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityManagerWordsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvWordsBs.setOnClickListener(this);
        binding.tvWordsTx.setOnClickListener(this);
        initBarWithView(binding.view);
        binding.titleBar.setTitle("我的单词");
        binding.titleBar.setOnViewClick(new TitleBarView.OnViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });

        manager = getSupportFragmentManager();
        // After the activity is recreated, the FragmentManager restores the fragments itself;
        // looking them up by tag keeps setFrag from adding a second copy.
        fragmentLeft = (WordsBookCollectFragment) manager.findFragmentByTag("words_left");
        fragmentRight = (WordsBookCollectFragment) manager.findFragmentByTag("words_right");

        // Always opens on the recitation tab, even when a restored dictation fragment exists;
        // setFrag hides that fragment.
        binding.tvWordsBs.setSelected(true);
        binding.tvWordsTx.setSelected(false);
        setFrag(1);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_words_bs:
                binding.tvWordsBs.setSelected(true);
                binding.tvWordsTx.setSelected(false);
                setFrag(1);
                break;
            case R.id.tv_words_tx:
                binding.tvWordsBs.setSelected(false);
                binding.tvWordsTx.setSelected(true);
                setFrag(2);
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }
    /**
     * type 1 selects recitation and type 2 selects dictation; any other value leaves both
     * fragments hidden.
     */
    private void setFrag(int type) {
        FragmentTransaction ft = manager.beginTransaction();
        //隐藏所有fragment
        if (fragmentLeft != null) {
            ft.hide(fragmentLeft);
        }
        if (fragmentRight != null) {
            ft.hide(fragmentRight);
        }
        switch (type) {
            case 1:
                if (fragmentLeft == null) {
                    //单词背诵
                    fragmentLeft = new WordsBookCollectFragment();
                    Bundle bundle = new Bundle();
                    // The fragment reads its mode from this argument; the dictation branch below
                    // passes TING_XIE the same way.
                    bundle.putInt("model",C.WordsModel.BEI_SONG);
                    fragmentLeft.setArguments(bundle);
                    // The tag must match the lookup in onCreate, or a recreated activity would add
                    // a duplicate fragment.
                    ft.add(R.id.frameLayout, fragmentLeft, "words_left");
                } else {
                    //如果Fragment1已存在则将它显示出来
                    ft.show(fragmentLeft);
                }
                break;
            case 2:
                if (fragmentRight == null) {
                    //单词听写
                    fragmentRight = new WordsBookCollectFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("model",C.WordsModel.TING_XIE);
                    fragmentRight.setArguments(bundle);
                    ft.add(R.id.frameLayout, fragmentRight, "words_right");
                } else {
                    //如果Fragment2已存在则将它显示出来
                    ft.show(fragmentRight);
                }
                break;
        }
        // The hide, add and show steps apply together when the transaction is committed.
        ft.commit(); //提交
    }
}
