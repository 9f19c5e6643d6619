/*
 * Declares two no-argument callbacks with no result, one for each answer the dialog can get.
 */
package privacy

/**
 * 隐私协议弹窗的同意/不同意回调
 */
interface PrivacyCallback {
    fun onConfirm()

    fun onCancel()
}
