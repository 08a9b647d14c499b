/*
 * Collects unrelated static helpers in the companion of an abstract class whose own methods answer
 * reflection questions about record classes. The Compose helpers build tab and tray widgets,
 * and a layout that stacks its children. The view helpers
 * search trees depth-first, place tooltips and snapshot views, and the paragraph helpers
 * binary-search ParagraphInfo lists. The JSON helpers turn config objects into filters and params,
 * wrapping parse errors in RuntimeException.
 */
package androidx.tracing

import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.hardware.camera2.CameraDevice
import android.hardware.display.DisplayManager
import android.os.Build
import android.util.Base64
import android.view.Display
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.appcompat.widget.AppCompatDrawableManager
import androidx.camera.camera2.internal.CameraDeviceStateCallbacks
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.ParagraphInfo
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.view.children
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.sqlite.db.SupportSQLiteDatabase
import com.yandex.alicekit.core.utils.dpToPx
import com.facebook.FacebookSdk
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.evraro.cookies.ShimmerItem
import com.yandex.alice.scenario.PageScenario
import com.yandex.alice.scenario.PageScenarioDelegate
import com.yandex.chatlist.presentation.chatlist.models.TabUiItem
import com.yandex.chatlist.presentation.common.theme.LocalChatListThemeColors
import com.yandex.chatlist.presentation.common.theme.LocalChatListThemeTypography
import com.yandex.div.core.util.AccessibilityStateProvider
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.Div
import com.yandex.div2.DivTooltip
import com.yandex.div2.toPx
import com.yandex.iot.media.control.core.DeviceError
import com.yandex.passport.internal.ui.common.component.PassportRadioButton
import com.yandex.yazeka.R
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.chromium.content_public.browser.WebContents
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import android.graphics.Color as AndroidColor

abstract class TraceApp() {

    constructor(@Suppress("UNUSED_PARAMETER") variant: Int) : this()

    /**
     * Each lookup takes a class, and here also a field, and returns a reflection handle or a
     * nullable result; the implementation decides when null comes back.
     */
    abstract fun getAccessor(recordClass: Class<*>, field: Field): Method?

    abstract fun getCanonicalRecordConstructor(recordClass: Class<*>): Constructor<*>?

    abstract fun getRecordComponentNames(recordClass: Class<*>): Array<String>?

    abstract fun isRecord(type: Class<*>): Boolean

    companion object {
        @JvmField
        var isEnabled: Boolean = false

        // AndroidX's own tracing calls, which reach this class in the library's place.
        @JvmStatic
        fun isEnabled(): Boolean = android.os.Trace.isEnabled()

        @JvmStatic
        fun forceEnableAppTracing() {}

        @JvmStatic
        fun beginSection(label: String) = android.os.Trace.beginSection(label.take(127))

        @JvmStatic
        fun endSection() = android.os.Trace.endSection()

        @JvmStatic
        fun beginAsyncSection(methodName: String, cookie: Int) = android.os.Trace.beginAsyncSection(methodName.take(127), cookie)

        @JvmStatic
        fun endAsyncSection(methodName: String, cookie: Int) = android.os.Trace.endAsyncSection(methodName.take(127), cookie)

        @JvmStatic
        fun setCounter(counterName: String, counterValue: Int) = android.os.Trace.setCounter(counterName.take(127), counterValue.toLong())

        /**
         * Centres the error's toString() text in the full available area, using a single
         * constraint reference tied to the parent.
         */
        @Composable
        @JvmStatic
        fun ErrorScreen(modifier: Modifier, error: DeviceError) {
            ConstraintLayout(modifier = modifier.fillMaxSize()) {
                val message = createRef()
                Text(
                    text = error.toString(),
                    modifier = Modifier.constrainAs(message) { centerTo(parent) },
                )
            }
        }

        /**
         * The whole row is one selectable radio item, so a tap anywhere on it calls onClick.
         */
        @Composable
        @JvmStatic
        fun LogoutRadioRow(
            selected: Boolean,
            title: String,
            subtitle: String,
            onClick: () -> Unit,
            modifier: Modifier = Modifier,
        ) {
            // indication null means pressing shows no ripple. Role.RadioButton lets accessibility
            // services announce the row as a radio choice with its selected state.
            Row(
                modifier = modifier
                    .selectable(
                        selected = selected,
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        enabled = true,
                        role = Role.RadioButton,
                        onClick = onClick,
                    )
                    .fillMaxWidth(),
            ) {
                // The radio button sits in a fixed 48 dp square, and the title and subtitle column
                // gets 10 dp of vertical padding to line up with it.
                PassportRadioButton(checked = selected, modifier = Modifier.size(48.dp))
                Column(modifier = Modifier.padding(top = 10.dp, bottom = 10.dp)) {
                    Text(
                        text = title,
                        modifier = Modifier.padding(bottom = 2.dp),
                        color = MaterialTheme.colorScheme.primary,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    Text(
                        text = subtitle,
                        color = MaterialTheme.colorScheme.secondary,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        }

        /**
         * Stacks all children at the top-start corner and sizes itself to the largest child.
         */
        @Composable
        @JvmStatic
        fun SimpleLayout(modifier: Modifier, content: @Composable () -> Unit) {
            Layout(content = content, modifier = modifier) { measurables, constraints ->
                val placeables = measurables.map { it.measure(constraints) }
                // Each dimension is the largest child's value but never below the min constraint;
                // e.g. children 50x20 and 30x40 under min 0x0 give 50x40, and with minWidth 60 the
                // width becomes 60. Children are measured with the same constraints, so none
                // exceeds the max.
                val width = placeables.fold(constraints.minWidth) { acc, placeable -> maxOf(acc, placeable.width) }
                val height = placeables.fold(constraints.minHeight) { acc, placeable -> maxOf(acc, placeable.height) }
                layout(width, height) {
                    // placeRelative mirrors x in right-to-left layouts, so with offset 0 every
                    // child sits at the start edge.
                    placeables.forEach { it.placeRelative(0, 0) }
                }
            }
        }

        /**
         * Shows a 24 dp circular badge holding the page favicon, or a shimmer placeholder while
         * the image flow still yields null, followed by a single-line ellipsised title.
         */
        @Composable
        @JvmStatic
        fun TabBadge(item: TabUiItem, modifier: Modifier) {
            // The provider is asked for an image 12 dp across, converted to pixels, and the
            // collected value starts as null.
            val pageImage by item.pageImageProvider(dpToPx(12)).collectAsState(initial = null)
            // The test tag includes the title, so tests can find a given tab; two tabs with the
            // same title share a tag.
            Row(modifier = modifier.testTag("tab_item_title_" + item.title)) {
                val colors = LocalChatListThemeColors.current
                Box(
                    modifier = Modifier
                        .size(24.dp)
                        .clip(CircleShape)
                        .background(colors.backgroundAppliedControlSecondary, CircleShape),
                    contentAlignment = Alignment.Center,
                ) {
                    // The favicon is drawn untinted in its own colours. Because Icon returns Unit,
                    // the elvis reaches ShimmerItem only when pageImage is null.
                    pageImage?.let { bitmap ->
                        Icon(
                            painter = BitmapPainter(bitmap.asImageBitmap()),
                            contentDescription = stringResource(R.string.yazeka_chatlist_page_favicon_description),
                            modifier = Modifier.size(12.dp).clip(CircleShape),
                            tint = Color.Unspecified,
                        )
                    } ?: ShimmerItem(modifier = Modifier.size(12.dp).clip(CircleShape))
                }
                Spacer(Modifier.width(6.dp))
                Text(
                    text = item.title,
                    modifier = Modifier
                        .wrapContentSize()
                        .align(Alignment.CenterVertically),
                    color = colors.textAndIconPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = LocalChatListThemeTypography.current.captionMedium,
                )
            }
        }

        /**
         * The image is clipped to 16 dp corners before clickable is applied, so the ripple,
         * coloured from a resource, stays inside the rounded shape. Crop scaling fills the bounds.
         */
        @Composable
        @JvmStatic
        fun TrayIconView(
            modifier: Modifier,
            painter: Painter,
            contentDescription: String?,
            onClick: () -> Unit,
        ) {
            Image(
                painter = painter,
                contentDescription = contentDescription,
                modifier = modifier
                    .clip(RoundedCornerShape(16.dp))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(color = colorResource(R.color.bro_omnibar_tray_touch_color)),
                        onClick = onClick,
                    ),
                contentScale = ContentScale.Crop,
            )
        }

        /**
         * Returns the popup's top-left corner in window coordinates. It starts at the anchor's
         * window position, shifts by the tooltip position's ordinal, then adds the tooltip offset
         * converted to pixels.
         */
        @JvmStatic
        fun calcPopupLocation(
            popupView: View,
            anchorView: View,
            tooltip: DivTooltip,
            resolver: ExpressionResolver,
        ): Point {
            val location = IntArray(2)
            anchorView.getLocationInWindow(location)
            val point = Point(location[0], location[1])
            val position = tooltip.position.evaluate(resolver)
            val offset = tooltip.offset

            // Horizontal shift: ordinals 0, 1 and 7 put the popup's right edge at the anchor's
            // left edge, 2, 6 and 8 centre it, and 3, 4 and 5 place it just right of the anchor.
            // E.g. anchor x 100 and width 80 with popup width 40 at ordinal 2 gives 100 + 20 =
            // 120.
            point.x += when (position.ordinal) {
                0, 1, 7 -> -popupView.width
                2, 6, 8 -> (anchorView.width - popupView.width) / 2
                3, 4, 5 -> anchorView.width
                else -> throw NoWhenBranchMatchedException()
            }
            // Vertical shift: 0, 4 and 8 centre the popup, 1, 2 and 3 place it above, and 5, 6 and
            // 7 place it below. E.g. anchor y 200 and height 50 at ordinal 6 gives 250. Any other
            // ordinal throws NoWhenBranchMatchedException.
            point.y += when (position.ordinal) {
                0, 4, 8 -> (anchorView.height - popupView.height) / 2
                1, 2, 3 -> -popupView.height
                5, 6, 7 -> anchorView.height
                else -> throw NoWhenBranchMatchedException()
            }

            val displayMetrics = anchorView.resources.displayMetrics
            // A missing offset or axis adds 0. Each value that is present goes through
            // DivDimension.toPx with the anchor's display metrics and the same resolver.
            point.x += offset?.x?.let { it.toPx(displayMetrics, resolver) } ?: 0
            point.y += offset?.y?.let { it.toPx(displayMetrics, resolver) } ?: 0
            return point
        }

        /**
         * With no callbacks this returns a no-op callback, with one it returns that callback
         * itself without wrapping, and with two or more it wraps them in camera2's combo callback.
         */
        @JvmStatic
        fun createComboCallback(callbacks: ArrayList<CameraDevice.StateCallback>): CameraDevice.StateCallback {
            if (callbacks.isEmpty()) {
                return CameraDeviceStateCallbacks.createNoOpCallback()
            }
            if (callbacks.size == 1) {
                return callbacks[0]
            }
            return CameraDeviceStateCallbacks.createComboCallback(callbacks)
        }

        /**
         * Only a DefaultItemAnimator is changed; any other animator, or none, is left as it is.
         * Turning change animations off makes updated items rebind in place instead of
         * cross-fading.
         */
        @JvmStatic
        fun disableUpdatesAnimation(view: RecyclerView) {
            (view.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
        }

        /**
         * True only when the default display reports HDR and lists the Dolby Vision HDR type. A
         * missing display service or default display gives false.
         */
        @JvmStatic
        fun doesDisplaySupportDolbyVision(context: Context): Boolean {
            val displayManager = context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager?
            val defaultDisplay = displayManager?.getDisplay(Display.DEFAULT_DISPLAY)
            if (defaultDisplay != null && defaultDisplay.isHdr) {
                for (hdrType in defaultDisplay.hdrCapabilities.supportedHdrTypes) {
                    if (hdrType == Display.HdrCapabilities.HDR_TYPE_DOLBY_VISION) {
                        return true
                    }
                }
            }
            return false
        }

        /**
         * Renders the view into a new bitmap of its current width and height. The check throws
         * IllegalStateException for a view that has not been laid out yet, and a laid-out view of
         * zero size makes createBitmap throw.
         */
        @JvmStatic
        fun drawToBitmap(view: View, config: Bitmap.Config = Bitmap.Config.ARGB_8888): Bitmap {
            check(view.isLaidOut) { "View needs to be laid out before calling drawToBitmap()" }
            val bitmap = Bitmap.createBitmap(view.width, view.height, config)
            val canvas = Canvas(bitmap)
            // Translating by the negative scroll puts the scrolled, visible region at the bitmap
            // origin; e.g. with scrollY 300, content from row 300 onward is drawn starting at y 0.
            canvas.translate(-view.scrollX.toFloat(), -view.scrollY.toFloat())
            view.draw(canvas)
            return bitmap
        }

        /**
         * IF EXISTS turns a missing table into a no-op instead of an SQL error.
         */
        @JvmStatic
        fun dropTable(database: SupportSQLiteDatabase, tableName: String) {
            database.execSQL("DROP TABLE IF EXISTS $tableName")
        }

        /**
         * Depth-first pre-order search that returns the first view whose tag equals the string. A
         * parent is checked before its children and earlier children before later ones; null means
         * no match anywhere in the subtree.
         */
        @JvmStatic
        fun findBringToTopView(view: View, tag: String): View? {
            if (view.tag == tag) {
                return view
            }
            if (view is ViewGroup) {
                for (child in view.children) {
                    val found = findBringToTopView(child, tag)
                    if (found != null) {
                        return found
                    }
                }
            }
            return null
        }

        /**
         * Depth-first search for the first view whose tooltip list, stored under div_tooltips_tag,
         * has a tooltip with this id. It returns that tooltip paired with the view holding it, and
         * a tag that is not a List counts as having no tooltips.
         */
        @JvmStatic
        fun findChildWithTooltip(view: View, id: String): Pair<DivTooltip, View>? {
            @Suppress("UNCHECKED_CAST")
            val tooltips = view.getTag(R.id.div_tooltips_tag) as? List<DivTooltip>
            if (tooltips != null) {
                for (tooltip in tooltips) {
                    if (tooltip.id == id) {
                        return tooltip to view
                    }
                }
            }
            if (view is ViewGroup) {
                for (child in view.children) {
                    val found = findChildWithTooltip(child, id)
                    if (found != null) {
                        return found
                    }
                }
            }
            return null
        }

        /**
         * Binary search for the paragraph whose range from startIndex up to but not including
         * endIndex holds index. The list must be sorted and non-empty; last() throws
         * NoSuchElementException on an empty list.
         */
        @JvmStatic
        internal fun findParagraphByIndex(index: Int, paragraphInfoList: List<ParagraphInfo>): Int {
            val lastLineEnd = paragraphInfoList.last().endIndex
            require(index <= paragraphInfoList.last().endIndex) {
                "Index $index should be less or equal than last line's end $lastLineEnd"
            }
            // The comparator returns 1 when the paragraph lies after index and -1 when it lies
            // before. E.g. with paragraphs [0,5) and [5,12), index 7 returns 1. With no match,
            // binarySearch returns minus the insertion point minus one, e.g. -3 for index 12
            // there.
            return paragraphInfoList.binarySearch { paragraphInfo ->
                when {
                    paragraphInfo.startIndex > index -> 1
                    paragraphInfo.endIndex <= index -> -1
                    else -> 0
                }
            }
        }

        /**
         * The same search over line indices: it finds the paragraph whose line range from
         * startLineIndex up to but not including endLineIndex contains lineIndex. There is no
         * bounds check, so an empty list returns -1 and a line past the end gives a negative
         * insertion result.
         */
        @JvmStatic
        internal fun findParagraphByLineIndex(lineIndex: Int, paragraphInfoList: ArrayList<ParagraphInfo>): Int {
            return paragraphInfoList.binarySearch { paragraphInfo ->
                when {
                    paragraphInfo.startLineIndex > lineIndex -> 1
                    paragraphInfo.endLineIndex <= lineIndex -> -1
                    else -> 0
                }
            }
        }

        /**
         * Clamps y outside the text to the first or last paragraph, then binary-searches
         * top-inclusive, bottom-exclusive bands. E.g. tops 0, 40 and 90 with last bottom 130: y 55
         * returns 1, y -3 returns 0 and y 200 returns 2.
         */
        @JvmStatic
        internal fun findParagraphByY(paragraphInfoList: ArrayList<ParagraphInfo>, y: Float): Int {
            if (y <= 0f) return 0
            // For positive y an empty list throws here, since last() has no element to return.
            if (y >= paragraphInfoList.last().bottom) return paragraphInfoList.lastIndex
            return paragraphInfoList.binarySearch { paragraphInfo ->
                when {
                    paragraphInfo.top > y -> 1
                    paragraphInfo.bottom <= y -> -1
                    else -> 0
                }
            }
        }

        /**
         * Calls action for each non-empty paragraph that overlaps the text range.
         */
        @JvmStatic
        internal fun findParagraphsByRange(
            paragraphInfoList: ArrayList<ParagraphInfo>,
            range: TextRange,
            action: (ParagraphInfo) -> Unit,
        ) {
            // Starts at the paragraph that contains range.min; using min and max makes a reversed
            // selection behave like a forward one.
            val paragraphIndex = findParagraphByIndex(range.min, paragraphInfoList)
            // Visits paragraphs that start before range.max and skips empty ones. E.g. paragraphs
            // [0,5), [5,5), [5,12) and [12,20) with range 3..13 call action on the first, third
            // and fourth.
            for (i in paragraphIndex until paragraphInfoList.size) {
                val paragraph = paragraphInfoList[i]
                if (paragraph.startIndex >= range.max) break
                if (paragraph.startIndex == paragraph.endIndex) continue
                action(paragraph)
            }
        }

        /**
         * Only a SUCCESS result counts; any other ConnectionResult code, such as update required
         * or disabled, gives false.
         */
        @JvmStatic
        fun getAreGooglePlayServicesAvailable(context: Context): Boolean {
            return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
        }

        /**
         * A null theme resolves the colour from the context's resources without applying any
         * theme.
         */
        @JvmStatic
        fun getColor(context: Context, id: Int): Int {
            return context.resources.getColor(id, null)
        }

        /**
         * Loads through the shared AppCompatDrawableManager instance rather than straight from the
         * Context.
         */
        @JvmStatic
        fun getDrawable(context: Context, id: Int): Drawable? {
            return AppCompatDrawableManager.get().getDrawable(context, id)
        }

        // getPortraitLayoutId moved to ToolbarViewProvider, getReasoningState to ReasoningState's companion.

        /**
         * Reports whether a div, or any div nested in it, reacts to input. selectedActions counts
         * for every type first. Gallery, Input, Pager, Select, Slider, Switch and Tabs then always
         * count, Indicator and Video never do, and the others count when they have action,
         * actions, double-tap or long-tap actions.
         */
        @JvmStatic
        fun hasAction(div: Div): Boolean {
            if (!div.value().selectedActions.isNullOrEmpty()) {
                return true
            }
            // Container, Custom, Grid and State also recurse into their children and stop at the
            // first match; a State checks a child only through its non-null div. The when has no
            // else branch, so each Div subtype needs its own case.
            return when (div) {
                is Div.Container -> div.value.let { value ->
                    value.action != null ||
                        !value.actions.isNullOrEmpty() ||
                        !value.doubletapActions.isNullOrEmpty() ||
                        !value.longtapActions.isNullOrEmpty() ||
                        value.items?.any { hasAction(it) } == true
                }
                is Div.Custom -> div.value.items?.any { hasAction(it) } == true
                is Div.Gallery -> true
                is Div.GifImage -> div.value.let { value ->
                    value.action != null ||
                        !value.actions.isNullOrEmpty() ||
                        !value.doubletapActions.isNullOrEmpty() ||
                        !value.longtapActions.isNullOrEmpty()
                }
                is Div.Grid -> div.value.let { value ->
                    value.action != null ||
                        !value.actions.isNullOrEmpty() ||
                        !value.doubletapActions.isNullOrEmpty() ||
                        !value.longtapActions.isNullOrEmpty() ||
                        value.items?.any { hasAction(it) } == true
                }
                is Div.Image -> div.value.let { value ->
                    value.action != null ||
                        !value.actions.isNullOrEmpty() ||
                        !value.doubletapActions.isNullOrEmpty() ||
                        !value.longtapActions.isNullOrEmpty()
                }
                is Div.Indicator -> false
                is Div.Input -> true
                is Div.Pager -> true
                is Div.Select -> true
                is Div.Separator -> div.value.let { value ->
                    value.action != null ||
                        !value.actions.isNullOrEmpty() ||
                        !value.doubletapActions.isNullOrEmpty() ||
                        !value.longtapActions.isNullOrEmpty()
                }
                is Div.Slider -> true
                is Div.State -> div.value.let { value ->
                    value.action != null ||
                        !value.actions.isNullOrEmpty() ||
                        !value.doubletapActions.isNullOrEmpty() ||
                        !value.longtapActions.isNullOrEmpty() ||
                        value.states.any { state -> state.div?.let { hasAction(it) } == true }
                }
                is Div.Switch -> true
                is Div.Tabs -> true
                is Div.Text -> div.value.let { value ->
                    value.action != null ||
                        !value.actions.isNullOrEmpty() ||
                        !value.doubletapActions.isNullOrEmpty() ||
                        !value.longtapActions.isNullOrEmpty()
                }
                is Div.Video -> false
            }
        }

        /**
         * Reads the FLAG_DEBUGGABLE bit of the installed application's flags; it does not tell
         * whether a debugger is attached.
         */
        @JvmStatic
        fun isApplicationDebuggable(context: Context): Boolean {
            return (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        }

        /**
         * Launches block in scope with name added to context. CoroutineName is the right operand
         * of +, so it replaces any name already in context.
         */
        @JvmStatic
        fun launchNamed(
            scope: CoroutineScope,
            name: String,
            context: CoroutineContext = EmptyCoroutineContext,
            block: suspend CoroutineScope.() -> Unit,
        ): Job {
            return scope.launch(context + CoroutineName(name), block = block)
        }

        /**
         * Applies the scenario named by the enum constant: null and UNKNOWN open the chat (as
         * openChatInTab's callers pass UNKNOWN), the questions and summarization constants their
         * namesake scenarios.
         */
        @JvmStatic
        fun processScenario(delegate: PageScenarioDelegate, contents: WebContents, scenario: PageScenario?) {
            when (scenario) {
                null, PageScenario.UNKNOWN -> delegate.setChatScenario(contents)
                PageScenario.VIDEO_QUESTIONS -> delegate.setQuestionsScenario(contents)
                PageScenario.SUMMARIZE, PageScenario.VIDEO_SUMMARIZATION -> delegate.setSummarizeScenario(contents)
            }
        }

        /**
         * Sends a window-state-changed event only when the view exists and the provider reports
         * accessibility on. API 30 and later use the constructor, and earlier versions use the
         * obtain() pool.
         */
        @JvmStatic
        fun sendAccessibilityEventUnchecked(view: View?, provider: AccessibilityStateProvider) {
            if (view == null || !provider.isAccessibilityEnabled(view.context)) {
                return
            }
            view.sendAccessibilityEventUnchecked(
                if (Build.VERSION.SDK_INT >= 30) {
                    AccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED)
                } else {
                    AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED)
                }
            )
        }

        /**
         * Writes to private preferences only when all three entries are present, storing each with
         * toString(); if any is missing nothing is written. apply() updates memory at once and
         * writes to disk in the background.
         */
        @JvmStatic
        internal fun setSavedCloudBridgeCredentials(credentials: HashMap<String, Any?>) {
            val sharedPreferences = FacebookSdk.getApplicationContext()
                .getSharedPreferences("com.facebook.sdk.CloudBridgeSavedCredentials", Context.MODE_PRIVATE)
            if (sharedPreferences != null) {
                val datasetId = credentials["dataset_id"]
                val endpoint = credentials["endpoint"]
                val accessKey = credentials["access_key"]
                if (datasetId != null && endpoint != null && accessKey != null) {
                    val editor = sharedPreferences.edit()
                    editor.putString("dataset_id", datasetId.toString())
                    editor.putString("endpoint", endpoint.toString())
                    editor.putString("access_key", accessKey.toString())
                    editor.apply()
                }
            }
        }

        /**
         * Encodes the UTF-8 bytes with the URL-safe alphabet, which uses - and _ in place of + and
         * /. Output is one line and keeps padding; e.g. hi becomes aGk=.
         */
        @JvmStatic
        fun toBase64(value: String): String {
            val bytes = Base64.encode(value.toByteArray(Charsets.UTF_8), Base64.URL_SAFE or Base64.NO_WRAP)
            return String(bytes, Charsets.UTF_8)
        }

        /**
         * Formats an ARGB int as a CSS rgba() string with alpha scaled to 0..1 at three decimals,
         * and Locale.US keeps the dot as decimal separator. E.g. 0x80FF0000 gives
         * rgba(255,0,0,0.502).
         */
        @JvmStatic
        fun toCssRgba(color: Int): String {
            return String.format(
                Locale.US,
                "rgba(%d,%d,%d,%.3f)",
                AndroidColor.red(color),
                AndroidColor.green(color),
                AndroidColor.blue(color),
                AndroidColor.alpha(color) / 255.0,
            )
        }

        /**
         * Caps a label at 127 characters. E.g. a 200-character label keeps its first 127, and a
         * shorter label is returned as the same instance.
         */
        @JvmStatic
        fun truncatedTraceSectionLabel(label: String): String {
            if (label.length <= 127) {
                return label
            }
            return label.substring(0, 127)
        }
    }
}
