/*
 * Wraps fragment_on_sale_filter_list_layout, whose root is itself a PullToRefreshRecyclerView with
 * no other bound children. Both inflate overloads hand the inflated root to bind, which casts it
 * and stores it twice.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydatra.cxm.caixm.R;

import pro.cn.com.common.widget.pulltorefresh.extras.recyclerview.PullToRefreshRecyclerView;

public final class FragmentOnSaleFilterListLayoutBinding implements ViewBinding {
  @NonNull
  public final PullToRefreshRecyclerView rootView;

  @NonNull
  public final PullToRefreshRecyclerView listContent;

  public FragmentOnSaleFilterListLayoutBinding(@NonNull PullToRefreshRecyclerView rootView,
      @NonNull PullToRefreshRecyclerView listContent) {
    this.rootView = rootView;
    this.listContent = listContent;
  }

  @Override
  @NonNull
  public PullToRefreshRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnSaleFilterListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnSaleFilterListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_on_sale_filter_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnSaleFilterListLayoutBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException naming rootView before the cast below is
    // reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // listContent is the root view itself, not a child lookup, so rootView and listContent always
    // refer to the same object. A root of any other type fails here with a ClassCastException.
    PullToRefreshRecyclerView listContent = (PullToRefreshRecyclerView) rootView;

    return new FragmentOnSaleFilterListLayoutBinding((PullToRefreshRecyclerView) rootView,
        listContent);
  }
}
