/*
 * Shows answer options and grades one tap: setRightId names the correct option, and the first tap
 * records that option's id in setList, redraws every row and calls setStatus with whether it
 * matched. Clearing the set returned by getSetList reopens the question.
 */
package dorlevel.tongbuxue.ui.ModuleZrPd.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import dorlevel.tongbuxue.databinding.ItemPhonicsChooseBinding;
import dorlevel.tongbuxue.ui.ModuleZrPd.data.BookDetailResponse;
import dorlevel.tongbuxue.utils.GlideUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * Answer options (picture and meaning). A tap marks the option right or wrong and reports it; more
 * taps are ignored until the chosen set is cleared.
 */
public abstract class ChooseAdapter extends BindingAdapter<BookDetailResponse.CourseBean.SpellBeanX, ItemPhonicsChooseBinding> {

    private final Set<String> setList = new HashSet<>();
    private String rightId;

    public abstract void setStatus(Boolean isRight);

    public Set<String> getSetList() {
        return setList;
    }

    public void setRightId(String rightId) {
        this.rightId = rightId;
    }

    @Override
    protected ItemPhonicsChooseBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return ItemPhonicsChooseBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void bind(ItemPhonicsChooseBinding b, BookDetailResponse.CourseBean.SpellBeanX item, int position) {
        GlideUtils.load(b.getRoot().getContext(), item.getImage_path(), b.ivImage);
        b.tvContent.setText(item.getChinese());
        // A row is drawn chosen only if its id is in setList; unchosen rows keep grey text, and a
        // chosen row turns green when its id equals rightId and red otherwise.
        boolean chosen = setList.contains(item.getId());
        b.rlContent.setSelected(chosen);
        b.tvContent.setTextColor(!chosen ? Color.parseColor("#333333")
                : Color.parseColor(item.getId().equals(rightId) ? "#60BB6E" : "#DA2F2F"));
        b.rlContent.setOnClickListener(v -> {
            // Any recorded choice blocks further taps, so at most one option is chosen per
            // question.
            if (!setList.isEmpty()) return;
            setList.add(item.getId());
            notifyDataSetChanged();
            setStatus(item.getId().equals(rightId));
        });
    }
}
