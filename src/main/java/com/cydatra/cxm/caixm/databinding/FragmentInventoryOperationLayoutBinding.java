/*
 * Binds the fragment_inventory_operation_layout view tree to typed fields. It has the same shape
 * as the incoming add/edit binding: a LinearLayout root plus two required FragmentContainerViews
 * with the ids editor_content and goods_list_content. Both inflate overloads end in bind, which
 * either returns a binding holding all three views or throws for the first missing id.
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

public final class FragmentInventoryOperationLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The same object as rootView; bind casts the root once and passes it for both fields.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final FragmentContainerView editorContent;

  @NonNull
  public final FragmentContainerView goodsListContent;

  public FragmentInventoryOperationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootContainer, @NonNull FragmentContainerView editorContent,
      @NonNull FragmentContainerView goodsListContent) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.editorContent = editorContent;
    this.goodsListContent = goodsListContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInventoryOperationLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInventoryOperationLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs. Parent
    // only lends layout params here, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_inventory_operation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInventoryOperationLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    LinearLayout rootContainer = (LinearLayout) rootView;
    // Set just before each lookup, so the error path can report which id failed.
    int id;
    // The lookups stop at the first miss, so only one missing id is reported even when both are
    // absent.
    missingId: {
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

      return new FragmentInventoryOperationLayoutBinding(rootContainer, rootContainer,
          editorContent, goodsListContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resolved resource name, for example ending in id/goods_list_content,
    // instead of a raw int.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
