// Stand-in for the browser engine's GestureListenerManagerImpl (its native library is not available).
package org.chromium.content.browser;

public class GestureListenerManagerImpl {
}
