// Stand-in for the browser engine's BindingsHelper (its native library is not available).
package org.chromium.mojo.bindings;

public class BindingsHelper {
    /**
     * Returns null here, where the engine's manager builds a proxy over the given router.
     */
    public org.chromium.mojo.bindings.Interface$AbstractProxy buildProxy(org.chromium.mojo.system.Core p0, org.chromium.mojo.bindings.AutoCloseableRouter p1) {
        return null;
    }

    public org.chromium.mojo.bindings.Interface$Stub buildStub(org.chromium.mojo.system.Core p0, org.chromium.mojo.bindings.Interface p1) {
        return null;
    }

    public String getName() {
        return null;
    }

    public static boolean handleRun(org.chromium.mojo.system.Core p0, Object p1, org.chromium.mojo.bindings.ServiceMessage p2, org.chromium.mojo.bindings.MessageReceiver p3) {
        return false;
    }

    public static boolean handleRunOrClosePipe(Object p0, org.chromium.mojo.bindings.ServiceMessage p1) {
        return false;
    }
}
