/*
 * Declares the OCR screen's bottom bar: it exposes the capture button view, switches the realtime
 * and by-word modes, shows a pause button or recognition progress, and toggles the capture
 * animations and its own visibility. Destruction and listener registration come from its two
 * parent interfaces.
 */
package ru.yandex.mt.translate.realtime.ocr.base.widgets;

import android.view.View;

import ru.yandex.mt.core.Destroyable;
import ru.yandex.mt.core.Listenable;

public interface OcrBottomBar extends Destroyable, Listenable {
    View getCaptureButton();

    void setRealtimeOcrEnabled(boolean mode);

    void toggle(boolean show);

    void setCapturingEnabled(boolean enable);

    boolean isRealtimeModeEnabled();

    boolean isRealtimeByWordModeEnabled();

    void setMockCameraVideoEnabled(boolean enable);

    boolean isPaused();

    void showPauseButton();

    void showRecognitionProgress();
    void stopRealtimeOcrAnimation();
    void toggleCapturingAnimation(boolean paused);

    void toggleRealtimeOcr();

    void toggleRealtimeModes(boolean enabled);
    void toggleRealtimeMode(boolean enabled);
}
