/*
 * Wraps the view tree of the common_basket_summary layout in one object, with a typed final field
 * for each child view: bill header and serial rows, customer texts, a QR code image and action
 * views. Callers can inflate the layout through either inflate method, both of which end in bind,
 * or pass an already inflated root straight to bind. bind looks up each required child by id in a
 * fixed order and either builds the binding or throws, so a returned instance never holds a null
 * field. The constructor sets every field once, and the object keeps no other state.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class CommonBasketSummaryBinding implements ViewBinding {
  /**
   * The layout's top-level view; getRoot returns this same object, and bind fills it by casting
   * the given root to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button reprintButton;

  @NonNull
  public final Button deleteDockOrderButton;

  @NonNull
  public final TextView customerNameText;

  @NonNull
  public final TextView customerPhoneNumberText;

  @NonNull
  public final ImageView qrcodeImage;

  @NonNull
  public final RelativeLayout billHeadLayout;

  @NonNull
  public final RelativeLayout billSnLayout;

  @NonNull
  public final TextView billNoText;

  @NonNull
  public final TextView billSnText;

  @NonNull
  public final TextView billStatusText;

  @NonNull
  public final TextView cancelOrderText;

  @NonNull
  public final TextView createBillDateText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView editBillText;

  @NonNull
  public final TextView titleText;

  public CommonBasketSummaryBinding(@NonNull LinearLayout rootView, @NonNull Button reprintButton,
      @NonNull Button deleteDockOrderButton, @NonNull TextView customerNameText,
      @NonNull TextView customerPhoneNumberText, @NonNull ImageView qrcodeImage,
      @NonNull RelativeLayout billHeadLayout, @NonNull RelativeLayout billSnLayout,
      @NonNull TextView billNoText, @NonNull TextView billSnText, @NonNull TextView billStatusText,
      @NonNull TextView cancelOrderText, @NonNull TextView createBillDateText,
      @NonNull TextView dateText, @NonNull TextView editBillText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.reprintButton = reprintButton;
    this.deleteDockOrderButton = deleteDockOrderButton;
    this.customerNameText = customerNameText;
    this.customerPhoneNumberText = customerPhoneNumberText;
    this.qrcodeImage = qrcodeImage;
    this.billHeadLayout = billHeadLayout;
    this.billSnLayout = billSnLayout;
    this.billNoText = billNoText;
    this.billSnText = billSnText;
    this.billStatusText = billStatusText;
    this.cancelOrderText = cancelOrderText;
    this.createBillDateText = createBillDateText;
    this.dateText = dateText;
    this.editBillText = editBillText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no parent to build layout params
   * from, and the view stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static CommonBasketSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBasketSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a non-null parent is still used to build the root's
    // layout params, and attaching happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.common_basket_summary, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing child is reported only after the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static CommonBasketSummaryBinding bind(@NonNull View rootView) {
    // Always holds the id currently being looked up, so after a break it names the first child
    // that was not found.
    int id;
    // Each break leaves this labeled block, skips the constructor call and falls through to the
    // throw below; lookups run in this order and stop at the first null.
    missingId: {
      id = R.id.btn_bill_reprint;
      // findChildViewById searches below rootView, so the root itself never matches; a found view
      // of the wrong class fails the assignment's cast with ClassCastException instead of taking
      // the missing-id path.
      Button reprintButton = ViewBindings.findChildViewById(rootView, id);
      if (reprintButton == null) {
        break missingId;
      }

      id = R.id.btn_delete_dock_order;
      Button deleteDockOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteDockOrderButton == null) {
        break missingId;
      }

      id = R.id.customer_name;
      TextView customerNameText = ViewBindings.findChildViewById(rootView, id);
      if (customerNameText == null) {
        break missingId;
      }

      id = R.id.customer_phone_number;
      TextView customerPhoneNumberText = ViewBindings.findChildViewById(rootView, id);
      if (customerPhoneNumberText == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView qrcodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeImage == null) {
        break missingId;
      }

      id = R.id.layout_bill_head;
      RelativeLayout billHeadLayout = ViewBindings.findChildViewById(rootView, id);
      if (billHeadLayout == null) {
        break missingId;
      }

      id = R.id.layout_bill_sn;
      RelativeLayout billSnLayout = ViewBindings.findChildViewById(rootView, id);
      if (billSnLayout == null) {
        break missingId;
      }

      id = R.id.tv_bill_no;
      TextView billNoText = ViewBindings.findChildViewById(rootView, id);
      if (billNoText == null) {
        break missingId;
      }

      id = R.id.tv_bill_sn;
      TextView billSnText = ViewBindings.findChildViewById(rootView, id);
      if (billSnText == null) {
        break missingId;
      }

      id = R.id.tv_bill_status;
      TextView billStatusText = ViewBindings.findChildViewById(rootView, id);
      if (billStatusText == null) {
        break missingId;
      }

      id = R.id.tv_cancel_order;
      TextView cancelOrderText = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrderText == null) {
        break missingId;
      }

      id = R.id.tv_create_bill_date;
      TextView createBillDateText = ViewBindings.findChildViewById(rootView, id);
      if (createBillDateText == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_edit_bill;
      TextView editBillText = ViewBindings.findChildViewById(rootView, id);
      if (editBillText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here, but only after all fifteen lookups have succeeded.
      return new CommonBasketSummaryBinding((LinearLayout) rootView, reprintButton,
          deleteDockOrderButton, customerNameText, customerPhoneNumberText, qrcodeImage,
          billHeadLayout, billSnLayout, billNoText, billSnText, billStatusText, cancelOrderText,
          createBillDateText, dateText, editBillText, titleText);
    }
    // Example: if btn_bill_reprint and btn_delete_dock_order are found but customer_name is not,
    // id still equals R.id.customer_name, and the message ends with its resource name,
    // id/customer_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
