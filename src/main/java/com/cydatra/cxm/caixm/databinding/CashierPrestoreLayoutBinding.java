/*
 * Holds typed references to the views of the cashier_prestore_layout resource, so callers can
 * reach them without doing their own id lookups. Either inflate overload builds the view tree and
 * hands it to bind. bind finds five child views by id, casts the root to ConstraintLayout and
 * passes everything to the constructor. If any of the five is absent, bind throws a
 * NullPointerException naming the first absent id, so a returned binding has every field set.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class CashierPrestoreLayoutBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, cast to ConstraintLayout; getRoot returns this object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBasketBalanceArrow;

  @NonNull
  public final ImageView ivStatBasketBalance;

  @NonNull
  public final TextView tvBasketBalance;

  @NonNull
  public final TextView tvBasketBalanceAmountTitle;

  @NonNull
  public final TextView tvBasketStatistics;

  public CashierPrestoreLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBasketBalanceArrow, @NonNull ImageView ivStatBasketBalance,
      @NonNull TextView tvBasketBalance, @NonNull TextView tvBasketBalanceAmountTitle,
      @NonNull TextView tvBasketStatistics) {
    this.rootView = rootView;
    this.ivBasketBalanceArrow = ivBasketBalanceArrow;
    this.ivStatBasketBalance = ivStatBasketBalance;
    this.tvBasketBalance = tvBasketBalance;
    this.tvBasketBalanceAmountTitle = tvBasketBalanceAmountTitle;
    this.tvBasketStatistics = tvBasketStatistics;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashierPrestoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the inflated root gets no layout params from a parent
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashierPrestoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. Attaching is always false here
    // and is done by the addView below when asked, so attachToParent true needs a non-null parent
    // or addView throws.
    View root = inflater.inflate(R.layout.cashier_prestore_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashierPrestoreLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivBasketBalanceArrow;
      ImageView ivBasketBalanceArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBasketBalanceArrow == null) {
        break missingId;
      }

      id = R.id.ivStatBasketBalance;
      ImageView ivStatBasketBalance = ViewBindings.findChildViewById(rootView, id);
      if (ivStatBasketBalance == null) {
        break missingId;
      }

      id = R.id.tvBasketBalance;
      TextView tvBasketBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBasketBalance == null) {
        break missingId;
      }

      id = R.id.tvBasketBalanceAmountTitle;
      TextView tvBasketBalanceAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBasketBalanceAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_basket_statistics;
      TextView tvBasketStatistics = ViewBindings.findChildViewById(rootView, id);
      if (tvBasketStatistics == null) {
        break missingId;
      }

      return new CashierPrestoreLayoutBinding((ConstraintLayout) rootView, ivBasketBalanceArrow,
          ivStatBasketBalance, tvBasketBalance, tvBasketBalanceAmountTitle, tvBasketStatistics);
    }
    // Reached only through a break, so id still holds the id of the failed lookup. getResourceName
    // turns it into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
