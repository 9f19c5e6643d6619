/*
 * Ties the views of the dialog_setting_config layout to typed fields, so callers can reach two
 * buttons, three linear layouts and a scroll view without repeated lookups. Either inflate
 * overload creates the layout and hands it to bind. bind looks up each child by ID in a fixed
 * order and builds the instance only when all six are found; otherwise it throws, naming the first
 * missing ID. The fields are final and are set once by the constructor.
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

public final class DialogSettingConfigBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout layoutConfigContainer;

  @NonNull
  public final LinearLayout layoutTabList;

  @NonNull
  public final LinearLayout lineSureCancel;

  @NonNull
  public final ScrollView scrollConfigList;

  /**
   * Takes views that are already found and does no lookup or checks of its own; the found-view
   * guarantee comes only from going through bind.
   */
  public DialogSettingConfigBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSubmit, @NonNull LinearLayout layoutConfigContainer,
      @NonNull LinearLayout layoutTabList, @NonNull LinearLayout lineSureCancel,
      @NonNull ScrollView scrollConfigList) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.layoutConfigContainer = layoutConfigContainer;
    this.layoutTabList = layoutTabList;
    this.lineSureCancel = lineSureCancel;
    this.scrollConfigList = scrollConfigList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSettingConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view afterward, so bind sees the same
    // root either way; if attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_setting_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingConfigBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so a break leaves id holding the failing one; for
    // example, if btn_cancel is found but btn_submit is not, the message names btn_submit.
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

      id = R.id.layout_tab_list;
      LinearLayout layoutTabList = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabList == null) {
        break missingId;
      }

      id = R.id.line_sure_cancel;
      LinearLayout lineSureCancel = ViewBindings.findChildViewById(rootView, id);
      if (lineSureCancel == null) {
        break missingId;
      }

      id = R.id.scroll_config_list;
      ScrollView scrollConfigList = ViewBindings.findChildViewById(rootView, id);
      if (scrollConfigList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new DialogSettingConfigBinding((LinearLayout) rootView, btnCancel, btnSubmit,
          layoutConfigContainer, layoutTabList, lineSureCancel, scrollConfigList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
