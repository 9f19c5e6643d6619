/*
 * A singly linked node of page parameters holding a Router key, an optional Bundle and the next
 * PageParams. next stays null until setNext is called, and that null ends the chain returned by
 * next().
 */
package com.cydatra.cxm.caixm.base.bean;

import android.os.Bundle;

import app.router.Router;

public class BundleNode implements PageParams {
    private Router key;
    private Bundle bundle;
    private PageParams next;

    public BundleNode(Router key) {
        this.key = key;
    }

    public BundleNode(Router key, Bundle bundle) {
        this.key = key;
        this.bundle = bundle;
    }

    @Override
    public Bundle getBundle() {
        return bundle;
    }

    @Override
    public Router getKey() {
        return key;
    }

    @Override
    public PageParams next() {
        return next;
    }

    @Override
    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public void setNext(PageParams next) {
        this.next = next;
    }
}
