/*
 * Pairs a TextView with a title; both are fixed at construction.
 */
package app.dock.modify

import android.widget.TextView

class TitledView(
    val textView: TextView,
    val title: String
)
