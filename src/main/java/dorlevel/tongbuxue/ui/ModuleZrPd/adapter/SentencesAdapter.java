/*
 * Binds each example sentence to one page: the sentence on top, with the first case-insensitive
 * match of the practised word painted magenta, and its translation below.
 */
package dorlevel.tongbuxue.ui.ModuleZrPd.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import dorlevel.tongbuxue.databinding.ItemPhonicsStudySentencesBinding;
import dorlevel.tongbuxue.ui.ModuleZrPd.data.BookDetailResponse;

import java.util.List;

/**
 * Example sentences, one per page; the practised word is coloured in each sentence.
 */
public class SentencesAdapter extends BindingAdapter<BookDetailResponse.CourseBean.SpellBeanX.SentencesBean, ItemPhonicsStudySentencesBinding> {

    /**
     * The word to colour. setList stores it before handing over the list, so rows bound afterwards
     * see it; it stays until the next two-argument setList.
     */
    private String word;

    public void setList(List<BookDetailResponse.CourseBean.SpellBeanX.SentencesBean> list, String word) {
        this.word = word;
        setList(list);
    }

    @Override
    protected ItemPhonicsStudySentencesBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return ItemPhonicsStudySentencesBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void bind(ItemPhonicsStudySentencesBinding b, BookDetailResponse.CourseBean.SpellBeanX.SentencesBean item, int position) {
        String sentence = item.getSentence() == null ? "" : item.getSentence();
        SpannableString text = new SpannableString(sentence);
        // Lower-casing both sides is only for the search; the span is applied to the original
        // sentence. Example: word "cat" in "The Cat sat" gives start 4, colouring indices 4 to 7.
        // A null or empty word gives -1, so nothing is coloured.
        int start = TextUtils.isEmpty(word) ? -1 : sentence.toLowerCase().indexOf(word.toLowerCase());
        if (start >= 0) {
            text.setSpan(new ForegroundColorSpan(Color.parseColor("#CF0E6D")), start, start + word.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        b.tvTop.setText(text);
        b.tvButton.setText(item.getChinese());
    }
}
