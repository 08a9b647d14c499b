/*
 * Pairs a details view state with the flex Document built for it, inside an otherwise empty
 * controller.
 */
package com.yandex.browser.lib.slidepanel.details.flex.view.document

import com.yandex.browser.lib.slidepanel.details.DetailsViewState

import flex.core.model.Document

internal class DocumentStackController {
    data class DetailsDocument(
        val state: DetailsViewState,
        val document: Document,
    )
}
