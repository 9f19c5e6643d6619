package app.cashier.model;

import com.cydatra.cxm.caixm.base.bean.HttpResult;

/**
 * Result of a cloud-print call as read by PrinterApi: the upstream state and its message.
 */
public class CloudPrintResponse extends HttpResult {
    private String status;
    private String statusMsg;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusMsg() {
        return statusMsg;
    }

    public void setStatusMsg(String statusMsg) {
        this.statusMsg = statusMsg;
    }
}
