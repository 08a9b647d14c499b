/*
 * Gathers several unrelated roles behind one class. Its only field, classId, decides what execute
 * and call do. The roles are: opening a link with a view intent, a one-byte-per-char string codec,
 * joining OCR words into text lines, a flag comparison, and named functions (sort, lower, print,
 * int, abs, index, replace) for an expression interpreter. visitBlocks feeds visitSelected, and
 * encode, decode and canEncode share one byte mapping, while resolve, execute and call stand
 * alone. The companion adds helpers for okhttp ALPN protocol lists and builders for eventus
 * events, where newClientEvent advances the shared EventusRegistry.eventIdProvider on each call.
 */
package io.noties.markwon

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.Browser
import android.text.TextUtils
import android.view.View
import com.android.tools.r8.RecordTag
import com.yandex.datasync.internal.util.diff.DiffUtilComparator
import com.yandex.promopopup.PromoPopupView
import com.yandex.quark.capability.Data
import com.yandex.quark.card.`CardOrigin$EnumUnboxingLocalUtility`
import com.yandex.smartcamera.textcore.text.ocr.OcrBlockGroupTextVisitor
import com.yandex.smartcamera.textcore.text.ocr.OcrDetectedObject
import com.yandex.smartcamera.textcore.tracking.OcrSelectedObject
import com.yandex.xplat.common.BooleanJSONItem
import com.yandex.xplat.common.YSDate
import com.yandex.xplat.eventus.common.EventusEvent
import com.yandex.xplat.eventus.common.EventusRegistry
import com.yandex.xplat.eventus.common.ValueMapBuilder
import com.yandex.xplat.xflags.BinaryOperation
import com.yandex.xplat.xflags.BooleanVariable
import com.yandex.xplat.xflags.EqOperation
import com.yandex.xplat.xflags.Flags
import com.yandex.xplat.xflags.Variable
import flex.core.loader.network.Request
import jason.statham.core.DirtyList
import jason.statham.interpreter.Context
import jason.statham.interpreter.expression.None
import jason.statham.interpreter.function.Function
import jason.statham.utils.JsonUtils
import okhttp3.Protocol
import okio.Buffer
import org.apache.commons.compress.archivers.zip.ZipEncoding
import org.chromium.base.MultiFunctionAdapter
import ru.yandex.mt.camera.SizeChooser
import ru.yandex.mt.camera.`SizeChooser$SizeComparator`
import timber.log.Timber

/**
 * A default implementation. Will create an intent with
 * [Intent.ACTION_VIEW] action and will try to start an activity
 * with such intent
 */
class LinkResolverDefApp(
    val classId: Int,
) : PromoPopupView.OnPromoFinishedListener,
    Data,
    OcrBlockGroupTextVisitor,
    BinaryOperation,
    Request,
    LinkResolver,
    Function,
    ZipEncoding {
    override fun resolve(
        view: View,
        link: String,
    ) {
        // A link written without a "scheme:" part has a null scheme, which TextUtils.isEmpty
        // treats as empty, and only in that case is https set.
        var uri = Uri.parse(link)
        if (TextUtils.isEmpty(uri.scheme)) {
            // we suppose that https is used by default
            uri = uri.buildUpon().scheme("https").build()
        }

        val context: android.content.Context = view.context
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // The app's own package name is sent as Browser.EXTRA_APPLICATION_ID, so the activity that
        // receives the intent can tell which app sent it.
        intent.putExtra(
            Browser.EXTRA_APPLICATION_ID,
            context.packageName,
        )
        // If no installed activity handles the URI, ActivityNotFoundException is caught and the
        // click does nothing, while other exceptions from startActivity still propagate.
        try {
            context.startActivity(intent)
        } catch (t: ActivityNotFoundException) {
            // ignore, cannot open url
        }
    }

    override fun onPromoFinished() {
    }

    // Reads single-byte characters up to the first zero byte.
    override fun decode(data: ByteArray): String {
        // data.size is an upper bound for the capacity, since each byte gives at most one char.
        val builder = StringBuilder(data.size)
        for (b in data) {
            // A zero byte ends the string and the bytes after it are ignored; an array with no
            // zero is read to its end, and an empty array gives "".
            if (b.toInt() == 0) {
                break
            }
            // Masking with 0xff maps the signed byte into 0..255, so byte -23 becomes char 233
            // rather than a negative code.
            builder.append((b.toInt() and 0xff).toChar())
        }
        return builder.toString()
    }

    // The other half of the single-byte encoding that decode reads: chars 0..255, one byte each.
    override fun canEncode(name: String): Boolean = name.all { it.code <= 0xff }

    override fun encode(name: String): java.nio.ByteBuffer =
        java.nio.ByteBuffer.wrap(ByteArray(name.length) { name[it].code.toByte() })

    /**
     * Each selected object contributes the words in its firstWordIdx..lastWordIdx range, grouped
     * into lines, and the lines of all objects are joined in order, with a newline after every
     * line whose last word is not a hyphenation.
     */
    override fun visitSelected(selected: List<*>): String {
        @Suppress("UNCHECKED_CAST")
        val selectedObjects = selected as List<OcrSelectedObject>
        val lines: MutableList<Pair<String, Boolean?>> = mutableListOf()
        for (selectedObject in selectedObjects) {
            // The whole word list is used when the selection starts at or before index 0 and has
            // no end (a negative lastWordIdx) or ends at or past the last index.
            val words: List<OcrDetectedObject.Word> =
                if (selectedObject.firstWordIdx <= 0 && (
                    selectedObject.lastWordIdx < 0 ||
                        selectedObject.lastWordIdx >= selectedObject.detectedObject.words.lastIndex
                    )
                ) {
                    selectedObject.detectedObject.words
                } else {
                    // A negative start becomes 0 and a negative end becomes the last index;
                    // subList excludes its end, hence end + 1. For example, 10 words with
                    // firstWordIdx 2 and lastWordIdx -1 give subList(2, 10), which is words 2
                    // through 9.
                    val start = if (selectedObject.firstWordIdx > 0) selectedObject.firstWordIdx else 0
                    val end = if (selectedObject.lastWordIdx < 0) selectedObject.detectedObject.words.lastIndex else selectedObject.lastWordIdx
                    selectedObject.detectedObject.words.subList(start, end + 1)
                }

            // groupBy keeps lines in the order their first word appears in the list, not sorted by
            // line value.
            val groupedLines = words.groupBy { it.line }
            groupedLines.forEach { entry ->
                lines.add(Pair(entry.value.joinToString(" ") { it.text }, entry.value.last().isHyphenation))
            }
        }

        val result = StringBuilder()
        for (pair in lines) {
            result.append(pair.first)
            // A line ending in a hyphenated word gets no separator, so ("ab", hyphenated) followed
            // by ("cd", not hyphenated) gives "abcd\n".
            if (pair.second!!.not()) result.append("\n")
        }
        // Only the single newline after the last line is dropped; an empty selection gives "".
        return result.toString().removeSuffix("\n")
    }

    /**
     * Each block becomes a selection with start 0 for the first block and -1 for the rest, and end
     * at its last index for the last block and -1 for the rest. visitSelected reads both values as
     * covering the whole word list, so every word of every block is used.
     */
    override fun visitBlocks(blocks: List<*>): String =
        visitSelected(
            (blocks as List<OcrDetectedObject>).mapIndexed(
                transform =
                    { idx, block ->
                        OcrSelectedObject(
                            block,
                            if (idx == 0) 0 else -1,
                            if (idx == blocks.lastIndex) block.words.lastIndex else -1,
                        )
                    },
            ),
        )

    /**
     * classId 15 passes both operands to Flags.checkTypesAndApplyArithmeticOperation with the code
     * 3. Any other classId returns the boolean negation of EqOperation(0)'s result, so operands
     * that compare equal give false.
     */
    override fun execute(
        left: Variable,
        right: Variable,
    ): Variable =
        when (classId) {
            15 -> {
                Flags.checkTypesAndApplyArithmeticOperation(
                    left,
                    right,
                    3,
                )
            }
            else -> {
                BooleanVariable(
                    !EqOperation(0).execute(left, right).tryGetBooleanValue(),
                )
            }
        }

    // The payment SDK's PublicApiActivity role (getCard3DSWebViewDelegateFactory, kind 5) is cut:
    // no file uses this class as PublicApiActivity or calls that getter.

    override fun getBinaryRepresentation(): ByteArray? = null

    /**
     * Neither a binary nor a JSON representation is given; both getters return null.
     */
    override fun getJsonRepresentation(): String? = null

    @Suppress("UNCHECKED_CAST")
    override fun call(
        context: Context,
        arguments: DirtyList<*>,
    ): Any? {
        // Dispatches on classId to one interpreter function, named by its error messages: 19 is
        // sort, 20 lower, 21 print, 22 int, 23 abs, 24 index, and every other value replace. Each
        // branch checks the argument count, then the argument types, and throws the exception
        // built by RecordTag on a mismatch.
        when (classId) {
            19 -> {
                // With one argument the list itself is sorted in place and that same list object
                // is returned, so the caller's list changes too.
                if (arguments.size == 1) {
                    val pairsFirst = arguments.container[0]
                    if (pairsFirst !is MutableList<*>) {
                        throw RecordTag.argumentError("Function \"sort\" is not defined for ${JsonUtils.stringify(pairsFirst)}")
                    }
                    val (toSort) = Pair(pairsFirst, pairsFirst)
                    // An empty list is returned before any type check, so an empty list never
                    // throws here.
                    if (toSort.isEmpty()) {
                        return pairsFirst
                    }
                    // All elements must share one type: Strings get code 0, Long 1, Double 2 and
                    // Boolean 3. A mixed list such as ["a", 1L], or one holding a null or an Int,
                    // throws.
                    val sortType = when {
                        toSort.all { it is String } -> 0
                        toSort.all { it is Long } -> 1
                        toSort.all { it is Double } -> 2
                        toSort.all { it is Boolean } -> 3
                        else -> throw RecordTag.argumentError("Function \"sort\" is not defined for ${JsonUtils.stringify(pairsFirst)}")
                    }
                    when {
                        // Strings are ordered by DiffUtilComparator(29) and the other types by
                        // SizeChooser$SizeComparator with their type code; a single element needs
                        // no comparator.
                        sortType == 0 -> {
                            if (toSort.size > 1) {
                                (toSort as MutableList<Any?>).sortWith(DiffUtilComparator(29))
                            }
                        }
                        else -> {
                            if (toSort.size > 1) {
                                (toSort as MutableList<Any?>).sortWith(`SizeChooser$SizeComparator`(sortType))
                            }
                        }
                    }
                    return pairsFirst
                } else if (arguments.size == 2) {
                    val pairsFirst = arguments.container[0]
                    val pairsSecond = arguments.container[1]
                    if (pairsFirst !is MutableList<*> || pairsSecond !is Boolean) {
                        throw RecordTag.argumentError("Function \"sort\" is not defined for ${JsonUtils.stringify(pairsFirst)}, ${JsonUtils.stringify(pairsSecond)}")
                    }
                    val (toSort) = Pair(pairsFirst, pairsFirst)
                    if (toSort.isEmpty()) {
                        return pairsFirst
                    }
                    val sortType = when {
                        toSort.all { it is String } -> 0
                        toSort.all { it is Long } -> 1
                        toSort.all { it is Double } -> 2
                        toSort.all { it is Boolean } -> 3
                        else -> throw RecordTag.argumentError("Function \"sort\" is not defined for ${JsonUtils.stringify(pairsFirst)}, ${JsonUtils.stringify(pairsSecond)}")
                    }
                    val sortTypeFinal = if (pairsSecond) {
                        sortType + 8
                    } else {
                        sortType + 4
                    }
                    if (toSort.size > 1) {
                        (toSort as MutableList<Any?>).sortWith(`SizeChooser$SizeComparator`(sortTypeFinal))
                    }
                    return pairsFirst
                } else {
                    // Zero arguments, or more than two, throw with the count placed in the
                    // message.
                    throw RecordTag.m(
                        arguments.size,
                        " arguments passed",
                        StringBuilder("Function \"sort\" requires 1-2 arguments but "),
                    )
                }
            }
            20 -> {
                if (arguments.size != 1) {
                    throw RecordTag.m(
                        arguments.size,
                        " arguments passed",
                        StringBuilder("Function \"lower\" requires 1 argument but "),
                    )
                }
                val pairsFirst = arguments.container[0]
                if (pairsFirst !is String) {
                    throw RecordTag.m(pairsFirst, "Function \"lower\" is not defined for ")
                }
                // lowercase() uses the root locale, so the result does not depend on the device
                // language; "ABC" gives "abc".
                return pairsFirst.lowercase()
            }
            21 -> {
                if (arguments.size != 1) {
                    throw RecordTag.m(
                        arguments.size,
                        " arguments passed",
                        StringBuilder("Function \"print\" requires 1 argument but "),
                    )
                }
                val pairsFirst = arguments.container[0]
                // The argument is logged through Timber only when the context has a printer set,
                // and None.INSTANCE is returned either way; an argument of 5 logs "message[5]".
                if (context.printer != null) {
                    Timber.i("message[$pairsFirst]")
                }
                return None.INSTANCE
            }
            22 -> {
                if (arguments.size != 1) {
                    throw RecordTag.m(
                        arguments.size,
                        " arguments passed",
                        StringBuilder("Function \"int\" requires 1 argument but "),
                    )
                }
                val pairsFirst = arguments.container[0]
                // Booleans become 1 or 0, and Doubles are truncated toward zero (2.7 gives 2, -2.7
                // gives -2). Strings go through toLong, which throws NumberFormatException for
                // text like "1.5"; Int or null arguments throw.
                val intValue: Long = when (pairsFirst) {
                    is Boolean -> if (pairsFirst) 1L else 0L
                    is Long -> pairsFirst
                    is Double -> pairsFirst.toLong()
                    is String -> pairsFirst.toLong()
                    else -> throw RecordTag.m(pairsFirst, "Function \"int\" is not defined for ")
                }
                return intValue
            }
            23 -> {
                if (arguments.size != 1) {
                    throw RecordTag.m(
                        arguments.size,
                        " arguments passed",
                        StringBuilder("Function \"abs\" requires 1 argument but "),
                    )
                }
                val pairsFirst = arguments.container[0]
                // The result keeps the argument's type, so -3L gives 3L and -2.5 gives 2.5.
                val absValue: Number = when (pairsFirst) {
                    is Long -> kotlin.math.abs(pairsFirst)
                    is Double -> kotlin.math.abs(pairsFirst)
                    else -> throw RecordTag.argumentError("Function \"abs\" is not defined for ${JsonUtils.stringify(pairsFirst)}")
                }
                return absValue
            }
            24 -> {
                if (arguments.size != 2) {
                    throw RecordTag.m(
                        arguments.size,
                        " arguments passed",
                        StringBuilder("Function \"index\" requires 2 argument but "),
                    )
                }
                val pairsFirst = arguments.container[0]
                val pairsSecond = arguments.container[1]
                when {
                    // Gives the first position of the substring, or -1 if it is absent, widened to
                    // Long; "hello" with "l" gives 2.
                    pairsFirst is String && pairsSecond is String -> {
                        return pairsFirst.indexOf(pairsSecond).toLong()
                    }
                    // For a list, the second argument may be of any type and is matched with
                    // equals, so 1L does not match an element 1.0. A String first argument with a
                    // non-String second one falls through to the error.
                    pairsFirst is List<*> -> {
                        return pairsFirst.indexOf(pairsSecond).toLong()
                    }
                    else -> throw RecordTag.argumentError("Function \"index\" is not defined for ${JsonUtils.stringify(pairsFirst)}, ${JsonUtils.stringify(pairsSecond)}")
                }
            }
            else -> {
                // Every classId outside 19 to 24 reaches this branch.
                if (arguments.size != 3) {
                    throw RecordTag.m(
                        arguments.size,
                        " arguments passed",
                        StringBuilder("Function \"replace\" requires 3 argument but "),
                    )
                }
                val pairsFirst = arguments.container[0]
                val pairsSecond = arguments.container[1]
                val pairsThird = arguments.container[2]
                if (pairsFirst !is String || pairsSecond !is String || pairsThird !is String) {
                    throw RecordTag.argumentError("Function \"replace\" is not defined for ${JsonUtils.stringify(pairsFirst)}, ${JsonUtils.stringify(pairsSecond)}, ${JsonUtils.stringify(pairsThird)}")
                }
                // All occurrences are replaced from left to right; an empty search string inserts
                // the replacement around every char, so "ab" with "" and "-" gives "-a-b-".
                return pairsFirst.replace(pairsSecond, pairsThird)
            }
        }
    }

    companion object {
        @JvmStatic
        fun alpnProtocolNames(protocols: List<Protocol>): ArrayList<String> {
            // The input is copied first, so the caller's list is left as is. HTTP_1_0 is removed
            // and each remaining protocol becomes its name through toString, so [HTTP_1_0,
            // HTTP_1_1, HTTP_2] gives ["http/1.1", "h2"].
            return ArrayList<Protocol>(protocols)
                .apply {
                    removeAll(listOf(Protocol.HTTP_1_0))
                }
                .mapTo(ArrayList()) { it.toString() }
        }

        @JvmStatic
        fun concatLengthPrefixed(protocols: List<Protocol>): ByteArray {
            val result = Buffer()
            val protocolStrings = alpnProtocolNames(protocols)
            for (i in protocolStrings) {
                // Each name is written as one length byte followed by its UTF-8 bytes, so HTTP_1_1
                // and HTTP_2 give 8, "http/1.1", 2, "h2", 12 bytes in all; the length is the char
                // count, which equals the byte count for these ASCII names.
                result.writeByte(i.length)
                result.writeUtf8(i)
            }
            // Reading size bytes drains the whole buffer into the returned array.
            return result.readByteArray(result.size)
        }

        /**
         * Android's runtime reports "Dalvik" as java.vm.name, ART included; a missing property is
         * null and so gives false.
         */
        @JvmStatic
        fun isAndroid(): Boolean = "Dalvik" == System.getProperty("java.vm.name")

        @JvmStatic
        fun newClientEvent(
            eventName: String,
            builder: ValueMapBuilder,
        ): EventusEvent {
            // eventIdProvider is shared by all calls, and its value is replaced with
            // addInt64State(1, value) before being read, so each event sees the updated value.
            val eventIdProvider: YSDate = EventusRegistry.eventIdProvider
            eventIdProvider.value = `CardOrigin$EnumUnboxingLocalUtility`.addInt64State(1, eventIdProvider.value)

            // eventus_id is the current time in milliseconds plus that shared value.
            builder.setInt64(MultiFunctionAdapter.getCurrentTimeMs() + eventIdProvider.value, "eventus_id")
            builder.setEventName(eventName)

            // The builder passed in, now holding eventus_id and the name, becomes the event's
            // values, so the caller's builder is changed as well.
            return EventusEvent(eventName, builder)
        }

        @JvmStatic
        fun eventCreationErrorEvent(eventName: String): EventusEvent =
            EventusEvent(
                "ERROR",
                ValueMapBuilder(LinkedHashMap<String, Any>()).apply {
                    // The event is always named "ERROR", and the name of the event that failed
                    // goes into the "event" field; "error" is put straight into the map as
                    // BooleanJSONItem(true).
                    setString("event_type", "other")
                    setString("event_source", "error")
                    map["error"] = BooleanJSONItem(true)
                    setString("reason", "Origin eventus id was not found")
                    setString("event", eventName)
                },
            )
    }
}
