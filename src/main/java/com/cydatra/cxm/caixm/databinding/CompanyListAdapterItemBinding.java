/*
 * Binds one row of the company list layout, a ConstraintLayout root with a check ImageView and a
 * name TextView. The root doubles as itemLayout, so rootView and itemLayout are the same object.
 * bind resolves the children in order and throws with the resource name of the first missing id.
 * inflate builds the row unattached and optionally adds it to a parent before binding.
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

public final class CompanyListAdapterItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView name;

  public CompanyListAdapterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkIcon, @NonNull ConstraintLayout itemLayout,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.checkIcon = checkIcon;
    this.itemLayout = itemLayout;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyListAdapterItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivChecked;
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      // No lookup is needed because the row's root is itself the item layout. The cast throws
      // ClassCastException if the root is not a ConstraintLayout, and this happens before tvName
      // is searched.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.tvName;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new CompanyListAdapterItemBinding((ConstraintLayout) rootView, checkIcon, itemLayout,
          name);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CompanyListAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyListAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.company_list_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
