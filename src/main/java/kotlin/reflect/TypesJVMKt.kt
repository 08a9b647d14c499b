@file:OptIn(ExperimentalStdlibApi::class)

package kotlin.reflect

import NAlice.NAliceApi.`TLocalIoTSource$$ExternalSyntheticOutline0`
import android.graphics.RectF
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import androidx.camera.view.`PendingValue$$ExternalSyntheticOutline0`
import androidx.compose.animation.AnimationModifierKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Colors
import androidx.compose.material.ColorsKt
import androidx.compose.material3.ButtonKt
import androidx.compose.runtime.AnchoredGroupPathApp
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.Thread_jvmAppKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.Modifier_jvmKt
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.TestTagKt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.BundleCompatApp
import androidx.datastore.preferences.protobuf.ByteString
import androidx.pdf.SandboxedPdfLoader
import androidx.pdf.util.ZoomUtilsApp
import androidx.pdf.utils.mainThreadLastGeneratedId
import com.galraro.cookies.CommonKt
import com.galraro.logging.`LogLevel$EnumUnboxingLocalUtility`
import com.facebook.FacebookSdk
import com.facebook.UserSettingsManager
import com.facebook.internal.FeatureManager
import com.facebook.internal.instrument.InstrumentData
import com.evraro.cookies.android.ThreadsKt
import com.yandex.alice.utils.`DirectiveUtils$$ExternalSyntheticLambda2`
import com.yandex.browser.autofill.passwordgenerator.ui.`PasswordGeneratorPopupButtonsKt$$ExternalSyntheticLambda2`
import com.yandex.browser.autofill.passwordgenerator.ui.util.LocalProductTypeKt
import com.yandex.browser.autofill.passwordgenerator.ui.util.ProductType
import com.yandex.browser.books.tts.`PlayerSpeed$EnumUnboxingLocalUtility`
import com.yandex.browser.lib.tab.group.`TabGroupSyncBridge$emit$1`
import com.yandex.browser.preferences.PreferenceHolder
import com.yandex.browser.preferences.`PreferenceHolder$ChangeListener`
import com.yandex.browser.profile.login.impl.internal.oldusermigration.view.`MigrationContentWithActionsViewKt$$ExternalSyntheticLambda0`
import com.yandex.browser.profile.login.impl.internal.oldusermigration.view.buttons.CloseButtonKt
import com.yandex.browser.profile.login.impl.internal.oldusermigration.view.texts.TextStylesKt
import com.yandex.browser.profile.login.impl.internal.oldusermigration.viewmodel.ProfileLoginMigrationState
import com.yandex.chatlist.presentation.chatlist.views.tablist.state.`ErroredTabGridKt$$ExternalSyntheticLambda1`
import com.yandex.chatlist.presentation.common.theme.ChatListThemeColors
import com.yandex.chatlist.presentation.common.theme.ChatListThemeColorsKt
import com.yandex.chatlist.presentation.common.views.chatitem.`ChatItemKt$$ExternalSyntheticLambda3`
import com.yandex.div.internal.core.DivItemBuilderResult
import com.yandex.div2.DivVisibility
import com.yandex.images.ImagesLogger
import com.yandex.passport.internal.network.UrlOverride
import com.yandex.pay.core.network.exceptions.NetworkException
import com.yandex.pay.core.network.models.transaction.`TransactionErrorDto$ErrorNetworkConnection`
import com.yandex.pay.core.network.models.transaction.`TransactionErrorDto$ErrorReasonCode`
import com.yandex.pay.core.network.models.transaction.`TransactionErrorDto$ErrorReasonCode$Code`
import com.yandex.pay.core.network.models.transaction.`TransactionErrorDto$Other`
import com.yandex.pay.core.network.models.transaction.TransactionStateDto
import com.yandex.pay.core.network.response.error.BadRequestError
import com.yandex.pay.core.network.response.error.ContactValidationError
import com.yandex.pay.core.network.response.error.OrderExpiredError
import com.yandex.payment.sdk.core.data.PaymentSdkEnvironment
import com.yandex.payment.sdk.ui.common.TrustedUrl
import com.yandex.smartcamera.compliments.view.`ComplimentsResultsViewContentKt$$ExternalSyntheticLambda5`
import com.yandex.smartcamera.multimodal.view.`VoiceButtonKt$$ExternalSyntheticLambda9`
import com.yandex.smartcamera.multiplatform.feedback.ui.`FeedbackFormViewKt$$ExternalSyntheticLambda17`
import com.yandex.smartcamera.search2.freeze.view.`TabsViewKt$$ExternalSyntheticLambda6`
import com.yandex.xplat.common.`MobileFileSystemPath$$ExternalSyntheticLambda0`
import com.yandex.xplat.payment.sdk.TrustedURLInfo
import com.yandex.yazeka.R
import dagger.internal.Providers
import io.ktor.http.URLBuilderKt
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import java.lang.reflect.Type
import kotlin.math.roundToInt
import kotlinx.coroutines.JobKt
import kotlinx.coroutines.CoroutineScope
import org.chromium.chrome.browser.`SwipeRefreshHandler$$ExternalSyntheticLambda2`
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import ru.yandex.searchplugin.useragent.SearchAppUaOverrideProductProvider
import ru.yandex.searchplugin.useragent.SearchAppUaOverrideProductProviderKt
import yads.`Errors$$ExternalSyntheticLambda0`

public abstract class TypesJVMAppKt {

    public abstract fun getUrl(): String

    public companion object {

        /**
         * Gates execute. While false, thrown errors are not analysed.
         */
        @JvmField
        public var enabled: Boolean = false

        // Cut: a dead copy of lottie-compose's LottieAnimation; no file calls it.
        // Cut: dead copies of the pdf library's four toContentClass converters and the UI toolkit's
        // fastJoinToString and tryAttachComposeStackTrace; no file calls them.

        @JvmStatic
        public fun IncognitoTopBarCircleIcon(
            isActive: Boolean,
            painter: Painter,
            contentDescription: String,
            modifier: Modifier,
            onClick: Function0<*>,
            composer: Composer,
            changedFlags: Int,
        ) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(827633716)
            // Each parameter owns three bits of dirty. 2, 16, 128 and 8192 mean unchanged, while
            // 4, 32, 256 and 16384 mean changed. The modifier slot is never compared here.
            val dirty = (if ((changedFlags and 6) == 0) (if (impl.changed(isActive)) 4 else 2) or changedFlags else changedFlags) or
                (if (impl.changedInstance(painter)) 32 else 16) or
                (if (impl.changed(contentDescription)) 256 else 128) or
                (if (impl.changedInstance(onClick)) 16384 else 8192)
            // The body is skipped only when every checked slot reads unchanged, that is when dirty
            // masked with 0x2493 equals 0x2492.
            if (impl.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
                val backgroundColor: Long
                // The active icon uses the brand colour. The inactive icon uses the theme's
                // secondary control background.
                if (isActive) {
                    impl.startReplaceGroup(-1189214850)
                    backgroundColor = Providers.colorResource(impl, R.color.color_specific_brand_yazeka)
                    impl.end(false)
                } else {
                    impl.startReplaceGroup(-1189151238)
                    backgroundColor = (impl.consume(ChatListThemeColorsKt.LocalChatListThemeColors) as ChatListThemeColors).backgroundAppliedControlSecondary
                    impl.end(false)
                }
                ButtonKt.IconButton(
                    onClick,
                    ImageKt.background_bw27NRU(modifier, backgroundColor, RoundedCornerShapeKt.CircleShape), false, null,
                    null,
                    Thread_jvmAppKt.rememberComposableLambda(
                        -1205277999, impl,
                        `ChatItemKt$$ExternalSyntheticLambda3`(isActive, painter, contentDescription),
                    ),
                    impl, dirty shr 12 and 0xe or 0x30000, 28,
                )
            } else {
                impl.skipToGroupEnd()
            }
            // endRestartGroup returns null when the group cannot be restarted. Otherwise the block
            // set here is what recomposition re-runs with the same arguments.
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = `TabsViewKt$$ExternalSyntheticLambda6`(isActive, painter, contentDescription, modifier, onClick, changedFlags)
            }
        }

        @JvmStatic
        public fun InnerYazekaBrowserBottomControl(changedFlags: Int, composer: Composer, modifier: Modifier, onAction: Function1<*, *>) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(734089714)
            val dirty = (if (impl.changed(modifier)) 4 else 2) or changedFlags or (if (impl.changedInstance(onAction)) 32 else 16)
            if (impl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val weight = 1.0f
                // The row fills the width and wraps its height. It is padded 12 dp left and right,
                // 8 dp on top and 0 at the bottom.
                val rowModifier = SizeKt.`wrapContentHeight$default`(SizeKt.fillMaxWidth(modifier, 1.0f), null, 3)
                val inset = 12f
                val paddedModifier = OffsetKt.`padding_qDBjuR0$default`(rowModifier, inset, 8f, inset, 0.0f, 8)
                val vertical = Alignment.Companion.CenterVertically
                val policy = RowKt.rowMeasurePolicy(Arrangement.Start, vertical, impl, 48)
                val hashCode = impl.compositeKeyHashCode.hashCode()
                val localMap = impl.currentCompositionLocalScope()
                val materialized = Modifier_jvmKt.materializeModifier(impl, paddedModifier)
                val constructor = ComposeUiNode.Companion.Constructor
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                AnchoredGroupPathApp.set_impl(impl, policy, ComposeUiNode.Companion.SetMeasurePolicy)
                AnchoredGroupPathApp.set_impl(impl, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != hashCode) {
                    `PendingValue$$ExternalSyntheticOutline0`.m(hashCode, impl, hashCode, setCompositeKeyHash)
                }
                AnchoredGroupPathApp.set_impl(impl, materialized, ComposeUiNode.Companion.SetModifier)
                val homePainter = BundleCompatApp.painterResource(R.drawable.yazeka_ic_home_32_dp, impl, 0)
                val homeDescription = CommonKt.stringResource(impl, R.string.yazeka_app_return_to_feed_btn_description)
                val iconSize = 56f
                val companion = Modifier.Companion
                val homeModifier = SizeKt.size_3ABfNKs(companion, iconSize)
                val actionFlags = dirty and 0x70
                // The remembered callbacks are rebuilt only when onAction's slot reads changed
                // (32), or on first composition.
                val homeChanged = actionFlags == 32
                var onHome = impl.rememberedValue()
                val empty = Composer.Companion.Empty
                if (homeChanged || onHome === empty) {
                    onHome = `FeedbackFormViewKt$$ExternalSyntheticLambda17`(onAction, 9)
                    impl.updateRememberedValue(onHome)
                }
                URLBuilderKt.BrowserControlCircleIcon_TN_CM5M(homePainter, homeDescription, inset, homeModifier, onHome as Function0<*>, impl, 3456)
                // LayoutWeightElement requires a weight above zero. The value is also clamped to
                // Float.MAX_VALUE below.
                if (!(weight > 0.0)) {
                    `SwipeRefreshHandler$$ExternalSyntheticLambda2`.m(
                        `TLocalIoTSource$$ExternalSyntheticOutline0`.m("invalid weight ", weight, "; must be greater than zero") as Any,
                    )
                    return
                }
                // The address bar takes all the width left between the two 56 dp icons.
                ZoomUtilsApp.InnerBottomBrowserControlAddressBar(
                    actionFlags, impl,
                    LayoutWeightElement(true, if (weight > Float.MAX_VALUE) Float.MAX_VALUE else weight), onAction,
                )
                val tabsPainter = BundleCompatApp.painterResource(R.drawable.yazeka_ic_tab_manager_32_dp, impl, 0)
                val tabsDescription = CommonKt.stringResource(impl, R.string.bro_tab_switcher)
                val tabsModifier = SizeKt.size_3ABfNKs(companion, iconSize)
                val tabsChanged = actionFlags == 32
                var onTabs = impl.rememberedValue()
                if (tabsChanged || onTabs === empty) {
                    onTabs = `FeedbackFormViewKt$$ExternalSyntheticLambda17`(onAction, 10)
                    impl.updateRememberedValue(onTabs)
                }
                URLBuilderKt.BrowserControlCircleIcon_TN_CM5M(tabsPainter, tabsDescription, inset, tabsModifier, onTabs as Function0<*>, impl, 3456)
                impl.end(true)
            } else {
                impl.skipToGroupEnd()
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = `ErroredTabGridKt$$ExternalSyntheticLambda1`(modifier, onAction, changedFlags, 1)
            }
        }

        @JvmStatic
        public fun MigrationContentWithActionsView(
            state: ProfileLoginMigrationState,
            onPrimaryAction: Function0<*>,
            onSecondaryAction: Function0<*>,
            modifier: Modifier?,
            composer: Composer,
            changedFlags: Int,
        ) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-1457071582)
            var dirty = if ((changedFlags and 6) == 0) {
                (if (impl.changed(state)) 4 else 2) or changedFlags
            } else {
                changedFlags
            }
            if ((changedFlags and 0x30) == 0) {
                dirty = dirty or (if (impl.changedInstance(onPrimaryAction)) 32 else 16)
            }
            val dirty2 = (if ((changedFlags and 0x180) == 0) dirty or (if (impl.changedInstance(onSecondaryAction)) 256 else 128) else dirty) or 0xc00
            val resultModifier: Modifier?
            if (impl.shouldExecute(dirty2 and 1, (dirty2 and 0x493) != 1170)) {
                val horizontal = Alignment.Companion.CenterHorizontally
                val companion = Modifier.Companion
                val columnModifier = OffsetKt.`padding_VpY3zN4$default`(companion, 16f, 0.0f, 2)
                val policy = ColumnKt.columnMeasurePolicy(Arrangement.Top, horizontal, impl, 48)
                val hashCode = impl.compositeKeyHashCode.hashCode()
                val localMap = impl.currentCompositionLocalScope()
                val materialized = Modifier_jvmKt.materializeModifier(impl, columnModifier)
                val constructor = ComposeUiNode.Companion.Constructor
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
                AnchoredGroupPathApp.set_impl(impl, policy, setMeasurePolicy)
                val setResolvedCompositionLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
                AnchoredGroupPathApp.set_impl(impl, localMap, setResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != hashCode) {
                    `PendingValue$$ExternalSyntheticOutline0`.m(hashCode, impl, hashCode, setCompositeKeyHash)
                }
                val setModifier = ComposeUiNode.Companion.SetModifier
                AnchoredGroupPathApp.set_impl(impl, materialized, setModifier)
                var rememberedDuration = impl.rememberedValue()
                // The animation duration of 1000 is remembered once and kept for the life of this
                // call site.
                if (rememberedDuration === Composer.Companion.Empty) {
                    rememberedDuration = 1000
                    impl.updateRememberedValue(rememberedDuration)
                }
                val animationDuration = (rememberedDuration as Number).toInt()
                val instance = ColumnScopeInstance.INSTANCE
                // Spacers weighted 0.5 and 1.0 split the free height 1:2 around the text. Worked
                // example: 300 dp free gives 100 dp above and 200 dp below.
                OffsetKt.Spacer(impl, instance.weight(companion, 0.5f, true))
                TextStylesKt.TextTransition(state, animationDuration, SizeKt.fillMaxWidth(companion, 1.0f), impl, dirty2 and 0xe or 0x1b0)
                OffsetKt.Spacer(impl, instance.weight(companion, 1.0f, true))
                if (state is ProfileLoginMigrationState.SelectAccountMigrationState) {
                    impl.startReplaceGroup(961099043)
                    val boxModifier = SizeKt.height_3ABfNKs(SizeKt.fillMaxWidth(companion, 1.0f), 110f)
                    val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, false)
                    val boxHashCode = impl.compositeKeyHashCode.hashCode()
                    val boxLocalMap = impl.currentCompositionLocalScope()
                    val boxMaterialized = Modifier_jvmKt.materializeModifier(impl, boxModifier)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    AnchoredGroupPathApp.set_impl(impl, boxPolicy, setMeasurePolicy)
                    AnchoredGroupPathApp.set_impl(impl, boxLocalMap, setResolvedCompositionLocals)
                    if (impl.inserting || impl.rememberedValue() != boxHashCode) {
                        `PendingValue$$ExternalSyntheticOutline0`.m(boxHashCode, impl, boxHashCode, setCompositeKeyHash)
                    }
                    AnchoredGroupPathApp.set_impl(impl, boxMaterialized, setModifier)
                    val buttonsModifier = SizeKt.fillMaxSize(companion, 1.0f)
                    val isLoading = state.isLoading
                    val shifted = dirty2 shr 3
                    CloseButtonKt.SelectAccountButtonsBlock(
                        buttonsModifier, isLoading, onPrimaryAction, onSecondaryAction, impl, 2000,
                        shifted and 0xe or 0x6c00 or (shifted and 0x70),
                    )
                    impl.end(true)
                    impl.end(false)
                } else {
                    // Only the select-account, all-done and loading states are handled. Any other
                    // state throws.
                    if (state !is ProfileLoginMigrationState.AllDoneMigrationState &&
                        state !is ProfileLoginMigrationState.LoadingMigrationState
                    ) {
                        throw `PlayerSpeed$EnumUnboxingLocalUtility`.m(169548120, impl, false)
                    }
                    impl.startReplaceGroup(961951481)
                    // The 110 dp spacer matches the button box height, so the text does not move
                    // when the buttons appear or disappear.
                    OffsetKt.Spacer(impl, SizeKt.height_3ABfNKs(SizeKt.fillMaxWidth(companion, 1.0f), 110f))
                    impl.end(false)
                }
                impl.end(true)
                resultModifier = companion
            } else {
                impl.skipToGroupEnd()
                resultModifier = modifier
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = `MigrationContentWithActionsViewKt$$ExternalSyntheticLambda0`(
                    state, onPrimaryAction, onSecondaryAction, resultModifier, changedFlags, 0,
                )
            }
        }

        @JvmStatic
        public fun MigrationContentWithFoldableSupport(
            state: ProfileLoginMigrationState,
            onPrimaryAction: Function0<*>,
            onSecondaryAction: Function0<*>,
            modifier: Modifier?,
            composer: Composer,
            changedFlags: Int,
        ) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(750627668)
            var dirty = if ((changedFlags and 6) == 0) {
                (if (impl.changed(state)) 4 else 2) or changedFlags
            } else {
                changedFlags
            }
            if ((changedFlags and 0x30) == 0) {
                dirty = dirty or (if (impl.changedInstance(onPrimaryAction)) 32 else 16)
            }
            val dirty2 = (if ((changedFlags and 0x180) == 0) dirty or (if (impl.changedInstance(onSecondaryAction)) 256 else 128) else dirty) or 0xc00
            val resultModifier: Modifier?
            if (impl.shouldExecute(dirty2 and 1, (dirty2 and 0x493) != 1170)) {
                val horizontal = Alignment.Companion.CenterHorizontally
                val companion = Modifier.Companion
                // The column is capped at 460 dp wide and animates its size when the content
                // changes.
                val columnModifier = AnimationModifierKt.`animateContentSize$default`(
                    SizeKt.`widthIn_VpY3zN4$default`(OffsetKt.`padding_VpY3zN4$default`(companion, 16f, 0.0f, 2), 0.0f, 460f, 1),
                )
                val policy = ColumnKt.columnMeasurePolicy(Arrangement.Top, horizontal, impl, 48)
                val hashCode = impl.compositeKeyHashCode.hashCode()
                val localMap = impl.currentCompositionLocalScope()
                val materialized = Modifier_jvmKt.materializeModifier(impl, columnModifier)
                val constructor = ComposeUiNode.Companion.Constructor
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                AnchoredGroupPathApp.set_impl(impl, policy, ComposeUiNode.Companion.SetMeasurePolicy)
                AnchoredGroupPathApp.set_impl(impl, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != hashCode) {
                    `PendingValue$$ExternalSyntheticOutline0`.m(hashCode, impl, hashCode, setCompositeKeyHash)
                }
                AnchoredGroupPathApp.set_impl(impl, materialized, ComposeUiNode.Companion.SetModifier)
                var rememberedDuration = impl.rememberedValue()
                if (rememberedDuration === Composer.Companion.Empty) {
                    rememberedDuration = 1000
                    impl.updateRememberedValue(rememberedDuration)
                }
                val animationDuration = (rememberedDuration as Number).toInt()
                val spacing = 32f
                OffsetKt.Spacer(impl, SizeKt.height_3ABfNKs(companion, spacing))
                // The text area is at least 56 dp high.
                TextStylesKt.TextTransitionWithFoldableSupport(
                    state, animationDuration,
                    SizeKt.`heightIn_VpY3zN4$default`(SizeKt.fillMaxWidth(companion, 1.0f), 56f, 0.0f, 2), impl,
                    dirty2 and 0xe or 0x1b0,
                )
                OffsetKt.Spacer(impl, SizeKt.height_3ABfNKs(companion, spacing))
                if (state is ProfileLoginMigrationState.SelectAccountMigrationState) {
                    impl.startReplaceGroup(1743310828)
                    val buttonsModifier = SizeKt.fillMaxWidth(companion, 1.0f)
                    val isLoading = state.isLoading
                    val shifted = dirty2 shr 3
                    CloseButtonKt.SelectAccountButtonsBlock(
                        buttonsModifier, isLoading, onPrimaryAction, onSecondaryAction, impl, animationDuration,
                        shifted and 0xe or 0x6c00 or (shifted and 0x70),
                    )
                    impl.end(false)
                } else {
                    impl.startReplaceGroup(1743639800)
                    impl.end(false)
                }
                impl.end(true)
                resultModifier = companion
            } else {
                impl.skipToGroupEnd()
                resultModifier = modifier
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = `MigrationContentWithActionsViewKt$$ExternalSyntheticLambda0`(
                    state, onPrimaryAction, onSecondaryAction, resultModifier, changedFlags, 1,
                )
            }
        }

        @JvmStatic
        public fun PasswordGeneratorPopupButton_DTcfvLk(
            text: String,
            contentColor: Long,
            backgroundColor: Long,
            onClick: Function0<*>,
            modifier: Modifier,
            composer: Composer,
            changedFlags: Int,
        ) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(23182083)
            var dirty = if ((changedFlags and 6) == 0) {
                (if (impl.changed(text)) 4 else 2) or changedFlags
            } else {
                changedFlags
            }
            val searchAppCornerRadius = 32f
            if ((changedFlags and 0x30) == 0) {
                dirty = dirty or (if (impl.changed(contentColor)) 32 else 16)
            }
            if ((changedFlags and 0x180) == 0) {
                dirty = dirty or (if (impl.changed(backgroundColor)) 256 else 128)
            }
            if ((changedFlags and 0xc00) == 0) {
                dirty = dirty or (if (impl.changedInstance(onClick)) 2048 else 1024)
            }
            if ((changedFlags and 0x6000) == 0) {
                dirty = dirty or (if (impl.changed(modifier)) 16384 else 8192)
            }
            if (impl.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
                val buttonModifier = SizeKt.height_3ABfNKs(SizeKt.fillMaxWidth(modifier, 1.0f), 48f)
                val colors = ButtonDefaults.buttonColors_ro_MJ88(
                    backgroundColor, contentColor, 0L, 0L, impl,
                    dirty shr 6 and 0xe or (dirty and 0x70), 12,
                )
                ImagesLogger.Button(
                    onClick, buttonModifier, false, null,
                    RoundedCornerShapeKt.RoundedCornerShape_0680j_4(
                        if (!(impl.consume(LocalProductTypeKt.LocalProductType) as ProductType).isSearchApp) 12f else searchAppCornerRadius,
                    ),
                    null, colors, null,
                    Thread_jvmAppKt.rememberComposableLambda(
                        -287500013, impl,
                        `ComplimentsResultsViewContentKt$$ExternalSyntheticLambda5`(text, 2),
                    ),
                    impl, dirty shr 9 and 0xe or 0x30006000, 332,
                )
            } else {
                impl.skipToGroupEnd()
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = `PasswordGeneratorPopupButtonsKt$$ExternalSyntheticLambda2`(
                    text, contentColor, backgroundColor, onClick, modifier, changedFlags,
                )
            }
        }

        @JvmStatic
        public fun PasswordGeneratorPopupButtons(
            onAccept: Function0<*>,
            onDismiss: Function0<*>,
            modifier: Modifier?,
            composer: Composer,
            changedFlags: Int,
        ) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-602628729)
            val dirty = if ((changedFlags and 6) == 0) {
                changedFlags or (if (impl.changedInstance(onAccept)) 4 else 2)
            } else {
                changedFlags
            }
            val dirty2 = (if ((changedFlags and 0x30) == 0) dirty or (if (impl.changedInstance(onDismiss)) 32 else 16) else dirty) or 0x180
            val resultModifier: Modifier?
            if (impl.shouldExecute(dirty2 and 1, (dirty2 and 0x93) != 146)) {
                val horizontal = Alignment.Companion.CenterHorizontally
                // The two buttons are stacked and centred, with 12 dp between them.
                val policy = ColumnKt.columnMeasurePolicy(Arrangement.spacedBy_0680j_4(12f), horizontal, impl, 54)
                val hashCode = impl.compositeKeyHashCode.hashCode()
                val localMap = impl.currentCompositionLocalScope()
                val companion = Modifier.Companion
                val materialized = Modifier_jvmKt.materializeModifier(impl, companion)
                val constructor = ComposeUiNode.Companion.Constructor
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                AnchoredGroupPathApp.set_impl(impl, policy, ComposeUiNode.Companion.SetMeasurePolicy)
                AnchoredGroupPathApp.set_impl(impl, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != hashCode) {
                    `PendingValue$$ExternalSyntheticOutline0`.m(hashCode, impl, hashCode, setCompositeKeyHash)
                }
                AnchoredGroupPathApp.set_impl(impl, materialized, ComposeUiNode.Companion.SetModifier)
                val acceptModifier = TestTagKt.testTag(companion, "password_generator_accept_button")
                val acceptText = CommonKt.stringResource(impl, R.string.bro_autofill_password_generator_popup_button_accept)
                val localColors = ColorsKt.LocalColors
                // Accept uses the primary colours and dismiss the secondary colours. The test tags
                // on both let UI tests find them.
                PasswordGeneratorPopupButton_DTcfvLk(
                    acceptText, (impl.consume(localColors) as Colors).getOnPrimary_0d7_KjU(),
                    (impl.consume(localColors) as Colors).getPrimary_0d7_KjU(), onAccept, acceptModifier, impl,
                    dirty2 shl 9 and 0x1c00 or 0x6000,
                )
                val dismissModifier = TestTagKt.testTag(companion, "password_generator_dismiss_button")
                PasswordGeneratorPopupButton_DTcfvLk(
                    CommonKt.stringResource(impl, R.string.bro_autofill_password_generator_popup_button_dismiss),
                    (impl.consume(localColors) as Colors).getOnSecondary_0d7_KjU(),
                    (impl.consume(localColors) as Colors).getSecondary_0d7_KjU(), onDismiss, dismissModifier, impl,
                    dirty2 shl 6 and 0x1c00 or 0x6000,
                )
                impl.end(true)
                resultModifier = companion
            } else {
                impl.skipToGroupEnd()
                resultModifier = modifier
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = `VoiceButtonKt$$ExternalSyntheticLambda9`(changedFlags, 3, onDismiss, resultModifier, onAccept)
            }
        }

        @JvmStatic
        public fun SatelliteWidget(isEnabled: Boolean, composer: Composer, changedFlags: Int) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-713595027)
            // Nothing is drawn. The group only registers itself so it can be restarted.
            if ((changedFlags and 1) == 0 && impl.skipping) {
                impl.skipToGroupEnd()
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = `MobileFileSystemPath$$ExternalSyntheticLambda0`(changedFlags, 2, isEnabled)
            }
        }

        // Moved: bboxString and buildProductSuffix stand in TypesJVMHelpers.kt.

        // Cut: a dead copy of the Kotlin standard library's Java-type conversion (computeJavaType, createPossiblyInnerType, getJavaType, typeToString); no file calls it.

        @JvmStatic
        public fun `createArguments$paymentsdk_release`(
            url: String,
            environment: PaymentSdkEnvironment,
            trustedUrls: List<TrustedURLInfo>,
            showNavigationBar: Boolean,
        ): Bundle {
            val bundle = `LogLevel$EnumUnboxingLocalUtility`.m("url", url)
            bundle.putBoolean("is_debug", environment.isDebug)
            val urls = trustedUrls.map { info -> TrustedUrl(info.url, info.tags) }
            bundle.putParcelableArray("trusted_urls", urls.toTypedArray())
            bundle.putBoolean("show_navigation_bar", showNavigationBar)
            // Deeplink handling is always passed as false, regardless of the arguments.
            bundle.putBoolean("handle_deeplink", false)
            return bundle
        }

        @JvmStatic
        public fun debugInfo(bundle: Bundle?): String {
            if (bundle != null) {
                val keys = bundle.keySet()
                if (keys != null) {
                    // Keys are joined with " | ". A null bundle or a null key set both give
                    // "none".
                    return keys.joinToString(" | ", transform = `DirectiveUtils$$ExternalSyntheticLambda2`(bundle, 20) as (String) -> CharSequence)
                }
            }
            return "none"
        }

        @JvmStatic
        public fun dpToPx(value: Long?, metrics: DisplayMetrics): Int {
            // A null value counts as 0 dp. Worked example: 16 dp at density 2.0 gives 32 px,
            // rounded to the nearest pixel.
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value?.toFloat() ?: 0.0f, metrics).roundToInt()
        }

        @JvmStatic
        public fun ensureChildrenHaveIds(layout: ConstraintLayout) {
            val childCount = layout.childCount
            for (i in 0 until childCount) {
                val child = layout.getChildAt(i)
                // Only children without an id (-1) get one. Existing ids are left untouched.
                if (child.id == -1) {
                    val id: Int
                    if (ThreadsKt.mainThread === Thread.currentThread()) {
                        id = mainThreadLastGeneratedId
                        // The main-thread counter hands out its current value and then counts
                        // down. After it hands out 1 it wraps to 16777214, so it never hands out 0
                        // or a negative id. Other threads use View.generateViewId instead.
                        mainThreadLastGeneratedId = (if (id == 1) 16777215 else id) - 1
                    } else {
                        id = View.generateViewId()
                    }
                    child.id = id
                }
            }
        }

        /** Escapes bytes C-style; bytes outside the printable ASCII range become three-digit octal escapes. */
        @JvmStatic
        public fun escapeBytes(bytes: ByteString): String {
            val builder = StringBuilder(bytes.size())
            for (i in 0 until bytes.size()) {
                val code = bytes.byteAt(i).toInt()
                when (code) {
                    34 -> builder.append("\\\"")
                    39 -> builder.append("\\'")
                    92 -> builder.append("\\\\")
                    7 -> builder.append("\\a")
                    8 -> builder.append("\\b")
                    9 -> builder.append("\\t")
                    10 -> builder.append("\\n")
                    11 -> builder.append("\\v")
                    12 -> builder.append("\\f")
                    13 -> builder.append("\\r")
                    else -> {
                        // Bytes in 32..126 other than the quote and backslash cases above are
                        // copied as is. All other control bytes fall through to octal, so 0
                        // becomes "\000".
                        if (code in 32..126) {
                            builder.append(code.toChar())
                        } else {
                            builder.append('\\')
                            // byteAt gives a signed byte, so values of 0x80 and above arrive
                            // negative. Masking with 3 and 7 keeps only the low 8 bits. Worked
                            // example: byte 0xC8 is -56 and is written as "\310". Byte 0xFF is -1
                            // and is written as "\377".
                            builder.append(((code ushr 6 and 3) + 48).toChar())
                            builder.append(((code ushr 3 and 7) + 48).toChar())
                            builder.append(((code and 7) + 48).toChar())
                        }
                    }
                }
            }
            return builder.toString()
        }

        @JvmStatic
        public fun execute(e: Throwable) {
            // When enabled is false this method does nothing.
            if (enabled) {
                val featureNames = HashSet<String>()
                val stackTrace = e.stackTrace
                for (element in stackTrace) {
                    val className = element.className
                    // The mapping is filled only once, on first use. The lock on
                    // FeatureManager.INSTANCE keeps concurrent callers from filling it twice.
                    val featureMapping = synchronized(FeatureManager.INSTANCE) {
                        val mapping = FeatureManager.featureMapping
                        if (mapping.isEmpty()) {
                            mapping.put(FeatureManager.Feature.AAM, arrayOf("com.facebook.appevents.aam."))
                            mapping.put(FeatureManager.Feature.CodelessEvents, arrayOf("com.facebook.appevents.codeless."))
                            mapping.put(FeatureManager.Feature.CloudBridge, arrayOf("com.facebook.appevents.cloudbridge."))
                            mapping.put(FeatureManager.Feature.ErrorReport, arrayOf("com.facebook.internal.instrument.errorreport."))
                            mapping.put(FeatureManager.Feature.AnrReport, arrayOf("com.facebook.internal.instrument.anrreport."))
                            mapping.put(FeatureManager.Feature.PrivacyProtection, arrayOf("com.facebook.appevents.ml."))
                            mapping.put(FeatureManager.Feature.SuggestedEvents, arrayOf("com.facebook.appevents.suggestedevents."))
                            mapping.put(
                                FeatureManager.Feature.RestrictiveDataFiltering,
                                arrayOf("com.facebook.appevents.restrictivedatafilter.RestrictiveDataManager"),
                            )
                            mapping.put(
                                FeatureManager.Feature.IntelligentIntegrity,
                                arrayOf("com.facebook.appevents.integrity.IntegrityManager"),
                            )
                            mapping.put(
                                FeatureManager.Feature.ProtectedMode,
                                arrayOf("com.facebook.appevents.integrity.ProtectedModeManager"),
                            )
                            mapping.put(
                                FeatureManager.Feature.MACARuleMatching,
                                arrayOf("com.facebook.appevents.integrity.MACARuleMatchingManager"),
                            )
                            mapping.put(
                                FeatureManager.Feature.BlocklistEvents,
                                arrayOf("com.facebook.appevents.integrity.BlocklistEventsManager"),
                            )
                            mapping.put(
                                FeatureManager.Feature.FilterRedactedEvents,
                                arrayOf("com.facebook.appevents.integrity.RedactedEventsManager"),
                            )
                            mapping.put(
                                FeatureManager.Feature.FilterSensitiveParams,
                                arrayOf("com.facebook.appevents.integrity.SensitiveParamsManager"),
                            )
                            mapping.put(FeatureManager.Feature.EventDeactivation, arrayOf("com.facebook.appevents.eventdeactivation."))
                            mapping.put(
                                FeatureManager.Feature.OnDeviceEventProcessing,
                                arrayOf("com.facebook.appevents.ondeviceprocessing."),
                            )
                            mapping.put(FeatureManager.Feature.IapLogging, arrayOf("com.facebook.appevents.iap."))
                            mapping.put(FeatureManager.Feature.Monitoring, arrayOf("com.facebook.internal.logging.monitor"))
                            mapping.put(
                                FeatureManager.Feature.GPSARATriggers,
                                arrayOf("com.facebook.appevents.gps.ara.GpsARAManager"),
                            )
                            mapping.put(
                                FeatureManager.Feature.GPSPACAProcessing,
                                arrayOf("com.facebook.appevents.gps.pa.PACustomAudienceClient"),
                            )
                        }
                        mapping
                    }
                    // The first feature with a class name prefix matching the frame, if any
                    var feature = FeatureManager.Feature.Unknown
                    search@ for ((key, prefixes) in featureMapping) {
                        for (prefix in prefixes) {
                            if (className.startsWith(prefix)) {
                                feature = key
                                break@search
                            }
                        }
                    }
                    // Each stack frame is matched on its own. A HashSet collects the names, so a
                    // feature seen in several frames is reported once.
                    if (feature != FeatureManager.Feature.Unknown) {
                        val editor = FacebookSdk.getApplicationContext()
                            .getSharedPreferences("com.facebook.internal.FEATURE_MANAGER", 0).edit()
                        editor.putString("FBSDKFeature$feature", "18.0.2").apply()
                        featureNames.add(feature.toString())
                    }
                }
                // An analysis record is saved only when automatic app-event logging is on and at
                // least one frame matched a feature.
                if (UserSettingsManager.getAutoLogAppEventsEnabled() && !featureNames.isEmpty()) {
                    val array = JSONArray(featureNames)
                    val data = InstrumentData()
                    data.type = InstrumentData.Type.Analysis
                    // The timestamp is in seconds. It is used both in the record and in its file
                    // name.
                    val timestamp = System.currentTimeMillis() / 1000
                    data.timestamp = timestamp
                    data.featureNames = array
                    data.filename = "analysis_log_$timestamp.json"
                    data.save()
                }
            }
        }

        // Moved: getInfo stands in TypesJVMHelpers.kt.

        @JvmStatic
        public fun getVisibility(result: DivItemBuilderResult): DivVisibility {
            return result.div.value().visibility.evaluate(result.expressionResolver) as DivVisibility
        }

        @JvmStatic
        public fun observe(holder: PreferenceHolder, scope: CoroutineScope, listener: `PreferenceHolder$ChangeListener`) {
            JobKt.`launch$default`(3, null, `TabGroupSyncBridge$emit$1`(holder, listener, null, 9), scope)
        }

        // Moved: pack(bitmap), parseHeaderValue and its parameter helper, bodies unchanged, to
        // TypesJVMHelpers.kt (this file's composables stand in compiled form).

        // Cut: a dead copy of the cardview library's setMaxElevation (over a merged loader type); no file
        // calls it.

        // Moved: shouldQueryPageUrlOnNavigation, body unchanged, to TypesJVMNavigation.kt.

        @JvmStatic
        public fun toInternal(map: Map<*, *>): Map<*, *> {
            val pairs = ArrayList<Pair<Any?, UrlOverride>>(map.size)
            for (entry in map.entries) {
                val key = entry.key
                // Every value must be a UrlOverride or this throws ClassCastException. Each value
                // is rebuilt from its overrides, and toMap keeps the original key order.
                val value = entry.value as UrlOverride
                val override = UrlOverride(value.overrides)
                pairs.add(Pair(key, override))
            }
            return pairs.toMap()
        }

        @JvmStatic
        internal fun transactionErrorMapNetworkThrowable(e: NetworkException): TransactionStateDto.Error? {
            // Missing network, OkHttp and empty-body failures all become a connection error. A bad
            // HTTP code becomes Other.
            if (e !is NetworkException.MissingNetworkException &&
                e !is NetworkException.OkHttpCommonException &&
                e !is NetworkException.EmptyBodyException
            ) {
                if (e is NetworkException.BadCodeException) {
                    return TransactionStateDto.Error(`TransactionErrorDto$Other`(e))
                }
                if (e is NetworkException.YPayApiException) {
                    val details = e.details
                    // An expired order is the only API error mapped to a specific reason code
                    // (ORDER_TTL_REACHED). Any other detail type, and any other exception type,
                    // returns null after the helper call.
                    if (details is OrderExpiredError) {
                        return TransactionStateDto.Error(
                            `TransactionErrorDto$ErrorReasonCode`(e, `TransactionErrorDto$ErrorReasonCode$Code`.ORDER_TTL_REACHED),
                        )
                    }
                    if (details is BadRequestError || details is ContactValidationError) {
                        return TransactionStateDto.Error(`TransactionErrorDto$Other`(e))
                    }
                    `Errors$$ExternalSyntheticLambda0`.m()
                } else {
                    `Errors$$ExternalSyntheticLambda0`.m()
                }
                return null
            }
            return TransactionStateDto.Error(`TransactionErrorDto$ErrorNetworkConnection`(e))
        }

        /** Maps an APK file from the splits directory to its split name; "" for the base APK. */
        @JvmStatic
        public fun getSplitName(file: File): String? {
            if (file.name.endsWith(".apk")) {
                // A numeric suffix before ".apk" is stripped along with the extension, so
                // "feature-xxhdpi_2.apk" becomes "feature-xxhdpi".
                val name = file.name.replaceFirst(Regex("(_\\d+)?\\.apk"), "")
                if (name != "base-master" && name != "base-main") {
                    if (name.startsWith("base-")) {
                        // Base config splits map as "base-xxhdpi" to "config.xxhdpi".
                        return name.replace("base-", "config.")
                    }
                    // Feature splits map as "feature-xxhdpi" to "feature.config.xxhdpi". The
                    // master or main split of a feature maps to just "feature".
                    return name.replace("-", ".config.").replace(".config.master", "").replace(".config.main", "")
                }
                return ""
            }
            `Errors$$ExternalSyntheticLambda0`.`m$1`("Non-apk found in splits directory.")
            return null
        }
    }
}
