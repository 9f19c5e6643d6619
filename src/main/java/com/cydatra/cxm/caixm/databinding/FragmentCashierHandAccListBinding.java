/*
 * Connects the fragment_cashier_hand_acc_list layout to typed fields. inflate builds it, and bind
 * finds seven child views by ID beneath a LinearLayout root and passes them to the constructor.
 * The checks run from hand_acc_list_content through tvSpinner and stop at the first absent ID,
 * which is reported in a NullPointerException.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.lib.actionbar.ui.CxmActionBar;

public final class FragmentCashierHandAccListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout handAccListContent;

  @NonNull
  public final CxmActionBar actionBar;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RecyclerView handCategoryList;

  @NonNull
  public final MaterialButton printButton;

  @NonNull
  public final TextView shiftsTimeText;

  @NonNull
  public final TextView spinnerText;

  public FragmentCashierHandAccListBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout handAccListContent, @NonNull CxmActionBar actionBar,
      @NonNull LinearLayout headerLayout, @NonNull RecyclerView handCategoryList,
      @NonNull MaterialButton printButton, @NonNull TextView shiftsTimeText,
      @NonNull TextView spinnerText) {
    this.root = root;
    this.handAccListContent = handAccListContent;
    this.actionBar = actionBar;
    this.headerLayout = headerLayout;
    this.handCategoryList = handCategoryList;
    this.printButton = printButton;
    this.shiftsTimeText = shiftsTimeText;
    this.spinnerText = spinnerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentCashierHandAccListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCashierHandAccListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate methods, false keeps the inflated root as the return value while
    // parent still shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_cashier_hand_acc_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCashierHandAccListBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out here to the throw, so the error names the first ID that came back
    // null, and later IDs are never tried.
    missingId: {
      id = R.id.hand_acc_list_content;
      LinearLayout handAccListContent = ViewBindings.findChildViewById(rootView, id);
      if (handAccListContent == null) {
        break missingId;
      }

      id = R.id.layoutActionBar;
      CxmActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.listHandCategory;
      RecyclerView handCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (handCategoryList == null) {
        break missingId;
      }

      id = R.id.tvPrint;
      // The generic lookup's result is cast to MaterialButton on assignment. A view of another
      // class under tvPrint therefore fails with ClassCastException, not with the missing-ID
      // error.
      MaterialButton printButton = ViewBindings.findChildViewById(rootView, id);
      if (printButton == null) {
        break missingId;
      }

      id = R.id.tvShiftsTime;
      TextView shiftsTimeText = ViewBindings.findChildViewById(rootView, id);
      if (shiftsTimeText == null) {
        break missingId;
      }

      id = R.id.tvSpinner;
      TextView spinnerText = ViewBindings.findChildViewById(rootView, id);
      if (spinnerText == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; rootView must be a LinearLayout for the
      // cast.
      return new FragmentCashierHandAccListBinding((LinearLayout) rootView, handAccListContent,
          actionBar, headerLayout, handCategoryList, printButton, shiftsTimeText, spinnerText);
    }
    // getResourceName gives the package:type/entry form of the failed ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
