/*
 * Binds the child views of the order_from_vertical_template_bottom layout to typed final fields,
 * so callers can reach them without their own id lookups. Both inflate methods inflate the layout
 * and then call bind, and a caller can also pass an already inflated root straight to bind. bind
 * looks up twenty-four required children by id under the root and stops at the first absent one.
 * When all are present it passes every view to the constructor, which only stores them.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class OrderFromVerticalTemplateBottomBinding implements ViewBinding {
  /**
   * The layout root; bind casts the passed root to LinearLayout, and getRoot returns this same
   * object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView accumulatedRepaymentTv;

  @NonNull
  public final TextView addressStrTv;

  @NonNull
  public final TextView arrearsTv;

  @NonNull
  public final TextView cashierTv;

  @NonNull
  public final TextView creatorTv;

  @NonNull
  public final RelativeLayout explain1Rl;

  @NonNull
  public final RelativeLayout explain2Rl;

  @NonNull
  public final TextView idNumStrTv;

  /**
   * Typed as plain View, so any view class carrying the line_top id is accepted here, unlike the
   * other children, which must match their declared widget type.
   */
  @NonNull
  public final View lineTop;

  @NonNull
  public final TextView orderDiscountAmountTv;

  @NonNull
  public final TextView oringinOrderSaleAmountTv;

  @NonNull
  public final TextView overChangeAmountTv;

  @NonNull
  public final TextView payMethodTv;

  @NonNull
  public final TextView printSnTv;

  @NonNull
  public final ImageView qrcodeIv;

  @NonNull
  public final TextView refundTv;

  @NonNull
  public final TextView salerManagerTv;

  @NonNull
  public final TextView stallPhoneTv;

  @NonNull
  public final TextView thisRepaymentTv;

  @NonNull
  public final TextView tipsTv1;

  @NonNull
  public final TextView tipsTv2;

  @NonNull
  public final TextView totalAmountTv;

  @NonNull
  public final TextView totalCountTv;

  @NonNull
  public final TextView totalTradeTv;

  /**
   * Checks nothing and only stores its arguments; bind is the path that ensures none is null. Most
   * parameters are TextView, so the compiler cannot catch two of them passed in swapped order, and
   * the order here must stay aligned with the call in bind.
   */
  public OrderFromVerticalTemplateBottomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accumulatedRepaymentTv, @NonNull TextView addressStrTv,
      @NonNull TextView arrearsTv, @NonNull TextView cashierTv, @NonNull TextView creatorTv,
      @NonNull RelativeLayout explain1Rl, @NonNull RelativeLayout explain2Rl,
      @NonNull TextView idNumStrTv, @NonNull View lineTop, @NonNull TextView orderDiscountAmountTv,
      @NonNull TextView oringinOrderSaleAmountTv, @NonNull TextView overChangeAmountTv,
      @NonNull TextView payMethodTv, @NonNull TextView printSnTv, @NonNull ImageView qrcodeIv,
      @NonNull TextView refundTv, @NonNull TextView salerManagerTv, @NonNull TextView stallPhoneTv,
      @NonNull TextView thisRepaymentTv, @NonNull TextView tipsTv1, @NonNull TextView tipsTv2,
      @NonNull TextView totalAmountTv, @NonNull TextView totalCountTv,
      @NonNull TextView totalTradeTv) {
    this.rootView = rootView;
    this.accumulatedRepaymentTv = accumulatedRepaymentTv;
    this.addressStrTv = addressStrTv;
    this.arrearsTv = arrearsTv;
    this.cashierTv = cashierTv;
    this.creatorTv = creatorTv;
    this.explain1Rl = explain1Rl;
    this.explain2Rl = explain2Rl;
    this.idNumStrTv = idNumStrTv;
    this.lineTop = lineTop;
    this.orderDiscountAmountTv = orderDiscountAmountTv;
    this.oringinOrderSaleAmountTv = oringinOrderSaleAmountTv;
    this.overChangeAmountTv = overChangeAmountTv;
    this.payMethodTv = payMethodTv;
    this.printSnTv = printSnTv;
    this.qrcodeIv = qrcodeIv;
    this.refundTv = refundTv;
    this.salerManagerTv = salerManagerTv;
    this.stallPhoneTv = stallPhoneTv;
    this.thisRepaymentTv = thisRepaymentTv;
    this.tipsTv1 = tipsTv1;
    this.tipsTv2 = tipsTv2;
    this.totalAmountTv = totalAmountTv;
    this.totalCountTv = totalCountTv;
    this.totalTradeTv = totalTradeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root is created with no parent, so its XML attributes for a parent container are not
   * turned into layout params when it is inflated.
   */
  @NonNull
  public static OrderFromVerticalTemplateBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so it can build the root's layout params. Attaching is
   * done separately with addView, and only when attachToParent is true. Passing true with a null
   * parent fails with a NullPointerException at addView.
   */
  @NonNull
  public static OrderFromVerticalTemplateBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the returned view is the layout root
    // itself rather than the parent, which is what bind needs as its starting point.
    View root = inflater.inflate(R.layout.order_from_vertical_template_bottom, parent, false);
    if (attachToParent) {
      // This runs before bind, so if bind then throws for a missing id, the root has already been
      // added to the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderFromVerticalTemplateBottomBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Any failed lookup breaks out of this labeled block, past the constructor call, to the error
    // path below. id is written before each lookup, so at the break it holds the id that was not
    // found. For example, if explain1_rl is absent, the first five lookups succeed, id holds
    // R.id.explain1_rl, and the remaining eighteen lookups never run.
    missingId: {
      id = R.id.accumulatedRepayment_tv;
      // findChildViewById returns null when no view with this id exists under rootView. Its
      // generic result is cast to TextView at this assignment, so a child of another class under
      // this id throws ClassCastException instead of reaching the null check.
      TextView accumulatedRepaymentTv = ViewBindings.findChildViewById(rootView, id);
      if (accumulatedRepaymentTv == null) {
        break missingId;
      }

      id = R.id.addressStr_tv;
      TextView addressStrTv = ViewBindings.findChildViewById(rootView, id);
      if (addressStrTv == null) {
        break missingId;
      }

      id = R.id.arrears_tv;
      TextView arrearsTv = ViewBindings.findChildViewById(rootView, id);
      if (arrearsTv == null) {
        break missingId;
      }

      id = R.id.cashier_tv;
      TextView cashierTv = ViewBindings.findChildViewById(rootView, id);
      if (cashierTv == null) {
        break missingId;
      }

      id = R.id.creator_tv;
      TextView creatorTv = ViewBindings.findChildViewById(rootView, id);
      if (creatorTv == null) {
        break missingId;
      }

      id = R.id.explain1_rl;
      RelativeLayout explain1Rl = ViewBindings.findChildViewById(rootView, id);
      if (explain1Rl == null) {
        break missingId;
      }

      id = R.id.explain2_rl;
      RelativeLayout explain2Rl = ViewBindings.findChildViewById(rootView, id);
      if (explain2Rl == null) {
        break missingId;
      }

      id = R.id.idNumStr_tv;
      TextView idNumStrTv = ViewBindings.findChildViewById(rootView, id);
      if (idNumStrTv == null) {
        break missingId;
      }

      id = R.id.line_top;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.orderDiscountAmount_tv;
      TextView orderDiscountAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (orderDiscountAmountTv == null) {
        break missingId;
      }

      id = R.id.oringinOrderSaleAmount_tv;
      TextView oringinOrderSaleAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (oringinOrderSaleAmountTv == null) {
        break missingId;
      }

      id = R.id.overChangeAmount_tv;
      TextView overChangeAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (overChangeAmountTv == null) {
        break missingId;
      }

      id = R.id.payMethod_tv;
      TextView payMethodTv = ViewBindings.findChildViewById(rootView, id);
      if (payMethodTv == null) {
        break missingId;
      }

      id = R.id.printSn_tv;
      TextView printSnTv = ViewBindings.findChildViewById(rootView, id);
      if (printSnTv == null) {
        break missingId;
      }

      id = R.id.qrcode_iv;
      ImageView qrcodeIv = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeIv == null) {
        break missingId;
      }

      id = R.id.refund_tv;
      TextView refundTv = ViewBindings.findChildViewById(rootView, id);
      if (refundTv == null) {
        break missingId;
      }

      id = R.id.salerManager_tv;
      TextView salerManagerTv = ViewBindings.findChildViewById(rootView, id);
      if (salerManagerTv == null) {
        break missingId;
      }

      id = R.id.stallPhone_tv;
      TextView stallPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (stallPhoneTv == null) {
        break missingId;
      }

      id = R.id.thisRepayment_tv;
      TextView thisRepaymentTv = ViewBindings.findChildViewById(rootView, id);
      if (thisRepaymentTv == null) {
        break missingId;
      }

      id = R.id.tips_tv_1;
      TextView tipsTv1 = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv1 == null) {
        break missingId;
      }

      id = R.id.tips_tv_2;
      TextView tipsTv2 = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv2 == null) {
        break missingId;
      }

      id = R.id.totalAmount_tv;
      TextView totalAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountTv == null) {
        break missingId;
      }

      id = R.id.totalCount_tv;
      TextView totalCountTv = ViewBindings.findChildViewById(rootView, id);
      if (totalCountTv == null) {
        break missingId;
      }

      id = R.id.totalTrade_tv;
      TextView totalTradeTv = ViewBindings.findChildViewById(rootView, id);
      if (totalTradeTv == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups returned views. The LinearLayout cast throws
      // ClassCastException if the root is of another type.
      return new OrderFromVerticalTemplateBottomBinding((LinearLayout) rootView, accumulatedRepaymentTv,
          addressStrTv, arrearsTv, cashierTv, creatorTv, explain1Rl, explain2Rl, idNumStrTv,
          lineTop, orderDiscountAmountTv, oringinOrderSaleAmountTv, overChangeAmountTv, payMethodTv,
          printSnTv, qrcodeIv, refundTv, salerManagerTv, stallPhoneTv, thisRepaymentTv, tipsTv1,
          tipsTv2, totalAmountTv, totalCountTv, totalTradeTv);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message, and it throws Resources.NotFoundException itself if the root's
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind and inflate never hand back a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
