package app.cover

/**
 * What the picture picker shows as every album's cover: any model Glide can load (URL, Uri, File,
 * resource id). Null shows the placeholder.
 */
object AlbumCoverSource {
    var model: Any? = null
}
