/*
 * Binds a LinearLayout holding an add control made of a FormContainer and an IconTextView from a
 * shared form widget package. bind looks up both children by id, throws with the resource name of
 * whichever is missing first, and casts the root to LinearLayout. inflate builds the layout,
 * optionally attaches it, and then binds it.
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

import pro.cn.com.common.widget.form.FormContainer;
import pro.cn.com.common.widget.form.IconTextView;

public final class CreateProductClassTypeAddBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FormContainer addLayout;

  @NonNull
  public final IconTextView addText;

  public CreateProductClassTypeAddBinding(@NonNull LinearLayout rootView,
      @NonNull FormContainer addLayout, @NonNull IconTextView addText) {
    this.rootView = rootView;
    this.addLayout = addLayout;
    this.addText = addText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateProductClassTypeAddBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookup order matters only for the error: if both ids are absent, the message names
    // layoutClassTypeAdd.
    missingId: {
      id = R.id.layoutClassTypeAdd;
      FormContainer addLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLayout == null) {
        break missingId;
      }

      id = R.id.tvClassTypeAdd;
      IconTextView addText = ViewBindings.findChildViewById(rootView, id);
      if (addText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CreateProductClassTypeAddBinding((LinearLayout) rootView, addLayout, addText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CreateProductClassTypeAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateProductClassTypeAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps attaching in one place. A null parent is
    // fine unless attachToParent is true.
    View root = inflater.inflate(R.layout.create_product_class_type_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
