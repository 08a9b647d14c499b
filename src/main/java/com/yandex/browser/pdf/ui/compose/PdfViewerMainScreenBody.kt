package com.yandex.browser.pdf.ui.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import com.yandex.browser.pdf.ui.PdfDocumentState
import com.yandex.browser.pdf.ui.PdfViewerState
import dagger.internal.Providers
import com.yandex.browser.pdf.ui.`PdfDocumentState$DocumentAccessDenied`
import com.yandex.browser.pdf.ui.`PdfDocumentState$Error`
import com.yandex.browser.pdf.ui.`PdfDocumentState$Loaded`
import com.yandex.browser.pdf.ui.`PdfDocumentState$Loading`
import com.yandex.browser.pdf.ui.`PdfDocumentState$Loading$PasswordRequired`
import com.yandex.browser.pdf.ui.`PdfDocumentState$NoDocument`

/**
 * Slot body that takes the outer PaddingValues and lays out one Box whose only child is picked
 * from state.documentState.
 */
class PdfViewerMainScreenBody(
    val bottomInset: Int,
    val state: PdfViewerState,
    val onAction: (Any?) -> Unit,
    val onBack: () -> Unit,
    val onContentAction: (Any?) -> Unit,
) : Function3<PaddingValues, Composer?, Int, Unit> {

    override fun invoke(padding: PaddingValues, composer: Composer?, changed: Int) {
        var currentChanged = changed
        // When the caller sends no stability bits for padding (bits 1–2 clear), padding is
        // compared with the remembered value: 4 means changed, 2 means unchanged.
        if ((changed and 6) == 0) {
            currentChanged = changed or (if ((composer as ComposerImpl).changed(padding)) 4 else 2)
        }
        val impl = composer as ComposerImpl
        // The body is skipped only when the masked flags equal 18, meaning padding is unchanged
        // and bit 0 is clear. Setting bit 0 always forces a full run.
        if (!impl.shouldExecute((currentChanged and 19) != 18, currentChanged and 1)) {
            impl.skipToGroupEnd()
        } else {
            var contentModifier: Modifier = Modifier.padding(padding)
            // bottomInset is a raw Int turned into Dp and stacked after the slot padding. The
            // bottom gap is therefore the slot's bottom padding plus the inset.
            val bottomPadding = Providers.toDp(impl, bottomInset)
            contentModifier = contentModifier.padding(bottom = bottomPadding)

            val contentAlignment = Alignment.TopStart
            val isContainer = false
            val maybeCachedBoxMeasurePolicy = maybeCachedBoxMeasurePolicy(contentAlignment, isContainer)
            val compositeKeyHash = impl.compositeKeyHashCode.hashCode()
            val defaultProvidableCompositionLocals = impl.currentCompositionLocalMap
            val outerMostFactory = impl.materializeModifier(contentModifier)

            val nodeFactory = ComposeUiNode.Constructor
            // The first composition creates a new node. Later recompositions reuse the existing
            // node and only push the values that changed.
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(nodeFactory)
            } else {
                impl.useNode()
            }

            AnchoredGroupPath.set_impl(impl, maybeCachedBoxMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
            AnchoredGroupPath.set_impl(impl, defaultProvidableCompositionLocals, ComposeUiNode.SetResolvedCompositionLocals)

            // The composite key hash is only pushed to the node when it is new or has changed.
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (impl.inserting || impl.rememberedValue() != compositeKeyHash) {
                impl.updateRememberedValue(compositeKeyHash)
                impl.apply(compositeKeyHash, setCompositeKeyHash)
            }

            AnchoredGroupPath.set_impl(impl, outerMostFactory, ComposeUiNode.SetModifier)

            val documentState = state.documentState
            // Every NoDocument subtype and DocumentAccessDenied share the select screen. The flag
            // tells that screen whether access was denied.
            if (documentState is `PdfDocumentState$NoDocument` || documentState == `PdfDocumentState$DocumentAccessDenied`.INSTANCE) {
                // Each branch has its own group key, so a state change replaces the whole child
                // subtree and does not reuse another screen's slots.
                impl.startReplaceGroup(1354962137)
                PdfViewerSelectDocumentScreen(0, impl, null, onBack, onAction, documentState == `PdfDocumentState$DocumentAccessDenied`.INSTANCE)
                impl.endReplaceGroup()
            } else if (documentState is `PdfDocumentState$Loading`) {
                impl.startReplaceGroup(1355285715)
                if (documentState is `PdfDocumentState$Loading$PasswordRequired`) {
                    impl.startReplaceGroup(1355394804)
                    // A null password is shown as an empty field.
                    PdfViewerPasswordOverlay(null, onAction, documentState.attempts, state.password ?: "", impl, 0, 1)
                    impl.endReplaceGroup()
                } else {
                    impl.startReplaceGroup(1355701270)
                    PdfViewerLoadingScreen(null, onAction, impl, 0, 1)
                    impl.endReplaceGroup()
                }
                impl.endReplaceGroup()
            } else if (documentState is `PdfDocumentState$Loaded`) {
                impl.startReplaceGroup(1355870282)
                var modifier: Modifier? = null
                PdfViewerContentScreen(
                    modifier,
                    documentState.pdfDocument,
                    onAction,
                    documentState.annotationAvailable,
                    documentState.sharingAvailable,
                    onContentAction,
                    impl,
                    0
                )
                impl.endReplaceGroup()
            } else if (documentState is `PdfDocumentState$Error`) {
                impl.startReplaceGroup(1356361570)
                PdfViewerErrorScreen(onAction, onBack, null, impl, 0, 1)
                impl.endReplaceGroup()
            } else {
                // The group is opened and closed before the throw so group starts and ends stay
                // paired.
                impl.startReplaceGroup(1152084127)
                impl.endReplaceGroup()
                throw NoWhenBranchMatchedException()
            }

            // Closes the node group opened by startReusableNode.
            impl.endNode()
        }
    }
}
