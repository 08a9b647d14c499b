/*
 * Combines lifecycle control and TrackerListener callbacks with frame, focus and preview-start
 * input for one tracking session.
 */
package ru.yandex.mt.image_tracker;

import ru.yandex.mt.core.Destroyable;
import ru.yandex.mt.core.ListenerHost;

public interface TrackerSession extends Destroyable, ListenerHost, TrackerListener {

    void start();

    void refresh();

    void finish();

    void onFocusStateChanged(boolean isFocused);

    void onFrameUpdated(TrackerImage image);

    void onPreviewStarted();
}
