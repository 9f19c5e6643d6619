/*
 * Parameters for opening a page: a Router key, a settable Bundle of arguments, and next, which
 * returns another PageParams.
 */
package com.cydatra.cxm.caixm.base.bean;

import android.os.Bundle;

import app.router.Router;

import java.io.Serializable;

public interface PageParams extends Serializable {

    Router getKey();

    PageParams next();

    Bundle getBundle();

    void setBundle(Bundle bundle);
}
