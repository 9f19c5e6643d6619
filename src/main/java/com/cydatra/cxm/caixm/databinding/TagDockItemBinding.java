/*
 * Binds the tag_dock_item layout, a LinearLayoutCompat root with one TextView, to typed fields.
 * inflate builds the view tree and hands its root to bind, which finds the text view by ID and
 * wraps both, or throws when it is absent.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class TagDockItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvDockItemTag;

  public TagDockItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvDockItemTag) {
    this.rootView = rootView;
    this.tvDockItemTag = tvDockItemTag;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TagDockItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagDockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tag_dock_item, parent, false);
    // attachToParent is applied here rather than by the inflater. When it is true, parent must be
    // non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagDockItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_dock_item_tag;
      TextView tvDockItemTag = ViewBindings.findChildViewById(rootView, id);
      if (tvDockItemTag == null) {
        break missingId;
      }

      // The cast needs the bound root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException.
      return new TagDockItemBinding((LinearLayoutCompat) rootView, tvDockItemTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
