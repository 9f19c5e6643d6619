/*
 * Holds direct references to the views of the show_settlement_setting_page layout: an action bar,
 * a number keyboard panel, two RecyclerViews, three price text views, four TextContainer actions,
 * and a nested binding for the order header. Callers get an instance either from one of the two
 * inflate methods or by passing an existing root to bind, and both paths end in bind. bind looks
 * up each of the fourteen ids and builds the object only when every lookup succeeds. Otherwise it
 * throws a NullPointerException naming the first id it could not find, so a bound instance never
 * carries a null field.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.lib.actionbar.ui.CxmActionBar;
import com.cydatra.cxm.lib.keyboard.ui.NumberKeyboardPanel;

import pro.cn.com.common.widget.form.TextContainer;

/**
 * Every field is public final and assigned once in the constructor, so an instance stays tied to
 * the single view tree it was bound to.
 */
public final class ShowSettlementSettingPageBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it is given to ConstraintLayout, so the
   * layout's top element must be of that type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CxmActionBar layoutActionBar;

  @NonNull
  public final CardView layoutBottomAction;

  @NonNull
  public final LinearLayout layoutNumber;

  @NonNull
  public final NumberKeyboardPanel layoutNumberInput;

  /**
   * Holds the header's own binding instead of the raw view, so callers reach the header's children
   * through this object.
   */
  @NonNull
  public final LayoutSettlementOrderHeaderBinding layoutOrderHeader;

  @NonNull
  public final RecyclerView orderList;

  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final TextView tvAvgSalePrice;

  @NonNull
  public final TextView tvAvgSettlementPrice;

  @NonNull
  public final TextView tvAvgSettlementPriceTitle;

  @NonNull
  public final TextContainer tvBatchSetting;

  @NonNull
  public final TextContainer tvNext;

  @NonNull
  public final TextContainer tvSave;

  @NonNull
  public final TextContainer tvTakeLatestSetting;

  /**
   * Stores the arguments without checking them. Only bind guarantees that none is null, so a
   * caller who constructs directly takes on that duty.
   */
  public ShowSettlementSettingPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CxmActionBar layoutActionBar, @NonNull CardView layoutBottomAction,
      @NonNull LinearLayout layoutNumber, @NonNull NumberKeyboardPanel layoutNumberInput,
      @NonNull LayoutSettlementOrderHeaderBinding layoutOrderHeader,
      @NonNull RecyclerView orderList, @NonNull RecyclerView productList,
      @NonNull TextView tvAvgSalePrice, @NonNull TextView tvAvgSettlementPrice,
      @NonNull TextView tvAvgSettlementPriceTitle, @NonNull TextContainer tvBatchSetting,
      @NonNull TextContainer tvNext, @NonNull TextContainer tvSave,
      @NonNull TextContainer tvTakeLatestSetting) {
    this.rootView = rootView;
    this.layoutActionBar = layoutActionBar;
    this.layoutBottomAction = layoutBottomAction;
    this.layoutNumber = layoutNumber;
    this.layoutNumberInput = layoutNumberInput;
    this.layoutOrderHeader = layoutOrderHeader;
    this.orderList = orderList;
    this.productList = productList;
    this.tvAvgSalePrice = tvAvgSalePrice;
    this.tvAvgSettlementPrice = tvAvgSettlementPrice;
    this.tvAvgSettlementPriceTitle = tvAvgSettlementPriceTitle;
    this.tvBatchSetting = tvBatchSetting;
    this.tvNext = tvNext;
    this.tvSave = tvSave;
    this.tvTakeLatestSetting = tvTakeLatestSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater builds no LayoutParams for the root from a parent.
   * Whoever adds the root to a container later must supply them.
   */
  @NonNull
  public static ShowSettlementSettingPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root gets LayoutParams suited to that
   * container, and attachToRoot is always false. With true, LayoutInflater would return the parent
   * instead of the layout root, and bind would cast the wrong view. Attaching is done by hand
   * afterwards, so attachToParent true with a null parent fails at addView with a
   * NullPointerException.
   */
  @NonNull
  public static ShowSettlementSettingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.show_settlement_setting_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is searched among the root's descendants at any depth, not on the root itself. Lookups
   * run in a fixed order, so if both productList and tvSave are absent, the error names
   * productList because it is checked earlier.
   */
  @NonNull
  public static ShowSettlementSettingPageBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.layout_action_bar;
      CxmActionBar layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = R.id.layoutBottomAction;
      CardView layoutBottomAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomAction == null) {
        break missingId;
      }

      id = R.id.layoutNumber;
      LinearLayout layoutNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutNumber == null) {
        break missingId;
      }

      id = R.id.layout_number_input;
      NumberKeyboardPanel layoutNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutNumberInput == null) {
        break missingId;
      }

      // Fetched as a plain View because the nested binding handles its concrete type.
      // LayoutSettlementOrderHeaderBinding.bind is called only after the null check, so it never
      // receives null.
      id = R.id.layoutOrderHeader;
      View layoutOrderHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderHeader == null) {
        break missingId;
      }
      LayoutSettlementOrderHeaderBinding binding_layoutOrderHeader = LayoutSettlementOrderHeaderBinding.bind(layoutOrderHeader);

      id = R.id.orderList;
      RecyclerView orderList = ViewBindings.findChildViewById(rootView, id);
      if (orderList == null) {
        break missingId;
      }

      id = R.id.productList;
      RecyclerView productList = ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }

      id = R.id.tvAvgSalePrice;
      TextView tvAvgSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgSalePrice == null) {
        break missingId;
      }

      id = R.id.tvAvgSettlementPrice;
      TextView tvAvgSettlementPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgSettlementPrice == null) {
        break missingId;
      }

      id = R.id.tvAvgSettlementPriceTitle;
      TextView tvAvgSettlementPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgSettlementPriceTitle == null) {
        break missingId;
      }

      id = R.id.tvBatchSetting;
      TextContainer tvBatchSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchSetting == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextContainer tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextContainer tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvTakeLatestSetting;
      TextContainer tvTakeLatestSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeLatestSetting == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view. If rootView is not a
      // ConstraintLayout, the cast throws ClassCastException here, and that error does not go
      // through the missing-id message.
      return new ShowSettlementSettingPageBinding((ConstraintLayout) rootView, layoutActionBar,
          layoutBottomAction, layoutNumber, layoutNumberInput, binding_layoutOrderHeader, orderList,
          productList, tvAvgSalePrice, tvAvgSettlementPrice, tvAvgSettlementPriceTitle,
          tvBatchSetting, tvNext, tvSave, tvTakeLatestSetting);
    }
    // getResourceName turns the numeric id into the package:type/entry form, so the message ends
    // in something like id/tvSave rather than a bare integer. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so both inflate methods pass it straight up to their callers unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
