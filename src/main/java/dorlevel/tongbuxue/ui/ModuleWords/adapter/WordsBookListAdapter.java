/*
 * Binds word books into RecyclerView rows through BaseQuickAdapter and wires each row's three
 * actions: opening the error words, opening the book, and adding it to or removing it from the
 * bookshelf via CollectServer. The model given at construction drives the button backgrounds, the
 * error text format, the screens launched and the type code sent to the server. After a bookshelf
 * call succeeds, the item is edited in place and notifyItemChanged with CHECKBOX_REFRESH makes
 * onBindViewHolder rewrite only the collect label.
 */
package dorlevel.tongbuxue.ui.ModuleWords.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import dorlevel.tongbuxue.C;
import dorlevel.tongbuxue.R;
import dorlevel.tongbuxue.http.CollectServer;
import dorlevel.tongbuxue.http.OnCallBack;
import dorlevel.tongbuxue.ui.ModuleWords.ErrorWordsActivity;
import dorlevel.tongbuxue.ui.ModuleWords.WordsBookDetailsActivity;
import dorlevel.tongbuxue.ui.ModuleWords.WordsBookListActivity;
import dorlevel.tongbuxue.ui.ModuleWords.WordsManagerActivity;
import dorlevel.tongbuxue.ui.ModuleWords.bean.WordsBookListItemBean;
import dorlevel.tongbuxue.ui.ModuleWords.utils.HtmlTextColorUtils;
import dorlevel.tongbuxue.ui.bean.CollectionResultBean;
import dorlevel.tongbuxue.utils.GlideUtils;
import dorlevel.tongbuxue.weight.CustomToast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class WordsBookListAdapter extends BaseQuickAdapter<WordsBookListItemBean, BaseViewHolder> {


    /**
     * Payload value for a label-only refresh. onBindViewHolder checks only that the payload list
     * is non-empty, not this value.
     */
    private static final int CHECKBOX_REFRESH = 0;
    private CollectServer collectServer;
    private int model;

    public WordsBookListAdapter(int model, CollectServer collectServer) {
        super(R.layout.item_book_tbx_words_list);
        this.model = model;
        this.collectServer = collectServer;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {

        // An empty payload list means a full bind through convert. Any payload rewrites just the
        // collect text from isAddBookshelf(), leaving images and listeners as they were.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            if (getItem(position).isAddBookshelf()) {
                holder.setText(R.id.tvAddBookshelf, "已收藏");
            } else {
                holder.setText(R.id.tvAddBookshelf, "收藏");
            }
            return;

        }
    }

    @Override
    protected void convert(BaseViewHolder helper, WordsBookListItemBean item) {

        // 1 绑定数据
        int currentPosition = helper.getLayoutPosition();

        // With no thumbnail URL a colour resource fills the icon, which also replaces an image
        // left on a recycled view.
        if (TextUtils.isEmpty(item.getThumb())) {
            helper.setImageResource(R.id.icon, R.color.CF5F5F5);
        } else {
            GlideUtils.loadImage(getContext(), item.getThumb(), (ImageView) helper.getView(R.id.icon));
        }


        helper.setText(R.id.tvTitle, item.getName());
        if (TextUtils.isEmpty(item.getTotal_word())) {
            helper.getView(R.id.tvSumWordsCount).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tvSumWordsCount).setVisibility(View.VISIBLE);
            // For example, a total_word of "120" shows as "120词".
            helper.setText(R.id.tvSumWordsCount, item.getTotal_word() + "词");
        }

        //查看错题
        helper.getView(R.id.tvErrorWords).setOnClickListener(v -> {
            // A null, empty or "0" error total shows a toast and launches nothing.
            if (TextUtils.isEmpty(item.getError_total()) || "0".equals(item.getError_total())) {
                CustomToast.show("暂无错题");
                return;
            }
            ErrorWordsActivity.launch(getContext(), item.getId(), model);
        });

        helper.getView(R.id.tvOpenBook).setOnClickListener(v -> {

            WordsBookDetailsActivity.launch(getContext(), item.getId(), model);

        });

        helper.getView(R.id.tvAddBookshelf).setOnClickListener(v -> {
            // For a collected book, the hosting screen decides which id is sent and what success
            // does. A host other than WordsBookListActivity or WordsManagerActivity makes the tap
            // do nothing.
            if (item.isAddBookshelf()) {
                //取消收藏
                if (getContext() instanceof WordsBookListActivity) {
                    // A bookrack_id of "0" is treated as having no record to remove: a toast is
                    // shown and no request is sent.
                    if ("0".equals(item.getBookrack_id())) {
                        CustomToast.show("已收藏");
                        return;
                    }

                    // The type code is "5" for any non-zero model and "6" for model 0. On success,
                    // both bookshelf fields are reset to "0" before the partial refresh.
                    collectServer.removeBookShelf(item.getBookrack_id(), model != 0 ? "5" : "6", new OnCallBack<CollectionResultBean>() {
                        @Override
                        public void onSuccess(CollectionResultBean bean) {
                            if (bean.isSuccess()) {
                                getItem(currentPosition).setIs_bookrack("0");
                                getItem(currentPosition).setBookrack_id("0");
                                notifyItemChanged(currentPosition, CHECKBOX_REFRESH);


                            } else {
                                CustomToast.show("取消收藏失败!");
                            }
                        }
                    });
                } else if (getContext() instanceof WordsManagerActivity) {
                    // Here the item's rack_id is sent, and the row is removed from the list once
                    // the server reports success.
                    collectServer.removeBookShelf(item.getRack_id(), model != 0 ? "5" : "6", new OnCallBack<CollectionResultBean>() {
                        @Override
                        public void onSuccess(CollectionResultBean bean) {
                            if (bean.isSuccess()) {
                                removeAt(currentPosition);
                            } else {
                                CustomToast.show("取消收藏失败!");
                            }
                        }
                    });
                }
            } else {
                //添加收藏
                collectServer.addBookShelf(item.getId(), model != 0 ? "5" : "6", new OnCallBack<CollectionResultBean>() {
                    @Override
                    public void onSuccess(CollectionResultBean bean) {
                        if (bean.isSuccess()) {
                            // The id returned by the server is stored as bookrack_id, so a later
                            // tap in WordsBookListActivity can pass it to removeBookShelf.
                            getItem(currentPosition).setIs_bookrack("1");
                            getItem(currentPosition).setBookrack_id(bean.getId());
                            notifyItemChanged(currentPosition, CHECKBOX_REFRESH);
                        } else {
                            CustomToast.show("收藏失败");
                        }
                    }
                });
            }
        });


        if (item.isAddBookshelf()) {
            helper.setText(R.id.tvAddBookshelf, "已收藏");
        } else {
            helper.setText(R.id.tvAddBookshelf, "收藏");
        }

        // Models other than BEI_SONG and TING_XIE leave both backgrounds as the layout or recycled
        // view had them.
        if (model == C.WordsModel.BEI_SONG) {
            helper.setBackgroundResource(R.id.tvErrorWords, R.drawable.shape_12_stroke_1dp_55e1d3);
            helper.setBackgroundResource(R.id.tvOpenBook, R.drawable.shape_12_ff6fa2_80ff6fa2);
        } else if (model == C.WordsModel.TING_XIE) {
            helper.setBackgroundResource(R.id.tvErrorWords, R.drawable.shape_13_stroke_1dp_f3b953);
            helper.setBackgroundResource(R.id.tvOpenBook, R.drawable.shape_12_ebab3a_ffcf7a);
        }


        // Runs after the model backgrounds so that an empty error total clears both the text and
        // the background just set; resource id 0 removes the background.
        if (TextUtils.isEmpty(item.getError_total())) {
            helper.setText(R.id.tvErrorWords, "");
            helper.setBackgroundResource(R.id.tvErrorWords, 0);
        } else {
            if (model == C.WordsModel.BEI_SONG) {
                helper.setText(R.id.tvErrorWords, HtmlTextColorUtils.textColorJiDanChi(item.getError_total()));
            } else if (model == C.WordsModel.TING_XIE) {
                helper.setText(R.id.tvErrorWords, HtmlTextColorUtils.textColorTingXie(item.getError_total()));
            }
        }


    }

}
