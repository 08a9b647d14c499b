package com.yandex.smartcamera.search2.freeze.search

/**
 * Singleton that carries no cause, unlike OnTabAutoselect, which carries a tab.
 */
data object OnTabAutoselectFailed : DelegatedAction
