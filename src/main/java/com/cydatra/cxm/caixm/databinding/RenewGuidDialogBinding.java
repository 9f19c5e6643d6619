/*
 * Binds the renew_guid_dialog layout, a LinearLayoutCompat root, to six required descendants: a
 * ConstraintLayout, a TextContainer and four TextView instances. The inflate overloads create the
 * tree and route it through bind. bind resolves the views in a fixed order and throws on the first
 * id not found, so an instance built by bind never holds a null view. getRoot returns the same
 * root that bind was given.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

import pro.cn.com.common.widget.form.TextContainer;

public final class RenewGuidDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout layoutRealContent;

  /**
   * Declared as TextContainer, so the view under tvExit must be that class or a subclass, or bind
   * throws ClassCastException at its lookup.
   */
  @NonNull
  public final TextContainer tvExit;

  @NonNull
  public final TextView tvRenew;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final TextView tvText3;

  public RenewGuidDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout layoutRealContent, @NonNull TextContainer tvExit,
      @NonNull TextView tvRenew, @NonNull TextView tvText1, @NonNull TextView tvText2,
      @NonNull TextView tvText3) {
    this.rootView = rootView;
    this.layoutRealContent = layoutRealContent;
    this.tvExit = tvExit;
    this.tvRenew = tvRenew;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.tvText3 = tvText3;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RenewGuidDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is created detached, and its layout attributes are not turned
    // into layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenewGuidDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here; attaching happens only through addView below, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.renew_guid_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenewGuidDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order is layoutRealContent, tvExit, tvRenew, tvText1, tvText2, tvText3; if tvText2
      // and tvText3 are both missing, only tvText2 is reported.
      id = R.id.layoutRealContent;
      ConstraintLayout layoutRealContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutRealContent == null) {
        break missingId;
      }

      id = R.id.tvExit;
      TextContainer tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tvRenew;
      TextView tvRenew = ViewBindings.findChildViewById(rootView, id);
      if (tvRenew == null) {
        break missingId;
      }

      id = R.id.tvText1;
      TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tvText2;
      TextView tvText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvText2 == null) {
        break missingId;
      }

      id = R.id.tvText3;
      TextView tvText3 = ViewBindings.findChildViewById(rootView, id);
      if (tvText3 == null) {
        break missingId;
      }

      // tvRenew and the three tvText views are all TextView, so their positions here must match
      // the constructor's, since a swap would still compile.
      return new RenewGuidDialogBinding((LinearLayoutCompat) rootView, layoutRealContent, tvExit,
          tvRenew, tvText1, tvText2, tvText3);
    }
    // id is always one of the R ids assigned above, so getResourceName yields the full entry name;
    // for example, a missing tvRenew gives a message ending in id/tvRenew.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
