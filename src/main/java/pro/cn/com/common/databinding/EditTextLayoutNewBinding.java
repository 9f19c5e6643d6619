/*
 * Wraps the edit_text_layout_new layout, an input row with an EditText, two ImageViews, two unit
 * TextViews and nested LinearLayouts, in an object whose final fields give typed access to each
 * view. The inflate methods hand the inflated root to bind, and bind can also wrap a view inflated
 * elsewhere. bind looks up each child by id and throws if any one is absent.
 */
package pro.cn.com.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pro.cn.com.common.R;

public final class EditTextLayoutNewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etView;

  @NonNull
  public final ImageView ivDropValueClean;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout layoutClean;

  /**
   * Same object as rootView, because bind passes the cast root for both fields, so changes made
   * through either field act on one view.
   */
  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final TextView tvSelectUnit;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final LinearLayout unitSelectLayout;

  public EditTextLayoutNewBinding(@NonNull LinearLayout rootView, @NonNull EditText etView,
      @NonNull ImageView ivDropValueClean, @NonNull ImageView ivSelect,
      @NonNull LinearLayout layoutClean, @NonNull LinearLayout layoutContainer,
      @NonNull TextView tvSelectUnit, @NonNull TextView tvUnit,
      @NonNull LinearLayout unitSelectLayout) {
    this.rootView = rootView;
    this.etView = etView;
    this.ivDropValueClean = ivDropValueClean;
    this.ivSelect = ivSelect;
    this.layoutClean = layoutClean;
    this.layoutContainer = layoutContainer;
    this.tvSelectUnit = tvSelectUnit;
    this.tvUnit = tvUnit;
    this.unitSelectLayout = unitSelectLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditTextLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditTextLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params. The addView below does the attaching, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.edit_text_layout_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTextLayoutNewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break out of this labeled block
    // leaves id naming the view that is missing. Lookups run in field order and stop at the first
    // failure.
    missingId: {
      id = R.id.et_view;
      EditText etView = ViewBindings.findChildViewById(rootView, id);
      if (etView == null) {
        break missingId;
      }

      id = R.id.ivDropValueClean;
      ImageView ivDropValueClean = ViewBindings.findChildViewById(rootView, id);
      if (ivDropValueClean == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.layoutClean;
      LinearLayout layoutClean = ViewBindings.findChildViewById(rootView, id);
      if (layoutClean == null) {
        break missingId;
      }

      // The root itself serves as layoutContainer, with no lookup. A root that is not a
      // LinearLayout throws ClassCastException here, before the remaining ids are checked.
      LinearLayout layoutContainer = (LinearLayout) rootView;

      id = R.id.tv_select_unit;
      TextView tvSelectUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectUnit == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.unit_select_layout;
      LinearLayout unitSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (unitSelectLayout == null) {
        break missingId;
      }

      return new EditTextLayoutNewBinding((LinearLayout) rootView, etView, ivDropValueClean,
          ivSelect, layoutClean, layoutContainer, tvSelectUnit, tvUnit, unitSelectLayout);
    }
    // Example: if et_view is found but ivDropValueClean is not, id still holds
    // R.id.ivDropValueClean, and the message ends with that resource's full name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
