package com.yandex.bricks;

/**
 * Callbacks of a brick: a piece of UI bound to a view. Attach and detach follow the view's
 * window attachment; start, resume, pause and stop follow the host lifecycle while attached and
 * visible.
 */
public interface BrickLifecycle {
    void onBrickAttach();

    void onBrickStart();

    void onBrickResume();

    void onBrickPause();

    void onBrickStop();

    void onBrickDetach();
}
