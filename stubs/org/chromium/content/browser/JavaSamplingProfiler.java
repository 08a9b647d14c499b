// Stand-in for the browser engine's JavaSamplingProfiler (its native library is not available).
package org.chromium.content.browser;

public class JavaSamplingProfiler {
}
