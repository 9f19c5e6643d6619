/*
 * Binds the form_drop_list_popup_layout layout, a LinearLayout root holding a ListView and a
 * ShadowLayout, to typed fields. The inflate methods pass the inflated root to bind. bind looks up
 * both children by id in order and throws NullPointerException with the resource name of the first
 * one missing.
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

public final class FormDropListPopupLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ListView contentList;

  @NonNull
  public final ShadowLayout shadowLayout;

  public FormDropListPopupLayoutBinding(@NonNull LinearLayout rootView,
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
  public static FormDropListPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormDropListPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a given parent only lends layout params. The addView below does
    // the attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.form_drop_list_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormDropListPopupLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is content_list, then shadow_layout. If both are missing, the error names
    // content_list, because the block is left at the first null.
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

      // The cast happens only after both children are found, so a root that is not a LinearLayout
      // throws ClassCastException rather than the missing-view error.
      return new FormDropListPopupLayoutBinding((LinearLayout) rootView, contentList, shadowLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
