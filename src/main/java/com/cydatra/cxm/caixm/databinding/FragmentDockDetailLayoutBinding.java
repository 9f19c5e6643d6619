/*
 * Binds fragment_dock_detail_layout, whose root is a ConstraintLayout. Its three includes, the
 * bottom buttons, the dock header and the center detail, are wrapped in nested bindings. A
 * CardView and a NestedScrollView are held directly. Both inflate overloads end in bind, which
 * checks the five ids in a fixed order. bind builds each nested binding as soon as its include
 * root is found and throws naming the first id that is absent.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class FragmentDockDetailLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Nested binding for the included bottom button layout; its buttons are reached through this
   * object.
   */
  @NonNull
  public final DockDetailBottomButtonLayoutBinding bottomButton;

  /**
   * Held directly as the CardView found under card_bottom_layout, with no nested binding.
   */
  @NonNull
  public final CardView cardBottomLayout;

  /**
   * Nested binding for the included dock header.
   */
  @NonNull
  public final CommonDockHeaderButtonBinding commonDockHeader;

  @NonNull
  public final LayoutDockCenterDetailBinding detailLayout;

  /**
   * Held as a NestedScrollView, so the view under scroll_bill_list must be of that class or the
   * assignment in bind fails with a cast error.
   */
  @NonNull
  public final NestedScrollView scrollBillList;

  /**
   * Assigns the given references without checks; bind is what proves each one was found.
   */
  public FragmentDockDetailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull DockDetailBottomButtonLayoutBinding bottomButton,
      @NonNull CardView cardBottomLayout,
      @NonNull CommonDockHeaderButtonBinding commonDockHeader,
      @NonNull LayoutDockCenterDetailBinding detailLayout, @NonNull NestedScrollView scrollBillList) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.cardBottomLayout = cardBottomLayout;
    this.commonDockHeader = commonDockHeader;
    this.detailLayout = detailLayout;
    this.scrollBillList = scrollBillList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDockDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDockDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind casts and wraps.
    View root = inflater.inflate(R.layout.fragment_dock_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDockDetailLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: if detail_layout is missing, the bottom button, card and header are found and the
    // two nested bindings are built, then id ends on detail_layout and the exception names it.
    missingId: {
      id = R.id.bottom_button;
      View bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }
      // The bottom button binding is created right away from the include root, before the card is
      // looked up.
      DockDetailBottomButtonLayoutBinding binding_bottomButton = DockDetailBottomButtonLayoutBinding.bind(bottomButton);

      id = R.id.card_bottom_layout;
      CardView cardBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardBottomLayout == null) {
        break missingId;
      }

      id = R.id.common_dock_header;
      View commonDockHeader = ViewBindings.findChildViewById(rootView, id);
      if (commonDockHeader == null) {
        break missingId;
      }
      CommonDockHeaderButtonBinding binding_commonDockHeader = CommonDockHeaderButtonBinding.bind(commonDockHeader);

      id = R.id.detail_layout;
      View detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }
      LayoutDockCenterDetailBinding binding_detailLayout = LayoutDockCenterDetailBinding.bind(detailLayout);

      id = R.id.scroll_bill_list;
      NestedScrollView scrollBillList = ViewBindings.findChildViewById(rootView, id);
      if (scrollBillList == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's root element must be one.
      return new FragmentDockDetailLayoutBinding((ConstraintLayout) rootView, binding_bottomButton,
          cardBottomLayout, binding_commonDockHeader, binding_detailLayout, scrollBillList);
    }
    // The failing id is resolved to its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
