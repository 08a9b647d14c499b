/*
 * Lets callers ask whether an omnibox button already has a click listener.
 */
package com.yandex.suggest.omnibox

interface OmniboxButton {
    fun hasOnClickListeners(): Boolean
}
