/*
 * Wraps the order amount layout, which has the same nine children as the buyer-management amount
 * binding: three containers, each holding an amount text and a title text. The only difference is
 * the layout resource that is inflated. inflate builds the tree and calls bind. bind resolves
 * every child by id in a fixed order and returns a complete binding, or throws a
 * NullPointerException naming the first id it did not find.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class LayoutCommonOrderAmountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Fields pair by suffix: layoutAmount1 is the container for tvAmount1 and tvTitleAmount1, and
   * likewise for 2 and 3.
   */
  @NonNull
  public final LinearLayout layoutAmount1;

  @NonNull
  public final LinearLayout layoutAmount2;

  @NonNull
  public final LinearLayout layoutAmount3;

  @NonNull
  public final TextView tvAmount1;

  @NonNull
  public final TextView tvAmount2;

  @NonNull
  public final TextView tvAmount3;

  @NonNull
  public final TextView tvTitleAmount1;

  @NonNull
  public final TextView tvTitleAmount2;

  @NonNull
  public final TextView tvTitleAmount3;

  public LayoutCommonOrderAmountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutAmount1, @NonNull LinearLayout layoutAmount2,
      @NonNull LinearLayout layoutAmount3, @NonNull TextView tvAmount1, @NonNull TextView tvAmount2,
      @NonNull TextView tvAmount3, @NonNull TextView tvTitleAmount1,
      @NonNull TextView tvTitleAmount2, @NonNull TextView tvTitleAmount3) {
    this.rootView = rootView;
    this.layoutAmount1 = layoutAmount1;
    this.layoutAmount2 = layoutAmount2;
    this.layoutAmount3 = layoutAmount3;
    this.tvAmount1 = tvAmount1;
    this.tvAmount2 = tvAmount2;
    this.tvAmount3 = tvAmount3;
    this.tvTitleAmount1 = tvTitleAmount1;
    this.tvTitleAmount2 = tvTitleAmount2;
    this.tvTitleAmount3 = tvTitleAmount3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonOrderAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no parent layout params until the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonOrderAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new root itself, even when a parent supplies layout
    // params. attachToParent true then needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.layout_common_order_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonOrderAmountBinding bind(@NonNull View rootView) {
    // The id of the last lookup names the missing view when one is not found.
    int id;
    // Lookups stop at the first miss. With tv_amount3 and tv_title_amount3 both absent, only
    // tv_amount3 is reported, because it comes earlier in the order.
    missingId: {
      id = R.id.layout_amount1;
      LinearLayout layoutAmount1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutAmount1 == null) {
        break missingId;
      }

      id = R.id.layout_amount2;
      LinearLayout layoutAmount2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutAmount2 == null) {
        break missingId;
      }

      id = R.id.layout_amount3;
      LinearLayout layoutAmount3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutAmount3 == null) {
        break missingId;
      }

      id = R.id.tv_amount1;
      TextView tvAmount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount1 == null) {
        break missingId;
      }

      id = R.id.tv_amount2;
      TextView tvAmount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount2 == null) {
        break missingId;
      }

      id = R.id.tv_amount3;
      TextView tvAmount3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount3 == null) {
        break missingId;
      }

      id = R.id.tv_title_amount1;
      TextView tvTitleAmount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAmount1 == null) {
        break missingId;
      }

      id = R.id.tv_title_amount2;
      TextView tvTitleAmount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAmount2 == null) {
        break missingId;
      }

      id = R.id.tv_title_amount3;
      TextView tvTitleAmount3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAmount3 == null) {
        break missingId;
      }

      // All nine views are present by this point. The cast requires the root to be a LinearLayout,
      // or it throws ClassCastException.
      return new LayoutCommonOrderAmountBinding((LinearLayout) rootView, layoutAmount1,
          layoutAmount2, layoutAmount3, tvAmount1, tvAmount2, tvAmount3, tvTitleAmount1,
          tvTitleAmount2, tvTitleAmount3);
    }
    // The resource name has the form package:id/entry. It is appended to the fixed prefix to build
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
