/*
 * Carries one cloud-print call: the app id, the wrapped body, and the signature with its
 * timestamp, each filled through a setter, with no getters on the class.
 */
package app.cashier.model;

/**
 * Signed cloud-print request built by PrinterApi.buildRequest.
 */
public class CloudPrintRequest {
    private String appid;
    private CloudPrintRequestBody content;
    private String signature;
    private String timestamp;

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setContent(CloudPrintRequestBody content) {
        this.content = content;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
