package app.event;

/** Posted by SelectionState after the selected products or suppliers change. */
public class RefreshEvent3 implements app.action.BaseEvent {
}
