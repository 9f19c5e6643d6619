/*
 * Holds a single nullable numeric status, which stays null until set because the field has no
 * default.
 */
package com.cydatra.cxm.caixm.login.bean;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class ContractStatus {
   public static final int $stable = 8;
   private Integer pactStatus;

   public final Integer getPactStatus() {
      return this.pactStatus;
   }

   public final void setPactStatus(Integer pactStatus) {
      this.pactStatus = pactStatus;
   }
}
