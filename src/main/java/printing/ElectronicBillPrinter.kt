/*
 * Prints an electronic statement receipt through the ReceiptPrinter's helper. It prints a bold
 * header with the stall's display name and the buyer's name, then the print time, a separator, a
 * QR image decoded from Base64, a scan hint and a paper cut. Bold and alignment persist on the
 * helper, so each block sets them before printing.
 */
@file:JvmName("ElectronicBillPrinter")

package printing

import android.graphics.BitmapFactory
import app.printer.ReceiptPrinter
import app.util2.Base64Utils
import app.util2.DateUtils
import com.cydatra.cxm.caixm.base.bean.SessionManager
import java.util.Date
import pro.cn.com.common.log.LogUtil

/**
 * 打印电子对账单小票
 */
fun ReceiptPrinter.printElectronicBill(buyerName: String, url: String) {
    val helper = this.printer
    helper.feedLines(0x00000001)
    helper.setBold(true)
    helper.setAlignment(0x00000002)
    val loginUser = SessionManager.getInstance().getUserInfo().getLoginUser()
    val stall = loginUser.getCxmStall()
    // A non-empty nickname is used first; a null or empty nickname falls back to getName().
    val storeName = if (!stall.getNickname().isNullOrEmpty()) stall.getNickname() else stall.getName()
    helper.printText(storeName)
    helper.printLines(0x00000002)
    helper.printText(buyerName + "的电子对账单")
    helper.printLines(0x00000002)
    helper.setBold(false)
    helper.setAlignment(0x00000000)
    helper.feedLines(0x00000000)
    val strDate = DateUtils.formatDateTime(Date())
    helper.printText("打印时间：$strDate")
    helper.printLines(0x00000002)
    printSeparatorLine()
    // 对账单二维码图片，失败时只记录日志
    try {
        // url is read as Base64 image bytes, not fetched. Any exception while decoding, printing
        // or recycling is only logged, so the hint and the cut still run.
        val bytes = Base64Utils.decode(url)
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        helper.printBitmap(bitmap)
        bitmap.recycle()
    } catch (e: Exception) {
        LogUtil.e("Print", "printBillQRCode error.", e)
    }
    helper.printLines(0x00000001)
    helper.feedLines(0x00000001)
    helper.printText("手机微信\"扫一扫\"就可以打开您的电子对账单")
    helper.printLines(0x00000002)
    helper.cutPaper()
}
