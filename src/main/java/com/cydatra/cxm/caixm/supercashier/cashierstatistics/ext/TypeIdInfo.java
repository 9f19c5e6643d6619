/*
 * Immutable pair of a type and an id. Both are boxed Integers, so either one may be null.
 */
package com.cydatra.cxm.caixm.supercashier.cashierstatistics.ext;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class TypeIdInfo {

    private final Integer type;
    private final Integer id;

    public TypeIdInfo(Integer type, Integer id) {
        this.type = type;
        this.id = id;
    }

    public final Integer getId() {
        return id;
    }

    public final Integer getType() {
        return type;
    }
}
