package app.returns.purchase

import androidx.core.os.bundleOf
import kotlin.Pair as pairOf
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.BaseFrag

/**
 * 打开结算设置页，把 requestJson 作为 data 参数传入。
 * @param requestJson 传给结算设置页的 JSON
 */
fun BaseFrag<*>.openSettlementSetting(requestJson: String) {
    // The JSON is passed unparsed under the key "data".
    navigateTo(R.id.action_quickWeb_to_showSettlementSettingPage, bundleOf(pairOf("data", requestJson)))
}
