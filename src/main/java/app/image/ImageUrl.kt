package app.image

import app.action.BaseEvent

/**
 *@Description: 图片链接
 */
class ImageUrl(val url: String) : BaseEvent
