/*
 * Hooks into Glide setup. After the superclass's own a step runs, it passes the q0.h_2 and
 * InputStream classes to Registry.u, together with an OkHttpUrlLoader factory built on
 * GoodsInputView2's client.
 */
package com.cydatra.cxm.caixm.base.view

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import java.io.InputStream
import network.GoodsInputView2

class MyAppGlideModule : z0.a_2() {
    override fun a(
        context: Context,
        glide: Glide,
        registry: Registry
    ) {
        // The superclass call comes first, so anything it registers is in place before this
        // registration.
        super.a(context, glide, registry)
        // Load image URLs through the app's OkHttp client
        registry.u(
            q0.h_2::class.java,
            InputStream::class.java,
            OkHttpUrlLoader.Factory(GoodsInputView2.httpClient())
        )
    }
}
