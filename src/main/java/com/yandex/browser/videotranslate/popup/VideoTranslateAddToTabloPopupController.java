/*
 * Holds the popup provider, whose lazy delegate the bridge reads to get the Popup it shows.
 */
package com.yandex.browser.videotranslate.popup;

import com.yandex.browser.base.utils.preferences.CommonPreferencesWrapperImpl;

import ru.yandex.searchplugin.smartcamera.screenshotshare.ScreenshotShareAnalytics;

public final class VideoTranslateAddToTabloPopupController {
	public final ScreenshotShareAnalytics popupProvider;

	public VideoTranslateAddToTabloPopupController(ScreenshotShareAnalytics popupFactory, CommonPreferencesWrapperImpl preferences) {
		this.popupProvider = popupFactory;
	}
}
