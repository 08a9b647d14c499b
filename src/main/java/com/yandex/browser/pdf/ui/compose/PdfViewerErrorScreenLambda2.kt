/*
 * Provides the composable bodies for several unrelated UI pieces as one three-argument function
 * object: an error screen with an icon, text and action button, a set of list-item buttons and a
 * search bar, a pair of warning rows, and a decorated onboarding background. Each instance fixes
 * its classId and click callback at construction. invoke casts its untyped arguments to a receiver
 * scope, the Composer and the change bitmask, then dispatches on classId. Every branch first uses
 * the change bits to decide whether to run or skip to the group end, and passes function to the
 * elements it emits. Calls must come from the Compose runtime during composition, because the
 * branches read and write the composer's slot table by position.
 */
package com.yandex.browser.pdf.ui.compose

import android.os.Build
import com.yandex.browser.pdf.ui.compose.theme.PdfViewerCompositionsKt.LocalPaletteColors
import androidx.camera.view.`PendingValue$$ExternalSyntheticOutline0`
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.BoxWithConstraintsScopeImpl
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material.Colors
import androidx.compose.material.ColorsKt
import androidx.compose.material.IconKt
import androidx.compose.material.RippleKt
import androidx.compose.material.Shapes
import androidx.compose.material.ShapesKt
import androidx.compose.material.SurfaceKt
import androidx.compose.material.TextKt
import androidx.compose.material.Typography
import androidx.compose.material.TypographyKt
import androidx.compose.runtime.AnchoredGroupPathApp
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.Thread_jvmAppKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.Modifier_jvmKt
import androidx.compose.ui.draw.BlurKt
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.BlendModeColorFilterHelper
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.graphics.vector.PathParserKt
import androidx.compose.ui.input.key.`Key$$ExternalSyntheticOutline0`
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsModifierKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.style.TextAlign
import androidx.core.os.BundleCompatApp
import com.galraro.cookies.CommonKt
import com.google.crypto.tink.shaded.protobuf.Utf8
import com.yandex.browser.autofill.accessorysheet.content.ui.AccessorySheetHeaderKt
import com.yandex.browser.autofill.accessorysheet.passwords.ui.PasswordAccessoryBlockKt
import com.yandex.browser.lib.tab.model.TabModelLambda
import com.yandex.browser.pdf.ui.compose.theme.PdfViewerCompositionsKt
import com.yandex.browser.pdf.ui.compose.theme.PdfViewerDimensions
import com.yandex.browser.profile.login.impl.internal.deleteprofile.view.WarningsKt
import com.yandex.smartcamera.multimodal.view.VoiceButtonLambda
import com.yandex.smartcamera.onboarding.education.EducationOnboardingViewKt
import com.yandex.yazeka.R

/**
 * Composable content lambdas; [classId] selects which content is emitted, [function] is its click action.
 */
class PdfViewerErrorScreenLambda2(
    @JvmField val classId: Int,
    @JvmField val function: Function0<Unit>
) : Function3<Any?, Any?, Any?, Any> {

    /**
     * The runtime calls this as a composable content lambda. scopeArg is the receiver scope,
     * composerArg the current Composer and changedArg the change bitmask. Any classId outside 0 to
     * 10, negatives included, falls to the else branch. The result is always Unit. An argument of
     * the wrong type makes its cast throw ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        when (classId) {
            0 -> {
                // PDF error screen: warning icon, error text and action button.
                val scope = scopeArg as BoxScope
                val composer = composerArg as Composer
                var intValue = changedArg as Int
                // Bits 1 and 2 describe the scope argument. When both are zero its stability is
                // unknown, so the composer is asked: 4 marks the scope changed and 2 marks it the
                // same. For example, changedArg 0 with an unchanged scope becomes 2.
                if ((intValue and 6) == 0) {
                    intValue = intValue or (if ((composer as ComposerImpl).changed(scope)) 4 else 2)
                }
                // The mask keeps the force bit, the scope bits and the 16 bit, and only the value
                // 18 (scope same, 16 set, no force) counts as unchanged. Traced: 16 with an
                // unchanged scope gives 18, so false; 0 with an unchanged scope gives 2, so true.
                val parametersChanged = (intValue and 0x13) != 18
                val flags = intValue and 1
                val impl = composer as ComposerImpl
                // shouldExecute lets the composer skip this body when nothing changed. The else
                // branch then jumps past the group's stored content instead of emitting it again.
                if (impl.shouldExecute(parametersChanged, flags)) {
                    val alignment = Alignment.Companion.Center
                    val companion = Modifier.Companion
                    // The column is centred in the enclosing box and inset by 32 on every side.
                    // Its children stack from the top and are start-aligned unless a child sets
                    // its own alignment.
                    val columnModifier = OffsetKt.padding_3ABfNKs(scope.align(companion, alignment), 32f)
                    val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top,
                            Alignment.Companion.Start, impl, 0)
                    // Everything from here to endNode emits one layout node by hand. The node is
                    // started, created on first insertion or reused otherwise, then given its
                    // measure policy, composition locals, key hash and modifier before any
                    // children. Children must be emitted between startReusableNode and endNode, or
                    // they attach to the wrong parent.
                    val compositeKeyHash = impl.compositeKeyHashCode.hashCode()
                    val compositionLocals = impl.currentCompositionLocalMap
                    val materializedModifier = Modifier_jvmKt.materializeModifier(impl, columnModifier)
                    val nodeFactory = ComposeUiNode.Companion.Constructor
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    AnchoredGroupPathApp.set_impl(impl, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    AnchoredGroupPathApp.set_impl(impl, compositionLocals, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    // The key hash is written only when the node is new or the stored hash
                    // differs, so an unchanged hash costs no update on recomposition.
                    if (impl.inserting || impl.rememberedValue() != compositeKeyHash) {
                        `PendingValue$$ExternalSyntheticOutline0`.m(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash)
                    }
                    AnchoredGroupPathApp.set_impl(impl, materializedModifier, ComposeUiNode.Companion.SetModifier)
                    val horizontal = Alignment.Companion.CenterHorizontally
                    // Each child gets its own horizontal-centre element, which overrides the
                    // column's start alignment.
                    val iconElement = HorizontalAlignElement(horizontal)
                    val vector = Utf8.SafeProcessor.vectorResource(R.drawable.bro_pdf_viewer_ic_warning,
                            impl, 6)
                    // The warning icon is tinted with the current theme's onBackground color
                    // through a blend-mode filter, so its color comes from the theme rather than
                    // from the drawable.
                    val onBackground = (impl.consume(ColorsKt.LocalColors) as Colors)
                            .getOnBackground_0d7_KjU()
                    val filter = BlendModeColorFilter(onBackground, 5,
                            BlendModeColorFilterHelper.BlendModeColorFilter_xETnrds(onBackground, 5))
                    // A null content description leaves the icon without an accessibility label.
                    ImageKt.Image(PathParserKt.rememberVectorPainter(vector, impl), null, iconElement, alignment,
                            ContentScale.Companion.Fit, 1.0f, filter, impl, 56, 0)
                    OffsetKt.Spacer(impl, SizeKt.height_3ABfNKs(companion, 12f))
                    val textElement = HorizontalAlignElement(horizontal)
                    // Remembered slots are read in a fixed order on every pass. Empty means this
                    // is the first composition, so the semantics lambda is created once and
                    // stored. Adding, removing or reordering rememberedValue calls in this branch
                    // would shift which slot each call reads.
                    var textSemantics = impl.rememberedValue()
                    val empty = Composer.Companion.Empty
                    if (textSemantics === empty) {
                        textSemantics = TabModelLambda(23)
                        impl.updateRememberedValue(textSemantics)
                    }
                    // false keeps the text's semantics unmerged, unlike the button below.
                    val textModifier = SemanticsModifierKt.semantics(textElement, false,
                            textSemantics as Function1<SemanticsPropertyReceiver, Unit>)
                    val errorText = CommonKt.stringResource(impl, R.string.bro_pdf_viewer_error_text)
                    val body1 = (impl.consume(TypographyKt.LocalTypography) as Typography).body1
                    TextKt.Text__4IGK_g(errorText, textModifier, 0L, 0L, null, null, 0L, TextAlign(3), 0L, 0, false, 0, 0,
                            body1, impl, 0, 0, 65020)
                    OffsetKt.Spacer(impl, SizeKt.height_3ABfNKs(companion, 20f))
                    // Only a minimum height is set, taken from the viewer's dimension set. The
                    // maximum keeps its default, so the button can grow with its content.
                    val buttonModifier = SizeKt.`heightIn_VpY3zN4$default`(HorizontalAlignElement(horizontal),
                            (impl.consume(PdfViewerCompositionsKt.LocalDimensions) as PdfViewerDimensions).buttonMinHeight,
                            0.0f, 2)
                    val localShapes = ShapesKt.LocalShapes
                    // Clipping to the small shape before clickable keeps the ripple inside the
                    // rounded corners.
                    val clippedModifier = BlurKt.clip(buttonModifier, (impl.consume(localShapes) as Shapes).small)
                    // The interaction source comes from the next remembered slot. When that slot
                    // is Empty on the first pass, the helper call supplies the source instead.
                    val interactionSource = impl.rememberedValue()
                    val clickableModifier = ImageKt.`clickable_O2vRcR0$default`(clippedModifier,
                            (if (interactionSource === empty) `Key$$ExternalSyntheticOutline0`.m(impl) else interactionSource) as MutableInteractionSource,
                            RippleKt.`ripple_H2RKhps$default`(0.0f, 7, 0L, false), false, Role(0), function, 12)
                    var buttonSemantics = impl.rememberedValue()
                    if (buttonSemantics === empty) {
                        buttonSemantics = TabModelLambda(24)
                        impl.updateRememberedValue(buttonSemantics)
                    }
                    // true merges the button's descendants into one accessibility node, so its
                    // inner content is read as a single control.
                    val semanticsModifier = SemanticsModifierKt.semantics(clickableModifier, true,
                            buttonSemantics as Function1<SemanticsPropertyReceiver, Unit>)
                    val appliedControlSecondary = impl.consume(LocalPaletteColors).appliedControlSecondary
                    // The surface reuses the small shape from the clip and takes the palette's
                    // secondary control color as its background. errorButtonContent draws what is
                    // inside the button.
                    SurfaceKt.Surface_F_jzlyU(semanticsModifier, (impl.consume(localShapes) as Shapes).small,
                            appliedControlSecondary, 0L, 0.0f, PdfViewerMainScreenKt.errorButtonContent, impl,
                            1572864, 56)
                    // Closes the column node opened at startReusableNode; every child above is now
                    // attached to it.
                    impl.endNode()
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                // Cases 1 to 9 never use their scope, and the cast only checks its type.
                scopeArg as LazyItemScope
                val composer = composerArg as Composer
                val intValue = changedArg as Int
                // With no scope bits in use, the mask 0x11 keeps only the force bit and the 16
                // bit. The value 16 alone means skippable, and a set force bit always forces
                // execution.
                val parametersChanged = (intValue and 0x11) != 16
                val flags = intValue and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(parametersChanged, flags)) {
                    // Emits a text button labelled with the add-card string, with function as its
                    // action.
                    AccessorySheetHeaderKt.AccessorySheetTextButton(CommonKt.stringResource(impl,
                            R.string.bro_autofill_add_card_button), null, function, impl, 0)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                scopeArg as LazyItemScope
                val composer = composerArg as Composer
                val intValue = changedArg as Int
                val parametersChanged = (intValue and 0x11) != 16
                val flags = intValue and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(parametersChanged, flags)) {
                    // Cases 2, 6 and 9 emit the same settings button; they differ only in the
                    // callback each instance holds.
                    AccessorySheetHeaderKt.AccessorySheetTextButton(CommonKt.stringResource(impl,
                            R.string.bro_autofill_accessory_sheet_settings_button), null, function, impl, 0)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                scopeArg as LazyItemScope
                val composer = composerArg as Composer
                val intValue = changedArg as Int
                val parametersChanged = (intValue and 0x11) != 16
                val flags = intValue and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(parametersChanged, flags)) {
                    // Applies horizontal padding of 16 only; the vertical value keeps its default.
                    val paddedModifier = OffsetKt.`padding_VpY3zN4$default`(Modifier.Companion, 16f, 0.0f, 2)
                    val interactionSource = impl.rememberedValue()
                    // The whole search bar is clickable with a null indication, so no ripple is
                    // drawn. The interaction source follows the same remembered-slot pattern as
                    // the error button.
                    AccessorySheetHeaderKt.AccessorySheetSearchBar(ImageKt.`clickable_O2vRcR0$default`(paddedModifier,
                            (if (interactionSource === Composer.Companion.Empty)
                                `Key$$ExternalSyntheticOutline0`.m(impl) else interactionSource) as MutableInteractionSource,
                            null, false, null, function, 28), impl, 0)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                scopeArg as LazyItemScope
                val composer = composerArg as Composer
                val intValue = changedArg as Int
                val parametersChanged = (intValue and 0x11) != 16
                val flags = intValue and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(parametersChanged, flags)) {
                    // The password generation button gets function as its click action.
                    PasswordAccessoryBlockKt.GeneratePasswordButton(null, function, impl, 0)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                scopeArg as LazyItemScope
                val composer = composerArg as Composer
                val intValue = changedArg as Int
                val parametersChanged = (intValue and 0x11) != 16
                val flags = intValue and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(parametersChanged, flags)) {
                    AccessorySheetHeaderKt.AccessorySheetTextButton(CommonKt.stringResource(impl,
                            R.string.bro_autofill_add_password_button), null, function, impl, 0)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                scopeArg as LazyItemScope
                val composer = composerArg as Composer
                val intValue = changedArg as Int
                val parametersChanged = (intValue and 0x11) != 16
                val flags = intValue and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(parametersChanged, flags)) {
                    AccessorySheetHeaderKt.AccessorySheetTextButton(CommonKt.stringResource(impl,
                            R.string.bro_autofill_accessory_sheet_settings_button), null, function, impl, 0)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            7 -> {
                // Case 7 runs inside a row and emits only the edit button.
                scopeArg as RowScope
                val composer = composerArg as Composer
                val intValue = changedArg as Int
                val parametersChanged = (intValue and 0x11) != 16
                val flags = intValue and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(parametersChanged, flags)) {
                    AccessorySheetHeaderKt.AccessorySheetEditButton(null, function, impl, 0)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            8 -> {
                scopeArg as LazyItemScope
                val composer = composerArg as Composer
                val intValue = changedArg as Int
                val parametersChanged = (intValue and 0x11) != 16
                val flags = intValue and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(parametersChanged, flags)) {
                    AccessorySheetHeaderKt.AccessorySheetTextButton(CommonKt.stringResource(impl,
                            R.string.bro_autofill_add_personal_data_button), null, function, impl, 0)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            9 -> {
                scopeArg as LazyItemScope
                val composer = composerArg as Composer
                val intValue = changedArg as Int
                val parametersChanged = (intValue and 0x11) != 16
                val flags = intValue and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(parametersChanged, flags)) {
                    AccessorySheetHeaderKt.AccessorySheetTextButton(CommonKt.stringResource(impl,
                            R.string.bro_autofill_accessory_sheet_settings_button), null, function, impl, 0)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            10 -> {
                // Case 10 runs inside a column and emits two warning rows in order.
                scopeArg as ColumnScope
                val composer = composerArg as Composer
                val intValue = changedArg as Int
                val parametersChanged = (intValue and 0x11) != 16
                val flags = intValue and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(parametersChanged, flags)) {
                    // The first row shows a warning-triangle icon with fixed content. The second
                    // row has no icon and builds its content from function.
                    WarningsKt.WarningRow(null,
                            BundleCompatApp.painterResource(R.drawable.profile_login_alarm_triangle_fill, impl, 0),
                            WarningsKt.alarmWarningContent, impl, 384, 1)
                    WarningsKt.WarningRow(null, null,
                            Thread_jvmAppKt.rememberComposableLambda(-1558113856, impl,
                                    VoiceButtonLambda(6, function)), impl, 384, 3)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Education onboarding background with decorations and content.
                val scope = scopeArg as BoxWithConstraintsScope
                val composer = composerArg as Composer
                var intValue = changedArg as Int
                if ((intValue and 6) == 0) {
                    intValue = intValue or (if ((composer as ComposerImpl).changed(scope)) 4 else 2)
                }
                // This branch reads skipping from the composer directly instead of going through
                // shouldExecute; the 18 test on the masked bits is the same as in case 0.
                if ((intValue and 0x13) == 18 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val constraintsScope = scope as BoxWithConstraintsScopeImpl
                    // maxHeight is in dp, and compare is positive only for strictly more than 700.
                    // Example: 640 hides the two upper formulas, 700 also hides them, and 800
                    // shows them.
                    val compare = constraintsScope.getMaxHeight_D9Ej5fM().compareTo(700f)
                    val companion = Modifier.Companion
                    val boxScope = BoxScopeInstance
                    val topGroupComposer: ComposerImpl
                    // Top formula images are only shown when there is enough height.
                    if (compare > 0) {
                        topGroupComposer = composer as ComposerImpl
                        // Each branch opens a replace group with its own key, so switching between
                        // tall and short layouts replaces the group's content instead of matching
                        // it slot by slot. endReplaceGroup then closes whichever group was opened.
                        topGroupComposer.startReplaceGroup(-1956817402)
                        // Places the top-end image 116 below the top edge, sized 253 wide by 77
                        // high.
                        val topEndModifier = boxScope.align(SizeKt.height_3ABfNKs(SizeKt.width_3ABfNKs(OffsetKt.`padding_qDBjuR0$default`(companion,
                                0.0f, 116f, 0.0f, 0.0f, 13), 253f), 77f), Alignment.Companion.TopEnd)
                        ImageKt.Image(BundleCompatApp.painterResource(R.drawable.formula_1, topGroupComposer, 0), null, topEndModifier,
                                null, null, 0.0f, null, topGroupComposer, 48, 120)
                        // Places the top-start image lower, 244 from the top, sized 185 by 33.
                        val topStartModifier = boxScope.align(SizeKt.height_3ABfNKs(SizeKt.width_3ABfNKs(OffsetKt.`padding_qDBjuR0$default`(companion,
                                0.0f, 244f, 0.0f, 0.0f, 13), 185f), 33f), Alignment.Companion.TopStart)
                        ImageKt.Image(BundleCompatApp.painterResource(R.drawable.formula_2, topGroupComposer, 0), null, topStartModifier,
                                null, null, 0.0f, null, topGroupComposer, 48, 120)
                    } else {
                        topGroupComposer = composer as ComposerImpl
                        topGroupComposer.startReplaceGroup(-1961204677)
                    }
                    topGroupComposer.endReplaceGroup()
                    // Shown at every height: the bottom-end image sits 120 above the bottom edge
                    // and is sized 181 by 33.
                    val bottomEndModifier = boxScope.align(SizeKt.height_3ABfNKs(SizeKt.width_3ABfNKs(OffsetKt.`padding_qDBjuR0$default`(companion,
                            0.0f, 0.0f, 0.0f, 120f, 7), 181f), 33f), Alignment.Companion.BottomEnd)
                    ImageKt.Image(BundleCompatApp.painterResource(R.drawable.formula_3, composer, 0), null, bottomEndModifier,
                            null, null, 0.0f, null, composer, 48, 120)
                    // Size comes before padding, so the painted circle is 96 minus 2×5 = 86
                    // across, and its centre sits 48 above the bottom.
                    val circleModifier = OffsetKt.padding_3ABfNKs(SizeKt.size_3ABfNKs(companion, 96f), 5f)
                    val shape = RoundedCornerShapeKt.CircleShape
                    val clippedCircle = BlurKt.clip(circleModifier, shape)
                    val circleColor = ColorKt.Color(1090519039)
                    val rectangleShape = ColorKt.RectangleShape
                    val circleBackground = ImageKt.background_bw27NRU(clippedCircle, circleColor, rectangleShape)
                    val alignment = Alignment.Companion.BottomCenter
                    BoxKt.Box(boxScope.align(circleBackground, alignment), composer, 0)
                    val spacing = 16f
                    // The icon disk reserves 16 below itself, is 64 across and pads the icon by
                    // 16, which leaves 32 for the icon. Its centre sits 16 + 32 = 48 above the
                    // bottom, so it is concentric with the larger circle.
                    val iconModifier = OffsetKt.padding_3ABfNKs(boxScope.align(ImageKt.background_bw27NRU(BlurKt.clip(SizeKt.size_3ABfNKs(OffsetKt.`padding_qDBjuR0$default`(companion,
                            0.0f, 0.0f, 0.0f, spacing, 7), 64f), shape), ColorKt.Color(1291845632), rectangleShape), alignment), spacing)
                    IconKt.Icon_ww6aTOc_2(BundleCompatApp.painterResource(R.drawable.smartcamera_education_onboarding_search_icon,
                            composer, 0), null, iconModifier, Color.White, composer, 3120, 0)
                    val blurGroupComposer: ComposerImpl
                    // The blurred glow needs API 31+.
                    if (Build.VERSION.SDK_INT >= 31) {
                        blurGroupComposer = composer as ComposerImpl
                        blurGroupComposer.startReplaceGroup(-1955062244)
                        // The glow is a 300 square at bottom start, 154 above the bottom, shifted
                        // by -36 horizontally and blurred with radius 200.
                        BoxKt.Box(ImageKt.background_bw27NRU(BlurKt.blur_F8QBwvs(boxScope.align(SizeKt.size_3ABfNKs(OffsetKt.`offset_VpY3zN4$default`(OffsetKt.`padding_qDBjuR0$default`(companion,
                                0.0f, 0.0f, 0.0f, 154f, 7), -36f, 0.0f, 2), 300f), Alignment.Companion.BottomStart),
                                200f, null), ColorKt.Color(4294467658L), rectangleShape), blurGroupComposer, 0)
                    } else {
                        blurGroupComposer = composer as ComposerImpl
                        // Uses the same empty-group key as the short-layout branch above; on older
                        // API levels this group holds nothing.
                        blurGroupComposer.startReplaceGroup(-1961204677)
                    }
                    blurGroupComposer.endReplaceGroup()
                    // The onboarding content sits at bottom centre, 56 above the edge, and
                    // receives function as its action.
                    EducationOnboardingViewKt.EducationOnboardingContent(OffsetKt.`padding_qDBjuR0$default`(boxScope.align(companion,
                            alignment), 0.0f, 0.0f, 0.0f, 56f, 7), function, composer, 0)
                    OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, spacing))
                }
                return Unit
            }
        }
    }
}
