/*
 * Field annotation kept at run time, which lets reflection read the extra alias names given to a
 * field in the show-step configuration.
 */
package com.telvito.calculate.entity;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @ClassName ShowConfingExtraAlias
 * @Description 展示步骤配置额外别名注解，可为字段定义一个或多个额外别名
 **/
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(value = {ElementType.FIELD})
public @interface ShowConfingExtraAlias {
    // The element has no default, so each use must supply it, as in
    // @ShowConfingExtraAlias({"a","b"}); a single string is accepted as a one-element array.
    String[] value();
}
