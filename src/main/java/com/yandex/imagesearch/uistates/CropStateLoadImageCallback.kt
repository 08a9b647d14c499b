/*
 * A single ImageDownloadCallback serves many unrelated callers, and classId picks how its two
 * untyped slots are read. Each constructor stores a kind plus the callback and owner values, and
 * onSuccess and both onError overloads switch on that kind to cast the slots. Kind 0 updates the
 * crop state, and other kinds fill a producer channel, image views, a drawable callback, a
 * suspended continuation, a preference icon, or a loader's bitmap map. A kind without a branch in
 * an error overload does nothing there, except that the overload taking an error then calls super.
 */
package com.yandex.imagesearch.uistates

import com.yandex.images.`ImageLoadError$CANCELLED`
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat
import com.yandex.alice.DialogInfoProvider
import com.yandex.android.common.logger.Log
import com.yandex.browser.push.inapp.ui.InAppPushViewWrapper
import com.yandex.images.CachedBitmap
import com.yandex.images.ImageDownloadCallback
import io.noties.markwon.image.AsyncDrawable
import java.lang.ref.WeakReference
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.channels.ProducerScope
import org.chromium.base.Callback
import ru.rustore.sdk.appupdate.e0
import ru.yandex.searchplugin.YandexApplicationLib
import ru.yandex.searchplugin.dialog.markwon.AliceAsyncDrawableLoader
import yads.AnalyticsEvent2
import yads.`bl0$$ExternalSyntheticLambda0`

/**
 * Image load listener shared by several callers; [classId] selects how
 * [callback] and [owner] are interpreted.
 */
class CropStateLoadImageCallback : ImageDownloadCallback {
    /**
     * Kinds 0, 2 to 5 and 7 to 10 appear in the branches below. Any other value reaches the else
     * branch of onSuccess.
     */
    val classId: Int
    /**
     * Its type depends on the kind: a lambda, a ProducerScope, a continuation, an ImageView,
     * Resources, a push wrapper, a weak reference or a drawable loader.
     */
    val callback: Any?
    val owner: Any?

    constructor(classId: Int, callback: Any?, owner: Any?) : super() {
        this.classId = classId
        this.callback = callback
        this.owner = owner
    }

    // Cut (no file creates these branches, and their classes or members are in no file): kind 1,
    // a rounded drawable for a zoom view controller, with its constructor; kind 6, a shortcut
    // created from the loaded image by a QR stream controller.

    constructor(compat: SwitchPreferenceCompat, context: Context) : super() {
        classId = 9
        // The preference is held weakly, so a pending download does not keep it reachable. The
        // kind 9 success branch skips the icon once it has been collected.
        callback = WeakReference(compat)
        // The resources are captured now so the success branch can build the BitmapDrawable
        // without a context.
        owner = context.resources
    }

    override fun onError(error: AnalyticsEvent2) {
        when (classId) {
            4 -> (owner as Callback<Drawable?>).onResult(null)
            8 -> {
                val cont = callback as CancellableContinuation<Any?>
                // A cancelled download cancels the waiting coroutine. Any other error resumes it
                // with a RuntimeException carrying error.value.
                if (error !is `ImageLoadError$CANCELLED`) {
                    cont.resumeWithException(RuntimeException(error.value))
                } else {
                    cont.cancel()
                }
            }
            10 -> if (Log.isEnabled()) {
                error.toString()
            }
            else -> super.onError(error)
        }
    }

    override fun onError() {
        when (classId) {
            // After a failure isImageReady stays false and the creator is cleared, so
            // CropState.onResume will try the load again.
            0 -> {
                (callback as (Bitmap?) -> Unit).invoke(null)
                (owner as CropState).currentImageCreator = null
            }
            // trySend does not suspend, and a failed send, for example to a closed channel, is
            // ignored.
            2 -> (callback as ProducerScope<Bitmap?>).trySend(null)
            4 -> (owner as Callback<Drawable?>).onResult(null)
            7 -> {
                val holder = callback as e0
                // Fall back to the lazily created default drawable
                val drawable = (holder.f as Lazy<*>).value as Drawable?
                holder.e = drawable
                // Listeners are notified only when the fallback drawable exists.
                if (drawable != null) {
                    // Iterating over a copy lets a listener add or remove listeners without
                    // breaking the loop.
                    for (listener in (holder.g as ArrayList<() -> Unit>).toList()) {
                        listener()
                    }
                }
            }
        }
    }

    override fun onSuccess(bitmap: CachedBitmap) {
        when (classId) {
            0 -> {
                (callback as (Bitmap?) -> Unit).invoke(bitmap.mBitmap)
                val state = owner as CropState
                state.currentImageCreator = null
                state.isImageReady = true
            }
            2 -> {
                val scope = callback as ProducerScope<Bitmap?>
                val loaded = bitmap.mBitmap
                // Degenerate bitmaps are replaced with the fallback one
                if (loaded.width > 1 && loaded.height > 1) {
                    scope.trySend(loaded)
                } else {
                    scope.trySend(owner as Bitmap)
                }
            }
            3 -> {
                val loaded = bitmap.mBitmap
                (callback as ImageView).setImageBitmap(loaded)
                (owner as ImageView).setImageBitmap(loaded)
            }
            // For kind 4, callback holds the Resources and owner holds the Callback.
            4 -> (owner as Callback<Drawable?>).onResult(BitmapDrawable(callback as Resources, bitmap.mBitmap))
            5 -> {
                val ordinal = (callback as InAppPushViewWrapper).pushData.pushKind.ordinal
                // Ordinals 0 and 1 show the ImageView taken from owner, ordinal 2 does nothing,
                // and any other ordinal calls m().
                if (ordinal == 0 || ordinal == 1) {
                    ((owner as DialogInfoProvider).dialogInfoJob as ImageView).visibility = View.VISIBLE
                } else if (ordinal != 2) {
                    `bl0$$ExternalSyntheticLambda0`.m()
                }
            }
            7 -> {
                val holder = callback as e0
                // Ignore results for an image that is no longer requested
                if ((holder.h as String?) == (owner as String?)) {
                    holder.e = BitmapDrawable((holder.a as Activity).resources, bitmap.mBitmap)
                    for (listener in (holder.g as ArrayList<() -> Unit>).toList()) {
                        listener()
                    }
                }
            }
            8 -> {
                val cont = callback as CancellableContinuation<Any?>
                // When the waiting coroutine was already cancelled or resumed, the owner's
                // transform is not run at all.
                if (cont.isActive) {
                    cont.resume((owner as (CachedBitmap) -> Any?).invoke(bitmap))
                }
            }
            9 -> {
                val preference: Preference? = (callback as WeakReference<SwitchPreferenceCompat>).get()
                if (preference != null) {
                    preference.icon = BitmapDrawable(owner as Resources, bitmap.mBitmap)
                }
            }
            else -> {
                // Kind 10 and any kind without its own branch are read as the loader pairing. The
                // put below replaces an earlier bitmap stored under the same destination.
                val loader = callback as AliceAsyncDrawableLoader
                val aliceStore: YandexApplicationLib = loader.aliceStore
                val drawable = owner as AsyncDrawable
                val destination = drawable.destination
                (aliceStore.mStartComponent as LinkedHashMap<String, CachedBitmap>)[destination] = bitmap
                loader.setFaviconImage(drawable, bitmap)
            }
        }
    }
}
