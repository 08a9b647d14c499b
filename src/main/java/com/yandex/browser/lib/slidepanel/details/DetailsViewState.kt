/*
 * Models the per-screen state of a details view as one of three cases: Loading, Hidden or Visible.
 * Every case carries the initiator, the panel mode and the page type, so consumers can read them
 * without first checking which case they hold.
 */
package com.yandex.browser.lib.slidepanel.details

import android.net.Uri

import com.yandex.browser.lib.slidepanel.state.Initiator

sealed interface DetailsViewState {
    val from: Initiator

    /**
     * Nullable only for Hidden: Loading defaults to WEB and Visible requires a mode. Hidden copies
     * its mode from whatever state it replaced, so it can be null.
     */
    val mode: SlidePanelMode?

    val pageType: String?

    data class Loading(
        override val from: Initiator,
        override val mode: SlidePanelMode = SlidePanelMode.WEB,
        val sourceType: String?,
        val fullscreen: Boolean = false,
        val slidePanelUri: Uri? = null,
    ) : DetailsViewState {
        // Loading has no page type yet, so it always reports null.
        override val pageType: String? = null
    }

    /**
     * Carries why the view was hidden along with the initiator, mode and page type of the state it
     * replaced.
     */
    data class Hidden(
        val reason: FlexHiddenReason,
        override val from: Initiator,
        override val mode: SlidePanelMode?,
        override val pageType: String?,
    ) : DetailsViewState

    data class Visible(
        override val mode: SlidePanelMode,
        val uri: Uri,
        val requestBody: String?,
        override val from: Initiator,
        override val pageType: String?,
        val sourceType: String?,
        val fullscreen: Boolean,
        val contentHeight: Int?,
        val viewportHeight: Int?,
        val cacheTtl: Long?,
        val slidePanelUri: Uri?,
    ) : DetailsViewState
}
