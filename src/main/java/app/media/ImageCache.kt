/*
 * Looks up an image already stored in Glide's disk cache. It rebuilds the cache's safe key from
 * the URL with an empty signature, then opens the cache directory only long enough to read that
 * key. Any failure is printed and turns into null.
 */
package app.media

import android.content.Context
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import app.cache.CacheKeyHasher
import app.cache.DataCacheKey
import disklrucache.DiskLruCache
import model.ImageUrl
import signature.EmptySignature
import java.io.File

object ImageCache {
    @JvmStatic
    fun clearMemoryCache(activity: AppCompatActivity) {
        com.bumptech.glide.c_2.c(activity.applicationContext).b()
    }

    fun getDiskCachedFile(context: Context, url: String?): File? {
        return try {
            val glideUrl = ImageUrl(url)
            val cacheKey = DataCacheKey(glideUrl, EmptySignature.obtain())
            val keyHasher = CacheKeyHasher()
            val safeKey = keyHasher.toSafeKey(cacheKey)
            Log.d("ImageLoader", "safeKey = $safeKey")
            val diskCacheDir = File(context.cacheDir, "image_manager_disk_cache")
            // 1024 * 1024 * 250 = 262,144,000 bytes, which is passed to open as the size limit.
            val maxCacheBytes = 1024 * 1024 * 250L
            // A value count of 1 means each entry holds exactly one file, so getFile(0) is the
            // only slot; a missing key gives null.
            val lruCache = DiskLruCache.open(diskCacheDir, 1, 1, maxCacheBytes)
            try {
                // 이미지 파일 확인
                val cacheValue = lruCache.get(safeKey)
                cacheValue?.getFile(0)
            } finally {
                lruCache.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
