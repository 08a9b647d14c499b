/*
 * Declares the callbacks of a surface controller: one surface is ready for display, and raw Sets
 * of surfaces will flush, did flush, or are now available.
 */
package ru.yandex.video.ui.surface;

import java.util.Set;

public interface PlayerViewSurfaceController {

    void onSurfaceReadyForDisplay(PlayerViewSurface surface);

    void onSurfacesContentDidFlush(Set surfaces);

    void onSurfacesContentWillFlush(Set surfaces);

    void onUpdateAvailableSurfaces(Set surfaces);
}
