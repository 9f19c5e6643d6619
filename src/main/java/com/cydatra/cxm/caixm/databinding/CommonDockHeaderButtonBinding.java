/*
 * Binds the inflated common_dock_header_button layout to typed fields. inflate builds the view
 * tree from that layout and passes its root to bind. bind looks up the btnWechatShare text, the
 * iv_close image and the tv_title text by id, then hands them, with the root, to the constructor.
 * The binding only holds references, so getRoot returns the same root that bind received.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class CommonDockHeaderButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnWechatShare;

  @NonNull
  public final ImageView ivClose;

  /**
   * Not a separate view: bind fills it with the root itself, so it refers to the same object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout rootAlias;

  @NonNull
  public final TextView tvTitle;

  public CommonDockHeaderButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnWechatShare, @NonNull ImageView ivClose,
      @NonNull ConstraintLayout rootAlias, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnWechatShare = btnWechatShare;
    this.ivClose = ivClose;
    this.rootAlias = rootAlias;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDockHeaderButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDockHeaderButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false lets the parent supply layout params while the next
    // step decides on attaching; when attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.common_dock_header_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDockHeaderButtonBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below, which names its id.
    int id;
    missingId: {
      id = R.id.btnWechatShare;
      TextView btnWechatShare = ViewBindings.findChildViewById(rootView, id);
      if (btnWechatShare == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a ConstraintLayout
      // fails here with ClassCastException, but only after the two lookups above succeed.
      ConstraintLayout rootAlias = (ConstraintLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CommonDockHeaderButtonBinding((ConstraintLayout) rootView, btnWechatShare,
          ivClose, rootAlias, tvTitle);
    }
    // For example, if iv_close is absent, id still holds R.id.iv_close, tv_title is never
    // searched, and getResourceName gives the package:id/iv_close form that ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
