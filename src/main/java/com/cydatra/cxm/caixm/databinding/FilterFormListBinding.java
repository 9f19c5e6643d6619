/*
 * Binds the filter_form_list layout, whose root is itself the RecyclerView, so no child lookup is
 * made. bind casts the root and stores it in both rootView and listView, so the two fields hold
 * one object.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydatra.cxm.caixm.R;

public final class FilterFormListBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView listView;

  public FilterFormListBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterFormListBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, so the list is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterFormListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching is left to the check below.
    View root = inflater.inflate(R.layout.filter_form_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterFormListBinding bind(@NonNull View rootView) {
    // bind does its own null check because no lookup runs that would fail on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RecyclerView.
    RecyclerView listView = (RecyclerView) rootView;

    return new FilterFormListBinding(listView, listView);
  }
}
