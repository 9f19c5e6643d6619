/*
 * ViewHolder that keeps the inflated ViewBinding and uses its root view as itemView, so bind code
 * reaches child views through the binding.
 */
package com.cydatra.cxm.caixm.base.view.binding;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public class BaseViewBindingHolder<VB extends ViewBinding> extends RecyclerView.ViewHolder {

    public VB binding;

    public BaseViewBindingHolder(VB binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public VB getBinding() {
        return binding;
    }
}
