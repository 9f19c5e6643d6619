/*
 * Binds a form row for entering one class type, a ConstraintLayout root holding a delete icon and
 * container, two drop lists, three form inputs and a divider. bind treats the root as
 * contentLayout and then finds the eight children in order, throwing with the resource name of the
 * first missing id. inflate builds the row detached, optionally adds it to a parent, and binds it.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

import pro.cn.com.common.widget.form.FormContainer;
import pro.cn.com.common.widget.form.FormDropList;
import pro.cn.com.common.widget.form.FormInput;

public final class CreateProductClassTypeInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is the same object as rootView; bind supplies the root for both.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final FormDropList countUnitList;

  @NonNull
  public final FormContainer deleteLayout;

  @NonNull
  public final FormDropList packList;

  @NonNull
  public final View line;

  @NonNull
  public final FormInput tagInput;

  @NonNull
  public final FormInput unitPriceInput;

  @NonNull
  public final FormInput weightInput;

  /**
   * Constructor parameters are ordered as bind gathers them, which differs from the field order.
   * Drop lists and form inputs of the same type sit side by side, so arguments must be passed in
   * exactly this sequence.
   */
  public CreateProductClassTypeInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView deleteIcon,
      @NonNull FormContainer deleteLayout, @NonNull FormDropList countUnitList,
      @NonNull FormDropList packList, @NonNull FormInput tagInput,
      @NonNull FormInput unitPriceInput, @NonNull FormInput weightInput, @NonNull View line) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.deleteIcon = deleteIcon;
    this.countUnitList = countUnitList;
    this.deleteLayout = deleteLayout;
    this.packList = packList;
    this.line = line;
    this.tagInput = tagInput;
    this.unitPriceInput = unitPriceInput;
    this.weightInput = weightInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateProductClassTypeInputBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This cast happens before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException at once instead of the missing-view error.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // id is set before each search so that, after a break, it names the view that was not found.
      id = R.id.ivDelete;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.layoutClassTypeDelete;
      FormContainer deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.tvClassTypeCountUnit;
      FormDropList countUnitList = ViewBindings.findChildViewById(rootView, id);
      if (countUnitList == null) {
        break missingId;
      }

      id = R.id.tvClassTypePackList;
      FormDropList packList = ViewBindings.findChildViewById(rootView, id);
      if (packList == null) {
        break missingId;
      }

      id = R.id.tvClassTypeTag;
      FormInput tagInput = ViewBindings.findChildViewById(rootView, id);
      if (tagInput == null) {
        break missingId;
      }

      id = R.id.tvClassTypeUnitPrice;
      FormInput unitPriceInput = ViewBindings.findChildViewById(rootView, id);
      if (unitPriceInput == null) {
        break missingId;
      }

      id = R.id.tvClassTypeWeight;
      FormInput weightInput = ViewBindings.findChildViewById(rootView, id);
      if (weightInput == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // contentLayout fills both the rootView and contentLayout parameters.
      return new CreateProductClassTypeInputBinding(contentLayout, contentLayout, deleteIcon,
          deleteLayout, countUnitList, packList, tagInput, unitPriceInput, weightInput, line);
    }
    // Only a break reaches here. getResourceName expands the id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CreateProductClassTypeInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateProductClassTypeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. addView below does so only when asked, and that call needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.create_product_class_type_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
