/*
 * Holds ready references to the views of the layout_login_by_sms layout so callers skip repeated
 * id lookups. A caller either inflates the layout through one of the inflate overloads, both of
 * which end in bind, or hands an already inflated root straight to bind. bind finds each required
 * child by id in a fixed order. It then either builds an instance holding all of them or throws
 * naming the first id it could not find. Instances hold nothing but these final references, set
 * once in the constructor.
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

public final class LayoutLoginBySmsBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it receives to ConstraintLayout, so this is that same
   * object, not a copy.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up under R.id.et_login_username, the one snake-case id in this class, so a rename of
   * the field or the id in the layout has to be matched in bind.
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
  public final ImageView ivPrivacy;

  @NonNull
  public final ConstraintLayout layoutPrivacy;

  @NonNull
  public final TextView tvGotoLoginByPwd;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvPrivacyText1;

  @NonNull
  public final TextView tvPrivacyText2;

  @NonNull
  public final TextView tvPrivacyText3;

  @NonNull
  public final TextView tvPrivacyText4;

  @NonNull
  public final TextView tvSendSms;

  @NonNull
  public final TextView tvSmsTimer;

  @NonNull
  public final TextView tvTopTitle;

  /**
   * Only stores references and checks nothing, so code that calls it directly instead of bind must
   * supply views that really belong to this layout.
   */
  public LayoutLoginBySmsBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etLoginUsername, @NonNull EditText etSmsCode, @NonNull ImageView ivCode,
      @NonNull ImageView ivPhone, @NonNull ImageView ivPrivacy,
      @NonNull ConstraintLayout layoutPrivacy, @NonNull TextView tvGotoLoginByPwd,
      @NonNull TextView tvLogin, @NonNull TextView tvPrivacyText1, @NonNull TextView tvPrivacyText2,
      @NonNull TextView tvPrivacyText3, @NonNull TextView tvPrivacyText4,
      @NonNull TextView tvSendSms, @NonNull TextView tvSmsTimer, @NonNull TextView tvTopTitle) {
    this.rootView = rootView;
    this.etLoginUsername = etLoginUsername;
    this.etSmsCode = etSmsCode;
    this.ivCode = ivCode;
    this.ivPhone = ivPhone;
    this.ivPrivacy = ivPrivacy;
    this.layoutPrivacy = layoutPrivacy;
    this.tvGotoLoginByPwd = tvGotoLoginByPwd;
    this.tvLogin = tvLogin;
    this.tvPrivacyText1 = tvPrivacyText1;
    this.tvPrivacyText2 = tvPrivacyText2;
    this.tvPrivacyText3 = tvPrivacyText3;
    this.tvPrivacyText4 = tvPrivacyText4;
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
  public static LayoutLoginBySmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginBySmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView below keeps attaching under this method's control, while a
    // given parent still supplies layout parameters for the root during inflation.
    View root = inflater.inflate(R.layout.layout_login_by_sms, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a view is missing the exception comes with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static LayoutLoginBySmsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // Each step stores its id before the lookup, so a null result leaves id holding exactly that
    // view's id; with etSmsCode and tvLogin both absent, the block stops at etSmsCode and reports
    // only that one.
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

      id = R.id.ivPrivacy;
      ImageView ivPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivacy == null) {
        break missingId;
      }

      id = R.id.layoutPrivacy;
      ConstraintLayout layoutPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivacy == null) {
        break missingId;
      }

      id = R.id.tvGotoLoginByPwd;
      TextView tvGotoLoginByPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoLoginByPwd == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvPrivacyText1;
      TextView tvPrivacyText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyText1 == null) {
        break missingId;
      }

      id = R.id.tvPrivacyText2;
      TextView tvPrivacyText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyText2 == null) {
        break missingId;
      }

      id = R.id.tvPrivacyText3;
      TextView tvPrivacyText3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyText3 == null) {
        break missingId;
      }

      id = R.id.tvPrivacyText4;
      TextView tvPrivacyText4 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyText4 == null) {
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

      // Reached only when all fifteen lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new LayoutLoginBySmsBinding((ConstraintLayout) rootView, etLoginUsername, etSmsCode,
          ivCode, ivPhone, ivPrivacy, layoutPrivacy, tvGotoLoginByPwd, tvLogin, tvPrivacyText1,
          tvPrivacyText2, tvPrivacyText3, tvPrivacyText4, tvSendSms, tvSmsTimer, tvTopTitle);
    }
    // Turns the numeric id into its full resource name, of the form package:type/entry, so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets either a complete binding or this exception, never a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
