package com.yandex.browser.helpers;

import org.chromium.base.ObserverList;

/**
 * Owns a single Chromium ObserverList, created with the instance and never replaced.
 */
public final class AudioOutputHelper {
    public final ObserverList mObserverList = new ObserverList();
}
