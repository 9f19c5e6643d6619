/*
 * Binds the popuwind_date_selector layout, a ShadowLayout root holding a CalendarList, three
 * ConstraintLayout containers, four TextViews and four plain Views. The inflate overloads inflate
 * the layout, add it to the parent when asked, and then call bind. bind looks up the twelve child
 * ids in a fixed order and casts the root to ShadowLayout once the containers are found. It
 * returns the binding only when every lookup succeeds; the first missing id ends the search, and
 * its name goes into a NullPointerException.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvito.selector.CalendarList;
import com.lihang.ShadowLayout;
import com.cydatra.cxm.caixm.R;

/**
 * ViewBinding for {@code R.layout.popuwind_date_selector}
 */
public final class PopuwindDateSelectorBinding implements ViewBinding {
    @NonNull
    public final ShadowLayout rootView;

    /**
     * Found by the clDate id, not an id matching the field name, so a search for this view in the
     * layout should use clDate.
     */
    @NonNull
    public final CalendarList calendar;

    @NonNull
    public final ConstraintLayout layoutContentRoot;

    @NonNull
    public final ConstraintLayout layoutPrepare;

    @NonNull
    public final ConstraintLayout layoutPrepare4Single;

    /**
     * Same object as rootView; bind assigns it from the cast root partway through the lookups.
     */
    @NonNull
    public final ShadowLayout rootAlias;

    @NonNull
    public final TextView tvMonth;

    @NonNull
    public final TextView tvToday;

    @NonNull
    public final TextView tvTomorrow;

    @NonNull
    public final TextView tvWeek;

    /**
     * viewBottomLine and viewBottomLine2 have separate ids. Each is typed View, so a widget of any
     * kind satisfies its lookup.
     */
    @NonNull
    public final View viewBottomLine;

    @NonNull
    public final View viewBottomLine2;

    @NonNull
    public final View viewMiddleLine;

    @NonNull
    public final View viewMiddleLine2;

    /**
     * Arguments follow the order in which bind collects the views, with rootAlias placed between
     * layoutPrepare4Single and tvMonth. Several parameters share a type, so swapped arguments
     * still compile without error.
     */
    public PopuwindDateSelectorBinding(@NonNull ShadowLayout rootView,
            @NonNull CalendarList calendar, @NonNull ConstraintLayout layoutContentRoot,
            @NonNull ConstraintLayout layoutPrepare,
            @NonNull ConstraintLayout layoutPrepare4Single,
            @NonNull ShadowLayout rootAlias,
            @NonNull TextView tvMonth, @NonNull TextView tvToday, @NonNull TextView tvTomorrow,
            @NonNull TextView tvWeek, @NonNull View viewBottomLine,
            @NonNull View viewBottomLine2, @NonNull View viewMiddleLine,
            @NonNull View viewMiddleLine2) {
        this.rootView = rootView;
        this.calendar = calendar;
        this.layoutContentRoot = layoutContentRoot;
        this.layoutPrepare = layoutPrepare;
        this.layoutPrepare4Single = layoutPrepare4Single;
        this.rootAlias = rootAlias;
        this.tvMonth = tvMonth;
        this.tvToday = tvToday;
        this.tvTomorrow = tvTomorrow;
        this.tvWeek = tvWeek;
        this.viewBottomLine = viewBottomLine;
        this.viewBottomLine2 = viewBottomLine2;
        this.viewMiddleLine = viewMiddleLine;
        this.viewMiddleLine2 = viewMiddleLine2;
    }

    @Override
    @NonNull
    public ShadowLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopuwindDateSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopuwindDateSelectorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When a parent is given, it supplies layout params. attach is left false, so the explicit
        // addView below controls attachment.
        View root = inflater.inflate(R.layout.popuwind_date_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopuwindDateSelectorBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The twelve child lookups run in field order. The first null skips the rest and
            // leaves id on the failed view, so a missing layoutPrepare is reported even if tvMonth
            // is missing too.
            id = R.id.clDate;
            CalendarList calendar = ViewBindings.findChildViewById(rootView, id);
            if (calendar == null) {
                break missingId;
            }

            id = R.id.layoutContentRoot;
            ConstraintLayout layoutContentRoot = ViewBindings.findChildViewById(rootView, id);
            if (layoutContentRoot == null) {
                break missingId;
            }

            id = R.id.layoutPrepare;
            ConstraintLayout layoutPrepare = ViewBindings.findChildViewById(rootView, id);
            if (layoutPrepare == null) {
                break missingId;
            }

            id = R.id.layoutPrepare4Single;
            ConstraintLayout layoutPrepare4Single = ViewBindings.findChildViewById(rootView, id);
            if (layoutPrepare4Single == null) {
                break missingId;
            }

            // The root cast sits between the container lookups and the text lookups. A root of the
            // wrong type therefore fails with ClassCastException only after the four lookups above
            // succeed, and before any TextView lookup.
            ShadowLayout rootAlias = (ShadowLayout) rootView;

            id = R.id.tvMonth;
            TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
            if (tvMonth == null) {
                break missingId;
            }

            id = R.id.tvToday;
            TextView tvToday = ViewBindings.findChildViewById(rootView, id);
            if (tvToday == null) {
                break missingId;
            }

            id = R.id.tvTomorrow;
            TextView tvTomorrow = ViewBindings.findChildViewById(rootView, id);
            if (tvTomorrow == null) {
                break missingId;
            }

            id = R.id.tvWeek;
            TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
            if (tvWeek == null) {
                break missingId;
            }

            id = R.id.viewBottomLine;
            View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (viewBottomLine == null) {
                break missingId;
            }

            id = R.id.viewBottomLine2;
            View viewBottomLine2 = ViewBindings.findChildViewById(rootView, id);
            if (viewBottomLine2 == null) {
                break missingId;
            }

            id = R.id.viewMiddleLine;
            View viewMiddleLine = ViewBindings.findChildViewById(rootView, id);
            if (viewMiddleLine == null) {
                break missingId;
            }

            id = R.id.viewMiddleLine2;
            View viewMiddleLine2 = ViewBindings.findChildViewById(rootView, id);
            if (viewMiddleLine2 == null) {
                break missingId;
            }

            // The root is cast a second time here. Both casts give the same object, so rootView
            // and rootAlias end up equal.
            return new PopuwindDateSelectorBinding((ShadowLayout) rootView, calendar,
                    layoutContentRoot, layoutPrepare, layoutPrepare4Single, rootAlias, tvMonth,
                    tvToday, tvTomorrow, tvWeek, viewBottomLine, viewBottomLine2, viewMiddleLine,
                    viewMiddleLine2);
        }
        // Reached only through a break, so id always holds one of the twelve child ids, never the
        // root's.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
