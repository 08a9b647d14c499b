/*
 * Holds one public, final ObserverList and declares no methods of its own.
 */
package com.yandex.settings.region;

import org.chromium.base.ObserverList;

public final class CitySettingChangeNotifier {
    public final ObserverList observerList = new ObserverList();
}
