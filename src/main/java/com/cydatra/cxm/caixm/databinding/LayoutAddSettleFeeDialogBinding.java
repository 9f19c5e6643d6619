/*
 * Holds typed references to the views of the add-settle-fee dialog layout, so callers reach them
 * without repeated findViewById calls. A caller either calls inflate, which inflates the layout
 * and hands its root to bind, or calls bind directly on a root that is already inflated. bind
 * looks up each child by ID in a fixed order, throws on the first one it cannot find, and
 * otherwise passes every result to the constructor. The fields are final, so a binding always
 * points into the one tree it was built from.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.base.view.form.InputSpace;

import pro.cn.com.common.widget.MultilineEditText;
import pro.cn.com.common.widget.NewClearEditText;
import pro.cn.com.common.widget.container.ConfirmLayout;
import pro.cn.com.common.widget.searchWidget.NewSearchView;

public final class LayoutAddSettleFeeDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialRadioButton btnRebate;

  @NonNull
  public final MaterialRadioButton btnSpend;

  @NonNull
  public final NewClearEditText etSpendPrice;

  @NonNull
  public final ConfirmLayout layoutRoot;

  @NonNull
  public final InputSpace layoutSpace;

  @NonNull
  public final NewSearchView layoutSpendCategorySearch;

  /**
   * Unlike the other fields, this is a nested binding for an included layout rather than a View.
   * It is built from the view with ID layoutUploadFile, and its own fields reach the included
   * children.
   */
  @NonNull
  public final CommonUploadImgsBinding layoutUploadFile;

  @NonNull
  public final MultilineEditText multiEditText;

  @NonNull
  public final TextView noteTag;

  @NonNull
  public final RecyclerView spendCategoryList;

  @NonNull
  public final TextView spendCategoryTag;

  @NonNull
  public final RadioGroup switchSaleRadioGroup;

  @NonNull
  public final AppCompatTextView tvAddTitle;

  @NonNull
  public final TextView tvFeeTypeTips;

  @NonNull
  public final AppCompatTextView tvMgmtTitle;

  /**
   * Only stores the references and does no lookups or null checks, so code that builds a binding
   * by hand must supply non-null views itself. bind is the usual path, and it ensures every
   * argument was found.
   */
  public LayoutAddSettleFeeDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialRadioButton btnRebate, @NonNull MaterialRadioButton btnSpend,
      @NonNull NewClearEditText etSpendPrice, @NonNull ConfirmLayout layoutRoot,
      @NonNull InputSpace layoutSpace, @NonNull NewSearchView layoutSpendCategorySearch,
      @NonNull CommonUploadImgsBinding layoutUploadFile, @NonNull MultilineEditText multiEditText,
      @NonNull TextView noteTag, @NonNull RecyclerView spendCategoryList,
      @NonNull TextView spendCategoryTag, @NonNull RadioGroup switchSaleRadioGroup,
      @NonNull AppCompatTextView tvAddTitle, @NonNull TextView tvFeeTypeTips,
      @NonNull AppCompatTextView tvMgmtTitle) {
    this.rootView = rootView;
    this.btnRebate = btnRebate;
    this.btnSpend = btnSpend;
    this.etSpendPrice = etSpendPrice;
    this.layoutRoot = layoutRoot;
    this.layoutSpace = layoutSpace;
    this.layoutSpendCategorySearch = layoutSpendCategorySearch;
    this.layoutUploadFile = layoutUploadFile;
    this.multiEditText = multiEditText;
    this.noteTag = noteTag;
    this.spendCategoryList = spendCategoryList;
    this.spendCategoryTag = spendCategoryTag;
    this.switchSaleRadioGroup = switchSaleRadioGroup;
    this.tvAddTitle = tvAddTitle;
    this.tvFeeTypeTips = tvFeeTypeTips;
    this.tvMgmtTitle = tvMgmtTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddSettleFeeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddSettleFeeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater uses parent only to build matching layout
    // params. If it were true, the inflater would return the parent instead, and bind would
    // receive the wrong root.
    View root = inflater.inflate(R.layout.layout_add_settle_fee_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddSettleFeeDialogBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed.
    int id;
    // Each step sets id before its lookup, and a null result breaks out of this block, skipping
    // the constructor. Lookups run in a fixed order: if btnRebate and tvMgmtTitle were both
    // absent, only btnRebate would be reported.
    missingId: {
      id = R.id.btnRebate;
      MaterialRadioButton btnRebate = ViewBindings.findChildViewById(rootView, id);
      if (btnRebate == null) {
        break missingId;
      }

      id = R.id.btnSpend;
      MaterialRadioButton btnSpend = ViewBindings.findChildViewById(rootView, id);
      if (btnSpend == null) {
        break missingId;
      }

      id = R.id.et_spend_price;
      NewClearEditText etSpendPrice = ViewBindings.findChildViewById(rootView, id);
      if (etSpendPrice == null) {
        break missingId;
      }

      id = R.id.layoutRoot;
      ConfirmLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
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
      // The included view is passed to CommonUploadImgsBinding.bind, which resolves that layout's
      // own children. Any exception from that call propagates directly instead of going through
      // the missingId path.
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

      id = R.id.switch_sale_radio_group;
      RadioGroup switchSaleRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (switchSaleRadioGroup == null) {
        break missingId;
      }

      id = R.id.tvAddTitle;
      AppCompatTextView tvAddTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTitle == null) {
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

      // The cast requires the layout's top-level element to be a LinearLayoutCompat. Any other
      // root type throws ClassCastException here, after every lookup has succeeded.
      return new LayoutAddSettleFeeDialogBinding((LinearLayoutCompat) rootView, btnRebate, btnSpend,
          etSpendPrice, layoutRoot, layoutSpace, layoutSpendCategorySearch,
          binding_layoutUploadFile, multiEditText, noteTag, spendCategoryList, spendCategoryTag,
          switchSaleRadioGroup, tvAddTitle, tvFeeTypeTips, tvMgmtTitle);
    }
    // getResourceName turns the numeric ID into its full name of the form package:id/entry, for
    // example ending in id/et_spend_price, so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
