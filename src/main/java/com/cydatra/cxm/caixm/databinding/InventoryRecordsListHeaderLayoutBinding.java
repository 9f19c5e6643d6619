/*
 * Binds the header row layout of an inventory records list to typed fields. inflate builds the
 * view tree from R.layout.inventory_records_list_header_layout and hands its root to bind, which
 * can also be called directly on a tree inflated elsewhere. bind looks up each of twenty required
 * children by ID and passes them, with the root, to the constructor. A missing child stops
 * construction with a NullPointerException naming its resource, so every binding that bind or
 * inflate returns has a non-null view in each field.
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
import com.cydatra.cxm.caixm.base.view.widget.freeze.MyHorizontalScrollView;

public final class InventoryRecordsListHeaderLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as MyHorizontalScrollView, so the view under the ID listFreezeItem must be that class
   * or a subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MyHorizontalScrollView listFreezeItem;

  /**
   * tag1 to tag6 come from the IDs tag_1 to tag_6, so search the layout by the underscored
   * spelling, not by the field name.
   */
  @NonNull
  public final TextView tag1;

  @NonNull
  public final TextView tag2;

  @NonNull
  public final TextView tag3;

  @NonNull
  public final TextView tag4;

  @NonNull
  public final TextView tag5;

  @NonNull
  public final TextView tag6;

  @NonNull
  public final TextView tvGoodsRemark;

  @NonNull
  public final TextView tvSupplierName;

  /**
   * The View-typed fields from here down are matched by ID only, so bind checks that each one
   * exists but accepts any View class.
   */
  @NonNull
  public final View viewBottomLine;

  @NonNull
  public final View viewEndLine2;

  @NonNull
  public final View viewEndLineTitle0;

  @NonNull
  public final View viewEndLineTitle1;

  @NonNull
  public final View viewEndLineTitle2;

  @NonNull
  public final View viewEndLineTitle3;

  @NonNull
  public final View viewEndLineTitle4;

  @NonNull
  public final View viewEndLineTitle5;

  @NonNull
  public final View viewStartLine;

  @NonNull
  public final View viewTitleEnd8;

  @NonNull
  public final View viewTopLine;

  public InventoryRecordsListHeaderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyHorizontalScrollView listFreezeItem, @NonNull TextView tag1, @NonNull TextView tag2,
      @NonNull TextView tag3, @NonNull TextView tag4, @NonNull TextView tag5, @NonNull TextView tag6,
      @NonNull TextView tvGoodsRemark, @NonNull TextView tvSupplierName,
      @NonNull View viewBottomLine, @NonNull View viewEndLine2, @NonNull View viewEndLineTitle0,
      @NonNull View viewEndLineTitle1, @NonNull View viewEndLineTitle2,
      @NonNull View viewEndLineTitle3, @NonNull View viewEndLineTitle4,
      @NonNull View viewEndLineTitle5, @NonNull View viewStartLine, @NonNull View viewTitleEnd8,
      @NonNull View viewTopLine) {
    this.rootView = rootView;
    this.listFreezeItem = listFreezeItem;
    this.tag1 = tag1;
    this.tag2 = tag2;
    this.tag3 = tag3;
    this.tag4 = tag4;
    this.tag5 = tag5;
    this.tag6 = tag6;
    this.tvGoodsRemark = tvGoodsRemark;
    this.tvSupplierName = tvSupplierName;
    this.viewBottomLine = viewBottomLine;
    this.viewEndLine2 = viewEndLine2;
    this.viewEndLineTitle0 = viewEndLineTitle0;
    this.viewEndLineTitle1 = viewEndLineTitle1;
    this.viewEndLineTitle2 = viewEndLineTitle2;
    this.viewEndLineTitle3 = viewEndLineTitle3;
    this.viewEndLineTitle4 = viewEndLineTitle4;
    this.viewEndLineTitle5 = viewEndLineTitle5;
    this.viewStartLine = viewStartLine;
    this.viewTitleEnd8 = viewTitleEnd8;
    this.viewTopLine = viewTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into LayoutParams; use the
   * three-argument form when the target container is known.
   */
  @NonNull
  public static InventoryRecordsListHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InventoryRecordsListHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater build LayoutParams suited to
    // parent while still returning the layout's own root, which bind needs. With true, the
    // inflater would return parent instead.
    View root = inflater.inflate(R.layout.inventory_records_list_header_layout, parent, false);
    // attachToParent true requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the IDs in the same order as the fields and reaches the constructor only after all
   * twenty are found; rootView must be a ConstraintLayout for the final cast.
   */
  @NonNull
  public static InventoryRecordsListHeaderLayoutBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its ID left in id.
    int id;
    missingId: {
      id = R.id.listFreezeItem;
      // findChildViewById returns null rather than throwing when nothing below rootView carries
      // the ID, and that null is what lets each check break out.
      MyHorizontalScrollView listFreezeItem = ViewBindings.findChildViewById(rootView, id);
      if (listFreezeItem == null) {
        break missingId;
      }

      id = R.id.tag_1;
      TextView tag1 = ViewBindings.findChildViewById(rootView, id);
      if (tag1 == null) {
        break missingId;
      }

      id = R.id.tag_2;
      TextView tag2 = ViewBindings.findChildViewById(rootView, id);
      if (tag2 == null) {
        break missingId;
      }

      id = R.id.tag_3;
      TextView tag3 = ViewBindings.findChildViewById(rootView, id);
      if (tag3 == null) {
        break missingId;
      }

      id = R.id.tag_4;
      TextView tag4 = ViewBindings.findChildViewById(rootView, id);
      if (tag4 == null) {
        break missingId;
      }

      id = R.id.tag_5;
      TextView tag5 = ViewBindings.findChildViewById(rootView, id);
      if (tag5 == null) {
        break missingId;
      }

      id = R.id.tag_6;
      TextView tag6 = ViewBindings.findChildViewById(rootView, id);
      if (tag6 == null) {
        break missingId;
      }

      id = R.id.tvGoodsRemark;
      TextView tvGoodsRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsRemark == null) {
        break missingId;
      }

      id = R.id.tvSupplierName;
      TextView tvSupplierName = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierName == null) {
        break missingId;
      }

      id = R.id.viewBottomLine;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      id = R.id.viewEndLine2;
      View viewEndLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewEndLine2 == null) {
        break missingId;
      }

      id = R.id.viewEndLineTitle0;
      View viewEndLineTitle0 = ViewBindings.findChildViewById(rootView, id);
      if (viewEndLineTitle0 == null) {
        break missingId;
      }

      id = R.id.viewEndLineTitle1;
      View viewEndLineTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (viewEndLineTitle1 == null) {
        break missingId;
      }

      id = R.id.viewEndLineTitle2;
      View viewEndLineTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (viewEndLineTitle2 == null) {
        break missingId;
      }

      id = R.id.viewEndLineTitle3;
      View viewEndLineTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (viewEndLineTitle3 == null) {
        break missingId;
      }

      id = R.id.viewEndLineTitle4;
      View viewEndLineTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (viewEndLineTitle4 == null) {
        break missingId;
      }

      id = R.id.viewEndLineTitle5;
      View viewEndLineTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (viewEndLineTitle5 == null) {
        break missingId;
      }

      id = R.id.viewStartLine;
      View viewStartLine = ViewBindings.findChildViewById(rootView, id);
      if (viewStartLine == null) {
        break missingId;
      }

      id = R.id.viewTitleEnd8;
      View viewTitleEnd8 = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleEnd8 == null) {
        break missingId;
      }

      id = R.id.viewTopLine;
      View viewTopLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTopLine == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. A root of the wrong type fails here with
      // ClassCastException, not with the missing-view message.
      return new InventoryRecordsListHeaderLayoutBinding((ConstraintLayout) rootView,
          listFreezeItem, tag1, tag2, tag3, tag4, tag5, tag6, tvGoodsRemark, tvSupplierName,
          viewBottomLine, viewEndLine2, viewEndLineTitle0, viewEndLineTitle1, viewEndLineTitle2,
          viewEndLineTitle3, viewEndLineTitle4, viewEndLineTitle5, viewStartLine, viewTitleEnd8,
          viewTopLine);
    }
    // getResourceName turns the leftover int into a package:id/name string. For example, with
    // listFreezeItem, tag_1 and tag_2 present and tag_3 absent, id still holds R.id.tag_3 and the
    // message ends in id/tag_3. Only the first missing ID in lookup order is reported, even if
    // later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps the @NonNull promise on bind's result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
