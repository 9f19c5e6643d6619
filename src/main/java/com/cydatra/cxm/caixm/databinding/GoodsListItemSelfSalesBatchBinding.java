/*
 * Binds the list row layout goods_list_item_self_sales_batch, a smaller row with a supplier-name
 * text and no inventory, sales or operation views, to typed references. inflate creates the tree
 * and passes its root to bind. bind finds fourteen children by id in a fixed order, uses the root
 * itself as itemLayout, and hands everything to the constructor. A missing child stops binding
 * with a NullPointerException naming its resource, and a root that is not a ConstraintLayout fails
 * at the cast.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

import pro.cn.com.common.widget.TagView;

public final class GoodsListItemSelfSalesBatchBinding implements ViewBinding {
  /**
   * Row root returned by getRoot; the same object is also stored in itemLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout goodsLayout;

  /**
   * Set from the root rather than by id lookup, so it always equals rootView.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  /**
   * Holds the view found under the ivArror2 id. The field name differs from that id and from the
   * constructor parameter, so search by id when tracing it.
   */
  @NonNull
  public final ImageView arrowImage2;

  @NonNull
  public final TagView tvDisable;

  @NonNull
  public final TextView tvGoodsName;

  /**
   * Holds the view found under the tvGoodsRemark id, which arrives through the constructor
   * parameter of that name.
   */
  @NonNull
  public final TextView goodsRemarkText;

  @NonNull
  public final TextView tvReceipt;

  @NonNull
  public final TextView tvSupplierName;

  @NonNull
  public final TagView typeTagview;

  @NonNull
  public final View viewBottomLine;

  @NonNull
  public final View viewEndLine;

  @NonNull
  public final View viewEndLineTitle0;

  @NonNull
  public final View viewEndLineTitle1;

  @NonNull
  public final View viewEndLineTitle2;

  @NonNull
  public final View viewStartLine;

  /**
   * Stores arguments unchecked. ivArror2 goes into arrowImage2 and tvGoodsRemark into
   * goodsRemarkText, and every other argument goes into the field of the same name.
   */
  public GoodsListItemSelfSalesBatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout goodsLayout, @NonNull ConstraintLayout itemLayout,
      @NonNull ImageView ivArror2, @NonNull TagView tvDisable,
      @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsRemark, @NonNull TextView tvReceipt,
      @NonNull TextView tvSupplierName, @NonNull TagView typeTagview, @NonNull View viewBottomLine,
      @NonNull View viewEndLine, @NonNull View viewEndLineTitle0, @NonNull View viewEndLineTitle1,
      @NonNull View viewEndLineTitle2, @NonNull View viewStartLine) {
    this.rootView = rootView;
    this.goodsLayout = goodsLayout;
    this.itemLayout = itemLayout;
    this.arrowImage2 = ivArror2;
    this.tvDisable = tvDisable;
    this.tvGoodsName = tvGoodsName;
    this.goodsRemarkText = tvGoodsRemark;
    this.tvReceipt = tvReceipt;
    this.tvSupplierName = tvSupplierName;
    this.typeTagview = typeTagview;
    this.viewBottomLine = viewBottomLine;
    this.viewEndLine = viewEndLine;
    this.viewEndLineTitle0 = viewEndLineTitle0;
    this.viewEndLineTitle1 = viewEndLineTitle1;
    this.viewEndLineTitle2 = viewEndLineTitle2;
    this.viewStartLine = viewStartLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the row is created detached and without
   * parent-derived layout params.
   */
  @NonNull
  public static GoodsListItemSelfSalesBatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsListItemSelfSalesBatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. parent only shapes the layout params, and attaching is done
    // below.
    View root = inflater.inflate(R.layout.goods_list_item_self_sales_batch, parent, false);
    // attachToParent true requires a non-null parent for addView. The row is added before bind, so
    // a missing child is reported after the row is already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a ConstraintLayout root holding all fourteen looked-up ids. The lookup order below
   * decides which missing id is reported first.
   */
  @NonNull
  public static GoodsListItemSelfSalesBatchBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // Any failed lookup breaks out with id still naming that view. Only the return at the end
    // skips the failure code after the block.
    missingId: {
      id = R.id.goods_layout;
      RelativeLayout goodsLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsLayout == null) {
        break missingId;
      }

      // Cast right after the goods_layout lookup. A root of another type that has goods_layout
      // throws ClassCastException here, before ivArror2 is checked.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.ivArror2;
      ImageView ivArror2 = ViewBindings.findChildViewById(rootView, id);
      if (ivArror2 == null) {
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

      id = R.id.tv_receipt;
      TextView tvReceipt = ViewBindings.findChildViewById(rootView, id);
      if (tvReceipt == null) {
        break missingId;
      }

      id = R.id.tvSupplierName;
      TextView tvSupplierName = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierName == null) {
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

      id = R.id.viewEndLineTitle0;
      View viewEndLineTitle0 = ViewBindings.findChildViewById(rootView, id);
      if (viewEndLineTitle0 == null) {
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
      View viewStartLine = ViewBindings.findChildViewById(rootView, id);
      if (viewStartLine == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The root goes in twice, once as rootView
      // and once as itemLayout.
      return new GoodsListItemSelfSalesBatchBinding((ConstraintLayout) rootView, goodsLayout,
          itemLayout, ivArror2, tvDisable, tvGoodsName, tvGoodsRemark, tvReceipt, tvSupplierName,
          typeTagview, viewBottomLine, viewEndLine, viewEndLineTitle0, viewEndLineTitle1,
          viewEndLineTitle2, viewStartLine);
    }
    // Example: with tvSupplierName absent, id is R.id.tvSupplierName at the break, and the message
    // shows its package:id/tvSupplierName name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
