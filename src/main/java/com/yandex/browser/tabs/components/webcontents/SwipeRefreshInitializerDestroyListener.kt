/*
 * Creates the teardown for SwipeRefreshInitializer's haptic setup.
 */
package com.yandex.browser.tabs.components.webcontents

import com.yandex.browser.lib.tab.webcontents.WebContentsComponentDestroyListener
import org.chromium.components.embedder_support.view.ContentView

/**
 * Unsubscribes [SwipeRefreshInitializer.swipeRefreshLayoutAvailabilityListener] from the content view.
 */
internal fun SwipeRefreshInitializerDestroyListener(contentView: ContentView, swipeRefreshInitializer: SwipeRefreshInitializer): WebContentsComponentDestroyListener {
	// The content view captured at creation is the one the listener was added to, so removal
	// targets that same view when the component is destroyed.
	return WebContentsComponentDestroyListener {
		contentView.mHierarchyChangeListeners.removeObserver(swipeRefreshInitializer.swipeRefreshLayoutAvailabilityListener)
	}
}
