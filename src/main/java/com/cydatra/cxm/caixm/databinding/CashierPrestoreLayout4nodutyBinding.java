/*
 * Binds the cashier_prestore_layout4noduty layout: two ImageViews and three TextViews under a
 * ConstraintLayout root. The inflate overloads inflate the layout and hand the root to bind, which
 * looks up the five children by ID in a fixed order and only then calls the constructor. The first
 * missing child stops construction with an exception naming its ID, so a returned binding has
 * every field set.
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

public final class CashierPrestoreLayout4nodutyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Each child field is found under rootView by bind and assigned once in the constructor.
   */
  @NonNull
  public final ImageView ivBasketBalanceArrow;

  @NonNull
  public final ImageView ivStatBasketBalance;

  @NonNull
  public final TextView tvBasketBalance;

  @NonNull
  public final TextView tvBasketBalanceAmountTitle;

  /**
   * Filled from the tv_basket_statistics ID; its spelling differs from the field name, unlike most
   * IDs in this binding, so a search for the field name alone will not find it in the layout.
   */
  @NonNull
  public final TextView tvBasketStatistics;

  public CashierPrestoreLayout4nodutyBinding(@NonNull ConstraintLayout rootView,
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
  public static CashierPrestoreLayout4nodutyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashierPrestoreLayout4nodutyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that it returns the layout's root rather than parent; addView
    // then attaches it when asked, and a true attachToParent with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.cashier_prestore_layout4noduty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashierPrestoreLayout4nodutyBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID of the current lookup, so a null result and break leave it naming the
    // missing view. Example: if tvBasketBalance is absent, the two image lookups succeed, id
    // becomes R.id.tvBasketBalance, and the title and statistics lookups are skipped.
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

      // Reached only once all five views exist; the ConstraintLayout cast throws
      // ClassCastException for a root of another type.
      return new CashierPrestoreLayout4nodutyBinding((ConstraintLayout) rootView,
          ivBasketBalanceArrow, ivStatBasketBalance, tvBasketBalance, tvBasketBalanceAmountTitle,
          tvBasketStatistics);
    }
    // Resolves the failing ID to its resource name, such as one ending in id/tvBasketBalance, and
    // throws NullPointerException with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
