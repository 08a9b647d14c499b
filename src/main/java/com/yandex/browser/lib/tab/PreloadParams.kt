/*
 * Holds a tab's preload state code, the preloaded URI if any, and whether the next navigation
 * replaces the current entry. Equality is by value over these three fields. hashCode and toString
 * also carry a fixed progress of 0. Being the same for every instance, that constant does not
 * break the rule that equal objects hash alike.
 */
package com.yandex.browser.lib.tab

import android.net.Uri

class PreloadParams(
    val state: Int,
    val preloadedUri: Uri?,
    val shouldReplaceEntryForNextNav: Boolean
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PreloadParams) return false

        if (state != other.state) return false
        if (shouldReplaceEntryForNextNav != other.shouldReplaceEntryForNextNav) return false
        if (preloadedUri != other.preloadedUri) return false

        return true
    }

    /**
     * Fields are folded as state, the constant, the flag and then the URI, and a null URI adds 0.
     */
    override fun hashCode(): Int {
        var result = state.hashCode()
        // progress is always 0
        result = 31 * result + 0.hashCode()
        result = 31 * result + shouldReplaceEntryForNextNav.hashCode()
        result = 31 * result + (preloadedUri?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PreloadParams(" +
                "state=" + state +
                ", progress=0" +
                ", shouldReplaceEntryForNextNav=" + shouldReplaceEntryForNextNav +
                ", preloadedUri=" + preloadedUri +
                ")"
    }
}
