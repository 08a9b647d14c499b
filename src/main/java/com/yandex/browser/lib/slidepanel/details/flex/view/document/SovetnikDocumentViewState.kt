/*
 * Models the stages of showing a flex document: loading, fetched with an expiry timestamp, and
 * failed with a retry callback. Every state carries the same context, document id, URI and
 * initiator, so callers can read them without matching the subtype.
 */
package com.yandex.browser.lib.slidepanel.details.flex.view.document

import android.net.Uri

import com.yandex.browser.lib.slidepanel.state.ContentContext
import com.yandex.browser.lib.slidepanel.state.Initiator

import flex.loader.DocumentFetchResult

sealed interface SovetnikDocumentViewState {
    val context: ContentContext
    val documentId: String
    val uri: Uri
    val from: Initiator

    /**
     * Loading already holds a fetch result, like FetchedDocument, but has no expiry timestamp.
     */
    data class Loading(
        override val context: ContentContext,
        override val documentId: String,
        override val uri: Uri,
        override val from: Initiator,
        val fetchResult: DocumentFetchResult,
    ) : SovetnikDocumentViewState

    data class FetchedDocument(
        override val context: ContentContext,
        override val documentId: String,
        override val uri: Uri,
        override val from: Initiator,
        val fetchResult: DocumentFetchResult,
        val expireTimestamp: Long,
    ) : SovetnikDocumentViewState

    /**
     * LoadFailed keeps no fetch result, and a retry goes through onRetryAction; as a data class
     * property, the lambda is compared by reference in equals.
     */
    data class LoadFailed(
        override val context: ContentContext,
        override val documentId: String,
        override val uri: Uri,
        override val from: Initiator,
        val onRetryAction: () -> Unit,
    ) : SovetnikDocumentViewState
}
