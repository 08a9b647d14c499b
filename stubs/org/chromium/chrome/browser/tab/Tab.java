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

    public default int getId() {
        return -1;
    }

    public default Object getTabSyncId() {
        return null;
    }

    public default org.chromium.base.UserDataHost getTabUserDataHost() {
        return null;
    }

    public default String getTitle() {
        return null;
    }

    public default org.chromium.url.GURL getUrl() {
        return null;
    }

    public default <T> T getUserData(Class<T> key) {
        return getUserDataHost() == null ? null : getUserDataHost().getUserData(key);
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

    public default void addObserver(TabObserver observer) {
    }

    public default void removeObserver(TabObserver observer) {
    }

    public default java.util.Iterator getTabObservers() {
        return java.util.Collections.emptyIterator();
    }

    public default boolean controlsResizeView() {
        return false;
    }

    public default int getBottomControlsHeight() {
        return 0;
    }

    public default int getTopControlsHeight() {
        return 0;
    }

    public default org.chromium.chrome.browser.profiles.Profile getProfile() {
        return null;
    }

    public default boolean getUseDesktopUserAgent() {
        return false;
    }

    public default boolean isNativePage() {
        return false;
    }

    public default boolean isUserInteractable() {
        return false;
    }

    public default void onBackgroundColorChanged() {
    }

    public default void onFrameInfoUpdated(int frameHeight, int flags) {
    }

    public default void onLoadStarted(boolean toDifferentDocument) {
    }

    public default void onLoadStopped() {
    }

    public default void onOffsetsChanged(int topControlsOffset, int bottomControlsOffset) {
    }

    public default void resetSwipeRefreshHandler() {
    }

    public default void swapWebContents(org.chromium.content_public.browser.WebContents webContents, boolean didStartLoad, boolean didFinishLoad) {
    }

    public default void swapWebContents(org.chromium.content_public.browser.WebContents webContents, boolean didStartLoad, boolean didFinishLoad, boolean deferAfterWebContentsLifetime) {
    }

    public default void updateTitle() {
    }

    public default Object saveState() {
        return null;
    }

    public default void setForbidSadTabShowing(boolean forbidSadTab) {
    }

    public default Object storeUserData(Object p0, Object p1) {
        return null;
    }
}
