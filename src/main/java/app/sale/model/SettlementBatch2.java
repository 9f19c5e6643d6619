/*
 * Models a settlement batch as nested beans that Gson can map, with @SerializedName renaming where
 * a JSON key differs from the field. The top level carries batch ids, times, names, status and
 * totals, and holds a list of finance entries and a list of per-item sale rows. Each BatchItemSale
 * row carries its own extra-fee list and a SalePage of individual sales, BatchSummary holds
 * batch-level figures under names shared with the item rows, and FinanceTotal pairs an amount with
 * a text value. No method computes or checks anything: totals, descriptions and page counts stay
 * exactly as assigned, so keeping them consistent with the lists is up to whoever fills the
 * object.
 */
package app.sale.model;

import com.google.gson.annotations.SerializedName;
import com.cydatra.cxm.caixm.base.bean.HttpResult;

import java.math.BigDecimal;
import java.util.List;

/**
 * Extends HttpResult, so these batch fields sit beside whatever that class declares; the nested
 * types are static, so each can be created without a SettlementBatch2 instance.
 */
public class SettlementBatch2 extends HttpResult {
    /**
     * Kept apart from createTime below; the two timestamps are set and read independently and are
     * 0 when absent.
     */
    private long batchCreateTime;
    /**
     * Null until assigned; nothing here swaps a missing list for an empty one, so callers that
     * iterate it must check for null first.
     */
    private List<FinanceDetail> batchFinanceDetailList;
    /**
     * Declared long, whereas BillBase.batchId is an int, so an id above 2147483647 fits here but
     * not there.
     */
    private long batchId;
    /**
     * Per-item rows; each row carries its own batchId, and nothing here checks that it matches
     * this batch's id.
     */
    private List<BatchItemSale> batchItemSaleList;
    /**
     * An int, so it is 0 when no car number was given, which cannot be told apart from an actual
     * 0.
     */
    private int carNo;
    private String createName;
    private long createTime;
    /**
     * False when absent; Gson maps it by the field name oldFlag, not by the getter isOldFlag.
     */
    private boolean oldFlag;
    /**
     * Readable through getPlateNumber only; this class offers no setter for it.
     */
    private String plateNumber;
    private String receiptsCode;
    private String remark;
    /**
     * The numeric settle amount; settleAmountDesc below is separate text and is not updated when
     * this changes.
     */
    private BigDecimal settleAmount;
    private String settleAmountDesc;
    private String stallName;
    /**
     * Plain int code that is 0 when absent; no values or transitions are defined in this class.
     */
    private int status;
    /**
     * Batch-level figures kept as set; they are not derived from batchItemSaleList.
     */
    private BatchSummary summaryData;
    private String supplierName;
    /**
     * This and the two total fields below are stored, not summed from the item rows, so they keep
     * their values even when the lists change.
     */
    private BigDecimal totalDiscountAmount;
    /**
     * A single amount with a text value, held apart from the per-entry list in
     * batchFinanceDetailList.
     */
    private FinanceTotal totalFinanceInfo;
    private BigDecimal totalGoodsPaymentAmount;
    private BigDecimal totalSpendAmount;

    public long getBatchCreateTime() {
        return this.batchCreateTime;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show in this batch;
     * may be null.
     */
    public List<FinanceDetail> getBatchFinanceDetailList() {
        return this.batchFinanceDetailList;
    }

    public long getBatchId() {
        return this.batchId;
    }

    public List<BatchItemSale> getBatchItemSaleList() {
        return this.batchItemSaleList;
    }

    public int getCarNo() {
        return this.carNo;
    }

    public String getCreateName() {
        return this.createName;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public String getPlateNumber() {
        return this.plateNumber;
    }

    public String getReceiptsCode() {
        return this.receiptsCode;
    }

    public String getRemark() {
        return this.remark;
    }

    /**
     * May be null, since the field has no initial value; compare amounts with compareTo, because
     * BigDecimal.equals also compares scale, so 2.0 and 2.00 are not equal.
     */
    public BigDecimal getSettleAmount() {
        return this.settleAmount;
    }

    public String getSettleAmountDesc() {
        return this.settleAmountDesc;
    }

    public String getStallName() {
        return this.stallName;
    }

    public int getStatus() {
        return this.status;
    }

    public BatchSummary getSummaryData() {
        return this.summaryData;
    }

    public String getSupplierName() {
        return this.supplierName;
    }

    public BigDecimal getTotalDiscountAmount() {
        return this.totalDiscountAmount;
    }

    public FinanceTotal getTotalFinanceInfo() {
        return this.totalFinanceInfo;
    }

    public BigDecimal getTotalGoodsPaymentAmount() {
        return this.totalGoodsPaymentAmount;
    }

    public BigDecimal getTotalSpendAmount() {
        return this.totalSpendAmount;
    }

    public boolean isOldFlag() {
        return this.oldFlag;
    }

    /**
     * Keeps the caller's list object, so later edits by the caller show here too.
     */
    public void setBatchFinanceDetailList(List<FinanceDetail> batchFinanceDetailList) {
        this.batchFinanceDetailList = batchFinanceDetailList;
    }

    /**
     * Takes a long, so an int batch id passed in widens without loss.
     */
    public void setBatchId(long batchId) {
        this.batchId = batchId;
    }

    public void setBatchItemSaleList(List<BatchItemSale> batchItemSaleList) {
        this.batchItemSaleList = batchItemSaleList;
    }

    public void setCarNo(int carNo) {
        this.carNo = carNo;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setOldFlag(boolean oldFlag) {
        this.oldFlag = oldFlag;
    }

    public void setReceiptsCode(String receiptsCode) {
        this.receiptsCode = receiptsCode;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Leaves settleAmountDesc untouched; set both to keep the number and its text in step.
     */
    public void setSettleAmount(BigDecimal settleAmount) {
        this.settleAmount = settleAmount;
    }

    public void setSettleAmountDesc(String settleAmountDesc) {
        this.settleAmountDesc = settleAmountDesc;
    }

    public void setStallName(String stallName) {
        this.stallName = stallName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Stores the summary as given, null included; it is not recomputed from the item rows.
     */
    public void setSummaryData(BatchSummary batchSummary) {
        this.summaryData = batchSummary;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setTotalDiscountAmount(BigDecimal totalDiscountAmount) {
        this.totalDiscountAmount = totalDiscountAmount;
    }

    public void setTotalFinanceInfo(FinanceTotal financeTotal) {
        this.totalFinanceInfo = financeTotal;
    }

    public void setTotalGoodsPaymentAmount(BigDecimal totalGoodsPaymentAmount) {
        this.totalGoodsPaymentAmount = totalGoodsPaymentAmount;
    }

    /**
     * Like the other total setters, stores the value as given with no check against the item rows.
     */
    public void setTotalSpendAmount(BigDecimal totalSpendAmount) {
        this.totalSpendAmount = totalSpendAmount;
    }

    /**
     * One item row within a batch: purchase, callout, stock, sale and lost figures, each as a
     * number, a weight and a text, plus unit prices, fee amounts, an extra-fee list and a page of
     * individual sales.
     */
    public static class BatchItemSale {
        private String attrName;
        /**
         * avgUnitPrice and avgWeightUnitPrice are stored side by side; neither is computed from
         * amounts and quantities here.
         */
        private BigDecimal avgUnitPrice;
        private BigDecimal avgWeightUnitPrice;
        private long batchId;
        private long batchItemId;
        private BigDecimal billFee;
        /**
         * Text forms such as calloutDesc are held apart from the matching number and weight and
         * are not rebuilt when those change.
         */
        private String calloutDesc;
        private BigDecimal calloutNumber;
        private BigDecimal calloutWeight;
        private long createTime;
        private BigDecimal discountAmount;
        /**
         * Holds the ExtraFee type nested in this class; Gson fills each entry's codeX from the
         * JSON key code.
         */
        private List<ExtraFee> extraFeeList;
        /**
         * goodsAmount, goodsExtraAmount and goodsFullAmount are independent fields; nothing here
         * makes the full amount equal the other two added up.
         */
        private BigDecimal goodsAmount;
        private BigDecimal goodsExtraAmount;
        private BigDecimal goodsFullAmount;
        private int goodsPackId;
        /**
         * The three lost figures have getters but no setters in this class.
         */
        private String lostDesc;
        private BigDecimal lostNumber;
        private BigDecimal lostWeight;
        private BigDecimal overchargeAmount;
        private BigDecimal packFee;
        /**
         * Unit labels for this row's number and weight figures, kept as plain strings.
         */
        private String productNumberUnit;
        private String productWeightUnit;
        private String purchaseDesc;
        private BigDecimal purchaseNumber;
        private BigDecimal purchaseWeight;
        private BigDecimal saleAvgUnitPrice;
        private String saleDesc;
        private BigDecimal saleNumber;
        /**
         * The individual sales of this item, one page at a time, in the form SalePage describes.
         */
        private SalePage salePage;
        private BigDecimal saleUnitPrice;
        private BigDecimal saleWeight;
        private String stockDesc;
        private BigDecimal stockNumber;
        private BigDecimal stockWeight;
        private BigDecimal tradeFee;
        private BigDecimal tricycleFee;
        /**
         * Sits beside saleUnitPrice and saleAvgUnitPrice; none of these prices is computed from
         * another, and setting one leaves the others unchanged.
         */
        private BigDecimal unitPrice;

        public String getAttrName() {
            return this.attrName;
        }

        public BigDecimal getAvgUnitPrice() {
            return this.avgUnitPrice;
        }

        public BigDecimal getAvgWeightUnitPrice() {
            return this.avgWeightUnitPrice;
        }

        public long getBatchId() {
            return this.batchId;
        }

        /**
         * batchItemId identifies this row, while batchId repeats the batch it belongs to.
         */
        public long getBatchItemId() {
            return this.batchItemId;
        }

        public BigDecimal getBillFee() {
            return this.billFee;
        }

        public String getCalloutDesc() {
            return this.calloutDesc;
        }

        public BigDecimal getCalloutNumber() {
            return this.calloutNumber;
        }

        public BigDecimal getCalloutWeight() {
            return this.calloutWeight;
        }

        public long getCreateTime() {
            return this.createTime;
        }

        public BigDecimal getDiscountAmount() {
            return this.discountAmount;
        }

        /**
         * Returns the stored list itself, possibly null.
         */
        public List<ExtraFee> getExtraFeeList() {
            return this.extraFeeList;
        }

        public BigDecimal getGoodsAmount() {
            return this.goodsAmount;
        }

        public BigDecimal getGoodsExtraAmount() {
            return this.goodsExtraAmount;
        }

        public BigDecimal getGoodsFullAmount() {
            return this.goodsFullAmount;
        }

        public int getGoodsPackId() {
            return this.goodsPackId;
        }

        public String getLostDesc() {
            return this.lostDesc;
        }

        public BigDecimal getLostNumber() {
            return this.lostNumber;
        }

        public BigDecimal getLostWeight() {
            return this.lostWeight;
        }

        public BigDecimal getOverchargeAmount() {
            return this.overchargeAmount;
        }

        public BigDecimal getPackFee() {
            return this.packFee;
        }

        public String getProductNumberUnit() {
            return this.productNumberUnit;
        }

        public String getProductWeightUnit() {
            return this.productWeightUnit;
        }

        public String getPurchaseDesc() {
            return this.purchaseDesc;
        }

        public BigDecimal getPurchaseNumber() {
            return this.purchaseNumber;
        }

        public BigDecimal getPurchaseWeight() {
            return this.purchaseWeight;
        }

        public BigDecimal getSaleAvgUnitPrice() {
            return this.saleAvgUnitPrice;
        }

        public String getSaleDesc() {
            return this.saleDesc;
        }

        public BigDecimal getSaleNumber() {
            return this.saleNumber;
        }

        /**
         * Null when no sales page was filled in.
         */
        public SalePage getSalePage() {
            return this.salePage;
        }

        public BigDecimal getSaleUnitPrice() {
            return this.saleUnitPrice;
        }

        public BigDecimal getSaleWeight() {
            return this.saleWeight;
        }

        public String getStockDesc() {
            return this.stockDesc;
        }

        public BigDecimal getStockNumber() {
            return this.stockNumber;
        }

        public BigDecimal getStockWeight() {
            return this.stockWeight;
        }

        public BigDecimal getTradeFee() {
            return this.tradeFee;
        }

        public BigDecimal getTricycleFee() {
            return this.tricycleFee;
        }

        public BigDecimal getUnitPrice() {
            return this.unitPrice;
        }

        public void setAttrName(String attrName) {
            this.attrName = attrName;
        }

        public void setAvgUnitPrice(BigDecimal avgUnitPrice) {
            this.avgUnitPrice = avgUnitPrice;
        }

        public void setAvgWeightUnitPrice(BigDecimal avgWeightUnitPrice) {
            this.avgWeightUnitPrice = avgWeightUnitPrice;
        }

        public void setBatchId(long batchId) {
            this.batchId = batchId;
        }

        public void setBatchItemId(long batchItemId) {
            this.batchItemId = batchItemId;
        }

        public void setBillFee(BigDecimal billFee) {
            this.billFee = billFee;
        }

        public void setCalloutDesc(String calloutDesc) {
            this.calloutDesc = calloutDesc;
        }

        public void setCalloutNumber(BigDecimal calloutNumber) {
            this.calloutNumber = calloutNumber;
        }

        public void setCalloutWeight(BigDecimal calloutWeight) {
            this.calloutWeight = calloutWeight;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setDiscountAmount(BigDecimal discountAmount) {
            this.discountAmount = discountAmount;
        }

        /**
         * Stores the list reference as given, without copying.
         */
        public void setExtraFeeList(List<ExtraFee> extraFeeList) {
            this.extraFeeList = extraFeeList;
        }

        public void setGoodsAmount(BigDecimal goodsAmount) {
            this.goodsAmount = goodsAmount;
        }

        public void setGoodsExtraAmount(BigDecimal goodsExtraAmount) {
            this.goodsExtraAmount = goodsExtraAmount;
        }

        public void setGoodsFullAmount(BigDecimal goodsFullAmount) {
            this.goodsFullAmount = goodsFullAmount;
        }

        /**
         * An int, so it is 0 when absent.
         */
        public void setGoodsPackId(int goodsPackId) {
            this.goodsPackId = goodsPackId;
        }

        public void setOverchargeAmount(BigDecimal overchargeAmount) {
            this.overchargeAmount = overchargeAmount;
        }

        public void setPackFee(BigDecimal packFee) {
            this.packFee = packFee;
        }

        public void setProductNumberUnit(String productNumberUnit) {
            this.productNumberUnit = productNumberUnit;
        }

        public void setProductWeightUnit(String productWeightUnit) {
            this.productWeightUnit = productWeightUnit;
        }

        public void setSaleAvgUnitPrice(BigDecimal saleAvgUnitPrice) {
            this.saleAvgUnitPrice = saleAvgUnitPrice;
        }

        public void setSaleDesc(String saleDesc) {
            this.saleDesc = saleDesc;
        }

        public void setSaleNumber(BigDecimal saleNumber) {
            this.saleNumber = saleNumber;
        }

        /**
         * Replaces the whole page object; it is not merged with an earlier page.
         */
        public void setSalePage(SalePage salePage) {
            this.salePage = salePage;
        }

        public void setSaleUnitPrice(BigDecimal saleUnitPrice) {
            this.saleUnitPrice = saleUnitPrice;
        }

        public void setSaleWeight(BigDecimal saleWeight) {
            this.saleWeight = saleWeight;
        }

        public void setTradeFee(BigDecimal tradeFee) {
            this.tradeFee = tradeFee;
        }

        public void setUnitPrice(BigDecimal unitPrice) {
            this.unitPrice = unitPrice;
        }

        /**
         * One page of sale rows plus the paging counts sent with it; the counts are kept as given,
         * so nothing checks, for example, that 45 rows at a page size of 20 give a totalPage of 3.
         */
        public static class SalePage {
            /**
             * Null until set; its length is not checked against pageSize.
             */
            private List<SalePageItem> pageList;
            private int pageNo;
            private int pageSize;
            private int totalPage;
            private int totalSize;

            /**
             * A single sale of the item: buyer, time, quantities, prices, fees, order status and a
             * replenish flag.
             */
            public static class SalePageItem {
                private String attrName;
                private BigDecimal billFee;
                private String buyerName;
                private long createTime;
                /**
                 * A separate stored amount beside goodsAmount; neither is derived from the other
                 * here.
                 */
                private BigDecimal disGoodsAmount;
                /**
                 * Text read and written as is; no code here interprets it.
                 */
                private String extend3;
                private BigDecimal goodsAmount;
                private BigDecimal goodsExtraAmount;
                private BigDecimal goodsFullAmount;
                private int goodsPackId;
                /**
                 * An int that is 0 when absent; it has a getter but no setter in this class.
                 */
                private int orderStatus;
                private BigDecimal packFee;
                private String productNumberUnit;
                private String productWeightUnit;
                /**
                 * False when absent.
                 */
                private boolean replenishFlag;
                private String saleDesc;
                private BigDecimal saleNumber;
                private BigDecimal saleUnitPrice;
                private BigDecimal saleWeight;
                private BigDecimal tradeFee;
                private BigDecimal unitPrice;

                public String getAttrName() {
                    return this.attrName;
                }

                public BigDecimal getBillFee() {
                    return this.billFee;
                }

                public String getBuyerName() {
                    return this.buyerName;
                }

                public long getCreateTime() {
                    return this.createTime;
                }

                public BigDecimal getDisGoodsAmount() {
                    return this.disGoodsAmount;
                }

                public String getExtend3() {
                    return this.extend3;
                }

                public BigDecimal getGoodsAmount() {
                    return this.goodsAmount;
                }

                public BigDecimal getGoodsExtraAmount() {
                    return this.goodsExtraAmount;
                }

                public BigDecimal getGoodsFullAmount() {
                    return this.goodsFullAmount;
                }

                public int getGoodsPackId() {
                    return this.goodsPackId;
                }

                public int getOrderStatus() {
                    return this.orderStatus;
                }

                public BigDecimal getPackFee() {
                    return this.packFee;
                }

                public String getProductNumberUnit() {
                    return this.productNumberUnit;
                }

                public String getProductWeightUnit() {
                    return this.productWeightUnit;
                }

                public String getSaleDesc() {
                    return this.saleDesc;
                }

                public BigDecimal getSaleNumber() {
                    return this.saleNumber;
                }

                public BigDecimal getSaleUnitPrice() {
                    return this.saleUnitPrice;
                }

                public BigDecimal getSaleWeight() {
                    return this.saleWeight;
                }

                public BigDecimal getTradeFee() {
                    return this.tradeFee;
                }

                public BigDecimal getUnitPrice() {
                    return this.unitPrice;
                }

                public boolean isReplenishFlag() {
                    return this.replenishFlag;
                }

                public void setAttrName(String attrName) {
                    this.attrName = attrName;
                }

                public void setBillFee(BigDecimal billFee) {
                    this.billFee = billFee;
                }

                public void setBuyerName(String buyerName) {
                    this.buyerName = buyerName;
                }

                public void setCreateTime(long createTime) {
                    this.createTime = createTime;
                }

                public void setDisGoodsAmount(BigDecimal disGoodsAmount) {
                    this.disGoodsAmount = disGoodsAmount;
                }

                public void setExtend3(String extend3) {
                    this.extend3 = extend3;
                }

                public void setGoodsAmount(BigDecimal goodsAmount) {
                    this.goodsAmount = goodsAmount;
                }

                public void setGoodsExtraAmount(BigDecimal goodsExtraAmount) {
                    this.goodsExtraAmount = goodsExtraAmount;
                }

                public void setGoodsFullAmount(BigDecimal goodsFullAmount) {
                    this.goodsFullAmount = goodsFullAmount;
                }

                public void setGoodsPackId(int goodsPackId) {
                    this.goodsPackId = goodsPackId;
                }

                public void setPackFee(BigDecimal packFee) {
                    this.packFee = packFee;
                }

                public void setProductNumberUnit(String productNumberUnit) {
                    this.productNumberUnit = productNumberUnit;
                }

                public void setProductWeightUnit(String productWeightUnit) {
                    this.productWeightUnit = productWeightUnit;
                }

                public void setSaleDesc(String saleDesc) {
                    this.saleDesc = saleDesc;
                }

                public void setSaleNumber(BigDecimal saleNumber) {
                    this.saleNumber = saleNumber;
                }

                public void setSaleUnitPrice(BigDecimal saleUnitPrice) {
                    this.saleUnitPrice = saleUnitPrice;
                }

                public void setSaleWeight(BigDecimal saleWeight) {
                    this.saleWeight = saleWeight;
                }

                public void setTradeFee(BigDecimal tradeFee) {
                    this.tradeFee = tradeFee;
                }

                public void setUnitPrice(BigDecimal unitPrice) {
                    this.unitPrice = unitPrice;
                }
            }

            /**
             * Returns the stored list itself, possibly null.
             */
            public List<SalePageItem> getPageList() {
                return this.pageList;
            }

            public int getPageNo() {
                return this.pageNo;
            }

            public int getPageSize() {
                return this.pageSize;
            }

            public int getTotalPage() {
                return this.totalPage;
            }

            public int getTotalSize() {
                return this.totalSize;
            }

            public void setPageList(List<SalePageItem> pageList) {
                this.pageList = pageList;
            }

            /**
             * Stored as given; whether counting starts from 0 or 1 is not fixed in this class.
             */
            public void setPageNo(int pageNo) {
                this.pageNo = pageNo;
            }

            public void setPageSize(int pageSize) {
                this.pageSize = pageSize;
            }

            public void setTotalPage(int totalPage) {
                this.totalPage = totalPage;
            }

            public void setTotalSize(int totalSize) {
                this.totalSize = totalSize;
            }
        }

        /**
         * One named extra fee on an item row, with a rule code and an amount.
         */
        public static class ExtraFee {
            /**
             * Maps the JSON key code to the field codeX, so the JSON side uses code while Java
             * code calls getCodeX and setCodeX.
             */
            @SerializedName("code")
            private String codeX;
            private String name;
            private String ruleCode;
            /**
             * A BigDecimal here, whereas FinanceDetail.value and BillBase.value are Strings.
             */
            private BigDecimal value;

            public String getCodeX() {
                return this.codeX;
            }

            public String getName() {
                return this.name;
            }

            public String getRuleCode() {
                return this.ruleCode;
            }

            public BigDecimal getValue() {
                return this.value;
            }

            public void setCodeX(String codeX) {
                this.codeX = codeX;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setRuleCode(String ruleCode) {
                this.ruleCode = ruleCode;
            }

            public void setValue(BigDecimal value) {
                this.value = value;
            }
        }
    }

    /**
     * Batch-level figures under the same names as many BatchItemSale fields; every value stays as
     * set.
     */
    public static class BatchSummary {
        private BigDecimal billFee;
        private BigDecimal discountAmount;
        /**
         * Typed as List<Object>, so when Gson reads it, objects in it arrive as generic maps
         * rather than ExtraFee, and callers must convert each element.
         */
        private List<Object> extraFeeList;
        private BigDecimal goodsAmount;
        private BigDecimal goodsExtraAmount;
        private BigDecimal goodsFullAmount;
        private BigDecimal overchargeAmount;
        private BigDecimal packFee;
        private String productNumberUnit;
        private String productWeightUnit;
        private BigDecimal saleNumber;
        private BigDecimal saleWeight;
        private BigDecimal tradeFee;

        public BigDecimal getBillFee() {
            return this.billFee;
        }

        public BigDecimal getDiscountAmount() {
            return this.discountAmount;
        }

        public List<Object> getExtraFeeList() {
            return this.extraFeeList;
        }

        public BigDecimal getGoodsAmount() {
            return this.goodsAmount;
        }

        public BigDecimal getGoodsExtraAmount() {
            return this.goodsExtraAmount;
        }

        public BigDecimal getGoodsFullAmount() {
            return this.goodsFullAmount;
        }

        public BigDecimal getOverchargeAmount() {
            return this.overchargeAmount;
        }

        public BigDecimal getPackFee() {
            return this.packFee;
        }

        public String getProductNumberUnit() {
            return this.productNumberUnit;
        }

        public String getProductWeightUnit() {
            return this.productWeightUnit;
        }

        public BigDecimal getSaleNumber() {
            return this.saleNumber;
        }

        public BigDecimal getSaleWeight() {
            return this.saleWeight;
        }

        public BigDecimal getTradeFee() {
            return this.tradeFee;
        }

        /**
         * Stores the value as given; it is not recomputed from the item rows' billFee.
         */
        public void setBillFee(BigDecimal billFee) {
            this.billFee = billFee;
        }

        public void setDiscountAmount(BigDecimal discountAmount) {
            this.discountAmount = discountAmount;
        }

        public void setExtraFeeList(List<Object> extraFeeList) {
            this.extraFeeList = extraFeeList;
        }

        public void setGoodsAmount(BigDecimal goodsAmount) {
            this.goodsAmount = goodsAmount;
        }

        public void setGoodsExtraAmount(BigDecimal goodsExtraAmount) {
            this.goodsExtraAmount = goodsExtraAmount;
        }

        public void setGoodsFullAmount(BigDecimal goodsFullAmount) {
            this.goodsFullAmount = goodsFullAmount;
        }

        public void setOverchargeAmount(BigDecimal overchargeAmount) {
            this.overchargeAmount = overchargeAmount;
        }

        public void setPackFee(BigDecimal packFee) {
            this.packFee = packFee;
        }

        public void setProductNumberUnit(String productNumberUnit) {
            this.productNumberUnit = productNumberUnit;
        }

        public void setProductWeightUnit(String productWeightUnit) {
            this.productWeightUnit = productWeightUnit;
        }

        public void setSaleNumber(BigDecimal saleNumber) {
            this.saleNumber = saleNumber;
        }

        public void setSaleWeight(BigDecimal saleWeight) {
            this.saleWeight = saleWeight;
        }

        public void setTradeFee(BigDecimal tradeFee) {
            this.tradeFee = tradeFee;
        }
    }

    /**
     * One finance entry of the batch: amount, code, text value, remark, source type, creation time
     * and whether it may be deleted.
     */
    public static class FinanceDetail {
        private BigDecimal amount;
        /**
         * Same mapping of the JSON key code to the field codeX as in ExtraFee.
         */
        @SerializedName("code")
        private String codeX;
        private long createTime;
        /**
         * False when absent, so an entry counts as not deletable unless marked otherwise.
         */
        private boolean deletable;
        /**
         * A long, whereas BillBase.id is an int.
         */
        private long id;
        private String remark;
        /**
         * Plain int code that is 0 when absent; its values are not defined here.
         */
        private int sourceType;
        private String value;

        public BigDecimal getAmount() {
            return this.amount;
        }

        public String getCodeX() {
            return this.codeX;
        }

        public long getCreateTime() {
            return this.createTime;
        }

        public long getId() {
            return this.id;
        }

        public String getRemark() {
            return this.remark;
        }

        public int getSourceType() {
            return this.sourceType;
        }

        public String getValue() {
            return this.value;
        }

        public boolean isDeletable() {
            return this.deletable;
        }

        public void setAmount(BigDecimal amount) {
            this.amount = amount;
        }

        public void setCodeX(String codeX) {
            this.codeX = codeX;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setDeletable(boolean deletable) {
            this.deletable = deletable;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSourceType(int sourceType) {
            this.sourceType = sourceType;
        }

        /**
         * Stays text; nothing here parses it into a number.
         */
        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * An amount with a text value for the batch's finance total, apart from the per-entry list.
     */
    public static class FinanceTotal {
        private BigDecimal amount;
        private String value;

        public BigDecimal getAmount() {
            return this.amount;
        }

        public String getValue() {
            return this.value;
        }

        /**
         * Not checked against the sum of the FinanceDetail amounts.
         */
        public void setAmount(BigDecimal amount) {
            this.amount = amount;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
