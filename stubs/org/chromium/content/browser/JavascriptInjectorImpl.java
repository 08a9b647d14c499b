// Stand-in for the browser engine's JavascriptInjectorImpl (its native library is not available).
package org.chromium.content.browser;

public class JavascriptInjectorImpl {
}
