/*
 * Holds the shared menu report manager in one final field so it can be passed around as a single
 * object.
 */
package com.yandex.browser.omnibar.menu.report;

import androidx.annotation.NonNull;

import com.yandex.browser.report.MenuReportManager;

public final class CommonMenuReportManager {

	@NonNull
	public final MenuReportManager menuReportManager;

	public CommonMenuReportManager(@NonNull MenuReportManager menuReportManager) {
		this.menuReportManager = menuReportManager;
	}
}
