package app.event;

/** Posted when the fee types were changed (added, enabled, disabled or deleted), so fee lists reload. */
public class RefreshEvent implements app.action.BaseEvent {
}
