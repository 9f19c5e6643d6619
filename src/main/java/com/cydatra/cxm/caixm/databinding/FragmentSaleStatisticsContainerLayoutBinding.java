/*
 * Binds the fragment_sale_statistics_container_layout layout: the same six views as its no-duty
 * counterpart plus two text views, tvShiftsTime and tvSpinner. The inflate overloads turn the
 * layout resource into a view tree and hand its root to bind. bind resolves all eight children by
 * id one after another and returns a new instance only if none is missing. Otherwise it throws a
 * NullPointerException naming the first id not found, which makes the non-null annotations on the
 * public fields hold for every instance it returns.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.cydatra.cxm.caixm.R;

import pro.cn.com.common.widget.pulltorefresh.extras.recyclerview.PullToRefreshRecyclerView;

public final class FragmentSaleStatisticsContainerLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialRadioButton buttonAgent;

  @NonNull
  public final MaterialRadioButton buttonProprietary;

  @NonNull
  public final PullToRefreshRecyclerView filterList;

  @NonNull
  public final ConstraintLayout filterListContainer;

  @NonNull
  public final FragmentContainerView productListContainer;

  @NonNull
  public final RadioGroup switchSaleRadioGroup;

  @NonNull
  public final TextView tvShiftsTime;

  @NonNull
  public final AppCompatTextView tvSpinner;

  public FragmentSaleStatisticsContainerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRadioButton buttonAgent, @NonNull MaterialRadioButton buttonProprietary,
      @NonNull PullToRefreshRecyclerView filterList,
      @NonNull ConstraintLayout filterListContainer,
      @NonNull FragmentContainerView productListContainer,
      @NonNull RadioGroup switchSaleRadioGroup, @NonNull TextView tvShiftsTime,
      @NonNull AppCompatTextView tvSpinner) {
    this.rootView = rootView;
    this.buttonAgent = buttonAgent;
    this.buttonProprietary = buttonProprietary;
    this.filterList = filterList;
    this.filterListContainer = filterListContainer;
    this.productListContainer = productListContainer;
    this.switchSaleRadioGroup = switchSaleRadioGroup;
    this.tvShiftsTime = tvShiftsTime;
    this.tvSpinner = tvSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSaleStatisticsContainerLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience overload: nothing is attached and no parent supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaleStatisticsContainerLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the result is the layout's
    // own root. The parent still lends its layout-param type to the root.
    View root = inflater.inflate(R.layout.fragment_sale_statistics_container_layout, parent, false);
    // Manual attach after inflating; a null parent with attachToParent true fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSaleStatisticsContainerLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every lookup below can break out of this block; falling through to the end means all eight
    // views exist.
    missingId: {
      id = R.id.button_agent;
      MaterialRadioButton buttonAgent = ViewBindings.findChildViewById(rootView, id);
      if (buttonAgent == null) {
        break missingId;
      }

      id = R.id.button_proprietary;
      MaterialRadioButton buttonProprietary = ViewBindings.findChildViewById(rootView, id);
      if (buttonProprietary == null) {
        break missingId;
      }

      id = R.id.filter_list;
      PullToRefreshRecyclerView filterList = ViewBindings.findChildViewById(rootView, id);
      if (filterList == null) {
        break missingId;
      }

      id = R.id.filter_list_container;
      ConstraintLayout filterListContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterListContainer == null) {
        break missingId;
      }

      id = R.id.product_list_container;
      FragmentContainerView productListContainer = ViewBindings.findChildViewById(rootView, id);
      if (productListContainer == null) {
        break missingId;
      }

      id = R.id.switch_sale_radio_group;
      RadioGroup switchSaleRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (switchSaleRadioGroup == null) {
        break missingId;
      }

      // Lookups continue in the same order as the constructor parameters. The first null ends the
      // search, so later views are never looked up.
      id = R.id.tvShiftsTime;
      TextView tvShiftsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvShiftsTime == null) {
        break missingId;
      }

      id = R.id.tvSpinner;
      AppCompatTextView tvSpinner = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinner == null) {
        break missingId;
      }

      return new FragmentSaleStatisticsContainerLayoutBinding((LinearLayout) rootView, buttonAgent,
          buttonProprietary, filterList, filterListContainer, productListContainer,
          switchSaleRadioGroup, tvShiftsTime, tvSpinner);
    }
    // Converts the failed id back to its resource name, of the form package:id/entry, so the
    // exception message shows the id name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
