/*
 * Wraps the view tree of R.layout.view_time_add_popup and exposes its root and four required
 * children as final fields: two text views and two WheelView wheels. Both inflate overloads end in
 * bind, and bind can also take a tree inflated elsewhere. bind resolves every child by id and
 * throws before any binding exists if one is absent, so a returned binding never holds a null
 * child.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.cydatra.cxm.caixm.R;

public final class ViewTimeAddPopupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView sure;

  @NonNull
  public final WheelView wheelMonth;

  @NonNull
  public final WheelView wheelTime;

  public ViewTimeAddPopupBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView sure, @NonNull WheelView wheelMonth, @NonNull WheelView wheelTime) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.sure = sure;
    this.wheelMonth = wheelMonth;
    this.wheelTime = wheelTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimeAddPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTimeAddPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can derive layout params from it, but attaching is
    // always done afterwards by hand. When attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_time_add_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTimeAddPopupBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.wheel_month;
      WheelView wheelMonth = ViewBindings.findChildViewById(rootView, id);
      if (wheelMonth == null) {
        break missingId;
      }

      id = R.id.wheel_time;
      WheelView wheelTime = ViewBindings.findChildViewById(rootView, id);
      if (wheelTime == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // fails here with ClassCastException.
      return new ViewTimeAddPopupBinding((LinearLayout) rootView, cancel, sure, wheelMonth,
          wheelTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
