/*
 * Translates IO SDK commands into calls on an Alice capability obtained from injected providers.
 * Each perform call first pushes a fresh device state when a provider is set. It then rebuilds
 * Megamind cookies by merging server test ids from an experiment flag with those already stored.
 * For conversation starts and directives it forwards the current location through a separate
 * processor before dispatching on the command subtype. The two request-making branches build event
 * sources, dialog types and mode info, and the mode info comes from makeAlice2ModeInfo, which
 * depends on an experiment flag.
 */
package com.yandex.alice.io.sdk

import android.text.TextUtils
import com.yandex.alicekit.core.experiments.ExperimentConfig
import com.yandex.alice.io.engine.LocationInitializer
import com.yandex.alice.AliceAccessibilityController
import com.yandex.alice.DialogId
import com.yandex.alice.alice2.Alice2Experiments
import com.yandex.alice.experiments.Alice2Flags
import com.yandex.alice.experiments.AliceFlags
import com.yandex.alice.impl.DefaultAlicePreferences
import com.yandex.alice.io.sdk.AliceCommand.AddListener
import com.yandex.alice.io.sdk.AliceCommand.CancelDialog
import com.yandex.alice.io.sdk.AliceCommand.FinishConversationWithVoiceInput
import com.yandex.alice.io.sdk.AliceCommand.HandleStreamingResponse
import com.yandex.alice.io.sdk.AliceCommand.InitStreamingResponse
import com.yandex.alice.io.sdk.AliceCommand.RemoveListener
import com.yandex.alice.io.sdk.AliceCommand.SendDirective
import com.yandex.alice.io.sdk.AliceCommand.SetDeviceState
import com.yandex.alice.io.sdk.AliceCommand.SetICookie
import com.yandex.alice.io.sdk.AliceCommand.SetUuid
import com.yandex.alice.io.sdk.AliceCommand.StartConversation
import com.yandex.alicekit.core.location.GeoLocationProvider
import com.yandex.android.common.logger.Log
import javax.inject.Provider
import com.yandex.io.AliceCapability
import com.yandex.io.DeviceStateCapability
import com.yandex.io.StreamingResponseHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import ru.yandex.alice.megamind.protos.common.TDeviceState
import ru.yandex.alice.megamind.protos.common.TLocation
import ru.yandex.alice.protos.api.alice_mode_info.TAlice2ModeInfo
import ru.yandex.alice.protos.api.alicekit.common.uniproxy_options.TUniproxyOptions
import ru.yandex.alice.protos.data.dialog_type.EDialogType
import ru.yandex.alice.protos.data.eventsource.TEventSource
import ru.yandex.quasar.protobuf.VinsRequest
import java.util.UUID

/**
 * Providers are resolved with get() inside perform and cast to concrete capability types, so a
 * provider yielding another type fails with ClassCastException only when a command is handled.
 */
class AliceCommandProcessor(
    val aliceCapability: Provider<*>,
    val deviceStateCapability: Provider<*>,
    val alicePreferences: DefaultAlicePreferences,
    val experimentConfig: ExperimentConfig,
    val alice2Experiments: Alice2Experiments,
    val accessibilityController: AliceAccessibilityController,
    val megamindCookiesProvider: DialogId,
    val streamingResponseHandler: Provider<*>
) : CommandProcessor {

    /**
     * Optional; when null, perform leaves the device state untouched. The lambda runs on
     * Dispatchers.Default, and its result is set before any command is handled.
     */
    var deviceStateProvider: (() -> TDeviceState)? = null

    /**
     * Optional; when null, no location is sent before StartConversation or SendDirective.
     */
    var locationInitializer: LocationInitializer? = null

    override suspend fun perform(command: IOSdkCommand) {
        // Any IOSdkCommand that is not an AliceCommand throws ClassCastException here, before any
        // side effect.
        command as AliceCommand
        val capability = aliceCapability.get() as AliceCapability
        // Runs for every command type, including SetDeviceState, whose own branch below does
        // nothing.
        deviceStateProvider?.let {
            (deviceStateCapability.get() as DeviceStateCapability)
                .setDeviceState(withContext(Dispatchers.Default) { it.invoke() })
        }

        // Server test ids from the experiment are merged into the stored "uaas_tests" cookie list
        val cookiesPreferences = megamindCookiesProvider.type as DefaultAlicePreferences
        // Example: a flag value " 12, 34,abc" loses its whitespace to "12,34,abc", splits into
        // three parts, drops "abc" as non-digit and yields [12, 34]. A digit run too long for Long
        // is dropped by toLongOrNull.
        val serverTestIds = (megamindCookiesProvider.id as Alice2Experiments).experimentConfig
            .getStringValue(Alice2Flags.ALICE_V2_SERVER_TESTIDS)
            .filterNot { it.isWhitespace() }
            .split(",")
            .filter { TextUtils.isDigitsOnly(it) }
            .mapNotNull { it.toLongOrNull() }
        // With no server ids the stored string is passed through unchanged.
        val megamindCookies = if (serverTestIds.isEmpty()) {
            cookiesPreferences.mPreferencesProvider.getString("megamind_cookies")
        } else {
            val storedCookies = cookiesPreferences.mPreferencesProvider.getString("megamind_cookies")
            val testIds = HashSet<Long>()
            // An empty stored string parses as an empty object, but a non-empty string that is not
            // valid JSON throws JSONException out of perform, before the command is handled.
            JSONObject(storedCookies.ifEmpty { "{}" }).optJSONArray("uaas_tests")?.let { storedTestIds ->
                for (i in 0 until storedTestIds.length()) {
                    try {
                        // getLong also accepts numeric strings; other entries throw and are
                        // skipped.
                        testIds.add(storedTestIds.getLong(i))
                    } catch (e: JSONException) {
                        // non-numeric entries are skipped
                    }
                }
            }
            testIds.addAll(serverTestIds)
            val uaasTests = JSONArray()
            testIds.forEach { uaasTests.put(it) }
            // Example: stored {"uaas_tests":[5,"x"]} with server ids [5, 7] gives
            // {"uaas_tests":[5,7]}. The set removes the duplicate 5, and output order follows
            // HashSet iteration, not input order. Only the uaas_tests key is written, so other
            // keys in the stored cookies are not carried over.
            JSONObject().put("uaas_tests", uaasTests).toString()
        }
        // When the result is empty, setMegamindCookies is not called at all.
        if (megamindCookies.isNotEmpty()) {
            capability.setMegamindCookies(megamindCookies)
        }

        // StartConversation uses this value, which is true if either the experiment flag or the
        // preference is on. SendDirective computes silence by its own rule below.
        val isSilent = experimentConfig.getBooleanValue(AliceFlags.SOUNDLESS_OKNYX) ||
            alicePreferences.isSilentMode

        // Location goes through the initializer's own processor before the capability call below,
        // and only when the provider has a fix.
        if (command is StartConversation || command is SendDirective) {
            locationInitializer?.let { initializer ->
                val location = initializer.geoLocationProvider.location
                if (location != null) {
                    val geoPoint = location.mGeoPoint
                    // Non-positive accuracy or recency becomes null; for example, accuracy 0.0 is
                    // sent as absent rather than as zero.
                    val setLocation = LocationCommand.SetLocation(
                        TLocation(
                            geoPoint.mLatitude,
                            geoPoint.mLongitude,
                            location.mAccuracy.takeIf { it > 0.0 },
                            location.recency.toDouble().takeIf { it > 0.0 }
                        )
                    )
                    initializer.commandProcessor.perform(setLocation)
                }
            }
        }

        when (command) {
            is StartConversation -> {
                // Only the first two mode ordinals are handled; any other throws
                // NoWhenBranchMatchedException, and no conversation is started.
                val eventSourceType = when (command.mode.ordinal) {
                    0 -> TEventSource.EType.Voice
                    1 -> TEventSource.EType.Music
                    else -> throw NoWhenBranchMatchedException()
                }
                // A null activation type maps to UnknownEvent, while any unrecognised string falls
                // back to Directive.
                val activationType = when (command.activationType) {
                    "oknyx" -> TEventSource.EEvent.Click
                    "directive" -> TEventSource.EEvent.Directive
                    "ui_opened" -> TEventSource.EEvent.External
                    "auto_listening" -> TEventSource.EEvent.AutoListen
                    "text_input_button" -> TEventSource.EEvent.Keyboard
                    "spotter" -> TEventSource.EEvent.Spotter
                    null -> TEventSource.EEvent.UnknownEvent
                    else -> TEventSource.EEvent.Directive
                }

                // Each start gets a new random UUID as its event id.
                val eventSource = TEventSource(
                    activationType,
                    TEventSource.ESource.Software,
                    eventSourceType,
                    UUID.randomUUID().toString()
                )

                val dialogId = command.dialogId
                // This is the same ordinal mapping as in the SendDirective branch: ordinal 0 and
                // anything above 2 become UNKNOWN.
                val dialogType = when (command.dialogType.ordinal) {
                    1 -> EDialogType.EXTERNAL_SKILL
                    2 -> EDialogType.DEDICATED_CHAT
                    else -> EDialogType.UNKNOWN
                }
                // Cloud UI follows only the silent-mode preference, not the SOUNDLESS_OKNYX flag
                // that also feeds isSilent.
                val isCloudUiEnabled = !alicePreferences.isSilentMode
                val alice2ModeInfo = makeAlice2ModeInfo(
                    when (command.dialogModelType.ordinal) {
                        1 -> TAlice2ModeInfo.EMode.Base
                        2 -> TAlice2ModeInfo.EMode.Pro
                        else -> TAlice2ModeInfo.EMode.Undefined
                    }
                )

                capability.startConversation(
                    eventSource,
                    dialogId,
                    isSilent,
                    isCloudUiEnabled,
                    dialogType,
                    alice2ModeInfo
                )
            }
            is CancelDialog -> capability.cancelDialog(command.isSilent)
            is FinishConversationWithVoiceInput -> capability.finishConversationWithVoiceInput()
            is SendDirective -> {
                // Directives are always tagged as software text events, whatever command.isVoice
                // says.
                val eventSource = TEventSource(
                    TEventSource.EEvent.Directive,
                    TEventSource.ESource.Software,
                    TEventSource.EType.Text,
                    UUID.randomUUID().toString()
                )

                val directive = command.directive
                // Groups as (isVoice and not silent mode) or TalkBack on, so TalkBack alone is
                // enough to make this true.
                val isIvr = command.isVoice && !alicePreferences.isSilentMode ||
                    accessibilityController.isTalkBackEnabled()
                // An explicit isSilent on the command overrides the preference, and TalkBack on
                // always makes this false. Example: isSilent null, silent mode on, TalkBack off
                // gives true.
                val displayOnly = (command.isSilent ?: alicePreferences.isSilentMode) &&
                    !accessibilityController.isTalkBackEnabled()
                // The message id is a separate UUID from the event source id.
                val messageId = UUID.randomUUID().toString()

                // these two directive kinds send their raw payload instead of the whole directive
                val payload = when (directive.mKind.ordinal) {
                    72, 73 -> {
                        directive.mPayload.toString()
                    }
                    else -> directive.toJson().toString()
                }

                val requestType = command.requestType
                val dialogId = command.dialogId
                // All nine context-load flags are true, and the first option field is left null.
                val options = TUniproxyOptions(
                    null,
                    TUniproxyOptions.TContextLoadOptions(
                        true, true, true, true, true, true, true, true, true
                    )
                )
                // Mapping matches the StartConversation branch; keep both in step when changing
                // ordinals.
                val dialogType = when (command.dialogType.ordinal) {
                    1 -> EDialogType.EXTERNAL_SKILL
                    2 -> EDialogType.DEDICATED_CHAT
                    else -> EDialogType.UNKNOWN
                }

                // Yields null unless the dynamic model flag is on and the ordinal maps to Base or
                // Pro.
                val alice2ModeInfo = makeAlice2ModeInfo(
                    when (command.dialogModelType.ordinal) {
                        1 -> TAlice2ModeInfo.EMode.Base
                        2 -> TAlice2ModeInfo.EMode.Pro
                        else -> TAlice2ModeInfo.EMode.Undefined
                    }
                )

                // Arguments are positional; each null leaves a field unset, so the order must
                // match the VinsRequest constructor exactly.
                val request = VinsRequest(
                    messageId,
                    payload,
                    null,
                    displayOnly,
                    null,
                    directive.mAsync,
                    eventSource,
                    null,
                    null,
                    null,
                    null,
                    isIvr,
                    null,
                    null,
                    options,
                    dialogId,
                    requestType,
                    null,
                    null,
                    null,
                    dialogType,
                    alice2ModeInfo
                )
                if (Log.isEnabled()) {
                    request.toString()
                }
                // The command's requestListener is handed to the capability together with the
                // request.
                capability.sendRequest(request, command.requestListener)
            }
            is AddListener -> capability.addListener(command.listener)
            is RemoveListener -> capability.removeListener(command.listener)
            is SetUuid -> capability.setUuid(command.uuid)
            is SetICookie -> capability.setICookie(command.icookie)
            is SetDeviceState -> Unit // handled from deviceStateProvider
            is InitStreamingResponse -> (streamingResponseHandler.get() as StreamingResponseHandler).init()
            is HandleStreamingResponse ->
                (streamingResponseHandler.get() as StreamingResponseHandler).onHandleStreamingResponseCompleted()
        }
    }

    /**
     * Returns mode info only when the dynamic dialog model type flag is on and the mode is Base or
     * Pro. Undefined, or the flag being off, yields null, and both callers pass that null straight
     * into their requests.
     */
    fun makeAlice2ModeInfo(mode: TAlice2ModeInfo.EMode): TAlice2ModeInfo? {
        val isDynamicDialogModelTypeEnabled = alice2Experiments
            .experimentConfig.getBooleanValue(AliceFlags.ALICE_V2_DYNAMIC_DIALOG_MODEL_TYPE)

        if (isDynamicDialogModelTypeEnabled) {
            when (mode) {
                TAlice2ModeInfo.EMode.Base, TAlice2ModeInfo.EMode.Pro -> return TAlice2ModeInfo(mode)
                else -> Unit
            }
        }
        return null
    }
}
