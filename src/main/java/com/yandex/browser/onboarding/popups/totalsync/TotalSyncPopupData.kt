/*
 * Holds the content, layout choices and readiness flags for a total sync popup, and runs the popup
 * when observers learn the data is ready. The design state is fixed once at construction from
 * config flags, and the avatar size is derived from it lazily. Observers are trigger wrappers:
 * adding one while data is ready, or while the popup is suppressed, starts a notification pass at
 * once. Each pass asks every observer's trigger to show the popup and reports a skip when showing
 * fails.
 */
package com.yandex.browser.onboarding.popups.totalsync

import android.graphics.drawable.Drawable


import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.base.utils.Observable
import com.yandex.browser.config.Config
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.onboarding.trigger.TotalSyncPopupTriggerDataReadyObserver
import com.yandex.browser.root.`MainRoot$3`
import com.yandex.browser.sync.ReportEventBuilder
import com.yandex.browser.totalsync.TotalSyncCallback
import com.yandex.browser.totalsync.TotalSyncDesignState
import com.yandex.browser.totalsync.TotalSyncPopupImage
import com.yandex.browser.preferences.fragments.`SyncSettingsFragment$AccountAvatarLoader`
import com.yandex.report.AbstractReporter
import com.yandex.report.ReportManager
import com.yandex.yazeka.R

import org.chromium.base.ObserverList

class TotalSyncPopupData(
    val activity: YandexBrowserMainActivity,
    val portalAccountAvatarLoader: `SyncSettingsFragment$AccountAvatarLoader`
) : Observable<Any> {

    @JvmField var onStart = false
    /**
     * When true, any observer added later starts a notification pass right away.
     */
    @JvmField var dataReady = false
    /**
     * Gates the show attempt in notifyObservers; when false, addObserver still runs a pass, but it
     * does nothing for any observer.
     */
    @JvmField var showPopup = true
    var useVerticalButtons = false
    /**
     * Default callback, replaceable; it receives onPopupSkipped when showing fails.
     */
    var totalSyncCallback: TotalSyncCallback = `MainRoot$3`()

    var popupTitleText = ""
    var popupDescription = ""
    var popupCrossIconIsVisible = true
    var negativeButtonTextId: Int? = null
    var positiveButtonText = ""
    var positiveButtonLayout: Int? = null
    var negativeButtonLayout: Int? = null
    var popupDescriptionViewLayout: TotalSyncPopupLayout? = null
    var popupImageLayout: TotalSyncPopupLayout? = null
    var userAvatar: Drawable? = null
    var popupImage: TotalSyncPopupImage? = null

    @JvmField val dataReadyObservers = ObserverList<TotalSyncPopupTriggerDataReadyObserver>()

    /**
     * The searchapp profile-login param wins over the Neurobrowser feature, which applies only
     * when Config.isBrowser() is true; otherwise Default.
     */
    val designState: TotalSyncDesignState =
        if (ConfigCore.getParam_gJ3kvFI(Features.SEARCHAPP_PROFILE_LOGIN, "total_sync_redesign", false)) {
            TotalSyncDesignState.ProfileLogin.Searchapp
        } else {
            when {
                Config.isBrowser() && Features.NEUROBROWSER_POPUP_DESIGN.isEnabled -> {
                    TotalSyncDesignState.Neurobrowser
                }
                else -> TotalSyncDesignState.Default
            }
        }

    /**
     * Not thread-safe, so first access should happen on one thread; ProfileLogin states use the
     * profile-login avatar dimension, all others the account avatar dimension.
     */
    val avatarPreferredSize: Int? by lazy(LazyThreadSafetyMode.NONE) {
        activity.resources.getDimensionPixelSize(
            when (designState) {
                is TotalSyncDesignState.ProfileLogin ->
                    R.dimen.total_sync_popup_profile_login_avatar_full_size
                is TotalSyncDesignState.Default, TotalSyncDesignState.Neurobrowser  ->
                    R.dimen.total_sync_popup_account_avatar_full_size
            }
        )
    }

    override fun addObserver(o: Any) {
        // Any object that is not this observer type makes the cast throw ClassCastException.
        val observer: TotalSyncPopupTriggerDataReadyObserver = o as TotalSyncPopupTriggerDataReadyObserver
        dataReadyObservers.addObserver(observer)
        // The pass covers every observer registered so far, not only the one just added.
        if (dataReady || !showPopup) {
            notifyObservers()
        }
    }

    override fun removeObserver(o: Any) {
        val observer: TotalSyncPopupTriggerDataReadyObserver = o as TotalSyncPopupTriggerDataReadyObserver
        dataReadyObservers.removeObserver(observer)
    }

    fun notifyObservers() {
        val it = dataReadyObservers.iterator()
        while (it.hasNext()) {
            val observer: TotalSyncPopupTriggerDataReadyObserver = it.next()
            if (showPopup) {
                observer.trigger.run {
                    // A false result from show() counts as a skip, always logged with the
                    // LIGHT_COUNT_FILTER reason.
                    if (!popupProvider.get().show()) {
                        val reporter: AbstractReporter = ReportManager.getReporter("main")
                        val event = ReportEventBuilder(reporter, "total sync popup skipped")
                        event.addParameter("reason", Reason.LIGHT_COUNT_FILTER.valueToLog)
                        event.send()

                        // Runs after the skip event is sent.
                        totalSyncPopupData.totalSyncCallback.onPopupSkipped()
                    }
                }
            }
        }
    }
}
