/*
 * Wraps the buyer-management order amount layout: three containers, each with an amount text and a
 * title text. Both inflate overloads inflate the layout resource and then pass the root to bind.
 * bind resolves all nine children by id in a fixed order and builds one binding whose fields are
 * final. If a child is missing, bind throws a NullPointerException naming the first id in that
 * order that it could not find, so a caller never receives a partly filled binding.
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

public final class LayoutCommonOrderAmount4buyerMgmtBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The numbered fields line up by suffix: layoutAmount1 groups with tvAmount1 and tvTitleAmount1,
   * and the same holds for 2 and 3.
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

  public LayoutCommonOrderAmount4buyerMgmtBinding(@NonNull LinearLayout rootView,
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
  public static LayoutCommonOrderAmount4buyerMgmtBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonOrderAmount4buyerMgmtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so that inflate returns the new root rather than the parent, which bind
    // needs. When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.layout_common_order_amount4buyer_mgmt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonOrderAmount4buyerMgmtBinding bind(@NonNull View rootView) {
    // The id of the last lookup names the missing view when one is not found.
    int id;
    // The lookup order is containers, then amounts, then titles. For example, if both tv_amount2
    // and tv_title_amount1 are absent, the message names tv_amount2, because it is checked first.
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

      // Reached only when all nine lookups succeed. The cast requires a LinearLayout root.
      return new LayoutCommonOrderAmount4buyerMgmtBinding((LinearLayout) rootView, layoutAmount1,
          layoutAmount2, layoutAmount3, tvAmount1, tvAmount2, tvAmount3, tvTitleAmount1,
          tvTitleAmount2, tvTitleAmount3);
    }
    // getResourceName yields a package:type/entry string, so the message reads like "Missing
    // required view with ID: <package>:id/tv_amount2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
