package com.yandex.browser.tabs.moderntranslator

import com.yandex.browser.tabs.pagetranslator.TranslatorController
import org.chromium.base.ObserverList
import ru.yandex.searchplugin.translate.pagetranslator.`TranslateTabBinding$Observer`

/**
 * Ties a tab's page translator controller to the observers of its translation state: whether
 * translation is available, and whether the page is shown translated.
 */
class TranslateTabBindingImpl {
    @JvmField val mObservers = ObserverList<`TranslateTabBinding$Observer`>()

    @JvmField var mTranslateController: TranslatorController? = null

    fun addObserver(observer: `TranslateTabBinding$Observer`) {
        mObservers.addObserver(observer)
    }

    fun removeObserver(observer: `TranslateTabBinding$Observer`) {
        mObservers.removeObserver(observer)
    }

    fun notifyAvailability(available: Boolean) {
        for (observer in mObservers) {
            observer.onAvailabilityChanged(available)
        }
    }

    fun notifyTranslated(translated: Boolean) {
        for (observer in mObservers) {
            observer.onTranslationModeChanged(translated)
        }
    }

    /** What the translator controller tells about, passed on to the observers of [binding]. */
    class TranslatorObserver(@JvmField val binding: TranslateTabBindingImpl)
}
