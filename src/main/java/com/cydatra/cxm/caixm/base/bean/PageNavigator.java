package com.cydatra.cxm.caixm.base.bean;

/**
 * Has a single abstract method, so callers can supply it as a lambda.
 */
public interface PageNavigator {

    /**
     * 跳转动态模块页面
     * @param params implement PageParams
     */
    void pageIntent(PageParams params);
}
