/*
 * Gives typed access to the root and ten child views of layout_login_sms_validate. Inflation goes
 * through inflate, which may add the root to a parent and then calls bind, or callers bind a root
 * they already have. bind checks the views one at a time in declaration order and throws on the
 * first that is absent, reporting its resource name. Once built, the binding only exposes fixed
 * references.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class LayoutLoginSmsValidateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Resolved through the snake-case id R.id.et_login_username, unlike the camel-case ids of the
   * other fields.
   */
  @NonNull
  public final EditText etLoginUsername;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginTip4sms;

  @NonNull
  public final TextView tvSendSms;

  @NonNull
  public final TextView tvSmsTimer;

  @NonNull
  public final TextView tvTopTitle;

  /**
   * Stores what it is given without checking it, so bind is what ensures each view came from this
   * layout.
   */
  public LayoutLoginSmsValidateBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etLoginUsername, @NonNull EditText etSmsCode, @NonNull ImageView ivCode,
      @NonNull ImageView ivPhone, @NonNull TextView tvBack, @NonNull TextView tvLogin,
      @NonNull TextView tvLoginTip4sms, @NonNull TextView tvSendSms, @NonNull TextView tvSmsTimer,
      @NonNull TextView tvTopTitle) {
    this.rootView = rootView;
    this.etLoginUsername = etLoginUsername;
    this.etSmsCode = etSmsCode;
    this.ivCode = ivCode;
    this.ivPhone = ivPhone;
    this.tvBack = tvBack;
    this.tvLogin = tvLogin;
    this.tvLoginTip4sms = tvLoginTip4sms;
    this.tvSendSms = tvSendSms;
    this.tvSmsTimer = tvSmsTimer;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginSmsValidateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginSmsValidateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, lends layout parameters during inflation; attaching is done below, not
    // by the inflater.
    View root = inflater.inflate(R.layout.layout_login_sms_validate, parent, false);
    // Needs a non-null parent whenever this flag is true, since addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoginSmsValidateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // On a null lookup the break skips the constructor call, and id keeps the failing view's id;
    // if ivPhone and tvBack were both absent, only ivPhone would be reported, because it is
    // checked first.
    missingId: {
      id = R.id.et_login_username;
      EditText etLoginUsername = ViewBindings.findChildViewById(rootView, id);
      if (etLoginUsername == null) {
        break missingId;
      }

      id = R.id.etSmsCode;
      EditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.ivCode;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.ivPhone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvLoginTip4sms;
      TextView tvLoginTip4sms = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTip4sms == null) {
        break missingId;
      }

      id = R.id.tvSendSms;
      TextView tvSendSms = ViewBindings.findChildViewById(rootView, id);
      if (tvSendSms == null) {
        break missingId;
      }

      id = R.id.tvSmsTimer;
      TextView tvSmsTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsTimer == null) {
        break missingId;
      }

      id = R.id.tvTopTitle;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      // Reached only with all ten views found; the cast throws ClassCastException for a root that
      // is not a ConstraintLayout.
      return new LayoutLoginSmsValidateBinding((ConstraintLayout) rootView, etLoginUsername,
          etSmsCode, ivCode, ivPhone, tvBack, tvLogin, tvLoginTip4sms, tvSendSms, tvSmsTimer,
          tvTopTitle);
    }
    // Full resource name of the first missing view, used so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
