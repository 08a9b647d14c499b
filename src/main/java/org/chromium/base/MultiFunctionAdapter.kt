package org.chromium.base


import com.yandex.payment.sdk.ui.ThemeList
import com.yandex.payment.sdk.ui.view.Card3DSWebSettings
import com.yandex.xplat.common.FileSystemError
import com.yandex.xplat.common.SSLContextCreator
import com.yandex.xplat.xflags.ArrayVariable
import com.yandex.xplat.xflags.BinaryOperation
import com.yandex.xplat.xflags.BooleanVariable
import com.yandex.xplat.xflags.Flags
import com.yandex.xplat.xflags.Variable
import com.yandex.yazeka.R

import flex.parser.DecoderError


import okhttp3.OkHttpClient


import unicorn.core.Store

/**
 * One class serves many interfaces: classId picks which branch execute runs.
 */
open class MultiFunctionAdapter(private val classId: Int) : ThemeList, Card3DSWebSettings,
    SSLContextCreator,
    BinaryOperation, Assert.Provider {

    /**
     * Both arguments are ignored and classId is always 17, so execute runs its default branch.
     */
    constructor(store: Store, e: DecoderError) : this(17)

    // The Result role (onSuccess/onFailure, the bind result sent to BindCardMediatorLive.resultFlow) moved
    // to com.yandex.payment.sdk.datasource.bind.BindCardMediatorLiveCallback, its one creator's class.

    // The flags' performance logger (traceExecution; kind 14) moved to com.yandex.xplat.xflags.Flags\$PerfLogger.

    // The ReplayCache role (save/traverse, both empty) is built by no file and tied this class to
    // files with own errors: cut.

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

    // The Function role (call: the built-ins now, trim, pop, float, push, startswith and substring,
    // kinds 20-26) moved to jason.statham.interpreter.function.Functions$Builtin.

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

    // The SerpRequestFactory role (kind 9) moved to HomeworkModeFacade$SerpRequestFactoryImpl and the
    // SelectionMaker role (kind 11) to TextSelectionProcessor$PathSelectionMaker.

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
    }
}
