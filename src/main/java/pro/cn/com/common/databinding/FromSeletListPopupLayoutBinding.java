/*
 * Holds the views of the from_selet_list_popup_layout tree: a LinearLayout root with a ListView
 * and a ShadowLayout under it. Either inflate overload builds the tree and hands its root to bind,
 * which finds both children by id in a fixed order and returns a binding only when both are
 * present. The views sit in public final fields, so callers read them directly with no further
 * lookups.
 */
package pro.cn.com.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;

import pro.cn.com.common.R;

/**
 * 弹窗布局
 */
public final class FromSeletListPopupLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ListView contentList;

  @NonNull
  public final ShadowLayout shadowLayout;

  public FromSeletListPopupLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ListView contentList, @NonNull ShadowLayout shadowLayout) {
    this.rootView = rootView;
    this.contentList = contentList;
    this.shadowLayout = shadowLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FromSeletListPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FromSeletListPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root rather than the parent,
    // which bind needs; parent still supplies layout params, and attaching is done below.
    View root = inflater.inflate(R.layout.from_selet_list_popup_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FromSeletListPopupLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.content_list;
      ListView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.shadow_layout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      return new FromSeletListPopupLayoutBinding((LinearLayout) rootView, contentList,
          shadowLayout);
    }
    // Example: a tree with content_list but no shadow_layout exits with id still set to
    // R.id.shadow_layout, so the message ends in id/shadow_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
