package com.yandex.iot.media.control.core;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Covers reached by index, with the current index also offered as a StateFlow.
 */
public interface MediaCovers {
    MediaCover get(int index);

    int getCurrentIndex();

    StateFlow getIndexFlow();

    int getSize();
}
