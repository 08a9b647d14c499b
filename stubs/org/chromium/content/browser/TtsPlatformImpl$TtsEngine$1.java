// Stand-in for the browser engine's TtsPlatformImpl.TtsEngine.1 (its native library is not available).
package org.chromium.content.browser;

public class TtsPlatformImpl$TtsEngine$1 {
}
