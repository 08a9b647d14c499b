/*
 * Builds the intent that opens camera image search. When the optional smart camera screen builder
 * is bound, that builder makes the intent from the given SmartCameraIntentParams. Otherwise a
 * RequestFactory is configured from the context and arguments and builds a camera intent.
 */
package ru.yandex.searchplugin.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri

import ru.yandex.searchplugin.smartcamera.screen.SmartCameraIntentParams

import com.yandex.browser.smartcamera.SmartCameraScreenIntentBuilderImpl
import com.yandex.browser.utils.ExternalOptional
import com.yandex.imagesearch.ImageSearchAppearance
import com.yandex.yatagan.Lazy

import java.util.UUID

import javax.inject.Provider

import retrofit2.RequestFactory

public class ImageSearchHelper(private val smartCameraScreenIntentBuilder: ExternalOptional) {
    public fun buildIntent(
        context: Context,
        headersResId: Int,
        contentType: Uri? = null,
        builder: SmartCameraIntentParams = SmartCameraIntentParams(3),
    ): Intent {
        val optional = smartCameraScreenIntentBuilder.optional

        // A null value selects the fallback below. On the smart camera path, context, headersResId
        // and contentType are ignored.
        val value: Provider<*>? = optional.value as Lazy<*>?
        if (value != null) {
            val smartCameraScreenIntentBuilderImpl = value.get() as SmartCameraScreenIntentBuilderImpl
            return smartCameraScreenIntentBuilderImpl.buildIntent(builder)
        }

        return RequestFactory(context).apply {
            method = ImageSearchAppearance.EXTERNAL
            // The resource id is resolved through the context, so it must name a string resource.
            headers = context.getString(headersResId)
            isKotlinSuspendFunction = false
            // A fresh random UUID string is made on each call, so every fallback intent gets a
            // distinct value here.
            httpMethod = UUID.randomUUID().toString()
            this.contentType = contentType
        }.buildCameraIntent()
    }
}
