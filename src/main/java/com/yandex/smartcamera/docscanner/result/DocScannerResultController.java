/*
 * Controller type that observes an androidx lifecycle and adds no methods.
 */
package com.yandex.smartcamera.docscanner.result;

import androidx.lifecycle.DefaultLifecycleObserver;

public interface DocScannerResultController extends DefaultLifecycleObserver {
}
