// Material's internal theme locals and color setters are used directly by MaterialTheme below.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:JvmName("CommonKt")
@file:JvmMultifileClass

package com.evraro.cookies

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.graphics.Bitmap
import android.net.Uri
import android.util.Base64
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.widget.TextView
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.CameraCaptureCallbacks
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.material.Colors
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalColors
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalShapes
import androidx.compose.material.LocalTypography
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.material.rememberTextSelectionColors
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.navigation.NavArgument
import androidx.window.core.Version
import com.google.android.material.floatingactionbutton.FloatingActionButton
import androidx.core.util.Preconditions
import com.google.zxing.NotFoundException
import com.google.zxing.common.BitMatrix
import com.google.zxing.common.PerspectiveTransform
import com.yandex.alice.AlicePermissionManager
import com.yandex.alicekit.core.permissions.Permission
import com.yandex.alicekit.core.permissions.PermissionRequest
import com.yandex.attachments.imageviewer.editor.colorpanel.ColorPanelItem
import com.yandex.browser.base.utils.SimpleAnimatorListener
import com.yandex.chatlist.presentation.common.theme.LocalChatListThemeColors
import com.yandex.div.data.Variable
import com.yandex.imagesearch.CameraMode
import com.yandex.quark.permissions.Permission as QuarkPermission
import com.yandex.quark.permissions.PermissionCallback
import com.yandex.quark.permissions.PermissionGrant
import com.yandex.quark.permissions.PermissionRequester
import com.yandex.smartcamera.docscanner.dewarper.base.ImageDewarperPoints
import com.yandex.yazeka.R
import java.io.File
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.Collections
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.math.max
import kotlin.math.pow
import org.json.JSONException
import com.yandex.attachments.imageviewer.editor.colorpanel.`ColorPanelItem$Color`

/**
 * Installs the given colors, typography and shapes as the Material composition locals, along with
 * a ripple indication, high content alpha and selection colors derived from the colors, and wraps
 * the content in body1 as the default text style. Each argument defaults to the value already
 * provided, so a caller can override just one of them and inherit the rest from an enclosing
 * theme.
 */
@Composable
fun MaterialTheme(
    colors: Colors = LocalColors.current,
    typography: Typography = LocalTypography.current,
    shapes: Shapes = LocalShapes.current,
    content: @Composable () -> Unit
) {
    // The Colors copy is remembered once, so LocalColors always receives the same object. On each
    // recomposition its fields are overwritten with the caller's current colors. The object stays
    // the same while its values follow the argument, instead of a new Colors being provided every
    // time.
    val localColors = remember { colors.copy() }.apply {
        primary = colors.primary
        primaryVariant = colors.primaryVariant
        secondary = colors.secondary
        secondaryVariant = colors.secondaryVariant
        background = colors.background
        surface = colors.surface
        error = colors.error
        onPrimary = colors.onPrimary
        onSecondary = colors.onSecondary
        onBackground = colors.onBackground
        onSurface = colors.onSurface
        onError = colors.onError
        isLight = colors.isLight
    }
    // The default ripple becomes LocalIndication, so clickable content inside this theme draws a
    // ripple unless it supplies its own indication.
    val rippleIndication = ripple()
    // Selection colors are derived from localColors, not from the raw argument, so they read the
    // same instance that LocalColors provides.
    val selectionColors = rememberTextSelectionColors(localColors)

    // The order of these provides entries does not matter. They all take effect together for
    // everything composed inside the block.
    CompositionLocalProvider(
        LocalColors provides localColors,
        LocalContentAlpha provides ContentAlpha.high,
        LocalIndication provides rippleIndication,
        LocalShapes provides shapes,
        LocalTextSelectionColors provides selectionColors,
        LocalTypography provides typography
    ) {
        // body1 becomes the ambient text style, so a Text with no explicit style inherits it from
        // the typography passed in.
        ProvideTextStyle(value = typography.body1, content = content)
    }
}

// Moved: PdfViewerTheme went to com.yandex.browser.pdf.ui.compose.theme (PdfViewerTheme.kt).

@Composable
fun ShimmerItem(
    width: Dp = 100.dp,
    colorBase: Color = LocalChatListThemeColors.current.skeletonApplied,
    animateDuration: Long = 2000,
    modifier: Modifier = Modifier
) {
    // The width becomes pixels with the current density, so 100.dp at density 2 gives a 200 px
    // gradient period.
    val gradientWidth = with(LocalDensity.current) { width.toPx() }
    // The brush is rebuilt only when the color or pixel width changes. TileMode.Repeated repeats
    // the transparent-color-transparent band every gradientWidth pixels along x, so a single
    // drawRect fills the whole box with stripes.
    val brush = remember(colorBase, gradientWidth) {
        Brush.linearGradient(
            0f to Color.Transparent,
            0.5f to colorBase,
            1f to Color.Transparent,
            start = Offset(0f, 0f),
            end = Offset(gradientWidth, 0f),
            tileMode = TileMode.Repeated
        )
    }

    val infiniteTransition = rememberInfiniteTransition()
    // The value ramps linearly from 0 to 1 over animateDuration milliseconds and then jumps back
    // to 0. The Long duration is narrowed with toInt for tween.
    val angle = infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            tween(
                durationMillis = animateDuration.toInt(),
                easing = LinearEasing
            ),
            repeatMode = RepeatMode.Restart
        )
    )

    // The animated value is read only inside onDrawBehind, so each frame redraws without
    // recomposing. drawWithCache keeps the cached draw block until the size or the read state
    // changes.
    Box(modifier = modifier.fillMaxSize(fraction = 1f).drawWithCache {
        onDrawBehind {
            // The shift runs from 0 to exactly one gradient period. Because the brush repeats with
            // that period, the restart from 1 back to 0 looks continuous. With a 200 px period, a
            // value of 0.5 shifts the stripes by 100 px.
            translate(gradientWidth * angle.value, 0f) {
                drawRect(brush)
            }
        }
    })
}

/**
 * Writes the four dewarper corners as a JSON object string. Indexes run clockwise from the top
 * left: 0 is top left, 1 is top right, 2 is bottom right and 3 is bottom left. trimIndent strips
 * the shared indentation and the blank first and last lines.
 */
internal fun getEventCoordinates(points: ImageDewarperPoints): String {
    return """
        {
            "X0": ${points.topLeft.x},
            "Y0": ${points.topLeft.y},
            "X1": ${points.topRight.x},
            "Y1": ${points.topRight.y},
            "X2": ${points.bottomRight.x},
            "Y2": ${points.bottomRight.y},
            "X3": ${points.bottomLeft.x},
            "Y3": ${points.bottomLeft.y}
        }
    """.trimIndent()
}

// Cut: copies of DivKit's image scale-and-filter helpers (Bitmap.scale, applyFilters,
// applyScaleAndFilters) and a promise helper (asyncify); no file calls them.

// Moved: Colormap.checkIsNotEmpty went to com.yandex.io.shared (Colormaps.kt), beside its caller.

internal fun createComboCallback(vararg callbacks: CameraCaptureCallback): CameraCaptureCallback =
    callbacks
        .toList()
        .let { list ->
            if (list.isEmpty()) {
                // With no callbacks at all, a no-op callback is returned, so callers never receive
                // null.
                CameraCaptureCallbacks.createNoOpCallback()
            } else if (list.size == 1) {
                // A single callback is returned as it is, without a combining wrapper.
                list[0]
            } else {
                // Two or more callbacks are spread from the original vararg array into one
                // combined callback.
                CameraCaptureCallbacks.createComboCallback(*callbacks)
            }
        }

/**
 * The receiver string becomes the variable name. The value defaults to 0.0 when none is passed.
 */
internal fun String.doubleVariable(value: Double = 0.0) = Variable.DoubleVariable(this, value)

// Moved: ConstraintLayout.ensureChildrenHaveIds went to com.galraro.visum.layouts.constraint
// (ConstraintLayoutIds.kt), beside its callers.

internal fun get(modeName: String, modes: ArrayList<CameraMode>): CameraMode? =
    modes.firstOrNull { it.name == modeName }

/**
 * Builds the ten text sticker swatches in a fixed order: red, orange, pink, yellow, green, blue,
 * purple, maroon, white, black. Each item pairs a main color resource with a second color
 * resource, carries a name string, and shares the same textListener. The colors are resolved
 * through ContextCompat against the receiver context, so they follow that context's theme and
 * configuration.
 */
internal fun Context.makeColorsList(textListener: (`ColorPanelItem$Color`) -> Unit): ArrayList<`ColorPanelItem$Color`> = ArrayList<`ColorPanelItem$Color`>().apply {
    add(
        `ColorPanelItem$Color`(
            ContextCompat.getColor(this@makeColorsList, R.color.attach_text_sticker_red),
            ContextCompat.getColor(this@makeColorsList, R.color.attach_text_sticker_white),
            textListener,
            "red"
        ).apply {
            // Only the first item, red, starts selected. The list therefore opens with red as the
            // active swatch.
            isSelected = true
        }
    )
    add(
        `ColorPanelItem$Color`(
            ContextCompat.getColor(this@makeColorsList, R.color.attach_text_sticker_orange),
            ContextCompat.getColor(this@makeColorsList, R.color.attach_text_sticker_orange_alt),
            textListener,
            "orange"
        )
    )
    add(
        `ColorPanelItem$Color`(
            ContextCompat.getColor(this@makeColorsList, R.color.attach_text_sticker_pink),
            ContextCompat.getColor(this@makeColorsList, R.color.attach_text_sticker_pink_alt),
            textListener,
            "pink"
        )
    )
    add(
        `ColorPanelItem$Color`(
            ContextCompat.getColor(this@makeColorsList, R.color.attach_text_sticker_yellow),
            ContextCompat.getColor(this@makeColorsList, R.color.attach_text_sticker_yellow_alt),
            textListener,
            "yellow"
        )
    )
    add(
        `ColorPanelItem$Color`(
            ContextCompat.getColor(this@makeColorsList, R.color.attach_text_sticker_green),
            ContextCompat.getColor(this@makeColorsList, R.color.attach_text_sticker_white),
            textListener,
            "green"
        )
    )
    add(
        `ColorPanelItem$Color`(
            ContextCompat.getColor(this@makeColorsList, R.color.attach_text_sticker_blue),
            ContextCompat.getColor(this@makeColorsList, R.color.attach_text_sticker_white),
            textListener,
            "blue"
        )
    )
    add(
        `ColorPanelItem$Color`(
            ContextCompat.getColor(this@makeColorsList, R.color.attach_text_sticker_purple),
            ContextCompat.getColor(this@makeColorsList, R.color.attach_text_sticker_white),
            textListener,
            "purple"
        )
    )
    add(
        `ColorPanelItem$Color`(
            ContextCompat.getColor(this@makeColorsList, R.color.attach_text_sticker_maroon),
            ContextCompat.getColor(this@makeColorsList, R.color.attach_text_sticker_white),
            textListener,
            "maroon"
        )
    )
    add(
        `ColorPanelItem$Color`(
            ContextCompat.getColor(this@makeColorsList, R.color.attach_text_sticker_white),
            ContextCompat.getColor(this@makeColorsList, R.color.attach_text_sticker_black),
            textListener,
            "white"
        )
    )
    add(
        `ColorPanelItem$Color`(
            ContextCompat.getColor(this@makeColorsList, R.color.attach_text_sticker_black),
            ContextCompat.getColor(this@makeColorsList, R.color.attach_text_sticker_white),
            textListener,
            "black"
        )
    )
}

/**
 * Keeps the arguments that are non-null, not nullable and have no default value, then returns the
 * names for which hasRequiredArgument returns true. Entries whose value is null are dropped before
 * the predicate is ever called. The LinkedHashMap keeps the result in insertion order.
 */
internal fun LinkedHashMap<String, NavArgument?>.missingRequiredArguments(hasRequiredArgument: (String) -> Boolean) =
    filterValues { it != null && !it.isNullable && !it.isDefaultValuePresent }
        .keys
        .filter(hasRequiredArgument)

/**
 * Three dot-separated digit groups are all required, and only the dash suffix is optional.
 * "1.2.3-beta" matches with "beta" in group 4, while "1.2" does not match at all.
 */
private val PATTERN =
    Pattern.compile("""(\d+)(?:\.(\d+))(?:\.(\d+))(?:-(.+))?""")

/*
 major.minor.patch with an optional - prefixed pre-release string.
 */
internal fun String?.parse(): Version? {
    // A null, empty or whitespace-only receiver yields null before any regex work is done.
    if (this == null || isNullOrBlank()) return null

    val matcher: Matcher = PATTERN.matcher(this)
    // matches() demands that the whole string fit the pattern. Leading or trailing text, or a
    // missing patch number, makes the function return null.
    if (matcher.matches()) {
        // toInt throws NumberFormatException for digit runs too large for Int, rather than
        // returning null.
        val major = matcher.group(1)?.toInt() ?: return null
        val minor = matcher.group(2)?.toInt() ?: return null
        val patch = matcher.group(3)?.toInt() ?: return null
        val preRelease = if (matcher.group(4) != null) matcher.group(4) else ""

        // The full original string is handed to Version.parse, not the individual groups extracted
        // above.
        return Version.parse(this)
    }

    return null
}

/**
 * If the permission is already held, onGranted runs immediately on the calling thread. Otherwise a
 * one-shot listener is registered under requestId and a request for that single permission is
 * issued. onDenied runs unless every permission in the result is granted.
 */
internal fun AlicePermissionManager.requestPermission(
    requestId: Int,
    permission: Permission,
    onGranted: () -> Unit,
    onDenied: () -> Unit
) {
    if (hasPermission(permission)) {
        onGranted()
    } else {
        // The listener is set before the request is sent, so a result delivered straight away is
        // still caught. The listener removes itself on the first result, so later results for the
        // same requestId are not handled here.
        this.setListener(requestId) { result ->
            removeListener(requestId)
            if (result.areAllPermissionsGranted()) onGranted() else onDenied()
        }
        requestPermissions(
            PermissionRequest(
                requestId,
                null,
                Collections.singletonList(permission),
                emptyList()
            )
        )
    }
}

/**
 * Wraps the single permission in a one-element list and passes the callback through unchanged. Any
 * JSONException from requestPermissionList propagates to the caller.
 */
@Throws(JSONException::class)
internal fun PermissionRequester.requestSinglePermission(permission: QuarkPermission, cb: PermissionCallback) {
    requestPermissionList(Collections.singletonList(permission), cb)
}

/** The same request, reporting only whether [permission] was granted. */
@Throws(JSONException::class)
internal fun PermissionRequester.requestSinglePermission(permission: QuarkPermission, onResult: (Boolean) -> Unit) {
    // The result is true only if at least one entry is a PermissionGrant for this exact permission
    // with isGranted set. An empty grant list, or grants for other permissions only, yields false.
    requestSinglePermission(permission, PermissionCallback { grants ->
        onResult((grants as List<*>).any { it is PermissionGrant && it.type == permission && it.isGranted })
    })
}

/**
 * Samples a dimensionX by dimensionY grid of cells through a perspective transform. A cell bit is
 * set when the source pixel at the transformed center of that cell is set. Any non-positive
 * dimension, an endpoint out of bounds, or an interior point out of bounds ends the call with
 * NotFoundException.
 */
@Throws(NotFoundException::class)
internal fun BitMatrix.sampleGrid(
    dimensionX: Int,
    dimensionY: Int,
    transform: PerspectiveTransform
): BitMatrix {
    if (dimensionX <= 0 || dimensionY <= 0) {
        throw NotFoundException.getNotFoundInstance()
    }
    val bits = BitMatrix(dimensionX, dimensionY)
    // One row of x,y pairs is reused for every grid row. Each pass rewrites every entry before
    // transforming, because transformPoints overwrites the array in place.
    val points = FloatArray(2 * dimensionX)
    for (y in 0 until dimensionY) {
        val max = points.size
        val iValue = y.toFloat() + 0.5f
        var x = 0
        while (x < max) {
            // Integer division maps each pair index to its column, and adding 0.5 aims at the cell
            // center. For dimensionX = 3, the x values are 0.5, 1.5 and 2.5.
            points[x] = x / 2 + 0.5f
            points[x + 1] = iValue
            x += 2
        }
        // After this call the pairs hold image pixel coordinates rather than grid coordinates.
        transform.transformPoints(points)
        // Quick check to see if points transformed to something inside the image;
        // sufficient to check the endpoints
        checkAndNudgePoints(this, points)
        try {
            var x = 0
            while (x < max) {
                // The coordinates are truncated toward zero with toInt. A set pixel marks column x
                // / 2 of the current row in the output.
                if (this[points[x].toInt(), points[x + 1].toInt()]) {
                    // Black(-ish) pixel
                    bits.set(x / 2, y)
                }
                x += 2
            }
        } catch (aioobe: ArrayIndexOutOfBoundsException) {
            // A distorted transform can map inner points outside the image even when the endpoints are inside.
            throw NotFoundException.getNotFoundInstance()
        }
    }
    return bits
}

/**
 * Adjusts points in the array so that they fit, if need be, within the bounds of the image's pixels.
 * This is overall valuable in making sure that a transformed coordinate does not "scroll over"
 * to the opposite coordinate; technically, it is not correct to wrap the coordinate from
 * one side of the image to another.
 *
 * @param image image to check points against
 * @param points x,y pairs of points
 * @throws NotFoundException if an endpoint is lies outside the image boundaries
 */
@Throws(NotFoundException::class)
private fun checkAndNudgePoints(image: BitMatrix, points: FloatArray) {
    // Clamps points that lie exactly one pixel outside the image onto the nearest edge, and throws
    // NotFoundException for any point checked that lies farther out. For width 100, x = 100
    // becomes 99, x = -1 becomes 0, and x = 101 throws.
    val width: Int = image.width
    val height: Int = image.height
    var nudged = true
    var offset = 0
    // The forward scan stops at the first pair that needed no nudge. Only a leading run of edge
    // points is examined, plus the first in-bounds point after it.
    while (offset < points.size && nudged) {
        val x = points[offset].toInt()
        val y = points[offset + 1].toInt()
        // Because toInt truncates toward zero, a value like -0.5 becomes 0 and passes unchanged.
        // Only values of -1.0 or lower reach -1 or below.
        if (x < -1 || x > width || y < -1 || y > height) {
            throw NotFoundException.getNotFoundInstance()
        }
        nudged = false
        if (x == -1) {
            points[offset] = 0.0f
            nudged = true
        } else if (x == width) {
            points[offset] = width - 1f
            nudged = true
        }
        if (y == -1) {
            points[offset + 1] = 0.0f
            nudged = true
        } else if (y == height) {
            points[offset + 1] = height - 1f
            nudged = true
        }
        offset += 2
    }
    // The same scan runs again from the last pair backward, so both endpoints of the row are
    // checked. Interior points are left to the ArrayIndexOutOfBoundsException handler in
    // sampleGrid.
    nudged = true
    offset = points.size - 2
    while (offset >= 0 && nudged) {
        val x = points[offset].toInt()
        val y = points[offset + 1].toInt()
        if (x < -1 || x > width || y < -1 || y > height) {
            throw NotFoundException.getNotFoundInstance()
        }
        nudged = false
        if (x == -1) {
            points[offset] = 0.0f
            nudged = true
        } else if (x == width) {
            points[offset] = width - 1f
            nudged = true
        }
        if (y == -1) {
            points[offset + 1] = 0.0f
            nudged = true
        } else if (y == height) {
            points[offset + 1] = height - 1f
            nudged = true
        }
        offset -= 2
    }
}


/**
 * Sets the distance between baselines to lineHeight pixels. It adds the difference from the font's
 * default spacing as extra spacing, with a multiplier of 1. A negative lineHeight is rejected by
 * Preconditions with IllegalArgumentException.
 */
fun TextView.setLineHeight(lineHeight: Int) {
    Preconditions.checkArgumentNonnegative(lineHeight)
    // With a null argument, getFontMetricsInt returns the font's recommended line spacing in
    // pixels.
    val fontMetrics = paint.getFontMetricsInt(null)
    // When the values are equal, setLineSpacing is skipped, so any spacing set earlier stays in
    // place. For a 20 px font spacing and lineHeight 24, the extra spacing is 4 px; for lineHeight
    // 16, it is -4 px.
    if (lineHeight != fontMetrics)
        setLineSpacing((lineHeight - fontMetrics).toFloat(), 1f)
}

// Moved: transformToMasterTokenDefault went to com.yandex.iot.web.di (MasterTokenTransform.kt), beside
// its callers.

fun uriFromTemplate(template: String, qrcId: String, queryString: String?): Uri {
    // The query is prefixed with "?" only when it is non-blank. For null or blank input, the
    // placeholder is replaced with nothing, so no dangling "?" appears.
    val safeQueryString =
        if (queryString != null && queryString.isNotBlank()) "?$queryString" else ""
    // replace substitutes every occurrence of each placeholder. For template
    // "a/{QRC_ID}{QUERY_STRING}", qrcId "42" and query "k=v", the result is "a/42?k=v".
    val urlString = template
        .replace("{QRC_ID}", qrcId)
        .replace("{QUERY_STRING}", safeQueryString)
    return Uri.parse(urlString)
}

fun onShown() {
}

fun onHidden(dialogButton: FloatingActionButton) {

}

// Moved: DefaultNetworkStateProvider.waitNetworkAvailability went to
// ru.yandex.searchplugin.navigation.suggest.sugsdk.ads (NetworkAvailability.kt), beside its callers.
