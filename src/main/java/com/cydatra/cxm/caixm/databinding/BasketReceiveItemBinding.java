/*
 * Exposes the views of the basket_receive_item layout: a ConstraintLayout root, three plain Views
 * and four TextViews. inflate creates the tree and passes its root to bind, which finds each of
 * the seven children by id in a fixed order. bind sets id before every lookup, so the exception
 * after the labeled block names the first child not found. The root is cast to ConstraintLayout
 * only when the instance is built, after all lookups pass.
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

public final class BasketReceiveItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed only as View, so any view class may carry layout_line1 in the layout; the same holds for
   * the other two line views.
   */
  @NonNull
  public final View line1View;

  @NonNull
  public final View line2View;

  @NonNull
  public final View line3View;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView buyerNameText;

  @NonNull
  public final TextView detailsText;

  @NonNull
  public final TextView timeText;

  public BasketReceiveItemBinding(@NonNull ConstraintLayout rootView, @NonNull View line1View,
      @NonNull View line2View, @NonNull View line3View, @NonNull TextView amountText,
      @NonNull TextView buyerNameText, @NonNull TextView detailsText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.line1View = line1View;
    this.line2View = line2View;
    this.line3View = line3View;
    this.amountText = amountText;
    this.buyerNameText = buyerNameText;
    this.detailsText = detailsText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasketReceiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasketReceiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent to get layout params without attaching. Attachment follows only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.basket_receive_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasketReceiveItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Example: if layout_line1 and layout_line2 exist but layout_line3 does not, the third break
      // fires with id equal to R.id.layout_line3, and the later lookups never run.
      id = R.id.layout_line1;
      View line1View = ViewBindings.findChildViewById(rootView, id);
      if (line1View == null) {
        break missingId;
      }

      id = R.id.layout_line2;
      View line2View = ViewBindings.findChildViewById(rootView, id);
      if (line2View == null) {
        break missingId;
      }

      id = R.id.layout_line3;
      View line3View = ViewBindings.findChildViewById(rootView, id);
      if (line3View == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.tv_buyer_name;
      TextView buyerNameText = ViewBindings.findChildViewById(rootView, id);
      if (buyerNameText == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView detailsText = ViewBindings.findChildViewById(rootView, id);
      if (detailsText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The root cast happens last, so a root of another type throws a ClassCastException only
      // once all seven children were found.
      return new BasketReceiveItemBinding((ConstraintLayout) rootView, line1View, line2View,
          line3View, amountText, buyerNameText, detailsText, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
