/*
 * Binds the fragment_select_modify_category_layout layout, whose root is a ConstraintLayout
 * holding two guidelines, a category RecyclerView, a close icon, a confirm text and a title. The
 * inflate overloads inflate the resource and give the root to bind. bind looks up the six children
 * in a fixed order and constructs an instance only if all are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class FragmentSelectModifyCategoryLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomLine;

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final Guideline topLine;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  public FragmentSelectModifyCategoryLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomLine, @NonNull RecyclerView categoryList,
      @NonNull AppCompatImageView ivClose, @NonNull Guideline topLine, @NonNull TextView tvConfirm,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.categoryList = categoryList;
    this.ivClose = ivClose;
    this.topLine = topLine;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectModifyCategoryLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectModifyCategoryLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, not the parent; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_select_modify_category_layout, parent, false);
    // attachToParent true needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectModifyCategoryLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks to the throw after this block, with id naming the view that was
    // absent.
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

      // Lookups follow the same order as the constructor parameters, which is alphabetical by id
      // name here. The first null stops the search.
      id = R.id.top_line;
      Guideline topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentSelectModifyCategoryLayoutBinding((ConstraintLayout) rootView, bottomLine,
          categoryList, ivClose, topLine, tvConfirm, tvTitle);
    }
    // The id is turned back into its resource name, of the form package:id/top_line, so the
    // message identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
