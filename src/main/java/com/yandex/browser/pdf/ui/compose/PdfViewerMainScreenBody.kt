/*
 * Renders the PDF viewer's main content area for the padding it is given, choosing one full-screen
 * composable from the current document state. The bottom inset arrives in pixels and is turned
 * into dp with the current density before it is added beneath the given padding. NoDocument and
 * DocumentAccessDenied both show the select-document screen. A loading state shows either the
 * password overlay or the loading screen. A loaded document shows the content screen, an error
 * shows the error screen, and any other state throws. onAction goes to most event slots, while
 * onBack goes to the select and retry slots.
 */
package com.yandex.browser.pdf.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import com.yandex.browser.pdf.ui.PdfDocumentState
import com.yandex.browser.pdf.ui.PdfViewerState
import com.yandex.browser.pdf.ui.`PdfDocumentState$DocumentAccessDenied`
import com.yandex.browser.pdf.ui.`PdfDocumentState$Error`
import com.yandex.browser.pdf.ui.`PdfDocumentState$Loaded`
import com.yandex.browser.pdf.ui.`PdfDocumentState$Loading`
import com.yandex.browser.pdf.ui.`PdfDocumentState$Loading$PasswordRequired`
import com.yandex.browser.pdf.ui.`PdfDocumentState$NoDocument`

/**
 * bottomInset is in pixels; invoke converts it to dp before padding.
 */
class PdfViewerMainScreenBody(
    val bottomInset: Int,
    val state: PdfViewerState,
    val onAction: (Any?) -> Unit,
    val onBack: () -> Unit,
    val onContentAction: (Any?) -> Unit,
) : Function3<PaddingValues, Composer?, Int, Unit> {

    /**
     * composer is dereferenced with !!, so a null composer throws NullPointerException once the
     * body runs.
     */
    override fun invoke(padding: PaddingValues, composer: Composer?, changed: Int) {
        // The body runs as a composable lambda invoked with the composer it was handed; the lambda
        // skips itself when nothing changed.
        val body: @Composable () -> Unit = {
            val bottomPadding = with(LocalDensity.current) { bottomInset.toDp() }
            Box(Modifier.padding(padding).padding(bottom = bottomPadding), contentAlignment = Alignment.TopStart) {
                // Read once into a local so the type checks below can smart-cast it.
                val documentState = state.documentState
                // Access denied is matched by equality with its INSTANCE, and canSave is true only
                // for that state. For NoDocument the same screen appears with canSave false.
                if (documentState is `PdfDocumentState$NoDocument` || documentState == `PdfDocumentState$DocumentAccessDenied`.INSTANCE) {
                    PdfViewerSelectDocumentScreen(
                        onSelect = onBack,
                        onBack = onAction,
                        canSave = documentState == `PdfDocumentState$DocumentAccessDenied`.INSTANCE,
                    )
                } else if (documentState is `PdfDocumentState$Loading`) {
                    // PasswordRequired is tested inside the Loading branch, so it is a Loading
                    // state that needs a password rather than plain progress.
                    if (documentState is `PdfDocumentState$Loading$PasswordRequired`) {
                        // A null saved password is shown as an empty field, and the attempt count
                        // comes from the state itself.
                        PdfViewerPasswordOverlay(
                            onUiEvent = onAction,
                            passwordAttempts = documentState.attempts,
                            initialPassword = state.password ?: "",
                        )
                    } else {
                        PdfViewerLoadingScreen(onClose = onAction)
                    }
                } else if (documentState is `PdfDocumentState$Loaded`) {
                    // The annotation and sharing flags of the loaded state decide what the content
                    // screen allows, and saving goes to onContentAction.
                    PdfViewerContentScreen(
                        document = documentState.pdfDocument,
                        onUiEvent = onAction,
                        canAnnotate = documentState.annotationAvailable,
                        canShare = documentState.sharingAvailable,
                        onSave = onContentAction,
                    )
                } else if (documentState is `PdfDocumentState$Error`) {
                    // onBack is wired to the retry slot, not the back slot.
                    PdfViewerErrorScreen(onBack = onAction, onRetry = onBack)
                } else {
                    // Any state not matched by the branches above stops composition with this
                    // exception.
                    throw NoWhenBranchMatchedException()
                }
            }
        }
        // The received changed flags are passed through, so the body can skip when its inputs are
        // unchanged.
        @Suppress("UNCHECKED_CAST")
        (body as Function2<Composer, Int, Unit>)(composer!!, changed)
    }
}
