/*
 * Holds app-wide UI events and state as LiveData fields that screens sharing one instance can post
 * to and observe. Events carrying OrderLiveDataEvent or KeyEvent use UnPeekLiveData. The status,
 * visibility, dialog and tertiaryEvent values use plain MutableLiveData, which replays its latest
 * value to each new observer. Fields are public and final, and each getter returns one of them.
 */
package com.cydatra.cxm.caixm.base.viewmodel;

import android.view.KeyEvent;

import androidx.lifecycle.MutableLiveData;

import com.kunminx.architecture.ui.callback.UnPeekLiveData;
import com.cydatra.cxm.caixm.base.bean.OrderLiveDataEvent;

import app.checkout.model.TitleItem;

import app.order.model2.ProductUnitInfo;

public final class AppEventViewModel extends BaseViewModel {

    public final UnPeekLiveData<OrderLiveDataEvent> primaryEvent = new UnPeekLiveData<>();
    public final UnPeekLiveData<OrderLiveDataEvent> secondaryEvent = new UnPeekLiveData<>();
    public final UnPeekLiveData<OrderLiveDataEvent> messageEvent = new UnPeekLiveData<>();
    public final UnPeekLiveData<OrderLiveDataEvent> quaternaryEvent = new UnPeekLiveData<>();
    public final UnPeekLiveData<KeyEvent> keyEvent = new UnPeekLiveData<>();
    /**
     * Holds no value until set, so observers receive nothing until the first set or post.
     */
    public final MutableLiveData<ProductUnitInfo> statusState = new MutableLiveData<>();


    public final UnPeekLiveData<OrderLiveDataEvent> getTertiaryEvent() {
        return messageEvent;
    }
    public final MutableLiveData<OrderLiveDataEvent> tertiaryEvent = new MutableLiveData<>();
    /**
     * Starts as true, so an observer receives true before anything is posted.
     */
    public final MutableLiveData<Boolean> visibility = new MutableLiveData<>(true);
    public final MutableLiveData<TitleItem> dialogState = new MutableLiveData<>();

    public final MutableLiveData<Boolean> getVisibility() {
        return visibility;
    }

    public final UnPeekLiveData<OrderLiveDataEvent> getSecondaryEvent() {
        return secondaryEvent;
    }

    public final MutableLiveData<OrderLiveDataEvent> getMessageEvent() {
        return tertiaryEvent;
    }

    public final UnPeekLiveData<OrderLiveDataEvent> getQuaternaryEvent() {
        return quaternaryEvent;
    }

    public final UnPeekLiveData<OrderLiveDataEvent> getPrimaryEvent() {
        return primaryEvent;
    }

    public final MutableLiveData<ProductUnitInfo> getStatusState() {
        return statusState;
    }

    public final UnPeekLiveData<KeyEvent> getKeyEvent() {
        return keyEvent;
    }

    public final MutableLiveData<TitleItem> getDialogState() {
        return dialogState;
    }
}
