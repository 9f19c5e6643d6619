/*
 * Holds eleven independent boolean switches, each readable and writable both as a public field and
 * through its is/set accessor pair, and every switch starts false. No method reads or changes more
 * than one switch, so no combination between them is enforced by this class.
 */
package app.flags;

/**
 * 开关属性的集合
 */

public class ToggleFlags {
    /**
     * Because the fields are public, direct assignment and the setters write the same storage, so
     * a value set either way is seen by the other.
     */
    public boolean valid;
    public boolean loading;

    public boolean dirty;
    public boolean readOnly;
    public boolean required;
    public boolean editable;
    public boolean focused;
    public boolean expanded;
    public boolean pressed;
    public boolean enabled;
    public boolean visible;

    /**
     * Getters use the is-prefix convention for booleans, so bean-style property discovery sees
     * them under the plain names valid, loading and so on.
     */
    public boolean isValid() {
        return valid;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isDirty() {
        return dirty;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public boolean isRequired() {
        return required;
    }

    public boolean isEditable() {
        return editable;
    }

    public boolean isFocused() {
        return focused;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public boolean isPressed() {
        return pressed;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * Each setter only stores its argument; nothing is validated and no listener is told, so code
     * that must react to a change has to do it after calling the setter.
     */
    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setFocused(boolean focused) {
        this.focused = focused;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
