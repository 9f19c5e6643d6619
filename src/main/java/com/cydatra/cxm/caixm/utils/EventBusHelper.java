/*
 * Process-wide event hub: post hands each event to TaskExecutor, which emits it on the shared bus,
 * and subscribe attaches a handler that receives only events of its holder's type. Separately,
 * putCache and getCache pass one-off messages through CacheUtil under a prefixed key, and getCache
 * deletes the entry as it reads it.
 */
package com.cydatra.cxm.caixm.utils;

import bus.Cache;
import bus.CacheFactory;
import app.action.BaseEvent;
import app.action.TargetHolder;
import app.action.TypedHolder;
import app.observe.Observable;
import app.util2.TaskExecutor;

import pro.cn.com.common.log.LogUtil;

public class EventBusHelper {
    public static final String TAG = "e1";

    public final Cache<Object, Object> bus = CacheFactory.create().build();

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    public static volatile EventBusHelper instance;

    public static EventBusHelper getInstance() {
        if (instance == null) {
            synchronized (EventBusHelper.class) {
                if (instance == null) {
                    instance = new EventBusHelper();
                }
            }
        }
        return instance;
    }

    public final void dispatchEvent(BaseEvent event) {
        bus.emit(event);
    }

    /**
     * 缓存数据
     *
     * @param messageTypeEnum 类型
     * @param message         消息
     */
    public void putCache(String messageTypeEnum, Object message) {
        CacheUtil.putCache("MESSAGE_PREFIX_CACHE" + messageTypeEnum, message);
    }

    /**
     * 获取缓存的数据
     */
    public <T> T getCache(String messageTypeEnum) {
        String keyMessage = "MESSAGE_PREFIX_CACHE" + messageTypeEnum;
        // Read-once: a second getCache for the same type returns null until putCache stores again.
        // The unchecked cast fails at the caller if T does not match the stored object.
        if (CacheUtil.containsCache(keyMessage)) {
            Object result = CacheUtil.getCache("MESSAGE_PREFIX_CACHE" + messageTypeEnum);
            //获取的时候移除
            CacheUtil.removeCache(keyMessage);
            return (T) result;
        }
        return null;
    }

    public <T extends BaseEvent> void post(T event) {
        LogUtil.d(TAG, "Post " + event);
        TaskExecutor.getInstance().execute(() -> dispatchEvent(event));
    }

    public <T extends BaseEvent> TargetHolder subscribe(TypedHolder<T> typedHolder) {
        LogUtil.d(TAG, "subscribe: " + typedHolder);
        Observable observable = bus.ofType(typedHolder.getType()).subscribe(typedHolder);
        return new TargetHolder(observable);
    }


}
