/*
 * Holds unrelated static helpers in the companion of an abstract class whose subclasses supply a
 * type code and a list position, which mainArgs turns into key/value pairs. The zoom helpers form
 * one group: toContentCoordinate and toZoomViewCoordinate convert between view and content space,
 * and constrainCoordinate and scrollDeltaNeededForZoomChange are built on them. The other helpers
 * cover two Compose widgets, argument checks, enum and boxed-class lookups, a camera output
 * transform, flow and DataStore extensions, a feedback form state mapping and a settings launcher
 * with fallbacks. The companion holds no fields, so no helper carries state from one call to the
 * next.
 */
package androidx.pdf.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Matrix
import android.graphics.RectF
import android.net.Uri
import android.provider.Settings
import android.text.TextUtils
import android.widget.TextView
import android.widget.Toast
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.utils.TransformUtils
import androidx.camera.view.transform.OutputTransform
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import com.facebook.FacebookSdk
import com.facebook.FacebookSdkNotInitializedException
import com.facebook.GraphRequestBatch
import com.yandex.div.DivImageElement
import com.yandex.passport.api.PassportProgressProperties
import com.yandex.passport.internal.properties.ProgressPropertiesImpl
import com.yandex.smartcam.DarkThemeObserver
import com.yandex.smartcam.ThemeProvider
import com.yandex.smartcamera.multiplatform.feedback.arch.EmailFieldError
import com.yandex.smartcamera.multiplatform.feedback.arch.FeedbackFieldError
import com.yandex.smartcamera.multiplatform.feedback.arch.FormContentViewState
import com.yandex.smartcamera.multiplatform.feedback.arch.FormFeature
import com.yandex.smartcamera.multiplatform.feedback.arch.FormViewState
import com.yandex.yazeka.R
import com.yandex.yazeka.browsercontrols.common.theme.LocalBrowserControlsThemeColors
import com.yandex.yazeka.browsercontrols.common.theme.LocalBrowserControlsThemeTypography
import io.ktor.http.ContentType
import java.nio.charset.Charset
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import org.zenvovel.book.Book

/**
 * Subclasses supply type, numberInList and wrapArgs; the only logic here is the mapping from those
 * values in mainArgs.
 */
public abstract class ZoomUtilsApp {
    /**
     * Code read by mainArgs; only the values 1 through 5 name a card kind.
     */
    public abstract val type: Int

    /**
     * Position that mainArgs passes on as its decimal string.
     */
    public abstract val numberInList: Int

    /**
     * Builds two pairs, "id" with the name for type and "number" with numberInList; for example,
     * type 3 and numberInList 7 give id to "SBP" and number to "7".
     */
    public fun mainArgs(): Array<Pair<String, String>> {
        val card: String =
            when (type) {
                1 -> "PLUS_CARD"
                2 -> "CARD_ID"
                3 -> "SBP"
                4 -> "NEW_CARD"
                5 -> "NEW_SBP"
                else -> throw NullPointerException()
            }

        return arrayOf(
            ("id" to card),
            ("number" to numberInList.toString()),
        )
    }

    // The constructor(Activator) and onNewSession moved, bodies unchanged, to
    // com.yandex.browser.activator.ActivationSessionStarter (no file called them here).
    public constructor()

    /**
     * Each subclass decides which keys it returns and whether any value is null.
     */
    public abstract fun wrapArgs(): Map<String, Any?>

    public companion object {
        // Draws a rounded bar 56 dp high: a tap anywhere on it calls onClick(false), and a tap on
        // the microphone icon calls onClick(true).
        @Composable
        @JvmStatic
        public fun InnerBottomBrowserControlAddressBar(modifier: Modifier, onClick: (isVoiceSearch: Boolean) -> Unit) {
            val colors = LocalBrowserControlsThemeColors.current
            // The gradient starts at x 100 and uses the default end, so the hint text is tinted
            // from the tertiary to the quinary colour as it runs across.
            val gradient =
                Brush.linearGradient(
                    colors = listOf(colors.textAndIconTertiary, colors.textAndIconQuinary),
                    start = Offset(100f, 0f),
                )
            Box(
                modifier =
                    modifier
                        .padding(horizontal = 8.dp, vertical = 4.dp)
                        .height(56.dp)
                        .fillMaxWidth()
                        .background(colors.backgroundAppliedControlSecondary, CircleShape),
            ) {
                // The full-size inner box carries the plain click with indication null, so the
                // whole bar takes taps without a ripple.
                Box(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .fillMaxHeight()
                            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                                onClick(false)
                            },
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = stringResource(R.string.yazeka_app_internal_omnibar_hint),
                        modifier = Modifier.wrapContentSize(),
                        color = colors.textAndIconQuaternary,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = LocalBrowserControlsThemeTypography.current.bodyMRegular.copy(brush = gradient, fontSize = 16.sp),
                    )
                }
                // The icon comes after the inner box, so it is drawn on top of it and its own
                // click handler takes taps in its area before the bar's handler can.
                Image(
                    painter = painterResource(R.drawable.yazeka_ic_microphone_24_dp),
                    contentDescription = stringResource(R.string.yazeka_app_ask_something_voice_btn_description),
                    modifier =
                        Modifier
                            .align(Alignment.CenterEnd)
                            .padding(end = 14.dp)
                            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                                onClick(true)
                            },
                    colorFilter = ColorFilter.tint(colors.textAndIconPrimary),
                )
            }
        }

        // Shows or hides content with a fade combined with a vertical slide; entering takes 220 ms
        // and leaving takes 180 ms.
        @Composable
        @JvmStatic
        public fun WithToastAnimation(
            visible: Boolean,
            modifier: Modifier,
            content: @Composable () -> Unit,
        ) {
            var enterTransition = fadeIn(animationSpec = tween(durationMillis = 220))
            // The lambda returns the full height, so the content slides in from one full height
            // below its place; the exit uses the same offset to slide back down.
            enterTransition =
                enterTransition.plus(slideInVertically(animationSpec = tween(durationMillis = 220)) { it })

            var exitTransition = fadeOut(animationSpec = tween(durationMillis = 180))
            exitTransition =
                exitTransition.plus(slideOutVertically(animationSpec = tween(durationMillis = 180)) { it })

            AnimatedVisibility(
                visible = visible,
                modifier = modifier,
                enter = enterTransition,
                exit = exitTransition,
            ) {
                content()
            }
        }

        // rememberLottieAnimatable(), a copy of lottie-compose's own (its implementation class is
        // private to that library), is called by no file of the tree: dropped.

        @JvmStatic
        public fun Velocity(x: Float, y: Float): Long {
            // Puts the raw bits of x in the high 32 bits and y in the low 32. The mask on y is
            // needed because toLong sign-extends a negative bit pattern; for -1f (bits 0xBF800000)
            // the high bits would otherwise be set. x needs no mask because shifting left by 32
            // pushes its extension out.
            val xBits = x.toRawBits().toLong()
            return (y.toRawBits().toLong() and 0xFFFFFFFFL) or (xBits shl 32)
        }

        // True only for a non-null text of length above zero.
        @JvmStatic
        public fun isDivTextValid(text: CharSequence?): Boolean = !TextUtils.isEmpty(text)

        // False for a null image; otherwise true only when the image URL's string form is not
        // empty.
        @JvmStatic
        public fun isDivImageValid(image: DivImageElement?): Boolean {
            if (image == null) {
                return false
            } else {
                val imageUrl = image.imageUrl.toString()

                return !TextUtils.isEmpty(imageUrl)
            }
        }

        // True when there is text and no usable image, so a text with a valid image gives false.
        @JvmStatic
        public fun isTextOnlyDiv(text: CharSequence?, image: DivImageElement?): Boolean = isDivTextValid(text) && !isDivImageValid(image)

        // A childWidth of 0 returns 1 without dividing. For example, a 1000x500 parent and
        // childWidth 4 takes the first branch, because 4 > 2, and returns 250.
        // The form pdf-viewer's own classes call: the zoom that fits a child of any height.
        @JvmStatic
        public fun calculateZoomToFit(parentWidth: Float, parentHeight: Float, childWidth: Float, childHeight: Float): Float {
            // A zero child side returns zoom 1 instead of a division by zero that would give an
            // infinite or NaN zoom.
            if (childWidth == 0f || childHeight == 0f) {
                return 1f
            }
            // Compares aspect ratios: a child wider than the parent is fitted by width, otherwise
            // by height. For a 1000x500 parent and a 200x400 child, 0.5 is not above 2, so the
            // result is 500 / 400 = 1.25.
            if (childWidth / childHeight > parentWidth / parentHeight) {
                return parentWidth / childWidth
            }
            return parentHeight / childHeight
        }

        // Works like the four-argument form with the child height fixed at 1, so childWidth acts
        // as the child's aspect ratio.
        @JvmStatic
        public fun calculateZoomToFit(parentWidth: Float, parentHeight: Float, childWidth: Float): Float {
            if (childWidth != 0f) {
                if (childWidth / 1f > parentWidth / parentHeight) {
                    return parentWidth / childWidth
                }
                return parentHeight / 1f
            }
            return 1f
        }

        // Chooses a scroll position for one axis from where content position 0 and
        // initialZoomPosition land in view space at zoomScale.
        @JvmStatic
        public fun constrainCoordinate(
            viewCoord: Int,
            initialZoomPosition: Int,
            availableSpace: Int,
            zoomScale: Float,
        ): Int {
            // minScroll is where content position 0 shows, and maxScroll is where
            // initialZoomPosition shows, both with viewCoord as the scroll.
            val minScroll = toZoomViewCoordinate(viewCoord, 0f, zoomScale)
            val maxScroll = toZoomViewCoordinate(viewCoord, initialZoomPosition.toFloat(), zoomScale)
            val result =
                when {
                    (minScroll <= 0f) && (maxScroll >= availableSpace) -> 0
                    (maxScroll - minScroll) <= availableSpace -> ((maxScroll + minScroll - availableSpace) / 2).toInt()
                    (minScroll > 0f) -> minScroll.toInt()
                    (maxScroll < availableSpace) -> (maxScroll - availableSpace).toInt()
                    else -> 0
                }

            // The cases are tried in order. With viewCoord 0, initialZoomPosition 100,
            // availableSpace 300 and zoom 2, minScroll is 0 and maxScroll is 200; the first case
            // fails because 200 < 300, and the second gives (200 + 0 - 300) / 2 = -50. toInt
            // truncates toward zero.
            return result
        }

        // Finds the content point under pivot at oldZoom, places it at newZoom and subtracts
        // pivot. With scroll 0, pivot 100, oldZoom 1 and newZoom 2, the point is 100, it lands at
        // 200, and the result is 100, the shift that keeps it under the pivot.
        @JvmStatic
        public fun scrollDeltaNeededForZoomChange(oldZoom: Float, newZoom: Float, pivot: Float, scroll: Int): Int =
            (toZoomViewCoordinate(scroll, toContentCoordinate(scroll, pivot, oldZoom), newZoom) - pivot).toInt()

        // Inverse of toZoomViewCoordinate for the same scroll and zoom; for example scroll 50,
        // view coordinate 10 and zoom 2 give 30.
        @JvmStatic
        public fun toContentCoordinate(scroll: Int, viewCoordinate: Float, zoom: Float): Float {
            PreconditionsApp.checkArgument("Zoom factor must be positive.", zoom > 0f)
            return (viewCoordinate + scroll) / zoom
        }

        // Maps content back to view space; content 30 at zoom 2 with scroll 50 gives 10 again.
        @JvmStatic
        public fun toZoomViewCoordinate(scroll: Int, contentCoordinate: Float, zoom: Float): Float {
            PreconditionsApp.checkArgument("Zoom factor must be positive.", zoom > 0f)
            return contentCoordinate * zoom - scroll
        }

        // Returns a fixed label for each listed id and null for any other id, so callers must
        // handle null.
        @JvmStatic
        public fun convert(id: Int): String? =
            when (id) {
                37 -> "multiwindow"
                95 -> "auto translate offer"
                4119 -> "download"
                4130 -> "update permission"
                4132 -> "permissions"
                8192 -> "homescreen icon menu"
                8193 -> "homescreen icon topsites"
                8196 -> "rate us"
                8197 -> "rate us feedback"
                8198 -> "fullscreen"
                8201 -> "longtap search"
                8203 -> "offline page tap"
                8204 -> "password saved"
                8205 -> "power saving mode"
                8206 -> "tab crash reload"
                8208 -> "offline slow net notice"
                8210 -> "cache on sd warning infobar"
                8211 -> "fab translator dropped infobar"
                8213 -> "favorites status infobar"
                8214 -> "homescreen icon a2hs"
                8216 -> " am auth failed"
                8217 -> "reload turboapp via infobar"
                8218 -> "suggest query too long infobar"
                8221 -> "ytp page reload infobar"
                8222 -> "external applinks infobar"
                8223 -> "image translation promo infobar"
                8224 -> "book reader infobar"
                8227 -> "video translate infobar"
                8228 -> "video translate with action infobar"
                8229 -> "window error"
                8230 -> "porn incognito infobar"
                8232 -> "dashboard add promo infobar"
                8233 -> "dashboard added site promo infobar"
                8234 -> "porn incognito setting infobar"
                8235 -> "external ussd infobar"
                8236 -> "update password"
                8237 -> "near oom reduction"
                8238 -> "neuro editor alert infobar"
                8239 -> "neuro editor snackbar infobar"
                8240 -> "neuro editor alert infobar"
                8241 -> "adhide with antishock"
                8242 -> "page translator infobar"
                8243 -> "neuro question infobar"
                else -> null
            }

        // The flow registers one observer when it is collected and removes it when collection
        // ends, because awaitClose runs its block when the channel is closed or the collector is
        // cancelled.
        @JvmStatic
        public fun ThemeProvider.darkThemeState(): Flow<Boolean> =
            callbackFlow {
                val listener = DarkThemeObserver(this, 0)
                addThemeChangedObserver(listener)
                awaitClose { removeThemeChangedObserver(listener) }
            }

        // The transform changes a mutable copy of the current preferences inside updateData, so
        // the read and write happen as one update. The stored result is returned.
        @JvmStatic
        public suspend fun DataStore<Preferences>.edit(transform: suspend (MutablePreferences) -> Unit): Preferences =
            updateData { it.toMutablePreferences().apply { transform(this) } }

        // Returns null when the content type has no charset parameter or the name is not a charset
        // Java knows.
        @JvmStatic
        public fun ContentType.charset(): Charset? {
            val name = parameter("charset") ?: return null
            return try {
                // Charset.forName reports bad names and unsupported charsets with subclasses of
                // IllegalArgumentException, so this single catch handles both.
                Charset.forName(name)
            } catch (e: IllegalArgumentException) {
                null
            }
        }

        // Returns the constant whose name matches exactly, with case counted. A null or empty name
        // returns null without reading the constants, and so does a name that matches nothing.
        @JvmStatic
        public fun findEnum(enumType: Class<*>, name: String?): Enum<*>? {
            if (!TextUtils.isEmpty(name)) {
                for (enum in enumType.enumConstants as Array<Enum<*>>) {
                    if (enum.name == name) {
                        return enum
                    }
                }
            }

            return null
        }

        // Maps a primitive class to its boxed class, for example Int::class from int to
        // java.lang.Integer; a class that is not primitive comes back unchanged.
        @JvmStatic
        public fun getJavaObjectType(kClass: KClass<*>): Class<*> {
            val jClass = (kClass as ClassBasedDeclarationContainer).jClass
            if (jClass.isPrimitive) {
                when (jClass.name) {
                    "double" -> return java.lang.Double::class.java
                    "int" -> return java.lang.Integer::class.java
                    "byte" -> return java.lang.Byte::class.java
                    "char" -> return java.lang.Character::class.java
                    "long" -> return java.lang.Long::class.java
                    "void" -> return java.lang.Void::class.java
                    "boolean" -> return java.lang.Boolean::class.java
                    "float" -> return java.lang.Float::class.java
                    "short" -> return java.lang.Short::class.java
                }
            }
            return jClass
        }

        // Builds a transform for the image's crop region together with the size of that crop
        // rectangle.
        @JvmStatic
        public fun getOutputTransform(proxy: ImageProxy): OutputTransform {
            val source = RectF(0f, 0f, proxy.width.toFloat(), proxy.height.toFloat())
            // With rotation 0, is90or270 is false, so the target has the same size as the source
            // and this matrix does no rotation.
            val matrix =
                TransformUtils.getRectToRect(
                    source,
                    if (TransformUtils.is90or270(0)) RectF(0f, 0f, source.height(), source.width()) else RectF(0f, 0f, source.width(), source.height()),
                    0,
                    false,
                )
            val cropRect = RectF(proxy.cropRect)
            val normalizedToCrop = Matrix()
            normalizedToCrop.setRectToRect(TransformUtils.NORMALIZED_RECT, cropRect, Matrix.ScaleToFit.FILL)
            // preConcat makes the normalized-to-crop mapping run first, so the combined matrix
            // takes normalized coordinates to the crop rectangle in image pixels and then applies
            // the matrix built above.
            matrix.preConcat(normalizedToCrop)
            return OutputTransform(matrix, TransformUtils.rectToSize(proxy.cropRect))
        }

        // buildTrace, traceForGroup and scanGroup, copies of the Compose runtime's internal
        // slot-table walks, are called by no file of the tree (buildTrace's one caller, a
        // dispatcher kind no file builds, went with it): dropped.

        @JvmStatic
        public fun throwVerifyError(first: Any, scheme: String, second: Any): Nothing {
            // canonicalName can be null for local or anonymous classes; the message then shows
            // "null" in its place.
            val firstClass = first.javaClass.canonicalName
            val secondClass = second.javaClass.canonicalName
            val text = "Two UriHandlers support the same scheme: scheme = $scheme first = $firstClass second  = $secondClass"
            throw VerifyError(text)
        }

        // An empty value fails through require with an IllegalArgumentException whose message
        // names the argument.
        @JvmStatic
        public fun notEmpty(value: String, name: String) {
            require(value.isNotEmpty()) {
                "Argument '$name' cannot be empty"
            }
        }

        // requireNotNull also throws IllegalArgumentException, so a null value and an empty one
        // fail the same way with the same message.
        @JvmStatic
        public fun notNullOrEmpty(value: String?, name: String) {
            requireNotNull(value) {
                "Argument '$name' cannot be null or empty"
            }
            require(value.isNotEmpty()) {
                "Argument '$name' cannot be null or empty"
            }
        }

        // Checks elements before size, so a batch holding a null gets a NullPointerException,
        // while an empty batch passes the loop and then gets an IllegalArgumentException.
        @JvmStatic
        public fun notEmptyAndContainsNoNulls(value: GraphRequestBatch) {
            for (r in value) {
                if (r == null) {
                    throw NullPointerException("Container 'requests' cannot contain null values")
                }
            }

            if (value.isEmpty()) {
                throw IllegalArgumentException("Container 'requests' cannot be empty")
            }
        }

        // Tries three targets in turn: the app details screen for the WebView package, then a
        // store link, then a web page for it. When the last one fails too, it shows the error in a
        // toast and opens the main settings screen.
        @JvmStatic
        public fun openWebViewSettings(context: Context) {
            try {
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    setData(Uri.fromParts("package", "com.google.android.webview", null))
                    context.startActivity(this)
                }
            } catch (e: Exception) {
                // Any exception from the first attempt leads here, but only
                // ActivityNotFoundException from this attempt falls through to the web link; any
                // other exception from it reaches the caller.
                try {
                    Intent(Intent.ACTION_VIEW).apply {
                        setData(Uri.parse("market://details?id=com.google.android.webview"))
                        context.startActivity(this)
                    }
                } catch (e1: ActivityNotFoundException) {
                    try {
                        Intent(Intent.ACTION_VIEW).apply {
                            setData(Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.webview"))
                            context.startActivity(this)
                        }
                    } catch (e2: Exception) {
                        // Nothing catches this last startActivity, so if it fails the exception
                        // reaches the caller.
                        Toast.makeText(context, e2.message, Toast.LENGTH_LONG).show()
                        context.startActivity(Intent(Settings.ACTION_SETTINGS))
                    }
                }
            }
        }

        // Derives the send button state and the two field errors from the form content and copies
        // the type and content into the view state.
        @JvmStatic
        internal fun FormFeature.State.toViewState(): FormViewState {
            val feedbackText = formContent.feedbackText
            val emailRegex = formContent.emailRegex
            val email = formContent.email
            val categories = formContent.categories
            // With empty feedback text, sending depends only on a checked category. Otherwise the
            // text must be non-blank and at least 10 characters, and the email must be non-blank
            // and match emailRegex; for example "hello" with a valid email gives false.
            val isSendEnabled =
                if (feedbackText.isEmpty()) {
                    categories.any { it.checked }
                } else {
                    !(feedbackText.isBlank() || email.isBlank() ||
                        (email.isNotEmpty() && !emailRegex.matches(email)) ||
                        (!feedbackText.isBlank() && feedbackText.length < 10))
                }
            // SHORT_TEXT only for non-blank text shorter than 10 chars. Empty and long text both give NONE.
            val feedbackTextState = if (!feedbackText.isBlank() && feedbackText.length < 10) FeedbackFieldError.SHORT_TEXT else FeedbackFieldError.NONE
            // An empty email counts as NONE, like a matching one. Only a non-empty, non-matching
            // email gives NOT_VALID.
            val emailState = if (email.isEmpty() || emailRegex.matches(email)) EmailFieldError.NONE else EmailFieldError.NOT_VALID
            val contentViewState =
                FormContentViewState(feedbackText, email, isSendEnabled, emailState, feedbackTextState, formContent.categories)
            return FormViewState(type, contentViewState)
        }

        // Copies the four progress settings across unchanged.
        @JvmStatic
        public fun PassportProgressProperties.toInternal(): ProgressPropertiesImpl =
            ProgressPropertiesImpl(animation, size, background, showCancelButton)

        // Returns at once when the SDK's initialized flag is set; otherwise it throws, so callers
        // can put it before any SDK use.
        @JvmStatic
        public fun sdkInitialized() {
            if (FacebookSdk.sdkInitialized.get()) {
                return
            }

            throw FacebookSdkNotInitializedException("The SDK has not been initialized, make sure to call FacebookSdk.sdkInitialize() first.")
        }

        // A null book gives "NULL"; otherwise id and reportName are put inside brackets.
        @JvmStatic
        public fun Book?.info(): String = if (this != null) "[$id: ${reportName()}]" else "NULL"

        // The authors string and the title are each cut to their first 150 characters, so the
        // result holds at most 303 characters.
        @JvmStatic
        public fun Book.reportName(): String = "${authorsString(", ").take(150)} - ${title.take(150)}"

        // observeBaseTextProperties and the observers and appliers it calls (font size, letter
        // spacing, line height, typeface), a copy of DivKit's internal TextView extensions, are called
        // by no file of the tree: dropped.
        // createArrayFieldReference, invokeMethod, findField and findMethod, a copy of the split
        // install library's internal reflection helpers, are called by no file of the tree: dropped.
    }
}
