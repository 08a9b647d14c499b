/*
 * Collects stateless helpers that each perform one small step: hashing a map with an offset and
 * multiplier, parsing regex groups as numbers, joining parts into strings in fixed orders, filling
 * maps and sets, styling spans, logging, emitting a media format and writing a list size to a
 * parcel. Three helpers turn small int codes into fixed names, and _isFinished tests the same
 * state codes that stateName names. closeResource releases a resource according to its runtime
 * type. The object holds no fields, so calls share no state; builders, maps and sets passed in are
 * changed in place.
 */
package androidx.work

import android.content.res.TypedArray
import android.graphics.Color
import android.os.Parcel
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import androidx.media3.common.Format
import androidx.media3.common.util.Log
import androidx.media3.extractor.TrackOutput
import androidx.room.util.TableInfo
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit
import java.util.regex.Matcher
import kotlin.jvm.internal.ClassReference
import yads.CloseHelper

object EnumUnboxingLocalUtility {
    /**
     * Returns multiplier * (offset + map.hashCode()) in Int arithmetic, which wraps on overflow;
     * for example, offset 1, hash 2 and multiplier 31 give 93.
     */
    fun combineMapHash(map: Map<*, *>, offset: Int, multiplier: Int): Int {
        val hash = map.hashCode()
        val sum = offset + hash
        val result = multiplier * sum
        return result
    }

    fun parseGroupInt(matcher: Matcher, group: Int, radix: Int): Int {
        // The explicit String type makes a group that did not participate in the match throw a
        // NullPointerException here, and a non-numeric group throws a NumberFormatException on the
        // next line.
        val str: String = matcher.group(group)
        val value = Integer.parseInt(str, radix)
        return value
    }

    fun parseGroupLong(matcher: Matcher, group: Int): Long {
        val str = matcher.group(group)
        val value = str.toLong()
        return value
    }

    fun getFromEnd(offset: Int, list: List<Any?>): Any? {
        // Offset 1 gives the last element, and offset equal to size gives the first; an offset of
        // 0 or above size is out of bounds and throws.
        val index = list.size - offset
        val obj = list[index]
        return obj
    }

    fun concatWithIndex(index: Int, prefix: String, suffix: String): String {
        // The index goes last, so prefix "a", suffix "b" and index 3 give "ab3".
        val result = prefix + suffix + index
        return result
    }

    fun appendClassName(type: Class<*>, prefix: String): String {
        val sb = StringBuilder(prefix).append(type)
        return sb.toString()
    }

    fun appendClassNameAround(type: Class<*>, prefix: String, suffix: String): String {
        val sb = StringBuilder(prefix).append(type).append(suffix)
        return sb.toString()
    }

    fun appendCanonicalName(type: Class<*>, builder: StringBuilder): String {
        val name = type.getCanonicalName()
        val sb = builder.append(name)
        val str = sb.toString()
        return str
    }

    fun concatTableInfos(prefix: String, first: TableInfo, separator: String, second: TableInfo): String {
        val sb = StringBuilder(prefix).append(first).append(separator).append(second)
        val str = sb.toString()
        return str
    }

    fun concatFour(first: String, second: String, third: String, fourth: String): String {
        val result = first + second + third + fourth
        return result
    }

    fun buildWithInt(first: String, second: String, third: String, suffix: String, number: Int): String {
        // The number sits before the suffix, so ("x", "y", "z", "!", 5) gives "xyz5!".
        val sb = StringBuilder(first).append(second).append(third).append(number).append(suffix)
        val str = sb.toString()
        return str
    }

    fun appendBooleans(builder: StringBuilder, first: Boolean, separator: String, second: Boolean, suffix: String): String {
        // Appends to the caller's builder, so the result also contains whatever the builder
        // already held.
        val sb = builder.append(first).append(separator)
        val sb2 = sb.append(second).append(suffix)
        val str = sb2.toString()
        return str
    }

    fun appendQualifiedName(reference: ClassReference, builder: StringBuilder, separator: Char): String {
        val qualifiedName = reference.qualifiedName
        val sb = builder.append(qualifiedName).append(separator)
        val str = sb.toString()
        return str
    }

    fun putRgbColor(red: Int, green: Int, blue: Int, colors: HashMap<String, Int>, name: String) {
        // Color.rgb packs the components into one ARGB int with full alpha, so each component
        // should lie in 0..255.
        val rgb = Color.rgb(red, green, blue)
        colors.put(name, rgb)
    }

    fun appendSubstring(start: Int, end: Int, source: String, suffix: String, builder: StringBuilder) {
        val substring = source.substring(start, end)
        builder.append(substring).append(suffix)
    }

    fun setStyleSpan(style: Int, builder: SpannableStringBuilder, start: Int, end: Int, flags: Int) {
        val styleSpan = StyleSpan(style)
        builder.setSpan(styleSpan, start, end, flags)
    }

    fun logWarning(value: Int, prefix: String) {
        // Prefix "count=" and value 4 log "count=4".
        val message = StringBuilder(prefix).append(value).toString()
        Log.w("EnumUnboxingLocalUtility", message)
    }

    fun outputFormat(builder: Format.Builder, output: TrackOutput) {
        val format = builder.build()
        output.format(format)
    }

    fun writeListSize(list: ArrayList<*>, parcel: Parcel): Int {
        val size = list.size
        // Returns the same size it writes, so a caller can loop that many times when writing the
        // elements.
        parcel.writeInt(size)
        return size
    }

    fun putTwoEntries(map: HashMap<String, Any?>, key: String, value: Int?, otherValue: Int, otherKey: String) {
        // If key equals otherKey, the second put overwrites the first, so otherValue wins.
        map.put(key, value)
        map.put(otherKey, otherValue)
    }

    fun addFourToSet(set: HashSet<String>, first: String, second: String, third: String, fourth: String) {
        // Duplicate strings collapse, so the set can grow by fewer than four.
        set.add(first)
        set.add(second)
        set.add(third)
        set.add(fourth)
    }

    fun _isFinished(state: Int): Boolean {
        // Codes 3, 4 and 6 are the ones stateName calls SUCCEEDED, FAILED and CANCELLED; every
        // other code is unfinished.
        if (state != 3 && state != 4 && state != 6) {
            return false
        }
        return true
    }

    @Throws(Exception::class)
    fun closeResource(resource: AutoCloseable?) {
        // A null resource matches none of the type checks and falls through to
        // CloseHelper.onUnsupportedType.
        if (resource is AutoCloseable) {
            resource.close()
        } else if (resource is ExecutorService) {
            // The common pool is left running and is never shut down here.
            if (resource !== ForkJoinPool.commonPool()) {
                var isTerminated = resource.isTerminated()
                if (!isTerminated) {
                    resource.shutdown()
                    // Keep waiting; the first interrupt forces shutdownNow and is re-raised at the end.
                    var interrupted = false
                    while (!isTerminated) {
                        try {
                            val timeUnit2 = TimeUnit.DAYS
                            val timeout = 1L
                            // awaitTermination returns false on timeout, so the loop waits again
                            // in one-day slices until the executor ends.
                            val awaitTermination = resource.awaitTermination(timeout, timeUnit2)
                            isTerminated = awaitTermination
                        } catch (e: java.lang.InterruptedException) {
                            if (!interrupted) {
                                resource.shutdownNow()
                                interrupted = true
                            }
                        }
                    }
                    if (interrupted) {
                        // Restores the interrupt status that the caught InterruptedException
                        // cleared, so callers still see it.
                        Thread.currentThread().interrupt()
                    }
                }
            }
        } else if (resource is TypedArray) {
            resource.recycle()
        } else {
            CloseHelper.onUnsupportedType()
        }
    }

    fun journalModeName(mode: Int): String {
        // Codes 1–3 map to names; any other code returns the literal string "null", not a null
        // reference.
        if (mode == 1) {
            return "AUTOMATIC"
        }
        if (mode == 2) {
            return "TRUNCATE"
        }
        if (mode != 3) {
            return "null"
        }
        return "WRITE_AHEAD_LOGGING"
    }

    fun networkTypeName(type: Int): String {
        // Codes 1–6 map to names in order; any other code returns the string "null".
        if (type == 1) {
            return "NOT_REQUIRED"
        }
        if (type == 2) {
            return "CONNECTED"
        }
        if (type == 3) {
            return "UNMETERED"
        }
        if (type == 4) {
            return "NOT_ROAMING"
        }
        if (type == 5) {
            return "METERED"
        }
        if (type != 6) {
            return "null"
        }
        return "TEMPORARILY_UNMETERED"
    }

    fun stateName(state: Int): String {
        // Codes 1–6 map to names in order; any other code returns the string "null".
        if (state == 1) {
            return "ENQUEUED"
        }
        if (state == 2) {
            return "RUNNING"
        }
        if (state == 3) {
            return "SUCCEEDED"
        }
        if (state == 4) {
            return "FAILED"
        }
        if (state == 5) {
            return "BLOCKED"
        }
        if (state != 6) {
            return "null"
        }
        return "CANCELLED"
    }
}
