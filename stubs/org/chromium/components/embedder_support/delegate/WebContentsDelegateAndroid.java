// Stand-in for the browser engine's WebContentsDelegateAndroid (its native library is not available).
package org.chromium.components.embedder_support.delegate;

public class WebContentsDelegateAndroid {
}
