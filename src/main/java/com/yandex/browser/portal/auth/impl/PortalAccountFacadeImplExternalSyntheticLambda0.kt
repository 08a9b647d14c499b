/*
 * Reacts to a user-country change with one of three actions, chosen by the integer given at
 * construction, applied to the object given with it. Case 0 brings a PortalAccountFacadeImpl's
 * per-tld facades in line with the set of the current main tld plus "ru". It removes and clears
 * facades for tlds that are no longer needed, creates facades for new ones, and reports an account
 * change if the main tld moved and the token or account info differs. Case 1 runs each observer of
 * a SearchRegionPreferenceAppearance, and any other value asks a PortalAutoSigninController to
 * update authentication.
 */
package com.yandex.browser.portal.auth.impl

import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.onboarding.restrictions.AppearanceLifecycleObserver
import com.yandex.browser.pdf.ui.PdfViewerCallback
import com.yandex.browser.portal.auth.api.PortalType
import com.yandex.browser.preferences.behavior.search.SearchRegionPreferenceAppearance
import com.yandex.browser.sync.signin.portal.PortalAutoSigninController
import org.chromium.chrome.browser.yandex.`UserCountryService$IUserCountryServiceObserver`
import java.util.EnumSet

/**
 * The integer picks the branch in onUserCountryChanged, and the stored object must have the type
 * that branch casts to, or a ClassCastException is thrown.
 */
class `PortalAccountFacadeImpl$$ExternalSyntheticLambda0`(obj: Any?, i: Int) : `UserCountryService$IUserCountryServiceObserver` {
    val `$r8$classId`: Int = i
    val `f$0`: Any? = obj

    override fun onUserCountryChanged(changed: Boolean) {
        when (`$r8$classId`) {
            0 -> {
                val portalAccountFacadeImpl = `f$0` as PortalAccountFacadeImpl
                val map = portalAccountFacadeImpl.tldAccountFacades
                // The old main tld must already have a facade, or the !! throws. Its token and
                // account info are read before mainTld is reassigned so they can be compared
                // later.
                val mainFacade = map[portalAccountFacadeImpl.mainTld]!!
                val oldMainTld = portalAccountFacadeImpl.mainTld
                val token = mainFacade.getToken()
                val accountInfo = mainFacade.getAccountInfo()
                portalAccountFacadeImpl.mainTld = portalAccountFacadeImpl.portalUrlsProvider.getTld()
                // When the new main tld is itself "ru", the set holds a single entry.
                val requiredTlds = mutableSetOf(portalAccountFacadeImpl.mainTld, "ru")
                val keys = map.keys
                // Example: with keys {com, ru} and new main tld "kz", removedTlds is {com} and
                // addedTlds is {kz}. Both are new sets, so changing the map in the loops below
                // does not disturb the iteration.
                val removedTlds = keys.subtract(requiredTlds)
                val addedTlds = requiredTlds.subtract(keys)
                for (tld in removedTlds) {
                    val removedFacade = map.remove(tld)
                    if (removedFacade != null) {
                        // Fetching is stopped only while the owner reports fetching as active,
                        // mirroring how new facades are started below.
                        if (portalAccountFacadeImpl.isFetchingActive) {
                            removedFacade.stopFetching()
                        }
                        // Clear what is stored for the tld that is no longer used
                        val webAccountProvider = removedFacade.webAccountProvider
                        val preferences = webAccountProvider.preferences
                        val providerTld = webAccountProvider.tld
                        val tldInfoUpdate = PdfViewerCallback(25, null, providerTld)
                        val rawTldInfo = preferences.getRawTldInfo()
                        // The raw tld info from the provider's preferences is passed to
                        // tldInfoUpdate before its string form is written to the cache key.
                        tldInfoUpdate.invoke(rawTldInfo)
                        CommonPreferences.setString("portal_account_tld_info_cache", rawTldInfo.toString())
                        removedFacade.portalAccountPreferences.saveToken(removedFacade.tld, null)
                    }
                }
                for (tld in addedTlds) {
                    // Each new facade reports its data back through the owner's onNewAccountData.
                    val newFacade = portalAccountFacadeImpl.perTldAccountFacadeFactory.create(tld, portalAccountFacadeImpl::onNewAccountData)
                    map.put(tld, newFacade)
                    if (portalAccountFacadeImpl.isFetchingActive) {
                        newFacade.startFetching()
                    }
                }
                // If the main tld did not change, no account change is reported.
                if (oldMainTld != portalAccountFacadeImpl.mainTld) {
                    val newMainFacade = map[portalAccountFacadeImpl.mainTld]!!
                    val newAccountInfo = newMainFacade.getAccountInfo()
                    val newToken = newMainFacade.getToken()
                    // The old values come from the previous main facade and the new values from
                    // the current one. If they are equal, nothing is reported.
                    if (token != newToken || accountInfo != newAccountInfo) {
                        portalAccountFacadeImpl.onNewAccountData(EnumSet.of(PortalType.DEFAULT), accountInfo, newAccountInfo, token, newToken)
                        return
                    }
                    return
                }
                return
            }
            1 -> {
                val searchRegionPreferenceAppearance = (`f$0` as AppearanceLifecycleObserver).observer as SearchRegionPreferenceAppearance
                val iterator = searchRegionPreferenceAppearance.mObservers.iterator()
                while (iterator.hasNext()) {
                    (iterator.next() as Runnable).run()
                }
                return
            }
            else -> {
                val portalAutoSigninController = `f$0` as PortalAutoSigninController
                portalAutoSigninController.updateAuthentication(2)
                return
            }
        }
    }
}
