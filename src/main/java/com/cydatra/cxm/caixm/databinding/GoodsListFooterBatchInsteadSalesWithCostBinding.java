/*
 * Holds direct references to the views of the goods_list_footer_batch_instead_sales_with_cost
 * layout, so callers can reach them without repeated id lookups. Both inflate overloads build the
 * view tree and hand its root to bind. bind finds each required child by id, stops at the first
 * one that is absent, and otherwise passes them all to the constructor. Every field is final and
 * set once, and getRoot returns the ConstraintLayout under which the other views sit.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.base.view.widget.freeze.MyHorizontalScrollView;

public final class GoodsListFooterBatchInsteadSalesWithCostBinding implements ViewBinding {
  /**
   * The layout's root, which bind requires to be a ConstraintLayout; it is cast only after every
   * child lookup has succeeded.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View arrowView;

  /**
   * Declared with the app's own scroll view class, so the view with id listFreezeItem must be that
   * class or a subclass; otherwise the assignment in bind fails with a ClassCastException rather
   * than the missing-view error.
   */
  @NonNull
  public final MyHorizontalScrollView freezeItemScroll;

  @NonNull
  public final LinearLayout operationLayout;

  @NonNull
  public final TextView costPriceText;

  @NonNull
  public final TextView costTotalText;

  @NonNull
  public final TextView goodsNameText;

  @NonNull
  public final TextView goodsRemarkText;

  @NonNull
  public final TextView lastText;

  @NonNull
  public final TextView purchaseAmountText;

  @NonNull
  public final TextView summaryInventoryText;

  @NonNull
  public final TextView summaryReceiptText;

  @NonNull
  public final TextView summarySalesText;

  @NonNull
  public final TextView title3Text;

  /**
   * The line views are kept as plain View, so any widget type with the matching id is accepted.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final View endLine2;

  @NonNull
  public final View endLineTitle1;

  @NonNull
  public final View endLineTitle10;

  @NonNull
  public final View endLineTitle8;

  @NonNull
  public final View startLine;

  /**
   * Takes its views by position, and many arguments share a type, so swapping two TextView
   * arguments compiles but points fields at the wrong views; bind passes them in the same order as
   * the parameters.
   */
  public GoodsListFooterBatchInsteadSalesWithCostBinding(@NonNull ConstraintLayout rootView,
      @NonNull View arrowView, @NonNull MyHorizontalScrollView freezeItemScroll,
      @NonNull LinearLayout operationLayout, @NonNull TextView costPriceText,
      @NonNull TextView costTotalText, @NonNull TextView goodsNameText,
      @NonNull TextView goodsRemarkText, @NonNull TextView lastText,
      @NonNull TextView purchaseAmountText, @NonNull TextView summaryInventoryText,
      @NonNull TextView summaryReceiptText, @NonNull TextView summarySalesText,
      @NonNull TextView title3Text, @NonNull View bottomLine, @NonNull View endLine2,
      @NonNull View endLineTitle1, @NonNull View endLineTitle10, @NonNull View endLineTitle8,
      @NonNull View startLine) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.freezeItemScroll = freezeItemScroll;
    this.operationLayout = operationLayout;
    this.costPriceText = costPriceText;
    this.costTotalText = costTotalText;
    this.goodsNameText = goodsNameText;
    this.goodsRemarkText = goodsRemarkText;
    this.lastText = lastText;
    this.purchaseAmountText = purchaseAmountText;
    this.summaryInventoryText = summaryInventoryText;
    this.summaryReceiptText = summaryReceiptText;
    this.summarySalesText = summarySalesText;
    this.title3Text = title3Text;
    this.bottomLine = bottomLine;
    this.endLine2 = endLine2;
    this.endLineTitle1 = endLineTitle1;
    this.endLineTitle10 = endLineTitle10;
    this.endLineTitle8 = endLineTitle8;
    this.startLine = startLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsListFooterBatchInsteadSalesWithCostBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent from which to take layout parameters and
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsListFooterBatchInsteadSalesWithCostBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so the inflater only uses parent to build layout
    // parameters for the root and returns the root itself; attaching is done by hand below.
    View root = inflater.inflate(R.layout.goods_list_footer_batch_instead_sales_with_cost, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the exception is thrown while the root
    // is already in parent.
    return bind(root);
  }

  @NonNull
  public static GoodsListFooterBatchInsteadSalesWithCostBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order and id is overwritten before each one, so when several views
      // are missing only the first in this order is named.
      id = R.id.iv_arror2;
      View arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      // For example, if iv_arror2 is found but listFreezeItem is not, the break happens with id
      // equal to R.id.listFreezeItem, and the exception message ends with that entry's resource
      // name.
      id = R.id.listFreezeItem;
      MyHorizontalScrollView freezeItemScroll = ViewBindings.findChildViewById(rootView, id);
      if (freezeItemScroll == null) {
        break missingId;
      }

      id = R.id.ll_operation;
      LinearLayout operationLayout = ViewBindings.findChildViewById(rootView, id);
      if (operationLayout == null) {
        break missingId;
      }

      id = R.id.tvCostPrice;
      TextView costPriceText = ViewBindings.findChildViewById(rootView, id);
      if (costPriceText == null) {
        break missingId;
      }

      id = R.id.tvCostTotal;
      TextView costTotalText = ViewBindings.findChildViewById(rootView, id);
      if (costTotalText == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView goodsNameText = ViewBindings.findChildViewById(rootView, id);
      if (goodsNameText == null) {
        break missingId;
      }

      id = R.id.tvGoodsRemark;
      TextView goodsRemarkText = ViewBindings.findChildViewById(rootView, id);
      if (goodsRemarkText == null) {
        break missingId;
      }

      id = R.id.tvLast;
      TextView lastText = ViewBindings.findChildViewById(rootView, id);
      if (lastText == null) {
        break missingId;
      }

      id = R.id.tvPurchaseAmount;
      TextView purchaseAmountText = ViewBindings.findChildViewById(rootView, id);
      if (purchaseAmountText == null) {
        break missingId;
      }

      id = R.id.tvSummaryInventory;
      TextView summaryInventoryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryInventoryText == null) {
        break missingId;
      }

      id = R.id.tvSummaryReceipt;
      TextView summaryReceiptText = ViewBindings.findChildViewById(rootView, id);
      if (summaryReceiptText == null) {
        break missingId;
      }

      id = R.id.tvSummarySales;
      TextView summarySalesText = ViewBindings.findChildViewById(rootView, id);
      if (summarySalesText == null) {
        break missingId;
      }

      id = R.id.tvTitle3;
      TextView title3Text = ViewBindings.findChildViewById(rootView, id);
      if (title3Text == null) {
        break missingId;
      }

      id = R.id.viewBottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.viewEndLine2;
      View endLine2 = ViewBindings.findChildViewById(rootView, id);
      if (endLine2 == null) {
        break missingId;
      }

      id = R.id.viewEndLineTitle1;
      View endLineTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (endLineTitle1 == null) {
        break missingId;
      }

      id = R.id.viewEndLineTitle10;
      View endLineTitle10 = ViewBindings.findChildViewById(rootView, id);
      if (endLineTitle10 == null) {
        break missingId;
      }

      id = R.id.viewEndLineTitle8;
      View endLineTitle8 = ViewBindings.findChildViewById(rootView, id);
      if (endLineTitle8 == null) {
        break missingId;
      }

      id = R.id.viewStartLine;
      View startLine = ViewBindings.findChildViewById(rootView, id);
      if (startLine == null) {
        break missingId;
      }

      // Reached only when all nineteen children are non-null; a root that is not a
      // ConstraintLayout fails here with a ClassCastException.
      return new GoodsListFooterBatchInsteadSalesWithCostBinding((ConstraintLayout) rootView,
          arrowView, freezeItemScroll, operationLayout, costPriceText, costTotalText, goodsNameText,
          goodsRemarkText, lastText, purchaseAmountText, summaryInventoryText, summaryReceiptText,
          summarySalesText, title3Text, bottomLine, endLine2, endLineTitle1, endLineTitle10,
          endLineTitle8, startLine);
    }
    // id is declared outside the labeled block so it still holds the failing id here;
    // getResourceName turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than returned as null, so
    // callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
