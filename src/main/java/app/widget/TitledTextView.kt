/*
 * Pairs a TextView with a title string and has no behavior of its own.
 */
package app.widget

import android.widget.TextView

class TitledTextView(val textView: TextView, val title: String)
