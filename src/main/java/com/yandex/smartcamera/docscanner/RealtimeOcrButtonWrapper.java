/*
 * Realtime OCR button that combines listener support with destroy handling.
 */
package com.yandex.smartcamera.docscanner;

import ru.yandex.mt.core.Destroyable;
import ru.yandex.mt.core.Listenable;

public interface RealtimeOcrButtonWrapper extends Destroyable, Listenable {

}
