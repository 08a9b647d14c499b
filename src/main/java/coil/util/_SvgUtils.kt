package coil.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.camera.core.CameraX
import androidx.camera.core.impl.utils.futures.ChainingListenableFuture
import androidx.camera.core.impl.utils.futures.FutureChain
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.collection.MutableScatterMap
import androidx.collection.MutableScatterSet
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
import androidx.datastore.core.SimpleActor
import androidx.pdf.PdfDocumentApp
import androidx.pdf.compose.PdfViewerState
import androidx.pdf.view.PdfView
import coil.size.Dimension
import coil.size.Scale
import com.facebook.appevents.internal.AppEventUtility
import com.facebook.appevents.suggestedevents.ViewObserver
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.android.material.sidesheet.LeftSheetDelegateApp as LeftSheetDelegate
import com.google.common.util.concurrent.ListenableFuture
import com.google.crypto.tink.KeysetHandle
import com.google.mlkit.common.sdkinternal.zzfApp as zzf
import com.yandex.alice.model.DivContent
import com.yandex.auth.browser.api.account.PassportAccountInfo
import com.yandex.auth.browser.api.account.PassportTokenInfo
import com.yandex.browser.autofill.accessorysheet.content.ui.theme.AccessorySheetCustomColors
import com.yandex.browser.autofill.accessorysheet.content.ui.theme.LocalAccessorySheetCustomColors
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
import com.yandex.pay.base.core.models.transaction.TransactionError
import com.yandex.pay.base.core.models.transaction.`TransactionError$Other`
import com.yandex.pay.base.core.models.transaction.`TransactionError$ErrorReasonCode`
import com.yandex.pay.base.core.models.transaction.`TransactionError$ErrorNetworkConnection`
import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.core.analytics.api.errors.RtmError
import com.yandex.pay.core.network.models.transaction.TransactionErrorDto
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
import yads.k92
import yads.ni

abstract class _SvgUtils() {
    public abstract fun getColor(): Int
    public abstract fun getItemSize(): _Lifecycles
}

// Packs x into the high and y into the low 32 bits.
public fun IntOffset(x: Int, y: Int): Long {
    // The mask keeps a negative y from filling x's half with sign bits. For example, x = 1, y = -1
    // gives 0x1_FFFFFFFF.
    return (y.toLong() and 0xffffffffL) or (x.toLong() shl 32)
}

public fun Offset.round(): Long {
    // Math.round rounds halves toward positive infinity, so 2.5 becomes 3 and -2.5 becomes -2.
    return IntOffset(Math.round(x), Math.round(y))
}

@Composable
public fun PdfViewer(
    document: PdfDocumentApp,
    state: PdfViewerState,
    modifier: Modifier,
    minZoom: Float = 0.5f,
    maxZoom: Float = 25f,
    fastScrollerStyle: SimpleActor<*>,
    onUrlClick: (Uri) -> Boolean,
) {
    // Keeps the same view id across recreation so the view state can be restored.
    val viewId = rememberSaveable { View.generateViewId() }
    val context = LocalContext.current
    // Keyed on style and context, so the drawable is looked up again when either changes. A
    // missing drawable throws IllegalStateException.
    val thumbDrawable = remember(fastScrollerStyle, context) {
        context.getDrawable((fastScrollerStyle.scope as k92).a) ?: error("Invalid drawable resource")
    }
    val pageIndicatorDrawable = remember(fastScrollerStyle, context) {
        context.getDrawable((fastScrollerStyle.consumeMessage as k92).a) ?: error("Invalid drawable resource")
    }
    val thumbMarginEnd = remember(fastScrollerStyle, context) {
        (fastScrollerStyle.messageQueue as ni).getPixelSize(context)
    }
    val pageIndicatorMarginEnd = remember(fastScrollerStyle, context) {
        (fastScrollerStyle.remainingMessages as ni).getPixelSize(context)
    }
    AndroidView(
        factory = { viewContext ->
            PdfView(viewContext).also { view ->
                view.id = viewId
                // Links the state to the live view. onRelease clears the link so the state never
                // holds a released view.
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
            view.setLinkClickListener { uri -> onUrlClick(uri) }
        },
    )
}

@Composable
public fun Timer(progress: Animatable<Float, *>, sec: Int) {
    val colors = LocalChatListThemeColors.current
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
	val entries: Set<Map.Entry<K, V>> = mMap.entries
		val iterator: Iterator<Map.Entry<K, V>> = entries.iterator()
		while (iterator.hasNext()) {
		    val next: Map.Entry<K, V> = iterator.next()
            // The block receives the value first and the key second.
            block(next.value, next.key)
		}
}

public fun account(model: ProfileLoginAccountModel): PassportAccountInfo? {
    // Null while no account has been emitted.
    return model.accountFlow.value as PassportAccountInfo?
}

public fun oAuthToken(model: ProfileLoginAccountModel): PassportTokenInfo? {
    return model.oAuthTokenFlow.value as PassportTokenInfo?
}

@JvmName("accountOf")
public fun ProfileLoginAccountModel.account(): PassportAccountInfo? = account(this)

@JvmName("oAuthTokenOf")
public fun ProfileLoginAccountModel.oAuthToken(): PassportTokenInfo? = oAuthToken(this)

public fun constructor_impl(): MutableScatterMap<Any?, Any?> {
    return MutableScatterMap()
}

public fun add_impl(mScatterMap: MutableScatterMap<Any?, Any?>, key: Any?, value: Any?) {
    // A negative result marks a new key. Its inverse is the free slot, which the write below uses.
    val index = mScatterMap.findInsertIndex(key)
    val newEntry = index < 0
    val current: Any? = if (newEntry) {
        null
    } else {
        mScatterMap.values[index]
    }

    var updated: Any? = value
    // One value is stored bare. A second distinct instance promotes the entry to a
    // MutableScatterSet, and re-adding the same instance leaves it unchanged. A stored null is
    // treated as absent and overwritten.
    if (current != null) {
        if (current is MutableScatterSet<*>) {
            @Suppress("UNCHECKED_CAST")
            (current as MutableScatterSet<Any?>).add(value)
            updated = current
        } else if (current !== value) {
            val set = MutableScatterSet<Any?>()
            set.add(current)
            set.add(value)
            updated = set
        } else {
            updated = current
        }
    }

    if (newEntry) {
        mScatterMap.keys[index.inv()] = key
        mScatterMap.values[index.inv()] = updated
    } else {
        mScatterMap.values[index] = updated
    }
}

public fun remove_impl(
    mScatterMap: MutableScatterMap<Any?, Any?>,
    key: Any?,
    value: Any?
): Boolean {
    // Absent keys and keys mapped to null both report false.
    val current = mScatterMap.get(key) ?: return false

    if (current is MutableScatterSet<*>) {
        @Suppress("UNCHECKED_CAST")
        val set = current as MutableScatterSet<Any?>
        val result = set.remove(value)
        // The key is dropped with its last value, so a key never maps to an empty set.
        if (result && set.isEmpty()) {
            mScatterMap.remove(key)
        }
        return result
    } else {
        // A single stored value is matched by equals here, while add_impl and removeScope_impl
        // match single values by identity.
        if (current == value) {
            mScatterMap.remove(key)
            return true
        } else {
            return false
        }
    }
}

// Walks the occupied slots group by group and drops every entry that no longer holds any value.
public fun removeScope_impl(mScatterMap: MutableScatterMap<Any?, Any?>, value: Any) {
	val metadata = mScatterMap.metadata
	// The final metadata word is never used as a group start, and a map with fewer than two words
	// has nothing to scan.
	val lastIndex = metadata.size - 2
	if (lastIndex >= 0) {
	    var group = 0
	    while (true) {
	        var slots = metadata[group]
	        // A group is skipped only when the mask test finds no full slot among its 8 metadata
	        // bytes, so empty stretches of the table cost one comparison each.
	        if (((slots.inv() shl 7) and slots and -9187201950435737472L) != -9187201950435737472L) {
	            // Full groups scan 8 slots and the last group scans 7. With lastIndex = 3, group 2
	            // gives 8 - (0 ushr 31) = 8, and group 3 gives 8 - (-1 ushr 31) = 7.
	            val slotCount = 8 - ((group - lastIndex).inv() ushr 31)
	            for (slot in 0 until slotCount) {
	                // Only full slots have a metadata byte below 128. Empty and deleted slots are
	                // passed over.
	                if ((slots and 0xffL) < 128L) {
	                    val index = (group shl 3) + slot
	                    val current = mScatterMap.values[index]
	                    // A set entry is removed only once the value's removal leaves it empty. A
	                    // single value must be the same instance to be removed.
	                    val shouldRemove = if (current is MutableScatterSet<*>) {
	                        @Suppress("UNCHECKED_CAST")
	                        val set = current as MutableScatterSet<Any?>
	                        set.remove(value)
	                        set.isEmpty()
	                    } else {
	                        current === value
	                    }
	                    if (shouldRemove) {
	                        mScatterMap.removeValueAt(index)
	                    }
	                }
	                // Shifts the next slot's metadata byte into the low 8 bits for the test above.
	                slots = slots shr 8
	            }
	            // Only the last group is short, so a short group means the whole table has been
	            // scanned.
	            if (slotCount != 8) return
	        }
	        if (group == lastIndex) return
	        group++
	    }
	}
}

public fun containSameElements(collection1: Collection<Any?>?, collection2: Collection<Any?>?): Boolean {
    // A null collection and an empty one count as equal.
    if (collection1 === collection2) return true
    val col2IsEmpty = collection2.isNullOrEmpty()
    if (collection1.isNullOrEmpty()) return col2IsEmpty
    if (col2IsEmpty) return false

    return collection1.size == collection2!!.size &&
            collection1.containsAll(collection2)
}

public fun isEmpty(collection: Collection<Any?>?): Boolean {
    return collection == null || collection.isEmpty()
}

public fun notEmpty(collection: Collection<Any?>?): Boolean {
    return !(collection == null || collection.isEmpty())
}

public fun join(separator: kotlin.String, collection: Collection<Any?>?): kotlin.String? {
    // A null or empty collection gives null, not an empty string.
    if (isEmpty(collection)) {
        return null
    } else {
        val builder = StringBuilder()
        for (any in collection!!) {
            builder.append(any)
            builder.append(separator)
        }
        // Trims the separator added after the last element. ["a", "b"] with ", " becomes "a, b".
        // Null elements appear as "null".
        builder.setLength(builder.length - separator.length)
        return builder.toString()
    }
}

public fun isSignedIn(model: ProfileLoginAccountModel): Boolean {
    // Signed in depends only on an account being present, not on a token.
    return model.accountFlow.value != null
}

public val ProfileLoginAccountModel.isSignedIn: Boolean
    @JvmName("isSignedInOf") get() = isSignedIn(this)

public fun getDuration(visibilityAction: DivSightAction): Expression<Long> {
    return when (visibilityAction) {
        is DivVisibilityAction -> visibilityAction.visibilityDuration
        is DivDisappearAction -> visibilityAction.disappearDuration
        else -> {
            if (Log.sEnabled) {
                Log.fail("Trying to get duration field for unsupported DivSightAction class")
            }
            // Unsupported subclasses get a zero duration. The failure is logged only when logging
            // is enabled.
            Expression.ConstantExpression(0L)
        }
    }
}

@Throws(JSONException::class)
public fun getStringOrNull(key: kotlin.String?, jsonObject: JSONObject): kotlin.String? {
    // A missing key, a JSON null and an empty string all give null.
    val value = if (jsonObject.has(key) && !jsonObject.isNull(key)) jsonObject.getString(key) else null
    return if (!value.isNullOrEmpty()) value else null
}

public fun optStringOrNull(key: kotlin.String?, jsonObject: JSONObject): kotlin.String? {
    // Only values that are already strings are returned. Numbers, booleans and JSONObject.NULL
    // give null.
    val value = jsonObject.opt(key)
    return if (value is kotlin.String) value else null
}

@Composable
public fun getCustomColors(): AccessorySheetCustomColors {
    return LocalAccessorySheetCustomColors.current
}

public fun View.getViewIdName(): kotlin.String? {
    return try {
        // NO_ID and ids with no resource entry throw NotFoundException and yield null.
        resources.getResourceName(id)
    } catch (exception: Resources.NotFoundException) {
        null
    }
}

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
    // True when the IME inset type is among the animated types, even alongside other types.
    return (typeMask and WindowInsetsCompat.Type.ime()) != 0
}

@Throws(IOException::class, NoSuchAlgorithmException::class)
public fun InputStream.getContent(): _Lifecycles {
    val stream = this
    // Reads the whole stream into memory and closes it.
    val bytes = stream.use { it.readBytes() }
    // The hash covers the raw bytes whether or not they are text.
    val hash = MessageDigest.getInstance("MD5").digest(bytes)
    // A fresh decoder reports malformed input rather than replacing it, so any invalid UTF-8
    // sequence makes the content Binary.
    val decoder = StandardCharsets.UTF_8.newDecoder()
    val content = try {
        decoder.decode(ByteBuffer.wrap(bytes))
        Content.Text(hash, bytes)
    } catch (ignored: CharacterCodingException) {
        Content.Binary(hash)
    }

    return content
}

public fun getCurrentErrorsCauses(errors: List<Throwable>): TreeMap<kotlin.String, Int> {
    val errorsCause = errors.groupingBy { throwable ->
        throwable.message.orEmpty().let { message ->
            if (message.length > 100) {
                // 97 characters plus "..." caps keys at 100 characters. Long messages that share
                // their first 97 characters are counted together, and a null message counts as "".
                message.take(97) + "..."
            } else {
                message
            }
        }
    }.eachCount()
    // Orders by count descending, then by message, so {"a": 1, "b": 3} iterates b first. The
    // comparator reads counts from errorsCause, so only its keys may be inserted.
    val result = TreeMap<kotlin.String, Int>(
        Comparator<kotlin.String> { a, b ->
            val byCount = errorsCause.getValue(b).compareTo(errorsCause.getValue(a))
            if (byCount != 0) byCount else a.compareTo(b)
        }
    )
    result.putAll(errorsCause)
    return result
}

public fun createSpace(toolbarIcons: Sequence<TrayIcon>, extensionIcons: List<TrayButton>): TraySpace {
    val list = mutableListOf<TrayElement>()
    toolbarIcons.forEach {
        list.add(TrayIconElement(it))
    }
    extensionIcons.forEach { button ->
        list.add(CustomTrayViewElement(button.id))
    }
    if(list.size > 1) {
        // Toolbar icons sort at -1, ahead of every extension button. sortWith is stable, so
        // toolbar order is kept and buttons follow their order in extensionIcons.
        list.sortWith(compareBy<TrayElement> { element ->
            if (element is CustomTrayViewElement) extensionIcons.indexOfFirst { it.id == element.id } else -1
        })
    }
    // Only the first two elements are kept. A missing one is null.
    return TraySpace(list.getOrNull(0), list.getOrNull(1))
}

public fun Activity.finishWithResult(result: ActivityResult) {
    // The result is set before finish so that it reaches the caller.
    setResult(result.resultCode, result.data)
    finish()
}

public fun Activity.finishWithException(exception: Throwable) {
    // Throwable is Serializable, so it travels as an extra under "exception" with result code 13.
    val data = Intent().apply { putExtra("exception", exception) }
    setResult(13, data)
    finish()
}

public fun dataStoreFile(context: Context, fileName: kotlin.String): File {
    // Uses the application context, so the path does not depend on which context is passed. The
    // name is resolved under a "datastore" subdirectory.
    return File(context.applicationContext.filesDir, "datastore/$fileName")
}

public var sApplicationCreationStart: EventTimestamp? = null

public var sApplicationCreationFinished: EventTimestamp? = null

public var sApplicationConstructorFinish: EventTimestamp? = null

// Initializes CameraX once and shares the pending initialization with later callers.
public fun getInstance(context: Context): ChainingListenableFuture<*> {
    val lifecycleCameraProvider = ProcessCameraProvider.sAppInstance.lifecycleCameraProvider
    // Check and store happen under one lock, so concurrent callers share a single CameraX
    // initialization.
    val initFuture: ListenableFuture<*> = synchronized(lifecycleCameraProvider.mFullDateFormat) {
        lifecycleCameraProvider.mTimeFormat as FutureChain<*>? ?: run {
            val cameraX = CameraX(context, null)
            val initChain = Futures.transformAsync(
                FutureChain.from(lifecycleCameraProvider.mShortDateFormat as ListenableFuture<*>),
                { cameraX.initializeFuture },
                LeftSheetDelegate.directExecutor(),
            )
            // Stored before the listener is added, so a caller arriving later reuses this chain
            // instead of starting another.
            lifecycleCameraProvider.mTimeFormat = initChain
            initChain.addListener(
                zzf(1, initChain, KeysetHandle(lifecycleCameraProvider, cameraX, context, 4)),
                LeftSheetDelegate.directExecutor(),
            )
            // Cancelling the future one caller holds does not cancel the shared initialization.
            Futures.nonCancellationPropagating(initChain)
        }
    }
    // Every caller gets the process-wide provider once initialization completes. If initialization
    // fails, this future fails too.
    return Futures.transformAsync(
        initFuture,
        { Futures.immediateFuture(ProcessCameraProvider.sAppInstance) },
        LeftSheetDelegate.directExecutor(),
    )
}

public fun resources(client: HttpClient): io.ktor.resources.Resources {
    // Throws IllegalStateException when the Resources plugin was not installed on this client.
    return client.pluginOrNull(io.ktor.client.plugins.resources.Resources)
        ?: error("Resources plugin is not installed")
}

// Every step is guarded by the crash shield so that a failing observer is disabled instead of crashing.
public fun startTrackingActivity(activity: Activity) {
    val key = activity.hashCode()
    var observers: HashMap<Int, ViewObserver>? = null
    if (!CrashShieldHandler.crashingObjects.contains(ViewObserver::class.java)) {
        try {
            observers = ViewObserver.observers
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, ViewObserver::class.java)
        }
    }
    // Observers are keyed by the activity's hashCode, one per activity.
    val observer = observers!!.getOrPut(key) { ViewObserver(activity) }
    val crashingObjects = CrashShieldHandler.crashingObjects
    if (!crashingObjects.contains(ViewObserver::class.java)) {
        try {
            if (!crashingObjects.contains(observer)) {
                try {
                    // getAndSet makes a second start for the same activity a no-op, so the layout
                    // listener is added once.
                    if (!observer.isTracking.getAndSet(true)) {
                        val rootView = AppEventUtility.getRootView(observer.activityWeakReference.get())
                        if (rootView != null) {
                            val viewTreeObserver = rootView.viewTreeObserver
                            if (viewTreeObserver.isAlive) {
                                viewTreeObserver.addOnGlobalLayoutListener(observer)
                                observer.process()
                            }
                        }
                    }
                } catch (e: Throwable) {
                    CrashShieldHandler.handleThrowable(e, observer)
                }
            }
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, ViewObserver::class.java)
        }
    }
}

public fun stopTrackingActivity(activity: Activity) {
    val key = activity.hashCode()
    var observers: HashMap<Int, ViewObserver>? = null
    if (!CrashShieldHandler.crashingObjects.contains(ViewObserver::class.java)) {
        try {
            observers = ViewObserver.observers
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, ViewObserver::class.java)
        }
    }
    // The observer leaves the map even if removing the listener below fails.
    val observer = observers!!.remove(key) ?: return
    val crashingObjects = CrashShieldHandler.crashingObjects
    if (!crashingObjects.contains(ViewObserver::class.java)) {
        try {
            if (!crashingObjects.contains(observer)) {
                try {
                    // The listener is removed only if tracking was on, and the flag is cleared in
                    // the same step.
                    if (observer.isTracking.getAndSet(false)) {
                        val rootView = AppEventUtility.getRootView(observer.activityWeakReference.get())
                        if (rootView != null) {
                            val viewTreeObserver = rootView.viewTreeObserver
                            if (viewTreeObserver.isAlive) {
                                viewTreeObserver.removeOnGlobalLayoutListener(observer)
                            }
                        }
                    }
                } catch (e: Throwable) {
                    CrashShieldHandler.handleThrowable(e, observer)
                }
            }
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, ViewObserver::class.java)
        }
    }
}

public fun Dimension.toPx(scale: Scale): Float {
    if (this is Dimension.Pixels) return px.toFloat()
    // Non-pixel dimensions depend on the declaration order of Scale's entries.
    return when (scale.ordinal) {
        // Float.MIN_VALUE is the smallest positive float, not the most negative one.
        0 -> Float.MIN_VALUE
        1 -> Float.MAX_VALUE
        else -> throw NoWhenBranchMatchedException()
    }
}

public fun StoreSdkUpdateType.toRuStoreUpdateType(): kotlin.Int {
    // The returned code follows the declaration order of StoreSdkUpdateType, so reordering its
    // entries changes the result.
    return when (ordinal) {
        0 -> 0
        1 -> 1
        else -> throw NoWhenBranchMatchedException()
    }
}

public operator fun Result.plus(effect: Effect): Result {
    return Result(state, this.effect.plus(effect))
}

public fun <T> union(first: List<T>, second: List<T>): ArrayList<T> {
    // Duplicates are kept. [1, 2] and [2] give [1, 2, 2], in a list presized to fit both.
    val result = ArrayList<T>(first.size + second.size)
    result.addAll(first)
    result.addAll(second)
    return result
}

public fun weak(): DivContent {
    val content = DivContent(12, false)
    content.mDivData = null
    return content
}

// Calls Throwable.addSuppressed through reflection and ignores any failure.
public fun addSuppressedReflectively(exception: Throwable, suppressed: Throwable) {
    try {
        Throwable::class.java.getDeclaredMethod("addSuppressed", Throwable::class.java).invoke(exception, suppressed)
    } catch (ignored: Exception) {
    }
}

/**
 * The name tag differs per error kind. Only reason-code errors include the code name.
 */
public fun TransactionError.toRtmError(): RtmError.Transaction {
    val error = this
    return when (error) {
        is `TransactionError$ErrorReasonCode` -> RtmError.Transaction(error.cause, "TransactionPollingError=${error.reasonCode.name}")
        is `TransactionError$ErrorNetworkConnection` -> RtmError.Transaction(error.cause, "ErrorNetworkConnection")
        is `TransactionError$Other` -> RtmError.Transaction(error.cause, "UnknownException")
    }
}

public fun TransactionStateDto.toTransactionState(): TransactionState {
    return when (val model = this) {
        is TransactionStateDto.Initial -> TransactionState.Initial
        // Loading is always mapped as cancellable, with fixed title and subtitle strings.
        TransactionStateDto.Loading -> TransactionState.Loading(
            titleResId = R.string.ypay_processing_payment,
            subtitleResId = R.string.ypay_loading_subtitle,
            isCancellable = true,
        )
        TransactionStateDto.Authorized -> TransactionState.Authorized
        is TransactionStateDto.Fingerprinting -> TransactionState.Fingerprinting(
            url = model.url,
        )
        is TransactionStateDto.ThreeDSChallenge -> TransactionState.ThreeDSChallenge(
            challengeUrl = model.challengeUrl,
            resultUrlById = emptyMap(),
            params = emptyList(),
            b64ACreqList = emptyList(),
        )
        is TransactionStateDto.Error -> TransactionState.Error(model.error.toTransactionError())
        is TransactionStateDto.NewSbpTokenRequest -> TransactionState.NewSbpTokenRequest(
            qrUrl = model.qrUrl,
            trustPurchaseToken = model.trustPurchaseToken,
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

public fun TransactionErrorDto.toTransactionError(): TransactionError {
    return when (val dto = this) {
        is TransactionErrorDto.ErrorReasonCode -> {
                // Only these five codes forbid restarting confirmation. Every other code, e.g.
                // NOT_ENOUGH_FUNDS, sets canRestartConfirmation to true.
                val unrecoverableErrorsCodes = listOf(
                    `TransactionError$ErrorReasonCode`.Code.ORDER_EXPIRED_ERROR,
                    `TransactionError$ErrorReasonCode`.Code.ORDER_TTL_REACHED,
                    `TransactionError$ErrorReasonCode`.Code.ORDER_NOT_FOUND_ERROR,
                    `TransactionError$ErrorReasonCode`.Code.REFUNDED,
                    `TransactionError$ErrorReasonCode`.Code.PARTIALLY_REFUNDED,
                )

                when (dto.reasonCode) {
                    TransactionErrorDto.ErrorReasonCode.Code.ORDER_EXPIRED_ERROR,
                    -> `TransactionError$ErrorReasonCode`.Code.ORDER_EXPIRED_ERROR
                    TransactionErrorDto.ErrorReasonCode.Code.ORDER_TTL_REACHED,
                    -> `TransactionError$ErrorReasonCode`.Code.ORDER_TTL_REACHED
                    TransactionErrorDto.ErrorReasonCode.Code.ORDER_NOT_FOUND_ERROR,
                    -> `TransactionError$ErrorReasonCode`.Code.ORDER_NOT_FOUND_ERROR
                    TransactionErrorDto.ErrorReasonCode.Code.REFUNDED,
                    -> `TransactionError$ErrorReasonCode`.Code.REFUNDED
                    TransactionErrorDto.ErrorReasonCode.Code.PARTIALLY_REFUNDED,
                    -> `TransactionError$ErrorReasonCode`.Code.PARTIALLY_REFUNDED
                    TransactionErrorDto.ErrorReasonCode.Code.NOT_ENOUGH_FUNDS,
                    -> `TransactionError$ErrorReasonCode`.Code.NOT_ENOUGH_FUNDS
                    TransactionErrorDto.ErrorReasonCode.Code.CARD_LIMIT_EXCEEDED,
                    -> `TransactionError$ErrorReasonCode`.Code.CARD_LIMIT_EXCEEDED
                    TransactionErrorDto.ErrorReasonCode.Code.CARD_EXPIRED,
                    -> `TransactionError$ErrorReasonCode`.Code.CARD_EXPIRED
                    TransactionErrorDto.ErrorReasonCode.Code.CARD_OPERATION_NOT_AVAILABLE,
                    -> `TransactionError$ErrorReasonCode`.Code.CARD_OPERATION_NOT_AVAILABLE
                    TransactionErrorDto.ErrorReasonCode.Code.TRANSACTION_ACQUIRING_ERROR,
                    -> `TransactionError$ErrorReasonCode`.Code.TRANSACTION_ACQUIRING_ERROR
                    TransactionErrorDto.ErrorReasonCode.Code.INVALID_CONFIRMATION_CODE,
                    -> `TransactionError$ErrorReasonCode`.Code.INVALID_CONFIRMATION_CODE
                    TransactionErrorDto.ErrorReasonCode.Code.AUTHORIZATION_REJECT,
                    -> `TransactionError$ErrorReasonCode`.Code.AUTHORIZATION_REJECT
                    TransactionErrorDto.ErrorReasonCode.Code.THREEDS_ERROR,
                    -> `TransactionError$ErrorReasonCode`.Code.THREEDS_ERROR
                    TransactionErrorDto.ErrorReasonCode.Code.PAYMENT_TIMEOUT,
                    -> `TransactionError$ErrorReasonCode`.Code.PAYMENT_TIMEOUT
                    TransactionErrorDto.ErrorReasonCode.Code.PROCESSING_TIMEOUT,
                    -> `TransactionError$ErrorReasonCode`.Code.PROCESSING_TIMEOUT
                    TransactionErrorDto.ErrorReasonCode.Code.INVALID_AMOUNT,
                    -> `TransactionError$ErrorReasonCode`.Code.INVALID_AMOUNT
                    TransactionErrorDto.ErrorReasonCode.Code.RECEIPT_ERROR,
                    -> `TransactionError$ErrorReasonCode`.Code.RECEIPT_ERROR
                }.let { code ->
                    `TransactionError$ErrorReasonCode`(
                        cause = dto.exception,
                        reasonCode = code,
                        canRestartConfirmation = unrecoverableErrorsCodes.contains(code).not(),
                    )
                }
        }
        is TransactionErrorDto.ErrorNetworkConnection -> `TransactionError$ErrorNetworkConnection`(
            cause = dto.exception,
        )
        is TransactionErrorDto.Other -> `TransactionError$Other`(
            cause = dto.exception,
        )
    }
}
