/*
 * Read-only pair of a TextView and a title string.
 */
package app.incoming.editor

import android.widget.TextView

class TitledTextView(
    val textView: TextView,
    val title: String,
)
