package com.yandex.smartcamera.multimodal.view

import NAlice.NAliceApi.`TLocalIoTSource$$ExternalSyntheticOutline0`
import android.graphics.Bitmap
import android.net.Uri
import androidx.camera.view.`PendingValue$$ExternalSyntheticOutline0`
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.material.IconButtonKt
import androidx.compose.material.RippleKt
import androidx.compose.material.RippleNodeFactory
import androidx.compose.material.TextKt
import androidx.compose.runtime.AnchoredGroupPathApp
import androidx.compose.runtime.Composer
import androidx.compose.runtime.`Composer$Companion`
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.NeverEqualPolicy
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.compose.runtime.State
import androidx.compose.runtime.StaticProvidableCompositionLocal
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.internal.Thread_jvmAppKt
import androidx.compose.ui.`Alignment$Companion`
import androidx.compose.ui.`BiasAlignment$Vertical`
import androidx.compose.ui.Modifier
import androidx.compose.ui.`Modifier$Companion`
import androidx.compose.ui.Modifier_jvmKt
import androidx.compose.ui.graphics.AndroidImageBitmap
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.key.`Key$$ExternalSyntheticOutline0`
import androidx.compose.ui.layout.`ContentScale$Companion`
import androidx.compose.ui.node.`ComposeUiNode$Companion`
import androidx.compose.ui.platform.InspectionModeKt
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.DialogProperties
import coil.util._FileSystems
import com.arkivanov.mvikotlin.core.utils.Lock
import com.galraro.cookies.CommonKt
import com.yandex.divpro.FailReason
import com.yandex.iot.qr_multiple.ui.ui.components.`QrCodeListKt$$ExternalSyntheticLambda0`
import com.yandex.smartcamera.compose.e2e.dialog.DialogEdgeToEdgeKt
import com.yandex.smartcamera.compose.imagemanager.ImageManagerPainterKt
import com.yandex.smartcamera.compose.kit.SmartCameraColors
import com.yandex.smartcamera.compose.kit.SmartCameraThemeKt
import com.yandex.smartcamera.compose.kit.SmartCameraTypography
import com.yandex.smartcamera.compose.kit.SmartCameraTypographyKt
import com.yandex.smartcamera.multimodal.arch.InputDialogViewState
import com.yandex.smartcamera.multimodal.arch.`RequestPreviewFeature$State`
import com.yandex.smartcamera.stories.StoriesExternalSyntheticLambda7
import com.yandex.yazeka.R
import org.chromium.chrome.browser.`SwipeRefreshHandler$$ExternalSyntheticLambda2`
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp

// Icon content of the preview's button when a request text is present.
lateinit var `lambda$967882593`: ComposableLambdaImpl

// Icon content of the preview's button when the request text is empty.
lateinit var `lambda$2136872504`: ComposableLambdaImpl

/**
 * Loads the uri through the image manager at size by size dp, with the theme's fill6 colour, and
 * draws it via PreviewImageImpl.
 */
fun PreviewImage_uFdPcIQ(uri: Uri, size: Float, modifier: Modifier, composer: Composer, changed: Int) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(1861608448)
    // Records for each parameter whether it changed since the last composition.
    var dirty: Int = if ((changed and 6) == 0) {
        (if (composerImpl.changedInstance(uri)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composerImpl.changed(size)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composerImpl.changed(modifier)) 256 else 128
    }
    // Mask 0x93 covers the force bit plus the low bit of each parameter's 3-bit group (1-3, 4-6,
    // 7-9). Skipping needs all three marked same (0x92 = 146) and force clear.
    if ((dirty and 0x93) == 146 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        // The uri is replaced by a painter, so dirty and 0x3f0 passes on only the bits for size
        // and modifier (4-9). The painter is compared again inside the callee.
        PreviewImageImpl_uFdPcIQ(
            ImageManagerPainterKt.rememberImageManagerPainter_ZG4gJDQ(
                uri.toString(),
                _FileSystems.DpSize_YgX7TsA(size, size),
                (composerImpl.consume(SmartCameraThemeKt.LocalColors) as SmartCameraColors).getFill6_0d7_KjU(),
                composerImpl,
                4
            ),
            size,
            modifier,
            composerImpl,
            dirty and 0x3f0
        )
    }
    val scope: RecomposeScopeImpl? = composerImpl.endRestartGroup()
    if (scope != null) {
        // A restart re-runs with the caller's original changed bits, not dirty, so every parameter
        // is checked afresh.
        scope.block = `PreviewImageKt$$ExternalSyntheticLambda1`(uri, size, modifier, changed, 1)
    }
}

/**
 * Draws the painter as a circle of the given size. Crop fills the circle without leaving gaps.
 */
fun PreviewImageImpl_uFdPcIQ(painter: Painter, size: Float, modifier: Modifier, composer: Composer, changed: Int) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(-1245938559)
    var dirty: Int = if ((changed and 6) == 0) {
        (if (composerImpl.changedInstance(painter)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composerImpl.changed(size)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composerImpl.changed(modifier)) 256 else 128
    }
    if ((dirty and 0x93) == 146 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        // The layout preview has no image loader, so a plain color stands in for the image.
        val shownPainter: Painter = if (composerImpl.consume(InspectionModeKt.LocalInspectionMode) as Boolean) {
            ColorPainter(Color.Green)
        } else {
            painter
        }
        // Size is applied before the circular clip, so the clip matches the requested diameter.
        ImageKt.Image(
            shownPainter,
            null,
            modifier.size(Dp(size)).clip(CircleShape),
            null,
            `ContentScale$Companion`.Crop,
            0.0f,
            null,
            composerImpl,
            24624,
            104
        )
    }
    val scope: RecomposeScopeImpl? = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.block = `PreviewImageKt$$ExternalSyntheticLambda1`(painter, size, modifier, changed, 0)
    }
}

/**
 * Shows the request input inside an edge-to-edge dialog. onDismiss goes to the dialog itself, and
 * every other callback goes to the dialog's content.
 */
fun RequestInputDialog(
    state: InputDialogViewState,
    inputHandler: Function1<*, *>,
    firstAction: Function0<*>,
    secondAction: Function0<*>,
    onDismiss: Function0<*>,
    itemHandler: Function1<*, *>,
    thirdAction: Function0<*>,
    content: ComposableLambdaImpl,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(-115310267)
    val dirty = changed or (if (composerImpl.changedInstance(state)) 4 else 2) or
        (if (composerImpl.changedInstance(inputHandler)) 32 else 16) or
        (if (composerImpl.changedInstance(firstAction)) 256 else 128) or
        (if (composerImpl.changedInstance(secondAction)) 2048 else 1024) or
        (if (composerImpl.changedInstance(onDismiss)) 16384 else 8192) or
        (if (composerImpl.changedInstance(itemHandler)) 131072 else 65536) or
        (if (composerImpl.changedInstance(thirdAction)) 1048576 else 524288)
    // Nine bits are tested: the force bit (bit 0) and the low bit of each of eight parameters.
    // Skipping needs all eight marked same with force clear. The last group, content at bits
    // 22-24, is never checked here, so it only counts as same if the caller already marked it that
    // way in changed.
    if ((0x492493 and dirty) == 4793490 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        DialogEdgeToEdgeKt.DialogEdgeToEdge(
            onDismiss,
            DialogProperties(true, true, false, false),
            Thread_jvmAppKt.rememberComposableLambda(
                1261554521,
                composerImpl,
                `RequestInputDialogKt$$ExternalSyntheticLambda0`(
                    state, inputHandler, firstAction, secondAction, itemHandler, thirdAction, content, 0
                )
            ),
            composerImpl,
            ((dirty shr 12) and 0xe) or 0x1b0
        )
    }
    val scope: RecomposeScopeImpl? = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.block = `RequestInputDialogKt$$ExternalSyntheticLambda1`(
            state, inputHandler, firstAction, secondAction, onDismiss, itemHandler, thirdAction, content, changed, 0
        )
    }
}

/**
 * A clickable card showing an optional 40 dp image, the request text or a placeholder, and one of
 * two icon buttons chosen by whether the text is empty.
 */
fun RequestPreviewView(
    state: `RequestPreviewFeature$State`,
    modifier: Modifier,
    onClick: Function0<*>,
    onTextButtonClick: Function0<*>,
    onEmptyTextButtonClick: Function0<*>,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    val image: Bitmap = state.image
    val text: String = state.text
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(70452595)
    var dirty = changed or (if (composerImpl.changedInstance(state)) 4 else 2)
    // Bits of the defaults mask tell which parameters fall back to their default values.
    val modifierDefault = defaults and 2
    var currentModifier: Modifier = modifier
    // The defaults bits start at bit 1 for modifier, because bit 0 belongs to state.
    dirty = if (modifierDefault != 0) {
        dirty or 0x30
    } else {
        dirty or (if (composerImpl.changed(modifier)) 32 else 16)
    }
    val onClickDefault = defaults and 4
    var currentOnClick: Function0<*> = onClick
    dirty = if (onClickDefault != 0) {
        dirty or 0x180
    } else {
        dirty or (if (composerImpl.changedInstance(onClick)) 256 else 128)
    }
    val onTextButtonClickDefault = defaults and 8
    var currentOnTextButtonClick: Function0<*> = onTextButtonClick
    dirty = if (onTextButtonClickDefault != 0) {
        dirty or 0xc00
    } else {
        dirty or (if (composerImpl.changedInstance(onTextButtonClick)) 2048 else 1024)
    }
    val onEmptyTextButtonClickDefault = defaults and 0x10
    var currentOnEmptyTextButtonClick: Function0<*> = onEmptyTextButtonClick
    dirty = if (onEmptyTextButtonClickDefault != 0) {
        dirty or 0x6000
    } else {
        dirty or (if (composerImpl.changedInstance(onEmptyTextButtonClick)) 16384 else 8192)
    }
    // Defaulted parameters were marked static (0b011), whose low bit counts as same. A defaulted
    // parameter therefore never blocks the skip.
    if ((dirty and 0x2493) == 9362 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        val companion = `Modifier$Companion`.`$$INSTANCE`
        if (modifierDefault != 0) {
            currentModifier = companion
        }
        val emptyValue: NeverEqualPolicy = `Composer$Companion`.Empty
        // The default callbacks are remembered, so their identity is stable across recompositions
        // and does not mark the buttons as changed.
        if (onClickDefault != 0) {
            var remembered = composerImpl.rememberedValue()
            if (remembered === emptyValue) {
                remembered = `VoiceButtonKt$$ExternalSyntheticLambda1`(26)
                composerImpl.updateRememberedValue(remembered)
            }
            currentOnClick = remembered as Function0<*>
        }
        if (onTextButtonClickDefault != 0) {
            var remembered = composerImpl.rememberedValue()
            if (remembered === emptyValue) {
                remembered = `VoiceButtonKt$$ExternalSyntheticLambda1`(27)
                composerImpl.updateRememberedValue(remembered)
            }
            currentOnTextButtonClick = remembered as Function0<*>
        }
        if (onEmptyTextButtonClickDefault != 0) {
            var remembered = composerImpl.rememberedValue()
            if (remembered === emptyValue) {
                remembered = `VoiceButtonKt$$ExternalSyntheticLambda1`(28)
                composerImpl.updateRememberedValue(remembered)
            }
            currentOnEmptyTextButtonClick = remembered as Function0<*>
        }
        val imageChanged = composerImpl.changed(image)
        var rememberedHasImage = composerImpl.rememberedValue()
        if (imageChanged || rememberedHasImage === emptyValue) {
            rememberedHasImage = AnchoredGroupPathApp.derivedStateOf(`RequestPreviewViewKt$$ExternalSyntheticLambda3`(state, 0))
            composerImpl.updateRememberedValue(rememberedHasImage)
        }
        val hasImageState = rememberedHasImage as State
        // Each changed() call reads and overwrites its own slot, so this second check is needed to
        // keep the slot order the same on every composition. It also means the bitmap state is
        // rebuilt on the same image change as the flag above.
        val imageChangedAgain = composerImpl.changed(image)
        var rememberedBitmap = composerImpl.rememberedValue()
        if (imageChangedAgain || rememberedBitmap === emptyValue) {
            rememberedBitmap = AnchoredGroupPathApp.derivedStateOf(`RequestPreviewViewKt$$ExternalSyntheticLambda3`(state, 1))
            composerImpl.updateRememberedValue(rememberedBitmap)
        }
        val imageBitmapState = rememberedBitmap as State
        val localColors: StaticProvidableCompositionLocal = SmartCameraThemeKt.LocalColors
        val backgroundPrimary = (composerImpl.consume(localColors) as SmartCameraColors).getBackgroundPrimary_0d7_KjU()
        val rectangleShape: Lock = ColorKt.RectangleShape
        val backgroundModifier = ImageKt.background_bw27NRU(currentModifier, backgroundPrimary, rectangleShape).navigationBarsPadding()
        val largeSpacing = 20f
        val smallSpacing = 12f
        // Padding comes before fillMaxWidth and clip. The card is therefore inset 20 dp
        // horizontally and 12 dp vertically inside the full-width primary background, which covers
        // the navigation bar inset.
        val cardModifier = ImageKt.background_bw27NRU(
            backgroundModifier.padding(horizontal = Dp(largeSpacing), vertical = Dp(smallSpacing)).fillMaxWidth(1.0f).clip(RoundedCornerShape(Dp(largeSpacing))),
            (((composerImpl.consume(localColors) as SmartCameraColors).`backgroundOverflow$delegate` as SnapshotMutableStateImpl)
                .value as Color).value,
            rectangleShape
        )
        val ripple: RippleNodeFactory = RippleKt.`ripple_H2RKhps$default`(0.0f, 6, 0L, true)
        val rememberedSource = composerImpl.rememberedValue()
        // Clip is applied before clickable, so the ripple stays inside the rounded corners.
        val clickableModifier = ImageKt.`clickable_O2vRcR0$default`(
            cardModifier,
            (if (rememberedSource === emptyValue) `Key$$ExternalSyntheticOutline0`.m(composerImpl) else rememberedSource)
                as MutableInteractionSource,
            ripple,
            false,
            Role(0),
            currentOnClick,
            12
        )
        val innerPadding = 6f
        // The inner padding sits after clickable, so the 6 dp margin around the row still takes
        // clicks.
        val rowModifier = clickableModifier.padding(horizontal = Dp(innerPadding), vertical = Dp(innerPadding))
        val centerVertically: `BiasAlignment$Vertical` = `Alignment$Companion`.CenterVertically
        val measurePolicy: RowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.SpaceBetween, centerVertically, composerImpl, 54)
        // Emits the row layout node and applies its measure policy, locals, key hash and modifier.
        val compositeKeyHash = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
        val localsMap: CompositionLocalMap = composerImpl.currentCompositionLocalMap
        val materializedModifier = Modifier_jvmKt.materializeModifier(composerImpl, rowModifier)
        val constructor = `ComposeUiNode$Companion`.Constructor
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        AnchoredGroupPathApp.set_impl(composerImpl, measurePolicy, `ComposeUiNode$Companion`.SetMeasurePolicy)
        AnchoredGroupPathApp.set_impl(composerImpl, localsMap, `ComposeUiNode$Companion`.SetResolvedCompositionLocals)
        val setCompositeKeyHash = `ComposeUiNode$Companion`.SetCompositeKeyHash
        // The key hash is written only on insert or when it differs from the remembered one, so an
        // unchanged node is not rewritten.
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
            `PendingValue$$ExternalSyntheticOutline0`.m(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        AnchoredGroupPathApp.set_impl(composerImpl, materializedModifier, `ComposeUiNode$Companion`.SetModifier)
        // Each branch has its own replace group key, so switching between image and spacer does
        // not reuse the other branch's slots. Both are 40 dp, so the title does not shift when the
        // image appears.
        if (hasImageState.value as Boolean) {
            composerImpl.startReplaceGroup(-1529004344)
            val imageModifier = companion.size(Dp(40f)).clip(RoundedCornerShape(Dp(smallSpacing)))
            ImageKt.Image_5h_nEew(
                imageBitmapState.value as AndroidImageBitmap,
                imageModifier,
                `ContentScale$Companion`.Crop,
                0.0f,
                composerImpl,
                24624,
                232
            )
            composerImpl.endReplaceGroup()
        } else {
            composerImpl.startReplaceGroup(-1528709441)
            val spacer: @Composable () -> Unit = { Spacer(companion.size(Dp(40f))) }
            (spacer as Function2<Composer, Int, Unit>)(composerImpl, 0)
            composerImpl.endReplaceGroup()
        }
        var title = CommonKt.stringResource(composerImpl, R.string.smartcamera_multimodal_search_ask_a_question)
        // Text made only of whitespace still shows the placeholder. It still counts as present for
        // the colour below and for the button choice, because those test length rather than
        // blankness.
        if (!text.isBlank()) {
            title = text
        }
        val textAndIconsQuaternary = (composerImpl.consume(localColors) as SmartCameraColors).getTextAndIconsQuaternary_0d7_KjU()
        val textAndIconsPrimary = (composerImpl.consume(localColors) as SmartCameraColors).getTextAndIconsPrimary_0d7_KjU()
        val textColor = if (text.length > 0) textAndIconsPrimary else textAndIconsQuaternary
        val paddedModifier = companion.padding(horizontal = Dp(8f))
        if (!(1.0f > 0.0)) {
            `SwipeRefreshHandler$$ExternalSyntheticLambda2`.m(
                `TLocalIoTSource$$ExternalSyntheticOutline0`.m("invalid weight ", 1.0f, "; must be greater than zero") as Any
            )
            return
        }
        // The weight fills the space between the leading image and the trailing button. Both of
        // those have fixed sizes.
        val textModifier = paddedModifier.then(
                    LayoutWeightElement(true, if (!(1.0f > Float.MAX_VALUE)) 1.0f else Float.MAX_VALUE)
                ).fillMaxWidth(1.0f).wrapContentHeight(centerVertically)
        val body1: TextStyle = (composerImpl.consume(SmartCameraTypographyKt.LocalTypography) as SmartCameraTypography).body1
        TextKt.Text__4IGK_g(
            title, textModifier, textColor, 0L, null, null, 0L, TextAlign(3), 0L, 2, false, 1, 0, body1, composerImpl,
            0, 3120, 54776
        )
        if (text.length > 0) {
            composerImpl.startReplaceGroup(-1527696392)
            IconButtonKt.IconButton(
                currentOnTextButtonClick,
                companion.size(Dp(40f)),
                false,
                `lambda$967882593`,
                composerImpl,
                ((dirty shr 9) and 0xe) or 0x6030,
                12
            )
            composerImpl.endReplaceGroup()
        } else {
            composerImpl.startReplaceGroup(-1527186101)
            IconButtonKt.IconButton(
                currentOnEmptyTextButtonClick,
                companion.size(Dp(40f)),
                false,
                `lambda$2136872504`,
                composerImpl,
                ((dirty shr 12) and 0xe) or 0x6030,
                12
            )
            composerImpl.endReplaceGroup()
        }
        // Closes the reusable row node opened above.
        composerImpl.endNode()
    }
    val scope: RecomposeScopeImpl? = composerImpl.endRestartGroup()
    if (scope != null) {
        // On restart the resolved values and the original defaults mask are passed back, so
        // defaulted parameters are resolved the same way again.
        scope.block = StoriesExternalSyntheticLambda7(
            state, currentModifier, currentOnClick, currentOnTextButtonClick, currentOnEmptyTextButtonClick, changed, defaults
        )
    }
}

/**
 * A fixed title followed by a lazy list of suggests. Clicks go to onSuggestClick.
 */
fun SearchSuggests(
    changed: Int,
    defaults: Int,
    composer: Composer,
    modifier: Modifier,
    suggests: List<*>,
    onSuggestClick: Function1<*, *>
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(-1464962773)
    val modifierDefault = defaults and 1
    var currentModifier: Modifier = modifier
    var dirty: Int = if (modifierDefault != 0) {
        // When the modifier is defaulted, its bits become 0b011 (static) and no comparison is
        // made.
        changed or 6
    } else if ((changed and 6) == 0) {
        (if (composerImpl.changed(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composerImpl.changedInstance(suggests)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composerImpl.changedInstance(onSuggestClick)) 256 else 128
    }
    if ((dirty and 0x93) == 146 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        val companion = `Modifier$Companion`.`$$INSTANCE`
        if (modifierDefault != 0) {
            currentModifier = companion
        }
        val measurePolicy: ColumnMeasurePolicy = ColumnKt.columnMeasurePolicy(
            Arrangement.Top,
            `Alignment$Companion`.Start,
            composerImpl,
            0
        )
        // Emits the column layout node and applies its measure policy, locals, key hash and modifier.
        val compositeKeyHash = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
        val localsMap: CompositionLocalMap = composerImpl.currentCompositionLocalMap
        val materializedModifier = Modifier_jvmKt.materializeModifier(composerImpl, currentModifier)
        val constructor = `ComposeUiNode$Companion`.Constructor
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        AnchoredGroupPathApp.set_impl(composerImpl, measurePolicy, `ComposeUiNode$Companion`.SetMeasurePolicy)
        AnchoredGroupPathApp.set_impl(composerImpl, localsMap, `ComposeUiNode$Companion`.SetResolvedCompositionLocals)
        val setCompositeKeyHash = `ComposeUiNode$Companion`.SetCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
            `PendingValue$$ExternalSyntheticOutline0`.m(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        AnchoredGroupPathApp.set_impl(composerImpl, materializedModifier, `ComposeUiNode$Companion`.SetModifier)
        val horizontalPadding = 20f
        val titleModifier = companion.padding(start = Dp(horizontalPadding), top = Dp(12f), end = Dp(horizontalPadding), bottom = Dp(6f))
        val body3: TextStyle = (composerImpl.consume(SmartCameraTypographyKt.LocalTypography) as SmartCameraTypography).body3
        val textAndIconsQuaternary = (composerImpl.consume(SmartCameraThemeKt.LocalColors) as SmartCameraColors)
            .getTextAndIconsQuaternary_0d7_KjU()
        TextKt.Text__4IGK_g(
            CommonKt.stringResource(composerImpl, R.string.smartcamera_multimodal_search_suggests_title),
            titleModifier, textAndIconsQuaternary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, body3,
            composerImpl, 48, 0, 65528
        )
        val listModifier = companion.fillMaxWidth(1.0f).navigationBarsPadding()
        // The list lambda is rebuilt when suggests is a new instance or onSuggestClick's bits
        // (7-9) say different (0b100 = 256). Otherwise the remembered lambda is reused, so
        // LazyColumn keeps receiving the same content.
        val invalid = composerImpl.changedInstance(suggests) or ((dirty and 0x380) == 256)
        var listContent = composerImpl.rememberedValue()
        if (invalid || listContent === `Composer$Companion`.Empty) {
            listContent = `QrCodeListKt$$ExternalSyntheticLambda0`(2, suggests, onSuggestClick)
            composerImpl.updateRememberedValue(listContent)
        }
        FailReason.LazyColumn(listModifier, null, null, null, null, null, false, listContent as Function1<*, *>, composerImpl, 0, 254)
        // Closes the reusable column node opened above.
        composerImpl.endNode()
    }
    val scope: RecomposeScopeImpl? = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.block = `FuturisSuggestsViewKt$$ExternalSyntheticLambda2`(currentModifier, suggests, onSuggestClick, changed, defaults)
    }
}
