/*
 * Holds one dialog's fixed settings, set once in the constructor, plus callback, checked and
 * options, which start as null, false and null and can be changed afterwards.
 */
package app.product

class DialogConfig {
    val type: Int
    val style: Int
    val title: String
    val content: String
    val confirmText: String?
    val listener: (RemarkBundle?) -> Unit
    val hintContent: String
    var callback: (() -> Unit)? = null
    var checked: Boolean = false
    var options: MutableList<String>? = null

    constructor(type: Int, style: Int, title: String, content: String, confirmText: String?, hintContent: String, listener: (RemarkBundle?) -> Unit) {
        this.type = type
        this.style = style
        this.title = title
        this.content = content
        this.confirmText = confirmText
        this.listener = listener
        this.hintContent = hintContent
    }
}
