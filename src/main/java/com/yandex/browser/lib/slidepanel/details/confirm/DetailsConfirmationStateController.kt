package com.yandex.browser.lib.slidepanel.details.confirm

import android.content.res.Resources

import com.yandex.browser.lib.slidepanel.di.SlidePanelCoroutineScope

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds the confirmation shown over the slide panel details. Null until a confirmation is first
 * set; the details controller resets it to Hidden when it hides the details.
 */
class DetailsConfirmationStateController(
    scope: SlidePanelCoroutineScope,
    resources: Resources,
) {
    val state = MutableStateFlow<ConfirmationViewState?>(null)
}
