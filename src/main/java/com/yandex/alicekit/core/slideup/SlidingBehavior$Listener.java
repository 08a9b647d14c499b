package com.yandex.alicekit.core.slideup;

/**
 * Hears a sliding view's offset, its state changes and touches outside it.
 */
public interface SlidingBehavior$Listener {

    void onSlide(int offset);

    void onSlideStateChanged(int state);

    void onTouchedOutside();
}
