/*
 * Wraps a card-shaped bottom bar layout, binding its print checkbox and two text views into final
 * fields so callers reach them without repeated lookups. Both inflate overloads end in bind, which
 * resolves each child by id and either builds the binding or throws, naming the first absent view.
 * bind casts the same root view for both rootView and cardView, so the root is held twice.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class GoodsStockEditorBottomLayoutBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CheckBox checkPrint;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvPrint;

  /**
   * Takes views already resolved by bind and checks nothing itself, so a caller passing views
   * directly must keep the non-null contract.
   */
  public GoodsStockEditorBottomLayoutBinding(@NonNull CardView rootView,
      @NonNull CheckBox checkPrint, @NonNull CardView cardView, @NonNull TextView tvConfirm,
      @NonNull TextView tvPrint) {
    this.rootView = rootView;
    this.checkPrint = checkPrint;
    this.cardView = cardView;
    this.tvConfirm = tvConfirm;
    this.tvPrint = tvPrint;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsStockEditorBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsStockEditorBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets LayoutInflater size the root from the
    // parent's layout params. The attach decision is left to the next line, and when
    // attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.goods_stock_editor_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsStockEditorBottomLayoutBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.check_print;
      CheckBox checkPrint = ViewBindings.findChildViewById(rootView, id);
      if (checkPrint == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root itself is taken by cast. A
      // root that is not a CardView fails here with ClassCastException, but only after check_print
      // was found.
      CardView cardView = (CardView) rootView;

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_print;
      TextView tvPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrint == null) {
        break missingId;
      }

      return new GoodsStockEditorBottomLayoutBinding((CardView) rootView, checkPrint, cardView,
          tvConfirm, tvPrint);
    }
    // Example: if only tv_print is absent, id still holds R.id.tv_print, and the message ends with
    // its full resource name in package:id/tv_print form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
