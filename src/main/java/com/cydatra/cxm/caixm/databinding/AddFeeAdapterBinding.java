/*
 * Binds the two text views of the add_fee_adapter layout under a LinearLayout root. inflate
 * produces the root view and passes it to bind. bind looks up both ids and either returns a
 * binding or throws a NullPointerException naming the first missing id, so neither field is null
 * in a returned binding.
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

public final class AddFeeAdapterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found by R.id.tv_add_fee_adapter_name, so the field name and the layout id differ.
   */
  @NonNull
  public final TextView adapterName;

  /**
   * Found by R.id.tv_add_fee_adapter_value.
   */
  @NonNull
  public final TextView adapterValue;

  public AddFeeAdapterBinding(@NonNull LinearLayout rootView, @NonNull TextView adapterName,
      @NonNull TextView adapterValue) {
    this.rootView = rootView;
    this.adapterName = adapterName;
    this.adapterValue = adapterValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddFeeAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddFeeAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching happens only through addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.add_fee_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddFeeAdapterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report it.
    int id;
    missingId: {
      id = R.id.tv_add_fee_adapter_name;
      TextView adapterName = ViewBindings.findChildViewById(rootView, id);
      if (adapterName == null) {
        break missingId;
      }

      // Checked after the name view, so if both views are missing only tv_add_fee_adapter_name is
      // reported.
      id = R.id.tv_add_fee_adapter_value;
      TextView adapterValue = ViewBindings.findChildViewById(rootView, id);
      if (adapterValue == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new AddFeeAdapterBinding((LinearLayout) rootView, adapterName, adapterValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
