/*
 * Carries the same fixed values as DialogConfig, but input arrives through
 * InputDialog.InputCallback instead of a lambda, and there are no mutable extras.
 */
package app.product

import app.textinput.InputDialog

class DialogParams {
    val type: Int
    val style: Int
    val title: String
    val content: String
    val confirmText: String?
    val listener: InputDialog.InputCallback
    val hintContent: String

    constructor(type: Int, style: Int, title: String, content: String, confirmText: String?, hintContent: String, listener: InputDialog.InputCallback) {
        this.type = type
        this.style = style
        this.title = title
        this.content = content
        this.confirmText = confirmText
        this.listener = listener
        this.hintContent = hintContent
    }
}
