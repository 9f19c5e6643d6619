/*
 * Gives typed access to batch_date_pick_window, a LinearLayout with cancel and confirm text views
 * and two WheelView pickers. Both inflate overloads end in bind, which finds each of the four
 * views by ID. Binding succeeds only if all four are present, and the first missing one raises a
 * NullPointerException naming it. Wiring of the wheels and their listeners is left to the caller.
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

public final class BatchDatePickWindowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView sureText;

  /**
   * A WheelView with no adapter or data set by this class; the caller has to fill it before use.
   */
  @NonNull
  public final WheelView monthWheel;

  @NonNull
  public final WheelView timeWheel;

  /**
   * Keeps the given references as they are and does no null or type checks.
   */
  public BatchDatePickWindowBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelText,
      @NonNull TextView sureText, @NonNull WheelView monthWheel, @NonNull WheelView timeWheel) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.sureText = sureText;
    this.monthWheel = monthWheel;
    this.timeWheel = timeWheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatchDatePickWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatchDatePickWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards, so bind receives the LinearLayout root rather
    // than the parent.
    View root = inflater.inflate(R.layout.batch_date_pick_window, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatchDatePickWindowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView sureText = ViewBindings.findChildViewById(rootView, id);
      if (sureText == null) {
        break missingId;
      }

      id = R.id.wheel_month;
      // A view under wheel_month that is not a WheelView fails the cast at this assignment with
      // ClassCastException.
      WheelView monthWheel = ViewBindings.findChildViewById(rootView, id);
      if (monthWheel == null) {
        break missingId;
      }

      id = R.id.wheel_time;
      WheelView timeWheel = ViewBindings.findChildViewById(rootView, id);
      if (timeWheel == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs only after all four lookups have succeeded.
      return new BatchDatePickWindowBinding((LinearLayout) rootView, cancelText, sureText,
          monthWheel, timeWheel);
    }
    // id holds the last ID tried, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
