package com.yandex.browser.imagecaptioning;

import com.yandex.browser.tabs.tablist.TabListVisibilityMonitor;

/**
 * The auto-hide controller's tab list listener (kind 1 of OmniboxScrollingController$3, which
 * stands in no file; its only creator is the controller): like the controller's active tab
 * listener, it hides the sheet, here when the tab list is shown.
 */
public final class ImageCaptioningBottomSheetAutoHideController$TabListListener implements TabListVisibilityMonitor.Listener {
    public final ImageCaptioningBottomSheetAutoHideController owner;

    public ImageCaptioningBottomSheetAutoHideController$TabListListener(ImageCaptioningBottomSheetAutoHideController owner) {
        this.owner = owner;
    }

    @Override
    public void onShown() {
        // No close source, as in the active tab listener.
        owner.stateModel.hide(null);
    }

    @Override
    public void onHidden() {
    }
}
