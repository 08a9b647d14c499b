/*
 * Marker interface with no members; FullscreenDimensionsModern implements it here.
 */
package com.yandex.browser.render.fullscreen;

public interface FullscreenDimensions {
}
