/*
 * Declares no methods; implementers take on no obligations beyond the type itself.
 */
package ru.yandex.mt.translate.realtime.ocr.base.camera;

public interface CameraNavigation {

}
