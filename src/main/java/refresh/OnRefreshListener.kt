package refresh

import android.os.Bundle

/** A page that reloads its figures when asked (CashierTodayStatisticFrg4NoDuty). */
interface OnRefreshListener {
    fun onRefresh(bundle: Bundle?)
}
