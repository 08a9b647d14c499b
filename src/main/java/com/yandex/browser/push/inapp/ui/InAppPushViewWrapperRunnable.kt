/*
 * Serves as an animation end action that forwards the close source and favorites flag to
 * onDismissAction.
 */
package com.yandex.browser.push.inapp.ui

public class InAppPushViewWrapperRunnable (
    private val wrapper: InAppPushViewWrapper,
    private val closeSource: Int,
    private val animatedToFavorites: Boolean,
) : Runnable {
    @Override
    public override fun run() {
        wrapper.onDismissAction(closeSource, animatedToFavorites)
    }
}
