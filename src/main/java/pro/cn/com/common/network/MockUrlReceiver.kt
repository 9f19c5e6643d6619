/*
 * Reacts to a broadcast that carries a Serializable "config" extra. When the extra is an
 * AppConfig, the url, host and port overrides are examined in that order, and the first non-null
 * one calls ConfigChecker.check(null) and throws.
 */
package pro.cn.com.common.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import config.AppConfig
import config.ConfigChecker

/** 配置信息修改接收器 */
class MockUrlReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {

        val serializable = intent.getSerializableExtra("config")
        // A missing extra, or one of any type other than AppConfig, leaves the method without
        // effect.
        when(serializable){
            is AppConfig -> serializable.run {
                // each present override ends in a NullPointerException

                if(urlOverride() != null){
                   ConfigChecker.check(null)
                   throw NullPointerException()
                }

                if(hostOverride() != null){
                    ConfigChecker.check(null)
                    throw NullPointerException()
                }

                if(portOverride() != null){
                    ConfigChecker.check(null)
                    throw NullPointerException()
                }

            }
        }


    }

}
