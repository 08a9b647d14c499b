/*
 * Serves autofill requests from a page and logs autofill statistics. requestTurboAppAutofill
 * answers the responder with false at once when the profile is null or the request's web contents
 * are not the active tab's. Otherwise it shows a dialog whose reject and accept callbacks answer
 * false and true. For passport accounts with account info, the dialog is shown only after an
 * avatar has been loaded by URL. The three sendStat methods each build a ReportBundle and log it
 * to the "main" reporter.
 */
package com.yandex.browser.turboapps.api.autofill

import android.graphics.drawable.Drawable
import com.yandex.browser.report.reporter.TurboAppReporter
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder
import com.yandex.browser.turboapps.api.mojom.TurboAppAutofillDelegate
import com.yandex.browser.turboapps.api.mojom.TurboAppAutofillProfile
import com.yandex.report.ReportBundle
import com.yandex.report.ReportManager
import java.util.Locale
import java.util.TreeMap
import org.chromium.content_public.browser.WebContents
import org.chromium.mojo.system.MojoException
import org.chromium.url.mojom.Url
import com.yandex.browser.turboapps.api.mojom.`AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder`


/**
 * webContents is the contents this delegate serves, and it is compared with the active tab's
 * contents on each request.
 */
class TurboAppAutofillDelegateImpl(
    private val dialogFactory: TurboAppAutofillDialogFactory,
    private val reporter: TurboAppReporter,
    private val webContents: WebContents,
    private val activeTab: ActiveTabHolder,
) : TurboAppAutofillDelegate {

    override fun close() {}

    override fun onConnectionError(e: MojoException?) {}

    override fun requestTurboAppAutofill(
        profile: TurboAppAutofillProfile?,
        responder: `AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder`,
    ) {
        if (profile == null) {
            // Every reply passes -1 as its first argument, and only the boolean differs between
            // outcomes.
            responder.call(-1, false)
            return
        }

        // With no active tab this is null, which never equals the non-null webContents, so the
        // request is rejected.
        val activeWebContents = activeTab.value?.webContents

        // Only requests coming from the active tab's web contents are served.
        if (webContents != activeWebContents) {
            responder.call(-1, false)
            return
        }

        // Both callbacks capture the responder, so the dialog can give the reply after this method
        // has returned.
        val onReject = {
            responder.call(-1, false)
        }
        val onAccept = { responder.call(-1, true) }

        // Non-passport profiles, and passport profiles without account info, get the dialog with
        // no avatar.
        if (!profile.isPassportAccount) {
            dialogFactory.createAndShowWithAvatar(profile, null, onReject, onAccept)
            return
        }
        val accountInfo = dialogFactory.portalAccountProvider.accountInfo
        if (accountInfo == null) {
            dialogFactory.createAndShowWithAvatar(profile, null, onReject, onAccept)
            return
        }
        // The avatar storage host depends on the passport environment.
        val avatarEnv = if (accountInfo.passportEnv == "passport-test") "mdst" else "mds"
        // Locale.US keeps the formatting independent of the device locale, and any env other than
        // passport-test selects mds.
        val avatarUrl = String.format(
            Locale.US,
            "https://avatars.%s.portal.example/get-userpic/%s/islands-300",
            avatarEnv,
            accountInfo.avatarId,
        )
        // The dialog is shown only from the loader's callback, and the drawable it receives may be
        // null.
        dialogFactory.avatarLoader.loadByUrl(avatarUrl, dialogFactory.avatarSize) { avatar ->
            dialogFactory.createAndShowWithAvatar(profile, avatar as Drawable?, onReject, onAccept)
        }
    }

    override fun sendStatJsApiCall(url: Url) {
        val bundle = ReportBundle()
        bundle.put("url", url.url)
        ReportManager.getReporter("main").logEvent("turboapps autofill jsapi call", bundle)
    }

    override fun sendStatPopupAccepted(source: Int, url: Url) {
        // Source 0 maps to auto, 1 maps to jsapi, and any other value maps to an empty string.
        val sourceName = when (source) {
            0 -> "auto"
            1 -> "jsapi"
            else -> ""
        }
        val bundle = ReportBundle()
        bundle.put("source", sourceName)
        bundle.put("url", url.url)
        ReportManager.getReporter("main").logEvent("turboapps autofill fill", bundle)
    }

    override fun sendStatPopupShow(
        source: Int,
        url: Url,
        autocompleteTypes: Array<out String>,
        countLocalInfo: Map<*, *>,
        countAmInfo: Map<*, *>,
    ) {
        val sourceName = when (source) {
            0 -> "auto"
            1 -> "jsapi"
            else -> ""
        }
        val inputs = autocompleteTypes.toList()

        val bundle = ReportBundle()
        // TreeMap keeps the keys sorted. Each key must be a String or the cast throws, and values
        // are stored through toString, so a null value becomes "null".
        val countLocal = TreeMap<String, String>()
        for (it in countLocalInfo) {
            countLocal[it.key as String] = it.value.toString()
        }
        val countAms = TreeMap<String, String>()
        for (it in countAmInfo) {
            countAms[it.key as String] = it.value.toString()
        }
        bundle.put("source", sourceName)
        bundle.put("url", url.url)
        bundle.put("inputs", inputs)
        bundle.putSubParameters("local_info_count", countLocal as Map<String, Any>)
        bundle.putSubParameters("am_info_count", countAms as Map<String, Any>)
        ReportManager.getReporter("main").logEvent("turboapps autofill show", bundle)
    }
}
