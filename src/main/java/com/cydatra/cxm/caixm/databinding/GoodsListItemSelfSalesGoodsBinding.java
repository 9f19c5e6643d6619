/*
 * Holds typed references to the views of the goods_list_item_self_sales_goods layout. Either
 * inflate overload builds the tree, optionally adds it to a parent, and passes the root to bind.
 * bind finds 13 children by id in a fixed order and only then calls the constructor with all of
 * them. The root must be a ConstraintLayout. A missing child makes bind throw a
 * NullPointerException naming its id, and no partial binding is returned. All fields are final and
 * set once.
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

import pro.cn.com.common.widget.TagView;

public final class GoodsListItemSelfSalesGoodsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout goodsLayout;

  /**
   * Same instance as rootView, since bind derives both from the one root view.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ConstraintLayout inventoryLayout;

  @NonNull
  public final TagView disableTag;

  @NonNull
  public final TextView goodsNameText;

  @NonNull
  public final TextView inventoryText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TagView typeTag;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final View endLine;

  @NonNull
  public final View endLineTitle1;

  @NonNull
  public final View endLineTitle2;

  @NonNull
  public final View startLine;

  /**
   * Stores the given views as they are, with no checks; bind is the path that tests each for null
   * before calling it.
   */
  public GoodsListItemSelfSalesGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout goodsLayout, @NonNull ConstraintLayout rootContainer,
      @NonNull ImageView arrowImage, @NonNull ConstraintLayout inventoryLayout,
      @NonNull TagView disableTag, @NonNull TextView goodsNameText, @NonNull TextView inventoryText,
      @NonNull TextView priceText, @NonNull TagView typeTag, @NonNull View bottomLine,
      @NonNull View endLine, @NonNull View endLineTitle1, @NonNull View endLineTitle2,
      @NonNull View startLine) {
    this.rootView = rootView;
    this.goodsLayout = goodsLayout;
    this.rootContainer = rootContainer;
    this.arrowImage = arrowImage;
    this.inventoryLayout = inventoryLayout;
    this.disableTag = disableTag;
    this.goodsNameText = goodsNameText;
    this.inventoryText = inventoryText;
    this.priceText = priceText;
    this.typeTag = typeTag;
    this.bottomLine = bottomLine;
    this.endLine = endLine;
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
  public static GoodsListItemSelfSalesGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller can attach getRoot() later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsListItemSelfSalesGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach true the inflater would return parent instead of the new root. Keeping it false
    // means parent only supplies layout parameters and bind always receives the item's own root.
    View root = inflater.inflate(R.layout.goods_list_item_self_sales_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only if every listed child exists below rootView; the walk stops at the
   * first that does not.
   */
  @NonNull
  public static GoodsListItemSelfSalesGoodsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    // id is assigned before any break, so the code after the block reads the id of the child that
    // was missing.
    missingId: {
      id = R.id.goods_layout;
      ConstraintLayout goodsLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsLayout == null) {
        break missingId;
      }

      // The cast runs only after goods_layout is found; a root that is not a ConstraintLayout then
      // fails with ClassCastException rather than the missing-id message.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.iv_arrow_goods;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.ll_inventory;
      ConstraintLayout inventoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (inventoryLayout == null) {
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

      id = R.id.tv_inventory;
      TextView inventoryText = ViewBindings.findChildViewById(rootView, id);
      if (inventoryText == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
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

      id = R.id.viewEndLine;
      View endLine = ViewBindings.findChildViewById(rootView, id);
      if (endLine == null) {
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

      // Reached only when all 13 lookups returned views; rootView is cast for the root field and
      // matches rootContainer.
      return new GoodsListItemSelfSalesGoodsBinding((ConstraintLayout) rootView, goodsLayout,
          rootContainer, arrowImage, inventoryLayout, disableTag, goodsNameText, inventoryText,
          priceText, typeTag, bottomLine, endLine, endLineTitle1, endLineTitle2, startLine);
    }
    // For example, a layout without tv_price leaves id at R.id.tv_price, and the message ends with
    // that resource name; getResourceName itself throws if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
