/*
 * Holds the settings handed to a tracking manager. The constructor keeps the two executors, the
 * additional parameters map and an AtomicInteger as public properties. Three nested value types
 * carry the provider objects, the optional features and the playlist request flags. Each nested
 * type writes equals, hashCode and toString by hand. hashCode and toString also fold in fixed
 * values (nulls, false flags, a service name) that have no backing field, so only the stored
 * fields decide equality. Nothing here submits work to the executors or changes the counter.
 */
package ru.yandex.video.player.tracking.config

import android.content.Context

import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicInteger

import okhttp3.OkHttpClient

import ru.yandex.quasar.glagol.logger.GLogger

import ru.yandex.video.data.dto.JsonConverterImpl
import ru.yandex.video.data.network.UrlParams
import ru.yandex.video.player.utils.DummyPlayerLogger
import ru.yandex.searchplugin.runtime.LibraryLoadTask
import ru.yandex.video.ab.interactor.strategy.MostRecent
import ru.yandex.video.player.impl.tracking.device.DeviceInfoProviderImpl
import ru.yandex.video.player.utils.TimberPlayerLogger
import ru.yandex.video.util.ZhdunImpl

import melvirix.parser.Parser

/**
 * The class extends GLogger. eventIndexGenerator stores the caller's AtomicInteger reference, so
 * every holder of that same object shares one counter.
 */
class DefaultStrmManagerConfig(
    context: Context,
    okHttpClient: OkHttpClient,
    executorService: Executor,
    scheduledExecutorService: ScheduledExecutorService,
    infoProviders: InfoProviders,
    eventsManagers: List<*>,
    additionalParameters: Map<*, *>,
    playlistRequestConfiguration: PlaylistRequestConfiguration,
    additionalFeatures: AdditionalFeatures?,
    val eventIndexGenerator: AtomicInteger
) : GLogger() {

    val executorService = executorService

    val scheduledExecutorService = scheduledExecutorService

    /**
     * The map is assigned as given, without a copy, so later changes made through the caller's
     * reference show through this property.
     */
    val additionalParameters = additionalParameters

    /**
     * Only accountProvider and deviceInfoProvider come from the caller. The other six providers
     * are built new for every instance, so whether two separately built InfoProviders compare
     * equal depends on how those field types define equals.
     */
    class InfoProviders(
        val accountProvider: LibraryLoadTask,
        val deviceInfoProvider: DeviceInfoProviderImpl
    ) {
        val loggingFilter = TimberPlayerLogger()
        val eventNameProvider = LibraryLoadTask()
        val eventTypeProvider = MostRecent()
        val errorCodeProvider = ZhdunImpl()
        val errorCategoryProvider = Parser()
        val timeProvider = Parser()

        /**
         * Checks identity first, then the exact type, then all eight fields in declaration order,
         * returning false at the first mismatch.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is InfoProviders) return false

            if (accountProvider != other.accountProvider) return false
            if (deviceInfoProvider != other.deviceInfoProvider) return false
            if (loggingFilter != other.loggingFilter) return false
            if (eventNameProvider != other.eventNameProvider) return false
            if (eventTypeProvider != other.eventTypeProvider) return false
            if (errorCodeProvider != other.errorCodeProvider) return false
            if (errorCategoryProvider != other.errorCategoryProvider) return false
            if (timeProvider != other.timeProvider) return false

            return true
        }

        /**
         * Combines hashes as result = 31 * result + h in the same field order as equals. The bare
         * 31 * result step adds 0 for the null provider but still scales the earlier result by 31.
         */
        override fun hashCode(): Int {
            var result = accountProvider.hashCode()
            result = 31 * result + deviceInfoProvider.hashCode()
            // liveSpeedControlInfoProvider is always null and contributes 0
            result = 31 * result
            result = 31 * result + loggingFilter.hashCode()
            result = 31 * result + eventNameProvider.hashCode()
            result = 31 * result + eventTypeProvider.hashCode()
            result = 31 * result + errorCodeProvider.hashCode()
            result = 31 * result + errorCategoryProvider.hashCode()
            result = 31 * result + timeProvider.hashCode()
            return result
        }

        /**
         * liveSpeedControlInfoProvider=null is fixed text here and has no matching field.
         */
        override fun toString(): String =
            "InfoProviders(accountProvider=$accountProvider, deviceInfoProvider=$deviceInfoProvider" +
                ", liveSpeedControlInfoProvider=null, loggingFilter=$loggingFilter, eventNameProvider=" +
                "$eventNameProvider, eventTypeProvider=$eventTypeProvider, errorCodeProvider=" +
                "$errorCodeProvider, errorCategoryProvider=$errorCategoryProvider, timeProvider=" +
                "$timeProvider)"
    }

    /**
     * With defaultsMask 1 or 3, the given converter is dropped and jsonConverter is null. With 0
     * or 2, the converter is kept as passed, which may itself be null. No other bit of the mask is
     * read.
     */
    class AdditionalFeatures(converter: JsonConverterImpl?, defaultsMask: Int) {
        // Bit 0 of the mask means "use the default converter", which is none
        val jsonConverter: JsonConverterImpl? = if ((defaultsMask and 1) != 0) null else converter
        val playerLogger = DummyPlayerLogger()
        /**
         * Always null, so equals compares null to null and hashCode adds 0 for this slot.
         */
        val strmTrackingUrlParams: UrlParams? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AdditionalFeatures) return false

            if (jsonConverter != other.jsonConverter) return false
            if (playerLogger != other.playerLogger) return false
            if (strmTrackingUrlParams != other.strmTrackingUrlParams) return false

            return true
        }

        /**
         * The two false flags and "AndroidPlayer" are the same for every instance. Equal objects
         * therefore still share a hash, even though equals never looks at these values.
         */
        override fun hashCode(): Int {
            var result = jsonConverter?.hashCode() ?: 0
            result = 31 * result + playerLogger.hashCode()
            // shouldUseBatteryObserver
            result = 31 * result + false.hashCode()
            result = 31 * result + (strmTrackingUrlParams?.hashCode() ?: 0)
            // optimizeTelemetry
            result = 31 * result + false.hashCode()
            // service
            result = 31 * result + "AndroidPlayer".hashCode()
            return result
        }

        override fun toString(): String =
            "AdditionalFeatures(jsonConverter=$jsonConverter, playerLogger=$playerLogger" +
                ", shouldUseBatteryObserver=false, strmTrackingUrlParams=$strmTrackingUrlParams" +
                ", optimizeTelemetry=false, service=AndroidPlayer)"
    }

    /**
     * Has no state, so any two instances are equal.
     */
    class PlaylistRequestConfiguration {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PlaylistRequestConfiguration) return false

            return true
        }

        /**
         * Boolean false hashes to 1237, so the result is always the same value. The steps run
         * 1237, then 39584, then 1228341, ending at 38079808, which is consistent with equals
         * returning true for every pair.
         */
        override fun hashCode(): Int {
            // enableAudioMbr, enableLowLatency, loadPreviewsInDashPlaylistIfApplicable,
            // requestSecondaryVideoTracks: all false
            var result = false.hashCode()
            result = 31 * result + false.hashCode()
            result = 31 * result + false.hashCode()
            result = 31 * result + false.hashCode()
            return result
        }

        /**
         * Every printed flag is fixed text with no backing field.
         */
        override fun toString(): String =
            "PlaylistRequestConfiguration(enableAudioMbr=false, enableLowLatency=false, loadPreviewsInDashPlaylistIfApplicable=false, requestSecondaryVideoTracks=false)"
    }
}
