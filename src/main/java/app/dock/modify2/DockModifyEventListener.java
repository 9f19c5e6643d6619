package app.dock.modify2;

/**
 * The dock modify dialog's open input popup (DockModifyPopup): registerSwitchReceiver shows it at
 * its anchor, dismiss closes it.
 */
public interface DockModifyEventListener {
    void registerSwitchReceiver();

    void dismiss();
}
