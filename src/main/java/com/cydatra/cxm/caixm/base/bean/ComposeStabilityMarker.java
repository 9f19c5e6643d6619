/*
 * A final class that holds only the Compose stability annotation and its $stable field.
 */
package com.cydatra.cxm.caixm.base.bean;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class ComposeStabilityMarker {
    public static final int $stable = 0;
}
