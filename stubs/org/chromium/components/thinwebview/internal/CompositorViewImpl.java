// Stand-in for the browser engine's CompositorViewImpl (its native library is not available).
package org.chromium.components.thinwebview.internal;

public class CompositorViewImpl {
    public CompositorViewImpl() {
    }

    public CompositorViewImpl(android.content.Context p0, org.chromium.ui.base.WindowAndroid p1, org.chromium.components.thinwebview.ThinWebViewConstraints p2) {
    }

    public long mNativeCompositorViewImpl;

    public Object mView;
}
