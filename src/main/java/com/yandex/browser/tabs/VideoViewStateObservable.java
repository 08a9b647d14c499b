/*
 * Holds a list of video view state observers; nothing here adds to it or notifies it.
 */
package com.yandex.browser.tabs;

import java.util.ArrayList;

public final class VideoViewStateObservable {
    public final ArrayList mVideoViewStateObservers = new ArrayList<>();
}
