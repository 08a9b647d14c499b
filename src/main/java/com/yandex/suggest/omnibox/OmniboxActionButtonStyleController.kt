package com.yandex.suggest.omnibox

/**
 * Gives the action button its style; BaseOmniboxActionButtonStyleController holds the style.
 */
interface OmniboxActionButtonStyleController
