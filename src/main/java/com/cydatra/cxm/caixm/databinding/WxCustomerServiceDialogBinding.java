/*
 * Binds the customer-service dialog layout. inflate creates R.layout.wx_customer_service_dialog,
 * and bind finds ivClose and ivQrCode by ID, keeping them beside the LinearLayoutCompat root. A
 * missing child ends binding with a NullPointerException naming its ID.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class WxCustomerServiceDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivQrCode;

  public WxCustomerServiceDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivQrCode) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivQrCode = ivQrCode;
  }

  /**
   * Returns the root as LinearLayoutCompat, the type bind casts it to.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static WxCustomerServiceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent for the addView call.
   */
  @NonNull
  public static WxCustomerServiceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the root is added afterwards just when requested.
    View root = inflater.inflate(R.layout.wx_customer_service_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WxCustomerServiceDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat; a plain LinearLayout root would fail this cast,
      // since neither type extends the other.
      return new WxCustomerServiceDialogBinding((LinearLayoutCompat) rootView, ivClose, ivQrCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
