/*
 * Bundles the menu report manager, orientation controller and active-tab provider into one
 * immutable holder. The constructor only stores its three arguments.
 */
package com.yandex.browser.omnibar.menu.report;

import androidx.annotation.NonNull;

import com.yandex.browser.menu.BrowserMenuTabProvider;
import com.yandex.browser.menu.MenuTabProvider;
import com.yandex.browser.report.MenuReportManager;
import com.yandex.browser.ui.OrientationController;

public final class DraggableMenuReportManager {
	@NonNull
	public final MenuReportManager mMenuReportManager;
	@NonNull
	public final OrientationController mOrientationController;
	@NonNull
	public final MenuTabProvider mActiveTabProvider;

	public DraggableMenuReportManager(
			@NonNull MenuReportManager menuReportManager,
			@NonNull OrientationController orientationController,
			@NonNull BrowserMenuTabProvider activeTabProvider) {
		mMenuReportManager = menuReportManager;
		mOrientationController = orientationController;
		// The browser-specific tab provider is kept only under the general MenuTabProvider type,
		// so users of this field see just that interface.
		mActiveTabProvider = activeTabProvider;
	}
}
