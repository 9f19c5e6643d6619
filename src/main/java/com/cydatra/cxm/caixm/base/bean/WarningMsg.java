package com.cydatra.cxm.caixm.base.bean;

import java.io.Serializable;

/**
 * A warning pushed to the stall (JSON from the push message), shown as a title and content.
 */
public class WarningMsg implements Serializable {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
