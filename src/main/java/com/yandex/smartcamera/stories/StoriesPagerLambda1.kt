/*
 * Runs one of four unrelated four-argument callbacks, chosen by classId, with first and second
 * holding the values that case captured when the object was built. Case 0 forwards a pager page to
 * a composable lambda. Case 1 emits a full-width button inside animated content. Case 2 sizes a
 * toolbar guideline and its shadow from window insets. Any other id emits one clickable row of a
 * lazy list: an icon in a circle, followed by the text at that index. Each case casts its
 * arguments to fixed types, so a caller must pass the types that case expects or the cast throws
 * ClassCastException.
 */
package com.yandex.smartcamera.stories

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerScopeImpl
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Colors
import androidx.compose.material.ColorsKt
import androidx.compose.material.IconKt
import androidx.compose.material.Shapes
import androidx.compose.material.ShapesKt
import androidx.compose.material.TextKt
import androidx.compose.runtime.AnchoredGroupPathApp
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.Modifier_jvmKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import com.yandex.feedback.dialog.autofill.ui.AutofillProblemItemKt
import com.yandex.images.ImagesLogger
import com.yandex.smartcam.screen.SmartCameraScreenViewHolder
import com.yandex.smartcam.util.getActionBarHeight
import com.yandex.smartcamera.compose.kit.SmartCameraColors
import com.yandex.smartcamera.compose.kit.LocalColors
import com.yandex.smartcamera.compose.kit.SmartCameraTypography
import com.yandex.smartcamera.compose.kit.SmartCameraTypographyKt
import com.yandex.smartcamera.stories.div.`DivStoriesKt$$ExternalSyntheticLambda9`
import com.yandex.yazeka.R
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp

/**
 * classId picks the branch in invoke, and first and second are the captured values. They are typed
 * only by the casts in each branch, so a wrong pairing of id and values fails when invoke runs,
 * not when the object is constructed.
 */
class StoriesPagerLambda1(
    val classId: Int,
    val first: Any?,
    val second: Any?
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Every branch returns Unit; the result is typed Any? only to satisfy Function4.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // Ids 0, 1 and 2 have their own branches; every other value, negative ones included, falls
        // to the list-row branch.
        when (classId) {
            0 -> {
                val tmpFirst = first as ComposableLambdaImpl
                val tmpSecond = second as StoriesControllerImpl
                val tmpP1 = p1 as PagerScopeImpl
                val tmpP2 = p2 as kotlin.Int
                val tmpP3 = p3 as Composer
                val tmpP4 = p4 as kotlin.Int
                // The page index and controller are handed on with the caller's flags shifted
                // right by 3 and masked with 0xe; for example flags 0x70 become 0xe, while flags
                // 0x8 become 0x0.
                tmpFirst.invoke(tmpP2, tmpSecond, tmpP3, (tmpP4 shr 3) and 0xe)
                return Unit
            }
            1 -> {
                val tmpFirst = first as Modifier
                val tmpSecond = second as Function0<Unit>
                val tmpContent = AutofillProblemItemKt.`lambda$1671233699`
                val tmpP1 = p1 as AnimatedContentScope
                val tmpP2 = p2 as Boolean
                val tmpP3 = p3 as Composer
                val tmpP4 = p4 as kotlin.Int
                // The captured modifier is extended, not replaced, so whatever the owner already
                // set stays ahead of the full width and the 32 dp horizontal and 16 dp vertical
                // padding.
                val tmpButtonModifier = tmpFirst.fillMaxWidth(1.0f).padding(horizontal = Dp(32f), vertical = Dp(16f))
                val tmpLocalShapes = ShapesKt.LocalShapes
                val tmpComposer = tmpP3 as ComposerImpl
                // Shape and colors are read from the composition locals at this point, so the
                // button follows whatever theme encloses it.
                val tmpSmall = (tmpComposer.consume(tmpLocalShapes) as Shapes).small
                val tmpContentPadding = ButtonDefaults.ContentPadding
                val tmpLocalColors = ColorsKt.LocalColors
                // The boolean from the animated content is passed straight to the button, and the
                // third color is the primary copied at 0.3 alpha. Flags are shifted left by 3 and
                // masked with 0x380, so flags 0x70 become 0x380.
                ImagesLogger.Button(
                    tmpSecond, tmpButtonModifier, tmpP2, null, tmpSmall, null,
                    ButtonDefaults.buttonColors_ro_MJ88(
                        (tmpComposer.consume(tmpLocalColors) as Colors).getPrimary_0d7_KjU(),
                        (tmpComposer.consume(tmpLocalColors) as Colors).getOnPrimary_0d7_KjU(),
                        Color.`copy_wmQWz5c$default`(0.3f, (tmpComposer.consume(tmpLocalColors) as Colors).getPrimary_0d7_KjU()),
                        (tmpComposer.consume(tmpLocalColors) as Colors).getOnPrimary_0d7_KjU(),
                        tmpP3, 0, 0
                    ),
                    null, tmpContent, tmpP3, (tmpP4 shl 3) and 0x380, 344
                )
                return Unit
            }
            2 -> {
                val tmpFirst = first as ViewGroup
                val tmpSecond = second as SmartCameraScreenViewHolder
                val tmpP1 = p1 as View
                val tmpP2 = p2 as WindowInsetsCompat
                val tmpP3 = p3 as Insets
                val tmpP4 = p4 as Insets
                // Only the top edge of these insets counts. With a 56 px action bar and a 24 px
                // top inset, the guideline and the shadow both get 80 px.
                val tmpP2WindowInsets = tmpP2.getInsets(519)
                val actionBarHeight = getActionBarHeight(tmpFirst.context)
                val toolbarHeight = actionBarHeight + tmpP2WindowInsets.top
                tmpSecond.toolbarGuideline.setGuidelineBegin(toolbarHeight)
                val shadowView = tmpSecond.toolbarShadowView
                // The layout params are changed and then assigned back so the view requests a new
                // layout; editing the object in place alone would not do that.
                val layoutParams = shadowView.layoutParams as ViewGroup.LayoutParams
                layoutParams.height = toolbarHeight
                shadowView.layoutParams = layoutParams
                return Unit
            }
            else -> {
                val tmpFirst = first as Function1<kotlin.Int, Unit>
                val tmpSecond = second as kotlin.collections.List<kotlin.String>
                val tmpP1 = p1 as LazyItemScope
                val tmpP2 = p2 as kotlin.Int
                val tmpP3 = p3 as Composer
                val tmpP4 = p4 as kotlin.Int
                val tmpComposer = tmpP3 as ComposerImpl
                var tmpP4Or = tmpP4
                // If the caller left the index bits unset, the composer is asked whether the index
                // changed, adding 32 for changed and 16 for unchanged.
                if ((tmpP4Or and 0x30) == 0) {
                    tmpP4Or = tmpP4Or or (if (tmpComposer.changed(tmpP2)) 32 else 16)
                }
                // Skipping needs bits 0x80 and 0x10 set and bit 0x1 clear. Flags 0x80 with an
                // unchanged index become 0x90, which equals 144, so the whole row is skipped when
                // the composer allows it.
                if ((tmpP4Or and 0x91) == 144 && tmpComposer.skipping) {
                    tmpComposer.skipToGroupEnd()
                } else {
                    // The click callback is rebuilt when the captured callback changed or when the
                    // index was flagged as changed (the 0x70 bits equal 32), so a reused row never
                    // keeps an old index.
                    val tmpP3Invalid = tmpComposer.changed(tmpFirst) or ((tmpP4Or and 0x70) == 32)
                    var tmpP5Rememberedvalue = tmpComposer.rememberedValue()
                    if (tmpP3Invalid || tmpP5Rememberedvalue === Composer.Companion.Empty) {
                        // The new lambda is built from the index and the captured callback and
                        // stored in the slot, so later passes reuse it instead of allocating one
                        // each time.
                        tmpP5Rememberedvalue = `DivStoriesKt$$ExternalSyntheticLambda9`(tmpP2, 2, tmpFirst)
                        tmpComposer.updateRememberedValue(tmpP5Rememberedvalue)
                    }
                    val tmpOnClick = tmpP5Rememberedvalue as Function0<*>
                    val tmpModifierCompanion = Modifier.Companion
                    // The row is clickable across its full width, and the padding is applied after
                    // clickable, so the padded space is part of the click area.
                    val tmpClickableModifier = tmpModifierCompanion.clickable(onClick = tmpOnClick as () -> Unit).fillMaxWidth(1.0f)
                    val tmpVerticalPadding = 6f
                    val tmpRowModifier = tmpClickableModifier.padding(start = Dp(20f), top = Dp(tmpVerticalPadding), end = Dp(12f), bottom = Dp(tmpVerticalPadding))

                    // Row node: suggestion icon followed by its text.
                    val tmpCenterVertically = Alignment.Companion.CenterVertically
                    // Children are laid out from the start and centered vertically.
                    val tmpRowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.Start, tmpCenterVertically, tmpComposer, 48)
                    val tmpRowKeyHash = tmpComposer.compositeKeyHashCode.hashCode()
                    val tmpRowLocals = tmpComposer.currentCompositionLocalMap
                    val tmpRowMaterialized = Modifier_jvmKt.materializeModifier(tmpComposer, tmpRowModifier)
                    val tmpConstructor = ComposeUiNode.Companion.Constructor
                    // The row node is started here and closed by endNode() at the bottom of this
                    // branch. Every start needs exactly one matching end, or the composition
                    // groups go out of step.
                    tmpComposer.startReusableNode()
                    // On first composition a new layout node is created; on recomposition the
                    // existing node is reused and only the properties set below are updated.
                    if (tmpComposer.inserting) {
                        tmpComposer.createNode(tmpConstructor)
                    } else {
                        tmpComposer.useNode()
                    }
                    val tmpSetMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
                    AnchoredGroupPathApp.set_impl(tmpComposer, tmpRowMeasurePolicy, tmpSetMeasurePolicy)
                    val tmpSetLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
                    AnchoredGroupPathApp.set_impl(tmpComposer, tmpRowLocals, tmpSetLocals)
                    val tmpSetKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    // The key hash is written only on insertion or when it differs from the
                    // remembered one, so an unchanged row does no extra node work.
                    if (tmpComposer.inserting || tmpComposer.rememberedValue() != tmpRowKeyHash) {
                        tmpComposer.updateRememberedValue(tmpRowKeyHash)
                        tmpComposer.apply(tmpRowKeyHash, tmpSetKeyHash)
                    }
                    val tmpSetModifier = ComposeUiNode.Companion.SetModifier
                    AnchoredGroupPathApp.set_impl(tmpComposer, tmpRowMaterialized, tmpSetModifier)

                    // Circular box holding the icon.
                    val tmpIconBoxModifier = tmpModifierCompanion.size(Dp(32f)).clip(CircleShape)
                    val tmpLocalColors = LocalColors
                    // The fill6 background is drawn as a rectangle, but the circle clip before it
                    // makes the 32 dp box appear round.
                    val tmpBackgroundModifier = tmpIconBoxModifier.background(
                        (tmpComposer.consume(tmpLocalColors) as SmartCameraColors).fill6,
                        RectangleShape
                    )
                    val tmpBoxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, false)
                    val tmpBoxKeyHash = tmpComposer.compositeKeyHashCode.hashCode()
                    val tmpBoxLocals = tmpComposer.currentCompositionLocalMap
                    val tmpBoxMaterialized = Modifier_jvmKt.materializeModifier(tmpComposer, tmpBackgroundModifier)
                    tmpComposer.startReusableNode()
                    if (tmpComposer.inserting) {
                        tmpComposer.createNode(tmpConstructor)
                    } else {
                        tmpComposer.useNode()
                    }
                    AnchoredGroupPathApp.set_impl(tmpComposer, tmpBoxMeasurePolicy, tmpSetMeasurePolicy)
                    AnchoredGroupPathApp.set_impl(tmpComposer, tmpBoxLocals, tmpSetLocals)
                    if (tmpComposer.inserting || tmpComposer.rememberedValue() != tmpBoxKeyHash) {
                        tmpComposer.updateRememberedValue(tmpBoxKeyHash)
                        tmpComposer.apply(tmpBoxKeyHash, tmpSetKeyHash)
                    }
                    AnchoredGroupPathApp.set_impl(tmpComposer, tmpBoxMaterialized, tmpSetModifier)
                    // This modifier centers the icon inside the circular box.
                    val tmpRowScope = BoxScopeInstance.INSTANCE.align(tmpModifierCompanion, Alignment.Companion.Center)
                    IconKt.Icon_ww6aTOc_2(
                        BundleCompat.painterResource(R.drawable.smartcamera_multimodal_suggests_icon, tmpComposer, 0),
                        null,
                        tmpRowScope,
                        (tmpComposer.consume(tmpLocalColors) as SmartCameraColors).getTextAndIconsQuaternary_0d7_KjU(),
                        tmpComposer,
                        48,
                        0
                    )
                    // Closes the icon box. The row opened above is still open, so the spacer and
                    // text that follow become its children.
                    tmpComposer.endNode()

                    // Puts an 8 dp gap between the icon and the text.
                    val spacer: @Composable () -> Unit = { Spacer(tmpModifierCompanion.width(Dp(8f))) }
                    (spacer as Function2<Composer, Int, Unit>)(tmpComposer, 0)
                    val tmpTypography = (tmpComposer.consume(SmartCameraTypographyKt.LocalTypography) as SmartCameraTypography).body2
                    val tmpTextColor = (tmpComposer.consume(tmpLocalColors) as SmartCameraColors).getTextAndIconsPrimary_0d7_KjU()
                    // The text is the list entry at this row's index; List.get throws
                    // IndexOutOfBoundsException if the index falls outside the list.
                    TextKt.Text__4IGK_g(
                        tmpSecond.get(tmpP2), null, tmpTextColor, 0L, null,
                        null, 0L, null, 0L, 0, false, 0, 0, tmpTypography, tmpComposer, 0, 0, 65530
                    )
                    // Closes the row node started before the icon box.
                    tmpComposer.endNode()
                }
                // Both the skipped path and the composed path end here.
                return Unit
            }
        }
    }
}
