package com.yandex.browser.tutorial.fullscreen

import com.yandex.browser.base.utils.viewprovider.BaseViewProvider

/**
 * Bundles a preset's id and content provider with optional status and navigation bar colours;
 * data-class equality compares all four.
 */
data class FullscreenTutorialRootLayoutPreset(
    val id: String,
    val viewProvider: BaseViewProvider,
    val statusBarColor: Int?,
    val navigationBarColor: Int?,
)
