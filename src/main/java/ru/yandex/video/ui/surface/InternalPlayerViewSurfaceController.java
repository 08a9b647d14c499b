/*
 * Adds resume, new-source and first-play preview hooks to the surface controller callbacks.
 */
package ru.yandex.video.ui.surface;

public interface InternalPlayerViewSurfaceController extends PlayerViewSurfaceController {

    void onResume();

    void onSetSource();

    void setShowPreviewUntilFirstPlay(boolean show);
}
