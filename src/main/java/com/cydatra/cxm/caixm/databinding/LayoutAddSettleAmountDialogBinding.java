/*
 * Collects the nine views of the settle-rule dialog on a LinearLayoutCompat root. These are the
 * title, the close image, the rule radio group with its two buttons, the goods list, the ratio
 * block with its input, and the submit text. inflate loads layout_add_settle_amount_dialog and
 * passes it to bind, which checks each id in declaration order and throws NullPointerException for
 * the first missing one. Nothing here sets listeners, adapters or checked state; the binding only
 * hands out references.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

/**
 * Binding for layout_add_settle_amount_dialog, the settle rule dialog of a fee: title, the rule
 * radio group (by sale count or by goods amount ratio), the goods input list, the ratio input,
 * and the close and submit views that SettleFeeRuleDialog finds by id.
 */
public final class LayoutAddSettleAmountDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final EditText etGoodsAmountRatio;

  @NonNull
  public final ImageView ivClose;

  /**
   * A LinearLayout bound separately from etGoodsAmountRatio; a visibility change on it applies to
   * all of its children at once.
   */
  @NonNull
  public final LinearLayout layoutGoodsAmountRatio;

  @NonNull
  public final RadioButton rbGoodsAmountRatio;

  @NonNull
  public final RadioButton rbGoodsSaleCount;

  /**
   * The two radio buttons are looked up as separate ids; bind checks only that each exists, not
   * that they sit inside this group.
   */
  @NonNull
  public final RadioGroup rgSettleRule;

  /**
   * This class sets no adapter or layout manager on it; whoever uses the binding must supply both
   * before the list shows anything.
   */
  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  public LayoutAddSettleAmountDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EditText etGoodsAmountRatio, @NonNull ImageView ivClose,
      @NonNull LinearLayout layoutGoodsAmountRatio, @NonNull RadioButton rbGoodsAmountRatio,
      @NonNull RadioButton rbGoodsSaleCount, @NonNull RadioGroup rgSettleRule,
      @NonNull RecyclerView rvGoods, @NonNull TextView tvSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etGoodsAmountRatio = etGoodsAmountRatio;
    this.ivClose = ivClose;
    this.layoutGoodsAmountRatio = layoutGoodsAmountRatio;
    this.rbGoodsAmountRatio = rbGoodsAmountRatio;
    this.rbGoodsSaleCount = rbGoodsSaleCount;
    this.rgSettleRule = rgSettleRule;
    this.rvGoods = rvGoods;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddSettleAmountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params for the root, so its layout_
    // attributes apply only once a host adds it with params of its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddSettleAmountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false; the explicit addView below runs only when asked and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_add_settle_amount_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddSettleAmountDialogBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so the exception can name it. tv_title is checked last, so a
    // layout missing only the title still passes the other eight checks first.
    int id;
    missingId: {
      id = R.id.etGoodsAmountRatio;
      EditText etGoodsAmountRatio = ViewBindings.findChildViewById(rootView, id);
      if (etGoodsAmountRatio == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layoutGoodsAmountRatio;
      LinearLayout layoutGoodsAmountRatio = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoodsAmountRatio == null) {
        break missingId;
      }

      id = R.id.rbGoodsAmountRatio;
      RadioButton rbGoodsAmountRatio = ViewBindings.findChildViewById(rootView, id);
      if (rbGoodsAmountRatio == null) {
        break missingId;
      }

      id = R.id.rbGoodsSaleCount;
      RadioButton rbGoodsSaleCount = ViewBindings.findChildViewById(rootView, id);
      if (rbGoodsSaleCount == null) {
        break missingId;
      }

      id = R.id.rgSettleRule;
      RadioGroup rgSettleRule = ViewBindings.findChildViewById(rootView, id);
      if (rgSettleRule == null) {
        break missingId;
      }

      id = R.id.rvGoods;
      RecyclerView rvGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutAddSettleAmountDialogBinding((LinearLayoutCompat) rootView,
          etGoodsAmountRatio, ivClose, layoutGoodsAmountRatio, rbGoodsAmountRatio, rbGoodsSaleCount,
          rgSettleRule, rvGoods, tvSubmit, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
