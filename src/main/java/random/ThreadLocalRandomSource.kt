/*
 * RandomBase source that hands back the calling thread's own ThreadLocalRandom on each request.
 */
package random

import app.util.random.RandomBase
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : RandomBase() {
    override fun getRandom(): Random {
        return ThreadLocalRandom.current()
    }
}
