/*
 * Holds the per-login settings as raw strings, mapped from JSON keys by Gson's SerializedName
 * annotations where a key differs from the field name, and turns them into booleans, numbers,
 * lists, maps and message texts on demand. Nearly every getter is a pure read of one field with a
 * built-in default, so an absent key still yields usable behaviour. A few getters parse once and
 * keep the result in an underscore-prefixed or map-typed field, so those results reflect the
 * string as it was on the first call. Several flags depend on others: the supplier and docker
 * print options only apply when isEnableDockOrder() holds, and a few options are switched off by a
 * competing mode.
 */
package com.cydatra.cxm.caixm.login.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.cydatra.cxm.caixm.base.bean.OrderConstants;
import com.cydatra.cxm.caixm.base.bean.PrinterModelConstants;
import com.cydatra.cxm.caixm.utils.DecimalUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.util2.StringUtils;

/**
 * Serializable lets a whole instance be passed between components; the lazily built list and maps
 * are ordinary non-transient fields, so once filled they are serialized along with the raw
 * strings.
 */
public class LoginSettings implements Serializable {
	/**
	 * Changing this value makes Java serialization reject instances written under the old value
	 * with an InvalidClassException.
	 */
	private static final long serialVersionUID = -4915998022602512902L;
	@SerializedName("weight_unit")
	private String weightUnit;
	private String wordRegular;
	@SerializedName("mobile_phone_regular")
	private String mobilePhoneRegular;
	@SerializedName("phone_regular")
	private String phoneRegular;
	@SerializedName("tel_phone_regular")
	private String telPhoneRegular;
	private String remarkRegular;
	@SerializedName("emoji_regular")
	private String emojiRegular;
	@SerializedName("car_no_length")
	private String carNoLength;
	@SerializedName("input_accuracy")
	private String inputAccuracy;
	@SerializedName("input_max_length")
	private String inputMaxLength;
	@SerializedName("goodsFieldsForbiddenInputKeyList")
	private String goodsFieldsForbiddenInputKeyList;//禁止输入的字段列表
	@SerializedName("qrcodePayDeviceList")
	private String qrcodePayDeviceList;

	/**
	 * Read by getGoodsFieldsForBiddenPostOrder, which turns a missing or empty value into ""
	 * rather than null.
	 */
	@SerializedName("goodsFieldsForBiddenPostOrder")
	private String goodsFieldsForBiddenPostOrder;
	@SerializedName("goods_fields_forbidden_fill_key_list")
	private String goodsFieldsForbiddenFillKeyList;
	@SerializedName("ext_goods_field_disable_ids")
	private String extGoodsFieldDisableIds;
	/**
	 * Unlike most list fields, its getter checks only for null, so an explicitly empty string is
	 * kept and means an empty skip list instead of the default keys.
	 */
	@SerializedName("goodsFieldsForBiddenPostOrder4SkipList")
	private String goodsFieldsForBiddenPostOrder4SkipList;
	//校验规则配置
	@SerializedName("goodsInputNumValidateRegRuleTips")
	private String goodsInputNumValidateRegRuleTips;
	/**
	 * These tips are message templates: judging by the default texts in the getters below, {0} is
	 * the subject of the message and {1} and {2} are the limit values, so a configured text should
	 * use the same placeholders.
	 */
	@SerializedName("goodsInputMaxValueValidateTip")
	private String goodsInputMaxValueValidateTip;
	@SerializedName("goodsInputMinValueValidateTip")
	private String goodsInputMinValueValidateTip;
	@SerializedName("goodsInputNoneNumValidateRegRuleTips")
	private String goodsInputNoneNumValidateRegRuleTips;
	/**
	 * Parsed into a BigDecimal by getGoodsFieldEnableMaxInputValue, with
	 * OrderConstants.ORDER_MAX_AMOUNT as the default.
	 */
	@SerializedName("goodsFieldEnableMaxInputValue")
	private String goodsFieldEnableMaxInputValue;

	/**
	 * The JSON key enableMultiUnitPrint fills this field, and it is read by isEnablePrintMultiTxt,
	 * not by a getter named after the field.
	 */
	@SerializedName("enableMultiUnitPrint")
	private String enablePrintMultiUnit;
	private String enableSupplementInOutComeTime;//是否补充进账/支出单时间，"1"为真

	private String goodsLocalCalculateDelay;//本地计算开启后的防抖延时
	/**
	 * These three strings are passed through unparsed by getStallVipInfoJsonMap,
	 * getSettlementFeeNumCodeJson and getSettlementFeeWeightCodeJson; the field names do not match
	 * the getter names, so follow the getters to find the readers.
	 */
	private String typeColor;
	private String calcNumCodeVO;
	private String calcWeightCodeVO;
	private String notFixedPackNotPrintNumber;
	private String showPackWeightByShareAndPrint;
	@SerializedName("selfPrintType")
	private String selfPrintType;
	@SerializedName("customerBadNameRule")
	private String customerBadNameRule;//用户名黑名单规则
	private String customOrderShareNoAmount;//是否分享不显示金额
	private String printShareHideMarketName;//分享是否隐藏市场名称，true为隐藏

	private String enableModifyOrder;

	/**
	 * Returns typeColor exactly as received, null when the key was absent.
	 */
	public String getStallVipInfoJsonMap() {
		return typeColor;
	}
	public String getSettlementFeeWeightCodeJson() {
		return calcWeightCodeVO;
	}
	public String getSettlementFeeNumCodeJson() {
		return calcNumCodeVO;
	}
	//1、2、3、4为按供应商分组，其中2、4全部展开，3、4按拼音排序
	private String cashierBatchGroupType;
	/**
	 * The flag fields below are read by getters of differing names; a field's default (on or off)
	 * is decided by its getter, not by the field.
	 */
	private String autoSetBuyerLastPrice;
	private String enablePrintLastOrder;
	private String enableSettingByCashier;
	private String enableSettingByValue;
	@SerializedName("enableFilterGoodsFields4PostOrder")
	private String enableFilterGoodsFields4PostOrder;
	@SerializedName("enable_calculate_from_local")
	private String enableCalculateFromLocal;
	private String enableTTS4Checkout;//是否开启收银下单TTS语音，默认开启
	private String enableMergeProcess;

	@SerializedName("enableAutoSendSmsOnFirstLogin")
	private String enableAutoSendSmsOnFirstLogin;

	/**
	 * Returns the raw chargeOrderFree string, which is declared further down; Java field order has
	 * no effect on access.
	 */
	public String getChargeOrderFeeJson() {
		return chargeOrderFree;
	}
	private String memoListStyleCreateTime;
	private String memoListStyleBuyer;

	private String defaultCheckedFillPrice;

	//标签打印商品备注
	private String labelPrintEnableGoodsRemark;

	/**
	 * The JSON key showCreateOrder fills this field; isEnableShowCreateOrderNamePhone reads it and
	 * defaults to off.
	 */
	@SerializedName("showCreateOrder")
	private String enableShowCreateOrderNamePhone;
	private String printHeaderStyle;
	@SerializedName("qrcodeForBasicApp")
	private String qrcodeForBasicApp;
	@SerializedName("adContent")
	private String adContent;
	@SerializedName("enableQrcodeForBasicApp")
	private String enableQrcodeForBasicApp;//是否开启二维码，默认开启
	@SerializedName("enableAd")
	private String enableAd;//是否开启广告位，默认开启
	/**
	 * getPrintDelay falls back to 2000 when this is absent or unparsable.
	 */
	@SerializedName("print_delay")
	private String printDelay;
	/**
	 * Read with the default-on rule, so the order number is suppressed unless the value is exactly
	 * "false".
	 */
	@SerializedName("forbidden_print_order_no")
	private String forbiddenPrintOrderNo;
	@SerializedName("enable_redundant")
	private String enableRedundant;                //冗余打印
	private String showPrintBeforeCredit;
	private String enlargePrintTemplate;
	private String printTxtSimpleShowTraceability;//精简小票显示追溯码
	private String printPreOrder;//打印预单
	private String posPrintA4;                //是否A4打印
	private String a4PrintType;                //A4打印
	private String currency;
	private String showPrintNum;
	private String showPrintSumNumAndWeight;//是否打印单据总数量总重量
	private String notPrintNumber;
	private String showPrintMemoGoodsAmount;
	private String enablePrintBuyerTotalCredit;
	private String enablePrintBuyerPhone;
	private String stallSaveOpeningInventory;
	private String showMemoStatReport;
	private String enableMaskBuyerPhone4Print;
	@SerializedName("hand_print_wait_tip")
	private String handPrintWaitTip;

	/**
	 * Returns the raw text, null when the key was absent; no default is supplied here.
	 */
	public String getHandPrintWaitTip() {
		return handPrintWaitTip;
	}
	/**
	 * Two flag conventions run through this class: "true".equals(x) is off unless the value is
	 * exactly "true", while !"false".equals(x) is on unless the value is exactly "false". Both are
	 * case-sensitive, so "TRUE" is neither; null counts as off under the first and on under the
	 * second.
	 */
	public boolean isEnableMaskBuyerPhone4Print() {
		return !"false".equals(enableMaskBuyerPhone4Print);
	}
	/**
	 * Reads showMyAssignOnly, declared further down.
	 */
	public boolean isShowMyAssignOnly() {
		return "true".equals(showMyAssignOnly);
	}
	/**
	 * This flag is on only for the exact string "1"; "true" does not count here.
	 */
	public boolean isShowPackWeightByShareAndPrint() {
		return "1".equals(showPackWeightByShareAndPrint);
	}
	public boolean isSelfPrintType() {
		return "true".equals(selfPrintType);
	}
	public boolean isEnableShowMemoStatReport() {
		return "true".equals(showMemoStatReport);
	}

	/**
	 * enable_print_txt_simple2 fills enablePrintTxtNewSimple, which is read by
	 * isEnablePrintTableSingleNewGoods rather than by a "TxtSimple" getter.
	 */
	@SerializedName("enable_print_vertical_txt_simple")
	private String enablePrintVerticalTxtSimple;//精简竖版小票打印，true为开启
	@SerializedName("enable_print_txt_simple")
	private String enablePrintTxtSimple;        //精简小票打印，true为开启
	@SerializedName("enable_print_txt_simple2")
	private String enablePrintTxtNewSimple;        //精简小票打印，true为开启

	@SerializedName("enable_print_by_goods")
	private String enablePrintByGoods;
	@SerializedName("enable_print_vertical_by_table")
	private String enablePrintVerticalByTable;
	/**
	 * The JSON key enable_print_vertical_unit_price fills enablePrintVerticalByNewTable, which
	 * isEnablePrintVerticalNewByTable reads.
	 */
	@SerializedName("enable_print_vertical_unit_price")
	private String enablePrintVerticalByNewTable;
	/**
	 * Only takes effect together with the new vertical table flag; see isEnableHiddenCreditDetail.
	 */
	@SerializedName("enablePrintVerticalUnitPriceHiddenCredit")
	private String enableHiddenVerticalByNewTableCredit;
	@SerializedName("enable_hand_print_simple_mode")
	private String enableHandPrintSimpleMode;
	@SerializedName("enable_print_vertical_with_trade_fee_simple")
	private String enablePrintVerticalWithTradeFeeSimple;
	/**
	 * When set, this fixed factor replaces the unit comparison in getWeightUnitExChange for every
	 * unit pair.
	 */
	private String weightUnitExChange;
	/**
	 * The JSON key enable_show_sale_stock_info fills this field; despite the "is" prefix it is a
	 * string read with the default-on rule.
	 */
	@SerializedName("enable_show_sale_stock_info")
	private String isEnableShowSaleStockInfo;
	private String openOnlineShop;//是否开启线上商城
	private String salerStatForbiddenKeyList;
	private String salerGoodsStatForbiddenKeyList;
	private String batchStatForbiddenKeyList;//批次统计详情禁用的key列表,以,分割
	private String batchStatMultipleKeys;
	private String bringLastSelectTime;
	private String dorvinixFixBorder;
	private String dorvinixFixBorderMarinBottom;
	private String enableRepayTime;//是否开启还款时间
	/**
	 * getPrintByGoodsCount uses 99 as the fallback.
	 */
	@SerializedName("print_by_goods_count")
	private String printByGoodsCount;
	/**
	 * enablePrintBySupplier is read on its own; the remaining supplier and docker flags below are
	 * read only when the order transient type selects dock orders.
	 */
	@SerializedName("enable_print_by_supplier")
	private String enablePrintBySupplier;
	private String enablePrintBySupplierWithTotal;
	private String enablePrintBySupplierWithoutPrice;
	private String enablePrintBySupplierWithPrice;
	private String enablePrintBySupplierWithPriceAndTotal;
	@SerializedName("enablePrintDockerWithTotal")
	private String enablePrintDockerWithTotal;
	@SerializedName("enablePrintDockerWithoutPrice")
	private String enablePrintDockerWithoutPrice;
	@SerializedName("enablePrintDockerWithPrice")
	private String enablePrintDockerWithPrice;
	@SerializedName("enablePrintDockerWithPriceAndTotal")
	private String enablePrintDockerWithPriceAndTotal;
	private String enablePrintDockerWithDeliver;
	@SerializedName("enablePrintDockerWithTotalPostOrder")
	private String enablePrintDockerWithTotalPostOrder;
	@SerializedName("enablePrintDockerWithoutPricePostOrder")
	private String enablePrintDockerWithoutPricePostOrder;
	@SerializedName("enablePrintDockerWithPricePostOrder")
	private String enablePrintDockerWithPricePostOrder;
	@SerializedName("enablePrintDockerWithPriceAndTotalPostOrder")
	private String enablePrintDockerWithPriceAndTotalPostOrder;
	private String enablePrintDockerWithDeliverPostOrder;

	/**
	 * Exposed unparsed through getChargeOrderFeeJson.
	 */
	private String chargeOrderFree;
	private String unitFeeKeyList;
	private String a4PrintOrder;
	private String a4PrintMemo;
	@SerializedName("enable_print_goods_weight")
	private String enablePrintGoodsWeight;
	@SerializedName("enable_print_non_fixed_goods_weight")
	private String enablePrintGoodsWeight4NonFixed;
	@SerializedName("enable_print_unit_price")
	private String enablePrintUnitPrice;

	private String enablePrintDockerWithPrintHZ;
	private String enablePrintHZ;
	private String enablePrintIncludeExtraGoodsAmount;

	/**
	 * getReceiveBasketPrintCount uses 1 as the fallback.
	 */
	private String receiveBasketPrintCount;

	/**
	 * onlineRepay must be "true" and onlineRepayPayMethod "3" for isEnableLuckBag, while
	 * getWxShareBottomTips looks only at the pay method.
	 */
	private String onlineRepay;
	private String onlineRepayPayMethod;

	private String orderDeliveryTime;
	private String enablePlaySwitchUser;

	private String enableNeedlePrinter;//是否开启针打
	private String enableWeightInput4Scale;		// 是否开启电子秤输入重量模式
	private String openBatchAssign;//批次指定
	private String memoPack;//包装
	private String showMyAssignOnly;
	private String enableHideNavigator;
	private String openTraceability;

	private String enableGrossFirst;
	private String enableUpdateSettlementAveragePrice;
	private String enableUpdateDockCount;
	@SerializedName("enableCheckOrderResult")
	private String enableCheckOrderResult;
	@SerializedName("enableSkipLoginCheck")
	private String enableSkipLoginCheck;//是否跳过登录校验
	private String enableCombineCheckout;
	private String labelPrintEnableWeight;//打印标签支持打印重量
	private String labelPrintEnableNumber;//打印标签支持打印数量
	@SerializedName("enable_check_emoji")
	private String enableCheckEmoji;//是否校验emoji

	@SerializedName("enable_print_stall_phone")
	private String enablePrintStallPhone;//是否打印档口电话
	/**
	 * Cache for getQrcodePayDeviceList; it stays null until the first call and is never reset
	 * afterwards.
	 */
	private List<String> _qrcodePayDeviceList;
	/**
	 * Caches for the min and max value maps; built on first access from goodsInputMinValue and
	 * goodsInputMaxValue, and an empty map is cached as well, so parsing runs once.
	 */
	private Map<String, String> goodsInputMinValueMap;
	private Map<String, String> goodsInputMaxValueMap;//最大值
	/**
	 * A comma-separated list of keys; see getHangViewTitleKeyList for the handling of absent and
	 * empty values.
	 */
	@SerializedName("hang_view_title_key_list")
	private String hangViewTitleKeyList;

	/**
	 * Cache for getTTSMarkMapping, filled from ttsMarkMapping on first use.
	 */
	private Map<String, String> _ttsMarkMapping;
	@SerializedName("adContentForBasicApp")
	private String adContentForBasicApp;
	@SerializedName("basketCount")
	private String basketCount;
	private String billFee;
	private String buyerBillAgain;
	private String checkOrderZeroItem;
	@SerializedName("checkout_print_count")
	private String checkoutPrintCount;
	@SerializedName("connectTimeout")
	private String connectTimeout;
	@SerializedName("credit_print_count")
	private String creditPrintCount;
	private String customReturnOrder;
	@SerializedName("customerNameRuleMsg")
	private String customerNameRuleMsg;
	private String defaultPayMethod;
	private String defaultVisiableFillPriceButton;
	private String disableBuyerName;
	private String dockGoodsPrintSmallMode;
	@SerializedName("dockOrderPageSize")
	private String dockOrderPageSize;
	@SerializedName("dockSearchUserNameAll")
	private String dockSearchUserNameAll;
	@SerializedName("enableAutoRecoveryDockOrder")
	private String enableAutoRecoveryDockOrder;
	@SerializedName("enableBasket")
	private String enableBasket;
	private String enableBatchStatForbidden;
	@SerializedName("enable_batch_stat_print4supplier")
	private String enableBatchStatPrint4Supplier;
	private String enableBroadcastVoice;
	@SerializedName("enable_cancel_loading_on_pay")
	private String enableCancelLoadOnCheckout;
	private String enableCashierShowBatchDesc;
	@SerializedName("enableCheckFirstLogin")
	private String enableCheckFirstLogin;
	@SerializedName("enable_check_printer_paper")
	private String enableCheckPrinterPaper;
	private String enableClearProductKeyword;
	@SerializedName("enable_combine_repay")
	private String enableCombineRepay;
	private String enableDefaultCheckedTruckWeight;
	private String enableDiscountCheckout;
	private String enableFilterGoodsFields4Calculate;
	@SerializedName("enableForceSmsCheckOnLogin")
	private String enableForceSmsCheckOnLogin;
	@SerializedName("enable_h5_app_cache")
	private String enableH5AppCache;
	@SerializedName("enable_Hardware_Web")
	private String enableHardware4Web;
	private String enableImagePrint4SimpleTxt;
	@SerializedName("enable_input_regexp_check")
	private String enableInputRegExpCheck;
	private String enableMemoBarcode;
	private String enableMemoReplenish;
	private String enableMemoShare;
	private String enableMoreLevel;
	private String enableMultipleShoppingCart;
	private String enableNewSettlement;
	private String enableOrderAddition;
	private String enableOrderQrcode;
	private String enablePrintMarketTitle;
	@SerializedName("enable_print_pick_up_goods")
	private String enablePrintPickUpGoods;
	private String enablePrintSettleByHorizontal;
	@SerializedName("enable_print_total_packfee")
	private String enablePrintTotalPackfee;
	@SerializedName("enableQrcodePay")
	private String enableQrcodePay;
	private String enableReceiveBasket;
	private String enableRefund;
	private String enableRepayShare;
	private String enableReturnOrderShare;
	private String enableSettlementWithoutGoodsExtraAmount;
	@SerializedName("enable_show_saler_phone")
	private String enableShowSalerPhone;
	private String enableShowShare;
	private String enableShowStock;
	private String enableShowTicketSum;
	@SerializedName("enable_show_work_batch_only")
	private String enableShowWorkBatchOnly;
	private String enableSimpleTextPlusPrint;
	private String enableStopCashier;
	@SerializedName("enable_tts_goods")
	private String enableTTSGoods;
	private String enableTTSMark;
	@SerializedName("enableTTSNewDock")
	private String enableTTSNewDock;
	@SerializedName("enable_tts_order_opertate")
	private String enableTTSOrderOperate;
	private String enableTruckWeight;
	private String enableWebviewPreLoad;
	/**
	 * The three matrix flags below are resolved by getDorvinixPrintType in a fixed order of
	 * precedence.
	 */
	private String enable_credit_balance;
	private String enable_print_matrix_120_1;
	private String enable_print_matrix_241_1;
	private String enable_print_matrix_241_2;
	private String financeGoodsAmountRate;
	private String financeInComeCode;
	private String financeOutComeCode;
	private String financeProductSale;
	@SerializedName("goodsFieldsForbiddenKeyList4Basket")
	private String goodsFieldsForbiddenKeyList4Basket;
	/**
	 * The JSON key inputMaxValue fills this field. Both limit fields are expected to hold a JSON
	 * object string whose keys map to limit values, for example {"saleWeight":100}.
	 */
	@SerializedName("inputMaxValue")
	private String goodsInputMaxValue;
	@SerializedName("goodsInputMinValue")
	private String goodsInputMinValue;
	private String goodsSearchKeyHandleRule;
	/**
	 * Read as a number by isEnableDuty and isEnableHandAccByManual, and returned raw by
	 * getHandAccType.
	 */
	private String handAccType;
	private String homeDelayTime;
	@SerializedName("home_load_delay")
	private String homeLoadDelay;
	private String iceWeight;
	private String lastBatchStock;
	@SerializedName("print_market_title_tip")
	private String marketTip;
	@SerializedName("newDockTTSMsg")
	private String newDockTTSMsg;
	private String nonFixedProductSupportPackWeight;
	/**
	 * printCombine4Buyer and printCombine4Cashier fill the customer and keep print counts, each
	 * with 1 as the fallback.
	 */
	@SerializedName("printCombine4Buyer")
	private String numCustomerPrintCount;
	@SerializedName("printCombine4Cashier")
	private String numKeepPrintCount;
	@SerializedName("order_hang_max_count")
	private String orderHangMaxCount;
	private String orderItemRemark;
	@SerializedName("orderListPageSize")
	private String orderListPageSize;
	private String orderShareImg;
	/**
	 * Selects the order mode: "1" enables hang orders, "2" or "3" enables dock orders, and any
	 * other value enables neither, so the two modes never hold at once.
	 */
	@SerializedName("orderTransientType")
	private String orderTransientType;
	private String packFee;
	private String postOrderConnectTimeout;
	private String printProductNum;
	@SerializedName("readTimeout")
	private String readTimeout;
	@SerializedName("repay_print_count")
	private String repayPrintCount;
	private String returnWithoutItem;
	@SerializedName("sale_type_replenish_name")
	private String saleTypeReplenishName;
	private String salesManagerIsMust;
	@SerializedName("print_stall_info_tip")
	private String stallInfoTip;
	@SerializedName("stall_trace_url")
	private String stallTraceUrl;
	private String standardPrintTemplate;
	private String stockZoreUnShow;
	@SerializedName("stylus_print_count")
	private String stylusPrintCount;
	@SerializedName("substitutePrintType")
	private String substitutePrintType;
	private String tradeFee;
	/**
	 * Expected format is comma-separated key=value pairs; see getTTSMarkMapping.
	 */
	private String ttsMarkMapping;
	@SerializedName("vertical_table_split_count")
	private String verticalTableSplitCount;
	private String weightTonnage;

	/**
	 * An empty field gives the three default keys saleNumber, saleWeight and unitPrice. A
	 * non-empty value is first tested with StringUtils.isNullOrEmptyOrNull, which gives an empty
	 * list when it passes; otherwise the value is split on commas. Arrays.asList lists are
	 * fixed-size, so callers cannot add to or remove from the result.
	 */
	public List<String> getHangViewTitleKeyList() {
		return TextUtils.isEmpty(hangViewTitleKeyList) ?
				Arrays.asList("saleNumber,saleWeight,unitPrice".split(",")) :
				StringUtils.isNullOrEmptyOrNull(hangViewTitleKeyList) ? new ArrayList<String>(0) : Arrays.asList(hangViewTitleKeyList.split(","));
	}
	/**
	 * The default text has three placeholders ({0} the subject, {1} the maximum, {2} the minimum),
	 * so a caller filling it must supply all three.
	 */
	public String getGoodsInputNumValidateRegRuleTips() {
		return TextUtils.isEmpty(goodsInputNumValidateRegRuleTips) ? "{0}输入不正确，最大值{1}，最小值{2}" : goodsInputNumValidateRegRuleTips;
	}
	public String getGoodsInputMaxValueValidateTip() {
		return TextUtils.isEmpty(goodsInputMaxValueValidateTip) ? "{0}最大值不可超过{1}" : goodsInputMaxValueValidateTip;
	}
	public String getGoodsInputMinValueValidateTip() {
		return TextUtils.isEmpty(goodsInputMinValueValidateTip) ? "{0}最小值为{1}" : goodsInputMinValueValidateTip;
	}
	public String getGoodsInputNoneNumValidateRegRuleTips() {
		return TextUtils.isEmpty(goodsInputNoneNumValidateRegRuleTips) ? "请输入正确的{0}" : goodsInputNoneNumValidateRegRuleTips;
	}
	/**
	 * The empty check and the fallback both give ORDER_MAX_AMOUNT, so a missing and an unparsable
	 * value behave the same.
	 */
	public BigDecimal getGoodsFieldEnableMaxInputValue() {
		if (TextUtils.isEmpty(goodsFieldEnableMaxInputValue)) {
			return OrderConstants.ORDER_MAX_AMOUNT;
		}
		return DecimalUtils.toBigDecimalOr(goodsFieldEnableMaxInputValue, OrderConstants.ORDER_MAX_AMOUNT);
	}
	/**
	 * Debounce delay for local calculation; 300 is used both when the field is empty and as the
	 * parse fallback.
	 */
	public long getGoodsLocalCalculateDelay() {
		if (!TextUtils.isEmpty(goodsLocalCalculateDelay)) {
			return DecimalUtils.toLongOr(goodsLocalCalculateDelay, 300L);
		}
		return 300L;
	}
	/**
	 * JSONObject parses the whole string before any key is read, so a malformed value throws at
	 * construction and leaves the map empty. optString stores every value as text, so
	 * {"saleWeight":0.5} yields "saleWeight" -> "0.5". The empty map is still cached, so a bad
	 * value is not parsed again.
	 */
	public Map<String, String> getGoodsInputMinValueMap() {
		if (goodsInputMinValueMap == null) {
			goodsInputMinValueMap = new HashMap<>();
			if (!TextUtils.isEmpty(goodsInputMinValue)) {
				try {
					JSONObject jsonObject = new JSONObject(goodsInputMinValue);
					Iterator<String> iterator = jsonObject.keys();

					while (iterator.hasNext()) {
						String key = iterator.next();
						String value = jsonObject.optString(key);
						goodsInputMinValueMap.put(key, value);
					}

				} catch (Exception e) {
					e.printStackTrace();

				}
			}
		}

		return goodsInputMinValueMap;
	}
	/**
	 * Same parsing and caching rules as getGoodsInputMinValueMap, applied to goodsInputMaxValue.
	 */
	public Map<String, String> getGoodsInputMaxValueMap() {
		if (goodsInputMaxValueMap == null) {
			goodsInputMaxValueMap = new HashMap<>();

			if (!TextUtils.isEmpty(goodsInputMaxValue)) {
				try {
					JSONObject jsonObject = new JSONObject(goodsInputMaxValue);
					Iterator<String> iterator = jsonObject.keys();

					while (iterator.hasNext()) {
						String key = iterator.next();
						String value = jsonObject.optString(key);
						goodsInputMaxValueMap.put(key, value);
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return goodsInputMaxValueMap;
	}
	/**
	 * The default is a comma-separated string, not a list; callers split it themselves.
	 */
	public String getGoodsFieldsForbiddenInputKeyList() {
		return TextUtils.isEmpty(goodsFieldsForbiddenInputKeyList) ? "basketUnitPrice,basketType,basketName" : goodsFieldsForbiddenInputKeyList;
	}
	public String getGoodsFieldsForBiddenPostOrder() {
		return TextUtils.isEmpty(goodsFieldsForBiddenPostOrder) ? "" : goodsFieldsForBiddenPostOrder;
	}
	/**
	 * An empty value gives "saleNumber,saleWeight" as the default keys.
	 */
	public String getGoodsFieldsForbiddenFillKeyList() {
		return TextUtils.isEmpty(goodsFieldsForbiddenFillKeyList) ? "saleNumber,saleWeight" : goodsFieldsForbiddenFillKeyList;
	}
	public String getExtGoodsFieldDisableIds() {
		return extGoodsFieldDisableIds;
	}
	/**
	 * Only null gives the default list of seven keys; an empty string passes through unchanged.
	 */
	public String getGoodsFieldsForBiddenPostOrder4SkipList() {
		if (goodsFieldsForBiddenPostOrder4SkipList == null) {
			return "unitPackPrice,packWeight,basketType,basketName,unitKey,costUnitPrice,realPackWeight";
		}
		return goodsFieldsForBiddenPostOrder4SkipList;
	}
	/**
	 * A configured weightUnitExChange wins for any unit pair. Without it the factor comes from the
	 * two unit keys: equal keys give 1, item "公斤" with qr "斤" gives 2, item "斤" with qr "公斤" gives
	 * 0.5, and any other pair gives 1. itemUnitKey must be non-null on that path because equals is
	 * called on it.
	 */
	public BigDecimal getWeightUnitExChange(String qrUnitKey, String itemUnitKey) {
		BigDecimal change;
		if (!TextUtils.isEmpty(weightUnitExChange)) {
			change = DecimalUtils.toBigDecimal(weightUnitExChange);
		} else {
			if (itemUnitKey.equals(qrUnitKey)) {
				change = BigDecimal.ONE;
			} else {
				if ("公斤".equals(itemUnitKey) && "斤".equals(qrUnitKey)) {
					change = new BigDecimal("2");
				} else if ("斤".equals(itemUnitKey) && "公斤".equals(qrUnitKey)) {
					change = new BigDecimal("0.5");
				} else {
					change = BigDecimal.ONE;
				}
			}
		}
		return change;
	}

	/**
	 * String.split neither trims nor keeps trailing empty parts, so "a, b," becomes ["a", " b"];
	 * the same holds for the three list getters below.
	 */
	public List<String> getSalerStatForbiddenKeyList() {
		return TextUtils.isEmpty(salerStatForbiddenKeyList) ? Arrays.asList("salesVolume", "waitCashMemoVolume", "stockVolume", "avgAmount") : Arrays.asList(salerStatForbiddenKeyList.split(","));
	}
	public List<String> getSalerGoodsStatForbiddenKeyList() {
		return TextUtils.isEmpty(salerGoodsStatForbiddenKeyList) ? Arrays.asList("salesVolume", "waitCashMemoVolume", "stockVolume", "avgAmount") : Arrays.asList(salerGoodsStatForbiddenKeyList.split(","));
	}
	/**
	 * The default disables six stock and sale-count keys; a configured list replaces the default
	 * entirely rather than adding to it.
	 */
	public List<String> getBatchStatForbiddenKeyList() {
		return TextUtils.isEmpty(batchStatForbiddenKeyList) ? Arrays.asList("memoSaleWeight", "memoSaleNumber", "stockNumber", "stockWeight", "stock", "memoStock") : Arrays.asList(batchStatForbiddenKeyList.split(","));
	}
	public List<String> getBatchStatMultipleKeys() {
		return TextUtils.isEmpty(batchStatMultipleKeys) ? Arrays.asList("saleStock", "memoStock", "stock") : Arrays.asList(batchStatMultipleKeys.split(","));
	}
	/**
	 * Default on; only an exact "false" lets the batch stat keys be shown.
	 */
	public boolean enableBatchStatForbidden() {
		return !"false".equals(enableBatchStatForbidden);
	}
	public boolean enableCreditBalance() {
		return "true".equals(enable_credit_balance);
	}
	/**
	 * Repay time is on only when its own flag is "true" and credit balance is off, so turning
	 * credit balance on hides repay time whatever its flag says.
	 */
	public boolean enableRepayTime() {
		return "true".equals(enableRepayTime) && !enableCreditBalance();
	}
	/**
	 * 6000 is used both when the field is empty and as the parse fallback; the other timeouts in
	 * this class use much smaller defaults (5 and 8).
	 */
	public int getPostOrderConnectTimeout() {
		if (!TextUtils.isEmpty(postOrderConnectTimeout)) {
			return DecimalUtils.toIntOr(postOrderConnectTimeout, 6000);
		}
		return 6000;
	}

	/**
	 * Only pay method "3" selects the first text; unlike isEnableLuckBag it does not check
	 * onlineRepay.
	 */
	public String getWxShareBottomTips() {
		return "3".equals(onlineRepayPayMethod) ? "线上还款升级，首次还款领红包" : "可账单内在线还款";
	}
	/**
	 * homeDelayTime (default 3000, long) and homeLoadDelay (default 1500, int, see getHomeDelay)
	 * are separate settings.
	 */
	public long getHomeDelayTime() {
		if (!TextUtils.isEmpty(homeDelayTime)) {
			return DecimalUtils.toLongOr(homeDelayTime, 3000L);
		}
		return 3000L;
	}
	public boolean enableBringLastSelectTime() {
		return "true".equals(bringLastSelectTime);
	}
	public boolean enableImagePrint4SimpleTxt() {
		return "true".equals(enableImagePrint4SimpleTxt);
	}
	public String getDorvinixFixBorderMarinBottom() {
		return dorvinixFixBorderMarinBottom;
	}
	/**
	 * Returns the fixed market-title default when the value is null or empty.
	 */
	public String getMarketTip() {
		return TextUtils.isEmpty(marketTip) ? "大市场蔬菜交易区" : marketTip;
	}
	public int getPrintByGoodsCount() {
		return DecimalUtils.toIntOr(printByGoodsCount, 99);
	}
	/**
	 * Unlike the supplier variants below, this flag is not gated by dock order mode.
	 */
	public boolean isEnablePrintBySupplier() {
		return "true".equals(enablePrintBySupplier);
	}
	/**
	 * The four supplier variants need dock order mode and otherwise default on: with
	 * orderTransientType "2" and no value set, all four return true.
	 */
	public boolean isEnablePrintBySupplierWithTotal() {
		return isEnableDockOrder() && !"false".equals(enablePrintBySupplierWithTotal);
	}
	public boolean isEnablePrintBySupplierWithoutPrice() {
		return isEnableDockOrder() && !"false".equals(enablePrintBySupplierWithoutPrice);
	}
	public boolean isEnablePrintBySupplierWithPrice() {
		return isEnableDockOrder() && !"false".equals(enablePrintBySupplierWithPrice);
	}
	public boolean isEnablePrintBySupplierWithPriceAndTotal() {
		return isEnableDockOrder() && !"false".equals(enablePrintBySupplierWithPriceAndTotal);
	}
	/**
	 * The docker variants default off and need both dock order mode and an exact "true".
	 */
	public boolean isEnablePrintDockerWithTotal() {
		return isEnableDockOrder() && "true".equals(enablePrintDockerWithTotal);
	}
	public boolean isEnablePrintDockerWithoutPrice() {
		return isEnableDockOrder() && "true".equals(enablePrintDockerWithoutPrice);
	}
	public boolean isEnablePrintDockerWithPrice() {
		return isEnableDockOrder() && "true".equals(enablePrintDockerWithPrice);
	}
	/**
	 * The one docker variant that defaults on: in dock order mode it returns true unless set to
	 * exactly "false".
	 */
	public boolean isEnablePrintDockerWithPriceAndTotal() {
		return isEnableDockOrder() && !"false".equals(enablePrintDockerWithPriceAndTotal);
	}
	public boolean isEnablePrintDockerWithDeliver() {
		return isEnableDockOrder() && "true".equals(enablePrintDockerWithDeliver);
	}
	/**
	 * The post-order docker variants all default off; together they decide
	 * isEnableGenerateDockOrder4checkout.
	 */
	public boolean isEnablePrintDockerWithTotalPostOrder() {
		return isEnableDockOrder() && "true".equals(enablePrintDockerWithTotalPostOrder);
	}
	public boolean isEnablePrintDockerWithoutPricePostOrder() {
		return isEnableDockOrder() && "true".equals(enablePrintDockerWithoutPricePostOrder);
	}
	public boolean isEnablePrintDockerWithPricePostOrder() {
		return isEnableDockOrder() && "true".equals(enablePrintDockerWithPricePostOrder);
	}
	public boolean isEnablePrintDockerWithPriceAndTotalPostOrder() {
		return isEnableDockOrder() && "true".equals(enablePrintDockerWithPriceAndTotalPostOrder);
	}
	/**
	 * Reads enablePrintDockerWithDeliverPostOrder despite the spelling in the method name.
	 */
	public boolean isEnablePrintDockerWithDeliverPorderOrder() {
		return isEnableDockOrder() && "true".equals(enablePrintDockerWithDeliverPostOrder);
	}
	public boolean isEnablePrintPreviousCredit() {
		return !"false".equals(showPrintBeforeCredit);
	}
	public boolean getEnablePrintUnitPrice() {
		return !"false".equals(enablePrintUnitPrice);
	}
	/**
	 * Any of "1" to "4" groups by supplier. For example "2" is grouped and fully expanded but not
	 * pinyin-sorted, and "4" turns on all three supplier getters.
	 */
	public boolean isCashierHomeBySupplier() {
		return "1".equals(cashierBatchGroupType) || "2".equals(cashierBatchGroupType) || "3".equals(cashierBatchGroupType) || "4".equals(cashierBatchGroupType);
	}
	public boolean isEnablePrintGoodsWeight() {
		return "true".equals(enablePrintGoodsWeight);
	}

	public boolean isEnablePlaySwitchUser() {
		return !"false".equals(enablePlaySwitchUser);
	}
	public boolean isEnablePrintSumNumAndWeight() {
		return "true".equals(showPrintSumNumAndWeight);
	}
	public int getReceiveBasketPrintCount() {
		return DecimalUtils.toIntOr(receiveBasketPrintCount, 1);
	}
	public boolean isEnablePrintHZ() {
		return "true".equals(enablePrintHZ);
	}
	public boolean getNotFixedPackNotPrintNumber() {
		return "true".equals(notFixedPackNotPrintNumber);
	}
	public boolean isEnablePrintGoodsWeight4NonFixed() {
		return !"false".equals(enablePrintGoodsWeight4NonFixed);
	}
	public boolean isEnablePrintIncludeExtraGoodsAmount() {
		return "true".equals(enablePrintIncludeExtraGoodsAmount);
	}

	public String getAdContent() {
		return adContent == null ? "" : adContent;
	}
	public String getQrcodeForBasicApp() {
		return TextUtils.isEmpty(qrcodeForBasicApp) ? "" : qrcodeForBasicApp;
	}
	public boolean isEnableQrcodeForBasicApp() {
		return !"false".equals(enableQrcodeForBasicApp);
	}
	public boolean isEnableAd() {
		return !"false".equals(enableAd);
	}
	/**
	 * An empty setting gives a mutable list made of one fixed model string plus every entry of
	 * PrinterModelConstants.MODEL_TYPE_SUNMI_T2_MINI_SERIAL. A configured value is split on commas
	 * and copied into an ArrayList. Both results are cached and returned as the same mutable
	 * object on every call, so a change made by one caller is seen by all later callers.
	 */
	public List<String> getQrcodePayDeviceList() {
		if (_qrcodePayDeviceList == null) {
			if (TextUtils.isEmpty(qrcodePayDeviceList)) {
				_qrcodePayDeviceList = new ArrayList<>();
				_qrcodePayDeviceList.add("T1mini");
				_qrcodePayDeviceList.addAll(PrinterModelConstants.MODEL_TYPE_SUNMI_T2_MINI_SERIAL);
				return _qrcodePayDeviceList;
			}
			String[] infos = qrcodePayDeviceList.split(",");
			_qrcodePayDeviceList = new ArrayList<>(Arrays.asList(infos));
		}
		return _qrcodePayDeviceList;
	}

	public String getRemarkRegular() {
		return remarkRegular;
	}
	public String getEmojiRegular() {
		return emojiRegular;
	}
	public String getTelPhoneRegular() {
		return telPhoneRegular;
	}
	public String getMobilePhoneRegular() {
		return mobilePhoneRegular;
	}
	public String getWordRegular() {
		return wordRegular;
	}
	public String getA4PrintType() {
		return a4PrintType;
	}
	/**
	 * Reads showPrintNum with the default-on rule.
	 */
	public boolean isEnablePrintSN() {
		return !"false".equals(showPrintNum);
	}
	public boolean isEnableSettingByCashier() {
		return !"false".equals(enableSettingByCashier);
	}
	public boolean isEnableSettingByValue() {
		return "true".equals(enableSettingByValue);
	}
	public boolean isA4PrintOrder() {
		return !"false".equals(a4PrintOrder);
	}
	public boolean isA4PrintMemo() {
		return !"false".equals(a4PrintMemo);
	}
	public String getCustomPackFeeJson() {
		return packFee;
	}
	public String getCustomTradeFeeJson() {
		return tradeFee;
	}
	/**
	 * Defaults to the single key unitPrice when empty; otherwise it is split on commas without
	 * trimming.
	 */
	public List<String> getUnitFeeKeyList() {
		return TextUtils.isEmpty(unitFeeKeyList) ? Arrays.asList("unitPrice") : Arrays.asList(unitFeeKeyList.split(","));
	}
	public String getCustomBillFeeJson() {
		return billFee;
	}
	public String getCustomIceWeightJson() {
		return iceWeight;
	}
	public boolean isEnableWeightTonnage() {
		return "true".equals(weightTonnage);
	}
	public String getInComeCodeJson() {
		return financeInComeCode;
	}
	public String getOutComeCodeJson() {
		return financeOutComeCode;
	}
	public boolean isCustomOrderShareNoAmount() {
		return "true".equals(customOrderShareNoAmount);
	}
	public boolean isEnableCombineCheckout() {
		return !"false".equals(enableCombineCheckout);
	}
	/**
	 * 12 is used when orderListPageSize is absent or unparsable.
	 */
	public int getOrderListPageSize() {
		return DecimalUtils.toIntOr(orderListPageSize, 12);
	}
	public long getPrintDelay() {
		return DecimalUtils.toLongOr(printDelay, 2000L);
	}

	public boolean getEnableOnSaleBatchRemark() {
		return "true".equals(enableCashierShowBatchDesc);
	}
	/**
	 * An empty value gives 0; a non-empty value must be a plain integer string, because
	 * Integer.parseInt throws NumberFormatException on anything else.
	 */
	public int getDefaultPayMethod() {
		return TextUtils.isEmpty(defaultPayMethod) ? 0 : Integer.parseInt(defaultPayMethod);
	}
	public boolean isEnableDraftOrderPrint() {
		return "true".equals(printPreOrder);
	}

	/**
	 * Reads the enable_print_txt_simple2 flag.
	 */
	public boolean isEnablePrintTableSingleNewGoods() {
		return "true".equals(enablePrintTxtNewSimple);
	}
	public boolean isEnablePrintTableSingleGoods() {
		return "true".equals(enablePrintByGoods);
	}
	public boolean isEnablePrintVerticalByTable() {
		return "true".equals(enablePrintVerticalByTable);
	}
	public boolean isEnablePrintVerticalNewByTable() {
		return "true".equals(enablePrintVerticalByNewTable);
	}
	public boolean isEnablePrintVerticalWithTradeFeeSimple() {
		return "true".equals(enablePrintVerticalWithTradeFeeSimple);
	}
	public boolean isEnableHiddenVerticalByNewTableCredit() {
		return "true".equals(enableHiddenVerticalByNewTableCredit);
	}
	public boolean isEnablePrintVerticalTxtSimple() {
		return "true".equals(enablePrintVerticalTxtSimple);
	}
	public boolean isEnablePrintTxtSimple() {
		return "true".equals(enablePrintTxtSimple);
	}
	public int getCreditPrintCount() {
		return DecimalUtils.toIntOr(creditPrintCount, 1);
	}
	/**
	 * Decimal places for input, with 2 as the fallback.
	 */
	public int getAccuracy() {
		return DecimalUtils.toIntOr(inputAccuracy, 2);
	}

	public boolean isEnableAutoSendSmsOnFirstLogin() {
		return "true".equals(enableAutoSendSmsOnFirstLogin);
	}
	public String getAdContentForBasicApp() {
		return TextUtils.isEmpty(adContentForBasicApp) ? "" : adContentForBasicApp;
	}
	/**
	 * Reads enableStopCashier.
	 */
	public boolean isStopCashier4CreditBuyer() {
		return "true".equals(enableStopCashier);
	}
	public boolean isEnableShowCheckoutShare() {
		return !"false".equals(enableShowShare);
	}
	public String getWeightUnit() {
		return weightUnit;
	}
	public String getCurrency() {
		return null == currency ? "" : currency;
	}

	public String getCustomerBadNameRule() {
		// The default pattern matches names made only of digits, such as "12345" but not "a123",
		// and pairs with the default text of getCustomerNameRuleMsg.
		return TextUtils.isEmpty(customerBadNameRule) ? "^\\d{1,}+$" : customerBadNameRule;
	}
	public String getCustomerNameRuleMsg() {
		return TextUtils.isEmpty(customerNameRuleMsg) ? "用户名不能是纯数字" : customerNameRuleMsg;
	}
	public boolean isEnablePrintTotalPackfee() {
		return !"false".equals(enablePrintTotalPackfee);
	}
    public boolean isEnableCancelLoadOnCheckout() {
		return "true".equals(enableCancelLoadOnCheckout);
	}
	public boolean isEnableSkipLoginCheck() {
		return "true".equals(enableSkipLoginCheck);
	}
	/**
	 * Multiple shopping carts take priority: with that flag on, this returns false whatever
	 * enableAutoRecoveryDockOrder holds. Otherwise it defaults on.
	 */
	public boolean isEnableAutoRecoveryDockOrder() {
		if (isEnableMultipleShoppingCart()) {
			return false;
		}
		return !"false".equals(enableAutoRecoveryDockOrder);
	}
	/**
	 * The default class matches every character outside the common CJK ideograph range, lowercase
	 * a-z and 0-9, so uppercase letters and punctuation are matched as well.
	 */
	public String getGoodsSearchKeyHandleRule() {
		return TextUtils.isEmpty(goodsSearchKeyHandleRule) ? "[^\u4E00-\u9FA5a-z0-9]" : goodsSearchKeyHandleRule;
	}
	public boolean isEnableUpdateSettlementAveragePrice() {
		return "true".equals(enableUpdateSettlementAveragePrice);
	}

	/**
	 * Both stall tip getters read the same field; only their defaults differ, the new-print
	 * default adding a closing clause, so a configured value is shared by both.
	 */
	public String getStallInfoTip() {
		return TextUtils.isEmpty(stallInfoTip) ? "以上食用农产品均履行进货检查法定程序索证索票齐全," : stallInfoTip;
	}
	public String getStallInfoTipForNewPrint() {
		return TextUtils.isEmpty(stallInfoTip) ? "以上食用农产品均履行进货检查法定程序索证索票齐全,销售者特此声明" : stallInfoTip;
	}
	public String getStallTraceUrl() {
		return stallTraceUrl;
	}
	/**
	 * TextUtils.equals accepts null, so a missing value gives "1" and only "true" gives "2".
	 */
	public String getLabelPrintType() {
		return TextUtils.equals("true", enlargePrintTemplate) ? "2" : "1";
	}
	/**
	 * Reads enablePrintMultiUnit, which is filled from the JSON key enableMultiUnitPrint.
	 */
	public boolean isEnablePrintMultiTxt() {
		return "true".equals(enablePrintMultiUnit);
	}
	/**
	 * 5 is used when connectTimeout is absent or unparsable.
	 */
	public int getConnectTimeout() {
		return DecimalUtils.toIntOr(connectTimeout, 5);
	}
	public boolean isEnableCheckInputOnPostOrder() {
		return !"false".equals(checkOrderZeroItem);
	}
	public String getPrintProductNumModel() {
		return printProductNum;
	}

	public boolean isEnableRealBack() {
		return "true".equals(enableRefund);
	}
	/**
	 * 8 is used when readTimeout is absent or unparsable.
	 */
	public int getReadTimeout() {
		return DecimalUtils.toIntOr(readTimeout, 8);
	}
	public boolean isEnableCheckFirstLogin() {
		return !"false".equals(enableCheckFirstLogin);
	}
	public boolean isEnableCustomReturnOrder() {
		return "true".equals(customReturnOrder);
	}
	/**
	 * True only for orderTransientType "1", which excludes dock order mode.
	 */
	public boolean isEnableHangOrder() {
		return "1".equals(orderTransientType);
	}
	public boolean isEnableDeliveredDate() {
		return "true".equals(orderDeliveryTime);
	}
	public boolean isEnableFillPrice() {
		return "true".equals(enableMemoReplenish);
	}
	/**
	 * Needs both online repay set to "true" and pay method "3".
	 */
	public boolean isEnableLuckBag() {
		return isOnlineRepay() && "3".equals(onlineRepayPayMethod);
	}
	public boolean getPrintTxtSimpleShowTraceability() {
		return "true".equals(printTxtSimpleShowTraceability);
	}

	public boolean isEnableWeightInput4Scale() {
		return !"false".equals(enableWeightInput4Scale);
	}

	/**
	 * The checks run in a fixed order: 120_1 first, then 241_2, otherwise 241_1. If both 120_1 and
	 * 241_2 are "true", the result is "enable_print_matrix_120_1".
	 */
	public String getDorvinixPrintType() {
		if ("true".equals(enable_print_matrix_120_1)) return "enable_print_matrix_120_1";
		if ("true".equals(enable_print_matrix_241_2)) return "enable_print_matrix_241_2";
		return "enable_print_matrix_241_1";
	}
	public String getHandAccType() {
		return handAccType;
	}
	/**
	 * Only null gets the default message; an empty string is returned as it is.
	 */
	public String getNewDockTTSMsg() {
		return newDockTTSMsg == null ? "您有新的码单啦" : newDockTTSMsg;
	}
	/**
	 * Returns a boxed Boolean that is never null; it is true only when printProductNum is exactly
	 * "15".
	 */
	public Boolean getDorvinixSerialPrint() {
		return "15".equals(printProductNum);
	}
	/**
	 * The string is split on commas and then each part on "=", keeping only parts with exactly two
	 * pieces: "a=1,b=2,c,d=1=2" gives {a=1, b=2}. A later duplicate key overwrites an earlier one,
	 * and an empty setting gives an empty map that stays cached.
	 */
	public Map<String, String> getTTSMarkMapping() {
		if (_ttsMarkMapping == null) {
			_ttsMarkMapping = new HashMap<>();
			String ttsMapStr = getTTSMarkMappingStr();
			String[] mapArr = ttsMapStr.split(",");
			for (String m : mapArr) {
				String[] tmps = m.split("=");
				if (2 == tmps.length) {
					_ttsMarkMapping.put(tmps[0], tmps[1]);
				}
			}
		}
		return _ttsMarkMapping;
	}
	public String getTTSMarkMappingStr() {
		return TextUtils.isEmpty(ttsMarkMapping) ? "" : ttsMarkMapping;
	}
	/**
	 * 2 is used when checkoutPrintCount is absent or unparsable.
	 */
	public int getCheckoutPrintCount() {
		return DecimalUtils.toIntOr(checkoutPrintCount, 2);
	}
	public boolean isEnableOrderAddition() {
		return "1".equals(enableOrderAddition);
	}
	/**
	 * Truck weight takes priority: when it is on, average weight is off even if
	 * nonFixedProductSupportPackWeight is "1".
	 */
	public boolean isEnableAvgWeight() {
		if (isEnableTruckWeight()) return false;
		return "1".equals(nonFixedProductSupportPackWeight);
	}

	public boolean isEnableTruckWeight() {
		return "true".equals(enableTruckWeight);
	}
	public boolean isEnableDefaultCheckedTruckWeight() {
		return "true".equals(enableDefaultCheckedTruckWeight);
	}
	public boolean isEnableLastBatchStock() {
		return "true".equals(lastBatchStock);
	}
	public boolean isDefaultVisiableFillPriceButton() {
		return "true".equals(defaultVisiableFillPriceButton);
	}

	public boolean isEnableA4Printer() {
		return "true".equals(posPrintA4);
	}
	public boolean isDockPrintSmallMode() {
		return "true".equals(dockGoodsPrintSmallMode);
	}
	/**
	 * Returns the key name to use, not a count; "basketCount" is the default.
	 */
	public String getBasketCountKey() {
		return TextUtils.isEmpty(basketCount) ? "basketCount" : basketCount;
	}
	public boolean isEnableDiscountCheckout() {
		return !"false".equals(enableDiscountCheckout);
	}
	public String getSettleDict4GoodsAmountJson() {
		return financeGoodsAmountRate;
	}
	public String getSettleDict4SaleNumJson() {
		return financeProductSale;
	}
	/**
	 * Default on: the order number stays suppressed unless the value is exactly "false".
	 */
	public boolean isForbiddenPrintOrderNo() {
		return !"false".equals(forbiddenPrintOrderNo);
	}
	public boolean isEnableShowSaleStockInfo() {
		return !"false".equals(isEnableShowSaleStockInfo);
	}
	public boolean isEnableFilterGoodsFields4PostOrder() {
		return !"false".equals(enableFilterGoodsFields4PostOrder);
	}
	public boolean isEnableCheckPrinterPaper() {
		return !"false".equals(enableCheckPrinterPaper);
	}
	public boolean isEnablePrintPickUpGoods() {
		return !"false".equals(enablePrintPickUpGoods);
	}
	public boolean isEnableStockZoreUnShow() {
		return "true".equals(stockZoreUnShow);
	}
	public boolean isEnableLabelPrintEnableWeight() {
		return "true".equals(labelPrintEnableWeight);
	}
	public boolean isEnableLabelPrintEnableNumber() {
		return "true".equals(labelPrintEnableNumber);
	}
	public boolean isEnableSettlementWithoutGoodsExtraAmount() {
		return "true".equals(enableSettlementWithoutGoodsExtraAmount);
	}

	public boolean isEnableSimpleTextPlusPrint() {
		return "true".equals(enableSimpleTextPlusPrint);
	}
	public boolean isEnableScanMemoBarcode() {
		return "true".equals(enableMemoBarcode);
	}
	public boolean enableMarketHighlight() {
		return "1".equals(printHeaderStyle);
	}
	public boolean isEnableBatchStatPrint4Supplier() {
		return "true".equals(enableBatchStatPrint4Supplier);
	}
	/**
	 * Inverted flag: the market is printed unless printShareHideMarketName is exactly "true".
	 */
	public boolean isEnablePrintMarket() {
		return !"true".equals(printShareHideMarketName);
	}
	public boolean isEnablePrintMarketTitle() {
		return "true".equals(enablePrintMarketTitle);
	}
	/**
	 * Both the new vertical table flag and its hidden-credit flag must be exactly "true".
	 */
	public boolean isEnableHiddenCreditDetail() {
		return isEnablePrintVerticalNewByTable() && isEnableHiddenVerticalByNewTableCredit();
	}
	public boolean isEnablePrintStallPhone() {
		return !"false".equals(enablePrintStallPhone);
	}
	public boolean isEnableShowStock4Settle() {
		return "true".equals(enableShowStock);
	}
	public boolean isEnableShowPrintMemoGoodsAmount() {
		return !"false".equals(showPrintMemoGoodsAmount);
	}
	public boolean isEnableCalculateFromLocal() {
		return !"false".equals(enableCalculateFromLocal);
	}
	public boolean isEnableTTS4Checkout() {
		return !"false".equals(enableTTS4Checkout);
	}

	public boolean isEnableTTSOrderOperate() {
		return !"false".equals(enableTTSOrderOperate);
	}
	public boolean isEnableTTSNewDock() {
		return !"false".equals(enableTTSNewDock);
	}
	public boolean isEnableTTSMark() {
		return !"false".equals(enableTTSMark);
	}
	public boolean isEnableTTSGoods() {
		return !"false".equals(enableTTSGoods);
	}
	public boolean isEnableMergeProcess() {
		return "true".equals(enableMergeProcess);
	}
	public boolean isEnablePrintBuyerTotalCredit() {
		return !"false".equals(enablePrintBuyerTotalCredit);
	}
	@Deprecated
	public boolean isEnableNewSettlement() {
		return "true".equals(enableNewSettlement);
	}
	public boolean isEnablePrintSettleHorizontal() {
		return "true".equals(enablePrintSettleByHorizontal);
	}
	public boolean isOnlineRepay() {
		return "true".equals(onlineRepay);
	}
	public boolean isEnablePrintBuyerPhone() {
		return "true".equals(enablePrintBuyerPhone);
	}
	/**
	 * True for orderTransientType "2" or "3"; every supplier and docker print getter except
	 * isEnablePrintBySupplier depends on this.
	 */
	public boolean isEnableDockOrder() {
		return "2".equals(orderTransientType) || "3".equals(orderTransientType);
	}
	public boolean isDisablePrintNumber() {
		return "true".equals(notPrintNumber);
	}
	public boolean isDisableBuyerName4Settle() {
		return "true".equals(disableBuyerName);
	}
	public boolean isSubstitutePrintType() {
		return "true".equals(substitutePrintType);
	}
	public boolean isEnableCheckOrderResult() {
		return !"false".equals(enableCheckOrderResult);
	}
	public int getInputMaxLength() {
		return DecimalUtils.toIntOr(inputMaxLength, 20);
	}
	public boolean isEnableCombineRepay() {
		return "true".equals(enableCombineRepay);
	}
	/**
	 * True when any of the five post-order docker flags is on; each of them already requires dock
	 * order mode, so outside that mode this is always false.
	 */
	public boolean isEnableGenerateDockOrder4checkout() {
		return isEnablePrintDockerWithoutPricePostOrder() || isEnablePrintDockerWithPricePostOrder() || isEnablePrintDockerWithPriceAndTotalPostOrder() || isEnablePrintDockerWithTotalPostOrder() || isEnablePrintDockerWithDeliverPorderOrder();
	}
	public boolean isEnableOrderItemRemark() {
		return "true".equals(orderItemRemark);
	}

    /**
     * 99 is used as the fallback for the maximum number of hang orders.
     */
    public int getOrderHangMaxCount() {
        return DecimalUtils.toIntOr(orderHangMaxCount, 99);
    }
    /**
     * 20 is used as the fallback for the dock order page size.
     */
    public int getDockOrderPageSize() {
        return DecimalUtils.toIntOr(dockOrderPageSize, 20);
    }

	public boolean isEnableHardware4Web() {
		return !"false".equals(enableHardware4Web);
	}

	public boolean isEnableHideNavigator() {
		return "true".equals(enableHideNavigator);
	}
	public boolean isEnableQrcodePay() {
		return "true".equals(enableQrcodePay);
	}
	public boolean isEnableShowTicketSum() {
		return !"false".equals(enableShowTicketSum);
	}
	public boolean isDefaultCheckedFillPrice() {
		return "true".equals(defaultCheckedFillPrice);
	}
	/**
	 * Separate from getHomeDelayTime; 1500 is used when homeLoadDelay is empty and as the parse
	 * fallback.
	 */
	public int getHomeDelay() {
		if (!TextUtils.isEmpty(homeLoadDelay)) {
			return DecimalUtils.toIntOr(homeLoadDelay, 1500);
		}
		return 1500;
	}

	public boolean isEnableShowReceiveBasket() {
		return !"false".equals(enableReceiveBasket);
	}
	public boolean isEnableShowWorkBatchOnly() {
		return "true".equals(enableShowWorkBatchOnly);
	}
	public boolean getEnableHandPrintSimpleMode() {
		return !"false".equals(enableHandPrintSimpleMode);
	}
	public int getStylusPrintCount() {
		return DecimalUtils.toIntOr(stylusPrintCount, 1);
	}
	public boolean isEnableLabelPrintEnableGoodsRemark() {
		return "true".equals(labelPrintEnableGoodsRemark);
	}
	public boolean enableClassType() {
		return "true".equals(enableMoreLevel);
	}

	public boolean isEnableClearProductKeyword() {
		return "true".equals(enableClearProductKeyword);
	}
	public boolean isEnableSalesManageOnSale() {
		return "true".equals(salesManagerIsMust);
	}
	/**
	 * An empty value gives the default replenish label.
	 */
	public String getSaleTypeReplenishName() {
		return TextUtils.isEmpty(saleTypeReplenishName) ? "补货" : saleTypeReplenishName;
	}

	/**
	 * Uses DecimalUtils.toInt without a fallback argument, unlike the other numeric getters.
	 */
	public int getDorvinixFixBorder() {
		return DecimalUtils.toInt(dorvinixFixBorder);
	}
	public boolean isEnableNeedlePrinter() {
		return !"false".equals(enableNeedlePrinter);
	}
	public boolean isEnableWebviewPreLoad() {
		return !"false".equals(enableWebviewPreLoad);
	}
	public boolean isEnableShowCreateOrderNamePhone() {
		return "true".equals(enableShowCreateOrderNamePhone);
	}
	public boolean isEnableShowShare4Repay() {
		return !"false".equals(enableRepayShare);
	}
	public boolean isEnableShowShare4Memo() {
		return !"false".equals(enableMemoShare);
	}
	public boolean isEnableShowShare4Refund() {
		return !"false".equals(enableReturnOrderShare);
	}
	public boolean isEnableMultipleShoppingCart() {
		return "true".equals(enableMultipleShoppingCart);
	}

	/**
	 * Reads enableSupplementInOutComeTime, which is on only for the exact string "1".
	 */
	public boolean enableSpendTime() {
		return "1".equals(enableSupplementInOutComeTime);
	}

	/**
	 * Only delegates to Object.finalize and adds no cleanup of its own.
	 */
	@Override
	public void finalize() throws Throwable {
		super.finalize();
	}

	/**
	 * 4 is used as the fallback for the car number length.
	 */
	public int getCarNoLength() {
		return DecimalUtils.toIntOr(carNoLength, 4);
	}
	public int getCustomerPrintCount() {
		return DecimalUtils.toIntOr(numCustomerPrintCount, 1);
	}
	public String getDockSearchUserNameAll() {
		return TextUtils.isEmpty(dockSearchUserNameAll) ? "全部" : dockSearchUserNameAll;
	}
	public String getGoodsFieldsForbiddenKeyList4Basket() {
		return TextUtils.isEmpty(goodsFieldsForbiddenKeyList4Basket) ? "needDeposit,basketCount,basketUnitPrice,basketType,basketName" : goodsFieldsForbiddenKeyList4Basket;
	}
	public int getKeepPrintCount() {
		return DecimalUtils.toIntOr(numKeepPrintCount, 1);
	}
	public String getPhoneRegular() {
		return phoneRegular;
	}
	public int getRepayPrintCount() {
		return DecimalUtils.toIntOr(repayPrintCount, 2);
	}
	/**
	 * 10 is used as the fallback for the vertical table split count.
	 */
	public int getVerticalTableSplitCount() {
		return DecimalUtils.toIntOr(verticalTableSplitCount, 10);
	}
	public boolean isAutoSetBuyerLastPrice() {
		return "true".equals(autoSetBuyerLastPrice);
	}
	/**
	 * Only "2" and "4" expand all groups; "1" and "3" group without expanding.
	 */
	public boolean isCashierHomeBySupplierMultiExpandAll() {
		return "2".equals(cashierBatchGroupType) || "4".equals(cashierBatchGroupType);
	}
	/**
	 * Only "3" and "4" sort by pinyin.
	 */
	public boolean isCashierHomeBySupplierSortByPinYin() {
		return "3".equals(cashierBatchGroupType) || "4".equals(cashierBatchGroupType);
	}
	public boolean isEnableAudioPlay() {
		return "true".equals(enableBroadcastVoice);
	}
	public boolean isEnableBasket() {
		return "true".equals(enableBasket);
	}
	public boolean isEnableBuyerBillAgain() {
		return "true".equals(buyerBillAgain);
	}
	public boolean isEnableCheckEmoji() {
		return !"false".equals(enableCheckEmoji);
	}
	/**
	 * handAccType must be non-empty and all digits; any value other than 0 enables duty, so "00"
	 * gives false, while "1" and "2" both give true.
	 */
	public boolean isEnableDuty() {
		return !TextUtils.isEmpty(handAccType) && TextUtils.isDigitsOnly(handAccType) && Integer.parseInt(handAccType) != 0;
	}
	public boolean isEnableFilterGoodsFields4Calculate() {
		return !"false".equals(enableFilterGoodsFields4Calculate);
	}
	public boolean isEnableForceSmsCheckOnLogin() {
		return "true".equals(enableForceSmsCheckOnLogin);
	}
	public boolean isEnableGrossFirst() {
		return "true".equals(enableGrossFirst);
	}
	public boolean isEnableH5AppCache() {
		return !"false".equals(enableH5AppCache);
	}
	/**
	 * True only when handAccType parses to exactly 1, so it implies isEnableDuty but not the other
	 * way round ("2" is duty without manual).
	 */
	public boolean isEnableHandAccByManual() {
		return !TextUtils.isEmpty(handAccType) && TextUtils.isDigitsOnly(handAccType) && Integer.parseInt(handAccType) == 1;
	}
	public boolean isEnableInputRegExpCheck() {
		return !"false".equals(enableInputRegExpCheck);
	}
	public boolean isEnableMemoPack() {
		return "true".equals(memoPack);
	}
	public boolean isEnableModifyOrder() {
		return "true".equals(enableModifyOrder);
	}
	public boolean isEnableOrderQrcode() {
		return "true".equals(enableOrderQrcode);
	}
	public boolean isEnablePrintDockerWithPrintHZ() {
		return "true".equals(enablePrintDockerWithPrintHZ);
	}
	public boolean isEnablePrintLastOrder() {
		return !"false".equals(enablePrintLastOrder);
	}
	public boolean isEnableRedundant() {
		return !"false".equals(enableRedundant);
	}
	public boolean isEnableReturnWithoutItem() {
		return "true".equals(returnWithoutItem);
	}
	public boolean isEnableShareImageOrder() {
		return "true".equals(orderShareImg);
	}
	public boolean isEnableShowSalerPhone() {
		return !"false".equals(enableShowSalerPhone);
	}
	public boolean isEnableUpdateDockCount() {
		return "true".equals(enableUpdateDockCount);
	}
	public boolean isMemoListStyleBuyer() {
		return "true".equals(memoListStyleBuyer);
	}
	public boolean isMemoListStyleCreateTime() {
		return "true".equals(memoListStyleCreateTime);
	}
	public boolean isOpenBatchAssign() {
		return "true".equals(openBatchAssign);
	}
	public boolean isOpenOnlineShop() {
		return "true".equals(openOnlineShop);
	}
	public boolean isOpenTraceability() {
		return "true".equals(openTraceability);
	}
	public boolean isStallSaveOpeningInventory() {
		return "true".equals(stallSaveOpeningInventory);
	}
	/**
	 * True when any of the three layouts is on: by goods, the new vertical table, or vertical with
	 * trade fee.
	 */
	public boolean isThreePrintSetting() {
		return isEnablePrintTableSingleGoods() || isEnablePrintVerticalNewByTable() || isEnablePrintVerticalWithTradeFeeSimple();
	}
}
