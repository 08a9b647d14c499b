/*
 * Declares no methods, so any class can implement it as it is.
 */
package ru.yandex.mt.translate.realtime.ocr.base;

public interface RealtimeOcrSettings {

}
