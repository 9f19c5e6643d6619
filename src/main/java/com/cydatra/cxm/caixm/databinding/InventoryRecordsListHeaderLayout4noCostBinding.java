/*
 * Holds typed references to the header of a no-cost inventory records list: four text columns
 * (goods remark, goods, stock, supplier) and seven divider views drawn around and between them.
 * Both inflate overloads hand the root to bind. bind checks all eleven children in a fixed order
 * and casts the root to ConstraintLayout only after every one is found. If any child is missing,
 * bind throws a NullPointerException naming the first absent id and builds nothing. No
 * containerLayout field exists here; the root is reachable only as rootView.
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

public final class InventoryRecordsListHeaderLayout4noCostBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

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
  public final TextView goodsRemarkText;

  @NonNull
  public final TextView noCostGoodsText;

  @NonNull
  public final TextView noCostStockText;

  @NonNull
  public final TextView noCostSupplierText;

  @NonNull
  public final View startLine;

  @NonNull
  public final View topLine;

  /**
   * The constructor takes the root and then eleven children in lookup order, texts first and then
   * lines alphabetically by id. The field order differs from this, so a new child needs its
   * parameter, field assignment and bind argument all kept in step.
   */
  public InventoryRecordsListHeaderLayout4noCostBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView goodsRemarkText, @NonNull TextView noCostGoodsText,
      @NonNull TextView noCostStockText, @NonNull TextView noCostSupplierText,
      @NonNull View bottomLine, @NonNull View endLine, @NonNull View endLineTitle0,
      @NonNull View endLineTitle1, @NonNull View endLineTitle2, @NonNull View startLine,
      @NonNull View topLine) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.endLine = endLine;
    this.endLineTitle0 = endLineTitle0;
    this.endLineTitle1 = endLineTitle1;
    this.endLineTitle2 = endLineTitle2;
    this.goodsRemarkText = goodsRemarkText;
    this.noCostGoodsText = noCostGoodsText;
    this.noCostStockText = noCostStockText;
    this.noCostSupplierText = noCostSupplierText;
    this.startLine = startLine;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InventoryRecordsListHeaderLayout4noCostBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent the inflated root gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InventoryRecordsListHeaderLayout4noCostBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent only for layout params and never attaches, so attachment is left to
    // addView below, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.inventory_records_list_header_layout4no_cost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InventoryRecordsListHeaderLayout4noCostBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first writes its id, so a break leaves id pointing at the first missing child.
    // For example, if viewEndLineTitle1 and viewTopLine are both absent, lookups stop at
    // viewEndLineTitle1 and the message names it while viewTopLine is never checked.
    missingId: {
      id = R.id.tvGoodsRemark;
      TextView goodsRemarkText = ViewBindings.findChildViewById(rootView, id);
      if (goodsRemarkText == null) {
        break missingId;
      }

      id = R.id.tvNoCostGoods;
      TextView noCostGoodsText = ViewBindings.findChildViewById(rootView, id);
      if (noCostGoodsText == null) {
        break missingId;
      }

      id = R.id.tvNoCostStock;
      TextView noCostStockText = ViewBindings.findChildViewById(rootView, id);
      if (noCostStockText == null) {
        break missingId;
      }

      id = R.id.tvNoCostSupplier;
      TextView noCostSupplierText = ViewBindings.findChildViewById(rootView, id);
      if (noCostSupplierText == null) {
        break missingId;
      }

      // The seven divider lookups use plain View, so any view type carrying these ids satisfies
      // bind.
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

      id = R.id.viewTopLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // The root is cast only here, after all eleven children were found, so a root of the wrong
      // type surfaces as ClassCastException rather than the missing-id exception.
      return new InventoryRecordsListHeaderLayout4noCostBinding((ConstraintLayout) rootView,
          goodsRemarkText, noCostGoodsText, noCostStockText, noCostSupplierText, bottomLine,
          endLine, endLineTitle0, endLineTitle1, endLineTitle2, startLine, topLine);
    }
    // getResourceName converts the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
