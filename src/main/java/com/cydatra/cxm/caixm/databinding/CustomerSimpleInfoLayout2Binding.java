/*
 * Binds the customer_simple_info_layout_2 layout to final fields: a ConstraintLayout root with a
 * LinearLayout and three TextViews. inflate builds and optionally attaches the tree before calling
 * bind. bind resolves the four children by ID and returns the binding, or throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class CustomerSimpleInfoLayout2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from layoutGotoDetail. gotoBuyerDetailText is bound separately from
   * tv_goto_buyer_detail, so both IDs must exist in the layout.
   */
  @NonNull
  public final LinearLayout gotoDetailLayout;

  @NonNull
  public final TextView expandText;

  @NonNull
  public final TextView gotoBuyerDetailText;

  @NonNull
  public final TextView titleText;

  public CustomerSimpleInfoLayout2Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout gotoDetailLayout, @NonNull TextView expandText,
      @NonNull TextView gotoBuyerDetailText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.gotoDetailLayout = gotoDetailLayout;
    this.expandText = expandText;
    this.gotoBuyerDetailText = gotoBuyerDetailText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerSimpleInfoLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerSimpleInfoLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches the root itself, so a call with attachToParent false leaves it
    // detached for the caller to place.
    View root = inflater.inflate(R.layout.customer_simple_info_layout_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerSimpleInfoLayout2Binding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. For example, if tv_expand is missing, layoutGotoDetail
    // resolves, the break leaves id at tv_expand, and getResourceName below reports it.
    int id;
    missingId: {
      id = R.id.layoutGotoDetail;
      LinearLayout gotoDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (gotoDetailLayout == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      TextView expandText = ViewBindings.findChildViewById(rootView, id);
      if (expandText == null) {
        break missingId;
      }

      id = R.id.tv_goto_buyer_detail;
      TextView gotoBuyerDetailText = ViewBindings.findChildViewById(rootView, id);
      if (gotoBuyerDetailText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so this step depends on the layout's root element
      // being that type.
      return new CustomerSimpleInfoLayout2Binding((ConstraintLayout) rootView, gotoDetailLayout,
          expandText, gotoBuyerDetailText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
