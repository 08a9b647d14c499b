// Stand-in for the browser engine's frame drawing queue: web contents waiting for an offscreen frame (its renderer is not available, so no frame is drawn).
package org.chromium.content.browser.predraw;

import java.util.LinkedHashMap;
import java.util.Map;

public class FrameDrawingQueue {
    /** The queued web contents in their order, each with the observer told about its frame. */
    public final Map<Object, Object> mQueue = new LinkedHashMap<>();

    /** Queues the contents; a later put of the same contents replaces its observer. */
    public void put(Object webContents, Object observer, int kind) {
        mQueue.put(webContents, observer);
    }

    public void remove(Object webContents) {
        mQueue.remove(webContents);
    }
}
