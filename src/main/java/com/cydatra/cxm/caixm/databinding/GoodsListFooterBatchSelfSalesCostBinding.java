/*
 * Collects the views of the goods_list_footer_batch_self_sales_cost layout into final public
 * fields: eight TextViews, one horizontal scroll view and ten line views, all under a
 * ConstraintLayout root. inflate builds the tree from the layout and hands the root to bind. bind
 * resolves each child by id in declaration order and builds the binding only when all nineteen are
 * present; otherwise it throws with the name of the first missing id.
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

public final class GoodsListFooterBatchSelfSalesCostBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView goodsTotalTitleText;

  /**
   * Typed as the app's own scroll view class; whatever view carries listFreezeItem in this layout
   * must be assignable to it, or bind fails with a ClassCastException.
   */
  @NonNull
  public final MyHorizontalScrollView freezeItemScroll;

  @NonNull
  public final TextView tag2Text;

  @NonNull
  public final TextView tag3Text;

  @NonNull
  public final TextView tag4Text;

  @NonNull
  public final TextView costAmountText;

  @NonNull
  public final TextView goodsRemarkText;

  @NonNull
  public final TextView purchaseTotalText;

  @NonNull
  public final TextView totalReceiptText;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final View endLine2;

  @NonNull
  public final View endLineTitle0;

  /**
   * endLineTitle01 and endLineTitle1 are separate ids and separate fields; bind looks them up one
   * after the other.
   */
  @NonNull
  public final View endLineTitle01;

  @NonNull
  public final View endLineTitle1;

  @NonNull
  public final View endLineTitle2;

  @NonNull
  public final View endLineTitle3;

  @NonNull
  public final View endLineTitle4;

  @NonNull
  public final View startLine;

  /**
   * This is the last field, looked up last in bind and passed last to the constructor; a new view
   * added here needs the same position in all three places.
   */
  @NonNull
  public final View titleEnd5;

  /**
   * Arguments are matched by position only; with this many TextView and View parameters of the
   * same type, a reordering at the call in bind would compile and bind fields to the wrong views.
   */
  public GoodsListFooterBatchSelfSalesCostBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView goodsTotalTitleText, @NonNull MyHorizontalScrollView freezeItemScroll,
      @NonNull TextView tag2Text, @NonNull TextView tag3Text, @NonNull TextView tag4Text,
      @NonNull TextView costAmountText, @NonNull TextView goodsRemarkText,
      @NonNull TextView purchaseTotalText, @NonNull TextView totalReceiptText,
      @NonNull View bottomLine, @NonNull View endLine2, @NonNull View endLineTitle0,
      @NonNull View endLineTitle01, @NonNull View endLineTitle1, @NonNull View endLineTitle2,
      @NonNull View endLineTitle3, @NonNull View endLineTitle4, @NonNull View startLine,
      @NonNull View titleEnd5) {
    this.rootView = rootView;
    this.goodsTotalTitleText = goodsTotalTitleText;
    this.freezeItemScroll = freezeItemScroll;
    this.tag2Text = tag2Text;
    this.tag3Text = tag3Text;
    this.tag4Text = tag4Text;
    this.costAmountText = costAmountText;
    this.goodsRemarkText = goodsRemarkText;
    this.purchaseTotalText = purchaseTotalText;
    this.totalReceiptText = totalReceiptText;
    this.bottomLine = bottomLine;
    this.endLine2 = endLine2;
    this.endLineTitle0 = endLineTitle0;
    this.endLineTitle01 = endLineTitle01;
    this.endLineTitle1 = endLineTitle1;
    this.endLineTitle2 = endLineTitle2;
    this.endLineTitle3 = endLineTitle3;
    this.endLineTitle4 = endLineTitle4;
    this.startLine = startLine;
    this.titleEnd5 = titleEnd5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsListFooterBatchSelfSalesCostBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is created detached and without
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsListFooterBatchSelfSalesCostBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted, so the inflater returns the
    // layout root itself rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.goods_list_footer_batch_self_sales_cost, parent, false);
    // attachToParent true with a null parent throws from addView before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsListFooterBatchSelfSalesCostBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each step stores the id first and then looks it up, so id always names the view being
      // checked at the moment of a break.
      id = R.id.goodsTotalTitle;
      TextView goodsTotalTitleText = ViewBindings.findChildViewById(rootView, id);
      if (goodsTotalTitleText == null) {
        break missingId;
      }

      // listFreezeItem, tvGoodsRemark, tv_total_receipt and viewBottomLine also occur in the
      // sibling footer layouts; each lookup here only searches this root's descendants, so those
      // shared ids resolve within this layout alone.
      id = R.id.listFreezeItem;
      MyHorizontalScrollView freezeItemScroll = ViewBindings.findChildViewById(rootView, id);
      if (freezeItemScroll == null) {
        break missingId;
      }

      // Example: if goodsTotalTitle and listFreezeItem are found but tag_2 is missing, control
      // leaves the block with id set to R.id.tag_2, and tag_3 onward are never looked up.
      id = R.id.tag_2;
      TextView tag2Text = ViewBindings.findChildViewById(rootView, id);
      if (tag2Text == null) {
        break missingId;
      }

      id = R.id.tag_3;
      TextView tag3Text = ViewBindings.findChildViewById(rootView, id);
      if (tag3Text == null) {
        break missingId;
      }

      id = R.id.tag_4;
      TextView tag4Text = ViewBindings.findChildViewById(rootView, id);
      if (tag4Text == null) {
        break missingId;
      }

      id = R.id.tvCostAmount;
      TextView costAmountText = ViewBindings.findChildViewById(rootView, id);
      if (costAmountText == null) {
        break missingId;
      }

      id = R.id.tvGoodsRemark;
      TextView goodsRemarkText = ViewBindings.findChildViewById(rootView, id);
      if (goodsRemarkText == null) {
        break missingId;
      }

      id = R.id.tv_purchase_total;
      TextView purchaseTotalText = ViewBindings.findChildViewById(rootView, id);
      if (purchaseTotalText == null) {
        break missingId;
      }

      id = R.id.tv_total_receipt;
      TextView totalReceiptText = ViewBindings.findChildViewById(rootView, id);
      if (totalReceiptText == null) {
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

      id = R.id.viewEndLineTitle0;
      View endLineTitle0 = ViewBindings.findChildViewById(rootView, id);
      if (endLineTitle0 == null) {
        break missingId;
      }

      id = R.id.viewEndLineTitle01;
      View endLineTitle01 = ViewBindings.findChildViewById(rootView, id);
      if (endLineTitle01 == null) {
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

      id = R.id.viewStartLine;
      View startLine = ViewBindings.findChildViewById(rootView, id);
      if (startLine == null) {
        break missingId;
      }

      id = R.id.viewTitleEnd5;
      View titleEnd5 = ViewBindings.findChildViewById(rootView, id);
      if (titleEnd5 == null) {
        break missingId;
      }

      // All nineteen lookups succeeded; casting rootView to ConstraintLayout is the only remaining
      // failure point, raising ClassCastException for any other root type.
      return new GoodsListFooterBatchSelfSalesCostBinding((ConstraintLayout) rootView,
          goodsTotalTitleText, freezeItemScroll, tag2Text, tag3Text, tag4Text, costAmountText,
          goodsRemarkText, purchaseTotalText, totalReceiptText, bottomLine, endLine2,
          endLineTitle0, endLineTitle01, endLineTitle1, endLineTitle2, endLineTitle3, endLineTitle4,
          startLine, titleEnd5);
    }
    // getResourceName yields a package:type/entry string for the id left by the break, giving a
    // readable name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view surfaces as a NullPointerException with that name, so bind never returns an
    // object with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
