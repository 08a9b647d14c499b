/*
 * Names three states of a surface around a content flush: READY, WILL_FLUSH and FLUSHED.
 */
package ru.yandex.video.ui.surface;

public enum DefaultPlayerViewSurfaceController$SurfaceState {
    READY,
    WILL_FLUSH,
    FLUSHED
}
