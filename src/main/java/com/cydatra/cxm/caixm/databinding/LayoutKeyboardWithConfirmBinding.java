/*
 * Binds the keyboard-with-confirm layout: a LinearLayout root holding a NumberKeyboardPanel and
 * three AppCompatTextView children. bind looks up the panel and the three texts by id, in order,
 * and builds the binding only if all four are found; otherwise it throws with the id that failed.
 * Both inflate overloads end in bind, so every instance they return has all its references set.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.lib.keyboard.ui.NumberKeyboardPanel;

public final class LayoutKeyboardWithConfirmBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Refers to the root itself, the same object as rootView.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final NumberKeyboardPanel numberInputPanel;

  @NonNull
  public final AppCompatTextView addInputText;

  @NonNull
  public final AppCompatTextView keyboardCommitText;

  @NonNull
  public final AppCompatTextView nextText;

  public LayoutKeyboardWithConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull NumberKeyboardPanel numberInputPanel,
      @NonNull AppCompatTextView addInputText, @NonNull AppCompatTextView keyboardCommitText,
      @NonNull AppCompatTextView nextText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.numberInputPanel = numberInputPanel;
    this.addInputText = addInputText;
    this.keyboardCommitText = keyboardCommitText;
    this.nextText = nextText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKeyboardWithConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeyboardWithConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the parent only supplies layout params. addView
    // below runs only when asked, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.layout_keyboard_with_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeyboardWithConfirmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // before id is assigned. Every break below happens after id is set, so the exception always
      // has an id to name.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.layout_number_input;
      NumberKeyboardPanel numberInputPanel = ViewBindings.findChildViewById(rootView, id);
      if (numberInputPanel == null) {
        break missingId;
      }

      id = R.id.tvAddInput;
      AppCompatTextView addInputText = ViewBindings.findChildViewById(rootView, id);
      if (addInputText == null) {
        break missingId;
      }

      id = R.id.tvKeyboardCommit;
      AppCompatTextView keyboardCommitText = ViewBindings.findChildViewById(rootView, id);
      if (keyboardCommitText == null) {
        break missingId;
      }

      id = R.id.tvNext;
      AppCompatTextView nextText = ViewBindings.findChildViewById(rootView, id);
      if (nextText == null) {
        break missingId;
      }

      return new LayoutKeyboardWithConfirmBinding((LinearLayout) rootView, contentLayout,
          numberInputPanel, addInputText, keyboardCommitText, nextText);
    }
    // Example: if tvAddInput is missing, layout_number_input was already found, tvKeyboardCommit
    // and tvNext are not searched, and the message names tvAddInput.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
