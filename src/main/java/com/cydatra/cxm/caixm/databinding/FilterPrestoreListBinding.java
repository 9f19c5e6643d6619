/*
 * Binds the filter_prestore_list layout to typed references for a type check box, its label and
 * two text containers. inflate builds the view tree, then bind locates the four required children
 * by ID, in field order. It packs them with the root into a binding and throws if any child is
 * absent.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

import pro.cn.com.common.widget.form.FormCheckBox;
import pro.cn.com.common.widget.form.TextContainer;

public final class FilterPrestoreListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FormCheckBox typeBox;

  @NonNull
  public final TextContainer leftContainer;

  @NonNull
  public final TextContainer rightContainer;

  @NonNull
  public final TextView typeLabel;

  public FilterPrestoreListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FormCheckBox typeBox, @NonNull TextContainer leftContainer,
      @NonNull TextContainer rightContainer, @NonNull TextView typeLabel) {
    this.rootView = rootView;
    this.typeBox = typeBox;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.typeLabel = typeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterPrestoreListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout's root params are not resolved against any container, and the
    // view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterPrestoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_prestore_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterPrestoreListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutType;
      // findChildViewById searches the root's descendants, not the root itself, and yields null
      // when no view carries the ID.
      FormCheckBox typeBox = ViewBindings.findChildViewById(rootView, id);
      if (typeBox == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextContainer leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextContainer rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.tv_type_label;
      TextView typeLabel = ViewBindings.findChildViewById(rootView, id);
      if (typeLabel == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a ConstraintLayout
      // makes this throw ClassCastException.
      return new FilterPrestoreListBinding((ConstraintLayout) rootView, typeBox, leftContainer,
          rightContainer, typeLabel);
    }
    // Reached only through a break, so id is the first ID not found. If tvRight is missing, the
    // message names tvRight even when tv_type_label is also gone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
