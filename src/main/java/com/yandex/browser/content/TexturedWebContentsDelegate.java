package com.yandex.browser.content;

import org.chromium.chrome.browser.contextmenu.ContextMenuPopulatorFactory;
import org.chromium.content_public.browser.NavigationHandle;
import org.chromium.content_public.browser.WebContents;
import org.chromium.url.GURL;

/**
 * What a TexturedWebContentsController's owner hears about its WebContents and decides for it.
 * Apart from the three decisions every owner makes, each member answers false or null or does
 * nothing, so an owner overrides only what it handles.
 */
public interface TexturedWebContentsDelegate {
    boolean addNewWebContents(WebContents webContents, String url, boolean isPopup, boolean isUserGesture);

    boolean shouldCreateWebContents(String url);

    boolean shouldIgnoreNavigation(NavigationHandle navigationHandle, GURL url);

    default void closeContents() {
    }

    default void doUpdateVisitedHistory(String url, boolean isReload) {
    }

    default void enterFullscreenModeForTab() {
    }

    default void exitFullscreenModeForTab() {
    }

    default ContextMenuPopulatorFactory getContextMenuPopulatorFactory() {
        return null;
    }

    default Object getSelectionClient() {
        return null;
    }

    default boolean isBackForwardCacheSupported() {
        return false;
    }

    default boolean isFullscreenForTabOrPending() {
        return false;
    }

    default void loadProgressChanged(double progress) {
    }

    default void onDidFinishPageLoad() {
    }

    default void onDocumentOnLoadCompletedInPrimaryMainFrame() {
    }

    default void onFirstVisuallyNonEmptyPaint() {
    }

    default void onLoadFailed(int errorCode, String url, boolean isInPrimaryMainFrame) {
    }

    default void onMainFrameNavigationFinish(int errorCode, int httpStatusCode, String url) {
    }

    default void onMainFrameNavigationFinish(NavigationHandle navigationHandle) {
    }

    default void onMainFrameNavigationStart(String url) {
    }

    default void onMainFrameNavigationStart(NavigationHandle navigationHandle) {
    }

    default void onRenderProcessGone() {
    }

    default void onStartLoading(String url) {
    }

    default void onStopLoading(String url, boolean success) {
    }

    default void onSwapFirstFrame(long transitionStartTimeMs) {
    }

    default void onWebContentsCreated(WebContents webContents) {
    }

    default boolean shouldAttachPermissionRequestManager() {
        return false;
    }

    default boolean shouldAttachYellowSkinJsApi() {
        return false;
    }

    default boolean shouldDisableViewportMeta() {
        return false;
    }

    default boolean shouldInitializeAutofill() {
        return false;
    }
}
