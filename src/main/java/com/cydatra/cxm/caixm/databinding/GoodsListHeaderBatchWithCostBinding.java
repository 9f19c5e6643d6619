/*
 * Holds typed references to the views of the goods_list_header_batch_with_cost layout. Both
 * inflate methods inflate that layout and pass the root to bind, which callers may also call
 * directly on a root they already have. bind finds eighteen child views by id in a fixed order. If
 * one is absent it throws naming that id; otherwise it builds the binding, whose final fields keep
 * every view for later access, with getRoot returning the root.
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

/**
 * Instances exist only through bind or the public constructor; bind ensures every final field
 * refers to a real view.
 */
public final class GoodsListHeaderBatchWithCostBinding implements ViewBinding {
  /**
   * Stored after a cast in bind, so this layout's top element has to be a ConstraintLayout.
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
   * The element with id listFreezeItem must be a MyHorizontalScrollView or subclass; otherwise
   * assigning the lookup result in bind throws ClassCastException.
   */
  @NonNull
  public final MyHorizontalScrollView listFreezeItem;

  @NonNull
  public final TextView operationText;

  @NonNull
  public final View startLineView;

  @NonNull
  public final TextView tag3Text;

  @NonNull
  public final TextView tag4Text;

  @NonNull
  public final TextView tag5Text;

  @NonNull
  public final TextView tag6Text;

  @NonNull
  public final TextView tag7Text;

  @NonNull
  public final TextView tag8Text;

  @NonNull
  public final TextView title2Text;

  @NonNull
  public final View titleEnd8View;

  @NonNull
  public final View topLineView;

  @NonNull
  public final View viewEndLine2;

  @NonNull
  public final View viewEndLineTitle10;

  @NonNull
  public final View viewEndTitle1;

  /**
   * Argument order matches the lookup order in bind rather than the field order; with many
   * TextView and View parameters, a reordering mistake compiles without error and pairs a field
   * with the wrong view.
   */
  public GoodsListHeaderBatchWithCostBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView goodsNumListHeaderInsteadSale,
      @NonNull MyHorizontalScrollView listFreezeItem, @NonNull TextView tag3Text,
      @NonNull TextView tag4Text, @NonNull TextView tag5Text, @NonNull TextView tag6Text,
      @NonNull TextView tag7Text, @NonNull TextView tag8Text, @NonNull TextView goodsRemarkText,
      @NonNull TextView operationText, @NonNull TextView title2Text, @NonNull View bottomLineView,
      @NonNull View viewEndLine2, @NonNull View viewEndLineTitle10, @NonNull View viewEndTitle1,
      @NonNull View startLineView, @NonNull View titleEnd8View, @NonNull View topLineView) {
    this.rootView = rootView;
    this.bottomLineView = bottomLineView;
    this.goodsNumListHeaderInsteadSale = goodsNumListHeaderInsteadSale;
    this.goodsRemarkText = goodsRemarkText;
    this.listFreezeItem = listFreezeItem;
    this.operationText = operationText;
    this.startLineView = startLineView;
    this.tag3Text = tag3Text;
    this.tag4Text = tag4Text;
    this.tag5Text = tag5Text;
    this.tag6Text = tag6Text;
    this.tag7Text = tag7Text;
    this.tag8Text = tag8Text;
    this.title2Text = title2Text;
    this.titleEnd8View = titleEnd8View;
    this.topLineView = topLineView;
    this.viewEndLine2 = viewEndLine2;
    this.viewEndLineTitle10 = viewEndLineTitle10;
    this.viewEndTitle1 = viewEndTitle1;
  }

  /**
   * Hands back the stored root so callers can add the header to their own layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root has neither container layout params nor a parent until the
   * caller adds it.
   */
  @NonNull
  public static GoodsListHeaderBatchWithCostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsListHeaderBatchWithCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; parent, if given, only shapes the layout params,
    // and addView below attaches, which requires a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.goods_list_header_batch_with_cost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups happen after any attach, so a missing view is reported while the root already sits
    // in parent.
    return bind(root);
  }

  /**
   * Works on a root from this layout however it was inflated; every view is searched for below
   * rootView.
   */
  @NonNull
  public static GoodsListHeaderBatchWithCostBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labelled block is left at the first null lookup with id set to the id that failed; for
    // example, if tag_5 and viewTopLine are both missing, tag_5 is checked first and is the one
    // named.
    missingId: {
      id = R.id.goods_num_list_header_instead_sale;
      TextView goodsNumListHeaderInsteadSale = ViewBindings.findChildViewById(rootView, id);
      if (goodsNumListHeaderInsteadSale == null) {
        break missingId;
      }

      id = R.id.listFreezeItem;
      MyHorizontalScrollView listFreezeItem = ViewBindings.findChildViewById(rootView, id);
      if (listFreezeItem == null) {
        break missingId;
      }

      // The six tag lookups, tag_3 through tag_8, run in ascending order, so among them the lowest
      // missing number is reported first.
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

      id = R.id.tag_5;
      TextView tag5Text = ViewBindings.findChildViewById(rootView, id);
      if (tag5Text == null) {
        break missingId;
      }

      id = R.id.tag_6;
      TextView tag6Text = ViewBindings.findChildViewById(rootView, id);
      if (tag6Text == null) {
        break missingId;
      }

      id = R.id.tag_7;
      TextView tag7Text = ViewBindings.findChildViewById(rootView, id);
      if (tag7Text == null) {
        break missingId;
      }

      id = R.id.tag_8;
      TextView tag8Text = ViewBindings.findChildViewById(rootView, id);
      if (tag8Text == null) {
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

      id = R.id.viewBottomLine;
      View bottomLineView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineView == null) {
        break missingId;
      }

      id = R.id.viewEndLine2;
      View viewEndLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewEndLine2 == null) {
        break missingId;
      }

      id = R.id.viewEndLineTitle10;
      View viewEndLineTitle10 = ViewBindings.findChildViewById(rootView, id);
      if (viewEndLineTitle10 == null) {
        break missingId;
      }

      id = R.id.viewEndTitle1;
      View viewEndTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (viewEndTitle1 == null) {
        break missingId;
      }

      id = R.id.viewStartLine;
      View startLineView = ViewBindings.findChildViewById(rootView, id);
      if (startLineView == null) {
        break missingId;
      }

      id = R.id.viewTitleEnd8;
      View titleEnd8View = ViewBindings.findChildViewById(rootView, id);
      if (titleEnd8View == null) {
        break missingId;
      }

      id = R.id.viewTopLine;
      View topLineView = ViewBindings.findChildViewById(rootView, id);
      if (topLineView == null) {
        break missingId;
      }

      // All eighteen views were found when control gets here; the root must be a ConstraintLayout
      // for the cast to succeed.
      return new GoodsListHeaderBatchWithCostBinding((ConstraintLayout) rootView,
          goodsNumListHeaderInsteadSale, listFreezeItem, tag3Text, tag4Text, tag5Text, tag6Text,
          tag7Text, tag8Text, goodsRemarkText, operationText, title2Text, bottomLineView,
          viewEndLine2, viewEndLineTitle10, viewEndTitle1, startLineView, titleEnd8View,
          topLineView);
    }
    // getResourceName yields the id's package, type and entry name, giving the message a readable
    // view name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so a returned binding never holds a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
