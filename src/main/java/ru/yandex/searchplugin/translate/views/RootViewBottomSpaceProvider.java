/*
 * Lets a host report how much space to leave above and below the camera and recognition areas.
 */
package ru.yandex.searchplugin.translate.views;

public interface RootViewBottomSpaceProvider {

    /**
     * This is the only required method; the other three return 0 unless an implementer overrides
     * them.
     */
    int getCameraBottomSpace();

    default int getCameraTopSpace() {
        return 0;
    }

    default int getRecognitionBottomSpace() {
        return 0;
    }

    default int getRecognitionTopSpace() {
        return 0;
    }
}
