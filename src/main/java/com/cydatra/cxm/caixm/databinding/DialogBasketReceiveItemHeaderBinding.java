/*
 * Gives typed access to the views of the dialog_basket_receive_item_header layout. Its top view is
 * a ConstraintLayout holding four line views and four text views. bind checks each by id and
 * throws a NullPointerException naming the first that is missing. Besides standalone inflation,
 * DialogBasketReceiveBinding.bind calls bind on its header view, so these rules also decide
 * whether that dialog binds.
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

/**
 * <p>Description: 篮子收款 Item Header</p>
 */
public final class DialogBasketReceiveItemHeaderBinding implements ViewBinding {
  /**
   * When built by bind, this is the same object as rootView, since bind casts the given view for
   * both.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The four line views are declared only as View, so any widget class is accepted for these ids.
   */
  @NonNull
  public final View layoutLine1;

  @NonNull
  public final View layoutLine2;

  @NonNull
  public final View layoutLine3;

  @NonNull
  public final View layoutLine4;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBuyerName;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvTime;

  public DialogBasketReceiveItemHeaderBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout rootView, @NonNull View layoutLine1, @NonNull View layoutLine2,
      @NonNull View layoutLine3, @NonNull View layoutLine4, @NonNull TextView tvAmount,
      @NonNull TextView tvBuyerName, @NonNull TextView tvDetails, @NonNull TextView tvTime) {
    this.root = root;
    this.rootView = rootView;
    this.layoutLine1 = layoutLine1;
    this.layoutLine2 = layoutLine2;
    this.layoutLine3 = layoutLine3;
    this.layoutLine4 = layoutLine4;
    this.tvAmount = tvAmount;
    this.tvBuyerName = tvBuyerName;
    this.tvDetails = tvDetails;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogBasketReceiveItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes are not turned into layout params, and the view
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBasketReceiveItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a parent, if passed, only shapes layout params, and the separate
    // addView needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_basket_receive_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBasketReceiveItemHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup leaves this block with id naming the view that failed; the return inside is
    // reached only when all eight were found.
    missingId: {
      // This cast is the first step, so a root that is not a ConstraintLayout, including a view
      // passed in from DialogBasketReceiveBinding, throws ClassCastException before any child is
      // looked up.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.layout_line1;
      View layoutLine1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutLine1 == null) {
        break missingId;
      }

      id = R.id.layout_line2;
      View layoutLine2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutLine2 == null) {
        break missingId;
      }

      id = R.id.layout_line3;
      View layoutLine3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutLine3 == null) {
        break missingId;
      }

      id = R.id.layout_line4;
      View layoutLine4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutLine4 == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_buyer_name;
      TextView tvBuyerName = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyerName == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Casting rootView again yields the same object already held in rootView1, so both
      // constructor arguments refer to one view.
      return new DialogBasketReceiveItemHeaderBinding((ConstraintLayout) rootView, rootView1,
          layoutLine1, layoutLine2, layoutLine3, layoutLine4, tvAmount, tvBuyerName, tvDetails,
          tvTime);
    }
    // For example, if all four line views exist but tv_amount does not, id holds R.id.tv_amount
    // and the message ends in ":id/tv_amount".
    String missingId = rootView.getResources().getResourceName(id);
    // When reached from DialogBasketReceiveBinding.bind, this exception passes through that method
    // unchanged, so the message names the header's missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
