/*
 * Reports the plus flag, avatar state and child status of the account held by the portal account
 * facade, reading the account again on every property access. Observers live in the shared
 * ObservableDelegate. The first observer added registers one account observer with the facade, and
 * removing the last observer unregisters it. In between, each facade change runs every registered
 * Runnable, so a notified observer sees the new state on its next read.
 */
package ru.yandex.searchplugin.morda.bender.profile

import com.yandex.browser.base.utils.ObservableDelegate
import com.yandex.browser.config.di.isKidModeEnabled
import com.yandex.browser.portal.auth.api.PortalAccountInfo
import com.yandex.browser.portal.auth.api.PortalAccountObserver
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl
import java.util.Locale

class PortalDivBenderAccountStateProvider(
    private val portalAccountProvider: PortalAccountFacadeImpl,
    val observableDelegate: ObservableDelegate<Runnable>,
) : DivBenderAccountStateProvider {

    // Forwards portal account changes to the observers of this provider.
    private val portalAccountObserver = PortalAccountObserver { observableDelegate.notify { it.run() } }

    /**
     * The facade registration happens only when the observer list goes from empty to non-empty, so
     * one portalAccountObserver serves every observer added after it.
     */
    override fun addObserver(observer: Runnable) {
        if (observableDelegate.observers.isEmpty()) {
            portalAccountProvider.addAccountObserver(portalAccountObserver)
        }
        observableDelegate.addObserver(observer)
    }

    /**
     * Without an account this reports false.
     */
    override val hasPlus: Boolean
        get() {
            val currentAccount: PortalAccountInfo? = portalAccountProvider.accountInfo
            if (currentAccount != null) {
                return currentAccount.hasPlus
            }
            return false
        }

    /**
     * No account gives Placeholder. For the avatar id "0/0-0", a child account gives
     * KidsPlaceholder and any other account gives Real with an empty URL. Any other id gives Real
     * with a URL built from a storage segment and the id.
     */
    override val avatarState: DivBenderAvatarState
        get() {
            val currentAccount: PortalAccountInfo = portalAccountProvider.accountInfo
                ?: return `DivBenderAvatarState$Placeholder`.INSTANCE
            val avatarId = avatarIdOf(currentAccount)
            val useKidStub = if (avatarId != "0/0-0") {
                false
            } else {
                val child = currentAccount.isChild
                isKidModeEnabled()
                child
            }
            if (useKidStub) {
                return `DivBenderAvatarState$KidsPlaceholder`.INSTANCE
            }
            val avatarUrl = if (avatarId == "0/0-0") {
                ""
            } else {
                // The storage segment is "mdst" only for the "passport-test" environment and "mds"
                // for every other value.
                val storage = if (currentAccount.passportEnv == "passport-test") "mdst" else "mds"
                // Locale.US keeps the formatted URL independent of the device locale.
                String.format(
                    Locale.US,
                    "https://avatars.%s.avatars-cdn.example/get-yapic/%s/islands-300",
                    storage,
                    avatarId,
                )
            }
            return `DivBenderAvatarState$Real`(avatarUrl)
        }

    override val isChild: Boolean
        get() {
            // With no account this is false; otherwise it is the account's own isChild flag.
            val currentAccount: PortalAccountInfo = portalAccountProvider.accountInfo ?: return false
            val child = currentAccount.isChild
            isKidModeEnabled()
            return child
        }

    override fun removeObserver(observer: Runnable) {
        observableDelegate.removeObserver(observer)
        // The facade registration is dropped only once no observers remain, mirroring addObserver.
        if (observableDelegate.observers.isEmpty()) {
            portalAccountProvider.removeAccountObserver(portalAccountObserver)
        }
    }

    private fun avatarIdOf(accountInfo: PortalAccountInfo): String = accountInfo.avatarId
}
