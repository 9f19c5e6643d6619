/*
 * Binds the cashier_account_detail_layout4noduty layout: a ConstraintLayout root with
 * MaterialButtons, nested ConstraintLayouts, ImageViews and TextViews, kept in public final fields
 * so callers can set text and listeners without repeated lookups. inflate builds the layout
 * without attaching it during inflation, can add it to a parent, and then passes it to bind. bind
 * resolves each child ID in a fixed order and builds the object only when every one is found, so
 * an instance from bind never has a null field. The first missing ID ends binding with a
 * NullPointerException naming that resource.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cydatra.cxm.caixm.R;

public final class CashierAccountDetailLayout4nodutyBinding implements ViewBinding {
  /**
   * Root view; bind casts the given view to ConstraintLayout, so the layout root must be of that
   * type, or binding fails with a ClassCastException after all child lookups pass.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Both buttons are typed MaterialButton, so a plain Button under these IDs makes bind throw a
   * ClassCastException rather than report the view as missing.
   */
  @NonNull
  public final MaterialButton addAgentPayLayout;

  @NonNull
  public final MaterialButton addIncomePayLayout;

  /**
   * This and the other ConstraintLayout fields are containers inside the root; the text views
   * inside them are bound as separate fields, not reached through these.
   */
  @NonNull
  public final ConstraintLayout historicalRepaymentLayout;

  /**
   * This class sets no image or visibility on the five ImageView fields; those come from the
   * layout XML or the caller.
   */
  @NonNull
  public final ImageView ivSaleAmount;

  @NonNull
  public final ImageView ivWorkCreditAmount;

  @NonNull
  public final ImageView ivWorkHistoryRepayAmount;

  @NonNull
  public final ImageView ivWorkIncomeAmount;

  @NonNull
  public final ImageView ivWorkSpendAmount;

  @NonNull
  public final ConstraintLayout onDutyCreditLayout;

  @NonNull
  public final ConstraintLayout onDutyExpensesLayout;

  /**
   * Prefixes do not match types: this TextView has no tv prefix, while tvFormulaLayout is a
   * ConstraintLayout, so rely on the declared type.
   */
  @NonNull
  public final TextView onDutyExpensesNumTitle;

  @NonNull
  public final ConstraintLayout onDutyIncomeLayout;

  @NonNull
  public final TextView onDutyIncomeNumTitle;

  @NonNull
  public final ConstraintLayout totalFacePriceLayout;

  @NonNull
  public final TextView tvAccDetailTitle;

  @NonNull
  public final ConstraintLayout tvFormulaLayout;

  @NonNull
  public final TextView tvHistoricalRepaymentNum;

  @NonNull
  public final TextView tvHistoricalRepaymentNumTitle;

  @NonNull
  public final TextView tvHistoricalRepaymentOvercharge;

  @NonNull
  public final TextView tvHistoricalRepaymentPrice;

  @NonNull
  public final TextView tvHistoricalRepaymentSale;

  @NonNull
  public final TextView tvOnDutyCreditNum;

  @NonNull
  public final TextView tvOnDutyCreditNumTitle;

  @NonNull
  public final TextView tvOnDutyCreditPrice;

  @NonNull
  public final TextView tvOnDutyExpensesPrice;

  @NonNull
  public final TextView tvOnDutyIncomePrice;

  @NonNull
  public final TextView tvTotalFaceNum;

  @NonNull
  public final TextView tvTotalFaceNumTitle;

  @NonNull
  public final TextView tvTotalFacePrice;

  public CashierAccountDetailLayout4nodutyBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addAgentPayLayout, @NonNull MaterialButton addIncomePayLayout,
      @NonNull ConstraintLayout historicalRepaymentLayout, @NonNull ImageView ivSaleAmount,
      @NonNull ImageView ivWorkCreditAmount, @NonNull ImageView ivWorkHistoryRepayAmount,
      @NonNull ImageView ivWorkIncomeAmount, @NonNull ImageView ivWorkSpendAmount,
      @NonNull ConstraintLayout onDutyCreditLayout,
      @NonNull ConstraintLayout onDutyExpensesLayout, @NonNull TextView onDutyExpensesNumTitle,
      @NonNull ConstraintLayout onDutyIncomeLayout, @NonNull TextView onDutyIncomeNumTitle,
      @NonNull ConstraintLayout totalFacePriceLayout, @NonNull TextView tvAccDetailTitle,
      @NonNull ConstraintLayout tvFormulaLayout, @NonNull TextView tvHistoricalRepaymentNum,
      @NonNull TextView tvHistoricalRepaymentNumTitle,
      @NonNull TextView tvHistoricalRepaymentOvercharge,
      @NonNull TextView tvHistoricalRepaymentPrice, @NonNull TextView tvHistoricalRepaymentSale,
      @NonNull TextView tvOnDutyCreditNum, @NonNull TextView tvOnDutyCreditNumTitle,
      @NonNull TextView tvOnDutyCreditPrice, @NonNull TextView tvOnDutyExpensesPrice,
      @NonNull TextView tvOnDutyIncomePrice, @NonNull TextView tvTotalFaceNum,
      @NonNull TextView tvTotalFaceNumTitle, @NonNull TextView tvTotalFacePrice) {
    this.rootView = rootView;
    this.addAgentPayLayout = addAgentPayLayout;
    this.addIncomePayLayout = addIncomePayLayout;
    this.historicalRepaymentLayout = historicalRepaymentLayout;
    this.ivSaleAmount = ivSaleAmount;
    this.ivWorkCreditAmount = ivWorkCreditAmount;
    this.ivWorkHistoryRepayAmount = ivWorkHistoryRepayAmount;
    this.ivWorkIncomeAmount = ivWorkIncomeAmount;
    this.ivWorkSpendAmount = ivWorkSpendAmount;
    this.onDutyCreditLayout = onDutyCreditLayout;
    this.onDutyExpensesLayout = onDutyExpensesLayout;
    this.onDutyExpensesNumTitle = onDutyExpensesNumTitle;
    this.onDutyIncomeLayout = onDutyIncomeLayout;
    this.onDutyIncomeNumTitle = onDutyIncomeNumTitle;
    this.totalFacePriceLayout = totalFacePriceLayout;
    this.tvAccDetailTitle = tvAccDetailTitle;
    this.tvFormulaLayout = tvFormulaLayout;
    this.tvHistoricalRepaymentNum = tvHistoricalRepaymentNum;
    this.tvHistoricalRepaymentNumTitle = tvHistoricalRepaymentNumTitle;
    this.tvHistoricalRepaymentOvercharge = tvHistoricalRepaymentOvercharge;
    this.tvHistoricalRepaymentPrice = tvHistoricalRepaymentPrice;
    this.tvHistoricalRepaymentSale = tvHistoricalRepaymentSale;
    this.tvOnDutyCreditNum = tvOnDutyCreditNum;
    this.tvOnDutyCreditNumTitle = tvOnDutyCreditNumTitle;
    this.tvOnDutyCreditPrice = tvOnDutyCreditPrice;
    this.tvOnDutyExpensesPrice = tvOnDutyExpensesPrice;
    this.tvOnDutyIncomePrice = tvOnDutyIncomePrice;
    this.tvTotalFaceNum = tvTotalFaceNum;
    this.tvTotalFaceNumTitle = tvTotalFaceNumTitle;
    this.tvTotalFacePrice = tvTotalFacePrice;
  }

  /**
   * Returns the stored root typed as ConstraintLayout, narrowing ViewBinding's View return type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach; the returned root is detached, and its XML layout_
   * attributes are ignored because there is no parent to build LayoutParams from.
   */
  @NonNull
  public static CashierAccountDetailLayout4nodutyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashierAccountDetailLayout4nodutyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root rather than parent, since the
    // new root is the view bind must search; parent is used only to create the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.cashier_account_detail_layout4noduty, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws a NullPointerException
      // here.
      parent.addView(root);
    }
    // Because bind runs after the attach, a missing child ID throws while the root is already a
    // child of parent.
    return bind(root);
  }

  /**
   * Accepts a tree built elsewhere; it searches only under rootView and stores nothing beyond the
   * returned instance.
   */
  @NonNull
  public static CashierAccountDetailLayout4nodutyBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    // Each step sets id before its lookup, so breaking out of this labeled block leaves id holding
    // the ID that failed; only a pass through all lookups reaches the return inside.
    missingId: {
      id = R.id.add_agent_pay_layout;
      // findChildViewById gives null when no view has this ID; a view found under it but of
      // another class is not treated as missing, because assigning it here throws a
      // ClassCastException.
      MaterialButton addAgentPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (addAgentPayLayout == null) {
        break missingId;
      }

      id = R.id.add_income_pay_layout;
      MaterialButton addIncomePayLayout = ViewBindings.findChildViewById(rootView, id);
      if (addIncomePayLayout == null) {
        break missingId;
      }

      // R.id constants keep the XML spelling, mostly snake_case, such as
      // historical_repayment_layout for historicalRepaymentLayout, while a few, such as
      // tvAccDetailTitle, are camelCase; search the XML by the ID used here.
      id = R.id.historical_repayment_layout;
      ConstraintLayout historicalRepaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (historicalRepaymentLayout == null) {
        break missingId;
      }

      id = R.id.ivSaleAmount;
      ImageView ivSaleAmount = ViewBindings.findChildViewById(rootView, id);
      if (ivSaleAmount == null) {
        break missingId;
      }

      id = R.id.ivWorkCreditAmount;
      ImageView ivWorkCreditAmount = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkCreditAmount == null) {
        break missingId;
      }

      id = R.id.ivWorkHistoryRepayAmount;
      ImageView ivWorkHistoryRepayAmount = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkHistoryRepayAmount == null) {
        break missingId;
      }

      id = R.id.ivWorkIncomeAmount;
      ImageView ivWorkIncomeAmount = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkIncomeAmount == null) {
        break missingId;
      }

      id = R.id.ivWorkSpendAmount;
      ImageView ivWorkSpendAmount = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkSpendAmount == null) {
        break missingId;
      }

      id = R.id.on_duty_credit_layout;
      ConstraintLayout onDutyCreditLayout = ViewBindings.findChildViewById(rootView, id);
      if (onDutyCreditLayout == null) {
        break missingId;
      }

      id = R.id.on_duty_expenses_layout;
      ConstraintLayout onDutyExpensesLayout = ViewBindings.findChildViewById(rootView, id);
      if (onDutyExpensesLayout == null) {
        break missingId;
      }

      id = R.id.on_duty_expenses_num_title;
      TextView onDutyExpensesNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (onDutyExpensesNumTitle == null) {
        break missingId;
      }

      id = R.id.on_duty_income_layout;
      ConstraintLayout onDutyIncomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (onDutyIncomeLayout == null) {
        break missingId;
      }

      id = R.id.on_duty_income_num_title;
      TextView onDutyIncomeNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (onDutyIncomeNumTitle == null) {
        break missingId;
      }

      id = R.id.total_face_price_layout;
      ConstraintLayout totalFacePriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalFacePriceLayout == null) {
        break missingId;
      }

      id = R.id.tvAccDetailTitle;
      TextView tvAccDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_formula_layout;
      ConstraintLayout tvFormulaLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvFormulaLayout == null) {
        break missingId;
      }

      id = R.id.tv_historical_repayment_num;
      TextView tvHistoricalRepaymentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoricalRepaymentNum == null) {
        break missingId;
      }

      id = R.id.tv_historical_repayment_num_title;
      TextView tvHistoricalRepaymentNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoricalRepaymentNumTitle == null) {
        break missingId;
      }

      id = R.id.tv_historical_repayment_overcharge;
      TextView tvHistoricalRepaymentOvercharge = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoricalRepaymentOvercharge == null) {
        break missingId;
      }

      id = R.id.tv_historical_repayment_price;
      TextView tvHistoricalRepaymentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoricalRepaymentPrice == null) {
        break missingId;
      }

      id = R.id.tv_historical_repayment_sale;
      TextView tvHistoricalRepaymentSale = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoricalRepaymentSale == null) {
        break missingId;
      }

      id = R.id.tv_on_duty_credit_num;
      TextView tvOnDutyCreditNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOnDutyCreditNum == null) {
        break missingId;
      }

      id = R.id.tv_on_duty_credit_num_title;
      TextView tvOnDutyCreditNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOnDutyCreditNumTitle == null) {
        break missingId;
      }

      id = R.id.tv_on_duty_credit_price;
      TextView tvOnDutyCreditPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOnDutyCreditPrice == null) {
        break missingId;
      }

      id = R.id.tv_on_duty_expenses_price;
      TextView tvOnDutyExpensesPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOnDutyExpensesPrice == null) {
        break missingId;
      }

      id = R.id.tv_on_duty_income_price;
      TextView tvOnDutyIncomePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOnDutyIncomePrice == null) {
        break missingId;
      }

      id = R.id.tv_total_face_num;
      TextView tvTotalFaceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFaceNum == null) {
        break missingId;
      }

      id = R.id.tv_total_face_num_title;
      TextView tvTotalFaceNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFaceNumTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_face_price;
      TextView tvTotalFacePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFacePrice == null) {
        break missingId;
      }

      // Every variable is non-null here; the arguments must follow the constructor's parameter
      // order, since many share the TextView type and a swapped pair would still compile but bind
      // the wrong views.
      return new CashierAccountDetailLayout4nodutyBinding((ConstraintLayout) rootView,
          addAgentPayLayout, addIncomePayLayout, historicalRepaymentLayout, ivSaleAmount,
          ivWorkCreditAmount, ivWorkHistoryRepayAmount, ivWorkIncomeAmount, ivWorkSpendAmount,
          onDutyCreditLayout, onDutyExpensesLayout, onDutyExpensesNumTitle, onDutyIncomeLayout,
          onDutyIncomeNumTitle, totalFacePriceLayout, tvAccDetailTitle, tvFormulaLayout,
          tvHistoricalRepaymentNum, tvHistoricalRepaymentNumTitle, tvHistoricalRepaymentOvercharge,
          tvHistoricalRepaymentPrice, tvHistoricalRepaymentSale, tvOnDutyCreditNum,
          tvOnDutyCreditNumTitle, tvOnDutyCreditPrice, tvOnDutyExpensesPrice, tvOnDutyIncomePrice,
          tvTotalFaceNum, tvTotalFaceNumTitle, tvTotalFacePrice);
    }
    // Example: if tv_on_duty_credit_price is the first missing view, id equals
    // R.id.tv_on_duty_credit_price, and getResourceName turns it into a package:type/entry string
    // ending in id/tv_on_duty_credit_price for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to recover must catch NullPointerException; lookups after the missing one
    // are not attempted, so only the first absent ID is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
