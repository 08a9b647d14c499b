/*
 * Forbids phone progress visibility under key 128 while the active tab URL matches
 * NeuroSummarizerTabUrlHelper, and allows it again on any URL that does not match.
 */
package com.yandex.browser.progress.phone;

import com.yandex.browser.config.NeuroSummarizerTabUrlHelper;
import com.yandex.browser.tabs.ITitle;
import com.yandex.browser.tabs.TitleHolder$TabUrlChangeListener;

public final class PhoneProgressController$NeuroSummarizationTitleUrlObserver implements TitleHolder$TabUrlChangeListener {

    public final PhoneProgressController progressController;

    public PhoneProgressController$NeuroSummarizationTitleUrlObserver(PhoneProgressController progressController) {
        this.progressController = progressController;
    }

    @Override
    public final void onActiveTabUrlChanged(ITitle title) {
        // Runs on every active-tab URL change, so moving from a matching URL to one that does not
        // match re-allows visibility with the same key. title must be non-null, since getUrl is
        // called on it directly.
        boolean isUrlMatches = NeuroSummarizerTabUrlHelper.isUrlMatches(title.getUrl());
        PhoneProgressController phoneProgressController = this.progressController;
        if (isUrlMatches) {
            phoneProgressController.forbidVisibilityFor(128);
            return;
        }
        phoneProgressController.allowVisibilityFor(128);
    }
}
