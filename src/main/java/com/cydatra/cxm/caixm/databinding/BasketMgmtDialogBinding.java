/*
 * Collects the views of the basket_mgmt_dialog layout, whose root is a RelativeLayout, including a
 * nested binding for the view with id layoutBasketTitle. inflate passes the inflated tree to bind.
 * bind looks up twelve children by id, hands the title view to BasketMgmtInputTitleBinding.bind,
 * and constructs this object only when every lookup succeeds. A missing child ends bind with a
 * NullPointerException naming the first absent id.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.lib.keyboard.ui.NumberKeyboardPanel;

public final class BasketMgmtDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView closeRepayIcon;

  @NonNull
  public final ConstraintLayout basketHeaderLayout;

  @NonNull
  public final ConstraintLayout basketInputLayout;

  @NonNull
  public final LinearLayout basketListLayout;

  @NonNull
  public final ScrollView basketListScroll;

  /**
   * Holds the result of BasketMgmtInputTitleBinding.bind over the layoutBasketTitle view, not the
   * view itself.
   */
  @NonNull
  public final BasketMgmtInputTitleBinding basketTitleBinding;

  @NonNull
  public final LinearLayout numberLayout;

  @NonNull
  public final NumberKeyboardPanel numberInputPanel;

  @NonNull
  public final TextView basketTitleText;

  @NonNull
  public final AppCompatTextView commitText;

  @NonNull
  public final AppCompatTextView minusText;

  @NonNull
  public final AppCompatTextView nextInputText;

  public BasketMgmtDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeRepayIcon, @NonNull ConstraintLayout basketHeaderLayout,
      @NonNull ConstraintLayout basketInputLayout, @NonNull LinearLayout basketListLayout,
      @NonNull ScrollView basketListScroll, @NonNull BasketMgmtInputTitleBinding basketTitleBinding,
      @NonNull LinearLayout numberLayout, @NonNull NumberKeyboardPanel numberInputPanel,
      @NonNull TextView basketTitleText, @NonNull AppCompatTextView commitText,
      @NonNull AppCompatTextView minusText, @NonNull AppCompatTextView nextInputText) {
    this.rootView = rootView;
    this.closeRepayIcon = closeRepayIcon;
    this.basketHeaderLayout = basketHeaderLayout;
    this.basketInputLayout = basketInputLayout;
    this.basketListLayout = basketListLayout;
    this.basketListScroll = basketListScroll;
    this.basketTitleBinding = basketTitleBinding;
    this.numberLayout = numberLayout;
    this.numberInputPanel = numberInputPanel;
    this.basketTitleText = basketTitleText;
    this.commitText = commitText;
    this.minusText = minusText;
    this.nextInputText = nextInputText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root typed as RelativeLayout.
    return rootView;
  }

  @NonNull
  public static BasketMgmtDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root, and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasketMgmtDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent only supplies layout params. When
    // attachToParent is true, the view is added below, and parent must then be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.basket_mgmt_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasketMgmtDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each failed lookup leaves this block with id still set to the failing id. For example, if
    // tvCommit is missing, the nine earlier lookups and the nested bind succeed, id is
    // R.id.tvCommit at the break, and its resource name appears in the message.
    missingId: {
      id = R.id.iv_close_repay;
      ImageView closeRepayIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeRepayIcon == null) {
        break missingId;
      }

      id = R.id.layout_basket_header;
      ConstraintLayout basketHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (basketHeaderLayout == null) {
        break missingId;
      }

      id = R.id.layout_basket_input;
      ConstraintLayout basketInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (basketInputLayout == null) {
        break missingId;
      }

      id = R.id.layout_basket_list;
      LinearLayout basketListLayout = ViewBindings.findChildViewById(rootView, id);
      if (basketListLayout == null) {
        break missingId;
      }

      id = R.id.layoutBasketListScroll;
      ScrollView basketListScroll = ViewBindings.findChildViewById(rootView, id);
      if (basketListScroll == null) {
        break missingId;
      }

      id = R.id.layoutBasketTitle;
      // This view is found as a plain View because it is only handed on to the nested binding
      // below.
      View basketTitleView = ViewBindings.findChildViewById(rootView, id);
      if (basketTitleView == null) {
        break missingId;
      }
      // This runs only after the title view is found. Anything the nested bind throws propagates
      // unchanged, since this method does not catch it, and so it is not reported through the
      // missing-id path below.
      BasketMgmtInputTitleBinding basketTitleBinding =
          BasketMgmtInputTitleBinding.bind(basketTitleView);

      id = R.id.layout_number;
      LinearLayout numberLayout = ViewBindings.findChildViewById(rootView, id);
      if (numberLayout == null) {
        break missingId;
      }

      id = R.id.layout_number_input4basket;
      // The lookup's cast requires this view to be a NumberKeyboardPanel or a subclass, or
      // ClassCastException is thrown.
      NumberKeyboardPanel numberInputPanel = ViewBindings.findChildViewById(rootView, id);
      if (numberInputPanel == null) {
        break missingId;
      }

      id = R.id.tvBasketTitle;
      TextView basketTitleText = ViewBindings.findChildViewById(rootView, id);
      if (basketTitleText == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      AppCompatTextView commitText = ViewBindings.findChildViewById(rootView, id);
      if (commitText == null) {
        break missingId;
      }

      id = R.id.tvMinus;
      AppCompatTextView minusText = ViewBindings.findChildViewById(rootView, id);
      if (minusText == null) {
        break missingId;
      }

      id = R.id.tvNextInput;
      AppCompatTextView nextInputText = ViewBindings.findChildViewById(rootView, id);
      if (nextInputText == null) {
        break missingId;
      }

      // The root is cast for the first time here, not at the start, so a root that is not a
      // RelativeLayout fails with ClassCastException only after every lookup has passed.
      return new BasketMgmtDialogBinding((RelativeLayout) rootView, closeRepayIcon,
          basketHeaderLayout, basketInputLayout, basketListLayout, basketListScroll,
          basketTitleBinding, numberLayout, numberInputPanel, basketTitleText, commitText, minusText,
          nextInputText);
    }
    // getResourceName turns the failing id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, so callers never get a binding with absent
    // views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
