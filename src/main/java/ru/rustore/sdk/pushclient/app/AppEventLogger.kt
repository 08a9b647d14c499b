/*
 * Implements many unrelated library callback interfaces in one stateless class, and most of them
 * give fixed answers: an empty chunk iterator, no encoder profiles, track outputs that drop their
 * data, an unseekable Ogg seeker and an empty keyframe wrapper. A few members do real work: a
 * summary for text preferences, media initializers that read from a ByteBuffer, and a JSON list
 * reader that turns one object into an Apollo Error. The companion adds static helpers. logEvent
 * passes an app event to a queue and then to feature-gated handlers, each behind its own
 * CrashShieldHandler check. The other helpers interpolate over a lookup table, marshal events into
 * bytes and read the stored install referrer.
 */
package ru.rustore.sdk.pushclient.app

import android.content.Context
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.Parcel
import android.text.TextUtils

import androidx.camera.core.impl.EncoderProfilesProvider
import androidx.camera.core.impl.EncoderProfilesProxy
import androidx.compose.animation.core.ArcSpline
import androidx.core.view.ScrollFeedbackProviderCompat
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.media3.exoplayer.image.`BitmapFactoryImageDecoder$Factory$$ExternalSyntheticLambda0`
import androidx.media3.exoplayer.source.chunk.MediaChunkIterator
import androidx.media3.extractor.DiscardingTrackOutput
import androidx.media3.extractor.ExtractorOutput
import androidx.media3.extractor.TrackOutput
import androidx.media3.ui.`PlayerView$$ExternalSyntheticLambda1`
import androidx.pdf.find.`FindInFileView$2`
import androidx.preference.EditTextPreference
import androidx.preference.Preference

import coil.disk.RealDiskCache

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation
import com.airbnb.lottie.value.Keyframe
import com.android.installreferrer.api.InstallReferrerClient
import com.apollographql.apollo.api.Error
import com.apollographql.apollo.api.internal.json.BufferedSourceJsonReader
import com.apollographql.apollo.api.internal.json.ResponseJsonStreamReader
import com.appsflyer.`AFLogger$$ExternalSyntheticLambda0`
import com.bumptech.glide.load.`Option$1`
import com.bumptech.glide.load.resource.bitmap.`VideoDecoder$ByteBufferInitializer$1`
import com.bumptech.glide.load.resource.bitmap.VideoDecoder
import com.bumptech.glide.util.pool.FactoryPools
import com.facebook.AccessTokenManager
import com.facebook.FacebookSdk
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEvent
import com.facebook.appevents.AppEventQueue
import com.facebook.appevents.AppEventsLoggerImpl
import com.facebook.appevents.gps.ara.GpsAraTriggersManager
import com.facebook.appevents.gps.pa.PACustomAudienceClient
import com.facebook.appevents.ondeviceprocessing.OnDeviceProcessingManager
import com.facebook.internal.FeatureManager
import com.facebook.internal.Logger
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.android.exoplayer2.extractor.ExtractorInput
import com.google.android.exoplayer2.extractor.SeekMap
import com.google.android.exoplayer2.extractor.ogg.OggSeeker
import com.google.common.collect.ImmutableList
import com.yandex.yazeka.R

import java.io.IOException
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.NoSuchElementException

import kotlin.coroutines.CoroutineContext


/**
 * No instance fields are declared, so a single instance can fill every one of these roles at once,
 * and two instances behave the same.
 */
class AppEventLogger : EncoderProfilesProvider, ScrollFeedbackProviderCompat.ScrollFeedbackProviderImpl,
    CreationExtras.Key<Any>, MediaChunkIterator, ExtractorOutput, Preference.SummaryProvider<Preference>,
    CoroutineContext.Key<CoroutineContext.Element>, BaseKeyframeAnimation.KeyframesWrapper<Any>,
    ResponseJsonStreamReader.ListReader<Any?>, VideoDecoder.MediaInitializer<ByteBuffer>,
    FactoryPools.Resetter<Any>, AccessTokenManager.RefreshTokenInfo,
    OggSeeker {

    constructor() {
        // The list built here is not stored, so this constructor leaves the object just like the
        // Int one.
        ImmutableList.of<Any>()
    }

    /**
     * The variant argument is neither stored nor read.
     */
    constructor(variant: Int)

    /**
     * The iterator is empty from the start, since next() is false and isEmpty() is true, so there
     * is no chunk whose times could be returned; both time getters throw NoSuchElementException.
     */
    override fun getChunkEndTimeUs(): Long {
        throw NoSuchElementException()
    }


    override fun getChunkStartTimeUs(): Long {
        throw NoSuchElementException()
    }


    /**
     * No quality has a profile here, and getAll agrees by returning null for every quality.
     */
    override fun hasProfile(quality: Int): Boolean {
        return false
    }

    override fun getAll(quality: Int): EncoderProfilesProxy? {
        return null
    }

    /**
     * Each call makes a new DiscardingTrackOutput, so every sample the extractor writes is
     * dropped; endTracks and seekMap ignore the calls that follow.
     */
    override fun track(id: Int, type: Int): TrackOutput {
        return DiscardingTrackOutput()
    }

    override fun endTracks() {}

    override fun seekMap(seekMap: androidx.media3.extractor.SeekMap) {}

    /**
     * Fixed values that this object hands to AccessTokenManager when it builds a token refresh
     * request.
     */
    override fun getGraphPath(): String {
        return "refresh_access_token"
    }

    override fun getGrantType(): String {
        return "ig_refresh_token"
    }

    override fun onScrollProgress(deltaX: Int, deltaY: Int, totalDeltaX: Int, totalDeltaY: Int) {}
    override fun onScrollLimit(deltaX: Int, deltaY: Int, totalDeltaX: Int, fromTouch: Boolean) {}
    /**
     * Returns false at once, which keeps the iterator at its end and in line with isEmpty().
     */
    override fun next(): Boolean {
        return false
    }


    /**
     * The preference must be an EditTextPreference: a null argument fails at the !! and another
     * type fails the cast. Null or empty text shows the not_set string from the preference's own
     * context, so "" gives that string and "abc" gives "abc".
     */
    override fun provideSummary(preference: Preference?): CharSequence? {
        val editTextPreference = preference as EditTextPreference?
        return if (TextUtils.isEmpty(editTextPreference!!.text)) {
            editTextPreference.getContext().getString(R.string.not_set)
        } else {
            editTextPreference.text
        }
    }


    /**
     * An empty keyframe set: values never change, progress runs from 0 to 1, and the two calls
     * that need a current keyframe throw instead.
     */
    override fun isValueChanged(newKeyframeProgress: Float): Boolean {
        return false
    }

    override fun getCurrentKeyframe(): Keyframe<Any> {
        throw IllegalStateException("not implemented")
    }

    override fun getStartDelayProgress(): Float {
        return 0f
    }

    override fun getEndProgress(): Float {
        return 1f
    }

    override fun isEmpty(): Boolean {
        return true
    }

    /**
     * Both initializers wrap the buffer in VideoDecoder's buffer-backed data source, so
     * MediaExtractor and MediaMetadataRetriever read the media from memory. An IOException from
     * the extractor's setDataSource is passed on to the caller.
     */
    @Throws(IOException::class) override fun initializeExtractor(extractor: MediaExtractor, data: ByteBuffer) {
        extractor.setDataSource(`VideoDecoder$ByteBufferInitializer$1`(data))
    }

    override fun initializeRetriever(mediaMetadataRetriever: MediaMetadataRetriever, data: ByteBuffer) {
        mediaMetadataRetriever.setDataSource(`VideoDecoder$ByteBufferInitializer$1`(data))
    }

    override fun isCachedValueEnabled(progress: Float): Boolean {
        throw IllegalStateException("not implemented")
    }

    /**
     * Pooled objects are handed back unchanged.
     */
    override fun reset(instance: Any?) {}


    /**
     * Returns -1 without reading from the input.
     */
    override fun read(input: ExtractorInput): Long {
        return -1
    }

    /**
     * The seek map is always Unseekable with this fixed duration argument, and startSeek ignores
     * any target granule.
     */
    override fun createSeekMap(): SeekMap {
        return SeekMap.Unseekable(-9223372036854775807L)
    }

    override fun startSeek(targetGranule: Long) {}


    override fun read(reader: `FindInFileView$2`): Any? {
        // The Option$1 built here is not kept.
        `Option$1`(20, false)
        reader.checkNextValue(true)
        // The wrapped reader must be a BufferedSourceJsonReader, or this cast throws
        // ClassCastException.
        val source = reader.`this$0` as BufferedSourceJsonReader

        // handle null
        return if (source.peek() == 10) {
            source.nextNull()
            null
        } else {
            // endObject runs only after the map and the Error are built, so toMap reads the fields
            // that come after beginObject.
            source.beginObject()
            val map = reader.toMap()
            var message = ""
            val locations: MutableList<Error.Location> = ArrayList()
            val customAttributes: MutableMap<String, Any?> = HashMap()
            // "message" becomes a string, and null turns into "". "locations" becomes a list of
            // positions. Any other non-null value goes into customAttributes, and null ones are
            // dropped. For example, {"message":"x","locations":[{"line":3}],"code":null} gives
            // Error("x", [Location(3,-1)], {}).
            for ((key, value) in map) {
                if ("message" == key) {
                    message = value?.toString() ?: ""
                } else if ("locations" == key) {
                    // A value that is not a list fails this cast, while a null list just adds no
                    // locations.
                    val locationsMap = value as List<Map<String, Any>?>?
                    if (locationsMap != null) {
                        for (location in locationsMap) {
                            // A missing line or column stays -1. A null entry skips the forEach
                            // and still adds Location(-1,-1).
                            var line: Long = -1
                            var column: Long = -1
                            location?.entries?.forEach { (key, value) ->
                                if ("line" == key) {
                                    // A non-numeric or null line or column makes this cast throw.
                                    line = (value as Number).toLong()
                                } else if ("column" == key) {
                                    column = (value as Number).toLong()
                                }
                            }
                            locations.add(Error.Location(line, column))
                        }
                    }
                } else if (value != null) {
                    // The map's keys are cast to String here.
                    customAttributes[key as String] = value
                }
            }
            val error = Error(message, locations, customAttributes)
            source.endObject()
            error
        }
    }

    companion object {
        /**
         * Both static slots start as null, and nothing in this class assigns them.
         */
        @JvmField
        var DEFAULT: AppEventLogger? = null

        @JvmField
        var sSimpleSummaryProvider: AppEventLogger? = null

        /**
         * Returns the shared percent table, creating it on first use.
         */
        @JvmStatic
        fun getOurPercent(): FloatArray {
            val percent = ArcSpline.Arc._ourPercent
            if (percent != null) {
                return percent
            }
            // On first use a zero-filled array of 91 entries is created and stored on
            // ArcSpline.Arc. Later calls return that same array, so anything one caller writes
            // into it is seen by every other caller.
            val created = FloatArray(91)
            ArcSpline.Arc._ourPercent = created
            return created
        }

        /**
         * Queues the event and hands it to the enabled on-device, ARA and activation handlers.
         */
        @JvmStatic
        fun logEvent(event: AppEvent, pair: AccessTokenAppIdPair) {
            AppEventQueue.appEventCollection
            // Each handler here is guarded the same way. It is skipped if its class or object is
            // in crashingObjects, and any throwable goes to handleThrowable with it, so one
            // failing step does not stop the later ones. Queue work runs on AppEventQueue's
            // single-thread executor, which keeps submissions in order.
            if (!CrashShieldHandler.crashingObjects.contains(AppEventQueue::class.java)) {
                try {
                    AppEventQueue.singleThreadExecutor.execute(`PlayerView$$ExternalSyntheticLambda1`(9, pair, event))
                } catch (e: Throwable) {
                    CrashShieldHandler.handleThrowable(e, AppEventQueue::class.java)
                }
            }
            val onDeviceEnabled = FeatureManager.isEnabled(FeatureManager.Feature.OnDevicePostInstallEventProcessing)
            var activateRequested = false
            // return@onDevice leaves only this block, so the ARA, PA and activation steps still
            // run when the allowlist check throws.
            run onDevice@{
                if (onDeviceEnabled && OnDeviceProcessingManager.isOnDeviceProcessingEnabled()) {
                    val applicationId = pair.applicationId
                    val crashingObjects = CrashShieldHandler.crashingObjects
                    // Both the manager's class and the object itself must be absent from
                    // crashingObjects before the event is submitted.
                    if (!crashingObjects.contains(OnDeviceProcessingManager::class.java)) {
                        try {
                            val isImplicit = event.isImplicit
                            val manager = OnDeviceProcessingManager
                            if (!crashingObjects.contains(manager)) {
                                // Explicit events are always submitted. Implicit ones are
                                // submitted only if their name is in ALLOWED_IMPLICIT_EVENTS, and
                                // an implicit name not on that list is skipped.
                                val allowed = if (isImplicit) {
                                    try {
                                        OnDeviceProcessingManager.ALLOWED_IMPLICIT_EVENTS.contains(event.name)
                                    } catch (e: Throwable) {
                                        CrashShieldHandler.handleThrowable(e, manager)
                                        return@onDevice
                                    }
                                } else {
                                    false
                                }
                                // implicit events are only processed when explicitly allowed
                                if (!isImplicit || allowed) {
                                    FacebookSdk.getExecutor()
                                        .execute(`PlayerView$$ExternalSyntheticLambda1`(17, applicationId, event))
                                }
                            }
                        } catch (e: Throwable) {
                            CrashShieldHandler.handleThrowable(e, OnDeviceProcessingManager::class.java)
                        }
                    }
                }
            }
            // When GPSARATriggers is on, the application id and event are passed to the SDK
            // executor, unless GpsAraTriggersManager is marked as crashing.
            if (FeatureManager.isEnabled(FeatureManager.Feature.GPSARATriggers)) {
                val manager = GpsAraTriggersManager
                val applicationId = pair.applicationId
                if (!CrashShieldHandler.crashingObjects.contains(manager)) {
                    try {
                        FacebookSdk.getExecutor().execute(`AFLogger$$ExternalSyntheticLambda0`(7, applicationId, event))
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, manager)
                    }
                }
            }
            if (FeatureManager.isEnabled(FeatureManager.Feature.GPSPACAProcessing)) {
                val client = PACustomAudienceClient
                val applicationId = pair.applicationId
                CrashShieldHandler.crashingObjects.contains(client)
            }
            // Only explicit events reach this block. If the flag cannot be read because the class
            // is marked or the read throws, activateRequested stays false.
            if (!event.isImplicit) {
                if (!CrashShieldHandler.crashingObjects.contains(AppEventsLoggerImpl::class.java)) {
                    try {
                        activateRequested = AppEventsLoggerImpl.isActivateAppEventRequested
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, AppEventsLoggerImpl::class.java)
                    }
                }
                if (!activateRequested) {
                    // The first "fb_mobile_activate_app" seen while the flag is false sets it to
                    // true. Any other name only takes the loggingBehaviors lock and does nothing
                    // more.
                    if (event.name == "fb_mobile_activate_app") {
                        if (!CrashShieldHandler.crashingObjects.contains(AppEventsLoggerImpl::class.java)) {
                            try {
                                AppEventsLoggerImpl.isActivateAppEventRequested = true
                            } catch (e: Throwable) {
                                CrashShieldHandler.handleThrowable(e, AppEventsLoggerImpl::class.java)
                            }
                        }
                    } else {
                        Logger.Companion
                        synchronized(FacebookSdk.loggingBehaviors) {}
                    }
                }
            }
        }

        /**
         * Looks up [value] in the sorted [input] table and linearly interpolates the matching [output],
         * keeping the sign of [value].
         */
        @JvmStatic
        fun lookupAndInterpolate(value: Float, input: FloatArray, output: FloatArray): Float {
            // input must be sorted ascending and non-empty, and output must be at least as long;
            // with an empty table the index is -1 and the array read throws. The search uses abs,
            // and the sign is put back at the end, so -3 and 3 give answers of opposite sign.
            val abs = Math.abs(value)
            val sign = Math.signum(value)
            var index = Arrays.binarySearch(input, abs)
            if (index >= 0) {
                return sign * output[index]
            }
            // When no exact match is found, binarySearch returns -(insertionPoint)-1. Adding one
            // and negating gives the insertion point, and lower is the entry just below it. For
            // input [1,2,4] and abs 3, the search returns -3, so insertion is 2 and lower is 1.
            index++
            val insertion = -index
            val lower = insertion - 1
            // Beyond the last entry, the code extrapolates along the line from the origin through
            // the last point. With output [10,20,30], 8 gives 30/4*8 = 60. Because value keeps its
            // sign, no sign factor is applied. A last input of 0 returns 0 to avoid dividing by
            // zero.
            if (lower >= input.size - 1) {
                val lastInput = input[input.size - 1]
                val lastOutput = output[input.size - 1]
                if (lastInput == 0.0f) {
                    return 0.0f
                }
                return lastOutput / lastInput * value
            }
            val endOutput: Float
            val endInput: Float
            val startInput: Float
            val startOutput: Float
            // Below the first entry, the code interpolates from (0,0) to the first point, so 0.5
            // gives 5 with the same tables.
            if (lower == -1) {
                endInput = input[0]
                endOutput = output[0]
                startInput = 0.0f
                startOutput = 0.0f
            } else {
                startInput = input[lower]
                endInput = input[insertion]
                startOutput = output[lower]
                endOutput = output[insertion]
            }
            // The fraction is clamped to [0,1], and equal neighbouring inputs give 0. For -3, the
            // code reads between (2,20) and (4,30) with fraction 0.5, which gives 25 and then -25.
            return ((endOutput - startOutput) * Math.max(0.0f, Math.min(1.0f,
                if (startInput == endInput) 0.0f else (abs - startInput) / (endInput - startInput))) + startOutput) * sign
        }

        // Cut: a dead copy of the Facebook SDK's addImplicitPurchaseParameters; no file calls it.


        @JvmStatic
        fun encode(
            numSkippedEventsDueToFullBuffer: Long, events: ImmutableList<*>
        ): ByteArray {
            // Each event is turned into a Bundle by this converter, and a result that is not a
            // Bundle makes the cast throw.
            val toBundle = `BitmapFactoryImageDecoder$Factory$$ExternalSyntheticLambda0`(24)
            val appEventAsBundle = ArrayList<Bundle>(events.size)
            for (event in events) {
                appEventAsBundle.add(toBundle.apply(event) as Bundle)
            }
            val bundleToSave = Bundle()
            // The events are saved under "c" and the skipped count under "d", so whatever reads
            // the bytes back must use these keys.
            bundleToSave.putParcelableArrayList("c", appEventAsBundle)
            bundleToSave.putLong("d", numSkippedEventsDueToFullBuffer)
            val parcel = Parcel.obtain()
            parcel.writeBundle(bundleToSave)
            // The bytes are taken out before the parcel is recycled, because a recycled parcel may
            // be reused by the pool.
            val bytes = parcel.marshall()
            parcel.recycle()
            return bytes
        }

        /**
         * Returns 1 unless AppEventsLoggerImpl is marked as crashing, otherwise 0.
         */
        @JvmStatic
        val flushBehavior: Int
            get() {
                // The check runs while holding AppEventsLoggerImpl.staticLock, so it is serialized
                // with any other code that holds that lock.
                synchronized(AppEventsLoggerImpl.staticLock) {
                    return if (!CrashShieldHandler.crashingObjects.contains(AppEventsLoggerImpl::class.java)) 1 else 0
                }
            }

        /**
         * Gets the current install referrer for the application.
         */
        @JvmStatic
        val installReferrer: String?
            get() {
                val option = `Option$1`(26, false)
                val prefs = FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
                val referrerProcessed = prefs.getBoolean("is_referrer_updated", false)
                // Until "is_referrer_updated" is true, every read starts a new referrer
                // connection, with a listener built from the client and option, and any exception
                // from starting it is swallowed.
                if (!referrerProcessed) {
                    val referrerClient = InstallReferrerClient.newBuilder(FacebookSdk.getApplicationContext()).build()
                    val installNotifier = RealDiskCache.RealEditor(referrerClient, option)
                    try {
                        referrerClient.startConnection(installNotifier)
                    } catch (e: Exception) {
                        // connection failures are ignored
                    }
                }
                // startConnection reports back later through its listener, so this read does not
                // wait for it. It returns whatever "install_referrer" holds now, or null if
                // nothing has been saved.
                return FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
                    .getString("install_referrer", null)
            }

        // Cut: a dead copy of the Facebook SDK's initializeTimersIfNeeded; no file calls it.
    }
}
