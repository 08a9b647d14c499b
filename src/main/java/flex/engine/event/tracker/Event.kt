/*
 * Gathers unrelated static helpers on the companion of an abstract callback base, and uses a
 * file-level suppression so it can call members that are not normally visible. The helpers cover
 * dependency setup logging, browser version parsing and comparison, directive dispatch,
 * context-to-activity lookups, JSON and view-tag accessors, a logout intent builder, and Compose
 * UI for a switch and a story viewer. Most helpers stand alone; the chains are make into
 * logDependency, compareBrowserFormatVersions into parseBrowserAppVersion, handleDirective into
 * parseDirectivePayload, AntiAdSwitchView into Track and Thumb, and Stories into observeLifecycle.
 * The switch holds no checked state of its own and only reports requested values through
 * onCheckedChange.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package flex.engine.event.tracker

import com.yandex.browser.report.MainReporter
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.drawable.PictureDrawable
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewParent
import android.util.TypedValue
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.gestures.drag
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.coroutineScope
import androidx.core.viewtree.getParentOrViewTreeDisjointParent
import androidx.room.util.DBUtilApp
import androidx.savedstate.SavedStateRegistryOwner
import com.yandex.alice.model.VinsDirective
import com.yandex.alice.model.VinsDirectiveKind
import com.yandex.alice.vins.VinsDirectiveHandler
import com.yandex.div.core.images.CachedBitmap
import com.yandex.passport.internal.properties.PassportLogoutPropertiesImpl
import com.yandex.passport.internal.ui.challenge.logout.LogoutBehaviour
import com.yandex.passport.internal.ui.challenge.logout.LogoutComposeActivity
import com.yandex.quark.analytics.BufferingMetrica
import com.yandex.quark.core.common.internal.logger.QuarkProxyLogger
import com.yandex.quark.logger.Logger
import com.yandex.quark.metrica.impl.NullMetrica
import com.yandex.quark.setup.`CustomOrNoneDependencyKind$None`
import com.yandex.quark.setup.MetricaKind
import com.yandex.smartcamera.stories.StoriesConfig
import com.yandex.smartcamera.stories.StoriesControllerImpl
import com.yandex.smartcamera.stories.StoriesPager
import com.yandex.smartcamera.stories.StoryIndicators
import com.yandex.xplat.common.YSDate
import com.yandex.yazeka.R
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import org.json.JSONException
import org.json.JSONObject
import com.yandex.quark.setup.`MetricaKind$Default`
import com.yandex.quark.setup.`MetricaKind$None`

/**
 * Base of tracked events, and the callback contract for an image load: the callbacks default to
 * doing nothing, except cancel.
 */
abstract class Event {

    /**
     * Subclasses override only the callbacks they need; every default here is a no-op.
     */
    open fun onScheduling() {}

    /**
     * There are two success overloads, one for a cached bitmap and one for a picture drawable; a
     * subclass must override whichever form its loader delivers.
     */
    open fun onSuccess(cachedBitmap: CachedBitmap) {}

    open fun onSuccess(drawable: PictureDrawable) {}

    open fun onError() {}

    /**
     * Cancellation falls through to onError, so a subclass that overrides only onError also sees
     * cancels; an onCancel override that skips super breaks that link.
     */
    open fun onCancel() {
        onError()
    }

    /**
     * A null result means there is no extra text to add to logs.
     */
    open fun getAdditionalLogInfo(): String? = null

    companion object {
        // Moved: save and getStrongnessCode (the resolved coordinates' saved form) went to
        // com.yandex.android.websearch.net.ResolvedCoordinates.

        @JvmStatic
        fun make(none: `CustomOrNoneDependencyKind$None`?, logger: QuarkProxyLogger, factory: () -> Any?): Any? {
            // A non-null marker returns the factory result and logs it, but a null factory result
            // is returned without logging; a null marker throws NoWhenBranchMatchedException, so
            // callers must pass an instance.
            return if (none != null) {
                factory()?.also { result -> logDependency(result, logger, none) }
            } else {
                throw NoWhenBranchMatchedException()
            }
        }

        /**
         * None yields a NullMetrica and Default yields a BufferingMetrica built from the kind's
         * own arguments; any other subclass throws. Every result that is returned is logged
         * against the kind.
         */
        @JvmStatic
        fun make(kind: MetricaKind, logger: QuarkProxyLogger): Any? {
            return when (kind) {
                is `MetricaKind$None` -> NullMetrica()
                is `MetricaKind$Default` -> BufferingMetrica(kind.argsForDefault)
                else -> throw NoWhenBranchMatchedException()
            }.also { result -> logDependency(result, logger, kind) }
        }

        @JvmStatic
        fun logDependency(result: Any, logger: Logger, kind: Any) {
            // Only class names are logged, under the "Setup" tag, in the form "kind class ->
            // result class", so no dependency state leaks into the message.
            logger.debug(
                "Setup",
                "Dependency provided: ${kind.javaClass.name} -> ${result.javaClass.name}"
            )
        }

        // Cut: a copy of exoplayer track selection statics (findTrackIndex, addCheckpoint); no file
        // calls it.

        @JvmStatic
        fun compareBrowserFormatVersions(version1: String, version2: String): Int {
            // The parser returns an empty list for malformed input, so the size check below is the
            // only validity test.
            val v1 = parseBrowserAppVersion(version1)
            val v2 = parseBrowserAppVersion(version2)
            // When both inputs are invalid, the message names version1, because it is checked
            // first.
            if (v1.size < 3 || v2.size < 3) {
                val message = version1
                throw IllegalArgumentException(
                    "Invalid version during compare: " +
                            if (v1.size < 3) message else version2
                )
            }
            for (i in 0 until 3) {
                if (v1[i] != v2[i]) {
                    return v1[i] - v2[i]
                }
            }
            return 0
        }

        // Cut: a copy of DivKit's repeatable-string builder (buildRepeatableString); no file
        // calls it.

        // Cut: a copy of androidx.biometric crypto object helpers (createFakeCryptoObject,
        // wrapForBiometricPrompt); no file calls it.

        // Moved: isAvailable (the article summarization's availability) went to
        // SummarizationArticleAvailability.

        @JvmStatic
        fun parseDirectivePayload(eventPayload: String?): JSONObject? {
            // Null and empty payloads return null without building a JSONObject.
            if (eventPayload == null || eventPayload.isEmpty()) {
                return null
            }
            // Malformed JSON does not propagate; the helper calls DBUtilApp.assertsAreIgnored()
            // and then yields null.
            return try {
                JSONObject(eventPayload)
            } catch (e: JSONException) {
                DBUtilApp.assertsAreIgnored()
                null
            }
        }

        @JvmStatic
        fun handleDirective(threadId: String, directiveName: String, payload: String?, handlers: ArrayList<VinsDirectiveHandler>) {
            // The first handler whose kind name equals directiveName wins, so later handlers
            // registered for the same name are never reached.
            val vinsDirectiveHandler = handlers.firstOrNull { it.directiveKind.mName == directiveName }
            DBUtilApp.assertsAreIgnored()
            // With no matching handler, the payload is never parsed and nothing is reported.
            if (vinsDirectiveHandler == null) {
                return
            }
            // A null, empty or invalid payload still reaches the handler, but with a null request
            // body.
            val requestBody = parseDirectivePayload(payload)
            // The directive carries the thread id and name twice, once folded into its kind and
            // once as plain fields, with a false flag and an empty trailing string.
            vinsDirectiveHandler.handle(
                VinsDirective(VinsDirectiveKind.from(threadId, directiveName), threadId, directiveName, false, requestBody, "")
            )
        }

        @JvmStatic
        fun markNow(): YSDate {
            // The date is wall-clock milliseconds, so it can jump if the device clock changes.
            return YSDate(System.currentTimeMillis())
        }

        /**
         * @param version [String] dot-separated list of version, for example 1.2.3
         * @return [List] of version numbers
         */
        @JvmStatic
        fun parseBrowserAppVersion(version: String): List<Int> {
            // Only three or four dot-separated parts are accepted: "1.2.3" gives [1, 2, 3], while
            // "1.2", "1.2.x" and "1..3" all give an empty list, because an empty part fails toInt.
            val split = version.split(".")
            if (split.size !in 3..4) {
                return emptyList()
            }
            return try {
                split.map {
                    it.toInt()
                }
            } catch (e: NumberFormatException) {
                emptyList()
            }
        }

        /**
         * Returns activity of the Context if present
         */
        @JvmStatic
        fun getActivity(context: Context?): Activity? {
            // The lookup unwraps ContextWrapper layers recursively through baseContext until it
            // finds an Activity; a null context, or a non-wrapper that is not an Activity, yields
            // null.
            return when (context) {
                is Activity -> {
                    context
                }
                is ContextWrapper -> {
                    getActivity(context.baseContext)
                }
                else -> null
            }
        }

        @JvmStatic
        fun getActivity(view: View): Activity {
            // This is the iterative form of the lookup above for a view's context, but it throws
            // instead of returning null.
            var context = view.context
            if (context is Activity) {
                return context
            }
            while (context is ContextWrapper) {
                if (context is Activity) {
                    return context
                }
                context = context.baseContext
            }

            // The message carries the last context reached, which is the innermost non-wrapper.
            throw IllegalStateException("Unknown view context $context")
        }

        // getAppCtx (with its _appCtx cache) moved to com.yandex.passport.common.AppCtxHolder, the
        // only caller part's file.

        @JvmStatic
        @Throws(JSONException::class)
        fun getStringOrNull(key: String?, config: JSONObject): String? {
            // An absent key gives null; a present key whose value cannot be read as this type
            // throws JSONException, which is why the method is declared with @Throws.
            return if (config.has(key)) config.getString(key) else null
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun getDoubleOrNull(key: String?, config: JSONObject): Double? {
            // Like getStringOrNull, absence gives null, and a present but unreadable value throws.
            return if (config.has(key)) config.getDouble(key) else null
        }

        // Cut: a copy of media codec H.264 support probe (evaluateH264RequiredSupport); no file
        // calls it.

        // Cut: a copy of the Facebook SDK app-events disk store (saveEventsToDisk,
        // readAndClearStore); no file calls it.

        /**
         * Sets the saved state registry owner associated with the view.
         *
         * @param owner The saved state registry owner
         */
        @JvmStatic
        operator fun set(view: View, owner: SavedStateRegistryOwner?) {
            // The owner is stored as a view tag under the same id that get reads; passing null
            // clears it for this view only.
            view.setTag(R.id.view_tree_saved_state_registry_owner, owner)
        }

        /**
         * Retrieves the saved state registry owner associated with the view or the nearest
         * of its parents that has one.
         *
         * @return The registry owner associated with the view
         */
        @JvmStatic
        fun get(view: View): SavedStateRegistryOwner? {
            // The walk starts at the view itself and climbs through
            // getParentOrViewTreeDisjointParent, so it can cross into a parent registered for a
            // disjoint subtree.
            var view: View? = view
            while (view != null) {
                val result = view.getTag(R.id.view_tree_saved_state_registry_owner)
                if (result is SavedStateRegistryOwner) {
                    return result
                }
                val parent: ViewParent? = view.getParentOrViewTreeDisjointParent()
                // A parent that is not a View ends the walk, and the method returns null.
                view = if (parent is View) parent as View? else null
            }
            return null
        }

        // Cut: a copy of Compose scroll-capture candidate walk (visitScrollCaptureCandidates); no
        // file calls it.

        @JvmStatic
        fun pxToDp(pix: Float, displayMetrics: DisplayMetrics): Float {
            // On API 34 and later, TypedValue.deriveDimension converts the pixels back to dips.
            // Older versions divide by density: 84 px at a density of 2.625 gives 32 dp.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                TypedValue.deriveDimension(TypedValue.COMPLEX_UNIT_DIP, pix, displayMetrics)
            } else {
                val density = displayMetrics.density
                // Zero density returns 0 instead of letting the float division produce Infinity or
                // NaN.
                if (density == 0f) {
                    return 0f
                }
                pix / density
            }
        }

        // Cut: a copy of Compose pointer helpers (isPrecisePointer); no file calls it.

        // Moved: isCustomTabEnabled went to com.yandex.browser.customtab.CustomTabAvailability.

        @JvmStatic
        fun createIntent(
            context: Context,
            properties: PassportLogoutPropertiesImpl,
            logoutBehaviour: LogoutBehaviour
        ): Intent {
            // Two single-entry bundles are merged into one extras bundle, so the receiving
            // activity must read these exact key strings.
            val bundles = arrayOf(
                bundleOf("passport-logout-properties" to properties),
                bundleOf("passport-logout-behaviour" to logoutBehaviour)
            )
            val bundle = Bundle()
            for (part in bundles) {
                bundle.putAll(part)
            }
            // The intent is explicit, targeting LogoutComposeActivity, and carries both entries as
            // extras.
            return Intent(context, LogoutComposeActivity::class.java).apply { putExtras(bundle) }
        }

        @JvmStatic
        fun getCoroutineScope(activity: Activity): CoroutineScope {
            // An activity that implements LifecycleOwner gives a scope cancelled on destroy; any
            // other activity falls back to GlobalScope, which is never cancelled, so launched work
            // outlives the activity.
            val owner = activity as? LifecycleOwner
            return owner?.lifecycle?.coroutineScope ?: GlobalScope
        }

        @JvmStatic
        fun getExternalFilesDirSafely(context: Context, type: String?): File? {
            // A RuntimeException from the platform call is reported through MainReporter and
            // turned into null, so callers handle one failure value.
            return try {
                context.getExternalFilesDir(type)
            } catch (e: RuntimeException) {
                MainReporter.logError("ABRO-15794", "Exception from getExternalFilesDir for $type", e)
                null
            }
        }

        // Cut: sync(target, source), which copied a fake omnibox tile's label, container, teaser
        // and prompt icons between two tiles of a merged TileBoard.Tile type; no file calls it.

        // Cut: a copy of Compose text-selection gestures (awaitDown, mouseSelection,
        // touchSelection); no file calls it.

        @JvmStatic
        @Composable
        fun AntiAdSwitchView(
            checked: Boolean,
            onCheckedChange: (Boolean) -> Unit,
            modifier: Modifier = Modifier,
            width: Dp = 42.dp,
            height: Dp = 32.dp,
            trackWidth: Dp = 24.dp,
            trackHeight: Dp = 14.dp,
            thumbRadius: Dp = 10.dp,
        ) {
            // The geometry is computed once per composition in dp. With the defaults, trackStart
            // is (42 - 24) / 2 = 9, trackRadius is 7, centerY is 16, thumbInset is 5, startX is 9
            // + 7 - 5 = 11 and endX is 24 - 7 + 9 + 5 = 31, so the thumb centre travels from 11 to
            // 31 dp.
            val trackStart = remember { (width - trackWidth) / 2 }
            val trackRadius = remember { trackHeight / 2 }
            val centerY = remember { height / 2 }
            val thumbInset = remember { thumbRadius / 2 }
            val startX = remember { trackStart + trackRadius - thumbInset }
            val endX = remember { trackWidth - trackRadius + trackStart + thumbInset }
            // Only the colour is keyed on checked, so it is rebuilt when the value flips.
            val color = remember(checked) { Color(if (checked) 0xFFFFCC00 else 0xFFC8C8C8) }
            // The whole box toggles with no indication and carries the Switch role for
            // accessibility; the thumb adds its own ripple.
            Box(
                modifier = modifier
                    .size(width, height)
                    .toggleable(
                        value = checked,
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        enabled = true,
                        role = Role.Switch,
                        onValueChange = onCheckedChange,
                    )
            ) {
                // The track reuses the thumb colour at 30% alpha, centred in the box.
                Track(trackWidth, trackHeight, color.copy(alpha = 0.3f), Modifier.align(Alignment.Center))
                Thumb(thumbRadius, startX, endX, centerY, color, checked, onCheckedChange)
            }
        }

        @JvmStatic
        @Composable
        fun Thumb(
            radius: Dp,
            startX: Dp,
            endX: Dp,
            centerY: Dp,
            color: Color,
            checked: Boolean,
            onCheckedChange: (Boolean) -> Unit,
            modifier: Modifier = Modifier,
        ) {
            val density = LocalDensity.current
            val interactionSource = remember { MutableInteractionSource() }
            val isDragging = remember { mutableStateOf(false) }
            // The rest position is endX when checked and startX when not; dragX is reset to it
            // whenever it changes.
            val targetX = remember(checked, startX, endX) { if (checked) endX else startX }
            val dragX = remember(targetX) { mutableStateOf(targetX) }
            // The thumb follows dragX while a drag is active and the rest position otherwise,
            // through a 120 ms tween. Subtracting the radius turns the centre into a left offset:
            // checked with defaults gives 31 - 10 = 21 dp.
            val thumbX = animateDpAsState(
                targetValue = if (isDragging.value) dragX.value else targetX,
                animationSpec = tween(durationMillis = 120),
                label = "thumbCenterX",
            ).value - radius
            // The thumb is centred vertically: 16 - 10 = 6 dp from the top with the defaults.
            val thumbY = remember { centerY - radius }
            val diameter = radius * 2
            // The ripple, clickable and draggable share one interaction source, so the unbounded
            // ripple, whose radius is the full diameter, shows for both presses and drags.
            Spacer(
                modifier
                    .offset(thumbX, thumbY)
                    .size(diameter)
                    .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
                    .indication(
                        interactionSource,
                        ripple(bounded = false, radius = diameter, color = color.copy(alpha = 0.15f))
                    )
                    .shadow(2.dp, CircleShape)
                    .background(color, CircleShape)
                    .clickable(interactionSource = interactionSource, indication = null) {
                        // Tapping the thumb requests the opposite value and leaves the parent to
                        // apply it.
                        onCheckedChange(!checked)
                    }
                    .draggable(
                        state = rememberDraggableState { delta ->
                            val deltaDp = with(density) { delta.toDp() }
                            // Each pixel delta is converted to dp and the position is clamped, so
                            // the thumb never leaves the startX to endX range.
                            dragX.value = (dragX.value + deltaDp).coerceIn(startX, endX)
                        },
                        orientation = Orientation.Horizontal,
                        interactionSource = interactionSource,
                        onDragStarted = { isDragging.value = true },
                        onDragStopped = {
                            isDragging.value = false
                            val newChecked = dragX.value > (startX + endX) / 2
                            if (newChecked != checked) {
                                onCheckedChange(newChecked)
                            }
                        },
                    )
            )
        }

        @JvmStatic
        @Composable
        fun Track(width: Dp, height: Dp, color: Color, modifier: Modifier) {
            // Clipping to CircleShape on a non-square size gives fully rounded ends, so the
            // rectangular background fills a pill shape.
            Spacer(
                modifier
                    .size(width, height)
                    .clip(CircleShape)
                    .background(color, RectangleShape)
            )
        }

        // Moved: ChatListChipsFilterBlock went to the chat list's views/ChatListChipsFilterBlock.kt.

        // Moved: ProfileButton went to the profile login's view/ProfileButton.kt.

        // Moved: ShuffleButton and its click (shuffleButtonOnClick) went to the media control's
        // playlistcontrol/ShuffleButton.kt.

        @OptIn(ExperimentalComposeUiApi::class)
        @JvmStatic
        @Composable
        fun Stories(
            modifier: Modifier,
            pageCount: Int,
            config: StoriesConfig,
            controller: StoriesControllerImpl,
            onFinished: () -> Unit,
            content: @Composable (Int) -> Unit,
        ) {
            // The UI state is collected with lifecycle awareness, and the reads of uiState.value
            // below trigger recomposition or lambda re-reads.
            val uiState = controller.uiState.collectAsStateWithLifecycle()
            // The controller observes the host lifecycle for as long as this composable stays in
            // composition.
            observeLifecycle(controller, LocalLifecycleOwner.current.lifecycle)
            // The effect starts once. Because snapshotFlow emits only distinct values, onFinished
            // runs on each transition of endReached to true, not on every recomposition.
            LaunchedEffect(Unit) {
                snapshotFlow { uiState.value.endReached }.collect { finished ->
                    if (finished) {
                        onFinished()
                    }
                }
            }
            val onPressed = controller::onPressed
            val onReleased = controller::onReleased
            val onClicked = controller::onClicked
            var storiesModifier = modifier
                .fillMaxSize()
                .composed {
                    // A press reports onPressed, waits until the pointer is released or cancelled,
                    // then reports onReleased. A tap passes true for the right half: at a width of
                    // 1080, x = 700 gives true.
                    Modifier.pointerInput(Unit) {
                        detectTapGestures(
                            onPress = {
                                onPressed()
                                tryAwaitRelease()
                                onReleased()
                            },
                            onTap = { offset -> onClicked(offset.x > size.width / 2) },
                        )
                    }
                }
            val swipeToDismiss: (Modifier) -> Modifier = { base ->
                base.pointerInput(Unit) {
                    // Every drag event with a positive, meaning downward, delta calls close, so a
                    // single swipe can call it several times.
                    detectVerticalDragGestures { _, dragAmount ->
                        if (dragAmount > 0) {
                            controller.close()
                        }
                    }
                }
            }
            // The swipe detector is chained after the tap detector, so both gestures are handled
            // in one modifier chain.
            if (config.swipeToDismissEnabled) {
                storiesModifier = storiesModifier.then(swipeToDismiss(Modifier))
            }
            // Exposing test tags as resource ids lets UI tests find the close button tag below.
            Box(storiesModifier.semantics { testTagsAsResourceId = true }) {
                // The pager reads the active page through a lambda, so it sees the current state,
                // and reports page changes back through changeActivePage.
                StoriesPager(
                    pageCount,
                    config.beyondBoundsPageCount,
                    { uiState.value.activePagePosition },
                    controller::changeActivePage,
                    controller,
                    content,
                )
                // The progress lambda indexes indicatorsProgress by page, so the list must hold at
                // least pageCount entries.
                StoryIndicators(
                    Modifier.statusBarsPadding().padding(30.dp, 20.dp, 30.dp, 20.dp),
                    config.indicatorBackgroundColor,
                    config.indicatorProgressColor,
                    pageCount,
                    { page -> uiState.value.indicatorsProgress[page] },
                )
                // The close button sits top-end below the status bar, and its tint matches the
                // indicator progress colour.
                if (config.closeIconEnabled) {
                    IconButton(
                        onClick = controller::close,
                        modifier = Modifier
                            .statusBarsPadding()
                            .padding(top = 34.dp, end = 16.dp)
                            .width(48.dp)
                            .height(48.dp)
                            .align(Alignment.TopEnd)
                            .testTag("smartcamera:onboarding_story_close"),
                    ) {
                        Icon(Icons.Filled.Close, contentDescription = null, tint = config.indicatorProgressColor)
                    }
                }
            }
        }

        @JvmStatic
        @Composable
        fun observeLifecycle(controller: StoriesControllerImpl, lifecycle: Lifecycle) {
            // Keying on the lifecycle means that when it changes, the controller is removed from
            // the old one before being added to the new one; leaving composition also removes it.
            DisposableEffect(lifecycle) {
                lifecycle.addObserver(controller)
                onDispose {
                    lifecycle.removeObserver(controller)
                }
            }
        }
    }
}
