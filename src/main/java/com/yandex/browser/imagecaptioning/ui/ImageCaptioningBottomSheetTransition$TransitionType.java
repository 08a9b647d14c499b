/*
 * Fixed set of three constants naming bottom sheet transition kinds.
 */
package com.yandex.browser.imagecaptioning.ui;

public enum ImageCaptioningBottomSheetTransition$TransitionType {
    BOUNDS,
    FADE,
    SLOW_FADE;

    ImageCaptioningBottomSheetTransition$TransitionType(){}
}
