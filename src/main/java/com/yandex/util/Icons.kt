/*
 * Groups unrelated top-level helpers: Compose surfaces and screens, drawable tinting and view
 * thumbnails, gradient and circular-reveal builders, little-endian integer decoding, URL query
 * parsing, div expression subscription walkers, transport-stream PCR reading, card network mapping
 * and rebuilding painting strokes as paths with paints. The JvmName makes Java callers see them as
 * static members of Icons, and the Icons typealias to IconsCalls gives Kotlin callers the same
 * prefix for the generic view lookup. The observe functions form a tree: observeDrawable goes down
 * to observeShape, which fans out to the rounded-rectangle, fixed-size and stroke observers. Each
 * of them adds one subscription per expression to the same subscriber with the same callback.
 * Apart from the isEnabled flag, the helpers keep no shared state.
 */
@file:JvmName("Icons")

package com.yandex.util

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.view.animation.PathInterpolator
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontListFontFamily
import androidx.compose.ui.text.font.ResourceFont
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.core.os.getDrawable
import androidx.media3.common.C
import androidx.media3.common.util.ParsableByteArray
import com.galraro.url.CommonUrl
import com.galraro.url.internal.UrlEncoder
import com.google.android.material.circularreveal.CircularRevealWidget
import com.google.protobuf.ByteString
import com.yandex.attachments.common.model.PaintingModel
import com.yandex.attachments.imageviewer.editor.ExportablePath
import com.yandex.attachments.imageviewer.editor.PathAction
import com.yandex.attachments.imageviewer.editor.`PathAction$LineTo`
import com.yandex.attachments.imageviewer.editor.`PathAction$MoveTo`
import com.yandex.attachments.imageviewer.editor.`PathAction$QuadTo`
import com.yandex.div.internal.core.ExpressionSubscriber
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.DivDrawable
import com.yandex.div2.DivEdgeInsets
import com.yandex.div2.DivFixedSize
import com.yandex.div2.DivImage
import com.yandex.div2.DivPivot
import com.yandex.div2.DivRadialGradientCenter
import com.yandex.div2.DivRoundedRectangleShape
import com.yandex.div2.DivShape
import com.yandex.div2.DivSize
import com.yandex.div2.DivStroke
import com.yandex.iot.common.ui.compose.theme.ColorsKt
import com.yandex.iot.common.ui.compose.theme.isInDarkTheme
import com.yandex.iot.qr_multiple.ui.model.QrMultipleUiState
import com.yandex.iot.qr_multiple.ui.ui.NoCameraPermissionContent
import com.yandex.pay.base.core.models.cards.CardNetwork
import com.yandex.smartcamera.compose.kit.LocalColors
import com.yandex.smartcamera.compose.kit.SmartCameraColors
import flex.command.Command
import java.io.File
import java.io.IOException
import java.net.UnknownHostException
import java.util.Collections
import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin
import com.yandex.pay.token.CardNetwork as TokenCardNetwork

/**
 * Process-wide mutable flag that starts as false; as a JvmField, Java code reads and writes it
 * directly as a static field of Icons.
 */
@JvmField
var isEnabled = false

// sProvider moved to com.yandex.browser.quark.QuarkCapabilityProvider.sProvider (its readers).

private const val MIN_ADAPTATION_FIELD_LENGTH_BYTES = 7

/**
 * Count of bytes read for the clock reference; readPcrFromPacket uses only the first five, and of
 * the fifth only its top bit.
 */
private const val PCR_LENGTH_BYTES = 6

// The protobuf ArrayDecoders copies merged in here (decodeVarint32, decodeBytes, decodeMessageList,
// decodeUnknownField, decodeVarint32List, decodeVarint64, mergeGroupField, mergeMessageField) read
// that library's package-private internals and no app code calls them: dropped, as they can't
// compile.

@Composable
fun Card(
    modifier: Modifier,
    shape: Shape = MaterialTheme.shapes.medium,
    elevation: Dp = 1.dp,
    content: @Composable () -> Unit
) {
    // The content color comes from contentColorFor on the theme's surface color, so children drawn
    // inside contrast with the background; shape and elevation default to the theme's medium shape
    // and 1.dp.
    val backgroundColor = MaterialTheme.colors.surface
    Surface(
        modifier = modifier,
        shape = shape,
        color = backgroundColor,
        contentColor = contentColorFor(backgroundColor),
        elevation = elevation,
        content = content
    )
}

fun FontFamily(vararg fonts: ResourceFont): FontListFontFamily = FontListFontFamily(fonts.asList())

@Composable
fun NoCameraPermissionScreen(
    permissionsRequired: QrMultipleUiState.PermissionsRequired,
    onAction: (Any?) -> Unit
) {
    // Picks the modal background constant that matches the current dark or light theme.
    val backgroundColor =
        Color((if (isInDarkTheme()) ColorsKt.BackgroundModalPrimaryColorDark else ColorsKt.BackgroundModalPrimaryColorLight).toULong())
    // background is applied before safeDrawingPadding, so the color fills the whole screen,
    // including behind the system bars, while NoCameraPermissionContent is laid out inside the
    // inset area.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor, RectangleShape)
            .safeDrawingPadding()
    ) {
        NoCameraPermissionContent(permissionsRequired, onAction)
    }
}

// TabsTitle (the chat list tabs header) moved, body unchanged, to
// com.yandex.chatlist.presentation.common.views.menu.TabsGridMenu.kt, beside TabsGridMenuButton.

fun colorizeDrawable(context: Context, id: Int, colorId: Int): Drawable? {
    // Returns null when the resource yields no drawable, so callers must handle a missing icon.
    val drawable: Drawable = getDrawable(context, id) ?: return null
    // mutate gives this drawable its own state, so the color filter below doesn't tint other
    // drawables loaded from the same resource.
    val mutate = drawable.mutate()
    // Bounds are set to the intrinsic size, so the result can be drawn without the caller sizing
    // it first.
    mutate.setBounds(0, 0, mutate.intrinsicWidth, mutate.intrinsicHeight)
    // A colorId of 0 means no tint, and the drawable is returned with its own colors.
    if (colorId != 0) {
        mutate.setColorFilter(context.resources.getColor(colorId), PorterDuff.Mode.SRC_ATOP)
    }
    return mutate
}

fun create(x1: Float, y1: Float, x2: Float, y2: Float) {
    PathInterpolator(x1, y1, x2, y2)
}

/**
 * Returns an AnimatorSet that plays both animators together: one animates the widget's RevealInfo
 * property towards (x, y, startRadius), and the other is a platform circular reveal on the same
 * view.
 */
fun createCircularReveal(
    revealWidget: CircularRevealWidget,
    x: Float,
    y: Float,
    startRadius: Float
): AnimatorSet {
    val circularReveal = ObjectAnimator.ofObject(
        revealWidget,
        CircularRevealWidget.CircularRevealProperty.CIRCULAR_REVEAL,
        CircularRevealWidget.CircularRevealEvaluator.CIRCULAR_REVEAL,
        CircularRevealWidget.RevealInfo(x, y, startRadius)
    )
    val info = revealWidget.revealInfo
    if (info != null) {
        // The platform reveal runs from the widget's current radius to startRadius, centred on x
        // and y truncated to whole pixels; revealWidget must be a View or the cast throws.
        val circularReveal2 = ViewAnimationUtils.createCircularReveal(
            revealWidget as View,
            x.toInt(),
            y.toInt(),
            info.radius,
            startRadius
        )
        val set = AnimatorSet()
        set.playTogether(circularReveal, circularReveal2)
        return set
    }
    // Reached only when the widget has no RevealInfo, so callers must set one before starting the
    // animation.
    throw IllegalStateException("Caller must set a non-null RevealInfo before calling this.")
}

/**
 * Builds a clamped gradient through the view centre at angle degrees, with the start and end
 * points placed so the gradient spans the box's projection onto that direction.
 */
fun createLinearGradient(
    angle: Float,
    gradient: IntArray,
    colorsStops: FloatArray?,
    width: Int,
    height: Int
): LinearGradient {
    val centerX = width.toFloat() / 2f
    val centerY = height.toFloat() / 2f
    val radians = (angle * Math.PI / 180f).toFloat().toDouble()
    val cosASqrtTwo = cos(radians).toFloat()
    val sinASqrtTwo = sin(radians).toFloat()
    val fullX = abs(width * cosASqrtTwo)
    val fullY = abs(height * sinASqrtTwo)
    // Length of the box's projection onto the gradient direction: for width 100, height 50 and
    // angle 0 it is 100, and at angle 90 it is 50.
    val gradientLength = fullY + fullX
    var dx = cosASqrtTwo * gradientLength / 2f
    // Cosine and sine of right angles leave tiny residues such as 6e-17; snapping them to zero
    // keeps vertical and horizontal gradients exactly straight.
    if (abs(0f - dx) <= 0.0001f) {
        dx = 0f
    }
    var dy = sinASqrtTwo * gradientLength / 2f
    if (abs(0f - dy) <= 0.0001f) {
        dy = 0f
    }
    // The y offset is added at the start and subtracted at the end, so angles turn
    // counterclockwise on screen: with width 100, height 50 and angle 90, the gradient runs from
    // (50, 50) up to (50, 0).
    return LinearGradient(
        centerX - dx,
        centerY + dy,
        centerX + dx,
        centerY - dy,
        gradient,
        colorsStops,
        Shader.TileMode.CLAMP
    )
}

/**
 * Reads four bytes as a little-endian Int: bytes 01 02 03 04 give 0x04030201. position through
 * position + 3 must lie inside the array, or the read throws.
 */
fun decodeFixed32(position: Int, bytes: ByteArray): Int {
    val low = (bytes[position].toInt() and 0xff) or
        ((bytes[position + 1].toInt() and 0xff) shl 8) or
        ((bytes[position + 2].toInt() and 0xff) shl 16)
    return ((bytes[position + 3].toInt() and 0xff) shl 24) or low
}

/**
 * Same little-endian assembly over eight bytes; each byte is masked before shifting, so sign bits
 * of negative bytes don't spread into the higher bytes.
 */
fun decodeFixed64(position: Int, bytes: ByteArray): Long {
    val low = (bytes[position].toLong() and 0xffL) or
        ((bytes[position + 1].toLong() and 0xffL) shl 8) or
        ((bytes[position + 2].toLong() and 0xffL) shl 16) or
        ((bytes[position + 3].toLong() and 0xffL) shl 24) or
        ((bytes[position + 4].toLong() and 0xffL) shl 32) or
        ((bytes[position + 5].toLong() and 0xffL) shl 40) or
        ((bytes[position + 6].toLong() and 0xffL) shl 48)
    return ((bytes[position + 7].toLong() and 0xffL) shl 56) or low
}

/** Kotlin callers reach this file's functions as Icons.name, the form Java callers use. */
typealias Icons = IconsCalls

/**
 * Holds the generic form of findChildViewById, reached through the Icons typealias, so callers get
 * a typed view without casting.
 */
object IconsCalls {
    /**
     * The cast is unchecked: if the found view has another type, the ClassCastException appears
     * where the caller uses the result, not here.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findChildViewById(id: Int, view: View): T? =
        com.yandex.util.findChildViewById(id, view) as T?
}

/**
 * Searches each direct child's subtree in child order and returns the first match; the given view
 * itself is never matched, and any view that isn't a ViewGroup gives null.
 */
fun findChildViewById(id: Int, view: View): View? {
    if (view is ViewGroup) {
        val count = view.childCount
        for (index in 0 until count) {
            val findViewById = view.getChildAt(index).findViewById<View>(id)
            if (findViewById != null) {
                return findViewById
            }
        }
    }
    return null
}

@Composable
fun getColors(): SmartCameraColors = LocalColors.current

/**
 * Returns the dark_url parameter of the first extension whose id is theme_support, or null if
 * there are no extensions, no such extension or no params.
 */
fun DivImage.getDarkUrl(): String? {
    return this.extensions?.firstOrNull { it.id == "theme_support" }?.params?.optString("dark_url")
}

fun CommonUrl.getEncodedQuery(): String? {
    val url = urlString
    val schemeEnd = url.indexOf(':')
    val queryStart = url.indexOf('?', schemeEnd)
    var query: String? = null
    if (queryStart != -1) {
        val fragmentStart = url.indexOf('#', schemeEnd)
        if (fragmentStart == -1) {
            query = url.substring(queryStart + 1)
        } else if (fragmentStart >= queryStart) {
            query = url.substring(queryStart + 1, fragmentStart)
        }
    }
    return query
}

/**
 * Splits the query on '&' and returns the decoded value of the first pair whose name matches.
 * Throws IllegalStateException for a non-hierarchical URL.
 */
@JvmName("getQueryParameter_f_rP_lE")
fun CommonUrl.getQueryParameter(parameter: String): String? {
    if (isHierarchical) {
        val query = getEncodedQuery() ?: return null
        // The name is encoded once and compared to the raw query text, so names are matched in
        // their encoded form.
        val encodedParameter = UrlEncoder.encode(parameter, null)
        val len = query.length
        var start = 0
        while (true) {
            val nextAmpersand = query.indexOf('&', start)
            val next = if (nextAmpersand != -1) nextAmpersand else len
            var separator = query.indexOf('=', start)
            // A '=' that is missing or lies past the next '&' belongs to no pair, so the separator
            // moves to the pair's end and the whole pair counts as the name.
            if (separator > next || separator == -1) {
                separator = next
            }
            if (separator - start == encodedParameter.length &&
                query.regionMatches(start, encodedParameter, 0, encodedParameter.length)
            ) {
                // For query "a=1&b&c=x+y", asking for b gives "", c gives "x y", and d gives null
                // after the last pair.
                if (separator == next) {
                    return ""
                }
                return Uri.decode(query.substring(separator + 1, next).replace('+', ' '))
            }
            if (nextAmpersand == -1) {
                return null
            }
            start = nextAmpersand + 1
        }
    }
    throw IllegalStateException("Not hierarchical url")
}

/**
 * Returns the decoded names of all pairs in first-seen order, with duplicates collapsed:
 * "a=1&b&a=2" gives [a, b]. The set can't be modified, and a non-hierarchical URL throws.
 */
@JvmName("getQueryParameterNames_hmGENKo")
fun CommonUrl.getQueryParameterNames(): Set<String> {
    if (isHierarchical) {
        val query = getEncodedQuery() ?: return emptySet()
        val names = LinkedHashSet<String>()
        var start = 0
        // The do-while runs at least once, so an empty query gives one empty name, while a
        // trailing '&' ends the loop without adding an empty name.
        do {
            var next = query.indexOf('&', start)
            if (next == -1) next = query.length
            var separator = query.indexOf('=', start)
            if (separator > next || separator == -1) separator = next
            names.add(Uri.decode(query.substring(start, separator)))
            start = next + 1
        } while (start < query.length)
        return Collections.unmodifiableSet(names)
    }
    throw IllegalStateException("Not hierarchical url")
}

/**
 * A file URI is turned into a FileProvider content URI under the app's package authority, and
 * getUriForFile throws if the file is outside that provider's configured paths; any other scheme
 * is returned unchanged.
 */
fun getUriForAnnotation(context: Context, uri: Uri): Uri =
    if (uri.scheme == "file") {
        FileProvider.getUriForFile(
            context,
            context.packageName + ".FileProvider",
            Command.toFile(uri)
        )
    } else {
        uri
    }

/**
 * Linear interpolation along the line through the two points: (0, 0), (10, 20) and x = 5 give 10.
 * Equal x1 and x2 divide by zero and give an infinite value or NaN.
 */
fun getYByTwoPoints(x1: Float, y1: Float, x2: Float, y2: Float, x: Float): Float =
    (y2 - y1) * (x - x1) / (x2 - x1) + y1

/**
 * Matches an UnknownHostException either thrown directly or wrapped one level deep as the cause of
 * an IOException; deeper causes aren't checked.
 */
fun isInternetConnectionLostInSloth(error: Throwable): Boolean =
    error is UnknownHostException || (error as? IOException)?.cause is UnknownHostException

fun isUniSocChipsetDevice(): Boolean {
    // && binds tighter than ||, so the result is: Spreadtrum SoC (the field exists only from API
    // 31), or hardware starting with "ums", or an Itel maker or brand whose hardware starts with
    // "sp".
    return ((Build.VERSION.SDK_INT >= 31 && "Spreadtrum".equals(Build.SOC_MANUFACTURER, ignoreCase = true) ||
            Build.HARDWARE.lowercase(Locale.ROOT).startsWith("ums")) ||
            (Build.MANUFACTURER.equals("Itel", ignoreCase = true) ||
                    Build.BRAND.equals("Itel", ignoreCase = true)) &&
            Build.HARDWARE.lowercase(Locale.ROOT).startsWith("sp"))
}

/**
 * Draws the view into a new width by height bitmap, scaled down or up; returns null if either
 * requested size or the view's laid-out size isn't positive.
 */
fun makeThumbnail(view: View, width: Int, height: Int): Bitmap? {
    if (width <= 0 || height <= 0) return null
    val w = view.width
    val h = view.height
    if (w <= 0 || h <= 0) return null
    val bmFull = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bmFull)
    // Both axes use the width ratio: a 1000x500 view with width 200 gives 0.2, so height only sets
    // the bitmap size and doesn't change the scale.
    val scale = width.toFloat() / w
    canvas.scale(scale, scale)
    view.draw(canvas)
    return bmFull
}

fun nullIfEmpty(value: String?): String? =
    if (!value.isNullOrEmpty()) value else null

/**
 * Subscribes the callback to the drawable's color and then walks its shape and stroke; a null
 * shape adds nothing.
 */
fun observeDrawable(
    subscriber: ExpressionSubscriber,
    shape: DivDrawable.Shape?,
    resolver: ExpressionResolver,
    callback: (Any) -> Unit
) {
    if (shape == null) {
        return
    }
    val drawable = shape.value
    subscriber.addSubscription(drawable.color.observe(resolver, callback))
    observeShape(subscriber, drawable.shape, resolver, callback)
    observeStroke(subscriber, drawable.stroke, resolver, callback)
}

fun observeEdgeInsets(
    subscriber: ExpressionSubscriber,
    insets: DivEdgeInsets?,
    resolver: ExpressionResolver,
    callback: (Any) -> Unit
) {
    if (insets == null) {
        return
    }
    val end = insets.end
    subscriber.addSubscription(insets.top.observe(resolver, callback))
    subscriber.addSubscription(insets.bottom.observe(resolver, callback))
    val start = insets.start
    // start and end take over from left and right: left and right are observed only when both
    // start and end are null, while top and bottom are always observed.
    if (start == null && end == null) {
        subscriber.addSubscription(insets.left.observe(resolver, callback))
        subscriber.addSubscription(insets.right.observe(resolver, callback))
        return
    }
    subscriber.addSubscription(start?.observe(resolver, callback))
    subscriber.addSubscription(end?.observe(resolver, callback))
}

/**
 * Watches both the number and the unit, so a change of either one fires the callback.
 */
fun observeFixedSize(
    subscriber: ExpressionSubscriber,
    size: DivFixedSize?,
    resolver: ExpressionResolver,
    callback: (Any) -> Unit
) {
    if (size == null) {
        return
    }
    subscriber.addSubscription(size.value.observe(resolver, callback))
    subscriber.addSubscription(size.unit.observe(resolver, callback))
}

/**
 * A fixed pivot watches its optional value and its unit, a percentage pivot watches its value, and
 * null or any other kind adds nothing.
 */
fun observePivot(
    subscriber: ExpressionSubscriber,
    pivot: DivPivot?,
    resolver: ExpressionResolver,
    callback: (Any) -> Unit
) {
    if (pivot is DivPivot.Fixed) {
        val fixed = pivot.value
        subscriber.addSubscription(fixed.value?.observe(resolver, callback))
        subscriber.addSubscription(fixed.unit.observe(resolver, callback))
    } else if (pivot is DivPivot.Percentage) {
        subscriber.addSubscription(pivot.value.value.observe(resolver, callback))
    }
}

/**
 * Handles only the fixed and relative center kinds; null or any other kind adds no subscription.
 */
fun observeRadialGradientCenter(
    subscriber: ExpressionSubscriber,
    center: DivRadialGradientCenter?,
    resolver: ExpressionResolver,
    callback: (Any) -> Unit
) {
    if (center is DivRadialGradientCenter.Fixed) {
        val fixed = center.value
        subscriber.addSubscription(fixed.unit.observe(resolver, callback))
        subscriber.addSubscription(fixed.value.observe(resolver, callback))
    } else if (center is DivRadialGradientCenter.Relative) {
        subscriber.addSubscription(center.value.value.observe(resolver, callback))
    }
}

/**
 * The corner radius and item sizes each go through observeFixedSize, which skips a null size, and
 * the stroke goes through observeStroke.
 */
fun observeRoundedRectangleShape(
    subscriber: ExpressionSubscriber,
    shape: DivRoundedRectangleShape?,
    resolver: ExpressionResolver,
    callback: (Any) -> Unit
) {
    if (shape == null) {
        return
    }
    subscriber.addSubscription(shape.backgroundColor?.observe(resolver, callback))
    observeFixedSize(subscriber, shape.cornerRadius, resolver, callback)
    observeFixedSize(subscriber, shape.itemWidth, resolver, callback)
    observeFixedSize(subscriber, shape.itemHeight, resolver, callback)
    observeStroke(subscriber, shape.stroke, resolver, callback)
}

/**
 * Only rounded rectangles and circles are handled; for a circle, the radius and stroke are
 * observed the same way as for a rectangle.
 */
fun observeShape(
    subscriber: ExpressionSubscriber,
    shape: DivShape?,
    resolver: ExpressionResolver,
    callback: (Any) -> Unit
) {
    if (shape is DivShape.RoundedRectangle) {
        observeRoundedRectangleShape(subscriber, shape.value, resolver, callback)
        return
    }
    if (shape is DivShape.Circle) {
        val circle = shape.value
        subscriber.addSubscription(circle.backgroundColor?.observe(resolver, callback))
        observeFixedSize(subscriber, circle.radius, resolver, callback)
        observeStroke(subscriber, circle.stroke, resolver, callback)
    }
}

/**
 * Fixed sizes watch their value and unit; match-parent sizes watch their weight and min and max
 * bounds; wrap-content sizes watch their constrained flag and bounds; any other kind adds nothing.
 */
fun observeSize(
    subscriber: ExpressionSubscriber,
    size: DivSize?,
    resolver: ExpressionResolver,
    callback: (Any) -> Unit
) {
    if (size is DivSize.Fixed) {
        val fixed = size.value
        subscriber.addSubscription(fixed.value.observe(resolver, callback))
        subscriber.addSubscription(fixed.unit.observe(resolver, callback))
        return
    }
    if (size is DivSize.MatchParent) {
        val matchParent = size.value
        val expression = matchParent.weight
        val divSizeUnitValue = matchParent.maxSize
        val divSizeUnitValue2 = matchParent.minSize
        subscriber.addSubscription(expression?.observe(resolver, callback))
        subscriber.addSubscription(divSizeUnitValue2?.value?.observe(resolver, callback))
        subscriber.addSubscription(divSizeUnitValue2?.unit?.observe(resolver, callback))
        subscriber.addSubscription(divSizeUnitValue?.value?.observe(resolver, callback))
        subscriber.addSubscription(divSizeUnitValue?.unit?.observe(resolver, callback))
        return
    }
    if (size is DivSize.WrapContent) {
        val wrapContent = size.value
        val constrained = wrapContent.constrained
        val maxSize = wrapContent.maxSize
        val minSize = wrapContent.minSize
        subscriber.addSubscription(constrained?.observe(resolver, callback))
        subscriber.addSubscription(minSize?.value?.observe(resolver, callback))
        subscriber.addSubscription(minSize?.unit?.observe(resolver, callback))
        subscriber.addSubscription(maxSize?.value?.observe(resolver, callback))
        subscriber.addSubscription(maxSize?.unit?.observe(resolver, callback))
    }
}

/**
 * Color, width and unit each get their own subscription, so a change to any of them fires the
 * callback.
 */
fun observeStroke(
    subscriber: ExpressionSubscriber,
    stroke: DivStroke?,
    resolver: ExpressionResolver,
    callback: (Any) -> Unit
) {
    if (stroke == null) {
        return
    }
    subscriber.addSubscription(stroke.color.observe(resolver, callback))
    subscriber.addSubscription(stroke.width.observe(resolver, callback))
    subscriber.addSubscription(stroke.unit.observe(resolver, callback))
}

/**
 * Reads the clock reference from one packet at offsetBytes and returns it in its 33-bit base
 * units, or C.TIME_UNSET when the packet can't supply one. The buffer position moves as a side
 * effect.
 */
fun readPcrFromPacket(buffer: ParsableByteArray, offsetBytes: Int, pid: Int): Long {
    buffer.setPosition(offsetBytes)
    // Four header bytes plus the adaptation length byte must be present before anything is read.
    if (buffer.bytesLeft() < 5) return C.TIME_UNSET
    val packetHeader = buffer.readInt()
    if (packetHeader and 0x800000 != 0) return C.TIME_UNSET
    // The 13 bits above the low byte of the header must equal pid, or the packet belongs to
    // another stream.
    if (packetHeader and 0x1fff00 shr 8 != pid) return C.TIME_UNSET
    // The && chain reads bytes in order and stops at the first failed test, so the length and flag
    // bytes are consumed only when the earlier checks pass; at least seven bytes must remain for
    // the flag byte and the six clock bytes.
    if (packetHeader and 0x20 != 0 &&
        buffer.readUnsignedByte() >= MIN_ADAPTATION_FIELD_LENGTH_BYTES &&
        buffer.bytesLeft() >= 7 &&
        buffer.readUnsignedByte() and 0x10 == 0x10
    ) {
        val pcrBytes = ByteArray(PCR_LENGTH_BYTES)
        buffer.readBytes(pcrBytes, 0, PCR_LENGTH_BYTES)
        // Joins 33 bits from the first five bytes, taking only the top bit of the fifth: bytes 00
        // 00 00 01 80 give (1 shl 1) or 1 = 3.
        val pcrValue = pcrBytes[0].toLong() and 0xff shl 25 or (pcrBytes[1].toLong() and 0xff shl 17) or (pcrBytes[2].toLong() and 0xff shl 9) or (pcrBytes[3].toLong() and 0xff shl 1) or (pcrBytes[4].toLong() and 0xff shr 7)
        return pcrValue
    }
    return C.TIME_UNSET
}

// removeNonAscii moved to com.yandex.passport.common.web.RemoveNonAscii.kt (beside its callers).

fun splitAsIntegers(text: String, p: Pattern): ArrayList<Int> {
    // Keeps only parts that parse as whole integers and drops the rest: "1, 2,3" split on ","
    // gives [1, 3], because " 2" contains a space.
    val parts = p.split(text)
    val tmp = ArrayList<Int>(parts.size)
    for (part in parts) {
        val value = part.toIntOrNull()
        if (value != null) {
            tmp.add(value)
        }
    }
    return tmp
}

// Maps by declaration order of the token enum
fun TokenCardNetwork.toBaseCardNetwork(): CardNetwork =
    when (ordinal) {
        // The token enum's positions 0 to 11 must line up with these networks, so reordering or
        // inserting entries there changes the mapping; an ordinal past 11 throws.
        0 -> CardNetwork.AMEX
        1 -> CardNetwork.DISCOVER
        2 -> CardNetwork.JCB
        3 -> CardNetwork.MASTERCARD
        4 -> CardNetwork.VISA
        5 -> CardNetwork.MIR
        6 -> CardNetwork.UNIONPAY
        7 -> CardNetwork.UZCARD
        8 -> CardNetwork.MAESTRO
        9 -> CardNetwork.VISAELECTRON
        10 -> CardNetwork.HUMOCARD
        11 -> CardNetwork.UNKNOWN
        else -> throw NoWhenBranchMatchedException()
    }

/**
 * Rebuilds each model's path string into an ExportablePath with a stroke Paint, keeping the input
 * order: "M10 20L30 40Q1 2 3 4" becomes a move, a line and a quad.
 */
fun List<PaintingModel>.toPaintings(): ArrayList<Pair<ExportablePath, Paint>> {
    val paintMap = ArrayList<Pair<ExportablePath, Paint>>(size)
    for (model in this) {
        val path = model.path
        val exportablePath = ExportablePath()
        var start = 0
        while (start < path.length) {
            // Parsing stops at the first character that isn't a letter where a command is
            // expected, so a path that doesn't start with a letter stays empty.
            if (!Character.isLetter(path[start])) {
                break
            }
            var end = start + 1
            while (end < path.length && !Character.isLetter(path[end])) {
                end++
            }
            val command = path.substring(start until end)
            // The letter must be followed at once by numbers separated by single spaces; any extra
            // space yields an empty string, and toFloat then throws NumberFormatException. Since
            // any letter starts a new command, numbers can't use exponent notation.
            val args = command.substring(1).split(' ').map { it.toFloat() }
            // Letters other than L, M and Q throw IllegalStateException, and too few numbers throw
            // IndexOutOfBoundsException.
            val action: PathAction = when (val operation = command[0]) {
                'L' -> `PathAction$LineTo`(args[0], args[1])
                'M' -> `PathAction$MoveTo`(args[0], args[1])
                'Q' -> `PathAction$QuadTo`(args[0], args[1], args[2], args[3])
                else -> error("Unknown operation $operation")
            }
            action.applyTo(exportablePath)
            start = end
        }
        val paint = Paint(Paint.DITHER_FLAG or Paint.ANTI_ALIAS_FLAG)
        paint.style = Paint.Style.STROKE
        paint.strokeJoin = Paint.Join.ROUND
        paint.strokeCap = Paint.Cap.ROUND
        paint.color = model.lineColor
        paint.strokeWidth = model.lineWidth
        // Eraser strokes use CLEAR, so they wipe the pixels under them instead of painting
        // lineColor.
        paint.xfermode =
            if (model.eraser) PorterDuffXfermode(PorterDuff.Mode.CLEAR) else null
        paintMap.add(Pair(exportablePath, paint))
    }
    return paintMap
}
