/*
 * Binds the common_checkout_user_header layout into one holder of fourteen looked-up child views
 * plus the root, which is exposed twice. inflate creates the layout and delegates to bind. bind
 * searches for cl_cover first and tv_customer_name last, keeping the current id in one variable.
 * When a lookup returns null, control leaves the labelled block, and the stored id is turned into
 * a resource name for the NullPointerException message. Callers therefore get either a fully
 * populated holder or an exception, never a holder with null fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class CommonCheckoutUserHeaderBinding implements ViewBinding {
  /**
   * Root view of the layout; getRoot returns it, and the same instance is also stored in
   * contentLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout coverLayout;

  @NonNull
  public final ImageView closeDialogIcon;

  @NonNull
  public final ImageView closeDialogIcon2;

  @NonNull
  public final ImageView optDateIcon;

  @NonNull
  public final ImageView timeSelectIcon;

  @NonNull
  public final LinearLayout addBuyerLayout;

  /**
   * Not a child view: bind assigns the root ConstraintLayout here, so it is identical to rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout cleanTimeLayout;

  @NonNull
  public final ConstraintLayout userSelectListLayout;

  @NonNull
  public final RelativeLayout addTimeLayout;

  @NonNull
  public final ConstraintLayout customerNameLayout;

  @NonNull
  public final TextView addCustomerText;

  @NonNull
  public final TextView addTimeText;

  @NonNull
  public final TextView coverCustomerNameText;

  @NonNull
  public final TextView customerNameText;

  /**
   * Sixteen arguments are stored as given, with no null checks. bind is the path that ensures each
   * one is a real view found under the root.
   */
  public CommonCheckoutUserHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout coverLayout, @NonNull ImageView closeDialogIcon,
      @NonNull ImageView closeDialogIcon2, @NonNull ImageView optDateIcon,
      @NonNull ImageView timeSelectIcon, @NonNull LinearLayout addBuyerLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout cleanTimeLayout,
      @NonNull ConstraintLayout userSelectListLayout, @NonNull RelativeLayout addTimeLayout,
      @NonNull ConstraintLayout customerNameLayout, @NonNull TextView addCustomerText,
      @NonNull TextView addTimeText, @NonNull TextView coverCustomerNameText,
      @NonNull TextView customerNameText) {
    this.rootView = rootView;
    this.coverLayout = coverLayout;
    this.closeDialogIcon = closeDialogIcon;
    this.closeDialogIcon2 = closeDialogIcon2;
    this.optDateIcon = optDateIcon;
    this.timeSelectIcon = timeSelectIcon;
    this.addBuyerLayout = addBuyerLayout;
    this.contentLayout = contentLayout;
    this.cleanTimeLayout = cleanTimeLayout;
    this.userSelectListLayout = userSelectListLayout;
    this.addTimeLayout = addTimeLayout;
    this.customerNameLayout = customerNameLayout;
    this.addCustomerText = addCustomerText;
    this.addTimeText = addTimeText;
    this.coverCustomerNameText = coverCustomerNameText;
    this.customerNameText = customerNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonCheckoutUserHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The root comes back detached, and the layout
    // params declared on its root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonCheckoutUserHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; parent only shapes the root's layout params.
    // When attachToParent is true, the addView call below attaches the view and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.common_checkout_user_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonCheckoutUserHeaderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    missingId: {
      // id always names the view being searched for at this moment. On a null result, the break
      // leaves id at that value. For example, a missing iv_opt_date stops binding after three
      // successful lookups and is the name reported.
      id = R.id.cl_cover;
      ConstraintLayout coverLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverLayout == null) {
        break missingId;
      }

      id = R.id.iv_close_dialog;
      ImageView closeDialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeDialogIcon == null) {
        break missingId;
      }

      id = R.id.iv_close_dialog2;
      ImageView closeDialogIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (closeDialogIcon2 == null) {
        break missingId;
      }

      id = R.id.iv_opt_date;
      ImageView optDateIcon = ViewBindings.findChildViewById(rootView, id);
      if (optDateIcon == null) {
        break missingId;
      }

      id = R.id.ivTimeSelect;
      ImageView timeSelectIcon = ViewBindings.findChildViewById(rootView, id);
      if (timeSelectIcon == null) {
        break missingId;
      }

      id = R.id.layoutAddBuyer;
      LinearLayout addBuyerLayout = ViewBindings.findChildViewById(rootView, id);
      if (addBuyerLayout == null) {
        break missingId;
      }

      // The root is reused as the content layout instead of being looked up. If the root is not a
      // ConstraintLayout, the cast throws ClassCastException, but only once the six earlier
      // lookups have succeeded.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.layoutCleanTime;
      LinearLayout cleanTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (cleanTimeLayout == null) {
        break missingId;
      }

      // Nested layouts found from here on are still searched from rootView, not from any
      // earlier-found container, so each id only has to exist somewhere under the root.
      id = R.id.layout_user_select_list;
      ConstraintLayout userSelectListLayout = ViewBindings.findChildViewById(rootView, id);
      if (userSelectListLayout == null) {
        break missingId;
      }

      id = R.id.rl_add_time;
      RelativeLayout addTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (addTimeLayout == null) {
        break missingId;
      }

      id = R.id.rl_customer_name;
      ConstraintLayout customerNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerNameLayout == null) {
        break missingId;
      }

      id = R.id.tv_add_customer;
      TextView addCustomerText = ViewBindings.findChildViewById(rootView, id);
      if (addCustomerText == null) {
        break missingId;
      }

      id = R.id.tvAddTime;
      TextView addTimeText = ViewBindings.findChildViewById(rootView, id);
      if (addTimeText == null) {
        break missingId;
      }

      id = R.id.tv_cover_customer_name;
      TextView coverCustomerNameText = ViewBindings.findChildViewById(rootView, id);
      if (coverCustomerNameText == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      TextView customerNameText = ViewBindings.findChildViewById(rootView, id);
      if (customerNameText == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same cast already done for contentLayout, so both
      // constructor arguments receive one object.
      return new CommonCheckoutUserHeaderBinding((ConstraintLayout) rootView, coverLayout,
          closeDialogIcon, closeDialogIcon2, optDateIcon, timeSelectIcon, addBuyerLayout,
          contentLayout, cleanTimeLayout, userSelectListLayout, addTimeLayout, customerNameLayout,
          addCustomerText, addTimeText, coverCustomerNameText, customerNameText);
    }
    // Reached only through a break, so id is guaranteed to be one of the fourteen looked-up ids
    // and never an uninitialised value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
