/*
 * Holds shared helpers. A nested MOVING class wraps an integer code and has four shared instances.
 * A volatile enabled flag is declared here. Three wrappers reject blank serial names, then
 * delegate to the kotlinx.serialization descriptor builders. Other helpers scale a bitmap into a
 * drawable, clone and hash byte arrays with null handling, and recursively convert between
 * JasonTags nodes and JSON elements.
 */
package ru.yandex.mt.image_tracker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import jason.statham.model.JasonTags
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

abstract class FrameMeta {
    /**
     * The class defines no equals, so two instances built from the same code are different objects
     * under ==.
     */
    class MOVING(
        @JvmField val classId: Int
    ) : FrameMeta() {
        /**
         * Codes 0 to 2 get their own names. Code 3, and any other value such as -1 or 7, prints
         * "UNKNOWN".
         */
        override fun toString(): String = when (classId) {
            0 -> "MOVING"
            1 -> "DISABLED"
            2 -> "STABLE"
            else -> "UNKNOWN"
        }

        companion object {
            @JvmField
            val MOVING_STATE = MOVING(0)

            @JvmField
            val DISABLED_STATE = MOVING(1)

            @JvmField
            val STABLE_STATE = MOVING(2)

            @JvmField
            val UNKNOWN_STATE = MOVING(3)
        }
    }

    companion object {
        /**
         * Volatile makes a write on one thread visible to reads on other threads without locking.
         * Nothing in this class reads it.
         */
        @Volatile
        @JvmField
        var enabled: Boolean = true

        @JvmStatic
        fun PrimitiveSerialDescriptor(serialName: String, kind: PrimitiveKind): SerialDescriptor {
            // isBlank rejects both "" and whitespace-only names such as "  ", so callers get this
            // message instead of the library's.
            if (serialName.isBlank()) {
                throw IllegalArgumentException("Blank serial names are prohibited")
            }
            // The library's public function also rejects any name already used by a built-in
            // serializer, so each serial name stays tied to one serializer. The fully qualified
            // call reaches it rather than this method of the same name, so it does not recurse.
            return kotlinx.serialization.descriptors.PrimitiveSerialDescriptor(serialName, kind)
        }

        @JvmStatic
        fun actionIconAsDrawable(context: Context, bitmap: Bitmap?): BitmapDrawable? {
            // A null bitmap returns null before the context is touched.
            if (bitmap == null) {
                return null
            }
            val resources = context.resources
            val drawable = BitmapDrawable(resources, bitmap)
            var densityDpi = resources.displayMetrics.densityDpi
            // A reported density of 0 falls back to the 160 dpi baseline. The arithmetic below is
            // integer and runs left to right: at 480 dpi, a 72 px wide bitmap gives 480*24/160=72,
            // then 72*480=34560, then 34560/72=480.
            if (densityDpi == 0) {
                densityDpi = 160
            }
            // Target density that gives the icon an intrinsic size of 24dp.
            drawable.setTargetDensity(densityDpi * 24 / 160 * densityDpi / bitmap.width)
            return drawable
        }

        // addStepForSearchappDeeplink moved to ru.yandex.searchlib.deeplinking.LaunchStrategies,
        // where its callers find it.

        @JvmStatic
        fun buildClassSerialDescriptor(
            serialName: String,
            descriptors: Array<SerialDescriptor>,
            function: (ClassSerialDescriptorBuilder) -> Unit
        ): SerialDescriptor {
            if (serialName.isBlank()) {
                throw IllegalArgumentException("Blank serial names are prohibited")
            }
            // The library's public builder runs the lambda first and reads the element count
            // afterwards, so the count includes every element the lambda added.
            return kotlinx.serialization.descriptors.buildClassSerialDescriptor(
                serialName, *descriptors, builderAction = function
            )
        }

        @JvmStatic
        @JvmOverloads
        @OptIn(InternalSerializationApi::class)
        fun buildSerialDescriptor(
            serialName: String,
            kind: SerialKind,
            descriptors: Array<SerialDescriptor>,
            function: (ClassSerialDescriptorBuilder) -> Unit = {}
        ): SerialDescriptor {
            // The same blank-name check as the other builders, done before the kind check.
            if (serialName.isBlank()) {
                throw IllegalArgumentException("Blank serial names are prohibited")
            }
            // CLASS kinds are refused so they go through buildClassSerialDescriptor. Every other
            // kind, such as a list or map kind, is passed on.
            if (kind.equals(StructureKind.CLASS)) {
                throw IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
            }
            // Because of @JvmOverloads, Java callers may omit the builder lambda, which then
            // defaults to one that adds nothing.
            return kotlinx.serialization.descriptors.buildSerialDescriptor(
                serialName, kind, *descriptors, builder = function
            )
        }

        @JvmStatic
        fun clone(bytes: ByteArray?): ByteArray? = bytes?.clone()

        // getSettingsIntent moved to ru.yandex.searchplugin.modernsettings.SettingsActivity.

        // Null-safe hash over the array contents, walking from the last byte.
        @JvmStatic
        fun hashCode(bytes: ByteArray?): Int {
            // Null hashes to 0 and an empty array hashes to 1. For [1, 2]: hash starts at 3, then
            // 3*257 xor 2 = 769, then 769*257 xor 1 = 197632. Negative bytes are sign-extended
            // before the xor, and the multiplication wraps on overflow.
            if (bytes == null) {
                return 0
            }
            var length = bytes.size
            var hash = length + 1
            while (--length >= 0) {
                hash = hash * 257 xor bytes[length].toInt()
            }
            return hash
        }

        /**
         * Recurses through each Tree, keeping its keys and mapping every value. A Leaf becomes a
         * JSON primitive. Any other Node subtype throws.
         */
        @JvmStatic
        fun toJsonElement(node: JasonTags.Node): JsonElement = when (node) {
            is JasonTags.Tree -> JsonObject(node.content.mapValues { toJsonElement(it.value) })
            is JasonTags.Leaf -> JsonPrimitive(node.content)
            else -> throw NoWhenBranchMatchedException()
        }

        /**
         * The inverse of toJsonElement. Only objects and string primitives are accepted. Numbers,
         * booleans and JsonNull fail the isString check, and arrays reach the last branch, both
         * throwing IllegalStateException. So {"a":{"b":"c"}} converts, but {"a":1} throws.
         */
        @JvmStatic
        fun toTagsNode(element: JsonElement): JasonTags.Node = when (element) {
            is JsonObject -> JasonTags.Tree(element.mapValues { toTagsNode(it.value) })
            is JsonPrimitive -> {
                if (element.isString) {
                    JasonTags.Leaf(element.content)
                } else {
                    error("Expected string node but actual value is $element")
                }
            }
            else -> error("Nodes of type ${element::class} is not supported")
        }
    }
}
