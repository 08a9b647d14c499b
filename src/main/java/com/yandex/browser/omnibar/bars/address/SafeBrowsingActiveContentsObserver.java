package com.yandex.browser.omnibar.bars.address;

import com.yandex.browser.tabs.ActiveWebContents$Observer;

import org.chromium.content_public.browser.WebContents;

/**
 * Makes the holder re-read the threat level of the newly active web contents.
 */
public final class SafeBrowsingActiveContentsObserver implements ActiveWebContents$Observer {
    private final SafeBrowsingLevelHolder mHolder;

    public SafeBrowsingActiveContentsObserver(SafeBrowsingLevelHolder holder) {
        mHolder = holder;
    }

    @Override
    public void onAfterActiveWebContentsChanged(WebContents webContents) {
        mHolder.updateStateHelper();
    }
}
