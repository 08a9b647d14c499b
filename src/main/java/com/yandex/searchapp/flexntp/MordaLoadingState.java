/*
 * Marker type for Morda load state, implemented here by Loaded and NotLoaded.
 */
package com.yandex.searchapp.flexntp;

public interface MordaLoadingState {
}
