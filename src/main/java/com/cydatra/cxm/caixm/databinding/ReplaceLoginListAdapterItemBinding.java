/*
 * Binds the replace_login_list_adapter_item layout, whose root is a RelativeLayout holding one
 * ImageView and two TextViews. inflate builds the tree and hands the root to bind. bind casts the
 * root first, then finds the three children in order and either builds the holder or throws naming
 * the first ID not found.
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

public final class ReplaceLoginListAdapterItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The root view itself, cast in bind; it is never a separate child.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSelect;

  public ReplaceLoginListAdapterItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootContainer, @NonNull ImageView ivSelect,
      @NonNull TextView tvName, @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.ivSelect = ivSelect;
    this.tvName = tvName;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplaceLoginListAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReplaceLoginListAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is this item's root, which bind needs;
    // attaching is done below only if requested.
    View root = inflater.inflate(R.layout.replace_login_list_adapter_item, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReplaceLoginListAdapterItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type fails with
      // ClassCastException even when all three children exist.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // This ID is camel case while the other two use underscores; the layout must declare it
      // exactly as tvName.
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      return new ReplaceLoginListAdapterItemBinding((RelativeLayout) rootView, rootContainer,
          ivSelect, tvName, tvSelect);
    }
    // For example, if iv_select is absent the first lookup breaks out, id is still R.id.iv_select,
    // and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
