package com.yandex.smartcam.screen.controller.tca;

/**
 * Marker type with no members. Any class can implement it to count as a UI state.
 */
public interface UiState {
}
