package dorlevel.tongbuxue.ui.ModuleZrPd.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import dorlevel.tongbuxue.databinding.ItemPhonicsDismantleBinding;
import dorlevel.tongbuxue.ui.ModuleZrPd.data.BookDetailResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer slots of the syllable puzzle, one per syllable in word order. A slot shows the syllable
 * picked for it (idList holds syllable ids), or the right one while the hint is on.
 */
public abstract class DismantleAdapter extends BindingAdapter<BookDetailResponse.CourseBean.SpellBeanX.SyllableBean, ItemPhonicsDismantleBinding> {

    private List<String> idList = new ArrayList<>();
    private boolean hint;

    public abstract void onClickItem(String id);

    public void setIdList(List<String> idList) {
        this.idList = idList;
        notifyDataSetChanged();
    }

    public void showHint(boolean hint) {
        this.hint = hint;
        notifyDataSetChanged();
    }

    @Override
    protected ItemPhonicsDismantleBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return ItemPhonicsDismantleBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void bind(ItemPhonicsDismantleBinding b, BookDetailResponse.CourseBean.SpellBeanX.SyllableBean item, int position) {
        String text = "";
        if (hint) {
            text = item.getContent();
        } else if (position < idList.size()) {
            for (BookDetailResponse.CourseBean.SpellBeanX.SyllableBean bean : list) {
                if (bean.getId().equals(idList.get(position))) text = bean.getContent();
            }
        }
        b.tvContent.setText(text);
        b.getRoot().setOnClickListener(v -> onClickItem(item.getId()));
    }
}
