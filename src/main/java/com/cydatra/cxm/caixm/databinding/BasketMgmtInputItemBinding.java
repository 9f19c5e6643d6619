/*
 * Holds typed references to the views of the basket_mgmt_input_item layout. Either inflate variant
 * builds the layout and passes its root to bind, and bind can also wrap a root that was inflated
 * elsewhere. bind finds each required child by id and builds the instance. When a lookup comes
 * back empty, bind throws an exception naming the missing id, so an instance returned by bind has
 * all five references non-null.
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
import com.cydatra.cxm.caixm.base.view.widget.input.InputWithKeyboard;

public final class BasketMgmtInputItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final InputWithKeyboard basketCountInput;

  /**
   * Same object as rootView, because bind assigns the root itself here rather than looking up a
   * child.
   */
  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final TextView basketNameText;

  @NonNull
  public final TextView countBeforeAdjustText;

  public BasketMgmtInputItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull InputWithKeyboard basketCountInput, @NonNull ConstraintLayout layoutContainer,
      @NonNull TextView basketNameText, @NonNull TextView countBeforeAdjustText) {
    this.rootView = rootView;
    this.basketCountInput = basketCountInput;
    this.layoutContainer = layoutContainer;
    this.basketNameText = basketNameText;
    this.countBeforeAdjustText = countBeforeAdjustText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasketMgmtInputItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasketMgmtInputItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while attachToRoot false keeps
    // the view detached. When attachToParent is true, parent must be non-null, since addView is
    // called on it directly.
    View root = inflater.inflate(R.layout.basket_mgmt_input_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasketMgmtInputItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in a fixed order and id is set before each one, so the break reports the
      // first gap. For example, if layoutBasketCount is present but tv_basket_name is absent, id
      // holds R.id.tv_basket_name when the message is built.
      id = R.id.layoutBasketCount;
      InputWithKeyboard basketCountInput = ViewBindings.findChildViewById(rootView, id);
      if (basketCountInput == null) {
        break missingId;
      }

      // This cast is reached only after the first lookup succeeds. A root that is not a
      // ConstraintLayout therefore fails here with a ClassCastException rather than with the
      // missing-view message.
      ConstraintLayout layoutContainer = (ConstraintLayout) rootView;

      id = R.id.tv_basket_name;
      TextView basketNameText = ViewBindings.findChildViewById(rootView, id);
      if (basketNameText == null) {
        break missingId;
      }

      id = R.id.tvCountBeforeAdjust;
      TextView countBeforeAdjustText = ViewBindings.findChildViewById(rootView, id);
      if (countBeforeAdjustText == null) {
        break missingId;
      }

      return new BasketMgmtInputItemBinding((ConstraintLayout) rootView, basketCountInput,
          layoutContainer, basketNameText, countBeforeAdjustText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
