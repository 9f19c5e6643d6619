/*
 * Gives typed access to the views of the dialog_goods_sale_info layout through final fields that
 * the constructor fills once. inflate builds the layout and passes its root to bind, and bind can
 * also be called on a root inflated elsewhere. bind checks the required children by id in
 * declaration order, wraps the empty-state child in its own CommonListEmptyBinding, and throws
 * naming the first missing id. The root view is exposed twice, as rootLayout and as rootView, and
 * both point at the same RelativeLayout.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.cydatra.cxm.caixm.R;

import pro.cn.com.common.widget.TagView;
import pro.cn.com.common.widget.form.FormContainer;

/**
 * @note dialog_goods_sale_info.xml
 */
public final class DialogGoodsSaleInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot. It holds the same object as rootView, because bind passes one cast
   * reference for both.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final FlexboxLayout flexLayout;

  /**
   * Bound from id grpCost, not costGroup. As a ConstraintLayout Group, it references other views
   * by id rather than containing them.
   */
  @NonNull
  public final Group costGroup;

  @NonNull
  public final ImageView imgCancel;

  /**
   * A nested binding built from the view with id layoutEmpty, not a view itself; this class does
   * not store the underlying View separately.
   */
  @NonNull
  public final CommonListEmptyBinding layoutEmpty;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final FormContainer layoutOrderList;

  /**
   * Same object as rootLayout. bind never looks it up by id; it reuses the cast root.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FormContainer layoutSummary;

  @NonNull
  public final FormContainer layoutTableHeader;

  /**
   * RecyclerView bound from id listOrder. No adapter or layout manager is set in this class.
   */
  @NonNull
  public final RecyclerView listOrder;

  @NonNull
  public final TagView tagView;

  @NonNull
  public final TextView tvBatchInfo;

  @NonNull
  public final TextView tvBuyerPreviousPrice;

  @NonNull
  public final TextView tvBuyerPreviousPriceTitle;

  /**
   * 采购成本价
   */
  @NonNull
  public final TextView tvGoodsCostPrice;

  /**
   * 采购成本价
   */
  @NonNull
  public final TextView tvGoodsCostPriceTitle;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsSaleOrderTitle;

  /**
   * tvHeader1 through tvHeader5 are bound from ids of the same names, looked up in that order.
   */
  @NonNull
  public final TextView tvHeader1;

  @NonNull
  public final TextView tvHeader2;

  @NonNull
  public final TextView tvHeader3;

  @NonNull
  public final TextView tvHeader4;

  @NonNull
  public final TextView tvHeader5;

  /**
   * Takes rootLayout and rootView as separate parameters. bind passes the same instance for both,
   * but a direct caller could pass different ones.
   */
  public DialogGoodsSaleInfoBinding(@NonNull RelativeLayout rootLayout,
      @NonNull FlexboxLayout flexLayout, @NonNull Group costGroup, @NonNull ImageView imgCancel,
      @NonNull CommonListEmptyBinding layoutEmpty, @NonNull ConstraintLayout layoutHeader,
      @NonNull FormContainer layoutOrderList, @NonNull RelativeLayout rootView,
      @NonNull FormContainer layoutSummary, @NonNull FormContainer layoutTableHeader,
      @NonNull RecyclerView listOrder, @NonNull TagView tagView, @NonNull TextView tvBatchInfo,
      @NonNull TextView tvBuyerPreviousPrice, @NonNull TextView tvBuyerPreviousPriceTitle,
      @NonNull TextView tvGoodsCostPrice, @NonNull TextView tvGoodsCostPriceTitle,
      @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsSaleOrderTitle,
      @NonNull TextView tvHeader1, @NonNull TextView tvHeader2, @NonNull TextView tvHeader3,
      @NonNull TextView tvHeader4, @NonNull TextView tvHeader5) {
    this.rootLayout = rootLayout;
    this.flexLayout = flexLayout;
    this.costGroup = costGroup;
    this.imgCancel = imgCancel;
    this.layoutEmpty = layoutEmpty;
    this.layoutHeader = layoutHeader;
    this.layoutOrderList = layoutOrderList;
    this.rootView = rootView;
    this.layoutSummary = layoutSummary;
    this.layoutTableHeader = layoutTableHeader;
    this.listOrder = listOrder;
    this.tagView = tagView;
    this.tvBatchInfo = tvBatchInfo;
    this.tvBuyerPreviousPrice = tvBuyerPreviousPrice;
    this.tvBuyerPreviousPriceTitle = tvBuyerPreviousPriceTitle;
    this.tvGoodsCostPrice = tvGoodsCostPrice;
    this.tvGoodsCostPriceTitle = tvGoodsCostPriceTitle;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsSaleOrderTitle = tvGoodsSaleOrderTitle;
    this.tvHeader1 = tvHeader1;
    this.tvHeader2 = tvHeader2;
    this.tvHeader3 = tvHeader3;
    this.tvHeader4 = tvHeader4;
    this.tvHeader5 = tvHeader5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogGoodsSaleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoodsSaleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout's own root comes back. The parent, when given, only supplies
    // matching layout params.
    View root = inflater.inflate(R.layout.dialog_goods_sale_info, parent, false);
    // Attaching happens by hand; a true flag needs a non-null parent, because addView is called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoodsSaleInfoBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so breaking out of this block leaves it naming the missing view
    // for the message below.
    missingId: {
      id = R.id.flexLayout;
      FlexboxLayout flexLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexLayout == null) {
        break missingId;
      }

      id = R.id.grpCost;
      Group costGroup = ViewBindings.findChildViewById(rootView, id);
      if (costGroup == null) {
        break missingId;
      }

      id = R.id.img_cancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.layoutEmpty;
      // Fetched as plain View because it is only used to build the nested binding below.
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // Bound as soon as it is found, before the remaining lookups run. If a later id is missing,
      // this nested binding is simply discarded with the rest.
      CommonListEmptyBinding binding_layoutEmpty = CommonListEmptyBinding.bind(layoutEmpty);

      id = R.id.layoutHeader;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layoutOrderList;
      FormContainer layoutOrderList = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderList == null) {
        break missingId;
      }

      // The cast sits between lookups. It throws ClassCastException if the root is not a
      // RelativeLayout, but only once the first six lookups have succeeded, since a missing
      // earlier id exits the block first.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.layoutSummary;
      FormContainer layoutSummary = ViewBindings.findChildViewById(rootView, id);
      if (layoutSummary == null) {
        break missingId;
      }

      id = R.id.layoutTableHeader;
      FormContainer layoutTableHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutTableHeader == null) {
        break missingId;
      }

      id = R.id.listOrder;
      RecyclerView listOrder = ViewBindings.findChildViewById(rootView, id);
      if (listOrder == null) {
        break missingId;
      }

      id = R.id.tag_view;
      TagView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.tvBatchInfo;
      TextView tvBatchInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchInfo == null) {
        break missingId;
      }

      id = R.id.tvBuyerPreviousPrice;
      TextView tvBuyerPreviousPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyerPreviousPrice == null) {
        break missingId;
      }

      id = R.id.tvBuyerPreviousPriceTitle;
      TextView tvBuyerPreviousPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyerPreviousPriceTitle == null) {
        break missingId;
      }

      id = R.id.tvGoodsCostPrice;
      TextView tvGoodsCostPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsCostPrice == null) {
        break missingId;
      }

      id = R.id.tvGoodsCostPriceTitle;
      TextView tvGoodsCostPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsCostPriceTitle == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvGoodsSaleOrderTitle;
      TextView tvGoodsSaleOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsSaleOrderTitle == null) {
        break missingId;
      }

      id = R.id.tvHeader1;
      TextView tvHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader1 == null) {
        break missingId;
      }

      id = R.id.tvHeader2;
      TextView tvHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader2 == null) {
        break missingId;
      }

      id = R.id.tvHeader3;
      TextView tvHeader3 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader3 == null) {
        break missingId;
      }

      id = R.id.tvHeader4;
      TextView tvHeader4 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader4 == null) {
        break missingId;
      }

      id = R.id.tvHeader5;
      TextView tvHeader5 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader5 == null) {
        break missingId;
      }

      // Reached only after all 22 id lookups succeed; rootView_ fills both the rootLayout and the
      // rootView parameters.
      return new DialogGoodsSaleInfoBinding(rootView_, flexLayout, costGroup, imgCancel,
          binding_layoutEmpty, layoutHeader, layoutOrderList, rootView_, layoutSummary,
          layoutTableHeader, listOrder, tagView, tvBatchInfo, tvBuyerPreviousPrice,
          tvBuyerPreviousPriceTitle, tvGoodsCostPrice, tvGoodsCostPriceTitle, tvGoodsName,
          tvGoodsSaleOrderTitle, tvHeader1, tvHeader2, tvHeader3, tvHeader4, tvHeader5);
    }
    // For example, if tvHeader3 is absent, id was last set to R.id.tvHeader3, so the message names
    // id/tvHeader3, and tvHeader4 and tvHeader5 are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
