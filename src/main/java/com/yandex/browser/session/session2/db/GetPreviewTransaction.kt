// The coroutine base classes are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com.yandex.browser.session.session2.db

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.yandex.browser.session.LimitedSizeDatabaseWrapper

import java.nio.ByteBuffer
import java.util.UUID

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Kind 0 reads the stored preview of [thumbnailId] as a bitmap; any other kind drops the stored preview.
 */
class GetPreviewTransaction(
    val database: SessionDatabase,
    completion: Continuation<Any?>?,
    val facade: SessionDatabaseFacade,
    val thumbnailId: UUID,
    val kind: Int
) : SuspendLambda(1, completion), Function1<Any?, Any?> {
    /**
     * Any kind other than 0 is stored as 1 in the copy, so only read (0) and drop (1) reach
     * invokeSuspend.
     */
    override fun create(completion: Continuation<*>): Continuation<Unit> {
        return when (kind) {
            0 -> GetPreviewTransaction(
                database, completion as Continuation<Any?>, facade, thumbnailId, 0
            )
            else -> GetPreviewTransaction(
                database, completion as Continuation<Any?>, facade, thumbnailId, 1
            )
        } as Continuation<Unit>
    }

    override fun invoke(value: Any?): Any? {
        return (create(value as Continuation<*>) as GetPreviewTransaction).invokeSuspend(Result.success(Unit))
    }

    /**
     * Neither branch suspends. The result is returned directly: a Bitmap or null for kind 0, and
     * Unit otherwise.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                result.getOrThrow()
                // Both branches commit the id generator before touching the preview store.
                facade.chromiumIdGenerator.commit()
                val limitedSizeDatabase =
                    facade.sessionDatabaseProvider.limitedSizeDatabaseWrapper
                val data = limitedSizeDatabase.getData(
                    database.openHelper.writableDatabase,
                    thumbnailId
                )
                // A missing stored preview yields null rather than an error.
                if (data == null) {
                    return null as Bitmap?
                }
                // The stored data starts with the bitmap density as a 4-byte int.
                val density = ByteBuffer.wrap(data, 0, 4).getInt()
                // The image starts after the 4-byte prefix; for example, 1004 stored bytes decode
                // 1000 bytes from offset 4. ByteBuffer reads the prefix big-endian, and data
                // shorter than 4 bytes makes wrap throw.
                val bitmap = BitmapFactory.decodeByteArray(data, 4, data.size - 4)
                // decodeByteArray returns null for bytes it cannot decode, and that null is
                // returned without a density.
                if (bitmap != null) {
                    bitmap.setDensity(density)
                }
                return bitmap
            }
            else -> {
                result.getOrThrow()
                facade.chromiumIdGenerator.commit()
                val limitedSizeDatabase =
                    facade.sessionDatabaseProvider.limitedSizeDatabaseWrapper
                // This removes the stored preview of thumbnailId through the same wrapper and
                // writable database that the read uses.
                limitedSizeDatabase.dropData(
                    database.openHelper.writableDatabase,
                    thumbnailId
                )
                return Unit
            }
        }
    }
}
