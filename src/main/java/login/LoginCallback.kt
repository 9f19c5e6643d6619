/*
 * A single-method interface that hands one StallRelation to its implementer.
 */
package login

import com.cydatra.cxm.caixm.login.bean.StallRelation

/**
 * 选择摊位后回调所选的摊位
 */
interface LoginCallback {
    fun onResult(companyInfo: StallRelation)
}
