/*
 * Pairs a settlement tab's label with its selection underline for restyling.
 */
package cashier.settlement

import android.view.View
import android.widget.TextView

class TabViewHolder(val tabTextView: TextView, val bottomLine: View)
