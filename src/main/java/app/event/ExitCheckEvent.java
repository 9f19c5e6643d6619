package app.event;

import app.action.BaseEvent;

/** Posted when an incoming editor is left: exit true asks for confirmation first, false leaves at once. */
public class ExitCheckEvent implements BaseEvent {
    private final boolean exit;

    public ExitCheckEvent(boolean exit) {
        this.exit = exit;
    }

    public boolean isExit() {
        return exit;
    }

    public boolean isConfirmed() {
        return exit;
    }
}
