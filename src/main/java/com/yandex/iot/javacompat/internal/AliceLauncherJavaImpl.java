/*
 * Holds one HttpFormData dependency, set once in the constructor and kept in a final field.
 */
package com.yandex.iot.javacompat.internal;

import com.yandex.browser.base.utils.HttpFormData;

public final class AliceLauncherJavaImpl {
	public final HttpFormData compat;

	public AliceLauncherJavaImpl(HttpFormData compat) {
		this.compat = compat;
	}
}
