/*
 * Binds the fragment_incoming_add_edit_layout4retail layout, a LinearLayout root holding two
 * FragmentContainerView slots, to final fields. bind casts the root, then finds editor_content and
 * goods_list_content by ID; if both exist it returns the binding, otherwise it throws naming the
 * first missing one. The root is exposed twice, as rootView and as rootLayout.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class FragmentIncomingAddEditLayout4retailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView editorContent;

  @NonNull
  public final FragmentContainerView goodsListContent;

  /**
   * Filled from the root itself rather than by an ID lookup, so it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Parameter order differs from field order: rootLayout comes second, before the two containers,
   * and bind follows that order when it calls this constructor.
   */
  public FragmentIncomingAddEditLayout4retailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull FragmentContainerView editorContent,
      @NonNull FragmentContainerView goodsListContent) {
    this.rootView = rootView;
    this.editorContent = editorContent;
    this.goodsListContent = goodsListContent;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIncomingAddEditLayout4retailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIncomingAddEditLayout4retailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_incoming_add_edit_layout4retail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIncomingAddEditLayout4retailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before the lookups, so a root that is not a LinearLayout throws
      // ClassCastException before any missing container is reported.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.editor_content;
      FragmentContainerView editorContent = ViewBindings.findChildViewById(rootView, id);
      if (editorContent == null) {
        break missingId;
      }

      id = R.id.goods_list_content;
      FragmentContainerView goodsListContent = ViewBindings.findChildViewById(rootView, id);
      if (goodsListContent == null) {
        break missingId;
      }

      // rootView and rootView_ are the same instance, passed once as the root and once as
      // rootLayout.
      return new FragmentIncomingAddEditLayout4retailBinding((LinearLayout) rootView, rootView_,
          editorContent, goodsListContent);
    }
    // After a break, id is the container ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
