package photo

/** The uploaded image's URL, handed back to the H5 page's getImgUrl with the upload type it asked for. */
data class ImgUrlPayload(val type: Int, val imgUrl: String)
