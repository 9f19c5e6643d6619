/*
 * Binds the dialog_select_company layout: a root RelativeLayout with a close image, its container,
 * a RecyclerView and a title TextView. inflate creates the tree and then calls bind. bind resolves
 * the four children by id in a fixed order and builds the binding only when every one of them is
 * found. The first id that is not found is reported by name in a NullPointerException.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class DialogSelectCompanyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as LinearLayoutCompat, so the view with id layoutClose in this layout must be that class
   * or a subclass.
   */
  @NonNull
  public final LinearLayoutCompat layoutClose;

  @NonNull
  public final RecyclerView listContent;

  @NonNull
  public final TextView tvSwitchStallTitle;

  public DialogSelectCompanyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayoutCompat layoutClose, @NonNull RecyclerView listContent,
      @NonNull TextView tvSwitchStallTitle) {
    // Stores the references as passed, with no validation.
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layoutClose = layoutClose;
    this.listContent = listContent;
    this.tvSwitchStallTitle = tvSwitchStallTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root itself is returned and can be passed to
    // bind.
    View root = inflater.inflate(R.layout.dialog_select_company, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectCompanyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Stops at the first absent child; with ivClose and list_content both missing, only ivClose is
    // named.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layoutClose;
      LinearLayoutCompat layoutClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutClose == null) {
        break missingId;
      }

      id = R.id.list_content;
      RecyclerView listContent = ViewBindings.findChildViewById(rootView, id);
      if (listContent == null) {
        break missingId;
      }

      id = R.id.tvSwitchStallTitle;
      TextView tvSwitchStallTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchStallTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast requires a RelativeLayout root.
      return new DialogSelectCompanyBinding((RelativeLayout) rootView, ivClose, layoutClose,
          listContent, tvSwitchStallTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
