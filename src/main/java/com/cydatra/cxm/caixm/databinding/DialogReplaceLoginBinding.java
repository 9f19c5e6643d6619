/*
 * Holds typed references to the views of the dialog_replace_login layout. inflate builds the view
 * tree and hands it to bind, which finds each required child by id and passes them all to the
 * constructor. getRoot returns the top LinearLayout. The fields are final and set once, so a
 * binding always matches the tree it was bound to. If any of the seven looked-up children is
 * absent, bind throws a NullPointerException that names it.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

import pro.cn.com.common.widget.pulltorefresh.extras.recyclerview.PullToRefreshRecyclerView;

public final class DialogReplaceLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout layoutClose;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final PullToRefreshRecyclerView listContent;

  @NonNull
  public final TextView tvDialogTip;

  @NonNull
  public final TextView tvHideTitle;

  @NonNull
  public final View viewListBottomLine;

  public DialogReplaceLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull LinearLayout layoutClose, @NonNull ConstraintLayout layoutHeader,
      @NonNull PullToRefreshRecyclerView listContent, @NonNull TextView tvDialogTip,
      @NonNull TextView tvHideTitle, @NonNull View viewListBottomLine) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.layoutClose = layoutClose;
    this.layoutHeader = layoutHeader;
    this.listContent = listContent;
    this.tvDialogTip = tvDialogTip;
    this.tvHideTitle = tvHideTitle;
    this.viewListBottomLine = viewListBottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReplaceLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root's
    // layout_width and layout_height attributes are not applied until the view is added to a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReplaceLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because LayoutInflater would otherwise return
    // the parent rather than the inflated root, and bind needs the root itself; the parent is
    // still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.dialog_replace_login, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReplaceLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and stop at the first miss. If layoutClose and tvDialogTip were
    // both absent, only layoutClose would be reported.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.layoutClose;
      LinearLayout layoutClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutClose == null) {
        break missingId;
      }

      id = R.id.layout_header;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.list_content;
      PullToRefreshRecyclerView listContent = ViewBindings.findChildViewById(rootView, id);
      if (listContent == null) {
        break missingId;
      }

      id = R.id.tvDialogTip;
      TextView tvDialogTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTip == null) {
        break missingId;
      }

      id = R.id.tv_hide_title;
      TextView tvHideTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHideTitle == null) {
        break missingId;
      }

      id = R.id.viewListBottomLine;
      View viewListBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewListBottomLine == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new DialogReplaceLoginBinding((LinearLayout) rootView, btnSubmit, layoutClose,
          layoutHeader, listContent, tvDialogTip, tvHideTitle, viewListBottomLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
