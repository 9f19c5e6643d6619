/*
 * Binds the password login layout to typed references: username and password inputs, four icons,
 * the privacy row and its four texts, the links to SMS login and password reset, and the login and
 * title texts. Both inflate overloads build the tree and call bind. bind looks up fifteen children
 * by id in a fixed order and constructs the binding only when every one is found. A missing child
 * ends the search and throws with that child's resource name.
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

public final class LayoutLoginByPwdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText usernameInput;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final ImageView passwordIcon;

  @NonNull
  public final ImageView passwordMaskIcon;

  @NonNull
  public final ImageView phoneIcon;

  @NonNull
  public final ImageView privacyIcon;

  /**
   * A child found by id, not the root, even though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout privacyLayout;

  @NonNull
  public final TextView gotoSmsLoginText;

  @NonNull
  public final TextView gotoResetPwdText;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final TextView privacyText1;

  @NonNull
  public final TextView privacyText2;

  @NonNull
  public final TextView privacyText3;

  @NonNull
  public final TextView privacyText4;

  @NonNull
  public final TextView topTitleText;

  /**
   * Stores the root and the fifteen children without checking them. bind passes values it has
   * already null-checked, in the same order as the parameters.
   */
  public LayoutLoginByPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText usernameInput, @NonNull EditText passwordInput,
      @NonNull ImageView passwordIcon, @NonNull ImageView passwordMaskIcon,
      @NonNull ImageView phoneIcon, @NonNull ImageView privacyIcon,
      @NonNull ConstraintLayout privacyLayout, @NonNull TextView gotoSmsLoginText,
      @NonNull TextView gotoResetPwdText, @NonNull TextView loginText,
      @NonNull TextView privacyText1, @NonNull TextView privacyText2,
      @NonNull TextView privacyText3, @NonNull TextView privacyText4,
      @NonNull TextView topTitleText) {
    this.rootView = rootView;
    this.usernameInput = usernameInput;
    this.passwordInput = passwordInput;
    this.passwordIcon = passwordIcon;
    this.passwordMaskIcon = passwordMaskIcon;
    this.phoneIcon = phoneIcon;
    this.privacyIcon = privacyIcon;
    this.privacyLayout = privacyLayout;
    this.gotoSmsLoginText = gotoSmsLoginText;
    this.gotoResetPwdText = gotoResetPwdText;
    this.loginText = loginText;
    this.privacyText1 = privacyText1;
    this.privacyText2 = privacyText2;
    this.privacyText3 = privacyText3;
    this.privacyText4 = privacyText4;
    this.topTitleText = topTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginByPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout_ attributes get no params derived from a
    // parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginByPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating with attach set to false, which lets a non-null
    // parent shape the layout params. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_login_by_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoginByPwdBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first. When a break leaves the block, id names the child that was
    // missing, and no later child was searched.
    missingId: {
      id = R.id.et_login_username;
      EditText usernameInput = ViewBindings.findChildViewById(rootView, id);
      if (usernameInput == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.ivPassword;
      ImageView passwordIcon = ViewBindings.findChildViewById(rootView, id);
      if (passwordIcon == null) {
        break missingId;
      }

      id = R.id.ivPasswordMask;
      ImageView passwordMaskIcon = ViewBindings.findChildViewById(rootView, id);
      if (passwordMaskIcon == null) {
        break missingId;
      }

      id = R.id.ivPhone;
      ImageView phoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneIcon == null) {
        break missingId;
      }

      id = R.id.ivPrivacy;
      ImageView privacyIcon = ViewBindings.findChildViewById(rootView, id);
      if (privacyIcon == null) {
        break missingId;
      }

      // The variable's type drives the generic lookup's result type. An id bound to another view
      // type would therefore fail with ClassCastException rather than with the missing-id message.
      id = R.id.layoutPrivacy;
      ConstraintLayout privacyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyLayout == null) {
        break missingId;
      }

      id = R.id.tvGotoLoginBySms;
      TextView gotoSmsLoginText = ViewBindings.findChildViewById(rootView, id);
      if (gotoSmsLoginText == null) {
        break missingId;
      }

      id = R.id.tvGotoResetPwd;
      TextView gotoResetPwdText = ViewBindings.findChildViewById(rootView, id);
      if (gotoResetPwdText == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      id = R.id.tvPrivacyText1;
      TextView privacyText1 = ViewBindings.findChildViewById(rootView, id);
      if (privacyText1 == null) {
        break missingId;
      }

      id = R.id.tvPrivacyText2;
      TextView privacyText2 = ViewBindings.findChildViewById(rootView, id);
      if (privacyText2 == null) {
        break missingId;
      }

      id = R.id.tvPrivacyText3;
      TextView privacyText3 = ViewBindings.findChildViewById(rootView, id);
      if (privacyText3 == null) {
        break missingId;
      }

      id = R.id.tvPrivacyText4;
      TextView privacyText4 = ViewBindings.findChildViewById(rootView, id);
      if (privacyText4 == null) {
        break missingId;
      }

      id = R.id.tvTopTitle;
      TextView topTitleText = ViewBindings.findChildViewById(rootView, id);
      if (topTitleText == null) {
        break missingId;
      }

      // The root is cast only after all fifteen children were found, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new LayoutLoginByPwdBinding((ConstraintLayout) rootView, usernameInput, passwordInput,
          passwordIcon, passwordMaskIcon, phoneIcon, privacyIcon, privacyLayout, gotoSmsLoginText,
          gotoResetPwdText, loginText, privacyText1, privacyText2, privacyText3, privacyText4,
          topTitleText);
    }
    // Example: if et_login_username and etPassword exist but ivPassword does not, id is left at
    // ivPassword and the other twelve lookups never run. The message is the fixed prefix followed
    // by ivPassword's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
