// Stand-in for the browser engine's ChildProcessConnectionMetrics..ExternalSyntheticLambda0 (its native library is not available).
package org.chromium.content.browser;

public class ChildProcessConnectionMetrics$$ExternalSyntheticLambda0 implements java.lang.Runnable {
    public void run() {
    }
}
