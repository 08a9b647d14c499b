package ru.yandex.mt.translate.realtime.ocr.button;

import ru.yandex.mt.core.Destroyable;
import ru.yandex.mt.core.Listenable;

/**
 * Button contract; Listenable and Destroyable like the other OCR widgets.
 */
public interface RealtimeOcrButton extends Destroyable, Listenable {
    void setAppearance(int appearance);

    void toggleCapturingAnimation(boolean show);

    void toggleRecognizeAnimation(boolean show);
}
