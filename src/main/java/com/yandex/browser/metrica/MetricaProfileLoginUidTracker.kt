/*
 * Keeps the main reporter's user info set to the current user's uid. The profile login account is
 * preferred, and when it has no account or no uid, the portal account's uid is used instead. A
 * missing or empty uid clears the user info. init wires two triggers for later changes and also
 * reports once directly, so a value is set before any change arrives.
 */
package com.yandex.browser.metrica

import coil.util.account
import coil.util.isSignedIn

import com.yandex.auth.browser.api.account.PassportAccountInfo
import com.yandex.auth.browser.utils.PassportAccountUtils
import com.yandex.browser.kotlin.SingletonCoroutineScope
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl
import com.yandex.browser.portal.auth.api.DefaultPortalAccountUidObserver
import com.yandex.browser.portal.auth.api.PortalAccountEvent
import com.yandex.browser.portal.auth.utils.uidString
import com.yandex.browser.profile.login.impl.internal.auth.ProfileLoginAccountModel
import com.yandex.report.ReportManager
import com.yandex.xplat.xflags.VarVertex

import javax.inject.Provider

import kotlinx.coroutines.launch

internal class MetricaProfileLoginUidTracker(
    private val profileLoginAccountProvider: Provider<ProfileLoginAccountModel>,
    private val portalAccountProvider: Provider<PortalAccountFacadeImpl>,
    private val singletonScope: SingletonCoroutineScope
) : MetricaPassportUidTracker {


    override fun init() {
        // Re-reports the user info whenever the profile login account changes
        singletonScope.launch {
            profileLoginAccountProvider.get().accountFlow.collect {
                setupReporterUserInfo()
            }
        }
        // Portal account changes matter only while the profile login is signed out, since
        // otherwise the profile uid takes precedence.
        portalAccountProvider.get().addAccountObserver(object : DefaultPortalAccountUidObserver {
            override fun onDefaultAccountUidChangedEvent(event: PortalAccountEvent) {
                if (!profileLoginAccountProvider.get().isSignedIn) {
                    setupReporterUserInfo()
                }
            }
        })
        setupReporterUserInfo()
    }


    internal fun setupReporterUserInfo() {
        val account: PassportAccountInfo? = profileLoginAccountProvider.get().account()
        var uidStr: String? = null
        // The also block stores the profile uid in uidStr, and a null result falls through to the
        // portal uid.
        if (account == null || PassportAccountUtils.uidAsString(account)
                .also { uidStr = it } == null
        ) {
            uidStr = uidString(
                portalAccountProvider.get().accountInfo
            )
        }
        val userInfo = uidStr
            ?.takeIf { it.isNotEmpty() }
            ?.let { VarVertex(it) }
        val metricaReporter = ReportManager.getReporter("main")
        metricaReporter.setUserInfo(userInfo)
    }
}
