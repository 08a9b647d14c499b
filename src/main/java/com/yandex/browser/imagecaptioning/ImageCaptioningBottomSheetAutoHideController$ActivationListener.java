package com.yandex.browser.imagecaptioning;

import com.yandex.browser.activator.ActivationInfo;
import com.yandex.browser.activator.SimpleActivationListener;

/**
 * The auto-hide controller's activation listener (kind 6 of NtpObserverService$1, which stands in
 * no file; its only creator is the controller): like the summarization sheet's activation listener
 * (ActivationListenerAdapter kind 16), it hides the sheet when an activation starts.
 */
public final class ImageCaptioningBottomSheetAutoHideController$ActivationListener extends SimpleActivationListener {
    public final ImageCaptioningBottomSheetAutoHideController owner;

    public ImageCaptioningBottomSheetAutoHideController$ActivationListener(ImageCaptioningBottomSheetAutoHideController owner) {
        this.owner = owner;
    }

    @Override
    public void onActivationStart(ActivationInfo info) {
        // No close source, as in the active tab listener (the model ignores it).
        owner.stateModel.hide(null);
    }
}
