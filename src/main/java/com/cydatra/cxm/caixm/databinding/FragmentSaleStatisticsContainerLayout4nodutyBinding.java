/*
 * Holds direct references to the views of the fragment_sale_statistics_container_layout4noduty
 * layout, so callers never search the tree again. Either inflate method builds the tree from the
 * layout resource, optionally adds it to a parent, and passes the root to bind. bind looks up six
 * child views by id in a fixed order and constructs an instance only after all six are found. The
 * first missing view stops the lookups and raises a NullPointerException naming its id, so every
 * field of a returned instance is non-null.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.cydatra.cxm.caixm.R;

import pro.cn.com.common.widget.pulltorefresh.extras.recyclerview.PullToRefreshRecyclerView;

public final class FragmentSaleStatisticsContainerLayout4nodutyBinding implements ViewBinding {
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

  public FragmentSaleStatisticsContainerLayout4nodutyBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRadioButton buttonAgent, @NonNull MaterialRadioButton buttonProprietary,
      @NonNull PullToRefreshRecyclerView filterList,
      @NonNull ConstraintLayout filterListContainer,
      @NonNull FragmentContainerView productListContainer,
      @NonNull RadioGroup switchSaleRadioGroup) {
    this.rootView = rootView;
    this.buttonAgent = buttonAgent;
    this.buttonProprietary = buttonProprietary;
    this.filterList = filterList;
    this.filterListContainer = filterListContainer;
    this.productListContainer = productListContainer;
    this.switchSaleRadioGroup = switchSaleRadioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSaleStatisticsContainerLayout4nodutyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from any container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaleStatisticsContainerLayout4nodutyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes become layout params for that
    // parent. attachToRoot stays false because LayoutInflater would otherwise return the parent
    // rather than the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.fragment_sale_statistics_container_layout4noduty, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSaleStatisticsContainerLayout4nodutyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and reaching the throw
    // with id still set to the id that failed.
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

      return new FragmentSaleStatisticsContainerLayout4nodutyBinding((LinearLayout) rootView,
          buttonAgent, buttonProprietary, filterList, filterListContainer, productListContainer,
          switchSaleRadioGroup);
    }
    // Lookups run in declared order, so only the first missing view is named. If filter_list and
    // switch_sale_radio_group were both absent, id holds R.id.filter_list and the message ends
    // with a name of the form package:id/filter_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
