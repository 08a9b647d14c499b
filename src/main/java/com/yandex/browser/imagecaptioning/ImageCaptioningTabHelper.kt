/*
 * Ties two optional features to one tab's WebContents: a native image-captioning bridge and an
 * accessibility preference listener. onComponentCreate sets up each one only when its feature flag
 * is on, and the listener also needs accessibility to be enabled. The destroy listener registered
 * with the searcher in init tears both down. When a feature is off, its field stays null, so
 * teardown skips it.
 */
package com.yandex.browser.imagecaptioning

import J.N
import com.yandex.browser.config.Features
import com.yandex.browser.config.di.isAccessibilityEnabled
import com.yandex.browser.lib.tab.webcontents.WebContentsComponentCreate
import com.yandex.browser.longtap.WebSearcher
import com.yandex.browser.passman.report.PassmanActiveTabProviderImpl
import com.yandex.browser.preferences.PreferenceHolder
import com.yandex.browser.preferences.`PreferenceHolder$ChangeListener`
import com.yandex.xplat.common.YSDate
import org.chromium.content_public.browser.WebContents
import org.chromium.content_public.browser.WebContentsObserver

class ImageCaptioningTabHelper internal constructor(private val webContents: WebContents,
                                                    private val preferenceProvider: PassmanActiveTabProviderImpl,
                                                    searcher: WebSearcher) : WebContentsObserver(webContents), WebContentsComponentCreate {
    /**
     * Non-null only between a create with context description enabled and destruction; its value
     * holds the handle that the native call returned for this webContents.
     */
    private var imageCaptioningTabBridge: YSDate? = null
    private var preferenceChangeListener: `PreferenceHolder$ChangeListener`? = null

    init {
        // Registered at construction, so teardown is wired up even if onComponentCreate never sets
        // anything up.
        searcher.addDestroyListener(::onWebContentsComponentDestroyed)
    }

    override fun onComponentCreate() {
        if (Features.IMAGE_CAPTIONING.isContextDescriptionEnabled()) {
            imageCaptioningTabBridge = YSDate().also {
                it.value = N.`MP$krCGM`(it, webContents)
            }
        }
        if (Features.IMAGE_CAPTIONING.isTalkBackSupportEnabled() && isAccessibilityEnabled) {
            val listener = `PreferenceHolder$ChangeListener` { }
            // The listener is added to the active tab provider's holder and then fed the current
            // value once, so it starts in sync instead of waiting for the first change. A null or
            // false retrieve() both count as disabled.
            preferenceChangeListener = listener.also {
                (preferenceProvider.mActiveTabProvider.value as PreferenceHolder?)?.addChangeListener(it)
                val isPreferenceEnabled =
                        (preferenceProvider.mActiveTabProvider.value as PreferenceHolder?)?.retrieve() == true
                it.onChanged(isPreferenceEnabled)
            }
        }
    }

    private fun onWebContentsComponentDestroyed() {
        preferenceChangeListener?.let { listener ->
            (preferenceProvider.mActiveTabProvider.value as PreferenceHolder?)?.removeChangeListener(listener)
        }
        // The bridge is released using its stored value, then the field is cleared so a second
        // destroy skips the native call.
        imageCaptioningTabBridge?.let { N.M9I3AGcX(it.value, it) }
        imageCaptioningTabBridge = null
    }
}
