/*
 * Serves as the shared base for fragments that host an X5 web page and carry out the native
 * actions that page asks for. The page calls in through the listener built by createJsBridge, and
 * each action name picks a handler: printing settlement, sale and memo documents on cloud, laser
 * or local receipt printers, opening native pages and dialogs, sharing WeChat mini programs, and
 * picking and uploading a photo. Answers go back to the page through evaluateCallback, which runs
 * a named JavaScript function once the page is loaded. The allowed paths and the back label come
 * from an activity-scoped H5ViewModel, so one page can set them and another page's observers
 * receive them. The URL path of the last resumed page is kept in SessionManager, so order-change
 * events send their refresh only to that page.
 */
package com.cydatra.cxm.caixm.supercashier.settlement

import android.Manifest
import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.print.PrintAttributes
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import app.api.ServiceLocator
import print.order.PrintRequest
import com.tencent.smtt.sdk.ValueCallback
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.AppEventViewModels
import com.cydatra.cxm.caixm.base.BaseApplication
import com.cydatra.cxm.caixm.base.BaseFrag
import com.cydatra.cxm.caixm.base.SingletonHolder
import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker
import com.cydatra.cxm.caixm.base.bean.H5RequestEntity
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.goodsinventory.viewmodel.H5ViewModel
import com.cydatra.cxm.caixm.login.bean.StallConfigManager
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.ext.ActionListener
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.ext.BatchDocInfo
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.ext.BatchItemAmounts
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.ext.BuyerUidInfo
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.ext.CleanedText
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.ext.ContentCard
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.ext.PersonIdInfo
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.ext.RouterRefreshKeys
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.ext.SalesStatRequest
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.ext.StatEvent
import com.cydatra.cxm.caixm.supercashier.ordercenter.buyer.BasketMgmtDialog
import com.cydatra.cxm.caixm.supercashier.ordercenter.viewmodel.BuyerViewModel
import com.cydatra.cxm.caixm.utils.AnalyticsHelper
import com.cydatra.cxm.caixm.utils.CrashLogger
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.PrintManager2
import com.cydatra.cxm.caixm.utils.PrinterUtils
import com.cydatra.cxm.caixm.utils.ReceiptTextUtils
import com.cydatra.cxm.caixm.utils.StallConfig
import com.cydatra.cxm.webview.view.X5WebView
import dock.DockOrderSession
import app.codec.JsonSerializer
import app.returns.purchase.handleReturnAction
import app.returns.purchase.openSettlementSetting
import app.util2.Base64Utils
import app.util2.ImageIoUtil
import app.util2.JsonUtil2
import app.util2.StringUtils
import app.util2.TaskExecutor
import app.util2.ToastUtil
import app.util2.navigateSafely
import java.io.File
import java.io.InputStream
import java.math.BigDecimal
import java.text.MessageFormat
import java.util.ArrayList
import java.util.UUID
import jsbridge.AppLifecycleHook
import app.startup.WechatShareHelper as WxShareManager
import order.model.MemoOrderNoList
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import permission.PermissionHelper
import photo.ImgUrlPayload
import photo.PhotoUploadRequest
import pro.cn.com.common.log.LogUtil
import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener
import pro.cn.com.common.widget.sweetdiag.SimpleAlertDialog
import app.print3.PaperSizeLabels
import app.print3.ReceiptPrinter
import app.sale.model.BatchSummary
import app.sale.model.PrintReceipt
import app.sale.model.SettleBatch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.action.BatchPrintType
import app.ui.uploadFile
import app.switchmap.a_2

/**
 * Subclasses supply the web view through getWebView2 and must let onViewCreated run, since that is
 * where every observer is attached.
 */
abstract class H5BaseFrag<VB : ViewBinding> : BaseFrag<VB>() {

    companion object {
        /**
         * Taken from this base class, so all subclasses log under the same tag.
         */
        private val TAG4: String = H5BaseFrag::class.java.simpleName
    }

    /**
     * Called each time a URL is read or a script is run; the result is not cached here.
     */
    abstract fun getWebView2(): X5WebView

    /**
     * Paths from the page's setRefreshKey list, matched ignoring case by isAllowedPath; emptied
     * again by resetState.
     */
    private var allowedPaths: List<String> = ArrayList()
    /**
     * Label for leaving the page: starts as back, is cleared in initObservers when the new
     * settlement is off, follows backLabel, and becomes orderDetailModify when an order change
     * reaches the last resumed page.
     */
    var navigationAction: String = "back"
    /**
     * Holds a fragment-local instance until initObservers replaces it with the activity-scoped
     * one, which setRefreshKey also writes to.
     */
    var h5ViewModel: H5ViewModel = H5ViewModel()
    var buyerViewModel: BuyerViewModel = BuyerViewModel()
    /**
     * Shared by the historyStack and backLabel observers: the first value either of them delivers
     * is dropped and clears the flag, and later values are kept. It is a fragment field and is
     * never set back, so when the view is made again the replayed values are applied.
     */
    private var initialLoad = true
    /**
     * Photo type from the last uploadPhoto request, defaulting to 1; read again after the picker
     * returns and sent back to the page with the image URL.
     */
    private var uploadType = 1
    /**
     * Upload folder from the last request; 3 when the request gives none.
     */
    private var uploadFolderType = 3

    /**
     * Registered while the fragment is being constructed, which the Activity Result API requires;
     * registering later in the lifecycle throws. Every result goes to onPickerResult.
     */
    private val imagePickerLauncher = this.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onPickerResult(result)
    }

    private fun onPickerResult(result: ActivityResult) {
        val resultCode = result.resultCode
        // RESULT_OK with a URI starts the upload, RESULT_OK without one shows a retry toast, 64
        // goes to the branch below, and any other code, such as a cancel, is ignored.
        val data = result.data
        if (resultCode == Activity.RESULT_OK) {
            val uri = data?.data
            if (uri != null) {
                uploadImage(uri)
            } else {
                showToast("未上传文件，请重试")
            }
        } else if (resultCode == 64) {
            // 选图出错
            if ((1 == uploadType) == !PermissionHelper.hasPermission(
                    requireContext(),
                    Manifest.permission.CAMERA
                )
            ) {
                showToast("请开启相机权限后重试")
                ActivityCompat.requestPermissions(
                    requireActivity(), arrayOf(Manifest.permission.CAMERA), 0
                )
            } else {
                showToast("未上传文件，请稍后重试")
            }
        }
    }

    /**
     * Type and folder go into fields first because the picker answers later through the launcher,
     * and uploadImage reads them at that point. Nothing happens when the fragment has no context.
     */
    private fun pickImage(request: PhotoUploadRequest) {
        uploadType = request.type
        uploadFolderType = request.folderType ?: 3

        context?.let { cxt ->
            val builder = a_2.a.a(
                requireActivity()
            ).j(File(cxt.cacheDir, "ImagePicker"))
            // Type 2 takes one builder call and every other type takes the other; the intent the
            // builder hands to the callback is started through imagePickerLauncher.
            if (2 == uploadType) {
                builder.h()
            } else {
                builder.e()
            }
            builder.g { intent ->
                imagePickerLauncher.launch(intent)
            }
        }
    }

    /**
     * Reads the picked image, sends it as a multipart file, and passes the returned URL to the
     * page's getImgUrl function.
     */
    private fun uploadImage(uri: Uri) {
        // Loading is shown here, but only the failure path below dismisses it.
        showMessage("上传中...")
        // The read and upload run on a task submitted to TaskExecutor, off the calling path.
        TaskExecutor.getInstance().submit {
            // A UUID with its four dashes removed leaves 32 hex characters, so the part is named
            // like 32 characters plus .jpg.
            val fileName = UUID.randomUUID().toString().replace("-", "")
            var inputStream: InputStream? = null
            // Any failure opening or decoding, including a null stream hitting !!, is logged and
            // turns into a null part.
            val imgFilePart = try {
                inputStream = requireContext().contentResolver.openInputStream(uri)
                val imgData = ImageIoUtil.decodeStreamToJpeg(inputStream!!, 2 * 1024 * 1024)
                //2.MultipartBody.Part的rb，传参
                val rb = imgData.toRequestBody()
                //3.MultipartBody.Part，传参
                MultipartBody.Part.createFormData("file", "$fileName.jpg", rb)
            } catch (e: Exception) {
                LogUtil.e("UploadFile", "Read local file error.", e)
                null
            } finally {
                // Closing sits in finally so the stream is released on both paths; an error while
                // closing is only logged.
                try {
                    inputStream?.close()
                } catch (e: Exception) {
                    LogUtil.e("UploadFile", "Close file error.", e)
                }
            }

            // A null part means the file could not be read, so the upload is skipped.
            if (imgFilePart == null) {
                dismissLoading()
                showToast("不能访问文件，请重试")
            } else {
                uploadFile(
                    uploadFolderType,
                    imgFilePart,
                ) { imgUrl: String ->
                    val params = ImgUrlPayload(uploadType, imgUrl)
                    // The payload pairs the stored uploadType with the URL, so the page receives
                    // the type along with the image.
                    var jsonStr = JsonUtil2.toJson(params)
                    // Each double quote gets a backslash, e.g. {"type":1} becomes {\"type\":1}.
                    jsonStr = jsonStr.replace("\"", "\\\"")
                    AppLifecycleHook.callJsFunction(getWebView2(), "getImgUrl", jsonStr)
                }
            }
        }
    }

    /**
     * 初始化观察者模式，负责处理订单详情页面的更新通知和浏览历史的变更。
     *
     */
    private fun initObservers() {
        // With the new settlement off, the back label starts empty instead of back.
        if (!SessionManager.getInstance().getConfig().isEnableNewSettlement) {
            navigationAction = ""
        }
        // All four app-wide events lead to the same handler. They are bound to the view lifecycle,
        // which is why this runs from onViewCreated.
        AppEventViewModels.getAppEventViewModel().apply {
            secondaryEvent.observe(viewLifecycleOwner) { onOrderDetailModified() }
            primaryEvent.observe(viewLifecycleOwner) { onOrderDetailModified() }
            tertiaryEvent.observe(viewLifecycleOwner) { onOrderDetailModified() }
            quaternaryEvent.observe(viewLifecycleOwner) { onOrderDetailModified() }
        }

        val activity = requireActivity()
        // The view model is the activity's, but these observers go with this view, as the ones
        // above: a view made again (back from the stack) gets the latest value when it starts.
        h5ViewModel = ViewModelProvider(activity)[H5ViewModel::class.java].apply {
            // The list replaces allowedPaths only after initialLoad is cleared.
            historyStack.observe(viewLifecycleOwner) { stack: List<String> ->
                if (!initialLoad) {
                    allowedPaths = stack
                }
                initialLoad = false
            }
            // The label replaces navigationAction under the same shared-flag rule.
            backLabel.observe(viewLifecycleOwner) { backLabel: String ->
                if (!initialLoad) {
                    navigationAction = backLabel
                }
                initialLoad = false
            }
        }

        // Any keyword change on the activity-scoped buyer model asks a loaded page to refresh its
        // basket. LiveData also replays the latest keyword to a new view, so this can fire as the
        // view starts.
        buyerViewModel = ViewModelProvider(activity)[BuyerViewModel::class.java].apply {
            keyword.observe(viewLifecycleOwner) {
                if (isLoaded()) {
                    callbackForH5("refresh", "modifyBasket")
                }
            }
        }
    }

    /**
     * 打印商品销售明细
     *
     */
    fun printSaleDetail(batchId: Int) {
        // Cloud type 7 has the server print over the cloud topic after a scene-support check, and
        // its result handler does nothing but end the loading.
        if (PrinterUtils.isDefaultCloudPrinterType7()) {
            if (!PrintManager2.getInstance().printer.supportChecker.isSupported("PRINT_SCENES_BATCH_SALE_DETAILS")) {
                showToast("此单据暂不支持打印，请联系客服人员")
                return
            }
            showLoading()
            ServiceLocator.getSettlementApi().printBatchProductSaleItems(
                batchId.toLong(), PrinterUtils.getCloudTopic(),
            )
                .enqueue(object : BaseCallback<ComposeStabilityMarker>() {
                    override fun onResponseResult(
                        call: CallHolder,
                        result: ComposeStabilityMarker
                    ) {
                    }

                    override fun onResponseNoStatus() {
                        dismissLoading()
                    }
                })
        } else {
            // Other printers fetch the batch summary and print it locally through postTask. This
            // path has no support check of its own; handleDetailCount checks before calling here.
            cashDrawerServiceOrNull.getBatchProductSaleForPrint(batchId.toLong())
                .enqueue(object : BaseCallback<BatchSummary>() {
                    override fun onResponseNoStatus() {
                        dismissLoading()
                    }

                    override fun onResponseResult(call: CallHolder, result: BatchSummary) {
                        postTask {
                            PrintManager2.getInstance().printer.printBatchSaleDetail(result)
                        }
                    }
                })
        }
    }

    /**
     * 打印结算单明细
     *
     */
    open fun printSettlementDetail(
        batchId: Int,
        docCode: String?
    ) {
        // Cloud type 7 asks the server to print over the cloud topic; every other printer fetches
        // a SettleBatch and prints it locally.
        if (PrinterUtils.isDefaultCloudPrinterType7()) {
            showLoading()
            // An empty or null docCode means a whole batch, so batchId is sent; otherwise only the
            // document code is sent, and the !! holds because emptiness was just checked.
            if (TextUtils.isEmpty(docCode)) {
                ServiceLocator.getSettlementApi().printBatchDetailViaMqtt(
                    PrinterUtils.getCloudTopic(),
                    batchId
                ).enqueue(object : BaseCallback<ComposeStabilityMarker>() {
                    override fun onResponseResult(
                        call: CallHolder,
                        result: ComposeStabilityMarker
                    ) {
                    }

                    override fun onResponseNoStatus() {
                        dismissLoading()
                    }
                })
            } else {
                ServiceLocator.getSettlementApi().printDocDetailViaMqtt(
                    PrinterUtils.getCloudTopic(),
                    docCode!!
                ).enqueue(object : BaseCallback<ComposeStabilityMarker>() {
                    override fun onResponseResult(
                        call: CallHolder,
                        result: ComposeStabilityMarker
                    ) {
                    }

                    override fun onResponseNoStatus() {
                        dismissLoading()
                    }
                })
            }

        } else {
            showLoading()
            // The same batch-or-document choice as above picks the fetch endpoint.
            if (TextUtils.isEmpty(docCode)) {
                ServiceLocator.getSettlementApi().getBatchDetailPrint(batchId)
                    .enqueue(object : BaseCallback<SettleBatch>() {

                        override fun onResponseResult(call: CallHolder, result: SettleBatch) {
                            postTask {
                                // isAllCarLocal is true for a batch fetch and false for a document
                                // fetch, and it is set on the result before printing.
                                result.isAllCarLocal = true
                                PrintManager2.getInstance().printer.printSettlementDetail(result)
                            }
                        }

                        override fun onResponseNoStatus() {
                            dismissLoading()
                        }
                    })
            } else {
                ServiceLocator.getSettlementApi().getDocDetailPrint(docCode!!)
                    .enqueue(object : BaseCallback<SettleBatch>() {

                        override fun onResponseResult(call: CallHolder, result: SettleBatch) {
                            postTask {
                                result.isAllCarLocal = false
                                PrintManager2.getInstance().printer.printSettlementDetail(result)
                            }
                        }

                        override fun onResponseNoStatus() {
                            dismissLoading()
                        }
                    })
            }
        }
    }

    fun getUrlPath(): String {
        return try {
            val uri = Uri.parse(getWebView2().url)
            uri.path ?: ""
        } catch (e: Exception) {
            LogUtil.d("H5", "getUrlPath error.", e)
            ""
        }
    }

    /**
     * Fetches the batch's order numbers, puts them in the DockOrderSession, and opens the dock
     * order center with the batch-handling action.
     */
    fun handleDock(batchId: Int) {
        showLoading()
        ServiceLocator.deliveryApi().listOrderNosByBatch(batchId, null)
            .enqueue(object : BaseCallback<MemoOrderNoList>(true, this) {
                override fun onResponseResult(call: CallHolder, result: MemoOrderNoList) {
                    val dockOrderSession =
                        SessionManager.getInstance()
                            .getSessionManage(DockOrderSession::class.java)
                    // Set before navigating, so the next page finds the list already in the
                    // session.
                    dockOrderSession.orderNoList = result.orderNoList

                    val bundle = Bundle()
                    bundle.putString("BUNDLE_ACTION", "DOCK_LIST_ACTION_BATCH_HANDLE")
                    navigateTo(R.id.action_mainFragment_to_mainDockOrderCenterFrag, bundle)
                }

                override fun onResponseNoStatus() {
                    dismissLoading()
                }
            })
    }

    fun gotoSettlementSaleDetail(amounts: BatchItemAmounts) {
        // A batchId of 0 or less means the page sent no loaded batch.
        if (amounts.batchId <= 0) {
            showToast("请刷新页面重试")
            return
        }
        // The three fee rows follow their custom fee configs. The goods-extra and discount rows
        // are shown only when the amount is above zero, e.g. a discount of 0 gives false and 1.50
        // gives true.
        val enableShowExtTradeFee =
            SessionManager.getInstance().customTradeFee.isEnable
        val enableShowExtPackFee =
            SessionManager.getInstance().customPackFee.isEnable
        val enableShowExtBillFee =
            SessionManager.getInstance().customBillFee.isEnable

        val enableShowGoodsExtract =
            DecimalUtils.isGreater(amounts.goodsExtraAmount, BigDecimal.ZERO)
        val enableShowGoodsDiscount =
            DecimalUtils.isGreater(amounts.discountAmount, BigDecimal.ZERO)

        val bundle = Bundle().apply {
            putBoolean("ENABLE_SHOW_EXT_TRADE_FEE", enableShowExtTradeFee)
            putBoolean("ENABLE_SHOW_EXT_PACK_FEE", enableShowExtPackFee)
            putBoolean("ENABLE_SHOW_EXT_BILL_FEE", enableShowExtBillFee)
            putBoolean("ENABLE_SHOW_GOODS_EXTRACT", enableShowGoodsExtract)
            putBoolean("BUNDLE_ENABLE_SHOW_GOODS_DISCOUNT", enableShowGoodsDiscount)
            // The today-number row and the H5 origin flag are always set to true from this path.
            putBoolean("BUNDLE_ENABLE_SHOW_TODAY_NO", true)
            putInt("batchItemId", amounts.batchItemId)
            putInt("BUNDLE_BATCH_INFO", amounts.batchId)
            putBoolean("BUNDLE_FROM_H5_PAGE", true)
        }

        navigateTo(
            R.id.action_mainFragment_to_settlementSaleDetailFragment,
            bundle
        )
    }

    /**
     * 判断当前页面路径是否等于最后访问的页面路径。
     *
     * @return 如果当前页面路径等于最后访问的页面路径，返回 true；否则返回 false。
     */
    fun isLastPage(): Boolean {
        // True when the current URL path equals, ignoring case, the path stored by the most recent
        // onResume of any of these pages; a failure reading the URL gives false.
        try {
            return Uri.parse(getWebView2().url).path
                .equals(SessionManager.getInstance().lastH5PageKey, true)
        } catch (e: Exception) {
            LogUtil.d(TAG4, "isLastPage error.", e)
            return false
        }
    }

    fun isSaleOrRefundDetailUrl(url: String?): Boolean {
        // A case-sensitive prefix match on the embed base URL plus one of two detail paths, so
        // query strings after the path still match; null or empty gives false.
        return if (url.isNullOrEmpty()) {
            false
        } else {
            url.startsWith(SingletonHolder.getInstance().getEmbedBaseUrl() + "/pos-cashier-sale-details")
                    || url.startsWith(SingletonHolder.getInstance().getEmbedBaseUrl() + "/pos-stat-refund-details")
        }
    }

    fun openSupplierFormPage(personInfo: PersonIdInfo) {
        // A personId of 0 or less means no supplier was loaded.
        if (personInfo.personId <= 0) {
            showToast("请刷新页面后重试")
        } else {
            // Whether the title may be updated follows StallConfig's sale-type flag.
            ModifySupplierDialog.Builder()
                .setEnableUpdateTitle(StallConfig.isSaleTypeThreeOrFiveFlag())
                .setSupplierId(personInfo.personId.toString())
                .build().showInActivity(getHostActivity())
        }
    }

    /**
     * 判断当前页面的路径是否在允许的路径列表中。
     * @return 如果当前路径在允许的路径列表中,返回 true;否则返回 false。
     */
    fun isAllowedPath(): Boolean {
        // Any entry equal to the current path, ignoring case, counts, e.g. /Pos-Stat matches
        // /pos-stat; an empty list always gives false.
        val currentPath = getUrlPath()
        return allowedPaths.any { currentPath.equals(it, true) }
    }

    fun openOrderDetailPage2(map: HashMap<*, *>?) {
        // Without an orderNo key, the user is told to upgrade.
        if (map != null && map.containsKey("orderNo")) {
            val orderNo = map["orderNo"].toString()
            if (TextUtils.isEmpty(orderNo)) {
                showToast("请升级应用版本后再试")
            } else {
                var urlParam = ""
                // map.keys is the map's own key view, so removing orderNo from it also removes the
                // entry from the caller's map. The remaining keys become urlParam, e.g.
                // {orderNo=A1, type=2, from=stat} gives type=2&from=stat in the map's iteration
                // order.
                val keys = map.keys
                if (keys.size > 1) {
                    (keys as MutableCollection<Any?>).remove("orderNo")
                    val params = StringBuilder()
                    for (key in keys) {
                        params.append(key).append('=').append(map[key]).append('&')
                    }
                    // Guards deleteCharAt, which strips the trailing &.
                    if (params.isNotEmpty()) {
                        params.deleteCharAt(params.length - 1)
                        urlParam = params.toString()
                    }
                }

                // Only the order number goes into the PrintRequest; every other key travels as
                // urlParam.
                val billPrint = PrintRequest().apply { setOrderNo(orderNo) }

                // Navigation is posted to the main thread and uses the activity's
                // main_container_layout controller through navigateSafely, not this fragment's
                // controller.
                TaskExecutor.getInstance().postToMain {
                    val activity = requireActivity()
                    Navigation.findNavController(activity, R.id.main_container_layout).navigateSafely(
                        R.id.action_global_orderDetailDialog,
                        bundleOf(
                            "printRequest" to billPrint
                        ).apply {
                            if (!TextUtils.isEmpty(urlParam)) {
                                putString("urlParam", urlParam)
                            }
                        }
                    )
                }
            }
        } else {
            showToast("请升级应用版本后再试")
        }
    }

    /**
     * 打印销售统计（备忘录）
     *
     */
    fun printMemo(fromJson: SalesStatRequest) {
        // Printing must be enabled, the printer ready and the memo scene supported, checked in
        // that order; each failing check returns.
        if (!PrinterUtils.isPrintEnabled()) {
            showToast("未连接到小票打印机")
            return
        }
        if (!checkPrinterReady()) {
            return
        }

        // Any printType other than product, null included, prints the buyer statistics.
        val isProductType = "product" == fromJson.printType

        if (!PrintManager2.getInstance().printer.supportChecker.isSupported("PRINT_SCENES_MEMO_STAT")) {
            showToast("此单据暂不支持打印，请联系客服人员")
            return
        }
        //商品汇总/订单类汇总
        val buyerUid = fromJson.buyerUidList?.firstOrNull()
        // The buyer statistics take only the first buyer uid, while the product statistics get all
        // uids joined. Any empty join becomes null, so a missing filter is sent as null rather
        // than as empty text.
        val productIdList = StringUtils.joinObjects(fromJson.productIdList)
            .let { if (TextUtils.isEmpty(it)) null else it }
        //品类ID列表,可选，多个用逗号分隔
        val categoryIdList = StringUtils.joinObjects(fromJson.categoryIdList)
            .let { if (TextUtils.isEmpty(it)) null else it }
        //小票客户uid列表,用逗号分隔
        val buyerIds = StringUtils.joinObjects(fromJson.buyerUidList)
            .let { if (TextUtils.isEmpty(it)) null else it }

        // Cloud printers need a selected printer; type 8 is reached by machine code and type 7 by
        // cloud topic.
        if (PrinterUtils.isCloudPrinterConnectType()) {
            if (ReceiptTextUtils.selectedPrinter == null) {
                showToast("请选中一台云打印机.")
                return
            }
            if (PrinterUtils.isDefaultCloudPrinterType8()) {
                // Both cloud paths have the server do the printing, and their result handlers only
                // end the loading.
                showLoading()
                if (isProductType) {
                    //商品统计
                    ServiceLocator.deliveryApi().printPosProductMemoStat(
                        PrinterUtils.getCloudType8MachineCode(),
                        buyerIds,
                        productIdList,
                        categoryIdList,
                        fromJson.orderType,
                    ).enqueue(object : BaseCallback<ComposeStabilityMarker>() {
                        override fun onResponseResult(
                            call: CallHolder,
                            result: ComposeStabilityMarker
                        ) {
                        }

                        override fun onResponseNoStatus() {
                            dismissLoading()
                        }
                    })
                } else {
                    //订单统计
                    ServiceLocator.deliveryApi().printPosBuyerMemoStat(
                        PrinterUtils.getCloudType8MachineCode(),
                        buyerUid,
                        productIdList,
                        categoryIdList,
                        fromJson.orderType,
                    ).enqueue(object : BaseCallback<ComposeStabilityMarker>() {
                        override fun onResponseResult(
                            call: CallHolder,
                            result: ComposeStabilityMarker
                        ) {
                        }

                        override fun onResponseNoStatus() {
                            dismissLoading()
                        }
                    })
                }
            } else if (PrinterUtils.isDefaultCloudPrinterType7()) {
                showLoading()
                if (isProductType) {
                    //商品统计
                    ServiceLocator.deliveryApi().printProductMemoStatMqtt(
                        PrinterUtils.getCloudTopic(),
                        PrinterUtils.getCloudTopic(),
                        productIdList,
                        buyerIds,
                        categoryIdList,
                        fromJson.orderType,
                    ).enqueue(object : BaseCallback<ComposeStabilityMarker>() {
                        override fun onResponseResult(
                            call: CallHolder,
                            result: ComposeStabilityMarker
                        ) {
                        }

                        override fun onResponseNoStatus() {
                            dismissLoading()
                        }
                    })
                } else {
                    //订单统计
                    ServiceLocator.deliveryApi().printBuyerMemoStat(
                        PrinterUtils.getCloudTopic(),
                        buyerUid,
                        productIdList,
                        categoryIdList,
                        fromJson.orderType,
                    ).enqueue(object : BaseCallback<ComposeStabilityMarker>() {
                        override fun onResponseResult(
                            call: CallHolder,
                            result: ComposeStabilityMarker
                        ) {
                        }

                        override fun onResponseNoStatus() {
                            dismissLoading()
                        }
                    })
                }
            }
        } else if (PrinterUtils.isLaserDesktopPrinterType()) {
            //局域网激光机
            if (TextUtils.isEmpty(PaperSizeLabels.paperSizeLabel)) {
                showToast("暂不支持此尺寸")
            } else {
                // Laser printers need a paper size label; the server returns a PDF, which is
                // streamed to ReceiptPrinter.printThirdDocument.
                showLoading()
                if (isProductType) {
                    val call = ServiceLocator.deliveryApi().exportProductMemoStatPdf(
                        PaperSizeLabels.paperSizeLabel,
                        productIdList,
                        buyerIds,
                        categoryIdList,
                        fromJson.orderType,
                    )
                    call.enqueue(object : Callback<ResponseBody> {
                        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                            dismissLoading()
                            showToast("获取打印数据失败")
                        }

                        override fun onResponse(
                            call: Call<ResponseBody>,
                            response: Response<ResponseBody>
                        ) {
                            // Loading ends on every response and on every failure, before the body
                            // is looked at.
                            dismissLoading()
                            // Only a successful response is printed; a null body or an exception
                            // while printing gives a toast.
                            if (response.isSuccessful) {
                                try {
                                    val bytes = response.body()
                                    if (bytes != null) {
                                        ReceiptPrinter.printThirdDocument(
                                            requireActivity(),
                                            bytes.byteStream()
                                        )
                                    } else {
                                        showToast("获取打印数据失败")
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    showToast("打印失败")
                                }
                            }
                        }
                    })
                } else {
                    //订单统计
                    val call = ServiceLocator.deliveryApi().exportBuyerMemoStatPdf(
                        PaperSizeLabels.paperSizeLabel,
                        buyerUid,
                        productIdList,
                        categoryIdList,
                        fromJson.orderType,
                    )
                    call.enqueue(object : Callback<ResponseBody> {
                        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                            dismissLoading()
                            showToast("获取打印数据失败")
                        }

                        override fun onResponse(
                            call: Call<ResponseBody>,
                            response: Response<ResponseBody>
                        ) {
                            dismissLoading()
                            if (response.isSuccessful) {
                                try {
                                    val bytes = response.body()
                                    if (bytes != null) {
                                        ReceiptPrinter.printThirdDocument(
                                            requireActivity(),
                                            bytes.byteStream()
                                        )
                                    } else {
                                        showToast("获取打印数据失败")
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    showToast("打印失败")
                                }
                            }
                        }
                    })
                }
            }
        } else {
            //小票机
            this@H5BaseFrag.postTask {
                // Receipt printers get the whole request and format it locally through postTask.
                PrintManager2.getInstance().printer.printMemo(fromJson)
            }
        }
    }

    /**
     * 打印商品小票（结算单）
     *
     */
    fun printBatchSettledOrder(docInfo: BatchDocInfo) {
        // Tracked before any check, so the event is counted even when the print is refused.
        AnalyticsHelper.getInstance().trackEvent(BatchPrintType.BATCH_SETTLED_ORDER_PRINT)
        val batchInfo = docInfo

        if (batchInfo.batchId <= 0) {
            showToast("请刷新页面重试")
            return
        }
        // Same gate order as printMemo: printing enabled, printer ready, then scene support.
        if (!PrinterUtils.isPrintEnabled()) {
            showToast("未连接到小票打印机")
            return
        }
        if (!checkPrinterReady()) {
            return
        }

        if (!PrintManager2.getInstance().printer.supportChecker.isSupported("PRINT_SCENES_BATCH_SETTLE_ORDER")) {
            showToast("此单据暂不支持打印，请联系客服人员")
        } else {
            // Laser printers open the A4 print page with a URL built from the batch alone when
            // docCode is empty, or from batch and docCode otherwise. A4 is the only paper size
            // offered.
            if (PrinterUtils.isLaserDesktopPrinterType()) {
                //1:激光机A4打印
                val bundle = Bundle().apply {
                    putSerializable(
                        "H5RequestEntity", H5RequestEntity(
                            "结算单打印",
                            if (TextUtils.isEmpty(batchInfo.docCode)) {
                                SingletonHolder.getInstance().buildNewPrintSumUrl(batchInfo.batchId)
                            } else {
                                SingletonHolder.getInstance().buildNewPrintSumNotBatchUrl(
                                    batchInfo.batchId,
                                    batchInfo.docCode,
                                )
                            }
                        )
                    )
                    //支持打印的纸张
                    putSerializable(
                        "supportPrintSize",
                        arrayListOf(PrintAttributes.MediaSize.ISO_A4)
                    )
                }

                navigateTo(
                    R.id.action_mainFragment_to_a4PrintSettlementFragment,
                    bundle
                )

            } else if (PrinterUtils.isDefaultCloudPrinterType7()) {
                // Cloud type 7 has the server print the summary by batch or by document, with the
                // same docCode choice.
                showLoading()
                if (TextUtils.isEmpty(batchInfo.docCode)) {
                    ServiceLocator.getSettlementApi().printBatchSummaryViaMqtt(
                        PrinterUtils.getCloudTopic(),
                        batchInfo.batchId,
                    ).enqueue(object : BaseCallback<ComposeStabilityMarker>() {
                        override fun onResponseResult(
                            call: CallHolder,
                            result: ComposeStabilityMarker
                        ) {
                        }

                        override fun onResponseNoStatus() {
                            dismissLoading()
                        }
                    })
                } else {
                    ServiceLocator.getSettlementApi().printDocSummaryViaMqtt(
                        PrinterUtils.getCloudTopic(),
                        batchInfo.docCode!!
                    ).enqueue(object : BaseCallback<ComposeStabilityMarker>() {
                        override fun onResponseResult(
                            call: CallHolder,
                            result: ComposeStabilityMarker
                        ) {
                        }

                        override fun onResponseNoStatus() {
                            dismissLoading()
                        }
                    })
                }
            } else {
                showLoading()
                // Other printers fetch the summary and print it locally; isAllCarLocal marks a
                // batch fetch as true and a document fetch as false.
                if (TextUtils.isEmpty(batchInfo.docCode)) {
                    ServiceLocator.getSettlementApi().getBatchSummaryPrint(batchInfo.batchId)
                        .enqueue(object : BaseCallback<SettleBatch>() {

                            override fun onResponseResult(call: CallHolder, result: SettleBatch) {
                                // A summary with neither product rows nor finance rows is not
                                // printed.
                                if (result.productList.isEmpty() && result.financeList.isEmpty()) {
                                    showToast("暂无数据")
                                } else {
                                    postTask {
                                        result.isAllCarLocal = true
                                        PrintManager2.getInstance().printer.printBatchSettlement(result)
                                    }
                                }
                            }

                            override fun onResponseNoStatus() {
                                dismissLoading()
                            }
                        })
                } else {
                    ServiceLocator.getSettlementApi().getDocSummaryPrint(batchInfo.docCode!!)
                        .enqueue(object : BaseCallback<SettleBatch>() {

                            override fun onResponseResult(call: CallHolder, result: SettleBatch) {
                                if (result.productList.isEmpty() && result.financeList.isEmpty()) {
                                    showToast("暂无数据")
                                } else {
                                    postTask {
                                        result.isAllCarLocal = false
                                        PrintManager2.getInstance().printer.printBatchSettlement(result)
                                    }
                                }
                            }

                            override fun onResponseNoStatus() {
                                dismissLoading()
                            }
                        })
                }
            }
        }
    }

    fun printBatchSettledDetail(docInfo: BatchDocInfo) {
        //以下是显示明细
        val batchInfo = docInfo
        if (batchInfo.batchId <= 0) {
            showToast("请刷新页面重试")
            return
        }

        // Unlike printBatchSettledOrder, this event is tracked only after the batchId check.
        AnalyticsHelper.getInstance().trackEvent(BatchPrintType.BATCH_SETTLED_DETAILS_PRINT)

        if (!PrinterUtils.isPrintEnabled()) {
            showToast("未连接到小票打印机")
            return
        }
        if (!checkPrinterReady()) {
            return
        }
        if (!PrintManager2.getInstance().printer.supportChecker.isSupported("PRINT_SCENES_BATCH_SETTLE_DETAILS")) {
            ToastUtil.showShort("此单据暂不支持打印，请联系客服人员")
        } else {
            // Laser printers open the A4 page with a detail URL built the same batch-or-document
            // way.
            if (PrinterUtils.isLaserDesktopPrinterType()) {
                //1:激光机A4打印
                val bundle = Bundle().apply {
                    putSerializable(
                        "H5RequestEntity", H5RequestEntity(
                            "结算单明细打印",
                            if (TextUtils.isEmpty(batchInfo.docCode)) {
                                SingletonHolder.getInstance().buildNewPrintDetailUrl(batchInfo.batchId)
                            } else {
                                SingletonHolder.getInstance()
                                    .buildNewPrintDetailNotBatchUrl(batchInfo.batchId, batchInfo.docCode)
                            }
                        )
                    )
                    //支持打印的纸张
                    putSerializable(
                        "supportPrintSize",
                        arrayListOf(PrintAttributes.MediaSize.ISO_A4)
                    )
                }
                navigateTo(
                    R.id.action_mainFragment_to_a4PrintSettlementFragment,
                    bundle
                )
            } else {
                // Other printers count the items first: 0 or less shows a toast, above 200 asks
                // for confirmation, and anything else prints at once, e.g. 201 shows the dialog
                // and 200 prints. printSettlementDetail then picks cloud or local.
                showLoading()
                ServiceLocator.getSettlementApi().getBatchOrderItemCount(
                    batchInfo.batchId,
                    batchInfo.docCode
                ).enqueue(object : BaseCallback<Int>() {
                    override fun onResponseResult(call: CallHolder, result: Int) {
                        if (result <= 0) {
                            showToast("暂无明细数据")
                        } else if (result > 200) {
                            showTwoButtonDialog("小秘提醒", "打印数过多，确认继续打印吗？",
                                object : OnSweetClickListener {
                                    override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
                                        printSettlementDetail(
                                            batchInfo.batchId,
                                            batchInfo.docCode
                                        )
                                    }
                                }, null
                            )
                        } else {
                            printSettlementDetail(batchInfo.batchId, batchInfo.docCode)
                        }
                    }

                    override fun onResponseNoStatus() {
                        dismissLoading()
                    }
                })
            }
        }
    }

    fun printBatchSaleStat(docInfo: BatchDocInfo) {
        val batchInfo = docInfo
        if (batchInfo.batchId <= 0) {
            showToast("请刷新页面重试")
            return
        }

        if (!PrinterUtils.isPrintEnabled()) {
            showToast("未连接到小票打印机")
            return
        }
        if (!checkPrinterReady()) {
            return
        }

        // Cloud type 7 has the server print the sale sum; other printers fetch the receipt and
        // print it locally.
        if (!PrintManager2.getInstance().printer.supportChecker.isSupported("PRINT_SCENES_BATCH_SALE_STAT")) {
            ToastUtil.showShort("此单据暂不支持打印，请联系客服人员")
        } else if (PrinterUtils.isDefaultCloudPrinterType7()) {
            showLoading()
            ServiceLocator.getSettlementApi().printBatchProductSaleSum(
                batchInfo.batchId.toLong(), PrinterUtils.getCloudTopic(),
            )
                .enqueue(object : BaseCallback<ComposeStabilityMarker>() {
                    override fun onResponseResult(
                        call: CallHolder,
                        result: ComposeStabilityMarker
                    ) {
                    }

                    override fun onResponseNoStatus() {
                        dismissLoading()
                    }
                })
        } else {
            showLoading()
            cashDrawerServiceOrNull.getBatchSaleForPrint(batchInfo.batchId.toLong())
                .enqueue(object : BaseCallback<PrintReceipt>(true, this) {
                    override fun onResponseResult(call: CallHolder, result: PrintReceipt) {
                        // A null or empty product list is not printed.
                        if (result.productList.isNullOrEmpty()) {
                            showToast("无货品数据")
                        } else {
                            this@H5BaseFrag.postTask {
                                //放入打印队列
                                PrintManager2.getInstance().printer.printBatchSaleStatistics(result)
                            }
                        }
                    }

                    override fun onResponseNoStatus() {
                        dismissLoading()
                    }
                })
        }
    }

    fun fetchBatchSaleDetail(docInfo: BatchDocInfo) {
        val batchInfo = docInfo
        // Counts the batch's sale items, then handleDetailCount decides whether to print and
        // whether to ask first.
        if (batchInfo.batchId <= 0) {
            showToast("请刷新页面重试")
            return
        }
        showLoading()
        cashDrawerServiceOrNull.countBatchProductSale(batchInfo.batchId.toLong())
            .enqueue(object : BaseCallback<Int>(true, this) {
                override fun onResponseResult(call: CallHolder, result: Int) {
                    handleDetailCount(docInfo, result)
                }

                override fun onResponseNoStatus() {
                    dismissLoading()
                }
            })
    }

    fun onOrderDetailModified() {
        // Only the page stored by the last onResume gets the refresh call and the
        // orderDetailModify label.
        if (this.isLastPage()) {
            callbackForH5("refresh", "orderDetailModify")
            navigationAction = "orderDetailModify"
        }
        val url = getWebView2().url
        // Any page showing a sale or refund detail reloads, whether or not it was resumed last.
        if (isSaleOrRefundDetailUrl(url)) {
            getWebView2().reload()
        }
    }

    /**
     * 重置H5状态
     * 重置 WebView 的刷新状态,允许的路径列表和导航操作标签。
     */
    fun resetState() {
        // Returns both fields to their starting values; the page's next setRefreshKey replaces
        // them again.
        allowedPaths = ArrayList()
        navigationAction = "back"
    }

    fun handleDetailCount(fromJson: BatchDocInfo, integer: Int?) {
        // A null count, or one of 0 or less, gives the no-detail toast; otherwise the usual
        // printer gates run first.
        if (integer != null && integer > 0) {
            if (!PrinterUtils.isPrintEnabled()) {
                showToast("未连接到小票打印机")
                return
            }
            if (!checkPrinterReady()) {
                return
            }
            if (!PrintManager2.getInstance().printer.supportChecker.isSupported("PRINT_SCENES_BATCH_SALE_DETAILS")) {
                showToast("此单据暂不支持打印，请联系客服人员")
            } else {
                // Above 200 the user must confirm, e.g. 350 opens the dialog and 12 prints at
                // once.
                if (integer > 200) {
                    showTwoButtonDialog("小秘提醒", "打印数过多，确认继续打印吗？",
                        object : OnSweetClickListener {
                            override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
                                printSaleDetail(fromJson.batchId)
                            }
                        }, null
                    )
                } else {
                    printSaleDetail(fromJson.batchId)
                }
            }
        } else {
            showToast("暂无明细数据")
        }
    }

    /**
     * 按原始ID分享微信小程序
     *
     */
    fun shareMiniProgramWithImgData(card: ContentCard) {
        var imgBytes: ByteArray? = null
        // A bad Base64 image is logged, and the card is then shared with no image.
        try {
            if (!TextUtils.isEmpty(card.img)) {
                imgBytes = Base64Utils.decode(card.img)
            }
        } catch (e: Exception) {
            LogUtil.e(TAG4, "shareMiniProgramData parse image error.", e)
        }
        // The share manager comes from the application's manager map; if none is registered, an
        // exception is thrown.
        val wxShareManager = BaseApplication.getInstance().managers[WxShareManager::class.java]
            ?: throw NullPointerException("null cannot be cast to non-null type com.cydatra.cxm.caixm.base.manager.WxShareManager")
        (wxShareManager as WxShareManager)
            .shareMiniProgramByOrigin(card.originId, card.url, card.title, card.content, imgBytes)
    }

    /**
     * 分享供应商小程序
     *
     */
    fun shareMiniProgramDataNative(supplier: ContentCard) {
        var imgBytes: ByteArray? = null
        try {
            // Same image handling as above: a decode failure leaves imgBytes null.
            if (!TextUtils.isEmpty(supplier.img)) {
                imgBytes = Base64Utils.decode(supplier.img)
            }
        } catch (e: Exception) {
            LogUtil.e(TAG4, "shareMiniProgramData parse image error.", e)
        }
        val wxShareManager = BaseApplication.getInstance().managers[WxShareManager::class.java]
            ?: throw NullPointerException("null cannot be cast to non-null type com.cydatra.cxm.caixm.base.manager.WxShareManager")
        (wxShareManager as WxShareManager)
            .shareSupplierMiniProgram(supplier.url, supplier.title, imgBytes)
    }

    fun showBasketMgmtDialog(info: BuyerUidInfo) {
        val dialog = BasketMgmtDialog()
        // The dialog gets the buyer uid in its arguments and is shown against this fragment's root
        // view.
        dialog.arguments = bundleOf("BUNDLE_BUYER_UID" to info.buyerUid)
        dialog.showWithView(this@H5BaseFrag.binding.root, requireActivity())
    }

    override fun onDestroy() {
        try {
            // The launcher is registered once per fragment, so it is released with the fragment,
            // not its view (a page back from the stack gets a new view and still picks photos).
            // Unregistering can throw if the launcher is already unregistered. Any such exception
            // is ignored so that super.onDestroy always runs.
            imagePickerLauncher.unregister()
        } catch (e: Exception) {
            //nothing.
        }
        super.onDestroy()
    }

    override fun onResume() {
        // Stored before super, so isLastPage and onOrderDetailModified can tell which page was
        // resumed last.
        SessionManager.getInstance().lastH5PageKey = getUrlPath()
        super.onResume()
    }

    open override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers use viewLifecycleOwner, so they are attached only after super has run.
        initObservers()
    }

    fun backWithRefresh() {
        try {
            // Any navigation error, such as no NavController being found, is logged instead of
            // thrown.
            this.findNavController().navigateUp()
        } catch (e: Exception) {
            LogUtil.e(TAG4, "backWithRefresh error", e)
        }
    }

    fun callbackForH5(jsMethod: String, param: String?) {
        // Runs the function without waiting for its return value.
        evaluateCallback(
            jsMethod,
            param,
            null
        )
    }

    fun evaluateCallback(
        jsMethod: String,
        param: String?,
        valueCallback: ValueCallback<String>?
    ) {
        // 使用evaluateJavascript方法执行函数
        LogUtil.d(TAG4, "callbackForH5 " + jsMethod + ", param: " + param)
        // Nothing runs until the page is loaded; the log above is written either way.
        if (!isLoaded()) {
            return
        }
        // With a param, e.g. refresh and modifyBasket, the script is
        // javascript:refresh("modifyBasket"); with the param placed inside the double quotes as it
        // is. Without a param it is javascript:refresh();.
        val result: String = if (!TextUtils.isEmpty(param)) {
            MessageFormat.format("javascript:{0}(\"{1}\");", jsMethod, param)
        } else {
            MessageFormat.format("javascript:{0}();", jsMethod)
        }
        getWebView2().evaluateJavascript(result, valueCallback)
    }

    /**
     * Returns a new listener on each call. Every action is ignored until the page is loaded, and
     * JSON parse errors are not caught here, except in umAnalyticOnEvent.
     */
    fun createJsBridge(): ActionListener = object : ActionListener {
        override fun onAction(action: String, jsonObj: String) {
            LogUtil.d(TAG4, "onAction: $action, jsonObj: $jsonObj")
            if (!isLoaded()) {
                return
            }
            when (action) {
                "copyToClipboard" -> {
                    val wxShareManager =
                        BaseApplication.getInstance().managers[WxShareManager::class.java]
                            ?: throw NullPointerException("null cannot be cast to non-null type com.cydatra.cxm.caixm.base.manager.WxShareManager")
                    (wxShareManager as WxShareManager).copyText(jsonObj)
                }

                "logout" -> {
                    val cleanInfo = JsonUtil2.fromJson(
                        jsonObj,
                        CleanedText::class.java
                    )
                    // A clean value of 1 turns loading on; any other value, null included, turns
                    // it off.
                    val loading = "1" == cleanInfo.clean
                    setLoading(loading)
                }

                "showBasketMgmt" -> {
                    val buyerUidInfo = JsonUtil2.fromJson(
                        jsonObj,
                        BuyerUidInfo::class.java
                    )
                    showBasketMgmtDialog(buyerUidInfo)
                }

                "getPOSConfig" -> {
                    // The stall config map is serialized, passed through JsonSerializer.escape and
                    // sent to the page's getPOSConfig function.
                    callbackForH5(
                        "getPOSConfig",
                        JsonSerializer.escape(JsonUtil2.toJson(
                            SessionManager.getInstance()
                                .getSessionManage(StallConfigManager::class.java)
                                .getConfigMap()
                        ))
                    )
                }

                "showLoading" -> {
                    showLoading()
                }

                "gotoGoodsSaleDetail" -> {
                    val itemAmounts = JsonUtil2.fromJson(jsonObj, BatchItemAmounts::class.java)
                    gotoSettlementSaleDetail(itemAmounts)
                }
                //结算打印
                "printSettlement", "printSettlement4Batch" -> {
                    //js入参：BatchInfo
                    val docInfo = JsonUtil2.fromJson(jsonObj, BatchDocInfo::class.java)
                    // Both action names share this handler, with the same BatchDocInfo payload.
                    this@H5BaseFrag.printBatchSettledOrder(docInfo)
                }

                "printSettlementDetail", "printSettlementDetail4Batch" -> {
                    //js入参：BatchInfo
                    val docInfo = JsonUtil2.fromJson(jsonObj, BatchDocInfo::class.java)
                    printBatchSettledDetail(docInfo)
                }

                "printSettlementOnSaleDetail" -> {
                    val docInfo = JsonUtil2.fromJson(jsonObj, BatchDocInfo::class.java)
                    // Goes through the item count first, unlike printSettlementOnSale, which
                    // prints directly.
                    fetchBatchSaleDetail(docInfo)
                }

                "printSettlementOnSale" -> {
                    val docInfo = JsonUtil2.fromJson(jsonObj, BatchDocInfo::class.java)
                    printBatchSaleStat(docInfo)
                }

                "hideLoading" -> {
                    dismissLoading()
                }

                "returnRecordAction" -> {
                    this@H5BaseFrag.handleReturnAction(jsonObj)
                }

                "showSettlementSettingPage" -> {
                    this@H5BaseFrag.openSettlementSetting(jsonObj)
                }

                "setRefreshKey" -> {
                    val refreshKeys = JsonUtil2.fromJson(
                        jsonObj,
                        RouterRefreshKeys::class.java
                    )

                    val defaultViewModel =
                        ViewModelProvider(requireActivity())[H5ViewModel::class.java]
                    // Written to the activity-scoped model, so observers in any of these pages on
                    // this activity receive it. For example, /a,/b gives [/a, /b], and an empty
                    // routerKey gives a list holding one empty string.
                    defaultViewModel.historyStack.value =
                        refreshKeys.routerKey.split(",").toList()

                    // backLabel changes only when a refresh key is given; otherwise the previous
                    // label stays.
                    if (!TextUtils.isEmpty(refreshKeys.refreshKey)) {
                        defaultViewModel.backLabel.value = refreshKeys.refreshKey
                    }
                }

                "goBack" -> {
                    backWithRefresh()
                }

                "shareWxMiniProgramWithImg" -> {
                    val contentCard = JsonUtil2.fromJson(
                        jsonObj,
                        ContentCard::class.java
                    )
                    // SUPPLIER cards use the supplier share; every other type uses the share by
                    // origin id.
                    if ("SUPPLIER" == contentCard.type) {
                        shareMiniProgramDataNative(contentCard)
                    } else {
                        shareMiniProgramWithImgData(contentCard)
                    }
                }

                "shareMiniProgramData" -> {
                    val contentCard = JsonUtil2.fromJson(
                        jsonObj,
                        ContentCard::class.java
                    )
                    shareMiniProgramWithImgData(contentCard)
                }

                "ModifySupplierFormPage" -> {
                    val supplierPerson = JsonUtil2.fromJson(
                        jsonObj,
                        PersonIdInfo::class.java
                    )
                    openSupplierFormPage(supplierPerson)
                }

                "printMemoStat" -> {
                    val statRequest = JsonUtil2.fromJson(
                        jsonObj,
                        SalesStatRequest::class.java
                    )
                    printMemo(statRequest)
                }

                "openOrderDetail" -> {
                    val params = JsonUtil2.fromJson<HashMap<*, *>>(
                        jsonObj,
                        HashMap::class.java
                    )
                    openOrderDetailPage2(params)
                }

                "umAnalyticOnEvent" -> {
                    // This handler catches its own errors, so a bad event payload is only logged.
                    try {
                        val statEvent = JsonUtil2.fromJson(jsonObj, StatEvent::class.java)
                        AnalyticsHelper.getInstance().trackEventName(statEvent.eventName)
                    } catch (e: Exception) {
                        CrashLogger.getInstance().error("H5", "umAnalyticOnEvent error.", e)
                    }
                }

                "handleDock" -> {
                    // Only digits are accepted, e.g. 123; empty text, -5 and 12a are ignored,
                    // while digits beyond Int.MAX_VALUE, such as 3000000000, make toInt throw.
                    if (jsonObj.isNotEmpty() && TextUtils.isDigitsOnly(jsonObj)) {
                        handleDock(jsonObj.toInt())
                    }
                }

                "uploadPhoto" -> {
                    // The request's type and folder are kept for the upload that follows the
                    // picker.
                    pickImage(
                        JsonUtil2.fromJson(
                            jsonObj,
                            PhotoUploadRequest::class.java
                        )
                    )
                }

                else -> {
                    // Any action name not listed above ends here.
                    showToast("请升级应用版本后再试")
                }
            }
        }
    }
}
