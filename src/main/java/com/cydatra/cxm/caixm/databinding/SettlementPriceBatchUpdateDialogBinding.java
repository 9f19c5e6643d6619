/*
 * Binds the settlement_price_batch_update_dialog layout, described as a dialog for batch-changing
 * the settlement unit price of goods, to typed fields. The ConstraintLayout root holds a
 * ConfirmLayoutV2, a FormSwitcher, three FormInput fields and three TextViews, all required.
 * Callers get a binding from inflate or from bind on an existing view; bind resolves the eight
 * children in declaration order and throws naming the first id that cannot be found.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

import pro.cn.com.common.widget.container.ConfirmLayoutV2;
import pro.cn.com.common.widget.form.FormInput;
import pro.cn.com.common.widget.form.FormSwitcher;

/**
 * 批量修改结算单品单价Dialog
 */
public final class SettlementPriceBatchUpdateDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by the id layoutRoot beneath the root, so it is a child container, a different object
   * from rootView despite the name.
   */
  @NonNull
  public final ConfirmLayoutV2 layoutRoot;

  /**
   * bind only checks that views with these ids exist and have these classes; it reads nothing of
   * their state or values.
   */
  @NonNull
  public final FormSwitcher switcherPriceSetType;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final FormInput tvPriceEnd;

  @NonNull
  public final FormInput tvPriceSet;

  /**
   * The three FormInput fields are each looked up separately and none is optional, so removing any
   * of them from the layout makes bind throw.
   */
  @NonNull
  public final FormInput tvPriceStart;

  @NonNull
  public final TextView tvPriceTitle;

  @NonNull
  public final TextView tvTo;

  public SettlementPriceBatchUpdateDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConfirmLayoutV2 layoutRoot, @NonNull FormSwitcher switcherPriceSetType,
      @NonNull TextView tvGoodsName, @NonNull FormInput tvPriceEnd,
      @NonNull FormInput tvPriceSet, @NonNull FormInput tvPriceStart,
      @NonNull TextView tvPriceTitle, @NonNull TextView tvTo) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.switcherPriceSetType = switcherPriceSetType;
    this.tvGoodsName = tvGoodsName;
    this.tvPriceEnd = tvPriceEnd;
    this.tvPriceSet = tvPriceSet;
    this.tvPriceStart = tvPriceStart;
    this.tvPriceTitle = tvPriceTitle;
    this.tvTo = tvTo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettlementPriceBatchUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettlementPriceBatchUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the root receives layout parameters from it; the view is attached
    // afterwards, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.settlement_price_batch_update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettlementPriceBatchUpdateDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These ids are camelCase and match the field names one to one, unlike the snake_case ids in
      // the other bindings.
      id = R.id.layoutRoot;
      ConfirmLayoutV2 layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.switcherPriceSetType;
      FormSwitcher switcherPriceSetType = ViewBindings.findChildViewById(rootView, id);
      if (switcherPriceSetType == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvPriceEnd;
      FormInput tvPriceEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceEnd == null) {
        break missingId;
      }

      id = R.id.tvPriceSet;
      FormInput tvPriceSet = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSet == null) {
        break missingId;
      }

      id = R.id.tvPriceStart;
      FormInput tvPriceStart = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceStart == null) {
        break missingId;
      }

      id = R.id.tvPriceTitle;
      TextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      id = R.id.tvTo;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      return new SettlementPriceBatchUpdateDialogBinding((ConstraintLayout) rootView, layoutRoot,
          switcherPriceSetType, tvGoodsName, tvPriceEnd, tvPriceSet, tvPriceStart, tvPriceTitle,
          tvTo);
    }
    // Only reached through a break, so id is the last one assigned; if every other view was found,
    // it is R.id.tvTo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
