/*
 * Binds the spend_category_manage_item_layout layout, a ConstraintLayout root holding a checkbox,
 * a delete icon, a delete container view and three TextViews. inflate creates the root and hands
 * it to bind. bind finds the six children by id in a fixed order and returns a binding with each
 * one set, or throws naming the first id it could not find.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class SpendCategoryManageItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final AppCompatImageView deleteIcon;

  @NonNull
  public final View deleteLayout;

  @NonNull
  public final TextView checkStatusText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView warningText;

  public SpendCategoryManageItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkBox, @NonNull AppCompatImageView deleteIcon,
      @NonNull View deleteLayout, @NonNull TextView checkStatusText, @NonNull TextView nameText,
      @NonNull TextView warningText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.deleteIcon = deleteIcon;
    this.deleteLayout = deleteLayout;
    this.checkStatusText = checkStatusText;
    this.nameText = nameText;
    this.warningText = warningText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpendCategoryManageItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpendCategoryManageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only shapes layout params; attaching, when
    // requested, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.spend_category_manage_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpendCategoryManageItemLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the exception below reports the first one not found.
    int id;
    missingId: {
      // Field names do not match ids: checkBox comes from checkEnable, deleteIcon from iv_delete
      // and deleteLayout from layoutDelete.
      id = R.id.checkEnable;
      // The generic result is cast to the declared type on assignment, so a view of another class
      // under this id throws ClassCastException instead of breaking out.
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      AppCompatImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.layoutDelete;
      View deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.tvCheckStatus;
      TextView checkStatusText = ViewBindings.findChildViewById(rootView, id);
      if (checkStatusText == null) {
        break missingId;
      }

      // nameText and warningText come from tv_name and tv_warning, and checkStatusText comes from
      // tvCheckStatus.
      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_warning;
      TextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a ConstraintLayout.
      return new SpendCategoryManageItemLayoutBinding((ConstraintLayout) rootView, checkBox,
          deleteIcon, deleteLayout, checkStatusText, nameText, warningText);
    }
    // getResourceName gives the full package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
