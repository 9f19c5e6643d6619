package app.action;

/**
 * 无参数事件。
 */
public class EmptyEvent implements BaseEvent {

}
