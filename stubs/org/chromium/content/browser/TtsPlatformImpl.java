// Stand-in for the browser engine's TtsPlatformImpl (its native library is not available).
package org.chromium.content.browser;

public class TtsPlatformImpl {
}
