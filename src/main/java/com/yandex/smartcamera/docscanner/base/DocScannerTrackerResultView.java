/*
 * Adds nothing to TrackerResultView; it only gives it a doc scanner type.
 */
package com.yandex.smartcamera.docscanner.base;

import ru.yandex.mt.image_tracker.TrackerResultView;

public interface DocScannerTrackerResultView extends TrackerResultView {
}
