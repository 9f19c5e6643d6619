/*
 * Text helpers for receipt printing: spacing out names, turning amounts into printable strings,
 * picking the selected printer from the session, splitting lists into fixed-size pieces and
 * building payment rows. Most members are exposed as static through @JvmStatic, but buildPayLines
 * is not, so Java callers must reach it through INSTANCE. Both amount helpers treat null, zero and
 * negative amounts alike.
 */
package com.cydatra.cxm.caixm.utils

import app.cart.PayMethodAmount
import app.cashier.model.PaymentLine
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.login.bean.DeviceInfo2
import java.math.BigDecimal

/**
 * 功能：封装偏工具类。例如获取分隔符，文字处理等，
 */
object ReceiptTextUtils {
    /**
     * 2个字：“x    x”
     * 3个字及以上：“x x x“
     * @param username 用户名。
     * @return 处理后的用户名。
     */
    @JvmStatic
    fun spaceOutName(username: String): String {
        //如果当前不足2个字符，则原样返回；
        var showName = username
        if (showName.length >= 2) {
            // Two characters get four spaces between them and longer names get one space each:
            // "张三" becomes "张    三" and "李小明" becomes "李 小 明". A one-character or empty name is
            // returned untouched.
            val separation = if (showName.length == 2) {
                "    "
            } else {
                " "
            }
            showName = ReceiptTextUtils.spaceCharsAndTrim(showName, separation)
        }
        return showName
    }

    /**
     * 若支付金额大于0，则返回格式化后的支付金额，否则返回空字符。
     * @param payAmount 支付金额。
     * @return 可用于打印的支付金额。
     */
    @JvmStatic
    fun formatAmount(payAmount: BigDecimal?): String {
        // Null, zero and negative amounts all print as an empty string, and only a positive value
        // is turned into text.
        return if (payAmount != null && BigDecimalUtils.isGreaterThan(payAmount, BigDecimal.ZERO)) {
            BigDecimalUtils.nonNullDecimal(payAmount).toString()
        } else {
            ""
        }
    }

    /**
     * 若支付金额大于0，则返回格式化后的支付金额，否则返回默认字符。
     * @param payAmount 支付金额。
     * @return 可用于打印的支付金额。
     */
    @JvmStatic
    fun formatAmountOrDefault(payAmount: BigDecimal?, defaultText: String?): String {
        return if (payAmount != null && BigDecimalUtils.isGreaterThan(payAmount, BigDecimal.ZERO)) {
            BigDecimalUtils.nonNullDecimal(payAmount).toString()
        } else {
            // The default is read only when the amount is not positive, and a null default then
            // throws NullPointerException.
            defaultText!!
        }
    }

    /**
     * 获取被选中的打印设备，没有则为空。
     * @return 被选中的打印设备，没有则为空。
     */
    @JvmStatic
    val selectedPrinter: DeviceInfo2?
        get() {
            val printerList = SessionManager.getInstance().sysPrinterList
            // A null list and an empty list both mean no printer. Otherwise the first item flagged
            // selected is returned, or null if no item is flagged.
            if (printerList == null || printerList.isEmpty()) {
                return null
            }
            for (item in SessionManager.getInstance().sysPrinterList) {
                if (item.selected) {
                    return item
                }
            }
            return null
        }


    /**
     * 按指定大小分割集合。
     * @param data 原始集合。
     * @param chunkSize 每块大小。
     * @return 分割后的集合。
     */
    @JvmStatic
    fun chunkList(data: List<String>, chunkSize: Int): List<List<String>> {
        //1.如果原始数据为空，则不用循环分割了，直接返回空集合即可。
        if (data.isEmpty()) {
            // Empty data returns before the size check, so a chunkSize of 0 is accepted here. With
            // non-empty data, a non-positive size fails require with IllegalArgumentException.
            return arrayListOf()
        }
        //2.校验参数。
        require(chunkSize > 0) { "参数错误" }
        val dataSize = data.size
        // The count rounds up: 7 items with chunkSize 3 give 2 + 1 = 3 chunks, covering [0,3),
        // [3,6) and [6,7).
        val chunkCount = dataSize / chunkSize + if (dataSize % chunkSize > 0) 1 else 0
        val chunkList = ArrayList<List<String>>()
        for (index in 0 until chunkCount) {
            val fromIndex = index * chunkSize
            var toIndex = (index + 1) * chunkSize
            if (toIndex >= dataSize) toIndex = dataSize
            // subList gives views backed by data, not copies.
            chunkList.add(data.subList(fromIndex, toIndex))
        }
        return chunkList
    }

    /**
     * 给字符加上分隔符，并去掉字符串前后空格。
     * @param name 原始字符。
     * @param separator 分隔符。
     * @return 处理后的字符串。
     */
    private fun spaceCharsAndTrim(name: String, separator: String): String {
        val chs = name.toCharArray()
        val strBuf = StringBuilder()
        for (index in chs.indices) {
            strBuf.append(chs[index])
            // No separator is added after the last character, so separators only ever sit between
            // characters.
            if (index != chs.size - 1) {
                strBuf.append(separator)
            }
        }
        // trim drops every leading and trailing character at or below the space code, so
        // whitespace already at the ends of the name is removed as well.
        return strBuf.toString().trim { it <= ' ' }
    }

    /**
     * 根据支付方式生成付款行的数据模型。
     * @param payLines 支付方式集合。
     * @return 付款行的数据模型。
     */
    fun buildPayLines(payLines: List<PayMethodAmount>): List<PaymentLine> {
        val paymentLines = ArrayList<PaymentLine>()
        if (payLines.isEmpty()) {
            return paymentLines
        }

        for ((index, paymentMethodItem) in payLines.withIndex()) {
            // Only the first payment row carries the "实    付：" label, and later rows get a run of
            // spaces in its place. Rows keep the input order.
            if (index == 0) {
                paymentLines.add(
                    PaymentLine(
                        paymentMethodItem.amount.toString(),
                        OrderPrintBuilder.formatPayMethodSuffix(paymentMethodItem.payMethod),
                        "实    付："
                    )
                )
            } else {
                paymentLines.add(
                    PaymentLine(
                        paymentMethodItem.amount.toString(),
                        OrderPrintBuilder.formatPayMethodSuffix(paymentMethodItem.payMethod),
                        "          "
                    )
                )
            }

        }

        return paymentLines
    }
}
