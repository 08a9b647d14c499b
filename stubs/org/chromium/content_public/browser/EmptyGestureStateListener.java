// Stand-in for the browser engine's EmptyGestureStateListener (its native library is not available).
package org.chromium.content_public.browser;

public class EmptyGestureStateListener extends GestureStateListener {
}
