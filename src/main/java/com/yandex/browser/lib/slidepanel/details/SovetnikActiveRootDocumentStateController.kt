/*
 * Pairs a visible details state with its document id and a fetch result that may be null.
 */
package com.yandex.browser.lib.slidepanel.details

import flex.loader.DocumentFetchResult

internal class SovetnikActiveRootDocumentStateController {

    data class ActiveDocument(
        val state: DetailsViewState.Visible,
        val documentId: String,
        val documentFetchResult: DocumentFetchResult?,
    )
}
