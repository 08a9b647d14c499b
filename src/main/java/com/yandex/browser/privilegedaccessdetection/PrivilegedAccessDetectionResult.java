/*
 * Result holder whose accessors always report an empty detection method and no root.
 */
package com.yandex.browser.privilegedaccessdetection;

public final class PrivilegedAccessDetectionResult {

	public final String getDetectionMethod() {
		return "";
	}

	public final boolean isRooted() {
		return false;
	}
}
