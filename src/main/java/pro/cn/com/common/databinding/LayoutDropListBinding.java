/*
 * Binds the layout_drop_list tree: a ConstraintLayout root holding image views, container layouts
 * and three TextViews, each exposed as a public final field. inflate loads the layout and passes
 * its root to bind, which walks the eight required ids in a fixed order and stops at the first
 * missing one. Only when every id resolves does bind build the binding, so a binding obtained from
 * bind has all nine views, root included, set.
 */
package pro.cn.com.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pro.cn.com.common.R;

/**
 * 下拉
 */
public final class LayoutDropListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDropValueArrow;

  @NonNull
  public final ImageView ivDropValueClean;

  @NonNull
  public final LinearLayout layoutClean;

  @NonNull
  public final ConstraintLayout layoutDropValue;

  @NonNull
  public final ConstraintLayout layoutFlagIcon;

  @NonNull
  public final TextView tvDropTitle;

  @NonNull
  public final TextView tvDropValue;

  @NonNull
  public final TextView tvReadValue;

  /**
   * Stores the views as passed with no checks; bind is the path that confirms each is present.
   */
  public LayoutDropListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDropValueArrow, @NonNull ImageView ivDropValueClean,
      @NonNull LinearLayout layoutClean, @NonNull ConstraintLayout layoutDropValue,
      @NonNull ConstraintLayout layoutFlagIcon, @NonNull TextView tvDropTitle,
      @NonNull TextView tvDropValue, @NonNull TextView tvReadValue) {
    this.rootView = rootView;
    this.ivDropValueArrow = ivDropValueArrow;
    this.ivDropValueClean = ivDropValueClean;
    this.layoutClean = layoutClean;
    this.layoutDropValue = layoutDropValue;
    this.layoutFlagIcon = layoutFlagIcon;
    this.tvDropTitle = tvDropTitle;
    this.tvDropValue = tvDropValue;
    this.tvReadValue = tvReadValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDropListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent and without attaching; the root then gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDropListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the layout root; attaching through the inflater would
    // return parent instead, and the cast in bind would then apply to the wrong view.
    View root = inflater.inflate(R.layout.layout_drop_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDropListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Order of checks: ivDropValueArrow, ivDropValueClean, layoutClean, layoutDropValue,
      // layoutFlagIcon, tvDropTitle, tvDropValue, tvReadValue.
      id = R.id.ivDropValueArrow;
      ImageView ivDropValueArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDropValueArrow == null) {
        break missingId;
      }

      id = R.id.ivDropValueClean;
      ImageView ivDropValueClean = ViewBindings.findChildViewById(rootView, id);
      if (ivDropValueClean == null) {
        break missingId;
      }

      id = R.id.layoutClean;
      LinearLayout layoutClean = ViewBindings.findChildViewById(rootView, id);
      if (layoutClean == null) {
        break missingId;
      }

      id = R.id.layoutDropValue;
      ConstraintLayout layoutDropValue = ViewBindings.findChildViewById(rootView, id);
      if (layoutDropValue == null) {
        break missingId;
      }

      id = R.id.layoutFlagIcon;
      ConstraintLayout layoutFlagIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutFlagIcon == null) {
        break missingId;
      }

      id = R.id.tvDropTitle;
      TextView tvDropTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDropTitle == null) {
        break missingId;
      }

      id = R.id.tvDropValue;
      TextView tvDropValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDropValue == null) {
        break missingId;
      }

      id = R.id.tvReadValue;
      TextView tvReadValue = ViewBindings.findChildViewById(rootView, id);
      if (tvReadValue == null) {
        break missingId;
      }

      return new LayoutDropListBinding((ConstraintLayout) rootView, ivDropValueArrow,
          ivDropValueClean, layoutClean, layoutDropValue, layoutFlagIcon, tvDropTitle, tvDropValue,
          tvReadValue);
    }
    // Example: if only layoutFlagIcon and tvReadValue are missing, the block exits at
    // layoutFlagIcon, so id is R.id.layoutFlagIcon and the message ends in id/layoutFlagIcon;
    // tvReadValue is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
