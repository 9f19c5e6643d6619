/*
 * Pairs a search type string with the TextView that shows it; both can be reassigned.
 */
package app.incoming.editor

import android.widget.TextView

class SearchTypeHolder(
    var searchType: String,
    var searchTypeView: TextView
)
