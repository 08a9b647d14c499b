package com.yandex.smartcamera.search2.freeze.search

/**
 * Equality follows the single autoselectTab field.
 */
data class OnTabAutoselect(val autoselectTab: AutoselectTab) : DelegatedAction
