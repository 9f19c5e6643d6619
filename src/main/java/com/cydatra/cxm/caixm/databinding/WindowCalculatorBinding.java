/*
 * Binds the tree of R.layout.window_calculator, a LinearLayout root with nineteen required
 * descendants. These include text views, nested ConstraintLayout and FormContainer groups, a
 * ScrollView, a NumberKeyboardPanel and a plain View. The inflate overloads create the tree and
 * hand it to bind, which may also be given a tree inflated elsewhere. bind walks the ids in a
 * fixed order and stops at the first one it cannot find, so a binding exists only when all
 * nineteen children are present. The fields are final and are set only in the constructor.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.lib.keyboard.ui.NumberKeyboardPanel;

import pro.cn.com.common.widget.form.FormContainer;

public final class WindowCalculatorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Field names here do not follow the ids: closeImage is found under R.id.ivClose and
   * calculatorPanel under R.id.layoutCalculator. Most other fields rename or reorder their id's
   * layout or tv prefix, so match this class to the XML by id, not by field name.
   */
  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final NumberKeyboardPanel calculatorPanel;

  @NonNull
  public final ConstraintLayout cleanNumberLayout;

  @NonNull
  public final ConstraintLayout cleanNumber2Layout;

  @NonNull
  public final ConstraintLayout copyLayout;

  @NonNull
  public final FormContainer displayContainer;

  @NonNull
  public final ScrollView displayScroll;

  @NonNull
  public final ConstraintLayout numberLayout;

  @NonNull
  public final ConstraintLayout numberDisplayLayout;

  @NonNull
  public final FormContainer plusContainer;

  /**
   * rootLayout is a ConstraintLayout child found by R.id.layoutRoot. It is distinct from rootView,
   * which is the LinearLayout passed to bind and returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView cleanNumber;

  @NonNull
  public final TextView cleanNumber2;

  /**
   * Held as AppCompatTextView rather than TextView, so the view under R.id.tvCommit must be an
   * AppCompatTextView or a subclass. A plain TextView there makes bind fail with
   * ClassCastException at the assignment.
   */
  @NonNull
  public final AppCompatTextView commit;

  @NonNull
  public final TextView copy;

  @NonNull
  public final TextView numberDisplay;

  @NonNull
  public final TextView result;

  @NonNull
  public final TextView title;

  /**
   * Typed as plain View, so the lookup for R.id.viewSplit accepts a view of any class; only its
   * presence is checked.
   */
  @NonNull
  public final View viewSplit;

  public WindowCalculatorBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeImage,
      @NonNull NumberKeyboardPanel calculatorPanel, @NonNull ConstraintLayout cleanNumberLayout,
      @NonNull ConstraintLayout cleanNumber2Layout, @NonNull ConstraintLayout copyLayout,
      @NonNull FormContainer displayContainer, @NonNull ScrollView displayScroll,
      @NonNull ConstraintLayout numberLayout, @NonNull ConstraintLayout numberDisplayLayout,
      @NonNull FormContainer plusContainer, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView cleanNumber, @NonNull TextView cleanNumber2,
      @NonNull AppCompatTextView commit, @NonNull TextView copy, @NonNull TextView numberDisplay,
      @NonNull TextView result, @NonNull TextView title, @NonNull View viewSplit) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.calculatorPanel = calculatorPanel;
    this.cleanNumberLayout = cleanNumberLayout;
    this.cleanNumber2Layout = cleanNumber2Layout;
    this.copyLayout = copyLayout;
    this.displayContainer = displayContainer;
    this.displayScroll = displayScroll;
    this.numberLayout = numberLayout;
    this.numberDisplayLayout = numberDisplayLayout;
    this.plusContainer = plusContainer;
    this.rootLayout = rootLayout;
    this.cleanNumber = cleanNumber;
    this.cleanNumber2 = cleanNumber2;
    this.commit = commit;
    this.copy = copy;
    this.numberDisplay = numberDisplay;
    this.result = result;
    this.title = title;
    this.viewSplit = viewSplit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout params are not resolved against any container, and
    // the returned tree is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the root is added by hand so that the inflated view, not the
    // parent, reaches bind. attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.window_calculator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowCalculatorBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // The order of the lookups decides which absence is reported. If both R.id.layoutCopy and
    // R.id.tvTitle are missing, the break fires at layoutCopy, id keeps that value, and the
    // message names only it.
    missingId: {
      id = R.id.ivClose;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.layoutCalculator;
      NumberKeyboardPanel calculatorPanel = ViewBindings.findChildViewById(rootView, id);
      if (calculatorPanel == null) {
        break missingId;
      }

      id = R.id.layoutCleanNumber;
      ConstraintLayout cleanNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (cleanNumberLayout == null) {
        break missingId;
      }

      id = R.id.layoutCleanNumber2;
      ConstraintLayout cleanNumber2Layout = ViewBindings.findChildViewById(rootView, id);
      if (cleanNumber2Layout == null) {
        break missingId;
      }

      id = R.id.layoutCopy;
      ConstraintLayout copyLayout = ViewBindings.findChildViewById(rootView, id);
      if (copyLayout == null) {
        break missingId;
      }

      id = R.id.layoutDisplay;
      FormContainer displayContainer = ViewBindings.findChildViewById(rootView, id);
      if (displayContainer == null) {
        break missingId;
      }

      id = R.id.layoutDisplayScroll;
      ScrollView displayScroll = ViewBindings.findChildViewById(rootView, id);
      if (displayScroll == null) {
        break missingId;
      }

      // The same id name, layout_number, is bound as a LinearLayout in
      // WindowCheckout4discountInputBinding. Here it must be a ConstraintLayout, because each
      // binding checks the type only against its own layout.
      id = R.id.layout_number;
      ConstraintLayout numberLayout = ViewBindings.findChildViewById(rootView, id);
      if (numberLayout == null) {
        break missingId;
      }

      id = R.id.layoutNumberDisplay;
      ConstraintLayout numberDisplayLayout = ViewBindings.findChildViewById(rootView, id);
      if (numberDisplayLayout == null) {
        break missingId;
      }

      id = R.id.layoutPlus;
      FormContainer plusContainer = ViewBindings.findChildViewById(rootView, id);
      if (plusContainer == null) {
        break missingId;
      }

      id = R.id.layoutRoot;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.tvCleanNumber;
      TextView cleanNumber = ViewBindings.findChildViewById(rootView, id);
      if (cleanNumber == null) {
        break missingId;
      }

      id = R.id.tvCleanNumber2;
      TextView cleanNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (cleanNumber2 == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      AppCompatTextView commit = ViewBindings.findChildViewById(rootView, id);
      if (commit == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      TextView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.tvNumberDisplay;
      TextView numberDisplay = ViewBindings.findChildViewById(rootView, id);
      if (numberDisplay == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewSplit;
      View viewSplit = ViewBindings.findChildViewById(rootView, id);
      if (viewSplit == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed; the root cast requires a LinearLayout and
      // throws ClassCastException otherwise.
      return new WindowCalculatorBinding((LinearLayout) rootView, closeImage, calculatorPanel,
          cleanNumberLayout, cleanNumber2Layout, copyLayout, displayContainer, displayScroll,
          numberLayout, numberDisplayLayout, plusContainer, rootLayout, cleanNumber, cleanNumber2,
          commit, copy, numberDisplay, result, title, viewSplit);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
