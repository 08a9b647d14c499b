/*
 * Marker type for DivPro screen outcomes; the show and dismiss success and failure classes
 * implement it.
 */
package com.yandex.smartcam.screen.fullscreens;

public interface DivProScreenResult {
}
