/*
 * Handles a click on a settings entry in one of three ways, chosen by the constructor that built
 * the instance: opening search engine settings, gating the voice settings screen behind the
 * microphone permission, or launching a coroutine on a lifecycle's scope. Each constructor stores
 * an integer selector and fills the same four untyped fields with different objects. onClick
 * switches on that selector and casts each field back to the type its constructor stored. The
 * search engine variant also registers an engines observer and a lifecycle observer while it is
 * being constructed.
 */
package com.yandex.browser.preferences.behavior.search

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import com.yandex.app.lib.preferences.behavior.PreferenceController
import com.yandex.browser.coldstart.ColdStartStateHolder
import com.yandex.browser.helpers.PermissionResolver
import com.yandex.browser.jetweb.`ZeroSerpPreloader$$ExternalSyntheticLambda1`
import com.yandex.browser.preferences.navigation.ContentRouter
import com.yandex.browser.profile.login.impl.internal.ProfileLoginUiStateProviderImpl
import com.yandex.browser.profile.login.impl.internal.auth.ProfileLoginAuthFlowControllerImpl
import com.yandex.browser.search.SearchEnginesManagerWrapper
import com.yandex.browser.utils.AlertDialogBuilder
import com.yandex.suggest.`OmniboxErrorAlert$$ExternalSyntheticLambda0`
import com.yandex.yazeka.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.chromium.chrome.browser.SearchEnginesManager
import org.chromium.chrome.browser.`SearchEnginesManager$SearchEnginesManagerObserver`
import ru.rustore.sdk.pushclient.coroutines.SuspendRunner
import ru.yandex.mt.file_repository.`FileRepositoryImpl$$ExternalSyntheticLambda0`
import ru.yandex.searchplugin.modernsettings.router.SearchAppSettingsRouter
import ru.yandex.searchplugin.settings.SpotterSettingsFragment
import ru.yandex.video.first_frame.ThumbHash

class SearchEnginePreferenceController : PreferenceController {

    // Selects the click behaviour: 0 - search engine settings, 1 - voice search, 2 - coroutine launched on the lifecycle.
    @JvmField
    val `$r8$classId`: Int

    /**
     * Holds a SearchAppSettingsRouter, a ProfileLoginUiStateProviderImpl or a
     * ColdStartStateHolder, depending on the constructor; only the voice branch of onClick reads
     * it.
     */
    @JvmField
    val mColdStartStateHolder: Any

    /**
     * Holds a PermissionResolver, a ProfileLoginAuthFlowControllerImpl or a
     * SearchEnginesManagerWrapper; onClick reads it only in the voice branch, as the permission
     * checker.
     */
    @JvmField
    val mSearchEnginesManager: Any

    /**
     * Holds a ThumbHash.Channel, a Lifecycle or the engines observer built in the constructor; the
     * voice and coroutine branches cast it to the first two types.
     */
    @JvmField
    val mSearchEnginesObserver: Any

    /**
     * Holds an Activity, a Context or a ContentRouter; the search engine branch uses it as the
     * router and the voice branch uses it as the dialog's activity.
     */
    @JvmField
    val mMainSettingsRouter: Any

    constructor(
        mMainSettingsRouter: Activity,
        mColdStartStateHolder: SearchAppSettingsRouter,
        mSearchEnginesManager: PermissionResolver,
        mSearchEnginesObserver: ThumbHash.Channel
    ) {
        `$r8$classId` = 1
        this.mColdStartStateHolder = mColdStartStateHolder
        this.mSearchEnginesManager = mSearchEnginesManager
        this.mSearchEnginesObserver = mSearchEnginesObserver
        this.mMainSettingsRouter = mMainSettingsRouter
    }

    constructor(
        mMainSettingsRouter: Context,
        mColdStartStateHolder: ProfileLoginUiStateProviderImpl,
        mSearchEnginesManager: ProfileLoginAuthFlowControllerImpl,
        lambda: `FileRepositoryImpl$$ExternalSyntheticLambda0`,
        mSearchEnginesObserver: Lifecycle
    ) {
        `$r8$classId` = 2
        this.mMainSettingsRouter = mMainSettingsRouter
        this.mColdStartStateHolder = mColdStartStateHolder
        this.mSearchEnginesManager = mSearchEnginesManager
        this.mSearchEnginesObserver = mSearchEnginesObserver
    }

    constructor(
        mMainSettingsRouter: ContentRouter,
        mColdStartStateHolder: ColdStartStateHolder,
        mSearchEnginesManager: SearchEnginesManagerWrapper,
        lifecycle: Lifecycle
    ) {
        `$r8$classId` = 0
        // The observer is built before the registration below, so the instance kept in the field
        // is the same one handed to the manager.
        mSearchEnginesObserver = `ZeroSerpPreloader$$ExternalSyntheticLambda1`(this, 2)
        this.mMainSettingsRouter = mMainSettingsRouter
        this.mColdStartStateHolder = mColdStartStateHolder
        this.mSearchEnginesManager = mSearchEnginesManager
        // Registration happens during construction, so the observer is attached as soon as the
        // controller exists.
        mSearchEnginesManager.addSingletonObserver(
            mSearchEnginesObserver as `SearchEnginesManager$SearchEnginesManagerObserver`
        )
        // Attaches a lifecycle observer that holds this controller to the lifecycle passed in.
        lifecycle.addObserver(`SearchEnginePreferenceController$LifecycleObserver`(this))
    }

    override fun onClick() {
        when (`$r8$classId`) {
            0 -> (mMainSettingsRouter as ContentRouter).openSearchEngineSettings()
            1 -> {
                // The cast throws ClassCastException if the channel's value is not a Fragment; the
                // fragment is needed for the rationale check and for the permission request.
                val fragment = (mSearchEnginesObserver as ThumbHash.Channel).ac as Fragment
                // With microphone access already granted, the spotter settings screen opens
                // directly through the router.
                if ((mSearchEnginesManager as PermissionResolver).hasPermissions("android.permission.RECORD_AUDIO")) {
                    val settingsRouter = mColdStartStateHolder as SearchAppSettingsRouter
                    settingsRouter.showFragment(SpotterSettingsFragment())
                } else if (fragment.shouldShowRequestPermissionRationale("android.permission.RECORD_AUDIO")) {
                    // The result is delivered to the fragment's onRequestPermissionsResult with
                    // request code 87.
                    fragment.requestPermissions(arrayOf("android.permission.RECORD_AUDIO"), 87)
                } else {
                    // The dialog offers to open settings; the positive button's listener holds
                    // this controller, and the negative button gets its own listener.
                    val builder = AlertDialogBuilder(mMainSettingsRouter as Activity)
                    val openSettingsListener = `SearchEnginePreferenceController$OpenSettingsListener`(this)
                    val alertDialogBuilder = builder.alertDialogBuilder as AlertDialog.Builder
                    alertDialogBuilder.setPositiveButton(R.string.open_settings, openSettingsListener)
                    alertDialogBuilder.setNegativeButton(
                        R.string.dialog_cancel,
                        `OmniboxErrorAlert$$ExternalSyntheticLambda0`(5)
                    )
                    builder.setMessage(R.string.user_disabled_microphone_permission)
                    builder.createSafeDialog().show()
                }
            }
            else -> {
                // The coroutine runs on the lifecycle's coroutineScope, so it is cancelled when
                // that lifecycle is destroyed.
                val coroutineScope = (mSearchEnginesObserver as Lifecycle).coroutineScope
                @Suppress("UNCHECKED_CAST")
                coroutineScope.launch(block = SuspendRunner(this, 20) as suspend CoroutineScope.() -> Unit)
            }
        }
    }
}
