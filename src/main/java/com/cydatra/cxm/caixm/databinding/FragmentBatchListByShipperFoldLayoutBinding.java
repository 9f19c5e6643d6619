/*
 * Wraps the fragment_batch_list_by_shipper_fold_layout layout, whose top-level view is itself a
 * PullToRefreshRecyclerView. inflate builds that view and hands it to bind, which looks nothing up
 * and only casts it, so root and foldList are the same object.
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

public final class FragmentBatchListByShipperFoldLayoutBinding implements ViewBinding {
  @NonNull
  public final PullToRefreshRecyclerView root;

  @NonNull
  public final PullToRefreshRecyclerView foldList;

  public FragmentBatchListByShipperFoldLayoutBinding(@NonNull PullToRefreshRecyclerView root,
      @NonNull PullToRefreshRecyclerView foldList) {
    this.root = root;
    this.foldList = foldList;
  }

  @Override
  @NonNull
  public PullToRefreshRecyclerView getRoot() {
    return root;
  }

  @NonNull
  public static FragmentBatchListByShipperFoldLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBatchListByShipperFoldLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_batch_list_by_shipper_fold_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBatchListByShipperFoldLayoutBinding bind(@NonNull View rootView) {
    // Casting null would succeed and yield a binding with null fields, so null is rejected here
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup by id is made here. The list is the root view, so a root of another type fails
    // this cast with ClassCastException.
    PullToRefreshRecyclerView foldList = (PullToRefreshRecyclerView) rootView;

    return new FragmentBatchListByShipperFoldLayoutBinding((PullToRefreshRecyclerView) rootView,
        foldList);
  }
}
