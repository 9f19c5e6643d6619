/*
 * Binds the settle_commit_content layout, whose LinearLayout root holds a footer include, a
 * fee-items include and a web view layout. bind wraps the two includes in
 * SettleCommitDeductionFooterBinding and SettleCommitDeductionListBinding, so one call also
 * resolves the nested views of both. A missing id at either level ends in an exception rather than
 * a partial binding.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.webview.view.X5WebViewLayout;

public final class SettleCommitContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SettleCommitDeductionFooterBinding commitButtonFooter;

  /**
   * Same object as rootView: bind assigns the cast root here instead of looking up a child.
   */
  @NonNull
  public final LinearLayout feeItemsLayout;

  @NonNull
  public final SettleCommitDeductionListBinding feeItemsBinding;

  @NonNull
  public final X5WebViewLayout webViewRoot;

  public SettleCommitContentBinding(@NonNull LinearLayout rootView,
      @NonNull SettleCommitDeductionFooterBinding commitButtonFooter,
      @NonNull LinearLayout feeItemsLayout, @NonNull SettleCommitDeductionListBinding feeItemsBinding,
      @NonNull X5WebViewLayout webViewRoot) {
    this.rootView = rootView;
    this.commitButtonFooter = commitButtonFooter;
    this.feeItemsLayout = feeItemsLayout;
    this.feeItemsBinding = feeItemsBinding;
    this.webViewRoot = webViewRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettleCommitContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettleCommitContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attachToRoot is false; parent only shapes the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.settle_commit_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettleCommitContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layout_commit_button;
      View layoutCommitButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommitButton == null) {
        break missingId;
      }
      // Binding the footer here resolves its six children at once. If one is absent, the footer's
      // own bind throws with that inner id, and this method's message is never reached.
      SettleCommitDeductionFooterBinding commitButtonFooter = SettleCommitDeductionFooterBinding.bind(layoutCommitButton);

      // This cast runs before the layout_fee_items and wv_root lookups, so a root that is not a
      // LinearLayout fails with ClassCastException even when those views exist.
      LinearLayout feeItemsLayout = (LinearLayout) rootView;

      id = R.id.layout_fee_items;
      View layoutFeeItems = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeeItems == null) {
        break missingId;
      }
      SettleCommitDeductionListBinding feeItemsBinding = SettleCommitDeductionListBinding.bind(layoutFeeItems);

      // wv_root is also looked up in SettleBatchDetailBinding, but each search is limited to the
      // given rootView, so only the view inside this tree is found.
      id = R.id.wv_root;
      X5WebViewLayout webViewRoot = ViewBindings.findChildViewById(rootView, id);
      if (webViewRoot == null) {
        break missingId;
      }

      return new SettleCommitContentBinding((LinearLayout) rootView, commitButtonFooter,
          feeItemsLayout, feeItemsBinding, webViewRoot);
    }
    // Reached only after a break; id then holds the first missing id, the layout_commit_button,
    // layout_fee_items or wv_root lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
