/*
 * Binds a list item built from history_item_layout, whose root is a ConstraintLayout holding seven
 * TextViews. inflate creates the layout and hands the root to bind. bind finds each TextView in a
 * fixed order and either returns a binding with every field set or throws a NullPointerException
 * naming the first missing ID.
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

public final class HistoryItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView customerNameText;

  @NonNull
  public final TextView goodsDetailText;

  @NonNull
  public final TextView moreDetailText;

  @NonNull
  public final TextView noText;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final TextView salesmanNameText;

  @NonNull
  public final TextView tradeTimeText;

  public HistoryItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView customerNameText, @NonNull TextView goodsDetailText,
      @NonNull TextView moreDetailText, @NonNull TextView noText, @NonNull TextView remarkText,
      @NonNull TextView salesmanNameText, @NonNull TextView tradeTimeText) {
    // Assigns the views unchecked. Only bind guarantees they exist.
    this.rootView = rootView;
    this.customerNameText = customerNameText;
    this.goodsDetailText = goodsDetailText;
    this.moreDetailText = moreDetailText;
    this.noText = noText;
    this.remarkText = remarkText;
    this.salesmanNameText = salesmanNameText;
    this.tradeTimeText = tradeTimeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the item's root layout_* attributes are not applied, which affects its
    // size if it is later added to a list without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root matching layout parameters while attaching is still
    // deferred. A true attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.history_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // A null result at any step breaks out with id still set to that step's ID. For example, if
    // tvRemark is absent, customer name through tv_no have been found, and the error names
    // tvRemark.
    missingId: {
      id = R.id.tv_customer_name;
      TextView customerNameText = ViewBindings.findChildViewById(rootView, id);
      if (customerNameText == null) {
        break missingId;
      }

      id = R.id.tv_goods_detail;
      TextView goodsDetailText = ViewBindings.findChildViewById(rootView, id);
      if (goodsDetailText == null) {
        break missingId;
      }

      id = R.id.tv_more_detail;
      TextView moreDetailText = ViewBindings.findChildViewById(rootView, id);
      if (moreDetailText == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView noText = ViewBindings.findChildViewById(rootView, id);
      if (noText == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView remarkText = ViewBindings.findChildViewById(rootView, id);
      if (remarkText == null) {
        break missingId;
      }

      id = R.id.tv_salesman_name;
      TextView salesmanNameText = ViewBindings.findChildViewById(rootView, id);
      if (salesmanNameText == null) {
        break missingId;
      }

      id = R.id.tv_trade_time;
      TextView tradeTimeText = ViewBindings.findChildViewById(rootView, id);
      if (tradeTimeText == null) {
        break missingId;
      }

      // Only reached when all seven lookups succeed. If the root is not a ConstraintLayout, the
      // cast throws ClassCastException instead.
      return new HistoryItemLayoutBinding((ConstraintLayout) rootView, customerNameText,
          goodsDetailText, moreDetailText, noText, remarkText, salesmanNameText, tradeTimeText);
    }
    // Resolves the last attempted ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
