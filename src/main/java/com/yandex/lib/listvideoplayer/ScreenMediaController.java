/*
 * Per-screen playback state: media in first-seen order with each item's index, the currently
 * visible items, a preload count (default 6) and a screen visibility flag.
 */
package com.yandex.lib.listvideoplayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;

public final class ScreenMediaController {

    public final ArrayList orderedData = new ArrayList();
    public final HashMap positions = new HashMap();
    public final LinkedHashSet visibleItemsNotOrdered = new LinkedHashSet();
    public int preloadItemsCount = 6;
    public boolean isVisible = true;

}
