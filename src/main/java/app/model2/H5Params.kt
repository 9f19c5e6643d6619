/*
 * Carries two titles, a URL string and an optional Bundle, all read-only.
 */
package app.model2

import android.os.Bundle

class H5Params(val actionTitle: String, val h5Title: String, val h5Url: String, val bundle: Bundle? = null)
