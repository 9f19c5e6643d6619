/*
 * Combines a source key and a signature into one CacheKey whose digest takes both in order, source
 * first, so the pair hashes as one key.
 */
package app.cache

import image.CacheKey
import java.security.MessageDigest

internal class DataCacheKey
    (val sourceKey: CacheKey, val signature: CacheKey) : CacheKey {
    override fun updateDigest(digest: MessageDigest) {
        sourceKey.updateDigest(digest)
        signature.updateDigest(digest)
    }

    override fun equals(o: Any?): Boolean {
        if (o is DataCacheKey) {
            val other = o
            return sourceKey == other.sourceKey && signature == other.signature
        }
        return false
    }

    // Equality and hash both use the two parts.
    override fun hashCode(): Int {
        return 31 * sourceKey.hashCode() + signature.hashCode()
    }

    override fun toString(): String {
        return "DataCacheKey{" + "sourceKey=" + sourceKey + ", signature=" + signature + '}'
    }
}
