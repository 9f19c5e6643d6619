/*
 * Holds typed references to the views of the dialog_create_batch_fee_layout resource, whose root
 * is a LinearLayoutCompat. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up nineteen required children by id in a fixed order, wraps the included upload
 * section in its own binding, and passes everything to the constructor. An instance is returned
 * only when every lookup succeeded; otherwise bind throws, so callers never see a partly filled
 * binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.base.view.form.InputSpace;

import pro.cn.com.common.widget.MultilineEditText;
import pro.cn.com.common.widget.NewClearEditText;
import pro.cn.com.common.widget.container.ConfirmLayout;
import pro.cn.com.common.widget.searchWidget.NewSearchView;

public final class DialogCreateBatchFeeLayoutBinding implements ViewBinding {
  /**
   * The same view passed to bind, cast to LinearLayoutCompat; getRoot returns this object.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TextView btnFee0;

  @NonNull
  public final TextView btnFee1;

  @NonNull
  public final NewClearEditText etSpendPrice;

  @NonNull
  public final ConstraintLayout layoutFeeType;

  @NonNull
  public final ConfirmLayout layoutRoot;

  @NonNull
  public final ConstraintLayout layoutShareSupplier;

  @NonNull
  public final InputSpace layoutSpace;

  @NonNull
  public final NewSearchView layoutSpendCategorySearch;

  /**
   * Not a view but the binding of an included layout, built by CommonUploadImgsBinding.bind from
   * the view found under R.id.layoutUploadFile; that section's views are reached through this
   * object.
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
  public final TextView tvFeeTypeTile;

  @NonNull
  public final TextView tvFeeTypeTips;

  @NonNull
  public final AppCompatTextView tvMgmtTitle;

  @NonNull
  public final TextView tvShareSupplier;

  @NonNull
  public final TextView tvShareTitle;

  public DialogCreateBatchFeeLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView btnFee0, @NonNull TextView btnFee1,
      @NonNull NewClearEditText etSpendPrice, @NonNull ConstraintLayout layoutFeeType,
      @NonNull ConfirmLayout layoutRoot, @NonNull ConstraintLayout layoutShareSupplier,
      @NonNull InputSpace layoutSpace, @NonNull NewSearchView layoutSpendCategorySearch,
      @NonNull CommonUploadImgsBinding layoutUploadFile, @NonNull MultilineEditText multiEditText,
      @NonNull TextView noteTag, @NonNull RecyclerView paymentMethodList,
      @NonNull RecyclerView spendCategoryList, @NonNull TextView spendCategoryTag,
      @NonNull TextView tvFeeTypeTile, @NonNull TextView tvFeeTypeTips,
      @NonNull AppCompatTextView tvMgmtTitle, @NonNull TextView tvShareSupplier,
      @NonNull TextView tvShareTitle) {
    this.rootView = rootView;
    this.btnFee0 = btnFee0;
    this.btnFee1 = btnFee1;
    this.etSpendPrice = etSpendPrice;
    this.layoutFeeType = layoutFeeType;
    this.layoutRoot = layoutRoot;
    this.layoutShareSupplier = layoutShareSupplier;
    this.layoutSpace = layoutSpace;
    this.layoutSpendCategorySearch = layoutSpendCategorySearch;
    this.layoutUploadFile = layoutUploadFile;
    this.multiEditText = multiEditText;
    this.noteTag = noteTag;
    this.paymentMethodList = paymentMethodList;
    this.spendCategoryList = spendCategoryList;
    this.spendCategoryTag = spendCategoryTag;
    this.tvFeeTypeTile = tvFeeTypeTile;
    this.tvFeeTypeTips = tvFeeTypeTips;
    this.tvMgmtTitle = tvMgmtTitle;
    this.tvShareSupplier = tvShareSupplier;
    this.tvShareTitle = tvShareTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateBatchFeeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for, so the root's
    // XML layout attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateBatchFeeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, while
    // a non-null parent still lets the root get layout params suited to that container.
    View root = inflater.inflate(R.layout.dialog_create_batch_fee_layout, parent, false);
    if (attachToParent) {
      // Attaching is done here by hand, so a true flag requires a non-null parent or this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing child throws after the root may
    // already sit in the parent.
    return bind(root);
  }

  @NonNull
  public static DialogCreateBatchFeeLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnFee0;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing matches; the result is cast to the declared type on assignment, so a
      // view of another class throws ClassCastException here.
      TextView btnFee0 = ViewBindings.findChildViewById(rootView, id);
      if (btnFee0 == null) {
        break missingId;
      }

      id = R.id.btnFee1;
      TextView btnFee1 = ViewBindings.findChildViewById(rootView, id);
      if (btnFee1 == null) {
        break missingId;
      }

      id = R.id.et_spend_price;
      NewClearEditText etSpendPrice = ViewBindings.findChildViewById(rootView, id);
      if (etSpendPrice == null) {
        break missingId;
      }

      id = R.id.layoutFeeType;
      ConstraintLayout layoutFeeType = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeeType == null) {
        break missingId;
      }

      id = R.id.layoutRoot;
      ConfirmLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.layoutShareSupplier;
      ConstraintLayout layoutShareSupplier = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareSupplier == null) {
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
      View layoutUploadFile = ViewBindings.findChildViewById(rootView, id);
      if (layoutUploadFile == null) {
        break missingId;
      }
      // The included root is found as a plain View first so its absence is reported like any other
      // child; only then does the nested bind look up that include's own children.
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

      id = R.id.payment_method_list;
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

      id = R.id.tvFeeTypeTile;
      TextView tvFeeTypeTile = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeTypeTile == null) {
        break missingId;
      }

      id = R.id.tvFeeTypeTips;
      TextView tvFeeTypeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeTypeTips == null) {
        break missingId;
      }

      id = R.id.tvMgmtTitle;
      AppCompatTextView tvMgmtTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMgmtTitle == null) {
        break missingId;
      }

      id = R.id.tvShareSupplier;
      TextView tvShareSupplier = ViewBindings.findChildViewById(rootView, id);
      if (tvShareSupplier == null) {
        break missingId;
      }

      id = R.id.tvShareTitle;
      TextView tvShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTitle == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed; the cast throws ClassCastException if
      // bind was called on a root that is not a LinearLayoutCompat.
      return new DialogCreateBatchFeeLayoutBinding((LinearLayoutCompat) rootView, btnFee0, btnFee1,
          etSpendPrice, layoutFeeType, layoutRoot, layoutShareSupplier, layoutSpace,
          layoutSpendCategorySearch, binding_layoutUploadFile, multiEditText, noteTag,
          paymentMethodList, spendCategoryList, spendCategoryTag, tvFeeTypeTile, tvFeeTypeTips,
          tvMgmtTitle, tvShareSupplier, tvShareTitle);
    }
    // Order decides the report: if btnFee1 and tvShareTitle are both absent, the break at btnFee1
    // fires first, so the message names only btnFee1, in the package:id/entry form that
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
