/*
 * Binds the settle-batch item layout to typed fields: a navigation icon, creation-time and
 * supplier-name texts, and a divider view, all under a LinearLayout root. inflate builds the views
 * from the layout resource and passes the root to bind. bind checks every required ID in turn and
 * constructs the binding only when all of them resolve; otherwise it throws a NullPointerException
 * naming the missing resource. contentLayout and rootView refer to the same root object.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class ItemSettleBatchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView ivGotoFlag;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvSupplierName;

  @NonNull
  public final View viewLine;

  public ItemSettleBatchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ImageView ivGotoFlag,
      @NonNull TextView tvCreateTime, @NonNull TextView tvSupplierName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivGotoFlag = ivGotoFlag;
    this.tvCreateTime = tvCreateTime;
    this.tvSupplierName = tvSupplierName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettleBatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettleBatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so that bind receives the item root rather than the parent.
    // When attachToParent is true, the view is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_settle_batch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettleBatchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // contentLayout is the root cast to LinearLayout rather than a looked-up child. This runs
      // before any lookup, so a root of another type throws ClassCastException before any ID is
      // checked.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // id is set before each search so that a break leaves it naming the view that was not found.
      id = R.id.iv_goto_flag;
      ImageView ivGotoFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivGotoFlag == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_supplier_name;
      TextView tvSupplierName = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierName == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Typed as a plain View, so any kind of view carrying this ID satisfies the lookup.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemSettleBatchBinding((LinearLayout) rootView, contentLayout, ivGotoFlag,
          tvCreateTime, tvSupplierName, viewLine);
    }
    // Converts the numeric ID into its resource name so that the exception message identifies the
    // layout child that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
