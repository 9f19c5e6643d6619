/*
 * Binds the form_input layout to typed fields. The layout is a ConstraintLayout with an EditText,
 * a clear icon, a nested ConstraintLayout and four TextViews. Either inflate method inflates the
 * layout and passes its root to bind, and bind can also wrap a view inflated elsewhere. bind finds
 * each child by id in field order and uses the root itself as layoutContainer. It stops with a
 * NullPointerException naming the first child it cannot find.
 */
package pro.cn.com.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pro.cn.com.common.R;

public final class FormInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etInputValue;

  @NonNull
  public final ImageView ivClear;

  /**
   * Same instance as rootView, because bind passes the cast root for both fields.
   */
  @NonNull
  public final ConstraintLayout layoutContainer;

  /**
   * Unlike layoutContainer, this is a child found by its own id, not the root.
   */
  @NonNull
  public final ConstraintLayout layoutInputValueContainer;

  @NonNull
  public final TextView tvExt;

  @NonNull
  public final TextView tvInputTitle;

  @NonNull
  public final TextView tvReadValue;

  @NonNull
  public final TextView tvValidatorMsg;

  public FormInputBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etInputValue,
      @NonNull ImageView ivClear, @NonNull ConstraintLayout layoutContainer,
      @NonNull ConstraintLayout layoutInputValueContainer, @NonNull TextView tvExt,
      @NonNull TextView tvInputTitle, @NonNull TextView tvReadValue,
      @NonNull TextView tvValidatorMsg) {
    this.rootView = rootView;
    this.etInputValue = etInputValue;
    this.ivClear = ivClear;
    this.layoutContainer = layoutContainer;
    this.layoutInputValueContainer = layoutInputValueContainer;
    this.tvExt = tvExt;
    this.tvInputTitle = tvInputTitle;
    this.tvReadValue = tvReadValue;
    this.tvValidatorMsg = tvValidatorMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the parent, if any, only sets layout params. The addView below
    // attaches the root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.form_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormInputBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so leaving this block by break carries the missing view's
    // id to the throw below.
    missingId: {
      id = R.id.etInputValue;
      EditText etInputValue = ViewBindings.findChildViewById(rootView, id);
      if (etInputValue == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here. That happens after
      // etInputValue and iv_clear are found but before the later ids are checked.
      ConstraintLayout layoutContainer = (ConstraintLayout) rootView;

      id = R.id.layoutInputValueContainer;
      ConstraintLayout layoutInputValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputValueContainer == null) {
        break missingId;
      }

      id = R.id.tvExt;
      TextView tvExt = ViewBindings.findChildViewById(rootView, id);
      if (tvExt == null) {
        break missingId;
      }

      id = R.id.tvInputTitle;
      TextView tvInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInputTitle == null) {
        break missingId;
      }

      id = R.id.tvReadValue;
      TextView tvReadValue = ViewBindings.findChildViewById(rootView, id);
      if (tvReadValue == null) {
        break missingId;
      }

      id = R.id.tvValidatorMsg;
      TextView tvValidatorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvValidatorMsg == null) {
        break missingId;
      }

      return new FormInputBinding((ConstraintLayout) rootView, etInputValue, ivClear,
          layoutContainer, layoutInputValueContainer, tvExt, tvInputTitle, tvReadValue,
          tvValidatorMsg);
    }
    // Example: if every view up to tvReadValue exists but tvValidatorMsg does not, id holds
    // R.id.tvValidatorMsg. The message then ends with that resource's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
