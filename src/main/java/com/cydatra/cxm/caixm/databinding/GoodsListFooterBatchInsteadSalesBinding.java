/*
 * Binds the goods_list_footer_batch_instead_sales layout, whose ConstraintLayout root holds
 * fifteen child views: six text views, one MyHorizontalScrollView and eight fields typed as plain
 * View. inflate produces the view tree and passes it to bind, which resolves the fifteen ids one
 * after another. Only when all are found does it call the fifteen-argument constructor. A missing
 * child stops the chain and is reported by resource name through a NullPointerException, so a
 * caller never receives a partly filled binding.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.base.view.widget.freeze.MyHorizontalScrollView;

public final class GoodsListFooterBatchInsteadSalesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * This field is typed only as View, like the other View fields, so callers need a cast to use
   * any widget-specific methods on it.
   */
  @NonNull
  public final View ivArror2;

  /**
   * Typed as MyHorizontalScrollView, so the view found at listFreezeItem must be of that class.
   * Any other class makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final MyHorizontalScrollView listFreezeItem;

  @NonNull
  public final TextView tvGoodsRemark;

  @NonNull
  public final TextView tvOperation;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTotalInventory;

  @NonNull
  public final TextView tvTotalReceiptSelf;

  @NonNull
  public final TextView tvTotalSales;

  @NonNull
  public final View viewBottomLine;

  @NonNull
  public final View viewEndLine;

  @NonNull
  public final View viewEndLine2;

  @NonNull
  public final View viewEndLineTitle1;

  @NonNull
  public final View viewEndLineTitle4;

  @NonNull
  public final View viewEndLineTitle6;

  @NonNull
  public final View viewStartLine;

  /**
   * Argument order follows the field declarations. The constructor stores the arguments as given
   * without checking them, so direct callers take on the non-null guarantee that bind otherwise
   * provides.
   */
  public GoodsListFooterBatchInsteadSalesBinding(@NonNull ConstraintLayout root,
      @NonNull View ivArror2, @NonNull MyHorizontalScrollView listFreezeItem,
      @NonNull TextView tvGoodsRemark, @NonNull TextView tvOperation, @NonNull TextView tvTitle1,
      @NonNull TextView tvTotalInventory, @NonNull TextView tvTotalReceiptSelf,
      @NonNull TextView tvTotalSales, @NonNull View viewBottomLine, @NonNull View viewEndLine,
      @NonNull View viewEndLine2, @NonNull View viewEndLineTitle1, @NonNull View viewEndLineTitle4,
      @NonNull View viewEndLineTitle6, @NonNull View viewStartLine) {
    this.root = root;
    this.ivArror2 = ivArror2;
    this.listFreezeItem = listFreezeItem;
    this.tvGoodsRemark = tvGoodsRemark;
    this.tvOperation = tvOperation;
    this.tvTitle1 = tvTitle1;
    this.tvTotalInventory = tvTotalInventory;
    this.tvTotalReceiptSelf = tvTotalReceiptSelf;
    this.tvTotalSales = tvTotalSales;
    this.viewBottomLine = viewBottomLine;
    this.viewEndLine = viewEndLine;
    this.viewEndLine2 = viewEndLine2;
    this.viewEndLineTitle1 = viewEndLineTitle1;
    this.viewEndLineTitle4 = viewEndLineTitle4;
    this.viewEndLineTitle6 = viewEndLineTitle6;
    this.viewStartLine = viewStartLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GoodsListFooterBatchInsteadSalesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the ConstraintLayout root without parent layout params and
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsListFooterBatchInsteadSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the root afterwards keeps the return value
    // tied to the inflated ConstraintLayout, which bind needs as rootView.
    View root = inflater.inflate(R.layout.goods_list_footer_batch_instead_sales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsListFooterBatchInsteadSalesBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each of the fifteen lookups below sets id before searching, so the throw after the block
    // reports exactly the first absent view. If iv_arror2 and viewStartLine were both missing,
    // only iv_arror2 would be named, because the chain stops at the first break.
    missingId: {
      id = R.id.iv_arror2;
      View ivArror2 = ViewBindings.findChildViewById(rootView, id);
      if (ivArror2 == null) {
        break missingId;
      }

      // The ids mix camelCase and snake_case resource names, and each must match the layout
      // exactly. Otherwise the lookup returns null and bind throws.
      id = R.id.listFreezeItem;
      MyHorizontalScrollView listFreezeItem = ViewBindings.findChildViewById(rootView, id);
      if (listFreezeItem == null) {
        break missingId;
      }

      id = R.id.tvGoodsRemark;
      TextView tvGoodsRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsRemark == null) {
        break missingId;
      }

      id = R.id.tvOperation;
      TextView tvOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvOperation == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_total_inventory;
      TextView tvTotalInventory = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalInventory == null) {
        break missingId;
      }

      id = R.id.tv_total_receipt_self;
      TextView tvTotalReceiptSelf = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalReceiptSelf == null) {
        break missingId;
      }

      id = R.id.tv_total_sales;
      TextView tvTotalSales = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSales == null) {
        break missingId;
      }

      id = R.id.viewBottomLine;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      id = R.id.viewEndLine;
      View viewEndLine = ViewBindings.findChildViewById(rootView, id);
      if (viewEndLine == null) {
        break missingId;
      }

      id = R.id.viewEndLine2;
      View viewEndLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewEndLine2 == null) {
        break missingId;
      }

      id = R.id.viewEndLineTitle1;
      View viewEndLineTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (viewEndLineTitle1 == null) {
        break missingId;
      }

      id = R.id.viewEndLineTitle4;
      View viewEndLineTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (viewEndLineTitle4 == null) {
        break missingId;
      }

      id = R.id.viewEndLineTitle6;
      View viewEndLineTitle6 = ViewBindings.findChildViewById(rootView, id);
      if (viewEndLineTitle6 == null) {
        break missingId;
      }

      id = R.id.viewStartLine;
      View viewStartLine = ViewBindings.findChildViewById(rootView, id);
      if (viewStartLine == null) {
        break missingId;
      }

      // This is reached only when all fifteen lookups have succeeded. The cast requires the
      // layout's root to be a ConstraintLayout.
      return new GoodsListFooterBatchInsteadSalesBinding((ConstraintLayout) rootView, ivArror2,
          listFreezeItem, tvGoodsRemark, tvOperation, tvTitle1, tvTotalInventory,
          tvTotalReceiptSelf, tvTotalSales, viewBottomLine, viewEndLine, viewEndLine2,
          viewEndLineTitle1, viewEndLineTitle4, viewEndLineTitle6, viewStartLine);
    }
    // Resolves id to its resource name for the message. For example, a missing viewEndLine2 yields
    // a message ending in its full name in package:id/viewEndLine2 form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
