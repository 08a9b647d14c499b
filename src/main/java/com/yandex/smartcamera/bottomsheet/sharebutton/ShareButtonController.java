package com.yandex.smartcamera.bottomsheet.sharebutton;

import kotlin.jvm.functions.Function0;

/**
 * Shows and hides the share action of a results bottom sheet. The bottom sheet sets shareListener,
 * which runs when the user shares.
 */
public abstract class ShareButtonController {
    public Function0 shareListener;

    /**
     * Sharing is available unless a controller says otherwise.
     */
    public boolean isEnabled() {
        return true;
    }

    public abstract void show();

    public abstract void hide();
}
