/*
 * Collects unrelated stateless helpers in one object, most marked @JvmStatic so Java can call them
 * without the object instance. They cover plane geometry and rounding, theme and resource lookup,
 * two Compose widgets (an animated error toast and a swipe-to-reveal row), credential-bundle
 * parsing, proto encoding that returns a Result, a CameraX surface wait with a timeout, and
 * WebCard-to-ActivityResult mapping. Calls between helpers are few: distanceToFurthestCorner uses
 * dist, resolveBoolean and resolveColor use resolveAttribute, toActivityResult uses
 * activityResult, and build and findActivity call themselves.
 */
package com.yandex.bricks

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.Surface
import androidx.activity.result.ActivityResult
import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.utils.futures.FutureCallback
import androidx.camera.core.impl.utils.futures.Futures
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.os.bundleOf
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CreateCustomCredentialResponse
import androidx.credentials.CreatePasswordResponse
import androidx.credentials.CreatePublicKeyCredentialResponse
import androidx.navigation.NavDeepLink
import androidx.navigation.NavDeepLinkDslBuilder
import com.galraro.slab.SlabHooks
import com.google.common.util.concurrent.ListenableFuture
import com.squareup.wire.ProtoAdapter
import com.yandex.chatlist.presentation.common.theme.LocalChatListThemeColors
import com.yandex.div.core.util.mask.TextDiff
import com.yandex.div.internal.template.Field
import com.yandex.iot.qr_multiple.ui.ui.components.ErrorToastContent
import com.yandex.passport.common.core.Environment
import com.yandex.passport.internal.ui.sloth.webcard.WebCardResult
import com.yandex.quark.platform.utils.adapter.ProtoAdapterError
import com.yandex.quark.utils.Result
import com.yandex.yazeka.R
import androidx.core.math.MathUtils
import kotlin.math.absoluteValue
import kotlin.math.hypot
import kotlin.math.sqrt
import java.io.IOException
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.json.JSONObject

object Hooks {
    @JvmStatic
    fun distance(x0: Int, y0: Int, x1: Int, y1: Int): Float {
        // The squares are taken in Double and only the final root is narrowed to Float, so the
        // multiplication does not happen in Int.
        val dx = (x0 - x1).toDouble()
        val dy = (y0 - y1).toDouble()
        return sqrt(dx * dx + dy * dy).toFloat()
    }

    @Composable
    @JvmStatic
    fun ErrorToast(modifier: Modifier, effect: Flow<String>) {
        // Both states survive recomposition; the toast text starts empty and hidden until the
        // first message arrives.
        val isVisible = remember { mutableStateOf(false) }
        val error = remember { mutableStateOf("") }
        // The Unit key starts collection once for the life of this composable; each emitted
        // message replaces the text and makes the toast visible.
        LaunchedEffect(Unit) {
            effect.collect { message ->
                error.value = message
                isVisible.value = true
            }
        }
        // The Int::unaryMinus offset starts and ends the slide at minus the toast's full height,
        // so it enters from above and leaves upward, fading over 200 ms.
        AnimatedVisibility(
            visible = isVisible.value,
            modifier = modifier,
            enter = fadeIn(tween(200)) + slideInVertically(tween(200), Int::unaryMinus),
            exit = fadeOut(tween(200)) + slideOutVertically(tween(200), Int::unaryMinus)
        ) {
            ErrorToastContent(error)
        }
    }

    @Composable
    @JvmStatic
    fun PlatformMaterialTheme(content: @Composable () -> Unit) {
        // Invokes content directly and adds no theme of its own.
        content()
    }

    @Suppress("LongMethod")
    @Composable
    @JvmStatic
    fun SwipeableElement(
        key: Any,
        content: @Composable (isExpanded: Boolean) -> Unit,
        action: @Composable (isFullyExpanded: Boolean, collapse: () -> Unit) -> Unit,
        modifier: Modifier,
        actionWidth: Dp,
    ) {
        // Drag deltas and offsets are in pixels, so the Dp width is converted once per composition
        // with the current density.
        val actionWidthPx = with(LocalDensity.current) {
            actionWidth.toPx()
        }
        // Keyed by key, so a different key creates a fresh Animatable and the row starts again at
        // offset 0.
        val offsetState = remember(key) {
            Animatable(0f)
        }

        val scope = rememberCoroutineScope()
        // True only when the offset is exactly 0. The flag beside it is true only when the offset
        // equals the action width exactly, which includes after a snap-back but not during an
        // overshoot.
        val isExpandedState = offsetState.value == 0f
        val isFullyExpandedState = offsetState.value == actionWidthPx

        Box(
            modifier = modifier
                .fillMaxSize()
                .clipToBounds()
                .pointerInput(Unit) {
                    detectHorizontalDragGestures(
                        onDragEnd = {
                            scope.launch {
                                // Settles to whichever end is nearer. With a 200 px action,
                                // releasing at 90 px animates to 0, while releasing at 120 px, or
                                // at an overshoot of 218 px, animates to 200 px.
                                val currentOffset = offsetState.value.absoluteValue
                                val isCloserToCollapsed = currentOffset < actionWidthPx / 2
                                val newOffset = if (isCloserToCollapsed) 0f else actionWidthPx
                                offsetState.animateTo(newOffset, tween(100))
                            }
                        }
                    ) { change, dragAmount ->
                        change.consume()
                        // Offsets below zero are cut off, so the content can only move toward
                        // positive x from its resting place.
                        val newOffset = (offsetState.value + dragAmount).coerceAtLeast(0f)
                        // Beyond the action width only 30% of the extra distance is applied as a
                        // rubber-band effect. Width 200 px and a raw offset of 260 px give 200 +
                        // 60 × 0.3 = 218 px.
                        val dampenedOffset = if (newOffset > actionWidthPx) {
                            actionWidthPx + (newOffset - actionWidthPx) * 0.3f
                        } else {
                            newOffset
                        }

                        // snapTo is a suspend call, so each drag delta launches it in the
                        // remembered scope instead of calling it inside the gesture callback.
                        scope.launch {
                            offsetState.snapTo(dampenedOffset)
                        }
                    }
                },
            contentAlignment = Alignment.TopStart,
        ) {
            // The action layer is composed first, so it lies underneath the content box drawn
            // after it.
            Box(
                modifier = Modifier
                    .fillMaxSize(),
                contentAlignment = Alignment.CenterEnd,
            ) {
                Box(
                    modifier = Modifier
                        .width(actionWidth)
                        .fillMaxHeight(),
                    contentAlignment = Alignment.Center
                ) {
                    // The collapse lambda lets the action animate the row back to offset 0 with
                    // the default animation spec.
                    action(isFullyExpandedState) {
                        scope.launch {
                            offsetState.animateTo(0f)
                        }
                    }
                }
            }
            // The opaque theme background hides the action layer wherever the content covers it;
            // the content moves along x by the current offset, truncated to whole pixels.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .offset { IntOffset(offsetState.value.toInt(), 0) }
                    .background(color = LocalChatListThemeColors.current.backgroundPrimary),
                contentAlignment = Alignment.TopStart,
            ) {
                content(isExpandedState)
            }
        }
    }

    /**
     * Limits an index to 0..first−1. With first = 5, a value of 7 becomes 4 and a value of −2
     * becomes 0.
     */
    @JvmStatic
    fun clampToSize(action: Int, first: Int): Int =
        MathUtils.clamp(action, 0, first - 1)

    /**
     * Only the exact strings "EnhanceContrast" and "BW" select their buttons; any other string
     * selects the "no" button.
     */
    @JvmStatic
    fun convertModeToId(string: String): Int =
        when (string) {
            "EnhanceContrast" -> R.id.mt_doc_scanner_image_result_switcher_button_ec
            "BW" -> R.id.mt_doc_scanner_image_result_switcher_button_bw
            else -> R.id.mt_doc_scanner_image_result_switcher_button_no
        }

    /**
     * Finds the common prefix and suffix of two strings and reports where they differ and how many
     * characters each side has in that changed span.
     */
    @JvmStatic
    fun build(
        str1: String,
        str2: String,
    ): TextDiff {
        // Diffs in the other order when the first string is longer, then rebuilds the result with
        // its removed and added values exchanged.
        if (str1.length > str2.length) {
            return build(
                str2,
                str1,
            ).let { TextDiff(it.start, it.removed, it.added) }
        }

        // From here on str2 is at least as long as str1. delta is the length difference, so index
        // end in str2 lines up with end − delta in str1.
        var end = str2.length - 1
        val delta = str2.length - str1.length

        var start = 0

        // The start < end limit keeps the prefix from using up the whole of str2, so at least its
        // final character is left to the suffix scan.
        while (start < end && start < str1.length && str1[start] == str2[start]) {
            start++
        }

        // Walks back while the aligned characters match, without crossing start. For "abc" →
        // "abxc", start is 2 and end stops at 2.
        while (end - delta >= start && str1[end - delta] == str2[end]) {
            end--
        }

        // Turns end into an exclusive bound. In the "abc" → "abxc" trace this gives end 3, one
        // added character and 1 − 1 = 0 removed: TextDiff(2, 1, 0).
        end++

        val added = end - start

        return TextDiff(start, added, added - delta)
    }

    @JvmStatic
    fun canHandleIntent(intent: Intent): Boolean {
        // A null scheme does not equal the literal, so intents without a scheme return false.
        return intent.scheme == "neuro-question"
    }

    @JvmStatic
    fun <T> clone(
        field: Field<T>?,
        overridable: Boolean,
    ): Field<T> {
        // Returns a copy of a field carrying the given overridable flag.
        val plainName0 = Field.Null

        // A missing field and both null variants all become the null variant for the requested
        // flag.
        if (field == null || field == plainName0 || field == Field.OverridableNull) {
            if (!overridable) return plainName0
            return Field.OverridableNull

        }
        if (field is Field.Value<T>) {
            return Field.Value(field.value, overridable)
        }
        if (field is Field.Reference<T>) {
            return Field.Reference(overridable, field.reference)
        }
        // Subtypes other than the two null variants, Value and Reference are rejected.
        throw IllegalArgumentException("Unknown field type")
    }

    @StringRes
    @JvmStatic
    fun computeStatusTextRes(
        searchQuery: CharSequence?,
        downloads: List<*>?,
    ): Int? {
        // Branch order matters: any non-empty download list gives no text. Otherwise a null query
        // shows "no downloads", an empty query shows nothing, and any other query shows "no search
        // results".
        return when {
            downloads.isNullOrEmpty().not() -> null
            searchQuery == null -> R.string.bro_download_manager_no_downloads
            searchQuery == "" -> null
            else -> R.string.bro_download_manager_empty_search_results
        }
    }

    @JvmStatic
    fun containsInclusive(pixelRect: Rect, x: Float, y: Float): Boolean {
        // All four edges count as inside, so a point exactly on the right or bottom edge returns
        // true.
        return pixelRect.left <= x && x <= pixelRect.right
                && pixelRect.top <= y && y <= pixelRect.bottom
    }

    // convert(Contact?) moved to com.yandex.browser.personalinfo.models.ContactConverter, beside its callers.

    @JvmStatic
    fun createFrom(data: Bundle, type: String): CreateCredentialResponse {
        // Maps a credential type and its bundle to a typed response, and falls back to a custom
        // response with the original data when parsing fails.
        return when (type) {
            "androidx.credentials.TYPE_PUBLIC_KEY_CREDENTIAL" -> try {
                // A missing JSON key makes !! throw; the catch turns that into a custom response
                // that keeps the whole original bundle.
                CreatePublicKeyCredentialResponse(
                    data.getString("androidx.credentials.BUNDLE_KEY_REGISTRATION_RESPONSE_JSON")!!
                )
            } catch (e: Exception) {
                CreateCustomCredentialResponse(type, data)
            }

            "android.credentials.TYPE_PASSWORD_CREDENTIAL" -> CreatePasswordResponse()
            "androidx.credentials.TYPE_DIGITAL_CREDENTIAL" -> try {
                val responseJson = data.getString("androidx.credentials.BUNDLE_KEY_RESPONSE_JSON")!!

                // The digital response carries a new bundle holding only the response JSON key,
                // not every entry of data.
                val bundle = Bundle()

                bundle.putString("androidx.credentials.BUNDLE_KEY_RESPONSE_JSON", responseJson)
                CreateCustomCredentialResponse(type, bundle).apply {
                    // An empty or unparsable JSON string throws IllegalArgumentException here,
                    // which the surrounding catch turns into a custom response with the original
                    // data.
                    require(responseJson.isNotEmpty() && runCatching { JSONObject(responseJson) }.isSuccess) {
                        "responseJson must not be empty, and must be a valid JSON"
                    }
                }
            } catch (e: Exception) {
                CreateCustomCredentialResponse(type, data)
            }

            else -> CreateCustomCredentialResponse(type, data).apply {
                // This check is outside any try, so an empty type reaches the caller as
                // IllegalArgumentException.
                require(type.isNotEmpty()) { "type should not be empty" }
            }
        }
    }

    @JvmStatic
    fun <T : Any> decodeSafely(adapter: ProtoAdapter<T>, bytes: ByteArray): Result<T, ProtoAdapterError> {
        // Only IOException becomes a Failure, with a fallback message when the exception has none;
        // other exceptions from the adapter propagate.
        return try {
            Result.Success(adapter.decode(bytes))
        } catch (error: IOException) {
            Result.Failure(
                ProtoAdapterError(
                    error.message ?: "Failed to decode bytes to proto",
                    error,
                ),
            )
        }
    }

    @JvmStatic
    fun dist(x0: Float, y0: Float, x1: Float, y1: Float): Float {
        // Unlike distance, this works in Float through hypot.
        return hypot(x1 - x0, y1 - y0)
    }

    @JvmStatic
    fun distance(x0: Float, y0: Float, x1: Float, y1: Float): Float {
        val dx = (x0 - x1).toDouble()
        val dy = (y0 - y1).toDouble()
        return sqrt(dx * dx + dy * dy).toFloat()
    }

    @JvmStatic
    fun distanceToFurthestCorner(x: Float, y: Float, width: Float, height: Float): Float {
        // Compares the distances from the point to the four corners of a width × height box with
        // its origin at the top left.
        val distTopLeft = dist(x, y, 0f, 0f)
        val distTopRight = dist(x, y, width, 0f)
        val distBottomRight = dist(x, y, width, height)
        val distBottomLeft = dist(x, y, 0f, height)
        // The comparisons are strict, so on a tie a later corner wins, but the returned value is
        // still the maximum. Point (10, 10) in a 100 × 50 box gives about 98.49, the distance to
        // the bottom right corner.
        return when {
            distTopLeft > distTopRight && distTopLeft > distBottomRight && distTopLeft > distBottomLeft -> distTopLeft
            distTopRight > distBottomRight && distTopRight > distBottomLeft -> distTopRight
            distBottomRight > distBottomLeft -> distBottomRight
            else -> distBottomLeft
        }
    }

    @JvmStatic
    fun <T : Any> encodeSafely(adapter: ProtoAdapter<T>, value: T): Result<ByteArray, ProtoAdapterError> {
        // As with decoding, only IOException becomes a Failure, and the fallback message includes
        // the value's toString.
        return try {
            Result.Success(adapter.encode(value))
        } catch (error: IOException) {
            Result.Failure(
                ProtoAdapterError(
                    error.message
                        ?: "Failed to encode proto $value to bytes",
                    error,
                ),
            )
        }
    }

    @JvmStatic
    fun findActivity(context: Context): Activity {
        // Unwraps nested ContextWrappers through their baseContext until an Activity is found. A
        // context that is neither an Activity nor a wrapper ends the search with
        // IllegalStateException.
        return when (context) {
            is Activity -> context
            is ContextWrapper -> findActivity(context.baseContext)
            else -> throw IllegalStateException()
        }
    }

    // findTurboAppTabToReplace moved to com.yandex.browser.tabs.navigation (FindTurboAppTabToReplace.kt).

    @JvmStatic
    fun getFloat(context: Context?, i: Int): Float {
        val typedValue = TypedValue()
        // A null context throws here. resolveRefs = true follows resource references before the
        // raw data is read as a float.
        context!!.getResources().getValue(i, typedValue, true)
        return typedValue.getFloat()
    }

    @JvmStatic
    fun isTeam(environment: Environment): Boolean {
        // Only these two environments count as team environments.
        return environment == Environment.TEAM_PRODUCTION || environment == Environment.TEAM_TESTING
    }

    @JvmStatic
    fun lerp(start: Float, stop: Float, amount: Float): Float {
        // amount is not clamped. Start 10, stop 20 and amount 0.25 give 12.5, while amounts above
        // 1 or below 0 extrapolate past the ends.
        return start * (1f - amount) + stop * amount
    }

    @JvmStatic
    fun navDeepLink(block: NavDeepLinkDslBuilder.() -> Unit): NavDeepLink {
        return NavDeepLinkDslBuilder().apply(block).run {
            // A null uriPattern throws, and the link is built from that pattern through
            // NavDeepLink.Builder.
            val pattern = uriPattern
                ?: throw IllegalArgumentException("The NavDeepLink must have an uri, action, and/or mimeType.")

            NavDeepLink.Builder.fromUriPattern(pattern).build()
        }
    }

    @JvmStatic
    fun resolveAttribute(
        @AttrRes id: Int,
        theme: Resources.Theme,
    ): TypedValue? {
        val result = TypedValue()

        // resolveRefs = true follows references, and null means the theme does not define the
        // attribute.
        return if (theme.resolveAttribute(id, result, true)) result else null
    }

    @JvmStatic
    fun resolveBoolean(
        theme: Resources.Theme,
        @AttrRes id: Int,
        defaultValue: Boolean,
    ): Boolean {
        with(resolveAttribute(id, theme)) {
            return when {
                // Any non-zero raw data counts as true; the default applies only when the
                // attribute is missing.
                this != null -> data != 0
                else -> defaultValue
            }
        }
    }

    @JvmStatic
    fun resolveColor(
        @AttrRes id: Int,
        theme: Resources.Theme,
    ): Int {
        resolveAttribute(id, theme)?.let {
            // Returns the resolved raw data as the color int; a missing attribute throws
            // IllegalStateException via error.
            return it.data
        }

        error("Theme does not contains required color $id")
    }

    @JvmStatic
    fun round(x: Float): Int {
        // Rounds half away from zero, because toInt truncates toward zero. 2.5 gives 3, −2.5 gives
        // −3, and −2.4 gives −2.9, which truncates to −2.
        return (x + (if (x < 0) -0.5f else 0.5f)).toInt()
    }

    @JvmStatic
    fun stringifyQueryParam(param: Any?): String? {
        // Booleans become "yes" or "no", and null becomes the literal "null" string. Types other
        // than Number, String and Boolean give a null result.
        return when (param) {
            is Number -> param.toString()
            is String -> param
            true -> "yes"
            false -> "no"
            null -> "null"
            else -> null
        }
    }

    @JvmStatic
    fun sum(ints: IntArray): Int {
        // An empty array sums to 0, and the addition wraps on Int overflow.
        return ints.fold(0) { acc: Int, i: Int -> acc + i }
    }

    @JvmStatic
    fun surfaceListWithTimeout(
        deferrableSurfaceList: List<DeferrableSurface>,
        sequentialExecutor: Executor,
        handlerScheduledExecutorService: ScheduledExecutorService,
    ): ListenableFuture<List<Surface>> {
        val futureList: MutableList<ListenableFuture<Surface>> =
            ArrayList<ListenableFuture<Surface>>()

        for (deferrableSurface in deferrableSurfaceList) {
            // Wrapping each surface future means cancelling the combined future does not cancel
            // the surfaces' own futures.
            futureList.add(Futures.nonCancellationPropagating(deferrableSurface.surface))
        }

        // successfulAsList does not fail when one surface fails; that surface's slot in the list
        // is null.
        val surfacesList = Futures.successfulAsList(futureList)

        // Fails with a timeout if the surfaces are not ready within 5000 ms.
        val timeoutFuture =
            CallbackToFutureAdapter.getFuture { completer: CallbackToFutureAdapter.Completer<List<Surface>> ->
                Futures.propagate(surfacesList, completer)
                // Whichever finishes first settles the completer. If the surfaces arrive first,
                // the later setException from the timer has no effect on the already finished
                // future.
                handlerScheduledExecutorService.schedule(
                    { completer.setException(TimeoutException()) },
                    5000L,
                    TimeUnit.MILLISECONDS,
                )
                "surfaceListWithTimeout"
            }

        // Relays the outcome of the timeout future, whether success, failure or timeout, to a new
        // future whose callbacks run on sequentialExecutor.
        return CallbackToFutureAdapter.getFuture { completer: CallbackToFutureAdapter.Completer<List<Surface>> ->
            Futures.addCallback(
                timeoutFuture,
                object : FutureCallback<List<Surface>> {
                    override fun onSuccess(result: List<Surface>?) {
                        completer.set(result)
                    }

                    override fun onFailure(t: Throwable) {
                        completer.setException(t)
                    }
                },
                sequentialExecutor,
            )
            "surfaceList $deferrableSurfaceList"
        }
    }

    /** The extras travel in the result's intent, where WebCardResult.from reads them. */
    private fun activityResult(resultCode: Int, extras: Bundle? = null) =
        ActivityResult(resultCode, extras?.let { Intent().putExtras(it) })

    @JvmStatic
    fun toActivityResult(result: WebCardResult): ActivityResult {
        return when (result) {
            // Each result type has its own result code; only Ok, ShowDialog and Finished carry no
            // extras, so their results have no intent.
            WebCardResult.Ok -> activityResult(17121)
            is WebCardResult.Relogin -> activityResult(
                392,
                bundleOf(
                    "passport-result-environment" to result.selectedUid.environment.integer,
                    "passport-result-uid" to result.selectedUid.value,
                ),
            )

            is WebCardResult.OpenUrl -> activityResult(
                42,
                bundleOf(
                    "passport-result-url" to result.url,
                    "passport-result-purpose" to result.purpose,
                ),
            )

            is WebCardResult.ExternalRedirect -> activityResult(
                43,
                bundleOf("passport-result-url" to result.url),
            )

            is WebCardResult.FailedWithException -> activityResult(
                13,
                bundleOf("exception" to result.throwable),
            )

            // ShowDialog and Finished are matched by equality, like Ok, while the other cases are
            // type checks that read their properties into the bundle.
            WebCardResult.ShowDialog -> activityResult(666)
            WebCardResult.Finished -> activityResult(-1)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Runs a reflection check and logs desc under "ReflectionGuard" when it fails.
     */
    @JvmStatic
    internal fun validateReflection(desc: String, action: () -> Boolean): Boolean =
        try {
            // A false result is logged and returned as is.
            action().also { success ->
                if (!success) {
                    Log.e("ReflectionGuard", desc)
                }
            }
        } catch (e: ClassNotFoundException) {
            // Each of the three lookup exceptions is logged with its kind and counts as failure;
            // any other exception propagates to the caller.
            Log.e("ReflectionGuard", "ClassNotFound: $desc")
            false
        } catch (e: NoSuchMethodException) {
            Log.e("ReflectionGuard", "NoSuchMethod: $desc")
            false
        } catch (e: NoSuchFieldException) {
            Log.e("ReflectionGuard", "NoSuchField: $desc")
            false
        }
}
