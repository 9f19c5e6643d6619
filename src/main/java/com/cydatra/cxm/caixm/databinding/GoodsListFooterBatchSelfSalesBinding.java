/*
 * Keeps references to the views of the goods_list_footer_batch_self_sales layout: four TextViews
 * and six line views under a ConstraintLayout root. Either inflate overload builds the view tree
 * and passes its root to bind. bind looks up the ten children in a fixed order and then either
 * constructs the binding or throws, naming the first absent id.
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

public final class GoodsListFooterBatchSelfSalesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView goodsRemarkText;

  @NonNull
  public final TextView totalGoodsText;

  @NonNull
  public final TextView totalReceiptText;

  @NonNull
  public final TextView totalSupplierText;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final View endLine;

  @NonNull
  public final View endLineTitle0;

  @NonNull
  public final View endLineTitle1;

  @NonNull
  public final View endLineTitle2;

  @NonNull
  public final View startLine;

  /**
   * Parameters follow the same order as the lookups in bind; four TextView and six View arguments
   * sit side by side, so a swap compiles silently.
   */
  public GoodsListFooterBatchSelfSalesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView goodsRemarkText, @NonNull TextView totalGoodsText,
      @NonNull TextView totalReceiptText, @NonNull TextView totalSupplierText,
      @NonNull View bottomLine, @NonNull View endLine, @NonNull View endLineTitle0,
      @NonNull View endLineTitle1, @NonNull View endLineTitle2, @NonNull View startLine) {
    this.rootView = rootView;
    this.goodsRemarkText = goodsRemarkText;
    this.totalGoodsText = totalGoodsText;
    this.totalReceiptText = totalReceiptText;
    this.totalSupplierText = totalSupplierText;
    this.bottomLine = bottomLine;
    this.endLine = endLine;
    this.endLineTitle0 = endLineTitle0;
    this.endLineTitle1 = endLineTitle1;
    this.endLineTitle2 = endLineTitle2;
    this.startLine = startLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsListFooterBatchSelfSalesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsListFooterBatchSelfSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a parent only supplies layout parameters until addView
    // below runs.
    View root = inflater.inflate(R.layout.goods_list_footer_batch_self_sales, parent, false);
    // Requires a non-null parent when attachToParent is true; the root is attached before bind, so
    // it remains in parent even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsListFooterBatchSelfSalesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches below the root, so the root's own id does not
      // satisfy any lookup.
      id = R.id.tvGoodsRemark;
      TextView goodsRemarkText = ViewBindings.findChildViewById(rootView, id);
      if (goodsRemarkText == null) {
        break missingId;
      }

      id = R.id.tvTotalGoods;
      TextView totalGoodsText = ViewBindings.findChildViewById(rootView, id);
      if (totalGoodsText == null) {
        break missingId;
      }

      // Example: if tvGoodsRemark and tvTotalGoods exist but tv_total_receipt does not, id is left
      // at R.id.tv_total_receipt and the exception names that entry.
      id = R.id.tv_total_receipt;
      TextView totalReceiptText = ViewBindings.findChildViewById(rootView, id);
      if (totalReceiptText == null) {
        break missingId;
      }

      id = R.id.tvTotalSupplier;
      TextView totalSupplierText = ViewBindings.findChildViewById(rootView, id);
      if (totalSupplierText == null) {
        break missingId;
      }

      id = R.id.viewBottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.viewEndLine;
      View endLine = ViewBindings.findChildViewById(rootView, id);
      if (endLine == null) {
        break missingId;
      }

      id = R.id.viewEndLineTitle0;
      View endLineTitle0 = ViewBindings.findChildViewById(rootView, id);
      if (endLineTitle0 == null) {
        break missingId;
      }

      id = R.id.viewEndLineTitle1;
      View endLineTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (endLineTitle1 == null) {
        break missingId;
      }

      id = R.id.viewEndLineTitle2;
      View endLineTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (endLineTitle2 == null) {
        break missingId;
      }

      id = R.id.viewStartLine;
      View startLine = ViewBindings.findChildViewById(rootView, id);
      if (startLine == null) {
        break missingId;
      }

      // Runs only after all ten lookups pass; the cast to ConstraintLayout happens last, so a
      // missing child is reported before a wrong root type.
      return new GoodsListFooterBatchSelfSalesBinding((ConstraintLayout) rootView, goodsRemarkText,
          totalGoodsText, totalReceiptText, totalSupplierText, bottomLine, endLine, endLineTitle0,
          endLineTitle1, endLineTitle2, startLine);
    }
    // Converts the id still held from the failed step into its resource name for the message; the
    // String can share the label's name because labels live in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
