/*
 * A field-less event type whose equality is by object identity.
 */
package app.action;

public class ClearEvent implements BaseEvent {

}
