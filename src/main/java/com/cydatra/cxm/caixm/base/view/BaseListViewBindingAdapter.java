/*
 * RecyclerView adapter base that inflates each row's ViewBinding from the subclass's generic type,
 * binds rows through the abstract bindItem, and routes row clicks to a single ItemSink listener.
 * Binding stores the item in the row view's tag and sets the adapter as the click listener.
 * onClick reads the tag back, calls add on the listener, then finds the item's position and calls
 * insert. The items list is held by reference, so callers that change it must notify the adapter
 * themselves.
 */
package com.cydatra.cxm.caixm.base.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dylanc.viewbinding.base.ViewBindingUtil;
import com.cydatra.cxm.caixm.base.view.binding.BaseViewBindingHolder;

import java.util.List;

import app.product.ItemSink;

public abstract class BaseListViewBindingAdapter<V, VB extends ViewBinding> extends RecyclerView.Adapter<BaseViewBindingHolder> implements View.OnClickListener {

    public Context context;
    public List<V> items;
    public ItemSink onItemClickListener;

    public BaseListViewBindingAdapter(Context context, List<V> items) {
        this.context = context;
        this.items = items;
    }

    public List<V> getItems() {
        return this.items;
    }

    @Override
    public void onBindViewHolder(BaseViewBindingHolder holder, int position) {
        final V item = this.items.get(position);
        holder.itemView.setTag(item);
        holder.itemView.setOnClickListener(this);
        bindItem(holder, this.items.get(position), position);
    }

    @Override
    public void onBindViewHolder(BaseViewBindingHolder holder, int position, @NonNull List payloads) {
        final V item = this.items.get(position);
        // A payload update skips the tag and listener reset and relies on those set by an earlier
        // full bind of the holder. The default onPartialBind does nothing.
        if (payloads.isEmpty()) {
            holder.itemView.setTag(item);
            holder.itemView.setOnClickListener(this);
            bindItem(holder, this.items.get(position), position);
        }else {
            onPartialBind(holder, this.items.get(position), position, payloads);
        }
    }

    public void onPartialBind(BaseViewBindingHolder<VB> holder, V item, int position, @NonNull List payloads) {
    }

    @Override
    public BaseViewBindingHolder onCreateViewHolder(ViewGroup parent, int viewType) throws RuntimeException {
        // Uses the binding class given as the subclass's VB type argument, so a subclass must
        // declare a concrete binding type.
        ViewBinding binding = ViewBindingUtil.inflateWithGeneric(this, parent);
        return new BaseViewBindingHolder(binding);
    }

    public Context getContext() {
        return this.context;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public abstract void bindItem(BaseViewBindingHolder<VB> baseViewBindingHolder, V v, int i);

    public void dispatchItemClick(int position2, V t) {
        if (this.onItemClickListener != null) {
            this.onItemClickListener.insert(position2, t);
        }
    }

    public void dispatchItemTap(V item) {
        if (this.onItemClickListener != null) {
            this.onItemClickListener.add(item);
        }
    }

    @Override
    public void onClick(View v) {
        V item = (V) v.getTag();
        dispatchItemTap(item);
        // Matches by reference, not equals, and stops at the first match. An item that is no
        // longer in the list gets only the tap callback.
        for (int i = 0; i < this.items.size(); i++) {
            if (item == this.items.get(i)) {
                dispatchItemClick(i, item);
                return;
            }
        }
    }

    public void setOnItemClickListener(ItemSink onItemClickListener2) {
        this.onItemClickListener = onItemClickListener2;
    }
}
