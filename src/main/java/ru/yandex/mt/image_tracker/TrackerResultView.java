/*
 * Contract for a view that shows tracking results over a frame. It takes the frame size, an angle,
 * result data, result and homography values, and a zoom matrix, and it can be destroyed and reset.
 */
package ru.yandex.mt.image_tracker;

import android.graphics.Matrix;

import ru.yandex.mt.core.Destroyable;
import ru.yandex.mt.core.Resetable;

public interface TrackerResultView extends Destroyable, Resetable {

    void setFrameSize(int width, int height);

    /**
     * Passes on only width and height unless overridden, so an implementer that ignores rotation
     * needs only the two-argument form.
     */
    default void setFrameSize(int width, int height, int rotation) {
        setFrameSize(width, height);
    }

    void setResultAngle(int angle);

    void setResultData(Object data);

    void setResultValues(float[] values);

    void setHomographyValues(float[] values);

    int getWidth();

    int getHeight();

    default void applyResult() {

    }

    default void resetResult() {

    }

    void setVisible(boolean visible);

    void setZoomMatrix(Matrix matrix);
}
