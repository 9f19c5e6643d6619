/*
 * Serializable description of a print job: the order number, the print type and where the request
 * came from.
 */
package print.order;

import java.io.Serializable;

public class PrintRequest implements Serializable {

    private String orderNo;
    private PrintType printType;

    /**
     * 打印来源
     */
    private PrintSource printFrom = PrintSource.FROM_FINANCE;

    public String getOrderNo() {
        return orderNo;
    }

    public PrintSource getPrintFrom() {
        return printFrom;
    }

    public PrintType getPrintType() {
        return printType;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * A request keeps FROM_FINANCE as its source until this is called.
     */
    public void setPrintFrom(PrintSource printFrom) {
        this.printFrom = printFrom;
    }

    public void setPrintType(PrintType printType) {
        this.printType = printType;
    }

    /**
     * Builds a line for logging; null fields appear as the text null.
     */
    @Override
    public String toString() {
        return "PrintRequest{" +
                "orderNo='" + orderNo + '\'' +
                ", printType=" + printType +
                ", printFrom=" + printFrom +
                '}';
    }
}
