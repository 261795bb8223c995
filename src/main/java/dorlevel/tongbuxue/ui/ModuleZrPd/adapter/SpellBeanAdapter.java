package dorlevel.tongbuxue.ui.ModuleZrPd.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import dorlevel.tongbuxue.databinding.ItemPhonicsDismantleBinding;
import dorlevel.tongbuxue.ui.ModuleZrPd.data.BookDetailResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer slots of the spelling puzzle, one per piece in word order. A slot shows the piece picked
 * for it (idList holds the pieces' text), or the right one while the hint is on.
 */
public abstract class SpellBeanAdapter extends BindingAdapter<BookDetailResponse.CourseBean.SpellBeanX.SpellBean, ItemPhonicsDismantleBinding> {

    private List<String> idList = new ArrayList<>();
    private boolean hint;

    public abstract void onClickItem(String phoneticSymbols);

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
    protected void bind(ItemPhonicsDismantleBinding b, BookDetailResponse.CourseBean.SpellBeanX.SpellBean item, int position) {
        b.tvContent.setText(hint ? item.getSpell_content() : position < idList.size() ? idList.get(position) : "");
        b.getRoot().setOnClickListener(v -> onClickItem(item.getContent()));
    }
}
