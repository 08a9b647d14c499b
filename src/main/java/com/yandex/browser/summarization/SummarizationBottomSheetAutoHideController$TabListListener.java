package com.yandex.browser.summarization;

import com.yandex.browser.tabs.tablist.TabListVisibilityMonitor;

/**
 * The auto-hide controller's tab list listener (kind 2 of the merged TabListVisibilityAdapter,
 * which stands in no file; its only creator is the controller): like the controller's activation
 * and active tab listeners, it hides the sheet, here when the tab list is shown.
 */
public final class SummarizationBottomSheetAutoHideController$TabListListener implements TabListVisibilityMonitor.Listener {
    public final SummarizationBottomSheetAutoHideController owner;

    public SummarizationBottomSheetAutoHideController$TabListListener(SummarizationBottomSheetAutoHideController owner) {
        this.owner = owner;
    }

    @Override
    public void onShown() {
        owner.stateModel.hide(0);
    }

    @Override
    public void onHidden() {
    }
}
