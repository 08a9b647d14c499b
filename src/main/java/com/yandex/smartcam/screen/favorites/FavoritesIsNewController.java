/*
 * Holds the screen preferences and a listener slot that starts null and can be assigned later by
 * other code.
 */
package com.yandex.smartcam.screen.favorites;

import com.yandex.smartcam.screen.SmartCameraScreenPreferences;

public final class FavoritesIsNewController {

    public final SmartCameraScreenPreferences prefs;

    public FavoritesIsNewController(SmartCameraScreenPreferences prefs) {
        this.prefs = prefs;
    }

    /**
     * Called when the isNew status changes.
     */
    public FavoritesMenuItemProvider$$ExternalSyntheticLambda2 isNewChangedListener;
}
