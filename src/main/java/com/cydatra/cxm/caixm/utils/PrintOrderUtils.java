/*
 * Turns order data into PrintOrder receipt models and derives print variants from them.
 * buildPrintData and buildPrintDataFromRecord both go through fillPrintData, which copies
 * order-level amounts, maps each sale line to a ProductOrderLine, and reads the session config and
 * login user from SessionManager. splitByGoods and splitBySupplier then turn one PrintOrder into
 * several with recomputed totals. When no PrintRequest is supplied, buildPrintRequest picks the
 * print type from the order's status codes. The other static helpers pad and parse car numbers,
 * map pack kinds and side bar tab types, and copy unit objects.
 */
package com.cydatra.cxm.caixm.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.OrderDetail;
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.SaleOrder2;
import com.cydatra.cxm.lib.filterbar.ui.BaseSideBar;

import print.BasketItem;
import app.model2.ProductUnit;
import app.model2.LocalConfigStore;
import app.model2.SimpleSupplierBean;
import app.cart.OrderPrintInfo;
import app.cart.SaleGoodsItem;
import app.model.NamedValue;
import print.order.PrintOrder;
import print.order.PrintRequest;
import print.order.PrintSource;
import print.order.PrintType;
import print.order.ProductOrderLine;
import app.util2.DateUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pro.cn.com.common.log.LogUtil;

/**
 * 处理小票打印的工具类
 */
public class PrintOrderUtils {
    public static final String TAG = "d";

    /**
     * 构建打印的实体
     */
    public static PrintOrder buildPrintData(OrderDetail orderDetail, PrintRequest printRequest, boolean isSuperUser) {
        // Previous-credit printing is always off on this path, and buyer-total-credit follows the
        // session config.
        PrintOrder printOrder = fillPrintData(orderDetail, printRequest,(isSuperUser),
                false, SessionManager.getInstance().getConfig().isEnablePrintBuyerTotalCredit());
        // The same formatted current time fills both the print time and the buyer credit end time,
        // so the credit figure is stamped as of printing.
        String printTime = DateUtils.formatDateTime(new Date());
        printOrder.setPrintTime(printTime);
        printOrder.setBuyerCreditEndTime(printTime);
        return printOrder;
    }

    /**
     * 根据配置填充打印数据
     *
     * @param isSuperUser: 是否是超级管理员账号
     */
    public static PrintOrder fillPrintData(OrderDetail orderDetail, PrintRequest printRequest,
            boolean isSuperUser, boolean enablePrintPreviousCredit, boolean enablePrintBuyerTotalCredit) {
        // Order-level values are copied as they come, except for the sums and counters built here.
        // Total trade fee is set more than once; the last setting, passed through nonNullDecimal,
        // is the one the receipt keeps.
        PrintOrder printOrder = new PrintOrder();
        //客户预存款
        printOrder.setPrestoreAmount(BigDecimalUtils.nonNullDecimal(orderDetail.getPrestoreAmount()));
        //总售卖数量
        printOrder.setPrintSumSaleNum(null == orderDetail.getPrintSumSaleNum() ? BigDecimal.ZERO : orderDetail.getPrintSumSaleNum());
        //总售卖重量
        printOrder.setPrintSumSaleWeight(null == orderDetail.getPrintSumSaleWeight() ? BigDecimal.ZERO : orderDetail.getPrintSumSaleWeight());
        //打印前期欠款
        printOrder.getOrderPrintConfig().setEnablePrintPreviousCredit(enablePrintPreviousCredit);
        //前期欠款
        printOrder.setPreviousCreditAmount(orderDetail.getBeforeCreditAmount());
        //打印客户累计欠款
        printOrder.getOrderPrintConfig().setEnablePrintBuyerTotalCredit(enablePrintBuyerTotalCredit);
        //客户总欠款
        printOrder.setBuyerCreditTotal(orderDetail.getBuyerCreditAmount());

        //打印预存款余额信息
        if (DecimalUtils.isGreater(orderDetail.getPrestoreAmount(), BigDecimal.ZERO)
                || DecimalUtils.isGreater(orderDetail.getUsePrestoreAmount(), BigDecimal.ZERO)) {
            // The balance block is enabled when either the prestore amount or the used prestore
            // amount is greater than zero. Otherwise the flag and the balance keep PrintOrder's
            // defaults.
            printOrder.getOrderPrintConfig().setEnablePrintBuyerTotalBalance(true);
            //预存款余额
            printOrder.setBuyerTotalBalance(orderDetail.getRemainPrestoreAmount());
        }
        //客户车牌号
        printOrder.setBuyerCarNo(orderDetail.getBuyerCarNo());
        //订单类型
        printOrder.setOrderType(orderDetail.getOrderType());
        //货款总金额
        printOrder.setGoodsAmount(orderDetail.getOrderGoodsAmount());
        //附加费
        printOrder.setOrderAdditionalFee(orderDetail.getChargeOrderFree());
        //附加费的备注
        printOrder.setChargeOrderFeeRemark(orderDetail.getChargeOrderFeeRemark());
        //是否是客户自带的包装
        printOrder.setProvideByBuyer(orderDetail.isProvideByBuyer());
        //关联的货主
        printOrder.setSuppliers(orderDetail.getSuppliers());
        //交易费总计
        printOrder.setTotalTradeFee(orderDetail.getOrderTradeFee());
        // This memo number is only the order field. The today number printed later is chosen
        // separately, from the lines, the super-user memo number or the order's today number.
        printOrder.setMemoNo(orderDetail.getMemoNo());
        //加筐总金额
        printOrder.setReceiveBasketAmount(orderDetail.getReceiveBasketAmount());
        //加筐列表
        printOrder.setReceiveBasketList(orderDetail.getReceiveBasketList());
        //订单重开类型
        printOrder.setOrderReopenType(orderDetail.getOrderReopenType());
        //过滤无用的押金
        if (null != orderDetail.getDkSaleOrderDetailVoLst()) {
            // Only lines with a basket count greater than zero become basket records. Without a
            // line list, no basket list is set at all.
            List<BasketItem> list = new ArrayList<>();
            for (SaleOrder2 saleOrder2 : orderDetail.getDkSaleOrderDetailVoLst()) {
                if (DecimalUtils.isGreater(saleOrder2.getBasketCount(), BigDecimal.ZERO)
                        && DecimalUtils.isGreater(saleOrder2.getBasketCount(), BigDecimal.ZERO)) {
                    BasketItem basketItem = new BasketItem();
                    basketItem.setBasketCount(saleOrder2.getBasketCount());
                    basketItem.setGoodsName(saleOrder2.getGoodsAttrName());
                    basketItem.setBasketName(saleOrder2.getBasketName());
                    basketItem.setBasketUnitPrice(saleOrder2.getBasketUnitPrice());
                    basketItem.setBasketTotalAmount(saleOrder2.getSubTotalDepositAmount());
                    basketItem.setBasketType(saleOrder2.getBasketType());
                    list.add(basketItem);
                }
            }
            //加框打印
            printOrder.setBasketOriginRecordList(list);
        }
        //打印类型 来源
        if (null == printRequest) {
            //默认打印参数
            printRequest = buildPrintRequest(orderDetail);
            // A missing request is replaced by buildPrintRequest's default, so the print type and
            // source always come from some request.
            printOrder.setPrintType(printRequest.getPrintType());
            printOrder.setPrintFrom(printRequest.getPrintFrom());
            LogUtil.w(TAG, "printRequest is null.");
        } else {
            printOrder.setPrintType(printRequest.getPrintType());
            printOrder.setPrintFrom(printRequest.getPrintFrom());
        }
        List<SaleOrder2> dkSaleOrderDetailVoLst = orderDetail.getDkSaleOrderDetailVoLst();

        List<ProductOrderLine> goodsList = new ArrayList<>();

        //----------------------------------------打印商品-------------------------------
        BigDecimal productTotal = BigDecimal.ZERO;
        String orderNo = orderDetail.getOrderNo();
        // Zero means no today number has been found yet; the loop below and the fallbacks after it
        // fill it in.
        int memoNo = 0;

        // Order status 10 with pay status 20 gets a custom label chosen by the today flag.
        // buildPrintRequest treats the same pair as repaid.
        if (10 == orderDetail.getOrderStatus()
                && 20 == orderDetail.getPayStatus()) {
            if(orderDetail.isTodayOrderFlag()){
                printOrder.setCustomizeStatus("付款(当日)");
            }else{
                printOrder.setCustomizeStatus("还款(历史)");
            }
        }
        if (null != dkSaleOrderDetailVoLst) {
            // Presized to the line count, the upper bound on operator entries.
            List<NamedValue> salerItemPrint = new ArrayList<>(dkSaleOrderDetailVoLst.size());
            for (SaleOrder2 saleOrder2 : dkSaleOrderDetailVoLst) {
                //取首个非零的今日编号
                if (memoNo == 0) {
                    // Once a non-zero today number is taken it is kept, so lines with today
                    // numbers 0, 12 and 15 give 12.
                    memoNo = saleOrder2.getTodayNo();
                }
                ProductOrderLine line = new ProductOrderLine();
                line.setPackType(saleOrder2.getPackKind());
                if (!TextUtils.isEmpty(saleOrder2.getGoodsAttrName())) {
                    // The attribute name wins when non-empty; otherwise the plain goods name is
                    // printed.
                    line.setProductName(saleOrder2.getGoodsAttrName());
                } else {
                    line.setProductName(saleOrder2.getGoodsName());
                }
                //订单商品的备注
                line.setRemark(saleOrder2.getRemark());
                line.setPackWeight(saleOrder2.getPackWeight());
                //操作人 --- 销售员
                line.setSalerName(OrderPrintUtils.getSalesPersonName(false, saleOrder2));
                //操作人联系电话
                line.setSalerPhone(saleOrder2.getSalerPhone());
                //货主名称
                line.setSupplierName(saleOrder2.getSupplierName());
                //车牌号格式化
                line.setCarNo(formatCarNo(saleOrder2.getCarNo()));
                //商品类目名
                line.setCategoryName(saleOrder2.getCategoryName());
                line.setInclude(saleOrder2.getIsIncludeTrade());
                //是否是补货单
                line.setReplenish(saleOrder2.isReplenishFlag());
                //单价及单价单位
                line.setUnitPrice(saleOrder2.getUnitPrice());
                line.setUnitPriceUnit(saleOrder2.getUnitPriceUnit());
                //冰重量
                line.setIceWeight(saleOrder2.getIceWeight());
                //皮重(实)
                line.setTareWeight(saleOrder2.getRealTareWeight());
                //毛重
                line.setGrossWeight(saleOrder2.getGrossWeight());
                //商品重量/数量
                productTotal = productTotal.add(saleOrder2.getSaleNumber());
                //===========================计件商品======================================
                //计件数量
                line.setCount(saleOrder2.getSaleNumber());
                //数量单位
                line.setNumberUnit(saleOrder2.getNumberUnit());
                // The line count and the receipt total both come from the sale number, so
                // productTotal is the plain sum of every line's sale number, whatever unit each
                // line uses. A null sale number would throw from add.
                line.setCountUnit(OrderPrintUtils.getNumberUnit(saleOrder2));
                // The count unit and the multi-unit text are both filled from the same
                // OrderPrintUtils.getNumberUnit result.
                line.setMultiUnit(OrderPrintUtils.getNumberUnit(saleOrder2));
                line.setPackageFee(saleOrder2.getPackFee());
                line.setGoodsSaleType(saleOrder2.getGoodsSaleType());

                //===========================商品货款================================

                if (isSuperUser) {
                    //商品货款金额
                    line.setProductAmount(saleOrder2.getGoodsAmount());
                } else {
                    // Super users always print the plain goods amount. Others print the amount
                    // including extras only when the session config enables it.
                    if (SessionManager.getInstance().getConfig().isEnablePrintIncludeExtraGoodsAmount()) {
                        //商品货款金额
                        line.setProductAmount(saleOrder2.getIncludeExtraGoodsAmount());
                    } else {
                        //商品货款金额
                        line.setProductAmount(saleOrder2.getGoodsAmount());
                    }
                }
                // Sale amount is kept as the line's bill figure, which splitByGoods and
                // splitBySupplier later use as the bill amount.
                line.setOrderAmountWithEtcFee(saleOrder2.getSaleAmount());
                //赊账金额
                if (null != saleOrder2.getCreditAmount()) {
                    // Credit is set only when present, leaving ProductOrderLine's default
                    // otherwise.
                    line.setOrderCreateAmount(saleOrder2.getCreditAmount());
                }
                //交易费,每品名的单笔交易费
                line.setTradeFee(saleOrder2.getTradeFee());

                //===========================重量商品=============================
                //重量 斤/公斤/KG
                line.setWeight(saleOrder2.getSaleWeight());
                //重量单位
                line.setWeightUnit(WeightUnitUtils.getWeightUnit());
                //皮重单位
                line.setTareWeightUnit(saleOrder2.getWeightUnit());
                //手续费
                line.setBillFee(saleOrder2.getBillFee());
                // Basket fields are copied for every line, including lines with no baskets, unlike
                // the basket record list built earlier, which keeps only positive counts.
                line.setBasketName(saleOrder2.getBasketName());
                line.setBasketType(saleOrder2.getBasketType());
                line.setBasketCount(saleOrder2.getBasketCount());
                line.setBasketUnitPrice(saleOrder2.getBasketUnitPrice());
                line.setSubTotalDepositAmount(saleOrder2.getSubTotalDepositAmount());
                line.setBasketType(saleOrder2.getBasketType());

                line.setRealPackWeight(saleOrder2.getRealPackWeight());
                //商品产地
                line.setGrowingRegion(saleOrder2.getGrowingRegion());
                goodsList.add(line);
                // Operators are added once per line with a non-empty name, so the same person
                // appears as many times as they have lines.
                if (!TextUtils.isEmpty(saleOrder2.getSalerName())) {
                    //查询本单操作人列表
                    salerItemPrint.add(new NamedValue(saleOrder2.getSalerName(), saleOrder2.getSalerPhone()));
                }
            }
            //本单操作人列表,根据每品名的操作员和电话
            printOrder.setSalerItemPrint(salerItemPrint);
        }

        // For super users, the order's memo number replaces any today number taken from the lines.
        if (isSuperUser) {
            memoNo = orderDetail.getMemoNo();
        }

        // If it is still zero, the order's today number is used. For example, lines all at 0 and
        // an order today number of 7 print "7", and a final 0 prints "0".
        if (memoNo == 0) {
            memoNo = orderDetail.getTodayNo();
        }
        //打印参数设置
        //订单支付状态
        printOrder.setPayStatus(orderDetail.getPayStatus());
        //订单备注
        printOrder.setRemark(orderDetail.getRemark());
        //订单的唯一key
        printOrder.setKey(OrderPrintUtils.getOrderHashCode(orderDetail));
        //创建时间
        printOrder.setCreateTime(orderDetail.getOrderCreateTimeFromDetail());
        //预定时间
        printOrder.setReserverTime(orderDetail.getReserverTime());
        //预定联系人
        printOrder.setReserverPersonName(orderDetail.getReserverPersonName());
        //预定联系人电话
        printOrder.setReserverPersonPhone(orderDetail.getReserverPersonPhone());
        //交易费
        printOrder.setTotalTradeFee(BigDecimalUtils.nonNullDecimal(orderDetail.getOrderTradeFee()));
        //打印商品列表
        printOrder.setGoodsList(goodsList);
        //商品种类
        printOrder.setGoodsKindCount(goodsList.size());
        //小票合计数
        printOrder.setProductTotalCount(productTotal);
        //订单编号
        printOrder.setOrderNo(orderNo);
        //配送时间
        printOrder.setDeliveryTime(orderDetail.getDeliveryTime());
        //待付金额
        if (orderDetail.getWaitPayAmount() != null) {
            // Here and for the pay, refund, credit, bill and payable amounts, a null in the detail
            // skips the setter, leaving PrintOrder's own value.
            printOrder.setWaitPayAmount(orderDetail.getWaitPayAmount());
        }
        //打印折扣
        printOrder.setOrderDiscountAmount(orderDetail.getOrderDiscountAmount());

        //打印折扣:还款单的折扣金额
        printOrder.setRepayDiscountAmount(orderDetail.getDiscountAmount());
        //打印找零
        printOrder.setOverChangeAmount(orderDetail.getOrderOverchargeAmount());
        //原订单金额
        printOrder.setOriginOrderSaleAmount(orderDetail.getOriginOrderSaleAmount());
        //实收金额
        if (orderDetail.getPayAmount() != null) {
            printOrder.setPayAmount(orderDetail.getPayAmount());
        }

        //实付金额
        if (orderDetail.getPayAmount() != null) {
            // The same pay amount fills both the received field and the paid field.
            printOrder.setRepPayAmount(orderDetail.getPayAmount());
        }

        //打印退款
        if (orderDetail.getRefundAmount() != null) {
            printOrder.setRefundAmount(orderDetail.getRefundAmount());
        }
        //打印未付款
        if (orderDetail.getCreditAmount() != null) {
            printOrder.setCreditAmount(orderDetail.getCreditAmount());
        }
        //打印账单金额
        if (orderDetail.getOrderSaleAmount() != null) {
            printOrder.setBillAmount(orderDetail.getOrderSaleAmount());
        }
        //打印应收金额
        if (orderDetail.getPayableAmount() != null) {
            printOrder.setPayableAmount(orderDetail.getPayableAmount());
        }
        //打印总交易费
        printOrder.setTotalTradeFee(BigDecimalUtils.nonNullDecimal(orderDetail.getOrderTradeFee()));
        printOrder.setIncredit(OrderPrintUtils.getIncredit(orderDetail));
        //支付方式列表
        printOrder.setPayMethodMulti(orderDetail.getPayMethodAmountList());
        //今日编号
        printOrder.setTodayNo(String.valueOf(memoNo));
        //订单重开类型
        printOrder.setOrderReopenType(orderDetail.getOrderReopenType());
        //当前登录的用户
        printOrder.setUser(SessionManager.getInstance().getUserInfo().getLoginUser());
        //创建人
        printOrder.setCreateName(orderDetail.getCashierName());
        //收货人
        printOrder.setPersonName(orderDetail.getPersonName());
        //开单人名
        printOrder.setCreateOrderName(orderDetail.getCreateOrderName());
        //设置订单状态
        printOrder.setOrderStatus(orderDetail.getOrderStatus());
        //是否是作废单
        printOrder.setCancelOrder(!orderDetail.isEnable());
        //账单日期
        printOrder.setBillTime(OrderPrintUtils.getPrintTimeText(printOrder, orderDetail));
        //配送时间
        printOrder.setDeliveryTime(orderDetail.getDeliveryTime());
        //账单时间(长整型)
        printOrder.setBillLongTime(OrderPrintUtils.getPrintTimeMillis(printOrder, orderDetail));
        //====================买家信息==============================
        if (orderDetail.isTempBuyer()) {
            //打印临时用户
            printOrder.setCustomerName("临时客户");
            // Temporary buyers print a fixed name and an empty phone, and get no buyer uid. Real
            // buyers get their name followed by the text of getMainBuyerNameWithBracket.
            printOrder.setCustomerPhone("");
        } else {
            //买家名称
            printOrder.setCustomerName(orderDetail.getBuyerName()
                    + orderDetail.getMainBuyerNameWithBracket());
            //买家电话
            printOrder.setCustomerPhone(orderDetail.getBuyerPhone());
            //客户的Uid
            printOrder.setBuyerUid(orderDetail.getBuyerUid());
        }
        //回款金额
        printOrder.setReturnPaymentAmount(orderDetail.getReturnPaymentAmount());
        return printOrder;
    }

    /**
     * 按品名拆分
     */
    public static List<PrintOrder> splitByGoods(PrintOrder srcPrintOrder) {
        //商品列表
        List<ProductOrderLine> goodsList = srcPrintOrder.getGoodsList();
        // With two or more lines, each line yields a copy of the source holding just that line,
        // with total count, bill amount and credit amount taken from the line. All other fields,
        // including the operator list and the payment amounts, stay as in the source. With one
        // line, no lines or a null list, the result holds the source object itself.
        List<PrintOrder> list = new ArrayList<>();
        //品名大于1时拆分,否则不拆分
        if (null != goodsList && goodsList.size() > 1) {
            for (ProductOrderLine line : goodsList) {
                //深拷贝
                PrintOrder printOrder = GsonUtils.deepCopy(srcPrintOrder);
                List<ProductOrderLine> productOrderLines = new ArrayList<>(1);
                productOrderLines.add(line);
                //设置子打印单商品集合
                printOrder.setGoodsList(productOrderLines);
                //======================更改部分字段的值===================================
                printOrder.setProductTotalCount(line.getCount());
                printOrder.setBillAmount(line.getOrderAmountWithEtcFee());
                printOrder.setCreditAmount(line.getOrderCreateAmount());

                list.add(printOrder);
            }
        } else {
            list.add(srcPrintOrder);
        }
        return list;
    }

    /**
     * 按货主分单
     */
    public static List<PrintOrder> splitBySupplier(PrintOrder srcPrintOrder) {
        //商品列表
        List<ProductOrderLine> goodsList = srcPrintOrder.getGoodsList();
        List<PrintOrder> list = new ArrayList<>();
        //分单的打印类
        Map<String, List<ProductOrderLine>> classifyBySupplier = new HashMap<>();
        // HashMap order is not stable, so this list records supplier keys in first-seen order and
        // drives the output order. Lines with no supplier are grouped under the empty string.
        List<String> suplierName = new ArrayList<>();
        // Unlike in splitByGoods, a null goods list is not checked and throws here.
        for (ProductOrderLine line : goodsList) {
            String supplierName = line.getSupplierName();
            if (supplierName == null) {
                supplierName = "";
            }
            //以货主为key归类商品
            List<ProductOrderLine> lineList = classifyBySupplier.get(supplierName);
            if (lineList == null) {
                lineList = new ArrayList<>();
            }
            lineList.add(line);
            // Putting the list back is needed only for a new list; for an existing one it stores
            // the same reference again.
            classifyBySupplier.put(supplierName, lineList);
            if (!suplierName.contains(supplierName)) {
                suplierName.add(supplierName);
            }
        }
        // Only two or more distinct suppliers split the order. For example, lines from A, B, A
        // give an A order with two lines and a B order with one.
        if (suplierName.size() > 1) {
            for (String key : suplierName) {
                //深拷贝
                PrintOrder printOrder = GsonUtils.deepCopy(srcPrintOrder);
                List<ProductOrderLine> productOrderLines = classifyBySupplier.get(key);
                //设置子打印单商品集合
                printOrder.setGoodsList(productOrderLines);
                //======================更改部分字段的值===================================
                BigDecimal productTotalCount = BigDecimal.ZERO;
                // Totals are rebuilt from the group's lines, so a line with a null count, sale
                // amount or credit amount throws from add.
                BigDecimal billAmount = new BigDecimal(0);
                BigDecimal creditAmount = new BigDecimal(0);
                List<NamedValue> salerItemPrint = new ArrayList<>(productOrderLines.size());
                for (ProductOrderLine line : productOrderLines) {
                    //--小票合计数--
                    productTotalCount = productTotalCount.add(line.getCount());
                    //--账单金额--
                    billAmount = billAmount.add(line.getOrderAmountWithEtcFee());
                    //--赊账金额---
                    creditAmount = creditAmount.add(line.getOrderCreateAmount());
                    if (!TextUtils.isEmpty(line.getSalerName())) {
                        //查询本单操作人列表
                        salerItemPrint.add(new NamedValue(line.getSalerName(), line.getSalerPhone()));
                    }
                }
                // Each sub-order's operator list is rebuilt from its own lines, replacing the
                // whole order's list.
                printOrder.setSalerItemPrint(salerItemPrint);
                //小票合计数
                printOrder.setProductTotalCount(productTotalCount);
                //账单金额
                printOrder.setBillAmount(billAmount);
                //赊账金额
                printOrder.setCreditAmount(creditAmount);
                list.add(printOrder);
            }
        } else {
            list.add(srcPrintOrder);
        }
        return list;
    }

    /**
     * 构建打印的实体
     */
    public static PrintOrder buildPrintDataFromRecord(OrderPrintInfo orderPrintInfo, PrintRequest printRequest, boolean isSuperUser) {
        // Print flags come from the stored record instead of the session config. The print time
        // text is the record's getPrintTimeWithSN, and the credit end time is formatted from the
        // record's stored print time in milliseconds rather than from now.
        PrintOrder printOrder = fillPrintData(orderPrintInfo, printRequest,
                isSuperUser, orderPrintInfo.isEnablePrintPreviousCredit(),
                orderPrintInfo.isEnablePrintBuyerTotalCredit());
        printOrder.setPrintTime(orderPrintInfo.getPrintTimeWithSN());
        printOrder.setBuyerCreditEndTime(DateUtils.formatDateTime(new Date(orderPrintInfo.getPrintTime())));
        return printOrder;
    }

    public static ProductUnit copyUnit(ProductUnit unit) {
        // A null unit gives null; otherwise the six fields are copied into a new ProductUnit.
        if (unit == null) {
            return null;
        }
        ProductUnit copyUnit = new ProductUnit();
        copyUnit.setUnitName(unit.getUnitName());
        copyUnit.setType(unit.getType());
        copyUnit.setKey(unit.getKey());
        copyUnit.setLevel(unit.getLevel());
        copyUnit.setFactor(unit.getFactor());
        copyUnit.setPrice(unit.getPrice());
        return copyUnit;
    }

    //格式化车牌号
    public static String formatCarNoFromInt(int carNo) {
        // Negative values print as empty, and zero does too, because padCarNo drops anything not
        // above zero.
        if (carNo < 0) {
            return "";
        } else {
            return formatCarNo(String.valueOf(carNo));
        }
    }

    /**
     * 格式化车牌号
     */
    public static String formatCarNo(@NonNull String carNo) {
        return padCarNo(true, carNo);
    }

    /**
     * 高位补0
     */
    public static String padCarNo(boolean isNumber, @NonNull String carNo) {
        // Empty text and values not above zero give an empty string. Text that Integer.parseInt
        // cannot read, such as letters or values beyond int range, throws NumberFormatException.
        if (TextUtils.isEmpty(carNo) || Integer.parseInt(carNo) <= 0) {
            return "";
        }
        //不足位数时补充0
        StringBuilder sbAppend = new StringBuilder();
        // Pads with leading zeros up to the configured length. For example, length 3 turns "7"
        // into "007", while "1234" is already long enough and is returned as is.
        int len = SessionManager.getInstance().getConfig().getCarNoLength();
        if (carNo.length() >= len) {
            len = 0;
        } else {
            len = len - carNo.length();
        }
        for (int x = 0; x < len; x++) {
            sbAppend.append('0');
        }
        sbAppend.append(carNo);
        return sbAppend.toString();
    }

    /**
     * 获取包装类型的名称
     */
    public static String getPackTypeName(int packKind) {
        // Pack kinds other than 1, 2, 3, 5 and 7 have no name and give an empty string.
        if (1 == packKind) {
            return "定装";
        } else if (2 == packKind) {
            return "非定装";
        } else if (3 == packKind) {
            return "散装";
        } else if (5 == packKind) {
            return "郊菜";
        } else if (7 == packKind) {
            return "拆包";
        }
        return "";
    }

    /**
     * 获取包装类型的简称
     */
    public static String getPackTypeShortName(int packKind) {
        // Uses the same kind codes as getPackTypeName and returns one-character forms; unknown
        // kinds give an empty string.
        if (1 == packKind) {
            return "定";
        } else if (2 == packKind) {
            return "非";
        } else if (3 == packKind) {
            return "散";
        } else if (5 == packKind) {
            return "郊";
        } else if (7 == packKind) {
            return "拆";
        }
        return "";
    }

    //货主栏标签
    public static String getSupplierLabel(boolean allSupplier, List<SimpleSupplierBean> suppliers) {
        StringBuilder label = new StringBuilder();
        // With allSupplier false, more than one supplier shows the count, exactly one shows its
        // name, and an empty list gives an empty label. A null list throws.
        if (allSupplier) {
            label.append("全部货主");
        } else {
            if (suppliers.size() > 1) {
                label.append(suppliers.size()).append("个货主");
            } else if (suppliers.size() == 1) {
                label.append(suppliers.get(0).getName());
            }
        }
        return label.toString();
    }


    public static BaseSideBar.TabType toSideBarType(int selectedType) {
        // Inverse of fromSideBarType: 1 is All, 2 Normal, 3 Temporary and 4 Other; any other value
        // throws.
        if (1 == selectedType) {
            return BaseSideBar.TabType.All;
        } else if (3 == selectedType) {
            return BaseSideBar.TabType.Temporary;
        } else if (2 == selectedType) {
            return BaseSideBar.TabType.Normal;
        } else if (4 == selectedType) {
            return BaseSideBar.TabType.Other;
        }
        throw new RuntimeException("Unsupport operate.");
    }

    public static String getSupplierDisplayName(String takeBillTerminal, String supplierOwner) {
        // Only the exact terminal text "系统默认" maps to the no-supplier label. Anything else, null
        // included, returns the owner as given.
        if ("系统默认".equals(takeBillTerminal)) {
            return "无货主";
        } else {
            return supplierOwner;
        }
    }


    public static boolean isSameBatchItem(SaleGoodsItem item, SaleGoodsItem unUploadItem) {
        // Two items match only when both the batch id and the batch item id compare equal with ==.
        return (item.getBatchId() == unUploadItem.getBatchId())
                && (item.getBatchItemId() == unUploadItem.getBatchItemId());
    }

    /**
     * 忽略零位 获取int
     */
    public static int parseZeroPaddedInt(String carNo) {
        // Empty or non-digit text gives -1. Otherwise leading zeros are skipped and the rest is
        // parsed, so "0042" gives 42. All-zero text keeps start at 0, so "000" is passed to
        // DecimalUtils.toInt unchanged.
        if (TextUtils.isEmpty(carNo) || !TextUtils.isDigitsOnly(carNo)) {
            return -1;
        } else {
            //忽略0位
            char charArray[] = carNo.toCharArray();
            //首个非0字符的位置
            int start = 0;
            for (int x = 0; x < charArray.length; x++) {
                if ('0' != charArray[x]) {
                    start = x;
                    break;
                }
            }
            String companyTodayNumber = carNo.substring(start);
            return DecimalUtils.toInt(companyTodayNumber);
        }
    }

    public static String formatDouble(double value) {
        // The double is first turned into Java's default text, so 3.0 becomes "3.0", and is then
        // passed to normalizeRedundant.
        return OrderPrintUtils.normalizeRedundant(value + "");
    }

    public static PrintRequest buildPrintRequest(OrderDetail orderDetail) {
        // Source is always FROM_FINANCE and the type defaults to paid. The checks run in order and
        // the first match wins: a disabled first line means cancel, pay status 10 means refund, 15
        // means credit, order status 10 with pay status 20 means repay, and pay status 20 with
        // order status 5 means credit. Both credit cases split by whether buyerUid is above zero.
        // So order status 10 with pay status 15 prints as credit, and order status 10 with any
        // other unmatched pay status stays paid.
        PrintRequest printRequest = new PrintRequest();
        //设置打印来源
        printRequest.setPrintFrom(PrintSource.FROM_FINANCE);
        printRequest.setOrderNo(orderDetail.getOrderNo());
        //===================================设置打印格式=======================================
        PrintType printType = PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_PAID;
        if (null != orderDetail.getDkSaleOrderDetailVoLst() && !orderDetail.getDkSaleOrderDetailVoLst().isEmpty() && !orderDetail.getDkSaleOrderDetailVoLst().get(0).getEnable()) {
            //==========作废=============
            printType = PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_CANCEL;
        } else if (orderDetail.getPayStatus() == 10) {
            //退款
            printType = PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_WITH_REFUND;
        } else if (orderDetail.getPayStatus() == 15) {
            //===========赊账=========================
            printType = (orderDetail.getBuyerUid() > 0) ? PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_CREDIT_BY_USER : PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_CREDIT_BY_ORDER;
        } else if (10 == orderDetail.getOrderStatus()) {
            //=========已结单=====================
            if (20 == orderDetail.getPayStatus()) {
                //已还款
                printType = orderDetail.isTodayOrderFlag() ? PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_REPAY_BY_ORDER :
                        PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_REPAY_BY_ORDER;
            }
        } else if (orderDetail.getPayStatus() == 20 && orderDetail.getOrderStatus() == 5) {
            //==========还款=============
            printType = (orderDetail.getBuyerUid() > 0) ? PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_CREDIT_BY_USER : PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_CREDIT_BY_ORDER;
        }

        printRequest.setPrintType(printType);
        return printRequest;
    }

    public static int fromSideBarType(BaseSideBar.TabType selectedType) {
        // Maps tab types back to the codes that toSideBarType reads; null or any other type
        // throws.
        if (BaseSideBar.TabType.All == selectedType) {
            return 1;
        } else if (BaseSideBar.TabType.Normal == selectedType) {
            return 2;
        } else if (BaseSideBar.TabType.Temporary == selectedType) {
            return 3;
        } else if (BaseSideBar.TabType.Other == selectedType) {
            return 4;
        }
        throw new RuntimeException("Unsupport operate.");
    }

    /**
     * 转换为单位实体
     */
    public static LocalConfigStore convertToUnitVo(ProductUnit sourceUnit) {
        // Copies the same six fields as copyUnit, but into a LocalConfigStore; null gives null.
        if (sourceUnit == null) {
            return null;
        }
        LocalConfigStore unit = new LocalConfigStore();
        unit.setUnitName(sourceUnit.getUnitName());
        unit.setType(sourceUnit.getType());
        unit.setKey(sourceUnit.getKey());
        unit.setLevel(sourceUnit.getLevel());
        unit.setFactor(sourceUnit.getFactor());
        unit.setPrice(sourceUnit.getPrice());
        return unit;
    }

    /** A dock sort type as the side bar's tab type: the type's position in BaseSideBar.TabType. */
    public static BaseSideBar.TabType getSortBarType(int sortType) {
        BaseSideBar.TabType[] types = BaseSideBar.TabType.allTypes();
        // Indexes outside the array, negative ones included, fall back to All.
        return sortType >= 0 && sortType < types.length ? types[sortType] : BaseSideBar.TabType.All;
    }

    public static int getSortType(BaseSideBar.TabType type) {
        // Returns the enum ordinal, which matches getSortBarType's index only while allTypes lists
        // the types in declaration order. A null type throws.
        return type.ordinal();
    }
}
