/*
 * Holds typed references to the views of the goods_list_item_self_sales_batch_cost layout, so
 * callers can read and set them without doing their own id lookups. Either inflate overload
 * creates the view tree and hands its root to bind. bind can also be called directly on an
 * existing root; it finds each required child by id and passes them all to the constructor. The
 * root must be a ConstraintLayout and must contain every one of the 23 looked-up children,
 * otherwise bind throws and no binding is created. Once built, the binding keeps no other state:
 * every field is final and set once.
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

import pro.cn.com.common.widget.TagView;

public final class GoodsListItemSelfSalesBatchCostBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout goodsLayout;

  /**
   * Same object as rootView, because bind casts the one root view for this field and again for
   * rootView, so either name reaches the item's outer ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final MyHorizontalScrollView freezeScrollView;

  @NonNull
  public final TextView costText;

  @NonNull
  public final TextView costPriceText;

  @NonNull
  public final TextView costTotalText;

  @NonNull
  public final TagView disableTag;

  @NonNull
  public final TextView goodsNameText;

  @NonNull
  public final TextView goodsRemarkText;

  @NonNull
  public final TextView receiptText;

  @NonNull
  public final TextView supplierNameText;

  @NonNull
  public final TextView unitPriceText;

  @NonNull
  public final TagView typeTag;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final View endLine2;

  @NonNull
  public final View endLineTitle1;

  @NonNull
  public final View endLineTitle2;

  @NonNull
  public final View endLineTitle3;

  @NonNull
  public final View endLineTitle4;

  @NonNull
  public final View endLineTitle5;

  @NonNull
  public final View endLineTitle6;

  @NonNull
  public final View startLine;

  @NonNull
  public final View titleEndLine8;

  /**
   * Only stores the views it is given and does no lookup or null check of its own, so the fields
   * describe one item only when all views come from the same inflated tree, as they do when bind
   * calls it.
   */
  public GoodsListItemSelfSalesBatchCostBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout goodsLayout, @NonNull ConstraintLayout rootContainer,
      @NonNull ImageView arrowImage, @NonNull MyHorizontalScrollView freezeScrollView,
      @NonNull TextView costText, @NonNull TextView costPriceText, @NonNull TextView costTotalText,
      @NonNull TagView disableTag, @NonNull TextView goodsNameText,
      @NonNull TextView goodsRemarkText, @NonNull TextView receiptText,
      @NonNull TextView supplierNameText, @NonNull TextView unitPriceText,
      @NonNull TagView typeTag, @NonNull View bottomLine, @NonNull View endLine2,
      @NonNull View endLineTitle1, @NonNull View endLineTitle2, @NonNull View endLineTitle3,
      @NonNull View endLineTitle4, @NonNull View endLineTitle5, @NonNull View endLineTitle6,
      @NonNull View startLine, @NonNull View titleEndLine8) {
    this.rootView = rootView;
    this.goodsLayout = goodsLayout;
    this.rootContainer = rootContainer;
    this.arrowImage = arrowImage;
    this.freezeScrollView = freezeScrollView;
    this.costText = costText;
    this.costPriceText = costPriceText;
    this.costTotalText = costTotalText;
    this.disableTag = disableTag;
    this.goodsNameText = goodsNameText;
    this.goodsRemarkText = goodsRemarkText;
    this.receiptText = receiptText;
    this.supplierNameText = supplierNameText;
    this.unitPriceText = unitPriceText;
    this.typeTag = typeTag;
    this.bottomLine = bottomLine;
    this.endLine2 = endLine2;
    this.endLineTitle1 = endLineTitle1;
    this.endLineTitle2 = endLineTitle2;
    this.endLineTitle3 = endLineTitle3;
    this.endLineTitle4 = endLineTitle4;
    this.endLineTitle5 = endLineTitle5;
    this.endLineTitle6 = endLineTitle6;
    this.startLine = startLine;
    this.titleEndLine8 = titleEndLine8;
  }

  /**
   * Returns the outer ConstraintLayout the binding was built from, the same instance as
   * rootContainer.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout parameters from a parent
   * until it is added somewhere.
   */
  @NonNull
  public static GoodsListItemSelfSalesBatchCostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsListItemSelfSalesBatchCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater build the root's layout
    // parameters from parent without adding it; attaching is done explicitly just below.
    View root = inflater.inflate(R.layout.goods_list_item_self_sales_batch_cost, parent, false);
    // When attachToParent is true the root is added to parent before the lookups run, so a bind
    // failure still leaves the new view inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the children in a fixed order and returns a binding only when all 23 are found; the
   * first absent one ends the walk. It only reads the tree and changes nothing in it, so it works
   * the same on a freshly inflated root or a reused one.
   */
  @NonNull
  public static GoodsListItemSelfSalesBatchCostBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    // Each lookup assigns id before it can break, so after the block id always names the child
    // that was not found.
    missingId: {
      id = R.id.goods_layout;
      // findChildViewById returns null when no view below rootView has this id, which is what each
      // check tests.
      ConstraintLayout goodsLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsLayout == null) {
        break missingId;
      }

      // The cast comes after the first lookup, so a root lacking goods_layout is reported as a
      // missing id before a wrong root type could raise ClassCastException.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.ivArror2;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.listFreezeItem;
      MyHorizontalScrollView freezeScrollView = ViewBindings.findChildViewById(rootView, id);
      if (freezeScrollView == null) {
        break missingId;
      }

      id = R.id.tv_cost;
      TextView costText = ViewBindings.findChildViewById(rootView, id);
      if (costText == null) {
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

      id = R.id.tv_disable;
      TagView disableTag = ViewBindings.findChildViewById(rootView, id);
      if (disableTag == null) {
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

      id = R.id.tv_receipt;
      TextView receiptText = ViewBindings.findChildViewById(rootView, id);
      if (receiptText == null) {
        break missingId;
      }

      id = R.id.tvSupplierName;
      TextView supplierNameText = ViewBindings.findChildViewById(rootView, id);
      if (supplierNameText == null) {
        break missingId;
      }

      id = R.id.tv_unit_price;
      TextView unitPriceText = ViewBindings.findChildViewById(rootView, id);
      if (unitPriceText == null) {
        break missingId;
      }

      id = R.id.type_tagview;
      TagView typeTag = ViewBindings.findChildViewById(rootView, id);
      if (typeTag == null) {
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

      id = R.id.viewEndLineTitle2;
      View endLineTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (endLineTitle2 == null) {
        break missingId;
      }

      id = R.id.viewEndLineTitle3;
      View endLineTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (endLineTitle3 == null) {
        break missingId;
      }

      id = R.id.viewEndLineTitle4;
      View endLineTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (endLineTitle4 == null) {
        break missingId;
      }

      id = R.id.viewEndLineTitle5;
      View endLineTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (endLineTitle5 == null) {
        break missingId;
      }

      id = R.id.viewEndLineTitle6;
      View endLineTitle6 = ViewBindings.findChildViewById(rootView, id);
      if (endLineTitle6 == null) {
        break missingId;
      }

      id = R.id.viewStartLine;
      View startLine = ViewBindings.findChildViewById(rootView, id);
      if (startLine == null) {
        break missingId;
      }

      id = R.id.viewTitleEnd8;
      View titleEndLine8 = ViewBindings.findChildViewById(rootView, id);
      if (titleEndLine8 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again for the rootView field,
      // giving it and rootContainer the same instance.
      return new GoodsListItemSelfSalesBatchCostBinding((ConstraintLayout) rootView, goodsLayout,
          rootContainer, arrowImage, freezeScrollView, costText, costPriceText, costTotalText,
          disableTag, goodsNameText, goodsRemarkText, receiptText, supplierNameText, unitPriceText,
          typeTag, bottomLine, endLine2, endLineTitle1, endLineTitle2, endLineTitle3, endLineTitle4,
          endLineTitle5, endLineTitle6, startLine, titleEndLine8);
    }
    // getResourceName yields package:type/entry, so a layout without tv_cost gives a message
    // ending in id/tv_cost. Because of the check order, only the first missing view is named even
    // if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
