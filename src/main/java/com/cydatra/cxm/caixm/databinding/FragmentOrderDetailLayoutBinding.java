/*
 * Gives typed access to the views of fragment_order_detail_layout under a ConstraintLayout root: a
 * TextView used as a share button, a close ImageView, a title TextView and an X5WebViewLayout.
 * Inflation goes through inflate, which builds the tree and then calls bind. bind finds the four
 * children by id in order and throws an exception that names the first one missing.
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
import com.cydatra.cxm.webview.view.X5WebViewLayout;

public final class FragmentOrderDetailLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnWechatShare;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final X5WebViewLayout wvWebview;

  public FragmentOrderDetailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnWechatShare, @NonNull ImageView ivClose, @NonNull TextView tvTitle,
      @NonNull X5WebViewLayout wvWebview) {
    this.rootView = rootView;
    this.btnWechatShare = btnWechatShare;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.wvWebview = wvWebview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed here only for layout params. Attachment happens below, so bind receives the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_order_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderDetailLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw with id still set to that lookup's id. For instance, if
    // btnWechatShare and iv_close are present but tv_title is missing, the message names tv_title,
    // and wv_webview is never searched.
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wv_webview;
      X5WebViewLayout wvWebview = ViewBindings.findChildViewById(rootView, id);
      if (wvWebview == null) {
        break missingId;
      }

      // This line is reached only when all four lookups returned views, and the root must be a
      // ConstraintLayout for the cast to succeed.
      return new FragmentOrderDetailLayoutBinding((ConstraintLayout) rootView, btnWechatShare,
          ivClose, tvTitle, wvWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
