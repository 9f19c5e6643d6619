/*
 * Overrides RandomBase's random property so that each read returns a Random kept for the calling
 * thread.
 */
package app.util.random

import android.annotation.SuppressLint
import android.os.Build
import androidx.annotation.RequiresApi
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

// 线程内随机
class ThreadLocalRandomSource: RandomBase() {

  // 每个线程各自缓存一个 java.util.Random
  @SuppressLint("NewApi")
  private val randomHolder = object : ThreadLocal<Random>() {
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    public override fun initialValue(): Random {
      // ThreadLocalRandom.current() is already bound to the calling thread, so each thread caches
      // its own generator here.
      return ThreadLocalRandom.current()
    }
  }

  /**
   * Each get goes through the ThreadLocal, so threads never share one instance.
   */
  public override val random: Random
    get() = randomHolder.get()
}
