/*
 * Top-level helpers that compile into the multifile facade RoomDatabaseAppKt: Compose error and
 * bottom-sheet UI, RecyclerView and pager scroll utilities, Room coroutine transaction wrappers,
 * tag-prefixed logging, lenient string formatting, shortcut ids and a lazily built clid map. The
 * only shared mutable state is the volatile clid map. It is filled once under a lock, from a
 * package-signature check. The RecyclerView helpers all reach the layout through
 * linearLayoutManager, so any other layout manager makes them return -1 or do nothing. Both
 * coroutine transaction entry points end up in withTransactionContext, which picks the dispatcher
 * or executor thread the block runs on.
 */
@file:JvmName("RoomDatabaseAppKt")
@file:JvmMultifileClass

package androidx.room

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioManager
import android.media.MediaActionSound
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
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
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.sidesheet.LeftSheetDelegateApp as LeftSheetDelegate
import com.yandex.android.utils.UriUtils
import com.yandex.browser.base.utils.UrlUtils
import com.yandex.browser.lib.tab.params.group.ActiveTabGroupId
import com.yandex.browser.lib.tab.params.group.DefaultTabGroupId
import com.yandex.browser.lib.tab.params.group.TabGroupId
import com.yandex.div.json.ParsingException
import com.yandex.div.json.ParsingExceptionReason
import com.yandex.div2.DivSizeUnit
import com.yandex.iot.qr.core.toStringMap
import com.yandex.pay.base.core.models.cards.CardNetwork
import com.yandex.yazeka.R
import com.yandex.yazeka.chats.data.models.dto.response.DialogEntryDto
import com.yandex.yazeka.chats.data.models.entity.ChatEntity
import com.yandex.yazeka.chats.data.models.entity.ChatTagEntity
import java.util.Collections
import java.util.concurrent.RejectedExecutionException
import java.util.logging.Logger
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.json.JSONArray
import ru.yandex.searchplugin.push.PushException

@Volatile
var sNokiaClids: ArrayMap<String, String>? = null

/**
 * Monitor used only by the getter's synchronized block, so that concurrent first calls build the
 * map exactly once.
 */
private val sNokiaClidsLock = Any()

@Composable
fun AlicePageFailureStub(
    modifier: Modifier = Modifier,
    noInternet: Boolean,
    onRetry: () -> Unit,
) {
    // The clickable with no indication and an empty handler consumes taps on the whole stub, so
    // they don't fall through to content drawn beneath it.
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
        // The handle sits above the sheet body and is drawn in the same background colour, so it
        // reads as part of the sheet.
        BottomSheetHandle(
            color = MaterialTheme.colors.background,
        )
        // Only the top corners are rounded. The bottom navigation-bar inset is applied inside the
        // background, so the sheet colour extends under the bar while the content stays clear of
        // it.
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
    // A 56x4 dp pill. The 4 dp vertical padding is applied before size, so the Spacer takes 12 dp
    // of height in total.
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
        // noInternet picks both the icon and, below, the message text. The tint picks the light or
        // dark fill resource from MaterialTheme.colors.isLight.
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

        // Modifier order matters here. clip comes before background and clickable, so the ripple
        // is bounded by the 32 dp pill. Padding comes after clickable, so the padded area is also
        // tappable.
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

/**
 * Returns the position of the current item, or -1 when there is none.
 * [direction] is 1 or 2; any other value is rejected.
 */
fun currentItem(
    view: RecyclerView,
    direction: Int,
): Int {
    // A null manager (none set, or not a LinearLayoutManager) gives -1 here, and the fallback
    // below then returns -1 as well.
    val layoutManager = view.linearLayoutManager
    val position =
        if (layoutManager == null) {
            -1
        } else {
            when (direction) {
                1 -> {
                    // Direction 1 takes the first fully visible item while the list can still
                    // scroll forward along its orientation. At the end of the list it takes the
                    // last fully visible one instead, so the final item can be reported.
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

                // Direction 2 always takes the first fully visible item.
                2 -> layoutManager.findFirstCompletelyVisibleItemPosition()
                else -> throw NoWhenBranchMatchedException()
            }
        }
    // -1 means no item is fully visible, for example when one item is larger than the viewport.
    // The fallback then uses partly visible items: first for direction 1, last for direction 2.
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

// ConstraintLayout's JSON constraint-set parser, merged in here (parseWidget, parseConstraint,
// parseDimension, parseChain, parseGuidelineParams, applyAttribute...), reads that library's
// internals and no app code calls it: dropped, as it can't compile.

suspend fun <R> RoomDatabase.compatTransactionCoroutineExecute(block: suspend () -> R): R {
    // If a transaction is already open on this connection in compatibility mode, the block runs
    // inline in the caller's context. Switching threads there would lose the open transaction.
    val hasBeginInSql = inCompatibilityMode() && isOpenInternal && inTransaction()
    if (hasBeginInSql) {
        return block.invoke()
    } else if (coroutineContext[RoomExternalOperationElement] == null) {
        return block.invoke()
    } else {
        return withTransactionContext(block = block)
    }
}

/**
 * Packs the auth parameters into extras and targets the intent at one explicit package, so only
 * that app can receive it. The scope list is comma-joined, for example ["friends", "wall"] becomes
 * "friends,wall". An empty list gives "".
 */
fun createNativeAuthorizationIntent(
    applicationId: Int,
    scope: List<String>,
): Intent =
    Bundle()
        .also { bundle ->
            bundle.putString("version", "5.21")
            bundle.putInt("client_id", applicationId)
            bundle.putBoolean("revoke", true)
            bundle.putString("scope", TextUtils.join(",", scope))
        }
        .let { extras ->
            Intent("com.vkontakte.android.action.SDK_AUTH", null).apply {
                setPackage("com.vkontakte.android")
                putExtras(extras)
            }
        }

/**
 * The message is formatted with String.format only when DEBUG is loggable for "TRuntime." plus
 * tag, so disabled logging skips the formatting cost. msg must hold at most one format argument.
 */
fun d(
    arg: Any?,
    tag: String,
    msg: String,
) {
    val fullTag = "TRuntime.$tag"
    if (Log.isLoggable(fullTag, Log.DEBUG)) {
        Log.d(fullTag, String.format(msg, arg))
    }
}

/**
 * Only a DefaultItemAnimator is changed. Turning off its change animations stops item updates from
 * cross-fading. Any other animator, or none, is left as it is.
 */
fun RecyclerView.disableChangeAnimations() {
    (itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
}

/**
 * Takes the x component for a horizontal pager and y otherwise, so callers get the drag delta
 * along the paging axis.
 */
internal fun PagerState.dragGestureDelta(): Float {
    return if (layoutInfo.orientation == Orientation.Horizontal) {
        upDownDifference.x
    } else {
        upDownDifference.y
    }
}

/**
 * Logs at ERROR level with the exception attached, under the same "TRuntime." prefix and
 * loggability check as d.
 */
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
 * Walks the cause chain recursively and returns the first ParsingException whose reason is
 * MISSING_TEMPLATE. A ParsingException with another reason is skipped, not returned. It returns
 * null when the chain ends without a match.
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

/**
 * The resource is chosen by the enum's ordinal, so this mapping depends on CardNetwork's
 * declaration order. An ordinal above 11 throws NoWhenBranchMatchedException.
 */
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
 * Calls the platform method reflectively, so the class or method being absent on an older OS is
 * caught rather than crashing.
 */
fun getExclusions(): Set<*> {
    return try {
        Class.forName("android.text.EmojiConsistency")
            .getMethod("getEmojiConsistencySet")
            .invoke(null) as? Set<*>
    } catch (_: Throwable) {
        // Any failure, a non-Set result, or a set holding any element that isn't an IntArray all
        // end in an empty set, never null.
        null
    }
        ?.takeIf { set -> set.all { it is IntArray } }
        ?: Collections.emptySet<Any>()
}

/**
 * Prefers the current group if it isn't incognito. Otherwise it takes the most recent
 * non-incognito TabGroupId in lastValues. If there is none, it falls back to
 * DefaultTabGroupId.INSTANCE.
 */
internal fun ActiveTabGroupId.getLastNonIncognitoGroupId(): TabGroupId {
    return (value.takeUnless { it.isIncognito } ?: lastValues.filterIsInstance<TabGroupId>().lastOrNull { !it.isIncognito })
        ?: DefaultTabGroupId.INSTANCE
}

/**
 * Null both when no layout manager is set and when it isn't a LinearLayoutManager (grid managers
 * extend it, so they pass the cast).
 */
val RecyclerView.linearLayoutManager: LinearLayoutManager?
    get() = this.layoutManager as? LinearLayoutManager

/**
 * Double-checked lazy init: the unlocked check avoids locking after the first call, and the second
 * check inside the lock stops two racing threads from both building the map.
 */
fun getOverriddenNokiaClids(context: Context): ArrayMap<String, String>? {
    if (sNokiaClids == null) {
        synchronized(sNokiaClidsLock) {
            if (sNokiaClids == null) {
                sNokiaClids =
                    if (isSpecialClidingAppInstalled(context)) {
                        makeNokiaClids()
                    } else {
                        // An empty map is cached rather than null, so the package-signature check
                        // runs only once, even when the app isn't installed.
                        ArrayMap(0)
                    }
            }
        }
    }
    // Callers never get the empty map: it is turned into null here. Only a populated map is
    // returned.
    return if (sNokiaClids.isNullOrEmpty()) {
        null
    } else {
        sNokiaClids
    }
}

/**
 * Builds a JSON-path string from parallel parser stacks, reading only the first stackSize entries.
 * Example: pathStack [1, 3], pathIndices[0] = 2 and pathNames[1] = "a" give "$[2].a".
 */
fun getPath(
    stackSize: Int,
    pathStack: IntArray,
    pathNames: Array<String?>,
    pathIndices: IntArray,
): String {
    val json = StringBuilder("$")
    for (i in 0 until stackSize) {
        // Scope codes 1 and 2 append an index and 3 to 5 append a name. Any other code appends
        // nothing for that level.
        when (pathStack[i]) {
            // array scopes
            1, 2 -> {
                json.append("[").append(pathIndices[i]).append("]")
            }

            // object scopes
            3, 4, 5 -> {
                // A null name still appends the dot, so an object scope without a name yields a
                // trailing ".".
                json.append('.').also { pathNames[i]?.let { add -> json.append(add) } }
            }
        }
    }
    return json.toString()
}

/**
 * The id is the package name, host and path joined by underscores, each with a trailing slash
 * removed. The sorted query follows after a further underscore, so the same parameters in any
 * order map to the same id. A missing host or path gives null.
 */
fun getShortcutIdByUri(
    context: Context,
    uri: Uri,
): String? {
    val host = uri.host ?: return null
    val path = uri.path ?: return null
    val queryToAppend = uri.sortedQuery().takeIf { it.isNotEmpty() }?.let { "_$it" }.orEmpty()
    return "${context.packageName}_${UrlUtils.removeTrailingSlash(host)}_${UrlUtils.removeTrailingSlash(path)}$queryToAppend"
}

/**
 * Returns 0 both for a null intent and when the extra is absent.
 */
fun Intent?.getShortcutSource(): Int {
    if (this == null) {
        return 0
    }
    return getIntExtra("com.yandex.browser.shortcuts.webapp_source", 0)
}

// ktor-resources' href, merged in here, reads that library's internal ParametersEncoder and
// encodeURLPath, and no app code calls it: dropped, as it can't compile.

fun isPassmanShortcut(shortcutSourceId: Int): Boolean {
    // True only for source ids 6, 7 or 8, the values getShortcutSource reads from the intent.
    return shortcutSourceId == 6 || shortcutSourceId == 7 || shortcutSourceId == 8
}

internal fun PagerState.isScrollingForward(): Boolean {
    // Written as !(delta > 0f), so a zero delta counts as forward, and so does NaN.
    return !(dragGestureDelta() > 0f)
}

/**
 * True only when all eight radius components, x and y of each corner, equal the top-left x.
 * Example: every corner at 8 gives true. A top-left corner of (8, 4) fails at the first check.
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

fun isSpecialClidingAppInstalled(context: Context): Boolean {
    // Returns false when either package's info can't be read. The exceptions from getPackageInfo,
    // such as a missing package, are swallowed.
    val NOKIA_PKG_NAME = "ru.yandex.nokiasystemservice"

    val nokiasystemservicePi =
        try {
            context.packageManager.getPackageInfo(NOKIA_PKG_NAME, PackageManager.GET_SIGNATURES)
        } catch (_: Exception) {
            null
        }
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
    // When both signature arrays are non-empty and the same length, only the first signature of
    // each is compared. Empty or null arrays leave success false.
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
 * Replaces each %s in order with the next argument, using "null" for null values. Example: "x=%s"
 * with 1, 2, 3 gives "x=1 [2, 3]", and "a %s b %s" with 1 gives "a 1 b %s".
 */
fun String.lenientFormat(vararg args: Any?): String {
    val template = this
    @Suppress("UNCHECKED_CAST")
    val values = args as Array<Any?>
    // Arguments are converted up front. If an argument's toString throws, it becomes "<class@hash
    // threw ExceptionClass>", so one bad argument doesn't abort the whole message.
    for (index in values.indices) {
        val arg = values[index]
        values[index] =
            if (arg == null) {
                "null"
            } else {
                try {
                    arg.toString()
                } catch (e: Exception) {
                    val objectToString =
                        arg.javaClass.name + '@' + Integer.toHexString(System.identityHashCode(arg))
                    Logger.getLogger("com.google.common.base.Strings")
                    "<$objectToString threw ${e.javaClass.name}>"
                }
            }
    }

    // The buffer is pre-sized for 16 characters per argument, to limit reallocation.
    val builder = StringBuilder(template.length + 16 * values.size)
    var templateStart = 0
    var i = 0
    while (i < values.size) {
        // Stops early when no placeholder is left. The rest of the template is then copied as is,
        // and the unused arguments go into the bracketed tail.
        val placeholderStart = template.indexOf("%s", templateStart)
        if (placeholderStart == -1) break
        builder.append(template, templateStart, placeholderStart)
        builder.append(values[i++])
        templateStart = placeholderStart + 2
    }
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
    // Builds a fresh six-entry map on each call. The getter caches the first result.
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
    // Each stream's volume is normalised against its own maximum, so streams with different step
    // counts can be compared. Example: music 5/15 = 0.33 and ring 2/7 = 0.29 gives music > ring,
    // so the click plays.
    val music =
        audio.getStreamVolume(streamTypeMusic).toFloat() / audio.getStreamMaxVolume(streamTypeMusic)
    val streamTypeRing = AudioManager.STREAM_RING
    val ring =
        audio.getStreamVolume(streamTypeRing).toFloat() / audio.getStreamMaxVolume(streamTypeRing)
    if (music > ring) {
        val mMediaActionSound = MediaActionSound()
        mMediaActionSound.play(MediaActionSound.SHUTTER_CLICK)
    }
}

fun parseFiles(uri: Uri): List<Map<String, String>>? {
    // A missing or blank "files" parameter returns null at once.
    val filesJson =
        UriUtils.getQueryParameterSafe(uri, "files")?.takeIf { it.isNotBlank() } ?: return null
    // Any JSON error, including an element that isn't an object, makes the whole result null
    // rather than a partial list.
    return runCatching {
        val json = JSONArray(filesJson)
        buildList<Map<String, String>>(json.length()) {
            repeat(json.length()) { add(json.getJSONObject(it).toStringMap()) }
        }
    }.getOrNull()
}

/**
 * Returns the total content extent along the scroll axis minus the value LeftSheetDelegate reports
 * for the view's available width or height. A missing or non-linear layout manager takes the
 * vertical branch.
 */
fun RecyclerView.scrollRange(): Int {
    val orientation = linearLayoutManager?.orientation

    return when (orientation) {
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
    // Converts the target offset to pixels first. SP goes through a float conversion that is
    // rounded, while DP and PX are already integers.
    val offsetPx =
        when (offsetUnit) {
            DivSizeUnit.SP -> LeftSheetDelegate.spToPxF(offset, displayMetrics).roundToInt()
            DivSizeUnit.DP -> LeftSheetDelegate.dpToPx(offset, displayMetrics)
            DivSizeUnit.PX -> offset
        }
    when (linearLayoutManager?.orientation) {
        RecyclerView.HORIZONTAL -> {
            // The offset is absolute, so the scroll delta is the target minus the current offset.
            // Example: target 100 px at offset 40 scrolls by 60. At offset 150 it scrolls back by
            // 50.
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

/**
 * Sorts the values of each key, so repeated parameters compare equal regardless of their order.
 * The result is the HashMap's toString, for example "{a=[1, 2]}".
 */
fun Uri.sortedQuery(): String {
    return queryParameterNames.associateWithTo(HashMap()) { key ->
        getQueryParameters(key).toMutableList().also { values -> Collections.sort(values) }
    }.toString()
}

fun Int.toColorHex(): String {
    // A fully opaque colour uses a six-digit minimum width and any other alpha uses eight.
    // Example: 0x80112233 gives "#80112233".
    val formatString = if (android.graphics.Color.alpha(this) == 255) "%1\$06x" else "%1\$08x"
    return "#${String.format(formatString, this)}"
}

/**
 * Null text fields become empty strings, null unread counts become 0, and null tags become an
 * empty list, so the entity holds no nullable values for these.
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
        tags.orEmpty().map { ChatTagEntity(it.id, it.text, it.unreadCount ?: 0) },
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
        // If the block throws, setTransactionSuccessful is skipped, and endTransaction in finally
        // then rolls back. The transaction is always closed.
        beginTransaction()
        try {
            val result = block()
            setTransactionSuccessful()
            result
        } finally {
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
    // Wraps the block as a CoroutineScope receiver so it can be passed to withContext and
    // runBlocking.
    val transactionBlock: suspend CoroutineScope.() -> R = { block() }
    // A dispatcher already in the context means an outer transaction owns a thread. Reusing it
    // keeps nested calls on that thread and connection.
    val transactionDispatcher = coroutineContext[TransactionElement.Key]?.transactionDispatcher
    if (transactionDispatcher != null) {
        return withContext(transactionDispatcher, transactionBlock)
    }
    val database = this
    // The caller suspends while the block runs on a transaction executor thread, which is blocked
    // by runBlocking until the block completes.
    return suspendCancellableCoroutine { continuation ->
        try {
            database.transactionExecutor.execute {
                try {
                    runBlocking {
                        continuation.resume(transactionBlock())
                    }
                } catch (ex: Throwable) {
                    // An exception from the block cancels the continuation with that exception, so
                    // it is thrown to the suspended caller.
                    continuation.cancel(ex)
                }
            }
        } catch (ex: RejectedExecutionException) {
            // A rejected submission, for example from a shut-down executor, reaches the caller as
            // an IllegalStateException with the rejection as its cause.
            continuation.cancel(
                IllegalStateException(
                    "Unable to acquire a thread to perform the database transaction.",
                    ex,
                ),
            )
        }
    }
}
