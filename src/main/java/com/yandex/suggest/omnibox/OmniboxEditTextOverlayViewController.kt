package com.yandex.suggest.omnibox

/**
 * Binds the omnibox to the renderer of the view shown over its edit field; the app's suggest
 * controller reads both to fill and show the overlay.
 */
class OmniboxEditTextOverlayViewController(
    @JvmField val omnibox: Omnibox,
    @JvmField val omniboxEditTextOverlayViewRenderer: OmniboxEditTextOverlayViewRenderer?
)
