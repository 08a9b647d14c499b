/*
 * Gathers unrelated static helpers with a small decoder hierarchy. The companion object does four
 * jobs: it fills a byte buffer from a stream, builds themed weather icon URLs or swaps bundled
 * weather drawables between light and dark forms, lazily creates one background task scheduler,
 * and converts kotlinx JSON element trees into Jason node trees while dropping JSON nulls. The
 * abstract class implements both kotlinx Decoder and CompositeDecoder. Each element-level decode
 * call forwards to its value-level counterpart, and those route through decodeValue or abstract
 * integer methods. Some and None supply orElse results and throw UnsupportedOperationException for
 * the remaining decoder members.
 */
package ru.yandex.mt.java8

import android.net.Uri
import android.text.TextUtils
import com.yandex.browser.BrowserBackgroundTaskFactory
import com.yandex.yazeka.R
import jason.statham.model.JasonArray
import jason.statham.model.JasonBoolean
import jason.statham.model.JasonFloat64
import jason.statham.model.JasonInt64
import jason.statham.model.JasonNode
import jason.statham.model.JasonObject
import jason.statham.model.JasonString
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.modules.SerializersModule
import org.chromium.components.background_task_scheduler.BackgroundTaskScheduler
import org.chromium.components.background_task_scheduler.internal.BackgroundTaskSchedulerImpl
import org.chromium.components.background_task_scheduler.internal.BackgroundTaskSchedulerJobService
import ru.yandex.searchlib.util.ResUrlHelper
import java.io.IOException
import java.io.InputStream
import java.util.Locale
import kotlin.text.toDoubleOrNull

abstract class Optional : Decoder, CompositeDecoder {

    companion object {
        @JvmField
        var sBackgroundTaskFactory: BrowserBackgroundTaskFactory? = null

        /**
         * Filled on the first getScheduler call. As a plain static field it can also be assigned
         * from Java beforehand, and getScheduler then returns that instance.
         */
        @JvmField
        var sBackgroundTaskScheduler: BackgroundTaskSchedulerImpl? = null

        /**
         * Loops because InputStream.read may return fewer bytes than requested. Example: with
         * count 10, reads of 4 and then 6 give 10. The result is below count only if the stream
         * ends first, and a count of 0 or less returns 0 without reading. The buffer must hold at
         * least count bytes.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readFully(inputStream: InputStream, buffer: ByteArray, count: Int): Int {
            var read = 0
            while (read < count) {
                val ret = inputStream.read(buffer, read, count - read)
                // A negative result means end of stream, so the bytes read so far are returned.
                if (ret < 0) {
                    break
                }
                read += ret
            }
            return read
        }

        /**
         * The first %s is filled with the theme and the second with the icon code.
         */
        private const val WEATHER_ICON_URL_TEMPLATE =
            "https://static.example/weather/i/icons/portal/png/128x128/%s/%s.png"

        /**
         * A null or empty code gives null. The theme is not checked, so String.format writes a
         * null theme as the text "null". Locale.US keeps the output independent of the device
         * locale.
         */
        @JvmStatic
        fun colorWeatherCode(code: String?, theme: String?): String? {
            if (TextUtils.isEmpty(code)) {
                return null
            }
            return String.format(Locale.US, WEATHER_ICON_URL_TEMPLATE, theme, code)
        }

        /**
         * Handles two kinds of input. A drawable resource URI is switched between its light and
         * dark variant. Any other URI is reduced to the code in its file name and rebuilt through
         * colorWeatherCode.
         */
        @JvmStatic
        fun colorWeatherIcon(icon: String?, theme: String?): String? {
            if (TextUtils.isEmpty(icon)) {
                return null
            }

            var newIcon: String? = null
            val uri = Uri.parse(icon)

            // Only the literal "dark" counts as dark, so any other theme, including null, selects
            // the light drawable. A drawable ID not listed below keeps the icon unchanged.
            if (ResUrlHelper.isDrawableUri(uri)) {
                val resId = getResIdFromQuery(uri)

                newIcon = when (resId) {
                    R.drawable.searchlib_splashscreen_weather_cloudy_icon -> {
                        if ("dark" == theme) {
                            ResUrlHelper.buildDrawableUriString(R.drawable.searchlib_splashscreen_weather_cloudy_icon_dark)
                        } else icon
                    }

                    R.drawable.searchlib_splashscreen_weather_cloudy_icon_dark -> {
                        if ("dark" != theme) {
                            ResUrlHelper.buildDrawableUriString(R.drawable.searchlib_splashscreen_weather_cloudy_icon)
                        } else icon
                    }

                    R.drawable.searchlib_splashscreen_weather_rainy_icon -> {
                        if ("dark" == theme) {
                            ResUrlHelper.buildDrawableUriString(R.drawable.searchlib_splashscreen_weather_rainy_icon_dark)
                        } else icon
                    }

                    R.drawable.searchlib_splashscreen_weather_rainy_icon_dark -> {
                        if ("dark" != theme) {
                            ResUrlHelper.buildDrawableUriString(R.drawable.searchlib_splashscreen_weather_rainy_icon)
                        } else icon
                    }

                    else -> icon
                }
            }

            // newIcon stays null for non-drawable URIs, and those fall through to the file-name
            // parsing.
            if (newIcon != null) {
                return newIcon
            }

            // Not a drawable resource: take the icon code from the file name
            var oldCode: String? = null
            // Takes the text between the last '/' and the first '.' after it. Example:
            // ".../a/bkn_d.png" gives "bkn_d". Input with no slash, a trailing slash, or no
            // character before the dot leaves oldCode null, so the result is null.
            val index = icon!!.lastIndexOf('/')
            if (index >= 0 && index + 1 < icon.length) {
                val dotIndex = icon.indexOf('.', index + 1)
                if (dotIndex > index + 1) {
                    oldCode = icon.substring(index + 1, dotIndex)
                }
            }

            return colorWeatherCode(oldCode, theme)
        }

        /**
         * The whole query string is parsed as the resource ID. A missing or non-numeric query
         * yields 0, which matches no branch in colorWeatherIcon.
         */
        private fun getResIdFromQuery(uri: Uri): Int {
            return if (ResUrlHelper.isDrawableUri(uri)) {
                try {
                    uri.getQuery()?.toInt() ?: 0
                } catch (ignored: NumberFormatException) {
                    0
                }
            } else 0
        }

        /**
         * Creates the scheduler with a new job service on the first call. Later calls return the
         * cached instance until the field is reassigned.
         */
        @JvmStatic
        fun getScheduler(): BackgroundTaskScheduler {
            if (sBackgroundTaskScheduler == null) {
                sBackgroundTaskScheduler =
                    BackgroundTaskSchedulerImpl(BackgroundTaskSchedulerJobService())
            }
            return sBackgroundTaskScheduler!!
        }

        /**
         * JsonElement is sealed, so these three branches cover every case. Only a JSON null
         * primitive maps to null, and the container converters drop such results.
         */
        @JvmStatic
        fun JsonElement.toJasonNode(): JasonNode? {
            return when (this) {
                is JsonObject -> this.toJasonObject()
                is JsonArray -> this.toJasonArray()
                is JsonPrimitive -> JasonPrimitiveConstructor(this)
            }
        }

        @JvmStatic
        fun JsonObject.toJasonObject(): JasonObject {
            // Entries whose value converts to null are removed, so {"a":null,"b":1} becomes a map
            // holding only "b". The remaining entries keep the source order.
            val resultMap = this
                .mapValues { (_, value) -> value.toJasonNode() }
                .mapNotNull { (key: String, value: JasonNode?) ->
                    when (value) {
                        null -> null
                        else -> key to value
                    }
                }
                .toMap()
            return JasonObject(resultMap)
        }

        private fun JsonArray.toJasonArray(): JasonArray {
            // Null items are dropped rather than kept as placeholders, so [1,null,2] becomes a
            // two-element array and later indices shift down.
            val resultList = this
                .map { value -> value.toJasonNode() }
                .filterNotNull()
                .toList()
            return JasonArray(resultList)
        }

        /**
         * The order of checks decides the type. The string test comes first so that a quoted
         * "true" or "12" stays a JasonString, and the long test precedes the double test. Unquoted
         * 12 becomes Int64, while 1.5, 1e3 or an integer beyond Long range becomes Float64.
         * Anything else throws IllegalStateException.
         */
        private fun JasonPrimitiveConstructor(node: JsonPrimitive): JasonNode? {
            return when {
                node is JsonNull -> null
                node.isString -> JasonString(node.content)
                (node.booleanOrNull != null) -> JasonBoolean(
                    node.booleanOrNull ?: return null
                )

                (node.longOrNull) != null -> JasonInt64(node.longOrNull ?: return null)
                (node.content.toDoubleOrNull()) != null -> JasonFloat64(node.content.toDoubleOrNull() ?: return null)
                else -> error("Unsupported type of element $node")
            }
        }
    }

    /**
     * Reports every value as present, so nullable values are decoded rather than returned as null.
     */
    override fun decodeNotNullMark(): Boolean {
        return true
    }

    override fun <T : Any> decodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<T?>,
        previousValue: T?
    ): T? {
        // With decodeNotNullMark returning true, this always decodes. It can return null without
        // decoding only if a subclass makes decodeNotNullMark false and the deserializer is
        // non-nullable. previousValue is ignored.
        return if (deserializer.descriptor.isNullable || decodeNotNullMark())
            decodeSerializableValue(deserializer) else null
    }

    override fun <T> decodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<T>,
        previousValue: T?
    ): T {
        return decodeSerializableValue(deserializer)
    }

    override fun endStructure(descriptor: SerialDescriptor) {}

    /**
     * Nested structures are read by this same decoder, which keeps no per-structure state, and
     * endStructure has nothing to undo.
     */
    override fun beginStructure(descriptor: SerialDescriptor): CompositeDecoder {
        return this
    }

    /**
     * Each call ends in an exception: decodeValue's SerializationException by default, or
     * NullPointerException once an override of decodeValue returns.
     */
    override fun decodeBoolean(): Boolean {
        decodeValue()
        throw NullPointerException()
    }

    /**
     * Like every element-level method here, this ignores descriptor and index and forwards to the
     * value-level decoder.
     */
    override fun decodeBooleanElement(
        descriptor: SerialDescriptor,
        index: Int
    ): Boolean {
        return decodeBoolean()
    }

    /**
     * Integer decoding is left to subclasses. Some and None both throw
     * UnsupportedOperationException.
     */
    abstract override fun decodeByte(): Byte
    abstract override fun decodeShort(): Short
    abstract override fun decodeInt(): Int
    abstract override fun decodeLong(): Long

    override fun decodeByteElement(descriptor: SerialDescriptor, index: Int): Byte {
        return decodeByte()
    }

    override fun decodeChar(): Char {
        decodeValue()
        throw NullPointerException()
    }

    override fun decodeCharElement(
        descriptor: SerialDescriptor,
        index: Int
    ): Char {
        return decodeChar()
    }

    override fun decodeDouble(): Double {
        decodeValue()
        throw NullPointerException()
    }

    override fun decodeDoubleElement(
        descriptor: SerialDescriptor,
        index: Int
    ): Double {
        return decodeDouble()
    }

    override fun decodeEnum(enumDescriptor: SerialDescriptor): Int {
        decodeValue()
        throw NullPointerException()
    }

    override fun decodeFloat(): Float {
        decodeValue()
        throw NullPointerException()
    }

    override fun decodeFloatElement(
        descriptor: SerialDescriptor,
        index: Int
    ): Float {
        return decodeFloat()
    }

    /**
     * An inline value is read by this same decoder, and the descriptor is not used.
     */
    override fun decodeInline(descriptor: SerialDescriptor): Decoder {
        return this
    }

    override fun decodeInlineElement(
        descriptor: SerialDescriptor,
        index: Int
    ): Decoder {
        return decodeInline(descriptor.getElementDescriptor(index))
    }

    override fun decodeIntElement(descriptor: SerialDescriptor, index: Int): Int {
        return decodeInt()
    }

    override fun decodeLongElement(
        descriptor: SerialDescriptor,
        index: Int
    ): Long {
        return decodeLong()
    }

    override fun decodeShortElement(
        descriptor: SerialDescriptor,
        index: Int
    ): Short {
        return decodeShort()
    }

    override fun decodeString(): String {
        decodeValue()
        throw NullPointerException()
    }

    override fun decodeStringElement(
        descriptor: SerialDescriptor,
        index: Int
    ): String {
        return decodeString()
    }

    /**
     * Default behaviour for the untyped decoders above, with the runtime class named in the
     * message. It is open so a subclass can replace it.
     */
    open fun decodeValue() {
        throw SerializationException("${this::class} can't retrieve untyped values")
    }

    abstract fun orElse(): Any?

    abstract fun orElse(lambda: () -> Any?): Any?

    class Some(@JvmField val mT: String?) : Optional() {
        // The lambda is never called. mT itself may be null, so a Some can still yield null.
        override fun orElse(lambda: () -> Any?): Any? {
            return mT
        }

        override fun orElse(): Any? {
            return mT
        }

        // A null value prints as "Some(null)".
        override fun toString(): String {
            return "Some($mT)"
        }

        // Any decoding step that asks for the serializers module fails here.
        override val serializersModule: SerializersModule
            get() = throw UnsupportedOperationException()

        // Structure decoding through a generated serializer stops at its first element-index
        // request.
        override fun decodeElementIndex(descriptor: SerialDescriptor): Int = throw UnsupportedOperationException()

        override fun decodeNull(): Nothing? = throw UnsupportedOperationException()

        override fun decodeByte(): Byte = throw UnsupportedOperationException()

        override fun decodeShort(): Short = throw UnsupportedOperationException()

        override fun decodeInt(): Int = throw UnsupportedOperationException()

        override fun decodeLong(): Long = throw UnsupportedOperationException()
    }

    class None : Optional() {
        /**
         * The lambda is never called. This overload returns an empty string, while the no-argument
         * overload returns null.
         */
        override fun orElse(lambda: () -> Any?): Any? {
            return ""
        }

        override fun orElse(): Any? {
            return null
        }

        override fun toString(): String {
            return "None()"
        }

        override val serializersModule: SerializersModule
            get() = throw UnsupportedOperationException()

        override fun decodeElementIndex(descriptor: SerialDescriptor): Int = throw UnsupportedOperationException()

        override fun decodeNull(): Nothing? = throw UnsupportedOperationException()

        override fun decodeByte(): Byte = throw UnsupportedOperationException()

        override fun decodeShort(): Short = throw UnsupportedOperationException()

        override fun decodeInt(): Int = throw UnsupportedOperationException()

        override fun decodeLong(): Long = throw UnsupportedOperationException()
    }
}
