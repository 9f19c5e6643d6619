/*
 * Binds the common_checkout_amount_info layout, exposing its amount rows, discount and overcharge
 * controls, prestore fields, receivable and basket texts and a print-draft button as typed final
 * fields. The inflate overloads create the view tree from that layout and pass its root to bind.
 * bind looks up each child by id in declaration order and builds the binding only when all of them
 * are present. A failed lookup stops the sequence at once and raises a NullPointerException whose
 * message carries the resource name of that first missing id. The root LinearLayout is stored
 * twice, as rootLayout and innerRootLayout.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cydatra.cxm.caixm.R;

import pro.cn.com.common.widget.form.IconTextView;

/**
 * Holds only view references, each final and set once in the constructor, so a binding always
 * points at the tree it was bound to and must be rebuilt after re-inflating the layout.
 */
public final class CommonCheckoutAmountInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final MaterialButton printDraftButton;

  @NonNull
  public final LinearLayout customerDiscountInfo;

  /**
   * A ConstraintLayout Guideline is an invisible positioning helper, yet it has an id and bind
   * looks it up like any other child, so removing it from the layout makes bind fail.
   */
  @NonNull
  public final Guideline discountGuideline;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so changing this
   * field's visibility affects those views together rather than a single widget.
   */
  @NonNull
  public final Group creditAmountGroup;

  @NonNull
  public final ConstraintLayout actualAmountLayout;

  @NonNull
  public final RelativeLayout actualAmountValueLayout;

  @NonNull
  public final ConstraintLayout basketSpendLayout;

  @NonNull
  public final RelativeLayout basketSpendValueLayout;

  /**
   * Same object as rootLayout: bind passes the cast root for both, and it is not looked up by id.
   */
  @NonNull
  public final LinearLayout innerRootLayout;

  @NonNull
  public final ConstraintLayout discountOrOverchargeInputLayout;

  @NonNull
  public final ConstraintLayout prestoreAmountLayout;

  @NonNull
  public final RelativeLayout prestoreAmountValueLayout;

  @NonNull
  public final LinearLayout quickDiscountLayout;

  @NonNull
  public final ConstraintLayout totalAmountSummaryLayout;

  @NonNull
  public final LinearLayout discountBasicLine;

  @NonNull
  public final LinearLayout discountTensLine;

  @NonNull
  public final TextView actualAmountText;

  @NonNull
  public final TextView actualAmountTitle;

  @NonNull
  public final TextView creditAmountText;

  @NonNull
  public final TextView creditAmountTitle;

  @NonNull
  public final TextView discountBasicTitle;

  @NonNull
  public final TextView discountModeText;

  @NonNull
  public final TextView discountOrOverchargeText;

  @NonNull
  public final TextView discountTenTitle;

  @NonNull
  public final TextView overchargeModeText;

  @NonNull
  public final TextView prestoreAmountText;

  @NonNull
  public final TextView prestoreAmountTitle;

  @NonNull
  public final TextView prestoreBalanceAmountText;

  @NonNull
  public final TextView prestoreInputWarningText;

  @NonNull
  public final TextView quickDiscountBasicUnit;

  @NonNull
  public final TextView quickDiscountTensUnit;

  @NonNull
  public final TextView receivableText;

  @NonNull
  public final TextView receivableTitle;

  /**
   * The view found under id tvReceivableValue must be a RelativeLayout, since the declared type,
   * not the id, decides the cast in bind.
   */
  @NonNull
  public final RelativeLayout receivableValueLayout;

  @NonNull
  public final IconTextView receiveBasketIcon;

  @NonNull
  public final TextView receiveBasketAmountText;

  @NonNull
  public final TextView receiveBasketAmountTitle;

  @NonNull
  public final TextView totalAmountSummaryText;

  @NonNull
  public final TextView totalAmountSummaryTitle;

  /**
   * Parameter order must match the argument list built at the end of bind; reordering one side
   * alone would silently swap views of the same type, such as two TextViews, because the compiler
   * cannot tell them apart.
   */
  public CommonCheckoutAmountInfoBinding(@NonNull LinearLayout rootLayout,
      @NonNull MaterialButton printDraftButton, @NonNull LinearLayout customerDiscountInfo,
      @NonNull Guideline discountGuideline, @NonNull Group creditAmountGroup,
      @NonNull ConstraintLayout actualAmountLayout,
      @NonNull RelativeLayout actualAmountValueLayout,
      @NonNull ConstraintLayout basketSpendLayout,
      @NonNull RelativeLayout basketSpendValueLayout, @NonNull LinearLayout innerRootLayout,
      @NonNull ConstraintLayout discountOrOverchargeInputLayout,
      @NonNull ConstraintLayout prestoreAmountLayout,
      @NonNull RelativeLayout prestoreAmountValueLayout,
      @NonNull LinearLayout quickDiscountLayout,
      @NonNull ConstraintLayout totalAmountSummaryLayout,
      @NonNull LinearLayout discountBasicLine, @NonNull LinearLayout discountTensLine,
      @NonNull TextView actualAmountText, @NonNull TextView actualAmountTitle,
      @NonNull TextView creditAmountText, @NonNull TextView creditAmountTitle,
      @NonNull TextView discountBasicTitle, @NonNull TextView discountModeText,
      @NonNull TextView discountOrOverchargeText, @NonNull TextView discountTenTitle,
      @NonNull TextView overchargeModeText, @NonNull TextView prestoreAmountText,
      @NonNull TextView prestoreAmountTitle, @NonNull TextView prestoreBalanceAmountText,
      @NonNull TextView prestoreInputWarningText, @NonNull TextView quickDiscountBasicUnit,
      @NonNull TextView quickDiscountTensUnit, @NonNull TextView receivableText,
      @NonNull TextView receivableTitle, @NonNull RelativeLayout receivableValueLayout,
      @NonNull IconTextView receiveBasketIcon, @NonNull TextView receiveBasketAmountText,
      @NonNull TextView receiveBasketAmountTitle, @NonNull TextView totalAmountSummaryText,
      @NonNull TextView totalAmountSummaryTitle) {
    // Plain reference assignments with no checks, so the views stay owned by the hierarchy they
    // were inflated into.
    this.rootLayout = rootLayout;
    this.printDraftButton = printDraftButton;
    this.customerDiscountInfo = customerDiscountInfo;
    this.discountGuideline = discountGuideline;
    this.creditAmountGroup = creditAmountGroup;
    this.actualAmountLayout = actualAmountLayout;
    this.actualAmountValueLayout = actualAmountValueLayout;
    this.basketSpendLayout = basketSpendLayout;
    this.basketSpendValueLayout = basketSpendValueLayout;
    this.innerRootLayout = innerRootLayout;
    this.discountOrOverchargeInputLayout = discountOrOverchargeInputLayout;
    this.prestoreAmountLayout = prestoreAmountLayout;
    this.prestoreAmountValueLayout = prestoreAmountValueLayout;
    this.quickDiscountLayout = quickDiscountLayout;
    this.totalAmountSummaryLayout = totalAmountSummaryLayout;
    this.discountBasicLine = discountBasicLine;
    this.discountTensLine = discountTensLine;
    this.actualAmountText = actualAmountText;
    this.actualAmountTitle = actualAmountTitle;
    this.creditAmountText = creditAmountText;
    this.creditAmountTitle = creditAmountTitle;
    this.discountBasicTitle = discountBasicTitle;
    this.discountModeText = discountModeText;
    this.discountOrOverchargeText = discountOrOverchargeText;
    this.discountTenTitle = discountTenTitle;
    this.overchargeModeText = overchargeModeText;
    this.prestoreAmountText = prestoreAmountText;
    this.prestoreAmountTitle = prestoreAmountTitle;
    this.prestoreBalanceAmountText = prestoreBalanceAmountText;
    this.prestoreInputWarningText = prestoreInputWarningText;
    this.quickDiscountBasicUnit = quickDiscountBasicUnit;
    this.quickDiscountTensUnit = quickDiscountTensUnit;
    this.receivableText = receivableText;
    this.receivableTitle = receivableTitle;
    this.receivableValueLayout = receivableValueLayout;
    this.receiveBasketIcon = receiveBasketIcon;
    this.receiveBasketAmountText = receiveBasketAmountText;
    this.receiveBasketAmountTitle = receiveBasketAmountTitle;
    this.totalAmountSummaryText = totalAmountSummaryText;
    this.totalAmountSummaryTitle = totalAmountSummaryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that inflate produced or that bind received, which is the view
    // callers attach or set as content.
    return rootLayout;
  }

  @NonNull
  public static CommonCheckoutAmountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to resolve against, so
    // whoever adds the root later supplies its LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonCheckoutAmountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root instead of the parent, which is the view bind
    // needs; attaching happens afterwards through addView, so parent must be non-null whenever
    // attachToParent is true or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.common_checkout_amount_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonCheckoutAmountInfoBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so that, after a break out of missingId, the error path knows
    // which view was absent.
    int id;
    missingId: {
      // Lookups run top to bottom and the first null ends the search; for example, if gl_discount
      // is absent, btnPrintDraft and customer_discount_infor are found, then id is left as
      // R.id.gl_discount and nothing after it is searched.
      id = R.id.btnPrintDraft;
      // findChildViewById searches rootView's descendants, and its result is cast to the declared
      // variable type, so a view of another type under this id throws ClassCastException instead
      // of yielding null.
      MaterialButton printDraftButton = ViewBindings.findChildViewById(rootView, id);
      if (printDraftButton == null) {
        break missingId;
      }

      id = R.id.customer_discount_infor;
      LinearLayout customerDiscountInfo = ViewBindings.findChildViewById(rootView, id);
      if (customerDiscountInfo == null) {
        break missingId;
      }

      id = R.id.gl_discount;
      Guideline discountGuideline = ViewBindings.findChildViewById(rootView, id);
      if (discountGuideline == null) {
        break missingId;
      }

      id = R.id.grp_credit_amount;
      Group creditAmountGroup = ViewBindings.findChildViewById(rootView, id);
      if (creditAmountGroup == null) {
        break missingId;
      }

      id = R.id.layoutActualAmount;
      ConstraintLayout actualAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (actualAmountLayout == null) {
        break missingId;
      }

      id = R.id.layoutActualAmountValue;
      RelativeLayout actualAmountValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (actualAmountValueLayout == null) {
        break missingId;
      }

      id = R.id.layoutBasketSpend;
      ConstraintLayout basketSpendLayout = ViewBindings.findChildViewById(rootView, id);
      if (basketSpendLayout == null) {
        break missingId;
      }

      id = R.id.layoutBasketSpendValue;
      RelativeLayout basketSpendValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (basketSpendValueLayout == null) {
        break missingId;
      }

      // Sits mid-sequence but needs no lookup because the root itself is reused, so this step
      // never breaks out; a root that is not a LinearLayout fails here with ClassCastException
      // before any later lookup runs.
      LinearLayout innerRootLayout2 = (LinearLayout) rootView;

      id = R.id.layout_discount_or_overcharge_input;
      ConstraintLayout discountOrOverchargeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountOrOverchargeInputLayout == null) {
        break missingId;
      }

      id = R.id.layoutPrestoreAmount;
      ConstraintLayout prestoreAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (prestoreAmountLayout == null) {
        break missingId;
      }

      id = R.id.layoutPrestoreAmountValue;
      RelativeLayout prestoreAmountValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (prestoreAmountValueLayout == null) {
        break missingId;
      }

      id = R.id.layout_quick_discount;
      LinearLayout quickDiscountLayout = ViewBindings.findChildViewById(rootView, id);
      if (quickDiscountLayout == null) {
        break missingId;
      }

      id = R.id.layout_total_amount_summary;
      ConstraintLayout totalAmountSummaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountSummaryLayout == null) {
        break missingId;
      }

      id = R.id.line_discount_basic;
      LinearLayout discountBasicLine = ViewBindings.findChildViewById(rootView, id);
      if (discountBasicLine == null) {
        break missingId;
      }

      id = R.id.line_discount_tens;
      LinearLayout discountTensLine = ViewBindings.findChildViewById(rootView, id);
      if (discountTensLine == null) {
        break missingId;
      }

      // From here the lookups fetch text views, and each title and value pair, such as
      // tv_actual_amount_title and tv_actual_amount, are separate required views; hiding one in
      // the layout still lets bind find it, but deleting either makes bind throw.
      id = R.id.tv_actual_amount;
      TextView actualAmountText = ViewBindings.findChildViewById(rootView, id);
      if (actualAmountText == null) {
        break missingId;
      }

      id = R.id.tv_actual_amount_title;
      TextView actualAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (actualAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_credit_amount;
      TextView creditAmountText = ViewBindings.findChildViewById(rootView, id);
      if (creditAmountText == null) {
        break missingId;
      }

      id = R.id.tv_credit_amount_title;
      TextView creditAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (creditAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_discount_basic_title;
      TextView discountBasicTitle = ViewBindings.findChildViewById(rootView, id);
      if (discountBasicTitle == null) {
        break missingId;
      }

      id = R.id.tv_discount_mode;
      TextView discountModeText = ViewBindings.findChildViewById(rootView, id);
      if (discountModeText == null) {
        break missingId;
      }

      id = R.id.tvDiscountOrOvercharge;
      TextView discountOrOverchargeText = ViewBindings.findChildViewById(rootView, id);
      if (discountOrOverchargeText == null) {
        break missingId;
      }

      id = R.id.tv_discount_ten_title;
      TextView discountTenTitle = ViewBindings.findChildViewById(rootView, id);
      if (discountTenTitle == null) {
        break missingId;
      }

      id = R.id.tv_overcharge_mode;
      TextView overchargeModeText = ViewBindings.findChildViewById(rootView, id);
      if (overchargeModeText == null) {
        break missingId;
      }

      id = R.id.tvPrestoreAmount;
      TextView prestoreAmountText = ViewBindings.findChildViewById(rootView, id);
      if (prestoreAmountText == null) {
        break missingId;
      }

      id = R.id.tvPrestoreAmountTitle;
      TextView prestoreAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (prestoreAmountTitle == null) {
        break missingId;
      }

      id = R.id.tvPrestoreBalanceAmount;
      TextView prestoreBalanceAmountText = ViewBindings.findChildViewById(rootView, id);
      if (prestoreBalanceAmountText == null) {
        break missingId;
      }

      id = R.id.tvPrestoreInputWarning;
      TextView prestoreInputWarningText = ViewBindings.findChildViewById(rootView, id);
      if (prestoreInputWarningText == null) {
        break missingId;
      }

      // The basic and tens unit labels come after the discount title texts; their place in this
      // chain only decides which id the error reports when several are missing.
      id = R.id.tv_quick_discount_basic_unit;
      TextView quickDiscountBasicUnit = ViewBindings.findChildViewById(rootView, id);
      if (quickDiscountBasicUnit == null) {
        break missingId;
      }

      id = R.id.tv_quick_discount_tens_unit;
      TextView quickDiscountTensUnit = ViewBindings.findChildViewById(rootView, id);
      if (quickDiscountTensUnit == null) {
        break missingId;
      }

      id = R.id.tv_receivable;
      TextView receivableText = ViewBindings.findChildViewById(rootView, id);
      if (receivableText == null) {
        break missingId;
      }

      id = R.id.tv_receivable_title;
      TextView receivableTitle = ViewBindings.findChildViewById(rootView, id);
      if (receivableTitle == null) {
        break missingId;
      }

      id = R.id.tvReceivableValue;
      RelativeLayout receivableValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (receivableValueLayout == null) {
        break missingId;
      }

      // The view under tvReceiveBasket is cast to IconTextView from the common widget package, so
      // any other view type there throws ClassCastException.
      id = R.id.tvReceiveBasket;
      IconTextView receiveBasketIcon = ViewBindings.findChildViewById(rootView, id);
      if (receiveBasketIcon == null) {
        break missingId;
      }

      id = R.id.tv_receive_basket_amount;
      TextView receiveBasketAmountText = ViewBindings.findChildViewById(rootView, id);
      if (receiveBasketAmountText == null) {
        break missingId;
      }

      id = R.id.tv_receive_basket_amount_title;
      TextView receiveBasketAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (receiveBasketAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_amount_summary;
      TextView totalAmountSummaryText = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountSummaryText == null) {
        break missingId;
      }

      // Last lookup: once it succeeds, every required child is present and control falls through
      // to the constructor call.
      id = R.id.tv_total_amount_summary_title;
      TextView totalAmountSummaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountSummaryTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, with innerRootLayout2 tenth, right
      // after basketSpendValueLayout, where the constructor expects innerRootLayout.
      return new CommonCheckoutAmountInfoBinding((LinearLayout) rootView, printDraftButton,
          customerDiscountInfo, discountGuideline, creditAmountGroup, actualAmountLayout,
          actualAmountValueLayout, basketSpendLayout, basketSpendValueLayout, innerRootLayout2,
          discountOrOverchargeInputLayout, prestoreAmountLayout, prestoreAmountValueLayout,
          quickDiscountLayout, totalAmountSummaryLayout, discountBasicLine, discountTensLine,
          actualAmountText, actualAmountTitle, creditAmountText, creditAmountTitle,
          discountBasicTitle, discountModeText, discountOrOverchargeText, discountTenTitle,
          overchargeModeText, prestoreAmountText, prestoreAmountTitle, prestoreBalanceAmountText,
          prestoreInputWarningText, quickDiscountBasicUnit, quickDiscountTensUnit, receivableText,
          receivableTitle, receivableValueLayout, receiveBasketIcon, receiveBasketAmountText,
          receiveBasketAmountTitle, totalAmountSummaryText, totalAmountSummaryTitle);
    }
    // Reached only by a break; getResourceName maps the saved id to its package:type/entry name,
    // so when tv_discount_mode is missing the message names that entry, and callers never receive
    // a partly bound object.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
