/*
 * Customer with an outstanding credit balance. It implements PersonInfo with a long id, name and
 * phone, and is Serializable.
 */
package app.cart;

import com.google.gson.annotations.SerializedName;
import com.cydatra.cxm.caixm.utils.BigDecimalUtils;

import java.io.Serializable;
import java.math.BigDecimal;

public class CreditCustomer implements Serializable, PersonInfo {
    private long personId;

    private String name;

    private String phone;

    /**
     * Deprecated but still bound to the JSON key "remark" by Gson. No accessor in this class reads
     * or writes it.
     */
    @Deprecated
    @SerializedName("remark")
    private String desc;

    //该客户的欠款金额
    private BigDecimal creditAmount;

    /**
     * The balance goes through BigDecimalUtils.nonNullDecimal instead of being returned raw. This
     * class has no setter for creditAmount.
     */
    public BigDecimal getCreditAmount() {
        return BigDecimalUtils.nonNullDecimal(creditAmount);
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPersonId(long personId) {
        this.personId = personId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public long getPersonId() {
        return personId;
    }

    @Override
    public String getPhone() {
        return phone;
    }
}
