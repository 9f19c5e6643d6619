/*
 * Turns a CacheKey into the hex string of its SHA-256 digest, memoizing up to 1000 results in an
 * LruCache that is only touched while holding its own lock.
 */
package app.cache

import image.CacheKey
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import util.HexUtil
import util.LruCache

class CacheKeyHasher {
    private val digestCache = LruCache<CacheKey, String>(1000)

    /**
     * 将 [CacheKey] 转为 文件key
     * @param key [CacheKey]
     * @return 文件名（SHA-256算法）
     */
    fun toSafeKey(key: CacheKey): String? {
        var safeKey: String? = null
        synchronized(digestCache) {
            safeKey = digestCache.get(key)
        }

        // On a miss the digest is computed outside the lock. If hashing throws, the stack trace is
        // printed and null is stored and returned.
        if (null === safeKey) {
            try {
                val messageDigest = MessageDigest.getInstance("SHA-256")
                key.updateDigest(messageDigest)
                safeKey = HexUtil.toHexString(messageDigest.digest())
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            synchronized(digestCache) {
                digestCache.put(key, safeKey)
            }
        }

        return safeKey
    }
}
