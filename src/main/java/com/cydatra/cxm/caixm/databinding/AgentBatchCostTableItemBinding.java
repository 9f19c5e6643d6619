/*
 * Binds the views of the agent_batch_cost_table_item layout to typed fields so callers can reach
 * them without repeated lookups. Either inflate overload builds the view tree and passes it to
 * bind. bind finds each required child by id in a fixed order and calls the constructor only when
 * all of them are found. The fields are final and set once, in the constructor. If any child is
 * missing, bind throws instead of returning a partly filled object, so every binding that bind
 * returns has all its views.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

import pro.cn.com.common.widget.TagView;
import pro.cn.com.common.widget.form.FormContainer;

public final class AgentBatchCostTableItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind assigns the root view to both fields; a
   * change made through one is seen through the other.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView feeArrowIcon;

  @NonNull
  public final ImageView imagesIcon;

  @NonNull
  public final LinearLayout feeNameLayout;

  @NonNull
  public final ConstraintLayout remarkLayout;

  @NonNull
  public final FormContainer remarkImagesContainer;

  @NonNull
  public final TagView capitationTag;

  @NonNull
  public final TagView sendBackTag;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView feeRemarkText;

  @NonNull
  public final TextView imagesCountText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final View bottomLineView;

  @NonNull
  public final View endLineView;

  @NonNull
  public final View endLineTitle1View;

  @NonNull
  public final View endLineTitle2View;

  @NonNull
  public final View startLineView;

  /**
   * Stores the views as given and checks nothing itself; only bind ensures they were all found
   * under one root.
   */
  public AgentBatchCostTableItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView feeArrowIcon,
      @NonNull ImageView imagesIcon, @NonNull LinearLayout feeNameLayout,
      @NonNull ConstraintLayout remarkLayout, @NonNull FormContainer remarkImagesContainer,
      @NonNull TagView capitationTag, @NonNull TagView sendBackTag, @NonNull TextView amountText,
      @NonNull TextView feeRemarkText, @NonNull TextView imagesCountText,
      @NonNull TextView nameText, @NonNull View bottomLineView, @NonNull View endLineView,
      @NonNull View endLineTitle1View, @NonNull View endLineTitle2View,
      @NonNull View startLineView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.feeArrowIcon = feeArrowIcon;
    this.imagesIcon = imagesIcon;
    this.feeNameLayout = feeNameLayout;
    this.remarkLayout = remarkLayout;
    this.remarkImagesContainer = remarkImagesContainer;
    this.capitationTag = capitationTag;
    this.sendBackTag = sendBackTag;
    this.amountText = amountText;
    this.feeRemarkText = feeRemarkText;
    this.imagesCountText = imagesCountText;
    this.nameText = nameText;
    this.bottomLineView = bottomLineView;
    this.endLineView = endLineView;
    this.endLineTitle1View = endLineTitle1View;
    this.endLineTitle2View = endLineTitle2View;
    this.startLineView = startLineView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the outermost view of the inflated layout, already typed as ConstraintLayout, so
    // callers need no cast.
    return rootView;
  }

  @NonNull
  public static AgentBatchCostTableItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root, and the view stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgentBatchCostTableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added afterwards. The parent is
    // still passed so that it generates the root's layout params. When attachToParent is true,
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.agent_batch_cost_table_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the exception is thrown while the root
    // is already inside the parent.
    return bind(root);
  }

  @NonNull
  public static AgentBatchCostTableItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labelled block lets each failed lookup jump past the return straight to the error path,
    // with id still holding the id that failed. For example, if tagCapitation is absent, the first
    // five lookups succeed, id is R.id.tagCapitation at the break, and that is the name reported.
    missingId: {
      // The root itself serves as the content layout. This cast throws ClassCastException before
      // any child is searched if the root is not a ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.ivFeeArror;
      // findChildViewById searches the root's descendants and returns null when none has the id.
      // Its generic result is cast to the declared type, so a view of another class with this id
      // fails with ClassCastException rather than the missing-view error.
      ImageView feeArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (feeArrowIcon == null) {
        break missingId;
      }

      id = R.id.ivImgs;
      ImageView imagesIcon = ViewBindings.findChildViewById(rootView, id);
      if (imagesIcon == null) {
        break missingId;
      }

      // Only the first missing id is reported; once a lookup breaks out, the lookups after it
      // never run.
      id = R.id.layoutFeeName;
      LinearLayout feeNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (feeNameLayout == null) {
        break missingId;
      }

      id = R.id.layoutRemark;
      ConstraintLayout remarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (remarkLayout == null) {
        break missingId;
      }

      id = R.id.layoutRemarkImgs;
      FormContainer remarkImagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (remarkImagesContainer == null) {
        break missingId;
      }

      id = R.id.tagCapitation;
      TagView capitationTag = ViewBindings.findChildViewById(rootView, id);
      if (capitationTag == null) {
        break missingId;
      }

      id = R.id.tagSendBack;
      TagView sendBackTag = ViewBindings.findChildViewById(rootView, id);
      if (sendBackTag == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.tvFeeRemark;
      TextView feeRemarkText = ViewBindings.findChildViewById(rootView, id);
      if (feeRemarkText == null) {
        break missingId;
      }

      id = R.id.tvImgsCount;
      TextView imagesCountText = ViewBindings.findChildViewById(rootView, id);
      if (imagesCountText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.viewBottomLine;
      View bottomLineView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineView == null) {
        break missingId;
      }

      id = R.id.viewEndLine;
      View endLineView = ViewBindings.findChildViewById(rootView, id);
      if (endLineView == null) {
        break missingId;
      }

      id = R.id.viewEndLineTitle1;
      View endLineTitle1View = ViewBindings.findChildViewById(rootView, id);
      if (endLineTitle1View == null) {
        break missingId;
      }

      id = R.id.viewEndLineTitle2;
      View endLineTitle2View = ViewBindings.findChildViewById(rootView, id);
      if (endLineTitle2View == null) {
        break missingId;
      }

      id = R.id.viewStartLine;
      View startLineView = ViewBindings.findChildViewById(rootView, id);
      if (startLineView == null) {
        break missingId;
      }

      // This line is reached only when all sixteen child lookups returned non-null. The second
      // cast of the root cannot fail here, because the same cast already passed at the top of the
      // block.
      return new AgentBatchCostTableItemBinding((ConstraintLayout) rootView, contentLayout,
          feeArrowIcon, imagesIcon, feeNameLayout, remarkLayout, remarkImagesContainer,
          capitationTag, sendBackTag, amountText, feeRemarkText, imagesCountText, nameText,
          bottomLineView, endLineView, endLineTitle1View, endLineTitle2View, startLineView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view as it appears in the layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, so callers never receive a binding with absent
    // views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
