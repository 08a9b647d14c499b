package ru.yandex.mt.translate.realtime.ocr.popup;

import ru.yandex.mt.core.Listenable;

/** Base interface of realtime ocr popup view
 */
public interface RealtimeOcrPopupView extends Listenable<RealtimeOcrPopupListener> {
    /** Update appearance with givent state
     */
    void setAppearance(int state);
    /** Get current appearance state
     */
    int getState();
}
