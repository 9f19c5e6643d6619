/*
 * Binds the fragment_sales_statistics_product_list layout: a radio group with two radio buttons, a
 * name label, a print button, a settings text view and an X5WebViewLayout. The inflate overloads
 * create the view tree from that resource and pass its root to bind. bind looks up the seven
 * children in the order of the constructor parameters. It returns an instance only when all seven
 * exist, and otherwise throws a NullPointerException naming the first missing id. Compared with
 * the no-duty product list binding, this one adds the radio group, its two buttons and tvSetting.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.webview.view.X5WebViewLayout;

public final class FragmentSalesStatisticsProductListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialRadioButton buttonAll;

  @NonNull
  public final MaterialRadioButton buttonOnDuty;

  @NonNull
  public final RadioGroup switchStatisticalModelsRadioGroup;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final MaterialButton tvPrint;

  @NonNull
  public final AppCompatTextView tvSetting;

  @NonNull
  public final X5WebViewLayout webViewLayout;

  public FragmentSalesStatisticsProductListBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRadioButton buttonAll, @NonNull MaterialRadioButton buttonOnDuty,
      @NonNull RadioGroup switchStatisticalModelsRadioGroup, @NonNull TextView tvName,
      @NonNull MaterialButton tvPrint, @NonNull AppCompatTextView tvSetting,
      @NonNull X5WebViewLayout webViewLayout) {
    this.rootView = rootView;
    this.buttonAll = buttonAll;
    this.buttonOnDuty = buttonOnDuty;
    this.switchStatisticalModelsRadioGroup = switchStatisticalModelsRadioGroup;
    this.tvName = tvName;
    this.tvPrint = tvPrint;
    this.tvSetting = tvSetting;
    this.webViewLayout = webViewLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSalesStatisticsProductListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSalesStatisticsProductListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching is handled below so that bind always
    // receives the layout root.
    View root = inflater.inflate(R.layout.fragment_sales_statistics_product_list, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSalesStatisticsProductListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any lookup that yields null leaves this block early; reaching its end guarantees all seven
    // views.
    missingId: {
      id = R.id.button_all;
      MaterialRadioButton buttonAll = ViewBindings.findChildViewById(rootView, id);
      if (buttonAll == null) {
        break missingId;
      }

      id = R.id.button_on_duty;
      MaterialRadioButton buttonOnDuty = ViewBindings.findChildViewById(rootView, id);
      if (buttonOnDuty == null) {
        break missingId;
      }

      id = R.id.switch_statistical_models_radio_group;
      RadioGroup switchStatisticalModelsRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (switchStatisticalModelsRadioGroup == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_print;
      MaterialButton tvPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrint == null) {
        break missingId;
      }

      // findChildViewById searches the root's descendants, not the root itself. A wrong view type
      // under tv_setting causes a ClassCastException rather than the missing-view message.
      id = R.id.tv_setting;
      AppCompatTextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.web_view_layout;
      X5WebViewLayout webViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (webViewLayout == null) {
        break missingId;
      }

      return new FragmentSalesStatisticsProductListBinding((LinearLayout) rootView, buttonAll,
          buttonOnDuty, switchStatisticalModelsRadioGroup, tvName, tvPrint, tvSetting,
          webViewLayout);
    }
    // Only the first missing view in lookup order is reported. If both button_all and tv_setting
    // were absent, the message names button_all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
