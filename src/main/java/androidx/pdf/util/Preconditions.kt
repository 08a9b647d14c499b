package androidx.pdf.util

import NAlice.NAliceApi.`TLocalIoTSource$$ExternalSyntheticOutline0`
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.camera.camera2.internal.`ZoomStateImpl$$ExternalSyntheticOutline0`
import androidx.camera.view.`PendingValue$$ExternalSyntheticOutline0`
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.blur
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.AnchoredGroupPathApp
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.`Updater$$ExternalSyntheticLambda0`
import androidx.compose.runtime.internal.Thread_jvmAppKt
import androidx.compose.runtime.saveable.SaverKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.Modifier_jvmKt
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.`Key$$ExternalSyntheticOutline0`
import androidx.compose.ui.input.nestedscroll.NestedScrollModifierKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.TestTagKt
import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.BundleCompatApp
import androidx.room.RoomDatabaseAppKt
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.yandex.passport.internal.entities.Filter
import com.airbnb.lottie.L
import com.galraro.cookies.CommonKt
import com.galraro.visum.`ViewHelpersKt$$ExternalSyntheticLambda0`
import com.facebook.internal.FeatureManager
import com.yandex.alice.assistant.DeviceLambda0
import com.yandex.android.utils.UriUtils
import com.yandex.browser.activator.ActivationEntry
import com.yandex.browser.autofill.accessorysheet.passwords.data.Passwords
import com.yandex.browser.autofill.accessorysheet.passwords.search.ui.`PasswordsSearchSheetKt$$ExternalSyntheticLambda1`
import com.yandex.browser.autofill.accessorysheet.passwords.search.ui.`PasswordsSearchSheetKt$$ExternalSyntheticLambda2`
import com.yandex.browser.base.utils.`Functions$wrap$1`
import com.yandex.browser.crashreports.Storage
import com.yandex.browser.lib.slidepanel.screens.Screen
import com.yandex.browser.lib.tab.TabSyncNewTabInfo
import com.yandex.browser.profile.login.impl.internal.oldusermigration.`BluredCirclesBackgroundKt$$ExternalSyntheticLambda0`
import com.yandex.browser.tabs.books.reporting.BooksReporter
import com.yandex.chatlist.presentation.common.models.toast.Toast
import com.yandex.chatlist.presentation.common.views.toast.ToastButtonContent
import com.yandex.div.core.player.DivVideoResolution
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.legacy.view.DivView
import com.yandex.div2.DivVideo
import com.yandex.div2.DivVideoSource
import com.yandex.passport.api.limited.PassportLimitedLoginProperties
import com.yandex.passport.internal.AnimationTheme
import com.yandex.passport.internal.entities.TurboAuthParams
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.properties.SocialRegistrationProperties
import com.yandex.passport.api.PassportUidImpl
import com.yandex.passport.internal.properties.BindPhoneProperties
import com.yandex.passport.internal.properties.VisualProperties
import com.yandex.pay.base.mappers.`YPayThemeColorSchemeMapperKt$WhenMappings`
import com.yandex.smartcamera.multiplatform.feedback.ui.`FeedbackFormViewKt$$ExternalSyntheticLambda17`
import com.yandex.smartcamera.search2.freeze.view.`ComposableSingletons$AliceProgressViewKt$lambda$_797640098$1$2$1`
import com.yandex.xplat.xflags.`DefaultExposedFlagLogs$$ExternalSyntheticLambda0`
import com.yandex.yazeka.R
import com.yandex.yazeka.browsercontrols.bottom.redesigned.root.YazekaRedesignedBottomControlViewModel
import io.ktor.http.ContentType
import io.ktor.http.HeaderValue
import io.ktor.http.URLBuilderKt
import java.io.File
import java.util.Collections
import java.util.Locale
import java.util.UUID
import kotlin.reflect.TypesJVMAppKt as TypesJVMKt
import kotlinx.collections.immutable.ImmutableList
import org.chromium.chrome.browser.`SwipeRefreshHandler$$ExternalSyntheticLambda2`
import org.chromium.chrome.browser.infobar.BaseInfoBarContainer
import org.chromium.components.infobars.InfoBar
import io.ktor.http.BadContentTypeFormatException

abstract class PreconditionsApp {

    abstract fun getResultsData(): TypesJVMKt

    open fun handleUri(uri: Uri?, view: DivView): Boolean {
        if (uri != null && "div-action" == uri.scheme && "set_state" == uri.authority) {
            val stateId = uri.getQueryParameter("state_id")
            if (stateId != null) {
                try {
                    view.switchToState(stateId.toInt())
                    return true
                } catch (e: NumberFormatException) {
                    uri.toString()
                    return false
                }
            }
        }
        return false
    }

    companion object {
        @JvmField
        var _appCtx: Context? = null

        /**
         * 4294967296 is 1 shl 32, so the unit type sits in bit 32 and isUnspecified__R2X_6o
         * reports false for every result. For example getSp(16) packs the bits of 16f (0x41800000)
         * into 0x141800000.
         */
        @JvmStatic
        fun getSp(value: Int): androidx.compose.ui.unit.TextUnit {
            return androidx.compose.ui.unit.TextUnit(value.toFloat(), androidx.compose.ui.unit.TextUnitType.Sp)
        }

        /**
         * The blur radius is 35% of the pixel value obtained for the screen width, converted back
         * to dp for the current density.
         */
        @Composable
        @JvmStatic
        fun BluredCirclesBackground() {
            val density = LocalDensity.current
            val blurRadiusPx = with(density) { LocalConfiguration.current.screenWidthDp.dp.toPx() } * 0.35f
            val blurRadius = with(density) { blurRadiusPx.toDp() }
            val horizontalOffset = 50f
            val verticalOffset = 90f
            // Modifier.blur only takes effect from API 31, so older devices draw the two
            // drawables in WebpBlurCircles instead.
            if (Build.VERSION.SDK_INT >= 31) {
                NativeBlurCircles_3I3CZnE(blurRadius.value, horizontalOffset, verticalOffset)
            } else {
                WebpBlurCircles()
            }
        }

        /**
         * Builds one row: a home button, a weighted address bar and a tab switcher button, all
         * centered vertically. The row has 12 units of horizontal padding and 8 on top, and the
         * bottom is left at its default.
         */
        @JvmStatic
        internal fun ExternalYazekaBrowserBottomControl(
            state: YazekaRedesignedBottomControlViewModel.State,
            modifier: Modifier,
            onAction: Function1<*, *>,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(1005835886)
            // Each parameter owns a 3-bit slot, where 4 means changed and 2 means unchanged: state
            // uses bits 1-3, modifier bits 4-6 and onAction bits 7-9.
            val dirty = changed or (if (composerImpl.changed(state)) 4 else 2) or
                (if (composerImpl.changed(modifier)) 32 else 16) or
                (if (composerImpl.changedInstance(onAction)) 256 else 128)
            // 0x93 picks bit 0 plus the unchanged bit of each slot. It equals 0x92 only when
            // nothing forces recomposition and all three inputs are unchanged, which is the one
            // case where the body is skipped.
            if (composerImpl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                val weight = 1.0f
                val contentModifier = SizeKt.`wrapContentHeight$default`(SizeKt.fillMaxWidth(modifier, 1.0f), null, 3)
                val horizontalPadding = 12f
                val rowModifier = OffsetKt.`padding_qDBjuR0$default`(contentModifier, horizontalPadding, 8f, horizontalPadding, 0.0f, 8)
                val vertical = Alignment.CenterVertically
                val measurePolicy = RowKt.rowMeasurePolicy(Arrangement.Start, vertical, composerImpl, 48)
                val compositeKeyHash = composerImpl.compositeKeyHashCode.hashCode()
                val localMap = composerImpl.currentCompositionLocalMap
                val materialized = Modifier_jvmKt.materializeModifier(composerImpl, rowModifier)
                val constructor = ComposeUiNode.Constructor
                composerImpl.startReusableNode()
                // On first composition a new layout node is created. On later passes the existing
                // node is reused and only the setters below are reapplied.
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                AnchoredGroupPathApp.set_impl(composerImpl, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                AnchoredGroupPathApp.set_impl(composerImpl, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written only on insert or when it differs from the remembered
                // value.
                if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                    `PendingValue$$ExternalSyntheticOutline0`.m(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                AnchoredGroupPathApp.set_impl(composerImpl, materialized, ComposeUiNode.SetModifier)
                val homePainter = BundleCompatApp.painterResource(R.drawable.yazeka_ic_home_32_dp, composerImpl, 0)
                val homeDescription = CommonKt.stringResource(composerImpl, R.string.yazeka_app_return_to_feed_btn_description)
                val iconSize = 56f
                val companion = Modifier.Companion
                val homeModifier = SizeKt.size_3ABfNKs(companion, iconSize)
                // 0x380 is onAction's slot. It equals 256 only when changedInstance saw a new
                // onAction, so the click lambdas are rebuilt then and otherwise reused from the
                // slot table.
                val actionFlags = dirty and 0x380
                val homeChanged = actionFlags == 256
                var onHomeClick = composerImpl.rememberedValue()
                val empty = Composer.Empty
                if (homeChanged || onHomeClick === empty) {
                    onHomeClick = `FeedbackFormViewKt$$ExternalSyntheticLambda17`(onAction, 5)
                    composerImpl.updateRememberedValue(onHomeClick)
                }
                URLBuilderKt.BrowserControlCircleIcon_TN_CM5M(homePainter, homeDescription, horizontalPadding, homeModifier, onHomeClick as Function0<*>, composerImpl, 3456)
                val linkType = state.linkType
                if (!(weight > 0.0)) {
                    `SwipeRefreshHandler$$ExternalSyntheticLambda2`.m(
                        `TLocalIoTSource$$ExternalSyntheticOutline0`.m("invalid weight ", weight, "; must be greater than zero") as Any
                    )
                    return
                }
                // (dirty shl 3) and 0x1c00 moves onAction's bits from 7-9 to 10-12, its slot as
                // the fourth argument here; for example 0x100 becomes 0x800. A weight above
                // Float.MAX_VALUE is clamped before the element is built.
                L.ExternalBottomBrowserControlAddressBar(
                    linkType,
                    LayoutWeightElement(if (weight > Float.MAX_VALUE) Float.MAX_VALUE else weight, true),
                    state.isChatStreamingInProgress,
                    onAction,
                    composerImpl,
                    (dirty shl 3) and 0x1c00
                )
                val tabsPainter = BundleCompatApp.painterResource(R.drawable.yazeka_ic_tab_manager_32_dp, composerImpl, 0)
                val tabsDescription = CommonKt.stringResource(composerImpl, R.string.bro_tab_switcher)
                val tabsModifier = SizeKt.size_3ABfNKs(companion, iconSize)
                // The tabs lambda uses the same onAction test as the home lambda, since both
                // capture only onAction.
                val tabsChanged = actionFlags == 256
                var onTabsClick = composerImpl.rememberedValue()
                if (tabsChanged || onTabsClick === empty) {
                    onTabsClick = `FeedbackFormViewKt$$ExternalSyntheticLambda17`(onAction, 6)
                    composerImpl.updateRememberedValue(onTabsClick)
                }
                URLBuilderKt.BrowserControlCircleIcon_TN_CM5M(tabsPainter, tabsDescription, horizontalPadding, tabsModifier, onTabsClick as Function0<*>, composerImpl, 3456)
                composerImpl.endNode()
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(`DefaultExposedFlagLogs$$ExternalSyntheticLambda0`(state, modifier, onAction, changed, 5) as (Composer, Int) -> Unit)
            }
        }

        /**
         * Draws two blurred circles, each 45% of the parent, pinned to opposite corners and
         * shifted in mirrored directions. The top one moves left by offsetX and down by offsetY;
         * the bottom one moves right and up.
         */
        @Composable
        @JvmStatic
        fun NativeBlurCircles_3I3CZnE(blurRadius: Float, offsetX: Float, offsetY: Float) {
            val topCircle = with(BoxScopeInstance) { Modifier.fillMaxSize(0.45f).align(Alignment.TopStart) }
                .offset((-offsetX).dp, offsetY.dp)
                .blur(blurRadius.dp, BlurredEdgeTreatment.Unbounded)
            // An infinite end offset makes the gradient span the full height of the drawn
            // area. The bottom circle uses an infinite x instead, so its gradient spans the
            // full width.
            val topColors = listOf(Color(4294949687L), Color(4294901760L))
            Box(topCircle.background(Brush.linearGradient(topColors, Offset(0.0f, 0.0f), Offset(0.0f, Float.POSITIVE_INFINITY))))
            val bottomCircle = with(BoxScopeInstance) { Modifier.fillMaxSize(0.45f).align(Alignment.BottomEnd) }
                .offset(offsetX.dp, (-offsetY).dp)
                .blur(blurRadius.dp, BlurredEdgeTreatment.Unbounded)
            val bottomColors = listOf(Color(4294955831L), Color(4294901760L))
            Box(bottomCircle.background(Brush.linearGradient(bottomColors, Offset(0.0f, 0.0f), Offset(Float.POSITIVE_INFINITY, 0.0f))))
        }

        @JvmStatic
        fun PasswordsSearchSheet(
            searchPasswords: `Functions$wrap$1`,
            modifier: Modifier,
            onPasswordClick: Function1<*, *>,
            onPasswordMenu: Function1<*, *>,
            onManagePasswords: Function0<*>,
            onPasswordCopy: Function1<*, *>,
            onDismiss: Function0<*>,
            onPasswordEdit: Function1<*, *>,
            onPasswordDelete: Function1<*, *>,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(2035170252)
            // The modifier's slot is filled with the constant 0x30 instead of a comparison.
            val dirty = changed or (if (composerImpl.changedInstance(searchPasswords)) 4 else 2) or 0x30 or
                (if (composerImpl.changedInstance(onPasswordClick)) 256 else 128) or
                (if (composerImpl.changedInstance(onPasswordMenu)) 2048 else 1024) or
                (if (composerImpl.changedInstance(onManagePasswords)) 16384 else 8192) or
                (if (composerImpl.changedInstance(onPasswordCopy)) 131072 else 65536) or
                (if (composerImpl.changedInstance(onDismiss)) 1048576 else 524288) or
                (if (composerImpl.changedInstance(onPasswordEdit)) 8388608 else 4194304) or
                (if (composerImpl.changedInstance(onPasswordDelete)) 67108864 else 33554432)
            val restartModifier: Modifier
            // 0x2492493 selects bit 0 plus the unchanged bit of all nine slots. The body is
            // skipped only when the masked value equals 0x2492492.
            if (composerImpl.shouldExecute((0x2492493 and dirty) != 38347922, dirty and 1)) {
                val inputs = arrayOfNulls<Any>(0)
                var initialQuery = composerImpl.rememberedValue()
                val empty = Composer.Empty
                if (initialQuery === empty) {
                    initialQuery = DeviceLambda0(29)
                    composerImpl.updateRememberedValue(initialQuery)
                }
                // The query is kept through rememberSaveable, so it survives saved-state
                // restoration.
                val queryState: MutableState<*> = SaverKt.rememberSaveable(inputs, initialQuery as Function0<*>, composerImpl, 384)
                val focusManager = composerImpl.consume(LocalFocusManager) as FocusManager
                var rememberedRequester = composerImpl.rememberedValue()
                if (rememberedRequester === empty) {
                    rememberedRequester = FocusRequester()
                    composerImpl.updateRememberedValue(rememberedRequester)
                }
                val focusRequester = rememberedRequester as FocusRequester
                val rememberedSource = composerImpl.rememberedValue()
                val interactionSource = (if (rememberedSource === empty) `Key$$ExternalSyntheticOutline0`.m(composerImpl) else rememberedSource) as MutableInteractionSource
                val readFocused: @Composable () -> State<Boolean> = { interactionSource.collectIsFocusedAsState() }
                @Suppress("UNCHECKED_CAST")
                val isFocused = (readFocused as Function2<Composer, Int, State<Boolean>>)(composerImpl, 0)
                // The lists are recomputed only on first composition or when the whole
                // TextFieldValue differs from the previous pass. A cursor or selection move counts
                // as a change too.
                val queryChanged = composerImpl.changed(queryState.value as TextFieldValue)
                var rememberedPasswords = composerImpl.rememberedValue()
                if (queryChanged || rememberedPasswords === empty) {
                    rememberedPasswords = searchPasswords.invoke((queryState.value as TextFieldValue).annotatedString.text) as Passwords
                    composerImpl.updateRememberedValue(rememberedPasswords)
                }
                val passwords = rememberedPasswords as Passwords
                val sitePasswords: ImmutableList<*> = passwords.sitePasswords
                val otherPasswords: ImmutableList<*> = passwords.otherPasswords
                val hasPasswords: Boolean
                // hasPasswords is false only when both the site list and the other list are empty.
                if (sitePasswords.isEmpty() && otherPasswords.isEmpty()) {
                    hasPasswords = false
                } else {
                    hasPasswords = true
                }
                // The sheet starts 50 units below the top, and nested scrolling is bridged to the
                // View system.
                val topPadding = 50f
                val companion = Modifier.Companion
                RoomDatabaseAppKt.BottomSheet(
                    NestedScrollModifierKt.nestedScroll(
                        OffsetKt.`padding_qDBjuR0$default`(companion, 0.0f, topPadding, 0.0f, 0.0f, 13),
                        TestTagKt.rememberNestedScrollInteropConnection(composerImpl),
                        null
                    ),
                    Thread_jvmAppKt.rememberComposableLambda(
                        -1896573980,
                        composerImpl,
                        `PasswordsSearchSheetKt$$ExternalSyntheticLambda1`(
                            isFocused, focusManager, queryState, onDismiss, focusRequester, interactionSource, hasPasswords,
                            sitePasswords, otherPasswords, onPasswordClick, onPasswordMenu, onManagePasswords, onPasswordCopy,
                            onPasswordEdit, onPasswordDelete
                        )
                    ),
                    composerImpl,
                    48,
                    0
                )
                var requestFocusEffect = composerImpl.rememberedValue()
                if (requestFocusEffect === empty) {
                    requestFocusEffect = `ComposableSingletons$AliceProgressViewKt$lambda$_797640098$1$2$1`(focusRequester, null, 1)
                    composerImpl.updateRememberedValue(requestFocusEffect)
                }
                // Because the key is Unit, the effect launches once when the sheet enters
                // composition and is not restarted by recomposition.
                AnchoredGroupPathApp.LaunchedEffect(composerImpl, Unit, requestFocusEffect as Function2<*, *, *>)
                restartModifier = companion
            } else {
                composerImpl.skipToGroupEnd()
                restartModifier = modifier
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(`PasswordsSearchSheetKt$$ExternalSyntheticLambda2`(
                    searchPasswords, restartModifier, onPasswordClick, onPasswordMenu, onManagePasswords, onPasswordCopy,
                    onDismiss, onPasswordEdit, onPasswordDelete, changed
                ) as (Composer, Int) -> Unit)
            }
        }

        @JvmStatic
        fun UndoDeleteToast(toast: Toast.UndoDeleteToast, modifier: Modifier, composer: Composer, changed: Int) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(983957381)
            var dirty: Int
            // A zero (changed and 6) means the caller sent no information about toast, so it is
            // compared here. Bit 8 selects identity comparison (changedInstance) over equals
            // (changed).
            if ((changed and 6) == 0) {
                val toastChanged = if ((changed and 8) == 0) composerImpl.changed(toast) else composerImpl.changedInstance(toast)
                dirty = (if (toastChanged) 4 else 2) or changed
            } else {
                dirty = changed
            }
            // The modifier slot (0x30) follows the same rule: it is compared only when the caller
            // left it empty.
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(modifier)) 32 else 16)
            }
            // The body is skipped only when bit 0 is clear and both slots carry the unchanged bit,
            // so that (dirty and 0x13) equals 0x12.
            if (composerImpl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                val body: @Composable () -> Unit = {
                    ZoomUtilsApp.WithToastAnimation(toast.isEnabled, modifier.fillMaxWidth().wrapContentHeight()) {
                        ToastButtonContent(toast)
                    }
                }
                @Suppress("UNCHECKED_CAST")
                (body as Function2<Composer, Int, Unit>)(composerImpl, 0)
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> UndoDeleteToast(toast, modifier, c, AnchoredGroupPathApp.updateChangedFlags(changed or 1)) }
            }
        }

        /**
         * Both drawables fill the parent, one aligned to center start and one to center end. Their
         * null content descriptions keep them out of accessibility.
         */
        @Composable
        @JvmStatic
        fun WebpBlurCircles() {
            Image(
                painterResource(R.drawable.profile_login_blur_left), null,
                with(BoxScopeInstance) { Modifier.matchParentSize() }, Alignment.CenterStart,
            )
            Image(
                painterResource(R.drawable.profile_login_blur_right), null,
                with(BoxScopeInstance) { Modifier.matchParentSize() }, Alignment.CenterEnd,
            )
        }

        /**
         * NTP ids embed System.currentTimeMillis, giving the form "ntp: <entry>_at_<millis>" with
         * "(back)" optionally appended. Calls in different milliseconds therefore give different
         * ids.
         */
        @JvmStatic
        fun `_access$asScreenId`(screen: Screen): String {
            if (screen is Screen.NTP) {
                val info = screen.info
                val entry = info.mEntry
                val screenId = "ntp: " + entry.name + "_at_" + System.currentTimeMillis()
                val transparent = info.isTransparent
                var isBack = false
                // Transparent screens and the IMAGE_SEARCH and
                // NEW_TAB_EMPTY_TABLIST_BUTTON_SEARCH_APP_INCOGNITO entries are never marked as
                // back.
                if (!transparent && entry != ActivationEntry.IMAGE_SEARCH &&
                    entry != ActivationEntry.NEW_TAB_EMPTY_TABLIST_BUTTON_SEARCH_APP_INCOGNITO
                ) {
                    // Action bit 8192 or 2, or one of the listed return entries, marks the screen
                    // as back. Otherwise it is back only when both bit 1 and bit 536870912 are
                    // clear.
                    if (info.isActionEnabled(8192L) || entry == ActivationEntry.INDEPENDENT_TAB_CLOSE ||
                        entry == ActivationEntry.AFTER_MORDA_TAB || entry == ActivationEntry.AFTER_FULLSCREEN_TAB ||
                        entry == ActivationEntry.RETURN_FROM_IMAGE_SEARCH || info.isActionEnabled(2L)
                    ) {
                        isBack = true
                    } else if (!info.isActionEnabled(1L)) {
                        isBack = !info.isActionEnabled(536870912L)
                    }
                }
                if (isBack) {
                    return screenId + "(back)"
                }
                return screenId
            }
            if (screen is Screen.Tab) {
                return "tab: " + screen.tabId
            }
            // TabList matches by equality. Any other Screen subtype throws
            // NoWhenBranchMatchedException.
            if (screen == Screen.TabList) {
                return "tabList"
            }
            throw NoWhenBranchMatchedException()
        }

        // animate$default, a copy of Lottie's internal animatable defaults bridge, is called by no file of
        // the tree: dropped.

        @JvmStatic
        fun checkArgument(message: String?, expression: Boolean) {
            if (expression) {
                return
            }
            throw IllegalArgumentException(message)
        }

        // The order pdf-viewer's own classes call (ContentUriOpener), beside the app's order above.
        @JvmStatic
        fun checkArgument(expression: Boolean, message: String?) = checkArgument(message, expression)

        @JvmStatic
        fun checkNotRunOnUIThread() =
            checkState("This method should not run on the UI thread", android.os.Looper.myLooper() != android.os.Looper.getMainLooper())

        /**
         * Throws when the unit bits (32-39) are all zero. For example pack(1f, 0L) fails and
         * getSp(1) passes.
         */
        @JvmStatic
        fun checkArithmetic__R2X_6o(packed: Long) {
            if (!isUnspecified__R2X_6o(packed)) {
                return
            }
            throw IllegalArgumentException("Cannot perform operation for Unspecified type.")
        }

        /**
         * Valid element indices run from 0 until size, so with size 0 every index throws.
         */
        @JvmStatic
        fun `checkElementIndex$runtime`(index: Int, size: Int) {
            if (index >= 0 && index < size) {
                return
            }
            throw IndexOutOfBoundsException(`Key$$ExternalSyntheticOutline0`.m(index, size, "index: ", ", size: "))
        }

        @JvmStatic
        fun checkNotNull(reference: Any?, message: String?) {
            if (reference != null) {
                return
            }
            throw NullPointerException(message)
        }

        /**
         * A position index may equal size: for size 5, index 5 passes (the end position) while 6
         * throws.
         */
        @JvmStatic
        fun `checkPositionIndex$runtime`(index: Int, size: Int) {
            if (index >= 0 && index <= size) {
                return
            }
            throw IndexOutOfBoundsException(`Key$$ExternalSyntheticOutline0`.m(index, size, "index: ", ", size: "))
        }

        /**
         * Bounds are checked before order. (-1, 3, 5) throws IndexOutOfBoundsException, (3, 2, 5)
         * throws IllegalArgumentException, and (3, 3, 5) passes as an empty range.
         */
        @JvmStatic
        fun `checkRangeIndexes$runtime`(fromIndex: Int, toIndex: Int, size: Int) {
            if (fromIndex >= 0 && toIndex <= size) {
                if (fromIndex <= toIndex) {
                    return
                }
                throw IllegalArgumentException(`Key$$ExternalSyntheticOutline0`.m(fromIndex, toIndex, "fromIndex: ", " > toIndex: "))
            }
            throw IndexOutOfBoundsException(
                `ZoomStateImpl$$ExternalSyntheticOutline0`.m(fromIndex, "fromIndex: ", ", toIndex: ", ", size: ", toIndex)
                    .append(size).toString()
            )
        }

        @JvmStatic
        fun checkState(message: String?, expression: Boolean) {
            if (expression) {
                return
            }
            throw IllegalStateException(message)
        }

        // createMutable, a copy of DataStore's internal preferences factory, is called by no file of the
        // tree: dropped.

        /**
         * Sources are converted in order with their expressions evaluated through resolver. A
         * missing resolution or bitrate stays null.
         */
        @JvmStatic
        fun createSource(video: DivVideo, resolver: ExpressionResolver): ArrayList<com.yandex.div.core.player.DivVideoSource> {
            val videoSources = video.videoSources as Iterable<DivVideoSource>
            // The capacity is the exact size when the sources form a Collection, and 10 otherwise.
            val result = ArrayList<com.yandex.div.core.player.DivVideoSource>(
                if (videoSources is Collection<*>) videoSources.size else 10
            )
            for (source in videoSources) {
                val uri = source.url.evaluate(resolver) as Uri
                val mimeType = source.mimeType.evaluate(resolver) as String
                val resolution = source.resolution
                var bitrate: Long? = null
                val videoResolution = if (resolution != null) {
                    // Width and height are narrowed from Long to Int, keeping only the low 32
                    // bits, so 4294967297 becomes 1.
                    DivVideoResolution(
                        (resolution.width.evaluate(resolver) as Number).toLong().toInt(),
                        (resolution.height.evaluate(resolver) as Number).toLong().toInt()
                    )
                } else {
                    null
                }
                val bitrateExpression = source.bitrate
                if (bitrateExpression != null) {
                    bitrate = bitrateExpression.evaluate(resolver) as Long?
                }
                result.add(com.yandex.div.core.player.DivVideoSource(uri, mimeType, videoResolution, bitrate))
            }
            return result
        }

        @JvmStatic
        fun fixBadCloudMailRuBlobUri(uri: Uri): Uri {
            var result = uri
            val text = uri.toString()
            if ("blob".equals(uri.scheme, ignoreCase = true) && uri.isOpaque && text.contains("cloud.mail.ru")) {
                result = Uri.parse(text.substring(5))
                UriUtils.isHttpOrHttps(result)
                result.host
            }
            return result
        }

        /**
         * Copies the public limited-login properties into LoginProperties. Nested values are
         * converted or copied, and a null one stays null. socialRegistrationProperties is read
         * without a null check, so it must be non-null. Slots that the limited properties do not
         * carry are passed as false or null.
         */
        @JvmStatic
        fun from(properties: PassportLimitedLoginProperties): LoginProperties {
            val applicationPackageName = properties.applicationPackageName
            val filter = Filter.from(properties.filter)
            val theme = properties.theme
            val animationTheme = properties.animationTheme
            val animationThemeCopy = if (animationTheme != null) {
                AnimationTheme(
                    animationTheme.openEnterAnimation, animationTheme.openExitAnimation,
                    animationTheme.closeForwardEnterAnimation, animationTheme.closeForwardExitAnimation,
                    animationTheme.closeBackEnterAnimation, animationTheme.closeBackExitAnimation
                )
            } else {
                null
            }
            val selectedUid = properties.selectedUid
            val internalUid = if (selectedUid != null) PassportUidImpl.from(selectedUid) else null
            val additionOnlyRequired = properties.isAdditionOnlyRequired
            val registrationOnlyRequired = properties.isRegistrationOnlyRequired
            val socialConfiguration = properties.socialConfiguration
            val loginHint = properties.loginHint
            val socialRegistrationProperties = properties.socialRegistrationProperties
            val socialUid = socialRegistrationProperties.uid
            val socialRegistrationCopy = SocialRegistrationProperties(
                if (socialUid != null) PassportUidImpl.from(socialUid) else null,
                socialRegistrationProperties.message
            )
            val visualProperties = VisualProperties.from(properties.visualProperties)
            val bindPhoneProperties = properties.bindPhoneProperties
            val internalBindPhone = if (bindPhoneProperties != null) BindPhoneProperties.from(bindPhoneProperties) else null
            val source = properties.source
            val analyticsParams = properties.analyticsParams as Map<String, String>
            val turboAuthParams = properties.turboAuthParams
            val turboAuthCopy = if (turboAuthParams != null) TurboAuthParams(turboAuthParams) else null
            val webAmProperties = properties.webAmProperties
            val internalWebAm = webAmProperties
            val setAsCurrent = properties.setAsCurrent
            val additionalActionRequest = properties.getAdditionalActionRequest_JWfNWPw()
            val headers = properties.headers as Map<String, String>?
            val upgradePhonish = properties.isUpgradePhonish
            val origin = properties.origin
            val createMasterEnterPhoneNumberOption = properties.createMasterEnterPhoneNumberOption
            return LoginProperties(
                applicationPackageName, false, null, filter, theme, animationThemeCopy, internalUid,
                additionOnlyRequired, registrationOnlyRequired, socialConfiguration, loginHint, false, null,
                socialRegistrationCopy, visualProperties, internalBindPhone, source, analyticsParams, turboAuthCopy,
                internalWebAm, setAsCurrent, additionalActionRequest, headers, upgradePhonish, origin,
                createMasterEnterPhoneNumberOption
            )
        }

        /**
         * Scans every feature in declaration order. An unknown code yields Unknown instead of
         * throwing, and a duplicated code resolves to the first match.
         */
        @JvmStatic
        fun fromInt(code: Int): FeatureManager.Feature {
            for (feature in FeatureManager.Feature.values()) {
                if (feature.code == code) {
                    return feature
                }
            }
            return FeatureManager.Feature.Unknown
        }

        @JvmStatic
        fun getDrawable(context: Context, resId: Int): Drawable? {
            if (TabSyncNewTabInfo.isOnUiThread()) {
                val drawable = androidx.core.os.getDrawable(context, resId)
                if (drawable == null) {
                    Resources.NotFoundException(`TLocalIoTSource$$ExternalSyntheticOutline0`.m(resId, "This should never happen "))
                }
                return drawable
            }
            // Off the UI thread, a null drawable or a NotFoundException falls back to
            // VectorDrawableCompat with the context theme. If that also fails, the method returns
            // null instead of throwing.
            try {
                val drawable = context.getDrawable(resId)
                if (drawable == null) {
                    throw Resources.NotFoundException("ContextCompat returned null $resId")
                }
                return drawable
            } catch (e: Resources.NotFoundException) {
                var fallback: VectorDrawableCompat?
                try {
                    val resources = context.resources
                    fallback = VectorDrawableCompat.create(resources, resId, context.theme)
                } catch (e1: Resources.NotFoundException) {
                    Resources.NotFoundException(`TLocalIoTSource$$ExternalSyntheticOutline0`.m(resId, "Get resource as vector fallback failed "))
                    fallback = null
                }
                return fallback
            }
        }

        /**
         * The Double is narrowed to Float first. For example 0.1 is stored as the nearest float,
         * and values beyond Float.MAX_VALUE become infinity.
         */
        @JvmStatic
        fun getSp(value: Double): androidx.compose.ui.unit.TextUnit {
            return androidx.compose.ui.unit.TextUnit(value.toFloat(), androidx.compose.ui.unit.TextUnitType.Sp)
        }

        /**
         * Putting the constants on the left keeps a missing extra (null) from throwing. Either the
         * bar value or the widget value counts.
         */
        @JvmStatic
        fun isSearchLibIntent(storage: Storage): Boolean {
            return "FROM_SEARCHLIB_BAR" == storage.getStringExtra("EXTRA_SEARCHLIB_FROM") ||
                "FROM_SEARCHLIB_WIDGET" == storage.getStringExtra("EXTRA_SEARCHLIB_FROM")
        }

        /**
         * The intent must come from the bar or the widget and carry one of the two listed actions.
         * Any other action returns false.
         */
        @JvmStatic
        fun isSearchLibSearchNonActivationIntent(storage: Storage): Boolean {
            return isSearchLibIntent(storage) && ("android.intent.action.WEB_SEARCH" == storage.action ||
                "ACTION_SEARCHLIB_HOME_BUTTON" == storage.action)
        }

        // The unit type lives in the upper bits; zero means unspecified.
        @JvmStatic
        fun isUnspecified__R2X_6o(packed: Long): Boolean {
            // 0xff00000000 covers bits 32-39. For example 0x13F800000 is specified and 0x3F800000
            // is not.
            return (packed and 0xff00000000L) == 0L
        }

        @JvmStatic
        fun makeUuid(): String {
            return UUID.randomUUID().toString()
        }

        /**
         * Recreates each info bar's view and swaps it in as the wrapper's first child. Bars
         * without a wrapper are skipped.
         */
        @JvmStatic
        fun notifyAllViewsChanged(container: BaseInfoBarContainer) {
            for (item in Collections.unmodifiableList(container.mInfoBars)) {
                val bar = item as InfoBar
                val wrapper = container.mContainerView.getWrapperForInfoBar(bar)
                if (wrapper != null) {
                    val view = bar.createView()
                    wrapper.removeView(wrapper.getChildAt(0))
                    wrapper.addChildView(view)
                }
            }
        }

        @JvmStatic
        fun onClick(view: View, onClick: Function1<*, *>) {
            view.setOnClickListener(`ViewHelpersKt$$ExternalSyntheticLambda0`(1, view, onClick))
        }

        // Packs the float bits into the lower 32 bits next to the unit type bits.
        @JvmStatic
        fun pack(value: Float, unitType: Long): Long {
            // The mask is needed because toLong sign-extends. -1f has the bits 0xBF800000, which
            // would widen to 0xFFFFFFFFBF800000 and overwrite the unit bits. unitType must have
            // zero low 32 bits, or those bits merge with the float.
            return unitType or (value.toBits().toLong() and 0xffffffffL)
        }

        /**
         * A blank input or a bare "*" yields ContentType.Any. Only the last parsed header value is
         * used, and an empty parse result makes last() throw. For example "text/html;
         * charset=utf-8" gives "text", "html" and the charset parameter.
         */
        @JvmStatic
        fun parse(value: String): ContentType {
            if (value.isBlank()) {
                return ContentType.Any
            }
            val headerValue = TypesJVMKt.parseHeaderValue(value).last() as HeaderValue
            val content = headerValue.value
            val params = headerValue.params
            val slash = content.indexOf('/')
            if (slash == -1) {
                if (content.trim() != "*") {
                    throw BadContentTypeFormatException(value)
                }
                return ContentType.Any
            }
            // Type and subtype are trimmed before the checks. Inner spaces, an empty part or a
            // second slash reject the value, so "text/", "/html", "te xt/html" and "text/html/x"
            // all throw.
            val contentType = content.substring(0, slash).trim()
            if (contentType.length == 0) {
                throw BadContentTypeFormatException(value)
            }
            val contentSubtype = content.substring(slash + 1).trim()
            if (contentType.contains(' ') || contentSubtype.contains(' ')) {
                throw BadContentTypeFormatException(value)
            }
            if (contentSubtype.length == 0 || contentSubtype.contains('/')) {
                throw BadContentTypeFormatException(value)
            }
            return ContentType(contentType, contentSubtype, params)
        }

        @JvmStatic
        fun parsePrivateChatId(chatId: String): Pair<String, String>? {
            // 73 is two 36-character UUID strings joined by '_' at index 36. Any other length,
            // separator or unparsable half returns null.
            if (chatId.length == 73 && chatId[36] == '_') {
                val first = chatId.substring(0, 36)
                try {
                    UUID.fromString(first)
                } catch (e: IllegalArgumentException) {
                    return null
                }
                val second = chatId.substring(37)
                try {
                    UUID.fromString(second)
                } catch (e: IllegalArgumentException) {
                    return null
                }
                return Pair(first, second)
            }
            return null
        }

        /**
         * Rebuilds the query without any occurrence of parameter. getQueryParameter returns only
         * the first value, so a repeated key such as "a=1&a=2" comes back as "a=1". The builder is
         * returned so callers can append more.
         */
        @JvmStatic
        fun removeUriParameterIfNeed(uri: Uri, parameter: String): Uri.Builder {
            val queryParameterNames = uri.queryParameterNames
            val builder = uri.buildUpon().clearQuery()
            for (name in queryParameterNames) {
                if (name != parameter) {
                    builder.appendQueryParameter(name, uri.getQueryParameter(name))
                }
            }
            return builder
        }

        @JvmStatic
        fun reportButtonClicked(reporter: BooksReporter, button: Int, source: Int) {
            // Button must be 1-19 and source 1-10. Any other value throws NullPointerException
            // before anything is logged.
            val buttonName = when (button) {
                1 -> "VOCALIZATION_PREVIOUS"
                2 -> "VOCALIZATION_PAUSE"
                3 -> "VOCALIZATION_PLAY"
                4 -> "VOCALIZATION_NEXT"
                5 -> "VOCALIZATION_SETTINGS"
                6 -> "VOCALIZATION_STOP"
                7 -> "FIND_BOOKS"
                8 -> "ADD_BOOK_FROM_DEVICE"
                9 -> "ADD_BOOKS"
                10 -> "SHARE"
                11 -> "MARK_FINISHED"
                12 -> "RESET_PROGRESS"
                13 -> "REMOVE"
                14 -> "TABLE_OF_CONTENTS"
                15 -> "MY_BOOKS"
                16 -> "SETTINGS"
                17 -> "LIGHT_MODE"
                18 -> "DARK_MODE"
                19 -> "CLOSE"
                else -> throw NullPointerException()
            }
            val locale = Locale.ROOT
            // Locale.ROOT keeps lowercasing independent of the device locale, so
            // "VOCALIZATION_PLAY" always becomes "vocalization_play".
            val buttonValue = buttonName.lowercase(locale)
            val sourceName = when (source) {
                1 -> "NOTIFICATION_PLAYER"
                2 -> "READER_PLAYER"
                3 -> "LIBRARY_PLAYER"
                4 -> "LIBRARY_MENU"
                5 -> "EMPTY_LIBRARY"
                6 -> "LIBRARY_HEADER"
                7 -> "BOOK_MENU"
                8 -> "BOTTOM_SHEET_PLAYER"
                9 -> "READER_NAVIGATION"
                10 -> "ALICE_PLAYER"
                else -> throw NullPointerException()
            }
            val sourceValue = sourceName.lowercase(locale)
            val eventReporter = BooksReporter.getReporter()
            eventReporter.logEvent(
                "bookreader button clicked",
                mapOf(Pair("button", buttonValue), Pair("source", sourceValue))
            )
        }

        @JvmStatic
        fun setBackgroundColorResource(colorRes: Int, view: View) {
            val resources = view.resources
            // A null theme means theme attributes inside the color resource are not resolved.
            view.setBackgroundColor(resources.getColor(colorRes, null))
        }

        @JvmStatic
        fun setFontResource(view: TextView, fontRes: Int) {
            // ResourcesCompat.getFont throws Resources.NotFoundException when the font resource is
            // missing.
            view.typeface = ResourcesCompat.getFont(view.context, fontRes)
        }

        @JvmStatic
        fun setTextColorResource(view: TextView, colorRes: Int) {
            view.setTextColor(view.context.resources.getColor(colorRes, null))
        }

        @JvmStatic
        fun shouldPostponeFlexUI(bundle: Bundle?): Boolean {
            // A null bundle returns false. Any single flag set to true returns true.
            if (bundle == null) {
                return false
            }
            return bundle.getBoolean("ARG_REQUEST_SUGGEST_VIEW", false) || bundle.getBoolean("ARG_REQUEST_ALICE", false) ||
                bundle.getBoolean("ARG_REQUEST_VOICE_SEARCH", false) ||
                bundle.getBoolean("REQUEST_IMAGE_SEARG_REQUEST_IMAGE_SEARCH", false) ||
                bundle.getBoolean("ARG_IS_DELAYED_INITIALIZATION", false)
        }

        @JvmStatic
        fun toAppCompatDelegateEnum(colorScheme: Int): Int {
            val mapped: Int
            // A colorScheme of 0 gives -1 without the table lookup. Otherwise a table value of -1
            // or 1 gives -1, 2 gives 1 and 3 gives 2, and any other value throws
            // NoWhenBranchMatchedException.
            if (colorScheme == 0) {
                mapped = -1
            } else {
                mapped = `YPayThemeColorSchemeMapperKt$WhenMappings`.`$EnumSwitchMapping$0`[`ZoomStateImpl$$ExternalSyntheticOutline0`.ordinal(colorScheme)]
            }
            if (mapped != -1 && mapped != 1) {
                if (mapped != 2) {
                    if (mapped == 3) {
                        return 2
                    }
                    throw NoWhenBranchMatchedException()
                }
                return 1
            }
            return -1
        }

        @JvmStatic
        fun updateUriUtmParams(uri: Uri, utmMedium: String?, scheme: String?, source: Int): Uri {
            // The scheme argument decides, not uri.scheme. For a non-http(s) scheme the uri
            // carries its target in "url": that target gets the utm parameters and is appended
            // again as the last parameter. Without a "url" parameter the uri is returned
            // untouched.
            if ("https" != scheme && "http" != scheme) {
                val targetUrl = UriUtils.getQueryParameterSafe(uri, "url")
                if (targetUrl == null) {
                    return uri
                }
                val updatedTarget = updateUtmParams(source, Uri.parse(targetUrl), utmMedium)
                val builder = removeUriParameterIfNeed(uri, "url")
                builder.appendQueryParameter("url", updatedTarget.toString())
                return builder.build()
            }
            return updateUtmParams(source, uri, utmMedium)
        }

        @JvmStatic
        fun updateUtmParams(source: Int, uri: Uri, utmMedium: String?): Uri {
            val sourceType: Int
            // Only source 19 changes the URI: it sets utm_source to "bottomsheet", replacing any
            // existing value. Every other source returns uri as-is.
            if (source == 19) {
                sourceType = 1
            } else {
                sourceType = 2
            }
            if (sourceType != 2) {
                var builder = removeUriParameterIfNeed(uri, "utm_source")
                val utmSource: String
                if (sourceType != 1) {
                    if (sourceType != 2) {
                        throw NullPointerException()
                    }
                    utmSource = "other"
                } else {
                    utmSource = "bottomsheet"
                }
                builder.appendQueryParameter("utm_source", utmSource)
                // A null utmMedium leaves any existing utm_medium in place. A non-null one
                // replaces it.
                if (utmMedium != null) {
                    builder = removeUriParameterIfNeed(builder.build(), "utm_medium")
                    builder.appendQueryParameter("utm_medium", utmMedium)
                }
                return builder.build()
            }
            return uri
        }

        // zze, a copy of the split-install library's dex-path installer, is called by no file of the
        // tree: dropped.
    }
}
