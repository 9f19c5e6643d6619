/*
 * Binds a form row for a combined type entry, a ConstraintLayout root whose fourteen looked-up
 * children include form inputs, a drop list, text labels, action containers, a divider and a
 * layout barrier. bind fetches each child by id in a fixed order, breaks out at the first missing
 * one and throws with its resource name. The root itself serves as both rootView and
 * contentLayout. inflate creates the row unattached, optionally adds it to the given parent, and
 * finishes through bind, so every instance built this way has all sixteen fields set.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

import pro.cn.com.common.widget.form.FormContainer;
import pro.cn.com.common.widget.form.FormDropList;
import pro.cn.com.common.widget.form.FormInput;

public final class CreateProductClassTypeCombineSubBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final RelativeLayout actionLayout;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final FormInput factorInput;

  @NonNull
  public final TextView factorTitle;

  @NonNull
  public final TextView factorWithUnit;

  @NonNull
  public final FormDropList countUnitList;

  @NonNull
  public final View line;

  @NonNull
  public final TextView mainUnitText;

  /**
   * This is not a separate child: bind passes the root view here as well as for rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView msgText;

  @NonNull
  public final FormContainer subAddLayout;

  @NonNull
  public final FormContainer subDeleteLayout;

  @NonNull
  public final FormInput unitPriceInput;

  @NonNull
  public final FormContainer unitLayout;

  /**
   * The parameters follow the order in which bind finds the views, not the order of the fields.
   * Several FormInput, FormContainer and TextView parameters sit next to each other, so arguments
   * must be matched positionally with care, because a reordering would still compile.
   */
  public CreateProductClassTypeCombineSubBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull FormInput factorInput,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView deleteIcon,
      @NonNull RelativeLayout actionLayout, @NonNull FormContainer subAddLayout,
      @NonNull FormContainer subDeleteLayout, @NonNull FormContainer unitLayout,
      @NonNull FormDropList countUnitList, @NonNull FormInput unitPriceInput,
      @NonNull TextView mainUnitText, @NonNull TextView factorTitle,
      @NonNull TextView factorWithUnit, @NonNull TextView msgText, @NonNull View line) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.actionLayout = actionLayout;
    this.deleteIcon = deleteIcon;
    this.factorInput = factorInput;
    this.factorTitle = factorTitle;
    this.factorWithUnit = factorWithUnit;
    this.countUnitList = countUnitList;
    this.line = line;
    this.mainUnitText = mainUnitText;
    this.contentLayout = contentLayout;
    this.msgText = msgText;
    this.subAddLayout = subAddLayout;
    this.subDeleteLayout = subDeleteLayout;
    this.unitPriceInput = unitPriceInput;
    this.unitLayout = unitLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateProductClassTypeCombineSubBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step records its id before the lookup so the throw after the block can name the first
    // absent view. The block is left normally only through the return.
    missingId: {
      id = R.id.barr;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.etCombineFactor;
      FormInput factorInput = ViewBindings.findChildViewById(rootView, id);
      if (factorInput == null) {
        break missingId;
      }

      // The root is taken as contentLayout without a search. The cast runs after two lookups, so a
      // root that is not a ConstraintLayout fails here only if barr and etCombineFactor were both
      // found.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.ivDelete;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.layoutCombineAction;
      RelativeLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.layoutCombineSubAdd;
      FormContainer subAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (subAddLayout == null) {
        break missingId;
      }

      id = R.id.layoutCombineSubDelete;
      FormContainer subDeleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (subDeleteLayout == null) {
        break missingId;
      }

      id = R.id.layoutUnit;
      FormContainer unitLayout = ViewBindings.findChildViewById(rootView, id);
      if (unitLayout == null) {
        break missingId;
      }

      // The ids tvClassTypeCountUnit, tvClassTypeUnitPrice, ivDelete and viewLine are also used by
      // the class type input row. Lookups are scoped to this root, so the shared names do not
      // clash.
      id = R.id.tvClassTypeCountUnit;
      FormDropList countUnitList = ViewBindings.findChildViewById(rootView, id);
      if (countUnitList == null) {
        break missingId;
      }

      id = R.id.tvClassTypeUnitPrice;
      FormInput unitPriceInput = ViewBindings.findChildViewById(rootView, id);
      if (unitPriceInput == null) {
        break missingId;
      }

      id = R.id.tvCombineMainUnit;
      TextView mainUnitText = ViewBindings.findChildViewById(rootView, id);
      if (mainUnitText == null) {
        break missingId;
      }

      id = R.id.tvFactorTitle;
      TextView factorTitle = ViewBindings.findChildViewById(rootView, id);
      if (factorTitle == null) {
        break missingId;
      }

      id = R.id.tvFactorWithUnit;
      TextView factorWithUnit = ViewBindings.findChildViewById(rootView, id);
      if (factorWithUnit == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView msgText = ViewBindings.findChildViewById(rootView, id);
      if (msgText == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // contentLayout is passed twice, filling both the rootView and contentLayout parameters with
      // the root.
      return new CreateProductClassTypeCombineSubBinding(contentLayout, barrier, factorInput,
          contentLayout, deleteIcon, actionLayout, subAddLayout, subDeleteLayout, unitLayout,
          countUnitList, unitPriceInput, mainUnitText, factorTitle, factorWithUnit, msgText,
          line);
    }
    // Reached only through a break. The numeric id is converted to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CreateProductClassTypeCombineSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateProductClassTypeCombineSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the explicit addView rather than by the inflater, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.create_product_class_type_combine_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
