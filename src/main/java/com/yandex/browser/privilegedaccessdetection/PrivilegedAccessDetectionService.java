/*
 * Lazily created singleton whose three operations each report through Log.fail that no delegate is
 * set, then return fixed defaults: nothing, an empty result, or an empty string.
 */
package com.yandex.browser.privilegedaccessdetection;

import org.chromium.base.Log;

public final class PrivilegedAccessDetectionService {

	/**
	 * Public and non-final, so callers can replace or reset it directly; get() only fills it when
	 * it is null.
	 */
	public static PrivilegedAccessDetectionService sInstance;

	public static PrivilegedAccessDetectionService get() {
		if (sInstance == null) {
			sInstance = new PrivilegedAccessDetectionService();
		}
		return sInstance;
	}

	public final void clearBrowserData() {
		Log.fail("Delegate for PrivilegedAccessDetectionService is not set", null);
	}

	public final PrivilegedAccessDetectionResult detect() {
		Log.fail("Delegate for PrivilegedAccessDetectionService is not set", null);
		return new PrivilegedAccessDetectionResult();
	}

	public final String getProtectorData() {
		Log.fail("Delegate for PrivilegedAccessDetectionService is not set", null);
		return "";
	}
}
