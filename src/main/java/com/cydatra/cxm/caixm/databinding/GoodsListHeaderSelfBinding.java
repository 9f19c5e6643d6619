/*
 * Holds typed references to the eleven views that bind finds in the goods_list_header_self layout.
 * Either inflate method inflates the layout and delegates to bind, and bind can also be called
 * with an existing root. Lookups run in a fixed order and stop at the first absent view with an
 * exception naming it. When all are found they go to the constructor and stay available through
 * final fields and getRoot.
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

/**
 * Every field is final and, through bind, always refers to a found view.
 */
public final class GoodsListHeaderSelfBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bottomLineView;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final TextView inventoryNumText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final View startLineView;

  @NonNull
  public final ImageView sortImage;

  /**
   * Found by id layoutStockNumber and typed as ConstraintLayout, so that element must be one for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final ConstraintLayout stockNumberLayout;

  @NonNull
  public final View topLineView;

  @NonNull
  public final View viewEndLine;

  @NonNull
  public final View viewEndLineTitle1;

  @NonNull
  public final View viewEndLineTitle2;

  /**
   * Parameters follow the lookup order in bind rather than the field order, and several share a
   * type, so a misordered argument still compiles.
   */
  public GoodsListHeaderSelfBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView categoryText, @NonNull ImageView sortImage,
      @NonNull ConstraintLayout stockNumberLayout, @NonNull TextView inventoryNumText,
      @NonNull TextView priceText, @NonNull View bottomLineView, @NonNull View viewEndLine,
      @NonNull View viewEndLineTitle1, @NonNull View viewEndLineTitle2,
      @NonNull View startLineView, @NonNull View topLineView) {
    this.rootView = rootView;
    this.bottomLineView = bottomLineView;
    this.categoryText = categoryText;
    this.inventoryNumText = inventoryNumText;
    this.priceText = priceText;
    this.startLineView = startLineView;
    this.sortImage = sortImage;
    this.stockNumberLayout = stockNumberLayout;
    this.topLineView = topLineView;
    this.viewEndLine = viewEndLine;
    this.viewEndLineTitle1 = viewEndLineTitle1;
    this.viewEndLineTitle2 = viewEndLineTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so nothing is attached and no container layout params apply; the
   * caller places the root.
   */
  @NonNull
  public static GoodsListHeaderSelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsListHeaderSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a given parent only supplies layout params, and addView
    // below attaches, needing a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.goods_list_header_self, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root inflated from this layout; each lookup searches below rootView by id.
   */
  @NonNull
  public static GoodsListHeaderSelfBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // On the first null result the block exits with id holding that view's id; with tv_price and
    // viewTopLine both missing, tv_price comes first and is reported.
    missingId: {
      id = R.id.goods_num_list_header_category;
      TextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = R.id.ivSort;
      ImageView sortImage = ViewBindings.findChildViewById(rootView, id);
      if (sortImage == null) {
        break missingId;
      }

      id = R.id.layoutStockNumber;
      ConstraintLayout stockNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (stockNumberLayout == null) {
        break missingId;
      }

      id = R.id.tv_inventory_num;
      TextView inventoryNumText = ViewBindings.findChildViewById(rootView, id);
      if (inventoryNumText == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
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

      id = R.id.viewEndLineTitle1;
      View viewEndLineTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (viewEndLineTitle1 == null) {
        break missingId;
      }

      id = R.id.viewEndLineTitle2;
      View viewEndLineTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (viewEndLineTitle2 == null) {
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

      // All eleven views exist here, and the cast requires the layout's root to be a
      // ConstraintLayout.
      return new GoodsListHeaderSelfBinding((ConstraintLayout) rootView, categoryText,
          sortImage, stockNumberLayout, inventoryNumText, priceText, bottomLineView, viewEndLine,
          viewEndLineTitle1, viewEndLineTitle2, startLineView, topLineView);
    }
    // The resource name gives package, type and entry for the failing id, so the exception
    // identifies the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
