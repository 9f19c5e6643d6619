/*
 * Gives typed access to the views of the dialog_add_unit layout. inflate builds the tree, and bind
 * checks eleven required children by id before storing them with the LinearLayout root. Several
 * ids do not match their field names, for example rdg_uni_type for rdgUnitType and et_unit_name
 * for etUnitName. Renaming an id in the layout therefore means changing the matching R.id
 * reference in bind.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

/**
 * <p>Description: 添加单位</p>
 */
public final class DialogAddUnitBinding implements ViewBinding {
  /**
   * The same view getRoot returns; bind gets it by casting the view it was given, not by looking
   * it up.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etUnitName;

  @NonNull
  public final ImageView ivClose;

  /**
   * Declared only as View, so no widget class is required for this id and no cast happens when it
   * is found.
   */
  @NonNull
  public final View layoutClose;

  @NonNull
  public final View layoutHeaderLine;

  /**
   * The two buttons are looked up independently of rdgUnitType, so each must exist somewhere under
   * the root; rdgUnitType.getCheckedRadioButtonId can be compared with their ids to tell which is
   * chosen.
   */
  @NonNull
  public final RadioButton rbUnitType1;

  @NonNull
  public final RadioButton rbUnitType3;

  @NonNull
  public final RadioGroup rdgUnitType;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTypeTitle;

  public DialogAddUnitBinding(@NonNull LinearLayout root, @NonNull Button btnSave,
      @NonNull EditText etUnitName, @NonNull ImageView ivClose, @NonNull View layoutClose,
      @NonNull View layoutHeaderLine, @NonNull RadioButton rbUnitType1,
      @NonNull RadioButton rbUnitType3, @NonNull RadioGroup rdgUnitType,
      @NonNull TextView tvNameTitle, @NonNull TextView tvTitle, @NonNull TextView tvTypeTitle) {
    this.root = root;
    this.btnSave = btnSave;
    this.etUnitName = etUnitName;
    this.ivClose = ivClose;
    this.layoutClose = layoutClose;
    this.layoutHeaderLine = layoutHeaderLine;
    this.rbUnitType1 = rbUnitType1;
    this.rbUnitType3 = rbUnitType3;
    this.rdgUnitType = rdgUnitType;
    this.tvNameTitle = tvNameTitle;
    this.tvTitle = tvTitle;
    this.tvTypeTitle = tvTypeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogAddUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent, when given, only shapes layout params, and
    // the manual addView requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_add_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddUnitBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each null result breaks out here with id left at the failed lookup, so the code after the
    // block always knows which view was missing.
    missingId: {
      id = R.id.btn_save;
      // The generic result is cast to the declared type at this assignment, so an id on a
      // different widget class throws ClassCastException rather than returning null.
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_unit_name;
      EditText etUnitName = ViewBindings.findChildViewById(rootView, id);
      if (etUnitName == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layoutClose;
      View layoutClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutClose == null) {
        break missingId;
      }

      id = R.id.layoutHeaderLine;
      View layoutHeaderLine = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderLine == null) {
        break missingId;
      }

      id = R.id.rb_unit_type_1;
      RadioButton rbUnitType1 = ViewBindings.findChildViewById(rootView, id);
      if (rbUnitType1 == null) {
        break missingId;
      }

      id = R.id.rb_unit_type_3;
      RadioButton rbUnitType3 = ViewBindings.findChildViewById(rootView, id);
      if (rbUnitType3 == null) {
        break missingId;
      }

      id = R.id.rdg_uni_type;
      RadioGroup rdgUnitType = ViewBindings.findChildViewById(rootView, id);
      if (rdgUnitType == null) {
        break missingId;
      }

      id = R.id.tvNameTitle;
      TextView tvNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTypeTitle;
      TextView tvTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all eleven lookups, so a missing child is
      // reported before a wrong root type.
      return new DialogAddUnitBinding((LinearLayout) rootView, btnSave, etUnitName, ivClose,
          layoutClose, layoutHeaderLine, rbUnitType1, rbUnitType3, rdgUnitType, tvNameTitle, tvTitle,
          tvTypeTitle);
    }
    // For example, if btn_save and et_unit_name are found but ivClose is not, id holds
    // R.id.ivClose and the message ends in ":id/ivClose".
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without one of the ids fails at bind time with this message instead of later with
    // an unnamed null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
