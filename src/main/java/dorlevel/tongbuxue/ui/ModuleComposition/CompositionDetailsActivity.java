/*
 * Shows one composition's title, text and character count, and lets the user collect or uncollect
 * it. launch passes two category names and an id as extras; onCreate reads them, builds the header
 * title and requests the details by id. The collect button's selected state records whether the
 * item is currently collected, and its tag holds the bookrack id that removeBookShelf needs. The
 * details response sets both values, and onClick toggles them through CollectServer, changing them
 * only when the server reports success.
 */
package dorlevel.tongbuxue.ui.ModuleComposition;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.databinding.ActivityCompositionDetailsBinding;
import dorlevel.tongbuxue.http.CollectServer;
import dorlevel.tongbuxue.http.OnCallBack;
import dorlevel.tongbuxue.ui.base.BaseActivity;
import dorlevel.tongbuxue.ui.bean.CollectionResultBean;
import dorlevel.tongbuxue.ui.bean.Composition.CompositionDetailsBean;
import dorlevel.tongbuxue.weight.CustomToast;

/**
 * 作文详情
 */
public class CompositionDetailsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The extra keys must match the ones read in onCreate. Callers without a category pass "" so
     * the header title stays blank.
     */
    public static void launch(Context context, String classAClassify, String classBClassify, String id) {
        Intent intent = new Intent(context, CompositionDetailsActivity.class);
        intent.putExtra("classAClassify", classAClassify);
        intent.putExtra("classBClassify", classBClassify);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    private ActivityCompositionDetailsBinding binding;
    private CompositionServer compositionServer;
    private CollectServer collectServer;

    private String classAClassify;
    private String classBClassify;
    private String id;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCompositionDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.imgBack.setOnClickListener(this);
        binding.imgCollect.setOnClickListener(this);
        initBarWithView(binding.view);

        //http
        compositionServer = new CompositionServer(this);
        collectServer = new CollectServer(this);


        // Category names are used only for the header; the id drives both the details request and
        // addBookShelf.
        classAClassify = getIntent().getStringExtra("classAClassify");
        classBClassify = getIntent().getStringExtra("classBClassify");
        id = getIntent().getStringExtra("id");

        // isEmpty is true for both null and "", so a missing extra and an empty name both give a
        // blank title. Otherwise the two names are joined with a slash, for example "A" and "B"
        // give "A/B".
        if (TextUtils.isEmpty(classAClassify)) {
            binding.tvTitle.setText("");
        } else {
            String str = classAClassify.concat("/").concat(classBClassify);
            binding.tvTitle.setText(str);
        }


        compositionServer.httpCompositionDetails(id, new OnCallBack<CompositionDetailsBean>() {
            @Override
            public void onSuccess(CompositionDetailsBean compositionDetailsBean) {
                binding.tvCompositionTitle.setText(compositionDetailsBean.getTitle());
                // The tag keeps the bookrack id so that a later tap on the collect button can
                // remove this exact entry.
                binding.imgCollect.setTag(compositionDetailsBean.getBookrack_id());
                binding.tvCompositionDetails.setText(compositionDetailsBean.getContent());
                // The count is the String length of the content, that is, UTF-16 code units, so
                // content "你好" shows "字数：2".
                binding.tvTextSize.setText("字数：".concat(String.valueOf(compositionDetailsBean.getContent().length())));
                // Only the exact string "1" marks the item as collected; any other value,
                // including null, shows it as not collected.
                if ("1".equals(compositionDetailsBean.getIs_bookrack())) {
                    binding.imgCollect.setSelected(true);
                } else {
                    binding.imgCollect.setSelected(false);
                }

            }

            @Override
            public void onFinished() {
            }
        });

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back) {
            finish();
        } else if (v.getId() == R.id.img_collect) {
            // The selected state picks the call. When the item is collected, it is removed by the
            // bookrack id stored in the tag. When it is not collected, it is added by the
            // composition id.
            if (binding.imgCollect.isSelected()) {
                collectServer.removeBookShelf((String) binding.imgCollect.getTag(), "7", new OnCallBack<CollectionResultBean>() {
                    @Override
                    public void onSuccess(CollectionResultBean resultBean) {
                        if (resultBean.isSuccess()) {
                            // The state changes only after the server confirms, so a failed call
                            // leaves the button as it was and shows a toast.
                            binding.imgCollect.setSelected(false);
                        } else {
                            CustomToast.show("取消收藏失败");
                        }
                    }
                });
            } else {
                collectServer.addBookShelf(id, "7", new OnCallBack<CollectionResultBean>() {
                    @Override
                    public void onSuccess(CollectionResultBean resultBean) {
                        if (resultBean.isSuccess()) {
                            binding.imgCollect.setSelected(true);
                            // Storing the new bookrack id from the add result lets an immediate
                            // uncollect work without reloading the details.
                            binding.imgCollect.setTag(resultBean.getId());
                        } else {
                            CustomToast.show("收藏失败");
                        }
                    }
                });
            }
        }
    }
}
