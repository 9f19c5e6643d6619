/*
 * Binds pack_unit_select_item_layout, a ConstraintLayout that mixes plain TextViews with the
 * FormInput, FormContainer and FormDropList widgets from pro.cn.com.common. inflate builds the
 * view tree and hands it to bind. bind resolves seven children in a fixed order and returns a
 * binding only when every one is found. A missing child stops the search at once and the exception
 * names it, so the ids after it are never checked.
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

import pro.cn.com.common.widget.form.FormContainer;
import pro.cn.com.common.widget.form.FormDropList;
import pro.cn.com.common.widget.form.FormInput;

public final class PackUnitSelectItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FormInput etInput;

  @NonNull
  public final FormContainer layoutPackWeightInput;

  @NonNull
  public final FormDropList tvClassTypeCountUnit;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvPackWeight;

  @NonNull
  public final TextView tvSelectTitle;

  @NonNull
  public final TextView tvWeightUnit;

  /**
   * Accepts the views without validation; only bind ensures that each one is a non-null view found
   * under rootView.
   */
  public PackUnitSelectItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FormInput etInput, @NonNull FormContainer layoutPackWeightInput,
      @NonNull FormDropList tvClassTypeCountUnit, @NonNull TextView tvMsg,
      @NonNull TextView tvPackWeight, @NonNull TextView tvSelectTitle,
      @NonNull TextView tvWeightUnit) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.layoutPackWeightInput = layoutPackWeightInput;
    this.tvClassTypeCountUnit = tvClassTypeCountUnit;
    this.tvMsg = tvMsg;
    this.tvPackWeight = tvPackWeight;
    this.tvSelectTitle = tvSelectTitle;
    this.tvWeightUnit = tvWeightUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PackUnitSelectItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PackUnitSelectItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from adding the view, so the layout's own top-level view is
    // returned; parent is consulted only for layout params.
    View root = inflater.inflate(R.layout.pack_unit_select_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PackUnitSelectItemLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id holding the id of the missing view.
    int id;
    missingId: {
      id = R.id.etInput;
      // The form widgets are looked up as their own classes, so a view with this id of another
      // class throws ClassCastException on assignment instead of reaching the missing-id message.
      FormInput etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.layoutPackWeightInput;
      FormContainer layoutPackWeightInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutPackWeightInput == null) {
        break missingId;
      }

      id = R.id.tvClassTypeCountUnit;
      FormDropList tvClassTypeCountUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvClassTypeCountUnit == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvPackWeight;
      TextView tvPackWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvPackWeight == null) {
        break missingId;
      }

      // This id is snake_case while the field is camelCase, so an error for this view reads
      // tv_select_title.
      id = R.id.tv_select_title;
      TextView tvSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTitle == null) {
        break missingId;
      }

      id = R.id.tvWeightUnit;
      TextView tvWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightUnit == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; the cast runs only after all seven lookups pass.
      return new PackUnitSelectItemLayoutBinding((ConstraintLayout) rootView, etInput,
          layoutPackWeightInput, tvClassTypeCountUnit, tvMsg, tvPackWeight, tvSelectTitle,
          tvWeightUnit);
    }
    // Example: if tvMsg were absent, the first three lookups pass, id holds R.id.tvMsg, and the
    // lookups from tvPackWeight onward never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
