package com.yandex.smartcamera.search2.freeze.search

/**
 * Two TabSelected values are equal exactly when their tabs are equal.
 */
data class TabSelected(val tab: SearchFeature.Tab) : Action
