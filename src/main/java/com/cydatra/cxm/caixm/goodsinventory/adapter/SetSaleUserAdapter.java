/*
 * Lists sale managers, each row showing the person's name and a toggle whose checked state comes
 * from the item's check flag; toggle touches are handled by the caller-supplied touch listener,
 * which finds the touched SaleManager through the toggle's tag.
 */
package com.cydatra.cxm.caixm.goodsinventory.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.cydatra.cxm.caixm.base.view.BaseListViewBindingAdapter;
import com.cydatra.cxm.caixm.base.view.binding.BaseViewBindingHolder;
import com.cydatra.cxm.caixm.databinding.SaleManagerListAdapterItemBinding;

import app.staff.SaleManager;

import java.util.List;

public class SetSaleUserAdapter extends BaseListViewBindingAdapter<SaleManager, SaleManagerListAdapterItemBinding> implements View.OnClickListener {

    public View.OnTouchListener listener;

    public SetSaleUserAdapter(Context context, List<SaleManager> list, View.OnTouchListener listener) {
        super(context, list);
        this.listener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void bindItem(BaseViewBindingHolder<SaleManagerListAdapterItemBinding> holder, SaleManager item, int position) {
        holder.getBinding().tvSaleManagerName.setText(item.getPersonName());
        holder.getBinding().cbToggleButton.setChecked(item.getCheck());
        // The tag is set again on every bind, so the single shared touch listener always gets the
        // SaleManager of the row being shown, not the one from an earlier bind.
        holder.getBinding().cbToggleButton.setTag(item);
        holder.getBinding().cbToggleButton.setOnTouchListener(listener);
    }
}
