/*
 * Implements one class whose behaviour is picked by the classId given at construction, and which
 * serves several unrelated interfaces at once. The execute method applies binary operations to two
 * Variable values, either comparing them or testing membership. The call method runs interpreter
 * functions with Long, Double, String, List and Map arguments, checking the argument count and
 * types before doing any work. The remaining members return a fixed theme style, a fixed polling
 * interval and a logger that forwards to the okhttp Platform. A companion factory builds a
 * composite action scheduler that shares one weakly held network monitor across the process.
 */
package com.yandex.xplat.xflags

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import androidx.core.os.OutcomeReceiverKtApp
import com.android.tools.r8.RecordTag
import com.google.crypto.tink.`Registry$1`
import com.yandex.alice.AliceFeatureCore
import com.yandex.payment.sdk.ui.ThemeList
import com.yandex.quark.actionScheduler.internal.CompositeActionScheduler
import com.yandex.quark.actionScheduler.internal.exactTime.ExactTimeActionScheduler
import com.yandex.quark.actionScheduler.internal.immediate.ImmediateActionScheduler
import com.yandex.quark.setup.NativeLibrary
import com.yandex.quark.utils.Dispatchers
import com.yandex.quark.utils.network.system.SystemNetworkMonitor
import com.yandex.xplat.common.FileSystemError
import com.yandex.xplat.common.PollingNextIntervalStrategy
import com.yandex.yazeka.R
import flex.extension.divkit.logger.DivkitParseLoggerFactory
import jason.statham.core.DirtyList
import jason.statham.interpreter.function.Function
import jason.statham.utils.JsonUtils
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import okhttp3.Handshake
import okhttp3.internal.http.StatusLine
import okhttp3.internal.platform.Platform
import okhttp3.logging.HttpLoggingInterceptor

// The OCR selection-strategy role (granularity, fillRectSelection, initialSelection and the
// companion's fillRectSelectionInternal) moved to
// com.yandex.smartcamera.textcore.tracking.ObjectsSelectionStrategy; its creators build that now.
class EqOperation(@JvmField val classId: Int) :
    ThemeList, NativeLibrary, PollingNextIntervalStrategy, BinaryOperation, Function,
    CoroutineContext.Key<CoroutineContext.Element>, HttpLoggingInterceptor.Logger {

    /**
     * With classId 0 this compares two operands of the same type. With classId 14 it tests whether
     * an element is in a container. Any other classId reaches a branch that ends in a throw in all
     * of its paths.
     */
    override fun execute(left: Variable, right: Variable): Variable {
        return when (classId) {
            0 -> {
                val leftType = left.type
                val rightType = right.type

                // Differing types throw before any value is read, so an operand of type 1 compared
                // with one of type 2 is an error, not false.
                if (leftType != rightType) {

                    throw FileSystemError(leftType, rightType)

                }

                if (leftType == 3) {

                    val result = (left.tryGetBooleanValue() == right.tryGetBooleanValue())

                    BooleanVariable(result)

                } else if (leftType == 2) {

                    val result = (left.tryGetDoubleValue() == right.tryGetDoubleValue())

                    BooleanVariable(result)

                } else if (leftType == 1) {

                    val result = (left.tryGetIntValue() == right.tryGetIntValue())

                    BooleanVariable(result)

                } else if (leftType == 5) {

                    // Type 5 is handed to Flags.applyArithmeticOperationForVersion with selector
                    // 1, and its Variable is returned as is rather than wrapped in a
                    // BooleanVariable.
                    val result = Flags.applyArithmeticOperationForVersion(left, right, 1)

                    result

                } else {

                    // Every type without a branch of its own falls back to comparing the
                    // tryGetStringValue results.
                    val result = (left.tryGetStringValue() == right.tryGetStringValue())

                    BooleanVariable(result)

                }
            }

            14 -> {

                // The names are swapped here: leftType holds the right operand's type and
                // rightType holds the left's, so the tests below treat left as the container and
                // right as the element.
                val leftType = right.type
                val rightType = left.type

                // A left of type 6 with a right of type 4 checks whether the array holds right's
                // string, for example ["a","b"] with "b" gives true.
                if (rightType == 6 && leftType == 4) {
                    val leftArray = if (rightType == 6) left as ArrayVariable else null
                    val error = FileSystemError(left, 6)
                    if (leftArray == null) {
                        throw error
                    }
                    BooleanVariable(leftArray.value.contains(right.tryGetStringValue()))
                } else if (rightType == 7 && leftType == 4) {
                    left.tryGetMapValue()
                    throw NullPointerException()
                } else {
                    // Any other pairing throws, passing the left operand's type first.
                    throw FileSystemError(rightType, leftType)
                }
            }

            else -> {

                val leftType = right.type
                val rightType = left.type

                if (rightType == 4 && leftType == 7) {
                    right.tryGetMapValue()
                    throw NullPointerException()
                } else {
                    throw FileSystemError(rightType, leftType)
                }
            }
        }
    }


    override fun getBaseActivityResId(): Int = R.style.PaymentsdkYaTheme_TransportCards_Light

    // Kind 29's auto-translate infobar layout (getIconRes, getNegativeButtonTextRes) moved to
    // org.chromium.chrome.browser.infobar.translate.AutoTranslateOfferInfoBar$Layout(true).

    override fun getNextIntervalMs(checkNumber: Int): Long {
        // checkNumber is ignored, so the first check and the tenth check both wait 1000 ms.
        return 1000L
    }

    companion object {
        // cardTypeByPaymentSystem and cardTypeFromCardNumber moved, bodies unchanged, to
        // com.yandex.xplat.payment.sdk.CardTypes.

        @JvmStatic
        fun createCompositeActionScheduler(
            context: Context,
            registry: `Registry$1`,
            alicePlatformInfo: AliceFeatureCore
        ): CompositeActionScheduler {
            val dispatchers = Dispatchers.default()
            val immediateActionScheduler = ImmediateActionScheduler(alicePlatformInfo)

            // The application context is read only when the logger factory first asks for it, not
            // when the factory method runs.
            val appContext = lazy { context.applicationContext }

            val exactTimeActionScheduler = ExactTimeActionScheduler(
                registry,
                DivkitParseLoggerFactory(
                    dispatchers,
                    lazy { appContext.value }
                ),
                StatusLine(0.toByte(), 5),
                // One shared monitor per process, kept only weakly
                synchronized(SystemNetworkMonitor.Companion) {
                    // Holding the companion lock stops two concurrent callers from each creating a
                    // monitor. Because the reference is weak, a monitor that nothing else holds
                    // can be collected, and the next call then builds a new one.
                    val applicationContext = context.applicationContext
                    SystemNetworkMonitor.instance?.get()
                        ?: SystemNetworkMonitor(applicationContext).also {
                            SystemNetworkMonitor.instance = WeakReference(it)
                        }
                }
            )

            // The immediate scheduler is listed before the exact-time scheduler.
            return CompositeActionScheduler(
                listOf(
                    immediateActionScheduler,
                    exactTimeActionScheduler
                )
            )
        }

    }

    /**
     * Each branch checks the argument count first, so the later container indexing stays in range,
     * and then throws RecordTag.argumentError for types it does not handle. Any classId other than
     * 19 to 24 runs sublist.
     */
    override fun call(context: jason.statham.interpreter.Context, arguments: DirtyList): Any {
        when (classId) {
            19 -> {
                if (arguments.size != 1) {
                    throw RecordTag.argumentError(
                        "Function \"empty\" requires 1 argument but ${arguments.size} arguments passed"
                    )
                }

                val container = arguments.container

                val arg = container[0]
                // Only lists, maps and strings have an emptiness test: "" gives true and [0] gives
                // false, while a Long or Double argument throws.
                return when (arg) {
                    is List<*> -> arg.isEmpty()
                    is Map<*, *> -> arg.isEmpty()
                    is String -> arg.isEmpty()
                    else -> {
                        throw RecordTag.argumentError("Function \"empty\" is not defined for ${arg}")
                    }
                }
            }
            20 -> {
                if (arguments.size != 1) {
                    throw RecordTag.argumentError(
                        "Function \"trimstart\" requires 1 argument but ${arguments.size} arguments passed"
                    )
                }
                val container = arguments.container

                val arg = container[0]
                if (arg is String) {
                    // Only leading whitespace is removed, so "  a " becomes "a ".
                    return arg.trimStart().toString()
                } else {
                    throw RecordTag.argumentError("Function \"trimstart\" is not defined for $arg")
                }
            }
            21 -> {
                if (arguments.size != 1) {
                    throw RecordTag.argumentError(
                        "Function \"clone\" requires 1 argument but ${arguments.size} arguments passed"
                    )
                }

                val container = arguments.container

                val arg = container[0]
                // cloneValue copies nested lists and maps, so changing the clone leaves the
                // argument untouched, but leaf values are shared.
                return when (arg) {
                    is List<*> -> cloneValue(arg)
                    is Map<*, *> -> cloneValue(arg)
                    else -> {
                        throw RecordTag.argumentError(
                            "Function \"clone\" is not defined for ${Handshake.Companion.stringify(arg)}"
                        )
                    }
                }
            }
            22 -> {
                if (arguments.size != 1) {
                    throw RecordTag.argumentError(
                        "Function \"str\" requires 1 argument but ${arguments.size} arguments passed"
                    )
                }

                val container = arguments.container

                val arg = container[0]
                // Numbers are matched only as Long or Double, so an Int argument throws. For
                // example, 2L gives "2", 1.5 gives "1.5", and a list or map becomes JSON text
                // through JsonUtils.
                return when (arg) {
                    is String -> arg
                    is Long -> arg.toString()
                    is Double -> arg.toString()
                    is Boolean -> arg.toString()
                    is List<*> -> JsonUtils.toJsonString(arg)
                    is Map<*, *> -> JsonUtils.toJsonString(arg)
                    else -> {
                        throw RecordTag.argumentError("Function \"str\" is not defined for $arg")
                    }
                }
            }
            23 -> {
                if (arguments.size != 2) {
                    throw RecordTag.argumentError(
                        "Function \"lastindex\" requires 2 argument but ${arguments.size} arguments passed"
                    )
                }

                val container = arguments.container

                val arg1Ext = container[0]
                val arg2Ext = container[1]

                if (arg1Ext is String) {
                    // An empty needle is matched first and yields length minus one, so "abc" with
                    // "" gives 2 and "" with "" gives -1. Otherwise "abcab" with "ab" gives 3, and
                    // a needle that is not a String gives -1 without throwing.
                    return when (arg2Ext) {
                        "" -> (arg1Ext.length - 1).toLong()
                        is String -> if (arg1Ext.isNotEmpty()) {
                            arg1Ext.lastIndexOf(arg2Ext).toLong()
                        } else {
                            -1L
                        }
                        else -> -1L
                    }
                }

                if (arg1Ext is List<*>) {
                    // Lists are searched using equals, so [1,2,1] with 1 gives 2 when the elements
                    // and the needle are both Long, and a missing element gives -1.
                    return arg1Ext.lastIndexOf(arg2Ext).toLong()
                }

                throw RecordTag.argumentError(
                    "Function \"lastindex\" is not defined for ${Handshake.Companion.stringify(arg1Ext)}, " +
                        Handshake.Companion.stringify(arg2Ext)
                )
            }
            24 -> {
                if (arguments.size != 2) {
                    throw RecordTag.argumentError(
                        "Function \"endswith\" requires 2 argument but ${arguments.size} arguments passed"
                    )
                }

                val container = arguments.container

                val arg1 = container[0]
                val arg2 = container[1]

                if (arg1 !is String || arg2 !is String) {
                    throw RecordTag.argumentError("Function \"endswith\" is not defined for $arg1, $arg2")
                }

                // Matching is case-sensitive, so "File.TXT" with ".txt" gives false.
                return arg1.endsWith(arg2, false)
            }
            else -> {
                if (arguments.size != 3) {
                    throw RecordTag.argumentError(
                        "Function \"sublist\" requires 3 argument but ${arguments.size} arguments passed"
                    )
                }

                val container = arguments.container

                val arg0 = container[0]
                val arg1 = container[1]
                val arg2 = container[2]

                if (arg0 !is List<*>) {
                    throw RecordTag.argumentError("Function \"sublist\" is not defined for $arg0, $arg1, $arg2")
                }

                // A safe cast is used, so indices given as Double or Int turn into null and are
                // rejected below with the generic message.
                val start = arg1 as? Long
                val end = arg2 as? Long
                if (start == null) {
                    throw RecordTag.argumentError("Function \"sublist\" is not defined for $arg0, $arg1, $arg2")
                }

                if (end == null) {
                    throw RecordTag.argumentError("Function \"sublist\" is not defined for $arg0, $arg1, $arg2")
                }

                // The checks run in a fixed order: start below zero, then end past the size, then
                // start after end. For a list of size 3, start 1 and end 3 return the items at 1
                // and 2, and start equal to end returns an empty list.
                if (start < 0) {
                    throw RecordTag.argumentError("Range start $arg1 is less than zero")
                }

                if (end > arg0.size) {
                    throw RecordTag.argumentError("Range end $arg2 is more than list size ${arg0.size}")
                }

                if (start > end) {
                    throw RecordTag.argumentError("Range start $arg1 is more than end $arg2")
                }

                // Both bounds are already within the list size, so toInt cannot overflow. The
                // result is a subList view backed by arg0, not a copy.
                return arg0.subList(start.toInt(), end.toInt())
            }
        }
    }

    /**
     * Loading does nothing.
     */
    override fun load() {}

    override fun log(message: String) {
        // Each message goes to okhttp's current Platform logger without any added prefix or
        // filtering.
        Platform.get().log(message)
    }

}

/** Copies lists and maps at every depth; other values are shared. */
private fun cloneValue(value: Any): Any = when (value) {
    is List<*> -> value.mapTo(ArrayList()) { it?.let(::cloneValue) }
    is Map<*, *> -> value.entries.associateTo(LinkedHashMap()) { it.key to it.value?.let(::cloneValue) }
    else -> value
}
