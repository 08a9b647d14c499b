package com.yandex.alice;

/**
 * Allows to hide the slide-up controls in an animated way.
 */
public interface SlideUpControls {

    /**
     * hide controls slide up with animation
     *
     * @return duration of animation in millis
     */
    long hideAnimated();
}
