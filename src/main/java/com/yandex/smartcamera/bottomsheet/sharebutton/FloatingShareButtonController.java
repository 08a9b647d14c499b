/*
 * Shows and hides the share action as a floating action button by delegating to the button's own
 * show and hide, with the click listener set once in the constructor.
 */
package com.yandex.smartcamera.bottomsheet.sharebutton;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.yandex.smartcam.menu.MenuControllerImpl$$ExternalSyntheticLambda4;

public final class FloatingShareButtonController extends ShareButtonController {
    public final FloatingActionButton shareButton;

    public FloatingShareButtonController(FloatingActionButton shareButton) {
        this.shareButton = shareButton;
        // The listener captures this controller, so clicks on the button are routed back to it.
        shareButton.setOnClickListener(new MenuControllerImpl$$ExternalSyntheticLambda4(this, 13));
    }

    @Override
    public final void show() {
        // No listener: nothing is notified when the show or hide animation finishes.
        shareButton.show();
    }

    @Override
    public final void hide() {
        shareButton.hide();
    }
}
