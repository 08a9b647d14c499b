/*
 * Provides three composable bodies behind one three-argument function object: a QR scanning
 * screen, a connected-device media screen and a rounded bottom bar. The constructor fixes a
 * selector and two captured values. invoke casts its scope, composer and change flags, plus those
 * captured values, to the types the chosen body needs, so a mismatched pairing fails with
 * ClassCastException. The bodies drive the Compose runtime by hand. They check change flags to
 * decide whether to skip, keep objects in remembered slots filled only when a slot holds
 * Composer.Empty, and open and close groups and layout nodes in strictly matching order.
 */
package com.yandex.iot.qr_multiple.ui.ui

import com.yandex.iot.qr_multiple.ui.ui.components.CameraPreview
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRowOverflow
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.AnchoredGroupPathApp
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NeverEqualPolicy
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.Thread_jvmAppKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.Modifier_jvmKt
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.semantics.SemanticsModifierKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer
import androidx.core.os.PlayControlKt
import androidx.room.util.DBUtilApp
import androidx.work.Operation
import coil.compose.`ConstraintsSizeResolver$size$$inlined$mapNotNull$1`
import coil.decode.DecodeUtils
import com.galraro.logging.KLog
import com.evraro.cookies.CommonKt
import com.yandex.contacts.task.Result
import com.yandex.divpro.FailReason
import com.yandex.divpro.ShowSource
import com.yandex.iot.media.control.core.DeviceState
import com.yandex.iot.media.control.ui.styles.MainScreenSizes
import com.yandex.iot.media.control.ui.styles.Sizes
import com.yandex.iot.media.control.ui.styles.TextStyles
import com.yandex.iot.qr_multiple.ui.QrMultipleViewModel
import com.yandex.iot.qr_multiple.ui.model.QrMultipleUiState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.FlowKt

/**
 * classId picks the body, and the meaning of state and viewModel depends on it. For selector 1
 * they hold a Modifier and a DeviceState.Connected; for any other value other than 0 they hold
 * WindowInsets and the content lambda.
 */
class ScanQrScreenLambda(
    private val classId: Int,
    private val state: Any?,
    private val viewModel: Any?,
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * p1 is the layout scope, p2 the Composer and p3 the change-flag integer. A wrong runtime type
     * for any of them, or for the captured values, throws at the cast.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ) {
        // Only 0 and 1 are matched explicitly, so every other selector value, negative ones
        // included, falls through to bottomBar.
        when (classId) {
            0 -> scanQrContent(
                p1 as BoxWithConstraintsScope,
                p2 as Composer,
                (p3 as Number).toInt(),
                state as QrMultipleUiState.ScanQr,
                viewModel as QrMultipleViewModel
            )

            1 -> deviceContent(
                p1 as BoxWithConstraintsScope,
                p2 as Composer,
                (p3 as Number).toInt(),
                state as Modifier,
                viewModel as DeviceState.Connected
            )

            else -> bottomBar(
                p1 as ColumnScope,
                p2 as Composer,
                (p3 as Number).toInt(),
                state as WindowInsets,
                viewModel as ComposableLambdaImpl
            )
        }
    }

    /**
     * Builds the scanner: a camera view and preview, a viewfinder over a remembered finder
     * rectangle, an inline ConstraintLayout for the overlay content, and finally the manual-entry
     * dialog.
     */
    @Suppress("UNCHECKED_CAST")
    private fun scanQrContent(
        boxScope: BoxWithConstraintsScope,
        composer: Composer,
        changed: Int,
        uiState: QrMultipleUiState.ScanQr,
        viewModel: QrMultipleViewModel
    ) {
        val composerImpl = composer as ComposerImpl
        // When the caller leaves the low two bits of changed clear, the composer is asked whether
        // boxScope changed, and 4 (changed) or 2 (same) is ORed in. For example, changed = 0 with
        // an unchanged scope gives dirty = 2.
        val dirty = if ((changed and 6) == 0) {
            changed or (if (composerImpl.changed(boxScope)) 4 else 2)
        } else {
            changed
        }
        // The body is skipped only when the masked bits equal 18 (bit 2 and bit 16 set, bit 1
        // clear) and the composer is skipping. With dirty = 2 from the example, 2 & 0x13 = 2, so
        // composition proceeds.
        if ((dirty and 0x13) == 18 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            // Density converts the pixel insets to dp here, and the dp finder bounds back to
            // pixels below.
            val density = composerImpl.consume(CompositionLocalsKt.LocalDensity) as Density
            composerImpl.startReplaceGroup(-1019984399)
            // The status-bar top inset, read in pixels and converted to a plain dp float, is
            // passed later into the layout content as topMargin.
            val topMargin = with(density) {
                FlowRowOverflow.current(composerImpl).statusBars.`getInsets$foundation_layout_release`().top.toDp().value
            }
            composerImpl.end(false)
            composerImpl.startReplaceGroup(-1019980119)
            // The finder rectangle is computed only when this slot is empty, so later passes reuse
            // the first result even if the box constraints change.
            var rememberedRect = composerImpl.rememberedValue()
            val empty = Composer.Companion.Empty
            if (rememberedRect === empty) {
                // The finder spans the width minus the horizontal padding and is centred vertically
                // in the space left between the top margin and the bottom controls.
                val maxWidth = boxScope.maxWidth.value
                val horizontalPadding = HorizontalPadding.value
                val finderWidth = maxWidth - horizontalPadding
                val maxHeight = boxScope.maxHeight.value
                val topMarginDp = Top_Margin.value
                val availableHeight = maxHeight -
                    (topMarginDp + Bottom_Margin.value + Control_Buttons_Height.value)
                // The finder height is the smaller of the free height and the finder width, but
                // the rectangle's width stays the full finderWidth. For example, with finderWidth
                // 328 and availableHeight 200, the rectangle is 328 wide and 200 tall.
                val maxSquareSize = minOf(availableHeight, finderWidth)
                // Centres the square in the free band and then shifts it below the top margin. For
                // example, availableHeight 500 and a square of 328 give (500 − 328) / 2 = 86 plus
                // Top_Margin.
                val verticalPadding = (availableHeight - maxSquareSize) / 2 + topMarginDp
                // The left edge is half the horizontal padding and the right edge is that half
                // plus finderWidth. With maxWidth 360 and padding 32 the edges are 16 dp and 344
                // dp, converted to pixels.
                val squareRect = Rect(
                    with(density) { Dp(horizontalPadding).toPx() } / 2,
                    with(density) { Dp(verticalPadding).toPx() },
                    with(density) { Dp(horizontalPadding / 2 + finderWidth).toPx() },
                    with(density) { Dp(verticalPadding + maxSquareSize).toPx() }
                )
                composerImpl.updateRememberedValue(squareRect)
                rememberedRect = squareRect
            }
            val finderRect = rememberedRect as Rect
            composerImpl.end(false)

            // The camera receives the current zoom, the view model and the finder rectangle in
            // pixels.
            CommonKt.CameraView(uiState.zoom, viewModel, finderRect, composerImpl, 384)
            CameraPreview(viewModel, composerImpl, 0)
            // The view model's event flow is wrapped in a mapNotNull-based flow before it reaches
            // the viewfinder.
            val qrEvents = `ConstraintsSizeResolver$size$$inlined$mapNotNull$1`(viewModel.eventFlow, 27)
            composerImpl.startReplaceGroup(-1019952778)
            var rememberedTransform = composerImpl.rememberedValue()
            // The transform block is created once and reused, so transformLatest sees the same
            // function instance on every recomposition.
            if (rememberedTransform === empty) {
                rememberedTransform = `ScanQrScreenKt$ScanQrScreen$1$1$1`(3, null, 0)
                composerImpl.updateRememberedValue(rememberedTransform)
            }
            val transform = rememberedTransform as Function3<FlowCollector<Any?>, Any?, Continuation<Unit>, Any?>
            composerImpl.end(false)
            // transformLatest cancels the running transform for the previous event whenever a new
            // event arrives, so the viewfinder only reflects the newest one.
            DecodeUtils.ViewfinderView(finderRect, FlowKt.transformLatest(qrEvents, transform), composerImpl, 6)

            // The ConstraintLayout fills the screen but is inset by safe-drawing padding, unlike
            // the camera layers above.
            val modifier = Modifier.fillMaxSize(1.0f).safeDrawingPadding()
            composerImpl.startReplaceGroup(-1003410150)
            // This inner group is opened and closed immediately and adds nothing; the outer group
            // opened just before it is closed after MultiMeasureLayout.
            composerImpl.startReplaceGroup(212064437)
            composerImpl.end(false)
            val measurerDensity = composerImpl.consume(CompositionLocalsKt.LocalDensity) as Density
            // Measurer, scope, remeasure flag, constraint set and content tracker are each created
            // once and shared between the measure policy, the remeasure request and the content
            // lambda below.
            var rememberedMeasurer = composerImpl.rememberedValue()
            if (rememberedMeasurer === empty) {
                rememberedMeasurer = Measurer(measurerDensity)
                composerImpl.updateRememberedValue(rememberedMeasurer)
            }
            val measurer = rememberedMeasurer as Measurer
            var rememberedScope = composerImpl.rememberedValue()
            if (rememberedScope === empty) {
                rememberedScope = ConstraintLayoutScope()
                composerImpl.updateRememberedValue(rememberedScope)
            }
            val layoutScope = rememberedScope as ConstraintLayoutScope
            var rememberedRemeasure = composerImpl.rememberedValue()
            if (rememberedRemeasure === empty) {
                // The remeasure flag starts false and is handed to both the measure policy and the
                // remeasure request, which tie layout to constraint changes through it.
                rememberedRemeasure = AnchoredGroupPathApp.`mutableStateOf$default`(false)
                composerImpl.updateRememberedValue(rememberedRemeasure)
            }
            val remeasureState = rememberedRemeasure as MutableState<*>
            var rememberedConstraintSet = composerImpl.rememberedValue()
            if (rememberedConstraintSet === empty) {
                rememberedConstraintSet = ConstraintSetForInlineDsl(layoutScope)
                composerImpl.updateRememberedValue(rememberedConstraintSet)
            }
            val constraintSet = rememberedConstraintSet as ConstraintSetForInlineDsl
            var rememberedTracker = composerImpl.rememberedValue()
            if (rememberedTracker === empty) {
                // NeverEqualPolicy makes every write of Unit count as a change, so setting the
                // tracker invalidates its readers even though the value never differs.
                rememberedTracker = AnchoredGroupPathApp.mutableStateOf(Unit, NeverEqualPolicy.INSTANCE)
                composerImpl.updateRememberedValue(rememberedTracker)
            }
            val contentTracker = rememberedTracker as MutableState<*>
            // The measure policy is rebuilt when the measurer instance or the constant 257 reports
            // a change, or when no policy is remembered yet. Both calls run, because or does not
            // short-circuit.
            val invalidMeasurePolicy = composerImpl.changedInstance(measurer) or composerImpl.changed(257)
            var rememberedPolicy = composerImpl.rememberedValue()
            if (invalidMeasurePolicy || rememberedPolicy === empty) {
                rememberedPolicy = `ScanQrScreenKt$ScanQrScreen$1$invoke$$inlined$ConstraintLayout$2`(
                    contentTracker,
                    measurer,
                    constraintSet,
                    remeasureState,
                    0
                )
                composerImpl.updateRememberedValue(rememberedPolicy)
            }
            val measurePolicy = rememberedPolicy as MeasurePolicy
            // The remeasure request is created once and captures the shared flag and constraint
            // set.
            var rememberedRequest = composerImpl.rememberedValue()
            if (rememberedRequest === empty) {
                rememberedRequest = `ScanQrScreenKt$ScanQrScreen$1$invoke$$inlined$ConstraintLayout$3`(
                    remeasureState,
                    constraintSet,
                    0
                )
                composerImpl.updateRememberedValue(rememberedRequest)
            }
            val requestRemeasure = rememberedRequest as () -> Unit
            val measurerChanged = composerImpl.changedInstance(measurer)
            var rememberedSemantics = composerImpl.rememberedValue()
            // The semantics lambda is rebuilt only when the measurer instance changes.
            if (measurerChanged || rememberedSemantics === empty) {
                rememberedSemantics = `ScanQrScreenKt$ScanQrScreen$1$invoke$$inlined$ConstraintLayout$4`(measurer, 0)
                composerImpl.updateRememberedValue(rememberedSemantics)
            }
            // The content lambda receives the tracker, scope, remeasure request, UI state, view
            // model, density, status-bar margin and finder rectangle, so the overlay is placed
            // against the same rectangle the camera uses.
            LayoutKt.MultiMeasureLayout(
                SemanticsModifierKt.semantics(
                    modifier,
                    false,
                    rememberedSemantics as (SemanticsPropertyReceiver) -> Unit
                ),
                Thread_jvmAppKt.rememberComposableLambda(
                    1200550679,
                    composerImpl,
                    `ScanQrScreenKt$ScanQrScreen$1$invoke$$inlined$ConstraintLayout$5`(
                        contentTracker,
                        layoutScope,
                        requestRemeasure,
                        uiState,
                        viewModel,
                        density,
                        topMargin,
                        finderRect
                    )
                ),
                measurePolicy,
                composerImpl,
                48
            )
            // Closes the outer group opened before the empty one, which keeps the group structure
            // balanced.
            composerImpl.end(false)
            // The dialog comes last among the siblings and is driven by uiState.dialog.
            Operation.State.ManualDialog(uiState.dialog, viewModel, composerImpl, 0)
        }
    }

    /**
     * Lays out a connected device's media screen as a full-size column. Sizes come from the height
     * bucket of maxHeight, and a full-size volume display follows the column as a later sibling.
     */
    private fun deviceContent(
        boxScope: BoxWithConstraintsScope,
        composer: Composer,
        changed: Int,
        modifier: Modifier,
        state: DeviceState.Connected
    ) {
        val deviceController = state.deviceController
        val mediaState = state.mediaState
        val composerImpl = composer as ComposerImpl
        val dirty = if ((changed and 6) == 0) {
            changed or (if (composerImpl.changed(boxScope)) 4 else 2)
        } else {
            changed
        }
        if ((dirty and 0x13) == 18 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            // The height is formatted and logged only when the logging delegate is enabled.
            if (KLog.delegate.isEnabled()) {
                KLog.print(
                    2,
                    null,
                    "maxHeight = " + boxScope.maxHeight.toString()
                )
            }
            val maxHeight = boxScope.maxHeight.value
            // Buckets are tested in order xSmall, small, large, so the first range containing
            // maxHeight wins and any height outside all three gets the largest set (320, 80, 60).
            // Paddings always come from the same height-based helper.
            val sizes = when {
                Dp(maxHeight) in Sizes.xSmallRange -> MainScreenSizes(
                    Sizes.getMainScreenPaddings_0680j_4(maxHeight),
                    120f,
                    30f,
                    18f
                )

                Dp(maxHeight) in Sizes.smallRange -> MainScreenSizes(
                    Sizes.getMainScreenPaddings_0680j_4(maxHeight),
                    200f,
                    60f,
                    40f
                )

                Dp(maxHeight) in Sizes.largeRange -> MainScreenSizes(
                    Sizes.getMainScreenPaddings_0680j_4(maxHeight),
                    288f,
                    60f,
                    40f
                )

                else -> MainScreenSizes(
                    Sizes.getMainScreenPaddings_0680j_4(maxHeight),
                    320f,
                    80f,
                    60f
                )
            }
            val currentMaxHeight = boxScope.maxHeight.value
            // A second height lookup with the same bucket order picks 55, 60, 65 or 70. Only
            // MediaInfo uses this value.
            val flowHeight = when {
                Dp(currentMaxHeight) in Sizes.xSmallRange -> 55f
                Dp(currentMaxHeight) in Sizes.smallRange -> 60f
                Dp(currentMaxHeight) in Sizes.largeRange -> 65f
                else -> 70f
            }

            // Column node with the device's media controls
            val columnModifier = modifier.fillMaxSize(1.0f)
            // The column stacks children from the top and centres them horizontally.
            val columnPolicy = ColumnKt.columnMeasurePolicy(
                Arrangement.Top,
                Alignment.Companion.CenterHorizontally,
                composer,
                48
            )
            val compositeKeyHash = AnchoredGroupPathApp.getCurrentCompositeKeyHash(composer)
            val localMap = composerImpl.currentCompositionLocalScope()
            val materializedModifier = Modifier_jvmKt.materializeModifier(composer, columnModifier)
            val nodeFactory = ComposeUiNode.Companion.Constructor
            // The node is created when inserting and reused otherwise. Its measure policy,
            // composition locals and modifier are set on every pass.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            AnchoredGroupPathApp.set_impl(composer, columnPolicy, ComposeUiNode.Companion.SetMeasurePolicy)
            AnchoredGroupPathApp.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
            // The composite key hash is written to the node only on insert or when it differs from
            // the remembered copy, which avoids redundant updates.
            if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                composerImpl.updateRememberedValue(compositeKeyHash)
                composerImpl.apply(compositeKeyHash, setCompositeKeyHash)
            }
            AnchoredGroupPathApp.set_impl(composer, materializedModifier, ComposeUiNode.Companion.SetModifier)

            // Each child's top padding comes from the height bucket's padding set, so spacing
            // between controls shrinks on shorter screens.
            val paddings = sizes.paddings
            // Only bottom is left at its default, so start 16, top station padding and
            // end 16 apply.
            TextKt.Text__4IGK_g(
                state.deviceName,
                Modifier.fillMaxWidth(1.0f).padding(start = Dp(16f), top = Dp(paddings.station), end = Dp(16f)),
                0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                TextStyles.text_14_r,
                composer,
                0,
                1572864,
                65532
            )

            // Start, end and bottom are left at their defaults, so only the top padding from
            // paddings.carousel applies. The same holds for the controls below.
            Result.Carousel_DzVHIIc(
                Modifier.fillMaxWidth(1.0f).padding(top = Dp(paddings.carousel)),
                sizes.coverSize,
                state.mediaCoversState,
                deviceController,
                composer,
                0
            )

            // flowHeight from the bucket above is the only size MediaInfo receives apart from its
            // padding.
            FailReason.MediaInfo_6a0pyJM(
                Modifier.fillMaxWidth(1.0f).padding(top = Dp(paddings.mediaInfo)),
                mediaState,
                flowHeight,
                composer,
                0
            )

            ShowSource.Seeker(
                0,
                composer,
                Modifier.fillMaxWidth(1.0f).padding(top = Dp(paddings.seeker)),
                deviceController,
                mediaState
            )

            // The play control gets both the round size and the button size from the bucket. The
            // playlist control below gets only the button size.
            PlayControlKt.PlayControl_o3XDK20(
                Modifier.fillMaxWidth(1.0f).padding(top = Dp(paddings.playControl)),
                sizes.roundSize,
                sizes.buttonSize,
                deviceController,
                mediaState,
                composer,
                0
            )

            com.galraro.cookies.CommonKt.PlaylistControl_EUb7tLY(
                Modifier.fillMaxWidth(1.0f).padding(top = Dp(paddings.playlistControl)),
                sizes.buttonSize,
                deviceController,
                state.repeatState,
                state.shuffleState,
                composer,
                0
            )
            // end(true) closes the column node opened by startReusableNode, so the volume display
            // that follows is a sibling, not a child.
            composerImpl.end(true)

            // VolumeDisplay fills the whole box and is emitted after the column, so in the box it
            // is placed over the media controls.
            DBUtilApp.VolumeDisplay(
                6,
                composer,
                Modifier.fillMaxSize(1.0f),
                deviceController,
                state.volumeState
            )
        }
    }

    /**
     * Builds a full-width column holding an 8 dp spacer and then a box with top corners rounded to
     * 32 dp. The box is filled with the theme background and padded by the bottom inset, and the
     * caller's content is invoked inside it.
     */
    private fun bottomBar(
        columnScope: ColumnScope,
        composer: Composer,
        changed: Int,
        windowInsets: WindowInsets,
        content: ComposableLambdaImpl
    ) {
        // Here the mask is 0x11, so skipping needs bit 16 set and bit 1 clear while the composer
        // is skipping. No parameter is checked for changes first.
        if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
        } else {
            val columnModifier = Modifier.fillMaxWidth(1.0f)
            val composerImpl = composer as ComposerImpl

            // Column node
            composerImpl.startReplaceableGroup(-483455358)
            // Children stack from the top and align to the start.
            val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Companion.Start, composerImpl, 0)
            composerImpl.startReplaceableGroup(-1323940314)
            // The key hash is read once per node and written to it only when inserting or when it
            // differs from the remembered copy; the box below repeats this.
            val columnKeyHash = composerImpl.compositeKeyHashCode.hashCode()
            val columnLocals = composerImpl.currentCompositionLocalScope()
            val nodeFactory = ComposeUiNode.Companion.Constructor
            val columnMaterializer = LayoutKt.modifierMaterializerOf(columnModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
            AnchoredGroupPathApp.set_impl(composerImpl, columnPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
            AnchoredGroupPathApp.set_impl(composerImpl, columnLocals, setLocals)
            val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                composerImpl.updateRememberedValue(columnKeyHash)
                composerImpl.apply(columnKeyHash, setCompositeKeyHash)
            }
            // The materializer applies the column's modifier to the node just created or reused.
            columnMaterializer.invoke(SkippableUpdater<ComposeUiNode>(composerImpl), composerImpl, 0)
            composerImpl.startReplaceableGroup(2058660585)

            // An 8 dp gap above the rounded panel; it is transparent, since the background belongs
            // only to the box.
            OffsetKt.Spacer(composerImpl, Modifier.height(Dp(8f)))
            // The colour is read from the current Material colour scheme, so the panel follows the
            // theme.
            val background = (composerImpl.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).background
            val cornerRadius = 32f
            // Background is applied before the insets padding, so the colour extends under the
            // inset area while content is padded inward. Both bottom corners stay at their
            // default, so only the top corners are rounded by 32dp; only the bottom inset pads.
            val boxModifier = Modifier
                .background(background, RoundedCornerShape(topStart = Dp(cornerRadius), topEnd = Dp(cornerRadius)))
                .windowInsetsPadding(windowInsets.only(WindowInsetsSides.Bottom))

            // Box node holding the content
            composerImpl.startReplaceableGroup(733328855)
            // The box aligns its content to the top start.
            val boxPolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.TopStart, composerImpl, 0)
            composerImpl.startReplaceableGroup(-1323940314)
            val boxKeyHash = composerImpl.compositeKeyHashCode.hashCode()
            val boxLocals = composerImpl.currentCompositionLocalScope()
            val boxMaterializer = LayoutKt.modifierMaterializerOf(boxModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            AnchoredGroupPathApp.set_impl(composerImpl, boxPolicy, setMeasurePolicy)
            AnchoredGroupPathApp.set_impl(composerImpl, boxLocals, setLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
                composerImpl.updateRememberedValue(boxKeyHash)
                composerImpl.apply(boxKeyHash, setCompositeKeyHash)
            }
            boxMaterializer.invoke(SkippableUpdater<ComposeUiNode>(composerImpl), composerImpl, 0)
            composerImpl.startReplaceableGroup(2058660585)
            // The content lambda is invoked with change flags 0, inside the box's content group.
            content.invoke(composerImpl, 0)
            // These four ends close, in reverse order, the box content group, the box node, the
            // box's inner group and the box's outer group.
            composerImpl.end(false)
            composerImpl.end(true)
            composerImpl.end(false)
            composerImpl.end(false)

            // These four ends close, in reverse order, the column content group, the column node,
            // the column's inner group and the column's outer group. The pairing must match the
            // starts exactly, or the composer's group stack is corrupted.
            composerImpl.end(false)
            composerImpl.end(true)
            composerImpl.end(false)
            composerImpl.end(false)
        }
    }
}
