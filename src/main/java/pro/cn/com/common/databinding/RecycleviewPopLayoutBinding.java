/*
 * Wraps a popup layout whose root is a ShadowLayout holding a RecyclerView. inflate builds
 * R.layout.recycleview_pop_layout and hands its root to bind. bind finds the list by id and
 * exposes the root twice, as rootView and as layout, both holding the same object.
 */
package pro.cn.com.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;

import pro.cn.com.common.R;

public final class RecycleviewPopLayoutBinding implements ViewBinding {
  @NonNull
  public final ShadowLayout rootView;

  @NonNull
  public final RecyclerView contentList;

  /**
   * Same object as rootView; bind never looks it up on its own.
   */
  @NonNull
  public final ShadowLayout layout;

  public RecycleviewPopLayoutBinding(@NonNull ShadowLayout rootView,
      @NonNull RecyclerView contentList, @NonNull ShadowLayout layout) {
    this.rootView = rootView;
    this.contentList = contentList;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleviewPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleviewPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching here would return the parent rather than
    // the ShadowLayout root.
    View root = inflater.inflate(R.layout.recycleview_pop_layout, parent, false);
    // A true flag needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleviewPopLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.content_list;
      // The only child lookup; if it fails, id is R.id.content_list and that entry is reported
      // below.
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById looks only among the
      // root's children. A non-ShadowLayout root throws ClassCastException here.
      ShadowLayout layout = (ShadowLayout) rootView;

      return new RecycleviewPopLayoutBinding((ShadowLayout) rootView, contentList, layout);
    }
    // This can only be reached through a failed content_list lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
