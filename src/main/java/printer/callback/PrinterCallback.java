/*
 * Generic callback that receives typed data and a pair of result strings.
 */
package printer.callback;

public interface PrinterCallback<T> {

    void onData(T data);

    void onResult(String what, String desc);
}
