/*
 * Gives typed access to the views of the dialog_buyer_create_category layout: a clearable
 * category-name text field, a ConfirmLayout and a divider line under a LinearLayout root. inflate
 * passes the new root to bind. bind finds the three children by id and throws, naming the first
 * one missing, if any lookup returns null.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

import pro.cn.com.common.widget.NewClearEditText;
import pro.cn.com.common.widget.container.ConfirmLayout;

public final class DialogBuyerCreateCategoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NewClearEditText etCategoryName;

  @NonNull
  public final ConfirmLayout layoutRoot;

  @NonNull
  public final View viewLine;

  public DialogBuyerCreateCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull NewClearEditText etCategoryName, @NonNull ConfirmLayout layoutRoot,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.etCategoryName = etCategoryName;
    this.layoutRoot = layoutRoot;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyerCreateCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes are not applied at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyerCreateCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false and redone by hand below; attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_buyer_create_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyerCreateCategoryBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it is the id of the view not found; lookups
    // stop at the first miss.
    int id;
    missingId: {
      id = R.id.et_category_name;
      NewClearEditText etCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (etCategoryName == null) {
        break missingId;
      }

      // Despite its name this is a ConfirmLayout child found by id, not the root; the root is the
      // LinearLayout passed to the constructor separately.
      id = R.id.layoutRoot;
      ConfirmLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the inflated top view to be a LinearLayout.
      return new DialogBuyerCreateCategoryBinding((LinearLayout) rootView, etCategoryName,
          layoutRoot, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
