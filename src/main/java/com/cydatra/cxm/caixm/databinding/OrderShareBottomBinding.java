/*
 * Binds the children of the order_share_bottom layout, a LinearLayout root, into one object. The
 * children are eight container layouts, eleven text views, an image view and one plain line view.
 * Both inflate methods inflate the layout and then call bind, which looks up all twenty required
 * children by id and stops at the first missing one. The constructor takes the containers first,
 * then the text views, then the line view, an order that differs from the field order.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class OrderShareBottomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Field names here do not always match the layout ids: this one comes from tvAddress, and qrcode
   * comes from ivQrcode. Search by id when tracing a view back to the layout.
   */
  @NonNull
  public final TextView address;

  @NonNull
  public final LinearLayout bottomInfoLayout;

  @NonNull
  public final TextView buyerPreviousCredit;

  @NonNull
  public final ConstraintLayout buyerCreditInfoLayout;

  @NonNull
  public final RelativeLayout buyerPrestoreLayout;

  @NonNull
  public final TextView buyerTotalBalance;

  @NonNull
  public final TextView buyerTotalCredit;

  /**
   * Typed as plain View, so whatever view class carries the viewCreditLine id is accepted.
   */
  @NonNull
  public final View creditLine;

  @NonNull
  public final ImageView qrcode;

  @NonNull
  public final RelativeLayout prestoreLayout;

  @NonNull
  public final TextView prestoreAmount;

  @NonNull
  public final LinearLayout qrcodeLayout;

  @NonNull
  public final TextView qrCodeContent;

  @NonNull
  public final RelativeLayout refundLayout;

  @NonNull
  public final TextView refundAmount;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView secondTotal;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView stallPhone;

  @NonNull
  public final TextView total;

  /**
   * The parameter order differs from the field declarations: the container layouts come first,
   * then the text views, with creditLine last. bind passes its arguments in this exact order.
   * Eleven parameters are TextView, so a swap among them compiles but binds the wrong views.
   */
  public OrderShareBottomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomInfoLayout, @NonNull ImageView qrcode,
      @NonNull ConstraintLayout buyerCreditInfoLayout, @NonNull RelativeLayout buyerPrestoreLayout,
      @NonNull RelativeLayout prestoreLayout, @NonNull LinearLayout qrcodeLayout,
      @NonNull RelativeLayout refundLayout, @NonNull LinearLayout priceLayout,
      @NonNull TextView address, @NonNull TextView buyerPreviousCredit,
      @NonNull TextView buyerTotalBalance, @NonNull TextView buyerTotalCredit,
      @NonNull TextView prestoreAmount, @NonNull TextView qrCodeContent,
      @NonNull TextView refundAmount, @NonNull TextView remark, @NonNull TextView secondTotal,
      @NonNull TextView stallPhone, @NonNull TextView total, @NonNull View creditLine) {
    this.rootView = rootView;
    this.address = address;
    this.bottomInfoLayout = bottomInfoLayout;
    this.buyerPreviousCredit = buyerPreviousCredit;
    this.buyerCreditInfoLayout = buyerCreditInfoLayout;
    this.buyerPrestoreLayout = buyerPrestoreLayout;
    this.buyerTotalBalance = buyerTotalBalance;
    this.buyerTotalCredit = buyerTotalCredit;
    this.creditLine = creditLine;
    this.qrcode = qrcode;
    this.prestoreLayout = prestoreLayout;
    this.prestoreAmount = prestoreAmount;
    this.qrcodeLayout = qrcodeLayout;
    this.qrCodeContent = qrCodeContent;
    this.refundLayout = refundLayout;
    this.refundAmount = refundAmount;
    this.remark = remark;
    this.secondTotal = secondTotal;
    this.priceLayout = priceLayout;
    this.stallPhone = stallPhone;
    this.total = total;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderShareBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only lets the inflater build the root's layout params. Attaching happens afterward
   * with addView, so attachToParent set to true with a null parent throws a NullPointerException
   * there.
   */
  @NonNull
  public static OrderShareBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root itself rather than the parent, and bind
    // starts its lookups from that root.
    View root = inflater.inflate(R.layout.order_share_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderShareBottomBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // id is set before each lookup, so at a break it names the view that was not found. For
    // example, if layoutRefund is absent, the six lookups before it succeed, id holds
    // R.id.layoutRefund, and the thirteen after it never run.
    missingId: {
      id = R.id.bottom_info_layout;
      // findChildViewById gives null for an id not found under rootView. The result is cast to the
      // declared type at this assignment, so a view of another class under this id throws
      // ClassCastException instead of reaching the null check.
      LinearLayout bottomInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomInfoLayout == null) {
        break missingId;
      }

      id = R.id.ivQrcode;
      ImageView qrcode = ViewBindings.findChildViewById(rootView, id);
      if (qrcode == null) {
        break missingId;
      }

      id = R.id.layoutBuyerCreditInfo;
      ConstraintLayout buyerCreditInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyerCreditInfoLayout == null) {
        break missingId;
      }

      id = R.id.layoutBuyerPrestore;
      RelativeLayout buyerPrestoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyerPrestoreLayout == null) {
        break missingId;
      }

      id = R.id.layoutPrestore;
      RelativeLayout prestoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (prestoreLayout == null) {
        break missingId;
      }

      id = R.id.layoutQrcode;
      LinearLayout qrcodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeLayout == null) {
        break missingId;
      }

      id = R.id.layoutRefund;
      RelativeLayout refundLayout = ViewBindings.findChildViewById(rootView, id);
      if (refundLayout == null) {
        break missingId;
      }

      id = R.id.price_layout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.tvBuyerPreviousCredit;
      TextView buyerPreviousCredit = ViewBindings.findChildViewById(rootView, id);
      if (buyerPreviousCredit == null) {
        break missingId;
      }

      id = R.id.tvBuyerTotalBalance;
      TextView buyerTotalBalance = ViewBindings.findChildViewById(rootView, id);
      if (buyerTotalBalance == null) {
        break missingId;
      }

      id = R.id.tvBuyerTotalCredit;
      TextView buyerTotalCredit = ViewBindings.findChildViewById(rootView, id);
      if (buyerTotalCredit == null) {
        break missingId;
      }

      id = R.id.tvPrestoreAmount;
      TextView prestoreAmount = ViewBindings.findChildViewById(rootView, id);
      if (prestoreAmount == null) {
        break missingId;
      }

      id = R.id.tvQrCodeContent;
      TextView qrCodeContent = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeContent == null) {
        break missingId;
      }

      id = R.id.tvRefundAmount;
      TextView refundAmount = ViewBindings.findChildViewById(rootView, id);
      if (refundAmount == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.tvSecondTotal;
      TextView secondTotal = ViewBindings.findChildViewById(rootView, id);
      if (secondTotal == null) {
        break missingId;
      }

      id = R.id.tvStallPhone;
      TextView stallPhone = ViewBindings.findChildViewById(rootView, id);
      if (stallPhone == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.viewCreditLine;
      View creditLine = ViewBindings.findChildViewById(rootView, id);
      if (creditLine == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. Arguments follow the constructor's grouped
      // order, not the order of the fields, and the LinearLayout cast fails with
      // ClassCastException for a root of another type.
      return new OrderShareBottomBinding((LinearLayout) rootView, bottomInfoLayout, qrcode,
          buyerCreditInfoLayout, buyerPrestoreLayout, prestoreLayout, qrcodeLayout, refundLayout,
          priceLayout, address, buyerPreviousCredit, buyerTotalBalance, buyerTotalCredit,
          prestoreAmount, qrCodeContent, refundAmount, remark, secondTotal, stallPhone, total,
          creditLine);
    }
    // Reached only by a break. The numeric id becomes its resource name so the message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no caller ever receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
