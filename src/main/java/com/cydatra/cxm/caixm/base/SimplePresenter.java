/*
 * Abstract presenter base that uses only BasePresenter's Activity constructor, so its rootView
 * stays null.
 */
package com.cydatra.cxm.caixm.base;

import android.app.Activity;

public abstract class SimplePresenter extends BasePresenter {

	public static final String SUPER_SIMPLE_NAME = BasePresenter.class.getSimpleName();

	public SimplePresenter(Activity activity) {
		super(activity);
	}

}
