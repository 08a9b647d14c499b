/*
 * Static helpers that turn small integer codes into strings or other integers, plus one-line
 * wrappers around a parcel read, a JSON write, a constraint-builder call, string concatenation and
 * a stack-trace lookup. Every function is stateless, and none calls another, so they can be used
 * in any order. The code-mapping functions fall into two groups: getIndex, getPath, getValue and
 * name throw NullPointerException for an unmatched code, while reactionsName and stateName return
 * the text "null" instead.
 */
package com.yandex.div.zoom

import android.os.Parcel
import com.galraro.visum.layouts.constraint.`ConstraintSetBuilder$Connection$BasicConnection` as BasicConnection
import com.galraro.visum.layouts.constraint.`ConstraintSetBuilder$Side` as Side
import com.galraro.visum.layouts.constraint.ViewConstraintBuilder
import com.yandex.div.internal.parser.JsonParsers
import com.yandex.div.serialization.ParsingContext
import kotlin.jvm.internal.ClassReference
import org.json.JSONObject

public abstract class ZoomStateEnumUtils {
    public companion object {
        @JvmStatic
        public fun buildConnection(side: Side, otherSide: Side, builder: ViewConstraintBuilder, margin: Int): BasicConnection {
            // The two sides go into the pair in argument order, and margin is passed through
            // unchanged.
            return builder.of(Pair(side, otherSide), margin);
        }

        /**
         * Reads a string from the parcel into [map] under [key] and returns the sum of the two counters.
         */
        @JvmStatic
        public fun readStringEntry(parcel: Parcel, map: LinkedHashMap<String, String?>, key: String, count: Int, step: Int): Int {
            // A duplicate key overwrites the earlier value but keeps its original iteration
            // position in the LinkedHashMap; the returned sum does not depend on what was read.
            map.put(key, parcel.readString());
            return (count + step);
        }

        @JvmStatic
        public fun appendClass(prefix: String, reference: ClassReference): String {
            // The reference is appended in its string form, so the result is prefix followed by
            // that text.
            return StringBuilder(prefix).append(reference).toString();
        }

        @JvmStatic
        public fun writeToNewJson(context: ParsingContext, key: String, value: String): JSONObject {
            // Each call builds a new object, so the result holds only what write stored under key.
            val jsonObject = JSONObject();
            JsonParsers.write(context, jsonObject, key, value);
            return jsonObject;
        }

        @JvmStatic
        public fun getIndex(enum: Int): Int {
            val value = enum;
            // Codes 1 and 2 map to themselves, but 3 maps to 4.
            return when (value) {
                1 ->
                1
                2 ->
                2
                3 ->
                4
                else ->
                throw NullPointerException()
            };
        }

        @JvmStatic
        public fun getPath(enum: Int): String {
            val value = enum;
            return when (value) {
                1 ->
                "likes"
                2 ->
                "dislikes"
                else ->
                throw NullPointerException()
            };
        }

        @JvmStatic
        public fun getValue(enum: Int): String {
            val value = enum;
            return  when (value) {
                1 ->
                "light"
                2 ->
                "dark"
                3 ->
                "system"
                else ->
                throw NullPointerException()
            };
        }

        @JvmStatic
        public fun getStackTraceElement(index: Int): Any? {
            val throwable = Throwable();
            // Frame 0 is this method itself, since the throwable is created here; an index past
            // the end of the stack returns null through getOrNull instead of throwing.
            return (throwable.stackTrace.getOrNull(index));
        }

        @JvmStatic
        public fun name(ordinal: Int): String {
            val value = ordinal;
            // The branches are listed out of order: ordinal 1 yields CROSS, and 2 through 5 yield
            // the rest.
            return when (value) {
                2 ->
                "BACKGROUND_TAP"
                3 ->
                "DISABLE"
                4 ->
                "ACTION"
                5 ->
                "BACK"
                1 ->
                "CROSS"
                else ->
                throw NullPointerException()
            };
        }

        @JvmStatic
        public fun reactionsName(ordinal: Int): String {
            val value = ordinal;
            // Unmatched ordinals give the four-letter string "null", not a null reference.
            return when (value) {
                1 ->
                "LIKES"
                2 ->
                "DISLIKES"
                else ->
                "null"
            };
        }

        @JvmStatic
        public fun stateName(state: Int): String {
            val value = state;
            // Codes 1 to 3 name the states in order; any other code also yields the "null" text.
            return when (value) {
                1 ->
                "IDLE"
                2 ->
                "ACTIVE"
                3 ->
                "EXITING"
                else ->
                "null"
            };
        }
    }
}
