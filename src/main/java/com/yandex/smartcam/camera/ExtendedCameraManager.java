/*
 * Joins Destroyable and Listenable into one type without declaring any methods of its own.
 */
package com.yandex.smartcam.camera;

import ru.yandex.mt.core.Destroyable;
import ru.yandex.mt.core.Listenable;

public interface ExtendedCameraManager
        extends Destroyable, Listenable {
}
