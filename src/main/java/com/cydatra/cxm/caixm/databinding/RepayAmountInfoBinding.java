/*
 * Gives typed access to the views of the repayment amount layout, whose root is a LinearLayout,
 * either by inflating that layout or by wrapping a view already inflated from it. Both inflate
 * methods end in bind, which looks up 39 child views by ID in a fixed order and, once all are
 * found, passes them with the root to the constructor. If any lookup fails, bind throws with the
 * name of the first missing ID instead of returning a binding with gaps. Every field is final and
 * set once, so a binding stays tied to the view tree it was built from.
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

import com.cydatra.cxm.caixm.R;

import pro.cn.com.common.widget.form.IconTextView;

/**
 * Each public field holds one view of the layout; all but two are found among the root's
 * descendants, while rootView and layoutCopy01 both hold the root itself.
 */
public final class RepayAmountInfoBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot and passed as the first constructor argument by bind.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout customerDiscountInfor;

  /**
   * A Guideline only positions other views inside its ConstraintLayout and draws nothing itself.
   */
  @NonNull
  public final Guideline glDiscount;

  /**
   * A ConstraintLayout Group; setting its visibility applies the same visibility to each view it
   * references.
   */
  @NonNull
  public final Group grpCreditAmount;

  @NonNull
  public final ConstraintLayout layoutActualAmount;

  @NonNull
  public final RelativeLayout layoutActualAmountValue;

  @NonNull
  public final ConstraintLayout layoutBasketSpend;

  @NonNull
  public final RelativeLayout layoutBasketSpendValue;

  /**
   * Not looked up: bind assigns the root view here, so this field and rootView are the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutCopy01;

  @NonNull
  public final ConstraintLayout layoutDiscountOrOverchargeInput;

  @NonNull
  public final ConstraintLayout layoutPrestoreAmount;

  @NonNull
  public final RelativeLayout layoutPrestoreAmountValue;

  @NonNull
  public final LinearLayout layoutQuickDiscount;

  @NonNull
  public final LinearLayout layoutRemark;

  @NonNull
  public final RelativeLayout layoutTotalAmountSummary;

  @NonNull
  public final LinearLayout lineDiscountBasic;

  @NonNull
  public final LinearLayout lineDiscountTens;

  @NonNull
  public final TextView tvActualAmount;

  @NonNull
  public final TextView tvActualAmountTitle;

  @NonNull
  public final TextView tvCreditAmount;

  @NonNull
  public final TextView tvCreditAmountTitle;

  @NonNull
  public final TextView tvDiscountBasicTitle;

  @NonNull
  public final TextView tvDiscountMode;

  @NonNull
  public final TextView tvDiscountOrOvercharge;

  @NonNull
  public final TextView tvDiscountTenTitle;

  @NonNull
  public final TextView tvOverchargeMode;

  @NonNull
  public final TextView tvPrestoreAmount;

  @NonNull
  public final TextView tvPrestoreAmountTitle;

  @NonNull
  public final TextView tvPrestoreBalanceAmount;

  @NonNull
  public final TextView tvPrestoreInputWarning;

  @NonNull
  public final TextView tvQuickDiscountBasicUnit;

  @NonNull
  public final TextView tvQuickDiscountTensUnit;

  @NonNull
  public final TextView tvReceivable;

  @NonNull
  public final TextView tvReceivableTitle;

  /**
   * Typed as a RelativeLayout, not a TextView; bind casts whatever view carries this ID to that
   * type.
   */
  @NonNull
  public final RelativeLayout tvReceivableValue;

  /**
   * Typed as IconTextView from the common widget package, so the view with this ID in the layout
   * must be of that class or a subclass.
   */
  @NonNull
  public final IconTextView tvReceiveBasket;

  @NonNull
  public final TextView tvReceiveBasketAmount;

  @NonNull
  public final TextView tvReceiveBasketAmountTitle;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTotalAmountSummary;

  @NonNull
  public final TextView tvTotalAmountSummaryTitle;

  /**
   * Only stores the views it is given, with no checks. The many parameters of the same type are
   * matched by position, so two TextViews passed in swapped order still compile but land in the
   * wrong fields. bind passes the root in both the first and ninth positions.
   */
  public RepayAmountInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout customerDiscountInfor, @NonNull Guideline glDiscount,
      @NonNull Group grpCreditAmount, @NonNull ConstraintLayout layoutActualAmount,
      @NonNull RelativeLayout layoutActualAmountValue,
      @NonNull ConstraintLayout layoutBasketSpend,
      @NonNull RelativeLayout layoutBasketSpendValue, @NonNull LinearLayout layoutCopy01,
      @NonNull ConstraintLayout layoutDiscountOrOverchargeInput,
      @NonNull ConstraintLayout layoutPrestoreAmount,
      @NonNull RelativeLayout layoutPrestoreAmountValue,
      @NonNull LinearLayout layoutQuickDiscount, @NonNull LinearLayout layoutRemark,
      @NonNull RelativeLayout layoutTotalAmountSummary,
      @NonNull LinearLayout lineDiscountBasic, @NonNull LinearLayout lineDiscountTens,
      @NonNull TextView tvActualAmount, @NonNull TextView tvActualAmountTitle,
      @NonNull TextView tvCreditAmount, @NonNull TextView tvCreditAmountTitle,
      @NonNull TextView tvDiscountBasicTitle, @NonNull TextView tvDiscountMode,
      @NonNull TextView tvDiscountOrOvercharge, @NonNull TextView tvDiscountTenTitle,
      @NonNull TextView tvOverchargeMode, @NonNull TextView tvPrestoreAmount,
      @NonNull TextView tvPrestoreAmountTitle, @NonNull TextView tvPrestoreBalanceAmount,
      @NonNull TextView tvPrestoreInputWarning, @NonNull TextView tvQuickDiscountBasicUnit,
      @NonNull TextView tvQuickDiscountTensUnit, @NonNull TextView tvReceivable,
      @NonNull TextView tvReceivableTitle, @NonNull RelativeLayout tvReceivableValue,
      @NonNull IconTextView tvReceiveBasket, @NonNull TextView tvReceiveBasketAmount,
      @NonNull TextView tvReceiveBasketAmountTitle, @NonNull TextView tvRemark,
      @NonNull TextView tvTotalAmountSummary, @NonNull TextView tvTotalAmountSummaryTitle) {
    this.rootView = rootView;
    this.customerDiscountInfor = customerDiscountInfor;
    this.glDiscount = glDiscount;
    this.grpCreditAmount = grpCreditAmount;
    this.layoutActualAmount = layoutActualAmount;
    this.layoutActualAmountValue = layoutActualAmountValue;
    this.layoutBasketSpend = layoutBasketSpend;
    this.layoutBasketSpendValue = layoutBasketSpendValue;
    this.layoutCopy01 = layoutCopy01;
    this.layoutDiscountOrOverchargeInput = layoutDiscountOrOverchargeInput;
    this.layoutPrestoreAmount = layoutPrestoreAmount;
    this.layoutPrestoreAmountValue = layoutPrestoreAmountValue;
    this.layoutQuickDiscount = layoutQuickDiscount;
    this.layoutRemark = layoutRemark;
    this.layoutTotalAmountSummary = layoutTotalAmountSummary;
    this.lineDiscountBasic = lineDiscountBasic;
    this.lineDiscountTens = lineDiscountTens;
    this.tvActualAmount = tvActualAmount;
    this.tvActualAmountTitle = tvActualAmountTitle;
    this.tvCreditAmount = tvCreditAmount;
    this.tvCreditAmountTitle = tvCreditAmountTitle;
    this.tvDiscountBasicTitle = tvDiscountBasicTitle;
    this.tvDiscountMode = tvDiscountMode;
    this.tvDiscountOrOvercharge = tvDiscountOrOvercharge;
    this.tvDiscountTenTitle = tvDiscountTenTitle;
    this.tvOverchargeMode = tvOverchargeMode;
    this.tvPrestoreAmount = tvPrestoreAmount;
    this.tvPrestoreAmountTitle = tvPrestoreAmountTitle;
    this.tvPrestoreBalanceAmount = tvPrestoreBalanceAmount;
    this.tvPrestoreInputWarning = tvPrestoreInputWarning;
    this.tvQuickDiscountBasicUnit = tvQuickDiscountBasicUnit;
    this.tvQuickDiscountTensUnit = tvQuickDiscountTensUnit;
    this.tvReceivable = tvReceivable;
    this.tvReceivableTitle = tvReceivableTitle;
    this.tvReceivableValue = tvReceivableValue;
    this.tvReceiveBasket = tvReceiveBasket;
    this.tvReceiveBasketAmount = tvReceiveBasketAmount;
    this.tvReceiveBasketAmountTitle = tvReceiveBasketAmountTitle;
    this.tvRemark = tvRemark;
    this.tvTotalAmountSummary = tvTotalAmountSummary;
    this.tvTotalAmountSummaryTitle = tvTotalAmountSummaryTitle;
  }

  /**
   * Returns the LinearLayout root, narrowing ViewBinding's getRoot through a covariant return
   * type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_ attributes on the root element have nothing to resolve against, so
   * the root gets default layout params once it is added to a container.
   */
  @NonNull
  public static RepayAmountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller decides later where the
    // returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepayAmountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params from the root's layout_ attributes; attaching
    // happens separately below because inflate with true would return the parent instead of the
    // inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.repay_amount_info, parent, false);
    // Callers that pass true must also pass a parent; addView places the root after the parent's
    // existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is shared with callers that inflated the layout themselves, so both paths go through
    // the same required-view checks.
    return bind(root);
  }

  @NonNull
  public static RepayAmountInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Lookups run in this order, so when several views are missing the exception names the
    // earliest one here; for example, with both gl_discount and tvRemark absent, gl_discount is
    // reported.
    missingId: {
      id = R.id.customer_discount_infor;
      // findChildViewById infers its return type from the assignment and returns null when no
      // child has this ID; a view of another type with the same ID instead fails here with
      // ClassCastException.
      LinearLayout customerDiscountInfor = ViewBindings.findChildViewById(rootView, id);
      if (customerDiscountInfor == null) {
        break missingId;
      }

      id = R.id.gl_discount;
      // Layout helpers such as this Guideline and the Group below are views too, so they are found
      // by the same ID search as visible widgets.
      Guideline glDiscount = ViewBindings.findChildViewById(rootView, id);
      if (glDiscount == null) {
        break missingId;
      }

      id = R.id.grp_credit_amount;
      Group grpCreditAmount = ViewBindings.findChildViewById(rootView, id);
      if (grpCreditAmount == null) {
        break missingId;
      }

      id = R.id.layoutActualAmount;
      ConstraintLayout layoutActualAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutActualAmount == null) {
        break missingId;
      }

      id = R.id.layoutActualAmountValue;
      RelativeLayout layoutActualAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (layoutActualAmountValue == null) {
        break missingId;
      }

      id = R.id.layoutBasketSpend;
      ConstraintLayout layoutBasketSpend = ViewBindings.findChildViewById(rootView, id);
      if (layoutBasketSpend == null) {
        break missingId;
      }

      id = R.id.layoutBasketSpendValue;
      RelativeLayout layoutBasketSpendValue = ViewBindings.findChildViewById(rootView, id);
      if (layoutBasketSpendValue == null) {
        break missingId;
      }

      // Taken from the root itself rather than searched for; the cast throws ClassCastException if
      // the root is not a LinearLayout, before any later lookup runs.
      LinearLayout layoutCopy01 = (LinearLayout) rootView;

      id = R.id.layout_discount_or_overcharge_input;
      ConstraintLayout layoutDiscountOrOverchargeInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutDiscountOrOverchargeInput == null) {
        break missingId;
      }

      id = R.id.layoutPrestoreAmount;
      ConstraintLayout layoutPrestoreAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrestoreAmount == null) {
        break missingId;
      }

      id = R.id.layoutPrestoreAmountValue;
      RelativeLayout layoutPrestoreAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrestoreAmountValue == null) {
        break missingId;
      }

      id = R.id.layout_quick_discount;
      LinearLayout layoutQuickDiscount = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuickDiscount == null) {
        break missingId;
      }

      id = R.id.layoutRemark;
      LinearLayout layoutRemark = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemark == null) {
        break missingId;
      }

      id = R.id.layout_total_amount_summary;
      RelativeLayout layoutTotalAmountSummary = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotalAmountSummary == null) {
        break missingId;
      }

      id = R.id.line_discount_basic;
      LinearLayout lineDiscountBasic = ViewBindings.findChildViewById(rootView, id);
      if (lineDiscountBasic == null) {
        break missingId;
      }

      id = R.id.line_discount_tens;
      LinearLayout lineDiscountTens = ViewBindings.findChildViewById(rootView, id);
      if (lineDiscountTens == null) {
        break missingId;
      }

      id = R.id.tv_actual_amount;
      TextView tvActualAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvActualAmount == null) {
        break missingId;
      }

      id = R.id.tv_actual_amount_title;
      TextView tvActualAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActualAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_credit_amount;
      TextView tvCreditAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditAmount == null) {
        break missingId;
      }

      id = R.id.tv_credit_amount_title;
      TextView tvCreditAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_discount_basic_title;
      TextView tvDiscountBasicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountBasicTitle == null) {
        break missingId;
      }

      id = R.id.tv_discount_mode;
      TextView tvDiscountMode = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountMode == null) {
        break missingId;
      }

      id = R.id.tvDiscountOrOvercharge;
      TextView tvDiscountOrOvercharge = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountOrOvercharge == null) {
        break missingId;
      }

      id = R.id.tv_discount_ten_title;
      TextView tvDiscountTenTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountTenTitle == null) {
        break missingId;
      }

      id = R.id.tv_overcharge_mode;
      TextView tvOverchargeMode = ViewBindings.findChildViewById(rootView, id);
      if (tvOverchargeMode == null) {
        break missingId;
      }

      id = R.id.tvPrestoreAmount;
      TextView tvPrestoreAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPrestoreAmount == null) {
        break missingId;
      }

      id = R.id.tvPrestoreAmountTitle;
      TextView tvPrestoreAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrestoreAmountTitle == null) {
        break missingId;
      }

      id = R.id.tvPrestoreBalanceAmount;
      TextView tvPrestoreBalanceAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPrestoreBalanceAmount == null) {
        break missingId;
      }

      id = R.id.tvPrestoreInputWarning;
      TextView tvPrestoreInputWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvPrestoreInputWarning == null) {
        break missingId;
      }

      // Each lookup reassigns id before searching, which keeps id equal to the view just searched
      // when a break leaves the block.
      id = R.id.tv_quick_discount_basic_unit;
      TextView tvQuickDiscountBasicUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickDiscountBasicUnit == null) {
        break missingId;
      }

      id = R.id.tv_quick_discount_tens_unit;
      TextView tvQuickDiscountTensUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickDiscountTensUnit == null) {
        break missingId;
      }

      id = R.id.tv_receivable;
      TextView tvReceivable = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivable == null) {
        break missingId;
      }

      id = R.id.tv_receivable_title;
      TextView tvReceivableTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivableTitle == null) {
        break missingId;
      }

      // Looked up as a RelativeLayout, so a TextView carrying this ID would throw
      // ClassCastException rather than be reported as a missing view.
      id = R.id.tvReceivableValue;
      RelativeLayout tvReceivableValue = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivableValue == null) {
        break missingId;
      }

      id = R.id.tvReceiveBasket;
      IconTextView tvReceiveBasket = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveBasket == null) {
        break missingId;
      }

      id = R.id.tv_receive_basket_amount;
      TextView tvReceiveBasketAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveBasketAmount == null) {
        break missingId;
      }

      id = R.id.tv_receive_basket_amount_title;
      TextView tvReceiveBasketAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveBasketAmountTitle == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_total_amount_summary;
      TextView tvTotalAmountSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmountSummary == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 39 searches found a view.
      id = R.id.tv_total_amount_summary_title;
      TextView tvTotalAmountSummaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmountSummaryTitle == null) {
        break missingId;
      }

      // The root is cast again for the first argument, so rootView and layoutCopy01 refer to the
      // same LinearLayout.
      return new RepayAmountInfoBinding((LinearLayout) rootView, customerDiscountInfor, glDiscount,
          grpCreditAmount, layoutActualAmount, layoutActualAmountValue, layoutBasketSpend,
          layoutBasketSpendValue, layoutCopy01, layoutDiscountOrOverchargeInput,
          layoutPrestoreAmount, layoutPrestoreAmountValue, layoutQuickDiscount, layoutRemark,
          layoutTotalAmountSummary, lineDiscountBasic, lineDiscountTens, tvActualAmount,
          tvActualAmountTitle, tvCreditAmount, tvCreditAmountTitle, tvDiscountBasicTitle,
          tvDiscountMode, tvDiscountOrOvercharge, tvDiscountTenTitle, tvOverchargeMode,
          tvPrestoreAmount, tvPrestoreAmountTitle, tvPrestoreBalanceAmount, tvPrestoreInputWarning,
          tvQuickDiscountBasicUnit, tvQuickDiscountTensUnit, tvReceivable, tvReceivableTitle,
          tvReceivableValue, tvReceiveBasket, tvReceiveBasketAmount, tvReceiveBasketAmountTitle,
          tvRemark, tvTotalAmountSummary, tvTotalAmountSummaryTitle);
    }
    // Reached only through a break, while id still holds the ID of the failed lookup;
    // getResourceName turns it into the package:type/entry form, so a missing tvRemark is reported
    // with a name ending in id/tvRemark.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so callers get either a complete binding or this exception,
    // never a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
