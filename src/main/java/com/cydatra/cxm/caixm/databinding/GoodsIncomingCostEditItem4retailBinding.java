/*
 * Holds typed references to every view of the goods_incoming_cost_edit_item4retail row. These are
 * a delete icon and its layout, a name layout with goods name, supplier name and two TagViews, and
 * ten included field containers, each wrapped in its own nested binding. inflate builds the row
 * and passes it to bind, which looks up each id in a fixed order. It binds each included container
 * as soon as that container is found and throws on the first id it cannot find. The references are
 * final and set once in the constructor. It matches GoodsIncomingCostEditItemBinding except for
 * the extra supplierNameText view.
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

public final class GoodsIncomingCostEditItem4retailBinding implements ViewBinding {
  /**
   * The inflated row itself, returned by getRoot and used as the search root in bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView deleteIcon;

  /**
   * Nested binding over the view with id layoutCost. costContainer2 and costContainer3 follow the
   * same pattern for layoutCost2 and layoutCost3.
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
   * Only this price container uses the droplist binding class. unitPriceContainer2 and
   * unitPriceContainer3 use the no-title class, so code that treats the three alike must handle
   * the two types.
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

  @NonNull
  public final TextView supplierNameText;

  /**
   * Stores the references as given without checking them. Only bind checks that each view exists,
   * so building one directly skips that check.
   */
  public GoodsIncomingCostEditItem4retailBinding(@NonNull ConstraintLayout rootView,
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
      @NonNull TextView goodsNameText, @NonNull TagView packTypeTag,
      @NonNull TextView supplierNameText) {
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
    this.supplierNameText = supplierNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsIncomingCostEditItem4retailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsIncomingCostEditItem4retailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can apply parent's layout params. Attaching
    // is left to addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.goods_incoming_cost_edit_item4retail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsIncomingCostEditItem4retailBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Each step sets id before its lookup, so id always names the view that failed. For example,
    // if iv_delete is found but layoutCost is not, the break leaves id at layoutCost, and none of
    // the later ids are looked up.
    missingId: {
      id = R.id.iv_delete;
      // findChildViewById searches under rootView and returns null when the id is absent. The
      // result is cast to the declared type on assignment, so a view of a different class throws
      // ClassCastException instead.
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.layoutCost;
      View layoutCost = ViewBindings.findChildViewById(rootView, id);
      if (layoutCost == null) {
        break missingId;
      }
      // The included layout's own bind runs at once and may throw for views missing inside it,
      // before the rest of this row has been checked.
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
      // Bound with the droplist class, unlike every other container in this row.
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

      id = R.id.tv_packType;
      TagView packTypeTag = ViewBindings.findChildViewById(rootView, id);
      if (packTypeTag == null) {
        break missingId;
      }

      // The only lookup that the non-retail edit item lacks; a row layout without tvSupplierName
      // fails here.
      id = R.id.tvSupplierName;
      TextView supplierNameText = ViewBindings.findChildViewById(rootView, id);
      if (supplierNameText == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups have succeeded. The cast requires the layout's
      // root to be a ConstraintLayout.
      return new GoodsIncomingCostEditItem4retailBinding((ConstraintLayout) rootView, deleteIcon,
          costContainer, costContainer2, costContainer3, deleteLayout, inputNumberContainer,
          inputNumberContainer2, inputNumberContainer3, inputWeightContainer, nameLayout,
          unitPriceContainer, unitPriceContainer2, unitPriceContainer3, tagIndex, goodsNameText,
          packTypeTag, supplierNameText);
    }
    // getResourceName turns the saved id into the full resource name, so the message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
