/*
 * Holds one basket line for a receipt as six text fields, each set through its own setter;
 * ReceiptParams keeps a list of these. There are no getters, so the class's own code offers no way
 * to read the values back. It is Serializable, so the whole object can be written out with its
 * values.
 */
package app.cashier.model;

import java.io.Serializable;

public class BasketItem2
    implements Serializable
{
    private String basketCount;
    private String basketName;
    private String basketType;
    private String basketUnitPrice;
    private String index;
    private String subTotalDepositAmount;

    public void setBasketCount(String basketCount)
    {
        this.basketCount = basketCount;
    }

    public void setBasketName(String basketName)
    {
        this.basketName = basketName;
    }

    public void setBasketType(String basketType)
    {
        this.basketType = basketType;
    }

    public void setBasketUnitPrice(String basketUnitPrice)
    {
        this.basketUnitPrice = basketUnitPrice;
    }

    public void setIndex(String index)
    {
        this.index = index;
    }

    public void setSubTotalDepositAmount(String subTotalDepositAmount)
    {
        this.subTotalDepositAmount = subTotalDepositAmount;
    }
}
