/*
 * Connects the views of the product_detail_bottom_buyer_summary layout to typed fields. inflate
 * builds the view tree from that layout, attaches it to a parent if asked, and then passes it to
 * bind. bind looks up eleven child views by id and stores them, with the root, in one immutable
 * object. bind can also be called directly on a tree inflated elsewhere. The lookups run in a
 * fixed order and stop at the first id that finds nothing, so a layout missing several views
 * reports only the earliest one.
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

import pro.cn.com.common.widget.form.FormContainer;
import pro.cn.com.common.widget.form.TextContainer;

/**
 * Every field is final and set once in the constructor, so each inflated tree needs its own
 * binding object.
 */
public final class ProductDetailBottomBuyerSummaryBinding implements ViewBinding {
  /**
   * The top view of the tree, returned by getRoot; bind casts the passed view to ConstraintLayout,
   * so the layout's root must be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FormContainer buyerCreditLayout;

  @NonNull
  public final TextView buyerCreditAmount;

  @NonNull
  public final TextView buyerCreditTitle;

  @NonNull
  public final ImageView flag1Image;

  @NonNull
  public final TextContainer flag1Text;

  @NonNull
  public final ImageView flag2Image;

  @NonNull
  public final TextContainer flag2Text;

  @NonNull
  public final FormContainer profitLayout;

  @NonNull
  public final TextView profitAmount;

  @NonNull
  public final TextView profitTitle;

  @NonNull
  public final TextView profitTitle2;

  /**
   * Arguments are positional, and several share a type: two ImageViews, two FormContainers, two
   * TextContainers and five TextViews. A swapped argument of the same type still compiles but
   * binds the wrong view. The order here differs from the field order, and bind passes the views
   * in this order.
   */
  public ProductDetailBottomBuyerSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView flag1Image, @NonNull ImageView flag2Image,
      @NonNull FormContainer buyerCreditLayout, @NonNull FormContainer profitLayout,
      @NonNull TextView buyerCreditAmount, @NonNull TextView buyerCreditTitle,
      @NonNull TextContainer flag1Text, @NonNull TextContainer flag2Text,
      @NonNull TextView profitAmount, @NonNull TextView profitTitle,
      @NonNull TextView profitTitle2) {
    this.rootView = rootView;
    this.buyerCreditLayout = buyerCreditLayout;
    this.buyerCreditAmount = buyerCreditAmount;
    this.buyerCreditTitle = buyerCreditTitle;
    this.flag1Image = flag1Image;
    this.flag1Text = flag1Text;
    this.flag2Image = flag2Image;
    this.flag2Text = flag2Text;
    this.profitLayout = profitLayout;
    this.profitAmount = profitAmount;
    this.profitTitle = profitTitle;
    this.profitTitle2 = profitTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and is not
   * attached; the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static ProductDetailBottomBuyerSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailBottomBuyerSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams for the parent's
    // type and leaves attachment to the step below. Parent must be non-null when attachToParent is
    // true, since addView is called on it.
    View root = inflater.inflate(R.layout.product_detail_bottom_buyer_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws after the root has already been added
    // to parent.
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself, and
   * returns null when nothing matches. Each found view is cast to its declared type on assignment,
   * so a view of another class under the right id fails with ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public static ProductDetailBottomBuyerSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is assigned before each search so that, at any break, it still holds the id whose search
    // failed.
    missingId: {
      // For example, if ivFlag1 is found but ivFlag2 is not, the break after the second search
      // leaves id equal to R.id.ivFlag2, and the later ids are never searched.
      id = R.id.ivFlag1;
      ImageView flag1Image = ViewBindings.findChildViewById(rootView, id);
      if (flag1Image == null) {
        break missingId;
      }

      id = R.id.ivFlag2;
      ImageView flag2Image = ViewBindings.findChildViewById(rootView, id);
      if (flag2Image == null) {
        break missingId;
      }

      id = R.id.layoutBuyerCredit;
      FormContainer buyerCreditLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyerCreditLayout == null) {
        break missingId;
      }

      id = R.id.layoutProfit;
      FormContainer profitLayout = ViewBindings.findChildViewById(rootView, id);
      if (profitLayout == null) {
        break missingId;
      }

      id = R.id.tvBuyerCreditAmount;
      TextView buyerCreditAmount = ViewBindings.findChildViewById(rootView, id);
      if (buyerCreditAmount == null) {
        break missingId;
      }

      id = R.id.tvBuyerCreditTitle;
      TextView buyerCreditTitle = ViewBindings.findChildViewById(rootView, id);
      if (buyerCreditTitle == null) {
        break missingId;
      }

      id = R.id.tvFlag1;
      TextContainer flag1Text = ViewBindings.findChildViewById(rootView, id);
      if (flag1Text == null) {
        break missingId;
      }

      id = R.id.tvFlag2;
      TextContainer flag2Text = ViewBindings.findChildViewById(rootView, id);
      if (flag2Text == null) {
        break missingId;
      }

      id = R.id.tvProfitAmount;
      TextView profitAmount = ViewBindings.findChildViewById(rootView, id);
      if (profitAmount == null) {
        break missingId;
      }

      id = R.id.tvProfitTitle;
      TextView profitTitle = ViewBindings.findChildViewById(rootView, id);
      if (profitTitle == null) {
        break missingId;
      }

      id = R.id.tvProfitTitle2;
      TextView profitTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (profitTitle2 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ProductDetailBottomBuyerSummaryBinding((ConstraintLayout) rootView,
          flag1Image, flag2Image, buyerCreditLayout, profitLayout, buyerCreditAmount,
          buyerCreditTitle, flag1Text, flag2Text, profitAmount, profitTitle, profitTitle2);
    }
    // getResourceName gives the full package:type/entry name, so the message ends with the entry
    // name of the missing view, such as id/ivFlag2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
