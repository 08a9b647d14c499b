/*
 * Handles a change to a switch preference, with the action chosen by classId and applied to the
 * collaborator held in activity. updatePreferenceValue dispatches on classId and covers four
 * cases. One stores the value and, when it is turned on, makes a series of calls. Another handles
 * moving the cache to or from an SD card: it may run a speed test with a progress popup first,
 * then calls switchPreferenceValue. The other two store the value and then either pass it to a
 * PreferenceHolder or log the change and force a MordaDataController update.
 */
package com.yandex.browser.preferences.behavior.common

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle

import com.yandex.yatagan.Lazy
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.config.Config
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.config.NightMode
import com.yandex.browser.crashreports.Storage
import com.yandex.browser.externalcache.ExternalCacheSpeedTester
import com.yandex.browser.lib.LibBroStatics
import com.yandex.browser.lib.SearchAppApplicationInfo
import com.yandex.browser.popup.PopupWindow
import com.yandex.browser.preferences.PreferenceHolder
import com.yandex.browser.preferences.PreferencesManager
import com.yandex.browser.preferences.behavior.base.DefaultSwitchPreferenceController
import com.yandex.browser.preferences.helpers.CacheOnSdCardPreferenceClickHelper
import com.yandex.browser.preferences.helpers.CacheToSdSwitchDialog
import com.yandex.yazeka.R

import flex.utils.android.logSettingsParamChanged

import java.util.ArrayList

import okhttp3.Cookie

import ru.yandex.searchlib.InstallManager
import ru.yandex.searchplugin.morda.MordaUpdateCause
import ru.yandex.searchplugin.morda.datacontroller.MordaDataController

class AutoUpdatePreferenceController : DefaultSwitchPreferenceController {
    /**
     * Its runtime type depends on classId, so it is not always an Activity; every branch of
     * updatePreferenceValue casts it to a different type.
     */
    val activity: Any
    /**
     * This is fixed at construction and is the only input updatePreferenceValue uses to choose a
     * branch.
     */
    val classId: Int

    /**
     * This constructor always binds the apkAutoUpdate preference with classId 0, so it only
     * reaches the Activity branch.
     */
    constructor(activity: Activity, lifecycle: Lifecycle, preferencesManager: PreferencesManager) : super(lifecycle, preferencesManager.apkAutoUpdate) {
        this.classId = 0
        this.activity = activity
    }

    /**
     * The runtime type of activity must match classId, or the casts in updatePreferenceValue throw
     * ClassCastException. 0 needs an Activity, 1 a Lazy provider, 2 a PreferenceHolder, and any
     * other value a MordaDataController.
     */
    constructor(lifecycle: Lifecycle, preferenceHolder: PreferenceHolder, activity: Any, classId: Int) : super(lifecycle, preferenceHolder) {
        this.classId = classId
        this.activity = activity
    }

    /**
     * This method casts activity to Lazy, so it only works for classId 1. It compares the
     * requested value with the current external-cache state and sets or clears the restart flag.
     * It then stores the value in either case.
     */
    fun switchPreferenceValue(value: Boolean) {
        val preferenceClickHelper: CacheOnSdCardPreferenceClickHelper = (activity as Lazy<*>).get() as CacheOnSdCardPreferenceClickHelper
        val value: Boolean = value
        val externalCacheActive: Boolean = preferenceClickHelper.mCacheController.get().isExternalCacheActive
        // For example, if value is true and the external cache is inactive, the flag is set and
        // the dialog is shown. If value is true and the cache is already active, the flag is
        // removed instead.
        if (value != externalCacheActive) {
            CommonPreferences.setBoolean("move_cache_after_restart", true)
            val activity: FragmentActivity = preferenceClickHelper.mActivity
            // The dialog message is chosen from the cache's current state, not from the requested
            // value.
            val messageTextId = if (!externalCacheActive) {
                R.string.bro_settings_dialog_cache_from_sd
            } else {
                R.string.bro_settings_dialog_cache_to_sd
            }

            val dialogFragment = CacheToSdSwitchDialog()
            val bundle = Bundle()
            bundle.putInt("ARG_KEY_MESSAGE_ID", messageTextId)
            bundle.putInt("ARG_KEY_NOTE_ID", R.string.bro_settings_store_cache_on_sd_note)
            bundle.putInt("ARG_KEY_POSITIVE_TEXT_ID", R.string.bro_settings_dialog_cache_on_sd_button_restart)
            bundle.putInt("ARG_KEY_NEGATIVE_TEXT_ID", R.string.bro_settings_dialog_cache_on_sd_button_no_restart)
            dialogFragment.arguments = bundle
            dialogFragment.show(activity.getSupportFragmentManager(), "CacheToSdSwitchDialog")
        }
        else {
            // The requested state already matches the current one, so no cache move should wait
            // for the next restart.
            CommonPreferences.remove("move_cache_after_restart")
        }

        // This runs in both branches, so the value is saved whether or not the dialog was shown.
        super.updatePreferenceValue(value)
    }

    /**
     * Every branch casts value to Boolean, so any other type throws ClassCastException.
     */
    override fun updatePreferenceValue(value: Any) {
        val classId: Int = this.classId
        val activity = this.activity
        when (classId) {
            0 -> {
                // The value is stored before the extra calls, whether the switch is turned on or
                // off.
                val value: Boolean = value as Boolean
                super.updatePreferenceValue(value as Boolean)
                val context: Context = activity as Activity
                if (value) {
                    // The results of these calls are not used.
                    context.packageName
                    LibBroStatics.getApplicationInfo()
                    SearchAppApplicationInfo.applicationId
                    LibBroStatics.getApplicationInfo()
                    Cookie.Companion.getAppVersionName()
                    emptyMap<String, String>()
                    ArrayList<String>(0)
                    emptySet<String>()
                    val mode: NightMode = Features.MIST_UPDATER
                    ConfigCore.getLongParam_kN8jCws(mode, "update_period_ms")
                }
            }
            // This branch never calls super directly. The value is only stored through
            // switchPreferenceValue, either right away or from onTestFinished after a speed test.
            1 -> {
                val value2: Boolean = value as Boolean
                val preferenceClickHelper: CacheOnSdCardPreferenceClickHelper = (activity as Lazy<*>).get() as CacheOnSdCardPreferenceClickHelper
                // This is handed to the speed test, so the switch is applied only after the test
                // ends.
                val onTestFinished = Runnable { switchPreferenceValue(value2) }
                val speedTesterOptional = preferenceClickHelper.mExternalCacheSpeedTester
                // Without a speed tester, control drops through to the direct switch at the end of
                // the branch.
                if (speedTesterOptional.isPresent) {
                    val speedTester: ExternalCacheSpeedTester = speedTesterOptional.get().get()
                    // A speed test is already running or waiting to start.
                    if (speedTester.mCurrentMeasurement != null
                        && (!speedTester.mIsWaitingForTestCancel || speedTester.mDeferredTestStartRunnable != null)) {
                        // Returning here leaves the stored value unchanged while the running test
                        // owns the outcome.
                        return
                    }
                    val externalCacheActive: Boolean = preferenceClickHelper.mCacheController.get().isExternalCacheActive
                    // An unverified card is speed tested before the cache is moved onto it.
                    if (value2 && !externalCacheActive && !speedTester.mCardVerified) {
                        // The progress popup is built only once, then reused on later toggles.
                        if (speedTester.mProgressDialog == null) {
                            val dialog = InstallManager()
                            val window = PopupWindow(speedTester.mActivity, speedTester.mPopupWindowsTracker,
                                speedTester.mRootLayoutDimensions, false)
                            dialog.mAppContext = window
                            Config.isBrowser()
                            // These are Android's MATCH_PARENT and WRAP_CONTENT, giving a
                            // full-width popup sized to its content height.
                            window.mWidth = -1
                            window.mHeight = -2
                            window.mReinflateOnHeightChanges = true
                            window.mDimBackground = true
                            window.mDimAmount = 0.5f
                            window.mContentLayout = R.layout.bro_progress_dialog
                            val drawable = ColorDrawable()
                            dialog.mSplashLauncher = drawable
                            // A horizontal ClipDrawable gravitated left shows a part of the color
                            // drawable proportional to its level. This lets it act as a progress
                            // bar.
                            dialog.mBarSplashConfig = ClipDrawable(drawable, Gravity.LEFT, ClipDrawable.HORIZONTAL)
                            window.mOnInflaterListener = PopupWindow.OnInflaterListener { view -> dialog.onInflated(view) }
                            speedTester.mProgressDialog = dialog
                            dialog.mExecutor = Storage(speedTester, 7)
                        }
                        val progressDialog = speedTester.mProgressDialog
                        // The popup is shown and given the bundle built for 0 before any test
                        // starts.
                        val bundle = speedTester.createProgressBundle(0)
                        (progressDialog.mAppContext as PopupWindow).showAtCenter()
                        progressDialog.update(bundle)
                        // If an earlier test is still being cancelled, the start is queued instead
                        // of run. An existing queued start blocks a second one, so at most one is
                        // pending.
                        if (speedTester.mIsWaitingForTestCancel) {
                            if (speedTester.mDeferredTestStartRunnable != null) {
                                return
                            }
                            speedTester.mDeferredTestStartRunnable = Runnable { speedTester.startTest(onTestFinished) }
                            return
                        }
                        speedTester.startTest(onTestFinished)
                        return
                    }
                }
                // This is reached when there is no tester, when the switch is turned off, when the
                // external cache is already active, or when the card is already verified.
                switchPreferenceValue(value2)
            }
            2 -> {
                val value2: Boolean = value as Boolean
                // The value is stored before it is handed to the holder.
                super.updatePreferenceValue(value as Boolean)
                (activity as PreferenceHolder).store(value2)
            }
            else -> {
                // This covers every classId other than 0, 1 and 2.
                val value2: Boolean = value as Boolean
                super.updatePreferenceValue(value as Boolean)
                // The change is logged before the forced refresh, and both happen after the value
                // is stored.
                logSettingsParamChanged("settings", "slices", value2)
                (activity as MordaDataController).forceUpdate(MordaUpdateCause("user", "slices setting changed", null, null))
            }
        }
    }

}
