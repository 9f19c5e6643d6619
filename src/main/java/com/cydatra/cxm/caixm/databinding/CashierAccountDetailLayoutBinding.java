/*
 * Holds typed references to the views of R.layout.cashier_account_detail_layout, so callers reach
 * them without repeated lookups. Callers get an instance from inflate, which inflates the layout
 * and passes its root to bind, or they call bind directly on a view they inflated themselves. bind
 * looks up each required child by id in a fixed order and stops at the first absent one, throwing
 * a NullPointerException that names it. Only after every lookup succeeds does it cast the root to
 * ConstraintLayout and pass all views to the constructor, so a binding returned by bind never
 * holds a null field.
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

/**
 * Every field is final and set once in the constructor, so an instance is a fixed snapshot of one
 * inflated view tree; inflating again gives a new binding rather than updating this one.
 */
public final class CashierAccountDetailLayoutBinding implements ViewBinding {
  /**
   * The top of the bound tree and the value getRoot returns; bind fills it by casting the view it
   * was given, so that view itself must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * No listener is set on these buttons or on any other view here; callers attach behaviour
   * through the public fields.
   */
  @NonNull
  public final MaterialButton addAgentPayLayout;

  @NonNull
  public final MaterialButton addIncomePayLayout;

  @NonNull
  public final ConstraintLayout creditCollectionLayout;

  @NonNull
  public final ConstraintLayout historicalRepaymentLayout;

  /**
   * The six ImageView fields are looked up by camelCase ids such as R.id.ivSaleAmount, unlike the
   * snake_case ids of most other views, so the layout must keep those exact id names for bind to
   * find them.
   */
  @NonNull
  public final ImageView ivSaleAmount;

  @NonNull
  public final ImageView ivWorkAgentRepayAmount;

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
   * Its lookup id is R.id.on_duty_expenses_num_title; the field and the id differ only in naming
   * style, with no tv prefix on either.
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
  public final TextView tvCreditCollectionNum;

  @NonNull
  public final TextView tvCreditCollectionNumTitle;

  @NonNull
  public final TextView tvCreditCollectionOvercharge;

  @NonNull
  public final TextView tvCreditCollectionPrice;

  @NonNull
  public final TextView tvCreditCollectionSale;

  /**
   * Despite the tv prefix this is a ConstraintLayout, looked up with R.id.tv_formula_layout, so
   * treat it as a container and not as a text view.
   */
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

  public CashierAccountDetailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addAgentPayLayout, @NonNull MaterialButton addIncomePayLayout,
      @NonNull ConstraintLayout creditCollectionLayout,
      @NonNull ConstraintLayout historicalRepaymentLayout, @NonNull ImageView ivSaleAmount,
      @NonNull ImageView ivWorkAgentRepayAmount, @NonNull ImageView ivWorkCreditAmount,
      @NonNull ImageView ivWorkHistoryRepayAmount, @NonNull ImageView ivWorkIncomeAmount,
      @NonNull ImageView ivWorkSpendAmount, @NonNull ConstraintLayout onDutyCreditLayout,
      @NonNull ConstraintLayout onDutyExpensesLayout, @NonNull TextView onDutyExpensesNumTitle,
      @NonNull ConstraintLayout onDutyIncomeLayout, @NonNull TextView onDutyIncomeNumTitle,
      @NonNull ConstraintLayout totalFacePriceLayout, @NonNull TextView tvAccDetailTitle,
      @NonNull TextView tvCreditCollectionNum, @NonNull TextView tvCreditCollectionNumTitle,
      @NonNull TextView tvCreditCollectionOvercharge, @NonNull TextView tvCreditCollectionPrice,
      @NonNull TextView tvCreditCollectionSale, @NonNull ConstraintLayout tvFormulaLayout,
      @NonNull TextView tvHistoricalRepaymentNum,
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
    this.creditCollectionLayout = creditCollectionLayout;
    this.historicalRepaymentLayout = historicalRepaymentLayout;
    this.ivSaleAmount = ivSaleAmount;
    this.ivWorkAgentRepayAmount = ivWorkAgentRepayAmount;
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
    this.tvCreditCollectionNum = tvCreditCollectionNum;
    this.tvCreditCollectionNumTitle = tvCreditCollectionNumTitle;
    this.tvCreditCollectionOvercharge = tvCreditCollectionOvercharge;
    this.tvCreditCollectionPrice = tvCreditCollectionPrice;
    this.tvCreditCollectionSale = tvCreditCollectionSale;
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
   * Satisfies ViewBinding and returns the same ConstraintLayout on every call, which a caller can
   * hand to setContentView or return from onCreateView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes have no parent to
   * build LayoutParams from; use the three-argument form when the view will go into a known
   * container.
   */
  @NonNull
  public static CashierAccountDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * view; when false, parent may be null and, if given, is used only while inflating.
   */
  @NonNull
  public static CashierAccountDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build LayoutParams from the
    // parent's type while still returning the inflated root; passing true would return parent
    // instead, which bind cannot use as this layout's root.
    View root = inflater.inflate(R.layout.cashier_account_detail_layout, parent, false);
    // Attaching after inflation keeps the returned root as this layout's view and adds it as the
    // last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The attach step runs before bind, so if bind throws for a missing view, the view has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Accepts a view inflated from this layout by any means. Each required id is searched under
   * rootView with ViewBindings.findChildViewById, which looks through descendants but does not
   * match rootView itself. Lookups run in field order, and the first miss ends the method with a
   * NullPointerException; later views are not checked, so fixing one missing id may reveal the
   * next.
   */
  @NonNull
  public static CashierAccountDetailLayoutBinding bind(@NonNull View rootView) {
    // After a break, id still holds the id of the lookup that failed, so it names the missing
    // view; it is declared outside the block so the error path below can read it.
    int id;
    // A break from this labeled block skips the return and lands on the error path below; when
    // every lookup succeeds, the method leaves through the return inside and never reaches that
    // path.
    missingId: {
      id = R.id.add_agent_pay_layout;
      MaterialButton addAgentPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (addAgentPayLayout == null) {
        break missingId;
      }

      // For example, if the layout lacks add_income_pay_layout, the first lookup succeeds, id is
      // then set to R.id.add_income_pay_layout, the lookup returns null, and the break leaves id
      // at that value for the message.
      id = R.id.add_income_pay_layout;
      MaterialButton addIncomePayLayout = ViewBindings.findChildViewById(rootView, id);
      if (addIncomePayLayout == null) {
        break missingId;
      }

      id = R.id.credit_collection_layout;
      ConstraintLayout creditCollectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditCollectionLayout == null) {
        break missingId;
      }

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

      id = R.id.ivWorkAgentRepayAmount;
      ImageView ivWorkAgentRepayAmount = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkAgentRepayAmount == null) {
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

      id = R.id.tv_credit_collection_num;
      TextView tvCreditCollectionNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditCollectionNum == null) {
        break missingId;
      }

      id = R.id.tv_credit_collection_num_title;
      TextView tvCreditCollectionNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditCollectionNumTitle == null) {
        break missingId;
      }

      id = R.id.tv_credit_collection_overcharge;
      TextView tvCreditCollectionOvercharge = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditCollectionOvercharge == null) {
        break missingId;
      }

      id = R.id.tv_credit_collection_price;
      TextView tvCreditCollectionPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditCollectionPrice == null) {
        break missingId;
      }

      id = R.id.tv_credit_collection_sale;
      TextView tvCreditCollectionSale = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditCollectionSale == null) {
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

      // The cast to ConstraintLayout comes only after every lookup succeeds, so a root of another
      // type passes every id check and then fails here with ClassCastException instead of the
      // missing-view message. Arguments must follow the constructor's parameter order; many share
      // the TextView type, so a swap would still compile yet bind the wrong views.
      return new CashierAccountDetailLayoutBinding((ConstraintLayout) rootView, addAgentPayLayout,
          addIncomePayLayout, creditCollectionLayout, historicalRepaymentLayout, ivSaleAmount,
          ivWorkAgentRepayAmount, ivWorkCreditAmount, ivWorkHistoryRepayAmount, ivWorkIncomeAmount,
          ivWorkSpendAmount, onDutyCreditLayout, onDutyExpensesLayout, onDutyExpensesNumTitle,
          onDutyIncomeLayout, onDutyIncomeNumTitle, totalFacePriceLayout, tvAccDetailTitle,
          tvCreditCollectionNum, tvCreditCollectionNumTitle, tvCreditCollectionOvercharge,
          tvCreditCollectionPrice, tvCreditCollectionSale, tvFormulaLayout, tvHistoricalRepaymentNum,
          tvHistoricalRepaymentNumTitle, tvHistoricalRepaymentOvercharge, tvHistoricalRepaymentPrice,
          tvHistoricalRepaymentSale, tvOnDutyCreditNum, tvOnDutyCreditNumTitle, tvOnDutyCreditPrice,
          tvOnDutyExpensesPrice, tvOnDutyIncomePrice, tvTotalFaceNum, tvTotalFaceNumTitle,
          tvTotalFacePrice);
    }
    // Reached only through break missingId. getResourceName gives the full "package:type/entry"
    // form, for example "com.cydatra.cxm.caixm:id/tv_total_face_price", so the message names the
    // exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown even though nothing was dereferenced, so callers that want to
    // handle a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
