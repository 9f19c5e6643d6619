/*
 * BaseEvent pairing a person's numeric id with their name.
 */
package app.event

import app.action.BaseEvent

class PersonInfo(val personId: Long, val personName: String) : BaseEvent
