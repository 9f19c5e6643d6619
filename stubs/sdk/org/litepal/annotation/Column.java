// Stand-in for LitePal's column annotation (LitePal is not on Maven Central): ignore keeps a field
// out of the table, index adds an index on its column.
package org.litepal.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
    boolean ignore() default false;

    boolean index() default false;
}
