/*
 * Binds the form_filter_button layout, whose root is a FormContainer holding a CommonVectorImage
 * and a TextView, to typed fields. The inflate methods route the inflated root to bind. bind
 * resolves ivSortFlag and tvSortFlag by id and reuses the root as layoutContainer. The first
 * missing child ends binding with a NullPointerException naming its id.
 */
package pro.cn.com.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pro.cn.com.common.R;
import pro.cn.com.common.widget.form.CommonVectorImage;
import pro.cn.com.common.widget.form.FormContainer;

public final class FormFilterButtonBinding implements ViewBinding {
  @NonNull
  public final FormContainer rootView;

  @NonNull
  public final CommonVectorImage ivSortFlag;

  /**
   * Same instance as rootView, set from the cast root in bind.
   */
  @NonNull
  public final FormContainer layoutContainer;

  @NonNull
  public final TextView tvSortFlag;

  public FormFilterButtonBinding(@NonNull FormContainer rootView,
      @NonNull CommonVectorImage ivSortFlag, @NonNull FormContainer layoutContainer,
      @NonNull TextView tvSortFlag) {
    this.rootView = rootView;
    this.ivSortFlag = ivSortFlag;
    this.layoutContainer = layoutContainer;
    this.tvSortFlag = tvSortFlag;
  }

  @Override
  @NonNull
  public FormContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static FormFilterButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormFilterButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, only supplies layout params here. Attaching is done below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.form_filter_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormFilterButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivSortFlag;
      CommonVectorImage ivSortFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivSortFlag == null) {
        break missingId;
      }

      // This cast sits between the two lookups. A root that is not a FormContainer therefore
      // throws ClassCastException only after ivSortFlag is found and before tvSortFlag is checked.
      FormContainer layoutContainer = (FormContainer) rootView;

      id = R.id.tvSortFlag;
      TextView tvSortFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvSortFlag == null) {
        break missingId;
      }

      return new FormFilterButtonBinding((FormContainer) rootView, ivSortFlag, layoutContainer,
          tvSortFlag);
    }
    // Example: if ivSortFlag is present and tvSortFlag is absent, id stays at R.id.tvSortFlag, so
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
