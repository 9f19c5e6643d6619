/*
 * Holds the two TextViews of select_batch_manage_item_layout, a ConstraintLayout row, behind typed
 * final fields. inflate builds the view and passes it to bind. bind finds tv_name and then
 * tvSelect by id, and it throws NullPointerException for the first one that is absent, so no
 * half-filled binding is returned.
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

public final class SelectBatchManageItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSelect;

  public SelectBatchManageItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvName, @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectBatchManageItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectBatchManageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns this layout's root rather than parent; addView
    // attaches it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.select_batch_manage_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectBatchManageItemLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only once tv_name was found, so if both views are missing the error names tv_name,
      // which is checked first.
      id = R.id.tvSelect;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only here, after both children were found; a root of
      // another type then fails with ClassCastException.
      return new SelectBatchManageItemLayoutBinding((ConstraintLayout) rootView, tvName,
          tvSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
