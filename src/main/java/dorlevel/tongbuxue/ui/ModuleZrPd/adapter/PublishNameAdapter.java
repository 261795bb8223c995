/*
 * Publisher list with one selected id: bind marks the row whose value id equals selectedId, and a
 * tap stores that id, redraws all rows and then passes the id to the subclass's onClickItem.
 */
package dorlevel.tongbuxue.ui.ModuleZrPd.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import dorlevel.tongbuxue.databinding.ItemPhonicsGradeBinding;
import dorlevel.tongbuxue.ui.ModuleZrPd.data.PublishInfoResponse;

/**
 * Publisher list; a tap selects the publisher and reports its value id.
 */
public abstract class PublishNameAdapter extends BindingAdapter<PublishInfoResponse.ValuesBean, ItemPhonicsGradeBinding> {

    private String selectedId;

    public abstract void onClickItem(String id);

    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }

    @Override
    protected ItemPhonicsGradeBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return ItemPhonicsGradeBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void bind(ItemPhonicsGradeBinding b, PublishInfoResponse.ValuesBean item, int position) {
        b.tvName.setText(item.getValue());
        // TextUtils.equals treats two nulls as equal, so a row with a null id shows selected while
        // selectedId is still null.
        b.tvName.setSelected(TextUtils.equals(selectedId, item.getId()));
        b.getRoot().setOnClickListener(v -> {
            setSelectedId(item.getId());
            onClickItem(item.getId());
        });
    }
}
