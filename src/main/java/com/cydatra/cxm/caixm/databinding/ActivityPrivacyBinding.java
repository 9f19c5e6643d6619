/*
 * Holds typed references to the views of the activity_privacy layout, so callers reach them
 * without their own lookups. Callers start from one of the inflate methods, which inflate the
 * layout and hand the root to bind, or they call bind directly on a root they already have. bind
 * resolves seven child ids in a fixed order. It either returns a binding holding all of them or
 * throws on the first one not found, so a returned binding never holds a null view. getRoot gives
 * back that root, which must be a LinearLayoutCompat.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class ActivityPrivacyBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOK;

  @NonNull
  public final LinearLayout layoutWebView;

  @NonNull
  public final View listTopLine;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView wvWebView;

  /**
   * Stores the given references as they are, with no lookups or null checks; bind is the path that
   * checks them.
   */
  public ActivityPrivacyBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnOK, @NonNull LinearLayout layoutWebView, @NonNull View listTopLine,
      @NonNull TextView tvBack, @NonNull TextView tvTitle, @NonNull WebView wvWebView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOK = btnOK;
    this.layoutWebView = layoutWebView;
    this.listTopLine = listTopLine;
    this.tvBack = tvBack;
    this.tvTitle = tvTitle;
    this.wvWebView = wvWebView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout is inflated unattached, so the root's layout_ attributes have
    // no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater only uses parent to build layout params, and the
    // addView below does the attaching. With attachToParent true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report it.
    int id;
    // A break leaves this block with id still set to the view just looked up; reaching the return
    // skips the throw.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOK;
      TextView btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.layoutWebView;
      LinearLayout layoutWebView = ViewBindings.findChildViewById(rootView, id);
      if (layoutWebView == null) {
        break missingId;
      }

      id = R.id.listTopLine;
      View listTopLine = ViewBindings.findChildViewById(rootView, id);
      if (listTopLine == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wvWebView;
      WebView wvWebView = ViewBindings.findChildViewById(rootView, id);
      if (wvWebView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayoutCompat, and only after
      // all seven lookups have succeeded.
      return new ActivityPrivacyBinding((LinearLayoutCompat) rootView, btnCancel, btnOK,
          layoutWebView, listTopLine, tvBack, tvTitle, wvWebView);
    }
    // getResourceName turns the int id into its package:type/entry name for the message. Because
    // lookups run in the order above, only the first missing view is reported; for example, a
    // missing btnOK is named even if wvWebView is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
