/*
 * Marker annotation with no elements. It is retained at runtime and allowed only on fields, so
 * reflection can find the fields it marks.
 */
package com.telvito.calculate.entity;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface DynamicField {
}
