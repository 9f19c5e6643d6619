/*
 * Binds the form_select_list_pop_item layout, whose root is itself a TextView, so the binding only
 * wraps that root and looks up no children.
 */
package pro.cn.com.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pro.cn.com.common.R;

public final class FormSelectListPopItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public FormSelectListPopItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FormSelectListPopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormSelectListPopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, only lends layout params. Attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.form_select_list_pop_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormSelectListPopItemBinding bind(@NonNull View rootView) {
    // This explicit check throws a NullPointerException with the message rootView. A non-null root
    // that is not a TextView fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FormSelectListPopItemBinding((TextView) rootView);
  }
}
