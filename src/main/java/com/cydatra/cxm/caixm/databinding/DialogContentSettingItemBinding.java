/*
 * Binds the dialog_content_setting_item layout to typed fields for a select image, a select text
 * and a title text. bind first casts the root to RelativeLayout and stores it as both rootView and
 * itemLayout. It then resolves the three children by ID and throws on the first one missing. The
 * inflate overloads only create the tree and defer to bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class DialogContentSettingItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvTitle;

  public DialogContentSettingItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemLayout, @NonNull ImageView ivSelect, @NonNull TextView tvSelect,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.ivSelect = ivSelect;
    this.tvSelect = tvSelect;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContentSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContentSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_content_setting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContentSettingItemBinding bind(@NonNull View rootView) {
    int id;
    // The root is cast before any lookup, so a root that is not a RelativeLayout fails with
    // ClassCastException and never reaches the missing-view message. itemLayout needs no ID of its
    // own.
    missingId: {
      // The root view itself is the item layout
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and itemLayout are the same object, so a change made through either field affects
      // one view.
      return new DialogContentSettingItemBinding((RelativeLayout) rootView, itemLayout, ivSelect,
          tvSelect, tvTitle);
    }
    // Only the three child IDs can appear here, because itemLayout is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
