package com.yandex.smartcamera.search2.freeze.arch

import com.yandex.smartcamera.search2.freeze.search.SearchFeature

/**
 * Wraps a SearchFeature action as one of this feature's actions.
 */
data class FreezeFeatureActionSearch(val search: SearchFeature.Action) : FreezeFeatureAction {
    override fun toString(): String = "Search(search=$search)"
}
