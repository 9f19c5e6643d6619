/*
 * Binds the layout_more_pop_align_end layout: a RelativeLayout root holding a list, an arrow image
 * and a ShadowLayout from the com.lihang library. The inflate overloads inflate detached, add the
 * root to a parent only when asked, and pass it to bind. bind finds the three children by their
 * snake-case ids in a fixed order. It builds the binding only if all three exist and otherwise
 * throws, naming the first one missing.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.cydatra.cxm.caixm.R;

public final class LayoutMorePopAlignEndBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ListView contentList;

  @NonNull
  public final ImageView ivTopArrow;

  @NonNull
  public final ShadowLayout shadowLayout;

  /**
   * Only assigns; views passed here directly are not checked against the layout.
   */
  public LayoutMorePopAlignEndBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView contentList, @NonNull ImageView ivTopArrow,
      @NonNull ShadowLayout shadowLayout) {
    this.rootView = rootView;
    this.contentList = contentList;
    this.ivTopArrow = ivTopArrow;
    this.shadowLayout = shadowLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMorePopAlignEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMorePopAlignEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding below keeps attaching explicit; a given parent still shapes
    // the root's layout parameters.
    View root = inflater.inflate(R.layout.layout_more_pop_align_end, parent, false);
    // A true flag needs a non-null parent, because addView is called on it unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMorePopAlignEndBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // id is set before each lookup so the error path reports the exact view that was null; if the
    // list and the arrow were both absent, only the list's id would be reported, since it is
    // looked up first.
    missingId: {
      id = R.id.content_list;
      ListView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.iv_top_arrow;
      ImageView ivTopArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTopArrow == null) {
        break missingId;
      }

      id = R.id.shadow_layout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      // Reached only when all three views exist; the cast throws ClassCastException if the root is
      // not a RelativeLayout.
      return new LayoutMorePopAlignEndBinding((RelativeLayout) rootView, contentList, ivTopArrow,
          shadowLayout);
    }
    // Gives the full resource name so the message names the missing view, not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
