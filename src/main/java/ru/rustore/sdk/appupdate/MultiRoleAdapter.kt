/*
 * A single class implements many unrelated callback, factory and query interfaces, and the only
 * per-instance state is the classId passed to the constructor, which is read only by queryFrom.
 * The companion helpers form one pipeline: addString writes length-prefixed strings,
 * getRawEncodedCredentials uses it to pack a security type, SSID, password and identity into a
 * little-endian byte record, and getEncodedCredentials adds a 2-byte checksum and turns the bytes
 * into sine-tone sample arrays. Other members read currency-rate preferences into informer data,
 * write FIDO2 options into a Parcel through Fido2Api, parse a host from JSON, or return fixed
 * values.
 */
package ru.rustore.sdk.appupdate

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Parcel
import android.os.ResultReceiver
import android.util.Log
import com.vk.push.core.filedatastore.JsonDeserializer
import com.yandex.alice.icon.AliceIconPreferences
import com.yandex.browser.preferences.fragments.MainFragmentsProvider
import com.yandex.music.MusicListener
import com.yandex.yatagan.Optional
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.charset.Charset
import java.util.zip.CRC32
import kotlin.math.sin
import kotlin.ranges.IntProgression
import org.chromium.blink.mojom.PublicKeyCredentialCreationOptions
import org.chromium.blink.mojom.PublicKeyCredentialRequestOptions
import org.chromium.components.webauthn.Fido2Api
import org.chromium.components.webauthn.Fido2Api.Calls
import org.chromium.components.webauthn.WebauthnLogger
import org.json.JSONObject
import org.threeten.bp.DateTimeException
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoField
import org.threeten.bp.temporal.TemporalAccessor
import org.threeten.bp.temporal.TemporalQuery
import ru.rustore.sdk.core.tasks.OnCompletionListener
import ru.rustore.sdk.metrics.internal.MetricsComponent
import ru.rustore.sdk.metrics.internal.MetricsTimeSource
import ru.rustore.sdk.pushclient.app.DefaultMasterHostData
import ru.yandex.mt.file_repository.`FileRepositoryImpl$$ExternalSyntheticLambda0`
import ru.yandex.quasar.sounddatatransfer.BitStreamToneGeneratorIterator
import ru.yandex.searchlib.ComponentInstaller
import ru.yandex.searchlib.SearchLibComponent
import ru.yandex.searchlib.informers.BaseInformerDataFetcher
import ru.yandex.searchlib.notification.NotificationPreferences
import ru.yandex.searchlib.preferences.LocalPreferencesHelper
import ru.yandex.searchlib.splash.CommonSplashActivity
import ru.yandex.searchlib.stat.MetricaLogger
import ru.yandex.searchlib.informers.BaseInformerDataFetcher.InformerDataFactory
import ru.yandex.searchlib.informers.InformerData
import ru.yandex.searchlib.informers.CurrencyInformerData
import ru.yandex.searchlib.informers.main.`BaseRatesInformerData$CurrencyRateImpl` as CurrencyRateImpl
import ru.yandex.searchlib.informers.main.RatesInformerDataFetcher
import ru.yandex.searchlib.region.RegionImpl
import ru.yandex.searchplugin.datasync.`DatasyncController$TaskListener` as TaskListener
import ru.yandex.searchplugin.modernsettings.MainSettingsFragment
import ru.yandex.searchplugin.morda.HomeMultiHeavyRequests
import ru.yandex.searchplugin.settings.UserPreferencesManagerImpl
import ru.yandex.searchplugin.widgets.ResizableWidgetHelper
import ru.yandex.searchplugin.widgets.WidgetConfig
import ru.yandex.searchplugin.widgets.`WidgetConfig$Retriever` as Retriever
import ru.yandex.searchplugin.widgets.WidgetOwnersController
import yads.`bl0$$ExternalSyntheticLambda0`

/**
 * classId picks the queryFrom branch: 8 returns a ZonedDateTime or null, and any other value,
 * including the 11 set by the secondary constructor, returns a ZoneOffset or null.
 */
class MultiRoleAdapter(private val classId: Int) :
    Calls,
    TemporalQuery<Any?>,
    JsonDeserializer<Any>,
    OnCompletionListener,
    InformerDataFactory,
    SearchLibComponent,
    Retriever,
    TaskListener,
    MusicListener,
    MainFragmentsProvider {
    /**
     * The MetricsTimeSource argument is ignored, and id 11 selects the offset branch of queryFrom.
     */
    constructor(o: MetricsTimeSource) : this(11)

    companion object {
        @JvmStatic
        fun isDataPath(path: String): Boolean {
            // The prefix test is plain text and case-sensitive, so if the data directory is /data,
            // "/data/user/0/x" returns true without any storage check.
            val dataPath = Environment.getDataDirectory().absolutePath
            // Only paths outside the data-directory prefix need the emulated-storage check.
            if (!path.startsWith(dataPath, false)) {
                var emulated = false
                try {
                    emulated = Environment.isExternalStorageEmulated(File(path))
                } catch (e: Exception) {
                    // Paths that cannot be checked count as not emulated.
                }
                if (!emulated) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readPatternsFromFile(context: Context, resId: Int): List<String> {
            val stream = context.resources.openRawResource(resId)
            val lines = InputStreamReader(stream, Charsets.UTF_8).readLines()
            // Only zero-length lines are dropped, so lines of spaces stay; sorting first puts
            // duplicates next to each other, so ["b", "", "a", "b"] becomes ["a", "b"].
            return lines.filter { it.isNotEmpty() }.sorted().distinct()
        }

        @JvmStatic
        fun addString(buffer: ByteBuffer, data: String?) {
            // A null or empty string becomes a single 0 byte, which a reader can't tell apart from
            // an empty string.
            if (!data.isNullOrEmpty()) {
                val encoded = data.toByteArray(Charset.forName("UTF-8"))
                // Only the low 8 bits of the byte count are kept, so "héllo" (6 UTF-8 bytes)
                // writes 0x06 followed by the 6 bytes.
                buffer.put(encoded.size.toByte())
                buffer.put(encoded)
            } else {
                buffer.put(0.toByte())
            }
        }

        // getNotificationController moved to ru.yandex.searchlib.notification (NotificationControllers.kt).

        @JvmStatic
        fun getRawEncodedCredentials(
            cs: Int,
            ssid: String?,
            passwordStr: String?,
            identity: String?
        ): ByteArray? {
            // The fixed 200 bytes cap the whole record, and a put past the limit throws
            // BufferOverflowException; little-endian order only affects the putShort for type 4.
            val buffer = ByteBuffer.allocate(200).order(ByteOrder.LITTLE_ENDIAN)
            // Security type 1..5 is written as 0..4.
            val b1 = when (cs) {
                1 -> 0
                2 -> 1
                3 -> 2
                4 -> 3
                5 -> 4
                else -> throw NullPointerException()
            }
            // The first byte is always the mapped security type, so a successful record is at
            // least 2 bytes long.
            buffer.put(b1.toByte())
            val b2 = cs
            // Type 5 writes neither SSID nor password, so its record is just the type byte
            // followed by the identity.
            if (b2 != 5) {
                // Every other type needs a non-empty SSID, and without one no bytes are returned.
                if (ssid.isNullOrEmpty()) {
                    `bl0$$ExternalSyntheticLambda0`.`m$1`("SSID must not be empty")
                    return null
                }
                if (b2 == 4) {
                    // Type 4 stores a 2-byte hash instead of the SSID text: "ab".hashCode() is
                    // 3105 (0x0C21), written as 0x21 0x0C; a negative hashCode gives a negative
                    // remainder.
                    buffer.putShort((ssid.hashCode() % 32767).toShort())
                } else {
                    addString(buffer, ssid)
                }
                addString(buffer, passwordStr)
            }
            // The identity is written for every type, as a single 0 byte when it is null or empty.
            addString(buffer, identity)
            // flip sets the limit to the bytes actually written, so for type 5 with no identity
            // the result is exactly [4, 0].
            buffer.flip()
            val bytes = ByteArray(buffer.remaining())
            buffer.get(bytes)
            return bytes
        }

        @JvmStatic
        fun joinToWord(word: CharArray, i: Int, n: Int): String {
            // The range is closed, so n is included and must be below word.size; only odd indices
            // are kept, so "abcdef" with i=0 and n=5 reads indices 1, 3 and 5 and gives "bdf".
            return IntProgression.fromClosedRange(i, n, 1)
                .filter { it % 2 != 0 }
                .map { word[it] }
                .joinToString("") { it.toString() }
        }
    }

    /**
     * The component is created once and stored in MetricsComponent.instance, built from the
     * application context so no Activity is kept alive; the lock is this adapter instance, so two
     * adapters don't exclude each other.
     */
    fun getInstance(context: Context): MetricsComponent {
        synchronized(this) {
            var instance = MetricsComponent.instance
            if (instance == null) {
                instance =
                    MetricsComponent(context.applicationContext)
                MetricsComponent.instance = instance
            }
            return instance
        }
    }

    override fun createInformerData(preferences: AliceIconPreferences): InformerData {
        // Both currency slots, 0 and 1, are read with the same five key names, and a missing
        // string comes back as null.
        val region: RegionImpl = BaseInformerDataFetcher.getRegion(preferences)
        val mPreferences: SharedPreferences = preferences.mPreferences
        val currencyOne =
            mPreferences.getString(AliceIconPreferences.getBarRatesDataKey(0, "yandex_bar_rates_currency"), null)
        val rateOne = RatesInformerDataFetcher.getValue(preferences, 0)
        val trendOne =
            mPreferences.getString(AliceIconPreferences.getBarRatesDataKey(0, "yandex_bar_rates_trend"), null)
        val valueFormatOne =
            mPreferences.getString(AliceIconPreferences.getBarRatesDataKey(0, "yandex_bar_rates_value_format"), null)
        val urlOne = mPreferences.getString(AliceIconPreferences.getBarRatesDataKey(0, "yandex_bar_rates_url"), null)
        val currencyTwo =
            mPreferences.getString(AliceIconPreferences.getBarRatesDataKey(1, "yandex_bar_rates_currency"), null)
        val rateTwo = RatesInformerDataFetcher.getValue(preferences, 1)
        val trendTwo =
            mPreferences.getString(AliceIconPreferences.getBarRatesDataKey(1, "yandex_bar_rates_trend"), null)
        val valueFormatTwo =
            mPreferences.getString(AliceIconPreferences.getBarRatesDataKey(1, "yandex_bar_rates_value_format"), null)
        val urlTwo = mPreferences.getString(AliceIconPreferences.getBarRatesDataKey(1, "yandex_bar_rates_url"), null)
        val first = CurrencyRateImpl.create(currencyOne, rateOne, valueFormatOne, trendOne, urlOne)
        val second =
            CurrencyRateImpl.create(currencyTwo, rateTwo, valueFormatTwo, trendTwo, urlTwo)
        return CurrencyInformerData(first, second, region, 1)
    }

    // SearchLibComponent's installer for this class: no file calls it through this class, and its
    // body is in no file.
    override fun createInstaller(
        activity: CommonSplashActivity,
        notificationPreferences: NotificationPreferences,
        localPreferencesHelper: LocalPreferencesHelper,
        metricaLogger: MetricaLogger
    ): ComponentInstaller = throw IllegalStateException("createInstaller: body in no file")

    // Moved: the info bars' default layout (createLayoutParams, determineGravity,
    // reinflateOnOrientationChange) is org.chromium.components.infobars.InfoBarDefaultLayoutParamsFactory.

    override fun fromJson(jsonObject: JSONObject): Any {
        // JSONObject.getString throws JSONException when "master_host_default_key" is missing or
        // null.
        return DefaultMasterHostData(jsonObject.getString("master_host_default_key"))
    }

    override fun getAssertion(
        requestOptions: PublicKeyCredentialRequestOptions,
        uri: Uri?,
        bArr: ByteArray?,
        resultReceiver: ResultReceiver?,
        parcel: Parcel
    ) {
        // All arguments are passed unchanged to Fido2Api, which writes the assertion options into
        // the parcel.
        Fido2Api.appendBrowserGetAssertionOptionsToParcel(
            requestOptions,
            uri,
            bArr,
            resultReceiver,
            parcel
        )
    }

    fun getEncodedCredentials(
        cs: Int,
        ssid: String?,
        passwordStr: String?,
        identity: String?
    ): List<ShortArray> {
        // getRawEncodedCredentials returns null when a type other than 5 has an empty SSID, and
        // the !! then throws NullPointerException.
        val encodedBytes = getRawEncodedCredentials(cs, ssid, passwordStr, identity)!!
        if (encodedBytes.isEmpty()) {
            return emptyList()
        }
        val length = encodedBytes.size
        // The copy is two bytes longer than the payload to leave room for the checksum at the end.
        val bytes = ByteArray(length + 2)
        System.arraycopy(encodedBytes, 0, bytes, 0, encodedBytes.size)
        val crc32 = CRC32()
        crc32.update(encodedBytes, 0, encodedBytes.size)
        // The low 16 bits of the CRC32 are appended big-endian.
        val i2 = (crc32.value and 65535).toInt()
        for (i3 in 0..1) {
            // With i3 = 0 the high byte goes last and with i3 = 1 the low byte goes second to
            // last, so a checksum of 0xABCD ends the array with 0xCD then 0xAB.
            bytes[(bytes.size - i3) - 1] = ((i2 shr (1 - i3) * 8) and 255).toByte()
        }
        Log.d("quasar-sound-init", "Payload with checksum: ${bytes.size} bytes")
        // The payload is read back as 4-bit values, high bits first, through the byte-stream form.
        val bitStream = HomeMultiHeavyRequests(ByteArrayInputStream(bytes))
        val result = mutableListOf<ShortArray>()
        // Each value from the iterator becomes one tone, and the tones are added to the result in
        // iterator order.
        val toneIterator = BitStreamToneGeneratorIterator(bitStream)
        while (toneIterator.hasNext()) {
            val i = toneIterator.next()
            val sampleRate = 16000
            val duration = 0.04f
            // 16000 Hz times 0.04 s gives 640 samples per tone.
            val samplesCount = Math.round(sampleRate * duration)
            val shortArray = ShortArray(samplesCount)
            // The phase step per sample is 2π·i/16000, treating i as a frequency in hertz; at i =
            // 1000 the step is about 0.3927 rad, so 640 samples hold exactly 40 cycles.
            val frequency = 6.283185307179586 * i / sampleRate
            var elapsedTime = 0.0
            for (index in 0 until samplesCount) {
                // An amplitude of 32767 keeps every sample inside the Short range, from −32767 to
                // 32767.
                shortArray[index] = (32767 * sin(elapsedTime)).toInt().toShort()
                elapsedTime += frequency
            }
            result.add(shortArray)
        }
        return result
    }

    /**
     * This is the same size string that retrieveConfig passes to
     * ResizableWidgetHelper.createConfig.
     */
    override fun getWidgetName(): String {
        return "2x1"
    }

    fun isPowerSavingModeEnabled(): Boolean {
        return false
    }

    /**
     * Returning null gives no main-content fragment class.
     */
    override fun mainContent(): Class<out com.yandex.browser.preferences.fragments.MainScrollingFragment<*, *>>? {
        return null
    }

    override fun makeCredential(
        options: PublicKeyCredentialCreationOptions,
        uri: Uri,
        bArr: ByteArray?,
        bundle: Bundle?,
        resultReceiver: ResultReceiver,
        parcel: Parcel
    ) {
        val sParcelUsesLengthPrefixes = Fido2Api.sParcelUsesLengthPrefixes
        WebauthnLogger.log(
            "Fido2Api",
            "appendBrowserMakeCredentialOptionsToParcel"
        )
        // Each writeHeader returns a position that the matching writeLength later closes, so
        // sections must be closed in reverse order of opening, with the outer header closed last
        // at the end.
        val writeHeader = Fido2Api.writeHeader(20293, parcel)
        val j = Fido2Api.writeHeader(2, parcel);
        Fido2Api.appendMakeCredentialOptionsToParcel(options, resultReceiver, parcel)
        Fido2Api.writeLength(j, parcel)
        val j2 = Fido2Api.writeHeader(3, parcel)
        uri.writeToParcel(parcel, 0)
        Fido2Api.writeLength(j2, parcel)
        // A null byte array or bundle leaves its field out of the parcel entirely rather than
        // writing an empty field.
        if (bArr != null) {
            val j3 = Fido2Api.writeHeader(4, parcel)
            parcel.writeByteArray(bArr)
            Fido2Api.writeLength(j3, parcel)
        }
        if (bundle != null) {
            val j4 = Fido2Api.writeHeader(5, parcel)
            parcel.writeBundle(bundle)
            Fido2Api.writeLength(j4, parcel)
        }
        Fido2Api.writeLength(writeHeader, parcel)
    }

    /**
     * onComplete, onError and onFinish do nothing, so completion, errors and finishing are all
     * ignored.
     */
    override fun onComplete(e: Throwable?) {
    }

    override fun onError() {
    }

    override fun onFinish() {
    }

    override fun queryFrom(temporal: TemporalAccessor): Any? {
        return when (classId) {
            8 -> {
                // A ZonedDateTime is returned as is, with no conversion.
                if (temporal is ZonedDateTime) {
                    temporal
                } else {
                    try {
                        val zone = ZoneId.from(temporal)
                        // An absolute instant (epoch seconds plus nanos) is tried first; if that
                        // throws DateTimeException, the local date-time path below is used
                        // instead.
                        if (temporal.isSupported(ChronoField.INSTANT_SECONDS)) {
                            try {
                                // This return leaves queryFrom directly instead of producing the
                                // value of the when branch.
                                return ZonedDateTime.ofInstant(
                                    Instant.ofEpochSecond(
                                        temporal.getLong(ChronoField.INSTANT_SECONDS),
                                        temporal[ChronoField.NANO_OF_SECOND].toLong()
                                    ),
                                    zone
                                )
                            } catch (ignored: DateTimeException) {
                            }
                        }
                        // A null preferred offset leaves the choice of offset for gaps and
                        // overlaps to ZonedDateTime.ofLocal.
                        ZonedDateTime.ofLocal(LocalDateTime.from(temporal), zone, null)
                    } catch (ignored: DateTimeException) {
                        // When neither a zone nor a local date-time can be read, the temporal's
                        // class name and a message are passed to `m`, and the result is null.
                        `FileRepositoryImpl$$ExternalSyntheticLambda0`.m(
                            temporal.javaClass.name,
                            java.lang.StringBuilder("Unable to obtain ZonedDateTime from TemporalAccessor: ").append(
                                temporal
                            )
                        )
                        null
                    }
                }
            }
            else -> {
                // A temporal with OFFSET_SECONDS of 10800 gives +03:00, and one without that field
                // gives null.
                if (temporal.isSupported(ChronoField.OFFSET_SECONDS)) ZoneOffset.ofTotalSeconds(
                    temporal.get(
                        ChronoField.OFFSET_SECONDS
                    )
                ) else null
            }
        }
    }

    /**
     * The state is always 0, and isPowerSavingModeEnabled, simplifyCssAnimations and
     * throttleBackroundTabs always return false.
     */
    fun readabilityState(): Int {
        return 0
    }

    override fun retrieveConfig(
        preferencesManager: UserPreferencesManagerImpl,
        ownersController: WidgetOwnersController,
        modelId: Int,
        optional: Optional<*>
    ): WidgetConfig {
        // All four arguments are ignored, and every call builds a config for the "2x1" size.
        return ResizableWidgetHelper.createConfig("2x1", null)
    }

    /**
     * The base MainSettingsFragment class itself is returned, not a subclass.
     */
    override fun settingsList(): Class<out MainSettingsFragment> {
        return MainSettingsFragment::class.java
    }

    fun simplifyCssAnimations(): Boolean {
        return false
    }

    fun throttleBackroundTabs(): Boolean {
        return false
    }
}
