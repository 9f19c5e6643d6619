/*
 * Holds the views of the single order share layout: an icon, amount, buyer, date and bottom texts,
 * and a top line. inflate builds the tree from R.layout.layout_single_order_share and passes the
 * root to bind. bind looks up six required children by id in a fixed order, throws on the first
 * one absent, and gives the rest to the constructor. The instance then only exposes those views.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class LayoutSingleOrderShareBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView creditIcon;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final TextView buyerName;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final View topLine;

  public LayoutSingleOrderShareBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView creditIcon, @NonNull TextView amountText, @NonNull TextView bottomText,
      @NonNull TextView buyerName, @NonNull TextView dateText, @NonNull View topLine) {
    this.rootView = rootView;
    this.creditIcon = creditIcon;
    this.amountText = amountText;
    this.bottomText = bottomText;
    this.buyerName = buyerName;
    this.dateText = dateText;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // The root is typed as LinearLayoutCompat; the cast in bind ensures that it is one.
    return rootView;
  }

  @NonNull
  public static LayoutSingleOrderShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSingleOrderShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters. The root is added separately when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_single_order_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSingleOrderShareBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so after an early break it names the missing view.
    int id;
    missingId: {
      // Children are searched in this order and the search stops at the first null. If tvAmount
      // and tvDate were both absent, only tvAmount would be reported.
      id = R.id.ivCredit;
      ImageView creditIcon = ViewBindings.findChildViewById(rootView, id);
      if (creditIcon == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.tvBottom;
      TextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.tvBuyerName;
      TextView buyerName = ViewBindings.findChildViewById(rootView, id);
      if (buyerName == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.viewTopLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // The root is cast only here, so a root of another type fails with ClassCastException only
      // after all six children are found.
      return new LayoutSingleOrderShareBinding((LinearLayoutCompat) rootView, creditIcon,
          amountText, bottomText, buyerName, dateText, topLine);
    }
    // The numeric id becomes a full resource name for the message. For example, the message ends
    // in id/viewTopLine when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
