/*
 * Binds the layout_search_view tree, a LinearLayout root with an inner LinearLayout, an EditText
 * and an ImageView, into public final fields. inflate builds the tree and passes its root to bind,
 * which resolves ll_search, search_view_edit_search and search_view_img_clear in that order. Field
 * names differ from those ids: the EditText is searchEditText and the ImageView is
 * searchClearImage.
 */
package pro.cn.com.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pro.cn.com.common.R;

/**
 * 搜索框
 */
public final class LayoutSearchViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final ImageView searchClearImage;

  public LayoutSearchViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llSearch,
      @NonNull EditText searchEditText, @NonNull ImageView searchClearImage) {
    this.rootView = rootView;
    this.llSearch = llSearch;
    this.searchEditText = searchEditText;
    this.searchClearImage = searchClearImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root so bind can cast it.
    View root = inflater.inflate(R.layout.layout_search_view, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.search_view_edit_search;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.search_view_img_clear;
      ImageView searchClearImage = ViewBindings.findChildViewById(rootView, id);
      if (searchClearImage == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here.
      return new LayoutSearchViewBinding((LinearLayout) rootView, llSearch, searchEditText,
          searchClearImage);
    }
    // Example: if search_view_img_clear is missing, id is R.id.search_view_img_clear at exit and
    // the message ends in id/search_view_img_clear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
