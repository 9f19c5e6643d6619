/*
 * Wraps the window_dock_modify layout in an object that holds a typed, final reference to its root
 * ConstraintLayout and to 26 of its descendants, each found by id. Callers either use one of the
 * inflate methods, which build the view tree and hand its root to bind, or call bind directly on a
 * tree they already inflated. bind resolves every id before it constructs the object, so a binding
 * it returns never holds a null field. If any id is absent, bind throws instead of returning. An
 * instance only stores these references and keeps no other state.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.lib.keyboard.ui.NumberKeyboardPanel;

import pro.cn.com.common.widget.customeEditText.HideImeEditText;

/**
 * Implements ViewBinding so that generic binding code can reach the layout through getRoot. Every
 * field is public and final and is set once, in the constructor.
 */
public final class WindowDockModifyBinding implements ViewBinding {
  /**
   * The outermost view of the layout, the same object that was passed to bind. It is distinct from
   * layoutRoot, which is a descendant found by its own id.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat layoutAvgWeight;

  @NonNull
  public final LinearLayoutCompat layoutGrossWeight;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final LinearLayoutCompat layoutIceWeight;

  @NonNull
  public final LinearLayout layoutNumber;

  /**
   * The view under layout_number_input must be a NumberKeyboardPanel or a subclass of it. Any
   * other class fails at the assignment in bind.
   */
  @NonNull
  public final NumberKeyboardPanel layoutNumberInput;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final LinearLayoutCompat layoutSaleNumber;

  @NonNull
  public final LinearLayoutCompat layoutSalePrice;

  @NonNull
  public final LinearLayoutCompat layoutSaleWeight;

  @NonNull
  public final LinearLayoutCompat layoutTareWeight;

  @NonNull
  public final HideImeEditText tvAvgWeight;

  @NonNull
  public final TextView tvAvgWeightTitle;

  @NonNull
  public final AppCompatTextView tvCommit;

  @NonNull
  public final TextView tvGrossTitle;

  @NonNull
  public final HideImeEditText tvGrossWeight;

  @NonNull
  public final TextView tvIceTitle;

  @NonNull
  public final HideImeEditText tvIceWeight;

  @NonNull
  public final HideImeEditText tvSaleNumber;

  @NonNull
  public final TextView tvSaleNumberTitle;

  @NonNull
  public final HideImeEditText tvSalePrice;

  @NonNull
  public final TextView tvSalePriceTitle;

  @NonNull
  public final HideImeEditText tvSaleWeight;

  @NonNull
  public final TextView tvSaleWeightTitle;

  @NonNull
  public final TextView tvTareTitle;

  @NonNull
  public final HideImeEditText tvTareWeight;

  /**
   * Stores the given references without any check. bind is the path that guarantees each argument
   * was found, so a caller who uses this constructor directly must supply non-null views itself.
   */
  public WindowDockModifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat layoutAvgWeight,
      @NonNull LinearLayoutCompat layoutGrossWeight, @NonNull ConstraintLayout layoutHeader,
      @NonNull LinearLayoutCompat layoutIceWeight, @NonNull LinearLayout layoutNumber,
      @NonNull NumberKeyboardPanel layoutNumberInput, @NonNull ConstraintLayout layoutRoot,
      @NonNull LinearLayoutCompat layoutSaleNumber, @NonNull LinearLayoutCompat layoutSalePrice,
      @NonNull LinearLayoutCompat layoutSaleWeight, @NonNull LinearLayoutCompat layoutTareWeight,
      @NonNull HideImeEditText tvAvgWeight, @NonNull TextView tvAvgWeightTitle,
      @NonNull AppCompatTextView tvCommit, @NonNull TextView tvGrossTitle,
      @NonNull HideImeEditText tvGrossWeight, @NonNull TextView tvIceTitle,
      @NonNull HideImeEditText tvIceWeight, @NonNull HideImeEditText tvSaleNumber,
      @NonNull TextView tvSaleNumberTitle, @NonNull HideImeEditText tvSalePrice,
      @NonNull TextView tvSalePriceTitle, @NonNull HideImeEditText tvSaleWeight,
      @NonNull TextView tvSaleWeightTitle, @NonNull TextView tvTareTitle,
      @NonNull HideImeEditText tvTareWeight) {
    this.rootView = rootView;
    this.layoutAvgWeight = layoutAvgWeight;
    this.layoutGrossWeight = layoutGrossWeight;
    this.layoutHeader = layoutHeader;
    this.layoutIceWeight = layoutIceWeight;
    this.layoutNumber = layoutNumber;
    this.layoutNumberInput = layoutNumberInput;
    this.layoutRoot = layoutRoot;
    this.layoutSaleNumber = layoutSaleNumber;
    this.layoutSalePrice = layoutSalePrice;
    this.layoutSaleWeight = layoutSaleWeight;
    this.layoutTareWeight = layoutTareWeight;
    this.tvAvgWeight = tvAvgWeight;
    this.tvAvgWeightTitle = tvAvgWeightTitle;
    this.tvCommit = tvCommit;
    this.tvGrossTitle = tvGrossTitle;
    this.tvGrossWeight = tvGrossWeight;
    this.tvIceTitle = tvIceTitle;
    this.tvIceWeight = tvIceWeight;
    this.tvSaleNumber = tvSaleNumber;
    this.tvSaleNumberTitle = tvSaleNumberTitle;
    this.tvSalePrice = tvSalePrice;
    this.tvSalePriceTitle = tvSalePriceTitle;
    this.tvSaleWeight = tvSaleWeight;
    this.tvSaleWeightTitle = tvSaleWeightTitle;
    this.tvTareTitle = tvTareTitle;
    this.tvTareWeight = tvTareWeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so layout_* attributes on the layout's root are not resolved against any
   * container, and the root is left unattached.
   */
  @NonNull
  public static WindowDockModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowDockModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build matching layout params; attach is
    // always false here. Attaching manually afterwards means bind always receives the inflated
    // root, never the parent.
    View root = inflater.inflate(R.layout.window_dock_modify, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches below rootView, not rootView itself. The declared type of each
   * local is enforced by the cast Java inserts at the assignment. So a view of the wrong class
   * under a correct id fails with ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public static WindowDockModifyBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    // A labeled block: a failed lookup breaks out with id still holding the view that was not
    // found. This is why id is assigned before every call instead of being passed inline.
    missingId: {
      id = R.id.layoutAvgWeight;
      LinearLayoutCompat layoutAvgWeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvgWeight == null) {
        break missingId;
      }

      id = R.id.layoutGrossWeight;
      LinearLayoutCompat layoutGrossWeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutGrossWeight == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layoutIceWeight;
      LinearLayoutCompat layoutIceWeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutIceWeight == null) {
        break missingId;
      }

      // The XML id is layout_number while the field is layoutNumber, so search the layout by the
      // id, not by the field name. The same holds for layout_number_input below.
      id = R.id.layout_number;
      LinearLayout layoutNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutNumber == null) {
        break missingId;
      }

      id = R.id.layout_number_input;
      NumberKeyboardPanel layoutNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutNumberInput == null) {
        break missingId;
      }

      // Because the search covers only descendants, the layout must contain a child with the id
      // layoutRoot in addition to its own root.
      id = R.id.layoutRoot;
      ConstraintLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.layoutSaleNumber;
      LinearLayoutCompat layoutSaleNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutSaleNumber == null) {
        break missingId;
      }

      id = R.id.layoutSalePrice;
      LinearLayoutCompat layoutSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutSalePrice == null) {
        break missingId;
      }

      id = R.id.layoutSaleWeight;
      LinearLayoutCompat layoutSaleWeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutSaleWeight == null) {
        break missingId;
      }

      id = R.id.layoutTareWeight;
      LinearLayoutCompat layoutTareWeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutTareWeight == null) {
        break missingId;
      }

      id = R.id.tvAvgWeight;
      HideImeEditText tvAvgWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgWeight == null) {
        break missingId;
      }

      id = R.id.tvAvgWeightTitle;
      TextView tvAvgWeightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgWeightTitle == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      AppCompatTextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tvGrossTitle;
      TextView tvGrossTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGrossTitle == null) {
        break missingId;
      }

      id = R.id.tvGrossWeight;
      HideImeEditText tvGrossWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvGrossWeight == null) {
        break missingId;
      }

      id = R.id.tvIceTitle;
      TextView tvIceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIceTitle == null) {
        break missingId;
      }

      id = R.id.tvIceWeight;
      HideImeEditText tvIceWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvIceWeight == null) {
        break missingId;
      }

      id = R.id.tvSaleNumber;
      HideImeEditText tvSaleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleNumber == null) {
        break missingId;
      }

      id = R.id.tvSaleNumberTitle;
      TextView tvSaleNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleNumberTitle == null) {
        break missingId;
      }

      id = R.id.tvSalePrice;
      HideImeEditText tvSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSalePrice == null) {
        break missingId;
      }

      id = R.id.tvSalePriceTitle;
      TextView tvSalePriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSalePriceTitle == null) {
        break missingId;
      }

      id = R.id.tvSaleWeight;
      HideImeEditText tvSaleWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleWeight == null) {
        break missingId;
      }

      id = R.id.tvSaleWeightTitle;
      TextView tvSaleWeightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleWeightTitle == null) {
        break missingId;
      }

      id = R.id.tvTareTitle;
      TextView tvTareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTareTitle == null) {
        break missingId;
      }

      id = R.id.tvTareWeight;
      HideImeEditText tvTareWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvTareWeight == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the layout's root to be a
      // ConstraintLayout; any other root type throws ClassCastException here, after all children
      // were already found.
      return new WindowDockModifyBinding((ConstraintLayout) rootView, layoutAvgWeight,
          layoutGrossWeight, layoutHeader, layoutIceWeight, layoutNumber, layoutNumberInput,
          layoutRoot, layoutSaleNumber, layoutSalePrice, layoutSaleWeight, layoutTareWeight,
          tvAvgWeight, tvAvgWeightTitle, tvCommit, tvGrossTitle, tvGrossWeight, tvIceTitle,
          tvIceWeight, tvSaleNumber, tvSaleNumberTitle, tvSalePrice, tvSalePriceTitle,
          tvSaleWeight, tvSaleWeightTitle, tvTareTitle, tvTareWeight);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry. For
    // example, if tvCommit and tvTareWeight are both absent, only package:id/tvCommit is reported,
    // because tvCommit is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers get no compile-time reminder. The layout and
    // this class must be changed together whenever an id is renamed or removed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
