// Stand-in for the browser engine's CompositorView (its native library is not available): a plain
// FrameLayout that hosts the content views; no surface is ever created, so nothing is composited.
package org.chromium.chrome.browser.compositor;

public class CompositorView extends android.widget.FrameLayout {
    /** The opaque and translucent surface holders; their views are laid out by subclasses. */
    protected final CompositorSurfaceManagerImpl mCompositorSurfaceManager;

    /** Holds content views that must stay attached while they are not shown. */
    protected final android.widget.FrameLayout mOffscreenViewContainer;

    private org.chromium.content_public.browser.WebContents mWebContents;

    /** The native compositor view's handle; 0, as no native library is loaded. */
    public long mNativeCompositorView;

    public CompositorView(android.content.Context context, Object host) {
        super(context);
        mCompositorSurfaceManager = new CompositorSurfaceManagerImpl(context);
        mOffscreenViewContainer = new android.widget.FrameLayout(context);
    }

    private org.chromium.content.browser.predraw.FrameDrawingQueue mFrameDrawingQueue;

    public org.chromium.content.browser.predraw.FrameDrawingQueue createOrGetFrameDrawingQueue() {
        if (mFrameDrawingQueue == null) {
            mFrameDrawingQueue = new org.chromium.content.browser.predraw.FrameDrawingQueue();
        }
        return mFrameDrawingQueue;
    }

    public org.chromium.ui.resources.ResourceManager getResourceManager() {
        return null;
    }

    public void requestRender() {
    }

    /** Runs the task after the next frame; without a compositor that is the next pass of the UI loop. */
    public void executeOnNextFrame(Runnable task) {
        post(task);
    }

    /** The surface view shown now; none, as no surface is created. */
    public android.view.View getActiveSurfaceView() {
        return null;
    }

    public org.chromium.content_public.browser.WebContents getWebContents() {
        return mWebContents;
    }

    /** Shows the contents; always accepted. */
    public boolean setCurrentWebContents(org.chromium.content_public.browser.WebContents contents) {
        mWebContents = contents;
        return true;
    }

    /** The size web contents get when they are prerendered: this view's size. */
    public android.graphics.Point getContentSizeForPrerender() {
        return new android.graphics.Point(getWidth(), getHeight());
    }

    /** The size web contents get when they are prerendered in this view's viewport: this view's size. */
    public android.graphics.Point getViewportSizeForPrerender() {
        return new android.graphics.Point(getWidth(), getHeight());
    }

    /** The engine's compositor starts here; without its native library there is nothing to start. */
    public void onNativeLibraryLoaded(org.chromium.ui.base.WindowAndroid windowAndroid) {
    }

    /** Releases the shown contents; no compositor was started. */
    public void shutDown() {
        mWebContents = null;
    }

    /** The native helper that builds the compositor's layer tree (a native handle). */
    private long mLayerTreeBuildHelper;

    public void setLayerTreeBuildHelper(long layerTreeBuildHelper) {
        mLayerTreeBuildHelper = layerTreeBuildHelper;
    }

    /** The compositor lays out its layers here; without one there are none. */
    public void onCompositorLayout() {
    }

    /** The compositor reads the new surface area on its next frame; without one there is none. */
    public void notifySurfaceAreaChanged() {
    }

    protected void onReadyToRender() {
    }

    protected void onSurfaceDestroyed() {
    }
}
