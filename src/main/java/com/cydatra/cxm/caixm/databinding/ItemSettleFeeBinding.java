/*
 * Binds the settle-fee item layout to typed fields for a delete icon and its RelativeLayout
 * container, amount and unit texts, creation time, fee name and remark, all under a LinearLayout
 * root. inflate creates the views from the layout resource, optionally adds them to a parent, and
 * then calls bind. bind resolves seven children by ID in a fixed order. It returns a binding only
 * when every one is found, and otherwise throws a NullPointerException naming the first missing
 * ID. contentLayout is the same object as rootView.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class ItemSettleFeeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RelativeLayout layoutDelete;

  @NonNull
  public final TextView tvAmountUnit;

  @NonNull
  public final TextView tvAmountWithFlag;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvFeeName;

  @NonNull
  public final TextView tvRemark;

  public ItemSettleFeeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull ImageView ivDelete, @NonNull RelativeLayout layoutDelete,
      @NonNull TextView tvAmountUnit, @NonNull TextView tvAmountWithFlag,
      @NonNull TextView tvCreateTime, @NonNull TextView tvFeeName, @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivDelete = ivDelete;
    this.layoutDelete = layoutDelete;
    this.tvAmountUnit = tvAmountUnit;
    this.tvAmountWithFlag = tvAmountWithFlag;
    this.tvCreateTime = tvCreateTime;
    this.tvFeeName = tvFeeName;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettleFeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettleFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the item root, which bind
    // expects. The parent still supplies layout params. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_settle_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettleFeeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as contentLayout and is cast, not searched for. A non-LinearLayout root
      // throws ClassCastException before any child ID is checked.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // Before each lookup, id takes the ID being searched. A break then leaves id holding the
      // failing ID for the message after the block. With seven lookups, only the first absent view
      // is reported, even if later ones are also absent.
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.layout_delete;
      // The assignment requires the view with this ID to be a RelativeLayout; a different view
      // type throws ClassCastException rather than being treated as missing.
      RelativeLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.tvAmountUnit;
      TextView tvAmountUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountUnit == null) {
        break missingId;
      }

      id = R.id.tvAmountWithFlag;
      TextView tvAmountWithFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountWithFlag == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvFeeName;
      TextView tvFeeName = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeName == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      // The root is cast again here; it is the same object already held in contentLayout, so both
      // fields end up pointing at one view.
      return new ItemSettleFeeBinding((LinearLayout) rootView, contentLayout, ivDelete,
          layoutDelete, tvAmountUnit, tvAmountWithFlag, tvCreateTime, tvFeeName, tvRemark);
    }
    // Only a break reaches this point. getResourceName turns id into its resource name, so the
    // message names the exact child that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
