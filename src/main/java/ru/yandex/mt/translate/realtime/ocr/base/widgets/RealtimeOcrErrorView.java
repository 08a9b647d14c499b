/*
 * Destroyable error view whose summary is set from an int text id and which accepts an overlay
 * view.
 */
package ru.yandex.mt.translate.realtime.ocr.base.widgets;

import android.view.View;

import ru.yandex.mt.core.Destroyable;

public interface RealtimeOcrErrorView extends Destroyable {
    void setSummary(int text);

    void setOverlayView(View overlayView);
}
