/*
 * Callback that receives the button's current appearance code with each click.
 */
package ru.yandex.mt.translate.realtime.ocr.button;

public interface RealtimeOcrButtonListener {
    void onRealtimeOcrButtonClick(int appearance);
}
