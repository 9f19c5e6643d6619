/*
 * Binds the goods_sale_price_item layout to typed fields. inflate builds the view tree from that
 * resource, adds it to a parent only when asked, and hands it to bind. bind looks up five TextView
 * descendants by id and passes them, with the root, to the constructor. The root must be a
 * FormContainer, and rootView and container end up as the same object. If a required child cannot
 * be found, bind throws a NullPointerException that names that id's resource.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

import pro.cn.com.common.widget.form.FormContainer;

public final class GoodsSalePriceItemBinding implements ViewBinding {
  @NonNull
  public final FormContainer rootView;

  /**
   * Same instance as rootView, because bind fills both from one cast of the root rather than from
   * a child lookup.
   */
  @NonNull
  public final FormContainer container;

  @NonNull
  public final TextView tvItem1;

  @NonNull
  public final TextView tvItem2;

  @NonNull
  public final TextView tvItem3;

  @NonNull
  public final TextView tvItem4;

  @NonNull
  public final TextView tvItem5;

  public GoodsSalePriceItemBinding(@NonNull FormContainer rootView,
      @NonNull FormContainer container, @NonNull TextView tvItem1, @NonNull TextView tvItem2,
      @NonNull TextView tvItem3, @NonNull TextView tvItem4, @NonNull TextView tvItem5) {
    this.rootView = rootView;
    this.container = container;
    this.tvItem1 = tvItem1;
    this.tvItem2 = tvItem2;
    this.tvItem3 = tvItem3;
    this.tvItem4 = tvItem4;
    this.tvItem5 = tvItem5;
  }

  @Override
  @NonNull
  public FormContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsSalePriceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and has no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsSalePriceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params and attaching happens just below. An attachToParent of true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.goods_sale_price_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsSalePriceItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    FormContainer container = (FormContainer) rootView;

    // The cast above runs before any lookup, so a root that is not a FormContainer fails with
    // ClassCastException instead of the missing-id error.
    int id;
    // Lookups run from tvItem1 to tvItem5, and id always holds the one last tried, so the first
    // missing child is the one reported. With tvItem2 and tvItem4 both absent, the message names
    // tvItem2.
    missingId: {
      id = R.id.tvItem1;
      TextView tvItem1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem1 == null) {
        break missingId;
      }

      id = R.id.tvItem2;
      TextView tvItem2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem2 == null) {
        break missingId;
      }

      id = R.id.tvItem3;
      TextView tvItem3 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem3 == null) {
        break missingId;
      }

      id = R.id.tvItem4;
      TextView tvItem4 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem4 == null) {
        break missingId;
      }

      id = R.id.tvItem5;
      TextView tvItem5 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem5 == null) {
        break missingId;
      }

      return new GoodsSalePriceItemBinding((FormContainer) rootView, container, tvItem1, tvItem2,
          tvItem3, tvItem4, tvItem5);
    }
    // Reached only through a break; getResourceName turns the int id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
