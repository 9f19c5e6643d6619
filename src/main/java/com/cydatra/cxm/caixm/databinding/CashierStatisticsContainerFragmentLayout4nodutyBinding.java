/*
 * Wraps the cashier_statistics_container_fragment_layout4noduty resource, whose root is itself a
 * FragmentContainerView, so the binding needs no child lookups. inflate builds the tree and passes
 * it to bind, which checks for null, casts the root and stores that one object in both fields.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.cydatra.cxm.caixm.R;

public final class CashierStatisticsContainerFragmentLayout4nodutyBinding implements ViewBinding {
  @NonNull
  public final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView containerView;

  public CashierStatisticsContainerFragmentLayout4nodutyBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView containerView) {
    this.rootView = rootView;
    this.containerView = containerView;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static CashierStatisticsContainerFragmentLayout4nodutyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashierStatisticsContainerFragmentLayout4nodutyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. Attaching is left to addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cashier_statistics_container_fragment_layout4noduty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashierStatisticsContainerFragmentLayout4nodutyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // containerView and rootView end up as the same object; a root of any other view type throws
    // ClassCastException here.
    FragmentContainerView containerView = (FragmentContainerView) rootView;

    return new CashierStatisticsContainerFragmentLayout4nodutyBinding((FragmentContainerView) rootView, containerView);
  }
}
