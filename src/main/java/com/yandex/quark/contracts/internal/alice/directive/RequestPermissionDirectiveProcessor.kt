/*
 * Turns a permission-request directive into a runtime permission request and answers through a
 * JSON directive. The directive's JSON payload is parsed, and each permission string is mapped
 * back to a `Permission`. The list goes to `PermissionRequester`, whose callback picks the
 * directive's "on_success" or "on_fail" array. That array is sent back through
 * `AliceImpl.aliceCapability.executeJsonDirective` in the same dialog. A payload that fails to
 * parse is logged and answered with a fixed error payload instead.
 */
package com.yandex.quark.contracts.internal.alice.directive

import com.yandex.quark.alice.impl.`RequestSource$Directive`
import com.yandex.quark.alice.config.`VoiceMode$Voice`
import com.yandex.quark.alice.config.VoiceMode
import com.yandex.quark.alice.impl.AliceImpl
import com.yandex.quark.alice.impl.RequestSource
import com.yandex.quark.context.impl.QuarkContextImpl
import com.yandex.quark.contracts.internal.alice.action.ExecuteActionOptions
import com.yandex.quark.contracts.internal.alice.dialog.DialogSessionContext
import com.yandex.quark.contracts.internal.alice.internal.Directive
import com.yandex.quark.contracts.internal.alice.scenario.RequestPermissionsPayload
import com.yandex.quark.contracts.internal.alice.scenario.permissions.RequestPermissionsMapper
import com.yandex.quark.contracts.internal.context.QuarkContext
import com.yandex.quark.logger.Logger
import com.yandex.quark.permissions.Permission
import com.yandex.quark.permissions.PermissionRequester
import org.json.JSONException
import org.json.JSONObject

/**
 * Handles directives that ask for a list of permissions.
 *
 * Requests the permissions and answers through a JSON directive.
 */
internal class RequestPermissionDirectiveProcessor(
    private val quarkContext: QuarkContext,
    private val jsonDirectiveExecutor: AliceImpl,
    private val permissionRequester: PermissionRequester,
    private val logger: Logger,
) {

    fun onDirective(directive: Directive) {
        // Compared with the same singleton below to decide how the reply's voice mode is chosen.
        val modeInPayload = `VoiceMode$Voice`.INSTANCE
        try {
            // The constructor and each `getJSONArray` throw `JSONException` when the text is not
            // an object or a key is missing or not an array; all land in the catch block below.
            val jsonObject = JSONObject(directive.jsonPayload)
            val requestPermissionsPayload = RequestPermissionsPayload(
                successPayload = jsonObject.getJSONArray("on_success"),
                failPayload = jsonObject.getJSONArray("on_fail"),
                permissions = jsonObject.getJSONArray("permissions")
            )
            val quarkPermissions: List<Permission> = buildList {
                for (index in 0 until requestPermissionsPayload.permissions.length()) {
                    val alicePermission = requestPermissionsPayload.permissions.getString(index)
                    // Reverse lookup: the map is keyed by quark permission with the string as
                    // value, so the first entry whose value matches gives the key.
                    val quarkPermission = RequestPermissionsMapper.knownByAlice
                        .entries
                        .firstOrNull { (_, aliceValue) ->
                            aliceValue == alicePermission
                        }
                        ?.key
                    // A string with no matching entry is logged here and left out, so the list
                    // passed on may be shorter than the payload's array, or empty.
                    if (quarkPermission == null) {
                        (quarkContext as QuarkContextImpl).logger.warn(LOG_TAG, "Unknown alice permission: $alicePermission")
                    }
                    if (quarkPermission != null) add(quarkPermission)
                }
            }
            // Logs the manifest names of the mapped permissions only, not the raw strings from the
            // payload.
            logger.debug(LOG_TAG, "requestPermissionList [${quarkPermissions.joinToString { it.toAndroidManifestPermission() }}]")
            permissionRequester.requestPermissionList(quarkPermissions) {
                // Holds the serialized text of the chosen array, not a single name. `Success`
                // selects "on_success" and `Failed` selects "on_fail".
                val directiveName = when (it) {
                    is RequestPermissionResult.Success -> requestPermissionsPayload.successPayload.toString()
                    is RequestPermissionResult.Failed -> requestPermissionsPayload.failPayload.toString()
                }
                // The array text goes in as a string value rather than a nested object, e.g.
                // [{"a":1}] becomes {"payload":"[{\"a\":1}]"}.
                val requestJsonPayload = JSONObject()
                    .put("payload", directiveName)
                    .toString()
                // Replies in the dialog the directive came from, with no folder, an unknown event
                // source and default action options.
                val executeCallResult = jsonDirectiveExecutor.aliceCapability.executeJsonDirective(
                    requestJsonPayload,
                    DialogSessionContext(
                        dialogId = directive.dialogId,
                        folderId = null,
                        voiceMode = if (modeInPayload == `VoiceMode$Voice`.INSTANCE) {
                            // The voice mode is worked out by `AliceImpl` for a request that comes
                            // from a directive.
                            jsonDirectiveExecutor.figureOutVoiceMode(
                                `RequestSource$Directive`.INSTANCE
                            )
                        } else {
                            modeInPayload
                        }
                    ),
                    AliceImpl.eventSourceUnknown(),
                    ExecuteActionOptions()
                )

                // Only an error result is logged. The safe cast skips logging when the context is
                // not a `QuarkContextImpl`.
                when (executeCallResult) {
                    is ApiCallResult.Error -> (quarkContext as? QuarkContextImpl)?.logE(
                        tag = LOG_TAG,
                        message = executeCallResult.message,
                        throwable = executeCallResult.throwable,
                    )
                    else -> {/* nothing */
                    }
                }
            }
        } catch (exception: JSONException) {
            (quarkContext as QuarkContextImpl).logE(
                tag = LOG_TAG,
                message = exception.message.orEmpty(),
                throwable = exception
            )
            // Answer anyway, so that the sender learns the payload was invalid
            val requestJsonPayload = JSONObject()
                .put("payload", "{\"error\":\"The payload of the directive cannot be parsed\"}")
                .toString()
            // Uses the same dialog and voice-mode choice as the success path. The result of this
            // call is not checked.
            jsonDirectiveExecutor.aliceCapability.executeJsonDirective(
                requestJsonPayload,
                DialogSessionContext(
                    dialogId = directive.dialogId,
                    folderId = null,
                    voiceMode = if (modeInPayload == `VoiceMode$Voice`.INSTANCE) {
                        jsonDirectiveExecutor.figureOutVoiceMode(
                            `RequestSource$Directive`.INSTANCE
                        )
                    } else {
                        modeInPayload
                    }
                ),
                AliceImpl.eventSourceUnknown(),
                ExecuteActionOptions()
            )
        }
    }

    companion object {
        /**
         * Used as the tag for every log line this class writes.
         */
        private const val LOG_TAG = "Permissions-RequestPermissionDirectiveProcessor"
    }
}
