/*
 * Gives typed access to the cashier_statistics_container_fragment_layout resource, whose single
 * root view is a FragmentContainerView. Both inflate overloads end in bind. bind rejects a null
 * root with a NullPointerException carrying the message rootView, then casts the root and uses it
 * for both fields.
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

public final class CashierStatisticsContainerFragmentLayoutBinding implements ViewBinding {
  @NonNull
  public final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView containerView;

  public CashierStatisticsContainerFragmentLayoutBinding(@NonNull FragmentContainerView rootView,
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
  public static CashierStatisticsContainerFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent and no attach, the returned root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashierStatisticsContainerFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cashier_statistics_container_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashierStatisticsContainerFragmentLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no id search and no missing-view error here; a root of the wrong type surfaces as a
    // ClassCastException.
    FragmentContainerView containerView = (FragmentContainerView) rootView;

    return new CashierStatisticsContainerFragmentLayoutBinding((FragmentContainerView) rootView, containerView);
  }
}
