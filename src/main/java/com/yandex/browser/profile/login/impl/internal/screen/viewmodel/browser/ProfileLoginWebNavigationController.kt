/*
 * Opens portal web pages (passport, mail, plus or any URL) for a chosen account, either directly
 * or through an authentication URL fetched for that account. The three fixed navigate methods
 * build their URL and pass it with flags -1 to navigateToUrl. navigateToUrl compares the account
 * with the portal's current account: a null or matching account opens the URL through the
 * navigator's handler, while any other account goes to navigateWithAuthentication. That method
 * fetches an auth URL and opens it instead. Every outcome is returned as a Kotlin Result rather
 * than thrown.
 */
package com.yandex.browser.profile.login.impl.internal.screen.viewmodel.browser

import android.app.Application
import android.net.Uri

import com.yandex.auth.browser.api.PassportApiResult
import com.yandex.auth.browser.api.account.AccountUid
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl
import com.yandex.browser.portal.auth.impl.PortalUrlsProviderImpl
import com.yandex.browser.root.ActivitiesInit
import com.yandex.browser.ui.NavigationBarSystemState
import com.yandex.browser.uri.handler.UriHandlerManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ProfileLoginWebNavigationController(
    private val portalAccountProvider: PortalAccountFacadeImpl,
    private val portalUrlProvider: PortalUrlsProviderImpl,
    private val navigator: ActivitiesInit,
    private val portalAuthUrlFetcher: NavigationBarSystemState,
    application: Application
) {

    suspend fun navigateToPassportId(accountUid: AccountUid?): Result<Unit> {
        return navigateToUrl(
            accountUid = accountUid,
            url = portalUrlProvider.passportUrl,
            flags = -1
        )
    }

    suspend fun navigateToMail(accountUid: AccountUid?): Result<Unit> {
        return navigateToUrl(
            accountUid = accountUid,
            url = "https://mail.yandex.${portalUrlProvider.tld}",
            flags = -1
        )
    }

    suspend fun navigateToPlus(accountUid: AccountUid?): Result<Unit> {
        return navigateToUrl(
            accountUid = accountUid,
            url = "https://plus.yandex.ru/home" +
                "?service_name=pp&utm_medium=plus_points&utm_source=browser",
            flags = -1
        )
    }

    // Opens the URL directly when no account is given or it is already the portal account,
    // otherwise goes through an auth URL for the requested account.
    suspend fun navigateToUrl(
        accountUid: AccountUid?,
        url: String,
        flags: Int
    ): Result<Unit> {
        if (accountUid == null || accountUid == portalAccountProvider.accountInfo?.accountUid) {
            (navigator.mMetricaInitializer as UriHandlerManager).handleUri(flags, Uri.parse(url))
            // Success is reported as soon as handleUri has been called, and nothing from the
            // handler is checked.
            return Result.success(Unit)
        } else {
            return navigateWithAuthentication(accountUid, url, flags)
        }
    }

    suspend fun navigateWithAuthentication(
        accountUid: AccountUid,
        url: String,
        flags: Int
    ): Result<Unit> {
        val tld = portalUrlProvider.tld

        return when (
            val result =
                withContext(Dispatchers.Main) {
                    portalAuthUrlFetcher(accountUid = accountUid, encodedUrl = url, tld = tld)
                }
        ) {
            is PassportApiResult.Fail -> {
                // The fetch's own cause is kept unchanged as the Result's exception.
                Result.failure(result.cause)
            }

            is PassportApiResult.Success -> {
                // An empty fetched string counts as no URL, so it leads to a failure rather than
                // to opening a blank URI.
                val authUrl = result.value.ifEmpty { null }
                if (authUrl != null) {
                    (navigator.mMetricaInitializer as UriHandlerManager).handleUri(flags, Uri.parse(authUrl))
                    Result.success(Unit)
                } else {
                    Result.failure(Exception("Fetched invalid auth URL"))
                }
            }
        }
    }
}
