/*
 * Wraps a search bar layout: a RelativeLayout root holding a search EditText and two images for
 * clear and search. inflate builds R.layout.search_layout_new and passes the detached root to
 * bind. bind finds three children by id, then exposes the root as both rootView and layout, which
 * point to the same object.
 */
package pro.cn.com.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pro.cn.com.common.R;

public final class SearchLayoutNewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivSearch;

  /**
   * The same object as rootView; bind never looks it up separately.
   */
  @NonNull
  public final RelativeLayout layout;

  public SearchLayoutNewBinding(@NonNull RelativeLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivClear, @NonNull ImageView ivSearch, @NonNull RelativeLayout layout) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.ivSearch = ivSearch;
    this.layout = layout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params without attaching it, so bind receives the
    // search bar root itself.
    View root = inflater.inflate(R.layout.search_layout_new, parent, false);
    // A true flag needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchLayoutNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.et_search;
      // Lookups run in order et_search, iv_clear, iv_search, and the first null ends the search.
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      // A child with this id but of another type fails the ImageView assignment with
      // ClassCastException, not with the missing-view error.
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById looks only among the
      // root's children. A non-RelativeLayout root throws ClassCastException here.
      RelativeLayout layout = (RelativeLayout) rootView;

      return new SearchLayoutNewBinding((RelativeLayout) rootView, etSearch, ivClear, ivSearch,
          layout);
    }
    // id holds the failed lookup. If iv_clear is absent, id is R.id.iv_clear, and iv_search is
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
