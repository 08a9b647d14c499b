// Stand-in for the browser engine's WebContents (its native library is not available).
package org.chromium.content_public.browser;

public interface WebContents extends org.chromium.content_public.browser.WebContentsMembers, android.os.Parcelable {

    // --- kept ---
    public default <T> T getOrSetUserData(Class<T> key, Object factory) {
        return null;
    }

    /** The typed form, so that a Kotlin lambda can stand as the factory. */
    public default <T> T getOrSetUserData(Class<T> key, WebContents$UserDataFactory<? extends T> factory) {
        return getOrSetUserData(key, (Object) factory);
    }
    // --- end kept ---
    /** A web contents travels in an intent only inside this process; with no engine nothing is written. */
    @Override
    public default int describeContents() {
        return 0;
    }

    @Override
    public default void writeToParcel(android.os.Parcel dest, int flags) {
    }

    /** Keeps the engine's internals of a web contents for its embedder. */
    public interface InternalsHolder {
        void set(Object internals);

        Object get();
    }

    /** A holder that keeps the internals in a field. */
    public static InternalsHolder createDefaultInternalsHolder() {
        return new InternalsHolder() {
            private Object mInternals;

            @Override
            public void set(Object internals) {
                mInternals = internals;
            }

            @Override
            public Object get() {
                return mInternals;
            }
        };
    }

    /** Hands the embedder's view, window and internals holder to the engine, which is not here. */
    public default void setDelegates(String productVersion, org.chromium.ui.base.ViewAndroidDelegate viewDelegate,
            android.view.View accessDelegate, org.chromium.ui.base.WindowAndroid windowAndroid,
            InternalsHolder internalsHolder) {
    }

    /** The page's theme colour; 0 while the page sets none (the engine's renderer is not here). */
    public default int getThemeColor() {
        return 0;
    }

    /** Asks the renderer for a new frame; the engine's renderer is not here, so nothing is drawn. */
    public default void forceRedraw() {
    }

    public default float getLoadProgress() {
        return 0f;
    }

    public default String getTitle() {
        return "";
    }

    public default void setPageFrozen(boolean frozen) {
    }

    public default void stop() {
    }

    public default RenderFrameHost getMainFrame() {
        return null;
    }

    public default org.chromium.content.browser.RenderWidgetHostViewImpl getRenderWidgetHostView() {
        return null;
    }

    public default void clearNativeReference() {
    }

    public default void destroy() {
    }

    /** Runs a script in the page; the engine's renderer is not here, so no script runs and no result comes. */
    public default void evaluateJavaScript(String script, JavaScriptCallback callback) {
    }

    public default void exitFullscreen() {
    }

    public default void forceSyncVisualProperties() {
    }

    /** The size of the playing video; null while none plays (the engine's renderer is not here). */
    public default android.graphics.Rect getActiveVideoSize() {
        return null;
    }

    public default org.chromium.ui.base.EventForwarder getEventForwarder() {
        return new org.chromium.ui.base.EventForwarder();
    }

    public default int getHeight() {
        return 0;
    }

    public default org.chromium.url.GURL getLastCommittedUrl() {
        return null;
    }

    public default org.chromium.content_public.browser.NavigationController getNavigationController$1() {
        return null;
    }

    public default org.chromium.content_public.browser.NavigationController getNavigationController() {
        return null;
    }

    public default org.chromium.ui.base.WindowAndroid getTopLevelNativeWindow() {
        return null;
    }

    public default org.chromium.ui.base.ViewAndroidDelegate getViewAndroidDelegate$1() {
        return null;
    }

    public default org.chromium.url.GURL getVisibleUrl() {
        return null;
    }

    public default int getWidth() {
        return 0;
    }

    public default Object hidePromoInternal(Object p0) {
        return null;
    }

    public default boolean isDestroyed() {
        return false;
    }

    public default boolean isFullscreenForCurrentTab() {
        return false;
    }

    public default boolean isIncognito() {
        return false;
    }

    public default boolean isLayerAttachedToCompositor() {
        return false;
    }

    public default boolean isLoading() {
        return false;
    }

    public default boolean isShown() {
        return false;
    }

    public default Object notifyRendererPreferenceUpdate() {
        return null;
    }

    public default void onSwapFrom() {
    }

    public default Object removeUserData(Object p0) {
        return null;
    }

    public default void scrollFocusedEditableNodeIntoView() {
    }

    public default void selectAroundCaret() {
    }

    public default Object setAllowJavaScriptExecution(Object p0) {
        return null;
    }

    public default void setDisplayCutoutSafeArea(android.graphics.Rect p0) {
    }

    public default void setForceEnableZoomOverride() {
    }

    public default void setKeepFrontBufferState(int p0) {
    }

    public default Object setPrimaryPageImportance(int p0) {
        return null;
    }

    public default void setSize(int p0, int p1) {
    }

    public default void setTopLevelNativeWindow(Object p0) {
    }

    public default void setUserAgentOverride$1(Object p0) {
    }

    public default Object setUserAgentOverride(Object p0) {
        return null;
    }

    public default void stopBackgroundCompositing() {
    }

    public default boolean supportsDarkColorScheme() {
        return false;
    }

    public default void terminateBackgroundCompositing() {
    }

    public default void updateWebContentsVisibility(int p0) {
    }

    /** Hides the page's scrollbars; the engine draws them, so a stand-in has nothing to hide. */
    public default void setShouldHideScrollbar() {
    }
}
