package listener

import app.model2.RequestAgentPayBean

/** Hands the expense/income entered in CreateSpendDialog to its opener, which submits it. */
interface OnItemSelectListener {
    fun onItemSelect(item: RequestAgentPayBean)
}
