/*
 * Reports the same account state as the portal provider, taken from the current value of
 * ProfileLoginAccountModel.accountFlow cast to PassportAccountInfo. A coroutine in the UI scope
 * collects the flow and runs every observer on each emission. It is launched when the first
 * observer is added and cancelled when the last one is removed. The getters read the flow's value
 * directly, so they give the latest account even when nothing is observing.
 */
package ru.yandex.searchplugin.morda.bender.profile

import com.yandex.auth.browser.api.account.PassportAccountInfo
import com.yandex.auth.browser.api.account.PassportAccountInfoType
import com.yandex.browser.base.utils.ObservableDelegate
import com.yandex.browser.kotlin.ActivityCoroutineScope
import com.yandex.browser.kotlin.UiScope
import com.yandex.browser.config.di.isKidModeEnabled
import com.yandex.browser.portal.auth.utils.isDefaultAvatar
import com.yandex.browser.profile.login.impl.internal.auth.ProfileLoginAccountModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ProfileLoginDivBenderAccountStateProvider(
    val profileLoginAccountProvider: ProfileLoginAccountModel,
    val observableDelegate: ObservableDelegate<Runnable>,
    uiScope: ActivityCoroutineScope,
) : DivBenderAccountStateProvider {

    /**
     * The scope is stored under its UiScope type and used only to launch the account collection.
     */
    private val uiScope: UiScope = uiScope
    /**
     * This is non-null only between the first addObserver and the removal of the last observer.
     */
    private var accountUpdateJob: Job? = null

    /**
     * Only the move from no observers to one starts a collection, so a single coroutine notifies
     * all observers.
     */
    override fun addObserver(observer: Runnable) {
        if (observableDelegate.observers.isEmpty()) {
            // Notifies the observers on every account update while anyone is subscribed.
            accountUpdateJob = uiScope.launch {
                profileLoginAccountProvider.accountFlow.collect { observableDelegate.notify { it.run() } }
            }
        }
        observableDelegate.addObserver(observer)
    }

    override val hasPlus: Boolean
        get() {
            // The nullable cast lets a missing account give false instead of throwing.
            val passportAccountInfo = profileLoginAccountProvider.accountFlow.value as PassportAccountInfo?
            if (passportAccountInfo != null) {
                return passportAccountInfo.hasPlus
            }
            return false
        }

    override val avatarState: DivBenderAvatarState
        get() {
            // No account gives Placeholder, and a child with a default avatar gives
            // KidsPlaceholder. Any other default avatar gives Real with an empty URL, and
            // everything else gives Real with the account's avatar URL.
            val passportAccountInfo = profileLoginAccountProvider.accountFlow.value as PassportAccountInfo?
                ?: return `DivBenderAvatarState$Placeholder`.INSTANCE
            if (shouldUseKidStubAvatar(passportAccountInfo)) {
                return `DivBenderAvatarState$KidsPlaceholder`.INSTANCE
            }
            val avatarUrl = if (passportAccountInfo.isDefaultAvatar()) {
                ""
            } else {
                // The !! throws if a non-default avatar has a null URL.
                passportAccountInfo.avatarUrl!!
            }
            return `DivBenderAvatarState$Real`(avatarUrl)
        }

    override val isChild: Boolean
        get() {
            val passportAccountInfo = profileLoginAccountProvider.accountFlow.value as PassportAccountInfo?
                ?: return false
            // Only the CHILDISH account type counts as a child.
            val child = passportAccountInfo.accountType == PassportAccountInfoType.CHILDISH
            isKidModeEnabled()
            return child
        }

    override fun removeObserver(observer: Runnable) {
        observableDelegate.removeObserver(observer)
        if (observableDelegate.observers.isEmpty()) {
            // Cancelling stops the collection, and clearing the field lets a later first
            // addObserver launch a fresh job.
            accountUpdateJob?.cancel()
            accountUpdateJob = null
        }
    }
}

/**
 * A default avatar of a child account shows the kids placeholder, as the portal provider does for
 * its "0/0-0" avatar id.
 */
private fun shouldUseKidStubAvatar(info: PassportAccountInfo): Boolean {
    // A custom avatar always takes precedence over the kid stub, whatever the account type.
    if (!info.isDefaultAvatar()) {
        return false
    }
    val child = info.accountType == PassportAccountInfoType.CHILDISH
    isKidModeEnabled()
    return child
}
