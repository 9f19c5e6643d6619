/*
 * One row of an order list, read as a result object, with the order number, buyer name and uid,
 * sale amount and the buyer of an enclosing main order.
 */
package app.order2;

import android.text.TextUtils;

import com.cydatra.cxm.caixm.base.bean.HttpResult;
import com.cydatra.cxm.caixm.utils.BigDecimalUtils;

import java.math.BigDecimal;

public class OrderListItem extends HttpResult {
    //订单编号
    private String orderNo;
    //买手名称
    private String buyerName;
    //买手UID
    private int buyerUid;
    //订单金额
    private BigDecimal orderSaleAmount;
    //所属主订单买手（无则为null）
    private String mainBuyerName;


    public String getBuyerName() {
        return buyerName;
    }

    /**
     * buyerUid and mainBuyerName have no setters in this class.
     */
    public int getBuyerUid() {
        return buyerUid;
    }

    public String getMainBuyerName() {
        // An empty or null value, or the literal text "null", gives an empty string; any other
        // name is wrapped in parentheses, so X becomes (X).
        if (TextUtils.isEmpty(mainBuyerName) || mainBuyerName.equals("null")) {
            return "";
        } else {
            return "(" + mainBuyerName + ")";
        }
    }

    public String getOrderNo() {
        return orderNo;
    }

    public BigDecimal getOrderSaleAmount() {
        // Unlike the other getters, this one passes the stored amount through
        // BigDecimalUtils.nonNullDecimal before returning it.
        return BigDecimalUtils.nonNullDecimal(orderSaleAmount);
    }


    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderSaleAmount(BigDecimal orderSaleAmount) {
        this.orderSaleAmount = orderSaleAmount;
    }
}
