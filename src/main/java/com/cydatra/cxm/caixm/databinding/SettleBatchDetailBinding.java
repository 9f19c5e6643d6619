/*
 * Holds typed references to the views of the settle_batch_detail layout so callers reach them
 * without repeated lookups. The inflate overloads build the view tree and pass its root to bind.
 * bind resolves each required child by id in a fixed order and wraps three included headers in
 * their own binding classes. It constructs the instance only after every lookup succeeds;
 * otherwise it throws a NullPointerException naming the missing id. All fields are final and set
 * once in the constructor.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.webview.view.X5WebViewLayout;

public final class SettleBatchDetailBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts the given view to ConstraintLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group has no area of its own; changing its visibility applies to every view
   * it references.
   */
  @NonNull
  public final Group detailGroup;

  @NonNull
  public final FrameLayout detailEmptyLayout;

  @NonNull
  public final RelativeLayout h5PageLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  /**
   * This field and the next two are bindings built on included header views, not views themselves;
   * inner views are reached through their fields.
   */
  @NonNull
  public final SettleAlreadyBinding settleAlreadyBinding;

  @NonNull
  public final SettleOnSaleBinding settleOnSaleBinding;

  @NonNull
  public final SettlePendingBinding settlePendingBinding;

  /**
   * Each of the three X5WebViewLayout fields is found by its own id: wv_root, wv_root_sale and
   * wv_root_settled.
   */
  @NonNull
  public final X5WebViewLayout rootWebView;

  @NonNull
  public final X5WebViewLayout saleWebView;

  @NonNull
  public final X5WebViewLayout settledWebView;

  public SettleBatchDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Group detailGroup,
      @NonNull FrameLayout detailEmptyLayout, @NonNull RelativeLayout h5PageLayout,
      @NonNull ConstraintLayout headerLayout, @NonNull SettleAlreadyBinding settleAlreadyBinding,
      @NonNull SettleOnSaleBinding settleOnSaleBinding,
      @NonNull SettlePendingBinding settlePendingBinding, @NonNull X5WebViewLayout rootWebView,
      @NonNull X5WebViewLayout saleWebView, @NonNull X5WebViewLayout settledWebView) {
    this.rootView = rootView;
    this.detailGroup = detailGroup;
    this.detailEmptyLayout = detailEmptyLayout;
    this.h5PageLayout = h5PageLayout;
    this.headerLayout = headerLayout;
    this.settleAlreadyBinding = settleAlreadyBinding;
    this.settleOnSaleBinding = settleOnSaleBinding;
    this.settlePendingBinding = settlePendingBinding;
    this.rootWebView = rootWebView;
    this.saleWebView = saleWebView;
    this.settledWebView = settledWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no LayoutParams from a container and is not attached, so the
   * caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static SettleBatchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettleBatchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent but always passing false lets the inflater build LayoutParams for the root
    // from the parent's type without attaching it. Attaching is done separately so that bind
    // receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.settle_batch_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettleBatchDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step writes id before its lookup, so the value left on exit is the one that failed, and
    // no later view is looked up once one is missing.
    missingId: {
      id = R.id.grp_detail;
      Group detailGroup = ViewBindings.findChildViewById(rootView, id);
      if (detailGroup == null) {
        break missingId;
      }

      id = R.id.layout_detail_empty;
      FrameLayout detailEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailEmptyLayout == null) {
        break missingId;
      }

      id = R.id.layout_h5_page;
      RelativeLayout h5PageLayout = ViewBindings.findChildViewById(rootView, id);
      if (h5PageLayout == null) {
        break missingId;
      }

      id = R.id.layout_header;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.layout_header_settle_already;
      View layoutHeaderSettleAlready = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderSettleAlready == null) {
        break missingId;
      }
      // The include is found as a plain View and then handed to SettleAlreadyBinding.bind; any
      // exception from that call propagates unchanged.
      SettleAlreadyBinding settleAlreadyBinding = SettleAlreadyBinding.bind(layoutHeaderSettleAlready);

      id = R.id.layout_header_settle_on_sale;
      View layoutHeaderSettleOnSale = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderSettleOnSale == null) {
        break missingId;
      }
      SettleOnSaleBinding settleOnSaleBinding = SettleOnSaleBinding.bind(layoutHeaderSettleOnSale);

      id = R.id.layout_header_settle_pending;
      View layoutHeaderSettlePending = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderSettlePending == null) {
        break missingId;
      }
      SettlePendingBinding settlePendingBinding = SettlePendingBinding.bind(layoutHeaderSettlePending);

      id = R.id.wv_root;
      X5WebViewLayout rootWebView = ViewBindings.findChildViewById(rootView, id);
      if (rootWebView == null) {
        break missingId;
      }

      id = R.id.wv_root_sale;
      X5WebViewLayout saleWebView = ViewBindings.findChildViewById(rootView, id);
      if (saleWebView == null) {
        break missingId;
      }

      id = R.id.wv_root_settled;
      X5WebViewLayout settledWebView = ViewBindings.findChildViewById(rootView, id);
      if (settledWebView == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new SettleBatchDetailBinding((ConstraintLayout) rootView, detailGroup,
          detailEmptyLayout, h5PageLayout, headerLayout, settleAlreadyBinding, settleOnSaleBinding,
          settlePendingBinding, rootWebView, saleWebView, settledWebView);
    }
    // getResourceName gives the package:type/name form, for example
    // com.cydatra.cxm.caixm:id/wv_root, so the message names the view as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
