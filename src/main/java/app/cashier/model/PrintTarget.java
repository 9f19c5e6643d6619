/*
 * Names a print target as a CloudPrintRequestBody holding two text values, kind and pid, each with
 * a plain getter and setter.
 */
package app.cashier.model;

public class PrintTarget
    implements CloudPrintRequestBody
{
    private String kind;
    private String pid;

    public String getKind()
    {
        return this.kind;
    }

    public String getPid()
    {
        return this.pid;
    }

    public void setKind(String kind)
    {
        this.kind = kind;
    }

    public void setPid(String pid)
    {
        this.pid = pid;
    }
}
