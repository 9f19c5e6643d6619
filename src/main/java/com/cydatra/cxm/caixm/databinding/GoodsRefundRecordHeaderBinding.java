/*
 * Binds the goods_refund_record_header layout, whose root is a LinearLayout, to typed fields.
 * inflate creates the tree from that layout and passes its root to bind. bind resolves fifteen
 * required children in a fixed order: six text views, then eight line views, then viewTopLine. It
 * returns a binding only when all of them exist. Compared with the record binding in this
 * document, it has no tvRefundDetail, adds tvTitle6 and viewTopLine, and uses a LinearLayout root,
 * so the two cannot bind each other's trees.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class GoodsRefundRecordHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the inflated root, so that root has to be a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTitle4;

  @NonNull
  public final TextView tvTitle5;

  /**
   * Sixth text view, which the record binding above does not have; a tree without it fails bind.
   */
  @NonNull
  public final TextView tvTitle6;

  @NonNull
  public final View viewBottomLine;

  @NonNull
  public final View viewEndLine;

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

  /**
   * Looked up last, so its absence is reported only when every earlier id was present.
   */
  @NonNull
  public final View viewTopLine;

  /**
   * Stores the fifteen views and the root without validating them; only bind ensures that each one
   * came from the same tree.
   */
  public GoodsRefundRecordHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTitle1, @NonNull TextView tvTitle2, @NonNull TextView tvTitle3,
      @NonNull TextView tvTitle4, @NonNull TextView tvTitle5, @NonNull TextView tvTitle6,
      @NonNull View viewBottomLine, @NonNull View viewEndLine, @NonNull View viewEndLineTitle1,
      @NonNull View viewEndLineTitle2, @NonNull View viewEndLineTitle3,
      @NonNull View viewEndLineTitle4, @NonNull View viewEndLineTitle5,
      @NonNull View viewStartLine, @NonNull View viewTopLine) {
    this.rootView = rootView;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
    this.tvTitle5 = tvTitle5;
    this.tvTitle6 = tvTitle6;
    this.viewBottomLine = viewBottomLine;
    this.viewEndLine = viewEndLine;
    this.viewEndLineTitle1 = viewEndLineTitle1;
    this.viewEndLineTitle2 = viewEndLineTitle2;
    this.viewEndLineTitle3 = viewEndLineTitle3;
    this.viewEndLineTitle4 = viewEndLineTitle4;
    this.viewEndLineTitle5 = viewEndLineTitle5;
    this.viewStartLine = viewStartLine;
    this.viewTopLine = viewTopLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with a null parent and no attaching, for callers that place the root
   * themselves.
   */
  @NonNull
  public static GoodsRefundRecordHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsRefundRecordHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching is done below by hand, so this call always
    // returns the layout root itself.
    View root = inflater.inflate(R.layout.goods_refund_record_header, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind checks its children, so a failed bind leaves an already
    // added view in parent.
    return bind(root);
  }

  @NonNull
  public static GoodsRefundRecordHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.tvTitle1;
      // Assigning the result to a TextView checks its type at this point; a non-TextView with this
      // id throws ClassCastException.
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tvTitle3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tvTitle4;
      TextView tvTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle4 == null) {
        break missingId;
      }

      id = R.id.tvTitle5;
      TextView tvTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle5 == null) {
        break missingId;
      }

      id = R.id.tvTitle6;
      // Example of order: with tvTitle1 through tvTitle5 present and this one absent, the block
      // breaks here and id keeps R.id.tvTitle6.
      TextView tvTitle6 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle6 == null) {
        break missingId;
      }

      id = R.id.viewBottomLine;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      id = R.id.viewEndLine;
      View viewEndLine = ViewBindings.findChildViewById(rootView, id);
      if (viewEndLine == null) {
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

      id = R.id.viewTopLine;
      View viewTopLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTopLine == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups; the LinearLayout cast is the final check and
      // throws ClassCastException for another root type.
      return new GoodsRefundRecordHeaderBinding((LinearLayout) rootView, tvTitle1, tvTitle2,
          tvTitle3, tvTitle4, tvTitle5, tvTitle6, viewBottomLine, viewEndLine, viewEndLineTitle1,
          viewEndLineTitle2, viewEndLineTitle3, viewEndLineTitle4, viewEndLineTitle5, viewStartLine,
          viewTopLine);
    }
    // Only a break reaches here. The name comes from the resources of rootView, for example
    // "com.cydatra.cxm.caixm:id/viewTopLine".
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built from id as it stood at the break, so it names the first absent view,
    // never a later one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
