// Stand-in for the browser engine's ChildProcessLauncher (its native library is not available).
package org.chromium.base.process_launcher;

public class ChildProcessLauncher {
    public com.yandex.browser.histogram.RecordHistogramProxyImpl mCommandLine;
}
