/*
 * Lists batch settlement print and share actions. Each pairs a code string with the BATCH_MANAGE
 * group, and allValues returns a new array on every call.
 */
package app.action;

public enum BatchPrintType {
    /**
     * This code string differs from the constant name, so name() and code are not interchangeable
     * for this entry.
     */
    BATCH_SALE_SUMMARY_PRINT("BATCH_SALE_INFO_PRINT", "BATCH_MANAGE"),//批次结算概要打印

    BATCH_SETTLED_SHARE("BATCH_SETTLED_SHARE", "BATCH_MANAGE"),//批次结算分享
    BATCH_SETTLED_DETAILS_PRINT("BATCH_SETTLED_DETAILS_PRINT", "BATCH_MANAGE"),//批次结算明细打印

    BATCH_SETTLED_ORDER_PRINT("BATCH_SETTLED_ORDER_PRINT", "BATCH_MANAGE");//批次结算小票打印


    public String code;
    public String group;

    BatchPrintType(String code, String group) {
        this.code = code;
        this.group = group;
    }

    public static BatchPrintType[] allValues() {
        return new BatchPrintType[]{
                BATCH_SALE_SUMMARY_PRINT, BATCH_SETTLED_SHARE, BATCH_SETTLED_DETAILS_PRINT, BATCH_SETTLED_ORDER_PRINT
        };
    }

    public String getCode() {
        return code;
    }

    public String getGroup() {
        return group;
    }
}
