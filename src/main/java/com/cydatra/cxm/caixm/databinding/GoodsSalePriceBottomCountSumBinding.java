/*
 * Binds the goods_sale_price_bottom_count_sum layout, a LinearLayout root with one required text
 * view, to typed fields. inflate builds the tree and bind looks up tvSum, so a binding exists only
 * when that view is present.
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

public final class GoodsSalePriceBottomCountSumBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvSum;

  /**
   * Stores the root and tvSum without checks; bind is the path that verifies tvSum first.
   */
  public GoodsSalePriceBottomCountSumBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSum) {
    this.rootView = rootView;
    this.tvSum = tvSum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsSalePriceBottomCountSumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsSalePriceBottomCountSumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; when attachToParent is true, parent must be
    // non-null for addView below.
    View root = inflater.inflate(R.layout.goods_sale_price_bottom_count_sum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsSalePriceBottomCountSumBinding bind(@NonNull View rootView) {
    // With only one child there is no labeled block; a failed lookup throws directly below.
    int id = R.id.tvSum;
    TextView tvSum = ViewBindings.findChildViewById(rootView, id);
    // A null result means no view with this id exists under rootView; the message names that id's
    // resource.
    if (tvSum == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast runs after tvSum was found, so a root that is not a LinearLayout throws
    // ClassCastException here.
    return new GoodsSalePriceBottomCountSumBinding((LinearLayout) rootView, tvSum);
  }
}
