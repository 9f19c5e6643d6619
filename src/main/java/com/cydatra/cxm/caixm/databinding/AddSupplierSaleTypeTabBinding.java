/*
 * Binds the ConstraintLayout root of the add_supplier_sale_type_tab layout together with two child
 * ConstraintLayouts and four TextViews. The inflate methods build the root and pass it to bind.
 * bind looks up six ids in a fixed order and throws a NullPointerException naming the first one it
 * cannot find, so a returned binding holds no null view. The root is stored twice, as rootView and
 * as baseLayout.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class AddSupplierSaleTypeTabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The same object as rootView, set from the cast root in bind rather than looked up by id.
   */
  @NonNull
  public final ConstraintLayout baseLayout;

  @NonNull
  public final ConstraintLayout layoutAgentSelected;

  @NonNull
  public final ConstraintLayout layoutRetailSelected;

  @NonNull
  public final TextView tab1;

  @NonNull
  public final TextView tab2;

  @NonNull
  public final TextView tab3;

  @NonNull
  public final TextView tab4;

  /**
   * The parameters come in a different order from the fields: the two selected layouts precede
   * baseLayout, so callers must match this order and not the field order.
   */
  public AddSupplierSaleTypeTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutAgentSelected, @NonNull ConstraintLayout layoutRetailSelected,
      @NonNull ConstraintLayout baseLayout, @NonNull TextView tab1,
      @NonNull TextView tab2, @NonNull TextView tab3, @NonNull TextView tab4) {
    this.rootView = rootView;
    this.baseLayout = baseLayout;
    this.layoutAgentSelected = layoutAgentSelected;
    this.layoutRetailSelected = layoutRetailSelected;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tab4 = tab4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddSupplierSaleTypeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddSupplierSaleTypeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done below with addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.add_supplier_sale_type_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddSupplierSaleTypeTabBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report it.
    int id;
    missingId: {
      id = R.id.layoutAgentSelected;
      ConstraintLayout layoutAgentSelected = ViewBindings.findChildViewById(rootView, id);
      if (layoutAgentSelected == null) {
        break missingId;
      }

      id = R.id.layoutRetailSelected;
      ConstraintLayout layoutRetailSelected = ViewBindings.findChildViewById(rootView, id);
      if (layoutRetailSelected == null) {
        break missingId;
      }

      // This cast does not set id, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-id message. It runs after the first two
      // lookups, so a missing layoutAgentSelected, for example, is reported before a wrong root
      // type is noticed.
      ConstraintLayout baseLayout = (ConstraintLayout) rootView;

      id = R.id.tab1;
      TextView tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab2;
      TextView tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab3;
      TextView tab3 = ViewBindings.findChildViewById(rootView, id);
      if (tab3 == null) {
        break missingId;
      }

      id = R.id.tab4;
      TextView tab4 = ViewBindings.findChildViewById(rootView, id);
      if (tab4 == null) {
        break missingId;
      }

      return new AddSupplierSaleTypeTabBinding((ConstraintLayout) rootView,
          layoutAgentSelected, layoutRetailSelected, baseLayout, tab1, tab2, tab3, tab4);
    }
    // id is the last one assigned before the break. For example, if tab1 and tab2 were found but
    // tab3 was not, the message names tab3 and tab4 is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
