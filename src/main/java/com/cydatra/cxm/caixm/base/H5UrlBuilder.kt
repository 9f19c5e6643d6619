/*
 * Builds the links that open the app's H5 pages and the parameter maps sent to the RPC-style API,
 * using the current login session, stall configuration and server environment. Base addresses come
 * from getServerEnv, which reads the "SERVER_ENV_NAME" preference or falls back to the app
 * channel. They are filled lazily into mutable fields, and setters can replace them. Most page
 * builders join a base, a path, the query from buildCommonParams and page-specific pairs, then
 * pass the text through normalizeUrlQuery, which keeps the last value of a repeated key and
 * re-encodes every value. Request builders collect fields in a map, let buildBaseParams wrap them,
 * then add "method" and "access_token".
 */
package com.cydatra.cxm.caixm.base

import android.text.TextUtils

import app.startup.UserTokenProvider

import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.login.bean.StallConfigManager
import com.cydatra.cxm.caixm.utils.DebugConfigReceiver
import com.cydatra.cxm.caixm.utils.FeeRuleUtils
import com.cydatra.cxm.caixm.utils.OrderPrintBuilder
import com.cydatra.cxm.caixm.utils.PermissionManager
import com.cydatra.cxm.caixm.utils.PrinterUtils
import com.cydatra.cxm.caixm.utils.SharedPrefsUtil
import com.cydatra.cxm.caixm.utils.StallConfig
import com.cydatra.cxm.caixm.utils.WeightUnitUtils

import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.text.MessageFormat

import okhttp3.HttpUrl.Companion.toHttpUrl

import pro.cn.com.common.log.LogUtil
import pro.cn.com.common.util.CommonApplication

import app.util2.JsonUtil2
import app.util2.StringUtils

/**
 * 为各种H5页面构造URL以及接口请求参数
 */
class H5UrlBuilder {
    /**
     * Lazily filled business API base; null or empty makes the getter run initEnvUrls, which
     * assigns all four of these fields at once, so it also replaces values set earlier through the
     * other three setters.
     */
    private var bizApiUrl: String? = null
    private var saasApiUrl: String? = null
    private var embedUrl: String? = null
    private var mmpUrl: String? = null


    /**
     * Returns the cached base, filling it from the environment first; an environment name outside
     * the five known ones makes initEnvUrls throw RuntimeException.
     */
    fun getBizApiUrl(): String? {
        if (TextUtils.isEmpty(bizApiUrl)) {
            initEnvUrls()
        }
        return bizApiUrl
    }

    fun setBizApiUrl(bizApiUrl: String?) {
        this.bizApiUrl = bizApiUrl
    }

    /**
     * Same lazy fill as getBizApiUrl, for the SaaS API base.
     */
    fun getSaasApiUrl(): String? {
        if (TextUtils.isEmpty(saasApiUrl)) {
            initEnvUrls()
        }
        return saasApiUrl
    }

    fun setSaasApiUrl(saasApiUrl: String?) {
        this.saasApiUrl = saasApiUrl
    }

    /**
     * Embed base that every pos-* page link starts with; filled by initEnvUrls when null or empty.
     */
    fun getEmbedUrl(): String? {
        if (TextUtils.isEmpty(embedUrl)) {
            initEnvUrls()
        }
        return embedUrl
    }

    fun setEmbedUrl(embedUrl: String?) {
        this.embedUrl = embedUrl
    }

    /**
     * Unlike the other three getters this never returns null: a still-null field becomes "", so
     * callers concatenating paths get a relative-looking string instead of "null".
     */
    fun getMmpUrl(): String {
        if (TextUtils.isEmpty(mmpUrl)) {
            initEnvUrls()
        }
        return mmpUrl ?: ""
    }

    fun setMmpUrl(mmpUrl: String?) {
        this.mmpUrl = mmpUrl
    }

    /**
     * Bases of the Retrofit clients (app/startup/NetworkInitializer): the cloud API (TAG_CXM,
     * TAG_CLOUD_PAY), the unify gateway (TAG_CXM_UNIFY, TAG_UNIFY_CXM_LONG_TIME) and the cloud
     * printer (TAG_CLOUD_PRINTER). A value set through setServerUrl/setUnifyServerUrl/setPrinterUrl wins. In the
     * dev and local environments the override files that DebugConfigReceiver reads are applied
     * first; "local" has no host of its own and expects setServerUrl.txt and
     * setUnifyServerUrl.txt to name the server on this machine.
     */
    private var serverUrl: String? = null
    /**
     * Override for the unify gateway base; while null, getUnifyUrl falls back to
     * serverBase("unify").
     */
    private var unifyServerUrl: String? = null
    /**
     * Override for the cloud printer base; while null, getPrinterUrl falls back to
     * getO2oPrintBaseUrl.
     */
    private var printerUrl: String? = null

    fun getCloudUrl(): String {
        loadServerOverrides()
        return serverUrl ?: serverBase("cloud")
    }

    fun getUnifyUrl(): String {
        loadServerOverrides()
        return unifyServerUrl ?: serverBase("unify")
    }

    /**
     * Also triggers loadServerOverrides, although the fallback here depends only on the channel,
     * not on getServerEnv.
     */
    fun getPrinterUrl(): String {
        loadServerOverrides()
        return printerUrl ?: getO2oPrintBaseUrl()
    }

    /**
     * Input is trimmed so stray spaces from a text file or field do not end up in the base;
     * passing null clears the override and restores the fallback.
     */
    fun setPrinterUrl(url: String?) {
        printerUrl = url?.trim()
    }

    /**
     * Trimmed like setPrinterUrl; once non-null, loadServerOverrides stops reading the debug
     * files.
     */
    fun setServerUrl(url: String?) {
        serverUrl = url?.trim()
    }

    fun setUnifyServerUrl(url: String?) {
        unifyServerUrl = url?.trim()
    }

    /**
     * Writes the embed base used by the pos-* pages, trimmed.
     */
    fun setH5Url(url: String?) {
        setEmbedUrl(url?.trim())
    }

    /**
     * Writes the base used by the printing and report pages (the mmp field), trimmed.
     */
    fun setFinanceUrl(url: String?) {
        setMmpUrl(url?.trim())
    }

    /** Bases the H5 pages' own links are resolved against, and the path of such a link. */
    fun getEmbedBaseUrl(): String = getEmbedUrl().orEmpty().trimEnd('/')

    fun getFinanceBaseUrl(): String = getMmpUrl().trimEnd('/')

    /**
     * Both path getters share pathOf, so an embed link and a finance link with the same path give
     * the same result.
     */
    fun getEmbedPath(url: String): String = pathOf(url)

    fun getFinancePath(url: String): String = pathOf(url)

    private fun pathOf(url: String): String {
        val p = url.replaceFirst(Regex("^[a-zA-Z]+://[^/]*"), "")
        return if (p.startsWith("/")) p else "/$p"
    }

    /** The statement centre page, with the common query. */
    val statementUrl: String
        get() = appendCommonQueryParams(getEmbedBaseUrl() + "/statementCenter")

    /**
     * Runs on every getCloudUrl, getUnifyUrl and getPrinterUrl call, but only in "dev" or "local"
     * and only while neither serverUrl nor unifyServerUrl is set, so the files stop being read
     * after either one is set.
     */
    private fun loadServerOverrides() {
        val env = getServerEnv()
        if (serverUrl == null && unifyServerUrl == null && ("dev" == env || "local" == env)) {
            DebugConfigReceiver.getInstance().loadDebugUrls()
        }
    }

    private fun serverBase(name: String): String {
        return when (getServerEnv()) {
            "portal" -> "https://api.market.example/market-$name/"
            "test" -> "http://test.api2x.market.example/market-$name/"
            "prep" -> "http://pre.api.market.example/market-$name/"
            "dev" -> "http://dev.api.market.example/market-$name/"
            "local" -> "http://localhost/market-$name/"
            else -> throw RuntimeException("UnSupport env.")
        }
    }

    /**
     * Assigns all four H5 and API bases for the current environment in one pass. "local" keeps the
     * dev API hosts but points the embed and mmp pages at a LAN address. An unknown name throws
     * RuntimeException, which propagates out of every lazy getter above.
     */
    fun initEnvUrls() {
        val env = getServerEnv()
        if ("portal" == env) {
            bizApiUrl = "https://api.market.example/market-b/"
            saasApiUrl = "https://api.market.example/market-saas-api/"
            embedUrl = "https://embed.market.example"
            mmpUrl = "https://stall.mp.market.example"
        } else if ("test" == env) {
            saasApiUrl = "http://test.api2x.market.example/market-saas-api/"
            bizApiUrl = "http://test.api2x.market.example/market-b/"
            embedUrl = "http://test.embed.market.example"
            mmpUrl = "http://test.mmp-new.market.example"
        } else if ("prep" == env) {
            saasApiUrl = "http://pre.api.market.example/market-saas-api/"
            bizApiUrl = "http://pre.api.market.example/market-b/"
            embedUrl = "http://preembed.market.example"
            mmpUrl = "http://pre.mmp-new.market.example"
        } else if ("dev" == env) {
            saasApiUrl = "http://dev.api.market.example/market-saas-api/"
            bizApiUrl = "http://dev.api.market.example/market-b/"
            embedUrl = "http://dev.embed.market.example"
            mmpUrl = "http://dev.mmptest.market.example"
        } else if ("local" == env) {
            saasApiUrl = "http://dev.api.market.example/market-saas-api/"
            bizApiUrl = "http://dev.api.market.example/market-b/"
            embedUrl = "http://192.168.5.238:9003"
            mmpUrl = "http://192.168.5.238:8000"
        } else {
            throw RuntimeException("UnSupport env.")
        }
    }

    /**
     * 构建公共的指向H5的URL参数
     */
    fun buildCommonParams(): String {
        // Rebuilds the query from live session state on each call, so it reflects the current
        // login and settings; it reads loginUser and cxmStall without null checks, so it expects a
        // logged-in session.
        val sb = StringBuilder()
        // The text starts with "?", so callers append it right after a path that has no query yet,
        // and add their own pairs with a leading "&".
        sb.append("?")
        sb.append("token=")
        // The token is appended as is; the page builders rely on normalizeUrlQuery to encode it
        // together with the other values.
        sb.append(MyApplication.getInstance2().getManager<UserTokenProvider>(UserTokenProvider::class.java).accessToken)
        sb.append("&accessToken=")
        sb.append(MyApplication.getInstance2().getManager<UserTokenProvider>(UserTokenProvider::class.java).accessToken)
        //订单流水模块 出账Code
        sb.append("&financeOutComeCode=")
        // A missing fee rule code is sent as an empty value rather than dropped, so the key is
        // always present.
        sb.append(FeeRuleUtils.getOutComeCode()?.code ?: "")
        //订单流水模块 入账Code
        sb.append("&financeInComeCode=")
        sb.append(FeeRuleUtils.getInComeCode()?.code ?: "")
        sb.append("&appBrand=")
        sb.append("market")
        sb.append("&appType=")
        sb.append("android")
        sb.append("&versionCode=")
        // Version code is sent as its decimal text.
        sb.append(CommonApplication.getInstance().versionCode.toString().intern())
        // 是否商米设备
        sb.append("&isSunmiDevice=")
        // Booleans here are sent as 1 or 0, while most other flags below are appended as true or
        // false.
        sb.append(if (PrinterUtils.isSunmiBrand()) 1 else 0)
        // 首选支付方式
        sb.append("&defaultPayMethod=")
        sb.append(OrderPrintBuilder.getDefaultPayMethod2())
        // 允许结算无商品的附加费单
        sb.append("&enableSettlementWithoutGoodsExtraAmount=")
        sb.append(SessionManager.getInstance().config.isEnableSettlementWithoutGoodsExtraAmount())
        // 是否启用购物车功能
        sb.append("&enableBasket=")
        sb.append(SessionManager.getInstance().config.isEnableBasket)
        // 登录用户的 personId
        sb.append("&employUid=")
        sb.append(SessionManager.getInstance().userInfo.loginUser.personId)
        // 是否关闭交班
        sb.append("&disableHandAcc=")
        // Negated: true means the duty handover feature is switched off.
        sb.append(!SessionManager.getInstance().config.isEnableDuty)
        // 交班类型
        sb.append("&handAccType=")
        sb.append(SessionManager.getInstance().config.handAccType ?: "")
        val enableChargeOrderFee: Boolean = SessionManager.getInstance().isEnableChargeOrderFee
        val chargeOrderFeeProvideByBuyer: Boolean =
            SessionManager.getInstance().isOrderFeeProvideByBuyer
        val chargeOrderFeeTitle: String = SessionManager.getInstance().additionalFeeTitle
        // 启用 预收款
        sb.append("&enableChargeOrderFee=")
        sb.append(enableChargeOrderFee)
        // 预收款是否默认由买家承担
        sb.append("&chargeOrderFeeProvideByBuyer=")
        sb.append(chargeOrderFeeProvideByBuyer)
        // 预收款标题
        sb.append("&chargeOrderFeeTitle=")
        // Title text is form-encoded here; normalizeUrlQuery later decodes it through HttpUrl and
        // encodes it once more, so it still ends up encoded a single time.
        sb.append(urlEncode(chargeOrderFeeTitle))
        // Each custom fee name is added only when that fee is enabled, so an absent key tells the
        // page the fee is off.
        if (SessionManager.getInstance().customTradeFee.isEnable) {
            sb.append("&tradeFeeName=")
            val customTradeFee: String? = SessionManager.getInstance().customTradeFee.showName
            sb.append(urlEncode(customTradeFee))
        }
        if (SessionManager.getInstance().customBillFee.isEnable) {
            sb.append("&billFeeName=")
            val customBillFee: String? = SessionManager.getInstance().customBillFee.showName
            sb.append(urlEncode(customBillFee))
        }
        if (SessionManager.getInstance().customPackFee.isEnable) {
            sb.append("&packFeeName=")
            val customPackFee: String? = SessionManager.getInstance().customPackFee.showName
            sb.append(urlEncode(customPackFee))
        }
        sb.append("&weightUnit=")
        val weightUnit: String = WeightUnitUtils.getWeightUnit()
        // WeightUnitUtils supplies the unit label; it is encoded like the other free-text values.
        sb.append(urlEncode(weightUnit))
        // 是否允许修改结算均价
        val updateSettlementAveragePrice = SessionManager.getInstance().config
            .isEnableUpdateSettlementAveragePrice
        sb.append("&enableUpdateSettlementAveragePrice=")
        sb.append(updateSettlementAveragePrice)
        // 销售提单是否需要加重量吨数的功能
        val weightTonnage = SessionManager.getInstance().config.isEnableWeightTonnage
        sb.append("&weightTonnage=")
        sb.append(weightTonnage)
        // 铺位 Id
        sb.append("&stallId=")
        sb.append(SessionManager.getInstance().userInfo.stallsId)
        sb.append("&stallName=")
        val stallName = SessionManager.getInstance().userInfo.loginUser.cxmStall.name
        // Stall name is free text, so it is encoded like the fee titles.
        sb.append(urlEncode(stallName))
        // 结算时是否显示剩余库存
        sb.append("&enableShowStock=")
        sb.append(SessionManager.getInstance().config.isEnableShowStock4Settle)
        //权限code
        val code = SessionManager.getInstance().userInfo.loginUser.permissionCodeList
        sb.append("&permissionCodeList=")
        // The permission code list is joined by StringUtils.joinStrings and then encoded as one
        // value.
        val codeStr = StringUtils.joinStrings(code)
        sb.append(urlEncode(codeStr))
        val role = SessionManager.getInstance().userInfo.loginUser.roles
        sb.append("&roles=")
        val roleStr = StringUtils.joinStrings(role)
        sb.append(urlEncode(roleStr))
        sb.append("&saleType=")
        sb.append(SessionManager.getInstance().userInfo.loginUser.cxmStall.saleType)
        sb.append("&userType=")
        sb.append(SessionManager.getInstance().userInfo.loginUser.cxmStall.type)
        sb.append("&showMemoStatReport=")
        sb.append(SessionManager.getInstance().config.isEnableShowMemoStatReport)

        // 传输不定重商品 是否包装重量
        sb.append("&nonFixedProductSupportPackWeight=")
        sb.append(SessionManager.getInstance().config.isEnableAvgWeight)

        //传输营业时间
        if (SessionManager.getInstance().userInfo.loginUser.cxmStall.businessHours > 0) {
            sb.append("&businessHours=")
            sb.append(SessionManager.getInstance().userInfo.loginUser.cxmStall.businessHours)
        }
        //传输标签打印
        if (SessionManager.getInstance().labelPrintConfig.enable)
        {
            sb.append("&enableLabelPrint=")
            sb.append(true)
        }


        //收益统计的新老入口切换
        val nValue =
            SessionManager.getInstance().getSessionManage<StallConfigManager>(StallConfigManager::class.java).getConfigMap()["oldBatchProfit"]
                ?: "false"
        sb.append("&oldBatchProfit=")
        sb.append(nValue)

        return sb.toString()
    }

    /**
     * Returns a new map and leaves the caller's map unchanged. It adds version, stall, market and
     * app fields, lifts paging keys to the top level as strings, and puts the caller's fields
     * under "p" as JSON. Example: {pageNo=2, pageSize=10, searchNo=A} gives pageNo "2", pageSize
     * "10" and p holding all three fields as JSON.
     */
    fun buildBaseParams(param: Map<Any?, Any?>): MutableMap<Any?, Any?> {
        val retMap = HashMap<Any?, Any?>()
        //版本名和版本号
        retMap["version"] = CommonApplication.getInstance().getVersionName()
        retMap["versionCode"] = CommonApplication.getInstance().versionCode

        //商户Id不为空的时候传递
        val empId: String? = SessionManager.getInstance().userInfo.empId
        // empId is sent only when non-empty, so requests made before login simply lack it.
        if (!TextUtils.isEmpty(empId)) {
            retMap["empId"] = empId!!
        }
        //铺位ID不为空的时候传递
        val stallsId: String? = SessionManager.getInstance().userInfo.stallsId
        if (!TextUtils.isEmpty(stallsId)) {
            retMap["stallsId"] = stallsId!!
        }

        //市场Id
        val loginSession = SessionManager.getInstance().userInfo
        // marketId needs loginUser, cxmStall and a non-empty id; the other ids above only check
        // for emptiness.
        if (loginSession.loginUser != null && loginSession.loginUser.cxmStall != null && (!TextUtils.isEmpty(
                loginSession.loginUser.cxmStall.marketId
            ))
        ) {
            val marketId = loginSession.loginUser.cxmStall.marketId
            retMap["marketId"] = marketId
        }

        //移动端
        retMap["appType"] = "android"

        if (param.containsKey("pageNo")) {
            // String concatenation turns any value into text, a null one into "null", so the
            // emptiness check only rejects a value that is itself an empty string.
            val pageNumber = "" + param["pageNo"]
            if (!TextUtils.isEmpty(pageNumber)) {
                retMap["pageNo"] = pageNumber
            } else {
                LogUtil.w(TAG, "Found 'pageNo',but it is null.")
            }
        } else if (param.containsKey("pageNumber")) {
            LogUtil.w(TAG, "Replace 'pageNumber' by 'pageNo' ")
            val pageNumber = "" + param["pageNumber"]
            if (!TextUtils.isEmpty(pageNumber)) {
                retMap["pageNo"] = pageNumber
            } else {
                LogUtil.w(TAG, "Found 'pageNumber',but it is null.")
            }
        }


        if (param.containsKey("pageSize")) {
            val size = "" + param["pageSize"]
            if (!TextUtils.isEmpty(size)) {
                retMap["pageSize"] = size
            } else {
                LogUtil.w(TAG, "Found 'pageSize',but it is null.")
            }
        }

        // A caller that already supplies "p" has it passed through unchanged instead of being
        // wrapped as JSON.
        if (param.containsKey("p")) {
            LogUtil.w(TAG, "Found 'content' from param.")
            retMap["p"] = param["p"] as Any
        } else {
            // The whole caller map is serialized, paging keys included, so those values appear
            // both at the top level and inside "p".
            retMap["p"] = JsonUtil2.toJson(param)
        }

        retMap["marketType"] = MyApplication.getInstance2().marketType
        return retMap
    }

    /**
     * 公共URL参数
     */
    val commonParams: String
        get() = buildCommonParams()

    /**
     * 构造 查询备忘录 params
     */
    fun buildQueryMemoParams(
        searchNo: String,
        pageNo: Int,
        token: String?
    ): MutableMap<Any?, Any?> {
        // Memo queries always use a page size of 10; pageNo comes from the caller.
        val param = HashMap<Any?, Any?>()
        param["searchNo"] = searchNo
        param["pageNo"] = pageNo
        param["pageSize"] = 10

        var map = buildBaseParams(param)
        map["method"] = "cartMemo.queryMemo"
        // A null token becomes an empty access_token rather than leaving the key out; every
        // request builder below does the same.
        map["access_token"] = token ?: ""
        return map
    }

    /**
     * oss图片处理一 原始图片等比例缩放， 限定宽度=width，高度自适应
     * @param url
     * @return 处理完的url
     */
    fun imageWidthLimitUrl(url: String, width: Int): String {
        // Always adds "?", so the input must not already carry a query; ("a.png", 200) gives
        // "a.png?x-oss-process=image/resize,w_200,limit_0".
        return "$url?x-oss-process=image/resize,w_$width,limit_0"
    }

    // Width-limited icon and height-limited thumbnail, in the forms the image loaders call.
    fun buildImageUrl(url: String?, width: Int): String = imageWidthLimitUrl(url.orEmpty(), width)

    /**
     * A null url becomes "", so the result is just the processing query, starting with "?".
     */
    fun buildThumbnailUrl(url: String?, height: Int): String = imageHeightLimitUrl(url.orEmpty(), height)

    /**
     * oss图片处理二 原始图片等比例缩放， 限定宽度=width，高度=height
     * @param url
     * @return 处理完的url
     */
    fun imageWidthHeightUrl(url: String, width: Int, height: Int): String {
        // Sets both width and height; ("a.png", 200, 100) gives
        // "a.png?x-oss-process=image/resize,w_200,h_100".
        return "$url?x-oss-process=image/resize,w_$width,h_$height"
    }

    /**
     * oss图片处理三 原始图片等比例缩放， 限定高度=height，宽度自适应
     * @param url
     * @return 处理完的url
     */
    fun imageHeightLimitUrl(url: String, height: Int): String {
        return "$url?x-oss-process=image/resize,h_$height,limit_0"
    }

    /**
     * oss图片处理四 原始图片缩放为长宽为width和height的图片，同时对图片进行居中裁剪
     * @param url
     * @return 处理完的url
     */
    fun imageFillUrl(url: String, width: Int, height: Int): String {
        // m_fill asks OSS to resize and crop to exactly width by height.
        return "$url?x-oss-process=image/resize,m_fill,w_$width,h_$height"
    }

    /**
     * 获取结算单关联的 库存价格详情。
     */
    fun buildStockDetailUrl(
        batchId: Int, batchItemId: Long?, businessHours: Int, headId: Long?,
        uniteStock: Boolean?, type: String?
    ): String {
        // The embed base, path and common query all become part of the MessageFormat pattern, so
        // single quotes or braces in them are read as pattern syntax.
        val appendParam: String = buildCommonParams()
        val param =
            appendParam + "&personId=" + MyApplication.getInstance2()
                .getManager<UserTokenProvider>(UserTokenProvider::class.java).personId + "&batchId={0}&batchItemId={1}&businessHours={2}&headId={3}&uniteStock={4}&type={5}"
        // Numbers are turned into text before formatting because MessageFormat would group them by
        // locale, e.g. 12345 would come out as "12,345".
        val batchIdStr = Integer.toString(
            batchId
        )
        val batchItemIdStr =
            batchItemId.toString()
        val businessHoursStr = businessHours.toString()
        val headIdStr =
            headId?.toString() ?: ""
        val uniteStockStr =
            uniteStock?.toString() ?: ""
        val url = MessageFormat.format(
            getEmbedUrl() + "/pos-stock-detail" + param,
            batchIdStr,
            batchItemIdStr,
            businessHoursStr,
            headIdStr,
            uniteStockStr,
            type ?: ""
        )
        return normalizeUrlQuery(url)
    }

    /**
     * 查询结算单页面 H5链接。
     */
    fun buildSettleListUrl(
        saleType: String?,
        personId: String?,
        businessHour: String?,
        stallType: String?
    ): String {
        // MessageFormat renders a null argument as "null", so missing values arrive at the page as
        // that text.
        val param =
            MessageFormat.format("&saleType={0}&personId={1}&businessHours={2}&stallType={3}",
                saleType,
                personId,
                businessHour,
                stallType)
        // Page pairs come after the common query, so on a key clash normalizeUrlQuery keeps these
        // values.
        return normalizeUrlQuery(getEmbedUrl() + "/pos-settle-list" + buildCommonParams() + param)
    }

    /**
     * 供应商列表
     */
    fun buildSupplierListUrl(
        saleType: String?,
        personId: String?,
        businessHour: String?,
        stallType: String?
    ): String {
        val param =
            MessageFormat.format("&saleType={0}&personId={1}&businessHours={2}&stallType={3}",
                saleType,
                personId,
                businessHour,
                stallType)
        // Same parameters and order as buildSettleListUrl, on the supplier list page.
        return normalizeUrlQuery(getEmbedUrl() + "/pos-supplier-list-v630" + buildCommonParams() + param)
    }

    /**
     * 买家购物车记录。
     */
    fun buildBuyerBasketRecordUrl(buyerUid: Int, buyerName: String): String {
        // buyerName is encoded here, and normalizeUrlQuery decodes and encodes it once more.
        return normalizeUrlQuery(
            getEmbedUrl() + "/pos-buyer-basket-record" + buildCommonParams() + "&buyerUid=" + buyerUid + "&personId=" + MyApplication.getInstance2()
                .getManager<UserTokenProvider>(UserTokenProvider::class.java).personId + "&buyerName=" + urlEncode(buyerName))
    }

    /**
     * 销售结算流程 结算单页面 H5链接。
     *
     * @param sn 交易单号
     */
    fun buildSettleOnsaleUrl(sn: String?, personId: String?): String {
        // sn and personId are appended after the common query and formatted through MessageFormat,
        // with null shown as "null".
        val url = MessageFormat.format(
            getEmbedUrl() + "/pos-settle-onsale" + buildCommonParams() + "&sn={0}&personId={1}", sn, personId)
        return normalizeUrlQuery(url)
    }

    /**
     * 销售结算流程 结算申请已发页面 H5链接。
     *
     * @param sn 交易单号
     */
    fun buildSettleAlreadyOrderUrl(sn: String?, personId: String?): String {
        val url = MessageFormat.format(
            getEmbedUrl() + "/pos-settle-already-order" + buildCommonParams() + "&sn={0}&personId={1}", sn, personId)
        return normalizeUrlQuery(url)
    }

    /**
     * 对账页面链接
     */
    fun buildWxCreditUrl(buyerUid: Int, orderNoList: String?): String {
        // Uses a fixed host and skips normalizeUrlQuery, so orderNoList goes out exactly as given.
        val url = MessageFormat.format(
            "https://www.market.example/wx/credit?single=1&stallId={0}&buyerUid={1}&orderNoList={2}",
            SessionManager.getInstance().userInfo.stallsId, buyerUid.toString(), orderNoList)
        return url
    }

    /**
     * 打印销售详情 结算单页面 H5链接。
     */
    fun buildPrintSaleDetailUrl(saleType: Int, batchId: Long?, categoryId: Long?): String {
        // Optional ids are added only when non-null, unlike the report builders below that send an
        // empty value.
        val sb = StringBuilder()
        sb.append("&saleType=")
        sb.append(saleType)
        if (null != batchId) {
            sb.append("&batchId=")
            sb.append(batchId)
        }
        if (null != categoryId) {
            sb.append("&categoryId=")
            sb.append(categoryId)
        }
        // Printing pages use the mmp base; commonParams rebuilds the same query that
        // buildCommonParams gives.
        return normalizeUrlQuery(getMmpUrl() + "/pos/settle/printSaleDetail" + commonParams + sb)
    }

    /**
     * 获取结算单打印明细链接
     */
    fun buildPrintDetailUrl(batchId: Int): String {
        // batchId is appended as its decimal text, after the common query.
        return normalizeUrlQuery(getMmpUrl() + "/pos/settle/printDetail" + commonParams + "&batchId=" + batchId)
    }

    /**
     * 获取结算单打印汇总链接
     */
    fun buildPrintSumUrl(batchId: Int): String {
        return normalizeUrlQuery(getMmpUrl() + "/pos/settle/printSum" + commonParams + "&batchId=" + batchId)
    }

    /**
     * 获取结算单打印明细链接(新)
     */
    fun buildNewPrintDetailUrl(batchId: Int): String {
        // isBatch=true and isBatch=false variants share one path; the false forms also carry
        // docCode.
        return normalizeUrlQuery(getMmpUrl() + "/new/pos/settle/printDetail" + commonParams + "&isBatch=true&batchId=" + batchId)
    }

    /**
     * 获取单据打印明细链接(新，非批次)
     */
    fun buildNewPrintDetailNotBatchUrl(batchId: Int, docCode: String?): String {
        // A null docCode is appended as the text "null".
        return normalizeUrlQuery(getMmpUrl() + "/new/pos/settle/printDetail" + commonParams + "&isBatch=false&batchId=" + batchId + "&docCode=" + docCode)
    }

    /**
     * 获取结算单打印汇总链接(新)
     */
    fun buildNewPrintSumUrl(batchId: Int): String {
        return normalizeUrlQuery(getMmpUrl() + "/new/pos/settle/printSum" + commonParams + "&isBatch=true&batchId=" + batchId)
    }

    /**
     * 获取单据打印汇总链接(新，非批次)
     */
    fun buildNewPrintSumNotBatchUrl(batchId: Int, docCode: String?): String {
        return normalizeUrlQuery(getMmpUrl() + "/new/pos/settle/printSum" + commonParams + "&isBatch=false&batchId=" + batchId + "&docCode=" + docCode)
    }


    /**
     * 获取对账页面的打印链接
     */
    fun buildPrintCreditUrl(buyerUid: Int, orderNoList: String): String {
        // orderNoList is appended unencoded; normalizeUrlQuery encodes it along with the rest.
        return normalizeUrlQuery(getMmpUrl() + "/pos/settle/printCredit" + commonParams + "&buyerUid=" + buyerUid + "&orderNoList=" + orderNoList)
    }

    /**
     * 获取 printHandOrder 打印链接
     */
    fun buildPrintHandOrderUrl(handId: Int): String {
        return normalizeUrlQuery(getMmpUrl() + "/pos/settle/printHandOrder" + commonParams + "&handId=" + handId)
    }

    /**
     * 获取自定义对账的打印链接
     */
    fun buildPrintCustomCreditUrl(): String {
        // Carries only the common query.
        return normalizeUrlQuery(getMmpUrl() + "/pos/settle/printCustomCredit" + commonParams)
    }

    /**
     * 查询交易单关联的 订单详情。
     */
    fun buildOrderInfoUrl(sn: String?, personId: String?): String {
        // Same MessageFormat pattern as the settle pages, on the order info path.
        val url = MessageFormat.format(
            getEmbedUrl() + "/pos-settle-order-info" + buildCommonParams() + "&sn={0}&personId={1}", sn, personId)

        return normalizeUrlQuery(url)
    }

    /**
     * 订单详情页面链接。
     */
    fun getOrderPageUrl(orderNo: String): String {
        // orderNo is appended unencoded; normalizeUrlQuery encodes it.
        return normalizeUrlQuery(getEmbedUrl() + "/pos-order-detail" + buildCommonParams() + "&orderNo=" + orderNo)
    }

    /**
     * 提交交易单关联的订单出入帐。
     */
    fun buildSettleOrderCommitUrl(batchId: String?, personId: String?): String {
        // batchId here is text and is formatted as given, null becoming "null".
        val url = MessageFormat.format(
            getEmbedUrl() + "/pos-settle-order-commit" + buildCommonParams() + "&batchId={0}&personId={1}", batchId, personId)

        return normalizeUrlQuery(url)
    }

    /**
     * 结算单分享页面链接。
     */
    fun buildSettleShareUrl(sn: String): String {
        // Carries only sn, with no session or token pairs.
        return normalizeUrlQuery(getEmbedUrl() + "/pos-settle-share?sn=" + sn)
    }

    /**
     * 批次销售详情页面链接。
     */
    fun buildBatchSaleDetailUrl(sn: String): String {
        // Same shape as the share link, on the batch sale detail path.
        return normalizeUrlQuery(getEmbedUrl() + "/batch-sale-detail-web?sn=" + sn)
    }

    /**
     * 退款明细统计页面链接
     */
    fun buildRefundDetailsUrl(): String {
        // Carries only the common query.
        return normalizeUrlQuery(getEmbedUrl() + "/pos-stat-refund-details" + buildCommonParams())
    }


    /**
     * 销售统计页面链接。
     */
    fun buildSaleStatisticUrl(): String {
        // Returns the bare page address with no query and no normalization.
        return "${this.getEmbedUrl()}/pos-sale-statistic"
    }

    /**
     * 查询交易单关联的 退货退款处理页面 H5链接。
     */
    fun buildStockRefundUrl(refundId: Int): String {
        // refundId is turned into text first so MessageFormat does not group its digits.
        val url = MessageFormat.format(
            getEmbedUrl() + "/pos-stock-refund" + buildCommonParams() + "&id={0}", refundId.toString())
        return normalizeUrlQuery(url)
    }

    /**
     * 把公共参数解析为键值对。
     */
    fun parseQueryParams(): Map<String, String> {
        // Parses the query from the commonParams getter into a map; values stay in their encoded
        // form, e.g. "?stallName=x+y&enableBasket=true" gives stallName "x+y".
        val queryParams = commonParams.replaceFirst("\\?".toRegex(), "")

        // A trailing "&" would leave empty pieces, which dropLastWhile removes.
        var results = queryParams.split("\\&".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()

        val retMap: MutableMap<String, String> = HashMap<String, String>()
        for (kv in results) {
            if (!kv.contains("=")) {
                continue
            }
            // Splitting at the first "=" only keeps any later "=" inside the value.
            val keyValues = kv.split("=".toRegex(), 2).toTypedArray()
            // Always true after the contains check, since a two-part split of text holding "="
            // gives two pieces.
            if (2 == keyValues.size) {
                val key: String = keyValues.get(0);
                val value: String = keyValues.get(1)
                retMap[key] = value
            }
        }
        return retMap
    }

    /**
     * 把公共参数解析为键值对。
     */
    fun parseCommonQueryParams(): Map<String, String> {
        // Same parsing as parseQueryParams, calling buildCommonParams directly instead of going
        // through the getter.
        val queryParams = buildCommonParams().replaceFirst("\\?".toRegex(), "")

        val results = queryParams.split("\\&".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()

        val retMap: MutableMap<String, String> = HashMap<String, String>()
        for (kv in results) {
            if (!kv.contains("=")) {
                continue
            }
            val keyValues = kv.split("=".toRegex(), 2).toTypedArray()
            if (2 == keyValues.size) {
                val key: String = keyValues.get(0)
                val value: String = keyValues.get(1)
                retMap[key] = value
            }
        }

        return retMap
    }

    /**
     * 往当前url中追加url里还没有的公共query参数。
     */
    fun appendQueryParams(originUrl: String): String {
        // The query is taken from the instance returned by SingletonHolder.getInstance(), not
        // necessarily from this object.
        val queries = SingletonHolder.getInstance().parseQueryParams()

        val queryKeyValue: StringBuilder = StringBuilder()

        for (s in queries.keys) {
            // Presence is a plain substring test, so a key is treated as present whenever "key="
            // occurs anywhere in the url, including as the tail of a longer key.
            if (!originUrl.contains(s + "=")) {
                queryKeyValue.append(s).append('=').append(queries[s]).append('&')
            }
        }

        // Drops the trailing "&" left by the loop.
        if (queryKeyValue.isNotEmpty()) {
            queryKeyValue.deleteCharAt(queryKeyValue.length - 1)
        }

        if (originUrl.contains("?")) {
            queryKeyValue.insert(0, '&')
        } else {
            queryKeyValue.insert(0, '?')
        }

        return originUrl + queryKeyValue
    }

    /**
     * 往当前url中追加url里还没有的公共query参数。
     */
    fun appendCommonQueryParams(originUrl: String): String {
        // Same merge as appendQueryParams, fed by parseCommonQueryParams; statementUrl uses this
        // form.
        val queries = SingletonHolder.getInstance().parseCommonQueryParams()

        val queryKeyValue: StringBuilder = StringBuilder()

        for (s in queries.keys) {
            // Same substring test as in appendQueryParams, so a key counts as present whenever
            // "key=" appears anywhere in the url.
            if (!originUrl.contains(s + "=")) {
                queryKeyValue.append(s).append('=').append(queries[s]).append('&')
            }
        }

        if (queryKeyValue.isNotEmpty()) {
            queryKeyValue.deleteCharAt(queryKeyValue.length - 1)
        }

        // Same separator rule, so a url that already holds every key gains a lone "?" or "&".
        if (originUrl.contains("?")) {
            queryKeyValue.insert(0, '&')
        } else {
            queryKeyValue.insert(0, '?')
        }

        return originUrl + queryKeyValue
    }


    /**
     * 获取销售统计H5链接
     */
    fun buildSalesReportUrl(
        headId: Long?,
        productId: Long?,
        statusList: MutableList<String>?,
        productName: String,
        businessHours: Int
    ): String {
        // A null headId or productId becomes an empty value, but a null statusList becomes the
        // text "null" through string concatenation; statuses are comma-joined.
        return normalizeUrlQuery(
            (getMmpUrl()
                    + "/pos/reportform/sales"
                    + buildCommonParams()
                    + "&headId="
                    + (if (headId == null) "" else headId)
                    + "&productId="
                    + (if (productId == null) "" else productId)
                    + "&statusList="
                    + statusList?.joinToString(",")
                    + "&productName="
                    + urlEncode(productName)
                    + "&businessHours="
                    + businessHours
                    )
        )
    }


    /**
     * 获取进货统计H5链接
     */
    fun buildPurchaseReportUrl(
        headId: Long?,
        productId: Long?,
        purchaseType: String,
        productName: String
    ): String {
        // Same layout as the sales report; purchaseType is appended as is and encoded later by
        // normalizeUrlQuery.
        return normalizeUrlQuery(
            (getMmpUrl()
                    + "/pos/reportform/purchase"
                    + buildCommonParams()
                    + "&headId="
                    + (if (headId == null) "" else headId)
                    + "&productId="
                    + (if (productId == null) "" else productId)
                    + "&purchaseType="
                    + purchaseType
                    + "&productName="
                    + urlEncode(productName)
                    )
        )
    }

    /**
     * 获取买家对账统计H5链接
     */
    fun buildCreditStatisticsUrl(
        headId: Long?,
        productId: Long?,
        tabKey: String,
        productName: String
    ): String {
        // Same layout as the purchase report, with tabKey instead of purchaseType.
        return normalizeUrlQuery(
            (getMmpUrl()
                    + "/pos/buyer/creditstatistics"
                    + buildCommonParams()
                    + "&headId="
                    + (if (headId == null) "" else headId)
                    + "&productId="
                    + (if (productId == null) "" else productId)
                    + "&tabKey="
                    + tabKey
                    + "&productName="
                    + urlEncode(productName)
                    )
        )
    }


    /**
     * 获取利润收益统计H5链接
     */
    fun buildProfitStatisticsUrl(
        headId: Long?, productId: Long?, tabKey: String,
        productName: String, startTime: Long, endTime: Long
    ): String {
        // startTime and endTime are appended as raw numbers.
        return normalizeUrlQuery(
            (getMmpUrl()
                    + "/pos/report/profit-statistics"
                    + buildCommonParams()
                    + "&headId="
                    + (if (headId == null) "" else headId)
                    + "&productId="
                    + (if (productId == null) "" else productId)
                    + "&tabKey=" + tabKey
                    + "&productName=" + urlEncode(productName)
                    + "&startTime=" + startTime
                    + "&endTime=" + endTime
                    )
        )
    }

    /**
     * 获取账户安全h5链接
     */
    fun buildAccountSafeUrl(): String {
        // The phone number is appended unencoded and encoded by normalizeUrlQuery.
        return normalizeUrlQuery(getEmbedUrl() + "/account-safe" + buildCommonParams() + "&phone=" + SessionManager.getInstance().userInfo.loginUser.phone)
    }

    /**
     * 构造 获取还款订单拆分信息 的请求参数。
     */
    fun buildOrderRepaySplitParams(orderCode: String, token: String?): MutableMap<Any?, Any?> {
        val param = HashMap<Any?, Any?>()
        param["uuid"] = orderCode

        val map = buildBaseParams(param)
        map["method"] = "printer.orderRepaySplit"
        map["access_token"] = token ?: ""
        return map
    }

    /**
     * 获取销售数据报表界面的链接
     */
    fun buildSaleDataReportUrl(): String {
        // token, versionCode and defaultPayMethod are also in commonParams; since these copies
        // come later, normalizeUrlQuery keeps them and drops the earlier ones.
        return normalizeUrlQuery(
            getEmbedUrl() + "/pos-sale-datareport" + commonParams + "&token=" + MyApplication.getInstance2()
                .getManager<UserTokenProvider>(UserTokenProvider::class.java)
                .accessToken
                    + "&personId=" + SessionManager.getInstance().userInfo.loginUser.personId
                    + "&businessHours=" + SessionManager.getInstance().userInfo.loginUser.cxmStall.businessHours
                    + "&saleType=" + SessionManager.getInstance().userInfo.loginUser.cxmStall.saleType
                    + "&versionCode=" + CommonApplication.getInstance().versionCode.toString()
                .intern()
                    + "&openType=pos"
                    // 是否开启在线还款
                    + "&onlineRepayFlag=" + SessionManager.getInstance().config.isOnlineRepay
                    + "&isLiteVersion=" + StallConfig.isStallTypeFive()
                    // 是否支持撤销还款
                    + "&enableRevocationRepay=" + PermissionManager.getInstanceOrNull().hasCode02003011()
                    + "&stallSaveOpeningInventory=" + SessionManager.getInstance().config.isStallSaveOpeningInventory
                    // 首选支付方式
                    + "&defaultPayMethod=" + OrderPrintBuilder.getDefaultPayMethod2()

        )
    }

    /**
     * 构造订单流水页面的链接。
     */
    fun buildOrderLifeUrl(
        orderNo: String?, status: Int, token: String?,
        appType: String?, env: String?, stallId: String?, requestType: String?
    ): String {
        // token, appType and env given here follow the common query, so they replace the common
        // token and appType when normalizeUrlQuery removes duplicates.
        val param = MessageFormat.format(
            (getEmbedUrl() + "/h5-order-life" + buildCommonParams() + "&orderNo={0}&status={1}&token={2}&appType={3}" +
                    "&env={4}&stallId={5}&requestType={6}"),
            orderNo, status.toString(), token, appType, env, stallId, requestType
        )


        return normalizeUrlQuery(param)
    }

    /**
     * 构造结算单列表页面订单详情的地址。
     */
    fun buildOrderDetailUrl(orderNo: String?): String {
        // The permission flags become 1 or 0, and the "t" timestamp changes on every call at
        // millisecond resolution.
        return normalizeUrlQuery(
            (getEmbedUrl() + "/h5-order-detail"
                    + buildCommonParams()
                    + "&orderNo=" + orderNo
                    + "&hasChangeHandOrderPermission=" + (if (SessionManager.getInstance().config.isEnableModifyOrder) 1 else 0)
                    + "&hasCreateOrderPermission=" + (if (PermissionManager.getInstanceOrNull().hasCode02003002()
                    ) 1
            else 0)
                    + "&hasRepayPermission=" + (if (PermissionManager.getInstanceOrNull().hasCode02004007()
                    ) 1
            else 0)
                    + "&businessHours=" + SessionManager.getInstance().userInfo.loginUser.cxmStall.getBusinessHours()
                    + "&accessToken=" + MyApplication.getInstance2()
                .getManager<UserTokenProvider>(UserTokenProvider::class.java)
                .accessToken
                    + "&loginPersonId=" + SessionManager.getInstance().userInfo.loginUser.personId
                    + "&phone=" + SessionManager.getInstance().userInfo.loginUser.phone
                    + "&stallName=" + urlEncode(SessionManager.getInstance().userInfo.loginUser.cxmStall.getName())
                    + "&t=" + System.currentTimeMillis()
                    )
        )
    }

    /**
     * 构造 查询动态配置 的请求参数
     */
    fun buildDynamicConfigParams(
        configKey: String,
        token: String?
    ): MutableMap<Any?, Any?> {
        val param = HashMap<Any?, Any?>()
        param["configKey"] = configKey

        val map = buildBaseParams(param)
        map["method"] = "statCashier.queryDynamicConfig"
        map["access_token"] = token ?: ""
        return map
    }


    /**
     * 构造 保存动态配置 的请求参数
     * @param param 配置内容
     */
    fun buildSaveDynamicConfigParams(
        param: Map<Any?, Any?>,
        token: String?
    ): MutableMap<Any?, Any?> {
        val map = buildBaseParams(param)
        map["method"] = "statCashier.saveDynamicConfig"
        map["access_token"] = token ?: ""
        return map
    }

    /**
     * 构造 新增字典数据 的请求参数
     */
    fun buildAddDictDataParams(
        attribute: String,
        value: String,
        token: String?
    ): MutableMap<Any?, Any?> {
        val param = HashMap<Any?, Any?>()
        param["attribute"] = attribute
        param["value"] = value

        val map = buildBaseParams(param)
        map["method"] = "dict.addDictData"
        map["access_token"] = token ?: ""
        return map
    }

    /**
     * Starts its own query right after the module path instead of using the common one, so only
     * the pairs listed here are sent.
     */
    fun buildAdUrl(adModule: String): String {
        val stallsId = SessionManager.getInstance().userInfo.stallsId
        val stallName = SessionManager.getInstance().userInfo.loginUser.cxmStall.name
        val businessHours =
            SessionManager.getInstance().userInfo.loginUser.cxmStall.businessHours
        return normalizeUrlQuery(
            getEmbedUrl() + "/" + adModule + "?stallId=" + stallsId +
                    "&stallName=" + urlEncode(stallName) +
                    "&businessHours=" + businessHours +
                    "&accessToken=" + MyApplication.getInstance2()
                .getManager<UserTokenProvider>(UserTokenProvider::class.java)
                .accessToken +
                    "&token=" + MyApplication.getInstance2()
                .getManager<UserTokenProvider>(UserTokenProvider::class.java)
                .accessToken +
                    "&appType=android" +
                    "&versionCode=" + CommonApplication.getInstance().versionCode +
                    "&loginPersonId=" + SessionManager.getInstance().userInfo.loginUser.personId +
                    "&phone=" + SessionManager.getInstance().userInfo.loginUser.phone +
                    "&isSunmiDevice=" + (if (PrinterUtils.isSunmiBrand()) 1 else 0) +
                    "&weightUnit=" + urlEncode(WeightUnitUtils.getWeightUnit())
        )
    }

    /**
     * 构造 查询字典数据列表 的请求参数
     */
    fun buildDictDataListParams(
        attribute: String,
        token: String?
    ): MutableMap<Any?, Any?> {
        val param = HashMap<Any?, Any?>()
        param["dictType"] = "accountsAct"
        param["attribute"] = attribute

        val map = buildBaseParams(param)
        map["method"] = "dict.dicDataList"
        map["access_token"] = token ?: ""
        return map
    }

    /**
     * A non-empty "SERVER_ENV_NAME" preference takes priority over the channel the app was built
     * with.
     */
    fun getServerEnv(): String {
        var env = SharedPrefsUtil.getValue("SERVER_ENV_NAME",
            "") as String
        if (TextUtils.isEmpty(env)) {
            env = CommonApplication.getInstance().channel
        }
        return env
    }

    /** Paths the quick web page checks its entry URL against: the to-settle, settled-order and share pages. */
    fun getSettlementPageUrl(): String = "/pos-to-settle"

    fun getSettledBatchPageUrl(): String = "/pos-settle-already-order"

    fun getLongClickPageUrl(): String = "/pos-settle-share"

    /**
     * 获取待结算页面的链接
     */
    fun buildToSettleUrl(): String {
        // Like buildSaleStatisticUrl, this returns the page address with no query.
        return getEmbedUrl() + "/pos-to-settle"
    }

    /**
     * 获取三轮车费明细页面的链接
     */
    fun buildTricycleFareDetailUrl(): String {
        // Carries only the common query.
        return normalizeUrlQuery(getEmbedUrl() + "/h5-tricycle-fare-detail" + buildCommonParams())
    }

    /**
     * Form encoding turns spaces into "+"; null input becomes "". UTF-8 is a charset every Java
     * platform must support, so the catch path leaves the "" default.
     */
    fun urlEncode(str: String?): String? {
        var encoded: String? = ""
        try {
            encoded = URLEncoder.encode(str ?: "", "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }

        return encoded
    }

    /**
     * 构造 查询批次商品结算明细 的请求参数
     */
    fun buildBatchItemSettleParams(
        batchId: Int,
        batchItemId: Int,
        pageNo: Int,
        pageSize: Int,
        token: String?
    ): MutableMap<Any?, Any?> {
        // batchId, batchItemId and paging go into "p"; pageNo and pageSize are also lifted to the
        // top level by buildBaseParams.
        val param = HashMap<Any?, Any?>()
        param["batchId"] = batchId
        param["batchItemId"] = batchItemId
        param["pageNo"] = pageNo
        param["pageSize"] = pageSize

        val map = buildBaseParams(param)
        map["method"] = "settlement.getBatchItemSettle"
        map["access_token"] = token ?: ""
        return map
    }


    /**
     * 构造 查询批次商品结算汇总 的请求参数
     */
    fun buildTotalBatchItemSettleParams(
        batchId: Int,
        batchItemId: Int,
        token: String?
    ): MutableMap<Any?, Any?> {
        // No paging keys, so only "p" carries the ids.
        val param = HashMap<Any?, Any?>()
        param["batchId"] = batchId
        param["batchItemId"] = batchItemId

        val map = buildBaseParams(param)
        map["method"] = "settlement.getTotalBatchItemSettle"
        map["access_token"] = token ?: ""
        return map
    }

    /**
     * 构造 查询待打印赊账订单详情 的请求参数
     */
    fun buildCreditOrderDetailsParams(
        orderNoList: MutableList<String>,
        token: String?
    ): MutableMap<Any?, Any?> {
        val param = HashMap<Any?, Any?>()
        // The list is serialized inside the "p" JSON; it is not copied to the top level.
        param["orderNoList"] = orderNoList
        val map = buildBaseParams(param)
        map["method"] = "order.getCreditOrderDetailsForPrint"
        map["access_token"] = token ?: ""
        return map
    }

    /**
     * 构造 查询计算配置 的请求参数
     */
    fun buildCalculateConfigParams(token: String?): MutableMap<Any?, Any?> {
        // With an empty map, "p" is the JSON of an empty object.
        val param = HashMap<Any?, Any?>()
        val map = buildBaseParams(param)
        map["method"] = "stallConfig.getCalculateConfig"
        map["access_token"] = token ?: ""
        return map
    }

    /**
     * 构造 查询批次财务信息 的请求参数
     */
    fun buildBatchFinanceParams(batchId: Long, token: String?): MutableMap<Any?, Any?> {
        val param = HashMap<Any?, Any?>()
        // The batch id is sent under the key "id" inside "p".
        param["id"] = batchId
        val map = buildBaseParams(param)
        map["method"] = "settlement.getBatchFinance"
        map["access_token"] = token ?: ""
        return map
    }

    /**
     * 构造 查询批次商品销售明细 的请求参数
     */
    fun buildBatchItemSaleParams(
        batchId: Int,
        batchItemId: Int,
        pageNo: Int,
        pageSize: Int,
        token: String?
    ): MutableMap<Any?, Any?> {
        // Same fields as buildBatchItemSettleParams, for the sale method.
        val param = HashMap<Any?, Any?>()
        param["batchId"] = batchId
        param["batchItemId"] = batchItemId
        param["pageNo"] = pageNo
        param["pageSize"] = pageSize
        val map = buildBaseParams(param)
        map["method"] = "settlement.getBatchItemSale"
        map["access_token"] = token ?: ""
        return map
    }

    /**
     * 构造 查询批次商品销售汇总 的请求参数
     */
    fun buildTotalBatchItemSaleParams(
        batchId: Int,
        batchItemId: Int,
        token: String?
    ): MutableMap<Any?, Any?> {
        // Same fields as buildTotalBatchItemSettleParams, for the sale method.
        val param = HashMap<Any?, Any?>()
        param["batchId"] = batchId
        param["batchItemId"] = batchItemId
        val map = buildBaseParams(param)
        map["method"] = "settlement.getTotalBatchItemSale"
        map["access_token"] = token ?: ""
        return map
    }

    fun buildCashierSaleUrl(): String {
        // Carries only the common query.
        return normalizeUrlQuery(getEmbedUrl() + "/pos-cashier-sale" + buildCommonParams())
    }

    fun buildCashierSaleUnhandUrl(): String {
        // Same as buildCashierSaleUrl, on the unhand path.
        return normalizeUrlQuery(getEmbedUrl() + "/pos-cashier-sale-unhand" + buildCommonParams())
    }

    /**
     * 构造 查询批次销售 的请求参数
     */
    fun buildBatchSaleParams(
        batchId: Int,
        token: String?
    ): MutableMap<Any?, Any?> {
        // Only batchId goes into "p".
        val param = HashMap<Any?, Any?>()
        param["batchId"] = batchId
        val map = buildBaseParams(param)
        map["method"] = "settlement.getBatchSale"
        map["access_token"] = token ?: ""
        return map
    }

    /**
     * 构造 撤销结算 的请求参数
     */
    fun buildRevocationSettlementParams(
        batchId: Int,
        token: String?
    ): MutableMap<Any?, Any?> {
        // Same shape as buildBatchSaleParams, for the revocation method.
        val param = HashMap<Any?, Any?>()
        param["batchId"] = batchId
        val map = buildBaseParams(param)
        map["method"] = "settlement.revocationSettlement"
        map["access_token"] = token ?: ""
        return map
    }

    /**
     * Reads the channel directly, so the "SERVER_ENV_NAME" preference does not change the printer
     * base.
     */
    fun getO2oPrintBaseUrl(): String {
        val C = CommonApplication.getInstance()

        return if ("portal" == C.channel || "prep" == C.channel) {
            "http://api.o2oprint.cn:9100/o2oprint/"
        } else {
            "http://test.o2oprint.cn:9100/trmapi/"
        }
    }
    /**
     * 构造 查询财务明细列表 的请求参数
     */
    fun buildFinanceDetailListParams(
        batchId: Int,
        token: String?
    ): MutableMap<Any?, Any?> {
        val param = HashMap<Any?, Any?>()
        // Only batchId goes into "p".
        param["batchId"] = batchId
        val map = buildBaseParams(param)
        map["method"] = "settlement.financeDetailList"
        map["access_token"] = token ?: ""
        return map
    }

    /**
     * 对url的query参数去重（保留后出现的那个）并对参数值做url编码。
     */
    fun normalizeUrlQuery(url: String): String {
        // Text without "?" is returned unchanged.
        val queryIndex = url.indexOf("?")
        if (-1 == queryIndex) {
            return url
        }

        // The part before "?" is copied from the original text rather than rebuilt by HttpUrl, so
        // scheme, host and path stay as written.
        val urlPrefix = url.subSequence(0, queryIndex)

        val builder = StringBuilder(url.length)
        builder.append(urlPrefix)

        // toHttpUrl throws IllegalArgumentException unless the text is an absolute http or https
        // URL, so every caller must pass a full address. Query values come back decoded.
        val request = url.toHttpUrl()
        val queryCount: Int = request.querySize
        if (queryCount > 0) {
            builder.append('?')
        }

        val keys: MutableList<String?> = ArrayList<String?>()
        val values: MutableList<String?> = ArrayList<String?>()

        // On a repeated key the earlier entry is removed and the new one appended, so the kept
        // pair moves to its last position: "?a=1&b=2&a=3" gives "?b=2&a=3".
        for (i in 0..<queryCount) {
            val key = request.queryParameterName(i)

            val indexOfDuplicateKey = keys.indexOf(key)
            if (-1 != indexOfDuplicateKey) {
                keys.removeAt(indexOfDuplicateKey)
                values.removeAt(indexOfDuplicateKey)
            }

            keys.add(key)

            // Values are decoded by HttpUrl and encoded again here, so "a%20b" comes out as "a+b"
            // and a value encoded once earlier is still encoded exactly once.
            val encodedValue: String? = URLEncoder.encode(request.queryParameterValue(i), "UTF-8")
            values.add(encodedValue)
        }

        // Keys and values are always added and removed together, so both lists have the same size.
        val count = kotlin.comparisons.maxOf(keys.size, values.size)
        for (i in 0..<count) {
            val key = keys[i]
            builder.append(key)
            builder.append('=')

            val value = values[i]
            builder.append(value)
            builder.append('&')
        }

        var normalized: String

        // Drops the "&" after the last pair; when no pair was written the builder ends with the
        // path and is left as it is.
        if ('&' == builder.get(builder.lastIndex)) {
            normalized = builder.toString().dropLast(1)
        } else {
            normalized = builder.toString()
        }
        return normalized
    }

    companion object {
        /**
         * Log tag for the paging warnings in buildBaseParams.
         */
        private val TAG: String? = H5UrlBuilder::class.java.simpleName
    }
}
