/*
 * Wraps an Observable that may be null and forwards calls to it with null checks.
 */
package app.action;

import app.observe.Observable;

public class TargetHolder {
    public Observable target;

    public TargetHolder(Observable target) {
        this.target = target;
    }

    /**
     * Returns false when target is null, without calling into it.
     */
    public boolean isEnabled() {
        return target != null && target.isEnabled();
    }

    /**
     * Does nothing when target is null.
     */
    public void trigger() {
        if (target != null) {
            target.trigger();
        }
    }

}
