/*
 * Holds typed references to the views of the goods_list_header_batch_instead_sales layout, so
 * callers reach them without their own id lookups. A caller either inflates the layout through one
 * of the two inflate methods, which both end in bind, or passes an already inflated root straight
 * to bind. bind looks up seventeen child views by id in a fixed order. It stops at the first one
 * that is absent and throws with that id's resource name; otherwise it hands all of them to the
 * constructor. The resulting object keeps them in final fields and exposes the root through
 * getRoot.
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

import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.base.view.widget.freeze.MyHorizontalScrollView;

/**
 * Every field is final and set once by the constructor, and bind only constructs an instance after
 * each lookup succeeded, so no field of a returned binding is null.
 */
public final class GoodsListHeaderBatchInsteadSalesBinding implements ViewBinding {
  /**
   * This is the inflated root itself; bind casts the view it receives to ConstraintLayout before
   * storing it here, so the layout's top element must be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bottomLineView;

  @NonNull
  public final TextView goodsNumListHeaderInsteadSale;

  @NonNull
  public final TextView goodsRemarkText;

  /**
   * Typed as the app's own MyHorizontalScrollView, so the element with id listFreezeItem must be
   * that class or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final MyHorizontalScrollView listFreezeItem;

  @NonNull
  public final TextView operationText;

  @NonNull
  public final View startLineView;

  @NonNull
  public final ImageView sortImage;

  @NonNull
  public final ConstraintLayout stockSortLayout;

  @NonNull
  public final TextView title2Text;

  @NonNull
  public final TextView title3Text;

  @NonNull
  public final TextView titleStockText;

  @NonNull
  public final View topLineView;

  @NonNull
  public final View viewEndLine;

  @NonNull
  public final View viewEndLine2;

  @NonNull
  public final View viewEndLineTitle0;

  @NonNull
  public final View viewEndLineTitle3;

  @NonNull
  public final View viewEndLineTitle5;

  /**
   * Parameters come in the order bind finds the views, not the field order; most are TextView or
   * View, so swapping two of the same type still compiles and quietly binds the wrong view.
   */
  public GoodsListHeaderBatchInsteadSalesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView goodsNumListHeaderInsteadSale, @NonNull ImageView sortImage,
      @NonNull ConstraintLayout stockSortLayout, @NonNull MyHorizontalScrollView listFreezeItem,
      @NonNull TextView goodsRemarkText, @NonNull TextView operationText,
      @NonNull TextView title2Text, @NonNull TextView title3Text, @NonNull TextView titleStockText,
      @NonNull View bottomLineView, @NonNull View viewEndLine, @NonNull View viewEndLine2,
      @NonNull View viewEndLineTitle0, @NonNull View viewEndLineTitle3,
      @NonNull View viewEndLineTitle5, @NonNull View startLineView, @NonNull View topLineView) {
    this.rootView = rootView;
    this.bottomLineView = bottomLineView;
    this.goodsNumListHeaderInsteadSale = goodsNumListHeaderInsteadSale;
    this.goodsRemarkText = goodsRemarkText;
    this.listFreezeItem = listFreezeItem;
    this.operationText = operationText;
    this.startLineView = startLineView;
    this.sortImage = sortImage;
    this.stockSortLayout = stockSortLayout;
    this.title2Text = title2Text;
    this.title3Text = title3Text;
    this.titleStockText = titleStockText;
    this.topLineView = topLineView;
    this.viewEndLine = viewEndLine;
    this.viewEndLine2 = viewEndLine2;
    this.viewEndLineTitle0 = viewEndLineTitle0;
    this.viewEndLineTitle3 = viewEndLineTitle3;
    this.viewEndLineTitle5 = viewEndLineTitle5;
  }

  /**
   * Returns the same object stored as rootView; callers use it to place the header in their own
   * hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add it somewhere itself.
   */
  @NonNull
  public static GoodsListHeaderBatchInsteadSalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsListHeaderBatchInsteadSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params and the
    // addView below does the attaching; when attachToParent is true, parent must be non-null or
    // the addView call throws.
    View root = inflater.inflate(R.layout.goods_list_header_batch_instead_sales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing the exception is thrown while the root
    // is already inside the parent.
    return bind(root);
  }

  /**
   * Accepts any root already inflated from this layout; each lookup searches below rootView by id
   * and returns null when nothing matches.
   */
  @NonNull
  public static GoodsListHeaderBatchInsteadSalesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A failed lookup leaves the block with id still holding the id just tried, so the message
    // below names exactly that view; lookups run top to bottom, so if both ivSort and tvTitle3 are
    // absent only ivSort is reported.
    missingId: {
      id = R.id.goods_num_list_header_instead_sale;
      TextView goodsNumListHeaderInsteadSale = ViewBindings.findChildViewById(rootView, id);
      if (goodsNumListHeaderInsteadSale == null) {
        break missingId;
      }

      id = R.id.ivSort;
      ImageView sortImage = ViewBindings.findChildViewById(rootView, id);
      if (sortImage == null) {
        break missingId;
      }

      id = R.id.layoutStockSort;
      ConstraintLayout stockSortLayout = ViewBindings.findChildViewById(rootView, id);
      if (stockSortLayout == null) {
        break missingId;
      }

      id = R.id.listFreezeItem;
      MyHorizontalScrollView listFreezeItem = ViewBindings.findChildViewById(rootView, id);
      if (listFreezeItem == null) {
        break missingId;
      }

      id = R.id.tvGoodsRemark;
      TextView goodsRemarkText = ViewBindings.findChildViewById(rootView, id);
      if (goodsRemarkText == null) {
        break missingId;
      }

      id = R.id.tvOperation;
      TextView operationText = ViewBindings.findChildViewById(rootView, id);
      if (operationText == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView title2Text = ViewBindings.findChildViewById(rootView, id);
      if (title2Text == null) {
        break missingId;
      }

      id = R.id.tvTitle3;
      TextView title3Text = ViewBindings.findChildViewById(rootView, id);
      if (title3Text == null) {
        break missingId;
      }

      id = R.id.tvTitleStock;
      TextView titleStockText = ViewBindings.findChildViewById(rootView, id);
      if (titleStockText == null) {
        break missingId;
      }

      id = R.id.viewBottomLine;
      View bottomLineView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineView == null) {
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

      id = R.id.viewEndLineTitle0;
      View viewEndLineTitle0 = ViewBindings.findChildViewById(rootView, id);
      if (viewEndLineTitle0 == null) {
        break missingId;
      }

      id = R.id.viewEndLineTitle3;
      View viewEndLineTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (viewEndLineTitle3 == null) {
        break missingId;
      }

      id = R.id.viewEndLineTitle5;
      View viewEndLineTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (viewEndLineTitle5 == null) {
        break missingId;
      }

      id = R.id.viewStartLine;
      View startLineView = ViewBindings.findChildViewById(rootView, id);
      if (startLineView == null) {
        break missingId;
      }

      id = R.id.viewTopLine;
      View topLineView = ViewBindings.findChildViewById(rootView, id);
      if (topLineView == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view; the cast requires the root to be a
      // ConstraintLayout.
      return new GoodsListHeaderBatchInsteadSalesBinding((ConstraintLayout) rootView,
          goodsNumListHeaderInsteadSale, sortImage, stockSortLayout, listFreezeItem,
          goodsRemarkText, operationText, title2Text, title3Text, titleStockText,
          bottomLineView, viewEndLine, viewEndLine2, viewEndLineTitle0, viewEndLineTitle3,
          viewEndLineTitle5, startLineView, topLineView);
    }
    // Converts the numeric id into its full resource name, package, type and entry, so the message
    // names the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
