/*
 * Binds the form_check_box_item layout, whose root is a TextContainer, so the binding holds only
 * that root, exposed through two fields. No child views are looked up, so bind can fail only on a
 * null view or on a root that is not a TextContainer.
 */
package pro.cn.com.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pro.cn.com.common.R;
import pro.cn.com.common.widget.form.TextContainer;

public final class FormCheckBoxItemBinding implements ViewBinding {
  @NonNull
  public final TextContainer rootView;

  /**
   * Same object as rootView, because bind casts the root once and passes it for both fields.
   */
  @NonNull
  public final TextContainer container;

  public FormCheckBoxItemBinding(@NonNull TextContainer rootView,
      @NonNull TextContainer container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public TextContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static FormCheckBoxItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormCheckBoxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so a given parent only supplies layout params. The parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.form_check_box_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormCheckBoxItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextContainer container = (TextContainer) rootView;

    return new FormCheckBoxItemBinding((TextContainer) rootView, container);
  }
}
