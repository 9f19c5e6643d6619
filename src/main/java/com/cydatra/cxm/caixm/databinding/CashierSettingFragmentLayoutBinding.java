/*
 * Binds the cashier_setting_fragment_layout resource, which has a LinearLayout root and
 * twenty-five named child views: one Button, four ImageViews, five layouts and fifteen TextViews,
 * exposed as public final fields. inflate creates the tree from the layout and passes it to bind.
 * bind looks up each child by id in a fixed order, casts the root and calls the constructor. A
 * binding is returned only when all twenty-five lookups succeed, so no field of a returned
 * instance is null. Otherwise bind throws, naming the first id that was not found.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class CashierSettingFragmentLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns this object, not any of the
   * child layouts below.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnSettingAccount;

  @NonNull
  public final ImageView ivCustomerService;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final ImageView ivPrinterStatus;

  @NonNull
  public final ImageView ivVipIcon;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutCustomerService;

  @NonNull
  public final LinearLayout layoutPrinterMgmt;

  @NonNull
  public final ConstraintLayout layoutVip;

  @NonNull
  public final TextView settingCheckUpdateTv;

  /**
   * Found by an id lookup inside the root rather than being the root itself, so it is a separate
   * reference from rootView even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout settingRootView;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvConfigMgmt;

  @NonNull
  public final TextView tvCustomerService;

  @NonNull
  public final TextView tvGotoRenew;

  @NonNull
  public final TextView tvPrinterName;

  @NonNull
  public final TextView tvPrinterStatus;

  @NonNull
  public final TextView tvSpaceStart;

  @NonNull
  public final TextView tvUnitMgmt;

  @NonNull
  public final TextView tvUpgradeTips;

  @NonNull
  public final TextView tvVersionInfo;

  @NonNull
  public final TextView tvVipLeftDay;

  @NonNull
  public final TextView userNameBigTv;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final TextView userPhoneTv;

  /**
   * Stores each view as given with no checks. The non-null guarantee comes only from bind, so a
   * caller that uses this constructor directly must supply non-null views itself.
   */
  public CashierSettingFragmentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSettingAccount, @NonNull ImageView ivCustomerService,
      @NonNull ImageView ivNew, @NonNull ImageView ivPrinterStatus, @NonNull ImageView ivVipIcon,
      @NonNull LinearLayout layoutContent, @NonNull ConstraintLayout layoutCustomerService,
      @NonNull LinearLayout layoutPrinterMgmt, @NonNull ConstraintLayout layoutVip,
      @NonNull TextView settingCheckUpdateTv, @NonNull LinearLayout settingRootView,
      @NonNull TextView tvAbout, @NonNull TextView tvConfigMgmt,
      @NonNull TextView tvCustomerService, @NonNull TextView tvGotoRenew,
      @NonNull TextView tvPrinterName, @NonNull TextView tvPrinterStatus,
      @NonNull TextView tvSpaceStart, @NonNull TextView tvUnitMgmt,
      @NonNull TextView tvUpgradeTips, @NonNull TextView tvVersionInfo,
      @NonNull TextView tvVipLeftDay, @NonNull TextView userNameBigTv,
      @NonNull TextView userNameTv, @NonNull TextView userPhoneTv) {
    this.rootView = rootView;
    this.btnSettingAccount = btnSettingAccount;
    this.ivCustomerService = ivCustomerService;
    this.ivNew = ivNew;
    this.ivPrinterStatus = ivPrinterStatus;
    this.ivVipIcon = ivVipIcon;
    this.layoutContent = layoutContent;
    this.layoutCustomerService = layoutCustomerService;
    this.layoutPrinterMgmt = layoutPrinterMgmt;
    this.layoutVip = layoutVip;
    this.settingCheckUpdateTv = settingCheckUpdateTv;
    this.settingRootView = settingRootView;
    this.tvAbout = tvAbout;
    this.tvConfigMgmt = tvConfigMgmt;
    this.tvCustomerService = tvCustomerService;
    this.tvGotoRenew = tvGotoRenew;
    this.tvPrinterName = tvPrinterName;
    this.tvPrinterStatus = tvPrinterStatus;
    this.tvSpaceStart = tvSpaceStart;
    this.tvUnitMgmt = tvUnitMgmt;
    this.tvUpgradeTips = tvUpgradeTips;
    this.tvVersionInfo = tvVersionInfo;
    this.tvVipLeftDay = tvVipLeftDay;
    this.userNameBigTv = userNameBigTv;
    this.userNameTv = userNameTv;
    this.userPhoneTv = userPhoneTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashierSettingFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root is detached and carries no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashierSettingFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because the inflater is told never to attach.
    // Attaching happens through addView when requested, which throws if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.cashier_setting_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashierSettingFragmentLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in declaration order and stop at the first miss. If both iv_new and tvAbout are
    // absent, the break after the iv_new lookup fires first, so the message names iv_new and
    // tvAbout is never searched.
    missingId: {
      id = R.id.btnSettingAccount;
      // findChildViewById returns whatever type the assignment asks for, so each local's declared
      // type adds a cast. An id that is bound to a different view class throws ClassCastException
      // at that point instead of reaching the missing-id branch.
      Button btnSettingAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingAccount == null) {
        break missingId;
      }

      id = R.id.ivCustomerService;
      ImageView ivCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerService == null) {
        break missingId;
      }

      // The resource id names mix snake_case and camelCase, while the field names are always
      // camelCase. For example, R.id.iv_new feeds ivNew, so searching the layout for a field name
      // may not find the id.
      id = R.id.iv_new;
      ImageView ivNew = ViewBindings.findChildViewById(rootView, id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.iv_printer_status;
      ImageView ivPrinterStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPrinterStatus == null) {
        break missingId;
      }

      id = R.id.iv_vip_icon;
      ImageView ivVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVipIcon == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutCustomerService;
      // Two ConstraintLayout children sit inside this LinearLayout root, so the expected type
      // differs between lookups and must match the layout resource for each id.
      ConstraintLayout layoutCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomerService == null) {
        break missingId;
      }

      id = R.id.layout_printer_mgmt;
      LinearLayout layoutPrinterMgmt = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrinterMgmt == null) {
        break missingId;
      }

      id = R.id.layoutVip;
      ConstraintLayout layoutVip = ViewBindings.findChildViewById(rootView, id);
      if (layoutVip == null) {
        break missingId;
      }

      id = R.id.setting_check_update_tv;
      TextView settingCheckUpdateTv = ViewBindings.findChildViewById(rootView, id);
      if (settingCheckUpdateTv == null) {
        break missingId;
      }

      id = R.id.setting_root_view;
      LinearLayout settingRootView = ViewBindings.findChildViewById(rootView, id);
      if (settingRootView == null) {
        break missingId;
      }

      id = R.id.tvAbout;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_config_mgmt;
      TextView tvConfigMgmt = ViewBindings.findChildViewById(rootView, id);
      if (tvConfigMgmt == null) {
        break missingId;
      }

      id = R.id.tvCustomerService;
      TextView tvCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerService == null) {
        break missingId;
      }

      id = R.id.tv_goto_renew;
      TextView tvGotoRenew = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoRenew == null) {
        break missingId;
      }

      id = R.id.tv_printer_name;
      TextView tvPrinterName = ViewBindings.findChildViewById(rootView, id);
      if (tvPrinterName == null) {
        break missingId;
      }

      id = R.id.tv_printer_status;
      TextView tvPrinterStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPrinterStatus == null) {
        break missingId;
      }

      id = R.id.tv_space_start;
      TextView tvSpaceStart = ViewBindings.findChildViewById(rootView, id);
      if (tvSpaceStart == null) {
        break missingId;
      }

      id = R.id.tv_unit_mgmt;
      TextView tvUnitMgmt = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitMgmt == null) {
        break missingId;
      }

      id = R.id.tvUpgradeTips;
      TextView tvUpgradeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeTips == null) {
        break missingId;
      }

      id = R.id.tv_version_info;
      TextView tvVersionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionInfo == null) {
        break missingId;
      }

      id = R.id.tvVipLeftDay;
      TextView tvVipLeftDay = ViewBindings.findChildViewById(rootView, id);
      if (tvVipLeftDay == null) {
        break missingId;
      }

      id = R.id.user_name_big_tv;
      TextView userNameBigTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameBigTv == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      id = R.id.user_phone_tv;
      TextView userPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (userPhoneTv == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups have succeeded. The root cast to LinearLayout
      // happens here, last, so a root of another type fails only after every child was found.
      return new CashierSettingFragmentLayoutBinding((LinearLayout) rootView, btnSettingAccount,
          ivCustomerService, ivNew, ivPrinterStatus, ivVipIcon, layoutContent,
          layoutCustomerService, layoutPrinterMgmt, layoutVip, settingCheckUpdateTv,
          settingRootView, tvAbout, tvConfigMgmt, tvCustomerService, tvGotoRenew,
          tvPrinterName, tvPrinterStatus, tvSpaceStart, tvUnitMgmt, tvUpgradeTips,
          tvVersionInfo, tvVipLeftDay, userNameBigTv, userNameTv, userPhoneTv);
    }
    // id was last set just before the failed lookup, and getResourceName turns it into a
    // package:type/entry name appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
