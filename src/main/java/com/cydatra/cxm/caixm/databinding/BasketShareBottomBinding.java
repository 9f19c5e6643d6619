/*
 * Binds the basket_share_bottom layout, whose LinearLayout root holds sixteen required children:
 * five layout containers of several types, one ImageView, nine TextViews and one plain View.
 * Callers get an instance from inflate, which builds the tree, or from bind on an existing root;
 * both end in a single pass over the ids in bind. Each id is recorded before its lookup, and the
 * pass stops at the first miss. It then throws a NullPointerException carrying that id's resource
 * name, so a binding returned by bind has every field set.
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

public final class BasketShareBottomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found by the bottom_info_layout id through a child lookup, rather than being the root itself.
   */
  @NonNull
  public final LinearLayout bottomInfoLayout;

  @NonNull
  public final ImageView qrcodeImage;

  @NonNull
  public final ConstraintLayout buyerCreditInfoLayout;

  @NonNull
  public final RelativeLayout buyerPrestoreLayout;

  @NonNull
  public final LinearLayout qrcodeLayout;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView buyerPreviousCreditText;

  @NonNull
  public final TextView buyerTotalBalanceText;

  @NonNull
  public final TextView buyerTotalCreditText;

  @NonNull
  public final TextView qrcodeContentText;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final TextView secondTotalText;

  @NonNull
  public final TextView stallPhoneText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final View creditLineView;

  /**
   * The parameter order matches the field order and the order of lookups in bind, which passes the
   * found views by position. Reordering one without the others would silently swap views of the
   * same type, such as two of the TextViews.
   */
  public BasketShareBottomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomInfoLayout, @NonNull ImageView qrcodeImage,
      @NonNull ConstraintLayout buyerCreditInfoLayout,
      @NonNull RelativeLayout buyerPrestoreLayout, @NonNull LinearLayout qrcodeLayout,
      @NonNull LinearLayout priceLayout, @NonNull TextView addressText,
      @NonNull TextView buyerPreviousCreditText, @NonNull TextView buyerTotalBalanceText,
      @NonNull TextView buyerTotalCreditText, @NonNull TextView qrcodeContentText,
      @NonNull TextView remarkText, @NonNull TextView secondTotalText,
      @NonNull TextView stallPhoneText, @NonNull TextView totalText,
      @NonNull View creditLineView) {
    this.rootView = rootView;
    this.bottomInfoLayout = bottomInfoLayout;
    this.qrcodeImage = qrcodeImage;
    this.buyerCreditInfoLayout = buyerCreditInfoLayout;
    this.buyerPrestoreLayout = buyerPrestoreLayout;
    this.qrcodeLayout = qrcodeLayout;
    this.priceLayout = priceLayout;
    this.addressText = addressText;
    this.buyerPreviousCreditText = buyerPreviousCreditText;
    this.buyerTotalBalanceText = buyerTotalBalanceText;
    this.buyerTotalCreditText = buyerTotalCreditText;
    this.qrcodeContentText = qrcodeContentText;
    this.remarkText = remarkText;
    this.secondTotalText = secondTotalText;
    this.stallPhoneText = stallPhoneText;
    this.totalText = totalText;
    this.creditLineView = creditLineView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasketShareBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasketShareBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is handed to the inflater for its layout params only. The view joins parent through
    // addView below when attachToParent is true, and that case requires parent to be non-null.
    View root = inflater.inflate(R.layout.basket_share_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasketShareBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first failure. If bottom_info_layout exists but
      // ivQrcode does not, id is R.id.ivQrcode when control leaves the block, and none of the
      // fourteen remaining ids is checked.
      id = R.id.bottom_info_layout;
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
      // The result of findChildViewById is cast to the declared variable type on assignment. A
      // view with this id but a different class would therefore cause a ClassCastException rather
      // than the missing-view message.
      ConstraintLayout buyerCreditInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyerCreditInfoLayout == null) {
        break missingId;
      }

      id = R.id.layoutBuyerPrestore;
      RelativeLayout buyerPrestoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyerPrestoreLayout == null) {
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

      id = R.id.tvBuyerTotalBalance;
      TextView buyerTotalBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (buyerTotalBalanceText == null) {
        break missingId;
      }

      id = R.id.tvBuyerTotalCredit;
      TextView buyerTotalCreditText = ViewBindings.findChildViewById(rootView, id);
      if (buyerTotalCreditText == null) {
        break missingId;
      }

      id = R.id.tvQrCodeContent;
      TextView qrcodeContentText = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeContentText == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView remarkText = ViewBindings.findChildViewById(rootView, id);
      if (remarkText == null) {
        break missingId;
      }

      id = R.id.tvSecondTotal;
      TextView secondTotalText = ViewBindings.findChildViewById(rootView, id);
      if (secondTotalText == null) {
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

      // Last lookup. viewCreditLine is held only as a View, so its class in the layout does not
      // matter here.
      id = R.id.viewCreditLine;
      View creditLineView = ViewBindings.findChildViewById(rootView, id);
      if (creditLineView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only at this point, so a wrong root type is detected
      // after all sixteen children were found.
      return new BasketShareBottomBinding((LinearLayout) rootView, bottomInfoLayout, qrcodeImage,
          buyerCreditInfoLayout, buyerPrestoreLayout, qrcodeLayout, priceLayout, addressText,
          buyerPreviousCreditText, buyerTotalBalanceText, buyerTotalCreditText, qrcodeContentText,
          remarkText, secondTotalText, stallPhoneText, totalText, creditLineView);
    }
    // getResourceName gives the package:type/entry form of the id, which makes the message
    // readable; it throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
