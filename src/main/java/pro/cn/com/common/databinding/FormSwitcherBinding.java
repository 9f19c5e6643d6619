/*
 * Binds the form_switcher layout, a FormContainer root holding two TextContainer children, to
 * typed fields. The inflate methods feed their inflated root into bind. bind reuses the root as
 * container and finds tv1, then tv2, by id. It throws NullPointerException with the resource name
 * of the first one missing.
 */
package pro.cn.com.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pro.cn.com.common.R;
import pro.cn.com.common.widget.form.FormContainer;
import pro.cn.com.common.widget.form.TextContainer;

public final class FormSwitcherBinding implements ViewBinding {
  @NonNull
  public final FormContainer rootView;

  /**
   * Same instance as rootView.
   */
  @NonNull
  public final FormContainer container;

  @NonNull
  public final TextContainer tv1;

  @NonNull
  public final TextContainer tv2;

  public FormSwitcherBinding(@NonNull FormContainer rootView, @NonNull FormContainer container,
      @NonNull TextContainer tv1, @NonNull TextContainer tv2) {
    this.rootView = rootView;
    this.container = container;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public FormContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static FormSwitcherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormSwitcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so a parent only sets layout params. The addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.form_switcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormSwitcherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup and before id is set. A root that is not a FormContainer
      // therefore throws ClassCastException without any child being checked.
      FormContainer container = (FormContainer) rootView;

      id = R.id.tv1;
      TextContainer tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextContainer tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      return new FormSwitcherBinding((FormContainer) rootView, container, tv1, tv2);
    }
    // Reached only through break, when id holds R.id.tv1 or R.id.tv2, whichever lookup failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
