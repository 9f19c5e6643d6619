package action;

import app.action.BaseEvent;

/**
 * Posted when the dock (memo) orders changed, so their lists reload.
 */
public class MemoChangedEvent implements BaseEvent {
}
