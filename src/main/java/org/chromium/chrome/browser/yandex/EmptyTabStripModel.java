/*
 * Acts as a TabStripModel that never holds tabs. Queries answer as for an empty strip (count 0,
 * index -1, null WebContents, false), mutating calls are ignored, and attaching a tab is reported
 * as a failure; create returns a new instance on each call.
 */
package org.chromium.chrome.browser.yandex;

import com.yandex.browser.tabs.ChromiumTab;

import org.chromium.base.Log;
import org.chromium.content_public.browser.WebContents;

public final class EmptyTabStripModel implements TabStripModel {

    public static TabStripModel create() {
        return new EmptyTabStripModel();
    }

    @Override
    public final int getCount() {
        return 0;
    }

    /**
     * Nothing is inserted; the requested index comes back unchanged, so index 2 yields 2 while
     * getCount stays 0.
     */
    @Override
    public final int insertWebContentsAt(int index, WebContents webContents, int flags) {
        return index;
    }

    @Override
    public final boolean containsIndex(int index) {
        return false;
    }

    @Override
    public final void closeAllTabs() {}

    @Override
    public final void addWebContents(WebContents webContents, int index, int transition, int something) {}

    @Override
    public final void activateTabAt(int index, boolean userGesture) {}

    @Override
    public final WebContents getWebContentsAt(int index) {
        return null;
    }

    /**
     * -1 means no tab is active, matching what getIndexOfWebContents returns for any contents.
     */
    @Override
    public final int getActiveIndex() {
        return -1;
    }

    @Override
    public final WebContents getActiveWebContents() {
        return null;
    }

    @Override
    public final WebContents getOpenerOfWebContentsAt(int index) {
        return null;
    }

    /**
     * Likewise returns fromIndex without moving anything.
     */
    @Override
    public final int moveWebContentsAt(int fromIndex, int toIndex, boolean selectAfterMove) {
        return fromIndex;
    }

    @Override
    public final WebContents findWebContentsWithId(int id) {
        return null;
    }

    @Override
    public final int getIndexOfWebContents(WebContents webContents) {
        return -1;
    }

    @Override
    public final boolean closeWebContentsAt(int index, int closeSource) {
        return false;
    }

    /**
     * Attaching is treated as an error and reported through Log.fail, because this model has no
     * strip that could own the tab.
     */
    @Override
    public final void attachBrowserToTab(ChromiumTab tab) {
        Log.fail("Trying to attach empty TabStripModel to Tab, too early for tab creation.", null);
    }

    @Override
    public final void setOpenerOfWebContentsAt(int index, WebContents opener) {}

    @Override
    public final void appendWebContents(WebContents webContents, boolean foreground) {}
}
