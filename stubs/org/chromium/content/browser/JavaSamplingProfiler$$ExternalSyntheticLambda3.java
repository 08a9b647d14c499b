// Stand-in for the browser engine's JavaSamplingProfiler..ExternalSyntheticLambda3 (its native library is not available).
package org.chromium.content.browser;

public class JavaSamplingProfiler$$ExternalSyntheticLambda3 {
}
