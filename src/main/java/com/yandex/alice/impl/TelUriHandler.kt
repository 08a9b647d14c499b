/*
 * Two UriHandler variants are chosen by kind. Kind 0 takes tel: URIs and asks for CALL_PHONE under
 * request code 44549. When the result reaches the nested PermissionListener, it tries CALL, then
 * DIAL, then VIEW activities and reports ALICE_PHONE_CALL after a successful start. The other kind
 * appends a utm query parameter when one is available, offers the URI to a list of handlers in
 * order, and falls back to an AliceUriHandler carrying the activity's return intent.
 * PermissionListener also serves voice recognition and a permission directive handler, switched by
 * its own kind. The untyped fields are cast per kind, so constructor and kind must agree.
 */
package com.yandex.alice.impl

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.yandex.alice.ActivityModel
import com.yandex.alice.AlicePermissionManager
import com.yandex.alice.AliceUriHandler
import com.yandex.alicekit.core.interfaces.UriHandler
import com.yandex.alicekit.core.permissions.Permission
import com.yandex.alicekit.core.permissions.PermissionRequest
import com.yandex.alicekit.core.permissions.PermissionRequestListener
import com.yandex.alicekit.core.permissions.PermissionRequestResult
import com.yandex.alice.engine.base.AliceRecognizerBase
import com.yandex.alice.engine.base.AliceVoiceRecognizerBase
import com.yandex.alice.model.Div2Content
import com.yandex.alice.vins.handlers.permissions.RequestPermissionsDirectiveHandler
import com.yandex.alice.voice.RecognitionMode
import com.yandex.yazeka.R
import com.yandex.alice.engine.base.PendingRecognition
import io.appmetrica.analytics.IReporter
import org.json.JSONObject
import ru.yandex.common.clid.ClidChanger
import ru.yandex.searchplugin.dialog.impl.UtmProvider
import com.yandex.alicekit.core.interfaces.UriOpenParams

class TelUriHandler : UriHandler {
    @JvmField
    val intentHandler: Any
    @JvmField
    val metricaReporter: Any

    @JvmField
    val permissionManager: Any
    @JvmField
    val permissionListener: Any
    // Selects which handler variant handleUri runs.
    @JvmField
    val kind: Int

    /**
     * In this chain variant the fields are reused: intentHandler is the fallback AliceUriHandler,
     * permissionManager the ActivityModel that supplies the return intent, metricaReporter the
     * UtmProvider, and permissionListener the ordered handler list.
     */
    constructor(
        intentHandler: AliceUriHandler,
        permissionManager: ActivityModel,
        metricaReporter: UtmProvider,
        permissionListeners: ArrayList<UriHandler>
    ) {
        this.kind = 1
        this.intentHandler = intentHandler
        this.permissionManager = permissionManager
        this.metricaReporter = metricaReporter
        this.permissionListener = permissionListeners
    }

    /**
     * In the tel variant, intentHandler only supplies the app context that startActivity launches
     * from.
     */
    constructor(
        intentHandler: ClidChanger,
        permissionManager: AlicePermissionManager,
        metricaReporter: IReporter
    ) {
        this.kind = 0
        this.intentHandler = intentHandler
        this.permissionManager = permissionManager
        this.metricaReporter = metricaReporter
        // The listener is built before registration because it carries the tel Uri from handleUri
        // to onResult; 44549 matches the code used in handleUri.
        this.permissionListener = PermissionListener(this, 0)

        permissionManager.setListener(44549, this.permissionListener as PermissionRequestListener)
    }

    override fun handleUri(uri: Uri, debugSettings: UriOpenParams?): Boolean {
        if (kind == 0) {
            // Non-tel schemes return false. For tel:, the URI is stored on the single shared
            // listener before requesting, so a second tel: URI arriving before a result replaces
            // the first. true is returned at once, and the call itself starts only when onResult
            // runs.
            return if ("tel" != uri.scheme) {
                false
            } else {
                (permissionListener as PermissionListener).uri = uri
                (permissionManager as AlicePermissionManager).requestPermissions(
                    PermissionRequest(44549, null, emptyList(), listOf(Permission.CALL_PHONE))
                )
                true
            }
        } else {
            var uri = uri
            if ((metricaReporter as UtmProvider).utm != null) {
                uri = uri.buildUpon()
                    .appendQueryParameter("utm", metricaReporter.utm).build()
            }
            // List order is priority: the first handler that returns true ends the search.
            val iterator = (permissionListener as ArrayList<UriHandler>).iterator()
            while (iterator.hasNext()) {
                if (iterator.next().handleUri(uri, null)) {
                    return true
                }
            }
            // Only when no listed handler accepts the URI does the AliceUriHandler get it, with
            // the activity's return intent as params.
            return (intentHandler as AliceUriHandler).handleUri(
                uri,
                AliceUriHandler.Params((permissionManager as ActivityModel).getReturnIntent())
            )
        }
    }

    fun startActivity(uri: Uri, action: String): Boolean {
        var isActivityStarted: Boolean
        val intent: Intent = Intent(action).setData(uri)
        val context: Context = (intentHandler as ClidChanger).mAppContext
        intent.addFlags(268435456)
        // Resolving first lets an unhandled action report false without an exception;
        // ActivityNotFoundException and SecurityException thrown by the start itself also become
        // false.
        if (context.packageManager.resolveActivity(intent, 0) != null) {
            if (context !is Activity) {
                intent.addFlags(268435456)
            }
            try {
                context.startActivity(intent)
                isActivityStarted = true
            } catch (e: ActivityNotFoundException) {
                isActivityStarted = false
            } catch (e: SecurityException) {
                isActivityStarted = false
            }
        } else {
            isActivityStarted = false
        }

        if (isActivityStarted) {
            // The event type is the last dot-separated segment of the action, e.g.
            // android.intent.action.DIAL gives DIAL.
            val type = action.split(".").reversed()[0]
            val eventParams = mapOf(Pair("type", type))
            (metricaReporter as IReporter).reportEvent("ALICE_PHONE_CALL", eventParams)
        }
        return isActivityStarted
    }

    /**
     * Permission result callback whose behaviour, and the meaning of uri, depend on kind: a tel
     * Uri for 0, a RecognitionMode for 1, and a JSONObject for other kinds.
     */
    class PermissionListener : PermissionRequestListener {
        @JvmField
        val outerHandler: Any
        @JvmField
        var uri: Any? = null
        @JvmField
        val kind: Int

        // AliceRecognizerBase's recognizer constructor, which this serves, is called by no class.
        constructor(outerHandler: AliceRecognizerBase, mode: RecognitionMode) {
            this.kind = 1
            this.outerHandler = outerHandler
            this.uri = mode
        }

        constructor(outerHandler: AliceVoiceRecognizerBase, mode: RecognitionMode) {
            this.kind = 1
            this.outerHandler = outerHandler
            this.uri = mode
        }

        /**
         * This constructor leaves uri null. For kind 0, TelUriHandler.handleUri fills it in later;
         * for the directive kind, a null uri skips the result callback.
         */
        constructor(outerHandler: Any, kind: Int) {
            this.kind = kind
            this.outerHandler = outerHandler
        }

        override fun onResult(result: PermissionRequestResult) {
            if (kind == 0) {
                val uri = this.uri as Uri?
                if (uri != null) {
                    val handler = outerHandler as TelUriHandler
                    // CALL is tried only if every permission was granted, and its start must
                    // succeed; otherwise DIAL is tried, then VIEW, whose outcome is ignored. For
                    // example, a denied permission skips CALL and goes straight to DIAL.
                    if (!(result.areAllPermissionsGranted() && handler.startActivity(uri, "android.intent.action.CALL")) && !handler.startActivity(uri, "android.intent.action.DIAL")) {
                        handler.startActivity(uri, "android.intent.action.VIEW")
                    }
                }
            } else if (kind == 1) {
                val mode = (uri as RecognitionMode)
                val recognizerBase = (outerHandler as AliceVoiceRecognizerBase)
                // A blocked permission only shows the record-audio message; recognition is neither
                // started nor queued.
                if (result.isAnyPermissionBlocked) {
                    recognizerBase.permissionManager
                        .showBlockedMessage(R.string.record_audio_permission_blocked_message)
                } else {
                    // While the engine is resumed, recognition starts now using any pending text,
                    // and the pending request is cleared. Otherwise the request is stored as
                    // pending and keeps the earlier pending text.
                    if (recognizerBase.aliceLifecycle.isResumed) {
                        val pendingRecognition = recognizerBase.pendingRecognition
                        recognizerBase.startRecognitionImpl(
                            mode,
                            if (pendingRecognition == null) null else pendingRecognition.activationType
                        )
                        recognizerBase.pendingRecognition = null
                    } else {
                        val pendingRecognition2 = recognizerBase.pendingRecognition
                        recognizerBase.pendingRecognition = PendingRecognition(
                            mode, if (pendingRecognition2 == null) null else pendingRecognition2.activationType
                        )
                    }
                }
            } else {
                val permissionManager2 = (outerHandler as RequestPermissionsDirectiveHandler).permissionManager
                // A blocked permission shows the read-contacts message, yet the result is still
                // forwarded below.
                if (result.isPermissionBlocked) {
                    permissionManager2.showBlockedMessage(R.string.read_contacts_permission_blocked_message)
                }
                // The stored JSONObject is passed on together with whether every permission was
                // granted.
                if (uri != null) {
                    (outerHandler as RequestPermissionsDirectiveHandler).directiveHandlerDelegate.resultHandler.handleResult(uri as JSONObject, result.areAllPermissionsGranted())
                }
            }
        }
    }
}
