package com.yandex.attachments.base.data

import android.net.Uri
import com.yandex.attachments.base.FileInfo
import java.io.File

/**
 * A gallery file read by [FileInfoDataSource] from the media store row at [path]; it is the
 * [FileInfo] the gallery list holds, with the file's uri and name taken from its path, as
 * FileInfoUtils does for files.
 */
sealed class Attachment(
    val id: Long,
    val path: String,
    val dateTime: Long,
    size: Long,
    mediaType: Int,
    mimeType: String?,
    width: Int,
    height: Int,
    durationMillis: Long,
) : FileInfo(Uri.fromFile(File(path)), File(path).name, size, mediaType, mimeType, width, height, durationMillis) {

    class ImageAttachment(
        id: Long,
        path: String,
        dateTime: Long,
        size: Long,
        mimeType: String?,
        width: Int,
        height: Int,
    ) : Attachment(id, path, dateTime, size, 1, mimeType, width, height, 0L)

    class VideoAttachment(
        id: Long,
        path: String,
        dateTime: Long,
        size: Long,
        mimeType: String?,
        duration: Long,
    ) : Attachment(id, path, dateTime, size, 3, mimeType, 0, 0, duration)
}
