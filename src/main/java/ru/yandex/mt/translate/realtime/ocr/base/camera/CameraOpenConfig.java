/*
 * Final class with no fields or methods, so its instances carry no data.
 */
package ru.yandex.mt.translate.realtime.ocr.base.camera;

public final class CameraOpenConfig {

}
