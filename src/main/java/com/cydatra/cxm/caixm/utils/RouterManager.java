/*
 * Keeps one stack of page parameters for each router type in a shared singleton, and routes a page
 * by pushing onto the matching stack before notifying the UI. route either passes the params to a
 * PageNavigator or, without one, posts an event carrying the key for two supported types.
 * switchMainMenu pushes, then sends a local broadcast with the key and the params' extras.
 * findTopByKey, removeAllByKey and pop read and trim the same stacks, so the order of pushes
 * decides which entry each one returns.
 */
package com.cydatra.cxm.caixm.utils;

import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cydatra.cxm.caixm.base.BaseApplication;
import com.cydatra.cxm.caixm.base.bean.PageNavigator;
import com.cydatra.cxm.caixm.base.bean.PageParams;

import app.action.StringValue;
import app.action.TextEvent;
import app.router.Router;
import app.router.RouterType;

import java.util.Map;
import java.util.Stack;
import java.util.concurrent.ConcurrentHashMap;

import pro.cn.com.common.log.LogUtil;

/**
 * Router manager.
 */

public final class RouterManager {
    public static final String TAG = "u0";

    public static RouterManager INSTANCE = new RouterManager();

    /**
     * A stack is created for a type the first time params of that type are pushed.
     */
    public Map<RouterType, Stack<PageParams>> stacksByType = new ConcurrentHashMap<RouterType, Stack<PageParams>>();

    public static RouterManager getInstance() {
        return INSTANCE;
    }

    /**
     * Drops every stack, so all recorded routing history is forgotten.
     */
    public void clear() {
        stacksByType.clear();
    }

    /**
     * Scans the type's stack from the top down and returns the most recently pushed entry whose
     * key string equals the router's key, or null if there is none.
     */
    public synchronized PageParams findTopByKey(Router key) {
        Stack<PageParams> rs = stacksByType.get(key.getType());

        if (null == rs || rs.isEmpty()) {
            return null;
        }

        // Scans an array copy of the stack rather than the stack itself.
        Object[] ths = rs.toArray();

        for (int i = ths.length - 1; i >= 0; i--) {
            PageParams th = (PageParams) ths[i];

            // Matches on the key string only, so entries that differ in their other params still
            // match.
            if (key.getKey().equals(th.getKey().getKey())) {
                return th;
            }
        }

        return null;
    }

    public void open(PageParams params) {
        route(params, null);
    }

    public synchronized void route(PageParams params, PageNavigator navigator) {
        Stack<PageParams> stack = stacksByType.get(params.getKey().getType());

        if (null == stack) {
            stack = new Stack<PageParams>();
            stacksByType.put(params.getKey().getType(), stack);
        }

        // A duplicate is only logged and is still pushed, so the same params can sit in the stack
        // more than once.
        if (stack.contains(params)) {
            LogUtil.w(TAG, "Router " + params.getKey() + " is exist.");
        }

        stack.push(params);

        // Without a navigator the page is switched through an event.
        if (null == navigator) {
            // Only ROUTER_SUB_SALE_GOODS and ROUTER_CASHIER_SETTLED can route without a navigator;
            // any other type throws after its params have already been pushed.
            if (RouterType.ROUTER_SUB_SALE_GOODS == params.getKey().getType()) {
                EventBusHelper.getInstance().post(new TextEvent(params.getKey().getKey()));
            } else if (RouterType.ROUTER_CASHIER_SETTLED == params.getKey().getType()) {
                EventBusHelper.getInstance().post(new StringValue(params.getKey().getKey()));
            } else {
                throw new UnsupportedOperationException("Unsupported router type.");
            }
        } else {
            navigator.pageIntent(params);
        }
    }

    public void switchMainMenu(PageParams params) {
        Stack<PageParams> stack = stacksByType.get(params.getKey().getType());

        if (null == stack) {
            stack = new Stack<PageParams>();
            stacksByType.put(params.getKey().getType(), stack);
        }

        if (stack.contains(params)) {
            LogUtil.w(TAG, "Router " + params.getKey() + " is exist.");
        }

        stack.push(params);

        // Receivers get the key under BUNDLE_SWITCH_KEY, with any bundle extras from the params
        // merged into the same intent.
        final Intent intent = new Intent("action_main_menu_switch");
        intent.putExtra("BUNDLE_SWITCH_KEY", params.getKey().getKey());

        Bundle xtras = params.getBundle();

        if (null != xtras) {
            intent.putExtras(xtras);
        }

        LocalBroadcastManager.getInstance(BaseApplication.getInstance()).sendBroadcast(intent);
    }

    public PageParams popMainRouter() {
        return pop(RouterType.ROUTER_MAIN);
    }

    public PageParams removeAllByKey(Router key) {
        Stack<PageParams> rs = stacksByType.get(key.getType());

        if (null == rs) {
            return null;
        }

        if (rs.isEmpty()) {
            return null;
        }

        PageParams top = null;

        // Removes every entry with the key, each found top-down through findTopByKey, and returns
        // the first one found, which is the topmost. For example, a stack [A1, B, A2] returns A2
        // and leaves [B].
        while (!rs.isEmpty()) {
            PageParams th = findTopByKey(key);

            if (null != th && null == top) {
                top = th;
            }

            if (null == th) {
                return top;
            }

            rs.remove(th);
        }

        return top;
    }

    public PageParams pop(RouterType type) {
        // Returns null when the type has no stack or its stack is empty; otherwise removes and
        // returns the newest entry.
        Stack<PageParams> rs = stacksByType.get(type);

        if (null == rs) {
            return null;
        }

        if (rs.isEmpty()) {
            return null;
        }

        return rs.pop();
    }
}
