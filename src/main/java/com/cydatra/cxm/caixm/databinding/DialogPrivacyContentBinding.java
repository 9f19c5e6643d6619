/*
 * Binds the dialog_privacy_content layout, rooted at a LinearLayoutCompat, to typed references for
 * a WebView and several text, image and layout children. inflate creates the view tree and passes
 * its root to bind. bind resolves all eight children by id in a fixed order and calls the
 * constructor only when every one is found. Callers that already hold the inflated root can call
 * bind directly and skip inflation.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class DialogPrivacyContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imgCancel;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout layoutBottomAction;

  @NonNull
  public final View listTopLine;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  public DialogPrivacyContentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgCancel, @NonNull ImageView ivBack,
      @NonNull ConstraintLayout layoutBottomAction, @NonNull View listTopLine,
      @NonNull TextView tvCancel, @NonNull TextView tvOk, @NonNull TextView tvTitle,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.imgCancel = imgCancel;
    this.ivBack = ivBack;
    this.layoutBottomAction = layoutBottomAction;
    this.listTopLine = listTopLine;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root, not parent. Attaching
    // is done manually after inflation, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_privacy_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyContentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The search order matches the constructor's parameter order. The first absent id ends the
    // block and is the only one reported.
    missingId: {
      id = R.id.imgCancel;
      AppCompatImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layoutBottomAction;
      ConstraintLayout layoutBottomAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomAction == null) {
        break missingId;
      }

      id = R.id.listTopLine;
      View listTopLine = ViewBindings.findChildViewById(rootView, id);
      if (listTopLine == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The layout id is tvOK with a capital K, while the field is tvOk, so a search by the field
      // name will not find the id.
      id = R.id.tvOK;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The WebView is looked up under wvWebView and stored as webView. findChildViewById is
      // generic, so a view of another class at this id fails with ClassCastException on this
      // assignment rather than returning null.
      id = R.id.wvWebView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root cast needs rootView to be a LinearLayoutCompat.
      return new DialogPrivacyContentBinding((LinearLayoutCompat) rootView, imgCancel, ivBack,
          layoutBottomAction, listTopLine, tvCancel, tvOk, tvTitle, webView);
    }
    // The message carries the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
