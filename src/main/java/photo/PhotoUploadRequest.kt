package photo

/**
 * A page's request for a photo: type 2 takes it from the gallery, others from the camera;
 * folderType is the upload folder (null: 3).
 */
data class PhotoUploadRequest(val type: Int, val folderType: Int? = null)
