/*
 * Binds the item_fill_price_goods layout: a ConstraintLayout root, one InputWithKeyboard and three
 * text views. inflate builds the layout and hands its root to bind, which casts the root first and
 * then finds the four children in order. A missing child stops binding with an exception naming
 * its id, and the root is exposed both as rootView and as rootLayout.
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
import com.cydatra.cxm.caixm.base.view.widget.input.InputWithKeyboard;

public final class ItemFillPriceGoodsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Always the same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Typed as InputWithKeyboard, so the view with id layoutInput must be of that class or bind
   * fails when casting it.
   */
  @NonNull
  public final InputWithKeyboard layoutInput;

  @NonNull
  public final TextView tvGoodName;

  @NonNull
  public final TextView tvMemoNo;

  @NonNull
  public final TextView tvSumOrWeight;

  public ItemFillPriceGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout,
      @NonNull InputWithKeyboard layoutInput, @NonNull TextView tvGoodName,
      @NonNull TextView tvMemoNo, @NonNull TextView tvSumOrWeight) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.layoutInput = layoutInput;
    this.tvGoodName = tvGoodName;
    this.tvMemoNo = tvMemoNo;
    this.tvSumOrWeight = tvSumOrWeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFillPriceGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFillPriceGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only resolves the root's LayoutParams; a true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_fill_price_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts the root before any lookup, so a root that is not a ConstraintLayout fails with
   * ClassCastException before any missing child can be reported.
   */
  @NonNull
  public static ItemFillPriceGoodsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
    int id;
    missingId: {
      // Checked first, so a layout missing both layoutInput and tvSumOrWeight reports layoutInput.
      id = R.id.layoutInput;
      InputWithKeyboard layoutInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput == null) {
        break missingId;
      }

      id = R.id.tvGoodName;
      TextView tvGoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodName == null) {
        break missingId;
      }

      id = R.id.tvMemoNo;
      TextView tvMemoNo = ViewBindings.findChildViewById(rootView, id);
      if (tvMemoNo == null) {
        break missingId;
      }

      id = R.id.tvSumOrWeight;
      TextView tvSumOrWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvSumOrWeight == null) {
        break missingId;
      }

      // The one cast root fills both the rootView and rootLayout parameters.
      return new ItemFillPriceGoodsBinding(rootLayout, rootLayout, layoutInput, tvGoodName,
          tvMemoNo, tvSumOrWeight);
    }
    // Reached only after a break; getResourceName throws Resources.NotFoundException if these
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
