/*
 * Customer entry for pick lists, extending PinyinItem so entries can be searched by pinyin
 * initials through FilterableItem. Several getters adjust values on read: getAlias creates the
 * list lazily, getMainName and getMainNameBrackets blank out a missing main name, and getName
 * masks temporary-customer names. allFirstSpell is shared state: setGetFirstCharOfPinyin writes
 * it, and both getGetFirstCharOfPinyin and getAllFirstSpell read it.
 */
package app.cart;

import app.batch.FilterableItem;
import app.util2.StringUtils;
import com.cydatra.cxm.caixm.base.bean.PinyinItem;
import com.cydatra.cxm.caixm.utils.BigDecimalUtils;
import com.cydatra.cxm.caixm.utils.OrderPrintUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CustomerInfo extends PinyinItem implements Serializable, FilterableItem {

    private static final long serialVersionUID = 2430710477311775276L;
    //人員id
    private int personId;

    private boolean isExpand;

    //客戶名稱
    private String name;

    /**
     * 客戶狀態
     */
    private boolean enable = true;

    //人員電話
    private String phone;

    //是否選中
    private boolean selected = false;

    //客戶類別
    private int categoryId;

    //客戶類別名稱
    private String categoryName;

    //是否為上次成交客戶
    private boolean isLastOrderBuyer;

    //主賬號名稱
    private String mainName;

    //別名集合
    private List<CustomerInfo> alias;

    //別名姓名集合拼音首字母
    private String allFirstSpell;
    private BigDecimal creditAmount;

    /**
     * Creates and stores an empty list on first call, so callers can add aliases without a null
     * check and get the same instance on later calls.
     */
    public List<CustomerInfo> getAlias() {
        if (alias == null) {
            alias = new ArrayList<>();
        }
        return alias;
    }

    public String getAllFirstSpell() {
        return allFirstSpell;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public BigDecimal getCreditAmount() {
        return BigDecimalUtils.nonNullDecimal(creditAmount);
    }

    public boolean isEnable() {
        return enable;
    }

    public boolean isExpand() {
        return isExpand;
    }

    /**
     * A main name "A01" yields "A01" here and "(A01)" from getMainNameBrackets. A blank one yields
     * "" from both, so no empty "()" is shown.
     */
    public String getMainName() {
        return StringUtils.isNullOrEmptyOrNull(mainName) ? "" : mainName;
    }

    public String getMainNameBrackets() {
        return StringUtils.isNullOrEmptyOrNull(mainName) ? "" : ("(" + mainName + ")");
    }

    /**
     * When OrderPrintUtils.isTemporaryCustomerName flags the stored name, the fixed label 临时客户 is
     * returned instead. Otherwise the name is returned unchanged.
     */
    public String getName() {
        return OrderPrintUtils.isTemporaryCustomerName(name) ? "临时客户" : name;
    }

    public int getPersonId() {
        return personId;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isLastOrderBuyer() {
        return isLastOrderBuyer;
    }

    /**
     * Returns the raw stored name, not the masked one from getName, so filtering matches what was
     * set.
     */
    @Override
    public String getFilterName() {
        return name;
    }

    @Override
    public String getGetFirstCharOfPinyin() {
        return allFirstSpell;
    }

    /**
     * Writes the same field that getAllFirstSpell returns, so the two names always agree.
     */
    @Override
    public void setGetFirstCharOfPinyin(String getFirstCharOfPinyin) {
        this.allFirstSpell = getFirstCharOfPinyin;
    }


    public void setCreditAmount(BigDecimal creditAmount) {
        this.creditAmount = creditAmount;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setExpand(boolean expand) {
        this.isExpand = expand;
    }


    public void setLastOrderBuyer(boolean lastOrderBuyer) {
        isLastOrderBuyer = lastOrderBuyer;
    }

    public void setMainName(String mainName) {
        this.mainName = mainName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPersonId(int personId) {
        this.personId = personId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
