/*
 * Binds the pop_buyer_alias layout: a ConstraintLayout root containing a FlexboxLayout at
 * flex_box_layout and a ScrollView at scrll_content. Both inflate overloads end in bind. bind
 * finds the two ids in order and throws, naming the first that is missing. On success, container
 * is the same object as rootView.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.cydatra.cxm.caixm.R;

public final class PopBuyerAliasBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FlexboxLayout flexBoxLayout;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Filled from the id R.id.scrll_content, not from an id matching this field's name.
   */
  @NonNull
  public final ScrollView scrollContent;

  public PopBuyerAliasBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout flexBoxLayout, @NonNull ConstraintLayout container,
      @NonNull ScrollView scrollContent) {
    this.rootView = rootView;
    this.flexBoxLayout = flexBoxLayout;
    this.container = container;
    this.scrollContent = scrollContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopBuyerAliasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopBuyerAliasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's LayoutParams; attaching comes below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_buyer_alias, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopBuyerAliasBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Trace: if flex_box_layout is missing, id stays R.id.flex_box_layout and scrll_content is
    // never searched; if only scrll_content is missing, id ends as R.id.scrll_content.
    missingId: {
      id = R.id.flex_box_layout;
      FlexboxLayout flexBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexBoxLayout == null) {
        break missingId;
      }

      // The root is cast before the scrll_content lookup, so a root of another type throws
      // ClassCastException ahead of any missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.scrll_content;
      ScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      return new PopBuyerAliasBinding((ConstraintLayout) rootView, flexBoxLayout, container,
          scrollContent);
    }
    // Only the flex_box_layout and scrll_content lookups assign id, so the message names one of
    // those two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
