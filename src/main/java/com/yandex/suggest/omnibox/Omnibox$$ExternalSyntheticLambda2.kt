package com.yandex.suggest.omnibox

/**
 * Installed on the edit field only below TIRAMISU, where back is delivered as a key press; the
 * edit field offers the press to this omnibox's presenter.
 */
class `Omnibox$$ExternalSyntheticLambda2`(
    @JvmField val `f$0`: Omnibox
)
