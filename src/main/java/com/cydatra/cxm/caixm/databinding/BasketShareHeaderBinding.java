/*
 * Gives typed access to the basket_share_header layout, whose RelativeLayout root holds header
 * texts, a divider view and an included table header row. bind finds the included row by ID and
 * hands it to BasketShareItemHeaderBinding.bind, so the nested row follows the same all-or-nothing
 * lookup rules. Both inflate overloads end in bind. Callers reach the row's cells through the
 * nested binding, not through fields of this class.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class BasketShareHeaderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Same RelativeLayout as rootView; bind passes the cast root for both arguments.
   */
  @NonNull
  public final RelativeLayout root;

  /**
   * Binding for the included table header row; its text views are reached through this object.
   */
  @NonNull
  public final BasketShareItemHeaderBinding tableHeaderBinding;

  @NonNull
  public final TextView buyerText;

  @NonNull
  public final TextView buyerTagText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView marketNameText;

  @NonNull
  public final TextView marketTitleText;

  @NonNull
  public final TextView receiptTitleText;

  @NonNull
  public final TextView stallText;

  /**
   * Plain View, so a divider of any view class with this ID is accepted.
   */
  @NonNull
  public final View headerLineView;

  public BasketShareHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout root, @NonNull BasketShareItemHeaderBinding tableHeaderBinding,
      @NonNull TextView buyerText, @NonNull TextView buyerTagText, @NonNull TextView dateText,
      @NonNull TextView marketNameText, @NonNull TextView marketTitleText,
      @NonNull TextView receiptTitleText, @NonNull TextView stallText,
      @NonNull View headerLineView) {
    this.rootView = rootView;
    this.root = root;
    this.tableHeaderBinding = tableHeaderBinding;
    this.buyerText = buyerText;
    this.buyerTagText = buyerTagText;
    this.dateText = dateText;
    this.marketNameText = marketNameText;
    this.marketTitleText = marketTitleText;
    this.receiptTitleText = receiptTitleText;
    this.stallText = stallText;
    this.headerLineView = headerLineView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasketShareHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasketShareHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attach false and adds the view afterwards, so bind receives the layout root rather than
    // the parent.
    View root = inflater.inflate(R.layout.basket_share_header, parent, false);
    // A true flag with a null parent fails at addView, which is called without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasketShareHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before any missing view is reported.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.layoutTableHeader;
      // Fetched as plain View because the nested bind checks the types of its own children.
      View layoutTableHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutTableHeader == null) {
        break missingId;
      }
      // If the row lacks one of its own views, the nested bind throws with that view's name, and
      // this method's error path is never reached.
      BasketShareItemHeaderBinding tableHeaderBinding = BasketShareItemHeaderBinding.bind(layoutTableHeader);

      id = R.id.tvBuyer;
      TextView buyerText = ViewBindings.findChildViewById(rootView, id);
      if (buyerText == null) {
        break missingId;
      }

      id = R.id.tvBuyer_tag;
      TextView buyerTagText = ViewBindings.findChildViewById(rootView, id);
      if (buyerTagText == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tvMarketName;
      TextView marketNameText = ViewBindings.findChildViewById(rootView, id);
      if (marketNameText == null) {
        break missingId;
      }

      id = R.id.tvMarketTitle;
      TextView marketTitleText = ViewBindings.findChildViewById(rootView, id);
      if (marketTitleText == null) {
        break missingId;
      }

      id = R.id.tvReceTitle;
      TextView receiptTitleText = ViewBindings.findChildViewById(rootView, id);
      if (receiptTitleText == null) {
        break missingId;
      }

      id = R.id.tvStall;
      TextView stallText = ViewBindings.findChildViewById(rootView, id);
      if (stallText == null) {
        break missingId;
      }

      id = R.id.viewHeaderLine;
      View headerLineView = ViewBindings.findChildViewById(rootView, id);
      if (headerLineView == null) {
        break missingId;
      }

      // rootView is cast a second time here; the result is the same object as root.
      return new BasketShareHeaderBinding((RelativeLayout) rootView, root, tableHeaderBinding,
          buyerText, buyerTagText, dateText, marketNameText, marketTitleText, receiptTitleText,
          stallText, headerLineView);
    }
    // id still holds the last ID tried, so the message names the view in this layout that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
