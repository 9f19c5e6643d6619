/*
 * Adds no fields or methods to LoginUser, only a stability annotation and a constant.
 */
package com.cydatra.cxm.caixm.login.bean;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class StableLoginUser extends LoginUser {
   public static final int $stable = 0;
}
