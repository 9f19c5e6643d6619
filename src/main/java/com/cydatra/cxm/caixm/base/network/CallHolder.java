/*
 * Wraps a Retrofit Call so result hooks receive the originating request.
 */
package com.cydatra.cxm.caixm.base.network;

import retrofit2.Call;

public class CallHolder {
    public Call call;
    
    public CallHolder(Call call) {
        this.call = call;
    }
}
