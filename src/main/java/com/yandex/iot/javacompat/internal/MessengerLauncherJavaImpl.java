/*
 * Holds one RegionIdProviderImpl dependency, assigned in the constructor and kept in a public
 * final field.
 */
package com.yandex.iot.javacompat.internal;

import ru.yandex.searchplugin.smartcamera.RegionIdProviderImpl;

public final class MessengerLauncherJavaImpl {

	public final RegionIdProviderImpl compat;

	public MessengerLauncherJavaImpl(RegionIdProviderImpl compat) {
		this.compat = compat;
	}

}
