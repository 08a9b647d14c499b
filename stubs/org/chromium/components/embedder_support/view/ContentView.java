// Stand-in for the browser engine's ContentView (its native library is not available).
package org.chromium.components.embedder_support.view;

public class ContentView {
}
