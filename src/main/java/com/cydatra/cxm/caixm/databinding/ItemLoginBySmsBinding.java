/*
 * Binds the SMS-login item layout to typed fields: the request button, the code input and the tip
 * text, all held under a LinearLayout root. Either inflate overload builds the view tree from the
 * layout resource and hands its root to bind. bind looks up each child by ID and builds the
 * binding, or throws a NullPointerException naming the first ID it could not find.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class ItemLoginBySmsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnRequestSms;

  @NonNull
  public final EditText etSms;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final TextView tvLoginTip4sms;

  public ItemLoginBySmsBinding(@NonNull LinearLayout rootView, @NonNull Button btnRequestSms,
      @NonNull EditText etSms, @NonNull LinearLayout rootContainer,
      @NonNull TextView tvLoginTip4sms) {
    this.rootView = rootView;
    this.btnRequestSms = btnRequestSms;
    this.etSms = etSms;
    this.rootContainer = rootContainer;
    this.tvLoginTip4sms = tvLoginTip4sms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoginBySmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoginBySmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from the parent
    // without adding the view. Attaching is done separately, so bind always gets the item root
    // rather than the parent. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_login_by_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoginBySmsBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it still holds the ID that was not
    // found. Checks run in a fixed order, so only the first missing view is reported.
    int id;
    missingId: {
      id = R.id.btn_request_sms;
      Button btnRequestSms = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestSms == null) {
        break missingId;
      }

      id = R.id.et_sms;
      EditText etSms = ViewBindings.findChildViewById(rootView, id);
      if (etSms == null) {
        break missingId;
      }

      // rootContainer is the root view itself, cast rather than searched for. A root that is not a
      // LinearLayout throws ClassCastException here, after the first two lookups have passed.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.tv_login_tip4sms;
      TextView tvLoginTip4sms = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTip4sms == null) {
        break missingId;
      }

      return new ItemLoginBySmsBinding((LinearLayout) rootView, btnRequestSms, etSms,
          rootContainer, tvLoginTip4sms);
    }
    // getResourceName turns the numeric ID left in id into its readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
