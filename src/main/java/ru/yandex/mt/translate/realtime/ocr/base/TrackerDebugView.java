/*
 * A resetable debug view that is given the name of the camera manager.
 */
package ru.yandex.mt.translate.realtime.ocr.base;

import ru.yandex.mt.core.Resetable;

public interface TrackerDebugView extends Resetable {

   void setCameraManagerName(String cameraManagerName);

}
