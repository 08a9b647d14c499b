/*
 * Collects unrelated top-level helpers that compile into one JVM facade class: offset bit-packing,
 * two Compose screens (a PDF viewer hosting an Android view and a circular countdown),
 * null-tolerant collection and JSON string helpers, view and window-insets checks, stream hashing
 * into text or binary content, and grouping of error messages by frequency. Several functions map
 * payment models: transaction DTO states become UI states, error DTOs become domain errors with a
 * recoverability flag, and domain errors become analytics errors with a label. Three mutable
 * process-wide timestamp fields are shared by any caller, and each starts null.
 */
@file:JvmName("_SvgUtils")

package coil.util

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.view.View
import androidx.camera.core.impl.utils.futures.FutureChain
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.pdf.PdfDocument
import androidx.pdf.compose.FastScrollConfiguration
import androidx.pdf.compose.PdfViewerState
import androidx.pdf.content.ExternalLink
import androidx.pdf.view.PdfView
import coil.size.Dimension
import coil.size.Scale
import com.yandex.alicekit.core.utils.WeakRef
import com.yandex.auth.browser.api.account.PassportAccountInfo
import com.yandex.auth.browser.api.account.PassportTokenInfo
import com.yandex.browser.autofill.accessorysheet.content.ui.theme.AccessorySheetCustomColors
import com.yandex.browser.autofill.accessorysheet.content.ui.theme.CompositionLocalsKt
import com.yandex.browser.base.traceevents.EventTimestamp
import com.yandex.browser.lib.slidepanel.omnibar.TraySpace
import com.yandex.browser.lib.slidepanel.tab.elements.TrayButton
import com.yandex.browser.omnibar.bars.address.tray.custom.CustomTrayViewElement
import com.yandex.browser.omnibar.bars.address.tray.custom.TrayElement
import com.yandex.browser.omnibar.bars.address.tray.custom.TrayIconElement
import com.yandex.browser.omnibar.bars.address.tray.icons.TrayIcon
import com.yandex.browser.profile.login.impl.internal.auth.ProfileLoginAccountModel
import com.yandex.chatlist.presentation.common.theme.LocalChatListThemeColors
import com.yandex.chatlist.presentation.common.theme.LocalChatListThemeTypography
import com.yandex.div.internal.Log
import com.yandex.div.json.expressions.Expression
import com.yandex.div2.DivDisappearAction
import com.yandex.div2.DivSightAction
import com.yandex.div2.DivVisibilityAction
import com.yandex.io.shared.utils.Content
import com.yandex.io.shared.utils.`Content$Binary`
import com.yandex.io.shared.utils.`Content$Text`
import com.yandex.pay.base.core.models.transaction.TransactionError
import com.yandex.pay.base.core.models.transaction.`TransactionError$Other`
import com.yandex.pay.base.core.models.transaction.`TransactionError$ErrorReasonCode`
import com.yandex.pay.base.core.models.transaction.`TransactionError$ErrorReasonCode$Code`
import com.yandex.pay.base.core.models.transaction.`TransactionError$ErrorNetworkConnection`
import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.core.analytics.api.errors.RtmError
import com.yandex.pay.core.network.models.transaction.`TransactionErrorDto$ErrorNetworkConnection`
import com.yandex.pay.core.network.models.transaction.`TransactionErrorDto$ErrorReasonCode`
import com.yandex.pay.core.network.models.transaction.`TransactionErrorDto$ErrorReasonCode$Code`
import com.yandex.pay.core.network.models.transaction.`TransactionErrorDto$Other`
import com.yandex.pay.core.network.models.transaction.TransactionStateDto
import com.yandex.smartcamera.multiplatform.arch.Effect
import com.yandex.smartcamera.multiplatform.arch.Result
import com.yandex.yazeka.R
import io.ktor.client.HttpClient
import io.ktor.client.plugins.pluginOrNull
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.charset.CharacterCodingException
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.TreeMap
import org.json.JSONException
import org.json.JSONObject

// Moved: the class that stood here under the facade's own JVM name (a clash) was the payment
// button's state base; it is com.yandex.payment.sdk.datasource.payment.interfaces.PaymentButton$State
// (getColor/getItemSize are IndicatorParams.Shape's).

// Packs x into the high and y into the low 32 bits.
public fun IntOffset(x: Int, y: Int): Long {
    // Masking y keeps a negative y from sign-extending over x's half; e.g. IntOffset(1, -1) gives
    // 0x00000001FFFFFFFF, and IntOffset(1, 2) gives 0x0000000100000002.
    return (y.toLong() and 0xffffffffL) or (x.toLong() shl 32)
}

/**
 * Rounds each coordinate with Math.round, which rounds halves up (1.5 becomes 2, -1.5 becomes -1),
 * then packs the pair with IntOffset.
 */
public fun Offset.round(): Long {
    return IntOffset(Math.round(x), Math.round(y))
}

/**
 * Hosts a PdfView inside Compose and keeps it in step with the arguments; the view is created
 * once, while update reapplies document, zoom limits, fast-scroll styling and the link listener on
 * every recomposition.
 */
@Composable
public fun PdfViewer(
    document: PdfDocument,
    state: PdfViewerState,
    modifier: Modifier,
    minZoom: Float = 0.5f,
    maxZoom: Float = 25f,
    fastScrollerStyle: FastScrollConfiguration,
    onUrlClick: (Uri) -> Boolean,
) {
    // Keeps the same view id across recreation so the view state can be restored.
    val viewId = rememberSaveable { View.generateViewId() }
    val context = LocalContext.current
    // Each styling value is resolved only when the fast-scroll configuration or the context
    // changes, so recompositions reuse the same drawables and margins instead of building new
    // ones.
    val thumbDrawable = remember(fastScrollerStyle, context) {
        fastScrollerStyle.verticalThumbDrawable(context)
    }
    val pageIndicatorDrawable = remember(fastScrollerStyle, context) {
        fastScrollerStyle.pageIndicatorBackgroundDrawable(context)
    }
    val thumbMarginEnd = remember(fastScrollerStyle, context) {
        fastScrollerStyle.verticalThumbMarginEnd(context)
    }
    val pageIndicatorMarginEnd = remember(fastScrollerStyle, context) {
        fastScrollerStyle.pageIndicatorMarginEnd(context)
    }
    AndroidView(
        factory = { viewContext ->
            PdfView(viewContext).also { view ->
                view.id = viewId
                // Publishing the view to the state lets holders of the PdfViewerState reach it;
                // onRelease clears it so the state does not keep a released view.
                state.pdfView = view
            }
        },
        modifier = modifier,
        onRelease = { state.pdfView = null },
        update = { view ->
            view.pdfDocument = document
            view.minZoom = minZoom
            view.maxZoom = maxZoom
            view.fastScrollPageIndicatorBackgroundDrawable = pageIndicatorDrawable
            view.fastScrollVerticalThumbDrawable = thumbDrawable
            view.fastScrollVerticalThumbMarginEnd = thumbMarginEnd
            view.fastScrollPageIndicatorMarginEnd = pageIndicatorMarginEnd
            view.setLinkClickListener(object : PdfView.LinkClickListener {
                // Passes each link's URI to onUrlClick and hands its Boolean back to the view
                // unchanged.
                override fun onLinkClicked(link: ExternalLink): Boolean = onUrlClick(link.uri)
            })
        },
    )
}

/**
 * Draws a 24dp circular progress ring with the remaining seconds as centered text.
 */
@Composable
public fun Timer(progress: Animatable<Float, *>, sec: Int) {
    val colors = LocalChatListThemeColors.current
	// Passing progress as a lambda lets the indicator read the animated value itself, so the ring
	// follows the animation without this function recomposing on each frame.
	Box(modifier = Modifier
		    .size(24.dp), contentAlignment = Alignment.Center, content = {
        CircularProgressIndicator(
                    progress = {
            progress.value
        },
                    modifier = Modifier
                    .fillMaxSize(1f),
                    color = colors.textAndIconPrimaryWhite,
                    strokeWidth = 2.dp,
                    trackColor = Color.Gray)
        Text(text = sec.toString(), style = LocalChatListThemeTypography.current.captionRegular, modifier = Modifier.width(7.dp).height(16.dp), color = LocalChatListThemeColors.current.textAndIconPrimaryWhite)
    })
}

/**
 * Execute the specified [block] function on each entry from this [Map] with the
 * value and key as arguments.
 */
public fun <K : Any, V> __forEach(
    mMap: Map<K, V>,
    block: (V, K) -> Unit
) {
	// Walks the entries with an explicit iterator and calls block with the value first and the key
	// second, the reverse of the usual key-value order.
	val entries: Set<Map.Entry<K, V>> = mMap.entries
		val iterator: Iterator<Map.Entry<K, V>> = entries.iterator()
		while (iterator.hasNext()) {
		    val next: Map.Entry<K, V> = iterator.next()
            block(next.value, next.key)
		}
}

/**
 * Returns the account flow's value at call time, or null when it holds none; later flow updates
 * are not seen by the caller.
 */
public fun account(model: ProfileLoginAccountModel): PassportAccountInfo? {
    return model.accountFlow.value as PassportAccountInfo?
}

/**
 * Same snapshot read for the OAuth token flow; it is independent of the account read, so the two
 * values may come from different moments.
 */
public fun oAuthToken(model: ProfileLoginAccountModel): PassportTokenInfo? {
    return model.oAuthTokenFlow.value as PassportTokenInfo?
}

/**
 * The JvmName keeps this extension's JVM signature apart from the top-level function of the same
 * name that it delegates to.
 */
@JvmName("accountOf")
public fun ProfileLoginAccountModel.account(): PassportAccountInfo? = account(this)

@JvmName("oAuthTokenOf")
public fun ProfileLoginAccountModel.oAuthToken(): PassportTokenInfo? = oAuthToken(this)

// constructor_impl, add_impl, remove_impl and removeScope_impl were a copy of the Compose
// runtime's own scope map over its scatter map's private slots; nothing in the tree calls them,
// so they are cut (the library keeps its own).

public fun containSameElements(collection1: Collection<Any?>?, collection2: Collection<Any?>?): Boolean {
    if (collection1 === collection2) return true
    val col2IsEmpty = collection2.isNullOrEmpty()
    // Null and empty collections count as equal, so containSameElements(null, emptyList()) is
    // true.
    if (collection1.isNullOrEmpty()) return col2IsEmpty
    if (col2IsEmpty) return false

    // Compares sizes and membership only, not how often each element occurs: [a, a, b] and [a, b,
    // b] both have size 3 and the first contains every element of the second, so the result is
    // true.
    return collection1.size == collection2!!.size &&
            collection1.containsAll(collection2)
}

/**
 * Treats null the same as an empty collection; notEmpty below is its exact negation.
 */
public fun isEmpty(collection: Collection<Any?>?): Boolean {
    return collection == null || collection.isEmpty()
}

public fun notEmpty(collection: Collection<Any?>?): Boolean {
    return !(collection == null || collection.isEmpty())
}

/**
 * Returns null, not an empty string, for a null or empty collection; null elements are appended as
 * the text "null".
 */
public fun join(separator: kotlin.String, collection: Collection<Any?>?): kotlin.String? {
    if (isEmpty(collection)) {
        return null
    } else {
        val builder = StringBuilder()
        for (any in collection!!) {
            builder.append(any)
            builder.append(separator)
        }
        // Appending a separator after every element and then cutting the last one off avoids a
        // first-element check: ["a", "b"] with ", " builds "a, b, " and the trim leaves "a, b".
        builder.setLength(builder.length - separator.length)
        return builder.toString()
    }
}

/**
 * Signed-in status depends only on the account flow holding a value; the token flow is not
 * consulted.
 */
public fun isSignedIn(model: ProfileLoginAccountModel): Boolean {
    return model.accountFlow.value != null
}

/**
 * Property form of isSignedIn; the JvmName on the getter separates it from the top-level function
 * with the same JVM signature.
 */
public val ProfileLoginAccountModel.isSignedIn: Boolean
    @JvmName("isSignedInOf") get() = isSignedIn(this)

/**
 * Visibility actions supply their visibility duration and disappear actions their disappear
 * duration; any other subtype falls through to a constant zero.
 */
public fun getDuration(visibilityAction: DivSightAction): Expression<Long> {
    return when (visibilityAction) {
        is DivVisibilityAction -> visibilityAction.visibilityDuration
        is DivDisappearAction -> visibilityAction.disappearDuration
        else -> {
            // The failure is reported only when logging is enabled; in both cases the zero
            // expression is returned after it.
            if (Log.sEnabled) {
                Log.fail("Trying to get duration field for unsupported DivSightAction class")
            }
            Expression.ConstantExpression(0L)
        }
    }
}

@Throws(JSONException::class)
public fun getStringOrNull(key: kotlin.String?, jsonObject: JSONObject): kotlin.String? {
    // A missing key and an explicit JSON null both give null without calling getString, which
    // throws on a missing key.
    val value = if (jsonObject.has(key) && !jsonObject.isNull(key)) jsonObject.getString(key) else null
    // An empty string is also reported as null, so callers see one absent state for missing, null
    // and empty values.
    return if (!value.isNullOrEmpty()) value else null
}

/**
 * Unlike getStringOrNull, this does not throw for a missing key, returns an empty string as it is,
 * and gives null for any non-string value such as a number, with no conversion.
 */
public fun optStringOrNull(key: kotlin.String?, jsonObject: JSONObject): kotlin.String? {
    val value = jsonObject.opt(key)
    return if (value is kotlin.String) value else null
}

@Composable
public fun getCustomColors(): AccessorySheetCustomColors {
    // Reads the composition local at the call site, so the colors come from the nearest provider
    // above the calling composable.
    return CompositionLocalsKt.LocalAccessorySheetCustomColors.current as AccessorySheetCustomColors
}

/**
 * Returns the full resource name (package:type/entry) of the view's id, or null when the id has no
 * resource entry, as with View.NO_ID or ids made by View.generateViewId.
 */
public fun View.getViewIdName(): kotlin.String? {
    return try {
        resources.getResourceName(id)
    } catch (exception: Resources.NotFoundException) {
        null
    }
}

/**
 * True as soon as any animation in the list affects the IME insets type.
 */
public fun hasImeAnimation(anim: List<WindowInsetsAnimationCompat>): Boolean {
    if (anim.isEmpty()) return false
    for (item in anim) {
        if (item.isImeAnimation()) {
            return true
        }
    }
    return false
}

public fun WindowInsetsAnimationCompat.isImeAnimation(): Boolean {
    // A mask can cover several inset types at once, so the IME bit is tested with a bitwise and
    // rather than by equality.
    return (typeMask and WindowInsetsCompat.Type.ime()) != 0
}

/**
 * Reads the whole stream into memory and closes it, hashes the bytes with MD5, and classifies them
 * as text only if they decode as UTF-8.
 */
@Throws(IOException::class, NoSuchAlgorithmException::class)
public fun InputStream.getContent(): Content {
    val stream = this
    val bytes = stream.use { it.readBytes() }
    val hash = MessageDigest.getInstance("MD5").digest(bytes)
    val decoder = StandardCharsets.UTF_8.newDecoder()
    val content = try {
        // A decoder from newDecoder reports malformed or unmappable input by throwing
        // CharacterCodingException, which routes non-UTF-8 data to the binary branch; the decoded
        // text itself is discarded.
        decoder.decode(ByteBuffer.wrap(bytes))
        // Text content keeps both the hash and the raw bytes; an empty stream decodes cleanly and
        // lands here with no bytes.
        `Content$Text`(hash, bytes)
    } catch (ignored: CharacterCodingException) {
        // Binary content keeps only the hash, so the bytes are dropped once hashed.
        `Content$Binary`(hash)
    }

    return content
}

/**
 * Counts errors by message, most frequent first, with ties broken alphabetically.
 */
public fun getCurrentErrorsCauses(errors: List<Throwable>): TreeMap<kotlin.String, Int> {
    // Null messages count under the empty string; messages over 100 characters are cut to 97 plus
    // "...", so distinct long messages sharing their first 97 characters are counted together.
    val errorsCause = errors.groupingBy { throwable ->
        throwable.message.orEmpty().let { message ->
            if (message.length > 100) {
                message.take(97) + "..."
            } else {
                message
            }
        }
    }.eachCount()
    // Orders by count descending, then by text, e.g. counts {"b": 2, "a": 2, "c": 5} iterate as
    // "c", "a", "b"; because ties fall back to the text, no two distinct keys compare equal and
    // putAll loses no entry. Counts are looked up in errorsCause, so compared keys must come from
    // it.
    val result = TreeMap<kotlin.String, Int>(
        Comparator<kotlin.String> { a, b ->
            val byCount = errorsCause.getValue(b).compareTo(errorsCause.getValue(a))
            if (byCount != 0) byCount else a.compareTo(b)
        }
    )
    result.putAll(errorsCause)
    return result
}

/**
 * Toolbar icons are added before extension buttons, and only the first two elements after sorting
 * become the tray space's two slots.
 */
public fun createSpace(toolbarIcons: Sequence<TrayIcon>, extensionIcons: List<TrayButton>): TraySpace {
    val list = mutableListOf<TrayElement>()
    toolbarIcons.forEach {
        list.add(TrayIconElement(it))
    }
    extensionIcons.forEach { button ->
        list.add(CustomTrayViewElement(button.id))
    }
    if(list.size > 1) {
        // Toolbar icons get key -1 and stay first in sequence order because the sort is stable;
        // each extension element is keyed by the index of the first button whose id equals its
        // tag. E.g. one icon and two buttons give (icon, first button); no icons and one button
        // give (button, null).
        list.sortWith(compareBy<TrayElement> { element ->
            if (element is CustomTrayViewElement) extensionIcons.indexOfFirst { it.id == element.tag } else -1
        })
    }
    // getOrNull fills a missing slot with null, so empty inputs give a space with two null slots.
    return TraySpace(list.getOrNull(0), list.getOrNull(1))
}

// Activity.finishWithResult / finishWithException moved to com.yandex.passport.common.ui (ActivityResults.kt).

public fun dataStoreFile(context: Context, fileName: kotlin.String): File {
    // Builds the path in a datastore subfolder of the app's files directory, e.g. "settings.pb"
    // becomes files/datastore/settings.pb; neither the file nor the folder is created here.
    return File(context.applicationContext.filesDir, "datastore/$fileName")
}

/**
 * Process-wide timestamps stay null until some caller assigns them; JvmField exposes each as a
 * plain static field with no accessors.
 */
@JvmField
public var sApplicationCreationStart: EventTimestamp? = null

@JvmField
public var sApplicationCreationFinished: EventTimestamp? = null

@JvmField
public var sApplicationConstructorFinish: EventTimestamp? = null

// Initializes CameraX once and shares the pending initialization with later callers: the camera
// library's own process-wide provider does that work.
public fun getInstance(context: Context): FutureChain<ProcessCameraProvider> =
    FutureChain.from(ProcessCameraProvider.getInstance(context))

/**
 * Throws IllegalStateException with the message below when the client was built without the
 * resources plugin, instead of returning null.
 */
public fun resources(client: HttpClient): io.ktor.resources.Resources {
    return client.pluginOrNull(io.ktor.client.plugins.resources.Resources)
        ?: error("Resources plugin is not installed")
}

// startTrackingActivity and stopTrackingActivity were a copy of the Facebook SDK's own
// suggested-events view observer; nothing in the tree calls them, so they are cut (the SDK keeps
// its own).

public fun Dimension.toPx(scale: Scale): Float {
    // Pixel dimensions return their size directly; the scale matters only for other dimensions.
    if (this is Dimension.Pixels) return px.toFloat()
    // Ordinal 0 maps to Float.MIN_VALUE, the smallest positive float rather than the most negative
    // one, and ordinal 1 to Float.MAX_VALUE; any other ordinal throws.
    return when (scale.ordinal) {
        0 -> Float.MIN_VALUE
        1 -> Float.MAX_VALUE
        else -> throw NoWhenBranchMatchedException()
    }
}

public fun kotlin.Int.toRuStoreUpdateType(): kotlin.Int {
    // The receiver is the configuration's update type (1 FLEXIBLE, 2 IMMEDIATE); the store's code
    // follows the same order from 0.
    return when (this) {
        // E.g. 2 becomes 1; a receiver other than 1 or 2, including 0, throws
        // NoWhenBranchMatchedException.
        1 -> 0
        2 -> 1
        else -> throw NoWhenBranchMatchedException()
    }
}

public operator fun <State, Action> Result<State, Action>.plus(effect: Effect<Action>): Result<State, Action> {
    // Builds a new Result with the same state, and with this result's effect combined with the
    // added one through Effect.plus.
    return Result(state, this.effect.plus(effect))
}

/**
 * Concatenates rather than merging: duplicates and order are kept, first's elements then second's,
 * in a list sized up front for both.
 */
public fun <T> union(first: List<T>, second: List<T>): ArrayList<T> {
    val result = ArrayList<T>(first.size + second.size)
    result.addAll(first)
    result.addAll(second)
    return result
}

// A weak variable delegate that holds nothing yet.
public fun <T> weak(): WeakRef<T> = WeakRef()

// Calls Throwable.addSuppressed through reflection and ignores any failure.
public fun addSuppressedReflectively(exception: Throwable, suppressed: Throwable) {
    // Looking the method up by name at run time lets this run where Throwable.addSuppressed is
    // absent; there the exception simply gets no suppressed entry.
    try {
        Throwable::class.java.getDeclaredMethod("addSuppressed", Throwable::class.java).invoke(exception, suppressed)
    } catch (ignored: Exception) {
    }
}

/**
 * Keeps each error's cause and adds a fixed label per subtype; reason-code errors include the
 * code's enum name, e.g. "TransactionPollingError=CARD_EXPIRED".
 */
public fun TransactionError.toRtmError(): RtmError.Transaction {
    val error = this
    return when (error) {
        is `TransactionError$ErrorReasonCode` -> RtmError.Transaction(error.cause, "TransactionPollingError=${error.reasonCode.name}")
        is `TransactionError$ErrorNetworkConnection` -> RtmError.Transaction(error.cause, "ErrorNetworkConnection")
        is `TransactionError$Other` -> RtmError.Transaction(error.cause, "UnknownException")
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * Converts each DTO state one to one; nested error DTOs go through toTransactionError, ThreeDS
 * challenges start with empty headers, cookies and JavaScript interfaces, and SBP token requests
 * carry no bank selection bridge.
 */
internal fun TransactionStateDto.toTransactionState(): TransactionState {
    return when (val model = this) {
        is TransactionStateDto.Initial -> TransactionState.Initial
        // Loading is always mapped with the back button enabled, with fixed title and subtitle strings.
        TransactionStateDto.Loading -> TransactionState.Loading(
            titleTextId = R.string.ypay_processing_payment,
            subTitleTextId = R.string.ypay_loading_subtitle,
            isBackButtonEnabled = true,
        )
        TransactionStateDto.Authorized -> TransactionState.Authorized
        is TransactionStateDto.Fingerprinting -> TransactionState.Fingerprinting(
            url = model.url,
        )
        is TransactionStateDto.ThreeDSChallenge -> TransactionState.ThreeDSChallenge(
            challengeUrl = model.challengeUrl,
            headers = emptyMap<Any?, Any?>(),
            cookies = emptyList<Any?>(),
            postMessageJavascriptInterfaces = emptyList<Any?>(),
        )
        is TransactionStateDto.Error -> TransactionState.Error(model.error.toTransactionError(), null)
        is TransactionStateDto.NewSbpTokenRequest -> TransactionState.NewSbpTokenRequest(
            qrUrl = model.qrUrl,
            trustPurchaseToken = model.trustPurchaseToken,
            bankSelectionBridge = null,
        )
        is TransactionStateDto.TfaCodeChallenge -> TransactionState.TfaCodeChallenge(
            retryBudget = model.retryBudget,
            submitBudget = model.submitBudget,
            secondsToRetry = model.secondsToRetry,
            transactionId = model.transactionId,
            phone = model.phone,
        )
    }
}

public fun TransactionError.toTransactionError(): TransactionError {
    return when (val dto = this) {
        is `TransactionErrorDto$ErrorReasonCode` -> {
                // These five codes are the unrecoverable ones; the third constructor argument
                // below is true for every other code, e.g. false for ORDER_EXPIRED_ERROR and true
                // for NOT_ENOUGH_FUNDS.
                val unrecoverableErrorsCodes = listOf(
                    `TransactionError$ErrorReasonCode$Code`.ORDER_EXPIRED_ERROR,
                    `TransactionError$ErrorReasonCode$Code`.ORDER_TTL_REACHED,
                    `TransactionError$ErrorReasonCode$Code`.ORDER_NOT_FOUND_ERROR,
                    `TransactionError$ErrorReasonCode$Code`.REFUNDED,
                    `TransactionError$ErrorReasonCode$Code`.PARTIALLY_REFUNDED,
                )

                // Each DTO code maps to the domain code of the same name; the when has no else
                // branch, so a new DTO constant fails compilation until it is mapped here.
                when (dto.reasonCode) {
                    `TransactionErrorDto$ErrorReasonCode$Code`.ORDER_EXPIRED_ERROR,
                    -> `TransactionError$ErrorReasonCode$Code`.ORDER_EXPIRED_ERROR
                    `TransactionErrorDto$ErrorReasonCode$Code`.ORDER_TTL_REACHED,
                    -> `TransactionError$ErrorReasonCode$Code`.ORDER_TTL_REACHED
                    `TransactionErrorDto$ErrorReasonCode$Code`.ORDER_NOT_FOUND_ERROR,
                    -> `TransactionError$ErrorReasonCode$Code`.ORDER_NOT_FOUND_ERROR
                    `TransactionErrorDto$ErrorReasonCode$Code`.REFUNDED,
                    -> `TransactionError$ErrorReasonCode$Code`.REFUNDED
                    `TransactionErrorDto$ErrorReasonCode$Code`.PARTIALLY_REFUNDED,
                    -> `TransactionError$ErrorReasonCode$Code`.PARTIALLY_REFUNDED
                    `TransactionErrorDto$ErrorReasonCode$Code`.NOT_ENOUGH_FUNDS,
                    -> `TransactionError$ErrorReasonCode$Code`.NOT_ENOUGH_FUNDS
                    `TransactionErrorDto$ErrorReasonCode$Code`.CARD_LIMIT_EXCEEDED,
                    -> `TransactionError$ErrorReasonCode$Code`.CARD_LIMIT_EXCEEDED
                    `TransactionErrorDto$ErrorReasonCode$Code`.CARD_EXPIRED,
                    -> `TransactionError$ErrorReasonCode$Code`.CARD_EXPIRED
                    `TransactionErrorDto$ErrorReasonCode$Code`.CARD_OPERATION_NOT_AVAILABLE,
                    -> `TransactionError$ErrorReasonCode$Code`.CARD_OPERATION_NOT_AVAILABLE
                    `TransactionErrorDto$ErrorReasonCode$Code`.TRANSACTION_ACQUIRING_ERROR,
                    -> `TransactionError$ErrorReasonCode$Code`.TRANSACTION_ACQUIRING_ERROR
                    `TransactionErrorDto$ErrorReasonCode$Code`.INVALID_CONFIRMATION_CODE,
                    -> `TransactionError$ErrorReasonCode$Code`.INVALID_CONFIRMATION_CODE
                    `TransactionErrorDto$ErrorReasonCode$Code`.AUTHORIZATION_REJECT,
                    -> `TransactionError$ErrorReasonCode$Code`.AUTHORIZATION_REJECT
                    `TransactionErrorDto$ErrorReasonCode$Code`.THREEDS_ERROR,
                    -> `TransactionError$ErrorReasonCode$Code`.THREEDS_ERROR
                    `TransactionErrorDto$ErrorReasonCode$Code`.PAYMENT_TIMEOUT,
                    -> `TransactionError$ErrorReasonCode$Code`.PAYMENT_TIMEOUT
                    `TransactionErrorDto$ErrorReasonCode$Code`.PROCESSING_TIMEOUT,
                    -> `TransactionError$ErrorReasonCode$Code`.PROCESSING_TIMEOUT
                    `TransactionErrorDto$ErrorReasonCode$Code`.INVALID_AMOUNT,
                    -> `TransactionError$ErrorReasonCode$Code`.INVALID_AMOUNT
                    `TransactionErrorDto$ErrorReasonCode$Code`.RECEIPT_ERROR,
                    -> `TransactionError$ErrorReasonCode$Code`.RECEIPT_ERROR
                }.let { code ->
                    `TransactionError$ErrorReasonCode`(dto.exception, code, unrecoverableErrorsCodes.contains(code).not())
                }
        }
        is `TransactionErrorDto$ErrorNetworkConnection` -> `TransactionError$ErrorNetworkConnection`(dto.exception, 0)
        is `TransactionErrorDto$Other` -> `TransactionError$Other`(dto.exception, 0)
        else -> throw NoWhenBranchMatchedException()
    }
}
