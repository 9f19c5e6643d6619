/*
 * Binds fragment_cashiertodaystatistic_amountsub, whose root is a ConstraintLayout. That layout
 * holds an action bar widget, two included lists wrapped in their own bindings, and a print
 * container with its text view. Both inflate overloads end in bind. bind checks five ids in a
 * fixed order, building each nested binding as soon as its include root is found. It returns a
 * populated instance or throws naming the first id it could not find.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.lib.actionbar.ui.CxmActionBar;

public final class FragmentCashiertodaystatisticAmountsubBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by its id and assigned as CxmActionBar, so the view declared under layout_action_bar
   * must be of that class.
   */
  @NonNull
  public final CxmActionBar layoutActionBar;

  /**
   * Wraps the included income list layout, so its rows and labels are reached through this nested
   * binding.
   */
  @NonNull
  public final StatInComeDetailListBinding layoutInComeDetailList;

  @NonNull
  public final ConstraintLayout layoutPrint;

  /**
   * Wraps the included spend list layout, built the same way as the income list.
   */
  @NonNull
  public final StatSpendOutDetailListBinding layoutSpendList;

  @NonNull
  public final TextView tvPrint;

  /**
   * Assigns the given references without checks; only bind proves each was found.
   */
  public FragmentCashiertodaystatisticAmountsubBinding(@NonNull ConstraintLayout rootView,
      @NonNull CxmActionBar layoutActionBar,
      @NonNull StatInComeDetailListBinding layoutInComeDetailList,
      @NonNull ConstraintLayout layoutPrint,
      @NonNull StatSpendOutDetailListBinding layoutSpendList, @NonNull TextView tvPrint) {
    this.rootView = rootView;
    this.layoutActionBar = layoutActionBar;
    this.layoutInComeDetailList = layoutInComeDetailList;
    this.layoutPrint = layoutPrint;
    this.layoutSpendList = layoutSpendList;
    this.tvPrint = tvPrint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCashiertodaystatisticAmountsubBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCashiertodaystatisticAmountsubBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root; the later addView attaches it
    // only when asked.
    View root = inflater.inflate(R.layout.fragment_cashiertodaystatistic_amountsub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCashiertodaystatisticAmountsubBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: if layout_in_come_detail_list is missing, the action bar lookup succeeds, id moves
    // to the list, the null check leaves the block, and layoutPrint, layout_spend_list and tvPrint
    // are never looked up.
    missingId: {
      id = R.id.layout_action_bar;
      CxmActionBar layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = R.id.layout_in_come_detail_list;
      View layoutInComeDetailList = ViewBindings.findChildViewById(rootView, id);
      if (layoutInComeDetailList == null) {
        break missingId;
      }
      // The income list binding is built before layoutPrint is looked up, so its setup runs even
      // if a later id turns out to be missing.
      StatInComeDetailListBinding binding_layoutInComeDetailList = StatInComeDetailListBinding.bind(layoutInComeDetailList);

      id = R.id.layoutPrint;
      ConstraintLayout layoutPrint = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrint == null) {
        break missingId;
      }

      id = R.id.layout_spend_list;
      View layoutSpendList = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpendList == null) {
        break missingId;
      }
      StatSpendOutDetailListBinding binding_layoutSpendList = StatSpendOutDetailListBinding.bind(layoutSpendList);

      id = R.id.tvPrint;
      TextView tvPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrint == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's root element must be one.
      return new FragmentCashiertodaystatisticAmountsubBinding((ConstraintLayout) rootView,
          layoutActionBar, binding_layoutInComeDetailList, layoutPrint, binding_layoutSpendList,
          tvPrint);
    }
    // The id that caused the break is resolved to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
