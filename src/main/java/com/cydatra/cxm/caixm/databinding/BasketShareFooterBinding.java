/*
 * Gives typed access to the views of the basket_share_footer layout, so callers use fields instead
 * of repeated findViewById lookups. Both inflate overloads end in bind, and a caller holding an
 * already inflated root can call bind directly. bind looks up each required child by ID in a fixed
 * order and builds the binding only when every lookup succeeds. The first missing view stops the
 * process with a NullPointerException that names its resource. The root must be a LinearLayout,
 * because bind casts it.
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

/**
 * Every field is final and set once in the constructor, so a binding keeps the view references it
 * was given. A view replaced in the tree later is not reflected here.
 */
public final class BasketShareFooterBinding implements ViewBinding {
  /**
   * Top-level LinearLayout of the layout; it is the same object that bind received, and getRoot
   * returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomInfoLayout;

  @NonNull
  public final ImageView qrcodeImage;

  @NonNull
  public final RelativeLayout buyerCreditLayout;

  @NonNull
  public final LinearLayout qrcodeLayout;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView buyerPreviousCreditText;

  @NonNull
  public final TextView buyerTotalCreditText;

  @NonNull
  public final TextView qrCodeContentText;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final TextView stallPhoneText;

  @NonNull
  public final TextView totalText;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View creditLineView;

  /**
   * Stores the views without checking them. bind calls this only after all lookups succeed, so a
   * direct caller must supply non-null views itself.
   */
  public BasketShareFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomInfoLayout, @NonNull ImageView qrcodeImage,
      @NonNull RelativeLayout buyerCreditLayout, @NonNull LinearLayout qrcodeLayout,
      @NonNull LinearLayout priceLayout, @NonNull TextView addressText,
      @NonNull TextView buyerPreviousCreditText, @NonNull TextView buyerTotalCreditText,
      @NonNull TextView qrCodeContentText, @NonNull TextView remarkText,
      @NonNull TextView stallPhoneText, @NonNull TextView totalText, @NonNull View creditLineView) {
    this.rootView = rootView;
    this.bottomInfoLayout = bottomInfoLayout;
    this.qrcodeImage = qrcodeImage;
    this.buyerCreditLayout = buyerCreditLayout;
    this.qrcodeLayout = qrcodeLayout;
    this.priceLayout = priceLayout;
    this.addressText = addressText;
    this.buyerPreviousCreditText = buyerPreviousCreditText;
    this.buyerTotalCreditText = buyerTotalCreditText;
    this.qrCodeContentText = qrCodeContentText;
    this.remarkText = remarkText;
    this.stallPhoneText = stallPhoneText;
    this.totalText = totalText;
    this.creditLineView = creditLineView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Satisfies ViewBinding, letting generic code take the root without knowing this class.
    return rootView;
  }

  @NonNull
  public static BasketShareFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot resolve the root element's layout_ attributes against
    // a container, and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasketShareFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand afterwards. Attaching during
    // inflate would return the parent instead, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.basket_share_footer, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasketShareFooterBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID of the view that was not
    // found.
    int id;
    // Labeled block: a failed lookup breaks to the error path below it, and only a complete pass
    // reaches the return inside.
    missingId: {
      id = R.id.bottom_info_layout;
      // findChildViewById is generic, so the cast happens at this assignment. A view with this ID
      // but another class throws ClassCastException instead of returning null.
      LinearLayout bottomInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomInfoLayout == null) {
        break missingId;
      }

      id = R.id.ivQrcode;
      ImageView qrcodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeImage == null) {
        break missingId;
      }

      id = R.id.layoutBuyerCreditInfo;
      RelativeLayout buyerCreditLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyerCreditLayout == null) {
        break missingId;
      }

      id = R.id.layoutQrcode;
      LinearLayout qrcodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeLayout == null) {
        break missingId;
      }

      id = R.id.price_layout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.tvBuyerPreviousCredit;
      TextView buyerPreviousCreditText = ViewBindings.findChildViewById(rootView, id);
      if (buyerPreviousCreditText == null) {
        break missingId;
      }

      id = R.id.tvBuyerTotalCredit;
      TextView buyerTotalCreditText = ViewBindings.findChildViewById(rootView, id);
      if (buyerTotalCreditText == null) {
        break missingId;
      }

      id = R.id.tvQrCodeContent;
      TextView qrCodeContentText = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeContentText == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView remarkText = ViewBindings.findChildViewById(rootView, id);
      if (remarkText == null) {
        break missingId;
      }

      id = R.id.tvStallPhone;
      TextView stallPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (stallPhoneText == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.viewCreditLine;
      View creditLineView = ViewBindings.findChildViewById(rootView, id);
      if (creditLineView == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has passed, so a missing child is reported
      // before a wrong root type.
      return new BasketShareFooterBinding((LinearLayout) rootView, bottomInfoLayout, qrcodeImage,
          buyerCreditLayout, qrcodeLayout, priceLayout, addressText, buyerPreviousCreditText,
          buyerTotalCreditText, qrCodeContentText, remarkText, stallPhoneText, totalText,
          creditLineView);
    }
    // Turns the numeric ID into its resource name for the message. getResourceName throws
    // Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: either all views are bound or this exception is thrown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
