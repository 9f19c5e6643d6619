/*
 * Gives typed access to the three required views of fragment_cashier_statistics_main_layout, whose
 * root is a LinearLayout. Both inflate overloads end in bind. bind looks up a fragment container
 * and two plain views by id, in that order, and throws naming the first one absent. No nested
 * bindings are built here, so each field holds the view found directly.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class FragmentCashierStatisticsMainLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The container view that fragments are placed into; bind only checks that it exists and does
   * not add any fragment to it.
   */
  @NonNull
  public final FragmentContainerView cashierStatisticsContent;

  /**
   * Typed only as View, so bind requires the id to be present but places no constraint on the
   * view's class.
   */
  @NonNull
  public final View viewMainStatStartLine;

  @NonNull
  public final View viewMainStatTopLine;

  public FragmentCashierStatisticsMainLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView cashierStatisticsContent,
      @NonNull View viewMainStatStartLine, @NonNull View viewMainStatTopLine) {
    this.rootView = rootView;
    this.cashierStatisticsContent = cashierStatisticsContent;
    this.viewMainStatStartLine = viewMainStatStartLine;
    this.viewMainStatTopLine = viewMainStatTopLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCashierStatisticsMainLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCashierStatisticsMainLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root itself; attaching to the parent
    // is done by the explicit addView that follows.
    View root = inflater.inflate(R.layout.fragment_cashier_statistics_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCashierStatisticsMainLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: if view_main_stat_top_line alone is missing, the first two lookups succeed, id ends
    // on that entry, and the thrown message names it.
    missingId: {
      id = R.id.cashier_statistics_content;
      FragmentContainerView cashierStatisticsContent = ViewBindings.findChildViewById(rootView, id);
      if (cashierStatisticsContent == null) {
        break missingId;
      }

      id = R.id.view_main_stat_start_line;
      View viewMainStatStartLine = ViewBindings.findChildViewById(rootView, id);
      if (viewMainStatStartLine == null) {
        break missingId;
      }

      id = R.id.view_main_stat_top_line;
      View viewMainStatTopLine = ViewBindings.findChildViewById(rootView, id);
      if (viewMainStatTopLine == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the layout's root element to be one; any other root type
      // fails with a cast error here.
      return new FragmentCashierStatisticsMainLayoutBinding((LinearLayout) rootView,
          cashierStatisticsContent, viewMainStatStartLine, viewMainStatTopLine);
    }
    // The numeric id is resolved to its resource name so the message identifies which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
