/*
 * Holds a single image URL as an immutable value.
 */
package app.renew.model

class ImageInfo(
    val imageUrl: String
)
