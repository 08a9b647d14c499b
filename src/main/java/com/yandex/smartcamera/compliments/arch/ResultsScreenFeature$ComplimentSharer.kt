package com.yandex.smartcamera.compliments.arch

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import com.yandex.iot.js.JsSerializers
import com.yandex.smartcam.ShareController
import com.yandex.yazeka.R
import java.io.IOException
import ru.rustore.sdk.appupdate.SharedCallbackHolder

/**
 * Shares the rendered compliment picture of the results screen: controllers is the context,
 * supportedControllers the share controller, currentController the compliment renderer and
 * listener the image saver (SharedCallbackHolder, which MusicBarSwitch read under the name K).
 * Built by SearchCameraModeFacade and Navigator_Factory (case 12) for ResultsScreenFeature. Moved
 * out of com.yandex.music.view.MusicBarSwitch (kind 19 and share), bodies unchanged.
 */
class `ResultsScreenFeature$ComplimentSharer`(
    controllers: Context,
    supportedControllers: ShareController,
    currentController: JsSerializers,
    listener: SharedCallbackHolder,
) {
    @JvmField
    var supportedControllers: Any? = supportedControllers

    @JvmField
    var currentController: Any? = currentController

    @JvmField
    var controllers: Any? = controllers

    @JvmField
    var listener: Any? = listener

    suspend fun share(state: ResultsScreenFeature.State) {
        val rendered = (currentController as JsSerializers).renderCompliment(state)
        // When rendering fails, the method returns quietly and nothing is shared.
        if (rendered.exceptionOrNull() != null) {
            return
        }
        val bitmap = rendered.getOrThrow() as Bitmap
        val uri: Uri
        try {
            uri = (listener as SharedCallbackHolder).saveImage(bitmap) as Uri
        } catch (e: IOException) {
            return
        } finally {
            // The bitmap is recycled whether or not saving succeeded, so it must not be used after
            // this point.
            bitmap.recycle()
        }
        val text = (controllers as Context).getString(R.string.smartcamera_compliments_searchapp_share_text)
        val supportedControllers = this.supportedControllers as ShareController
        val intent = Intent()
        intent.action = "android.intent.action.SEND"
        intent.putExtra("android.intent.extra.TEXT", text as CharSequence)
        intent.putExtra("android.intent.extra.STREAM", uri)
        // Flag 1 grants read access to the URI. The ClipData carries that grant through the
        // chooser to the receiving app.
        intent.clipData = ClipData.newRawUri(null, uri)
        intent.addFlags(1)
        intent.type = "image/*"
        supportedControllers.activity.startActivity(Intent.createChooser(intent, null))
    }
}
