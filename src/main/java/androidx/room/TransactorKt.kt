/*
 * Gathers unrelated top-level helpers compiled into the TransactorAppKt multifile facade: view and
 * resource name lookup, Parcel reading, overflow-checked and rounding integer arithmetic, a
 * Compose hover tracker, Room transaction wrappers, critical-section guards, a lazily created
 * main-thread Handler, caller-location strings, and small mappings for language codes, account
 * upgrade status, account-scoped keys and detection analytics. The only shared state is sHandler,
 * which getInstance fills once under handlerLock; the other functions keep nothing between calls.
 */
@file:JvmName("TransactorAppKt")
@file:JvmMultifileClass

package androidx.room

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.vector.Path
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.room.util.DBUtilApp
import com.yandex.alicekit.core.utils.WeakRef
import com.yandex.browser.base.criticalsections.CriticalSectionsManager
import com.yandex.contacts.task.Result
import com.yandex.iot.media.control.ui.composables.connected.CommonButtonState
import com.yandex.passport.api.PassportAccountUpgradeStatus
import com.yandex.pay.core.strings.LanguageCode
import com.yandex.qrscanner.model.QrDataModel
import com.yandex.smartcam.detection.Box
import com.yandex.smartcamera.search.detection.DetectedObject
import core.kotlinx.parser.context.ParsingContext
import java.lang.ref.WeakReference
import java.math.RoundingMode
import java.util.Locale
import kotlinx.serialization.modules.SerializersModuleBuilder

/**
 * Volatile so a thread that skips the lock in getInstance still sees a fully published Handler.
 */
@Volatile
var sHandler: Handler? = null

/**
 * Monitor that makes sure only one thread creates the Handler.
 */
private val handlerLock = Any()

fun getName(view: View): String {
    return try {
        // A view without an id makes the lookup throw, which the catch turns into UNKNOWN.
        view.context.resources.getResourceEntryName(view.id)
    } catch (e: Exception) {
        "UNKNOWN"
    }
}

fun <T> readParcelableOrNull(parcel: Parcel, creator: Parcelable.Creator<T>): T? {
    // Expects a leading int flag: 0 means null was written, and any other value means the object
    // follows and is built by creator.
    if (parcel.readInt() != 0) {
        return creator.createFromParcel(parcel)
    }
    return null
}

fun asStringArray(vararg objects: Any?): Array<String> {
    // Null elements become the string null, since toString on a nullable receiver returns it.
    return Array(objects.size) { index -> objects[index].toString() }
}

fun checkedAdd(a: Int, b: Int): Int {
    // Adds in Long so the true sum is never lost; if narrowing changes it, the Int sum overflowed,
    // e.g. 2147483647 + 1 gives 2147483648, which narrows to -2147483648 and throws.
    val result = a.toLong() + b

    if (result == result.toInt().toLong()) {
        return  result.toInt()
    }

    throw ArithmeticException("overflow: checkedAdd($a, $b)")
}

@Composable
fun collectIsHoveredAsState(interactionSource: MutableInteractionSource): MutableState<Boolean> {
    // Stays true while at least one Enter has no matching Exit, so nested or overlapping hovers
    // are counted correctly.
    val isHovered = remember { mutableStateOf(false) }
    // Keyed on interactionSource, so a new source cancels the old collection and starts a fresh
    // one.
    LaunchedEffect(interactionSource) {
        val hoverInteractions = mutableListOf<HoverInteraction.Enter>()
        interactionSource.interactions.collect { interaction ->
            when (interaction) {
                is HoverInteraction.Enter -> hoverInteractions.add(interaction)
                is HoverInteraction.Exit -> hoverInteractions.remove(interaction.enter)
            }
            isHovered.value = hoverInteractions.isNotEmpty()
        }
    }
    return isHovered

}

// consume and consumeCcData, copies of the media library's caption SEI reader, are called by no
// file of the tree: dropped.

fun divide(value: Int): Int {
    // The mode is fixed, so the function always returns value divided by 8 rounded towards
    // positive infinity.
    val mode = RoundingMode.CEILING
    var div = value / 8
    val rem = value - 8 * div

    if (rem == 0) {
        return div
    }

    /*
     * Normal Java division rounds towards 0, consistent with RoundingMode.DOWN. We just have to
     * deal with the cases where rounding towards 0 is wrong, which typically depends on the sign of
     * a / b.
     */
    val positive = value xor 8 > 0
    when (mode) {
        RoundingMode.UNNECESSARY -> throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
        RoundingMode.DOWN -> {}
        RoundingMode.CEILING -> if (positive) {
            div++
        }
        RoundingMode.FLOOR -> if (!positive) {
            div--
        }
        RoundingMode.UP -> if (positive) {
            div++
        } else {
            div--
        }
        RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
            val absRem = Math.abs(rem)
            val cmpRemToHalfDivisor: Int = absRem - (Math.abs(8) - absRem)
            // subtracting two nonnegative ints can't overflow
            // cmpRemToHalfDivisor has the same sign as compare(abs(rem), abs(b) / 2).
            if (cmpRemToHalfDivisor == 0) { // exactly half
            } else if (cmpRemToHalfDivisor > 0) { // closer to the higher value
                div++
            } // else closer to the lower value
        }

        else -> throw AssertionError()
    }
    return div
}

// DrawScope.drawLayer, a copy of Compose UI's internal layer drawing, is called by no file of the
// tree: dropped.

fun CriticalSectionsManager.endSilently(criticalSection: Int) {
    // Ends the section only when the status array marks it active, so an extra call does not reach
    // endSection.
    if (mStatusBySections[criticalSection]) {
        endSection(criticalSection)
    }
}

/**
 * Runs a statement that returns no rows: one step, with the result discarded.
 */
suspend fun PooledConnection.execSQL(sql: String) {
    this@execSQL.usePrepared(sql) { statement ->
        statement.step()
    }
}

// RoomApp's own transaction helpers of this facade, which RoomApp calls through this class.
suspend fun <R> Transactor.deferredTransaction(block: suspend TransactionScope<R>.() -> R): R =
    withTransaction(Transactor.SQLiteTransactionType.DEFERRED, block)

/**
 * IMMEDIATE takes SQLite's write lock when the transaction begins, rather than at the first write
 * as DEFERRED does.
 */
suspend fun <R> Transactor.immediateTransaction(block: suspend TransactionScope<R>.() -> R): R =
    withTransaction(Transactor.SQLiteTransactionType.IMMEDIATE, block)

/**
 * EXCLUSIVE locks the database for this transaction from its start.
 */
suspend fun <R> Transactor.exclusiveTransaction(block: suspend TransactionScope<R>.() -> R): R =
    withTransaction(Transactor.SQLiteTransactionType.EXCLUSIVE, block)

/**
 * Builds a detection covering the whole frame: zeroed boxes, isFullscreen set, and only the
 * description, crop session id and params taken from the caller.
 */
fun fullScreenObject(
    description: String = "",
    cropSessionId: String? = null,
    params: Map<*, *>? = null,
): DetectedObject {
    return DetectedObject(
        Box(floatArrayOf(0f, 0f), floatArrayOf(0f, 0f), floatArrayOf(0f, 0f), floatArrayOf(0f, 0f)),
        Box(floatArrayOf(0f, 0f), floatArrayOf(0f, 0f), floatArrayOf(0f, 0f), floatArrayOf(0f, 0f)),
        1f,
        -1,
        "",
        "",
        floatArrayOf(0f, 0f),
        floatArrayOf(0f, 0f),
        0,
        0,
        floatArrayOf(0f, 0f),
        description,
        false,
        false,
        false,
        isFullscreen = true,
        cropSessionId = cropSessionId,
        params = params,
    )
}

/**
 * 1 follows the device default locale, giving EN only when its language is en and RU otherwise; 2
 * and 3 are fixed, and any other value throws.
 */
fun Int.getCode() = when (this) {
    1 -> {
        Locale.getDefault().let {
            if(it.language == "en") {
                LanguageCode.EN
            } else {
                LanguageCode.RU
            }
        } as LanguageCode
    }
    2 -> LanguageCode.RU
    3 -> LanguageCode.EN
    else -> throw NoWhenBranchMatchedException()
}

/**
 * Double-checked locking: the fast path returns without locking once the Handler exists, and the
 * second null check inside the lock stops a racing thread from creating another. createAsync makes
 * its messages asynchronous on the main looper.
 */
fun getInstance(): Handler {
    sHandler?.let { return it }
    synchronized(handlerLock) {
        if (sHandler == null) {
            sHandler = Handler.createAsync(Looper.getMainLooper())
        }
    }
    return sHandler!!
}

fun getLoc(): String {
    // Index 0 is this function itself, so index 1 is its caller.
    val element = Throwable().stackTrace[1]

    // Produces text such as .(Main.kt:42) run() for the calling frame.
    return ".(${element.fileName}:${element.lineNumber}) ${element.methodName}()"
}

fun getLocation(): String {
    val element = Throwable().stackTrace[1]

    return ".(${element.fileName}:${element.lineNumber})"
}

fun getName(context: Context, id: Int): String {
    // -1 is View.NO_ID and maps to UNKNOWN without a lookup; an id that cannot be resolved yields
    // ? followed by the id, e.g. ?5.
    return try {
        if (id != -1) {
            context.resources.getResourceEntryName(id)
        } else {
            "UNKNOWN"
        }
    } catch (e: Exception) {
        "?$id"
    }
}

val PassportAccountUpgradeStatus.shouldAccountBeUpgraded: Boolean
    get() = when (ordinal) {
        0 -> false
        1 -> true
        2 -> false
        3 -> true
        else -> throw NoWhenBranchMatchedException()
    }

/**
 * Appends the account index to the key, e.g. key(2, "token") gives token-2.
 */
fun key(accountIndex : Int, key: String) = "$key-$accountIndex"

fun mod(value: Int): Int {
    // Kotlin's % keeps the sign of the dividend, so a negative remainder is shifted into range: -1
    // becomes 65535, and results always lie in 0 to 65535.
    val m = value % 65536
    return if (m >= 0) {
        m
    } else {
        m + 65536
    }
}

fun CriticalSectionsManager.startSilently(criticalSection: Int) {
    // Starts the section only when it is not already marked active, so repeated calls do not reach
    // startSection again.
    if (!mStatusBySections[criticalSection]) {
        startSection(criticalSection)
    }
}

fun DetectedObject.toAnalyticsData(): Map<String, String?> {
    val data = data

    // Only a detection whose type equals 2 and whose data is a QrDataModel is reported; code may
    // be null when the model has no text.
    return if (type.equals(2) && data is QrDataModel) {
        mapOf("barcode_type" to data.getBarcodeType().toString(), "code" to data.getText()?.text)
    } else {
        emptyMap()
    }
}

fun useParsingContext(builder: SerializersModuleBuilder) {
    // The new ParsingContext itself serves as the contextual serializer for its own class.
    val serializer = ParsingContext()
    builder.contextual(ParsingContext::class, serializer)
}
