@file:JvmName("RoomDatabaseAppKt")

package androidx.room

import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioManager
import android.media.MediaActionSound
import android.net.Uri
import android.os.Binder
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.collection.ArrayMap
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.State
import androidx.constraintlayout.core.motion.utils.TypedBundle
import androidx.constraintlayout.core.parser.CLArray
import androidx.constraintlayout.core.parser.CLNumber
import androidx.constraintlayout.core.parser.CLObject
import androidx.constraintlayout.core.parser.CLString
import androidx.constraintlayout.core.state.ConstraintReference
import androidx.constraintlayout.core.state.CorePixelDp
import androidx.constraintlayout.core.state.Dimension
import androidx.constraintlayout.core.state.State.Chain
import androidx.constraintlayout.core.state.helpers.ChainReference
import androidx.constraintlayout.core.state.helpers.GuidelineReference
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.tracing.TraceApp
import com.galraro.slab.SlabHooks
import com.google.android.material.sidesheet.LeftSheetDelegateApp as LeftSheetDelegate
import com.google.common.math.LongMath
import com.google.crypto.tink.PrimitiveSet
import com.google.mlkit.vision.barcode.internal.zza
import com.yandex.android.utils.UriUtils
import com.yandex.browser.base.utils.UrlUtils
import com.yandex.browser.books.library.list.BookReadingProgress
import com.yandex.browser.books.library.list.`BookReadingProgress$Finished`
import com.yandex.browser.books.library.list.`BookReadingProgress$NeverStarted`
import com.yandex.browser.books.library.list.`BookReadingProgress$Reading`
import com.yandex.browser.lib.tab.params.group.ActiveTabGroupId
import com.yandex.browser.lib.tab.params.group.DefaultTabGroupId
import com.yandex.browser.lib.tab.params.group.TabGroupId
import com.yandex.browser.profile.login.impl.internal.screen.viewmodel.common.report.ProfileLoginLifecycleReportViewModel
import com.yandex.browser.speech.alice.BroAliceActivity
import com.yandex.div.core.Div2Context
import com.yandex.div.core.view2.Div2View
import com.yandex.div.data.Variable
import com.yandex.div.json.ParsingException
import com.yandex.div.json.ParsingExceptionReason
import com.yandex.div2.ColorVariable
import com.yandex.div2.DivSizeUnit
import com.yandex.iot.media.control.core.DeviceState
import com.yandex.iot.media.control.glagol.GlagolMediaControlModel
import com.yandex.iot.qr.core.toStringMap
import com.yandex.pay.base.core.models.cards.CardNetwork
import com.yandex.pay.base.databinding.YpayViewCardInputBinding
import com.yandex.pulse.histogram.ComponentHistograms
import com.yandex.smartcamera.palette.DivPalette
import com.yandex.yazeka.R
import com.yandex.yazeka.chats.data.models.dto.response.DialogEntryDto
import com.yandex.yazeka.chats.data.models.entity.ChatEntity
import io.ktor.http.URLBuilder
import io.ktor.http.encodeURLPath
import io.ktor.resources.Resource
import io.ktor.resources.serialization.ParametersEncoder
import io.ktor.util.filter
import java.util.Collections
import java.util.concurrent.RejectedExecutionException
import java.util.logging.Logger
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import org.json.JSONArray
import org.slf4j.helpers.Util
import ru.yandex.searchplugin.MainActivity
import ru.yandex.searchplugin.push.PushException
import yads.b41
import yads.il

/**
 * Set by the getter below while holding its lock. It is volatile so readers that skip the lock
 * still see the published map.
 */
@JvmField
@Volatile
var sNokiaClids: ArrayMap<String, String>? = null

private val sNokiaClidsLock = Any()

fun applyToDivView(palette: DivPalette, view: Div2View) {
    // Nothing happens until the view has data.
    val divData = view.divData ?: return
    applyToDivView(
        palette,
        view,
        divData.variables?.mapNotNull { (it.value() as? ColorVariable)?.name } ?: emptyList(),
    )
}

@Composable
fun AlicePageFailureStub(
    modifier: Modifier = Modifier,
    noInternet: Boolean,
    onRetry: () -> Unit,
) {
    // The click handler with no indication consumes taps so they do not reach content under the
    // stub.
    Box(
        modifier =
            modifier
                .fillMaxSize()
                .background(MaterialTheme.colors.background)
                .clickable(interactionSource = null, indication = null) { },
        contentAlignment = Alignment.Center,
    ) {
        ErrorContentSection(
            noInternet = noInternet,
            onRetry = onRetry,
        )
    }
}

@Composable
fun BottomSheet(
    modifier: Modifier = Modifier,
    content: @Composable (() -> Unit),
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        BottomSheetHandle(
            color = MaterialTheme.colors.background,
        )
        // The background is drawn before the inset padding, so it extends under the navigation bar
        // while the content stays above it.
        Box(
            modifier =
                Modifier
                    .wrapContentSize()
                    .background(
                        color = MaterialTheme.colors.background,
                        shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
                    ).windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom)),
            contentAlignment = Alignment.TopStart,
        ) {
            content()
        }
    }
}

@Composable
fun BottomSheetHandle(
    color: Color,
    modifier: Modifier = Modifier,
) {
    Spacer(
        modifier =
            modifier
                .padding(vertical = 4.dp)
                .size(width = 56.dp, height = 4.dp)
                .background(color = color, shape = CircleShape),
    )
}

@Composable
fun ErrorContentSection(
    modifier: Modifier = Modifier,
    noInternet: Boolean,
    onRetry: () -> Unit,
) {
    Column(
        modifier =
            Modifier
                .padding(horizontal = 20.dp)
                .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            painter =
                painterResource(
                    id =
                        if (noInternet) {
                            R.drawable.web_alice_error_no_internet_icon
                        } else {
                            R.drawable.web_alice_error_icon
                        },
                ),
            contentDescription = null,
            tint =
                if (MaterialTheme.colors.isLight) {
                    colorResource(id = R.color.color_fill_alpha18_light)
                } else {
                    colorResource(id = R.color.color_fill_alpha18_dark)
                },
        )

        Text(
            text =
                stringResource(
                    id =
                        if (noInternet) {
                            R.string.alice_webui_error_no_internet
                        } else {
                            R.string.alice_webui_error_subtitle
                        },
                ),
            color = MaterialTheme.colors.onBackground,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            lineHeight = 20.sp,
        )

        // Clip comes before clickable so the ripple stays inside the pill. Padding comes after
        // clickable so the padded area is tappable.
        Text(
            text = stringResource(id = R.string.alice_webui_error_repeat_button),
            color = MaterialTheme.colors.onBackground,
            fontSize = 14.sp,
            modifier =
                Modifier
                    .wrapContentSize()
                    .clip(shape = RoundedCornerShape(size = 32.dp))
                    .background(
                        color =
                            if (MaterialTheme.colors.isLight) {
                                colorResource(id = R.color.color_fill_alpha6_light)
                            } else {
                                colorResource(id = R.color.color_fill_alpha6_dark)
                            },
                        shape = RoundedCornerShape(size = 32.dp),
                    ).clickable(role = Role.Button, onClick = onRetry)
                    .padding(horizontal = 16.dp, vertical = 8.dp),
        )
    }
}

@Composable
fun MediaControlContent(
    modifier: Modifier,
    model: GlagolMediaControlModel,
) {
    when (val state = model.mutableFlow.asStateFlow().collectAsState().value) {
        DeviceState.Connecting -> {
            SlabHooks.LoadingScreen(
                modifier.padding(top = 16.dp),
            )
        }

        is DeviceState.Connected -> {
            LongMath.ConnectedScreen(
                modifier.padding(top = 4.dp),
                state,
            )
        }

        is DeviceState.Error -> {
            TraceApp.ErrorScreen(
                modifier.navigationBarsPadding().padding(bottom = 32.dp),
                state.errorType,
            )
        }
    }
}

@Composable
fun ProfileLoginLifecycleReportEffect(
    activity: FragmentActivity,
    factory: ViewModelProvider.Factory,
    model: ProfileLoginLifecycleReportViewModel =
        viewModel<ProfileLoginLifecycleReportViewModel>(
            viewModelStoreOwner = activity,
            extras = activity.defaultViewModelCreationExtras,
            factory = factory,
        ),
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner. When the owner changes, the observer is removed from the old
    // lifecycle before being added to the new one, so the model is never registered twice.
    DisposableEffect(lifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(model)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(model)
        }
    }
}

fun createDialog(
    activity: BroAliceActivity,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
): zza {
    val builder = AlertDialog.Builder(activity)
    builder.setMessage(R.string.chat_delete_confirmation)
    builder.setPositiveButton(R.string.button_yes) { _, _ -> onConfirm() }
    builder.setNegativeButton(R.string.button_no) { _, _ -> onCancel() }
    val dialog = builder.create()
    val handle = zza(dialog, 11)
    // Back press or an outside tap also reports onCancel, the same as the No button.
    dialog.setOnCancelListener { onCancel() }
    return handle
}

/**
 * Returns the position of the current item, or -1 when there is none.
 * [direction] is 1 or 2; any other value is rejected.
 */
fun currentItem(
    view: RecyclerView,
    direction: Int,
): Int {
    val layoutManager = view.linearLayoutManager
    val position =
        if (layoutManager == null) {
            -1
        } else {
            when (direction) {
                1 -> {
                    // Direction 1 prefers the first fully visible item. Once the list cannot
                    // scroll further forward, it takes the last fully visible one instead, so the
                    // final item is reported at the end.
                    val canScrollForward =
                        when (view.linearLayoutManager?.orientation) {
                            RecyclerView.HORIZONTAL -> view.canScrollHorizontally(1)
                            RecyclerView.VERTICAL -> view.canScrollVertically(1)
                            else -> false
                        }
                    if (canScrollForward) {
                        layoutManager.findFirstCompletelyVisibleItemPosition()
                    } else {
                        layoutManager.findLastCompletelyVisibleItemPosition()
                    }
                }

                2 -> layoutManager.findFirstCompletelyVisibleItemPosition()
                else -> throw NoWhenBranchMatchedException()
            }
        }
    // When no item is fully visible, falls back to the first (direction 1) or last (direction 2)
    // partly visible item.
    if (position != -1) {
        return position
    }
    val manager = view.linearLayoutManager ?: return -1
    return when (direction) {
        1 -> manager.findFirstVisibleItemPosition()
        2 -> manager.findLastVisibleItemPosition()
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * Applies one key of a widget's JSON to c. Keys not matched here are parsed as constraints.
 */
fun applyAttribute(
    state: State,
    json: CLObject,
    c: ConstraintReference,
    creator: PrimitiveSet,
    key: String,
) {
    when (key) {
        "pivotX" -> {
            c.pivotX(creator.get(json[key]))
        }

        "pivotY" -> {
            c.pivotY(creator.get(json[key]))
        }

        "rotationX" -> {
            c.rotationX(creator.get(json[key]))
        }

        "rotationY" -> {
            c.rotationY(creator.get(json[key]))
        }

        "rotationZ" -> {
            c.rotationZ(creator.get(json[key]))
        }

        "translationX" -> {
            // Translations are given in dp and converted to pixels. Pivot, rotation, scale and
            // alpha are passed through unchanged.
            c.translationX(state.mDpToPixel.toPixels(creator.get(json[key])))
        }

        "translationY" -> {
            c.translationY(state.mDpToPixel.toPixels(creator.get(json[key])))
        }

        "translationZ" -> {
            c.translationZ(state.mDpToPixel.toPixels(creator.get(json[key])))
        }

        "scaleX" -> {
            c.scaleX(creator.get(json[key]))
        }

        "scaleY" -> {
            c.scaleY(creator.get(json[key]))
        }

        "alpha" -> {
            c.alpha(creator.get(json[key]))
        }

        "width" -> {
            c.mHorizontalDimension = parseDimension(json, key, state, state.mDpToPixel)
        }

        "height" -> {
            c.mVerticalDimension = parseDimension(json, key, state, state.mDpToPixel)
        }

        "visibility" -> {
            val value = json.getString(key)
            when (value) {
                "visible" -> {
                    c.mVisibility = 0
                }

                "invisible" -> {
                    // Invisible also forces alpha to 0. Unknown visibility strings change nothing.
                    c.mVisibility = 4
                    c.alpha(0f)
                }

                "gone" -> {
                    c.mVisibility = 8
                }
            }
        }

        "vBias" -> {
            c.verticalBias(creator.get(json[key]))
        }

        "hBias" -> {
            c.horizontalBias(creator.get(json[key]))
        }

        "hRtlBias" -> {
            var value = creator.get(json[key])
            if (!state.mIsLtr) {
                // In RTL the bias is mirrored, so 0.2 becomes 0.8.
                value = 1 - value
            }
            c.horizontalBias(value)
        }

        "center" -> {
            val target = json.getString(key)
            val reference =
                if (target == "parent") state.constraints(0) else state.constraints(target)
            c.startToStart(reference)
            c.endToEnd(reference)
            c.topToTop(reference)
            c.bottomToBottom(reference)
        }

        "centerHorizontally" -> {
            val target = json.getString(key)
            val reference =
                if (target == "parent") state.constraints(0) else state.constraints(target)
            c.startToStart(reference)
            c.endToEnd(reference)
        }

        "centerVertically" -> {
            val target = json.getString(key)
            val reference =
                if (target == "parent") state.constraints(0) else state.constraints(target)
            c.topToTop(reference)
            c.bottomToBottom(reference)
        }

        "motion" -> {
            // A non-object value under "motion" ends the whole call.
            val `object` = json[key] as? CLObject ?: return
            // The collected motion properties are not applied to the reference.
            val bundle = TypedBundle()
            for (id in `object`.names()) {
                when (id) {
                    "stagger" -> {
                        bundle.add(600, `object`.getFloat(id))
                    }

                    "relativeTo" -> {
                        bundle.add(605, `object`.getString(id))
                    }

                    "pathArc" -> {
                        val arc = `object`.getString(id)
                        val arcs =
                            arrayOf(
                                "none",
                                "startVertical",
                                "startHorizontal",
                                "flip",
                                "below",
                                "above",
                            )
                        // The stored pathArc value is the name's index in arcs, so "flip" stores
                        // 3. Unknown names are logged and skipped.
                        var index = -1
                        for (i in arcs.indices) {
                            if (arcs[i] == arc) {
                                index = i
                                break
                            }
                        }
                        if (index == -1) {
                            System.err.println("0 pathArc = '$arc'")
                        } else {
                            bundle.add(607, index)
                        }
                    }

                    "easing" -> {
                        bundle.add(603, `object`.getString(id))
                    }

                    "quantize" -> {
                        val elem = `object`.get(id)
                        // quantize is either one integer or an array [int, name, float] whose
                        // later entries are optional.
                        if (elem is CLArray) {
                            val array = elem
                            val elements = array.size()
                            if (elements > 0) {
                                bundle.add(610, array.getInt(0))
                                if (elements > 1) {
                                    bundle.add(611, array.getString(1))
                                    if (elements > 2) {
                                        bundle.add(
                                            602,
                                            array.getFloat(2),
                                        )
                                    }
                                }
                            }
                        } else {
                            bundle.add(
                                610,
                                `object`.getInt(id),
                            )
                        }
                    }
                }
            }
        }

        "custom" -> {
            val custom = json.getOrNull(key)
            if (custom is CLObject) {
                for (customName in custom.names()) {
                    val value = custom[customName]
                    if (value is CLNumber) {
                        val f: Float = value.getFloat()
                        // mCustomFloats is created on first use.
                        if (c.mCustomFloats == null) {
                            c.mCustomFloats = HashMap()
                        }
                        c.mCustomFloats[customName] = f
                    } else if (value is CLString) {
                        val str = value.content()
                        var color: Long = -1
                        // Only strings starting with "#" are colours. Six digits get an opaque FF
                        // prefix, so "#102030" becomes 0xFF102030, and other lengths are parsed as
                        // given. Strings without "#" are ignored, and non-hex digits throw
                        // NumberFormatException.
                        if (str.startsWith("#")) {
                            var colorString = str.substring(1)
                            if (colorString.length == 6) {
                                colorString = "FF$colorString"
                            }
                            color = colorString.toLong(16)
                        }
                        if (color != -1L) {
                            // toInt keeps the low 32 bits, giving a signed ARGB int.
                            c.mCustomColors[customName] = color.toInt()
                        }
                    }
                }
            }
        }

        "vWeight" -> {
            c.mVerticalChainWeight = creator.get(json[key])
        }

        "hWeight" -> {
            c.mHorizontalChainWeight = creator.get(json[key])
        }

        else -> {
            parseConstraint(state, json, c, creator, key)
        }
    }
}

fun applyToContext(
    palette: DivPalette,
    divContext: Div2Context,
) {
    val paletteColorsProvider = palette.paletteColorsProvider
    val colors: Map<String, Any?> =
        if (paletteColorsProvider.featureEnabled) {
            Util.getDivPaletteMap(paletteColorsProvider)
        } else {
            emptyMap()
        }
    val vars =
        colors.map {
            Variable.StringVariable(
                it.key,
                (it.value as Number).toInt().toColorHex(),
            )
        }

    // Each palette entry is written as a string variable with its hex colour, added or replaced by
    // name.
    divContext.div2Component.mDivVariableController.putOrUpdate(
        *vars.toTypedArray(),
    )
}

fun applyToDivView(
    palette: DivPalette,
    view: Div2View,
    colorVariableNames: List<String>,
) {
    // Returns before reading the palette when the view declares no colour variables.
    if (colorVariableNames.isEmpty()) return

    val paletteColorsProvider = palette.paletteColorsProvider
    val colors: Map<String, Any?> =
        if (paletteColorsProvider.featureEnabled) {
            Util.getDivPaletteMap(paletteColorsProvider)
        } else {
            emptyMap()
        }
    for (item in colors) {
        // Only names already declared as colour variables are set. Palette values must be non-null
        // Numbers, or the cast throws.
        if (item.key in colorVariableNames) {
            view.setVariable(item.key, (item.value as Number).toInt().toColorHex())
        }
    }
}

/**
 * Checks app-op op for this app by calling checkOp through reflection. Any failure, including a
 * missing method or a non-Int result, counts as not granted.
 */
fun canDrawOverlaysUsingReflection(
    context: Context,
    op: Int,
): Boolean {
    return try {
        val manager =
            context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val checkOp =
            AppOpsManager::class.java.getMethod(
                "checkOp",
                Int::class.java,
                Int::class.java,
                String::class.java,
            )
        // Outside an incoming binder call, Binder.getCallingUid returns this process's own uid,
        // which is the uid checked here.
        val mode =
            checkOp.invoke(
                manager,
                op,
                Binder.getCallingUid(),
                context.applicationContext.packageName,
            ) as Int
        // Only MODE_ALLOWED counts as granted; every other mode gives false.
        mode == AppOpsManager.MODE_ALLOWED
    } catch (_: Exception) {
        false
    }
}

suspend fun <R> RoomDatabase.compatTransactionCoroutineExecute(block: suspend () -> R): R {
    // In compatibility mode, a transaction already begun through SQL on an open database is joined
    // by running the block directly, with no new transaction context.
    val hasBeginInSql = inCompatibilityMode() && isOpenInternal() && inTransaction()
    if (hasBeginInSql) {
        return block.invoke()
    } else if (coroutineContext[RoomExternalOperationElement] == null) {
        return block.invoke()
    } else {
        // Only calls carrying that element are moved into the transaction context.
        return withTransactionContext(block = block)
    }
}

fun createNativeAuthorizationIntent(
    applicationId: Int,
    scope: List<String>,
): Intent =
    Bundle()
        .also { bundle ->
            bundle.putString("version", "5.21")
            bundle.putInt("client_id", applicationId)
            bundle.putBoolean("revoke", true)
            // Scopes are joined with commas, so ["a", "b"] becomes "a,b".
            bundle.putString("scope", TextUtils.join(",", scope))
        }
        .let { extras ->
            Intent("com.vkontakte.android.action.SDK_AUTH", null).apply {
                setPackage("com.vkontakte.android")
                putExtras(extras)
            }
        }

fun createViewIntent(
    shortcutSourceId: Int,
    context: Context,
    data: Uri,
): Intent {
    return Intent(Intent.ACTION_VIEW, data).apply {
        // Sources 3 and 9 and the isPassmanShortcut ids 6 to 8 go to MainActivity explicitly.
        // Other sources are resolved by action within this package.
        if (shortcutSourceId == 3 || isPassmanShortcut(shortcutSourceId) || shortcutSourceId == 9) {
            setClass(context, MainActivity::class.java)
        }
        putExtra("com.yandex.browser.shortcuts.webapp_source", shortcutSourceId)
        setPackage(context.packageName)
        // NEW_TASK allows starting from a non-activity context. CLEAR_TOP removes activities above
        // an existing instance of the target.
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }
}

fun d(
    arg: Any?,
    tag: String,
    msg: String,
) {
    val fullTag = "TRuntime.$tag"
    // The tag gets a "TRuntime." prefix. Older platform versions throw in Log.isLoggable for tags
    // over 23 characters, which leaves 14 characters for tag.
    if (Log.isLoggable(fullTag, Log.DEBUG)) {
        // The message is formatted only when debug logging is on for the tag.
        Log.d(fullTag, String.format(msg, arg))
    }
}

/**
 * Only a DefaultItemAnimator is changed; other or absent animators are left alone.
 */
fun RecyclerView.disableChangeAnimations() {
    (itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
}

internal fun PagerState.dragGestureDelta(): Float {
    return if (layoutInfo.orientation == Orientation.Horizontal) {
        upDownDifference.x
    } else {
        upDownDifference.y
    }
}

fun e(
    exception: Exception,
    tag: String,
    msg: String,
) {
    val fullTag = "TRuntime.$tag"
    if (Log.isLoggable(fullTag, Log.ERROR)) {
        Log.e(fullTag, msg, exception)
    }
}

/**
 * Walks the cause chain and returns the first ParsingException whose reason is MISSING_TEMPLATE,
 * or null if there is none.
 */
internal fun Throwable.extractMissingTemplateException(): ParsingException? {
    return when (this) {
        is ParsingException -> {
            if (reason == ParsingExceptionReason.MISSING_TEMPLATE) {
                this
            } else {
                cause?.extractMissingTemplateException()
            }
        }

        else -> {
            cause?.extractMissingTemplateException()
        }
    }
}

fun getApplicationHistograms(): ComponentHistograms {
    synchronized(ComponentHistograms.lock) {
        val instances = ComponentHistograms.instances
        // The empty name is the application-wide instance. getLibraryHistograms rejects it, so no
        // library can share that instance.
        if (!instances.containsKey("")) {
            instances.put("", ComponentHistograms(""))
        }
        return instances.get("") as ComponentHistograms
    }
}

fun getCardNetworkName(
    context: Context,
    network: CardNetwork,
): String {
    return context.getString(
        when (network.ordinal) {
            0 -> R.string.ypay_card_network_amex
            1 -> R.string.ypay_card_network_discover
            2 -> R.string.ypay_card_network_humocard
            3 -> R.string.ypay_card_network_jcb
            4 -> R.string.ypay_card_network_maestro
            5 -> R.string.ypay_card_network_mastercard
            6 -> R.string.ypay_card_network_mir
            7 -> R.string.ypay_card_network_unionPay
            8 -> R.string.ypay_card_network_unknown
            9 -> R.string.ypay_card_network_uzCard
            10 -> R.string.ypay_card_network_visa
            11 -> R.string.ypay_card_network_visaElectron
            else -> throw NoWhenBranchMatchedException()
        },
    )
}

/**
 * Reads the platform emoji-consistency set by reflection. Returns an empty set when the class or
 * method is absent, the call throws, the result is not a Set, or any element is not an IntArray.
 */
fun getExclusions(): Set<*> {
    return try {
        Class.forName("android.text.EmojiConsistency")
            .getMethod("getEmojiConsistencySet")
            .invoke(null) as? Set<*>
    } catch (_: Throwable) {
        null
    }
        ?.takeIf { set -> set.all { it is IntArray } }
        ?: Collections.emptySet<Any>()
}

internal fun ActiveTabGroupId.getLastNonIncognitoGroupId(): TabGroupId {
    // Returns the current group if it is not incognito; otherwise the last non-incognito entry in
    // lastValues; otherwise DefaultTabGroupId.
    return (value.takeUnless { it.isIncognito } ?: lastValues.lastOrNull { !it.isIncognito })
        ?: DefaultTabGroupId
}

fun getLibraryHistograms(libName: String): ComponentHistograms {
    // Creation happens under the shared lock, so each name gets exactly one instance.
    synchronized(ComponentHistograms.lock) {
        if (libName == "") {
            throw IllegalArgumentException("Wrong library name")
        }
        val instances = ComponentHistograms.instances
        if (!instances.containsKey(libName)) {
            instances.put(libName, ComponentHistograms(libName))
        }
        return instances.get(libName) as ComponentHistograms
    }
}

val RecyclerView.linearLayoutManager: LinearLayoutManager?
    get() = this.layoutManager as? LinearLayoutManager

fun getOverriddenNokiaClids(context: Context): ArrayMap<String, String>? {
    // The unlocked first check keeps later calls cheap. The second check under the lock stops two
    // racing threads from both building the map.
    if (sNokiaClids == null) {
        synchronized(sNokiaClidsLock) {
            if (sNokiaClids == null) {
                sNokiaClids =
                    if (isSpecialClidingAppInstalled(context)) {
                        makeNokiaClids()
                    } else {
                        // An empty map is cached instead of null, so the package check is not
                        // repeated on every call.
                        ArrayMap(0)
                    }
            }
        }
    }
    // Callers never receive the empty map; it is reported as null.
    return if (sNokiaClids.isNullOrEmpty()) {
        null
    } else {
        sNokiaClids
    }
}

/**
 * Builds a JSONPath-style location from the first stackSize entries. For example, stack [1, 3]
 * with index 2 and name "id" gives "$[2].id". Scope codes not listed here add nothing.
 */
fun getPath(
    stackSize: Int,
    pathStack: IntArray,
    pathNames: Array<String?>,
    pathIndices: IntArray,
): String {
    val json = StringBuilder("$")
    for (i in 0 until stackSize) {
        when (pathStack[i]) {
            // array scopes
            1, 2 -> {
                json.append("[").append(pathIndices[i]).append("]")
            }

            // object scopes
            3, 4, 5 -> {
                // A scope without a name yet adds only ".".
                json.append('.').also { pathNames[i]?.let { add -> json.append(add) } }
            }
        }
    }
    return json.toString()
}

fun getShortcutIdByUri(
    context: Context,
    uri: Uri,
): String? {
    // A null host or path gives no id.
    val host = uri.host ?: return null
    val path = uri.path ?: return null
    // The values of each key are sorted, so "?a=2&a=1" and "?a=1&a=2" give the same id. An empty
    // query adds no suffix.
    val queryToAppend = uri.sortedQuery().takeIf { it.isNotEmpty() }?.let { "_$it" }.orEmpty()
    return "${context.packageName}_${UrlUtils.removeTrailingSlash(host)}_${UrlUtils.removeTrailingSlash(path)}$queryToAppend"
}

fun Intent?.getShortcutSource(): Int {
    if (this == null) {
        return 0
    }
    return getIntExtra("com.yandex.browser.shortcuts.webapp_source", 0)
}

@OptIn(InternalSerializationApi::class)
internal fun <T> ru.rustore.sdk.pushclient.n.e.href(
    serializer: GeneratedSerializer<T>,
    data: T,
    builder: URLBuilder,
) {
    // Encoding data into query/path
    val encoder = ParametersEncoder(b as b41)
    // Serializes data into a name-to-values map; both the path and the query are taken from it.
    serializer.serialize(encoder, data)
    val parameters = encoder.parametersBuilder.build()
    // Getting resource path from annotation
    val routePathBuilder = StringBuilder()
    var currentDescriptor: SerialDescriptor? = serializer.descriptor
    while (currentDescriptor != null) {
        val descriptor: SerialDescriptor = currentDescriptor
        // first() throws NoSuchElementException when a descriptor in the chain has no @Resource
        // annotation.
        val resourcePath =
            descriptor.annotations
                .filterIsInstance<Resource>()
                .first()
                .path

        // Parent paths are prepended one level at a time. A '/' is added between levels unless one
        // side already has it, so parent "/users" and child "{id}" give "/users/{id}".
        if (
            routePathBuilder.isNotEmpty() &&
            !routePathBuilder.startsWith('/') && !resourcePath.endsWith('/')
        ) {
            routePathBuilder.insert(0, '/')
        }
        routePathBuilder.insert(0, resourcePath)

        val parents =
            (0 until descriptor.elementsCount)
                .map { descriptor.getElementDescriptor(it) }
                .filter { elementDescriptor ->
                    elementDescriptor.annotations.any { it is Resource }
                }
        // A resource may have at most one property that is itself a resource; that property
        // becomes the next parent.
        if (parents.size > 1) {
            throw il(
                "There are multiple parents for resource ${descriptor.serialName}",
                4,
            )
        }
        currentDescriptor = parents.firstOrNull()
    }

    // Substituting path template
    if (routePathBuilder.startsWith('/')) {
        routePathBuilder.deleteCharAt(0)
    }
    val routePath = routePathBuilder.toString()
    val pathParameters = mutableSetOf<String>()
    val pathParts =
        routePath.split("/").flatMap { part ->
            if (!(part.startsWith('{') && part.endsWith('}'))) {
                listOf(part)
            } else {
                val removedBraces = part.substring(1, part.lastIndex)
                // "{name?}" is optional. No value drops the segment, one value fills it, and more
                // than one is an error.
                if (removedBraces.endsWith('?')) {
                    parameters
                        .getAll(removedBraces.dropLast(1))
                        ?.also { values ->
                            if (values.size > 1) {
                                throw il(
                                    "Expect zero or one parameter with name: ${
                                        removedBraces.dropLast(
                                            1,
                                        )
                                    }, but found ${values.size}",
                                    4,
                                )
                            }
                            pathParameters += removedBraces.dropLast(1)
                        }
                        ?: emptyList()
                } else if (removedBraces.endsWith("...")) {
                    // "{name...}" turns every value into its own segment, and may produce none.
                    pathParameters += removedBraces.dropLast(3)
                    parameters.getAll(removedBraces.dropLast(3)) ?: emptyList()
                } else {
                    // A plain "{name}" requires exactly one value; zero or several throw.
                    parameters.getAll(removedBraces)
                        ?.also { values ->
                            if (values.size != 1) {
                                throw il(
                                    "Expect exactly one parameter with name: $removedBraces, but found ${values.size}",
                                    4,
                                )
                            }
                            pathParameters += removedBraces
                        }
                        ?: throw il(
                            "Expect exactly one parameter with name: $removedBraces, but found 0",
                            4,
                        )
                }
            }
        }
    // Each segment is percent-encoded on its own, after the split on '/'.
    builder.encodedPathSegments = pathParts.map { it.encodeURLPath(true) }

    // Adding query parameters
    val queryParameters =
        parameters
            .filter { key, _ ->
                key !in pathParameters
            }
    // Names used in the path are filtered out, so each property appears either in the path or in
    // the query, not both.
    builder.parameters.appendAll(queryParameters)
}

/**
 * If Settings.canDrawOverlays is missing at runtime, it throws NoSuchMethodError, and the check
 * switches to the app-op lookup.
 */
fun Context.isOverlayViewPermissionGranted(): Boolean =
    try {
        Settings.canDrawOverlays(this)
    } catch (_: NoSuchMethodError) {
        // 24: SYSTEM_ALERT_WINDOW app-op
        canDrawOverlaysUsingReflection(this, 24)
    }

fun isPassmanShortcut(shortcutSourceId: Int): Boolean {
    return shortcutSourceId == 6 || shortcutSourceId == 7 || shortcutSourceId == 8
}

/**
 * Checks the picture-in-picture app-op for this app's uid. If the method is missing at runtime, it
 * falls back to the reflective checkOp.
 */
fun Context.isPipPermissionGranted(): Boolean =
    try {
        val appOps = getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        appOps.checkOpNoThrow(
            AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
            applicationInfo.uid,
            packageName,
        ) == AppOpsManager.MODE_ALLOWED
    } catch (_: NoSuchMethodError) {
        // 67: PICTURE_IN_PICTURE app-op
        canDrawOverlaysUsingReflection(this, 67)
    }

internal fun PagerState.isScrollingForward(): Boolean {
    // A zero delta counts as forward; only a positive delta is backward.
    return !(dragGestureDelta() > 0f)
}

/**
 * True only when all eight radius components are equal. Every corner 8 by 8 gives true; a top-left
 * corner of 8 by 4 gives false.
 */
fun RoundRect.isSimple(): Boolean {
    val topLeft = topLeftCornerRadius.x
    val secondCorner = topRightCornerRadius.x
    val thirdCorner = bottomRightCornerRadius.x
    val fourthCorner = bottomLeftCornerRadius.x

    if (topLeft != topLeftCornerRadius.y) {
        return false
    } else if (topLeft != secondCorner ||
        topLeft != topRightCornerRadius.y ||
        topLeft != thirdCorner ||
        topLeft != bottomRightCornerRadius.y ||
        topLeft != fourthCorner
    ) {
        return false
    }

    val x = bottomLeftCornerRadius.x
    return topLeft == x && topLeft == bottomLeftCornerRadius.y
}

/**
 * True only when both packages are found, both report at least one signature, the signature counts
 * match and the first signatures are equal.
 */
fun isSpecialClidingAppInstalled(context: Context): Boolean {
    val NOKIA_PKG_NAME = "ru.yandex.nokiasystemservice"

    val nokiasystemservicePi =
        try {
            context.packageManager.getPackageInfo(NOKIA_PKG_NAME, PackageManager.GET_SIGNATURES)
        } catch (_: Exception) {
            null
        }
    // A missing package, or any failure looking it up, yields false.
    if (nokiasystemservicePi == null) {
        return false
    }

    val currentPi =
        try {
            context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_SIGNATURES,
            )
        } catch (_: Exception) {
            null
        }
    if (currentPi == null) {
        return false
    }

    var success = false
    val currentPiSignatures = currentPi.signatures
    val nokiasystemservicePiSignatures = nokiasystemservicePi.signatures
    if (!currentPiSignatures.isNullOrEmpty() && !nokiasystemservicePiSignatures.isNullOrEmpty()) {
        if (currentPiSignatures.size != nokiasystemservicePiSignatures.size) {
            PushException()
        } else if (currentPiSignatures[0] == nokiasystemservicePiSignatures[0]) {
            success = true
        } else {
            PushException()
        }
    }

    return success
}

/**
 * Replaces each %s in the receiver with the next argument, in order, and leaves other % sequences
 * as they are. For example, "a %s b %s".lenientFormat(1) gives "a 1 b %s", and "x
 * %s".lenientFormat(1, 2, 3) gives "x 1 [2, 3]". Null arguments print as "null".
 */
fun String.lenientFormat(vararg args: Any?): String {
    val template = this
    @Suppress("UNCHECKED_CAST")
    val values = args as Array<Any?>
    // Every argument is turned into a string before any output is built, and those strings are
    // written back into the args array itself.
    for (index in values.indices) {
        val arg = values[index]
        values[index] =
            if (arg == null) {
                "null"
            } else {
                try {
                    arg.toString()
                } catch (e: Exception) {
                    // A toString that throws does not stop formatting. The argument is shown as
                    // its class name, '@' and identity hash, followed by the exception's class
                    // name.
                    val objectToString =
                        arg.javaClass.name + '@' + Integer.toHexString(System.identityHashCode(arg))
                    Logger.getLogger("com.google.common.base.Strings")
                    "<$objectToString threw ${e.javaClass.name}>"
                }
            }
    }

    // Sized for the template plus about 16 characters per argument; the builder grows if that is
    // too short.
    val builder = StringBuilder(template.length + 16 * values.size)
    var templateStart = 0
    var i = 0
    while (i < values.size) {
        val placeholderStart = template.indexOf("%s", templateStart)
        // When there are fewer placeholders than arguments, the loop stops early and the leftover
        // arguments are appended below.
        if (placeholderStart == -1) break
        builder.append(template, templateStart, placeholderStart)
        builder.append(values[i++])
        templateStart = placeholderStart + 2
    }
    // Copies the rest of the template, including any unused %s when there are more placeholders
    // than arguments.
    builder.append(template, templateStart, template.length)

    // if we run out of placeholders, append the extra args in square braces
    if (i < values.size) {
        builder.append(" [")
        builder.append(values[i++])
        while (i < values.size) {
            builder.append(", ")
            builder.append(values[i++])
        }
        builder.append(']')
    }

    return builder.toString()
}

fun makeNokiaClids(): ArrayMap<String, String> {
    val clids = ArrayMap<String, String>(6)
    clids["clid1002"] = "2326199"
    clids["clid1003"] = "2326201"
    clids["clid1004"] = "2326202"
    clids["clid1"] = "2326197"
    clids["clid1010"] = "2326203"
    clids["clid24"] = "2326198"
    return clids
}

fun makeShutterSound(activity: Activity) {
    val audio = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    val streamTypeMusic = AudioManager.STREAM_MUSIC
    val music =
        audio.getStreamVolume(streamTypeMusic).toFloat() / audio.getStreamMaxVolume(streamTypeMusic)
    val streamTypeRing = AudioManager.STREAM_RING
    val ring =
        audio.getStreamVolume(streamTypeRing).toFloat() / audio.getStreamMaxVolume(streamTypeRing)
    // The click plays only when music is relatively louder than ring. Music at 5 of 15 against
    // ring at 3 of 7 stays silent.
    if (music > ring) {
        val mMediaActionSound = MediaActionSound()
        mMediaActionSound.play(MediaActionSound.SHUTTER_CLICK)
    }
}

/**
 * Reads a chain entry: element 1 is the list of widget ids and element 2 holds optional
 * parameters. Orientation 0 is horizontal; any other value is vertical.
 */
fun parseChain(
    orientation: Int,
    state: State,
    creator: PrimitiveSet,
    `object`: CLArray,
) {
    val c: ChainReference =
        if (orientation == 0) {
            state.horizontalChain()
        } else {
            state.verticalChain()
        }
    val refIdList = `object`[1] // this should be an array
    if (refIdList is CLArray) {
        val array = refIdList
        val size = array.size()
        // An empty id list stops here, leaving the chain with no members or parameters.
        if (size < 1) {
            return
        }
        for (j in 0 until size) {
            c.add(array.getString(j))
        }

        if (`object`.size() > 2) {
            val params = `object`[2]
            if (params is CLObject) {
                val param = params
                for (paramName in param.names()) {
                    if ("style" == paramName) {
                        val elem = param[paramName]
                        val chainStyle: String
                        // style is either a name or [name, bias]. Names other than packed and
                        // spread_inside give spread.
                        if (elem is CLArray && elem.size() > 1) {
                            chainStyle = elem.getString(0)
                            c.mBias = elem.getFloat(1)
                        } else {
                            chainStyle = elem.content()
                        }
                        when (chainStyle) {
                            "packed" -> {
                                c.mStyle = Chain.PACKED
                            }

                            "spread_inside" -> {
                                c.mStyle = Chain.SPREAD_INSIDE
                            }

                            else -> {
                                c.mStyle = Chain.SPREAD
                            }
                        }
                    } else {
                        // Every other parameter is applied to the chain as a constraint.
                        parseConstraint(state, param, c, creator, paramName)
                    }
                }
            }
        }
    }
}

/**
 * Applies one constraint entry. The array form is [target, side, margin, marginGone], with margins
 * in dp. A bare string is only a target id and is matched to the same side.
 */
fun parseConstraint(
    state: State,
    json: CLObject,
    c: ConstraintReference,
    creator: PrimitiveSet,
    key: String,
) {
    var isLtr = state.mIsLtr
    val elementArray = json.getOrNull(key) as? CLArray
    // The array form needs at least a target and a side. Anything else is read as a plain id
    // string and ignored if it is not one.
    if (elementArray != null && elementArray.size() > 1) {
        val target = elementArray.getString(0)
        val side = elementArray.getOrNull(1)
        val sideStr: String? = if (side is CLString) side.content() else null
        val margin =
            if (elementArray.size() > 2) {
                val value: Float = creator.get(elementArray.getOrNull(2))
                state.mDpToPixel.toPixels(value)
            } else {
                0f
            }
        val marginGone =
            if (elementArray.size() > 3) {
                val value: Float = creator.get(elementArray.getOrNull(3))
                state.mDpToPixel.toPixels(value)
            } else {
                0f
            }
        // The name "parent" is looked up under the key 0 rather than as a widget id.
        val reference =
            if (target == "parent") state.constraints(0) else state.constraints(target)
        var leftSide = true
        var performConnection = false
        when (key) {
            "start" -> {
                // leftSide records which side of this widget is attached: start means left in LTR
                // and right in RTL.
                leftSide = isLtr
                performConnection = true
            }

            "end" -> {
                leftSide = !isLtr
                performConnection = true
            }

            "left" -> {
                leftSide = true
                performConnection = true
            }

            "right" -> {
                leftSide = false
                performConnection = true
            }

            "baseline" -> {
                // Here and in top and bottom, the side entry must be a string, or sideStr!! throws
                // NullPointerException.
                when (sideStr!!) {
                    "baseline" -> {
                        state.baselineNeededFor(c.key)
                        state.baselineNeededFor(reference.key)
                        c.baselineToBaseline(reference)
                    }

                    "top" -> {
                        state.baselineNeededFor(c.key)
                        c.baselineToTop(reference)
                    }

                    "bottom" -> {
                        state.baselineNeededFor(c.key)
                        c.baselineToBottom(reference)
                    }
                }
            }

            "circular" -> {
                // For circular, element 1 is the angle and element 2 is an optional radius in dp.
                val angle = creator.get(elementArray[1])
                var radius = 0f
                if (elementArray.size() > 2) {
                    val r: Float = creator.get(elementArray.getOrNull(2))
                    radius = state.mDpToPixel.toPixels(r)
                }
                c.circularConstraint(reference, angle, radius)
            }

            "top" -> {
                when (sideStr!!) {
                    "top" -> {
                        c.topToTop(reference)
                    }

                    "bottom" -> {
                        c.topToBottom(reference)
                    }

                    "baseline" -> {
                        state.baselineNeededFor(reference.key)
                        c.topToBaseline(reference)
                    }
                }
            }

            "bottom" -> {
                when (sideStr!!) {
                    "top" -> {
                        c.bottomToTop(reference)
                    }

                    "bottom" -> {
                        c.bottomToBottom(reference)
                    }

                    "baseline" -> {
                        state.baselineNeededFor(reference.key)
                        c.bottomToBaseline(reference)
                    }
                }
            }
        }
        // From here on, isLtr only records whether the target's left side is used. "start" keeps
        // the layout direction, "end" reverses it, "right" forces right, and any other name means
        // left. For example, in LTR, "start": ["parent", "end"] connects this widget's left to the
        // parent's right.
        if (performConnection) {
            when (sideStr!!) {
                "start" -> {}

                "end" -> {
                    isLtr = !isLtr
                }

                "right" -> {
                    isLtr = false
                }

                else -> {
                    isLtr = true
                }
            }
            if (leftSide) {
                if (isLtr) {
                    c.leftToLeft(reference)
                } else {
                    c.leftToRight(reference)
                }
            } else {
                if (isLtr) {
                    c.rightToLeft(reference)
                } else {
                    c.rightToRight(reference)
                }
            }
        }
        // Runs after the connection calls for every key in the array form; margins that are not
        // given are 0.
        c.margin(margin as Any).marginGone(marginGone as Any)
    } else {
        val id = json.getStringOrNull(key) ?: return
        val reference =
            if (id == "parent") state.constraints(0) else state.constraints(id)
        when (key) {
            "top" -> {
                c.topToTop(reference)
            }

            "bottom" -> {
                c.bottomToBottom(reference)
            }

            "start" -> {
                // In the string form, start and end pair this widget's side with the same side of
                // the target, chosen by layout direction.
                if (isLtr) {
                    c.leftToLeft(reference)
                } else {
                    c.rightToRight(reference)
                }
            }

            "end" -> {
                if (isLtr) {
                    c.rightToRight(reference)
                } else {
                    c.leftToLeft(reference)
                }
            }

            "baseline" -> {
                // Baseline-to-baseline marks both widgets as needing their baseline.
                state.baselineNeededFor(c.key)
                state.baselineNeededFor(reference.key)
                c.baselineToBaseline(reference)
            }
        }
    }
}

/**
 * Reads a width or height given as a mode string, a number in dp, or an object with value, min and
 * max.
 */
fun parseDimension(
    element: CLObject,
    key: String,
    state: State,
    creator: CorePixelDp,
): Dimension {
    val value = element[key]
    var dimension: Dimension = Dimension.createFixed(0)
    if (value is CLString) {
        return parseDimensionMode(value.content())
    } else if (value is CLNumber) {
        val `val`: Float = element.getFloat(key)
        val pixels: Float = creator.toPixels(`val`)
        // Numbers are in dp, converted to pixels and then passed through state.convertDimension.
        return Dimension.createFixed(state.convertDimension(pixels))
    } else if (value is CLObject) {
        val mode: String? = value.getStringOrNull("value")
        if (mode != null) {
            dimension = parseDimensionMode(mode)
        }
        val minElem = value.getOrNull("min")
        if (minElem != null) {
            if (minElem is CLNumber) {
                val min = state.convertDimension(creator.toPixels(minElem.getFloat()))
                // Negative minimums are ignored, and a string min stores -2.
                if (min >= 0) {
                    dimension.mMin = min
                }
            } else if (minElem is CLString) {
                dimension.mMin = -2
            }
        }
        val maxElem = value.getOrNull("max")
        if (maxElem != null) {
            if (maxElem is CLNumber) {
                val max = state.convertDimension(creator.toPixels(maxElem.getFloat()))
                if (dimension.mMax >= 0) {
                    dimension.mMax = max
                    return dimension
                }
            } else if (maxElem is CLString) {
                // A string max on a suggested dimension makes it wrap content with no upper bound.
                if (dimension.mIsSuggested) {
                    dimension.mInitialValue = Dimension.WRAP_DIMENSION
                    dimension.mMax = Int.MAX_VALUE
                }
            }
        }
    }
    return dimension
}

fun parseDimensionMode(str: String): Dimension {
    return when (str) {
        "parent" -> {
            Dimension(Dimension.PARENT_DIMENSION)
        }

        "wrap" -> {
            Dimension(Dimension.WRAP_DIMENSION)
        }

        "preferWrap" -> {
            Dimension.createSuggested(Dimension.WRAP_DIMENSION)
        }

        "spread" -> {
            Dimension.createSuggested(Dimension.SPREAD_DIMENSION)
        }

        else -> {
            if (str.endsWith("%")) {
                // "50%" gives mPercent 0.5. The text before '%' must parse as a float, or
                // NumberFormatException is thrown.
                val `val` = str.substring(0, str.indexOf('%')).toFloat() / 100f
                Dimension(Dimension.PERCENT_DIMENSION)
                    .also {
                        it.mPercent = `val`
                        it.mIsSuggested = true
                        it.mMax = 0
                    }
            } else if (str.contains(":")) {
                // Any string containing ':' is kept whole as a ratio, such as "16:9".
                Dimension(Dimension.RATIO_DIMENSION)
                    .also {
                        it.mRatioString = str
                        it.mInitialValue = Dimension.SPREAD_DIMENSION
                        it.mIsSuggested = true
                    }
            } else {
                // Strings that are not recognised give a fixed size of 0.
                Dimension.createFixed(0)
            }
        }
    }
}

fun parseFiles(uri: Uri): List<Map<String, String>>? {
    val filesJson =
        UriUtils.getQueryParameterSafe(uri, "files")?.takeIf { it.isNotBlank() } ?: return null
    // Malformed JSON or any non-object element makes the whole result null rather than a partial
    // list.
    return runCatching {
        val json = JSONArray(filesJson)
        buildList<Map<String, String>>(json.length()) {
            repeat(json.length()) { add(json.getJSONObject(it).toStringMap()) }
        }
    }.getOrNull()
}

fun parseGuidelineParams(
    orientation: Int,
    state: State,
    id: String,
    parameters: CLObject,
) {
    val params = parameters.names()
    val c = state.constraints(id)
    if (orientation == 0) {
        state.horizontalGuideline(id)
    } else {
        state.verticalGuideline(id)
    }
    // Horizontal guidelines ignore layout direction, so start is always the leading side for them.
    val isLtr = state.mIsLtr || orientation == 0
    val guideline = c.mFacade as GuidelineReference
    var percent = false
    var value = 0f
    var start = true
    // Each key overwrites the value and side set by earlier keys. Once percent is set, it stays
    // set.
    for (param in params) {
        when (param) {
            "percent" -> {
                val elem = parameters.getOrNull(param)
                if (elem is CLArray) {
                    val percentParams = elem
                    if (percentParams.size() > 1) {
                        val type = percentParams.getString(0)
                        value = percentParams.getFloat(1)
                        when (type) {
                            "left" -> {
                                start = true
                            }

                            "right" -> {
                                start = false
                            }

                            "start" -> {
                                start = isLtr
                            }

                            "end" -> {
                                start = !isLtr
                            }
                        }
                    }
                    percent = true
                } else {
                    // A bare number is a percent measured from the start side.
                    value = parameters.getFloat(param)
                    percent = true
                    start = true
                }
            }

            "start" -> {
                value = parameters.getFloat(param)
                // Offsets are in dp and converted to pixels.
                value = state.mDpToPixel.toPixels(value)
                start = isLtr
            }

            "end" -> {
                value = parameters.getFloat(param)
                value = state.mDpToPixel.toPixels(value)
                start = !isLtr
            }

            "left" -> {
                value = parameters.getFloat(param)
                value = state.mDpToPixel.toPixels(value)
                start = true
            }

            "right" -> {
                value = parameters.getFloat(param)
                value = state.mDpToPixel.toPixels(value)
                start = false
            }
        }
    }
    if (percent) {
        // -1 clears both absolute offsets so only the percent applies.
        guideline.mStart = -1
        guideline.mEnd = -1
        if (start) {
            guideline.mPercent = value
        } else {
            // A percent from the end side is mirrored, so ["end", 0.3] in LTR gives 0.7.
            guideline.mPercent = 1 - value
        }
    } else {
        if (start) {
            guideline.mStart = guideline.mState.convertDimension(value)
            guideline.mEnd = -1
            guideline.mPercent = 0f
        } else {
            guideline.mStart = -1
            guideline.mEnd = guideline.mState.convertDimension(value)
            guideline.mPercent = 0f
        }
    }
}

fun parseWidget(
    state: State,
    creator: PrimitiveSet,
    name: String,
    json: CLObject,
) {
    val c = state.constraints(name)
    // Width and height default to wrap before attributes are applied, so explicit width or height
    // keys replace them.
    if (c.mHorizontalDimension == null) {
        c.mHorizontalDimension = Dimension(Dimension.WRAP_DIMENSION)
    }
    if (c.mVerticalDimension == null) {
        c.mVerticalDimension = Dimension(Dimension.WRAP_DIMENSION)
    }
    for (key in json.names()) {
        applyAttribute(state, json, c, creator, key)
    }
}

fun RecyclerView.scrollRange(): Int {
    val orientation = linearLayoutManager?.orientation

    return when (orientation) {
        // Content length minus the visible size, which is the largest reachable offset. Any layout
        // other than a horizontal LinearLayoutManager is measured vertically.
        RecyclerView.HORIZONTAL -> computeHorizontalScrollRange() - LeftSheetDelegate.getAvailableWidth(this)
        else -> computeVerticalScrollRange() - LeftSheetDelegate.getAvailableHeight(this)
    }
}

fun RecyclerView.scrollTo(
    offset: Int,
    offsetUnit: DivSizeUnit,
    displayMetrics: DisplayMetrics,
    animated: Boolean,
) {
    // offset is an absolute position. After converting it to pixels, the current offset is
    // subtracted to get the delta: 100 dp at density 2 is 200 px, so from offset 150 the list
    // scrolls by 50.
    val offsetPx =
        when (offsetUnit) {
            DivSizeUnit.SP -> LeftSheetDelegate.spToPxF(offset, displayMetrics).roundToInt()
            DivSizeUnit.DP -> LeftSheetDelegate.dpToPx(offset, displayMetrics)
            DivSizeUnit.PX -> offset
        }
    // Without a LinearLayoutManager, nothing scrolls.
    when (linearLayoutManager?.orientation) {
        RecyclerView.HORIZONTAL -> {
            val smoothScrollDx = offsetPx - computeHorizontalScrollOffset()
            if (animated) {
                smoothScrollBy(smoothScrollDx, 0)
            } else {
                scrollBy(smoothScrollDx, 0)
            }
        }

        RecyclerView.VERTICAL -> {
            val smoothScrollDy = offsetPx - computeVerticalScrollOffset()
            if (animated) {
                smoothScrollBy(0, smoothScrollDy)
            } else {
                scrollBy(0, smoothScrollDy)
            }
        }

        else -> {}
    }
}

fun YpayViewCardInputBinding.setProgress(progress: BookReadingProgress) {
    val progressText = ypayCardBindingLayout as TextView
    // Both views are hidden first so each state shows at most one of them; NeverStarted leaves
    // both hidden.
    progressText.visibility = View.GONE
    val finishedIcon: View = ypayNfcIcon as ImageView
    finishedIcon.visibility = View.GONE
    when (progress) {
        is `BookReadingProgress$Reading` -> {
            progressText.visibility = View.VISIBLE
            progressText.text =
                root.context.getString(
                    R.string.bro_books_library_reading_progress,
                    progress.progress,
                )
        }
        is `BookReadingProgress$Finished` -> {
            finishedIcon.visibility = View.VISIBLE
        }
        is `BookReadingProgress$NeverStarted` -> Unit
    }
}

fun Uri.sortedQuery(): String {
    return queryParameterNames.associateWithTo(HashMap()) { key ->
        getQueryParameters(key).toMutableList().also { values -> Collections.sort(values) }
    }.toString()
}

fun Int.toColorHex(): String {
    // Non-opaque colours are zero-padded to eight lower-case hex digits, so 0x00112233 gives
    // "#00112233".
    val formatString = if (android.graphics.Color.alpha(this) == 255) "%1\$06x" else "%1\$08x"
    return "#${String.format(formatString, this)}"
}

/**
 * Missing strings become empty, and a missing unread count becomes 0.
 */
fun DialogEntryDto.toEntity() =
    ChatEntity(
        dialogId,
        dialogTitle.orEmpty(),
        lastUpdateTsMs,
        lastMessageTextHint.orEmpty(),
        lastMessageImageUrl.orEmpty(),
        dialogImageCbirIdTitle.orEmpty(),
        dialogImageTitleUrl.orEmpty(),
        path,
        unreadCount ?: 0,
        tags.orEmpty(),
    )

/**
 * Executes the specified [block] in a database transaction.
 *
 * @param block The transaction code block.
 *
 * @return The value returned by [block].
 */
suspend fun <R> RoomDatabase.withTransaction(block: suspend () -> R): R =
    withTransactionContext {
        // beginTransaction runs inside the transaction context, so begin, block and end happen on
        // the thread chosen there.
        beginTransaction()
        try {
            val result = block()
            // This is reached only when the block returns normally. If the block throws,
            // endTransaction runs without this mark and the transaction is rolled back.
            setTransactionSuccessful()
            result
        } finally {
            // In finally, so the transaction is ended on both success and failure.
            endTransaction()
        }
    }

/**
 * Executes the specified [block] using the dispatcher controlling this database's transaction.
 * If the coroutine context holds a [TransactionElement] with a transaction dispatcher, the
 * [block] runs on it; otherwise it is run on the database's transaction executor.
 *
 * @param block The transaction code block.
 *
 * @return The value returned by [block].
 */
suspend fun <R> RoomDatabase.withTransactionContext(block: suspend () -> R): R {
    val transactionBlock: suspend CoroutineScope.() -> R = { block() }
    // If the context already carries a transaction dispatcher, the block runs on it rather than
    // being queued on the executor.
    val transactionDispatcher = coroutineContext[TransactionElement.Key]?.transactionDispatcher
    if (transactionDispatcher != null) {
        return withContext(transactionDispatcher, transactionBlock)
    }
    val database = this
    // With no transaction dispatcher in the context, the block is handed to the database's
    // transaction executor. This coroutine stays suspended until that task resumes it or cancels
    // it.
    return suspendCancellableCoroutine { continuation ->
        try {
            database.getTransactionExecutor().execute {
                try {
                    // runBlocking holds the executor thread for the whole block. The block
                    // therefore starts on that thread and stays there unless it switches
                    // dispatcher itself.
                    runBlocking {
                        continuation.resume(transactionBlock())
                    }
                } catch (ex: Throwable) {
                    // Any throwable from the block cancels the caller's continuation, with that
                    // throwable as the cause.
                    continuation.cancel(ex)
                }
            }
        } catch (ex: RejectedExecutionException) {
            // If the executor refuses the task, the caller sees an IllegalStateException that
            // wraps the RejectedExecutionException.
            continuation.cancel(
                IllegalStateException(
                    "Unable to acquire a thread to perform the database transaction.",
                    ex,
                ),
            )
        }
    }
}
