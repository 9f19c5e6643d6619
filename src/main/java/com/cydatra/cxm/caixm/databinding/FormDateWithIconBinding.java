/*
 * Binds the form_date_with_icon layout: a date text, calendar and clear icons, and a clear-date
 * container, plus the root itself under a second field. bind resolves the four child IDs in order
 * and exits to an error on the first one missing. On success it builds a binding whose rootView
 * and rootContainer point to the same view.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class FormDateWithIconBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView calendarIcon;

  @NonNull
  public final ImageView cleanIcon;

  /**
   * Same object as rootView; bind fills it from the root cast, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final ConstraintLayout cleanDateLayout;

  @NonNull
  public final TextView dateText;

  public FormDateWithIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView calendarIcon, @NonNull ImageView cleanIcon,
      @NonNull ConstraintLayout rootContainer, @NonNull ConstraintLayout cleanDateLayout,
      @NonNull TextView dateText) {
    this.rootView = rootView;
    this.calendarIcon = calendarIcon;
    this.cleanIcon = cleanIcon;
    this.rootContainer = rootContainer;
    this.cleanDateLayout = cleanDateLayout;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormDateWithIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormDateWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root for that container, and
    // attaching happens by hand afterwards.
    View root = inflater.inflate(R.layout.form_date_with_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormDateWithIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivCalendar;
      ImageView calendarIcon = ViewBindings.findChildViewById(rootView, id);
      if (calendarIcon == null) {
        break missingId;
      }

      id = R.id.ivValueClean;
      ImageView cleanIcon = ViewBindings.findChildViewById(rootView, id);
      if (cleanIcon == null) {
        break missingId;
      }

      // The root view doubles as the container field
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      // findChildViewById only looks below the root, which is why the root's own container field
      // comes from a cast rather than a search.
      id = R.id.layoutCleanDate;
      ConstraintLayout cleanDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (cleanDateLayout == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      return new FormDateWithIconBinding((ConstraintLayout) rootView, calendarIcon, cleanIcon,
          rootContainer, cleanDateLayout, dateText);
    }
    // For example, if ivCalendar is found but ivValueClean is not, id still equals
    // R.id.ivValueClean here and the exception names it. Later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
