// Stand-in for the browser engine's ContentViewTextureView: the view the engine's compositor draws web contents into (its native library is not available).
package org.chromium.components.embedder_support.view;

public class ContentViewTextureView extends android.widget.FrameLayout {
    /** The surface the compositor would draw into. */
    protected final android.view.TextureView mTextureView;

    public ContentViewTextureView(android.content.Context context) {
        super(context);
        mTextureView = new android.view.TextureView(context);
        addView(mTextureView, new android.widget.FrameLayout.LayoutParams(-1, -1));
    }

    public void onNativeLibraryLoaded(org.chromium.ui.base.WindowAndroid windowAndroid) {
    }

    public void setCurrentWebContents(org.chromium.content_public.browser.WebContents webContents) {
    }

    public void destroy() {
    }

    public void setTransform(android.graphics.Matrix transform) {
        mTextureView.setTransform(transform);
    }

    /** Runs the runnable once the next frame is drawn; with no compositor, on the next pass of the main loop. */
    public void enqueueDrawFinishedRunnable(Runnable runnable) {
        post(runnable);
    }

    public void onCompositorLayout() {
    }

    public void onReadyToRender() {
    }

    public void onSurfaceSizeChanged(int width, int height) {
    }

    /** Switches the compositor's overlay video mode; with no compositor there is nothing to switch. */
    public void setOverlayVideoMode(boolean enabled) {
    }
}
