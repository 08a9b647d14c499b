// Stand-in for the browser engine's CompositorSurfaceManagerImpl (its native library is not available):
// holds one opaque and one translucent SurfaceView, never handed to a compositor.
package org.chromium.chrome.browser.compositor;

public class CompositorSurfaceManagerImpl {
    public final SurfaceState mOpaque;
    public final SurfaceState mTranslucent;

    public CompositorSurfaceManagerImpl(android.content.Context context) {
        mOpaque = new SurfaceState(new android.view.SurfaceView(context));
        mTranslucent = new SurfaceState(new android.view.SurfaceView(context));
    }

    /** One surface: its view (read under the name mErrorCallback). */
    public static class SurfaceState {
        public final Object mErrorCallback;

        public SurfaceState(android.view.SurfaceView view) {
            mErrorCallback = view;
        }
    }
}
