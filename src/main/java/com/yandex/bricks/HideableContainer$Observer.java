package com.yandex.bricks;

/** Told when a HideableContainer is shown to or hidden from the user. */
public interface HideableContainer$Observer {
    void onVisibilityChanged(boolean visible);
}
