/*
 * Binds the batch_setting_dialog layout, whose LinearLayout root carries cancel and submit
 * buttons, a scroll view and a LinearLayout config container. inflate builds the view tree and
 * forwards its root to bind, which finds the four children by id and constructs the binding only
 * when all of them are present.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class BatchSettingDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout layoutConfigContainer;

  @NonNull
  public final ScrollView scrollConfigList;

  public BatchSettingDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSubmit, @NonNull LinearLayout layoutConfigContainer,
      @NonNull ScrollView scrollConfigList) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.layoutConfigContainer = layoutConfigContainer;
    this.scrollConfigList = scrollConfigList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatchSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatchSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.batch_setting_dialog, parent, false);
    // If attachToParent is true, parent must be non-null, or addView fails. If it is false,
    // attaching is left to the caller.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatchSettingDialogBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out of this block with id still set to that view's id. For
    // example, a layout lacking btn_submit exits after the second lookup with id equal to
    // R.id.btn_submit.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.layout_config_container;
      LinearLayout layoutConfigContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfigContainer == null) {
        break missingId;
      }

      id = R.id.scroll_config_list;
      ScrollView scrollConfigList = ViewBindings.findChildViewById(rootView, id);
      if (scrollConfigList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new BatchSettingDialogBinding((LinearLayout) rootView, btnCancel, btnSubmit,
          layoutConfigContainer, scrollConfigList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
