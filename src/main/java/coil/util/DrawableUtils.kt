/*
 * Bundles an abstract entry class, whose subclasses supply component factories, start-time event
 * handling and a reset, with a companion object of static helpers marked @JvmStatic so Java
 * callers can reach them. The helpers are independent of one another, and most are pure
 * conversions: bitmaps, hex dumps, colours, time strings, pixel units and Div slider text styles.
 * A few touch shared state. onConfigurationChanged rewrites the app's resource configuration and
 * records the resulting density in sScaleFactor. runMigrations runs DataStore migrations inside a
 * single updateData call and only afterwards runs their clean-ups.
 */
package coil.util

import android.app.Activity
import android.content.ComponentCallbacks
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.IntRect
import androidx.datastore.core.DataMigration
import androidx.datastore.core.InitializerApi
import androidx.fragment.app.Fragment
import coil.decode.DecodeUtils
import coil.size.Scale
import coil.size.Size
import com.facebook.internal.Utility
import com.google.android.material.sidesheet.LeftSheetDelegateApp as LeftSheetDelegate
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import com.yandex.auth.authenticator.library.deps.EntryPointConfig
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.autofill.accessorysheet.content.ui.theme.AccessorySheetCustomColors
import com.yandex.browser.autofill.accessorysheet.content.ui.theme.CompositionLocalsKt
import com.yandex.browser.config.Config
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.EmptyConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.helpers.StartTimeMetricaLogger
import com.yandex.browser.helpers.`StartTimeMetricaLogger$Event`
import com.yandex.browser.lib.app.commons.bridges.AppBridges
import com.yandex.browser.lib.slidepanel.tab.elements.TrayButton
import com.yandex.browser.omnibar.bars.address.tray.custom.CustomTrayViewElement
import com.yandex.browser.omnibar.bars.address.tray.custom.TrayElement
import com.yandex.browser.omnibar.bars.address.tray.custom.TrayIconElement
import com.yandex.browser.omnibar.bars.address.tray.icons.TrayIcon
import com.yandex.browser.search.WidgetWebSearchSource
import com.yandex.browser.sync.UserSelectableType
import com.yandex.browser.utils.Uris
import com.yandex.chatlist.presentation.common.models.toast.Toast
import com.yandex.chatlist.presentation.common.views.toast.UndoDeleteToast
import com.yandex.div.core.view2.DivTypefaceResolver
import com.yandex.div.core.widget.LoadableImageView
import com.yandex.div.internal.Log
import com.yandex.div.internal.widget.slider.SliderTextStyle
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.DivSizeUnit
import com.yandex.div2.DivSlider
import com.yandex.div2.getTypefaceValue
import com.yandex.div2.toPx
import com.yandex.iot.common.interfaces.SuspendConsumer
import com.yandex.iot.common.interfaces.createConsumer
import com.yandex.passport.internal.properties.AccountListProperties
import com.yandex.pay.base.presentation.features.billingcontactsflow.di.BillingContactListComponent
import com.yandex.pay.base.presentation.features.billingcontactsflow.di.`BillingContactListComponent$Factory`
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.di.`CardBindingComponent$Factory`
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.di.`CardListComponent$Factory`
import com.yandex.pay.base.presentation.features.cart.impl.di.`CartComponent$Factory`
import com.yandex.pay.base.presentation.features.cashbackinfo.di.`CashbackComponent$Factory`
import com.yandex.pay.base.presentation.features.error.split.di.`ErrorComponent$Factory`
import com.yandex.pay.base.presentation.features.externallink.di.`ExternalLinkComponent$Factory`
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.di.`ContinueVariantComponent$Factory`
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.di.`ReturnVariantComponent$Factory`
import com.yandex.pay.base.presentation.features.payment.split.splitinfo.di.`SplitInfoComponent$Factory`
import com.yandex.pay.base.presentation.features.usersettings.di.`UserSettingsComponent$Factory`
import com.yandex.pay.base.presentation.navigation.bottomsheet.di.`BottomSheetNavComponent$Factory`
import com.yandex.payment.sdk.di.android.HasComponentDispatcher
import com.yandex.smartcamera.multiplatform.arch.Lens
import com.yandex.smartcamera.multiplatform.arch.Prism
import com.yandex.smartcamera.multiplatform.arch.Store
import com.yandex.yauto.PropertyUtils
import com.yandex.yazeka.R
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.http.Parameters
import io.ktor.http.takeFrom
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.zaldaren.compound.Action
import org.zaldaren.compound.MviStore

/**
 * Subclasses supply one factory per payment screen component, plus handling for start-time metric
 * events and a reset; none of these abstract members has a body here.
 */
abstract class DrawableUtilsApp {

    abstract fun billingContactListComponentFactory(): `BillingContactListComponent$Factory`

    abstract fun bottomSheetNavComponentFactory(): `BottomSheetNavComponent$Factory`

    abstract fun cardBindingComponentFactory(): `CardBindingComponent$Factory`

    abstract fun cardListComponentFactory(): `CardListComponent$Factory`

    abstract fun cartComponentFactory(): `CartComponent$Factory`

    abstract fun cashbackComponentFactory(): `CashbackComponent$Factory`

    abstract fun errorComponentFactory(): `ErrorComponent$Factory`

    abstract fun externalLinkComponentFactory(): `ExternalLinkComponent$Factory`

    abstract fun onEvent(event: `StartTimeMetricaLogger$Event`)

    abstract fun paymentCardBindingContinueVariantComponent(): `ContinueVariantComponent$Factory`

    abstract fun paymentCardBindingReturnVariantComponent(): `ReturnVariantComponent$Factory`

    abstract fun reset()

    abstract fun splitInfoComponentFactory(): `SplitInfoComponent$Factory`

    abstract fun userSettingsComponentFactory(): `UserSettingsComponent$Factory`

    companion object {
        @JvmField
        var config: EntryPointConfig? = null

        @JvmField
        var sInstance: DrawableUtilsApp? = null

        /**
         * Null until onConfigurationChanged has scaled the resources; after that it holds the
         * display density read back from the updated resources, and only that method writes it in
         * this file.
         */
        @JvmField
        var sScaleFactor: Float? = null

        @Composable
        @JvmStatic
        fun AccessorySheetTheme(isDark: Boolean, content: @Composable () -> Unit) {
            // Material colours and the custom colours both follow isDark, so the two stay in the
            // same light or dark variant.
            val colors = if (isDark) {
                darkColors(
                    background = colorResource(R.color.color_background_keyboard_accessory_v2_dark),
                    onBackground = Color.White,
                )
            } else {
                lightColors(
                    background = colorResource(R.color.color_background_keyboard_accessory_v2_light),
                    onBackground = Color.Black,
                )
            }
            // Color.value is a packed ULong, and toLong keeps its bits so
            // AccessorySheetCustomColors receives Long values; the secondary colour is plain white
            // or black at 48% or 44% alpha.
            val customColors = if (isDark) {
                AccessorySheetCustomColors(
                    colorResource(R.color.color_background_tertiary_dark).value.toLong(),
                    Color.White.copy(alpha = 0.48f).value.toLong(),
                )
            } else {
                AccessorySheetCustomColors(
                    colorResource(R.color.color_background_tertiary_light).value.toLong(),
                    Color.Black.copy(alpha = 0.44f).value.toLong(),
                )
            }
            // The custom colours are provided first, so content inside MaterialTheme can read them
            // from LocalAccessorySheetCustomColors alongside the Material palette.
            CompositionLocalProvider(CompositionLocalsKt.LocalAccessorySheetCustomColors provides customColors) {
                MaterialTheme(colors = colors, content = content)
            }
        }

        @Composable
        @JvmStatic
        fun ToastBlock(toast: Toast.UndoDeleteToast, modifier: Modifier) {
            UndoDeleteToast(toast, modifier, currentComposer, 0)
        }

        /**
         * For a custom view element, the result is the priority of the first button whose id
         * equals the element's tag, and null when no button matches; any other element type throws
         * NoWhenBranchMatchedException.
         */
        @JvmStatic
        fun priority(element: TrayElement, buttons: ArrayList<TrayButton>): Int? = when (element) {
            is CustomTrayViewElement -> buttons.firstOrNull { it.id == element.tag }?.priority
            // The translator icon always wins over the other tray icons.
            is TrayIconElement -> if (element.trayIcon.identifier == "translator") Int.MAX_VALUE else Int.MIN_VALUE
            else -> throw NoWhenBranchMatchedException()
        }

        /**
         * Migrations are folded in list order inside a single updateData transform, so each one
         * sees the output of the previous ones, and one skipped by shouldMigrate passes the data
         * on unchanged.
         */
        @JvmStatic
        internal suspend fun <T> runMigrations(migrations: List<DataMigration<T>>, api: InitializerApi<T>) {
            // Clean-ups are gathered only for migrations that actually ran, and they run only
            // after updateData returns; if the update throws, none of them runs.
            val cleanUps = mutableListOf<suspend () -> Unit>()
            api.updateData { startingData ->
                migrations.fold(startingData) { data, migration ->
                    if (migration.shouldMigrate(data)) {
                        cleanUps.add { migration.cleanUp() }
                        migration.migrate(data)
                    } else {
                        data
                    }
                }
            }
            // Every clean-up runs; the first failure is rethrown with the rest suppressed.
            var cleanUpFailure: Throwable? = null
            for (cleanUp in cleanUps) {
                try {
                    cleanUp()
                } catch (exception: Throwable) {
                    val failure = cleanUpFailure
                    if (failure == null) {
                        cleanUpFailure = exception
                    } else {
                        failure.addSuppressed(exception)
                    }
                }
            }
            cleanUpFailure?.let { throw it }
        }

        @JvmStatic
        fun almostEqual(first: Float, second: Float, tolerance: Float): Boolean {
            // The comparison is strict, so a difference equal to the tolerance counts as unequal:
            // (1.0, 1.05, 0.1) gives true, but any pair with tolerance 0 gives false.
            return Math.abs(first - second) < tolerance
        }

        @JvmStatic
        fun byteBufferToHex(buffer: ByteBuffer?): String {
            if (buffer == null) {
                return "null"
            }
            // The relative get advances the position, and the finally block restores the saved
            // position, so callers find the buffer where it was even if formatting throws.
            val position = buffer.position()
            try {
                val remaining = buffer.remaining()
                val bytes = ByteArray(remaining)
                buffer.get(bytes)
                val builder = StringBuilder()
                for (i in 0 until remaining) {
                    builder.append(String.format("%02X ", bytes[i]))
                }
                return builder.toString().trim()
            } finally {
                (buffer as Buffer).position(position)
            }
        }

        @JvmStatic
        fun canBePromoted(icon: TrayIcon): Boolean = when (icon.identifier) {
            "translator", "summarization" -> true
            else -> false
        }

        @JvmStatic
        fun castToUnit(value: Long, unit: DivSizeUnit, metrics: DisplayMetrics): Int = when (unit) {
            DivSizeUnit.DP -> LeftSheetDelegate.dpToPx(value, metrics)
            DivSizeUnit.SP -> LeftSheetDelegate.spToPx(value, metrics)
            DivSizeUnit.PX -> {
                // A Long fits in an Int exactly when its bits from 31 up are all 0 or all 1:
                // 3_000_000_000 shr 31 is 1, so it clamps to Int.MAX_VALUE and logs an error when
                // Div logging is enabled.
                val high = value shr 31
                if (high != 0L && high != -1L) {
                    if (Log.`sEnabled$1`) {
                        android.util.Log.e("Div", "Unable convert '$value' to Int")
                    }
                    if (value > 0L) Int.MAX_VALUE else Int.MIN_VALUE
                } else {
                    value.toInt()
                }
            }
        }

        @JvmStatic
        fun Drawable.convertToBitmap(
            config: Bitmap.Config?,
            size: Size,
            scale: Scale,
            allowInexactSize: Boolean
        ): Bitmap {
            // Fast path: a BitmapDrawable whose bitmap already has the target config is returned
            // as is, when an inexact size is allowed or the computed multiplier is exactly 1.0.
            if (this is BitmapDrawable) {
                val bitmap = bitmap
                // HARDWARE bitmaps cannot be drawn into by a software Canvas, so that config, and
                // a null config, both become ARGB_8888.
                val targetConfig = if (config != null && config != Bitmap.Config.HARDWARE) config else Bitmap.Config.ARGB_8888
                if (bitmap.config == targetConfig) {
                    if (allowInexactSize) {
                        return bitmap
                    }
                    val multiplier = DecodeUtils.computeSizeMultiplier(
                        srcWidth = bitmap.width.toDouble(),
                        srcHeight = bitmap.height.toDouble(),
                        dstWidth = (if (size == Size.ORIGINAL) bitmap.width.toFloat() else size.width.toPx(scale)).toDouble(),
                        dstHeight = (if (size == Size.ORIGINAL) bitmap.height.toFloat() else size.height.toPx(scale)).toDouble(),
                        scale = scale,
                    )
                    if (multiplier == 1.0) {
                        return bitmap
                    }
                }
            }
            // mutate gives this drawable its own state, so the temporary setBounds below does not
            // leak into other drawables that share its constant state.
            val drawable = mutate()
            // Drawables with no intrinsic size, which report -1 (for example a ColorDrawable), are
            // rendered at a 512-pixel fallback in that dimension.
            val width = ((drawable as? BitmapDrawable)?.bitmap?.width ?: drawable.intrinsicWidth)
                .takeIf { it > 0 } ?: 512
            val height = ((drawable as? BitmapDrawable)?.bitmap?.height ?: drawable.intrinsicHeight)
                .takeIf { it > 0 } ?: 512
            val multiplier = DecodeUtils.computeSizeMultiplier(
                srcWidth = width.toDouble(),
                srcHeight = height.toDouble(),
                dstWidth = (if (size == Size.ORIGINAL) width.toFloat() else size.width.toPx(scale)).toDouble(),
                dstHeight = (if (size == Size.ORIGINAL) height.toFloat() else size.height.toPx(scale)).toDouble(),
                scale = scale,
            )
            // Output size is the source size times the multiplier, rounded: a 100x80 drawable with
            // multiplier 0.5 yields a 50x40 bitmap.
            val safeWidth = (multiplier * width).roundToInt()
            val safeHeight = (multiplier * height).roundToInt()

            val config = if (config != null && config != Bitmap.Config.HARDWARE) config else Bitmap.Config.ARGB_8888
            val output = Bitmap.createBitmap(safeWidth, safeHeight, config)

            // The current bounds are saved, so that after drawing at the output size the
            // drawable's bounds are left as the caller had them.
            val left = drawable.getBounds().left
            val top = drawable.getBounds().top
            val right = drawable.getBounds().right
            val bottom = drawable.getBounds().bottom

            drawable.setBounds(0, 0, safeWidth, safeHeight)
            drawable.draw(Canvas(output))
            drawable.setBounds(left, top, right, bottom)

            return output
        }

        @JvmStatic
        fun create(context: Context): SplitInstallManager {
            // The feature-delivery library's own shared instance (this was a copy of its factory).
            return SplitInstallManagerFactory.create(context)
        }

        @JvmStatic
        fun <T> createConsumer(store: MviStore, handler: (T) -> Action): SuspendConsumer<T> =
            store.createConsumer(handler)

        @JvmStatic
        fun createIntentWithParams(context: Context, query: String?): Intent {
            // With the feature enabled the base URL comes from its "url" parameter, with "" as the
            // fallback; otherwise the fixed default address is used.
            val feature = Features.BONUS_CARDS_SERVICE_URL
            val uri = Uri.parse(
                if (feature.isEnabled()) ConfigCore.getParam(feature, "url", "")
                else "https://cards.example/cards-pp"
            )
            val utmSource = ConfigCore.getParam(feature, "override_utm_source", "")
            val builder = (if (utmSource.isNotEmpty()) Uris.addOrReplaceQueryParameter(uri, "utm_source", utmSource) else uri)
                .buildUpon()
                .appendPath("")
            // encodedQuery replaces the whole query string with the raw query, or with "" when
            // query is null, so any utm_source put on uri earlier is no longer in the builder.
            builder.encodedQuery(query ?: "")
            // With the feature enabled, a non-empty override_utm_source is applied again to the
            // finished Uri, after the query has been replaced.
            val result = if (feature.isEnabled()) {
                var built = builder.build()
                val overrideSource = ConfigCore.getParam(feature, "override_utm_source", "")
                if (overrideSource.isNotEmpty()) {
                    built = Uris.addOrReplaceQueryParameter(built, "utm_source", overrideSource)
                }
                built
            } else {
                builder.build()
            }
            // The resulting Uri is opened as an ACTION_VIEW intent aimed explicitly at the
            // browser's main activity.
            return Intent(context, YandexBrowserMainActivity::class.java)
                .setAction(Intent.ACTION_VIEW)
                .setData(result)
        }

        @JvmStatic
        fun extractSearchLibWebSearchSource(bundle: Bundle?): WidgetWebSearchSource? {
            if (bundle == null || !bundle.getBoolean("EXTRA_FROM_SEARCHLIB")) {
                return null
            }
            val type = bundle.getString("entry_point_type")
            val id = bundle.getString("entry_point_id")
            if (type != "widget") {
                return null
            }
            // The entry point id is the widget class name followed by a numeric suffix.
            val className = id?.trimEnd { it.isDigit() }?.ifEmpty { null }
            // Only the three listed widget class names map to a source; any other class name gives
            // null.
            return when (className) {
                "ru.yandex.searchlib.widget.ext.WidgetExt" -> WidgetWebSearchSource("4x2sl")
                "ru.yandex.searchlib.widget.ext.WidgetExtWeather" -> WidgetWebSearchSource("4x4sl")
                "ru.yandex.searchlib.widget.ext.WidgetExtSearchLine" -> WidgetWebSearchSource("4x1sl")
                else -> null
            }
        }

        @JvmStatic
        fun find(fragment: Fragment): ComponentCallbacks {
            var current = fragment.parentFragment
            while (current != null) {
                if (current is HasComponentDispatcher) {
                    return current
                }
                current = current.parentFragment
            }
            val activity = fragment.activity
            if (activity is HasComponentDispatcher) {
                return activity
            }
            // A detached fragment has no activity and so no application, and then ends in the
            // exception below.
            val application = activity?.application
            if (application is HasComponentDispatcher) {
                return application
            }
            throw IllegalArgumentException(
                "No HasComponentDispatcher was found for " + fragment.javaClass.canonicalName
            )
        }

        @JvmStatic
        fun findActivity(context: Context): Activity {
            if (context is Activity) {
                return context
            }
            if (context is ContextWrapper) {
                return findActivity(context.baseContext)
            }
            throw IllegalStateException("Unsupported context $context")
        }

        // Cut: a dead copy of the Facebook SDK's attribution-identifiers lookup (getAttributionIdentifiers);
        // no file calls it.

        @JvmStatic
        fun getBoundsHeight(drawable: Drawable?): Int = drawable?.bounds?.height() ?: 0

        /**
         * Same rule as getBoundsHeight: 0 for null, otherwise the width of the current bounds.
         */
        @JvmStatic
        fun getBoundsWidth(drawable: Drawable?): Int = drawable?.bounds?.width() ?: 0

        @JvmStatic
        fun <S, A, C : Any, CA> ifLet(
            store: Store<S, A>,
            initialState: S,
            toChild: (S) -> C?,
            lens: Lens<S, C>,
            prism: Prism<A, CA>,
            scope: CoroutineScope,
        ): Store<C, CA> {
            // The SupervisorJob is a child of the parent scope's Job, so cancelling scope cancels
            // the child store's work, while a failure in one child coroutine does not cancel its
            // siblings.
            val childScope = CoroutineScope(scope.coroutineContext + SupervisorJob(scope.coroutineContext[Job]))
            // The lens reads the child through toChild and falls back to lens.get when toChild
            // returns null; writes always go through lens.set.
            val parent = store.scope(
                Lens({ state: S -> toChild(state) ?: lens.get(state) }, { state: S, child: C -> lens.set(state, child) }),
                prism,
                scope,
            )
            // The child scopes the parent on childScope: the parent's state flows into it from the
            // first collection on (so initialState is not read) and its actions go back through
            // the parent.
            return parent.scope(Lens({ state: C -> state }, { _: C, child: C -> child }), Prism({ action: CA -> action }, { action: CA -> action }), childScope)
        }

        /**
         * Takes the 5-bit slice of index starting at bit shift: for index 45 (0b101101), shift 5
         * gives 1 and shift 0 gives 13.
         */
        @JvmStatic
        fun indexSegment(index: Int, shift: Int): Int = (index shr shift) and 0x1f

        @JvmStatic
        fun isExternalForMainActivity(type: Int): Boolean = when (type) {
            2, 3, 5, 6, 7, 10, 11, 12, 15, 17, 18, 19, 20, 21, 23, 25, 26, 34, 36, 37, 39, 40, 47 -> false
            else -> true
        }

        @JvmStatic
        fun isGooglePlayServicesAvailable(context: Context): Boolean {
            // Looks the method up by reflection through the Utility helpers, so a missing class or
            // method returns false instead of throwing.
            val method = Utility.getMethodQuietly(
                "com.google.android.gms.common.GooglePlayServicesUtil",
                "isGooglePlayServicesAvailable",
                Context::class.java,
            ) ?: return false
            // The static method is invoked with a null receiver; only an Int result equal to 0
            // returns true, and null or any other value returns false.
            val result = Utility.invokeMethodQuietly(null, method, context)
            return result is Int && result == 0
        }

        @JvmStatic
        fun onConfigurationChanged(context: Context, configuration: Configuration?) {
            if (!AppBridges.INSTANCE.mBuildConfig.isYandexAuto()) {
                return
            }
            if (context.resources.configuration.smallestScreenWidthDp <= 598) {
                val getMethod = PropertyUtils.getMethod
                var vendor: String? = null
                if (getMethod != null) {
                    // A failed reflective read leaves vendor null, which does not match and so
                    // leaves the configuration untouched.
                    try {
                        vendor = getMethod.invoke(null, "ro.yap.auto.vendor") as String?
                    } catch (e: Exception) {
                        // The vendor stays unknown.
                    }
                }
                if (vendor != "geely") {
                    return
                }
            }
            val resources = context.resources
            val current = configuration ?: context.resources.configuration
            // Scale the layout to a fixed height of 598dp.
            val scaled = Configuration()
            // Width keeps the aspect ratio at the new height, using integer division: 1280x720 dp
            // becomes 1063x598, with smallestScreenWidthDp min(1063, 598) = 598.
            scaled.screenWidthDp = current.screenWidthDp * 598 / current.screenHeightDp
            scaled.screenHeightDp = 598
            scaled.smallestScreenWidthDp = Math.min(scaled.screenWidthDp, 598)
            // Density is raised by a factor of 1.6 and truncated, so 240 dpi becomes 384.
            scaled.densityDpi = (current.densityDpi * 1.6f).toInt()
            resources.updateConfiguration(scaled, resources.displayMetrics)
            // Density is read back from the updated display metrics, not from scaled, so
            // sScaleFactor reflects what the resources now use.
            sScaleFactor = resources.displayMetrics.density
            // The minimum screen width is pushed only into a real config core; the empty
            // placeholder is left alone.
            if (Config.sConfigCore !is EmptyConfigCore) {
                Config.sConfigCore.minScreenWidth = scaled.smallestScreenWidthDp
            }
        }

        @JvmStatic
        fun parseNonNullColor(value: String): Int {
            var color = value
            // Expands the short #ARGB and #RGB forms.
            if (color[0] == '#') {
                if (color.length == 5) {
                    val first = color[1]
                    val second = color[2]
                    val third = color[3]
                    val fourth = color[4]
                    color = String(charArrayOf('#', first, first, second, second, third, third, fourth, fourth))
                } else if (color.length == 4) {
                    val first = color[1]
                    val second = color[2]
                    val third = color[3]
                    color = String(charArrayOf('#', first, first, second, second, third, third))
                }
            }
            return android.graphics.Color.parseColor(color)
        }

        @JvmStatic
        fun putIfValid(map: MutableMap<UserSelectableType, Int>, type: UserSelectableType, value: Int?) {
            if (value != null) {
                map.put(type, value)
            }
        }

        @JvmStatic
        fun readableUs(micros: Long): String {
            val millis = micros / 1000L
            val hours = millis / 3600000L
            val minutes = (millis - TimeUnit.HOURS.toMillis(hours)) / 60000L
            val seconds = (millis - TimeUnit.HOURS.toMillis(hours) - TimeUnit.MINUTES.toMillis(minutes)) / 1000L
            val restMillis = millis - TimeUnit.HOURS.toMillis(hours) - TimeUnit.MINUTES.toMillis(minutes) -
                TimeUnit.SECONDS.toMillis(seconds)
            // Locale.US keeps the digits ASCII whatever the device locale.
            return String.format(Locale.US, "%02d:%02d:%02d.%03d", hours, minutes, seconds, restMillis)
        }

        @JvmStatic
        fun roundToIntRect(rect: androidx.compose.ui.geometry.Rect): IntRect {
            // Math.round rounds halves up, so 1.5 becomes 2 and -0.5 becomes 0.
            return IntRect(Math.round(rect.left), Math.round(rect.top), Math.round(rect.right), Math.round(rect.bottom))
        }

        @JvmStatic
        fun screenshot(
            view: LoadableImageView,
            target: View,
            scale: Float,
            onDraw: ((Canvas) -> Unit)?,
        ): Result<Bitmap> = runCatching {
            // Dimensions are rounded down to multiples of 4.
            val bitmap = Bitmap.createBitmap(
                (target.width * scale).toInt() / 4 * 4,
                (target.height * scale).toInt() / 4 * 4,
                Bitmap.Config.ARGB_8888,
            )
            val canvas = Canvas(bitmap)
            // The canvas is scaled and then shifted by the target's x and y, so the target's
            // region of view lands at the bitmap origin; restore happens before onDraw, which
            // therefore draws in unscaled bitmap pixels.
            canvas.save()
            canvas.scale(scale, scale)
            canvas.translate(-target.x, -target.y)
            view.draw(canvas)
            canvas.restore()
            onDraw?.invoke(canvas)
            bitmap
        }

        @JvmStatic
        suspend fun submitForm(client: HttpClient, url: String, formParameters: Parameters): HttpResponse {
            val builder = HttpRequestBuilder()
            builder.method = HttpMethod.Post
            builder.setBody(FormDataContent(formParameters))
            builder.url.takeFrom(url)
            return HttpStatement(builder, client).execute()
        }

        @JvmStatic
        fun toInternal(properties: AccountListProperties): AccountListProperties {
            return AccountListProperties(
                properties.showMode,
                properties.branding,
                properties.showCloseButton,
                properties.markPlusUsers,
            )
        }

        @JvmStatic
        fun toSliderTextStyle(
            style: DivSlider.TextStyle,
            metrics: DisplayMetrics,
            typefaceResolver: DivTypefaceResolver,
            resolver: ExpressionResolver,
        ): SliderTextStyle {
            val fontSize = style.fontSize.evaluate(resolver).toLong()
            val typefaceProvider = typefaceResolver.getTypefaceProvider(style.fontFamily?.evaluate(resolver))
            // SP sizes go through the sp helper, DP through the dp helper, and PX uses the
            // evaluated font size directly.
            val textSize: Number = when (style.fontSizeUnit.evaluate(resolver)) {
                DivSizeUnit.DP -> LeftSheetDelegate.dpToPx(fontSize, metrics)
                DivSizeUnit.SP -> LeftSheetDelegate.spToPx(fontSize, metrics)
                DivSizeUnit.PX -> fontSize
            }
            // Letter spacing is divided by the font size in its own unit, making it relative to
            // the font: spacing 2 with size 16 gives 0.125.
            val letterSpacing = style.letterSpacing.evaluate(resolver).toDouble().toFloat() / fontSize
            val fontWeight = style.fontWeight?.evaluate(resolver)
            // The explicit weight value is narrowed to Int and clamped exactly as in castToUnit's
            // PX branch.
            val fontWeightValue = style.fontWeightValue?.let { expression ->
                val value = expression.evaluate(resolver).toLong()
                val high = value shr 31
                if (high != 0L && high != -1L) {
                    if (Log.`sEnabled$1`) {
                        android.util.Log.e("Div", "Unable convert '$value' to Int")
                    }
                    if (value > 0L) Int.MAX_VALUE else Int.MIN_VALUE
                } else {
                    value.toInt()
                }
            }
            // When the provider has no typeface for the resolved weight, Typeface.DEFAULT is used.
            val typeface = typefaceProvider.getTypefaceFor(getTypefaceValue(fontWeight, fontWeightValue))
                ?: Typeface.DEFAULT
            // A missing offset, or a missing axis, contributes 0 pixels.
            val offsetX = style.offset?.x?.let { it.toPx(metrics, resolver).toFloat() } ?: 0f
            val offsetY = style.offset?.y?.let { it.toPx(metrics, resolver).toFloat() } ?: 0f
            val textColor = style.textColor.evaluate(resolver).toInt()
            return SliderTextStyle(textSize.toFloat(), letterSpacing, typeface, offsetX, offsetY, textColor)
        }
    }
}
