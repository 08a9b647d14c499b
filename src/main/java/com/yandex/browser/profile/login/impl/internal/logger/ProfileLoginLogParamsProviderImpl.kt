/*
 * Builds the "profile state" log parameter from the current values of the profile account, OAuth
 * token, UI sync state, portal account and web-promo-dismissed flows. A profile part and a web
 * part are each chosen by a first-match chain and joined with an underscore. Every call reads
 * fresh snapshots, so the result reflects state only at that moment.
 */
package com.yandex.browser.profile.login.impl.internal.logger

import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl
import com.yandex.browser.profile.login.api.ProfileSyncState
import com.yandex.browser.profile.login.impl.internal.ProfileLoginUiSyncStateProvider
import com.yandex.browser.profile.login.impl.internal.auth.ProfileLoginAccountModel
import com.yandex.browser.profile.login.impl.internal.promo.ProfileLoginPromoStateHolder
import com.yandex.browser.profile.login.api.`ProfileSyncState$Disabled`
import com.yandex.browser.profile.login.api.`ProfileSyncState$EnabledNoData`

internal class ProfileLoginLogParamsProviderImpl(
    private val profileLoginAccountProvider: ProfileLoginAccountModel,
    private val portalAccountProvider: PortalAccountFacadeImpl,
    private val profileLoginPromoStateHolder: ProfileLoginPromoStateHolder,
    private val profileLoginUiSyncStateProvider: ProfileLoginUiSyncStateProvider,
) {
    fun getProfileAndWebStateParamValue(): String {
        // The first matching branch wins, so order matters. With no account the result is
        // "profileNotLogin" whatever the sync state. With an account but no token it is the sync
        // error.
        val profileState =
            if (profileLoginAccountProvider.accountFlow.value == null) {
                "profileNotLogin"
            } else if (profileLoginAccountProvider.oAuthTokenFlow.value == null) {
                "profileLoginSyncError"
            } else if ((profileLoginUiSyncStateProvider.syncState.value as? `ProfileSyncState$Disabled`)
                    ?.turnedOffFromServer == true
            ) {
                "profileLoginRemovedSyncData"
            } else if (profileLoginUiSyncStateProvider.syncState.value is `ProfileSyncState$EnabledNoData`) {
                "profileLoginTogglesOff"
            } else {
                "profileLogin"
            }
        val webState =
            if (portalAccountProvider.accountInfo == null) {
                "webNotLogin"
            } else {
                // The profile account is read again here, independently of the read used for
                // profileState above.
                val profileAccount = profileLoginAccountProvider.accountFlow.value
                val webAccount = portalAccountProvider.accountInfo?.accountUid
                // If the profile is signed in, the web uid is compared with the profile uid.
                // Otherwise the promo dismissal flag decides between the hidden and shown promo
                // values.
                if (profileAccount != null) {
                    if (webAccount == profileAccount.uid) {
                        "webLoginEqual"
                    } else {
                        "webLoginNotEqual"
                    }
                } else if (profileLoginPromoStateHolder.isWebSignInPromoDismissedFlow.value) {
                    "webLoginPromoHidden"
                } else {
                    "webLoginPromo"
                }
            }
        // Example: a signed-in profile with sync on and the same web account gives
        // "profileLogin_webLoginEqual".
        return "${profileState}_$webState"
    }

    fun getProfileStateParamValue(): Pair<String, String> {
        // The key is fixed and the value is recomputed on every call.
        return "profile state" to getProfileAndWebStateParamValue()
    }
}
