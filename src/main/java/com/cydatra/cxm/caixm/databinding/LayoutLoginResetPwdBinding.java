/*
 * Keeps direct references to the root and sixteen child views of layout_login_reset_pwd. Both
 * inflate overloads inflate without attaching, optionally add the root to a parent, and then defer
 * to bind. bind resolves the children one by one in a fixed sequence and builds the binding only
 * when every one is present. On the first absent view it stops and throws, with that view's
 * resource name in the message. Nothing here is mutable after construction.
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

public final class LayoutLoginResetPwdBinding implements ViewBinding {
  /**
   * The view bind was given, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound to R.id.et_login_username, whose snake-case spelling differs from the other ids here, so
   * the mapping must be edited by hand if either side changes.
   */
  @NonNull
  public final EditText etLoginUsername;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final ImageView ivPassword;

  @NonNull
  public final ImageView ivPasswordMask;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivResult;

  /**
   * A nested ConstraintLayout found by id like any other child, so it must exist in the layout
   * even when it is not shown.
   */
  @NonNull
  public final ConstraintLayout layoutSubmitResult;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvResultBack;

  @NonNull
  public final TextView tvResultMsg;

  @NonNull
  public final TextView tvSendSms;

  @NonNull
  public final TextView tvSmsTimer;

  @NonNull
  public final TextView tvTopTitle;

  /**
   * Plain assignment with no lookups or validation; bind is the path that guarantees every
   * argument was actually found.
   */
  public LayoutLoginResetPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etLoginUsername, @NonNull EditText etPassword, @NonNull EditText etSmsCode,
      @NonNull ImageView ivCode, @NonNull ImageView ivPassword, @NonNull ImageView ivPasswordMask,
      @NonNull ImageView ivPhone, @NonNull ImageView ivResult,
      @NonNull ConstraintLayout layoutSubmitResult, @NonNull TextView tvBack,
      @NonNull TextView tvLogin, @NonNull TextView tvResultBack, @NonNull TextView tvResultMsg,
      @NonNull TextView tvSendSms, @NonNull TextView tvSmsTimer, @NonNull TextView tvTopTitle) {
    this.rootView = rootView;
    this.etLoginUsername = etLoginUsername;
    this.etPassword = etPassword;
    this.etSmsCode = etSmsCode;
    this.ivCode = ivCode;
    this.ivPassword = ivPassword;
    this.ivPasswordMask = ivPasswordMask;
    this.ivPhone = ivPhone;
    this.ivResult = ivResult;
    this.layoutSubmitResult = layoutSubmitResult;
    this.tvBack = tvBack;
    this.tvLogin = tvLogin;
    this.tvResultBack = tvResultBack;
    this.tvResultMsg = tvResultMsg;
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
  public static LayoutLoginResetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginResetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used here for layout parameters; the false flag stops the inflater
    // attaching the root itself.
    View root = inflater.inflate(R.layout.layout_login_reset_pwd, parent, false);
    // A true flag with a null parent fails at addView, so the two arguments must be given
    // together.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before binding, so a failed bind leaves the root inside the parent.
    return bind(root);
  }

  @NonNull
  public static LayoutLoginResetPwdBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // The labeled block lets any of the sixteen checks jump straight to the error code below while
    // id still holds the id that failed; without setting id before each lookup, the message would
    // name the wrong view.
    missingId: {
      id = R.id.et_login_username;
      EditText etLoginUsername = ViewBindings.findChildViewById(rootView, id);
      if (etLoginUsername == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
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

      id = R.id.ivPassword;
      ImageView ivPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivPassword == null) {
        break missingId;
      }

      id = R.id.ivPasswordMask;
      ImageView ivPasswordMask = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordMask == null) {
        break missingId;
      }

      id = R.id.ivPhone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.ivResult;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.layoutSubmitResult;
      ConstraintLayout layoutSubmitResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubmitResult == null) {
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

      id = R.id.tvResultBack;
      TextView tvResultBack = ViewBindings.findChildViewById(rootView, id);
      if (tvResultBack == null) {
        break missingId;
      }

      id = R.id.tvResultMsg;
      TextView tvResultMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvResultMsg == null) {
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

      // Runs only after all sixteen views were found; a root that is not a ConstraintLayout makes
      // this cast throw ClassCastException instead.
      return new LayoutLoginResetPwdBinding((ConstraintLayout) rootView, etLoginUsername,
          etPassword, etSmsCode, ivCode, ivPassword, ivPasswordMask, ivPhone, ivResult,
          layoutSubmitResult, tvBack, tvLogin, tvResultBack, tvResultMsg, tvSendSms, tvSmsTimer,
          tvTopTitle);
    }
    // getResourceName gives the full name, package:type/entry, of the id left in id by the last
    // step that ran.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals that the layout and this class disagree; no binding object escapes in that case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
