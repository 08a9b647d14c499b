/*
 * Holds the settings for a tab manager popup in ShowParams, but show as written throws
 * IllegalStateException on every call.
 */
package com.yandex.browser.tabgroups.base

import androidx.annotation.StringRes
import com.yandex.onboarding.PopupIdentity

class TabManagerPopupDialog {
    /** Reached only by explicit taps (close tabs, delete history); the popup's body is in no file. */
    fun show(params: ShowParams) {
        throw IllegalStateException("body in no file")
    }

    /**
     * Title, positive and negative texts and actions, dismissAction and descriptionRes must be
     * passed, and descriptionRes may be null. The secondary text and action, onClosed and onShow
     * default to null, and promo logging defaults to on.
     */
    data class ShowParams(
        val popupId: PopupIdentity,
        @StringRes val titleRes: Int,
        @StringRes val positiveTextRes: Int,
        val positiveAction: () -> Unit,
        @StringRes val negativeTextRes: Int,
        val negativeAction: () -> Unit,
        val dismissAction: (Boolean) -> Unit,
        val onClosed: (() -> Unit)? = null,
        @StringRes val descriptionRes: Int?,
        @StringRes val secondaryTextRes: Int? = null,
        val secondaryAction: (() -> Unit)? = null,
        val onShow: (() -> Unit)? = null,
        val enablePromoLogging: Boolean = true
    )
}
