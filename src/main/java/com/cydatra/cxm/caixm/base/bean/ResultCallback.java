/*
 * Base for typed HTTP callbacks. The result class given to the constructor is read back through
 * getResultType, and subclasses implement onError and onSuccess.
 */
package com.cydatra.cxm.caixm.base.bean;

import okhttp3.Request;

import java.io.IOException;

public abstract class ResultCallback<T extends HttpResult> {

	private Class<T> type;

	public ResultCallback(Class<T> type){
		this.type = type;
	}

	public Class<T> getResultType() {
		return type;
	}

	public abstract void onError(Request method, IOException e);

	public abstract void onSuccess(Request method, T t);
}
