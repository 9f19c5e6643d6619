/*
 * Binds the create_product_class_type_stock_merge layout to typed fields. The root is a
 * ConstraintLayout holding a FormRadio and an IconTextView. Both inflate overloads build the view
 * tree and pass it to bind. bind looks up the two children by ID and either returns a binding or
 * throws, naming the first ID it did not find. Each field is set once in the constructor, so a
 * binding stays tied to the one tree it was built from.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

import pro.cn.com.common.widget.form.FormRadio;
import pro.cn.com.common.widget.form.IconTextView;

public final class CreateProductClassTypeStockMergeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind passes the cast root for both, so there is
   * no separate inner layout view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FormRadio layoutContent;

  @NonNull
  public final IconTextView stockMergeTitle;

  public CreateProductClassTypeStockMergeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull FormRadio layoutContent,
      @NonNull IconTextView stockMergeTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.layoutContent = layoutContent;
    this.stockMergeTitle = stockMergeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateProductClassTypeStockMergeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateProductClassTypeStockMergeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the root gets layout params from the
    // parent without being added. Adding happens only in the step below, and attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.create_product_class_type_stock_merge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateProductClassTypeStockMergeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.layoutContent;
      FormRadio layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutStockMergeTitle;
      IconTextView stockMergeTitle = ViewBindings.findChildViewById(rootView, id);
      if (stockMergeTitle == null) {
        break missingId;
      }

      return new CreateProductClassTypeStockMergeBinding((ConstraintLayout) rootView, contentLayout,
          layoutContent, stockMergeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
