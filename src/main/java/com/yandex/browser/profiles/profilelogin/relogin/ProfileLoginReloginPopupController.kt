/*
 * Shows a relogin prompt at deferred browser start, but only when the signed-in account has
 * expired. It also needs no other popup or dialog to be showing, and no prompt shown in the last
 * two weeks. The confirm button starts relogin through the auth flow controller in the activity's
 * coroutine scope. The show time is stored in preferences and drives the two-week throttle on
 * later starts. A coroutine closes the popup once the login state changes, and closing the popup
 * cancels both the avatar loading job and that watcher.
 */
package com.yandex.browser.profiles.profilelogin.relogin

import android.text.format.DateUtils

import com.yandex.auth.browser.utils.PassportAccountUtils
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.base.utils.preferences.CommonPreferencesWrapperImpl
import com.yandex.browser.deferredstart.DeferredActivityStart
import com.yandex.browser.kotlin.ActivityCoroutineScope
import com.yandex.browser.onboarding.CommonPopupFactoryImpl.CommonPopup
import com.yandex.browser.popup.ShowPopupManager
import com.yandex.browser.profile.login.api.ProfileLoginState
import com.yandex.browser.profile.login.impl.internal.ProfileLoginUiStateProviderImpl
import com.yandex.browser.profile.login.impl.internal.auth.ProfileLoginAuthFlowControllerImpl
import com.yandex.browser.utils.SystemClock
import com.yandex.onboarding.PopupIdentity
import com.yandex.onboarding.TriggerRestrictions
import com.yandex.yazeka.R

import javax.inject.Provider

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ProfileLoginReloginPopupController(
    val authFlowController: Provider<ProfileLoginAuthFlowControllerImpl>,
    private val profileUiStateProvider: Provider<ProfileLoginUiStateProviderImpl>,
    val uiScope: ActivityCoroutineScope,
    private val popupFactory: ProfileLoginPopupFactory,
    private val clock: SystemClock,
    preferences: CommonPreferencesWrapperImpl,
    private val showPopupManager: ShowPopupManager,
) : DeferredActivityStart {

    /**
     * Set by the image inflate listener when the avatar view is built, and cancelled when the
     * popup closes.
     */
    var avatarJob: Job? = null
    /**
     * Watches for a login state change while the popup is open.
     */
    private var popupVisibilityJob: Job? = null

    override fun onDeferredBrowserStart() {
        val lastShownRelogin = CommonPreferences.getLong(PREF_KEY_LAST_SHOWN, 0L)
        // Zero means never shown. For example, a prompt shown 13 days ago returns here, while one
        // shown 15 days ago lets this start continue. Exactly two weeks still counts as too
        // recent.
        if (lastShownRelogin != 0L && clock.current() - lastShownRelogin <= DateUtils.WEEK_IN_MILLIS * 2) {
            return
        }

        // The prompt is only shown when no tracked popup window or dialog is open.
        if (showPopupManager.mPopupWindowsTracker.mCurrentShowingPopups.isEmpty() &&
            showPopupManager.mDialogTracker.mDialogs.isEmpty()
        ) {
            when (val loginState = profileUiStateProvider.get().loginState()) {
                is ProfileLoginState.SignedIn.Expired -> {
                    val commonPopupFactory = popupFactory.commonPopupFactory
                    val params = commonPopupFactory.createParamsBuilder(PopupIdentity.ProfileLoginRelogin)
                        .title(titleResId = R.string.profile_login_relogin_popup_title)
                        .description(
                            descriptionProvider = { popupFactory.reloginDescription(loginState) },
                        )
                        .positiveText(
                            textResId = R.string.profile_login_relogin_popup_confirm,
                        )
                        .shouldShowAfterQueueProcessingByTrigger(value = true)
                        .restrictions(restrictions = TriggerRestrictions("none"))
                        .crossIcon(value = false)
                        .positiveAction {
                            // Relogin is suspending, so it runs in the UI scope rather than inside
                            // the click callback.
                            uiScope.launch {
                                authFlowController.get().startRelogin()
                            }
                        }
                        .imageLayout(
                            imageLayoutResId = if (PassportAccountUtils.isChild(info = loginState.accountInfo)) {
                                R.layout.profile_login_kids_total_sync_image_layout
                            } else {
                                R.layout.profile_login_total_sync_image_layout
                            },
                            imageInflateListener = { itemView: AuthAvatarLayout2, dialog: CommonPopup ->
                                avatarJob = itemView.setUpWithAvatar(
                                    uid = loginState.accountInfo.uid,
                                    lifecycleOwner = dialog.ownerLifecycle,
                                    isChild = PassportAccountUtils.isChild(info = loginState.accountInfo),
                                    avatarLoadingConfig = null,
                                )
                            },
                        )
                        .negativeText(
                            textResId = R.string.profile_login_relogin_popup_later,
                        )
                        .verticalButtons(verticalButtons = true)
                        .onShow { CommonPreferences.setLong(clock.current(), PREF_KEY_LAST_SHOWN) }
                        .onClosed {
                            // Cancelling the watcher stops it from outliving a popup the user has
                            // already closed.
                            avatarJob?.cancel()
                            popupVisibilityJob?.cancel()
                        }
                        .build()

                    val popup = CommonPopup(commonPopupFactory, params)

                    // Launched before show, so a state change that arrives while the popup is up
                    // dismisses it.
                    popupVisibilityJob = uiScope.launch {
                        profileUiStateProvider.get().awaitLoginStateChange(loginState)
                        popup.dismiss()
                    }

                    popup.show()
                }
                else -> Unit
            }
        }
    }

    companion object {
        /**
         * Holds the last show time in milliseconds from clock.current().
         */
        private const val PREF_KEY_LAST_SHOWN = "profile_login_relogin_popup_shown_timestamp"
    }
}
