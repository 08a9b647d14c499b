/*
 * Holds up to five untyped captured values plus an integer kind, and on run() casts them back and
 * runs one of several unrelated deferred tasks. Each secondary constructor captures the values for
 * one kind and fixes its id, though it may store them in a different order than its parameters.
 * run() reads each field by position, so a constructor's order and its branch's casts must change
 * together. The kinds are: show a page context menu, store an anonymous messenger token, filter
 * WebAuthn credentials and hand them to the native bridge, enable sync topics and cards, and
 * update suggest cookies. The class keeps no other state, and each run() is a single pass.
 */
package com.yandex.browser.iot

import J.N
import android.os.Handler
import android.view.MotionEvent
import com.yandex.browser.passman.MasterPasswordFlowExternalSyntheticLambda5
import com.yandex.browser.profiles.ProfileInfo
import com.yandex.browser.report.realtime.RedirLogReporter
import com.yandex.browser.tabs.WebPageContextMenuController
import com.yandex.browser.ui.popup.menu.PhoneContextMenu
import com.yandex.browser.ui.popup.menu.`PhoneContextMenu$Builder`
import com.yandex.camera.util.CameraTypeChecker
import com.yandex.div.legacy.viewpool.AdvanceViewPool
import com.yandex.io.JniSpotterCapabilityExternalSyntheticLambda0
import com.yandex.messenger.websdk.internal.auth.AuthenticationImpl
import com.yandex.messenger.websdk.internal.auth.`AuthenticationImpl$AuthCallback`
import org.chromium.blink.mojom.GetCredentialOptions
import org.chromium.chrome.browser.contextmenu.ContextMenuActions
import org.chromium.components.embedder_support.contextmenu.ContextMenuParams
import org.chromium.components.webauthn.Fido2CredentialRequest
import org.chromium.components.webauthn.WebauthnCredentialDetails
import org.chromium.components.webauthn.WebauthnLogger
import org.chromium.content_public.browser.WebContents
import org.chromium.ui.modaldialog.`ModalDialogManager$$ExternalSyntheticLambda2`
import org.json.JSONObject
import ru.rustore.sdk.appupdate.SdkUtils
import ru.yandex.searchplugin.datasync.CardsSyncStateImpl
import ru.yandex.searchplugin.datasync.DatasyncController
import ru.yandex.searchplugin.datasync.DatasyncControllerImpl
import ru.yandex.searchplugin.datasync.SettingsController
import ru.yandex.searchplugin.navigation.suggest.sugsdk.SsdkUserIdentityProviderImpl
import ru.yandex.searchplugin.navigation.suggest.sugsdk.uimanager.SuggestSdkUiManagerImplExternalSyntheticLambda0
import yads.`gn1$$ExternalSyntheticLambda5`
import java.util.Arrays

/** Runnable that runs one of several deferred tasks, chosen by [`$r8$classId`]. */
class IotSdkAuthorizationApiExternalSyntheticLambda2(
    @JvmField val `f$0`: Any?,
    @JvmField val `f$1`: Any?,
    @JvmField val `f$2`: Any?,
    @JvmField val `f$3`: Any?,
    @JvmField val `f$4`: Any?,
    @JvmField val `$r8$classId`: Int,
) : Runnable {

    /**
     * Stores its first five arguments in order and sets kind 3; the event argument is not kept.
     */
    constructor(
        controller: WebPageContextMenuController,
        checker: CameraTypeChecker,
        contents: WebContents?,
        params: ContextMenuParams,
        actions: ContextMenuActions,
        event: MotionEvent?,
    ) : this(controller, checker, contents, params, actions, 3)

    /**
     * Sets kind 4 and stores guid in f$1 and the AuthenticationImpl in f$2, swapping their
     * parameter order; branch 4 reads them back from those positions.
     */
    constructor(
        token: String?,
        authenticationImpl: AuthenticationImpl,
        guid: String?,
        advanceViewPool: AdvanceViewPool,
        body: JSONObject?,
    ) : this(token, guid, authenticationImpl, advanceViewPool, body, 4)

    /**
     * Sets kind 5 and moves origin to f$0 ahead of the request, so branch 5 reads origin from f$0
     * and the request from f$1.
     */
    constructor(
        request: Fido2CredentialRequest,
        options: GetCredentialOptions,
        origin: String,
        clientDataHash: ByteArray,
        credentials: List<*>,
    ) : this(origin, request, options, clientDataHash, credentials, 5)

    /**
     * Sets kind 8 and stores iCookie in f$0 ahead of the provider, which the else branch reads
     * from f$1.
     */
    constructor(
        ssdkUserIdentityProviderImpl: SsdkUserIdentityProviderImpl,
        iCookie: String?,
        cookies: Map<*, *>,
        customCookiesCallback: SuggestSdkUiManagerImplExternalSyntheticLambda0?,
        iCookieCallback: SuggestSdkUiManagerImplExternalSyntheticLambda0?,
    ) : this(iCookie, ssdkUserIdentityProviderImpl, cookies, customCookiesCallback, iCookieCallback, 8)

    override fun run() {
        // Only ids 3 to 6 have their own branches; every other id, including the 8 set by the last
        // constructor, runs the cookie branch.
        when (`$r8$classId`) {
            // Kind 0 (IotSdkAuthorizationApi.loadCode's passport code request) moved to IotSdkAuthorizationApi$CodeRequest.
            // Kind 1 (DashboardDbFacadeRoomImpl's node data update) moved to DashboardDbFacadeRoomImpl$NodeDataUpdateTask.
            // Kind 2 (RedirLogReporter's RTM error-logging task) is now RedirLogErrorTask in
            // report/realtime; no file creates it here: cut.
            3 -> {
                val webPageContextMenuController = `f$0` as WebPageContextMenuController
                val cameraTypeChecker = `f$1` as CameraTypeChecker
                val webContents = `f$2` as WebContents?
                val contextMenuParams = `f$3` as ContextMenuParams
                val contextMenuActions = `f$4` as ContextMenuActions
                // The builder comes from the checker's workerHandler field, not from a captured
                // value, so it must already hold a PhoneContextMenu builder when this runs.
                val builder = cameraTypeChecker.workerHandler as `PhoneContextMenu$Builder`
                // The listener must be set before create(), so the built menu carries it.
                builder.mListener = WebPageContextMenuController.MenuBuilder.MenuListener(cameraTypeChecker, contextMenuActions, contextMenuParams, webContents)
                val menu = builder.create()
                menu.show()
                // The controller keeps the shown menu, so later calls on the controller can reach
                // it.
                webPageContextMenuController.contextMenu = menu
                // The icon is fetched only with live WebContents and when the controller's
                // strategy asks for it.
                if (webContents != null && webPageContextMenuController.mStrategy.needFetchIcon) {
                    webPageContextMenuController.tryFetchingIconForUrl(webContents)
                }
                return
            }
            4 -> {
                // A null token means the backend answer had no parsable token, and the else branch
                // reports that.
                val token = `f$0` as String?
                val authenticationImpl = `f$2` as AuthenticationImpl
                val guid = `f$1` as String?
                val advanceViewPool = `f$3` as AdvanceViewPool
                val body = `f$4` as JSONObject?
                if (token != null) {
                    // The stored value is the raw token with the YAMBAUTH prefix; both the
                    // in-memory copy and the saved preference use this prefixed form.
                    val authToken = "YAMBAUTH " + token
                    val analytics = authenticationImpl.analytics
                    // A null guid is sent to analytics as an empty string, but it is saved to
                    // preferences unchanged.
                    analytics.sendEvent("wm_auth_anonymous_registered", mapOf(Pair("guid", guid ?: "")))
                    val anonymousTokenStorage = authenticationImpl.anonymousTokenStorage
                    // The timestamp is set before the edit, so the saved generation time matches
                    // the in-memory value.
                    anonymousTokenStorage.previousTokenTime = System.currentTimeMillis()
                    anonymousTokenStorage.token = authToken
                    // apply() queues the preference write, so the token is in memory at once but
                    // may reach disk only later.
                    anonymousTokenStorage.prefs.edit()
                        .putString("ANONYMOUS_TOKEN_KEY", authToken)
                        .putString("ANONYMOUS_GUID_KEY", guid)
                        .putLong("ANONYMOUS_TOKEN_GENERATED_TIME_KEY", anonymousTokenStorage.previousTokenTime)
                        .apply()
                    val notificationImpl = authenticationImpl.notificationImpl
                    // The notification task is posted to the notification handler's own thread,
                    // not run inline.
                    notificationImpl.logicHandler.post(JniSpotterCapabilityExternalSyntheticLambda0(10, notificationImpl, null))
                    (advanceViewPool.viewCreator as `AuthenticationImpl$AuthCallback`).onNewToken()
                    // Token-change listeners are told only when authToken is non-null after the
                    // new anonymous token is stored; otherwise only the callback above is told.
                    if (authenticationImpl.authToken != null) {
                        for (listener in authenticationImpl.authTokenChangeListeners) {
                            listener.onTokenChanged()
                        }
                    }
                } else {
                    val authCallback = advanceViewPool.viewCreator as `AuthenticationImpl$AuthCallback`
                    // Concatenating a null body gives the text "null" in the error message.
                    authCallback.onError(IllegalArgumentException("can't parse token from backend answer, body = " + body?.toString()))
                }
                return
            }
            5 -> {
                val fido2CredentialRequest = `f$1` as Fido2CredentialRequest
                val getCredentialOptions = `f$2` as GetCredentialOptions
                val origin = `f$0` as String
                val clientDataHash = `f$3` as ByteArray
                @Suppress("UNCHECKED_CAST")
                val credentials = `f$4` as List<WebauthnCredentialDetails>
                WebauthnLogger.log("Fido2CredentialRequest", "onWebauthnCredentialDetailsListReceived")
                val publicKey = getCredentialOptions.publicKey
                val allowCredentials = publicKey.allowCredentials
                // A null or empty allow list both mean no restriction, so every discoverable
                // credential matches.
                val hasAllowCredentials = allowCredentials != null && allowCredentials.size != 0
                val mediation = getCredentialOptions.mediation
                val isConditional = mediation == 1
                val isImmediate = mediation == 2
                // When the request is in UI state 6, it is set to 1 and the list is discarded; no
                // credential is matched or sent.
                if (fido2CredentialRequest.mCancellableUiState == 6) {
                    fido2CredentialRequest.mCancellableUiState = 1
                } else {
                    val immediateTimer = fido2CredentialRequest.mImmediateTimer
                    // A pending immediate timer is cancelled by clearing all messages on its
                    // handler, and then marked cleared.
                    if (immediateTimer.message != null) {
                        (immediateTimer.cause as Handler).removeCallbacksAndMessages(null)
                        immediateTimer.message = null
                    }
                    val matchingCredentials = ArrayList<WebauthnCredentialDetails>()
                    // Only discoverable credentials are kept. With an allow list, a credential
                    // must also match one descriptor id byte for byte: with A discoverable with id
                    // 01, B not discoverable, and allow list [01], the result is [A].
                    for (details in credentials) {
                        if (!details.mIsDiscoverable) {
                            continue
                        }
                        if (!hasAllowCredentials) {
                            matchingCredentials.add(details)
                            continue
                        }
                        for (descriptor in publicKey.allowCredentials) {
                            if (Arrays.equals(details.mCredentialId, descriptor.id)) {
                                matchingCredentials.add(details)
                                break
                            }
                        }
                    }
                    // For a request that is neither conditional nor immediate and has no match,
                    // the platform credential UI is skipped unless barrier mode is 3, and the
                    // assertion goes straight to dispatch with a null last argument.
                    if (!isConditional && !isImmediate && matchingCredentials.isEmpty() && Fido2CredentialRequest.getBarrierMode() != 3) {
                        fido2CredentialRequest.mCancellableUiState = 1
                        fido2CredentialRequest.maybeDispatchGetAssertionRequest(getCredentialOptions, origin, clientDataHash, null)
                    } else {
                        // The hybrid callback is built only when the GMS Core version is at least
                        // 231206000; otherwise null goes to the bridge.
                        val hybridCallback = if (SdkUtils.getGmsCoreVersion() >= 231206000) {
                            `gn1$$ExternalSyntheticLambda5`(fido2CredentialRequest, publicKey, origin, clientDataHash, 6)
                        } else {
                            null
                        }
                        val mediationType: Int
                        // The mediation type passed to the bridge is 1 for conditional, 4 for
                        // immediate with password allowed, 3 for immediate with passkeys, and 0
                        // otherwise.
                        if (isConditional) {
                            mediationType = 1
                        } else if (isImmediate) {
                            if (getCredentialOptions.password) {
                                mediationType = 4
                            } else {
                                // An immediate request without passwords and with no matching
                                // passkeys ends here with error 2 and shows no UI.
                                if (matchingCredentials.isEmpty()) {
                                    WebauthnLogger.log("Fido2CredentialRequest", "Immediate Get request did not display UI: no passkeys found")
                                    fido2CredentialRequest.returnErrorAndResetCallback(2)
                                    return
                                }
                                mediationType = 3
                            }
                        } else {
                            mediationType = 0
                        }
                        // The UI state is set to 4 before the bridge call, so the callbacks run
                        // with the request already in that state.
                        fido2CredentialRequest.mCancellableUiState = 4
                        fido2CredentialRequest.getBridge()
                        val bridge = fido2CredentialRequest.getBridge()
                        val renderFrameHost = fido2CredentialRequest.mAuthenticationContextProvider.mRenderFrameHost
                        val credentialCallback = MasterPasswordFlowExternalSyntheticLambda5(fido2CredentialRequest, getCredentialOptions, origin, clientDataHash, 3)
                        val noCredentialCallback = `ModalDialogManager$$ExternalSyntheticLambda2`(4, fido2CredentialRequest, getCredentialOptions)
                        WebauthnLogger.log("WebauthnBrowserBridge", "onCredentialsDetailsListReceived, mediationType: %d, number of credentials: %d", mediationType, matchingCredentials.size)
                        // The native bridge is prepared before its handle is read for the native
                        // call.
                        bridge.prepareNativeBrowserBridgeIfRequired()
                        // The filtered list is passed as an array; the two callbacks handle a
                        // chosen credential or no credential, and the hybrid one may be null.
                        val credentialDetails = matchingCredentials.toTypedArray()
                        N.M41xBp80(bridge.mNativeWebauthnBrowserBridge, credentialDetails, renderFrameHost, mediationType, credentialCallback, hybridCallback, noCredentialCallback)
                    }
                }
                return
            }
            6 -> {
                val profileInfo = `f$0` as ProfileInfo
                val topics = `f$1` as ArrayList<*>
                val cardsSyncStateImpl = `f$2` as CardsSyncStateImpl
                val cards = `f$3` as ArrayList<*>
                val datasyncController = `f$4` as DatasyncController
                // Each topic and card is cast to String, so a list holding anything else throws
                // ClassCastException before the reload.
                for (topic in topics) {
                    cardsSyncStateImpl.setTopicState(topic as String, true)
                }
                for (card in cards) {
                    cardsSyncStateImpl.enableCard(card as String)
                }
                // The reload reuses the task listener of the SettingsController held by the
                // profile info's bridge.
                val taskListener = (profileInfo.mProfileInfoBridge as SettingsController).mTaskListener
                (datasyncController as DatasyncControllerImpl).requestSnapshotReloadInternal(taskListener, true)
                return
            }
            // Kind 7 (the suggest cookies fetch) moved to SuggestSdkClient$CookiesFetchTask.
            else -> {
                val ssdkUserIdentityProviderImpl = `f$1` as SsdkUserIdentityProviderImpl
                val iCookie = `f$0` as String?
                @Suppress("UNCHECKED_CAST")
                val cookies = `f$2` as Map<String, String>
                val customCookiesCallback = `f$3` as SuggestSdkUiManagerImplExternalSyntheticLambda0?
                val iCookieCallback = `f$4` as SuggestSdkUiManagerImplExternalSyntheticLambda0?
                ssdkUserIdentityProviderImpl.currentICookie = iCookie
                // The "i" entry is removed from the custom cookies because the i-cookie is kept
                // apart: {i: x, yandexuid: y} leaves {yandexuid: y}.
                ssdkUserIdentityProviderImpl.currentCookies = cookies - "i"
                val currentICookie = ssdkUserIdentityProviderImpl.currentICookie
                // The i-cookie callback runs only when both the cookie and the callback are
                // present.
                if (currentICookie != null && iCookieCallback != null) {
                    iCookieCallback.`f$0`.setICookie(currentICookie)
                }
                val currentCookies = ssdkUserIdentityProviderImpl.currentCookies
                // Custom cookies are passed on only when at least one remains after the "i" entry
                // is removed and a callback exists.
                if (currentCookies != null && !currentCookies.isEmpty() && customCookiesCallback != null) {
                    val latestCookies = ssdkUserIdentityProviderImpl.currentCookies
                    customCookiesCallback.`f$0`.setCustomCookies(latestCookies)
                }
                return
            }
        }
    }
}
