package com.cydatra.cxm.caixm.base.bean;

import java.util.Arrays;
import java.util.List;

/**
 * 客户管理相关常量
 * */
public interface CustomerNameConstants {

    /**
     * 临时客户默认名称
     * */
    String TEMPORARY_CUSTOMER_NAME = "临时客户";

    /**
     * 临时客户默认打印名称
     * */
    String TEMPORARY_CUSTOMER_NAME_PRINT = "贵宾客户";

    /**
     * 临时客户默认名称-列表
     * <li>包括</li>
     * <li>临时客户</li>
     * <li>贵宾客户</li>
     * <li>临时买家</li>
     * <li>贵宾买家</li>
     * <li>临时用户</li>
     * <li>贵宾用户</li>
     * <li>临时</li>
     * <li>贵宾</li>
     * */
    List<String> TEMPORARY_CUSTOMER_NAME_LIST = Arrays.asList("临时客户", "贵宾客户", "临时买家", "贵宾买家", "临时用户", "贵宾用户", "临时", "贵宾");

}
