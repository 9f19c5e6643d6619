/*
 * Wraps an inflated goods_incoming_edit_item tree: a ConstraintLayout root, delete controls, a
 * name area, two TagViews, one TextView and ten included fee containers. Nine containers are bound
 * through CommonExtFeeContainerNoTitleBinding and the unit-price one through
 * CommonExtFeeContainerWithDroplistBinding. Both inflate overloads end in bind, which resolves
 * sixteen ids in a fixed order and builds each nested binding right after its container is found.
 * bind throws as soon as one id is missing. Callers work on the row only through the public final
 * fields.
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

public final class GoodsIncomingEditItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  /**
   * Nested binding built from the view under R.id.layoutCost. The 2 and 3 variants come the same
   * way from R.id.layoutCost2 and R.id.layoutCost3.
   */
  @NonNull
  public final CommonExtFeeContainerNoTitleBinding layoutCostBinding;

  @NonNull
  public final CommonExtFeeContainerNoTitleBinding layoutCost2Binding;

  @NonNull
  public final CommonExtFeeContainerNoTitleBinding layoutCost3Binding;

  @NonNull
  public final RelativeLayout layoutDelete;

  @NonNull
  public final CommonExtFeeContainerNoTitleBinding layoutInputNumberBinding;

  @NonNull
  public final CommonExtFeeContainerNoTitleBinding layoutInputNumber2Binding;

  @NonNull
  public final CommonExtFeeContainerNoTitleBinding layoutInputNumber3Binding;

  /**
   * Comes from R.id.layout_input_weight, the only snake-case container id in bind.
   */
  @NonNull
  public final CommonExtFeeContainerNoTitleBinding layoutInputWeightBinding;

  @NonNull
  public final ConstraintLayout layoutName;

  /**
   * Unlike the other nine containers, this one is wrapped in
   * CommonExtFeeContainerWithDroplistBinding. Code that reaches it goes through that type's
   * fields, not those of the no-title binding used for layoutUnitPrice2 and layoutUnitPrice3.
   */
  @NonNull
  public final CommonExtFeeContainerWithDroplistBinding layoutUnitPriceBinding;

  @NonNull
  public final CommonExtFeeContainerNoTitleBinding layoutUnitPrice2Binding;

  @NonNull
  public final CommonExtFeeContainerNoTitleBinding layoutUnitPrice3Binding;

  @NonNull
  public final TagView tagIndex;

  @NonNull
  public final TextView tvGoodsName;

  /**
   * A TagView found under R.id.tv_packType. It is the last id bind checks, so its absence is
   * reported only once the fifteen others resolved.
   */
  @NonNull
  public final TagView tvPackType;

  /**
   * Stores whatever it is given without checks; bind is where each view's presence is confirmed.
   */
  public GoodsIncomingEditItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDelete,
      @NonNull CommonExtFeeContainerNoTitleBinding layoutCostBinding,
      @NonNull CommonExtFeeContainerNoTitleBinding layoutCost2Binding,
      @NonNull CommonExtFeeContainerNoTitleBinding layoutCost3Binding,
      @NonNull RelativeLayout layoutDelete,
      @NonNull CommonExtFeeContainerNoTitleBinding layoutInputNumberBinding,
      @NonNull CommonExtFeeContainerNoTitleBinding layoutInputNumber2Binding,
      @NonNull CommonExtFeeContainerNoTitleBinding layoutInputNumber3Binding,
      @NonNull CommonExtFeeContainerNoTitleBinding layoutInputWeightBinding,
      @NonNull ConstraintLayout layoutName,
      @NonNull CommonExtFeeContainerWithDroplistBinding layoutUnitPriceBinding,
      @NonNull CommonExtFeeContainerNoTitleBinding layoutUnitPrice2Binding,
      @NonNull CommonExtFeeContainerNoTitleBinding layoutUnitPrice3Binding,
      @NonNull TagView tagIndex, @NonNull TextView tvGoodsName, @NonNull TagView tvPackType) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.layoutCostBinding = layoutCostBinding;
    this.layoutCost2Binding = layoutCost2Binding;
    this.layoutCost3Binding = layoutCost3Binding;
    this.layoutDelete = layoutDelete;
    this.layoutInputNumberBinding = layoutInputNumberBinding;
    this.layoutInputNumber2Binding = layoutInputNumber2Binding;
    this.layoutInputNumber3Binding = layoutInputNumber3Binding;
    this.layoutInputWeightBinding = layoutInputWeightBinding;
    this.layoutName = layoutName;
    this.layoutUnitPriceBinding = layoutUnitPriceBinding;
    this.layoutUnitPrice2Binding = layoutUnitPrice2Binding;
    this.layoutUnitPrice3Binding = layoutUnitPrice3Binding;
    this.tagIndex = tagIndex;
    this.tvGoodsName = tvGoodsName;
    this.tvPackType = tvPackType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsIncomingEditItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so no container's layout params are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsIncomingEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent goes to the inflater with false so layout params can come from it without attaching.
    // The addView below does the attaching and fails on a null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.goods_incoming_edit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsIncomingEditItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A null from any lookup leaves this block by break, bypassing the return, so the exception
    // reports the first absent id and none after it.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.layoutCost;
      // Container views are held as plain View; their contents are handled by the nested bind call
      // after the null check.
      View layoutCost = ViewBindings.findChildViewById(rootView, id);
      if (layoutCost == null) {
        break missingId;
      }
      CommonExtFeeContainerNoTitleBinding layoutCostBinding = CommonExtFeeContainerNoTitleBinding.bind(layoutCost);

      id = R.id.layoutCost2;
      View layoutCost2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCost2 == null) {
        break missingId;
      }
      CommonExtFeeContainerNoTitleBinding layoutCost2Binding = CommonExtFeeContainerNoTitleBinding.bind(layoutCost2);

      id = R.id.layoutCost3;
      View layoutCost3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCost3 == null) {
        break missingId;
      }
      CommonExtFeeContainerNoTitleBinding layoutCost3Binding = CommonExtFeeContainerNoTitleBinding.bind(layoutCost3);

      id = R.id.layoutDelete;
      RelativeLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.layoutInputNumber;
      View layoutInputNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputNumber == null) {
        break missingId;
      }
      CommonExtFeeContainerNoTitleBinding layoutInputNumberBinding = CommonExtFeeContainerNoTitleBinding.bind(layoutInputNumber);

      id = R.id.layoutInputNumber2;
      View layoutInputNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputNumber2 == null) {
        break missingId;
      }
      CommonExtFeeContainerNoTitleBinding layoutInputNumber2Binding = CommonExtFeeContainerNoTitleBinding.bind(layoutInputNumber2);

      id = R.id.layoutInputNumber3;
      View layoutInputNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputNumber3 == null) {
        break missingId;
      }
      CommonExtFeeContainerNoTitleBinding layoutInputNumber3Binding = CommonExtFeeContainerNoTitleBinding.bind(layoutInputNumber3);

      id = R.id.layout_input_weight;
      View layoutInputWeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputWeight == null) {
        break missingId;
      }
      CommonExtFeeContainerNoTitleBinding layoutInputWeightBinding = CommonExtFeeContainerNoTitleBinding.bind(layoutInputWeight);

      id = R.id.layoutName;
      ConstraintLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.layoutUnitPrice;
      View layoutUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnitPrice == null) {
        break missingId;
      }
      // This is the one nested bind here of a different type. The order of steps is otherwise the
      // same as for the no-title containers: it is created before layoutUnitPrice2 is looked up.
      CommonExtFeeContainerWithDroplistBinding layoutUnitPriceBinding = CommonExtFeeContainerWithDroplistBinding.bind(layoutUnitPrice);

      id = R.id.layoutUnitPrice2;
      View layoutUnitPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnitPrice2 == null) {
        break missingId;
      }
      CommonExtFeeContainerNoTitleBinding layoutUnitPrice2Binding = CommonExtFeeContainerNoTitleBinding.bind(layoutUnitPrice2);

      id = R.id.layoutUnitPrice3;
      View layoutUnitPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnitPrice3 == null) {
        break missingId;
      }
      CommonExtFeeContainerNoTitleBinding layoutUnitPrice3Binding = CommonExtFeeContainerNoTitleBinding.bind(layoutUnitPrice3);

      id = R.id.tag_index;
      TagView tagIndex = ViewBindings.findChildViewById(rootView, id);
      if (tagIndex == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_packType;
      TagView tvPackType = ViewBindings.findChildViewById(rootView, id);
      if (tvPackType == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout, and argument order must match the
      // constructor. Nine arguments share the type CommonExtFeeContainerNoTitleBinding, so
      // swapping two of them would still compile but bind the wrong container.
      return new GoodsIncomingEditItemBinding((ConstraintLayout) rootView, ivDelete,
          layoutCostBinding, layoutCost2Binding, layoutCost3Binding, layoutDelete,
          layoutInputNumberBinding, layoutInputNumber2Binding, layoutInputNumber3Binding,
          layoutInputWeightBinding, layoutName, layoutUnitPriceBinding, layoutUnitPrice2Binding,
          layoutUnitPrice3Binding, tagIndex, tvGoodsName, tvPackType);
    }
    // Worked example: if every view but tv_goods_name is present, the fourteen lookups before it
    // succeed and all ten nested bindings are built. id then stays R.id.tv_goods_name, so the
    // message ends in package:id/tv_goods_name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
