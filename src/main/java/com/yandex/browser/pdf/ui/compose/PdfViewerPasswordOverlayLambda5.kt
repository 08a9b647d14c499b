/*
 * Composes the password overlay body as one column laid out top to bottom with start alignment.
 * The column holds a header section, the password field, an error section and a trailing section.
 * The header, error and trailing sections are each passed to QueryKt.`AnimatedVisibility$1` along
 * with the captured visible flag, and the error section also needs passwordIncorrect to hold true.
 * The child lambdas, PdfViewerPasswordOverlayLambda7, PdfViewerPasswordOverlayLambda8 and the
 * trailing lambda, receive the same onEvent, enabled, password and text references held here, so
 * they all work on one set of shared state objects.
 */
package com.yandex.browser.pdf.ui.compose

import com.yandex.browser.pdf.ui.compose.theme.PdfViewerCompositionsKt.LocalPaletteColors
import androidx.camera.view.`PendingValue$$ExternalSyntheticOutline0`
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColorsKt
import androidx.compose.runtime.AnchoredGroupPathApp
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.Thread_jvmAppKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.Modifier_jvmKt
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import com.yandex.xplat.common.`Kromise$Companion$$ExternalSyntheticLambda0`

import io.ktor.http.QueryAppKt as QueryKt

class PdfViewerPasswordOverlayLambda5 : Function2<Composer, Int, Unit> {

    /**
     * Gates the header, error and trailing sections but is not passed to the password field
     * content.
     */
    val visible: Boolean
    val onEvent: Function1<*, *>
    val enabled: Boolean
    val headerFocusRequester: FocusRequester
    val fieldFocusRequester: FocusRequester
    val semanticsState: State<*>
    /**
     * Read as a Boolean by the error-section condition, so a value of any other type throws
     * ClassCastException there.
     */
    val passwordIncorrect: MutableState<*>
    val password: MutableState<*>
    val text: String
    val interactionSource: MutableInteractionSource
    val passwordVisible: MutableState<*>

    constructor(
        visible: Boolean,
        onEvent: Function1<*, *>,
        enabled: Boolean,
        headerFocusRequester: FocusRequester,
        fieldFocusRequester: FocusRequester,
        semanticsState: MutableState<*>,
        passwordIncorrect: MutableState<*>,
        password: MutableState<*>,
        text: String,
        interactionSource: MutableInteractionSource,
        passwordVisible: MutableState<*>
    ) {
        this.visible = visible
        this.onEvent = onEvent
        this.enabled = enabled
        this.headerFocusRequester = headerFocusRequester
        this.fieldFocusRequester = fieldFocusRequester
        this.semanticsState = semanticsState
        this.passwordIncorrect = passwordIncorrect
        this.password = password
        this.text = text
        this.interactionSource = interactionSource
        this.passwordVisible = passwordVisible
    }

    /**
     * The changed bitmask carries parameter-change flags from the caller, and its low bits decide
     * whether this body may be skipped.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // A low-bit pair equal to 2 means nothing changed, so shouldExecute may allow skipping;
        // for example, changed = 2 gives false and changed = 0 gives true.
        val shouldRun = (changed and 3) != 2
        val impl = composer as ComposerImpl
        if (impl.shouldExecute(shouldRun, changed and 1)) {
            // The top padding is 16 and the bottom padding is 20 around the whole column.
            val modifier = OffsetKt.`padding_qDBjuR0$default`(Modifier.Companion, 0.0f, 16f, 0.0f, 20f, 5)
            val policy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Companion.Start, impl, 0)
            val hashCode = impl.compositeKeyHashCode.hashCode()
            val compositionLocals = impl.currentCompositionLocalMap
            val materializedModifier = Modifier_jvmKt.materializeModifier(impl, modifier)
            val nodeConstructor = ComposeUiNode.Companion.Constructor
            // Column layout node emitted inline
            impl.startReusableNode()
            // On first composition a new layout node is created; on later passes the existing one
            // is reused.
            if (impl.inserting) {
                impl.createNode(nodeConstructor)
            } else {
                impl.useNode()
            }
            AnchoredGroupPathApp.set_impl(impl, policy, ComposeUiNode.Companion.SetMeasurePolicy)
            AnchoredGroupPathApp.set_impl(impl, compositionLocals, ComposeUiNode.Companion.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
            // The composite key hash is written only when the node is new or the stored hash
            // differs, which avoids redundant node updates.
            if (impl.inserting || impl.rememberedValue() != hashCode) {
                `PendingValue$$ExternalSyntheticOutline0`.m(hashCode, impl, hashCode, setCompositeKeyHash)
            }
            AnchoredGroupPathApp.set_impl(impl, materializedModifier, ComposeUiNode.Companion.SetModifier)
            val onEvent = this.onEvent
            val enabled = this.enabled
            // Wrapping in rememberComposableLambda under a fixed key keeps the header lambda
            // instance stable across recompositions.
            val headerContent = Thread_jvmAppKt.rememberComposableLambda(
                855059002,
                impl,
                PdfViewerPasswordOverlayLambda7(onEvent, enabled, this.headerFocusRequester)
            )
            val visible = this.visible
            QueryKt.`AnimatedVisibility$1`(visible, null, null, null, null, headerContent, impl, 1572870, 30)
            // Selection handles use onAppliedControlSecondary, and the selection background is
            // accentBlue at 0.4 alpha, both read from LocalPaletteColors.
            val selectionColors = TextSelectionColors(
                impl.consume(LocalPaletteColors).onAppliedControlSecondary,
                Color.`copy_wmQWz5c$default`(0.4f, impl.consume(LocalPaletteColors).accentBlue)
            )
            val passwordIncorrect = this.passwordIncorrect
            val password = this.password
            val text = this.text
            // These selection colors are provided only to the password field content, not to the
            // sibling sections.
            AnchoredGroupPathApp.CompositionLocalProvider(
                TextSelectionColorsKt.LocalTextSelectionColors.`defaultProvidedValue$runtime`(selectionColors),
                Thread_jvmAppKt.rememberComposableLambda(
                    -391347678,
                    impl,
                    PdfViewerPasswordOverlayLambda8(
                        this.fieldFocusRequester,
                        this.semanticsState,
                        passwordIncorrect,
                        enabled,
                        onEvent,
                        password,
                        text,
                        this.interactionSource,
                        this.passwordVisible
                    )
                ),
                impl,
                56
            )
            // The error section is shown only when both flags are true; for example, visible =
            // true with passwordIncorrect = false keeps it hidden.
            QueryKt.`AnimatedVisibility$1`(
                visible && passwordIncorrect.value as Boolean,
                null,
                null,
                null,
                null,
                PdfViewerMainScreenKt.`lambda$1537490161`,
                impl,
                1572870,
                30
            )
            // The trailing section receives onEvent, text and password, so it works on the same
            // password state the field edits.
            QueryKt.`AnimatedVisibility$1`(
                visible,
                null,
                null,
                null,
                null,
                Thread_jvmAppKt.rememberComposableLambda(
                    -1713689166,
                    impl,
                    `Kromise$Companion$$ExternalSyntheticLambda0`(onEvent, text, password, 5)
                ),
                impl,
                1572870,
                30
            )
            // Closes the column node opened by startReusableNode, after all four child sections
            // have been emitted.
            impl.endNode()
        } else {
            // With no relevant changes, the previously composed column is kept as is.
            impl.skipToGroupEnd()
        }
    }

}
