package org.chromium.base

import android.graphics.Path
import android.graphics.PointF

import com.android.tools.r8.RecordTag
import com.yandex.lib.the.feed.extension.blur.RenderEffectProvider
import com.yandex.payment.sdk.core.data.BoundCard
import com.yandex.payment.sdk.core.data.PaymentKitError
import com.yandex.payment.sdk.core.utils.Result
import com.yandex.payment.sdk.datasource.bind.BindCardMediatorLive
import com.yandex.payment.sdk.ui.ThemeList
import com.yandex.payment.sdk.ui.view.Card3DSWebSettings
import com.yandex.quark.audio.`DefaultAudioSource$$ExternalSyntheticLambda0`
import com.yandex.quark.contracts.internal.consumer.cache.ReplayCache
import com.yandex.smartcam.ApplicationInfoProviderImpl
import com.yandex.smartcamera.homework.serp.SerpRequestImpl
import com.yandex.smartcamera.textcore.serp.SerpRequest
import com.yandex.smartcamera.textcore.serp.SerpRequestFactory
import com.yandex.smartcamera.textcore.text.ocr.BlocksGroup
import com.yandex.smartcamera.textcore.text.ocr.OcrDetectedObject
import com.yandex.smartcamera.textcore.text.ocr.OcrDetectedObject.Line
import com.yandex.smartcamera.textcore.text.ocr.OcrDetectedObject.Word
import com.yandex.smartcamera.textcore.text.ocr.OcrDetectedTextElement
import com.yandex.smartcamera.textcore.tracking.OcrSelectedObject
import com.yandex.smartcamera.textcore.view.selection.SelectionMaker
import com.yandex.xplat.common.FileSystemError
import com.yandex.xplat.common.Kromise
import com.yandex.xplat.common.SSLContextCreator
import com.yandex.xplat.common.SettablePromise
import com.yandex.xplat.xflags.ArrayVariable
import com.yandex.xplat.xflags.BinaryOperation
import com.yandex.xplat.xflags.BooleanVariable
import com.yandex.xplat.xflags.Flags
import com.yandex.xplat.xflags.FlagsPerfLogger
import com.yandex.xplat.xflags.Variable
import com.yandex.yazeka.R

import flex.parser.DecoderError

import jason.statham.core.DirtyList
import jason.statham.interpreter.Context
import jason.statham.interpreter.expression.None
import jason.statham.interpreter.function.Function

import jason.statham.utils.JsonUtils
import okhttp3.OkHttpClient

import ru.yandex.searchplugin.smartcamera.UserInfoProviderImpl

import unicorn.core.Store

/**
 * One class serves many interfaces: classId picks which branch call and execute run.
 */
open class MultiFunctionAdapter(private val classId: Int) : Result<Any?, Any?>, ThemeList, Card3DSWebSettings,
    ReplayCache, SerpRequestFactory, SelectionMaker, SSLContextCreator, FlagsPerfLogger,
    BinaryOperation, Function, Assert.Provider {

    /**
     * Both arguments are ignored and classId is always 17, so call runs the substring branch and
     * execute runs its default branch.
     */
    constructor(store: Store, e: DecoderError) : this(17)

    /**
     * Unchecked cast: any other type throws ClassCastException before anything is emitted.
     */
    override fun onSuccess(o: Any?) {
        val boundCard = o as BoundCard
        BindCardMediatorLive.resultFlow.tryEmit(kotlin.Result.success(boundCard))
    }

    override fun onFailure(o: Any?) {
        val paymentKitError = o as PaymentKitError
        BindCardMediatorLive.resultFlow.tryEmit(kotlin.Result.failure<BoundCard>(paymentKitError))
    }

    override fun traverse(lambda: `DefaultAudioSource$$ExternalSyntheticLambda0`) {}

    /**
     * Returns the same promise, so callers observe it directly.
     */
    override fun traceExecution(promise: SettablePromise<*>): Kromise<*> {
        return promise
    }

    override fun save(o: Any?) {}

    /**
     * Always throws; a non-null cause wins, and the message is then dropped.
     */
    override fun fail(
        `object`: String?,
        e: Throwable?
    ) {
        if (e != null) {
            throw AssertionError(e)
        }
        throw AssertionError(`object`)
    }

    override fun getBaseActivityResId(): Int {
        return R.style.PaymentsdkYaTheme_TransportCards_Dark
    }

    // The auto-translate infobar's plain layout (getIconRes, getNegativeButtonTextRes; kind 29) moved
    // to org.chromium.chrome.browser.infobar.translate.AutoTranslateOfferInfoBar$Layout.

    /**
     * In every branch the argument count is checked before types, so a wrong count reports only
     * the count.
     */
    override fun call(
        context: Context,
        args: DirtyList<*>
    ): Any {
        when (classId) {
            20 -> {
                if (args.size != 0) {
                    throw RecordTag.m(args.size, " arguments passed", StringBuilder("Function \"now\" requires 0 arguments but "))
                }
                // Milliseconds since the Unix epoch, as a Long.
                return System.currentTimeMillis()
            }
            21 -> {
                if (args.size != 1) {
                    throw RecordTag.m(args.size, " arguments passed", StringBuilder("Function \"trim\" requires 1 argument but "))
                }
                val value0 = args.container[0]
                // Only strings are accepted; trim strips whitespace from both ends.
                if (value0 is String) {
                    val str = value0 as String
                    return str.trim()
                }
                throw RecordTag.m(value0, "Function \"trim\" is not defined for ")
            }
            22 -> {
                if (args.size != 1) {
                    throw RecordTag.m(args.size, " arguments passed", StringBuilder("Function \"pop\" requires 1 argument but "))
                }
                val value0 = args.container[0]
                if (value0 is MutableList<*>) {
                    // Removes the last element from the caller's list in place; an empty list
                    // throws instead of returning null.
                    val last = (value0 as MutableList<Any?>).removeLastOrNull()
                        ?: throw RecordTag.argumentError("Attempt to pop element while list is empty")
                    return last
                }
                throw RecordTag.argumentError("Function \"pop\" is not defined for " + JsonUtils.stringify(value0))
            }
            23 -> {
                if (args.size != 1) {
                    throw RecordTag.m(args.size, " arguments passed", StringBuilder("Function \"float\" requires 1 argument but "))
                }
                val value0 = args.container[0]
                var result = 0.0
                // Integers must arrive as Long; another numeric type falls to the error below. A
                // non-numeric String throws NumberFormatException, e.g. "1e3" gives 1000.0 but
                // "abc" throws.
                if (value0 is Long) {
                    result = value0.toDouble()
                } else if (value0 is String) {
                    result = (value0 as String).toDouble()
                } else if (value0 is Boolean) {
                    // true becomes 1.0 and false becomes 0.0.
                    if (value0 == true) {
                        result = 1.0
                    } else if (value0 == false) {
                        result = 0.0
                    }
                } else if (value0 is Double) {
                    result = value0 as Double
                } else {
                    throw RecordTag.m(value0, "Function \"float\" is not defined for ")
                }
                return result
            }
            24 -> {
                if (args.size != 2) {
                    throw RecordTag.m(args.size, " arguments passed", StringBuilder("Function \"push\" requires 2 argument but "))
                }
                val value0 = args.container[0]
                val value1 = args.container[1]
                if (value0 is MutableList<*>) {
                    (value0 as MutableList<Any?>).add(value1)
                    // The list is extended in place; the call itself yields None.
                    return None.INSTANCE
                }
                throw RecordTag.argumentError("Function \"push\" is not defined for " + JsonUtils.stringify(value0) + ", " + JsonUtils.stringify(value1))
            }
            25 -> {
                if (args.size != 2) {
                    throw RecordTag.m(args.size, " arguments passed", StringBuilder("Function \"startswith\" requires 2 argument but "))
                }
                val value0 = args.container[0]
                val value1 = args.container[1]
                if (value0 is String && value1 is String) {
                    // Case-sensitive prefix test; an empty prefix always matches.
                    return (value0 as String).startsWith(value1)
                }
                throw RecordTag.argumentError("Function \"startswith\" is not defined for $value0, $value1")
            }
            else -> {
                if (args.size != 3) {
                    throw RecordTag.m(args.size, " arguments passed", StringBuilder("Function \"substring\" requires 3 argument but "))
                }
                val value0 = args.container[0]
                val value1 = args.container[1]
                val value2 = args.container[2]
                // Both indices must be Long; an Int or Double index reaches the not-defined error.
                if (value0 is String && value1 is Long && value2 is Long) {
                    // Checks run in order start >= 0, end <= length, start <= end. Together they
                    // keep both toInt calls within Int and stop substring from throwing.
                    if (value1 < 0L) {
                        throw RecordTag.argumentError("Range start " + value1 + " is less than zero")
                    } else {
                        val value22 = value0.length
                        if (value2 > value22) {
                            throw RecordTag.argumentError("Range end $value2 is more than string length $value22")
                        }
                        // End is exclusive and start == end gives "". Example: "hello", 1, 3 gives
                        // "el".
                        if (value1 <= value2) {
                            val substring =
                                (value0 as String).substring(value1.toInt(), value2.toInt())

                            return substring
                        } else {
                            throw RecordTag.argumentError("Range start $value1 is more than end $value2")
                        }
                    }
                }
                throw RecordTag.argumentError("Function \"substring\" is not defined for $value0, $value1, $value2")
            }
        }
    }

    override fun execute(
        value1: Variable,
        value2: Variable
        ): Variable {
        when (classId) {
            // Negates the boolean that checkTypesAndApplyArithmeticOperation returns for operation
            // 2.
            15 -> {
                val not: Boolean = !Flags.checkTypesAndApplyArithmeticOperation(
                    value1, value2, 2).tryGetBooleanValue()
                return BooleanVariable(not)
            }
            else -> {
                val value1Type: Int = value1.type
                val value2Type: Int = value2.type

                var arrayValue: ArrayVariable? = null
                // Left type 4 with right type 6: looks up the left's string value in the array and
                // negates the result, so true means absent.
                if (value2Type == 6 && value1Type == 4) {
                    if (value2Type == 6) {
                        arrayValue = value2 as ArrayVariable
                    }
                    val nse = FileSystemError(value2, 6)
                    if (arrayValue == null) {
                        throw nse
                    } else {
                        val contains: Boolean = arrayValue.value.contains(
                            (value1 as Variable).tryGetStringValue()
                        )
                        val haveKey: Boolean = !(BooleanVariable(contains) as Variable).tryGetBooleanValue()
                        return BooleanVariable(haveKey)
                    }
                } else if (value2Type == 7 && value1Type == 4) {
                    value2.tryGetMapValue().containsKey((value1 as Variable).tryGetStringValue())
                }
                // Every type pair other than left 4 with right 6 ends here, carrying both type
                // codes.
                throw FileSystemError(value2Type, value1Type)
            }
        }
    }


    /**
     * Returns the builder unmodified; no SSL settings are added.
     */
    override fun createSSLConfiguredClient(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        return builder
    }

    override fun create(
        context: android.content.Context,
        group: BlocksGroup,
        impl: UserInfoProviderImpl,
        impl1: ApplicationInfoProviderImpl
    ): SerpRequest {
        return SerpRequestImpl(context, group, impl, impl1)
    }

    companion object {
        /**
         * Binary search over newline-separated entries in [labels] for the domain made of
         * [domainLabels] starting at [labelIndex], joined with dots. Returns the matching entry or null.
         */
        @JvmStatic
        fun binarySearch(labels: ByteArray, domainLabels: Array<ByteArray>, labelIndex: Int): String? {
            // [low, high) is a byte range of labels. Entries must be sorted by unsigned bytes, and
            // each one, including the last, must end with '\n'.
            var low = 0
            var high = labels.size
            while (low < high) {
                // mid may land anywhere inside an entry; the walk back finds its start. Example:
                // in "com\nnet\n", mid 4 is 'n' and backs up to the '\n' at 3, so start is 4.
                var mid = (low + high) / 2
                // Back up to the '\n' that ends the previous entry.
                while (mid > -1 && labels[mid] != '\n'.code.toByte()) {
                    mid--
                }
                val start = mid + 1

                // Find the '\n' that ends this entry.
                var offset = 1
                // Scanning begins one byte past start, so entries are assumed non-empty. Without a
                // trailing '\n' this reads past the array.
                while (labels[start + offset] != '\n'.code.toByte()) {
                    offset++
                }
                val entryEnd = start + offset
                val entryLength = entryEnd - start

                var compareResult: Int
                var currentLabel = labelIndex
                var currentLabelByte = 0
                var entryByte = 0
                // The domain is compared with '.' inserted between labels. Bytes compare as
                // unsigned values, so bytes >= 0x80 sort after ASCII.
                var expectDot = false
                while (true) {
                    val domainByte: Int
                    if (expectDot) {
                        domainByte = '.'.code
                        expectDot = false
                    } else {
                        domainByte = domainLabels[currentLabel][currentLabelByte].toInt() and 0xff
                    }
                    val entryByteValue = labels[start + entryByte].toInt() and 0xff
                    compareResult = domainByte - entryByteValue
                    if (compareResult != 0) {
                        break
                    }
                    entryByte++
                    currentLabelByte++
                    if (entryByte == entryLength) {
                        // The entry ran out with all bytes equal; lengths decide below.
                        break
                    }
                    if (domainLabels[currentLabel].size != currentLabelByte) {
                        continue
                    }
                    if (currentLabel == domainLabels.size - 1) {
                        // The last label ran out with all bytes equal; lengths decide below.
                        break
                    }
                    // Move on to the next label, separated by a dot.
                    currentLabel++
                    currentLabelByte = -1
                    // -1 here becomes 0 after the increment that follows the dot comparison.
                    expectDot = true
                }

                if (compareResult < 0) {
                    // The domain sorts before this entry, so search left of it.
                    high = mid
                } else if (compareResult > 0) {
                    // Skip past this entry's '\n'.
                    low = entryEnd + 1
                } else {
                    // One side is always exhausted here, so equal counts mean both are zero: an
                    // exact match. Example: domain "co"+"uk" vs entry "co" leaves 0 entry bytes
                    // and 2 label bytes, so the search moves right.
                    val entryBytesLeft = entryLength - entryByte
                    var labelBytesLeft = domainLabels[currentLabel].size - currentLabelByte
                    for (i in currentLabel + 1 until domainLabels.size) {
                        labelBytesLeft += domainLabels[i].size
                    }
                    if (labelBytesLeft < entryBytesLeft) {
                        high = mid
                    } else if (labelBytesLeft > entryBytesLeft) {
                        low = entryEnd + 1
                    } else {
                        // Returns the entry decoded as UTF-8, without its '\n'.
                        return String(labels, start, entryLength, Charsets.UTF_8)
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun getCurrentTimeMs(): Long {
            return System.currentTimeMillis()
        }

        @JvmStatic
        fun makePartialPath(
            path: Path,
            handleLeftTop: PointF,
            handleLeftBottom: PointF,
            handleRightTop: PointF,
            handleRightBottom: PointF,
            handleBeginPt: PointF,
            handleEndPt: PointF,
            line: Line
        ) {
            // Traces the top edge, both right corners, the bottom edge, then returns to the start.
            // Only line points strictly between handleBeginPt and handleEndPt are kept.
            path.moveTo(handleLeftTop.x, handleLeftTop.y)
            line.topPoints.filter { line.pointLineDiff(handleBeginPt, it) > 0f && line.pointLineDiff(it, handleEndPt) > 0f }.forEach { path.lineTo(it.x, it.y) }
            path.lineTo(handleRightTop.x, handleRightTop.y)
            path.lineTo(handleRightBottom.x, handleRightBottom.y)
            line.bottomPoints.filter { line.pointLineDiff(handleBeginPt, it) > 0f && line.pointLineDiff(it, handleEndPt) > 0f }.forEach { path.lineTo(it.x, it.y) }
            path.lineTo(handleLeftBottom.x, handleLeftBottom.y)
            // Ends at the starting corner, which closes the outline without close().
            path.lineTo(handleLeftTop.x, handleLeftTop.y)
        }

        @JvmStatic
        fun updateHandlesPositions(
            selectedObject: OcrDetectedObject,
            renderEffectProvider: RenderEffectProvider,
            firstWord: Word?,
            lastWord: Word?
        ) {
            val angle = selectedObject.angle
            // The provider's fields are cast to PointF and mutated in place. Each is dereferenced
            // only when its word is non-null.
            val size: PointF? = renderEffectProvider.currentRenderEffect as PointF?
            val size2: PointF? = renderEffectProvider.currentColorFilter as PointF?
            if (firstWord != null) {
                // The start handle takes the first word's left-bottom corner, the end handle the
                // last word's right-bottom corner; both take the object's angle.
                size2!!.x = firstWord.box.leftBottom.x
                size2.y = firstWord.box.leftBottom.y
                renderEffectProvider.currentBlurRadius = angle
            }
            if (lastWord != null) {
                size!!.x = lastWord.box.rightBottom.x
                size.y = lastWord.box.rightBottom.y
                renderEffectProvider.currentGradientHeight = angle
            }
        }
    }

    /**
     * Splits each line's outline between the two paths: the selected run goes to selectedPath, and
     * unselected parts of each line go to textFramePath.
     */
    fun makePathInternal(
        selectedObject: OcrDetectedObject,
        selection: OcrSelectedObject?,
        textFramePath: Path,
        selectedPath: Path,
        renderEffectProvider: RenderEffectProvider
    ) {
        val words = selectedObject.words
        val lines = selectedObject.lines
        // With no lines nothing is drawn and the handles are left untouched.
        if (lines.isEmpty()) return

        var middleLine = false

        val firstWord: Word? = words.getOrNull(0)
        val lastWord: Word? = words.lastOrNull()


        // With no selection the index is -1, so getOrNull yields null and no word counts as
        // selected.
        val firstWordIdxTemp = if (selection != null) selection.firstWordIdx else -1
        val lastWordIdx = if (selection != null) selection.lastWordIdx else -1
        val firstSelectedWord = words.getOrNull(firstWordIdxTemp)

        val lastSelectedWord = words.getOrNull(lastWordIdx)

        // firstWordIdx -1 starts in selected mode, so whole lines go to selectedPath until the
        // last selected word's line.
        if (selection != null && selection.firstWordIdx == -1) {
            middleLine = true
        }


        lines.forEach { line ->
            var first: OcrDetectedTextElement = line
            var last: OcrDetectedTextElement = line
            // first and last default to the whole line; only the object's own first and last words
            // narrow them, matched by identity.
            if (firstWord?.line === line) {
                first = firstWord!!
            }

            if (lastWord?.line === line) {
                last = lastWord!!
            }

            if (firstSelectedWord?.line == line) {
                // A frame segment before the selection is drawn only if the preceding word is on
                // the same line.
                val prevWord = words.getOrNull(firstWordIdxTemp - 1)
                if (prevWord?.line == line) {
                    makePartialPath(
                        textFramePath,
                        first.box.leftTop,
                        first.box.leftBottom,
                        firstSelectedWord!!.box.leftTop,
                        firstSelectedWord.box.leftBottom,
                        first.beginPt,
                        firstSelectedWord.beginPt,
                        line = line
                    )
                }

                // The selection starts and ends on this line.
                if (lastSelectedWord?.line == line) {
                    makePartialPath(
                        selectedPath,
                        firstSelectedWord!!.box.leftTop,
                        firstSelectedWord.box.leftBottom,
                        lastSelectedWord!!.box.rightTop,
                        lastSelectedWord.box.rightBottom,
                        firstSelectedWord.beginPt,
                        lastSelectedWord.endPt,
                        line = line
                    )

                    val nextWord = words.getOrNull(lastWordIdx + 1)
                    if (nextWord?.line == line) {
                        makePartialPath(
                            textFramePath,
                            lastSelectedWord.box.rightTop,
                            lastSelectedWord.box.rightBottom,
                            last.box.rightTop,
                            last.box.rightBottom,
                            lastSelectedWord.endPt,
                            last.endPt,
                            line = line
                        )
                    }
                } else {
                    // The selection runs past this line, so the following whole lines go to
                    // selectedPath until the last selected line resets this.
                    middleLine = true
                    makePartialPath(
                        selectedPath,
                        firstSelectedWord!!.box.leftTop,
                        firstSelectedWord.box.leftBottom,
                        last.box.rightTop,
                        last.box.rightBottom,
                        firstSelectedWord.beginPt,
                        last.endPt,
                        line = line
                    )
                }
            } else if (lastSelectedWord?.line == line) {
                middleLine = false
                // This is the word after the last selected one; a trailing frame segment is drawn
                // only if it is on this line.
                val prevWord = words.getOrNull(lastWordIdx + 1)
                makePartialPath(
                    selectedPath,
                    first.box.leftTop,
                    first.box.leftBottom,
                    lastSelectedWord!!.box.rightTop,
                    lastSelectedWord.box.rightBottom,
                    first.beginPt,
                    lastSelectedWord.endPt,
                    line = line
                )
                if (prevWord?.line == line) {
                    makePartialPath(
                        textFramePath,
                        lastSelectedWord.box.rightTop,
                        lastSelectedWord.box.rightBottom,
                        last.box.rightTop,
                        last.box.rightBottom,
                        lastSelectedWord.endPt,
                        last.endPt,
                        line = line
                    )
                }
            } else {
                // Lines holding no selection endpoint go wholly to one path, chosen by middleLine.
                makePartialPath(
                    if (middleLine) selectedPath else textFramePath,
                    first.box.leftTop,
                    first.box.leftBottom,
                    last.box.rightTop,
                    last.box.rightBottom,
                    first.beginPt,
                    last.endPt,
                    line = line
                )
            }
        }

        // Handles follow the selected words, not the object's first and last words; a null word
        // leaves its handle unchanged.
        updateHandlesPositions(
            selectedObject,
            renderEffectProvider,
            firstSelectedWord,
            lastSelectedWord
        )
    }
}
