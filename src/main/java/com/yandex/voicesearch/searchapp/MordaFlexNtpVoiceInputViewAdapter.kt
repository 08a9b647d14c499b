/*
 * Supplies the Div custom view for the "voice_search_2024" type. It inflates a voice input button,
 * reads light and dark icon URLs and base64 preview images from the custom props, and shows the
 * pair that fits the current theme and incognito state. It is also a LiveData holding a weak
 * reference to the last bound button, so observers can reach it without keeping it alive. While
 * active it tracks incognito changes, which reapply the images to the held button, and theme
 * changes, which are cached in isDarkTheme; onActive compares that cache with the live theme to
 * catch switches made while inactive. bindView fills the four fields that updatePreview reads, so
 * nothing shows before a bind.
 */
package com.yandex.voicesearch.searchapp

import javax.inject.Provider
import com.yandex.images.ImageManagerImpl
import android.graphics.BitmapFactory
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LiveData
import androidx.room.util.DBUtilApp
import com.yandex.messenger.websdk.internal.DownloadUtil
import com.yandex.alice.voice.ui.VoiceInputButton
import com.yandex.alice.voice.ui.VoiceInputButtonConfig
import com.yandex.browser.incognito.IncognitoStateHelperImpl
import com.yandex.browser.incognito.`IncognitoStateHelper$StateObserver`
import com.yandex.browser.theme.dark.DarkTheme
import com.yandex.browser.theme.dark.`DarkTheme$Observer`
import com.yandex.div.core.DivCustomContainerViewAdapter
import com.yandex.div.core.state.DivStatePath
import com.yandex.div.core.view2.Div2View
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.DivCustom
import com.yandex.images.NetImageCreator
import com.yandex.yazeka.R
import java.lang.ref.WeakReference
import org.json.JSONObject

internal class MordaFlexNtpVoiceInputViewAdapter(
    private val imageManager: Provider<ImageManagerImpl>,
    private val darkTheme: DarkTheme,
    private val incognitoStateHelper: IncognitoStateHelperImpl,
    private val voiceInputButtonConfig: VoiceInputButtonConfig
) : LiveData<WeakReference<VoiceInputButton>>(),
    DivCustomContainerViewAdapter {

    /**
     * Set from "icon_url" and "icon_url_dark" and overwritten on every bindView, so they always
     * describe the last bound view; null when the key or the props are missing.
     */
    private var lightIconUrl: String? = null
    private var darkIconUrl: String? = null
    /**
     * Base64 image data from "preview" and "preview_dark", decoded into a bitmap by updatePreview.
     */
    private var lightPreview: String? = null
    private var darkPreview: String? = null

    /**
     * Cached theme flag. onActive compares it with the live value to detect a theme switch made
     * while themeObserver was detached.
     */
    private var isDarkTheme = darkTheme.isEnabled
    private val themeObserver = `DarkTheme$Observer` { isDarkTheme = darkTheme.isEnabled }
    /**
     * Returns early when no button has been bound or the referenced button has already been
     * collected.
     */
    private val incognitoObserver = `IncognitoStateHelper$StateObserver` { updatePreview(value?.get() ?: return@`IncognitoStateHelper$StateObserver`) }

    override fun createView(divCustom: DivCustom, div2View: Div2View, expressionResolver: ExpressionResolver, divStatePath: DivStatePath): View {
        // attachToRoot is false, so div2View only supplies layout params and the Div framework
        // attaches the view itself.
        return LayoutInflater
            .from(div2View.context)
            .inflate(R.layout.voice_search_button_layout, div2View, false)
    }

    override fun bindView(
        view: View,
        divCustom: DivCustom,
        div2View: Div2View,
        expressionResolver: ExpressionResolver,
        divStatePath: DivStatePath
    ) {
        val voiceInputButton = view.findViewById<VoiceInputButton>(R.id.voice_input_button)
        voiceInputButton.bind(voiceInputButtonConfig)

        val customProps = divCustom.customProps

        // A null customProps yields (null, null), which clears the previously stored URLs.
        val (lightUrl, darkUrl) = customProps.getImageUrl()
        lightIconUrl = lightUrl
        darkIconUrl = darkUrl

        val (lightPreviewUrl, darkPreviewUrl) = customProps.getPreviewUrl()
        lightPreview = lightPreviewUrl
        darkPreview = darkPreviewUrl

        // Images are applied before the button is published, so observers get a button that
        // already shows them.
        updatePreview(voiceInputButton)
        // The WeakReference lets the Div framework drop the view without this adapter keeping it
        // alive.
        value = WeakReference(voiceInputButton)
    }

    override fun release(view: View, divCustom: DivCustom) = Unit

    /**
     * Exact, case-sensitive match; any other custom type is rejected.
     */
    override fun isCustomTypeSupported(customType: String): Boolean =
        customType.equals("voice_search_2024")

    override fun onActive() {
        darkTheme.addObserver(themeObserver)
        incognitoStateHelper.addObserver(incognitoObserver)
        // Example: the theme turns dark while inactive, so the cache holds false and the live
        // value is true; the cache is updated and the held button gets the dark images.
        if (isDarkTheme != darkTheme.isEnabled) {
            isDarkTheme = darkTheme.isEnabled
            value?.get()?.let { updatePreview(it) }
        }
    }

    /**
     * With the theme observer gone, a later switch is detected only by the comparison in onActive.
     */
    override fun onInactive() {
        darkTheme.removeObserver(themeObserver)
    }

    /**
     * The pair is ordered (light, dark); a null receiver gives (null, null).
     */
    private fun JSONObject?.getImageUrl(): Pair<String?, String?> = Pair(
        this?.let { DownloadUtil.getStringOrNull("icon_url", it) },
        this?.let { DownloadUtil.getStringOrNull("icon_url_dark", it) },
    )

    private fun JSONObject?.getPreviewUrl(): Pair<String?, String?> = Pair(
        this?.let { DownloadUtil.getStringOrNull("preview", it) },
        this?.let { DownloadUtil.getStringOrNull("preview_dark", it) },
    )

    private fun updatePreview(voiceInputButton: VoiceInputButton) {
        // Incognito forces the dark images even in light theme. Example: light theme with
        // incognito on selects darkIconUrl and darkPreview.
        val (lightThemeIcon, darkThemeIcon) = if (darkTheme.isEnabled || incognitoStateHelper.isIncognito) {
            darkIconUrl to darkPreview
        } else {
            lightIconUrl to lightPreview
        }

        // Despite the names, the first value is the icon URL and the second is the base64 preview.
        val (iconUrl, previewBase64) = Pair(lightThemeIcon, darkThemeIcon)
        DBUtilApp.assertsAreIgnored()
        DBUtilApp.assertsAreIgnored()
        // A null URL skips loading and leaves the button's current image in place.
        if (iconUrl != null) {
            NetImageCreator(iconUrl, imageManager.get()).intoImpl(voiceInputButton, null)
        }
        if (previewBase64 != null) {
            // The preview is decoded on the calling thread. If decodeByteArray cannot read the
            // bytes it returns null, and the button's image is cleared.
            val decodedString = Base64.decode(previewBase64, Base64.DEFAULT)
            voiceInputButton.setImageBitmap(BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size))
        }
    }
}
