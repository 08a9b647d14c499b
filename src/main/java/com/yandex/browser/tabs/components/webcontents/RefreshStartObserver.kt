/*
 * Builds a refresh observer that vibrates with Vibe.DEFAULT through the initializer's vibrator
 * each time a swipe refresh starts.
 */
package com.yandex.browser.tabs.components.webcontents

import com.yandex.browser.base.compat.Vibe
import com.yandex.browser.base.utils.SwipeRefreshLayoutRefreshDispatcher

internal fun RefreshStartObserver(form: SwipeRefreshInitializer): SwipeRefreshLayoutRefreshDispatcher.RefreshObserver {
	return object : SwipeRefreshLayoutRefreshDispatcher.RefreshObserver {
		override fun onRefreshStarted() = form.vibrator.vibrate(Vibe.DEFAULT)
	}
}
