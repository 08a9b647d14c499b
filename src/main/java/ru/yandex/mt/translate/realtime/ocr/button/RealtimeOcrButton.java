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

    /**
     * Receives the button's clicks by its appearance: capture (4) takes a picture, pause (2) and
     * start (3) pause and resume realtime recognition; clicks in the other appearances are ignored.
     */
    interface Listener extends RealtimeOcrButtonListener {
        void onImageCaptureClick();

        void onRealtimeCaptureClick();

        void onRealtimeStartClick();

        @Override
        default void onRealtimeOcrButtonClick(int appearance) {
            if (appearance == 4) {
                onImageCaptureClick();
            } else if (appearance == 2) {
                onRealtimeCaptureClick();
            } else if (appearance == 3) {
                onRealtimeStartClick();
            }
        }
    }
}
