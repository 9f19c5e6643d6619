/*
 * Binds the twelve child views of fragment_multi_modify_category under a ConstraintLayout root:
 * two RecyclerViews, a NewSearchView, two Guidelines, close and select icons, a select-all row and
 * four TextViews. The inflate overloads build the view tree and pass its root to bind. bind
 * resolves each required child by id in a fixed order and returns a binding only when all twelve
 * are found. Every field is final, so a binding stays tied to the one view tree it was made from.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

import pro.cn.com.common.widget.searchWidget.NewSearchView;

public final class FragmentMultiModifyCategoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomLine;

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final ConstraintLayout layoutSelectAll;

  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final NewSearchView searchView;

  @NonNull
  public final Guideline topLine;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  public FragmentMultiModifyCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomLine, @NonNull RecyclerView categoryList,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivSelect,
      @NonNull ConstraintLayout layoutSelectAll, @NonNull RecyclerView productList,
      @NonNull NewSearchView searchView, @NonNull Guideline topLine, @NonNull TextView tvNum,
      @NonNull TextView tvSubmit, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.categoryList = categoryList;
    this.ivClose = ivClose;
    this.ivSelect = ivSelect;
    this.layoutSelectAll = layoutSelectAll;
    this.productList = productList;
    this.searchView = searchView;
    this.topLine = topLine;
    this.tvNum = tvNum;
    this.tvSubmit = tvSubmit;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultiModifyCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params in the XML root are not resolved against any container,
    // and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultiModifyCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_multi_modify_category, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps the inflated root as the value handed to bind. A null
      // parent with attachToParent true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultiModifyCategoryBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Each lookup that returns null breaks out of this block to the throw below. The checks run in
    // the order listed, so only the first missing id is reported. For example, if bottom_line is
    // present but category_list is not, id is R.id.category_list when the break fires, and the
    // later ids are never looked up.
    missingId: {
      id = R.id.bottom_line;
      Guideline bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.category_list;
      RecyclerView categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.layoutSelectAll;
      ConstraintLayout layoutSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectAll == null) {
        break missingId;
      }

      id = R.id.product_list;
      RecyclerView productList = ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }

      id = R.id.search_view;
      NewSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.top_line;
      Guideline topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout. Any other root type fails here with a
      // ClassCastException, even when all children were found.
      return new FragmentMultiModifyCategoryBinding((ConstraintLayout) rootView, bottomLine,
          categoryList, ivClose, ivSelect, layoutSelectAll, productList, searchView, topLine, tvNum,
          tvSubmit, tvSubtitle, tvTitle);
    }
    // getResourceName turns the failed id into its full package:id/entry name, so the message
    // shows the layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
