/*
 * Setting-item display types, each stored as the fully qualified class name of its value: Boolean
 * or BigDecimal.
 */
package com.cydatra.cxm.caixm.base.bean;

import java.math.BigDecimal;

public interface DataTypeConstants {
    /**
     * 设置项表现类型-复选框
     */
    String TYPE_CHECK_BOX = Boolean.class.getName();
    /**
     * 设置项表现类型-高精度
     * */
    String TYPE_BIG_DECIMAL = BigDecimal.class.getName();
}
