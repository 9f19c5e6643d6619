/*
 * Gives typed access to the product_inventory_setting layout: a LinearLayout root with nine
 * required descendants, among them a FormCheckBox, a RecyclerView, a NestedScrollView, a
 * FormContainer, a TextView and an IconTextView. inflate builds the view tree and hands its root
 * to bind. bind resolves each child by id, one at a time, and builds the binding only when all
 * nine are found. The first id that resolves to nothing ends the lookup and is reported by
 * resource name in a NullPointerException.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

import pro.cn.com.common.widget.form.ArrowVectorImage;
import pro.cn.com.common.widget.form.FormCheckBox;
import pro.cn.com.common.widget.form.FormContainer;
import pro.cn.com.common.widget.form.IconTextView;

public final class ProductInventorySettingBinding implements ViewBinding {
  /**
   * Same object that getRoot returns; the other nine fields are views found beneath it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FormCheckBox checkboxTitle;

  @NonNull
  public final RecyclerView goodsListView;

  @NonNull
  public final ArrowVectorImage imgCancel;

  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final NestedScrollView layoutContentList;

  @NonNull
  public final FormContainer layoutTips;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final IconTextView tvWarningTag;

  public ProductInventorySettingBinding(@NonNull LinearLayout rootView,
      @NonNull FormCheckBox checkboxTitle, @NonNull RecyclerView goodsListView,
      @NonNull ArrowVectorImage imgCancel, @NonNull LinearLayout layoutBack,
      @NonNull NestedScrollView layoutContentList, @NonNull FormContainer layoutTips,
      @NonNull RelativeLayout titleLayout, @NonNull TextView tvSubmit,
      @NonNull IconTextView tvWarningTag) {
    this.rootView = rootView;
    this.checkboxTitle = checkboxTitle;
    this.goodsListView = goodsListView;
    this.imgCancel = imgCancel;
    this.layoutBack = layoutBack;
    this.layoutContentList = layoutContentList;
    this.layoutTips = layoutTips;
    this.titleLayout = titleLayout;
    this.tvSubmit = tvSubmit;
    this.tvWarningTag = tvWarningTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductInventorySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductInventorySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the layout root, which is what bind
    // expects; attaching is done separately just below.
    View root = inflater.inflate(R.layout.product_inventory_setting, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, so callers that attach must pass a
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductInventorySettingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // The checks run in declaration order, so reordering them changes which id is reported when
      // several are missing.
      id = R.id.checkboxTitle;
      FormCheckBox checkboxTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTitle == null) {
        break missingId;
      }

      id = R.id.goodsListView;
      RecyclerView goodsListView = ViewBindings.findChildViewById(rootView, id);
      if (goodsListView == null) {
        break missingId;
      }

      // The resource ids img_cancel, title_layout and tv_warning_tag use underscores while their
      // fields are camelCase. Renaming an id in the layout means changing the matching R.id
      // reference here.
      id = R.id.img_cancel;
      ArrowVectorImage imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.layoutBack;
      LinearLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.layoutContentList;
      NestedScrollView layoutContentList = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentList == null) {
        break missingId;
      }

      id = R.id.layoutTips;
      FormContainer layoutTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutTips == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_warning_tag;
      IconTextView tvWarningTag = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningTag == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; layoutBack is a separate
      // LinearLayout found by id, not the root.
      return new ProductInventorySettingBinding((LinearLayout) rootView, checkboxTitle, goodsListView,
          imgCancel, layoutBack, layoutContentList, layoutTips, titleLayout, tvSubmit, tvWarningTag);
    }
    // id still holds the failed lookup. For example, if checkboxTitle and goodsListView exist but
    // img_cancel does not, the message names img_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
