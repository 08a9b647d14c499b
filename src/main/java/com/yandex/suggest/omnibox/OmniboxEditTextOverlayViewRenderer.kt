package com.yandex.suggest.omnibox

/**
 * Draws a view over the omnibox's edit text.
 */
interface OmniboxEditTextOverlayViewRenderer
