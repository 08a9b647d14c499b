package com.yandex.browser.helpers;

import org.chromium.base.ObserverList;
import org.chromium.media.MediaFormatBuilder;

/**
 * Each construction installs the new instance as MediaFormatBuilder's static delegate, replacing
 * any earlier one; it also owns an observer list.
 */
public final class ExclusiveAudioInputAdapter {
    public final ObserverList mObserverList = new ObserverList();

    public ExclusiveAudioInputAdapter() {
        MediaFormatBuilder.sDelegate = this;
    }
}
