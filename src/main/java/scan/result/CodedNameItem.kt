/*
 * An event that carries an integer code together with a name string.
 */
package scan.result

import app.action.BaseEvent

class CodedNameItem(val code: Int, val name: String) : BaseEvent
