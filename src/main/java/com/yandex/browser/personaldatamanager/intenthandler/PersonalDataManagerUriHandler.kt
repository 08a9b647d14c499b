/*
 * Handles URIs with the "personal-data-manager" scheme by reading the screen, no_backstack and
 * source query parameters and starting the matching personal data screen from the current
 * activity. The source value is mapped to a number that only the cards screen receives, and
 * no_backstack is inverted before it is passed to the cards and passwords screens. NOT_HANDLED is
 * returned only when there is no activity; every other URI, including an unknown screen, counts as
 * HANDLED.
 */
package com.yandex.browser.personaldatamanager.intenthandler

import android.net.Uri
import android.os.Bundle
import androidx.room.util.DBUtilApp
import com.yandex.android.utils.UriUtils
import com.yandex.browser.personaldatamanager.PersonalInfoActivityImpl
import com.yandex.browser.preferences.SettingsOpenHelper
import com.yandex.browser.preferences.activities.CardmanCardsListActivity
import com.yandex.browser.preferences.activities.PassmanPasswordsActivity
import com.yandex.browser.uri.handler.UriHandler
import com.yandex.browser.uri.handler.UriHandlerResult
import org.chromium.base.ApplicationStatus

class PersonalDataManagerUriHandler : UriHandler {
    override fun getSchemes(): Array<String> = arrayOf("personal-data-manager")

    override fun handleUri(uri: Uri, caller: Bundle?): UriHandlerResult {
        // The activity held in ApplicationStatus.sActivity is the launch context; without one no
        // screen can be started, so DBUtilApp.assertsAreIgnored is called and the URI is left
        // unhandled.
        val context = ApplicationStatus.sActivity
        if (context == null) {
            DBUtilApp.assertsAreIgnored()
            return UriHandlerResult.NOT_HANDLED
        }
        val pageName = uri.getQueryParameter("screen")
        val isRootScreen = UriUtils.getBooleanQueryParameterSafe(uri, "no_backstack")
        val sourceName = uri.getQueryParameter("source")
        // Source code handed to the cards screen; -1 when the source is absent or unknown.
        val source = when (sourceName) {
            "ecom_details" -> 3
            "menu" -> 1
            else -> {
                // DBUtilApp.assertsAreIgnored is called only for a source that is present but
                // unrecognised; a missing source also yields -1 but calls nothing.
                if (sourceName != null) {
                    DBUtilApp.assertsAreIgnored()
                }
                -1
            }
        }
        // A missing screen parameter is treated like "main". For example,
        // screen=cards&source=menu&no_backstack=true starts the cards list with source 1 and false
        // as the last argument.
        when (pageName) {
            null, "main" -> {
                SettingsOpenHelper.openPersonalDataManager(
                    context,
                    0,
                    "deeplink",
                )
            }
            "cards" ->
                CardmanCardsListActivity.startActivity(context, source, !isRootScreen)
            "loyalty_cards" ->
                SettingsOpenHelper.openPersonalDataManager(
                    context,
                    1,
                    "deeplink",
                )
            "passwords" ->
                PassmanPasswordsActivity.startActivityWithSource(context, 0, !isRootScreen)
            "data" ->
                PersonalInfoActivityImpl.launch(context, null, false)
            else -> {
                // An unknown screen name calls DBUtilApp.assertsAreIgnored and then falls back to
                // the main page.
                DBUtilApp.assertsAreIgnored()
                SettingsOpenHelper.openPersonalDataManager(
                    context,
                    0,
                    "deeplink",
                )
            }
        }
        return UriHandlerResult.HANDLED
    }
}
