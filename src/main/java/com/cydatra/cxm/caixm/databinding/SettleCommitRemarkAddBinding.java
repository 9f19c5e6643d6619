/*
 * Gives typed access to the settle_commit_remark_add layout, a LinearLayout root holding one
 * required TextView, tv_add_remark; SettleCommitHeaderBinding also uses it to wrap the matching
 * area of its header.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class SettleCommitRemarkAddBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvAddRemark;

  public SettleCommitRemarkAddBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAddRemark) {
    this.rootView = rootView;
    this.tvAddRemark = tvAddRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettleCommitRemarkAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettleCommitRemarkAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and only added to parent when attachToParent is true; that
    // case needs a non-null parent.
    View root = inflater.inflate(R.layout.settle_commit_remark_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettleCommitRemarkAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_add_remark;
      TextView tvAddRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvAddRemark == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type fails here with
      // ClassCastException rather than with the missing-view error below.
      return new SettleCommitRemarkAddBinding((LinearLayout) rootView, tvAddRemark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
