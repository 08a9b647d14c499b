/*
 * Adds no methods; it joins the Abortable, Destroyable and Listenable contracts into one type.
 */
package com.yandex.smartcamera.docscanner.base;

import ru.yandex.mt.core.Abortable;
import ru.yandex.mt.core.Destroyable;
import ru.yandex.mt.core.Listenable;

public interface DocScannerOfflineProvider extends Abortable, Destroyable, Listenable {
}
