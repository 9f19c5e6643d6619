/*
 * Holds a cloud print reply as a state string and an untyped body that starts null. No setters are
 * shown, so both are only read here, and toString prints both.
 */
package app.cashier.model;

/**
 * 描述:云打印结果类
 */
public class CloudPrintResult {

    private String state;

    private Object body = null;

    public Object getBody() {
        return body;
    }

    public String getState() {
        return state;
    }

    @Override
    public String toString() {
        return "CloudPrintResult{" +
                "state='" + state + '\'' +
                ", body=" + body +
                '}';
    }
}
