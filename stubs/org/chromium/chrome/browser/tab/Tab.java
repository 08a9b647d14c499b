// Stand-in for the browser engine's Tab (its native library is not available).
package org.chromium.chrome.browser.tab;

public interface Tab {
    public default Object getFolder() {
        return null;
    }

    Object loadUrl = null;

    public default Object getMIsHidden() {
        return null;
    }

    public default Object getMParentTab() {
        return null;
    }

    public default Object getMPersistentTabInfo() {
        return null;
    }

    public default Object getMUserDataMap() {
        return null;
    }

    public default Object getChromiumTab() {
        return null;
    }

    public default Object getFolderId() {
        return null;
    }

    public default Object getGroupId() {
        return null;
    }

    public default Object getId() {
        return null;
    }

    public default Object getTabSyncId() {
        return null;
    }

    public default org.chromium.base.UserDataHost getTabUserDataHost() {
        return null;
    }

    public default Object getTitle() {
        return null;
    }

    public default org.chromium.url.GURL getUrl() {
        return null;
    }

    public default Object getUserData(Object p0) {
        return null;
    }

    public default org.chromium.base.UserDataHost getUserDataHost() {
        return null;
    }

    public default org.chromium.content_public.browser.WebContents getWebContents() {
        return null;
    }

    public default boolean isHidden() {
        return false;
    }

    public default boolean isInitialized() {
        return false;
    }

    public default void removeObserver(Object p0) {
    }

    public default Object saveState() {
        return null;
    }

    public default Object setForbidSadTabShowing(Object p0) {
        return null;
    }

    public default Object storeUserData(Object p0, Object p1) {
        return null;
    }
}
