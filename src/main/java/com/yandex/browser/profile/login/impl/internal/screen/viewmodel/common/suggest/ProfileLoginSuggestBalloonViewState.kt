package com.yandex.browser.profile.login.impl.internal.screen.viewmodel.common.suggest

import com.yandex.browser.profile.login.impl.internal.utils.HighlightableTextRes

/**
 * The login suggest balloon: hidden, or shown with its icon, text, button text and, where the
 * suggestion may be rejected, a close button.
 */
sealed interface ProfileLoginSuggestBalloonViewState {
    data object Hidden : ProfileLoginSuggestBalloonViewState

    data class Shown(
        val icon: ProfileLoginSuggestBalloonIcon,
        val title: HighlightableTextRes,
        val button: HighlightableTextRes,
        val closeVisible: Boolean,
    ) : ProfileLoginSuggestBalloonViewState
}
