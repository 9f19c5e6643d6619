/*
 * Holds a search keyword as observable LiveData, starting as an empty string.
 */
package com.cydatra.cxm.caixm.supercashier.ordercenter.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class BuyerViewModel extends ViewModel {


    public MutableLiveData<String> keyword = new MutableLiveData<>("");

    public final MutableLiveData<String> getKeyword() {
        return keyword;
    }

}
