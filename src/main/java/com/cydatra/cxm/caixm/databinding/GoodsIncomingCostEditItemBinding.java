/*
 * Gives typed access to every view of the goods_incoming_cost_edit_item row. These are a delete
 * icon with its layout, a name layout with goods name and two TagViews, and ten included field
 * containers wrapped in nested bindings. inflate creates the row and calls bind, which finds the
 * ids in a fixed order and binds each container right after finding it. The first id that cannot
 * be found ends bind with an exception naming it. It has the same views as the retail variant
 * except that it has no supplier name view.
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

public final class GoodsIncomingCostEditItemBinding implements ViewBinding {
  /**
   * Root of the row, returned by getRoot and searched by bind for all sixteen ids.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView deleteIcon;

  /**
   * Binding for the included layout with id layoutCost. The numbered fields that follow map to
   * layoutCost2 and layoutCost3 in the same way.
   */
  @NonNull
  public final CommonExtFeeContainerNoTitleBinding costContainer;

  @NonNull
  public final CommonExtFeeContainerNoTitleBinding costContainer2;

  @NonNull
  public final CommonExtFeeContainerNoTitleBinding costContainer3;

  @NonNull
  public final RelativeLayout deleteLayout;

  @NonNull
  public final CommonExtFeeContainerNoTitleBinding inputNumberContainer;

  @NonNull
  public final CommonExtFeeContainerNoTitleBinding inputNumberContainer2;

  @NonNull
  public final CommonExtFeeContainerNoTitleBinding inputNumberContainer3;

  @NonNull
  public final CommonExtFeeContainerNoTitleBinding inputWeightContainer;

  @NonNull
  public final ConstraintLayout nameLayout;

  /**
   * Typed as the droplist container, while the second and third price containers are the no-title
   * kind.
   */
  @NonNull
  public final CommonExtFeeContainerWithDroplistBinding unitPriceContainer;

  @NonNull
  public final CommonExtFeeContainerNoTitleBinding unitPriceContainer2;

  @NonNull
  public final CommonExtFeeContainerNoTitleBinding unitPriceContainer3;

  @NonNull
  public final TagView tagIndex;

  @NonNull
  public final TextView goodsNameText;

  @NonNull
  public final TagView packTypeTag;

  /**
   * Keeps whatever references it is given. The presence checks live in bind, not here.
   */
  public GoodsIncomingCostEditItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deleteIcon, @NonNull CommonExtFeeContainerNoTitleBinding costContainer,
      @NonNull CommonExtFeeContainerNoTitleBinding costContainer2,
      @NonNull CommonExtFeeContainerNoTitleBinding costContainer3,
      @NonNull RelativeLayout deleteLayout,
      @NonNull CommonExtFeeContainerNoTitleBinding inputNumberContainer,
      @NonNull CommonExtFeeContainerNoTitleBinding inputNumberContainer2,
      @NonNull CommonExtFeeContainerNoTitleBinding inputNumberContainer3,
      @NonNull CommonExtFeeContainerNoTitleBinding inputWeightContainer,
      @NonNull ConstraintLayout nameLayout,
      @NonNull CommonExtFeeContainerWithDroplistBinding unitPriceContainer,
      @NonNull CommonExtFeeContainerNoTitleBinding unitPriceContainer2,
      @NonNull CommonExtFeeContainerNoTitleBinding unitPriceContainer3, @NonNull TagView tagIndex,
      @NonNull TextView goodsNameText, @NonNull TagView packTypeTag) {
    this.rootView = rootView;
    this.deleteIcon = deleteIcon;
    this.costContainer = costContainer;
    this.costContainer2 = costContainer2;
    this.costContainer3 = costContainer3;
    this.deleteLayout = deleteLayout;
    this.inputNumberContainer = inputNumberContainer;
    this.inputNumberContainer2 = inputNumberContainer2;
    this.inputNumberContainer3 = inputNumberContainer3;
    this.inputWeightContainer = inputWeightContainer;
    this.nameLayout = nameLayout;
    this.unitPriceContainer = unitPriceContainer;
    this.unitPriceContainer2 = unitPriceContainer2;
    this.unitPriceContainer3 = unitPriceContainer3;
    this.tagIndex = tagIndex;
    this.goodsNameText = goodsNameText;
    this.packTypeTag = packTypeTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsIncomingCostEditItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsIncomingCostEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false keeps parent's layout params without adding the view.
    // addView then attaches it only on request, and that call needs parent to be non-null.
    View root = inflater.inflate(R.layout.goods_incoming_cost_edit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsIncomingCostEditItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Because id is assigned just before each lookup, a break out of this block leaves it on the
    // first missing view. For example, a row lacking layoutName but holding everything before it
    // reports layoutName.
    missingId: {
      id = R.id.iv_delete;
      // Returns null when no view under rootView has this id. The implicit cast on assignment
      // throws ClassCastException if the view found is a different class.
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.layoutCost;
      View layoutCost = ViewBindings.findChildViewById(rootView, id);
      if (layoutCost == null) {
        break missingId;
      }
      // Binding the include here means a fault inside it surfaces from its own bind before later
      // ids in this row are checked.
      CommonExtFeeContainerNoTitleBinding costContainer = CommonExtFeeContainerNoTitleBinding.bind(layoutCost);

      id = R.id.layoutCost2;
      View layoutCost2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCost2 == null) {
        break missingId;
      }
      CommonExtFeeContainerNoTitleBinding costContainer2 = CommonExtFeeContainerNoTitleBinding.bind(layoutCost2);

      id = R.id.layoutCost3;
      View layoutCost3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCost3 == null) {
        break missingId;
      }
      CommonExtFeeContainerNoTitleBinding costContainer3 = CommonExtFeeContainerNoTitleBinding.bind(layoutCost3);

      id = R.id.layoutDelete;
      RelativeLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.layoutInputNumber;
      View layoutInputNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputNumber == null) {
        break missingId;
      }
      CommonExtFeeContainerNoTitleBinding inputNumberContainer = CommonExtFeeContainerNoTitleBinding.bind(layoutInputNumber);

      id = R.id.layoutInputNumber2;
      View layoutInputNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputNumber2 == null) {
        break missingId;
      }
      CommonExtFeeContainerNoTitleBinding inputNumberContainer2 = CommonExtFeeContainerNoTitleBinding.bind(layoutInputNumber2);

      id = R.id.layoutInputNumber3;
      View layoutInputNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputNumber3 == null) {
        break missingId;
      }
      CommonExtFeeContainerNoTitleBinding inputNumberContainer3 = CommonExtFeeContainerNoTitleBinding.bind(layoutInputNumber3);

      id = R.id.layout_input_weight;
      View layoutInputWeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputWeight == null) {
        break missingId;
      }
      CommonExtFeeContainerNoTitleBinding inputWeightContainer = CommonExtFeeContainerNoTitleBinding.bind(layoutInputWeight);

      id = R.id.layoutName;
      ConstraintLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.layoutUnitPrice;
      View layoutUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnitPrice == null) {
        break missingId;
      }
      // The one container bound with the droplist class instead of the no-title class.
      CommonExtFeeContainerWithDroplistBinding unitPriceContainer = CommonExtFeeContainerWithDroplistBinding.bind(layoutUnitPrice);

      id = R.id.layoutUnitPrice2;
      View layoutUnitPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnitPrice2 == null) {
        break missingId;
      }
      CommonExtFeeContainerNoTitleBinding unitPriceContainer2 = CommonExtFeeContainerNoTitleBinding.bind(layoutUnitPrice2);

      id = R.id.layoutUnitPrice3;
      View layoutUnitPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnitPrice3 == null) {
        break missingId;
      }
      CommonExtFeeContainerNoTitleBinding unitPriceContainer3 = CommonExtFeeContainerNoTitleBinding.bind(layoutUnitPrice3);

      id = R.id.tag_index;
      TagView tagIndex = ViewBindings.findChildViewById(rootView, id);
      if (tagIndex == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView goodsNameText = ViewBindings.findChildViewById(rootView, id);
      if (goodsNameText == null) {
        break missingId;
      }

      // Last lookup for this row; unlike the retail row there is no supplier name after it.
      id = R.id.tv_packType;
      TagView packTypeTag = ViewBindings.findChildViewById(rootView, id);
      if (packTypeTag == null) {
        break missingId;
      }

      // Runs only once all sixteen views are found. The root must be a ConstraintLayout for the
      // cast to pass.
      return new GoodsIncomingCostEditItemBinding((ConstraintLayout) rootView, deleteIcon,
          costContainer, costContainer2, costContainer3, deleteLayout, inputNumberContainer,
          inputNumberContainer2, inputNumberContainer3, inputWeightContainer, nameLayout,
          unitPriceContainer, unitPriceContainer2, unitPriceContainer3, tagIndex, goodsNameText,
          packTypeTag);
    }
    // Converts the saved id to its resource name so the exception message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
