/*
 * Wraps a multiline text input layout: a ConstraintLayout root holding an EditText, the tvClean
 * text and the tv_text_num text. inflate builds R.layout.multiline_edittext_layout and passes its
 * root to bind. bind finds three children by id and exposes the root twice, as rootView and as
 * layout, so both fields point to the same object.
 */
package pro.cn.com.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pro.cn.com.common.R;

public final class MultilineEdittextLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText editText;

  /**
   * The same object as rootView; bind never looks it up separately.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView tvClean;

  @NonNull
  public final TextView tvTextNum;

  public MultilineEdittextLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editText, @NonNull ConstraintLayout layout, @NonNull TextView tvClean,
      @NonNull TextView tvTextNum) {
    this.rootView = rootView;
    this.editText = editText;
    this.layout = layout;
    this.tvClean = tvClean;
    this.tvTextNum = tvTextNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultilineEdittextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultilineEdittextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params without attaching it, so bind gets the inflated
    // root and not the parent.
    View root = inflater.inflate(R.layout.multiline_edittext_layout, parent, false);
    // A true flag needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultilineEdittextLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById looks only among the
      // root's children. A root that is not a ConstraintLayout throws ClassCastException here,
      // before tvClean is looked up.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.tvClean;
      TextView tvClean = ViewBindings.findChildViewById(rootView, id);
      if (tvClean == null) {
        break missingId;
      }

      id = R.id.tv_text_num;
      TextView tvTextNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTextNum == null) {
        break missingId;
      }

      return new MultilineEdittextLayoutBinding((ConstraintLayout) rootView, editText, layout,
          tvClean, tvTextNum);
    }
    // id holds the failed lookup. If only tv_text_num is missing, id is R.id.tv_text_num, and the
    // two earlier lookups have already succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
