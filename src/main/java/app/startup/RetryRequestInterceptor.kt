/*
 * Makes an OkHttp interceptor that retries a failed GET once, after a 100 ms pause, when the
 * failure is an IOException. Requests with other methods and failures of other exception types are
 * rethrown at once.
 */
package app.startup

import android.os.SystemClock
import androidx.compose.runtime.internal.StabilityInferred
import okhttp3.Interceptor
import okhttp3.Response
import pro.cn.com.common.log.LogUtil
import java.io.IOException

@StabilityInferred(parameters = 1)
class RetryRequestInterceptor: Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        try {
            return chain.proceed(request)
        } catch (e: Exception) {
            LogUtil.e("RetryRequestIntercept", "Net request error.", e)
            if ("GET".equals(request.method, true)
                && e is IOException) {
                try {
                    SystemClock.sleep(100)
                    return retryRequest(chain)
                } catch (e2: Exception) {
                    LogUtil.e("RetryRequestIntercept", "Net request error, retry " + 0, e2)
                }

            }
            // Reached by non-GET requests, non-IO failures and failed retries alike, so the caller
            // always gets the first exception and never the retry's.
            throw e
        }
    }

    @Throws(IOException::class)
    private fun retryRequest(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request())
    }

    companion object {
    }
}
