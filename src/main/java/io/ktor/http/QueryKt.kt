package io.ktor.http

import android.graphics.PointF
import android.util.DisplayMetrics
import android.util.Pair
import android.util.TypedValue
import android.view.View
import androidx.compose.animation.AnimatedEnterExitMeasurePolicy
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.AnimatedVisibilityScopeImpl
import androidx.compose.animation.EnterExitState
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.EnterTransitionImpl
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.ExitTransitionImpl
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.rememberTransition
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.createModifier
import androidx.compose.animation.expandIn
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draganddrop.DragAndDropNode
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layout
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWrapper
import androidx.core.os.isNetworkError
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.pdf.PdfPoint
import androidx.pdf.PdfRect
import androidx.pdf.content.PageSelection
import androidx.pdf.view.DocumentSelection
import androidx.pdf.view.SelectionModel
import androidx.pdf.view.TextSelection
import androidx.pdf.view.UiSelectionBoundary
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.model.animatable.AnimatableFloatValueApp as AnimatableFloatValue
import com.airbnb.lottie.model.animatable.AnimatableTextFrameApp as AnimatableTextFrame
import com.airbnb.lottie.model.content.GradientColor
import com.airbnb.lottie.parser.KeyframesParser
import com.airbnb.lottie.parser.PathParserApp as PathParser
import com.airbnb.lottie.parser.moshi.JsonReader
import com.airbnb.lottie.parser.moshi.JsonUtf8Reader
import com.airbnb.lottie.utils.Utils
import com.airbnb.lottie.value.Keyframe
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.internal.Utility
import com.google.android.material.sidesheet.LeftSheetDelegateApp as LeftSheetDelegate
import com.yandex.auth.browser.api.account.AccountEnvironment
import com.yandex.auth.browser.api.account.AccountUid
import com.yandex.auth.browser.api.account.PassportAccountInfo
import com.yandex.browser.autofill.passwordgenerator.ui.util.LocalProductType
import com.yandex.browser.lib.tab.TabController
import com.yandex.browser.lib.tab.params.group.SyncableTabGroup
import com.yandex.browser.lib.tab.params.group.TabGroup
import com.yandex.browser.loader.`LocaleResourcesManager$$ExternalSyntheticLambda0`
import com.yandex.browser.profile.login.impl.internal.screen.view.ProfileLoginSignInBalloon
import com.yandex.browser.profile.login.impl.internal.screen.viewmodel.common.suggest.ProfileLoginSuggestBalloonViewModel
import com.yandex.browser.profile.login.impl.internal.screen.viewmodel.common.suggest.ProfileLoginSuggestBalloonViewState
import com.yandex.browser.session.api.group.HomeSavableData
import com.yandex.browser.session.api.group.TabGroupSavableData
import com.yandex.browser.tabs.components.webcontents.TabWebContentsComponent
import com.yandex.chatlist.presentation.common.theme.LocalChatListThemeColors
import com.yandex.chatlist.presentation.common.theme.LocalChatListThemeTypography
import com.yandex.div.DivImageElement
import com.yandex.div.DivNumericSize
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.DivSizeUnit
import com.yandex.div2.DivStroke
import com.yandex.iot.interfaces.auth.AuthorizationAccount
import com.yandex.iot.interfaces.auth.AuthorizationUid
import com.yandex.passport.internal.properties.WebAmProperties
import com.yandex.pay.NucErrorHandlerImpl
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.MainButtonState
import com.yandex.pay.base.presentation.views.cardbinding.CardInputView
import com.yandex.pay.base.presentation.views.cardbinding.contract.CardInputDetails
import com.yandex.pay.base.presentation.views.cardbinding.contract.ValidationStatus
import com.yandex.pay.base.presentation.views.cardbinding.contract.`ValidationStatus$Success`
import com.yandex.pay.base.presentation.views.cardbinding.contract.`ValidationStatus$Error`
import com.yandex.pay.core.mvi.BaseFragment
import com.yandex.payment.sdk.core.data.PaymentMethod
import com.yandex.payment.sdk.ui.view.payment.SelectPaymentAdapter.PaymentSdkData
import com.yandex.smartcam.detection.online.BadResponseCodeException
import com.yandex.smartcamera.multiplatform.analytics.Analytics
import com.yandex.smartcamera.multiplatform.networking.client.JsonSerializer
import com.yandex.smartcamera.multiplatform.networking.client.KmpRequest
import com.yandex.smartcamera.multiplatform.networking.client.RawKmpRequest
import com.yandex.yazeka.R
import com.yandex.yazeka.browsercontrols.common.theme.BrowserControlsThemeColors
import com.yandex.yazeka.browsercontrols.common.theme.LocalBrowserControlsThemeColors
import java.io.BufferedReader
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.RandomAccessFile
import java.io.Reader
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import org.chromium.content_public.browser.WebContents
import org.zenvovel.text.Position
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import yads.k92

abstract class QueryAppKt {
    companion object {
        @JvmField
        var sdkHolder: NucErrorHandlerImpl? = null

        /**
         * Animates the visibility of [content] driven by [visibleState] with the [enter] and [exit] transitions.
         */
        @Composable
        @JvmStatic
        fun AnimatedVisibility(
            visibleState: MutableTransitionState<Boolean>,
            modifier: Modifier = Modifier,
            enter: EnterTransitionImpl,
            exit: ExitTransition = fadeOut() + shrinkOut(),
            label: String = "AnimatedVisibility",
            content: @Composable AnimatedVisibilityScope.() -> Unit
        ) {
            val transition = rememberTransition(visibleState, label)
            // The Boolean state is its own visibility, so true means shown.
            AnimatedVisibilityImpl(transition, { it }, modifier, enter, exit, content)
        }

        /**
         * Animates the visibility of [content] driven by [visible] with the [enter] and [exit] transitions.
         */
        @Composable
        @JvmStatic
        fun AnimatedVisibility(
            visible: Boolean,
            modifier: Modifier = Modifier,
            enter: EnterTransition = fadeIn() + expandIn(),
            exit: ExitTransition = shrinkOut() + fadeOut(),
            label: String = "AnimatedVisibility",
            content: @Composable AnimatedVisibilityScope.() -> Unit
        ) {
            // updateTransition follows a plain Boolean, while the MutableTransitionState overloads
            // use rememberTransition so callers can observe and drive the state.
            val transition = updateTransition(visible, "AnimatedVisibility")
            AnimatedVisibilityImpl(transition, { it }, modifier, enter, exit, content)
        }

        /**
         * Animates the visibility of [content] driven by [visible], expanding and shrinking it vertically by default.
         */
        @Composable
        @JvmStatic
        fun AnimatedVisibilityVertically(
            visible: Boolean,
            modifier: Modifier,
            enter: EnterTransition = fadeIn() + expandVertically(),
            exit: ExitTransition = fadeOut() + shrinkVertically(),
            label: String,
            content: @Composable AnimatedVisibilityScope.() -> Unit
        ) {
            val transition = updateTransition(visible, "AnimatedVisibility")
            AnimatedVisibilityImpl(transition, { it }, Modifier, enter, exit, content)
        }

        /**
         * Animates the visibility of [content] inside a column, driven by [visibleState].
         */
        @Composable
        @JvmStatic
        fun ColumnScope.AnimatedVisibility(
            visibleState: MutableTransitionState<Boolean>,
            modifier: Modifier,
            enter: EnterTransitionImpl,
            exit: ExitTransitionImpl,
            label: String,
            content: @Composable AnimatedVisibilityScope.() -> Unit
        ) {
            val transition = rememberTransition(visibleState, "AnimatedVisibility")
            AnimatedVisibilityImpl(transition, { it }, Modifier, enter, exit, content)
        }

        @Composable
        @JvmStatic
        fun <T> AnimatedEnterExitImpl(
            transition: Transition<T>,
            visible: (T) -> Boolean,
            modifier: Modifier,
            enter: EnterTransition,
            exit: ExitTransition,
            shouldDisposeBlock: (EnterExitState, EnterExitState) -> Boolean,
            content: @Composable AnimatedVisibilityScope.() -> Unit
        ) {
            // Nothing is emitted when neither the target nor the current parent state is visible,
            // unless the parent is seeking or still running its initial-value animations.
            if (visible(transition.targetState) || visible(transition.currentState) ||
                transition.isSeeking || transition.hasInitialValueAnimations
            ) {
                // The parent's state at first composition is remembered per transition and used as
                // the child's starting point. Outside seeking, the child therefore starts from
                // where the parent began rather than from a later state.
                val rememberedCurrentState = remember(transition) { transition.currentState }
                val initialTarget = if (transition.isSeeking) transition.currentState else rememberedCurrentState
                val initialState = targetEnterExit(transition, visible, initialTarget)
                val targetState = targetEnterExit(transition, visible, transition.targetState)
                // Child transition that follows the parent and drives the enter/exit animations.
                val childTransition = remember(transition) {
                    Transition(
                        MutableTransitionState(initialState),
                        transition,
                        "${transition.label} > EnterExitTransition"
                    )
                }
                // Registering the child lets the parent track its animations. It is removed again
                // when this content leaves composition, so the parent never holds a disposed
                // child.
                DisposableEffect(childTransition) {
                    transition.addTransition(childTransition)
                    onDispose {
                        transition.removeTransition(childTransition)
                    }
                }
                // While the parent seeks, the child is seeked between the same resolved states.
                // Otherwise it animates to the new target, and its seeking flag is cleared so it
                // no longer follows seek fractions.
                if (transition.isSeeking) {
                    childTransition.seek(initialState, targetState)
                } else {
                    childTransition.updateTarget(targetState)
                    childTransition.isSeeking = false
                }
                // rememberUpdatedState lets the collector below always call the latest block
                // without restarting produceState. The initial value is computed at once, so the
                // first frame already has a decision.
                val shouldDisposeBlockUpdated by rememberUpdatedState(shouldDisposeBlock)
                val shouldDisposeAfterExit by produceState(
                    shouldDisposeBlock(childTransition.currentState, childTransition.targetState)
                ) {
                    snapshotFlow { childTransition.currentState to childTransition.targetState }
                        .collect { value = shouldDisposeBlockUpdated(it.first, it.second) }
                }
                // Content stays composed unless the child is fully at PostExit and the dispose
                // block agrees. Returning false from the block keeps exited content composed.
                if (!(childTransition.currentState == EnterExitState.PostExit &&
                        childTransition.targetState == EnterExitState.PostExit &&
                        shouldDisposeAfterExit)
                ) {
                    val scope = remember(transition) { AnimatedVisibilityScopeImpl(childTransition) }
                    val enterExitModifier = childTransition.createModifier(enter, exit, label = "Built-in")
                    Layout(
                        content = { scope.content() },
                        modifier = modifier.then(enterExitModifier.then(Modifier)),
                        measurePolicy = remember { AnimatedEnterExitMeasurePolicy(scope) }
                    )
                }
            }
        }

        @Composable
        @JvmStatic
        fun <T> AnimatedVisibilityImpl(
            transition: Transition<T>,
            visible: (T) -> Boolean,
            modifier: Modifier,
            enter: EnterTransition,
            exit: ExitTransition,
            content: @Composable AnimatedVisibilityScope.() -> Unit
        ) {
            AnimatedEnterExitImpl(
                transition,
                visible,
                modifier.layout { measurable, constraints ->
                    val placeable = measurable.measure(constraints)
                    // During lookahead, content whose target is not visible reports a zero size,
                    // so the lookahead layout already treats it as gone. The real pass keeps the
                    // measured size, so the exit animation still has room to run.
                    val (width, height) = if (isLookingAhead && !visible(transition.targetState)) {
                        IntSize.Zero
                    } else {
                        IntSize(placeable.width, placeable.height)
                    }
                    layout(width, height) { placeable.place(0, 0) }
                },
                enter,
                exit,
                { current, target -> current == target && target == EnterExitState.PostExit },
                content
            )
        }

        @Composable
        @JvmStatic
        fun BrowserControlsTheme(dark: Boolean, content: @Composable () -> Unit) {
            val colors = if (dark) {
                val textPrimary = androidx.compose.ui.res.colorResource(
                    id = R.color.color_text_and_icon_primary_dark,
                )
                val textSecondary = androidx.compose.ui.res.colorResource(
                    id = R.color.color_text_and_icon_quaternary_dark,
                )
                val bgDefault = androidx.compose.ui.res.colorResource(
                    id = R.color.color_background_primary_dark,
                )
                val bgPrimary = androidx.compose.ui.res.colorResource(
                    id = R.color.color_applied_control_secondary_dark,
                )
                val textPressed = androidx.compose.ui.res.colorResource(
                    id = R.color.color_text_and_icon_tertiary_dark,
                )
                val textError = androidx.compose.ui.res.colorResource(
                    id = R.color.color_text_and_icon_quinary_dark,
                )
                val bgPressed = androidx.compose.ui.res.colorResource(
                    id = R.color.color_applied_control_secondary_dark,
                )
                // Arguments are positional and textError precedes textPressed, so keep this order
                // in step with the BrowserControlsThemeColors constructor. bgPrimary and bgPressed
                // read the same color resource.
                BrowserControlsThemeColors(
                    textPrimary, textSecondary, bgDefault, bgPrimary, textError, textPressed, bgPressed,
                )
            } else {
                val textPrimary = androidx.compose.ui.res.colorResource(
                    id = R.color.color_text_and_icon_primary_light,
                )
                val textSecondary = androidx.compose.ui.res.colorResource(
                    id = R.color.color_text_and_icon_quaternary_light,
                )
                val bgDefault = androidx.compose.ui.res.colorResource(
                    id = R.color.color_background_primary_light,
                )
                val bgPrimary = androidx.compose.ui.res.colorResource(
                    id = R.color.color_applied_control_secondary_light,
                )
                val textPressed = androidx.compose.ui.res.colorResource(
                    id = R.color.color_text_and_icon_tertiary_light,
                )
                val textError = androidx.compose.ui.res.colorResource(
                    id = R.color.color_text_and_icon_quinary_light,
                )
                val bgPressed = androidx.compose.ui.res.colorResource(
                    id = R.color.color_applied_control_secondary_light,
                )
                BrowserControlsThemeColors(
                    textPrimary, textSecondary, bgDefault, bgPrimary, textError, textPressed, bgPressed,
                )
            }
            CompositionLocalProvider(
                LocalBrowserControlsThemeColors provides colors,
                content = content,
            )
        }

        @Composable
        @JvmStatic
        fun Dialog(
            onDismissRequest: () -> Unit,
            properties: DialogProperties = DialogProperties(),
            content: @Composable () -> Unit
        ) {
            val view = LocalView.current
            val density = LocalDensity.current
            val layoutDirection = LocalLayoutDirection.current
            val composition = rememberCompositionContext()
            val currentContent by rememberUpdatedState(content)
            // rememberSaveable keeps the same dialog id across recreation of this composition,
            // such as a configuration change.
            val dialogId = rememberSaveable { UUID.randomUUID() }
            // The dialog is rebuilt only when the view or density changes. Dismiss callback,
            // properties and layout direction are pushed in by the SideEffect after every
            // composition instead.
            val dialog = remember(view, density) {
                DialogWrapper(onDismissRequest, properties, view, layoutDirection, density, dialogId).apply {
                    val layout = dialogLayout
                    // Linking the parent composition context makes composition locals from this
                    // screen visible inside the dialog.
                    layout.setParentCompositionContext(composition)
                    // The dialog content reads currentContent, so a new content lambda reaches the
                    // dialog without recreating it.
                    layout.content = {
                        DialogLayout(Modifier) {
                            currentContent()
                        }
                    }
                    layout.shouldCreateCompositionOnAttachedToWindow = true
                    layout.createComposition()
                }
            }
            // The dialog is shown once per instance. On dispose it is dismissed before its
            // composition is torn down.
            DisposableEffect(dialog) {
                dialog.show()
                onDispose {
                    dialog.dismiss()
                    dialog.disposeComposition()
                }
            }
            SideEffect {
                dialog.updateParameters(onDismissRequest, properties, layoutDirection)
            }
        }

        @Composable
        @JvmStatic
        fun PasswordGeneratorPopupIcon(
            modifier: Modifier,
        ) {
            Box(
                modifier = Modifier
                    .background(MaterialTheme.colors.secondary, RoundedCornerShape(20.5.dp))
                    .size(64.dp),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(id = R.drawable.bro_autofill_password_generator_popup_icon),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(color = MaterialTheme.colors.onBackground),
                )
            }
        }

        @Composable
        @JvmStatic
        fun PasswordGeneratorPopupPassword(
            password: String,
            modifier: Modifier,
        ) {
            // Screen readers announce this formatted description, built from the password, instead
            // of the raw text.
            val contentDescription = stringResource(
                R.string.bro_autofill_password_generator_popup_password_content_description,
                password,
            )
            Text(
                text = password,
                modifier = modifier.semantics {
                    this.contentDescription = contentDescription
                },
                color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.body1,
            )
        }

        @Composable
        @JvmStatic
        fun PasswordGeneratorPopupSubtitle(
            modifier: Modifier,
        ) {
            // The search app uses its own subtitle text. Every other product type uses the browser
            // text.
            val subtitle = when (LocalProductType.current.isSearchApp) {
                true -> R.string.searchapp_autofill_password_generator_popup_subtitle
                false -> R.string.bro_autofill_password_generator_popup_subtitle
            }
            Text(
                text = stringResource(subtitle),
                modifier = modifier.alpha(0.64f),
                color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.body2,
            )
        }

        @Composable
        @JvmStatic
        fun PasswordGeneratorPopupText(
            password: String,
            modifier: Modifier,
        ) {
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                PasswordGeneratorPopupIcon(Modifier)
                PasswordGeneratorPopupTitle(Modifier.fillMaxWidth())
                PasswordGeneratorPopupSubtitle(Modifier.fillMaxWidth().padding(horizontal = 16.dp))
                PasswordGeneratorPopupPassword(
                    password = password,
                    modifier = Modifier.fillMaxWidth().testTag("password_generator_password")
                )
            }
        }

        @Composable
        @JvmStatic
        fun PasswordGeneratorPopupTitle(
            modifier: Modifier,
        ) {
            Text(
                text = stringResource(R.string.bro_autofill_password_generator_popup_title),
                modifier = modifier,
                color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.h6,
            )
        }

        @Composable
        @JvmStatic
        fun ProfileLoginAccountView(
            factory: ViewModelProvider.Factory,
            modifier: Modifier,
            extras: CreationExtras = MutableCreationExtras(),
            viewModel: ProfileLoginSuggestBalloonViewModel = viewModel(
                viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
                    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                },
                key = null,
                factory = factory,
                extras = extras,
            ),
            content: @Composable () -> Unit = { Box(modifier) }
        ) {
            // Hidden shows the fallback content, which by default is an empty Box with the given
            // modifier. The default view model requires a LocalViewModelStoreOwner and throws with
            // the message above when none is provided.
            when (val viewState = viewModel.viewState.collectAsState().value) {
                is ProfileLoginSuggestBalloonViewState.Hidden -> content()
                is ProfileLoginSuggestBalloonViewState.Shown -> {
                    ProfileLoginSignInBalloon(
                        viewState,
                        modifier,
                        viewModel::onSignInPromoRejected,
                        viewModel::onSignInPromoConfirmed,
                    )
                }
            }
        }

        @Composable
        @JvmStatic
        fun UnreadCounter(
            count: Int
        ) {
            val shape = CircleShape
            // Counts above 99 show a fixed string instead of the number, so 99 still shows "99".
            // The clip comes before the background, so the rectangular fill is drawn inside the
            // circle.
            androidx.compose.material3.Text(
                modifier = Modifier
                    .wrapContentSize()
                    .clip(shape)
                    .background(
                        shape = RectangleShape,
                        color = LocalChatListThemeColors.current.backgroundAppliedControlPrimary,
                    )
                    .padding(
                        horizontal = 8.dp,
                        vertical = 2.dp,
                    ),
                text = if (count > 99) {
                    stringResource(R.string.yazeka_app_a_lot_of_unread_messages_text)
                } else {
                    count.toString()
                },
                color = LocalChatListThemeColors.current.textAndIconPrimaryWhite,
                style = LocalChatListThemeTypography.current.bodySRegular,
            )
        }

        @Composable
        private fun DialogLayout(modifier: Modifier, content: @Composable () -> Unit) {
            Layout(content = content, modifier = modifier) { measurables, constraints ->
                val placeables = measurables.map { it.measure(constraints) }
                // The layout takes the largest child in each dimension and falls back to the
                // minimum constraints when there are no children. Children are stacked at the
                // origin, and placeRelative mirrors them in RTL.
                val width = placeables.maxOfOrNull { it.width } ?: constraints.minWidth
                val height = placeables.maxOfOrNull { it.height } ?: constraints.minHeight
                layout(width, height) {
                    placeables.forEach { it.placeRelative(0, 0) }
                }
            }
        }

        /**
         * Checks whether [position], in root coordinates, lies within the bounds of this node.
         */
        @JvmStatic
        fun DragAndDropNode.contains(position: Offset): Boolean {
            // Positions are only tested while both the node and its layout's tail coordinator are
            // attached. A detached node never contains anything.
            if (node.isAttached) {
                val innerCoordinator = requireLayoutNode().nodes.innerCoordinator
                if (innerCoordinator.tail.isAttached) {
                    val measuredSize = innerCoordinator.measuredSize
                    val topLeft = innerCoordinator.localToRoot(Offset.Zero)
                    val left = topLeft.x
                    val top = topLeft.y
                    val bottom = measuredSize.height + top
                    val x = position.x
                    // Both edges are inclusive. With a top-left of (10, 20) in root coordinates
                    // and a size of 100x50, x may be 10..110 and y may be 20..70.
                    if (left <= x && x <= measuredSize.width + left) {
                        val y = position.y
                        if (top <= y && y <= bottom) {
                            return true
                        }
                    }
                }
            }
            return false
        }

        /** The same job as [KmpRequest.serializeBody], which it hands on to. */
        @JvmStatic
        suspend fun serializeBody(
            request: KmpRequest,
            serializer: JsonSerializer,
            dispatcher: CoroutineDispatcher
        ): RawKmpRequest = request.serializeBody(serializer, dispatcher)

        @JvmStatic
        fun appendParam(
            destination: ParametersBuilderImpl,
            queryString: String,
            startIndex: Int,
            firstEqIndex: Int,
            endIndex: Int
        ) {
            // Name and value are trimmed separately. For " a = 1 ", the name is "a" and the value
            // is "1".
            when (firstEqIndex) {
                -1 -> { // there is no equal char
                    val firstNonWhitespace = trimStart(startIndex, endIndex, queryString)
                    val lastNonWhitespace = trimEnd(firstNonWhitespace, endIndex, queryString)

                    // A segment without '=' is only added when it has non-whitespace text.
                    if (lastNonWhitespace > firstNonWhitespace) {
                        destination.appendAll(
                            queryString.substring(
                                firstNonWhitespace,
                                lastNonWhitespace,
                            ),
                            emptyList()
                        )
                    }
                }
                else -> {
                    val firstNonWhitespace = trimStart(startIndex, firstEqIndex, queryString)
                    val lastNonWhitespace = trimEnd(firstNonWhitespace, firstEqIndex, queryString)

                    // An empty or blank name drops the whole pair, even when a value follows. An
                    // empty value is kept, so "a=" yields "a" with "".
                    if (lastNonWhitespace > firstNonWhitespace) {
                        val name = queryString.substring(firstNonWhitespace, lastNonWhitespace)
                        val firstNonWhitespaceValueIndex = trimStart(firstEqIndex + 1, endIndex, queryString)
                        val lastNonWhitespaceValueIndex = trimEnd(
                            firstNonWhitespaceValueIndex, endIndex, queryString)
                        val value = queryString.substring(
                            firstNonWhitespaceValueIndex, lastNonWhitespaceValueIndex)
                        destination.append(name, value)
                    }
                }
            }
        }

        @JvmStatic
        fun closeSilently(closeable: Closeable?) {
            // Only IOException is swallowed. A null closeable is ignored, and other exceptions
            // still propagate.
            try {
                closeable?.close()
            } catch (ignore: IOException) {
            }
        }

        @JvmStatic
        fun deleteFile(fileName: String?) {
            val fileDirectory = getInstrumentReportDir()
            if (fileDirectory != null && fileName != null) {
                File(fileDirectory, fileName).delete()
            }
        }

        @JvmStatic
        fun divSizeToLayoutParamsSize(size: DivNumericSize, displayMetrics: DisplayMetrics): Int {
            // dp and sp are scaled by the display metrics and truncated by toInt(). For example,
            // 10dp at density 2.625 is 26.25, which becomes 26. Any other unit string returns -1,
            // which also equals ViewGroup.LayoutParams.MATCH_PARENT.
            return when (size.unit) {
                "dp" -> TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size.value.toFloat(), displayMetrics)
                "sp" -> TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size.value.toFloat(), displayMetrics)
                else -> return -1
            }.toInt()
        }

        @JvmStatic
        fun from(group: TabGroup): TabGroupSavableData {
            var homeSavableData: HomeSavableData? = null
            if (group is SyncableTabGroup) {
                val tabGroupHomeInfo = group.homeInfo
                if (tabGroupHomeInfo != null) {
                    // Home info is copied for both kinds of group.
                    homeSavableData = HomeSavableData(tabGroupHomeInfo)
                }
                return TabGroupSavableData(group.id, group.title, group.color, group.deviceId, group.deviceType,
                    group.syncUuid, group.syncVersion, homeSavableData, group.type)
            }
            val tabGroupHomeInfo = group.homeInfo
            if (tabGroupHomeInfo != null) {
                homeSavableData = HomeSavableData(tabGroupHomeInfo)
            }
            // Groups that are not SyncableTabGroup always get a null sync uuid, version 0 and type
            // 1, regardless of their own type.
            return TabGroupSavableData(group.id, group.title, group.color, group.deviceId, group.deviceType,
                null, 0L, homeSavableData, 1)
        }

        @JvmStatic
        fun getCombinedSelectionModel(
            currentDocumentSelection: DocumentSelection,
            pageSelections: List<PageSelection?>
        ): SelectionModel? {
            val selectedContents = currentDocumentSelection.selectedContents
            var isRtl = false
            // Null page entries are skipped. Each remaining page replaces any existing entry for
            // that page with one selection, whose text is the page's pieces joined by single
            // spaces and whose bounds are all of their rectangles.
            for (nextSelection in pageSelections) {
                if (nextSelection != null) {
                    val selections = nextSelection.selectedTextContents
                    var pageId = nextSelection.page
                    val selectionBounds = selections.map { it.bounds }.flatten().map {
                        PdfRect(it.left, it.top, it.right, it.bottom, nextSelection.page)
                    }
                    val textSelection = TextSelection(selections.joinToString(" ") { it.text },
                        selectionBounds)
                    selectedContents.put(pageId, listOf(textSelection))
                }
            }
            val newDocumentSelection = DocumentSelection(selectedContents)
            // With no selected page at all there is nothing to anchor handles to, so no model is
            // returned.
            if (selectedContents.size() == 0) {
                return null
            }
            var startPage = selectedContents.keyAt(0)
            val firstPageSelection = selectedContents.get(startPage).firstOrNull()
            val startPointFirstTextOnPage = (firstPageSelection as TextSelection?)?.bounds?.firstOrNull()
            // The start handle sits at the left-bottom corner of the first rectangle on the first
            // page. The end handle below sits at the right-bottom of the last rectangle on the
            // last page. A page without rectangles falls back to (0, 0).
            val startPointF = when (startPointFirstTextOnPage) {
                null -> {
                    PointF(0f, 0f)
                }
                else -> {
                    PointF(startPointFirstTextOnPage.left, startPointFirstTextOnPage.bottom)
                }
            }
            var endPage = selectedContents.keyAt(selectedContents.size() - 1)
            val endPageSelection = selectedContents.get(endPage).lastOrNull()
            val endPointLastTextOnPage = (endPageSelection as TextSelection?)?.bounds?.lastOrNull()
            val endPointF = when (endPointLastTextOnPage) {
                null -> {
                    PointF(0f, 0f)
                }
                else -> {
                    PointF(endPointLastTextOnPage.right, endPointLastTextOnPage.bottom)
                }
            }
            // Direction comes only from the first entry of pageSelections. If that entry is null,
            // both boundaries are left-to-right.
            pageSelections.firstOrNull()?.run {
                isRtl = start.isRtl
            }
            val startBoundary = UiSelectionBoundary(PdfPoint(startPage, startPointF), isRtl)
            val endBoundary = UiSelectionBoundary(PdfPoint(endPage, endPointF), isRtl)
            return SelectionModel(newDocumentSelection, startBoundary, endBoundary)
        }

        @JvmStatic
        fun getCurrentWebContents(tabController: TabController): WebContents? {
            val component = tabController.component ?: return null
            // The cast throws if the active component is some other type. A null component or a
            // null web contents component gives null.
            val webContentComponent = component.activeWebContents.webContentComponent as TabWebContentsComponent?
            return webContentComponent?.webContents
        }

        @JvmStatic
        fun getImageRatio(divImageElement: DivImageElement?): Float {
            if (divImageElement == null) {
                return 1f
            }
            val ratio = divImageElement.ratio
            // The negated comparison also catches NaN. A missing element, a zero, a negative or a
            // NaN ratio all give 1.
            return (if (!(ratio > 0.0)) 1.0 else ratio).toFloat()
        }

        @JvmStatic
        fun getInstrumentReportDir(): File? {
            val applicationContext = FacebookSdk.getApplicationContext()
            val file = File(applicationContext.cacheDir, "instrument")
            // Returns null when the directory under the app cache neither exists nor can be
            // created. Every read, write and delete in this class then becomes a no-op.
            if (file.exists() || file.mkdirs()) {
                return file
            }
            return null
        }

        @JvmStatic
        internal fun getMainButtonAction(state: MainButtonState): (() -> Unit)? {
            // Keep this in step with getMainButtonState: an action is returned exactly for the
            // states that map to 1 there, and null for the rest.
            return when (state) {
                is MainButtonState.Initial -> null
                is MainButtonState.CVVFocused -> null
                is MainButtonState.CardCheck -> null
                is MainButtonState.AddCard -> if (state.isEnabled) state.action else null
                is MainButtonState.DateFocused -> if (state.isEnabled) state.action else null
                is MainButtonState.FlowToDetails -> state.action
            }
        }

        /**
         * A disabled AddCard or DateFocused maps to the same value as Initial.
         */
        @JvmStatic
        internal fun getMainButtonState(state: MainButtonState): Int {
            return when (state) {
                is MainButtonState.Initial -> 2
                is MainButtonState.CVVFocused -> 2
                is MainButtonState.CardCheck -> 3
                is MainButtonState.AddCard -> if (!state.isEnabled) 2 else 1
                is MainButtonState.DateFocused -> if (!state.isEnabled) 2 else 1
                is MainButtonState.FlowToDetails -> 1
            }
        }

        @JvmStatic
        fun getPaymentMethod(sdkData: PaymentSdkData?): PaymentMethod {
            // Throws IllegalArgumentException when the data or its method is null.
            return sdkData?.method ?: throw IllegalArgumentException("Wrong type")
        }

        @JvmStatic
        fun highlightValidationErrors(cardInputView: CardInputView, cardInputDetails: CardInputDetails) {
            val cardNumberInput = cardInputView.cardNumberInput
            val cardNumberField = cardInputDetails.cardNumberField
            // The number input shows an error only when its flag is set and the status is Error. A
            // status that is neither Error nor Success throws.
            if (cardNumberField.showValidationStatus) {
                val validationStatus = cardNumberField.validationStatus
                if (validationStatus is `ValidationStatus$Error`) {
                    cardNumberInput.showError()
                } else if (validationStatus is `ValidationStatus$Success`) {
                    cardNumberInput.hideError()
                } else {
                    throw NoWhenBranchMatchedException()
                }
            } else {
                cardNumberInput.hideError()
            }
            val cardExpirationDateInput = cardInputView.cardExpirationDateInput
            val expiryDateField = cardInputDetails.expiryDateField
            if (expiryDateField.needShowValidationStatus) {
                val validationStatus2 = expiryDateField.validationStatus
                if (validationStatus2 is `ValidationStatus$Error`) {
                    cardExpirationDateInput.showError()
                } else if (validationStatus2 is `ValidationStatus$Success`) {
                    cardExpirationDateInput.hideError()
                } else {
                    throw NoWhenBranchMatchedException()
                }
            } else {
                cardExpirationDateInput.hideError()
            }
            val cardCvvInput = cardInputView.cardCvvInput
            val cvvField = cardInputDetails.cvvField
            if (cvvField.needShowValidationStatus) {
                val validationStatus3 = cvvField.validationStatus
                if (validationStatus3 is `ValidationStatus$Error`) {
                    cardCvvInput.showError()
                } else if (validationStatus3 is `ValidationStatus$Success`) {
                    cardCvvInput.hideError()
                } else {
                    throw NoWhenBranchMatchedException()
                }
            }
        }

        @JvmStatic
        fun info(position: Position): String {
            // Formats a position as "paragraph:element", for example "3:17".
            return position.paragraphIndex.toString() + ":" + position.elementIndex
        }

        /**
         * Returns true if the thread's stack contains SDK frames other than click and touch handlers
         * of the codeless and suggested events features.
         */
        @JvmStatic
        fun isSDKRelatedThread(thread: Thread): Boolean {
            val stackTrace = thread.stackTrace
            if (stackTrace != null) {
                for (element in stackTrace) {
                    val className = element.className
                    val methodName = element.methodName
                    // && binds tighter than ||. A com.facebook or com.meta frame counts unless it
                    // is both inside the codeless or suggested-events packages and in an onClick,
                    // onItemClick or onTouch method. The first qualifying frame ends the scan.
                    if ((className.startsWith("com.facebook") || className.startsWith("com.meta")) &&
                        (!className.startsWith("com.facebook.appevents.codeless") &&
                            !className.startsWith("com.facebook.appevents.suggestedevents") ||
                            !methodName.startsWith("onClick") &&
                            !methodName.startsWith("onItemClick") &&
                            !methodName.startsWith("onTouch"))
                    ) {
                        return true
                    }
                }
            }
            return false
        }

        @JvmStatic
        fun makeNetworkExceptionParams(errorMsg: Throwable?, builder: Analytics.ParamsBuilder) {
            // A bad response code records the status code and the "badresponse" tag. Other errors
            // get only one "error" value.
            if (errorMsg is BadResponseCodeException) {
                builder.param(errorMsg.code, "statusCode")
                builder.param("badresponse", "error")
            } else if (errorMsg != null && isNetworkError(errorMsg)) {
                builder.param("networkfail", "error")
            } else {
                // Unclassified errors are logged as "<canonical class name>: <message>", for
                // example "java.io.IOException: timeout". A null error or an anonymous class
                // yields "null" in those positions.
                builder.param("${errorMsg?.javaClass?.canonicalName}: ${errorMsg?.message}", "error")
            }
        }

        @JvmStatic
        fun parseColor(reader: JsonUtf8Reader, composition: LottieComposition): AnimatableTextFrame {
            // Parsed with a scale of 1, so values stay as stored. parseFloat applies dpScale only
            // when isDp is set, and parsePoint always applies it.
            return AnimatableTextFrame(KeyframesParser.parse(reader, composition, 1f, PathParser.`INSTANCE$1`, false), 1)
        }

        @JvmStatic
        fun parseFloat(reader: JsonReader, composition: LottieComposition, isDp: Boolean): AnimatableFloatValue {
            return AnimatableFloatValue(
                KeyframesParser.parse(
                    reader, composition, if (isDp) Utils.dpScale() else 1f, PathParser.`INSTANCE$2`, false
                ), 3
            )
        }

        @JvmStatic
        fun parseGradientColor(reader: JsonUtf8Reader, composition: LottieComposition, points: Int): AnimatableTextFrame {
            val gradientColorParser = k92(0, 0).apply {
                a = points
            }
            val keyframes = KeyframesParser.parse(reader, composition, 1f, gradientColorParser, false)
            var i = 0
            while (i < keyframes.size) {
                var keyframe = keyframes[i]
                val gradientColor = keyframe.startValue as GradientColor?
                val gradientColor2 = keyframe.endValue as GradientColor?
                if (gradientColor != null && gradientColor2 != null) {
                    val positions = gradientColor.positions
                    val positions2 = gradientColor2.positions
                    // Both colors must share the same stops, so merge them into one sorted set of positions.
                    if (positions.size != positions2.size) {
                        // Merging happens only when the stop counts differ. For start stops [0,
                        // 0.5, 1] and end stops [0, 1], sorting gives [0, 0, 0.5, 1, 1]; removing
                        // duplicates gives [0, 0.5, 1], and both colors are copied onto those
                        // stops. Arrays of equal size are left unchanged even if their values
                        // differ.
                        val positionsMerged = FloatArray(positions.size + positions2.size)
                        System.arraycopy(positions, 0, positionsMerged, 0, positions.size)
                        System.arraycopy(positions2, 0, positionsMerged, positions.size, positions2.size)
                        Arrays.sort(positionsMerged)
                        var j = 0
                        // NaN never equals any float, so the first merged position is always kept.
                        // After that, each value is kept only when it differs from the previous
                        // kept one.
                        var unique = Float.NaN
                        for (k in positionsMerged.indices) {
                            if (positionsMerged[k] != unique) {
                                positionsMerged[j++] = positionsMerged[k].also {
                                    unique = it
                                }
                            }
                        }
                        // j is the count of distinct positions written to the front of the merged
                        // array.
                        val repeatingPositions = Arrays.copyOfRange(positionsMerged, 0, j)
                        val keyStartColor = gradientColor.copyWithPositions(repeatingPositions)
                        val keyEndColor = gradientColor2.copyWithPositions(repeatingPositions)
                        keyframe = Keyframe(keyStartColor, keyEndColor)
                    }
                }
                keyframes[i] = keyframe
                i++
            }
            return AnimatableTextFrame(keyframes, 2)
        }

        @JvmStatic
        fun parseInteger(reader: JsonReader, composition: LottieComposition): AnimatableTextFrame {
            return AnimatableTextFrame(KeyframesParser.parse(reader, composition, 1f, PathParser.`INSTANCE$3`, false), 3)
        }

        @JvmStatic
        fun parsePoint(reader: JsonUtf8Reader, composition: LottieComposition): AnimatableTextFrame {
            return AnimatableTextFrame(
                KeyframesParser.parse(
                    reader, composition, Utils.dpScale(), PathParser.`INSTANCE$4`, true,
                ), 4
            )
        }

        private const val DEFAULT_QUERY_PARAMETER_LIMIT = 1000

        @JvmStatic
        fun parseQueryString(query: String): Parameters {
            // An empty query returns the shared EmptyParameters rather than a new builder.
            if (query.length - 1 < 0) {
                return EmptyParameters
            }
            val builder = ParametersBuilderImpl(9)
            val lastIndex = query.length - 1
            var count = 0
            var nameIndex = 0
            var equalIndex = -1
            for (index in 0..lastIndex) {
                // The check runs before each character, so at most 1000 parameters are produced.
                // Once the 1000th '&' has been consumed, the rest of the query is ignored,
                // including the trailing segment below.
                if (count == DEFAULT_QUERY_PARAMETER_LIMIT) {
                    return builder.build()
                }
                when (query[index]) {
                    '&' -> {
                        appendParam(builder, query, nameIndex, equalIndex, index)
                        nameIndex = index + 1
                        count++
                        equalIndex = -1
                    }
                    '=' -> {
                        // Only the first '=' of a segment splits name from value. For "a=b=c", the
                        // name is "a" and the value is "b=c".
                        if (equalIndex == -1) {
                            equalIndex = index
                        }
                    }
                }
            }
            // The trailing segment after the last '&' (or the whole query when there is none) is
            // appended here. For "a=1&b=2", the loop adds "a" and this line adds "b".
            if (count != DEFAULT_QUERY_PARAMETER_LIMIT) {
                appendParam(builder, query, nameIndex, equalIndex, query.length)
            }
            return builder.build()
        }

        @JvmStatic
        fun readFile(fileName: String?): JSONObject? {
            val fileDirectory = getInstrumentReportDir()
            if (fileDirectory != null && fileName != null) {
                val file = File(fileDirectory, fileName)
                return try {
                    val content = Utility.readStreamToString(FileInputStream(file))
                    JSONObject(content)
                } catch (e: Exception) {
                    // Any failure, including a missing file or malformed JSON, deletes the file
                    // and returns null. A later read of the same name then finds nothing.
                    deleteFile(fileName)
                    null
                }
            }
            return null
        }

        @JvmStatic
        internal fun resolveValidationErrorLabel(fragment: BaseFragment<*, *>, cardInputDetails: CardInputDetails): String? {
            val cardNumberField = cardInputDetails.cardNumberField
            if (cardNumberField.showValidationStatus) {
                val validationStatus = cardNumberField.validationStatus
                if (validationStatus is `ValidationStatus$Error`) {
                    return fragment.getString(validationStatus.errorMsgRes)
                }
            }
            val expiryDateField = cardInputDetails.expiryDateField
            if (expiryDateField.needShowValidationStatus) {
                val validationStatus = expiryDateField.validationStatus
                if (validationStatus is `ValidationStatus$Error`) {
                    return fragment.getString(validationStatus.errorMsgRes)
                }
            }
            val cvvField = cardInputDetails.cvvField
            if (cvvField.needShowValidationStatus) {
                val validationStatus = cvvField.validationStatus
                if (validationStatus is `ValidationStatus$Error`) {
                    return fragment.getString(
                        validationStatus.errorMsgRes,
                        fragment.getString(cardInputDetails.securityCodeStringRes)
                    )
                }
            }
            return null
        }

        @JvmStatic
        fun sendReports(key: String, reports: JSONArray, callback: GraphRequest.Callback) {
            // An empty report array sends nothing. A JSONException while building the parameters
            // also abandons the send without calling the callback.
            if (reports.length() != 0) {
                val params = JSONObject()
                try {
                    params.put(key, reports.toString())
                    val dataProcessingOptions = Utility.getDataProcessingOptions()
                    if (dataProcessingOptions != null) {
                        // Options are put after the reports, so an option whose name equals key
                        // would replace the reports in the request.
                        val keys = dataProcessingOptions.keys()
                        while (keys.hasNext()) {
                            val optionKey = keys.next()
                            params.put(optionKey, dataProcessingOptions.get(optionKey))
                        }
                    }
                } catch (e: JSONException) {
                    return
                }
                // The request is posted with no access token to "<application id>/instruments" and
                // runs asynchronously. The callback receives the result.
                GraphRequest.newPostRequest(
                    null,
                    String.format("%s/instruments", FacebookSdk.getApplicationId()),
                    params,
                    callback
                ).executeAsync()
            }
        }

        /**
         * Resolves the enter/exit state for [targetState]; a state that has been visible and is no longer
         * visible maps to [EnterExitState.PostExit].
         */
        @Composable
        @JvmStatic
        fun <T> targetEnterExit(
            transition: Transition<T>,
            visible: (T) -> Boolean,
            targetState: T
        ): EnterExitState = key(transition) {
            // While seeking, no history is kept. PostExit is chosen only if the parent's current
            // state is itself visible.
            if (transition.isSeeking) {
                if (visible(targetState)) {
                    EnterExitState.Visible
                } else if (visible(transition.currentState)) {
                    EnterExitState.PostExit
                } else {
                    EnterExitState.PreEnter
                }
            } else {
                // key(transition) resets this flag whenever a different transition is passed. Once
                // any current state has been visible, a non-visible target resolves to PostExit
                // instead of PreEnter.
                val hasBeenVisible = remember { mutableStateOf(false) }
                if (visible(transition.currentState)) {
                    hasBeenVisible.value = true
                }
                if (visible(targetState)) {
                    EnterExitState.Visible
                } else if (hasBeenVisible.value) {
                    EnterExitState.PostExit
                } else {
                    EnterExitState.PreEnter
                }
            }
        }

        @JvmStatic
        fun toAuthorizationAccount(info: PassportAccountInfo): AuthorizationAccount {
            val uid = info.uid
            val environment = when (uid.environment) {
                AccountEnvironment.PRODUCTION -> 1
                AccountEnvironment.TESTING -> 3
            }
            val authorizationUid = AuthorizationUid(environment, uid.value)
            val primaryDisplayName = info.primaryDisplayName
            val secondaryDisplayName = info.secondaryDisplayName
            val firstName = info.firstName
            val lastName = info.lastName
            val nativeDefaultEmail = info.nativeDefaultEmail
            val avatarUrl = info.avatarUrl
            val authorized = info.isAuthorized
            val hasPlus = info.hasPlus
            // The mapping is keyed on the enum's ordinal, so reordering or inserting constants in
            // the account type enum silently changes the result. Ordinals 6 and 8 map to the same
            // value, and any ordinal above 8 throws.
            val accountType = when (info.accountType.ordinal) {
                0 -> 7
                1 -> 8
                2 -> 2
                3 -> 6
                4 -> 4
                5 -> 5
                6, 8 -> 1
                7 -> 3
                else -> throw NoWhenBranchMatchedException()
            }
            val machineReadableLogin = info.machineReadableLogin
            return AuthorizationAccount(
                authorizationUid, primaryDisplayName, secondaryDisplayName, firstName, lastName,
                nativeDefaultEmail, avatarUrl, authorized, hasPlus, accountType, machineReadableLogin, info
            )
        }

        @JvmStatic
        fun trimEnd(startIndex: Int, endIndex: Int, text: String): Int {
            // The result is an exclusive end index and never goes below startIndex. For "  ab "
            // with start 2 and end 5, it returns 4, so substring(2, 4) is "ab".
            var lastIndex = endIndex
            while ((startIndex < lastIndex) && text[lastIndex - 1].isWhitespace()) {
                lastIndex--
            }
            return lastIndex
        }

        @JvmStatic
        fun trimStart(startIndex: Int, endIndex: Int, text: String): Int {
            // Returns endIndex when the range is all whitespace, which makes the caller's trimmed
            // range empty.
            var index = startIndex
            while ((index < endIndex) && text[index].isWhitespace()) {
                index++
            }
            return index
        }

        @JvmStatic
        fun widthPx(stroke: DivStroke?, resolver: ExpressionResolver, displayMetrics: DisplayMetrics): Float {
            // A null stroke or a null unit gives a raw width, or 0 without a stroke. In the SP, PX
            // and DP branches the stroke is non-null, because the unit was read from it. PX is
            // used unscaled.
            return when (stroke?.unit?.evaluate(resolver)) {
                DivSizeUnit.SP -> LeftSheetDelegate.spToPxF(stroke!!.width.evaluate(resolver), displayMetrics)
                DivSizeUnit.PX -> stroke!!.width.evaluate(resolver).toFloat()
                DivSizeUnit.DP -> LeftSheetDelegate.dpToPxF(stroke!!.width.evaluate(resolver), displayMetrics)
                else -> stroke?.width?.evaluate(resolver)?.toFloat() ?: 0f
            }
        }

        @JvmStatic
        fun writeFile(fileName: String?, data: String?) {
            val fileDirectory = getInstrumentReportDir()
            // Does nothing when the report directory is unavailable or either argument is null.
            // Any write error is swallowed. The text is written as UTF-8, the Kotlin default for
            // toByteArray().
            if (fileDirectory != null && fileName != null && data != null) {
                try {
                    val file = File(fileDirectory, fileName)
                    val stream = FileOutputStream(file)
                    // Writing replaces any earlier file of the same name rather than appending.
                    stream.write(data.toByteArray())
                    stream.close()
                } catch (ignored: Exception) {
                }
            }
        }

        @JvmStatic
        fun toInternal(amProps: WebAmProperties): WebAmProperties =
            WebAmProperties(
                amProps.ignoreUnsupportedLanguageFallback,
                amProps.ignoreWebViewCrashFallback,
                amProps.ignoreExperimentSettingsFallback,
                amProps.ignoreBackToNativeFallback,
                amProps.testId,
                amProps.isClearCookiesBeforeAuthorization,
            )

        @JvmStatic
        fun toInternalUid(authUid: AuthorizationUid): AccountUid {
            val uidValue = authUid.value
            // This reverses the environment numbers written by toAuthorizationAccount, so 1 and 3
            // round-trip. 2 and 5 also read as PRODUCTION, 4 reads as TESTING, and anything else
            // throws.
            val environment = when (authUid.environment) {
                1, 2 -> AccountEnvironment.PRODUCTION
                3, 4 -> AccountEnvironment.TESTING
                5 -> AccountEnvironment.PRODUCTION
                else -> throw NoWhenBranchMatchedException()
            }
            return AccountUid(uidValue, environment)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun toString(stream: InputStream): String {
            // Text is decoded with the platform default charset. available() only sizes the
            // builder and may be 0. The stream is read to its end but not closed, so the caller
            // keeps ownership.
            val buf = CharArray(2048)
            val reader: Reader = BufferedReader(InputStreamReader(stream))
            val out = StringBuilder(stream.available())
            var numRead: Int
            while (reader.read(buf).also { numRead = it } != -1) {
                out.append(buf, 0, numRead)
            }
            return out.toString()
        }

        /**
         * Reads the tail of a zip file and returns the end of central directory record together with its offset
         * in the file, or null if none is found.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun findZipEndOfCentralDirectory(file: RandomAccessFile, maxCommentSize: Int): Pair<ByteBuffer, Long>? {
            val fileSize = file.length()
            // 22 bytes is the size of an end of central directory record with an empty comment, so
            // a shorter file cannot contain one.
            if (fileSize < 22) {
                return null
            }

            // The buffer holds the last 22 bytes of the file plus room for a comment of up to
            // maxCommentSize bytes, never more than the file. For a 100-byte file and a limit of
            // 65535 it is 100 bytes read from offset 0. For a 1,000,000-byte file and a limit of
            // 100 it is 122 bytes read from offset 999878.
            val bufSize = Math.min(maxCommentSize.toLong(), fileSize - 22).toInt() + 22
            val buffer = ByteBuffer.allocate(bufSize)
            buffer.order(ByteOrder.LITTLE_ENDIAN)

            val position = fileSize - buffer.capacity()
            file.seek(position)
            file.readFully(buffer.array(), buffer.arrayOffset(), buffer.capacity())

            // All multi-byte reads below use getInt/getShort on this buffer, so they depend on the
            // little-endian order set a few lines up.
            requireLittleEndian(buffer)

            // EOCDに関する情報を取得
            var archiveCommentStartIndex = -1
            val capacity = buffer.capacity()
            if (capacity >= 22) {
                val maxCommentStart = capacity - 22
                val maxCommentLength = Math.min(maxCommentStart, 65535)
                // The scan starts with a zero-length comment at the very end and walks backwards,
                // so the candidate record nearest the end of the file wins. A candidate only
                // matches when its 16-bit comment-length field equals the number of bytes that
                // follow the 22-byte record. Masking with 0xffff reads that field as unsigned.
                for (commentLength in 0 until maxCommentLength) {
                    val eocdStart = maxCommentStart - commentLength
                    // EOCD signature followed by a comment length field that matches its position
                    if (buffer.getInt(eocdStart) == 0x06054b50 &&
                        (buffer.getShort(eocdStart + 20).toInt() and 0xffff) == commentLength
                    ) {
                        archiveCommentStartIndex = eocdStart
                        break
                    }
                }
            }
            if (archiveCommentStartIndex != -1) {
                // ByteBufferの先頭をEOCD開始位置に移動
                (buffer as Buffer).position(archiveCommentStartIndex)
                // slice() starts at the position set just above. A new slice is big-endian, so
                // little-endian order has to be set again before its fields are read. The returned
                // offset is absolute in the file: where the buffer was read from, plus the
                // record's index inside it.
                val eocdBuffer = buffer.slice()
                eocdBuffer.order(ByteOrder.LITTLE_ENDIAN)
                return Pair.create(eocdBuffer, position + archiveCommentStartIndex)
            }
            return null
        }

        @JvmStatic
        fun requireLittleEndian(buffer: ByteBuffer) {
            // Only the byte order is checked. Position and limit are not.
            if (buffer.order() != ByteOrder.LITTLE_ENDIAN) {
                throw IllegalArgumentException("ByteBuffer byte order must be little endian")
            }
        }
    }

    abstract fun apply(view: View?, callback: `LocaleResourcesManager$$ExternalSyntheticLambda0`?)

    @Throws(InvalidProtocolBufferException::class)
    abstract fun decodeUtf8(
        format: Int,
        address: Int,
        value: ByteArray?,
    ): String

    abstract fun encodeUtf8(
        flags: String,
        value: ByteArray?,
        format: Int,
        address: Int
    ): Int

    /**
     * Returns false unless a subclass overrides it.
     */
    open val hasTimeout: Boolean
        get() = false
}
