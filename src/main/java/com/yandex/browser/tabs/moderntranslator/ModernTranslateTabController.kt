/*
 * Tracks the translation state of one tab's WebContents and passes each change on to the
 * registered observers' bindings. State arrives through onTranslateModeAvailable,
 * onIsPageTranslatedChanged, onIsImagesTranslatedChanged and onDetectionCompleted, and the
 * TranslatorController getters expose it. When a page turns translated while its images are not,
 * the controller may offer an image-translation promo once per session. The first offer is a popup
 * and later ones are info bars. The promo object is kept in the DivBenderHeader's data slot so
 * that later state changes can dismiss it. switchTranslatorMode turns the saved image preference
 * into a flag and forwards the toggle request with the handle, which onDestroy sets to zero.
 */
package com.yandex.browser.tabs.moderntranslator

import J.N

import android.app.Activity
import android.content.Context

import com.yandex.browser.BuildConfig
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent`
import com.yandex.browser.YazekaBrowserMainActivityComponent
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.base.utils.preferences.CommonPreferencesWrapperImpl
import com.yandex.browser.config.Features
import com.yandex.browser.externalcache.ExternalCacheWarnInfoBar
import com.yandex.browser.onboarding.CommonPopupFactoryImpl
import com.yandex.browser.onboarding.CommonPopupFactoryImpl.CommonPopup
import com.yandex.browser.pip.BooleanPreferenceChangeListener
import com.yandex.browser.startup.CallbackHolder
import com.yandex.browser.tabs.TabLoadHandlerRunnable
import com.yandex.browser.tabs.books.BooksLibBridgeSpecifiedBooksDelegatesLambda
import com.yandex.browser.tabs.navigation.TabMapLambda
import com.yandex.browser.tabs.pagetranslator.TranslatorController
import com.yandex.imagesearch.qr.ui.QrResultViewControllerLambda
import com.yandex.lib.islandbottombar.IslandBottomBarViewLambda
import com.yandex.onboarding.PopupIdentity
import com.yandex.onboarding.view.CommonPopupParams
import com.yandex.report.ReportManager
import com.yandex.yazeka.R

import kotlin.jvm.internal.Ref

import org.chromium.base.Log
import org.chromium.base.ObserverList
import org.chromium.chrome.browser.infobar.InfoBarContainer
import org.chromium.content_public.browser.WebContents
import org.chromium.ui.base.WindowAndroid

import ru.yandex.searchplugin.portal.api2.DivBenderHeader
import ru.yandex.searchplugin.portal.api2.DivBenderOmnibox
import ru.yandex.searchplugin.portal.api2.DivNtp
import ru.yandex.searchplugin.translate.pagetranslator.`TranslateTabBinding$Observer` as Observer
import ru.yandex.searchplugin.translate.pagetranslator.promo.ImageTranslateDismissablePopup
import ru.yandex.searchplugin.translate.pagetranslator.promo.ImageTranslatePromoSnackbarLayout
import ru.yandex.searchplugin.translate.pagetranslator.promo.ImageTranslatePromoSnackbarLayoutDefault
import ru.yandex.searchplugin.translate.pagetranslator.promo.ImageTranslatePromoSnackbarLayoutNeurobrowser
import com.yandex.onboarding.`PopupIdentity$Gdpr`


/**
 * mDelegate's mPreferencesManager is cast to DivBenderHeader at every use, and its data field
 * holds the promo currently on screen, if there is one.
 */
class ModernTranslateTabController(
    @JvmField val mDelegate: AutoTranslateSettingStrategy,
    @JvmField var mNativeModernTranslateTabController: Long,
    @JvmField val mWebContents: WebContents
) : TranslatorController {
    /**
     * Each observer is reached through its binding: availability and translation changes call the
     * binding, and detection results go to the binding's own observers.
     */
    @JvmField val mObservers = ObserverList<TranslateTabBindingImpl.TranslatorObserver>()
    /**
     * Set only by onTranslateModeAvailable, and read by both the menu and the omnibox button
     * getters.
     */
    @JvmField var mIsTranslateModeAvailable = false
    /**
     * Holds the last reported state; onIsPageTranslatedChanged reads this old value before
     * overwriting it, to detect a false-to-true transition.
     */
    @JvmField var mIsPageTranslated = false
    @JvmField var mAreImagesTranslated = false
    /**
     * Limits the promo to one showing; it becomes true only when a popup or info bar was actually
     * shown, and onTranslateModeAvailable resets it.
     */
    @JvmField var mPromoShownInSession = false

    companion object {
        @JvmStatic
        public fun create(
            nativeController: Long,
            webContents: WebContents
        ): ModernTranslateTabController {
            BuildConfig.get()
            // Wraps a fresh preferences wrapper in DivBenderHeader inside the strategy, so each
            // controller gets its own promo data slot.
            return ModernTranslateTabController(
                AutoTranslateSettingStrategy(
                    DivBenderHeader(
                        CommonPreferencesWrapperImpl()
                    )
                ),
                nativeController,
                webContents
            )
        }

        @JvmStatic
        public fun fromWebContents(webContents: WebContents?): ModernTranslateTabController? {
            if (webContents == null) {
                return null
            }
            // Destroyed contents yield null before any lookup is made; otherwise the lookup result
            // is cast, and that cast may itself be null.
            return if (webContents.isDestroyed) {
                null
            } else N.MAj90LUT(webContents) as ModernTranslateTabController?
        }
    }

    override fun isMenuTranslatorButtonEnabled(): Boolean = mIsTranslateModeAvailable

    override fun isInTranslatorMode(): Boolean = mIsPageTranslated

    override fun isOmniboxTranslatorButtonEnabled(): Boolean = mIsTranslateModeAvailable

    /**
     * Only clears the handle; observers stay registered, and later promo checks see zero and skip
     * the handle-based query.
     */
    public fun onDestroy() {
        mNativeModernTranslateTabController = 0
    }

    /**
     * Fans out in two levels, to every binding of every observer and then to each of that
     * binding's observers; the boolean argument is not forwarded.
     */
    public fun onDetectionCompleted(switchToIntHint: Boolean) {
        for (observer in mObservers) {
            for (observer2 in observer.binding.mObservers) {
                (observer2 as Observer).onDetectionCompleted()
            }
        }
    }

    /**
     * A promo is offered only while images are untranslated, so once they become translated any
     * shown promo is dismissed and its reference dropped.
     */
    public fun onIsImagesTranslatedChanged(areImagesTranslated: Boolean) {
        if (areImagesTranslated) {
            val preferencesManager = mDelegate.mPreferencesManager as DivBenderHeader
            (preferencesManager.data as ImageTranslateDismissablePopup?)?.dismiss()
            preferencesManager.data = null
        }
        mAreImagesTranslated = areImagesTranslated
    }

    public fun onIsPageTranslatedChanged(isPageTranslated: Boolean) {
        // Returns before any state update, so on destroyed contents mIsPageTranslated keeps its
        // old value and observers hear nothing.
        if (mWebContents.isDestroyed) {
            return
        }
        var omnibox: DivBenderOmnibox? = null
        val style = mDelegate
        if (isPageTranslated) {
            // Fires only on a false-to-true transition. Two true reports in a row skip this on the
            // second, because mIsPageTranslated is already true by then.
            if (!mIsPageTranslated && !mAreImagesTranslated && !mPromoShownInSession) {
                val nativeController = mNativeModernTranslateTabController
                var promoShown = false
                // A zero handle short-circuits the check, so N.MRfIGluI is never called with zero,
                // and the promo path still runs.
                if (nativeController == 0L || !N.MRfIGluI(nativeController)) {
                    val resultCallback = TabLoadHandlerRunnable(this, 14)
                    val preferencesManager = style.mPreferencesManager as DivBenderHeader
                    val provideInfoBarContainer =
                        AutoTranslateSettingStrategy.Companion::provideSnackbarInfoBarContainer
                    // promoCallback receives the final boolean whenever no promo ends up shown:
                    // feature off, saved user setting, exhausted count, or nowhere to show it.
                    val promoCallback = BooksLibBridgeSpecifiedBooksDelegatesLambda(resultCallback, 12)
                    run showPromo@{
                        if (!Features.IMAGE_TRANSLATOR.isEnabled()) {
                            promoCallback.run(false)
                        } else {
                            // A saved user choice wins outright and no promo is built.
                            val userSetting = preferencesManager.getUserSetting()
                            if (userSetting != null) {
                                promoCallback.run(userSetting)
                            } else {
                                // Boxed in a Ref so popupCallback shares the same counter with
                                // this method.
                                val shownCount = Ref.IntRef()
                                shownCount.element =
                                    CommonPreferences.getInt("image_translate_promo_shown_count", 0)
                                (preferencesManager.data as ImageTranslateDismissablePopup?)?.dismiss()
                                preferencesManager.data = null
                                // Once the count says no more popups, the stored chosen value is
                                // used instead, with false when it was never stored.
                                if (DivBenderHeader.noPopupAnymore(shownCount.element)) {
                                    promoCallback.run(
                                        CommonPreferences.getBoolean("image_translate_promo_chosen_value", false)
                                    )
                                } else {
                                    val popupCallback =
                                        QrResultViewControllerLambda(preferencesManager, shownCount, promoCallback, 13)
                                    // The first promo is tried as a popup, later ones and the fallback are info bars.
                                    if (shownCount.element < 1) {
                                        // The popup needs the window's activity to be a
                                        // YandexBrowserMainActivity with a component. Otherwise,
                                        // for example with count 0 and another activity,
                                        // popupHolder stays null and the info-bar path below is
                                        // tried.
                                        val topLevelNativeWindow: WindowAndroid? = mWebContents.topLevelNativeWindow
                                        val activity: Activity? = topLevelNativeWindow?.activity?.get()
                                        val component: YazekaBrowserMainActivityComponent? =
                                            if (activity !is YandexBrowserMainActivity) null else activity.getComponent()
                                        val popupHolder: CallbackHolder?
                                        if (component != null) {
                                            val impl: CommonPopupFactoryImpl =
                                                (component as `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl`)
                                                    .cacheCommonPopupFactoryImpl()
                                            // The listener routes both the positive button and the
                                            // dismissal to popupCallback, which shares the counter
                                            // and promoCallback.
                                            val listener = BooleanPreferenceChangeListener()
                                            listener.callback = popupCallback
                                            val builder = impl.createParamsBuilder(`PopupIdentity$Gdpr`.IMAGE_TRANSLATE_PROMO)
                                            builder.title(R.string.bro_image_translate_promo_title)
                                            builder.description = R.string.bro_image_translate_promo_description
                                            builder.positiveText(R.string.bro_image_translate_popup_positive_button)
                                            builder.positiveAction = TabMapLambda(listener, 5)
                                            builder.onDismiss = IslandBottomBarViewLambda(listener, 4)
                                            builder.image = R.drawable.image_translation_promo_light
                                            builder.darkImage = R.drawable.image_translation_promo_dark
                                            val params: CommonPopupParams = builder.build()
                                            val popup = CommonPopup(impl, params)
                                            popup.show()
                                            // The holder pairs the shown popup with its callback;
                                            // storing it in data lets later state changes dismiss
                                            // it.
                                            popupHolder = CallbackHolder(23, popup, popupCallback)
                                        } else {
                                            popupHolder = null
                                        }
                                        preferencesManager.data = popupHolder
                                        if (popupHolder != null) {
                                            promoShown = true
                                            // Leaves the promo block early so no info bar is added
                                            // as well.
                                            return@showPromo
                                        }
                                    }
                                    val container: InfoBarContainer? = provideInfoBarContainer(mWebContents)
                                    // An info bar is added only to an existing, empty container,
                                    // so the promo never stacks on another info bar.
                                    if (container != null && !container.hasInfoBars()) {
                                        val topLevelNativeWindow: WindowAndroid? = mWebContents.topLevelNativeWindow
                                        if (topLevelNativeWindow != null) {
                                            val contextRef = topLevelNativeWindow.mContextRef
                                            if (contextRef != null) {
                                                // The context comes from a reference that can yield
                                                // null, in which case nothing is shown.
                                                val context = contextRef.get() as Context?
                                                if (context != null) {
                                                    val layout: ImageTranslatePromoSnackbarLayout =
                                                        if (Features.NEUROBROWSER_POPUP_DESIGN.allowInfoBarsRedesign()) {
                                                            ImageTranslatePromoSnackbarLayoutNeurobrowser.INSTANCE
                                                        } else {
                                                            ImageTranslatePromoSnackbarLayoutDefault.INSTANCE
                                                        }
                                                    val bar = ExternalCacheWarnInfoBar(
                                                        DivNtp(popupCallback, 6),
                                                        0,
                                                        layout.icon,
                                                        context.resources.getString(layout.text),
                                                        null,
                                                        context.resources
                                                            .getString(R.string.bro_image_translate_promo_positive_button),
                                                        context.resources.getString(layout.negativeButtonText),
                                                        2
                                                    )
                                                    container.addInfoBar(bar)
                                                    omnibox = DivBenderOmnibox(5, bar, popupCallback)
                                                }
                                            }
                                        }
                                    }
                                    // omnibox is still null if any container, window or context
                                    // check failed; the slot is cleared and promoCallback gets
                                    // false.
                                    preferencesManager.data = omnibox
                                    if (omnibox == null) {
                                        promoCallback.run(false)
                                    } else {
                                        promoShown = true
                                    }
                                }
                            }
                        }
                    }
                    // Stays false when nothing was shown, so the next false-to-true transition
                    // tries again.
                    mPromoShownInSession = promoShown
                }
            }
        } else {
            // When the page stops being translated, any promo is dismissed.
            val preferencesManager = style.mPreferencesManager as DivBenderHeader
            (preferencesManager.data as ImageTranslateDismissablePopup?)?.dismiss()
            preferencesManager.data = null
        }
        // Assigned only after the promo logic, because the transition test above needs the
        // previous value.
        mIsPageTranslated = isPageTranslated
        for (observer in mObservers) {
            observer.binding.notifyTranslated(mIsPageTranslated)
        }
    }

    public fun onPageTranslationDeclinedByUser() {
        // Logs a fixed event on the reporter named main; switchTranslatorMode calls this when
        // leaving translated mode.
        ReportManager.getReporter("main").logEvent("translator declined")
    }

    public fun onTranslateModeAvailable(
        isAvailable: Boolean,
        isPageTranslated: Boolean,
        areImagesTranslated: Boolean
    ) {
        // All three flags are overwritten directly with no transition check, so this path never
        // shows a promo.
        mIsTranslateModeAvailable = isAvailable
        mIsPageTranslated = isPageTranslated
        mAreImagesTranslated = areImagesTranslated
        // The promo survives only when translation is available, the page is translated and images
        // are not. For example, true, true, false keeps it; any other combination dismisses it.
        if (!isAvailable || !mIsPageTranslated || mAreImagesTranslated) {
            val preferencesManager = mDelegate.mPreferencesManager as DivBenderHeader
            (preferencesManager.data as ImageTranslateDismissablePopup?)?.dismiss()
            preferencesManager.data = null
        }
        // Each availability report starts a new session, so one more promo may follow.
        mPromoShownInSession = false
        if (isAvailable) {
            // Passes the handle and whether the stored shown count still allows popups.
            N.MpdSI1Ew(
                mNativeModernTranslateTabController,
                !DivBenderHeader.noPopupAnymore(
                    CommonPreferences.getInt("image_translate_promo_shown_count", 0)
                )
            )
        }
        // Observers are notified after the flags are stored, so getters called during notification
        // see the new values.
        for (observer in mObservers) {
            observer.binding.notifyAvailability(mIsTranslateModeAvailable)
        }
    }

    override fun addObserver(provider: TranslateTabBindingImpl.TranslatorObserver) {
        mObservers.addObserver(provider)
    }

    override fun removeObserver(provider: TranslateTabBindingImpl.TranslatorObserver) {
        mObservers.removeObserver(provider)
    }

    /**
     * Toggles the mode. From translated, it logs the decline and requests the untranslated mode
     * with the flag false. From untranslated, it requests translation with the flag taken from the
     * user setting, or, once promos are used up, from the stored chosen value. screenOrientation
     * is passed through unchanged.
     */
    override fun switchTranslatorMode(screenOrientation: Int) {
        val isPageTranslated = mIsPageTranslated
        if (isPageTranslated) {
            onPageTranslationDeclinedByUser()
        }
        var general: Boolean
        if (!isPageTranslated) {
            val preferencesManager = mDelegate.mPreferencesManager as DivBenderHeader
            val userSetting = preferencesManager.getUserSetting()
            // Example: with no user setting and a count that noPopupAnymore still rejects, the
            // flag is false even if a chosen value was stored.
            general =
                if (userSetting != null) userSetting else DivBenderHeader.noPopupAnymore(CommonPreferences.getInt(
                    "image_translate_promo_shown_count",
                    0
                )) && CommonPreferences.getBoolean("image_translate_promo_chosen_value", false)
        } else {
            general = false
        }
        // The call below still goes ahead with the handle even when it is zero.
        Log.assertNotEquals(mNativeModernTranslateTabController, "Native is not initialized")
        N.MK7SQBk6(mNativeModernTranslateTabController, !isPageTranslated, general, screenOrientation)
    }
}
