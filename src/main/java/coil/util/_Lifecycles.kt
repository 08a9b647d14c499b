/*
 * Holds a set of unrelated helpers. There is an abstract base with drag-callback style hooks,
 * which default to zero or do nothing, and size getters that branch on the concrete type of the
 * instance. Beside it is a companion of static utilities: a Compose dropdown wrapper, Parcel list
 * writing, view visibility and transitions, waiting for a lifecycle, blocking waits on promises,
 * palette JSON parsing, flow combining and a lazily built executor. The only shared state is the
 * executor field, which stays null until getExecutor first runs and is reused after that.
 */
package coil.util

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.NinePatchDrawable
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.yandex.alicekit.core.json.ParsingErrorLogger
import com.yandex.alicekit.core.json.schema.KtxDeserializer
import com.yandex.browser.lib.slidepanel.tab.elements.TrayButton
import com.yandex.browser.lib.slidepanel.tab.elements.TrayButtonsState
import com.yandex.browser.preconnect.PreconnectUrlManager
import com.yandex.browser.preferences.websitenotifications.`WebsiteNotificationPermissionFetcher$ResultsCallback` as ResultsCallback
import com.yandex.browser.root.ActivitiesInit
import com.yandex.chatlist.presentation.common.models.menu.MenuState
import com.yandex.chatlist.presentation.common.theme.LocalChatListThemeColors
import com.yandex.chatlist.presentation.common.views.menu.ExpandableDropDownMenuItems
import com.yandex.div.internal.widget.indicator.IndicatorParams
import com.yandex.pay.base.api.YPay
import com.yandex.payment.sdk.core.data.Result
import com.yandex.payment.sdk.core.data.`Result$Error`
import com.yandex.payment.sdk.core.data.`Result$Success`
import com.yandex.payment.sdk.core.utils.Utils as PaymentUtils
import com.yandex.smartcamera.multiplatform.arch.Lens
import com.yandex.smartcamera.search2.`TabsConfig$$ExternalSyntheticLambda0`
import com.yandex.xplat.common.AbstractPromise
import com.yandex.xplat.common.Kromise
import com.yandex.xplat.common.YSError
import flex.engine.event.tracker.Event
import flex.parser.DecoderError
import io.ktor.client.call.HttpClientCall
import io.ktor.client.plugins.observer.wrapWithContent
import io.ktor.util.InternalAPI
import io.ktor.utils.io.ByteReadChannel
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import org.chromium.base.Log
import org.chromium.chrome.browser.profiles.Profile
import org.chromium.components.browser_ui.site_settings.SiteSettingsCategory
import org.chromium.components.browser_ui.site_settings.WebsitePermissionsFetcher
import ru.rustore.sdk.pushclient.ipc.b
import ru.yandex.json.Palette
import ru.yandex.searchlib.util.`SlExecutors$1`
import ru.yandex.searchplugin.portal.api2.PalettedColor

abstract class _Lifecycles {

	/**
	 * Returns 0 for any view and input unless a subclass overrides it.
	 */
	open fun clampViewPositionHorizontal(view: View, i: Int): Int {
		return 0
	}

	open fun clampViewPositionVertical(view: View, i: Int): Int {
		return 0
	}

	// Moved: getCheckSum (the asset content checksum) is com.yandex.io.shared.utils.Content's,
	// which Content$Text and Content$Binary implement.

	open fun getHeight(): Float {
		// Widening to Any lets the when test the runtime subclass of this. RoundedRect rounds
		// itemHeight up, and Circle rounds its diameter up, so radius 3.2 gives 6.4 and then 7.0.
		// Any other type throws.
		val itemSize: Any = this
		return when (itemSize) {
			is IndicatorParams.ItemSize.RoundedRect -> ceil(itemSize.itemHeight)
			is IndicatorParams.ItemSize.Circle -> ceil(itemSize.radius * 2)
			else -> throw NoWhenBranchMatchedException()
		}
	}

	/**
	 * Both drag-range hooks report 0 unless overridden.
	 */
	open fun getViewHorizontalDragRange(view: View): Int {
		return 0
	}

	open fun getViewVerticalDragRange(): Int {
		return 0
	}

	/**
	 * Width follows the same branches as getHeight, so itemWidth 10.5 gives 11.0 and a Circle
	 * gives its diameter rounded up.
	 */
	open fun getWidth(): Float {
		val itemSize: Any = this
		return when (itemSize) {
			is IndicatorParams.ItemSize.RoundedRect -> ceil(itemSize.itemWidth)
			is IndicatorParams.ItemSize.Circle -> ceil(itemSize.radius * 2)
			else -> throw NoWhenBranchMatchedException()
		}
	}

	/**
	 * These hooks have empty bodies, so a subclass overrides only the events it reacts to.
	 */
	open fun onEdgeDragStarted(i: Int) {}

	open fun onViewCaptured(view: View, i: Int) {}

	open fun onViewDragStateChanged(i: Int) {}

	open fun onViewPositionChanged(view: View, i: Int, i1: Int) {}

	open fun onViewReleased(view: View, f1: Float, f2: Float) {}

	/**
	 * This is the one member a subclass must implement.
	 */
	abstract fun tryCaptureView(i: Int, view: View): Boolean

	companion object {
		/**
		 * Set only by getExecutor and returned on every later call.
		 */
		@JvmField
		var executor: ThreadPoolExecutor? = null

		/**
		 * Visibility follows state.isExpanded. The fill is painted by the modifier's rectangular
		 * theme background, while the container itself is transparent with zero tonal and shadow
		 * elevation, so the menu adds no tint or shadow of its own.
		 */
		@Composable
		@JvmStatic
		fun ExpandableDropDownMenu(
			state: MenuState,
			title: String,
			onDismissRequest: () -> Unit,
			modifier: Modifier,
			offset: DpOffset = DpOffset(0.dp, 0.dp),
			contentPadding: PaddingValues = PaddingValues(0.dp),
		) {
			DropdownMenu(
				expanded = state.isExpanded,
				onDismissRequest = onDismissRequest,
				modifier = modifier.background(LocalChatListThemeColors.current.backgroundPrimary, RectangleShape),
				offset = offset,
				shape = RoundedCornerShape(16.dp),
				containerColor = Color.Transparent,
				tonalElevation = 0.dp,
				shadowElevation = 0.dp,
			) {
				// Items get the same dismiss callback and padding passed to the menu.
				ExpandableDropDownMenuItems(state, onDismissRequest, contentPadding, title)
			}
		}

		/**
		 * Writes a length prefix, with -1 for a null list and 0 for an empty one, so a reader can
		 * tell the two apart. Each element then goes through writeTypedObject, which writes a 0
		 * marker for a null element and a 1 followed by the object's data otherwise.
		 */
		@JvmStatic
		fun `_access$000`(list: List<Parcelable?>?, parcel: Parcel) {
			if (list == null) {
				parcel.writeInt(-1)
				return
			}
			val size = list.size
			parcel.writeInt(size)
			for (i in 0 until size) {
				parcel.writeTypedObject(list[i], 1)
			}
		}

		@JvmStatic
		fun `_access$extractButtonsWithTtl`(trayButtonsState: TrayButtonsState): ArrayList<Any>? {
			val arrayList = ArrayList<Any>()
			for (next in trayButtonsState.buttons as Set<TrayButton>) {
				if (next.ttlAfterNavigation > 0L) {
					arrayList.add(next)
				}
			}
			if (!arrayList.isEmpty()) {
				return arrayList
			}
			return null
		}

		@JvmStatic
		fun `_access$setVisible`(map: Map<*, View?>, z: Boolean) {
			for (next in map.entries) {
				next.value!!.visibility = if (z) View.VISIBLE else View.GONE
			}
		}

		@JvmStatic
		fun applyAnimations(viewGroup: ViewGroup, viewGroup2: ViewGroup) {
			TransitionManager.beginDelayedTransition(viewGroup, Fade())
			TransitionManager.beginDelayedTransition(viewGroup2, ChangeBounds())
		}

		@JvmStatic
		fun applyAnimationsAndHideSoftKeyboard(viewGroup: ViewGroup, viewGroup2: ViewGroup) {
			// The keyboard is hidden only when some view inside the first group has focus. API 30
			// and later go through that view's insets controller, and older versions go through
			// InputMethodManager with the view's window token.
			val findFocus = viewGroup.findFocus()
			if (findFocus != null) {
				if (Build.VERSION.SDK_INT >= 30) {
					val windowInsetsController = findFocus.windowInsetsController
					if (windowInsetsController != null) {
						windowInsetsController.hide(WindowInsets.Type.ime())
					}
				} else {
					(findFocus.context.getSystemService("input_method") as InputMethodManager).hideSoftInputFromWindow(findFocus.windowToken, 0)
				}
			}
			applyAnimations(viewGroup, viewGroup2)
		}

		@JvmStatic
		suspend fun awaitStarted(lifecycle: Lifecycle) {
			if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
				return
			}
			var observer: LifecycleObserver? = null
			try {
				suspendCancellableCoroutine<Unit> { continuation ->
					val startObserver = object : DefaultLifecycleObserver {
						override fun onStart(owner: LifecycleOwner) {
							continuation.resume(Unit)
						}
					}
					observer = startObserver
					lifecycle.addObserver(startObserver)
				}
			} finally {
				observer?.let { lifecycle.removeObserver(it) }
			}
		}

		@JvmStatic
		fun bindText(textView: TextView, num: Int?) {
			textView.visibility = if (num != null) View.VISIBLE else View.GONE
			if (num != null) {
				textView.setText(num)
			}
		}

		@JvmStatic
		fun <T> blockingResult(kromise: Kromise<T>, j: Long): Result? {
			val atomicReference = AtomicReference<Any?>()
			val obj = Object()
			kromise.then { result ->
				atomicReference.set(`Result$Success`(result))
				synchronized(obj) {
					obj.notifyAll()
				}
			}.failed { ysError ->
				atomicReference.set(`Result$Error`(YPay.from(ysError)))
				synchronized(obj) {
					obj.notifyAll()
				}
			}
			synchronized(obj) {
				obj.wait(j)
			}
			return atomicReference.get() as Result?
		}

		@JvmStatic
		fun <T> blockingResultSafe(abstractPromise: AbstractPromise<T>): Result? {
			val atomicReference = AtomicReference<Any?>()
			val countDownLatch = CountDownLatch(1)
			abstractPromise.then { result ->
				atomicReference.set(`Result$Success`(result))
				countDownLatch.countDown()
			}.failed { ysError ->
				atomicReference.set(`Result$Error`(YPay.from(ysError)))
				countDownLatch.countDown()
			}
			try {
				countDownLatch.await()
			} catch (e: InterruptedException) {
				// Restoring the interrupt flag lets callers further up still see the interrupt
				// after it was caught here.
				Thread.currentThread().interrupt()
				val error = `Result$Error`(YPay.from(YSError(e.message ?: "InterruptedException", null)))
				// Stores the error unless a handler has already stored a result
				while (!atomicReference.compareAndSet(null, error) && atomicReference.get() == null) {
				}
			}
			return atomicReference.get() as Result?
		}

		// build(json): a dead copy of the analytics SDK's model-task parser, called by no file: cut.

		@JvmStatic
		fun canHandleIntent(intent: Intent?): Boolean {
			// True only when the data URI's scheme exactly equals one of two strings. The
			// comparison is case-sensitive, and a null intent, URI or scheme gives false.
			if (intent != null) {
				val data = intent.data
				if (data != null) {
					val scheme = data.scheme
					if (scheme != null && (scheme == "morda-update" || scheme == "portal-ptr")) {
						return true
					}
				}
			}
			return false
		}

		// concat(collection, list) moved to com.yandex.xplat.common.TypeSupport.concat.

		@JvmStatic
		internal fun createRoundedRectangle(i: Int, f: Float, f2: Float, f3: Float, f4: Float, f5: Float?, num: Int?): IndicatorParams.Shape.RoundedRect {
			// The first three float arguments are each multiplied by f4: f=10, f2=4, f3=2 and
			// f4=1.5 give 15, 6 and 3. A null f5 becomes 0f and a null num becomes 0.
			return IndicatorParams.Shape.RoundedRect(i, IndicatorParams.ItemSize.RoundedRect(f * f4, f2 * f4, f3 * f4), f5 ?: 0.0f, num ?: 0)
		}

		@JvmStatic
		fun dpToPx(i: Int): Int {
			// Uses the display metrics of the static application context, and toInt truncates. At
			// density 2.75, 10 dp gives 27.5 and then 27.
			return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, i.toFloat(), Log.sApplicationContext.resources.displayMetrics).toInt()
		}

		// drawableToBitmap moved, body unchanged, to com.yandex.images.utils.BitmapUtils.

		// encode, shouldEncode and getHexForDigit moved, bodies unchanged, to com.yandex.browser.rtm.VarsEncoder.

		// execute(taskHandler, list): a dead copy of the analytics SDK's model download, called by no file: cut.

		@JvmStatic
		fun <T> filter(iterable: Iterable<T>, function1: Function1<T, Boolean>): ArrayList<T> {
			// Eager, unlike Sequence filtering: it builds and returns a new list that keeps the
			// input order.
			val arrayList = ArrayList<T>()
			for (t in iterable) {
				if (function1.invoke(t)) {
					arrayList.add(t)
				}
			}
			return arrayList
		}

		// frontendPassportUrl(baseUrlDispatcher, environment, l): a dead copy of the sign-in SDK's URL
		// helper, called by no file: cut.

		@JvmStatic
		fun getHumanReadableName(facing: Int): String {
			// Tests bits 4, 1 and 2 in that order, so the names come out in a fixed order whatever
			// the bit values. For example 5 gives "IMAGE_CAPTURE|PREVIEW", and 0 or any other bits
			// give an empty string.
			val arrayList = ArrayList<String>()
			if (facing and 4 != 0) {
				arrayList.add("IMAGE_CAPTURE")
			}
			if (facing and 1 != 0) {
				arrayList.add("PREVIEW")
			}
			if (facing and 2 != 0) {
				arrayList.add("VIDEO_CAPTURE")
			}
			return arrayList.joinToString("|")
		}

		@JvmStatic
		fun getRootWindowInsetsCompat(view: View): WindowInsetsCompat {
			// rootWindowInsets is null while the view is not attached, and then an empty insets
			// object is returned instead of null.
			val rootWindowInsets: WindowInsets? = view.rootWindowInsets
			if (rootWindowInsets != null) {
				return WindowInsetsCompat.toWindowInsetsCompat(rootWindowInsets, null)
			}
			return WindowInsetsCompat.Builder().build()
		}

		@JvmStatic
		fun isRussianLocale(): Boolean {
			// getLanguage gives the lowercase language code, so any region counts, such as both
			// ru-RU and ru-BY.
			return Locale.getDefault().getLanguage() == "ru"
		}

		@JvmStatic
		fun launchNamed(coroutineScope: CoroutineScope, str: String, coroutineContext: CoroutineContext = EmptyCoroutineContext, function2: suspend CoroutineScope.() -> Unit): Job {
			// The name goes to the right of plus, so it replaces any CoroutineName already in the
			// given context.
			return coroutineScope.launch(coroutineContext.plus(CoroutineName(str)), block = function2)
		}

		@JvmStatic
		fun onMain(function0: Function0<Unit>) {
			// Always posts to uiHandler rather than running inline, so the block runs later even
			// when called from that handler's thread.
			PaymentUtils.uiHandler.post { function0.invoke() }
		}

		@JvmStatic
		fun orFalse(z: Boolean?): Boolean {
			return z ?: false
		}

		@JvmStatic
		fun orTrue(z: Boolean?): Boolean {
			return z ?: true
		}

		@JvmStatic
		fun orZero(num: Int?): Int {
			return num ?: 0
		}

		@JvmStatic
		fun parse(set: Set<String>, jsonObject: JsonObject, errorLogger: ParsingErrorLogger): Palette<String>? {
			val light = (try {
				KtxDeserializer.getArray("light", jsonObject)
			} catch (unused: SerializationException) {
				null
			}) ?: return null
			val dark = (try {
				KtxDeserializer.getArray("dark", jsonObject)
			} catch (unused2: SerializationException) {
				null
			}) ?: return null
			val lightTheme = parseTheme(light, errorLogger)
			val darkTheme = parseTheme(dark, errorLogger)
			val hash = try {
				KtxDeserializer.getString("hash", jsonObject)
			} catch (unused3: SerializationException) {
				null
			}
			return Palette(lightTheme, darkTheme, set, hash)
		}

		@JvmStatic
		fun parseTheme(jsonArray: JsonArray, errorLogger: ParsingErrorLogger): HashMap<String?, PalettedColor> {
			// Colors are keyed by name, so a later duplicate replaces an earlier one. The first
			// bad element is logged and ends the loop, and the colors read so far are returned:
			// [a, bad, c] yields only a.
			val hashMap = HashMap<String?, PalettedColor>()
			try {
				for (element in jsonArray) {
					val palettedColor = PalettedColor(element.jsonObject)
					hashMap[palettedColor.name] = palettedColor
				}
			} catch (e: SerializationException) {
				errorLogger.logError(e)
			}
			return hashMap
		}

		@JvmStatic
		fun pxToDp(i: Int): Int {
			// Delegates the conversion to Event.pxToDp with the application display metrics and
			// truncates the result toward zero.
			return Event.pxToDp(i.toFloat(), Log.sApplicationContext.resources.displayMetrics).toInt()
		}

		@JvmStatic
		fun requestData(profile: Profile, resultsCallback: ResultsCallback) {
			val activitiesInit = ActivitiesInit(resultsCallback)
			val preconnectUrlManager = PreconnectUrlManager(profile)
			val decoderError = DecoderError()
			decoderError.message = preconnectUrlManager.mProfile
			val createFromContentSettingsType = SiteSettingsCategory.createFromContentSettingsType(profile)
			val sharedHelper = b(decoderError)
			val delegatingAdapter = WebsitePermissionsFetcher.TaskQueue()
			decoderError.cause = createFromContentSettingsType
			val mCategory = createFromContentSettingsType.mCategory
			if (mCategory == 0) {
				sharedHelper.addFetcherForStorage(delegatingAdapter)
				delegatingAdapter.add(WebsitePermissionsFetcher.WebsitePermissionFetcherInternal.ZoomInfoFetcher(sharedHelper, 2))
				delegatingAdapter.add(WebsitePermissionsFetcher.WebsitePermissionFetcherInternal.ZoomInfoFetcher(sharedHelper, 1))
				for (i in 0..133) {
					sharedHelper.addFetcherForContentSettingsType(delegatingAdapter, i)
				}
			} else if (mCategory == 23) {
				delegatingAdapter.add(WebsitePermissionsFetcher.WebsitePermissionFetcherInternal.ZoomInfoFetcher(sharedHelper, 0))
			} else if (mCategory == 15) {
				sharedHelper.addFetcherForStorage(delegatingAdapter)
			} else {
				sharedHelper.addFetcherForContentSettingsType(delegatingAdapter, SiteSettingsCategory.CONTENT_TYPES[mCategory])
			}
			// Added after every fetcher queued above, so the callback runner is the last task in
			// the queue.
			delegatingAdapter.add(WebsitePermissionsFetcher.WebsitePermissionFetcherInternal.PermissionsAvailableCallbackRunner(sharedHelper, activitiesInit))
			delegatingAdapter.next()
		}

		@JvmStatic
		fun <T> self(): Lens<T, T> {
			return Lens(`TabsConfig$$ExternalSyntheticLambda0`(7), `TabsConfig$$ExternalSyntheticLambda0`(8))
		}

		@JvmStatic
		fun throwIllegalArgumentException(str: String) {
			throw IllegalArgumentException(str)
		}

		@JvmStatic
		fun toString_impl(str: String): String = "SplitPlanConstructor(constructorName=$str)"

		// Emits for each value of flow1 combined with the latest value of flow2, once flow2 has emitted
		@JvmStatic
		fun <A, B, R> withLatestFrom(flow1: Flow<A>, flow2: Flow<B>, function3: suspend (A, B) -> R): Flow<R> = flow {
			// coroutineScope ties flow2's collector to this collection, so cancelling the
			// downstream collector also stops it.
			coroutineScope {
				// A private sentinel separates the case where flow2 has not emitted yet from flow2
				// emitting null.
				val unset = Any()
				val latest = AtomicReference<Any?>(unset)
				val otherJob = launch {
					flow2.collect { latest.set(it) }
				}
				// Values of flow1 that arrive before flow2's first emission are dropped. If flow2
				// has emitted 1 and flow1 then emits x, the output is function3(x, 1).
				flow1.collect { value ->
					val other = latest.get()
					if (other !== unset) {
						@Suppress("UNCHECKED_CAST")
						emit(function3(value, other as B))
					}
				}
				// Without this cancel, coroutineScope would wait for flow2 to finish, so an
				// endless flow2 would keep the returned flow from ever completing.
				otherJob.cancel()
			}
		}

		@JvmStatic
		@OptIn(InternalAPI::class)
		fun wrapWithContent(httpClientCall: HttpClientCall, byteReadChannel: ByteReadChannel): HttpClientCall =
			httpClientCall.wrapWithContent(byteReadChannel)

		@JvmStatic
		fun getExecutor(): ThreadPoolExecutor {
			if (executor == null) {
				val linkedBlockingQueue = LinkedBlockingQueue<Runnable>()
				val slExecutors = `SlExecutors$1`(5)
				val threadPoolExecutor = ThreadPoolExecutor(1, 1, 10L, TimeUnit.SECONDS, linkedBlockingQueue, slExecutors)
				executor = threadPoolExecutor
				threadPoolExecutor.allowCoreThreadTimeOut(true)
			}
			return executor!!
		}
	}
}
