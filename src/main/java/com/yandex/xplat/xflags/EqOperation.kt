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
import com.yandex.xplat.payment.sdk.CardField
import com.yandex.xplat.payment.sdk.CardPaymentSystem
import com.yandex.xplat.payment.sdk.CardPaymentSystemPattern
import com.yandex.xplat.payment.sdk.CardType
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

    override fun execute(left: Variable, right: Variable): Variable {
        return when (classId) {
            0 -> {
                val leftType = left.type
                val rightType = right.type

                // Both operands must carry the same type code, or FileSystemError is thrown. No
                // cross-type comparison is attempted.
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

                    // Type 5 is delegated to Flags with operation code 1. Its result is returned
                    // as is, not wrapped in BooleanVariable.
                    val result = Flags.applyArithmeticOperationForVersion(left, right, 1)

                    result

                } else {

                    // Any type code other than 1, 2, 3 or 5 is compared by string value.
                    val result = (left.tryGetStringValue() == right.tryGetStringValue())

                    BooleanVariable(result)

                }
            }

            14 -> {

                // The names are crossed: leftType holds the right operand's type and rightType the
                // left's.
                val leftType = right.type
                val rightType = left.type

                // Membership needs the array (6) on the left and the string (4) on the right. The
                // reverse order throws FileSystemError.
                if (rightType == 6 && leftType == 4) {
                    val leftArray = if (rightType == 6) left as ArrayVariable else null
                    val error = FileSystemError(left, 6)
                    if (leftArray == null) {
                        throw error
                    }
                    // True when the array holds the right operand's string value.
                    BooleanVariable(leftArray.value.contains(right.tryGetStringValue()))
                } else if (rightType == 7 && leftType == 4) {
                    left.tryGetMapValue()
                    throw NullPointerException()
                } else {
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

    /**
     * The polling interval stays at one second whatever the check number.
     */
    override fun getNextIntervalMs(checkNumber: Int): Long {
        return 1000L
    }

    companion object {
        @JvmStatic
        fun cardTypeByPaymentSystem(paymentSystem: CardPaymentSystem, needSeparation: Boolean): CardType {
            return when (paymentSystem) {
                CardPaymentSystem.DinersClub -> {
                    CardType(CardPaymentSystem.DinersClub, mutableListOf(
                        CardPaymentSystemPattern("300", "305"),
                        CardPaymentSystemPattern("36", null)
                    ), mutableListOf(14), 3, CardType.SPACERS_4_6)
                }
                CardPaymentSystem.JCB -> {
                    CardType(CardPaymentSystem.JCB, mutableListOf(
                        CardPaymentSystemPattern("3528", "3589")
                    ), mutableListOf(16), 3, CardType.REGULAR_SPACERS)
                }
                CardPaymentSystem.AmericanExpress -> {
                    CardType(CardPaymentSystem.AmericanExpress, mutableListOf(
                        CardPaymentSystemPattern("34", null),
                        CardPaymentSystemPattern("37", null)
                    ), mutableListOf(15), 4, CardType.SPACERS_4_6)
                }
                CardPaymentSystem.VISA -> {
                    CardType(CardPaymentSystem.VISA, mutableListOf(
                        CardPaymentSystemPattern("4", null)
                    ), mutableListOf(13, 16, 18, 19), 3, CardType.REGULAR_SPACERS)
                }
                CardPaymentSystem.VISA_ELECTRON -> {
                    CardType(CardPaymentSystem.VISA_ELECTRON, mutableListOf(
                        CardPaymentSystemPattern("4026", null),
                        CardPaymentSystemPattern("417500", null),
                        CardPaymentSystemPattern("4405", null),
                        CardPaymentSystemPattern("4508", null),
                        CardPaymentSystemPattern("4844", null),
                        CardPaymentSystemPattern("4913", null),
                        CardPaymentSystemPattern("4917", null)
                    ), mutableListOf(16), 3, CardType.REGULAR_SPACERS)
                }
                CardPaymentSystem.DiscoverCard -> {
                    CardType(CardPaymentSystem.DiscoverCard, mutableListOf(
                        CardPaymentSystemPattern("6011", null),
                        CardPaymentSystemPattern("622126", "622925"),
                        CardPaymentSystemPattern("644", "649"),
                        CardPaymentSystemPattern("65", null)
                    ), mutableListOf(16), 3, CardType.REGULAR_SPACERS)
                }
                CardPaymentSystem.MasterCard -> {

                    // The MasterCard ranges skip 544081, which is listed under Uzcard. Maestro
                    // likewise skips 561468, so one prefix never maps to two systems.
                    CardType(CardPaymentSystem.MasterCard, mutableListOf(
                        CardPaymentSystemPattern("222100", "272099"),
                        CardPaymentSystemPattern("51", "544080"),
                        CardPaymentSystemPattern("544082", "55")
                    ), mutableListOf(16), 3, CardType.REGULAR_SPACERS)
                }
                // UNKNOWN has no prefix patterns and accepts any length from 12 to 19.
                CardPaymentSystem.UNKNOWN -> {
                    CardType(
                        CardPaymentSystem.UNKNOWN,
                        mutableListOf(),
                        mutableListOf(12, 13, 14, 15, 16, 17, 18, 19),
                        3,
                        CardType.REGULAR_SPACERS
                    )
                }
                CardPaymentSystem.HUMO -> {
                    val hArray = mutableListOf(
                        CardPaymentSystemPattern("986001", "986004"),
                        CardPaymentSystemPattern("986006", null),
                        CardPaymentSystemPattern("986008", "986010"),
                        CardPaymentSystemPattern("986012", "986020"),
                        CardPaymentSystemPattern("986023", "986027"),
                        CardPaymentSystemPattern("986029", "986037"),
                        CardPaymentSystemPattern("986060", null)
                    )
                    CardType(CardPaymentSystem.HUMO, hArray, mutableListOf(16), 0, CardType.REGULAR_SPACERS)
                }
                CardPaymentSystem.Maestro -> {
                    CardType(CardPaymentSystem.Maestro, mutableListOf(
                        CardPaymentSystemPattern("50", null),
                        CardPaymentSystemPattern("56", "561467"),
                        CardPaymentSystemPattern("561469", "59"),
                        CardPaymentSystemPattern("61", null),
                        CardPaymentSystemPattern("63", null),
                        CardPaymentSystemPattern("66", "69")
                    ), mutableListOf(12, 13, 14, 15, 16, 17, 18, 19), 3, CardType.REGULAR_SPACERS)
                }
                CardPaymentSystem.MIR -> {
                    // The fourth argument is 0 when needSeparation is set and 3 otherwise. HUMO
                    // and Uzcard always get 0.
                    val range = if (needSeparation) 0 else 3
                    CardType(CardPaymentSystem.MIR, mutableListOf(
                        CardPaymentSystemPattern("2200", "2204")
                    ), mutableListOf(16, 17, 18, 19), range, CardType.REGULAR_SPACERS)
                }
                CardPaymentSystem.UnionPay -> {
                    // The UnionPay ranges leave out 622126–622925 for Discover and the single
                    // 6262xx/6264xx prefixes listed under Uzcard. Edit these gaps together with
                    // those lists.
                    CardType(CardPaymentSystem.UnionPay, mutableListOf(
                        CardPaymentSystemPattern("35", null),
                        CardPaymentSystemPattern("620", "622125"),
                        CardPaymentSystemPattern("622926", "626246"),
                        CardPaymentSystemPattern("626250", "626254"),
                        CardPaymentSystemPattern("626258", "626271"),
                        CardPaymentSystemPattern("626274", "626281"),
                        CardPaymentSystemPattern("626284", "626290"),
                        CardPaymentSystemPattern("626293", "626417"),
                        CardPaymentSystemPattern("626419", "626424"),
                        CardPaymentSystemPattern("626426", "625"),
                        CardPaymentSystemPattern("88", null)
                    ), mutableListOf(16, 17, 18, 19), 3, CardType.REGULAR_SPACERS)
                }
                CardPaymentSystem.Uzcard -> {
                    val uzcardArray = mutableListOf(
                        CardPaymentSystemPattern("544081", null),
                        CardPaymentSystemPattern("561468", null),
                        CardPaymentSystemPattern("860002", "860006"),
                        CardPaymentSystemPattern("860008", "860009"),
                        CardPaymentSystemPattern("860011", "860014"),
                        CardPaymentSystemPattern("860020", null),
                        CardPaymentSystemPattern("860030", "860031"),
                        CardPaymentSystemPattern("860033", "860034"),
                        CardPaymentSystemPattern("860038", null),
                        CardPaymentSystemPattern("860043", null),
                        CardPaymentSystemPattern("860048", "860051"),
                        CardPaymentSystemPattern("860053", null),
                        CardPaymentSystemPattern("860055", "860060"),
                        CardPaymentSystemPattern("277707", null),
                        CardPaymentSystemPattern("626418", null),
                        CardPaymentSystemPattern("626425", null),
                        CardPaymentSystemPattern("626249", null),
                        CardPaymentSystemPattern("626272", null),
                        CardPaymentSystemPattern("626291", null),
                        CardPaymentSystemPattern("626257", null),
                        CardPaymentSystemPattern("626255", null),
                        CardPaymentSystemPattern("626273", null),
                        CardPaymentSystemPattern("626247", null),
                        CardPaymentSystemPattern("626282", null),
                        CardPaymentSystemPattern("626296", null),
                        CardPaymentSystemPattern("626283", null),
                        CardPaymentSystemPattern("626248", null),
                        CardPaymentSystemPattern("626253", null),
                        CardPaymentSystemPattern("626256", null),
                        CardPaymentSystemPattern("626292", null),
                        CardPaymentSystemPattern("626263", null),
                        CardPaymentSystemPattern("860061", "860063")
                    )
                    CardType(CardPaymentSystem.Uzcard, uzcardArray, mutableListOf(16), 0, CardType.REGULAR_SPACERS)
                }
            }
        }

        @JvmStatic
        fun cardTypeFromCardNumber(cardNumber: String): CardType {
            // needSeparation is always false here, so MIR card types from this path get 3.
            val cardPaymentSystem = CardField.lookup(cardNumber)
            return cardTypeByPaymentSystem(cardPaymentSystem, false)
        }

        @JvmStatic
        fun createCompositeActionScheduler(
            context: Context,
            registry: `Registry$1`,
            alicePlatformInfo: AliceFeatureCore
        ): CompositeActionScheduler {
            val dispatchers = Dispatchers.default()
            val immediateActionScheduler = ImmediateActionScheduler(alicePlatformInfo)

            // Lazy, so applicationContext is not read until the logger factory first asks for it.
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
                    // The monitor gets the application context, so it never keeps the caller's
                    // context alive.
                    val applicationContext = context.applicationContext
                    SystemNetworkMonitor.instance?.get()
                        ?: SystemNetworkMonitor(applicationContext).also {
                            SystemNetworkMonitor.instance = WeakReference(it)
                        }
                }
            )

            return CompositeActionScheduler(
                listOf(
                    immediateActionScheduler,
                    exactTimeActionScheduler
                )
            )
        }

    }

    override fun call(context: jason.statham.interpreter.Context, arguments: DirtyList): Any {
        // Each function checks the argument count first, then the argument types, and throws
        // argumentError on either mismatch.
        when (classId) {
            19 -> {
                if (arguments.size != 1) {
                    throw RecordTag.argumentError(
                        "Function \"empty\" requires 1 argument but ${arguments.size} arguments passed"
                    )
                }

                val container = arguments.container

                val arg = container[0]
                // Only lists, maps and strings have an emptiness test. Any other value is an
                // error, not false.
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
                    // trimStart drops only leading whitespace. Trailing whitespace is kept.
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
                // Only lists and maps can be cloned. Scalars are rejected, not returned as is.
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
                // Scalars become their Kotlin toString form and containers become JSON. Any other
                // type, including Int, is an error.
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
                    // An empty needle yields the last index of the string, so "abc" gives 2 and ""
                    // gives -1. A non-string needle yields -1 instead of an error.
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
                    // Lists are searched with equals, giving -1 when the element is absent.
                    return arg1Ext.lastIndexOf(arg2Ext).toLong()
                }

                // Reached only when the first argument is neither a String nor a List.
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

                // The comparison is case-sensitive, and an empty suffix always matches.
                return arg1.endsWith(arg2, false)
            }
            else -> {
                // sublist(list, start, end) takes end as exclusive. For [a, b, c], 1, 3 it gives
                // [b, c].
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

                // Only Long indices are accepted. Any other number type falls into the "not
                // defined" error.
                val start = arg1 as? Long
                val end = arg2 as? Long
                if (start == null) {
                    throw RecordTag.argumentError("Function \"sublist\" is not defined for $arg0, $arg1, $arg2")
                }

                if (end == null) {
                    throw RecordTag.argumentError("Function \"sublist\" is not defined for $arg0, $arg1, $arg2")
                }

                // The checks run in this order, so a negative start is reported before an
                // out-of-range end.
                if (start < 0) {
                    throw RecordTag.argumentError("Range start $arg1 is less than zero")
                }

                if (end > arg0.size) {
                    throw RecordTag.argumentError("Range end $arg2 is more than list size ${arg0.size}")
                }

                if (start > end) {
                    throw RecordTag.argumentError("Range start $arg1 is more than end $arg2")
                }

                // After the checks, 0 ≤ start ≤ end ≤ size, so toInt cannot overflow. The result
                // is a subList view backed by the argument list.
                return arg0.subList(start.toInt(), end.toInt())
            }
        }
    }

    override fun load() {}

    override fun log(message: String) {
        // Log messages go straight to OkHttp's platform logger.
        Platform.get().log(message)
    }

}

/** Copies lists and maps at every depth; other values are shared. */
private fun cloneValue(value: Any): Any = when (value) {
    is List<*> -> value.mapTo(ArrayList()) { it?.let(::cloneValue) }
    is Map<*, *> -> value.entries.associateTo(LinkedHashMap()) { it.key to it.value?.let(::cloneValue) }
    else -> value
}
