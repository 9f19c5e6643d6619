/*
 * An event carrying enabled, set at construction, and a checked flag. checked starts false and
 * changes only through setChecked or its public field.
 */
package app.action;

public class ToggleEvent implements BaseEvent {

    public boolean enabled;
    public boolean checked;

    public ToggleEvent(boolean enabled) {
        this.enabled = enabled;

    }

    public boolean getEnabled() {
        return enabled;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean check) {
        checked = check;
    }

}
