/*
 * Builds the device state that goes with Alice requests and pushes it into a command processor.
 * This covers supported and unsupported features, experiments, request options, permission states,
 * an optional icookie and the timezone. Feature sets start from the params provider and are
 * adjusted by fixed additions, experiment flags, the screen id and the dialog kind. They are then
 * mirrored into the metadata provider before the processor receives them.
 */
package com.yandex.alice.io.vins

import android.content.Context
import com.yandex.alice.permission.hasScheduleExactAlarmsPermission
import com.yandex.alicekit.core.experiments.ExperimentConfig
import com.yandex.alice.AliceCommonFlags
import com.yandex.alice.AliceHost
import com.yandex.alice.AliceRequestMetadataProvider
import com.yandex.alice.AliceRequestParamsProvider
import com.yandex.alice.alice2.Alice2Experiments
import com.yandex.alice.experiments.Alice2Flags
import com.yandex.alice.experiments.AliceFlags
import com.yandex.alice.io.sdk.AliceCommand
import com.yandex.alice.io.sdk.CompositeCommandProcessor
import com.yandex.alice.io.sdk.DeviceStateCommand
import com.yandex.alice.io.sdk.IOSdkUseCase
import com.yandex.alice.io.sdk.LocationCommand
import com.yandex.alice.music.StubMusicController
import com.yandex.alice.permission.AlicePermissionsProvider
import com.yandex.alice.permission.PermissionState
import com.yandex.alice.vins.VinsPermission
import com.yandex.yatagan.Lazy
import ru.yandex.alice.protos.api.alicekit.events.alice_request.TAliceRequestProto
import java.util.HashSet
import java.util.TimeZone

class IOVinsRequestInitializer(
    private val context: Context,
    internal val ioUseCase: IOSdkUseCase,
    private val aliceRequestParamsProvider: AliceRequestParamsProvider,
    private val aliceRequestMetadataProvider: AliceRequestMetadataProvider,
    private val experimentConfig: ExperimentConfig,
    private val musicController: Lazy<StubMusicController>,
    private val aliceScreenId: Int,
    private val dialogIdProvider: AliceHost,
    private val alice2Experiments: Alice2Experiments,
    private val permissionsProvider: AlicePermissionsProvider,
) {

    /**
     * Runs in a fixed order: the feature sets are fully computed and copied into the metadata
     * provider first. After that, commands go out in this order: supported, unsupported,
     * experiments, request options, permissions, the icookie if present, and timezone.
     */
    suspend fun initializeSuspendable(processor: CompositeCommandProcessor) {
        // This local shadows the constructor's experimentConfig. The flag reads below go to the
        // Alice2 config, while the experiments command uses this.experimentConfig explicitly.
        val experimentConfig = alice2Experiments.experimentConfig

        // from AliceRequestParams
        val supportedFeatures = HashSet<String>(aliceRequestParamsProvider.supportedFeatures)

        musicController.get()
        if (needStreamingResponseFeature()) {
            supportedFeatures.add("supports_streaming_response")
        }
        supportedFeatures.add("builtin_reaction")
        supportedFeatures.add("supports_favicon_response")
        supportedFeatures.add("supports_origin_in_separate_card")
        supportedFeatures.add("supports_markdown_response")
        supportedFeatures.add(
            "supports_send_text_input",
        )
        // Extra supported features from the experiment flag, comma-separated
        supportedFeatures.addAll(
            experimentConfig.getStringValue(Alice2Flags.SUPPORTED_FEATURES).split(",").filter { it.isNotBlank() },
        )

        if (experimentConfig.getBooleanValue(AliceFlags.SHOW_ALICE_PRO_QUOTA_BANNER)) {
            supportedFeatures.add(
                "supports_alice_pro_banner",
            )
        }

        if (alice2Experiments.isAliceTrialRequestsUiEnabled) {
            supportedFeatures.add(
                "supports_create_pro_chat",
            )
        }

        // Removal runs after every addition, so markdown entries are dropped off the main screen
        // even when they come from the provider or the features flag.
        if (aliceScreenId != ALICE_SCREEN_ID) {
            supportedFeatures.remove("supports_markdown_response")
            supportedFeatures.remove("print_with_markdown")
        }

        // Seeded from a copy, so the provider's own set is never modified here.
        val unsupportedFeatures = HashSet<String>(aliceRequestParamsProvider.unsupportedFeatures)

        if (musicController.get() is StubMusicController) {
            unsupportedFeatures.add("music_sdk_client")
        }

        // Streaming is added to supported when needed and to unsupported otherwise, using the same
        // check.
        if (!needStreamingResponseFeature()) {
            unsupportedFeatures.add("supports_streaming_response")
        }

        if (aliceScreenId != ALICE_SCREEN_ID) {
            unsupportedFeatures.add("supports_markdown_response")
            unsupportedFeatures.add("print_with_markdown")
        }

        // The filtration level is shifted down by one, so provider level 2 is sent as 1. Cookies
        // "a=1; b=2" become ["a=1", "b=2"], and null cookies give an empty list. A country of "ru"
        // is sent as "RU".
        val bassOptions = TAliceRequestProto.TRequest.TAdditionalOptions.TBassOptions(
            aliceRequestParamsProvider.userAgent,
            aliceRequestParamsProvider.filtrationLevel - 1,
            aliceRequestParamsProvider.cookies?.split(';')?.map { it.trim() } ?: emptyList(),
            context.resources.displayMetrics.density.toDouble(),
            aliceRequestParamsProvider.regionId,
            aliceRequestParamsProvider.country.uppercase(),
        )

        // Clearing before adding replaces earlier contents, so repeated initialisation does not
        // accumulate stale features.
        aliceRequestMetadataProvider._supportedFeatures.clear()
        aliceRequestMetadataProvider._supportedFeatures.addAll(supportedFeatures)

        aliceRequestMetadataProvider._unsupportedFeatures.clear()
        aliceRequestMetadataProvider._unsupportedFeatures.addAll(unsupportedFeatures)

        processor.perform(DeviceStateCommand.SetSupportedFeatures(supportedFeatures))
        processor.perform(DeviceStateCommand.SetUnsupportedFeatures(unsupportedFeatures))
        // The flag value is split on commas as is, with no blank filtering, so an empty value
        // yields one empty string.
        processor.perform(
            DeviceStateCommand.SetExperiments(
                this.experimentConfig.getStringValue(AliceCommonFlags.VINS_EXPERIMENTS)
                    .split(','),
            ),
        )
        processor.perform(DeviceStateCommand.SetBassOptions(bassOptions))

        // Exact alarms are checked through the alarm manager, the rest through the permission manager
        val permissionStates = VinsPermission.entries.map { permission ->
            val granted = when (permission) {
                VinsPermission.SCHEDULE_EXACT_ALARM ->
                    permissionsProvider.alarmManager.hasScheduleExactAlarmsPermission()
                else ->
                    permission.permission?.let { permissionsProvider.permissionManager.hasPermission(it) } ?: false
            }
            // An entry other than exact alarms with no platform permission is reported as not
            // granted. Its localCode becomes the permission name in the proto below.
            PermissionState(permission.localCode, granted)
        }
        processor.perform(
            DeviceStateCommand.SetPermissions(
                permissionStates.map {
                    TAliceRequestProto.TRequest.TAdditionalOptions.TPermission(
                        it.name,
                        it.granted,
                    )
                },
            ),
        )

        // The icookie command is sent only when the provider has one.
        aliceRequestParamsProvider.icookie?.let { icookie ->
            processor.perform(AliceCommand.SetICookie(icookie))
        }

        val timezone = TimeZone.getDefault()
        // rawOffset is in milliseconds and excludes daylight saving. For example, UTC+3 gives
        // 10800000 ms, which becomes 10800 seconds. Integer division truncates toward zero.
        val offsetInSeconds = (timezone.rawOffset / 1000).toLong()
        processor.perform(
            LocationCommand.SetTimezone(timezone.id, offsetInSeconds.toInt()),
        )
    }

    /**
     * True only on the main screen and for an Alice, dedicated or skill dialog. Both feature sets
     * depend on it.
     */
    private fun needStreamingResponseFeature(): Boolean {
        return aliceScreenId == ALICE_SCREEN_ID &&
            (dialogIdProvider.isAliceId || dialogIdProvider.isDedicated || dialogIdProvider.isSkillId)
    }

    private companion object {
        /**
         * Only this screen id enables markdown and streaming; any other value disables both.
         */
        const val ALICE_SCREEN_ID = 1
    }
}
