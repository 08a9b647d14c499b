// Stand-in for the browser engine's PrintingControllerImpl (its native library is not available).
package org.chromium.printing;

public class PrintingControllerImpl {
    public boolean mIsBusy;

    public int mRenderFrameId;

    public int mRenderProcessId;

    public static org.chromium.printing.PrintingControllerImpl getInstance() {
        return null;
    }

    public void startPendingPrint() {
    }
}
