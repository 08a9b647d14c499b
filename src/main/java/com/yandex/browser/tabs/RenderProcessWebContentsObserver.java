/*
 * Base class that carries the mActivityRunning flag for its subclasses. getNewObserver hands the
 * base class a MediaSessionHelper$4 built from this object and the given WebContents.
 */
package com.yandex.browser.tabs;

import com.yandex.browser.lib.tab.helpers.WebContentsObserverOnTab;

import org.chromium.chrome.browser.tab.Tab;
import org.chromium.components.browser_ui.media.MediaSessionHelper$4;
import org.chromium.content_public.browser.WebContents;
import org.chromium.content_public.browser.WebContentsObserver;

public class RenderProcessWebContentsObserver extends WebContentsObserverOnTab {
    public boolean mActivityRunning;

    @Override // com.yandex.browser.lib.tab.helpers.WebContentsObserverOnTab
    public final WebContentsObserver getNewObserver(WebContents webContents, Tab tab) {
        return new MediaSessionHelper$4(this, webContents, 6);
    }

    public RenderProcessWebContentsObserver(ChromiumTab chromiumTab) {
        super(chromiumTab);
    }
}
