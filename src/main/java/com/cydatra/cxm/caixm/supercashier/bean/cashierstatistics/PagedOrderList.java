/*
 * Paged order-list response extending HttpResult. list holds OrderEntry orders, each with its
 * OrderItem lines in orderItemLst, and pageEntity describes the page. PageInfo, OrderEntry and
 * OrderItem are non-static inner classes. Each of their instances is therefore bound to an
 * enclosing PagedOrderList and must be created through one, as in outer.new OrderItem(). For the
 * same reason, Java serialization of one of these instances also writes its enclosing
 * PagedOrderList. The ticket-number getters on OrderEntry return formatted Strings rather than the
 * stored ints.
 */
package com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics;

import com.cydatra.cxm.caixm.base.bean.HttpResult;
import com.cydatra.cxm.caixm.utils.BigDecimalUtils;
import com.cydatra.cxm.caixm.utils.OrderPrintUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class PagedOrderList extends HttpResult {


    private List<OrderEntry> list;
    private PageInfo pageEntity;

    /**
     * The paging values are independent, with no cross-checks: setting pageNo does not change
     * offset, and setting totalSize does not change totalPage. With totalSize 45 and pageSize 20,
     * totalPage is whatever was stored, not a computed 3.
     */
    public class PageInfo implements Serializable {
        private int limit;
        private int offset;
        private int pageNo;
        private int pageSize;
        private int totalPage;
        private int totalSize;

        public int getLimit() {
            return limit;
        }

        public int getOffset() {
            return offset;
        }

        public int getPageNo() {
            return pageNo;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public int getTotalSize() {
            return totalSize;
        }

        public void setLimit(int limit) {
            this.limit = limit;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }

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
     * OrderEntry has only getters. orderStatus comes back as a raw int, with no description
     * mapping like CashierOrder2.getOrderStatusDesc.
     */
    public class OrderEntry implements Serializable {
        /**
         * Reads false when never set. isEnable is its getter.
         */
        private boolean enable;
        private String buyerName;
        private int memoNo;
        private int orderStatus;
        private String cashierName;
        private String createName;
        private long orderCreateTime;
        private String operatorName;
        private String remark;
        private int todayNo;
        /**
         * Returned by reference and null when never set, so check for null before iterating.
         */
        private List<OrderItem> orderItemLst;

        public boolean isEnable() {
            return enable;
        }

        public String getBuyerName() {
            return buyerName;
        }

        public String getCashierName() {
            return cashierName;
        }

        public String getCreateName() {
            return createName;
        }

        /**
         * memoNo is stored as an int but returned as the String built by
         * OrderPrintUtils.formatTicketNumber. An unset value is 0 and gets formatted as well.
         * getTodayNo does the same with todayNo.
         */
        public String getMemoNo() {
            return OrderPrintUtils.formatTicketNumber(memoNo);
        }

        public String getOperatorName() {
            return operatorName;
        }

        public long getOrderCreateTime() {
            return orderCreateTime;
        }

        public List<OrderItem> getOrderItemLst() {
            return orderItemLst;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public String getRemark() {
            return remark;
        }

        public String getTodayNo() {
            return OrderPrintUtils.formatTicketNumber(todayNo);
        }
    }

    /**
     * OrderItem's three BigDecimal getters pass their field through
     * BigDecimalUtils.nonNullDecimal. The names, the unit and packKind are returned as stored.
     * Only goodsAttrName and unitPrice have setters.
     */
    public class OrderItem implements Serializable {

        private String goodsAttrName;
        private String numberUnit;
        private int packKind;
        private BigDecimal saleNumber;
        private BigDecimal saleWeight;
        private BigDecimal unitPrice;

        /**
         * extend3 has no setter and is read only through getUnitPriceUnit.
         */
        private String extend3;

        //与单价关联的单位
        public String getUnitPriceUnit() {
            return extend3;
        }

        public String getGoodsAttrName() {
            return goodsAttrName;
        }

        public String getNumberUnit() {
            return numberUnit;
        }

        public int getPackKind() {
            return packKind;
        }

        public BigDecimal getSaleNumber() {
            return BigDecimalUtils.nonNullDecimal(saleNumber);
        }

        public BigDecimal getSaleWeight() {
            return BigDecimalUtils.nonNullDecimal(saleWeight);
        }

        public BigDecimal getUnitPrice() {
            return BigDecimalUtils.nonNullDecimal(unitPrice);
        }

        public void setGoodsAttrName(String goodsAttrName) {
            this.goodsAttrName = goodsAttrName;
        }

        /**
         * The value is stored as given. getUnitPrice returns the result of
         * BigDecimalUtils.nonNullDecimal on it, not the field itself.
         */
        public void setUnitPrice(BigDecimal unitPrice) {
            this.unitPrice = unitPrice;
        }
    }

    public List<OrderEntry> getList() {
        return list;
    }

    public PageInfo getPageEntity() {
        return pageEntity;
    }

    public void setList(List<OrderEntry> list) {
        this.list = list;
    }

    /**
     * The PageInfo argument can only have been created through a PagedOrderList instance, because
     * PageInfo is an inner class.
     */
    public void setPageEntity(PageInfo pageEntity) {
        this.pageEntity = pageEntity;
    }
}
