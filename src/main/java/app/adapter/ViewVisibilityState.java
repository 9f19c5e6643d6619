/*
 * Holds one target View and ten int visibility values, one per named slot such as top, icon, label
 * or close, for code that applies them to views. Every value starts at 8, which is View.GONE, so a
 * slot stays hidden until something sets it. The fields are public and each also has a plain
 * getter and setter, so callers can use either path, and both read and write the same field.
 */
package app.adapter;

import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class ViewVisibilityState {
    /**
     * The constructor does not set this, so it is null until setTargetView or a direct write
     * assigns it.
     */
    public View targetView;
    public int topVisibility;
    public int bottomVisibility;
    public int startVisibility;
    public int endVisibility;
    public int centerVisibility;
    public int iconVisibility;
    public int labelVisibility;
    public int badgeVisibility;
    public int arrowVisibility;
    public int closeVisibility;

    public final int getArrowVisibility() {
        return this.arrowVisibility;
    }

    public final int getCloseVisibility() {
        return this.closeVisibility;
    }

    public final int getBadgeVisibility() {
        return this.badgeVisibility;
    }

    public final View getTargetView() {
        return this.targetView;
    }

    public final int getStartVisibility() {
        return this.startVisibility;
    }

    public final int getEndVisibility() {
        return this.endVisibility;
    }

    public final int getTopVisibility() {
        return this.topVisibility;
    }

    public final int getIconVisibility() {
        return this.iconVisibility;
    }

    public final int getLabelVisibility() {
        return this.labelVisibility;
    }

    public final int getCenterVisibility() {
        return this.centerVisibility;
    }

    public final int getBottomVisibility() {
        return this.bottomVisibility;
    }

    /**
     * Setters store any int as given; nothing checks that it is View.VISIBLE (0), INVISIBLE (4) or
     * GONE (8).
     */
    public final void setArrowVisibility(int visibility) {
        this.arrowVisibility = visibility;
    }

    public final void setCloseVisibility(int visibility) {
        this.closeVisibility = visibility;
    }

    public final void setBadgeVisibility(int visibility) {
        this.badgeVisibility = visibility;
    }

    public final void setTargetView(View view) {
        this.targetView = view;
    }

    public final void setStartVisibility(int visibility) {
        this.startVisibility = visibility;
    }

    public final void setEndVisibility(int visibility) {
        this.endVisibility = visibility;
    }

    public final void setTopVisibility(int visibility) {
        this.topVisibility = visibility;
    }

    public final void setIconVisibility(int visibility) {
        this.iconVisibility = visibility;
    }

    public final void setLabelVisibility(int visibility) {
        this.labelVisibility = visibility;
    }

    public final void setCenterVisibility(int visibility) {
        this.centerVisibility = visibility;
    }

    public final void setBottomVisibility(int visibility) {
        this.bottomVisibility = visibility;
    }

    /**
     * Writes 8 into each of the ten slots one by one; a new slot field must be added here too, or
     * it starts at 0, which is View.VISIBLE.
     */
    public ViewVisibilityState() {
        this.topVisibility = 8;
        this.bottomVisibility = 8;
        this.startVisibility = 8;
        this.endVisibility = 8;
        this.centerVisibility = 8;
        this.iconVisibility = 8;
        this.labelVisibility = 8;
        this.badgeVisibility = 8;
        this.arrowVisibility = 8;
        this.closeVisibility = 8;
    }
}
