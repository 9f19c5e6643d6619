package app.event;

import app.action.BaseEvent;

/**
 * Posted by SelectionState after the shared selection changes; it carries no data.
 */
public class RefreshEvent3 implements BaseEvent {
}
