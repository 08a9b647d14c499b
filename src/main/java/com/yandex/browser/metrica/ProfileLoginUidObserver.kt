/*
 * Forwards default portal account uid changes to the app analytics singleton as user info, but
 * only while the profile login model reports no signed-in user.
 */
package com.yandex.browser.metrica

import coil.util.isSignedIn

import com.yandex.android.appanalytics.AppAnalytics
import com.yandex.android.appanalytics.`AppAnalytics$SingletonHolder`
import com.yandex.browser.portal.auth.api.DefaultPortalAccountUidObserver
import com.yandex.browser.portal.auth.api.PortalAccountEvent
import com.yandex.browser.profile.login.impl.internal.auth.ProfileLoginAccountModel

import ru.yandex.searchplugin.am.SearchAppProfileAccountChangeHandler
import ru.yandex.searchplugin.morda.div.AccountUserInfo

internal class ProfileLoginUidObserver(
    private val model: ProfileLoginAccountModel,
    handler: SearchAppProfileAccountChangeHandler
) : DefaultPortalAccountUidObserver {

    override fun onDefaultAccountUidChangedEvent(event: PortalAccountEvent) {
        if (!model.isSignedIn) {
            val newAccountUid = event.newAccount?.accountUid
            // A missing new account or uid yields null, which clears the user info rather than
            // keeping the previous value.
            val userInfo = newAccountUid?.let { AccountUserInfo(it) }
            `AppAnalytics$SingletonHolder`.INSTANCE.setUserInfo(userInfo)
        }
    }
}
