/*
 * Binds the empty-list layout: a ConstraintLayout root with an image, a message text and a
 * PullToRefreshRecyclerView found by id. The inflate overloads create the tree and pass it to
 * bind. bind checks ivEmpty, listEmpty and tvEmptyMsg in that order and builds the binding only
 * when all three exist. contentLayout is the root itself, not a child.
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

import pro.cn.com.common.widget.pulltorefresh.extras.recyclerview.PullToRefreshRecyclerView;

public final class LayoutListEmptyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final PullToRefreshRecyclerView emptyList;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView emptyMessageText;

  public LayoutListEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView emptyImage,
      @NonNull PullToRefreshRecyclerView emptyList, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView emptyMessageText) {
    this.rootView = rootView;
    this.emptyImage = emptyImage;
    this.emptyList = emptyList;
    this.contentLayout = contentLayout;
    this.emptyMessageText = emptyMessageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent, if any, only supplies layout params. attachToParent
    // true adds the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivEmpty;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.listEmpty;
      PullToRefreshRecyclerView emptyList = ViewBindings.findChildViewById(rootView, id);
      if (emptyList == null) {
        break missingId;
      }

      // This cast sits between two lookups. A root that is not a ConstraintLayout throws
      // ClassCastException after ivEmpty and listEmpty were found, before tvEmptyMsg is checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.tvEmptyMsg;
      TextView emptyMessageText = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessageText == null) {
        break missingId;
      }

      return new LayoutListEmptyBinding((ConstraintLayout) rootView, emptyImage, emptyList,
          contentLayout, emptyMessageText);
    }
    // Example: with ivEmpty present but listEmpty absent, the break leaves id at listEmpty. The
    // root cast and the tvEmptyMsg lookup never run, and the message names listEmpty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
