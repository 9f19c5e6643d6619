/*
 * Binds the dialog_create_goods layout, whose root is a LinearLayout, to sixteen required
 * children: form widgets from the shared form package, four RecyclerViews, a NestedScrollView, a
 * ConfirmLayoutV2 and several containers. inflate builds the tree and passes its root to bind.
 * bind resolves the children by id in a fixed order and builds the binding only when all were
 * found; otherwise it throws with the name of the first id that failed. Callers work with the form
 * through the public fields after binding.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

import pro.cn.com.common.widget.container.ConfirmLayoutV2;
import pro.cn.com.common.widget.form.FormCheckBox;
import pro.cn.com.common.widget.form.FormDropList;
import pro.cn.com.common.widget.form.FormInput;
import pro.cn.com.common.widget.form.FormSwitcher;
import pro.cn.com.common.widget.form.IconTextView;

public final class DialogCreateGoodsBinding implements ViewBinding {
  /**
   * The root passed to bind, kept as a LinearLayout; getRoot hands back this same object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout addInfoLayout;

  @NonNull
  public final RecyclerView editorList;

  @NonNull
  public final FormInput etGoodsName;

  @NonNull
  public final FormDropList layoutCategory;

  @NonNull
  public final ConstraintLayout layoutCategoryContainer;

  @NonNull
  public final FormCheckBox layoutClassType;

  @NonNull
  public final IconTextView layoutClassTypeTitle;

  /**
   * A NestedScrollView, so it has at most one direct child, which is where the form content it
   * holds sits.
   */
  @NonNull
  public final NestedScrollView layoutContentList;

  @NonNull
  public final FormCheckBox layoutPackKind;

  @NonNull
  public final ConfirmLayoutV2 layoutRoot;

  @NonNull
  public final RecyclerView list4SingRowItem;

  @NonNull
  public final RecyclerView recommendList;

  @NonNull
  public final LinearLayout recommendLl;

  @NonNull
  public final RecyclerView settingList;

  @NonNull
  public final FormSwitcher switcherSaleType;

  @NonNull
  public final IconTextView tvAddCategory;

  public DialogCreateGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout addInfoLayout, @NonNull RecyclerView editorList,
      @NonNull FormInput etGoodsName, @NonNull FormDropList layoutCategory,
      @NonNull ConstraintLayout layoutCategoryContainer, @NonNull FormCheckBox layoutClassType,
      @NonNull IconTextView layoutClassTypeTitle, @NonNull NestedScrollView layoutContentList,
      @NonNull FormCheckBox layoutPackKind, @NonNull ConfirmLayoutV2 layoutRoot,
      @NonNull RecyclerView list4SingRowItem, @NonNull RecyclerView recommendList,
      @NonNull LinearLayout recommendLl, @NonNull RecyclerView settingList,
      @NonNull FormSwitcher switcherSaleType, @NonNull IconTextView tvAddCategory) {
    this.rootView = rootView;
    this.addInfoLayout = addInfoLayout;
    this.editorList = editorList;
    this.etGoodsName = etGoodsName;
    this.layoutCategory = layoutCategory;
    this.layoutCategoryContainer = layoutCategoryContainer;
    this.layoutClassType = layoutClassType;
    this.layoutClassTypeTitle = layoutClassTypeTitle;
    this.layoutContentList = layoutContentList;
    this.layoutPackKind = layoutPackKind;
    this.layoutRoot = layoutRoot;
    this.list4SingRowItem = list4SingRowItem;
    this.recommendList = recommendList;
    this.recommendLl = recommendLl;
    this.settingList = settingList;
    this.switcherSaleType = switcherSaleType;
    this.tvAddCategory = tvAddCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the inflater returns the layout root, which bind
    // needs, rather than the parent.
    View root = inflater.inflate(R.layout.dialog_create_goods, parent, false);
    if (attachToParent) {
      // Attaching by hand means a true flag with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateGoodsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The sixteen lookups run from add_info_layout to tvAddCategory, and id always holds the one
    // in progress when a break leaves the block.
    missingId: {
      id = R.id.add_info_layout;
      // findChildViewById looks among the descendants of rootView and returns null on no match; a
      // matching view of another class fails the implicit cast with ClassCastException.
      ConstraintLayout addInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (addInfoLayout == null) {
        break missingId;
      }

      id = R.id.editorList;
      RecyclerView editorList = ViewBindings.findChildViewById(rootView, id);
      if (editorList == null) {
        break missingId;
      }

      id = R.id.etGoodsName;
      FormInput etGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (etGoodsName == null) {
        break missingId;
      }

      id = R.id.layoutCategory;
      FormDropList layoutCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategory == null) {
        break missingId;
      }

      id = R.id.layoutCategoryContainer;
      ConstraintLayout layoutCategoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategoryContainer == null) {
        break missingId;
      }

      id = R.id.layoutClassType;
      FormCheckBox layoutClassType = ViewBindings.findChildViewById(rootView, id);
      if (layoutClassType == null) {
        break missingId;
      }

      id = R.id.layoutClassTypeTitle;
      IconTextView layoutClassTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutClassTypeTitle == null) {
        break missingId;
      }

      id = R.id.layoutContentList;
      NestedScrollView layoutContentList = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentList == null) {
        break missingId;
      }

      id = R.id.layoutPackKind;
      FormCheckBox layoutPackKind = ViewBindings.findChildViewById(rootView, id);
      if (layoutPackKind == null) {
        break missingId;
      }

      id = R.id.layoutRoot;
      // Resolved like every other child, so if this id is absent the binding fails even when all
      // earlier children were found.
      ConfirmLayoutV2 layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.list4SingRowItem;
      RecyclerView list4SingRowItem = ViewBindings.findChildViewById(rootView, id);
      if (list4SingRowItem == null) {
        break missingId;
      }

      id = R.id.recommend_list;
      RecyclerView recommendList = ViewBindings.findChildViewById(rootView, id);
      if (recommendList == null) {
        break missingId;
      }

      id = R.id.recommend_ll;
      LinearLayout recommendLl = ViewBindings.findChildViewById(rootView, id);
      if (recommendLl == null) {
        break missingId;
      }

      id = R.id.setting_list;
      RecyclerView settingList = ViewBindings.findChildViewById(rootView, id);
      if (settingList == null) {
        break missingId;
      }

      id = R.id.switcherSaleType;
      FormSwitcher switcherSaleType = ViewBindings.findChildViewById(rootView, id);
      if (switcherSaleType == null) {
        break missingId;
      }

      id = R.id.tvAddCategory;
      IconTextView tvAddCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCategory == null) {
        break missingId;
      }

      // Built only once all sixteen children exist; the cast to LinearLayout throws
      // ClassCastException for a root of another class.
      return new DialogCreateGoodsBinding((LinearLayout) rootView, addInfoLayout, editorList,
          etGoodsName, layoutCategory, layoutCategoryContainer, layoutClassType, layoutClassTypeTitle,
          layoutContentList, layoutPackKind, layoutRoot, list4SingRowItem, recommendList,
          recommendLl, settingList, switcherSaleType, tvAddCategory);
    }
    // With both recommend_list and setting_list absent, recommend_list is reached first and
    // breaks, so the message names only recommend_list, as a package:id/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException carrying that name, so callers get no
    // binding at all rather than one with empty fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
