/*
 * Binds the views of the dialog_create_spend_layout resource to typed fields, including a nested
 * CommonUploadImgsBinding for the view with ID layoutUploadFile. inflate builds the tree and calls
 * bind, which looks up each required view by ID in a fixed order and builds the binding only when
 * all of them are found. The first missing view ends the lookups with a NullPointerException
 * naming its resource, so bind never returns a partly filled instance. The fields hold references
 * into the inflated tree, and the binding keeps no other state.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.base.view.form.InputSpace;
import com.cydatra.cxm.caixm.supercashier.view.SelectTimeWindowView;

import pro.cn.com.common.widget.MultilineEditText;
import pro.cn.com.common.widget.NewClearEditText;
import pro.cn.com.common.widget.container.ConfirmLayout;
import pro.cn.com.common.widget.searchWidget.NewSearchView;

public final class DialogCreateSpendLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final NewClearEditText etSpendPrice;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so setting
   * visibility here shows or hides all of those views together.
   */
  @NonNull
  public final Group grpSpendTime;

  @NonNull
  public final ConstraintLayout layoutBatchInfo;

  @NonNull
  public final ConstraintLayout layoutCloseBatch;

  @NonNull
  public final ConfirmLayout layoutRoot;

  @NonNull
  public final SelectTimeWindowView layoutSelectTime;

  @NonNull
  public final InputSpace layoutSpace;

  @NonNull
  public final NewSearchView layoutSpendCategorySearch;

  /**
   * Holds the child binding built from the layoutUploadFile view rather than that View itself.
   */
  @NonNull
  public final CommonUploadImgsBinding layoutUploadFile;

  @NonNull
  public final MultilineEditText multiEditText;

  @NonNull
  public final TextView noteTag;

  @NonNull
  public final RecyclerView paymentMethodList;

  @NonNull
  public final RecyclerView spendCategoryList;

  @NonNull
  public final TextView spendCategoryTag;

  @NonNull
  public final AppCompatTextView tvAddSpendType;

  @NonNull
  public final TextView tvAssociateBatch;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvSelectBatch;

  @NonNull
  public final AppCompatTextView tvSpendCategoryManage;

  @NonNull
  public final TextView tvSpendPriceTag;

  /**
   * Stores the references as given, without checks at runtime. bind is the path that makes sure
   * every argument was found in the same tree.
   */
  public DialogCreateSpendLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull NewClearEditText etSpendPrice, @NonNull Group grpSpendTime,
      @NonNull ConstraintLayout layoutBatchInfo, @NonNull ConstraintLayout layoutCloseBatch,
      @NonNull ConfirmLayout layoutRoot, @NonNull SelectTimeWindowView layoutSelectTime,
      @NonNull InputSpace layoutSpace, @NonNull NewSearchView layoutSpendCategorySearch,
      @NonNull CommonUploadImgsBinding layoutUploadFile, @NonNull MultilineEditText multiEditText,
      @NonNull TextView noteTag, @NonNull RecyclerView paymentMethodList,
      @NonNull RecyclerView spendCategoryList, @NonNull TextView spendCategoryTag,
      @NonNull AppCompatTextView tvAddSpendType, @NonNull TextView tvAssociateBatch,
      @NonNull TextView tvCreateTime, @NonNull TextView tvSelectBatch,
      @NonNull AppCompatTextView tvSpendCategoryManage, @NonNull TextView tvSpendPriceTag) {
    this.rootView = rootView;
    this.etSpendPrice = etSpendPrice;
    this.grpSpendTime = grpSpendTime;
    this.layoutBatchInfo = layoutBatchInfo;
    this.layoutCloseBatch = layoutCloseBatch;
    this.layoutRoot = layoutRoot;
    this.layoutSelectTime = layoutSelectTime;
    this.layoutSpace = layoutSpace;
    this.layoutSpendCategorySearch = layoutSpendCategorySearch;
    this.layoutUploadFile = layoutUploadFile;
    this.multiEditText = multiEditText;
    this.noteTag = noteTag;
    this.paymentMethodList = paymentMethodList;
    this.spendCategoryList = spendCategoryList;
    this.spendCategoryTag = spendCategoryTag;
    this.tvAddSpendType = tvAddSpendType;
    this.tvAssociateBatch = tvAssociateBatch;
    this.tvCreateTime = tvCreateTime;
    this.tvSelectBatch = tvSelectBatch;
    this.tvSpendCategoryManage = tvSpendCategoryManage;
    this.tvSpendPriceTag = tvSpendPriceTag;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateSpendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root element's layout_width and layout_height
    // attributes, so the returned root carries no layout params until something adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateSpendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. The parent only supplies layout
    // params, and the root is attached by the addView below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_create_spend_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateSpendLayoutBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it still names the view that failed.
    int id;
    missingId: {
      id = R.id.et_spend_price;
      // findChildViewById takes its return type from this variable. A view with the right ID but
      // another class therefore fails with ClassCastException at this assignment instead of being
      // reported as missing.
      NewClearEditText etSpendPrice = ViewBindings.findChildViewById(rootView, id);
      if (etSpendPrice == null) {
        break missingId;
      }

      id = R.id.grpSpendTime;
      Group grpSpendTime = ViewBindings.findChildViewById(rootView, id);
      if (grpSpendTime == null) {
        break missingId;
      }

      id = R.id.layoutBatchInfo;
      ConstraintLayout layoutBatchInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutBatchInfo == null) {
        break missingId;
      }

      id = R.id.layoutCloseBatch;
      ConstraintLayout layoutCloseBatch = ViewBindings.findChildViewById(rootView, id);
      if (layoutCloseBatch == null) {
        break missingId;
      }

      id = R.id.layoutRoot;
      ConfirmLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.layoutSelectTime;
      SelectTimeWindowView layoutSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectTime == null) {
        break missingId;
      }

      id = R.id.layoutSpace;
      InputSpace layoutSpace = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpace == null) {
        break missingId;
      }

      id = R.id.layoutSpendCategorySearch;
      NewSearchView layoutSpendCategorySearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpendCategorySearch == null) {
        break missingId;
      }

      id = R.id.layoutUploadFile;
      // The view is first checked as a plain View, so a missing layoutUploadFile is reported with
      // this method's message. Only then is it handed to CommonUploadImgsBinding.bind.
      View layoutUploadFile = ViewBindings.findChildViewById(rootView, id);
      if (layoutUploadFile == null) {
        break missingId;
      }
      CommonUploadImgsBinding binding_layoutUploadFile = CommonUploadImgsBinding.bind(layoutUploadFile);

      id = R.id.multi_edit_text;
      MultilineEditText multiEditText = ViewBindings.findChildViewById(rootView, id);
      if (multiEditText == null) {
        break missingId;
      }

      id = R.id.note_tag;
      TextView noteTag = ViewBindings.findChildViewById(rootView, id);
      if (noteTag == null) {
        break missingId;
      }

      id = R.id.paymentMethodList;
      RecyclerView paymentMethodList = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodList == null) {
        break missingId;
      }

      id = R.id.spend_category_list;
      RecyclerView spendCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (spendCategoryList == null) {
        break missingId;
      }

      id = R.id.spend_category_tag;
      TextView spendCategoryTag = ViewBindings.findChildViewById(rootView, id);
      if (spendCategoryTag == null) {
        break missingId;
      }

      id = R.id.tvAddSpendType;
      AppCompatTextView tvAddSpendType = ViewBindings.findChildViewById(rootView, id);
      if (tvAddSpendType == null) {
        break missingId;
      }

      id = R.id.tvAssociateBatch;
      TextView tvAssociateBatch = ViewBindings.findChildViewById(rootView, id);
      if (tvAssociateBatch == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvSelectBatch;
      TextView tvSelectBatch = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectBatch == null) {
        break missingId;
      }

      id = R.id.tv_spend_category_manage;
      AppCompatTextView tvSpendCategoryManage = ViewBindings.findChildViewById(rootView, id);
      if (tvSpendCategoryManage == null) {
        break missingId;
      }

      id = R.id.tv_spend_price_tag;
      TextView tvSpendPriceTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSpendPriceTag == null) {
        break missingId;
      }

      // Several arguments share a type, such as the six TextViews and two RecyclerViews, so their
      // order must match the constructor's parameters; a swap would still compile. The cast also
      // means a root that is not a LinearLayoutCompat fails here with ClassCastException, after
      // every child lookup has succeeded.
      return new DialogCreateSpendLayoutBinding((LinearLayoutCompat) rootView, etSpendPrice,
          grpSpendTime, layoutBatchInfo, layoutCloseBatch, layoutRoot, layoutSelectTime, layoutSpace,
          layoutSpendCategorySearch, binding_layoutUploadFile, multiEditText, noteTag,
          paymentMethodList, spendCategoryList, spendCategoryTag, tvAddSpendType, tvAssociateBatch,
          tvCreateTime, tvSelectBatch, tvSpendCategoryManage, tvSpendPriceTag);
    }
    // Suppose every view up to layoutSpace is found but layoutSpendCategorySearch is not. Then id
    // still holds R.id.layoutSpendCategorySearch, the remaining lookups never run, and the message
    // ends with the full name package:id/layoutSpendCategorySearch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
