package com.yandex.browser.session.session2.db

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.util.UUID

internal fun SessionDatabase.setPreviewInTransaction(
    databaseFacade: SessionDatabaseFacade,
    preview: Bitmap,
    thumbnailId: UUID
) {
    databaseFacade.chromiumIdGenerator.commit()

    // When pack() returns null, no preview is stored.
    preview.pack()?.let { previewBytes ->
        val limitedSizeDatabaseWrapper =
            databaseFacade.sessionDatabaseProvider.limitedSizeDatabaseWrapper
        limitedSizeDatabaseWrapper.setData(openHelper.writableDatabase, thumbnailId, previewBytes)
    }
}

/**
 * Packs the preview as GetPreviewTransaction reads it: the density as a 4-byte big-endian int,
 * then the PNG image. Null when the bitmap cannot be compressed.
 */
private fun Bitmap.pack(): ByteArray? {
    val out = ByteArrayOutputStream()
    out.write(ByteBuffer.allocate(4).putInt(density).array())
    return if (compress(Bitmap.CompressFormat.PNG, 100, out)) out.toByteArray() else null
}
