/*
 * Holds typed references to an inflated input row: the input text, the unit text, and a
 * unit-selection view with its icon. Both inflate overloads end in bind, which looks up every
 * required child and returns a binding only when all four are found. Otherwise it throws naming
 * the missing id. The root also serves as containerLayout, so rootView and containerLayout are the
 * same object.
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

public final class InputWithKeyboardContainerBinding implements ViewBinding {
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
  public final TextView unitText;

  /**
   * The parameter order differs from the field order, with the icon before the container, and
   * callers must pass values in this positional order as bind does.
   */
  public InputWithKeyboardContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView selectUnitIcon, @NonNull ConstraintLayout containerLayout,
      @NonNull View selectUnitLayout, @NonNull TextView inputText,
      @NonNull TextView unitText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.inputText = inputText;
    this.selectUnitLayout = selectUnitLayout;
    this.selectUnitIcon = selectUnitIcon;
    this.unitText = unitText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputWithKeyboardContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputWithKeyboardContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater use parent for layout params while
    // attaching only through the addView below, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.input_with_keyboard_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputWithKeyboardContainerBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that was not
    // found; lookups run icon, layout, input, unit, so with only tvInput absent the message names
    // tvInput.
    missingId: {
      id = R.id.ivSelect4Unit;
      ImageView selectUnitIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectUnitIcon == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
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

      id = R.id.tvUnit;
      TextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      return new InputWithKeyboardContainerBinding(containerLayout, selectUnitIcon,
          containerLayout, selectUnitLayout, inputText, unitText);
    }
    // getResourceName gives the package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
