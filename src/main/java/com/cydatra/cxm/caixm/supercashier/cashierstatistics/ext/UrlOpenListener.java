/*
 * Asks the host to load a URL under the given title.
 */
package com.cydatra.cxm.caixm.supercashier.cashierstatistics.ext;

public interface UrlOpenListener {

    public void openUrlLoad(String url, String title);
}
