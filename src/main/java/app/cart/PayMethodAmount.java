/*
 * One payment split: an amount paid with a given pay method code, serializable, with a display
 * name looked up from the code.
 */
package app.cart;

import com.cydatra.cxm.caixm.utils.BigDecimalUtils;
import com.cydatra.cxm.caixm.utils.OrderPrintBuilder;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 支付方式和支付金额
 */
public class PayMethodAmount implements Serializable {

    //金额
    private BigDecimal amount;
    //支付方式
    private int payMethod;

    /**
     * Leaves the amount null and the pay method at 0 until the setters run.
     */
    public PayMethodAmount() {
    }

    public PayMethodAmount(BigDecimal amount, int payMethod) {
        this.amount = amount;
        this.payMethod = payMethod;
    }

    //获取数值 非空数值
    public BigDecimal getAmount(){
        return BigDecimalUtils.nonNullDecimal(amount);
    }

    //获取支付方式
    public int getPayMethod() {
        return payMethod;
    }

    //获取支付名称
    public  String getPayMethodName(){
        // The name is looked up from the current code on each call and is never stored, so it
        // follows any later setPayMethod.
        return OrderPrintBuilder.lookupPayMethodName(getPayMethod());
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setPayMethod(int payMethod) {
        this.payMethod = payMethod;
    }
}
