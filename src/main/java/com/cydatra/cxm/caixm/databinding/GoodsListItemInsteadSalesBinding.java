/*
 * Binds the list row layout goods_list_item_instead_sales to typed references for its root and
 * child views. Callers either call inflate, which builds the view tree from the layout and passes
 * its root to bind, or call bind on a tree they already have. bind looks up each required child by
 * id in a fixed order. The constructor only stores what it is given, so each final field is set
 * once. A missing child stops binding with a NullPointerException that names the child's resource,
 * and a root that is not a ConstraintLayout fails at the cast instead.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.base.view.widget.freeze.MyHorizontalScrollView;

import pro.cn.com.common.widget.TagView;

public final class GoodsListItemInsteadSalesBinding implements ViewBinding {
  /**
   * Top view of the row and the value getRoot returns; bind passes the same object here and into
   * itemLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkDiscontinued;

  @NonNull
  public final RelativeLayout goodsLayout;

  /**
   * Never looked up by id: bind assigns the root itself, so itemLayout and rootView always point
   * at the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ImageView ivArror;

  @NonNull
  public final ImageView ivArror2;

  @NonNull
  public final ImageView ivArrowGoods;

  @NonNull
  public final MyHorizontalScrollView listFreezeItem;

  @NonNull
  public final LinearLayout llOperation;

  @NonNull
  public final TagView tvDisable;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsRemark;

  @NonNull
  public final TextView tvInventory;

  @NonNull
  public final TextView tvReceipt;

  @NonNull
  public final TextView tvSales;

  @NonNull
  public final TagView typeTagview;

  @NonNull
  public final View viewBottomLine;

  @NonNull
  public final View viewEndLine;

  @NonNull
  public final View viewEndLine2;

  @NonNull
  public final View viewEndLineTitle1;

  @NonNull
  public final View viewEndLineTitle2;

  @NonNull
  public final View viewEndLineTitle4;

  @NonNull
  public final View viewStartLine;

  /**
   * Stores each view as given, with no checks of its own; only bind guarantees that none are null
   * and that all come from one row, so a direct caller must keep both rules itself.
   */
  public GoodsListItemInsteadSalesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkDiscontinued, @NonNull RelativeLayout goodsLayout,
      @NonNull ConstraintLayout itemLayout,
      @NonNull ImageView ivArror, @NonNull ImageView ivArror2, @NonNull ImageView ivArrowGoods,
      @NonNull MyHorizontalScrollView listFreezeItem, @NonNull LinearLayout llOperation,
      @NonNull TagView tvDisable, @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsRemark,
      @NonNull TextView tvInventory, @NonNull TextView tvReceipt, @NonNull TextView tvSales,
      @NonNull TagView typeTagview, @NonNull View viewBottomLine, @NonNull View viewEndLine,
      @NonNull View viewEndLine2, @NonNull View viewEndLineTitle1, @NonNull View viewEndLineTitle2,
      @NonNull View viewEndLineTitle4, @NonNull View viewStartLine) {
    this.rootView = rootView;
    this.checkDiscontinued = checkDiscontinued;
    this.goodsLayout = goodsLayout;
    this.itemLayout = itemLayout;
    this.ivArror = ivArror;
    this.ivArror2 = ivArror2;
    this.ivArrowGoods = ivArrowGoods;
    this.listFreezeItem = listFreezeItem;
    this.llOperation = llOperation;
    this.tvDisable = tvDisable;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsRemark = tvGoodsRemark;
    this.tvInventory = tvInventory;
    this.tvReceipt = tvReceipt;
    this.tvSales = tvSales;
    this.typeTagview = typeTagview;
    this.viewBottomLine = viewBottomLine;
    this.viewEndLine = viewEndLine;
    this.viewEndLine2 = viewEndLine2;
    this.viewEndLineTitle1 = viewEndLineTitle1;
    this.viewEndLineTitle2 = viewEndLineTitle2;
    this.viewEndLineTitle4 = viewEndLineTitle4;
    this.viewStartLine = viewStartLine;
  }

  /**
   * Lets code that only knows the ViewBinding interface reach this row's top view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsListItemInsteadSalesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row gets no parent-derived layout params and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsListItemInsteadSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asked to attach. parent is still
    // passed so the inflater can build layout params of the parent's type, and the actual
    // attaching is done just below.
    View root = inflater.inflate(R.layout.goods_list_item_instead_sales, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly. The row is added before bind runs, so if a child is missing the exception comes
    // after the row is already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the inflated row root, not parent, so its lookups only search this row.
    return bind(root);
  }

  /**
   * Accepts any row tree whose root is a ConstraintLayout and that holds all twenty-one looked-up
   * ids. When several are missing, the order of the lookups below decides which one is named.
   */
  @NonNull
  public static GoodsListItemInsteadSalesBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the id just tried.
    // The return at the end is the only normal exit, so the code after the block runs only on
    // failure.
    missingId: {
      id = R.id.check_discontinued;
      ImageView checkDiscontinued = ViewBindings.findChildViewById(rootView, id);
      if (checkDiscontinued == null) {
        break missingId;
      }

      id = R.id.goods_layout;
      RelativeLayout goodsLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsLayout == null) {
        break missingId;
      }

      // The cast comes after the goods_layout lookup and before iv_arror. For example, a
      // LinearLayout root that still contains check_discontinued and goods_layout throws
      // ClassCastException here rather than reporting a missing view.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.iv_arror;
      ImageView ivArror = ViewBindings.findChildViewById(rootView, id);
      if (ivArror == null) {
        break missingId;
      }

      id = R.id.ivArror2;
      ImageView ivArror2 = ViewBindings.findChildViewById(rootView, id);
      if (ivArror2 == null) {
        break missingId;
      }

      id = R.id.iv_arrow_goods;
      ImageView ivArrowGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowGoods == null) {
        break missingId;
      }

      id = R.id.listFreezeItem;
      MyHorizontalScrollView listFreezeItem = ViewBindings.findChildViewById(rootView, id);
      if (listFreezeItem == null) {
        break missingId;
      }

      id = R.id.ll_operation;
      LinearLayout llOperation = ViewBindings.findChildViewById(rootView, id);
      if (llOperation == null) {
        break missingId;
      }

      id = R.id.tv_disable;
      TagView tvDisable = ViewBindings.findChildViewById(rootView, id);
      if (tvDisable == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvGoodsRemark;
      TextView tvGoodsRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsRemark == null) {
        break missingId;
      }

      id = R.id.tv_inventory;
      TextView tvInventory = ViewBindings.findChildViewById(rootView, id);
      if (tvInventory == null) {
        break missingId;
      }

      id = R.id.tv_receipt;
      TextView tvReceipt = ViewBindings.findChildViewById(rootView, id);
      if (tvReceipt == null) {
        break missingId;
      }

      id = R.id.tv_sales;
      TextView tvSales = ViewBindings.findChildViewById(rootView, id);
      if (tvSales == null) {
        break missingId;
      }

      id = R.id.type_tagview;
      TagView typeTagview = ViewBindings.findChildViewById(rootView, id);
      if (typeTagview == null) {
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

      id = R.id.viewEndLineTitle2;
      View viewEndLineTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (viewEndLineTitle2 == null) {
        break missingId;
      }

      id = R.id.viewEndLineTitle4;
      View viewEndLineTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (viewEndLineTitle4 == null) {
        break missingId;
      }

      id = R.id.viewStartLine;
      View viewStartLine = ViewBindings.findChildViewById(rootView, id);
      if (viewStartLine == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned a view. The root is cast a second time
      // and passed twice, once as rootView and once through itemLayout.
      return new GoodsListItemInsteadSalesBinding((ConstraintLayout) rootView, checkDiscontinued,
          goodsLayout, itemLayout, ivArror, ivArror2, ivArrowGoods, listFreezeItem, llOperation,
          tvDisable, tvGoodsName, tvGoodsRemark, tvInventory, tvReceipt, tvSales, typeTagview,
          viewBottomLine, viewEndLine, viewEndLine2, viewEndLineTitle1, viewEndLineTitle2,
          viewEndLineTitle4, viewStartLine);
    }
    // Example: if tv_inventory is absent, every earlier lookup passes and id equals
    // R.id.tv_inventory at the break. getResourceName then returns the package:id/tv_inventory
    // form that goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding object is returned on this path, so callers never receive one with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
