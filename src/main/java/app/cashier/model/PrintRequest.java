/*
 * Describes one cloud print job as a CloudPrintRequestBody: printer id, ticket id, template code,
 * copy count and a PrintAdapter payload such as ReceiptParams. Each is stored as given, with a
 * getter and a setter.
 */
package app.cashier.model;

public class PrintRequest
        implements CloudPrintRequestBody
{
    /**
     * A primitive, so it reads 0 until setCopies is called; there is no range check, so zero or
     * negative counts are kept.
     */
    private int copies;
    private PrintAdapter paras;
    private String printid;
    private String ticketid;
    private String tmpcode;

    public void setCopies(int copies){this.copies = copies;}

    public int getCopies() { return copies; }

    public PrintAdapter getParas() { return paras; }

    public String getPrintid() { return printid; }

    public String getTicketid() { return ticketid; }

    public String getTmpcode() { return tmpcode; }

    public void setParas(PrintAdapter paras)
    {
        this.paras = paras;
    }

    public void setPrintid(String printid)
    {
        this.printid = printid;
    }

    public void setTicketid(String ticketid)
    {
        this.ticketid = ticketid;
    }

    public void setTmpcode(String tmpcode)
    {
        this.tmpcode = tmpcode;
    }
}
