/*
 * Gives typed access to a list-item layout whose root is a FormContainer holding an add icon and a
 * title. inflate inflates the item and passes it to bind. bind resolves both children or throws
 * with the missing view's resource name.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

import pro.cn.com.common.widget.form.FormContainer;

public final class GoodsAddCategoryItemBinding implements ViewBinding {
  @NonNull
  public final FormContainer rootView;

  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final TextView addTitle;

  public GoodsAddCategoryItemBinding(@NonNull FormContainer rootView, @NonNull ImageView addIcon,
      @NonNull TextView addTitle) {
    this.rootView = rootView;
    this.addIcon = addIcon;
    this.addTitle = addTitle;
  }

  @Override
  @NonNull
  public FormContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsAddCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsAddCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the item root and not the parent.
    // attachToParent then adds the root by hand.
    View root = inflater.inflate(R.layout.goods_add_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsAddCategoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each search so that it names the view that triggered the break.
      id = R.id.ivAddIcon;
      ImageView addIcon = ViewBindings.findChildViewById(rootView, id);
      if (addIcon == null) {
        break missingId;
      }

      id = R.id.ivAddTitle;
      TextView addTitle = ViewBindings.findChildViewById(rootView, id);
      if (addTitle == null) {
        break missingId;
      }

      // The root must be a FormContainer, or this cast throws ClassCastException.
      return new GoodsAddCategoryItemBinding((FormContainer) rootView, addIcon, addTitle);
    }
    // Reached only through a break, at which point id is the first id whose view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
