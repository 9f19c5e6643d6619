/*
 * Holds page state as LiveData that outlives configuration changes: a list-valued history stack
 * and a back-button label. Both getters hand out the same mutable holders, so callers change the
 * state in place.
 */
package com.cydatra.cxm.caixm.goodsinventory.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

@StabilityInferred(parameters = 0)
public final class H5ViewModel extends ViewModel {
   public MutableLiveData<List<String>> historyStack;
   public MutableLiveData<String> backLabel;

   public H5ViewModel() {
      // Starts with an empty list rather than null, so observers can read it right away.
      this.historyStack = new MutableLiveData<>(new ArrayList<>());
      this.backLabel = new MutableLiveData<>("back");
   }

   public final MutableLiveData<List<String>> getHistoryStack() {
      return this.historyStack;
   }

   public final MutableLiveData<String> getBackLabel() {
      return this.backLabel;
   }
}
