/*
 * Creates PassportApiService instances from two providers, and loads a media-store image once the
 * store stops marking it as pending. loadScreenshot turns ContentObserver callbacks into a
 * callback flow. One initial check and each change notification query getImageIsPendingAndSize,
 * and the first size that is not pending goes to loadScreenshotImage. firstOrNull then ends
 * collection, which cancels the flow, and awaitClose unregisters the observer and cancels the
 * query signal. loadScreenshotImage takes an image manager from the first provider and requests
 * the image with the given dimensions.
 */
package com.yandex.browser.webapi.passport

import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.CancellationSignal
import android.util.Size
import com.yandex.images.ImageManagerImpl
import com.yandex.div.zoom.`ZoomState$EnumUnboxingLocalUtility`
import com.yandex.images.loadSuspend
import javax.inject.Provider
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import org.chromium.passport_mobile_api.mojom.PassportApiService
import org.chromium.services.service_manager.InterfaceFactory

class PassportApiFactory(
    @JvmField val mPortalAccountProvider: Provider<*>,
    @JvmField val mPortalLoginFlowController: Provider<*>,
) : InterfaceFactory<PassportApiService> {

    override fun createImpl(): PassportApiService {
        return PassportApiServiceImpl(mPortalAccountProvider, mPortalLoginFlowController)
    }

    internal suspend fun loadScreenshot(context: Context, uri: Uri): Any? {
        // Emits the image size as soon as the media store no longer marks the image as pending
        val readySizes = callbackFlow<Size?> {
            val signal = CancellationSignal()

            fun sendIfReady() {
                // A failed or empty query reports not pending, so those cases also count as ready
                // and emit a null size.
                val (isPending, size) = getImageIsPendingAndSize(context, uri, signal)
                if (!isPending) {
                    trySend(size)
                }
            }

            val observer = object : ContentObserver(null) {
                override fun onChange(selfChange: Boolean) {
                    sendIfReady()
                }
            }
            context.contentResolver.registerContentObserver(uri, false, observer)
            // The observer is registered before this first check, so a change between the two is
            // not missed, and an image that is already ready is emitted at once.
            sendIfReady()
            awaitClose {
                context.contentResolver.unregisterContentObserver(observer)
                signal.cancel()
            }
        }
        return readySizes
            .map { size -> loadScreenshotImage(uri, size?.width ?: 0, size?.height ?: 0) }
            .firstOrNull()
    }

    fun getImageIsPendingAndSize(
        context: Context,
        uri: Uri,
        signal: CancellationSignal?,
    ): Pair<Boolean, Size?> {
        return try {
            val cursor = context.contentResolver.query(
                uri,
                arrayOf("width", "height", "is_pending"),
                null,
                null,
                null,
                signal
            ) ?: return Pair(false, null)
            cursor.use {
                if (!it.moveToNext()) {
                    Pair(false, null)
                } else {
                    val pendingIndex = it.getColumnIndex("is_pending")
                    val widthIndex = it.getColumnIndex("width")
                    val heightIndex = it.getColumnIndex("height")
                    // A missing is_pending column (index -1) counts as not pending; any nonzero
                    // value means pending.
                    val isPending = pendingIndex >= 0 && it.getInt(pendingIndex) != 0
                    val width = it.getInt(widthIndex)
                    val height = it.getInt(heightIndex)
                    Pair(isPending, Size(width, height))
                }
            }
        } catch (e: IllegalStateException) {
            // Both exceptions give the same result as an empty cursor, so loading goes ahead
            // without dimensions.
            Pair(false, null)
        } catch (e: SecurityException) {
            Pair(false, null)
        }
    }

    private suspend fun loadScreenshotImage(uri: Uri, width: Int, height: Int): Any? {
        // The provider's value must be an ImageManagerImpl, or this cast throws
        // ClassCastException.
        val imageManager = mPortalAccountProvider.get() as ImageManagerImpl
        return imageManager.loadSuspend(uri.toString()) { creator ->
            val netImage = creator.mNetImage
            netImage.mWidth = width
            netImage.mHeight = height
            // ORed in so existing source policy bits are kept; the third policy is stored as 4.
            netImage.mSourcePolicy = netImage.mSourcePolicy or `ZoomState$EnumUnboxingLocalUtility`.getIndex(3)
        }
    }
}
