package app.event;

/**
 * Posted by SelectionState after the shared selection changes; it carries no data.
 */
public class RefreshEvent3 {
}
