package app.ad.model

/**
 * 广告：轮播图片和点击后打开的页面
 */
data class AdItem(
    val posAdImageUrl: String?,
    val pageUrl: String
)
