/*
 * Binds the views of R.layout.cashier_already_choosed_list_layout, whose root is a FormContainer,
 * into one object of final fields. inflate inflates the layout and hands its root to bind. bind
 * finds each required child by id in a fixed order, stops at the first absent one with a
 * NullPointerException naming that id, and otherwise builds the binding. The root appears twice,
 * as rootView and as container, and both hold the same FormContainer object.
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
import pro.cn.com.common.widget.form.FormContainer;

/**
 * Apart from the root type and the extra container field, it follows the same inflate, bind and
 * failure rules as CashierAccountDetailLayoutBinding.
 */
public final class CashierAlreadyChoosedListLayoutBinding implements ViewBinding {
  @NonNull
  public final FormContainer rootView;

  @NonNull
  public final ImageView ivDeleteItem;

  @NonNull
  public final ConstraintLayout layoutBottom;

  /**
   * Holds the very object stored in rootView, not a child; bind fills both from the same view, so
   * a change made through either reference shows in the other.
   */
  @NonNull
  public final FormContainer container;

  /**
   * The three TagView fields come from the pro.cn.com.common.widget package; if the view found
   * under one of their ids is of another type, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TagView tagBasket;

  @NonNull
  public final TagView tagIncludeTrade;

  @NonNull
  public final TagView tagReplenish;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView tvCashierChoosedBatch;

  @NonNull
  public final TextView tvCashierChoosedGoodsAmount;

  @NonNull
  public final TextView tvCashierChoosedName;

  @NonNull
  public final TextView tvCashierChoosedTotalTrade;

  @NonNull
  public final TextView tvCashierChoosedUnitPrice;

  @NonNull
  public final TextView tvCashierChoosedWeight;

  @NonNull
  public final TextView tvIceWeight;

  @NonNull
  public final TextView tvNestWeight;

  @NonNull
  public final TextView tvPriceWarning;

  @NonNull
  public final TextView tvProductRemark;

  @NonNull
  public final TextView tvTareWeight;

  /**
   * Typed as a plain View, so any widget under R.id.view_line_delete satisfies bind; callers that
   * need more than View methods must cast it themselves.
   */
  @NonNull
  public final View viewLineDelete;

  public CashierAlreadyChoosedListLayoutBinding(@NonNull FormContainer rootView,
      @NonNull ImageView ivDeleteItem, @NonNull ConstraintLayout layoutBottom,
      @NonNull FormContainer container, @NonNull TagView tagBasket,
      @NonNull TagView tagIncludeTrade, @NonNull TagView tagReplenish,
      @NonNull ConstraintLayout titleLayout, @NonNull TextView tvCashierChoosedBatch,
      @NonNull TextView tvCashierChoosedGoodsAmount, @NonNull TextView tvCashierChoosedName,
      @NonNull TextView tvCashierChoosedTotalTrade, @NonNull TextView tvCashierChoosedUnitPrice,
      @NonNull TextView tvCashierChoosedWeight, @NonNull TextView tvIceWeight,
      @NonNull TextView tvNestWeight, @NonNull TextView tvPriceWarning,
      @NonNull TextView tvProductRemark, @NonNull TextView tvTareWeight,
      @NonNull View viewLineDelete) {
    this.rootView = rootView;
    this.ivDeleteItem = ivDeleteItem;
    this.layoutBottom = layoutBottom;
    this.container = container;
    this.tagBasket = tagBasket;
    this.tagIncludeTrade = tagIncludeTrade;
    this.tagReplenish = tagReplenish;
    this.titleLayout = titleLayout;
    this.tvCashierChoosedBatch = tvCashierChoosedBatch;
    this.tvCashierChoosedGoodsAmount = tvCashierChoosedGoodsAmount;
    this.tvCashierChoosedName = tvCashierChoosedName;
    this.tvCashierChoosedTotalTrade = tvCashierChoosedTotalTrade;
    this.tvCashierChoosedUnitPrice = tvCashierChoosedUnitPrice;
    this.tvCashierChoosedWeight = tvCashierChoosedWeight;
    this.tvIceWeight = tvIceWeight;
    this.tvNestWeight = tvNestWeight;
    this.tvPriceWarning = tvPriceWarning;
    this.tvProductRemark = tvProductRemark;
    this.tvTareWeight = tvTareWeight;
    this.viewLineDelete = viewLineDelete;
  }

  @Override
  @NonNull
  public FormContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static CashierAlreadyChoosedListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashierAlreadyChoosedListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflation contract as the account detail binding: parent only supplies LayoutParams
    // here, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.cashier_already_choosed_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the view itself to be a FormContainer, since it is cast once partway through the
   * lookups for container and again for the constructor call. Children are searched below it and
   * never matched against it.
   */
  @NonNull
  public static CashierAlreadyChoosedListLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_delete_item;
      ImageView ivDeleteItem = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteItem == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      // This cast runs after only two lookups, so a root of the wrong type fails here with
      // ClassCastException even if a later id such as tag_basket is also missing. container needs
      // no id because it is the root, not a found child.
      FormContainer container = (FormContainer) rootView;

      id = R.id.tag_basket;
      TagView tagBasket = ViewBindings.findChildViewById(rootView, id);
      if (tagBasket == null) {
        break missingId;
      }

      id = R.id.tag_include_trade;
      TagView tagIncludeTrade = ViewBindings.findChildViewById(rootView, id);
      if (tagIncludeTrade == null) {
        break missingId;
      }

      id = R.id.tag_replenish;
      TagView tagReplenish = ViewBindings.findChildViewById(rootView, id);
      if (tagReplenish == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_cashier_choosed_batch;
      TextView tvCashierChoosedBatch = ViewBindings.findChildViewById(rootView, id);
      if (tvCashierChoosedBatch == null) {
        break missingId;
      }

      id = R.id.tv_cashier_choosed_goods_amount;
      TextView tvCashierChoosedGoodsAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCashierChoosedGoodsAmount == null) {
        break missingId;
      }

      id = R.id.tv_cashier_choosed_name;
      TextView tvCashierChoosedName = ViewBindings.findChildViewById(rootView, id);
      if (tvCashierChoosedName == null) {
        break missingId;
      }

      id = R.id.tv_cashier_choosed_total_trade;
      TextView tvCashierChoosedTotalTrade = ViewBindings.findChildViewById(rootView, id);
      if (tvCashierChoosedTotalTrade == null) {
        break missingId;
      }

      id = R.id.tv_cashier_choosed_unit_price;
      TextView tvCashierChoosedUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCashierChoosedUnitPrice == null) {
        break missingId;
      }

      id = R.id.tv_cashier_choosed_weight;
      TextView tvCashierChoosedWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvCashierChoosedWeight == null) {
        break missingId;
      }

      id = R.id.tvIceWeight;
      TextView tvIceWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvIceWeight == null) {
        break missingId;
      }

      id = R.id.tv_nest_weight;
      TextView tvNestWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvNestWeight == null) {
        break missingId;
      }

      id = R.id.tvPriceWarning;
      TextView tvPriceWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceWarning == null) {
        break missingId;
      }

      id = R.id.tvProductRemark;
      TextView tvProductRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvProductRemark == null) {
        break missingId;
      }

      id = R.id.tv_tare_weight;
      TextView tvTareWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvTareWeight == null) {
        break missingId;
      }

      // This is the last lookup. The 18 children found by id plus the root, passed twice, make the
      // constructor's 20 arguments.
      id = R.id.view_line_delete;
      View viewLineDelete = ViewBindings.findChildViewById(rootView, id);
      if (viewLineDelete == null) {
        break missingId;
      }

      // Casting rootView again repeats the earlier cast on the same object, so it cannot fail
      // here. Arguments follow the constructor order, where many TextView parameters sit side by
      // side and a swap would still compile.
      return new CashierAlreadyChoosedListLayoutBinding((FormContainer) rootView, ivDeleteItem,
          layoutBottom, container, tagBasket, tagIncludeTrade, tagReplenish, titleLayout,
          tvCashierChoosedBatch, tvCashierChoosedGoodsAmount, tvCashierChoosedName,
          tvCashierChoosedTotalTrade, tvCashierChoosedUnitPrice, tvCashierChoosedWeight,
          tvIceWeight, tvNestWeight, tvPriceWarning, tvProductRemark, tvTareWeight, viewLineDelete);
    }
    // id still holds the lookup that returned null; for example, a missing tvPriceWarning gives a
    // message ending in id/tvPriceWarning.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
