/*
 * Holds typed references to an inflated titled input row: a title, the input text, the unit text,
 * and a unit-selection view with its icon. Both inflate overloads route through bind. bind looks
 * up the five required children in order and builds the binding only when all are present. If any
 * is missing it throws a NullPointerException naming that id. The root is cast once and stored as
 * both rootView and containerLayout.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class InputWithKeyboardContainerTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView inputText;

  @NonNull
  public final View selectUnitLayout;

  @NonNull
  public final ImageView selectUnitIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView unitText;

  /**
   * The positional order here (root, icon, container, unit layout, input, title, unit) is not the
   * field order, and bind relies on it, so reordering parameters needs the call in bind changed
   * too.
   */
  public InputWithKeyboardContainerTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView selectUnitIcon, @NonNull ConstraintLayout containerLayout,
      @NonNull View selectUnitLayout, @NonNull TextView inputText,
      @NonNull TextView titleText, @NonNull TextView unitText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.inputText = inputText;
    this.selectUnitLayout = selectUnitLayout;
    this.selectUnitIcon = selectUnitIcon;
    this.titleText = titleText;
    this.unitText = unitText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputWithKeyboardContainerTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputWithKeyboardContainerTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params and never attaches, and attachment happens
    // through addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.input_with_keyboard_container_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputWithKeyboardContainerTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id set to the first missing child; the
    // order is icon, unit layout, input, title, unit, so if tvTitle and tvUnit are both absent
    // only tvTitle is reported.
    missingId: {
      id = R.id.ivSelect4Unit;
      ImageView selectUnitIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectUnitIcon == null) {
        break missingId;
      }

      // This cast happens after the icon lookup, so a missing icon is reported before a root of
      // the wrong type would raise ClassCastException.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.layoutSelect4Unit;
      View selectUnitLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectUnitLayout == null) {
        break missingId;
      }

      id = R.id.tvInput;
      TextView inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      return new InputWithKeyboardContainerTitleBinding(containerLayout, selectUnitIcon,
          containerLayout, selectUnitLayout, inputText, titleText, unitText);
    }
    // The message carries the resource name of whichever id stopped the lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
