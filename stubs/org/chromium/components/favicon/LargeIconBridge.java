// Stand-in for the browser engine's LargeIconBridge (its native library is not available).
package org.chromium.components.favicon;

public class LargeIconBridge {
}
