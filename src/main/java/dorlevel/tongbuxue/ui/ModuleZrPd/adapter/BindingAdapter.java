/*
 * Base for the phonics RecyclerView adapters: subclasses supply inflate and bind, and the base
 * wraps each binding in a Holder, looks up the item by position and hands both to bind. setList
 * replaces the backing list and refreshes every row.
 */
package dorlevel.tongbuxue.ui.ModuleZrPd.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared base of the phonics lists: one ViewBinding per row, the whole list redrawn on every change.
 */
public abstract class BindingAdapter<T, B extends ViewBinding> extends RecyclerView.Adapter<BindingAdapter.Holder<B>> {

    protected List<T> list = new ArrayList<>();

    public void setList(List<T> list) {
        // A null argument becomes an empty list so getItemCount and onBindViewHolder never hit
        // null; a non-null list is kept by reference, so the caller's later edits show only after
        // another notify.
        this.list = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    protected abstract B inflate(LayoutInflater inflater, ViewGroup parent);

    protected abstract void bind(B b, T item, int position);

    @NonNull
    @Override
    public Holder<B> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder<>(inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder<B> holder, int position) {
        bind(holder.b, list.get(position), position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class Holder<B extends ViewBinding> extends RecyclerView.ViewHolder {
        public final B b;

        public Holder(B b) {
            super(b.getRoot());
            this.b = b;
        }
    }
}
