// Stand-in for the browser engine's RenderWidgetHostViewImpl: the Java side of a native view (its native library is not available).
package org.chromium.content.browser;

public class RenderWidgetHostViewImpl {
    // The native view's pointer; 0 once it is destroyed.
    public long mNativeRenderWidgetHostView;

    // Where the native view was destroyed, kept as the cause of later use.
    public Throwable mNativeDestroyThrowable;
}
