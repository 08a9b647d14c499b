/*
 * Declares an index-based model of a strip of WebContents: counting, querying the active and
 * opener entries, inserting, moving and closing, and attaching a ChromiumTab. EmptyTabStripModel
 * implements it with no entries, returning -1 for absent indices and null for absent WebContents.
 */
package org.chromium.chrome.browser.yandex;

import com.yandex.browser.tabs.ChromiumTab;

import org.chromium.content_public.browser.WebContents;

public interface TabStripModel {
    void activateTabAt(int index, boolean userGesture);

    void addWebContents(WebContents webContents, int index, int transition, int something);

    void appendWebContents(WebContents webContents, boolean foreground);

    void attachBrowserToTab(ChromiumTab tab);

    void closeAllTabs();

    boolean closeWebContentsAt(int index, int closeSource);

    boolean containsIndex(int index);

    WebContents findWebContentsWithId(int id);

    int getActiveIndex();

    WebContents getActiveWebContents();

    int getCount();

    int getIndexOfWebContents(WebContents webContents);

    WebContents getOpenerOfWebContentsAt(int index);

    WebContents getWebContentsAt(int index);

    /**
     * The int result is an index; EmptyTabStripModel returns the requested index.
     */
    int insertWebContentsAt(int index, WebContents webContents, int flags);

    int moveWebContentsAt(int fromIndex, int toIndex, boolean selectAfterMove);

    void setOpenerOfWebContentsAt(int index, WebContents opener);
}
