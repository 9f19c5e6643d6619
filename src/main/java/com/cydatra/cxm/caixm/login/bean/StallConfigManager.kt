/*
 * Keeps per-session stall configuration in memory: a string settings map turned into
 * LoginSettings, pay method options with an ID-to-description lookup, system printers, basket
 * entries and several fee toggles. Each fee toggle and the charge-order fee is built lazily on
 * first read, from SessionManager's config or FeeRuleUtils, and falls back to a disabled default
 * that is cached as well. VIP image URLs are parsed on demand from a JSON string in the session
 * config. release() empties the printer, basket, settings and VIP URL collections and nulls
 * LoginSettings and every toggle cache, so the next read rebuilds from whatever the session then
 * holds.
 */
package com.cydatra.cxm.caixm.login.bean

import android.app.Application
import android.text.TextUtils
import app.checkout.model.PayMethodOption
import app.init.AppLifecycleCallback
import app.model2.BasketBean
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.bean.ToggleAttributeItem
import com.cydatra.cxm.caixm.base.bean.ToggleItem
import com.cydatra.cxm.caixm.utils.ConfigUpdater
import com.cydatra.cxm.caixm.utils.FeeRuleUtils
import org.json.JSONException
import org.json.JSONObject
import pro.cn.com.common.log.LogUtil

/**
 * 管理全局的摊位配置对象
 */
class StallConfigManager : AppLifecycleCallback {
    /**
     * Built by getConfig or updateConfigMap; release sets it back to null so the next getConfig
     * refills it from stallConfigMap.
     */
    private var stallConfig: LoginSettings? = null
    /**
     * Ordered copy of the last list given to setPayMethodListConfig; getPayMethodListConfig hands
     * out this same object.
     */
    private val payMethodConfigList: MutableList<PayMethodOption> = ArrayList()
    /**
     * payMethod ID to description, rebuilt together with the list; a duplicate ID keeps the later
     * item's description.
     */
    private val payMethodConfigMap: MutableMap<Int, String> = LinkedHashMap()
    /**
     * Public and mutable; updateSysPrinterList replaces its contents, not the list object.
     */
    val sysPrinterList: MutableList<DeviceInfo2> = ArrayList()
    /**
     * Raw stall settings as strings; the source for LoginSettings and returned as-is by
     * getConfigMap.
     */
    private val stallConfigMap = LinkedHashMap<String, String>()
    /**
     * The fee toggle caches that follow all use null to mean not yet resolved; they are filled on
     * first read and reset by release.
     */
    private var iceWeightCache: ToggleItem? = null
    private var customBillFeeCache: ToggleItem? = null
    private var customTradeFeeCache: ToggleItem? = null
    private var customPackFeeCache: ToggleItem? = null
    private var chargeOrderFeeCache: ToggleAttributeItem? = null

    var stallBasketConfigList: MutableList<BasketBean> = ArrayList()
    /**
     * Filled by parseStallVipInfo; keys such as posIconLogo map to URL strings.
     */
    private val stallVipInfoUrlMap = LinkedHashMap<String, String>()//摊位图标、会员卡等配置


    /**
     * 是否需要短信校验
     */
    var isSwitchStallSms = false

    /**
     * Reads chargeOrderFeeJson once under a double-checked lock; for example
     * {"enable":true,"showName":"X","attribute":"1"} yields an enabled item named X with attribute
     * "1", and any missing key falls back to false or an empty string.
     */
    private fun chargeOrderFeeOrDefault(): ToggleAttributeItem {
        if (chargeOrderFeeCache == null) {
            synchronized(this) {
                if (chargeOrderFeeCache == null) {
                    val jsonText = SessionManager.getInstance().config.chargeOrderFeeJson
                    if (!TextUtils.isEmpty(jsonText)) {
                        try {
                            val json = JSONObject(jsonText)
                            val enable = json.optBoolean("enable", false)
                            val showName = json.optString("showName", "")
                            val attribute = json.optString("attribute", "")
                            chargeOrderFeeCache = ToggleAttributeItem(enable, showName, attribute)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                    // Empty text or a JSONException leaves the cache null, so a disabled default
                    // with attribute "0" is cached and the session JSON is not read again until
                    // release.
                    if (chargeOrderFeeCache == null) {
                        chargeOrderFeeCache = ToggleAttributeItem(false, "三轮车费", "0")
                    }
                }
            }
        }
        return chargeOrderFeeCache!!
    }

    val additionalFeeTitle: String
        get() = chargeOrderFeeOrDefault().showName

    /**
     * Creates LoginSettings from whatever stallConfigMap holds at that moment; even an empty map
     * produces a cached instance, so later map changes reach it only through updateConfigMap.
     */
    fun getConfig(): LoginSettings {
        if (stallConfig == null) {
            synchronized(this) {
                if (stallConfig == null) {
                    stallConfig = LoginSettings()
                    ConfigUpdater.getInstance().fillConfig(stallConfigMap, stallConfig!!)
                }
            }
        }
        return stallConfig!!
    }

    /**
     * Returns the live backing map, not a copy, so callers see later updateConfigMap changes.
     */
    fun getConfigMap(): Map<*, Any> {
        return stallConfigMap
    }

    /**
     * 开票费配置，未取到时使用默认值
     */
    fun getCustomBillFee(): ToggleItem {
        // FeeRuleUtils is asked for billFee once; a null result is replaced by the disabled
        // default inside the lock, so the lookup is not repeated until release.
        if (customBillFeeCache == null) {
            synchronized(this) {
                if (customBillFeeCache == null) {
                    customBillFeeCache = FeeRuleUtils.getCustomFeeConfig("billFee")
                }
                if (customBillFeeCache == null) customBillFeeCache = ToggleItem(false, "开票费")
            }
        }
        return customBillFeeCache!!
    }

    /**
     * Same pattern as the bill fee, using the ice_exclude key with a disabled 去皮 default.
     */
    val customIceWeight: ToggleItem
        get() {
            if (iceWeightCache == null) {
                synchronized(this) {
                    if (iceWeightCache == null) {
                        iceWeightCache = FeeRuleUtils.getCustomFeeConfig("ice_exclude")
                    }
                    if (iceWeightCache == null) iceWeightCache = ToggleItem(false, "去皮")
                }
            }
            return iceWeightCache!!
        }

    /**
     * Same pattern, using the packFee key with a disabled 灌包费 default.
     */
    val customPackFee: ToggleItem
        get() {
            if (customPackFeeCache == null) {
                synchronized(this) {
                    if (customPackFeeCache == null) customPackFeeCache =
                        FeeRuleUtils.getCustomFeeConfig("packFee")
                    if (customPackFeeCache == null) customPackFeeCache = ToggleItem(false, "灌包费")
                }
            }
            return customPackFeeCache!!
        }

    /**
     * 力资费配置，未取到时使用默认值
     */
    fun getCustomTradeFee(): ToggleItem {
        // tradeFee follows the bill-fee pattern; the default is cached, so FeeRuleUtils is not
        // queried again until release.
        if (customTradeFeeCache == null) {
            synchronized(this) {
                if (customTradeFeeCache == null) {
                    customTradeFeeCache = FeeRuleUtils.getCustomFeeConfig("tradeFee")
                }
                if (customTradeFeeCache == null) customTradeFeeCache =
                    ToggleItem(false, "力资费")
            }
        }
        return customTradeFeeCache!!
    }

    /**
     * Returns an empty string for an unknown ID or for a null stored description.
     */
    fun getPayMethodById(payMethodId: Int): String {
        return if (payMethodConfigMap.containsKey(payMethodId)) payMethodConfigMap[payMethodId]
            ?: "" else ""
    }

    fun getPayMethodListConfig(): List<PayMethodOption> {
        return payMethodConfigList
    }

    /**
     * Replaces the list and the map together so that getPayMethodById matches the list.
     */
    fun setPayMethodListConfig(list: List<PayMethodOption>) {
        payMethodConfigList.clear()
        payMethodConfigList.addAll(list)
        payMethodConfigMap.clear()
        for (item in list) payMethodConfigMap[item.payMethod] = item.description
    }

    /**
     * A missing key triggers a full reparse of the session JSON; if the key is still absent, an
     * empty string is returned and the next read parses again.
     */
    val stallLogoUrl: String
        get() {
            var url = stallVipInfoUrlMap["posIconLogo"]
            if (url == null) {
                parseStallVipInfo()
                url = stallVipInfoUrlMap["posIconLogo"]
            }
            return url ?: ""
        }

    val stallMemberBGUrl: String
        get() {
            var url = stallVipInfoUrlMap["posVipBackground"]
            if (url == null) {
                parseStallVipInfo()
                url = stallVipInfoUrlMap["posVipBackground"]
            }
            return url ?: ""
        }

    val stallVIPUrl: String
        get() {
            var url =
                stallVipInfoUrlMap["posVipName"]
            if (url == null) {
                parseStallVipInfo()
                url = stallVipInfoUrlMap["posVipName"]
            }
            return url ?: ""
        }

    /**
     * Clears the map first, so empty text or a parse error leaves it empty; each value is stored
     * through optString as its string form.
     */
    private fun parseStallVipInfo() {
        stallVipInfoUrlMap.clear()
        val jsonText = SessionManager.getInstance().config.stallVipInfoJsonMap
        if (!TextUtils.isEmpty(jsonText)) {
            try {
                val json = JSONObject(jsonText)
                val keys: MutableIterator<*> = json.keys()
                while (keys.hasNext()) {
                    val key: String = keys.next() as String
                    val value: String = json.optString(key)
                    stallVipInfoUrlMap[key] = value
                }
            } catch (e: Exception) {
                LogUtil.e("parseStallVipInfo", "parseStallVipInfo error.", e)
            }
        }
    }

    /**
     * Shares the charge-order cache with the title and attribute checks; with the default
     * attribute "0", the buyer-pays check is true and the stall-pays check is false.
     */
    val isEnableChargeOrderFee: Boolean
        get() = chargeOrderFeeOrDefault().isEnable

    /**
     * 下单给的费用是买家给还是摊位承担,
     */
    val isOrderFeeProvideByBuyer: Boolean
        get() = "0" == chargeOrderFeeOrDefault().attribute

    /**
     * 下单给的费用是买家给还是摊位承担,
     */

    val isOrderFeeProvideByStall: Boolean
        get() = "1" == chargeOrderFeeOrDefault().attribute


    /**
     * Nothing is prepared here; all state is built lazily on first access.
     */
    override fun init(context: Application) {
    }

    /**
     * The payment options and isSwitchStallSms are left as they are here and carry over until they
     * are replaced.
     */
    override fun release(context: Application) {
        if (stallBasketConfigList.isNotEmpty()) {
            stallBasketConfigList.clear()
        }
        if (sysPrinterList.isNotEmpty()) {
            sysPrinterList.clear()
        }
        if (stallConfigMap.isNotEmpty()) {
            stallConfigMap.clear()
        }
        // Nulling the caches makes the next getter read SessionManager and FeeRuleUtils again.
        stallConfig = null
        customBillFeeCache = null
        customTradeFeeCache = null
        customPackFeeCache = null
        iceWeightCache = null
        chargeOrderFeeCache = null
        if (stallVipInfoUrlMap.isNotEmpty()) {
            stallVipInfoUrlMap.clear()
        }
    }


    /**
     * 存储系统自带的打印机列表
     */
    fun updateSysPrinterList(list: List<DeviceInfo2>?) {
        // A null list just leaves the printer list empty.
        sysPrinterList.clear()
        if (list != null) sysPrinterList.addAll(list)
    }

    /**
     * 修改摊位的设置
     */
    fun updateConfigMap(map: Map<String, String>?) {
        // A null map clears the settings but leaves any existing LoginSettings as it was.
        stallConfigMap.clear()
        if (map != null) {
            stallConfigMap.putAll(map)
            // Fills the same LoginSettings instance in place, so holders of getConfig's result see
            // the new values.
            if (stallConfig == null) stallConfig = LoginSettings()
            ConfigUpdater.getInstance().fillConfig(map, stallConfig!!)
        }
    }

}
