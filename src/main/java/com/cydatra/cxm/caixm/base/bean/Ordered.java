/*
 * Declares one method that returns an int order value.
 */
package com.cydatra.cxm.caixm.base.bean;

public interface Ordered {

    int getOrder();
}
