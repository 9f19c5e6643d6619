// Stand-in for LitePal's unchecked storage exception (LitePal is not on Maven Central).
package org.litepal.exceptions;

public class DataSupportException extends RuntimeException {
    public DataSupportException(String message, Throwable cause) {
        super(message, cause);
    }
}
